package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;

import java.math.BigDecimal;

/**
 * Closed interval [low, high] for one IEC data type. Instances are built only inside this package,
 * by ValidRanges.
 */
public class Range {

    //types of ranges
    public enum Type {
        Range, Hysteresis
    }

    //error codes
    public static final int RANGE_NO_ERROR =        0x00000000; //everything ok
    /**
     * The codes are consecutive numbers, not bit flags, so they cannot be combined.
     */
    public static final int RANGE_LOW_BLANK =       0x00000001; //low limit is blank
    public static final int RANGE_HIGH_BLANK =      0x00000002; //high limit is blank
    public static final int RANGE_LOW_ERROR =       0x00000003; //low limit has errors
    public static final int RANGE_HIGH_ERROR =      0x00000004; //high limit has errors
    public static final int RANGE_ERROR =           0x00000005; //out of range error
    public static final int RANGE_ERROR_2 =         0x00000006; //second out of range error

    private BigDecimal _lowValue;
    private BigDecimal _highValue;
    private String _dataType;

    Range(String dataType, BigDecimal low, BigDecimal high) {
        // Trimmed so the enum lookup in isValid matches the name. A null type throws.
        _dataType = dataType.trim();
        _lowValue = low;
        _highValue = high;
    }

    /**
     * Get the data type of the contained range
     */

    public String getDataType() {
        return _dataType;
    }

    /**
     * Get the low value for the range
     */

    public BigDecimal getLowValue() {
        return _lowValue;
    }

    /**
     * Get the high value for the range
     */

    public BigDecimal getHighValue() {
        return _highValue;
    }

    /**
     * Return whether or not the passed value is within the given range as set by the
     * constructor of this class.
     */

    public boolean isValid(BigDecimal value) {
        //assume 0 is always valid
        if (value.floatValue() == 0.0) {
            // Also reached for nonzero values too small for a float, e.g. 1E-50. These then skip
            // the decimal-point and range checks.
            return true;
        }

        //reject a decimal point for types that don't support one
        boolean hasDot = value.toString().contains(".");
        // Throws IllegalArgumentException if the type is not a ValidRange name. Ranges built by
        // ValidRange always use name(), so that cannot happen for them.
        ValidRanges.ValidRange assocTypeInfo = ValidRanges.ValidRange.valueOf(_dataType);

        // The check looks at text, not value. 5.0 (scale 1) prints "5.0" and is rejected for
        // integer types. 1E+3 prints without a dot and passes.
        if (!assocTypeInfo.supportsDecimalPoint() && hasDot) {
            return false;
        }

        //check the range now
        if (value.compareTo(_lowValue) >= 0 && value.compareTo(_highValue) <= 0) {
            return true;
        }

        return false;

    }

    /**
     * Return whether the supplied low and high value are valid relative to each other.
     * Note that valid means low < high and invalid means low >= high. They can't be equal.
     */

    public static boolean isValid(BigDecimal low, BigDecimal high) {
        if (low.compareTo(high) == -1) {
            return true;
        }
        return false;
    }

    /**
     * Returns null for no error. The message key is the Type name plus a suffix, e.g.
     * "HysteresisLowIsBlank_ERROR_MESSAGE". Unknown codes throw.
     */
    public static String validateCode(int code, Type type) {

        switch (code) {
            case Range.RANGE_NO_ERROR:
                return null;
            case Range.RANGE_LOW_BLANK:
                return AspectMessages.getString(type + "LowIsBlank_ERROR_MESSAGE"); //low value is blank
            case Range.RANGE_HIGH_BLANK:
                return AspectMessages.getString(type + "HighIsBlank_ERROR_MESSAGE"); //high limit is blank
            case Range.RANGE_LOW_ERROR:
                return AspectMessages.getString(type + "LowInError_ERROR_MESSAGE"); //low limit has errors
            case Range.RANGE_HIGH_ERROR:
                return AspectMessages.getString(type + "HighInError_ERROR_MESSAGE"); //high limit has errors
            case Range.RANGE_ERROR:
                return AspectMessages.getString(type + "OutOfRange_ERROR_MESSAGE"); //some overall out of range error
            case Range.RANGE_ERROR_2:
                return AspectMessages.getString(type + "OutOfRange_ERROR_MESSAGE_2");
            default:
                throw new IllegalArgumentException(String.format("Invalid %s code: %s.", type, Integer.valueOf(code)));
        }

    }

}
