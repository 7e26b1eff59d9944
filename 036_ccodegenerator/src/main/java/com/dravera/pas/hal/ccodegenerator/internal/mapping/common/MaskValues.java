/*
 * Gives each elementary IEC type and its SAFE counterpart an all-ones hex mask, as C literal text,
 * as wide as the type: 8 bits for BOOL, BYTE, SINT and USINT, 16 for WORD, INT and UINT, 32 for
 * DWORD, DINT, UDINT, REAL and FIXED, and 64 with the LL suffix for the rest, time and date types
 * included. Constant names equal the type names in Consts.
 */
package com.dravera.pas.hal.ccodegenerator.internal.mapping.common;

public enum MaskValues {

	/**
	 * BOOL takes a full byte mask rather than a single bit.
	 */
	BOOL("0xff"),
	BYTE("0xff"),
	WORD("0xffff"),
	DWORD("0xffffffff"),
	LWORD("0xffffffffffffffffLL"),
	SINT("0xff"),
	INT("0xffff"),
	DINT("0xffffffff"),
	LINT("0xffffffffffffffffLL"),
	USINT("0xff"),
	UINT("0xffff"),
	UDINT("0xffffffff"),
	ULINT("0xffffffffffffffffLL"),
	REAL("0xffffffff"),
	LREAL("0xffffffffffffffffLL"),
	TIME("0xffffffffffffffffLL"),
	DATE("0xffffffffffffffffLL"),
	TIME_OF_DAY("0xffffffffffffffffLL"),
	DATE_AND_TIME("0xffffffffffffffffLL"),
	FIXED("0xffffffff"),
	LFIXED("0xffffffffffffffffLL"),
	
	SAFEBOOL("0xff"),
	SAFEBYTE("0xff"),
	SAFEWORD("0xffff"),
	SAFEDWORD("0xffffffff"),
	SAFELWORD("0xffffffffffffffffLL"),
	SAFESINT("0xff"),
	SAFEINT("0xffff"),
	SAFEDINT("0xffffffff"),
	SAFELINT("0xffffffffffffffffLL"),
	SAFEUSINT("0xff"),
	SAFEUINT("0xffff"),
	SAFEUDINT("0xffffffff"),
	SAFEULINT("0xffffffffffffffffLL"),
	SAFEREAL("0xffffffff"),
	SAFELREAL("0xffffffffffffffffLL"),
	SAFETIME("0xffffffffffffffffLL"),
	SAFEDATE("0xffffffffffffffffLL"),
	SAFETIME_OF_DAY("0xffffffffffffffffLL"),
	SAFEDATE_AND_TIME("0xffffffffffffffffLL"),
	SAFEFIXED("0xffffffff"),
	SAFELFIXED("0xffffffffffffffffLL");

	private final String mask;
    
    private MaskValues(final String mask) {
       this.mask = mask;
    }
    
    public String get(){
    	return this.mask;
    }
    
    /**
     * Matches on constant name as Consts.hasConst does, so "SAFEINT" is found but a mask string
     * such as "0xff" is not.
     */
    public static boolean hasConst(String identifier) {
        boolean result = false;
        for (MaskValues m : MaskValues.values()) {
            if (m.toString().equals(identifier)) {
                result = true;
                break;
            }
        }
        return result;
    }
}
