/*
 * Pairs each IEC 1131 data type with its integer runtime code and maps a code back to its
 * constant. The codes are not in declaration order and have gaps, so ordinal() does not give the
 * code.
 */
package com.dravera.pas.hal.debug.core.values;

/**
 * IEC 1131 data types together with their runtime type codes.
 */
public enum SSPAnyTypes {
	SFW_ANY_1131_SINT(0),
	SFW_ANY_1131_INT(1),
	SFW_ANY_1131_DINT(2),
	SFW_ANY_1131_LINT(3),
	SFW_ANY_1131_USINT(4),
	SFW_ANY_1131_UINT(5),
	SFW_ANY_1131_UDINT(6),
	SFW_ANY_1131_ULINT(7),
	SFW_ANY_1131_REAL(8),
	SFW_ANY_1131_LREAL(9),
	SFW_ANY_1131_BOOL(10),
	SFW_ANY_1131_BYTE(11),
	SFW_ANY_1131_WORD(12),
	SFW_ANY_1131_DWORD(13),
	SFW_ANY_1131_LWORD(14),
	SFW_ANY_1131_STRING(15),
	SFW_ANY_1131_FIXED(24),
	SFW_ANY_1131_LFIXED(25),
	SFW_ANY_1131_UNDEFINED_WSTRING(16),
	SFW_ANY_1131_DATE(17),
	SFW_ANY_1131_TIME(18),
	SFW_ANY_1131_DATE_AND_TIME(19),
	SFW_ANY_1131_TIME_OF_DAY(20),
	SFW_ANY_1131_UNDEFINED_FB_PTR(21),
	SFW_ANY_1131_UNDEFINED(44),
	SFW_ANY_1131_DATE_AND_TIME_STRING(22),
	SFW_ANY_1131_INVALID(26);
	
	private int _code;
	
	private SSPAnyTypes (int arg_code_p)
	{
		_code = arg_code_p;
	}
	
	public int getCode() {
		return _code;
	}
	
	/**
	 * Returns the type with the given code, or null if there is none.
	 */
	public static SSPAnyTypes createInstance(int code) {
		// Scans every constant in turn. A code that no constant carries, such as 23 or 30, falls
		// through to null, so callers must check for null before using the result.
		for (SSPAnyTypes sspAnyType : values()) {
			if(sspAnyType.getCode() == code) {
				return sspAnyType;
			}
		}
		
		return null;
	}
}
