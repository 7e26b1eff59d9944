package com.dravera.pas.iec1131.debug.model.values;

import com.dravera.pas.hal.debug.adapter.model.common.VarTypes;
import com.dravera.pas.hal.debug.adapter.model.values.AIntegerValue;
import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.util.FixedTwosComplimentUtil;
import com.dravera.pas.iec1131.debug.model.FormatTypes;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

import org.eclipse.ui.PlatformUI;

/**
 * Abstract implementation for the formatting logic for fixed and lfixed data types.
 */
public abstract class AFixedFormattableValue extends AFormattableValue {	
	/** 
	 * List of allowed format types for the (L)Fixed on HAL.
	 */
	private static final List<FormatTypes> ALLOWED_FORMATS = Arrays.asList(
		FormatTypes.BIN,
		FormatTypes.DEC,
		FormatTypes.HEX,
		FormatTypes.OCT
	);
	
	/**
	 * Constructs a new formattable value representation for a given value in HAL.
	 * @param value_p the value to represent as AFormattalbeValue
	 * @param primitiveType_p the primitive, fixed type of the value
	 */
	public AFixedFormattableValue(AValue value_p, VarTypes primitiveType_p) {
		// The preferred format is resolved before the instance exists, so it depends only on the
		// factory context and the preference store, not on this value.
		super(value_p, ALLOWED_FORMATS, getPreferredFormat(), primitiveType_p);
	}
	
	/**
	 * Getter for the concrete {@link DecimalFormat} instance for formatting the value in decimal.
	 * @return Return the {@link DecimalFormat} for the value representation in decimal format.
	 */
	protected abstract DecimalFormat getDecimalFormatter();
	
	/**
	 * Gives access to the divisor for this type used to scale the value down. 
	 * @return the scaling divisor as {@link BigDecimal}
	 */
	protected abstract BigDecimal getScalingDivisor();

	@Override
	public String getFormattedValue(FormatTypes format_p) throws InvalidFormatException {
		switch(format_p) {
		case BIN:
			return getBINValue();
		case DEC:
			return getDECValue();
		case HEX:
			return getHEXValue();
		case OCT:
			return getOCTValue();
		default:
			// Unreachable for the allowed formats; any other format asked of a fixed value is
			// rejected.
			throw new InvalidFormatException();
		}
	}
	
	/**
	 * Converts the number representation in decimal format.
	 * @return the String representation in decimal format.
	 */
	protected String getDECValue() {
		// The cast assumes every (L)Fixed value in HAL is an AIntegerValue holding the raw scaled
		// integer.
		BigDecimal value = new BigDecimal(((AIntegerValue)_halValue).getRuntimeValue());
		// BigDecimal.divide without a scale throws ArithmeticException when the quotient has no
		// terminating decimal expansion, so this relies on the divisor giving an exact result.
		value = value.divide(getScalingDivisor());
		
		DecimalFormat formater = getDecimalFormatter();
		// Rounding toward zero on both signs truncates the extra digits instead of rounding them,
		// so -1.0000009 shows as -1.000000 and 1.0000009 shows as 1.000000.
		RoundingMode roundingMode = value.signum() == -1 ? RoundingMode.CEILING : RoundingMode.FLOOR;  
		formater.setRoundingMode(roundingMode);
		return formater.format(value);
	}
	
	/**
	 * Converts the number representation in binary format.
	 * @return the String representation in binary format.
	 */
	protected abstract String getBINValue();

	/**
	 * Converts the number representation in octal format.
	 * @return the String representation in octal format.
	 */
	protected abstract String getOCTValue();

	/**
	 * Converts the number representation in hexadecimal format.
	 * @return the String representation in hex format.
	 */
	protected abstract String getHEXValue();
	
	/**
	 * Returns the default presentation of the value as configured in the Eclipse preferences for the current context.
	 * @return the format type
	 */
	private static FormatTypes getPreferredFormat() {
		FormatTypes preferredFormat;
		// Context 0 reads the VW preference key; any other context reads the PF key.
		if (FormattableValuesFactory.getContext() == 0) {
			preferredFormat = FormatTypes.getByName(PlatformUI.getPreferenceStore().getString("defaultVWValueFormat"));
		} else {
			preferredFormat = FormatTypes.getByName(PlatformUI.getPreferenceStore().getString("defaultPFValueFormat"));
		}
		
		// A preference that names an unknown format, or one not allowed for (L)Fixed, falls back
		// to decimal.
		return ALLOWED_FORMATS.contains(preferredFormat) ? preferredFormat : FormatTypes.DEC;
	}
	
	/**
	 * Obtains the positive 2-complement representation of the current value. A negative value returns the unsigned 2-complement representation based
	 * on the bit length corresponding to the (L)FIXED type for this value.
	 * @return the positive 2-complement representation of this value..
	 */	
	protected BigInteger getPositiveTwosComplementRepresentation() {
		BigInteger value = ((AIntegerValue)_halValue).getRuntimeValue();
		// Non-negative values are returned unchanged; only negatives are shifted into the unsigned
		// range.
		if (value.compareTo(BigInteger.ZERO) < 0) {
			BigInteger complementOffset = null;
			switch (_primitiveType) {
			case FIXED:
				complementOffset = FixedTwosComplimentUtil.FIXED_32_BIT_OFFSET;
				break;
			case LFIXED:
				complementOffset = FixedTwosComplimentUtil.LFIXED_64_BIT_OFFSET;
				break;
			default:
				// Only FIXED and LFIXED have an offset here, so any other primitive type fails,
				// but only when the value is negative.
				throw new UnsupportedOperationException("The type: " + _primitiveType + " is not supported by this operation.");
			}
			// Adding the offset gives the unsigned bit pattern for the type width, so BIN, OCT and
			// HEX show the raw two's-complement bits and never a minus sign.
			value = value.add(complementOffset);
		}
		return value;
	}
	
}
