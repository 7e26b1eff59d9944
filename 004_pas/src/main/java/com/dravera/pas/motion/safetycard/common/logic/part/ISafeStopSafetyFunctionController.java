package com.dravera.pas.motion.safetycard.common.logic.part;

import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;

/**
 * @see ISafetyFunctionController
 *
 *
 */
public interface ISafeStopSafetyFunctionController extends ISafetyFunctionController
{

	/**
	 * @return whether the braking ramp should be configurable.
	 */
	public boolean shouldBrakingRampBeConfigurable() throws InvalidSafeParameterException;

	/**
	 * @return whether the emergency stop braking ramp should be configurable.
	 */
	public boolean shouldEStopBrakingRampBeConfigurable() throws InvalidSafeParameterException;

}
