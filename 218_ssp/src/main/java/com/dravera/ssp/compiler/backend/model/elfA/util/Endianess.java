/*
 * Reads 16- and 32-bit signed values from a byte array at an offset, with byte order chosen by
 * EEndianess. Each public method puts the bytes in most-significant-first order and hands them to
 * a private helper that combines them.
 */
package com.dravera.ssp.compiler.backend.model.elfA.util;

import com.dravera.ssp.compiler.backend.model.elfA.base.enums.EEndianess;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;

/**
 * Converts byte sequences of a given endianess into numbers.
 */
public class Endianess
{

    public static short toShort(final byte[] data, final int offset, final EEndianess endianess)
    {
        short value = 0;
        // Any enum value other than the two orders raises InternalCompilerException; a null
        // endianess fails at the switch with NullPointerException.
        switch (endianess)
        {
            case LittleEndian:
                // Little endian stores the low byte first, so bytes 0x34, 0x12 at offset give
                // 0x1234.
                value = assembleShort(data[offset + 1], data[offset]);
                break;
            case BigEndian:
                value = assembleShort(data[offset], data[offset + 1]);
                break;
            default:
                throw new InternalCompilerException("wrong Endianess");
        }

        return value;
    }

    public static int toInteger(final byte[] buffer, final int offset, final EEndianess endianess)
    {
        int value = 0;
        switch (endianess)
        {
            case LittleEndian:
                value = assembleInteger(buffer[offset + 3], buffer[offset + 2], buffer[offset + 1], buffer[offset]);
                break;
            case BigEndian:
                value = assembleInteger(buffer[offset], buffer[offset + 1], buffer[offset + 2], buffer[offset + 3]);
                break;
            default:
                throw new InternalCompilerException("wrong Endianess");
        }

        return value;
    }

    private static short assembleShort(final byte high, final byte low)
    {
        // The cast to short discards the high byte's sign extension; the low byte is masked so its
        // sign bits do not overwrite the high byte.
        return (short) ((high) << 8 | (low & 0xFF));
    }

    private static int assembleInteger(final byte high1, final byte high2, final byte low1, final byte low2)
    {
        // Each lower byte is masked after shifting to strip sign extension, e.g. high2 0x80 shifts
        // to 0xFF800000 and masks to 0x00800000; high1 needs no mask because a 24-bit shift pushes
        // its extra bits out.
        return high1 << 24 | high2 << 16 & 0x00FF0000 | low1 << 8 & 0x0000FF00 | low2 & 0x000000FF;
    }

}
