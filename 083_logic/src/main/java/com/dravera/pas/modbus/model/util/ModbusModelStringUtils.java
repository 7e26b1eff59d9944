/*
 * Static helpers that build display and interface names by plain string concatenation. A null name
 * yields the text "null" rather than an exception.
 */
package com.dravera.pas.modbus.model.util;

import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusServerRange;

/**
 * Names of the Modbus model's interface variables and of their array elements.
 */
public final class ModbusModelStringUtils {

	private ModbusModelStringUtils() {
	}

	/**
	 * The name of element index of a data access: its name with the register number.
	 */
	public static String getArrayElementName(ModbusDataAccess dataAccess, int index) {
		// For example, a data access named Temp with index 3 gives "Temp[3]".
		return dataAccess.getName() + "[" + index + "]"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * The name of element index of a server range: its name with the register number.
	 */
	public static String getArrayElementName(ModbusServerRange range, int index) {
		return range.getName() + "[" + index + "]"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * The interface name of a server range of the device: "&lt;device&gt;.&lt;range&gt;".
	 */
	public static String getRegisterContainerInterfaceName(String deviceName, ModbusServerRange range) {
		// For example, device Press and a range named Coils give "Press.Coils".
		return deviceName + "." + range.getName(); //$NON-NLS-1$
	}
}
