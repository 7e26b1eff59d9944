/*
 * Maps process image type names to the union member that holds them and to their bit sizes,
 * treating a SAFE type like the plain type that follows the prefix.
 */
package com.dravera.pas.hwconfig.runtime.logic.buildprovider.util;

import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.runtime.model.AnalogueDataUnion;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

/**
 * The elementary types of the process image in the module bus documents.
 */
public class HwconfigRuntimeBasicTypesUtil {

	private static final String SAFE_PREFIX = "SAFE"; //$NON-NLS-1$

	private HwconfigRuntimeBasicTypesUtil() {
	}

	/** The type's name without the SAFE of a failsafe type. */
	private static String getPlainType(String typeName) {
		// A null name passes through unchanged; "SAFEINT" gives "INT".
		if (typeName != null && typeName.startsWith(SAFE_PREFIX)) {
			return typeName.substring(SAFE_PREFIX.length());
		}
		return typeName;
	}

	/**
	 * Sets the member of the union that holds values of the type to 0: unsigned 8, 16, 32 bits for
	 * BOOL/BYTE/USINT, WORD/UINT, DWORD/UDINT, signed for SINT, INT, DINT.
	 */
	public static void initialiseCorrectType(AnalogueDataUnion data, String typeName) {
		String type = getPlainType(typeName);
		if (DatatypeUtilities.BOOL_INTERFACE.equals(type) || DatatypeUtilities.BYTE_INTERFACE.equals(type)
				|| DatatypeUtilities.USINT_INTERFACE.equals(type)) {
			data.setU8Data(0);
		} else if (DatatypeUtilities.WORD_INTERFACE.equals(type) || DatatypeUtilities.UINT_INTERFACE.equals(type)) {
			data.setU16Data(0);
		} else if (DatatypeUtilities.DWORD_INTERFACE.equals(type) || DatatypeUtilities.UDINT_INTERFACE.equals(type)) {
			data.setU32Data(0);
		} else if (DatatypeUtilities.SINT_INTERFACE.equals(type)) {
			data.setS8Data(0);
		} else if (DatatypeUtilities.INT_INTERFACE.equals(type)) {
			data.setS16Data(0);
		} else if (DatatypeUtilities.DINT_INTERFACE.equals(type)) {
			data.setS32Data(0);
		} else {
			// For any other type, null included, this only logs and fails the build: no union
			// member is set and the method returns normally.
			HwconfigRuntimeGeneralUtil.assertStrict(false, "Unsupported data type for the module bus: " + typeName); //$NON-NLS-1$
		}
	}

	/** The bits a variable of the process image takes (1 for BOOL). */
	public static int getBitSize(HwconfigIMVariable variable) {
		// The datatype is turned into its name, stripped of SAFE and then sized, so a safe
		// variable measures the same as its plain one.
		return DatatypeUtilities.getSizeOfElementryDataType(
				getPlainType(DatatypeUtilities.getStringForDatatype(variable.getDatatype())));
	}
}
