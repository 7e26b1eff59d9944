/*
 * Keeps the value range of a dynamic LNS entry and derives a two-bit directive from the byte order
 * of one or two CPU architectures. With one architecture both bits follow it: 0b00 for
 * little-endian, 0b11 for big-endian. With two, the low bit gives the first architecture's order
 * and the high bit the second's, and a set bit means big-endian.
 */
package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsDynamicData;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;

import java.nio.ByteOrder;

public class LnsDynamicData implements ILnsDynamicData {

    private static final long serialVersionUID = 385789604441858415L;


    private static final int SINGLE_LITTLE_ENDIAN = 0b00;
    private static final int SINGLE_BIG_ENDIAN = 0b11;

    private static final int BOTH_LITTLE_ENDIAN = 0b00;
    private static final int FIRST_BIG_SECOND_LITTLE = 0b01;
    private static final int FIRST_LITTLE_SECOND_BIG = 0b10;
    private static final int BOTH_BIG_ENDIAN = 0b11;

    private IRange range;


    public LnsDynamicData(IRange range) {
        this.range = range;
    }

    public int getCalculationDirective(ECpuArchitecture ...architecture) {
        int directive = -1;
        // Any count other than one uses only the first two entries; an empty call throws
        // ArrayIndexOutOfBoundsException. For example, a little-endian first and a big-endian
        // second give FIRST_LITTLE_SECOND_BIG, 0b10.
        if (architecture.length == 1) {
            if (architecture[0].getByteOrder() == ByteOrder.LITTLE_ENDIAN) {
                directive = SINGLE_LITTLE_ENDIAN;
            } else {
                directive = SINGLE_BIG_ENDIAN;
            }
        } else {
            ByteOrder byteOrder1 = architecture[0].getByteOrder();
            ByteOrder byteOrder2 = architecture[1].getByteOrder();
            if (byteOrder1 == ByteOrder.LITTLE_ENDIAN) {
                if (byteOrder2 == ByteOrder.LITTLE_ENDIAN) {
                    directive = BOTH_LITTLE_ENDIAN;
                } else {
                    directive = FIRST_LITTLE_SECOND_BIG;
                }
            } else {
                if (byteOrder2 == ByteOrder.LITTLE_ENDIAN) {
                    directive = FIRST_BIG_SECOND_LITTLE;
                } else {
                    directive = BOTH_BIG_ENDIAN;
                }
            }
        }
        return directive;
    }
    
    public long getRangeMax() {
        // Reads the range on each call, so a null range throws NullPointerException here and in
        // getRangeMin.
        return this.range.upper();
    }
    
    public long getRangeMin() {
        return this.range.lower();
    }
    
    @Override
    public LnsDynamicData clone() {
        LnsDynamicData clone = null;
        try {
            clone = (LnsDynamicData)super.clone();
            // Copies the range so that changing the clone's range leaves the original's untouched.
            clone.range = this.range.clone();
        } catch (CloneNotSupportedException ex) {
            throw new InternalError();
        }
        return clone;
    }

}
