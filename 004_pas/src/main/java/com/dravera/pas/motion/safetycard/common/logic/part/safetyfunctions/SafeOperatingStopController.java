package com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions;

import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardPartController;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;

/**
 * Provides the logic to support the different implementations of the Safe
 * Operating Stop SafetyFunction and its configuration.
 */
public class SafeOperatingStopController extends SafetyFunctionController {

	public SafeOperatingStopController(SafetyFunction sf, SafetyCardPartController cardController) {
		super(sf, cardController);
	}

	/**
	 * Returns the corresponding position window parameter for SOS and SOS_M.
	 */
	public SafetyParameterNames getPositionWindowParameter() {

		SafetyParameterNames paramNameInDB = null;
		// Any type other than SOS or SOS_M falls to the default branch and yields null, because
		// this constructor does not check the type. Callers must handle a null parameter name.
		switch (getSafetyFunction().getSafetyFunctionType()) {
		case SOS:
			paramNameInDB = SafetyParameterNames.SOS_POS_WIN;
			break;
		case SOS_M:
			paramNameInDB = SafetyParameterNames.SOS_M_POS_WIN;
			break;
		default:
			break;
		}

		return paramNameInDB;
	}

	/**
	 * Returns the Auto SOS parameter name for SOS and SOS_M.
	 */
	public SafetyParameterNames getAutoSOSParameter() {

		SafetyParameterNames paramNameInDB = null;
		// Same mapping as the position window: SOS selects the SOS_ parameter, SOS_M the SOS_M_
		// one, and any other type returns null.
		switch (getSafetyFunction().getSafetyFunctionType()) {
		case SOS:
			paramNameInDB = SafetyParameterNames.SOS_AUTO_SOS;
			break;
		case SOS_M:
			paramNameInDB = SafetyParameterNames.SOS_M_AUTO_SOS;
			break;
		default:
			break;
		}

		return paramNameInDB;
	}

	/**
	 * Returns the standstill threshold parameter for SOS and SOS_M.
	 */
	public SafetyParameterNames getStandstillParameter() {

		SafetyParameterNames paramNameInDB = null;
		// Any type other than SOS or SOS_M returns null here.
		switch (getSafetyFunction().getSafetyFunctionType()) {
		case SOS:
			paramNameInDB = SafetyParameterNames.SOS_STANDSTILL_THR;
			break;
		case SOS_M:
			paramNameInDB = SafetyParameterNames.SOS_M_STANDSTILL_THR;
			break;
		default:
			break;
		}
		return paramNameInDB;
	}

	/**
	 * Returns the delay time parameter for SOS and SOS_M.
	 */
	public SafetyParameterNames getDelayTimeParameter() {

		SafetyParameterNames paramNameInDB = null;
		// Any type other than SOS or SOS_M returns null here.
		switch (getSafetyFunction().getSafetyFunctionType()) {
		case SOS:
			paramNameInDB = SafetyParameterNames.SOS_DELAY_TIME;
			break;
		case SOS_M:
			paramNameInDB = SafetyParameterNames.SOS_M_DELAY_TIME;
			break;
		default:
			break;
		}

		return paramNameInDB;
	}

	/**
	 * @return true if and only if the safety function type is SOS_M.
	 */
	public boolean isMonitoringFunction() {
		// This throws NullPointerException if the function has no type. Any type other than SOS_M,
		// including SOS, returns false.
		return getSafetyFunction().getSafetyFunctionType().equals(SafetyFunctionType.SOS_M);
	}

}
