/*
 * Acts as an editor menu command that removes diagnostic connections from one POU, found through
 * the "POUID" action attribute. isEnabled looks up that POU in the active project. It enables the
 * command only when the user may edit the POU and at least one diagnostic is connected to it. run
 * first asks the user to save a dirty active editor, then looks the POU up again and opens
 * RemoveConnectionWizard for it in a wizard dialog.
 */
package com.dravera.pas.diag.ui.creatediagnostic.wizard.action;

import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicalAddressUtils;
import com.dravera.pas.diag.ui.creatediagnostic.wizard.RemoveConnectionWizard;
import com.dravera.pas.diag.ui.creatediagnostic.wizard.resources.Messages;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.dialogs.EditorViewActivityMessageBox;
import com.dravera.pas.platform.gui.dialogs.PilzWizardDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.texteditor.action.AEditorAction;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;

import java.util.Collection;

import org.apache.log4j.Logger;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

public class DeleteEditorDiagnosticAction extends AEditorAction {

	public static String ID =
		"com.dravera.pas.diag.ui.creatediagnostic.wizard.action.DeleteEditorDiagnosticAction";
	/**
	 * Created on first use by getLogger, so the plug-in logger is not requested when the class
	 * loads.
	 */
	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(DeleteEditorDiagnosticAction.class);
		}
		return logger;
	}

	public DeleteEditorDiagnosticAction() {
		super(Messages.getString("RemoveDiagnosticConnections_MENU_LABEL")); // $NON-NLS-1$
		// The same ID string serves as both the action id and the command definition id, which
		// ties this action to the command declared under that id.
		setId(ID);
		setActionDefinitionId(ID);
	}

	@Override
	public boolean isEnabled() {
		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
		Project project = pManager.getActiveProject();
		// Requires the "POUID" attribute to be set on the action before it is queried.
		String pouID = getActionAttributes().get("POUID").toString();
		IIEC1131DataService service =
			(IIEC1131DataService)PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
		IMInterface pou = (IMInterface)service.getPOUFromProjectUsingId(project, pouID);
		
		IAuthenticationService authenticationService = 
			(IAuthenticationService) PASServicePlugin.getPASService(IAuthenticationService.class);

		boolean isFeatureAllowed=
			authenticationService.evaluateFeatureExpression(pou, "EDIT_FS_ST_PROJECT", false);
		
		// Only enable delete if there are existing diagnostics to delete
		Collection<DiagnosticItem> connectedDiags =
			DiagnosticLogicalAddressUtils.INSTANCE.getDiagnosticsConnectedToIM(pou);

		// Both conditions must hold. A POU with two connected diagnostics but no edit permission
		// stays disabled, and so does an editable POU with none.
		if (connectedDiags.size() > 0 && isFeatureAllowed) {
			return true;
		}
		return false;
	}

	@Override
	public void run() {

		
		//checking for dirty
		IEditorPart editor=PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
		
		// Unsaved changes must be saved before the wizard opens, and declining the prompt abandons
		// the whole action.
		if(editor.isDirty())
		{
			Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
			EditorViewActivityMessageBox messageBox  =new EditorViewActivityMessageBox(shell,Messages.getString("DiagnosticDialogDelete_saveEditor"),PASMessages.EditorViewActivityMessageBox_Save);
			
			messageBox.open();
			
			// Return code 0 is the save choice; any other code leaves run without opening the
			// wizard.
			if(messageBox.getReturnCode()== 0)
				messageBox.saveEditor();
			
			else 
			return;
		}

		
		
		// Activate delete diagnostic dialog
		String pouID = getActionAttributes().get("POUID").toString();
		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
		Project project = pManager.getActiveProject();
		IIEC1131DataService service =
			(IIEC1131DataService)PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
		IMInterface pou = (IMInterface)service.getPOUFromProjectUsingId(project, pouID);

		RemoveConnectionWizard removeDialog = new RemoveConnectionWizard(pou);
		PilzWizardDialog dlg = new PilzWizardDialog(Display.getCurrent().getActiveShell(), removeDialog);
		dlg.open();
	}

}
