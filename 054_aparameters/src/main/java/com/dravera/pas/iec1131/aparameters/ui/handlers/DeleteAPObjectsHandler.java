/*
 * Deletes the application parameter objects selected in the workbench after the user confirms a
 * warning dialog. Confirmation is asked before the selection is inspected, so a selection without
 * APObject elements still shows the dialog and then does nothing. The remaining APObject elements
 * are passed in one call to the APController of the project adapted from the active editor input.
 */
package com.dravera.pas.iec1131.aparameters.ui.handlers;

import com.dravera.pas.iec1131.aparameters.Messages;
import com.dravera.pas.iec1131.aparameters.model.APModelPlugin;
import com.dravera.pas.iec1131.aparameters.model.APObject;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Collection;
import java.util.stream.Collectors;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * {@link org.eclipse.core.commands.IHandler} which handles the "delete" command
 * for application parameter objects
 */
public class DeleteAPObjectsHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		Shell shell = HandlerUtil.getActiveShellChecked(event);
		// Any button other than OK (index 0), such as Cancel at index 1, aborts without touching
		// the selection.
		if (showMessageDialog(shell) != Window.OK) {
			return null;
		}
		ISelection selection = HandlerUtil.getCurrentSelectionChecked(event);
		if (!(selection instanceof IStructuredSelection)) {
			return null;
		}
		// Non-APObject elements in a mixed selection are filtered out rather than causing a
		// failure.
		Collection<APObject> apObjects = (Collection<APObject>) ((IStructuredSelection) selection)
				.toList().stream().filter(o -> o instanceof APObject)
				.map(o -> (APObject) o).collect(Collectors.toList());
		if (apObjects.isEmpty()) {
			return null;
		}
		IEditorInput editorInput = HandlerUtil
				.getActiveEditorInputChecked(event);
		IPasProject pasProject = editorInput.getAdapter(IPasProject.class);
		APModelPlugin.getDefault().getAPController(pasProject)
				.deleteAPObjects(apObjects);

		return null;
	}

	/**
	 * Shows the delete confirmation dialog with OK/Cancel buttons.
	 * 
	 * @param shell
	 * @return the index of the pressed button (0 for OK)
	 */
	private int showMessageDialog(Shell shell) {
		// Button order fixes the return values: OK is index 0, matching Window.OK, and Cancel is
		// index 1.
		String[] buttons = { IDialogConstants.OK_LABEL,
				IDialogConstants.CANCEL_LABEL };
		return GUIUtilities.showMessageDialog(shell,
				Messages.ApplicationParameters_DeleteAPObjects, MessageDialog.WARNING, buttons);
	}

}
