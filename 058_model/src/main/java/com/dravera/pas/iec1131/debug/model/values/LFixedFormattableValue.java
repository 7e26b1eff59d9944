/*
 * Formats long fixed-point values by reusing the fixed-point formatting of its superclass and
 * supplying what differs for this type: the LFIXED type code, its scaling divisor, a decimal
 * pattern and the digit widths for binary, octal and hex output. Each radix method takes the two's
 * complement representation from the superclass, renders it in that base and hands the string to a
 * helper together with the target width.
 */
package com.dravera.pas.iec1131.debug.model.values;

import com.dravera.pas.hal.debug.adapter.model.common.VarTypes;
import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.util.FixedTwosComplimentUtil;
import com.dravera.pas.iec1131.debug.model.util.CommonFormatterUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;

public class LFixedFormattableValue extends AFixedFormattableValue {

    /**
     * Target digit counts for the hex, binary and octal strings, passed to the
     * CommonFormatterUtils helpers.
     */
    private static final int HEX_DIGITS = 16;
    private static final int BIN_DIGITS = 64;
    private static final int OCT_DIGITS = 24;
    
    /**
     * Always prints at least one integer digit and exactly eleven fraction digits, so 1.5 appears
     * as 1.50000000000.
     */
    private static final DecimalFormat LFIXED_DEC_FORMATTER = new DecimalFormat("0.00000000000");     

    public LFixedFormattableValue(AValue value) {
        super(value, VarTypes.LFIXED);
    }

    @Override
    protected DecimalFormat getDecimalFormatter() {
        return LFIXED_DEC_FORMATTER;
    }
        
    @Override
    protected String getBINValue() {
        // toString(2) gives only the significant bits, so BIN_DIGITS is passed along as the full
        // output width.
        final BigInteger value = getPositiveTwosComplementRepresentation();
        return CommonFormatterUtils.getAnyBitBinString(value.toString(2), BIN_DIGITS);
    }
    
    @Override
    protected String getOCTValue() {
        final BigInteger value = getPositiveTwosComplementRepresentation();
        return CommonFormatterUtils.getAnyBitOctString(value.toString(8), OCT_DIGITS);
    }
        
    @Override
    protected String getHEXValue() {
        final BigInteger value = getPositiveTwosComplementRepresentation();
        return CommonFormatterUtils.getAnyBitHexString(value.toString(16), HEX_DIGITS);
    }

    /**
     * Supplies the LFIXED scaling divisor from FixedTwosComplimentUtil to the superclass.
     */
    @Override
    protected BigDecimal getScalingDivisor() {
        return FixedTwosComplimentUtil.LFIXED_SCALING_DIVISOR;
    }
}
