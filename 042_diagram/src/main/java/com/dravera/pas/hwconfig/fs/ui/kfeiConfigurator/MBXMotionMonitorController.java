/*
 * Keeps the KFEI I/O module and the unit wizard data given to its constructor and returns each
 * unchanged. Both fields are final, so a controller stays bound to one module and one data object.
 */
package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator;

import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.motion.unitwizard.model.model.WizardData;

/**
 * The controller of the motion monitoring unit wizard of a KFEI module: the wizard edits the
 * module's saved unit wizard data.
 */
public class MBXMotionMonitorController {

	private final IOModule _kfeiModule;

	private final WizardData _wizardData;

	public MBXMotionMonitorController(IOModule kfeiModule, WizardData wizardData) {
		_kfeiModule = kfeiModule;
		_wizardData = wizardData;
	}

	public IOModule getModule() {
		return _kfeiModule;
	}

	/**
	 * @return the model the wizard's dialog edits: the unit wizard data
	 */
	public WizardData getUIModel() {
		return _wizardData;
	}
}
