/*
 * Decides whether an annotation handler is enabled and finds the selected block for subclasses.
 * The framework passes the evaluation context to setEnabled, which recomputes baseEnabled;
 * isEnabled combines it with the inherited state. Subclasses answer whether power flow pages are
 * allowed and whether they act on commented blocks.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.part.handles;

import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.logic.PmultiVwController;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.expressions.IEvaluationContext;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Base of the handlers of a block's annotation (create, delete): enabled for one selected block of
 * a page that can be changed, which has (delete) or has no (create) comment; on a power flow page
 * only if the subclass allows it.
 */
public abstract class AnnotationHandler extends AbstractHandler {

	private boolean baseEnabled;

	/**
	 * @return whether the handler works on a page shown online
	 */
	protected abstract boolean allowedInPowerFlow();

	/**
	 * @return whether the handler is for blocks that have a comment (else for those without)
	 */
	protected abstract boolean enableWithComment();

	@Override
	public boolean isEnabled() {
		return baseEnabled && super.isEnabled();
	}

	@Override
	public void setEnabled(Object evaluationContext) {
		// Reset first, so any context other than exactly one block edit part leaves the handler
		// disabled.
		baseEnabled = false;
		if (evaluationContext instanceof IEvaluationContext) {
			Object variable = ((IEvaluationContext) evaluationContext).getDefaultVariable();
			// An empty list or two selected parts fail the size check.
			if (variable instanceof List<?> && ((List<?>) variable).size() == 1
					&& ((List<?>) variable).get(0) instanceof AbstractBlockEditPart) {
				baseEnabled = isAllowed((AbstractBlockEditPart) ((List<?>) variable).get(0));
			}
		}
		super.setEnabled(evaluationContext);
	}

	private boolean isAllowed(AbstractBlockEditPart part) {
		AbstractBlock block = part.getAbstractBlock();
		// Rejects a block that has no page, is outside a writable project, or is on a page for
		// which checkProtection returns true.
		if (block == null || block.getPage() == null || !MultiUtils.isChildOfWritableProject(block)
				|| MultiModelUtils.checkProtection(block.getPage())) {
			return false;
		}
		if (!allowedInPowerFlow() && PmultiVwController.getInstance().isPepOpen(part.getPageEditPart())) {
			return false;
		}
		// An empty comment counts as no comment. The result must equal enableWithComment(): a
		// handler answering false enables only for uncommented blocks, one answering true only for
		// commented ones.
		boolean hasComment = block.getComment() != null && !block.getComment().isEmpty();
		return hasComment == enableWithComment();
	}

	/**
	 * @return the edit part of the block selected, or null
	 */
	protected AbstractBlockEditPart getBlockEditPart(ExecutionEvent event) {
		ISelection selection = HandlerUtil.getCurrentSelection(event);
		// Only the first selected element is looked at.
		if (selection instanceof IStructuredSelection && ((IStructuredSelection) selection).getFirstElement() instanceof AbstractBlockEditPart) {
			return (AbstractBlockEditPart) ((IStructuredSelection) selection).getFirstElement();
		}
		return null;
	}

	/**
	 * @return the block selected, or null
	 */
	protected AbstractBlock getBlock(ExecutionEvent event) {
		AbstractBlockEditPart part = getBlockEditPart(event);
		return part == null ? null : part.getAbstractBlock();
	}
}
