/*
 * Decides for an SS1 safety function whether its braking ramps may be configured and whether two
 * optional parameters are present, using the boolean and parameter-list accessors it inherits. The
 * normal braking-ramp answer is read from two stored flags each time it is asked. The E-Stop
 * answer is fixed at true.
 */
package com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions;

import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.part.ISafeStopSafetyFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardPartController;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

import java.util.stream.Stream;

/**
 * Contains the logic to handle the properties of the SS1 safety function.
 */
public class SafeStopSS1SafetyFunctionController extends SafetyFunctionController
		implements ISafeStopSafetyFunctionController {

	public SafeStopSS1SafetyFunctionController(SafetyFunction sf, SafetyCardPartController cardController) {
		super(sf, cardController);
	}

	@Override
	public boolean shouldBrakingRampBeConfigurable() throws InvalidSafeParameterException {

		// A false SS1_RAMP_CTRL counts as drive activated. So the ramp is configurable unless
		// SS1_RAMP_CTRL is true and SS1_RAMP_MON is false. For example, with false and false the
		// result is true, and with true and false it is false. Both flags are read before the
		// test, so a read failure in either one is thrown to the caller.
		boolean isDriveActivated = !getSafeBooleanValue(SafetyParameterNames.SS1_RAMP_CTRL.getParamName());
		boolean isBrakingRampMonitored = getSafeBooleanValue(SafetyParameterNames.SS1_RAMP_MON.getParamName());

		if (isDriveActivated || isBrakingRampMonitored) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * For E-Stop at position SS1 the braking ramp is always configurable.
	 */
	@Override
	public boolean shouldEStopBrakingRampBeConfigurable() throws InvalidSafeParameterException {
		return true;
	}

	/**
	 * Returns whether the parameter {@link SafetyParameterNames#SS1_BRAKE_OVERRIDE} exists.
	 */
	public boolean supportsBrakeOverride() {
		
		// A new stream is built on each call because a Java stream can be used only once. The
		// answer comes from the current parameter list, not from a cached value.
		Stream<SafeParameter> sParStream = this.getAllSafeParametersList().stream();
		boolean result = SafetyCardConfigUtil.paramExists(sParStream, SafetyParameterNames.SS1_BRAKE_OVERRIDE);
		return result;
		
	}

	/**
	 * Supported if the {@link SafetyParameterNames#SS1_USE_SIL3STO} exists.
	 */
	public boolean supportsSIL3STO() {
		
		// Checks in the same way, but for SS1_USE_SIL3STO.
		Stream<SafeParameter> sParStream = this.getAllSafeParametersList().stream();
		boolean result = SafetyCardConfigUtil.paramExists(sParStream, SafetyParameterNames.SS1_USE_SIL3STO);
		return result;
	}

}
