package com.dravera.pas.motion.safetycard.common.logic.ddf.rules.safetyFunction;

import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;

/**
 * Helper class to simplify the iteration over certain parameters.
 * 
 */
class Params2Check {
	/** parameter holding the brake assigned to the step */
	final SafetyParameterNames _brakeParam;
	/** parameter that has to be checked to test for an enabled state */
	final SafetyParameterNames _enableParam;

	/**
	 * Pairs one SBT step's brake parameter with its enable parameter so both can be read in the
	 * same loop pass.
	 */
	public Params2Check(SafetyParameterNames brakeParam,
			SafetyParameterNames enableParam) {
		_brakeParam = brakeParam;
		_enableParam = enableParam;
	}

}
