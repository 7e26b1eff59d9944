/*
 * Unpacks a 32-bit type descriptor held in a long. The low 16 bits give the byte length, bits 16
 * to 23 the type, bits 24 to 27 a size code and bit 28 an extended flag, while bits 31 and 30 each
 * give a mode shown as "st" or "fs". ExchangeReader builds one from an element's typeInfo to
 * choose how wide a default value to read. For 0x80050004, getByteLength is 4, getType is 5 and
 * getPrimaryMode is "fs".
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.blocks;

public class TypeCode {
	private long descriptor;
	
	public static final long TYPE_0 = 0;
	public static final long TYPE_1 = 1;
	public static final long TYPE_2 = 2;
	public static final long TYPE_3 = 3;
	public static final long TYPE_4 = 4;
	public static final long TYPE_5 = 5;
	public static final long TYPE_6 = 6;
	public static final long TYPE_7 = 7;
	public static final long TYPE_8 = 8;
	public static final long TYPE_9 = 9;

	public static final long SIZE_2 = 2;
	public static final long SIZE_4 = 4;
	
	public static final long LINK_RECORD_SIZE = 12;
	
	public static final long MASK_4BIT = 0xF;
	
	public TypeCode(long descriptor) {
		this.descriptor=descriptor;
	}
	
	// mode from bit 31
	public String getPrimaryMode() {
		return toModeString(((descriptor>>31) & 0x1));
	}
	// mode from bit 30
	public String getSecondaryMode() {
		return toModeString(((descriptor>>30) & 0x01));
	}

	public long getSizeCode() {
		return (descriptor>>24) & 0x0F;
	}
	public long isExtended() {
		return (descriptor>>28) & 0x01;
	}
	public long getByteLength() {
		return (descriptor) & 0xFFFF;
	}
	public long getType() {
		// Shift binds tighter than &, so this computes (descriptor >> 16) & 0xFF.
		return (descriptor) >>16 & 0xFF;
	}
	
	// "st" for a cleared bit, "fs" otherwise
	private String toModeString(long mode) {
		String modeString;
		if (mode == 0) {
			modeString = "st";
		} else {
			modeString = "fs";
		}
		return modeString;
	}
	
}
