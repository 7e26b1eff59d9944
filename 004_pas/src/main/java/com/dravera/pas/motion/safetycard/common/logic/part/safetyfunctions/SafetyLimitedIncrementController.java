/*
 * Maps a limited-increment safety function to the parameter names for its positive increment,
 * negative increment and delay time, and reports whether it is the monitoring variant. Each getter
 * reads the type from the wrapped safety function and switches on it, so SLI and SLI_M each get
 * their own parameter set. Any other type logs a warning and yields null, so callers must handle a
 * null parameter name.
 */
package com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardPartController;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;

public class SafetyLimitedIncrementController extends SafetyFunctionController
{

	public SafetyLimitedIncrementController(SafetyFunction safetyfunction, SafetyCardPartController safetyCardPartController)
	{
		super(safetyfunction, safetyCardPartController);
	}

	public SafetyParameterNames getIncremementPositive()
	{
		SafetyParameterNames retVal = null;
		SafetyFunctionType functionType = getSafetyFunction().getSafetyFunctionType();
		// A null type makes this switch throw NullPointerException instead of reaching the default
		// branch.
		switch(functionType)
		{
		case SLI:
			retVal = SafetyParameterNames.SLI_INCREMENT_POS;
			break;
		case SLI_M:
			retVal = SafetyParameterNames.SLI_M_INCREMENT_POS;
			break;
		// No parameter exists for other types; retVal stays null after the warning.
		default:
			MotionLogger.logWarning("Could not find IncremementPositive param for " + functionType);
			break;
		}
		return retVal;
	}
	
	public SafetyParameterNames getIncremementNegative()
	{
		SafetyParameterNames retVal = null;
		SafetyFunctionType functionType = getSafetyFunction().getSafetyFunctionType();
		switch(functionType)
		{
		case SLI:
			retVal = SafetyParameterNames.SLI_INCREMENT_NEG;
			break;
		case SLI_M:
			retVal = SafetyParameterNames.SLI_M_INCREMENT_NEG;
			break;
		default:
			MotionLogger.logWarning("Could not find IncremementNegative param for " + functionType);
			break;
		}
		return retVal;
	}
	
	/**
	 * Example: an SLI_M function returns SLI_M_DELAY_TIME, while an SLI function returns
	 * SLI_DELAY_TIME.
	 */
	public SafetyParameterNames getDelayTimeParameter() {
		SafetyParameterNames safetyParameterNames = null;
		SafetyFunctionType functionType = getSafetyFunction().getSafetyFunctionType();
		switch (functionType) {
		case SLI:
			safetyParameterNames = SafetyParameterNames.SLI_DELAY_TIME;
			break;
		case SLI_M:
			safetyParameterNames = SafetyParameterNames.SLI_M_DELAY_TIME;
			break;
		default:
			MotionLogger.logWarning("Could not find DelayTimeParameter param for "+functionType);
			break;
		}
		return safetyParameterNames;
	}

	/**
	 * 
	 * @return true if the safety function is the monitoring variant SLI(M)
	 */
	public boolean isMonitoringFunction()
	{
		// Only SLI_M counts as monitoring; SLI and every other type return false.
		return getSafetyFunction().getSafetyFunctionType().equals(SafetyFunctionType.SLI_M);
	}
}
