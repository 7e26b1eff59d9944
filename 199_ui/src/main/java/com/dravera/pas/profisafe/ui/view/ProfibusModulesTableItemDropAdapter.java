/*
 * Lets the user reorder PROFIBUS modules in a table by drag and drop inside the workbench.
 * validateDrop accepts a drop when the dragged local selection starts with a ProfibusModule and
 * the row under the cursor is also one. performDrop repeats that check and also requires the
 * ProjectActive flag. It then packs the whole dragged selection into an ExecutionEvent and passes
 * it to ProfibusMoveModuleHandler, which moves the modules to the target row's position.
 */
package com.dravera.pas.profisafe.ui.view;

import com.dravera.pas.device.utils.ui.UiAdapterSupport;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profisafe.ui.appmodel.ProfisafeUiTags;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.core.expressions.IEvaluationContext;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerDropAdapter;
import org.eclipse.swt.dnd.TransferData;

/**
 * Receives the drop on Modules Tables.
 */
public class ProfibusModulesTableItemDropAdapter extends ViewerDropAdapter {

	/**
	 * Source of the ProjectActive flag that is checked on every drop.
	 */
	private UiAdapterSupport _uiAdapterSupport;

	protected ProfibusModulesTableItemDropAdapter(Viewer viewer, UiAdapterSupport uiAdapterSupport) {
		super(viewer);
		_uiAdapterSupport = uiAdapterSupport;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ViewerDropAdapter#performDrop(java.lang.Object)
	 */
	@Override
	public boolean performDrop(Object data) {
		
		// The observed flag value is unboxed, so it must hold a Boolean. While no project is
		// active, every drop returns false and nothing moves.
		boolean projectActive = (boolean) _uiAdapterSupport.observeFlag(ProfisafeUiTags.ProjectActive).getValue();
		if(projectActive)
		{
			LocalSelectionTransfer selectionTransfer = LocalSelectionTransfer.getTransfer();
			// The data argument is not used. The dragged items come from LocalSelectionTransfer,
			// which carries only selections made inside this workbench.
			if (selectionTransfer.getSelection() instanceof StructuredSelection) {
				StructuredSelection structuredSelection = (StructuredSelection) selectionTransfer.getSelection();

				if(structuredSelection.getFirstElement() instanceof ProfibusModule
						&& this.getCurrentTarget() instanceof ProfibusModule) {

					// Only the first element was type-checked; the handler later drops any
					// elements that are not modules.
					List<Object> selection = structuredSelection.toList();
					// The selection list becomes the context's default variable, which is where
					// the handler's extract step reads it.
					IEvaluationContext context = new EvaluationContext(null, selection);
					Map<String, String> parameters = new HashMap<String, String>();
					ExecutionEvent event = new ExecutionEvent(null, parameters, null, context);

					IHandler profibusMoveModuleHandler = new ProfibusMoveModuleHandler(
							(ProfibusModule) this.getCurrentTarget());
					try {
						profibusMoveModuleHandler.execute(event);
					} catch (ExecutionException e) {
						// A failed move is only logged, and the drop is still reported as
						// performed.
						ExceptionLogger.logException(e);
					}
					return true;
				}
			}
		}

		return false;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ViewerDropAdapter#validateDrop(java.lang.Object, int, org.eclipse.swt.dnd.TransferData)
	 */
	@Override
	public boolean validateDrop(Object target, int operation, TransferData transferType) {
		// Unlike performDrop, this check does not look at the ProjectActive flag, so a drop can be
		// shown as allowed and then refused by performDrop.
		LocalSelectionTransfer selectionTransfer = LocalSelectionTransfer.getTransfer();
		if (selectionTransfer.getSelection() instanceof StructuredSelection) {
			StructuredSelection structuredSelection = (StructuredSelection) selectionTransfer.getSelection();
			
			if(structuredSelection.getFirstElement() instanceof ProfibusModule
					&& this.getCurrentTarget() instanceof ProfibusModule) {
				return true;
			}
		}
		return false;
	}
}
