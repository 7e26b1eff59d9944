/*
 * Opens the create-diagnostic wizard for a POU variable chosen in a text editor. run offers to
 * save a dirty editor first. It then takes the POU link, the optional variable link and the POUID
 * attribute from the action attributes and builds the wizard against the active project. isEnabled
 * depends only on the edit feature for that active project.
 */
package com.dravera.pas.diag.ui.creatediagnostic.wizard.action;

import com.dravera.pas.diag.ui.creatediagnostic.wizard.CreateDiagnosticWizard;
import com.dravera.pas.diag.ui.creatediagnostic.wizard.pages.BasicDetailsPage;
import com.dravera.pas.diag.ui.creatediagnostic.wizard.resources.Messages;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.apache.log4j.Level;

/**
 * Action to create a Basic Diagnostic for a POU variable from a text editor.
 * It launches the Diagnostic Create Dialog.
 *
 *
 */
public class CreateEditorDiagnosticAction extends AbstractDiagnosticEditorAction {

	/**
	 * Creates a new Create diagnostic action
	 */
	public CreateEditorDiagnosticAction() {
		super(Messages.getString("addNewDiagnostic_MENU_LABEL")); //$NON-NLS-1$
		// The canonical class name serves as both the action id and the action definition id.
		setId(this.getClass().getCanonicalName());
		setActionDefinitionId(this.getClass().getCanonicalName());
	}

	@Override
    public void run() {
		if(!ensureEditorSaved(true)){
			return;
		}
		// POU_LINK and POUID are read with toString and so must be present in the action
		// attributes; VAR_LINK is optional and yields null when it is absent.
		final Link pouLink = getPOULink();
		final Link selectedVariable = getSelectedVariable();
		final String pouId = getActionAttributes().get("POUID").toString(); //$NON-NLS-1$
		PlatformCorePlugin.getUserActionsLogger().log(
			Level.toLevel("USER_ACTION"), String.format("Creating new BDI on %s POU %s", //$NON-NLS-1$ //$NON-NLS-2$
				getActionAttributes().get("TEXT"), pouId)); //$NON-NLS-1$
		// The project comes from the active project instead of from a diagram page, and the
		// default dialog size is kept.
		openDialogWithWizard(new CreateDiagnosticWizard(new BasicDetailsPage(pouLink,
				selectedVariable, PlatformLogicPlugin.getProjectManager().getActivePasProject()), pouLink));
	}

	@Override
    public boolean isEnabled() {
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		IAuthenticationService authenticationService =
				(IAuthenticationService) PASServicePlugin.getPASService(IAuthenticationService.class);
		// No selection check is made, so the action stays enabled whenever the feature allows
		// editing.
		boolean isFeatureAllowed = authenticationService.evaluateFeatureExpression(project,
				"EDIT_FS_ST_PROJECT", //$NON-NLS-1$
				false);
		return isFeatureAllowed;
	}
}
