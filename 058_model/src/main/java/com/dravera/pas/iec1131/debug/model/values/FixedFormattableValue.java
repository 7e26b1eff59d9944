/*
 * Renders a 32-bit FIXED runtime value in binary, octal, hex or decimal by filling in the hooks of
 * AFixedFormattableValue. Decimal output divides the raw integer by FIXED_SCALING_DIVISOR and
 * prints it through one shared six-decimal formatter. The radix outputs first turn a negative
 * value into its unsigned 32-bit two's-complement form, then pass the digit string and a fixed
 * digit count to CommonFormatterUtils.
 */
package com.dravera.pas.iec1131.debug.model.values;

import com.dravera.pas.hal.debug.adapter.model.common.VarTypes;
import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.util.FixedTwosComplimentUtil;
import com.dravera.pas.iec1131.debug.model.util.CommonFormatterUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;

/**
 * Implementation for FIXED format values in IEC 1131.
 */
public class FixedFormattableValue extends AFixedFormattableValue {
	private static final int HEX_DIGITS = 8;
	private static final int BIN_DIGITS = 32;
	private static final int OCT_DIGITS = 12;
	/**
	 * One instance is shared by every FIXED value. Its pattern always keeps six fraction digits
	 * and at least one integer digit, so a scaled 0.5 prints as 0.500000. getDECValue sets its
	 * rounding mode before each format call, so no mode is carried over from an earlier value.
	 */
	private static final DecimalFormat FIXED_DEC_FORMATTER = new DecimalFormat("0.000000");
	
	/**
	 * Constructs a new formattable value representation for a given Fixed value in HAL.
	 * @param fixedValue_p the fixed value to represent as AFormattableValue
	 */	
	public FixedFormattableValue(AValue fixedValue_p) {
		super(fixedValue_p, VarTypes.FIXED);
	}

	@Override
	protected DecimalFormat getDecimalFormatter() {
		return FIXED_DEC_FORMATTER;
	}


	@Override
	protected String getBINValue() {
		// A negative value comes back shifted by the FIXED 32-bit offset, so toString below yields
		// plain digits with no minus sign.
		BigInteger value = getPositiveTwosComplementRepresentation();
	
		String valueString = value.toString(2);
		// BIN_DIGITS matches the 32-bit width of FIXED, the same width as the offset used for
		// negative values.
		return CommonFormatterUtils.getAnyBitBinString(valueString, BIN_DIGITS);
	}

	@Override
	protected String getOCTValue() {
		BigInteger value = getPositiveTwosComplementRepresentation();
		
		String valueString = value.toString(8);
		return CommonFormatterUtils.getAnyBitOctString(valueString, OCT_DIGITS);
	}

	@Override
	protected String getHEXValue() {
		BigInteger value = getPositiveTwosComplementRepresentation();
		
		String valueString = value.toString(16);
		return CommonFormatterUtils.getAnyBitHexString(valueString, HEX_DIGITS);
	}
	
	@Override
	protected BigDecimal getScalingDivisor() {
		// getDECValue divides the raw integer by this divisor with an exact BigDecimal divide
		// before any rounding takes place.
		return FixedTwosComplimentUtil.FIXED_SCALING_DIVISOR;
	}
}
