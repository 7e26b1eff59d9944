/*
 * Gives the byte size of an interface data type by comparing its name string, ignoring case, and
 * compares a data type against a type name the same way.
 */
package com.dravera.pas.modbus.runtime.utils;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

public class ModbusRuntimeDatatypeUtilities {
	/**
	 * BOOL counts as one byte, like BYTE. WORD is 2 and DWORD is 4. Any other type name throws
	 * RuntimeException, so callers may pass only these four types.
	 */
	public static int numberOfBytes(AIfaceDataType datatype) {
		if (DatatypeUtilities.getStringForDatatype(datatype).equalsIgnoreCase("BYTE")) { //$NON-NLS-1$
			return 1;
		} else {
			if (DatatypeUtilities.getStringForDatatype(datatype).equalsIgnoreCase("WORD")) { //$NON-NLS-1$
				return 2;
			} else {
				if (DatatypeUtilities.getStringForDatatype(datatype).equalsIgnoreCase("DWORD")) { //$NON-NLS-1$
					return 4;
				} else {
					if (DatatypeUtilities.getStringForDatatype(datatype).equalsIgnoreCase("BOOL")) { //$NON-NLS-1$
						return 1;
					} else {
						throw new RuntimeException();
					}
				}
			}
		}
	}

	public static boolean areEqualTypes(AIfaceDataType type1, String type2) {
		return DatatypeUtilities.getStringForDatatype(type1).equalsIgnoreCase(type2);
	}
}
