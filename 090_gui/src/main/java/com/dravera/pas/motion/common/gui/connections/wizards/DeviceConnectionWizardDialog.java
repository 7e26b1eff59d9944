/*
 * Wizard dialog whose public pressFinish lets code outside the dialog finish the wizard the way
 * the Finish button would.
 */
package com.dravera.pas.motion.common.gui.connections.wizards;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * The dialog of the device connection wizard; its pages may finish it on their own (when the
 * network found matches the project, there is nothing left to confirm).
 */
public class DeviceConnectionWizardDialog extends WizardDialog {

	public DeviceConnectionWizardDialog(Shell parentShell, IWizard newWizard) {
		super(parentShell, newWizard);
	}

	/**
	 * Finishes the wizard as its Finish button does.
	 */
	public void pressFinish() {
		// finishPressed is protected in WizardDialog; it runs the wizard's finish and closes the
		// dialog when that succeeds.
		finishPressed();
	}
}
