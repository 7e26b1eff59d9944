/*
 * Lets the module table accept EthipModules dragged onto another EthipModule and turns the drop
 * into a move command. The dragged items are read from LocalSelectionTransfer, not from the drop
 * data. validateDrop and performDrop apply the same checks, and performDrop then passes the whole
 * selection to an EthipMoveModuleHandler aimed at the row under the cursor.
 */
package com.dravera.pas.ethip.gui.editor;

import com.dravera.pas.ethip.gui.handlers.EthipMoveModuleHandler;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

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

/**
 * This class is used for the Drag and Drop of EthipModules onto other
 * EthipModules in the ModuleTable
 * 
 */
public class ModuleTableItemDropAdapter extends ViewerDropAdapter {

	private EthipForm _ethipForm;

	public ModuleTableItemDropAdapter(final Viewer viewer, final EthipForm ethipForm) {
		super(viewer);
		_ethipForm = ethipForm;
	}

	@Override
	public boolean performDrop(final Object data) {
		// Drops are refused while the form is not editable.
		if (!_ethipForm.isEditable())
			return false;
		LocalSelectionTransfer transfer = LocalSelectionTransfer.getTransfer();
		if (transfer.getSelection() instanceof StructuredSelection) {
			StructuredSelection structuredSelection = (StructuredSelection) transfer.getSelection();
			// Only the first selected element is type-checked; the whole list goes to the handler.
			if (structuredSelection.getFirstElement() instanceof EthipModule && getCurrentTarget() instanceof EthipModule) {
				List selection = structuredSelection.toList();
				// The selection list becomes the context's default variable; the empty parameter
				// map and the null command are all that the event carries besides it.
				EvaluationContext context = new EvaluationContext(null, selection);
				Map<String, String> parameters = new HashMap<String, String>();
				ExecutionEvent event = new ExecutionEvent(null, parameters, null, context);
				EthipMoveModuleHandler ethipMoveContainerHandler = new EthipMoveModuleHandler((EthipModule) getCurrentTarget());
				try {
					ethipMoveContainerHandler.execute(event);
				} catch (ExecutionException e) {
					ExceptionLogger.logException(e);
				}
				// A failed move is only logged, and the drop still reports success.
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean validateDrop(final Object target, final int operation, final TransferData transferType) {
		if (!_ethipForm.isEditable())
			return false;
		LocalSelectionTransfer transfer = LocalSelectionTransfer.getTransfer();
		if (transfer.getSelection() instanceof StructuredSelection) {
			StructuredSelection structuredSelection = (StructuredSelection) transfer.getSelection();
			// Same test as performDrop, using the viewer's current target rather than the target
			// argument.
			if (structuredSelection.getFirstElement() instanceof EthipModule && getCurrentTarget() instanceof EthipModule) {
				return true;
			}
		}
		return false;
	}

}
