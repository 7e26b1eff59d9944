/*
 * Accepts drops of Profinet modules onto another Profinet module in the form's module table and
 * passes them to ProfinetMoveModuleHandler. The dragged modules are read from
 * LocalSelectionTransfer, which the module table's drag adapter fills, and not from the drop data.
 * validateDrop and performDrop apply the same checks, and both refuse every drop while the form is
 * not editable.
 */
package com.dravera.pas.profinet.ui.editor;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.profinet.model.model.IProfinetModule;
import com.dravera.pas.profinet.ui.handlers.ProfinetMoveModuleHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerDropAdapter;
import org.eclipse.swt.dnd.TransferData;

public class ModuleTableItemDropAdapter extends ViewerDropAdapter {

	private ProfinetForm _profinetForm;

	public ModuleTableItemDropAdapter(Viewer viewer, ProfinetForm profinetForm) {
		super(viewer);
		_profinetForm = profinetForm;
	}

	public boolean performDrop(Object data) {

		if (!_profinetForm.isEditable()) {
			return false;
		}

		/* Only Profinet modules can be dropped onto a Profinet module */
		LocalSelectionTransfer transfer = LocalSelectionTransfer.getTransfer();
		if (transfer.getSelection() instanceof StructuredSelection) {
			StructuredSelection sel = (StructuredSelection) transfer.getSelection();
			// Only the first selected element is type-checked, yet the whole selection list is
			// passed on.
			if (sel.getFirstElement() instanceof IProfinetModule && getCurrentTarget() instanceof IProfinetModule) {
				// The list becomes the evaluation context's default variable, and the parameter
				// map stays empty.
				List selection = sel.toList();
				// Pass the dragged modules to the move handler; the drop target is the current target.
				EvaluationContext context = new EvaluationContext(null, selection);

				Map<String, String> parameters = new HashMap<String, String>();
				ExecutionEvent event = new ExecutionEvent(null, parameters, null, context);
				// The module under the cursor is handed to the handler as the move target.
				ProfinetMoveModuleHandler profinetMoveContainerHandler = new ProfinetMoveModuleHandler(
						(IProfinetModule) getCurrentTarget());

				try {
					// An ExecutionException is only logged, and the drop still reports success.
					profinetMoveContainerHandler.execute(event);
				} catch (ExecutionException e) {
					ExceptionLogger.logException(e);
				}
				return true;
			}
		}

		// Any selection that is not structured, or a first element or target that is not a module,
		// rejects the drop.
		return false;

	}

	/**
	 * The check uses getCurrentTarget and not the target argument, which keeps it the same as
	 * performDrop.
	 */
	@Override
	public boolean validateDrop(Object target, int operation, TransferData transferType) {
		if (!_profinetForm.isEditable()) {
			return false;
		}

		/* Only Profinet modules can be dropped onto a Profinet module */
		LocalSelectionTransfer transfer = LocalSelectionTransfer.getTransfer();
		if (transfer.getSelection() instanceof StructuredSelection) {
			StructuredSelection sel = (StructuredSelection) transfer.getSelection();
			if (sel.getFirstElement() instanceof IProfinetModule && getCurrentTarget() instanceof IProfinetModule) {
				return true;
			}
		}
		return false;
	}

}
