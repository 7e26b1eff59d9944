/*
 * Enumerates the elementary data types, their SAFE counterparts, TADDRESS and GET_INSTANCE, and
 * maps an IType onto one of these constants. Elementary types match by name, and every other type
 * maps to TADDRESS. get() hands the constant's name to CommonMapping.getCType, so the C spelling
 * comes from that shared mapping.
 */
package com.dravera.pas.hal.ccodegenerator.internal.mapping.common;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;

import java.util.ArrayList;
import java.util.List;

public enum CDataType implements IDataTypeEnum {

	//Bit string:
	BOOL,
	BYTE,
	WORD,
	DWORD,
	LWORD,

	//Integer:
	SINT,
	INT,
	DINT,
	LINT,
	USINT,
	UINT,
	UDINT,
	ULINT,

	//Real number:
	REAL,
	LREAL,

	//Misc:
	TIME,
	DATE,
	TIME_OF_DAY,
	DATE_AND_TIME,
	FIXED,
	LFIXED,

	//Safe types:
	//Bit string:
	SAFEBOOL,
	SAFEBYTE,
	SAFEWORD,
	SAFEDWORD,
	SAFELWORD,

	//Integer:
	SAFESINT,
	SAFEINT,
	SAFEDINT,
	SAFELINT,
	SAFEUSINT,
	SAFEUINT,
	SAFEUDINT,
	SAFEULINT,

	//Real number:
	SAFEREAL,
	SAFELREAL,

	//Misc:
	SAFETIME,
	SAFEDATE,
	SAFETIME_OF_DAY,
	SAFEDATE_AND_TIME,
	SAFEFIXED,
	SAFELFIXED,

	//other
	TADDRESS,
	GET_INSTANCE;
	
	/**
	 * Starts empty and is filled on the first call to getLongIntTypes. Each constant has its own
	 * list, so the six entries are built separately for every constant the method is called on.
	 */
	private ArrayList<CDataType> longIntTypes = new ArrayList<CDataType>(4);

	@Override
	public CDataType valueOf(IType type) {
		if (type == null)
			return null;
		else if (Utilities.isElemType(type)) {
			// This resolves through the enum's static valueOf(String), which needs an exact,
			// case-sensitive constant name and throws IllegalArgumentException when no constant
			// matches.
			return valueOf(type.getTypeName());
		}

		return TADDRESS;
	}

	/** The C type name: the name of the constant, as the C headers declare it. */
	@Override
	public String get() {
		return CommonMapping.getCType(name());
	}

	/**
	 * Does a linear, case-sensitive scan over all constants. Unlike valueOf(String), an unknown or
	 * null value returns false instead of throwing.
	 */
	public static boolean hasConst(String value) {
		for (CDataType type : CDataType.values()) {
			if (type.toString().equals(value))
				return true;
		}
		return false;
	}
	
	public List<CDataType> getLongIntTypes() {
		// The list is filled only while it is empty, so repeated calls return the same list object
		// with LINT, ULINT, LFIXED and their SAFE forms. A caller that changes the returned list
		// changes what later calls see.
		if (longIntTypes.isEmpty()) {
			longIntTypes.add(LINT);
			longIntTypes.add(ULINT);
			longIntTypes.add(LFIXED);
			longIntTypes.add(SAFELINT);
			longIntTypes.add(SAFEULINT);
			longIntTypes.add(SAFELFIXED);
		}
		return longIntTypes;
	}
}
