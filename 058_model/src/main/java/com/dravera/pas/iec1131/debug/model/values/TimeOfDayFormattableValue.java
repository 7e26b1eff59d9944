/*
 * Wraps a TIME_OF_DAY runtime value for the debugger and renders it only in the TIMEOFDAY format.
 * The base class gets that one format as the allowed list and the default, and getFormattedValue
 * passes the raw runtime value to TimeOfDayFormatter after rejecting other formats.
 */
package com.dravera.pas.iec1131.debug.model.values;

import com.dravera.pas.hal.debug.adapter.model.common.VarTypes;
import com.dravera.pas.hal.debug.adapter.model.values.TimeOfDayValue;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.util.TimeOfDayFormatter;

import java.util.Collections;
import java.util.List;

/**
 * A TIME_OF_DAY value, in the TIMEOFDAY format.
 */
public class TimeOfDayFormattableValue extends AFormattableValue {

	private static final List<FormatTypes> ALLOWED_FORMATS = Collections.singletonList(FormatTypes.TIMEOFDAY);

	public TimeOfDayFormattableValue(TimeOfDayValue value) {
		super(value, ALLOWED_FORMATS, FormatTypes.TIMEOFDAY, VarTypes.TIME_OF_DAY);
	}

	@Override
	public String getFormattedValue(FormatTypes format) throws InvalidFormatException {
		if (format != FormatTypes.TIMEOFDAY) {
			throw new InvalidFormatException();
		}
		// The constructor only accepts a TimeOfDayValue, so this downcast of the base class's
		// value cannot fail.
		TimeOfDayValue value = (TimeOfDayValue) _halValue;
		return TimeOfDayFormatter.getFormattedString(value.getRuntimeValue());
	}
}
