/*
 * Maps each IEC data type name to a fixed Range of allowed values and a flag saying whether a
 * decimal point is allowed, built once when the enum is initialized. getRange normalizes a type
 * name and returns the matching Range, or null for unknown names. Range.isValid looks this flag up
 * again through its stored data type, which is the enum constant's name.
 */
package com.dravera.pas.diag.ui.aspect.util;

import java.math.BigDecimal;
import java.util.Locale;

public class ValidRanges {

    public enum ValidRange {

        BOOL(0.0, 1.0),

        /**
         * Integral bounds are computed as doubles and converted exactly, so SINT becomes -128 to
         * 127.
         */
        SINT(Math.pow(-2.0, 7.0), Math.pow(2.0, 7.0) - 1.0),

        INT(Math.pow(-2.0, 15.0), Math.pow(2.0, 15.0) - 1.0),

        DINT(Math.pow(-2.0, 31.0), Math.pow(2.0, 31.0) - 1.0),

        /**
         * The 64-bit types use the BigDecimal constructor because 2^63 - 1 and 2^64 - 1 can't be
         * held exactly in a double.
         */
        LINT(true, 64),

        USINT(0.0, Math.pow(2.0, 8.0) - 1.0),

        UINT(0.0, Math.pow(2.0, 16.0) - 1.0),

        UDINT(0.0, Math.pow(2.0, 32.0) - 1.0),

        ULINT(false, 64),

        WORD(0.0, Math.pow(2.0, 16.0) - 1.0),

        DWORD(0.0, Math.pow(2.0, 32.0) - 1.0),

        LWORD(false, 64),

        BYTE(0.0, 255.0),

        /**
         * new BigDecimal(double) keeps the exact binary value of the double, so these bounds carry
         * its full decimal expansion rather than the short literal.
         */
        REAL(new BigDecimal(-3.4028234663852886E+38), new BigDecimal(3.4028234663852886E+38), true),

        LREAL(new BigDecimal(-1.7976931348623157E+308), new BigDecimal(Double.MAX_VALUE), true),

        FIXED(new BigDecimal("-32768"), new BigDecimal("32767.9999847412109375"), true),

        LFIXED(new BigDecimal("-2147483648"), new BigDecimal("2147483647.99999999976716935634613037109375"), true),

        SAFEBOOL(0.0, 1.0),

        SAFESINT(Math.pow(-2.0, 7.0), Math.pow(2.0, 7.0) - 1.0),

        SAFEINT(Math.pow(-2.0, 15.0), Math.pow(2.0, 15.0) - 1.0),

        SAFEDINT(Math.pow(-2.0, 31.0), Math.pow(2.0, 31.0) - 1.0),

        SAFELINT(true, 64),

        SAFEUSINT(0.0, Math.pow(2.0, 8.0) - 1.0),

        SAFEUINT(0.0, Math.pow(2.0, 16.0) - 1.0),

        SAFEUDINT(0.0, Math.pow(2.0, 32.0) - 1.0),

        SAFEULINT(false, 64),

        SAFEWORD(0.0, Math.pow(2.0, 16.0) - 1.0),

        SAFEDWORD(0.0, Math.pow(2.0, 32.0) - 1.0),

        SAFELWORD(false, 64),

        SAFEBYTE(0.0, 255.0),

        SAFEFIXED(new BigDecimal("-32768"), new BigDecimal("32767.9999847412109375"), true),

        SAFELFIXED(new BigDecimal("-2147483648"), new BigDecimal("2147483647.99999999976716935634613037109375"), true);

        private final Range _range;
        /**
         * Read by Range.isValid, which rejects any nonzero value whose string form contains a '.'
         * when this is false.
         */
        private boolean _supportsDecimalPoint;

        ValidRange(double low, double high) {
            this(new BigDecimal(low), new BigDecimal(high), false);
        }

        ValidRange(boolean signed, int length) {
            BigDecimal powvar = new BigDecimal(2);

            if (signed) {
                BigDecimal powvarNeg = new BigDecimal(-2);
                // (-2)^(length-1) is negative only for an even length. For 64 the bounds are
                // -9223372036854775808 and 9223372036854775807.
                _range = new Range(name(), powvarNeg.pow(length-1),powvar.pow(length-1).subtract(new BigDecimal(1)));
            } else {
                _range = new Range(name(), BigDecimal.ZERO, powvar.pow(length).subtract(new BigDecimal(1)));
            }

            _supportsDecimalPoint = false;
        }

        ValidRange(BigDecimal low, BigDecimal high, boolean supportsDecimalPoint) {

            _range = new Range(name(), low, high);
            _supportsDecimalPoint = supportsDecimalPoint;

        }

        public Range getRange() {
            return _range;
        }

        public boolean supportsDecimalPoint() {
            return _supportsDecimalPoint;
        }

    }

    /**
     * Accepts an iec data type and returns the valid range for the given data type,
     * or null if the data type is unknown.
     */

    public static Range getRange(String type) {
        Range range = null;
        
        try {
            // " dint" and "Dint" both resolve to DINT. type must be non-null, and an unknown name
            // makes valueOf throw IllegalArgumentException, which is caught so that null is
            // returned.
            range = ValidRange.valueOf(type.toUpperCase(Locale.ROOT).trim()).getRange();            
        } catch (IllegalArgumentException e) {
             //unknown data type, no range
        }

        return range;
    }

}
