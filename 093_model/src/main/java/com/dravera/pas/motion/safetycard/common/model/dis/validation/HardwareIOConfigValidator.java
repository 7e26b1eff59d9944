/*
 * Declares boolean checks for an IOType, a string address and the whole configuration.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

import com.dravera.pas.motion.safetycard.common.model.dis.IOType;

public interface HardwareIOConfigValidator {
	boolean validate();

	boolean validateType(IOType value);
	boolean validateAddress(String value);
}
