/*
 * Base for writers that fill a node's binary access record into a fixed byte buffer supplied by
 * the subclass. Subclasses place values at fixed indexes with putByte, putShort and putInt and
 * then return the buffer. The same array is reused on every call, so each call overwrites the
 * previous result in place.
 */
package com.dravera.ssp.compiler.common.model.lns;

import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.IAccessInformation;
import com.dravera.ssp.compiler.constants.ETypeData;

import java.nio.ByteOrder;

public abstract class AbstractAccessInformation implements IAccessInformation {

    private static final long serialVersionUID = 3350889347609658699L;


    private final byte[] bytes;


    protected AbstractAccessInformation(byte[] bytes) {
        this.bytes = bytes;
    }

    protected byte[] getBytes() {
        return bytes;
    }


    protected void putByte(ByteOrder bo, long value, int index) {
        int [] bytes = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, value);
        // Takes the last of the four big-endian values, which is the lowest byte of value.
        this.bytes[index] = (byte)bytes[3];
    }

    protected void putShort(ByteOrder bo, long value, int index) {
        int [] bytes = ByteOrderer.orderBytes(bo, value);
        // Writes the two low-order bytes of value in the requested order. For example, 0x1234
        // becomes 34 12 in little-endian and 12 34 in big-endian.
        if (bo == ByteOrder.LITTLE_ENDIAN) {
            this.bytes[index] = (byte)bytes[0];
            this.bytes[index+1] = (byte)bytes[1];
        } else {
            this.bytes[index] = (byte)bytes[2];
            this.bytes[index+1] = (byte)bytes[3];
        }
    }

    protected void putInt(ByteOrder bo, long value, int index) {
        int [] bytes = ByteOrderer.orderBytes(bo, value);
        // Writes all four ordered bytes, so index+3 must lie inside the buffer.
        this.bytes[index] = (byte)bytes[0];
        this.bytes[index+1] = (byte)bytes[1];
        this.bytes[index+2] = (byte)bytes[2];
        this.bytes[index+3] = (byte)bytes[3];
    }

    protected void checkType(ETypeData type) {
        int typeId = type.getIdentifier();
        // Rejects, with InternalCompilerException, any type whose identifier is at or above
        // FB_PTR's, except ENUM.
        if (typeId >= ETypeData.FB_PTR.getIdentifier()
                && typeId != ETypeData.ENUM.getIdentifier()) {
            throw new InternalCompilerException("Type: " + type.getTypeName() + " is not allowed");
        }
    }
}
