package com.dravera.pas.motion.safetycard.common.gui.wizards.newsafetycardconfig;

import com.dravera.pas.motion.common.gui.extwizard.PASmotionWizardDialog;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProject;

import org.eclipse.swt.widgets.Shell;

/**
 * This class launches the wizard for creating a new safety card configuration.
 * 
 */
public class CreateNewSafetyCardConfigWizardLauncher {

	private SafetyCardProject _safetyCardProject = null;
	/**
	 * Stays null when the single-argument constructor is used and is passed on to the wizard as
	 * null.
	 */
	private String _deviceID;

	public CreateNewSafetyCardConfigWizardLauncher(SafetyCardProject safetyCardProject, String deviceId) {
		_safetyCardProject = safetyCardProject;
		_deviceID = deviceId;
	}

	public CreateNewSafetyCardConfigWizardLauncher(SafetyCardProject safetyCardProject) {
		_safetyCardProject = safetyCardProject;
	}

	/**
	 * Launch wizard with current GUI shell
	 */
	public void launch() {
		launch(GUIUtils.getActiveShell());
	}

	/**
	 * Launch wizard with the given shell
	 * 
	 * @param shell
	 */
	public void launch(Shell shell) {
		// A new wizard is built for each launch, so no page state is carried over from earlier
		// runs.
		CreateNewSafetyCardConfigurationWizard wiz = new CreateNewSafetyCardConfigurationWizard(_safetyCardProject, _deviceID);
		PASmotionWizardDialog dlg = new PASmotionWizardDialog(shell, wiz);
		dlg.open();
	}

}
