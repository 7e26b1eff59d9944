/*
 * Formats a BOOL as TRUE or FALSE, or as 1 or 0. Its default is the user's preferred format when
 * that is one of these two, and BOOL otherwise.
 */
package com.dravera.pas.iec1131.debug.model.values;

import com.dravera.pas.hal.debug.adapter.model.common.VarTypes;
import com.dravera.pas.hal.debug.adapter.model.values.BoolValue;
import com.dravera.pas.iec1131.debug.model.FormatTypes;

import java.util.Arrays;
import java.util.List;

/**
 * A BOOL value as TRUE/FALSE (BOOL) or 1/0 (DEC).
 */
public class BoolFormattableValue extends AFormattableValue {

	private static final List<FormatTypes> ALLOWED_FORMATS = Arrays.asList(FormatTypes.BOOL, FormatTypes.DEC);

	public BoolFormattableValue(BoolValue value) {
		super(value, ALLOWED_FORMATS, getPreferredFormat(ALLOWED_FORMATS, FormatTypes.BOOL), VarTypes.BOOL);
	}

	@Override
	public String getFormattedValue(FormatTypes format) throws InvalidFormatException {
		// HEX, BIN, OCT and any other format throw InvalidFormatException, and toString then falls
		// back to the raw value.
		boolean value = ((BoolValue) _halValue).getValue();
		switch (format) {
		case BOOL:
			return value ? "TRUE" : "FALSE"; //$NON-NLS-1$ //$NON-NLS-2$
		case DEC:
			return value ? "1" : "0"; //$NON-NLS-1$ //$NON-NLS-2$
		default:
			throw new InvalidFormatException();
		}
	}
}
