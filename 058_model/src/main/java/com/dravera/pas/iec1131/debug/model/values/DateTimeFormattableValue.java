/*
 * Formats a DATE_AND_TIME as DT# followed by the date and time joined by a hyphen, built from the
 * value's year, month, day, hours, minutes and seconds. DATEANDTIME is its only format, so the
 * preference is never consulted.
 */
package com.dravera.pas.iec1131.debug.model.values;

import com.dravera.pas.hal.debug.adapter.model.common.VarTypes;
import com.dravera.pas.hal.debug.adapter.model.values.DateTimeValue;
import com.dravera.pas.iec1131.debug.model.FormatTypes;

import java.util.Collections;
import java.util.List;

/**
 * A DATE_AND_TIME value, in the DATEANDTIME format.
 */
public class DateTimeFormattableValue extends AFormattableValue {

	private static final List<FormatTypes> ALLOWED_FORMATS = Collections.singletonList(FormatTypes.DATEANDTIME);

	public DateTimeFormattableValue(DateTimeValue value) {
		super(value, ALLOWED_FORMATS, FormatTypes.DATEANDTIME, VarTypes.DATE_AND_TIME);
	}

	@Override
	public String getFormattedValue(FormatTypes format) {
		// a date and time has one format, given for any format asked (the application parameters editor
		// asks with none)
		DateTimeValue value = (DateTimeValue) _halValue;
		// The int cast keeps whole seconds only and drops any fraction.
		return String.format("DT#%04d-%02d-%02d-%02d:%02d:%02d", value.getYear(), value.getMonth(), value.getDay(), value.getHr(), value.getMin(), (int) value.getSec()); //$NON-NLS-1$
	}
}
