package com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions;

import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardPartController;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;

/**
 * Provides the logic to support the different implementations of the Safe Speed
 * Range SafetyFunction and its configuration.
 */
public class SafeSpeedRangeController extends SafetyFunctionController {

	public SafeSpeedRangeController(SafetyFunction sf, SafetyCardPartController cardController) {
		super(sf, cardController);

		SafetyFunctionType sfType = sf.getSafetyFunctionType();
		// This check rejects any type other than SSR and SSR_M at construction. So the switch
		// defaults below, which would return null, are never reached for a constructed controller.
		if (!sfType.equals(SafetyFunctionType.SSR_M) && !sfType.equals(SafetyFunctionType.SSR)) {
			throw new RuntimeException("Invalid combination of safety function type and controller");
		}
	}

	/**
	 * Returns the maximum speed parameter for SSR and SSR_M.
	 */
	public SafetyParameterNames getMaxSpeedParameter() {

		SafetyParameterNames paramNameInDB = null;
		// SSR maps to the SSR_ parameter and SSR_M to the SSR_M_ parameter. The tolerance, delay
		// and monitoring getters below follow the same pairing.
		switch (getSafetyFunction().getSafetyFunctionType()) {
		case SSR:
			paramNameInDB = SafetyParameterNames.SSR_SPEED_MAX;
			break;
		case SSR_M:
			paramNameInDB = SafetyParameterNames.SSR_M_SPEED_MAX;
			break;
		default:
			break;
		}
		return paramNameInDB;
	}

	/**
	 * Returns the constant monitoring parameter for SSR and SSR_M.
	 */
	public SafetyParameterNames getConstMonParameter() {

		SafetyParameterNames paramNameInDB = null;
		switch (getSafetyFunction().getSafetyFunctionType()) {
		case SSR:
			paramNameInDB = SafetyParameterNames.SSR_CONST_MON;
			break;
		case SSR_M:
			paramNameInDB = SafetyParameterNames.SSR_M_CONST_MON;
			break;
		default:
			break;
		}
		return paramNameInDB;
	}

	/**
	 * Returns the constant monitoring parameter for SSR and SSR_M.
	 */
	public SafetyParameterNames getContMonParameter() {

		// This method returns exactly the same names as getConstMonParameter for both types.
		SafetyParameterNames paramNameInDB = null;
		switch (getSafetyFunction().getSafetyFunctionType()) {
		case SSR:
			paramNameInDB = SafetyParameterNames.SSR_CONST_MON;
			break;
		case SSR_M:
			paramNameInDB = SafetyParameterNames.SSR_M_CONST_MON;
			break;
		default:
			break;
		}
		return paramNameInDB;
	}

	/**
	 * Returns the minimum speed parameter for SSR and SSR_M.
	 */
	public SafetyParameterNames getMinSpeedParameter() {

		SafetyParameterNames paramNameInDB = null;
		switch (getSafetyFunction().getSafetyFunctionType()) {
		case SSR:
			paramNameInDB = SafetyParameterNames.SSR_SPEED_MIN;
			break;
		case SSR_M:
			paramNameInDB = SafetyParameterNames.SSR_M_SPEED_MIN;
			break;
		default:
			break;
		}
		return paramNameInDB;
	}

	/**
	 * Returns the delay time parameter for SSR and SSR_M.
	 */
	public SafetyParameterNames getDelayTimeParameter() {

		SafetyParameterNames paramNameInDB = null;
		switch (getSafetyFunction().getSafetyFunctionType()) {
		case SSR:
			paramNameInDB = SafetyParameterNames.SSR_DELAY_TIME;
			break;
		case SSR_M:
			paramNameInDB = SafetyParameterNames.SSR_M_DELAY_TIME;
			break;
		default:
			break;
		}
		return paramNameInDB;
	}

	/**
	 * Returns the tolerance active parameter for SSR and SSR_M.
	 */
	public SafetyParameterNames getToleranceActiveParameter() {

		SafetyParameterNames paramNameInDB = null;
		switch (getSafetyFunction().getSafetyFunctionType()) {
		case SSR:
			paramNameInDB = SafetyParameterNames.SSR_TOL_ACTIVE;
			break;
		case SSR_M:
			paramNameInDB = SafetyParameterNames.SSR_M_TOL_ACTIVE;
			break;
		default:
			break;
		}
		return paramNameInDB;
	}

	/**
	 * Returns the tolerance value parameter for SSR and SSR_M.
	 */
	public SafetyParameterNames getToleranceValueParameter() {

		SafetyParameterNames paramNameInDB = null;
		switch (getSafetyFunction().getSafetyFunctionType()) {
		case SSR:
			paramNameInDB = SafetyParameterNames.SSR_TOL_VALUE;
			break;
		case SSR_M:
			paramNameInDB = SafetyParameterNames.SSR_M_TOL_VALUE;
			break;
		default:
			break;
		}
		return paramNameInDB;
	}

	/**
	 * Returns the tolerance time parameter for SSR and SSR_M.
	 */
	public SafetyParameterNames getToleranceTimeParameter() {

		SafetyParameterNames paramNameInDB = null;
		switch (getSafetyFunction().getSafetyFunctionType()) {
		case SSR:
			paramNameInDB = SafetyParameterNames.SSR_TOL_TIME;
			break;
		case SSR_M:
			paramNameInDB = SafetyParameterNames.SSR_M_TOL_TIME;
			break;
		default:
			break;
		}
		return paramNameInDB;
	}

	/**
	 * Returns the tolerance period parameter for SSR and SSR_M.
	 */
	public SafetyParameterNames getTolerancePeriodParameter() {

		SafetyParameterNames paramNameInDB = null;
		switch (getSafetyFunction().getSafetyFunctionType()) {
		case SSR:
			paramNameInDB = SafetyParameterNames.SSR_TOL_PERIOD;
			break;
		case SSR_M:
			paramNameInDB = SafetyParameterNames.SSR_M_TOL_PERIOD;
			break;
		default:
			break;
		}
		return paramNameInDB;
	}

	/**
	 * @return true if and only if the safety function type is SSR_M.
	 */
	public boolean isMonitoringFunction() {
		// The constructor admits only SSR and SSR_M, so a false result here means SSR.
		return getSafetyFunction().getSafetyFunctionType().equals(SafetyFunctionType.SSR_M);
	}

}
