package com.dravera.pas.hal.debug.adapter.model.common;

/**
 * ENUM-List of all types a variable can be of the platform.
 * 
 */
public enum VarTypes {
	BOOL,
	INT,
	BYTE,
	ARRAY,
	/**
	 * Fallende Flanke - Datentyp mit Wert "1" fuer Spannungsabfall von 1 auf 0, sonst "0"
	 **/
	FEDGE,
	LINT,
	LWORD,
	/**
	 * Steigende Flanke -
	 * Datentyp mit Wert "1" fuer Spannungszunahme von 0 auf 1, sonst "0"
	 **/
	REDGE,
	TIME,
	TIME_OF_DAY,
	UDINT,
	UINT,
	USINT,
	WORD,
	WSTRING,
	DATE_AND_TIME,
	DATE,
	DINT,
	DWORD,
	ENUM,
	REAL,
	SINT,
	STRING, 
	
	LREAL,
	ULINT,
	FIXED,
	LFIXED,
	
	SUBRANGE,
	
	FUNCTION_BLOCK,
	PROGRAM,
	POU,
	/**
	 * Each SAFE constant mirrors a standard type above for fail-safe variables; the declaration
	 * order sets the ordinal values, so new constants go at the end.
	 */
	SAFEBOOL ,
	SAFEINT,
	SAFEBYTE,
	SAFEFEDGE,
	SAFELINT,
	SAFELWORD,
	SAFETIME,
	SAFETIME_OF_DAY,
	SAFEUDINT,
	SAFEUINT,
	SAFEUSINT,	
	SAFEWORD,
	SAFEWSTRING,
	SAFEDATE_AND_TIME,
	SAFEDATE,
	SAFEDINT,
	SAFEDWORD,
	SAFEENUM,
	SAFEREAL,
	SAFEREDGE,
	SAFESINT,
	SAFESTRING,
	SAFELREAL,
	SAFEULINT,
	SAFEFIXED,
	SAFELFIXED	
}
