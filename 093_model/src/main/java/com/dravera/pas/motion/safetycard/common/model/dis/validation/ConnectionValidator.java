/*
 * Declares a whole-connection validate() and one boolean check per connection property: both
 * function ends, their IO points, the card IO, power flow and type.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

import com.dravera.pas.motion.safetycard.common.model.dis.ConnectionType;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;

public interface ConnectionValidator {
	boolean validate();

	boolean validateFunction(Function value);
	boolean validateFunctionIO(FunctionIO value);
	boolean validateSafetyCardIO(SafetyCardIO value);
	boolean validatePowerFlow(int value);
	boolean validateType(ConnectionType value);
	/**
	 * The other end reuses the Function and FunctionIO types of the first end.
	 */
	boolean validateOtherFunction(Function value);
	boolean validateOtherFunctionIO(FunctionIO value);	
}
