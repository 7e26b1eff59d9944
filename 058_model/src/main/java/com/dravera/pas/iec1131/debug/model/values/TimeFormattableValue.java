/*
 * Wraps a TIME runtime value for the debugger and renders it only in the TIME format. The base
 * class receives TIME as both the allowed list and the default, and getFormattedValue hands the
 * raw runtime value to TimeFormatter.
 */
package com.dravera.pas.iec1131.debug.model.values;

import com.dravera.pas.hal.debug.adapter.model.common.VarTypes;
import com.dravera.pas.hal.debug.adapter.model.values.TimeValue;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.util.TimeFormatter;

import java.util.Collections;
import java.util.List;

/**
 * A TIME value, in the TIME format.
 */
public class TimeFormattableValue extends AFormattableValue {

	private static final List<FormatTypes> ALLOWED_FORMATS = Collections.singletonList(FormatTypes.TIME);

	public TimeFormattableValue(TimeValue value) {
		super(value, ALLOWED_FORMATS, FormatTypes.TIME, VarTypes.TIME);
	}

	@Override
	public String getFormattedValue(FormatTypes format) throws InvalidFormatException {
		if (format != FormatTypes.TIME) {
			throw new InvalidFormatException();
		}
		// The cast holds because the constructor only accepts a TimeValue, and the typed
		// getRuntimeValue is what TimeFormatter takes.
		TimeValue value = (TimeValue) _halValue;
		return TimeFormatter.getFormattedString(value.getRuntimeValue());
	}
}
