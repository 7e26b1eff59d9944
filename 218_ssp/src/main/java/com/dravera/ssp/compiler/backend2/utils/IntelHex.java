package com.dravera.ssp.compiler.backend2.utils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Converts binary data to the Intel HEX format.
 */
public final class IntelHex {
    /**
     * The end-of-file record is 11 ASCII characters. Each data line has the same 11-character
     * overhead, which is why lengthOfOutput reuses this length.
     */
    private static final byte[] EOF_RECORD = ":00000001FF".getBytes();
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * Returns a string containing the provided bytes in Intel HEX format.
     */
    public static String fromBytes(final byte... bytes) {
        if (bytes == null) {
            throw new IllegalArgumentException("Expected non-null byte array.");
        }
        // The output is sized exactly, so every write below must advance dataIndex by the planned
        // amount.
        final byte[] data = new byte[lengthOfOutput(bytes.length)];
        final int lineCount = lineCountFor(bytes.length);
        int bytesIndex;
        int dataIndex = 0;
        // Append data records.
        for (int lineIndex = 0; lineIndex < lineCount; lineIndex++) {
            // Offset within binary data of the beginning of the current line.
            bytesIndex = lineIndex * 16;
            // Number of bytes in the current line.
            final int inLine = Math.min(bytes.length - bytesIndex, 16);

            // Byte count [01 bytes]
            data[dataIndex++] = ':';
            // The checksum starts with the byte count, then adds both address bytes and every data
            // byte, each taken as unsigned.
            int checksum = inLine & 0xFF;
            data[dataIndex++] = (byte) HEX_DIGITS[inLine >> 4];
            data[dataIndex++] = (byte) HEX_DIGITS[inLine & 0xF];
            // Address [02 bytes]
            checksum += (bytesIndex >> 8) & 0xFF;
            checksum += bytesIndex & 0xFF;
            // The address is the offset of the line within the input, written as 4 hex digits.
            data[dataIndex++] = (byte) HEX_DIGITS[(bytesIndex >> 12) & 0xF];
            data[dataIndex++] = (byte) HEX_DIGITS[(bytesIndex >> 8) & 0xF];
            data[dataIndex++] = (byte) HEX_DIGITS[(bytesIndex >> 4) & 0xF];
            data[dataIndex++] = (byte) HEX_DIGITS[bytesIndex & 0xF];
            // Format field [01 bytes],      0: Data Record
            data[dataIndex++] = (byte) HEX_DIGITS[0];
            data[dataIndex++] = (byte) HEX_DIGITS[0];

            // Data
            for (int byteIndex = 0; byteIndex < inLine; byteIndex++) {
                // The mask keeps negative Java bytes from sign-extending into the sum and into the
                // high nibble.
                checksum += bytes[bytesIndex + byteIndex] & 0xFF;
                data[dataIndex++] = (byte) HEX_DIGITS[(bytes[bytesIndex + byteIndex] & 0xFF) >> 4];
                data[dataIndex++] = (byte) HEX_DIGITS[bytes[bytesIndex + byteIndex] & 0xF];
            }

            // Checksum [01 bytes]
            checksum = (~checksum + 0x01) & 0xFF;
            data[dataIndex++] = (byte) HEX_DIGITS[checksum >> 4];
            data[dataIndex++] = (byte) HEX_DIGITS[checksum & 0xF];
        }
        // Append EOF record.
        for (int byteIndex = 0; byteIndex < EOF_RECORD.length; byteIndex++) {
            data[dataIndex++] = EOF_RECORD[byteIndex];
        }
        // Every character written is an ASCII hex digit or ':', so US-ASCII decoding is exact.
        return new String(data, StandardCharsets.US_ASCII);
    }

    /**
     * Returns the number of bytes representation in Intel HEX format will take up.
     */
    private static int lengthOfOutput(final int numBytes) {
        // Each input byte becomes 2 hex characters, and each data line plus the EOF record adds 11
        // more. For example, 17 bytes span 2 lines, giving 34 + 3 × 11 = 67 characters.
        return numBytes * 2 + (lineCountFor(numBytes) + 1) * EOF_RECORD.length;
    }

    /**
     * Returns the number of lines that a binary data representation in Intel HEX format would take.
     */
    private static int lineCountFor(final int numBytes) {
        // This is ceil(numBytes / 16). For 0 bytes it gives (-1 >> 4) + 1 = 0, so empty input
        // yields only the EOF record. For 16 bytes it gives 1, and for 17 bytes it gives 2.
        return ((numBytes - 1) >> 4) + 1;
    }

    /**
     * Represents a short value in Intel HEX.
     */
    public static String fromShort(final short val, final ByteOrder byteOrder) {
        // The byte order decides which end of the value is written at address 0.
        return fromBytes(ByteBuffer.allocate(2).order(byteOrder).putShort(val).array());
    }

    /**
     * Represents an integer value in Intel HEX.
     */
    public static String fromInt(final int val, final ByteOrder byteOrder) {
        return fromBytes(ByteBuffer.allocate(4).order(byteOrder).putInt(val).array());
    }

    /**
     * Represents a long value in Intel HEX.
     */
    public static String fromLong(final long val, final ByteOrder byteOrder) {
        return fromBytes(ByteBuffer.allocate(8).order(byteOrder).putLong(val).array());
    }

    /**
     * Represents a float value in Intel HEX.
     */
    public static String fromFloat(final float val, final ByteOrder byteOrder) {
        return fromBytes(ByteBuffer.allocate(4).order(byteOrder).putFloat(val).array());
    }

    /**
     * Represents a double value in Intel HEX.
     */
    public static String fromDouble(final double val, final ByteOrder byteOrder) {
        return fromBytes(ByteBuffer.allocate(8).order(byteOrder).putDouble(val).array());
    }
}
