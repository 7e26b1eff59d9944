/*
 * Maps a safely limited position safety function to the database names of its maximum, minimum,
 * safe range, constant monitoring and delay time parameters. It picks the SLP or the monitoring
 * SLP_M name set by the type of the function held in the base controller. Each getter returns null
 * for any other type, so callers must check the result before using it.
 */
package com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions;

import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardPartController;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;

public class SafelyLimitedPositionController
		extends SafetyFunctionController {

	public SafelyLimitedPositionController(SafetyFunction sf, SafetyCardPartController cardController) {
		super(sf, cardController);
	}

	/**
	 * Example: an SLP function yields SLP_POS_MAX, while an SLP_M function yields SLP_M_POS_MAX.
	 * The type must not be null, because a switch on a null enum throws NullPointerException.
	 */
	public SafetyParameterNames getMaxPositionParameter() {
		SafetyParameterNames paramNameInDB = null;

		switch (getSafetyFunction().getSafetyFunctionType()) {
		case SLP:
			paramNameInDB = SafetyParameterNames.SLP_POS_MAX;
			break;
		case SLP_M:
			paramNameInDB = SafetyParameterNames.SLP_M_POS_MAX;
			break;
		// Any other function type leaves the name null, and the same holds in every getter of this
		// class.
		default:
			break;
		}

		return paramNameInDB;
	}

	public SafetyParameterNames getConstMonitorParameter() {
		SafetyParameterNames paramNameInDB = null;

		switch (getSafetyFunction().getSafetyFunctionType()) {
		case SLP:
			paramNameInDB = SafetyParameterNames.SLP_CONST_MON;
			break;
		case SLP_M:
			paramNameInDB = SafetyParameterNames.SLP_M_CONST_MON;
			break;
		default:
			break;
		}

		return paramNameInDB;
	}

	public SafetyParameterNames getSafeRangeParameter() {
		SafetyParameterNames paramNameInDB = null;

		switch (getSafetyFunction().getSafetyFunctionType()) {
		case SLP:
			paramNameInDB = SafetyParameterNames.SLP_SAFE_RANGE;
			break;
		case SLP_M:
			paramNameInDB = SafetyParameterNames.SLP_M_SAFE_RANGE;
			break;
		default:
			break;
		}

		return paramNameInDB;
	}

	public SafetyParameterNames getMinPositionParameter() {
		SafetyParameterNames paramNameInDB = null;

		switch (getSafetyFunction().getSafetyFunctionType()) {
		case SLP:
			paramNameInDB = SafetyParameterNames.SLP_POS_MIN;
			break;
		case SLP_M:
			paramNameInDB = SafetyParameterNames.SLP_M_POS_MIN;
			break;
		default:
			break;
		}

		return paramNameInDB;
	}

	public SafetyParameterNames getDelayTimeParameter() {
		SafetyParameterNames paramNameInDB = null;

		switch (getSafetyFunction().getSafetyFunctionType()) {
		case SLP:
			paramNameInDB = SafetyParameterNames.SLP_DELAY_TIME;
			break;
		case SLP_M:
			paramNameInDB = SafetyParameterNames.SLP_M_DELAY_TIME;
			break;
		default:
			break;
		}

		return paramNameInDB;
	}

	public boolean isMonitoringFunction() {
		// True only for SLP_M; a plain SLP function gives false.
		return getSafetyFunction().getSafetyFunctionType().equals(SafetyFunctionType.SLP_M);
	}
}
