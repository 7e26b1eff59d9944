/*
 * Wraps a 32-bit UDINT runtime value for the debugger, offering decimal, hex, binary and octal,
 * with decimal passed as the fallback default. Rendering is delegated to the base class's
 * formatInteger with a width of 32.
 */
package com.dravera.pas.iec1131.debug.model.values;

import com.dravera.pas.hal.debug.adapter.model.common.VarTypes;
import com.dravera.pas.hal.debug.adapter.model.values.UDIntValue;
import com.dravera.pas.iec1131.debug.model.FormatTypes;

import java.util.Arrays;
import java.util.List;

/**
 * A UDINT value (32 bits) in the formats DEC, HEX, BIN and OCT; DEC by default.
 */
public class UDIntFormattableValue extends AFormattableValue {

	private static final List<FormatTypes> ALLOWED_FORMATS = Arrays.asList(FormatTypes.DEC, FormatTypes.HEX,
			FormatTypes.BIN, FormatTypes.OCT);

	public UDIntFormattableValue(UDIntValue value) {
		// The initial format comes from getPreferredFormat over the allowed list, with DEC as the
		// second argument.
		super(value, ALLOWED_FORMATS, getPreferredFormat(ALLOWED_FORMATS, FormatTypes.DEC), VarTypes.UDINT);
	}

	@Override
	public String getFormattedValue(FormatTypes format) throws InvalidFormatException {
		return formatInteger(format, 32);
	}
}
