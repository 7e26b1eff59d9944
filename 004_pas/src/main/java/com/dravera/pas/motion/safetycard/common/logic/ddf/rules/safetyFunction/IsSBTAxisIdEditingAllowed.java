/*
 * Checks whether an SBT safety function lets its axis be edited, by reading its four step-enable
 * flags through SafetyFunctionInspector. It reports failure at the first flag that reads true and
 * sets a message that getErrorMessage returns. Functions that are not SBT, and any other input,
 * pass.
 */
package com.dravera.pas.motion.safetycard.common.logic.ddf.rules.safetyFunction;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.logic.ddf.IFunctionRule;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.util.SafetyFunctionInspector;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;

/**
 * Check to see if SBT function parameters required for Axis edit are in a
 * correct state. this rule will return false if any of the SBT steps is
 * enabled.
 */
public class IsSBTAxisIdEditingAllowed implements
		IFunctionRule<com.dravera.pas.motion.safetycard.common.model.dis.Function> {

	private static final String NO_ERROR_MESSAGE = "";

	private String _errorMessage = NO_ERROR_MESSAGE;

	@Override
	public boolean checkRule(com.dravera.pas.motion.safetycard.common.model.dis.Function sbtFunction) {

		// Reset first so that a message from an earlier failing call does not carry over to this
		// one.
		_errorMessage = NO_ERROR_MESSAGE;

		if ((sbtFunction instanceof SafetyFunction)
				&& (((SafetyFunction) sbtFunction).getSafetyFunctionType() == SafetyFunctionType.SBT)) {

			SafetyFunction sbt = (SafetyFunction) sbtFunction;

			SafetyParameterNames[] parameters = getParametersToCheck();

			for (SafetyParameterNames param : parameters) {

				String paramName = param.getParamName();
				boolean stepEnabled;
				// A step whose flag cannot be read is logged by the catch below and counts as not
				// enabled. The loop then moves on to the next step.
				try {
					stepEnabled = SafetyFunctionInspector
							.getSafeBooleanValue(sbt, paramName);

					if (!stepEnabled) {
						continue;
					}
					//step is enabled 
					_errorMessage = Messages.Rule_SBT_AxisEdit_Step_Enabled_Error; 
					// Return at the first enabled step, so later steps are not read.
					return false; 
				} catch (InvalidSafeParameterException ex){
					MotionLogger.logError(ex); 
				} 
			}

		}

		// Reached for non-SBT input, and when no step flag reads true.
		return true;
	}

	private static SafetyParameterNames[] getParametersToCheck() {
		// The array order, step 1 to step 4, sets the order in which the flags are read.
		return new SafetyParameterNames[] {
				SafetyParameterNames.SBT_STEP1_ENABLE,
				SafetyParameterNames.SBT_STEP2_ENABLE,
				SafetyParameterNames.SBT_STEP3_ENABLE,
				SafetyParameterNames.SBT_STEP4_ENABLE };
	}

	@Override
	public String getErrorMessage() {
		return this._errorMessage;
	}

}
