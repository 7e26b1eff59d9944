package com.dravera.pas.diag.ui.creatediagnostic.wizard.action;

import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.creatediagnostic.wizard.AddExistingDiagnosticWizard;
import com.dravera.pas.diag.ui.creatediagnostic.wizard.resources.Messages;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.apache.log4j.Level;

/**
 * Action to open the AddExistingDiagnosticWizard
 * for variables in a text editor
 *
 *
 */
public class AddFromExistingEditorDiagnosticAction extends AbstractDiagnosticEditorAction {


	/**
	 * Creates a new Add diagnostic from existing action
	 */
	public AddFromExistingEditorDiagnosticAction() {
		super(Messages.getString("addExistingDiagnostic_MENU_LABEL")); //$NON-NLS-1$
		// The canonical class name serves as both id and command id, so key bindings can address
		// the action by that name.
		setId(this.getClass().getCanonicalName());
		setActionDefinitionId(this.getClass().getCanonicalName());
	}

	@Override
    public void run() {
		if(!ensureEditorSaved(false)){
			return;
		}

		// get the selected variable for the wizard
		Link selectedVariable = getSelectedVariable();
		// Throws if the action attributes carry no POU_LINK.
		Link pouLink = getPOULink();

		// Logged after the save prompt, so only confirmed runs are recorded; a missing variable
		// logs as "null".
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Using existing diagnostic on " + selectedVariable); //$NON-NLS-1$ //$NON-NLS-2$
		openDialogWithWizard(new AddExistingDiagnosticWizard(pouLink, selectedVariable), 200, 300);
	}

	/**
	 * Will return true when existing diagnostics items exists in PAS Project.
	 *
	 * @return boolean true when diagnostic items exist and editing is allowed for them
	 */
	@Override
    public boolean isEnabled() {
		// Uses the project-wide aspect rather than a page-specific one, as there is no diagram
		// page in a text editor.
		DiagnosticAspect diagAspect = DiagPersistenceUtils.getDiagnosticsAspect();
		// The empty check runs before the permission lookup, sparing the service call when nothing
		// exists to reuse.
		if(diagAspect.getDiagnosticItems().isEmpty()){
			return false;
		}
		IAuthenticationService authenticationService =
				(IAuthenticationService) PASServicePlugin.getPASService(IAuthenticationService.class);
		boolean isEnable = authenticationService.evaluateFeatureExpression(diagAspect,
				"EDIT_FS_ST_PROJECT", //$NON-NLS-1$
				false);
		return isEnable;
	}
}
