/*
 * Renders reset settings as the clear-fault value followed directly by the SS1 reset value, with
 * no labels or separator.
 */
package com.dravera.pas.motion.safetycard.common.logic.model.safetyloop.settings;

import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.ResetSettings;

public class ResetSettingsTransformer {

	public String toString(ResetSettings reset)
	{
		String resetAsString = "";
		final String clearFaultAsString = SafetyCardConfigUtil.getParameterValue(SafetyCardConfigUtil.getParameter(reset, SafetyParameterNames.RESET_CLEAR_FAULT.getParamName()));
		
		final String isSS1Reset = SafetyCardConfigUtil.getParameterValue(reset, SafetyParameterNames.RESET_SS1_RESET.getParamName());
		// String.valueOf turns null into "null" and leaves any other text unchanged; values "1"
		// and "0" would give "10".
		final String isSS1ResetAsString = String.valueOf(isSS1Reset);
		resetAsString =  clearFaultAsString + isSS1ResetAsString;
		return resetAsString;
	}

}
