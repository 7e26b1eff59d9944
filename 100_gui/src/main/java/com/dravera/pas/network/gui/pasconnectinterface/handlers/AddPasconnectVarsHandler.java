/*
 * Opens the dialog for adding a PASconnect variable when the command runs in a
 * PasconnectInterfaceEditor. The project comes from adapting the active editor input to
 * IPasProject. The Checked lookups throw ExecutionException when there is no active editor, input
 * or shell.
 */
package com.dravera.pas.network.gui.pasconnectinterface.handlers;

import com.dravera.pas.network.gui.pasconnectinterface.dialogs.AddPasconnectVarDialog;
import com.dravera.pas.network.gui.pasconnectinterface.editor.PasconnectInterfaceEditor;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Handler for adding a new PASconnect variable.
 * 
 * 
 */
public class AddPasconnectVarsHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IEditorInput input = HandlerUtil.getActiveEditorInputChecked(event);
		IPasProject pasProject = (IPasProject)input.getAdapter(IPasProject.class);
		
		IEditorPart editor = HandlerUtil.getActiveEditorChecked(event);
		// With a null project or another editor type, the command has no effect. The dialog's
		// return code is not read.
		if (editor instanceof PasconnectInterfaceEditor && pasProject != null) {
			Shell activeShell = HandlerUtil.getActiveShellChecked(event);
			AddPasconnectVarDialog addAPDialog = new AddPasconnectVarDialog(activeShell, pasProject);
			addAPDialog.open();
		}
		return null;
	}
}
