/*
 * Wraps a 16-bit WORD runtime value for the debugger in decimal, hex, binary or octal, with hex
 * passed as the fallback default. The base class's formatInteger renders every format with a width
 * of 16.
 */
package com.dravera.pas.iec1131.debug.model.values;

import com.dravera.pas.hal.debug.adapter.model.common.VarTypes;
import com.dravera.pas.hal.debug.adapter.model.values.WordValue;
import com.dravera.pas.iec1131.debug.model.FormatTypes;

import java.util.Arrays;
import java.util.List;

/**
 * A WORD value (16 bits) in the formats DEC, HEX, BIN and OCT; HEX by default.
 */
public class WordFormattableValue extends AFormattableValue {

	private static final List<FormatTypes> ALLOWED_FORMATS = Arrays.asList(FormatTypes.DEC, FormatTypes.HEX,
			FormatTypes.BIN, FormatTypes.OCT);

	public WordFormattableValue(WordValue value) {
		// The initial format comes from getPreferredFormat over the allowed list, with HEX as the
		// second argument.
		super(value, ALLOWED_FORMATS, getPreferredFormat(ALLOWED_FORMATS, FormatTypes.HEX), VarTypes.WORD);
	}

	@Override
	public String getFormattedValue(FormatTypes format) throws InvalidFormatException {
		return formatInteger(format, 16);
	}
}
