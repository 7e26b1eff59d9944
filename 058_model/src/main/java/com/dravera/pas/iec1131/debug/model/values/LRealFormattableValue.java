/*
 * Wraps an LREAL runtime value for the debugger and renders it only in decimal. The base class
 * gets decimal as both the sole allowed format and the default, and getFormattedValue rejects
 * every other format before formatting.
 */
package com.dravera.pas.iec1131.debug.model.values;

import com.dravera.pas.hal.debug.adapter.model.common.VarTypes;
import com.dravera.pas.hal.debug.adapter.model.values.LRealValue;
import com.dravera.pas.iec1131.debug.model.FormatTypes;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

/**
 * A LREAL value, in decimal.
 */
public class LRealFormattableValue extends AFormattableValue {

	private static final List<FormatTypes> ALLOWED_FORMATS = Collections.singletonList(FormatTypes.DEC);

	public LRealFormattableValue(LRealValue value) {
		super(value, ALLOWED_FORMATS, FormatTypes.DEC, VarTypes.LREAL);
	}

	@Override
	public String getFormattedValue(FormatTypes format) throws InvalidFormatException {
		if (format != FormatTypes.DEC) {
			throw new InvalidFormatException();
		}
		// The runtime value is cast to BigDecimal. stripTrailingZeros then toPlainString turns
		// 2.500 into "2.5" and 1E+3 into "1000", never scientific notation.
		return ((BigDecimal) _halValue.getRuntimeValue()).stripTrailingZeros().toPlainString();
	}
}
