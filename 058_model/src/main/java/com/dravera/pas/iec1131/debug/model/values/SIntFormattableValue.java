/*
 * Wraps an 8-bit SINT runtime value for the debugger in decimal, hex, binary or octal, with
 * decimal passed as the fallback default. Formatting is delegated to the base class's
 * formatInteger with a width of 8.
 */
package com.dravera.pas.iec1131.debug.model.values;

import com.dravera.pas.hal.debug.adapter.model.common.VarTypes;
import com.dravera.pas.hal.debug.adapter.model.values.SIntValue;
import com.dravera.pas.iec1131.debug.model.FormatTypes;

import java.util.Arrays;
import java.util.List;

/**
 * A SINT value (8 bits) in the formats DEC, HEX, BIN and OCT; DEC by default.
 */
public class SIntFormattableValue extends AFormattableValue {

	private static final List<FormatTypes> ALLOWED_FORMATS = Arrays.asList(FormatTypes.DEC, FormatTypes.HEX,
			FormatTypes.BIN, FormatTypes.OCT);

	public SIntFormattableValue(SIntValue value) {
		// getPreferredFormat picks the initial format from the allowed list, with DEC as the
		// second argument.
		super(value, ALLOWED_FORMATS, getPreferredFormat(ALLOWED_FORMATS, FormatTypes.DEC), VarTypes.SINT);
	}

	@Override
	public String getFormattedValue(FormatTypes format) throws InvalidFormatException {
		return formatInteger(format, 8);
	}
}
