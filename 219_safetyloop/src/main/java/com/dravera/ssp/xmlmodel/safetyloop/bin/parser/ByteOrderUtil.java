/*
 * Reorders the bytes of a value for the target: for big endian the very same array comes back, and
 * for any other order, null included, a reversed copy does, e.g. {0x12, 0x34} becomes {0x34,
 * 0x12}.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.parser;

import java.nio.ByteOrder;

/**
 * Puts the bytes of a value into the order of the target.
 */
public class ByteOrderUtil {

	/**
	 * @param byteOrder the byte order of the target
	 * @param bigEndianBytes the bytes of a value, highest first
	 * @return the same bytes for big endian, a reversed copy for little endian
	 */
	public static int[] arrange(ByteOrder byteOrder, int[] bigEndianBytes) {
		if (ByteOrder.BIG_ENDIAN.equals(byteOrder)) {
			return bigEndianBytes;
		}
		int[] reversed = new int[bigEndianBytes.length];
		for (int i = 0; i < bigEndianBytes.length; i++) {
			reversed[i] = bigEndianBytes[bigEndianBytes.length - 1 - i];
		}
		return reversed;
	}
}
