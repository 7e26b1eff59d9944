/*
 * Maps a safely limited speed safety function to the database names of its speed threshold,
 * constant monitoring, delay time and tolerance parameters. It picks the SLS or the monitoring
 * SLS_M name set by the type of the function held in the base controller. Every getter repeats the
 * same switch and returns null for types other than these two. isMonitoringFunction lets callers
 * tell the two variants apart without comparing names.
 */
package com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions;

import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardPartController;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;

public class SafelyLimitedSpeedController
		extends SafetyFunctionController {

	public SafelyLimitedSpeedController(SafetyFunction sf, SafetyCardPartController cardController) {
		super(sf, cardController);
	}

	/**
	 * Example: an SLS_M function yields SLS_M_SPEED_THR, while an SLS function yields
	 * SLS_SPEED_THR.
	 */
	public SafetyParameterNames getSpeedThresholdParameter() {
		SafetyParameterNames paramNameInDB = null;

		switch (getSafetyFunction().getSafetyFunctionType()) {
		case SLS:
			paramNameInDB = SafetyParameterNames.SLS_SPEED_THR;
			break;
		case SLS_M:
			paramNameInDB = SafetyParameterNames.SLS_M_SPEED_THR;
			break;
		// Any other type returns null, so a caller holding a non-speed function gets no parameter
		// name.
		default:
			break;
		}

		return paramNameInDB;
	}

	public SafetyParameterNames getConstMonParameter() {
		SafetyParameterNames paramNameInDB = null;

		switch (getSafetyFunction().getSafetyFunctionType()) {
		case SLS:
			paramNameInDB = SafetyParameterNames.SLS_CONST_MON;
			break;
		case SLS_M:
			paramNameInDB = SafetyParameterNames.SLS_M_CONST_MON;
			break;
		default:
			break;
		}

		return paramNameInDB;
	}

	public SafetyParameterNames getDelayTimeParameter() {
		SafetyParameterNames paramNameInDB = null;

		switch (getSafetyFunction().getSafetyFunctionType()) {
		case SLS:
			paramNameInDB = SafetyParameterNames.SLS_DELAY_TIME;
			break;
		case SLS_M:
			paramNameInDB = SafetyParameterNames.SLS_M_DELAY_TIME;
			break;
		default:
			break;
		}

		return paramNameInDB;
	}

	/**
	 * This starts the four tolerance getters for the active flag, value, time and period. Each
	 * follows the same SLS versus SLS_M split, so a new tolerance parameter needs a name for both
	 * variants in SafetyParameterNames.
	 */
	public SafetyParameterNames getToleranceActiveParameter() {
		SafetyParameterNames paramNameInDB = null;

		switch (getSafetyFunction().getSafetyFunctionType()) {
		case SLS:
			paramNameInDB = SafetyParameterNames.SLS_TOL_ACTIVE;
			break;
		case SLS_M:
			paramNameInDB = SafetyParameterNames.SLS_M_TOL_ACTIVE;
			break;
		default:
			break;
		}

		return paramNameInDB;
	}

	public SafetyParameterNames getToleranceValueParameter() {
		SafetyParameterNames paramNameInDB = null;

		switch (getSafetyFunction().getSafetyFunctionType()) {
		case SLS:
			paramNameInDB = SafetyParameterNames.SLS_TOL_VALUE;
			break;
		case SLS_M:
			paramNameInDB = SafetyParameterNames.SLS_M_TOL_VALUE;
			break;
		default:
			break;
		}

		return paramNameInDB;
	}

	public SafetyParameterNames getToleranceTimeParameter() {
		SafetyParameterNames paramNameInDB = null;

		switch (getSafetyFunction().getSafetyFunctionType()) {
		case SLS:
			paramNameInDB = SafetyParameterNames.SLS_TOL_TIME;
			break;
		case SLS_M:
			paramNameInDB = SafetyParameterNames.SLS_M_TOL_TIME;
			break;
		default:
			break;
		}

		return paramNameInDB;
	}

	public SafetyParameterNames getTolerancePeriodParameter() {
		SafetyParameterNames paramNameInDB = null;

		switch (getSafetyFunction().getSafetyFunctionType()) {
		case SLS:
			paramNameInDB = SafetyParameterNames.SLS_TOL_PERIOD;
			break;
		case SLS_M:
			paramNameInDB = SafetyParameterNames.SLS_M_TOL_PERIOD;
			break;
		default:
			break;
		}

		return paramNameInDB;
	}

	public boolean isMonitoringFunction() {
		// The type must be non-null, as equals is called on it; true only for SLS_M.
		return getSafetyFunction().getSafetyFunctionType().equals(SafetyFunctionType.SLS_M);
	}
}
