/*
 * Builds the all-zero default id with the SSP_ID length of DataType, as a fresh array on each call
 * so callers may fill it, and prints any id through BinaryCodec as lower-case hex.
 */
package com.dravera.ssp.xmlmodel.safetyloop.common;

import com.dravera.ssp.xmlmodel.safetyloop.bin.parser.BinaryCodec;

/**
 * Formats SSP ids the way the xml files write them.
 */
public class FormatUtil {

	/**
	 * The id that stands for "no id": all bytes 0.
	 * 
	 * @return a new array of the length of a SSP id, filled with 0
	 */
	public static byte[] getDefault() {
		return new byte[DataType.SSP_ID.getLength()];
	}

	/**
	 * @param id the bytes of a SSP id
	 * @return the id as lower-case hex text, e.g. "0000000000000000" for the default id
	 */
	public static String toString(byte[] id) {
		return BinaryCodec.toHexString(id);
	}
}
