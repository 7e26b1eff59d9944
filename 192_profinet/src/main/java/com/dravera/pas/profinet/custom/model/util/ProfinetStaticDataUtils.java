/*
 * Answers questions about a module type name for the rest of the PROFINET code, by resolving it
 * through the module enum and reading or formatting its properties. Each method does its own
 * lookup, so the calls are independent and need no particular order. An unknown or null name never
 * throws: it yields false, an empty string, null or 0. The one exception is the slave description,
 * which still begins with the name.
 */
package com.dravera.pas.profinet.custom.model.util;

import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;

/**
 * What the PROFINET module types say about a module by its type name ("IB", "IWA8"): direction,
 * data type, array, and its names and id in the device's PROFINET description. A name that is no
 * module type is neither input nor output nor array.
 */
public final class ProfinetStaticDataUtils {

	/**
	 * These direction words are returned by getCommDirection and form the last word of the slave
	 * description.
	 */
	public static final String INPUT = "input"; //$NON-NLS-1$

	public static final String OUTPUT = "output"; //$NON-NLS-1$

	private ProfinetStaticDataUtils() {
	}

	public static boolean isArray(String moduleName) {
		ProfinetModule module = ProfinetModule.getEnumBasedOn(moduleName);
		return module != null && module.isArray();
	}

	public static boolean isInputModule(String moduleName) {
		ProfinetModule module = ProfinetModule.getEnumBasedOn(moduleName);
		return module != null && module.isInput();
	}

	/**
	 * This is not simply the negation of isInputModule, because an unknown name makes both methods
	 * return false.
	 */
	public static boolean isOutputModule(String moduleName) {
		ProfinetModule module = ProfinetModule.getEnumBasedOn(moduleName);
		return module != null && !module.isInput();
	}

	/**
	 * Returns "input" or "output", empty for a name that is no module type.
	 */
	public static String getCommDirection(String moduleName) {
		ProfinetModule module = ProfinetModule.getEnumBasedOn(moduleName);
		if (module == null) {
			return ""; //$NON-NLS-1$
		}
		return module.isInput() ? INPUT : OUTPUT;
	}

	/**
	 * Returns the interface data type of the module's elements, or null.
	 */
	public static AIfaceDataType getDatatype(String moduleName) {
		ProfinetModule module = ProfinetModule.getEnumBasedOn(moduleName);
		return module == null ? null : DatatypeUtilities.getDatatypeForString(module.getDatatype());
	}

	/**
	 * Returns the data type of the module's data point as text, e.g. "BYTE" or
	 * "ARRAY [0..7] OF BOOL"; empty for a name that is no module type.
	 */
	public static String getDatatypeString(String moduleName) {
		ProfinetModule module = ProfinetModule.getEnumBasedOn(moduleName);
		if (module == null) {
			return ""; //$NON-NLS-1$
		}
		if (module.isArray()) {
			// The upper bound is the element count minus one, so IWA8 gives "ARRAY [0..7] OF WORD"
			// and 16IX gives "ARRAY [0..15] OF BOOL".
			return String.format("ARRAY [0..%s] OF %s", module.getNumberOfElements() - 1, module.getDatatype()); //$NON-NLS-1$
		}
		return module.getDatatype();
	}

	/**
	 * Returns the name the device's PROFINET description gives the module, e.g.
	 * "Input 2 Byte (IWA1)".
	 */
	public static String getMasterName(String moduleName) {
		ProfinetModule module = ProfinetModule.getEnumBasedOn(moduleName);
		if (module == null) {
			return ""; //$NON-NLS-1$
		}
		// The number is the module's total byte size, not its element count: IWA8 gives "Input 16
		// Byte (IWA8)" and 32OX gives "Output 4 Byte (32OX)".
		return String.format("%s %s Byte (%s)", module.isInput() ? "Input" : "Output", module.getByteSize(), moduleName); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * Returns the module id in the device's PROFINET description, 0 for a name that is no module
	 * type.
	 */
	public static int getModuleId(String moduleName) {
		ProfinetModule module = ProfinetModule.getEnumBasedOn(moduleName);
		// The fallback 0 cannot be mistaken for a real module, since the ids in the table start at
		// 1.
		return module == null ? 0 : module.getModuleId();
	}

	/**
	 * Returns the module's description, headed by its type: e.g. "IW: 1 WORD input".
	 */
	public static String getSlaveDescription(String moduleName) {
		ProfinetModule module = ProfinetModule.getEnumBasedOn(moduleName);
		if (module == null) {
			// This is plain concatenation, so a null name gives "null: ".
			return moduleName + ": "; //$NON-NLS-1$
		}
		// The count is in elements, not bytes, so 8IX gives "8IX: 8 BOOL input" and IWA8 gives
		// "IWA8: 8 WORD input".
		return String.format("%s: %s %s %s", moduleName, module.getNumberOfElements(), module.getDatatype(), //$NON-NLS-1$
				module.isInput() ? INPUT : OUTPUT);
	}
}
