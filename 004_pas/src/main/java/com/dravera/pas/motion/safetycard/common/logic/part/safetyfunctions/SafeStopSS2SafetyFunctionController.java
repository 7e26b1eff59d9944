/*
 * Gives the SS2 answers to the braking-ramp questions of the safe-stop controller interface. The
 * normal ramp answer comes from a single stored flag. The E-Stop ramp question throws instead of
 * returning a value.
 */
package com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions;

import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.part.ISafeStopSafetyFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardPartController;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;

/**
 * Contains the logic to handle the properties of a SS2 safety function.
 */
public class SafeStopSS2SafetyFunctionController extends SafetyFunctionController
		implements ISafeStopSafetyFunctionController {

	public SafeStopSS2SafetyFunctionController(SafetyFunction sf, SafetyCardPartController cardController) {
		super(sf, cardController);
	}

	@Override
	public boolean shouldBrakingRampBeConfigurable() throws InvalidSafeParameterException {
		// No ramp-control flag is read here. The result is exactly SS2_RAMP_MON, and a failed read
		// is thrown to the caller.
		boolean isBrakingRampMonitored = getSafeBooleanValue(SafetyParameterNames.SS2_RAMP_MON.getParamName());

		return isBrakingRampMonitored;

	}

	@Override
	public boolean shouldEStopBrakingRampBeConfigurable() throws InvalidSafeParameterException {
		// Callers that may hold an SS2 controller must not ask this question, because it throws
		// UnsupportedOperationException.
		throw new UnsupportedOperationException();
	}

}
