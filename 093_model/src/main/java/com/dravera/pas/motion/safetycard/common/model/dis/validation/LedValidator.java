/*
 * Declares boolean checks for an LED color, its blinking flag and the whole object.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

import com.dravera.pas.motion.safetycard.common.model.dis.LEDColor;

public interface LedValidator {
	boolean validate();

	boolean validateColor(LEDColor value);
	boolean validateBlinking(boolean value);
}
