/*
 * Declares boolean checks for an Integer-keyed AxisInfo map entry: key, value, and whole entry.
 */
package com.dravera.pas.motion.safetycard.common.model.dis.validation;

import com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo;

public interface AxisInfoMapEntryValidator {
	boolean validate();

	boolean validateTypedKey(Integer value);
	boolean validateTypedValue(AxisInfo value);
}
