/*
 * Offers cleanup of Application Parameters errors from two entry points: the editor-level cleanup
 * command, through cleanUpErrors and isEnabled, and an action tied to the project tree selection,
 * through selectionChanged and run. Both paths end in performCleanup, which asks for confirmation
 * before the project's controller performs the cleanup. The selected project is held in
 * _pasProject between selectionChanged and run.
 */
package com.dravera.pas.iec1131.aparameters.ui.handlers;

import com.dravera.pas.iec1131.aparameters.ApplicationParameterUtils;
import com.dravera.pas.iec1131.aparameters.Messages;
import com.dravera.pas.iec1131.aparameters.control.error.APMarkerUtil;
import com.dravera.pas.iec1131.aparameters.editor.ApplicationParametersEditor;
import com.dravera.pas.iec1131.aparameters.model.APModelPlugin;
import com.dravera.pas.iec1131.aparameters.ui.projecttree.ApplicationParametersNode;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.platform.gui.commands.ICleanupErrorsInEditorHandler;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

public class APCleanupHandler implements ICleanupErrorsInEditorHandler, IEditorActionDelegate {
	
	/**
	 * Set by selectionChanged and read by run; null when the first selected element is not an
	 * ApplicationParametersNode.
	 */
	private IPasProject _pasProject;
	
	private int showMessageDialog() {
		String buttons[] = { IDialogConstants.OK_LABEL, IDialogConstants.CANCEL_LABEL };
		int returnCode = GUIUtilities.showMessageDialog(
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), 
				Messages.ApplicationParameters_CleanupMessage,
				MessageDialog.WARNING, buttons);
		return returnCode;
	}

	@Override
	public void cleanUpErrors(IEditorPart editorPart) {
		// Repeats the isEnabled check, so a call on an editor that does not qualify does nothing.
		if (isEnabled(editorPart)) {
			IEditorInput input = editorPart.getEditorInput();
			IPasProject pasProject = (IPasProject) input.getAdapter(IPasProject.class);
			performCleanup(pasProject);
		}
	}

	@Override
	public boolean isEnabled(IEditorPart editorPart) {
		if (editorPart instanceof ApplicationParametersEditor) {
			IPasProject project = ((ApplicationParametersEditor)editorPart).getEditorInput().getPasProject();
			// Cleanup is offered only for an active, editable project that currently has
			// Application Parameters error markers.
			if (project.isActive() && ApplicationParameterUtils.canEdit(project) && APMarkerUtil.containsError(project)) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	@Override
	public void setActiveEditor(IAction action, IEditorPart targetEditor) {
	}
	
	@Override
	public void run(IAction action) {
		if (_pasProject != null) {
			performCleanup(_pasProject);
		}
	}

	private void performCleanup(IPasProject pasProject) {
		int returnCode = showMessageDialog();
		// Any return code other than MessageDialog.OK leaves the model untouched.
		if (returnCode == MessageDialog.OK) {
			APModelPlugin.getDefault().getAPController(pasProject).performCleanup();
		}
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		// Reset first so that run never acts on the project of an earlier selection.
		_pasProject = null;
		if (selection != null && selection instanceof IStructuredSelection) {
			if (((IStructuredSelection) selection).getFirstElement() instanceof ApplicationParametersNode) {
				ApplicationParametersNode apNode = (ApplicationParametersNode) ((IStructuredSelection) selection).getFirstElement();
				_pasProject = apNode.getPasProject();
				// Uses the same three conditions as isEnabled; for other selections the enabled
				// state is not changed here.
				action.setEnabled(_pasProject.isActive() && ApplicationParameterUtils.canEdit(_pasProject) && APMarkerUtil.containsError(_pasProject));
			}
		}
	}
}
