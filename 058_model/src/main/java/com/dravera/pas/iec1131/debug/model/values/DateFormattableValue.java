/*
 * Formats a DATE as D#yyyy-mm-dd from the value's year, month and day. DATE is both its only
 * allowed format and its default, so the user preference is never consulted.
 */
package com.dravera.pas.iec1131.debug.model.values;

import com.dravera.pas.hal.debug.adapter.model.common.VarTypes;
import com.dravera.pas.hal.debug.adapter.model.values.DateValue;
import com.dravera.pas.iec1131.debug.model.FormatTypes;

import java.util.Collections;
import java.util.List;

/**
 * A DATE value, in the DATE format.
 */
public class DateFormattableValue extends AFormattableValue {

	private static final List<FormatTypes> ALLOWED_FORMATS = Collections.singletonList(FormatTypes.DATE);

	public DateFormattableValue(DateValue value) {
		super(value, ALLOWED_FORMATS, FormatTypes.DATE, VarTypes.DATE);
	}

	@Override
	public String getFormattedValue(FormatTypes format) {
		// a date has one format, given for any format asked (the application parameters editor
		// asks with none)
		DateValue value = (DateValue) _halValue;
		// Zero padding writes a month of 3 as 03; a year above 9999 keeps all its digits.
		return String.format("D#%04d-%02d-%02d", value.getYear(), value.getMonth(), value.getDay()); //$NON-NLS-1$
	}
}
