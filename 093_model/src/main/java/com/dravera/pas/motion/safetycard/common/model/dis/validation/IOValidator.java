/*
 * Declares boolean checks for an IOType, a port name, a name and the whole IO object.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

import com.dravera.pas.motion.safetycard.common.model.dis.IOType;

public interface IOValidator {
	boolean validate();

	boolean validateIoType(IOType value);
	boolean validateIoPortName(String value);
	boolean validateName(String value);
}
