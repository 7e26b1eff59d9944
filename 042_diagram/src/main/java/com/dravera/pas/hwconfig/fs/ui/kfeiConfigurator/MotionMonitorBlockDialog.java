/*
 * Opens UnitWizardDialog on the given parent shell and wizard data; it adds no behaviour of its
 * own.
 */
package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator;

import com.dravera.pas.motion.unitwizard.gui.dialogs.UnitWizardDialog;
import com.dravera.pas.motion.unitwizard.model.model.WizardData;

import org.eclipse.swt.widgets.Shell;

/**
 * The unit wizard of a KFEI module's motion monitoring: the motion unit wizard on the module's
 * wizard data.
 */
public class MotionMonitorBlockDialog extends UnitWizardDialog {

	public MotionMonitorBlockDialog(Shell parentShell, WizardData uiModel) {
		super(parentShell, uiModel);
	}
}
