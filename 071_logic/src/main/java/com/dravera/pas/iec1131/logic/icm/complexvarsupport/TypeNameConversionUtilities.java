/*
 * Turns IEC type-name strings into interface data-type objects through DatatypeUtilities and sets
 * each object's safe flag. A leading "SAFE" is stripped before the lookup and kept as the flag
 * instead. Array names are split into words to get the element type and the size token.
 */
package com.dravera.pas.iec1131.logic.icm.complexvarsupport;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

public class TypeNameConversionUtilities {
	
	/**
	 * The prefix test is case-sensitive.
	 */
	public static boolean isArrayTypeName(String typeName) {
		return typeName.startsWith("ARRAY"); //$NON-NLS-1$
	}

	
	/**
	 * Matches "SAFE" anywhere in the string, so "ARRAY [0..3] OF SAFEBOOL" counts as safe.
	 */
	public static boolean isSafeTypeName(String typeName) {
		if (typeName.indexOf("SAFE")!=-1) //$NON-NLS-1$
			return true;
		return false;
	}
	
	/**
	 * Expects the name to start with "SAFE", because its first four characters are cut without a
	 * check; "SAFEINT" looks up "INT".
	 */
	public static AIfaceDataType createSafeDataType(String typeName)
	{
		AIfaceDataType dataType = DatatypeUtilities.getDatatypeForString(convertSafeStringToString(typeName));
		dataType.setSafe(true);
		return dataType;
	}
	
	private static String convertSafeStringToString(String typeName) {
		return typeName.substring("SAFE".length()); //$NON-NLS-1$
	}
	
	public static AIfaceDataType createStandardDataType(String typeName)
	{
		AIfaceDataType dataType = DatatypeUtilities.getDatatypeForString(typeName);
		dataType.setSafe(false);
		return dataType;
	}

	/**
	 * Expects the words "ARRAY <size> OF <element>". For example, "ARRAY [0..9] OF SAFEINT" gives
	 * element INT, marked safe, and adds "[0..9]" to the array sizes. Fewer than four words makes
	 * the index lookup throw.
	 */
	public static AIfaceDataType createFullArrayType(String typeName) {
		AIfaceDataType dataType = DatatypeUtilities.getDatatypeForString("ARRAY");
		String [] typeNameComponents = typeName.split("\\s+");
		IfaceDataTypeArray arrayType = (IfaceDataTypeArray)dataType;
		// The element type name is looked up with a SAFE prefix stripped, as in createSafeDataType.
		String elementTypeName = typeNameComponents[3];
		AIfaceDataType internalArrayType = DatatypeUtilities.getDatatypeForString(elementTypeName.startsWith("SAFE") ? convertSafeStringToString(elementTypeName) : elementTypeName); //$NON-NLS-1$
		// The test runs on the whole name, and the flag is set on the element type, not on the
		// array object.
		if (isSafeTypeName(typeName))
		{
			internalArrayType.setSafe(true);
		}
		else
		{
			internalArrayType.setSafe(false);
		}
		arrayType.setArrayType(internalArrayType);
		arrayType.getArraySize().add(typeNameComponents[1]);
		return dataType;
		
	}
	
}
