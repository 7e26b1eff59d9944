/*
 * Lists the elementary data types a dataflow element can carry. Each has a name, a byte size,
 * signedness, a support flag, and min/max/default bounds kept both as long and as double. Each
 * constant goes through whichever of the two constructors matches its arguments, and that
 * constructor fills both representations. Size and signedness can still be changed later through
 * setters.
 */
package com.dravera.ssp.xmlmodel.safetyloop.dataflow;

/**
 * enum defines allowed datatypes with their
 * min/max/default values used for consumption and production values
 * 
 * 
 */
public enum DataType {
	/**
	 * Integer-literal arguments widen to long, so this and the other integral entries use the long
	 * constructor. Every default is 0, and entries such as LINT or DATE give 0 for both bounds.
	 */
	SINT ("SINT", -128, 127, 1, 0, true, true),
	INT ("INT", -32768, 32767, 2, 0, true, true),
	DINT ("DINT", -2147483648, 2147483647, 4, 0, true, true),
	LINT ("LINT", 0, 0, 8, 0, true, true),
	USINT ("USINT", 0, 255, 1, 0, false, true),
	UINT ("UINT", 0, 65535, 2, 0, false, true),
	UDINT ("UDINT", 0, 4294967295L, 4, 0, false, true),
	ULINT ("ULINT", 0, 0, 8, 0, false, true),
	/**
	 * -Float.MAX_VALUE and -Double.MAX_VALUE are the most negative finite values, so REAL and LREAL
	 * minimums cover negative numbers and zero.
	 */
	REAL ("REAL", -Float.MAX_VALUE, Float.MAX_VALUE, 4, 0, true, true),
	/**
	 * Float and double arguments can only widen to double, so REAL and this entry use the double
	 * constructor. Its cast to long saturates, giving minLong Long.MIN_VALUE and maxLong
	 * Long.MAX_VALUE.
	 */
	LREAL ("LREAL", -Double.MAX_VALUE, Double.MAX_VALUE, 8, 0, true, true),
	BOOL ("BOOL", 0, 1, 1, 0, false, true),
	BYTE ("BYTE", 0, 255, 1, 0, false, true),
	WORD ("WORD", 0, 65535, 2, 0, false, true),
	DWORD ("DWORD", 0, 4294967295L, 4, 0, false, true),
	LWORD ("LWORD", 0, 0, 8, 0, false, true),
	/**
	 * STRING and WSTRING are the only entries with supported set to false.
	 */
	STRING ("STRING", 0, 0, 1, 0, false, false),
	WSTRING ("WSTRING", 0, 0, 2, 0, false, false),
	DATE ("DATE", 0, 0, 8, 0, false, true),
	TIME ("TIME", 0, 0, 8, 0, false, true),
	DATE_AND_TIME ("DATE_AND_TIME", 0, 0, 8, 0, false, true),
	TIME_OF_DAY ("TIME_OF_DAY", 0, 0, 8, 0, false, true),
	FIXED ("FIXED", (int) -2147483648L, (int) 2147483647L, 4, 0, true, true),
	/**
	 * The long-to-double conversion rounds here, so maxDouble becomes 2^63, one more than maxLong.
	 */
	LFIXED ("LFIXED", -9223372036854775808L, 9223372036854775807L, 8, 0, true, true);

	private final long minLong, maxLong, defaultLong;
	private int size;
	private final double minDouble, maxDouble, defaultDouble;
	private final String typeName;
	private boolean signed;
	private final boolean supported;

	DataType(String name, double min, double max, int size, double def, boolean signed, boolean supported) {
		typeName = name;
		minDouble = min;
		maxDouble = max;
		defaultDouble = def;
		this.size = size;
		minLong = (long) min;
		maxLong = (long) max;
		defaultLong = (long) def;
		this.supported = supported;
		this.signed = signed;
	}

	DataType(String name, long min, long max, int size, long def, boolean signed, boolean supported) {
		typeName = name;
		minLong = min;
		maxLong = max;
		defaultLong = def;
		this.size = size;
		minDouble = (double) min;
		maxDouble = (double) max;
		defaultDouble = (double) def;
		this.supported = supported;
		this.signed = signed;
	}

	public int getSize() {
		return size;
	}

	/**
	 * Enum constants are single shared instances, so this changes the size every user of the
	 * constant sees; setSigned behaves the same way.
	 */
	public void setSize(int size) {
		this.size = size;
	}

	public boolean isSigned() {
		return signed;
	}

	public void setSigned(boolean signed) {
		this.signed = signed;
	}

	public long getMinLong() {
		return minLong;
	}

	public long getMaxLong() {
		return maxLong;
	}

	public long getDefaultLong() {
		return defaultLong;
	}

	public double getMinDouble() {
		return minDouble;
	}

	public double getMaxDouble() {
		return maxDouble;
	}

	public double getDefaultDouble() {
		return defaultDouble;
	}

	public String getTypeName() {
		return typeName;
	}

	public boolean isSupported() {
		return supported;
	}
}
