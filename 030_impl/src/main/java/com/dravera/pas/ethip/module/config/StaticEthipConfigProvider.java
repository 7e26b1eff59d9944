/*
 * Holds a fixed catalogue of EtherNet/IP module types, built once in an eagerly created single
 * instance, and resolves a module name to its type's configuration. An exact name is looked up
 * first. Otherwise the name is matched against the array types, whose last character stands for
 * the size, and a new configuration with that size is built. ModuleConfig carries the values and
 * works out how many bytes a module takes in its assembly.
 */
package com.dravera.pas.ethip.module.config;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The module types that the EtherNet/IP assemblies offer (the editor's lists: 16IX, IBAn, IW, IWAn,
 * ID and their output counterparts), each with the data type of its elements and its size. An
 * array type's name ends in 'n', which a module's name replaces by its array size ("IWA16").
 */
public final class StaticEthipConfigProvider {

	private static final StaticEthipConfigProvider INSTANCE = new StaticEthipConfigProvider();

	private static final String ARRAY_SIZE_PLACEHOLDER = "n"; //$NON-NLS-1$

	/**
	 * Insertion order is kept, so the array-type search in getConfig tries the types in the order
	 * they are added below, and the first matching prefix wins.
	 */
	private final Map<String, ModuleConfig> configs = new LinkedHashMap<String, ModuleConfig>();

	private StaticEthipConfigProvider() {
		// Array types are stored with 0 elements because their size comes from the module name.
		// 16IX and 16OX are fixed arrays of 16 BOOLs, and since their names end in X rather than
		// n, they match only by exact name.
		add("16IX", "BOOL", true, 16, true); //$NON-NLS-1$ //$NON-NLS-2$
		add("IBAn", "BYTE", true, 0, true); //$NON-NLS-1$ //$NON-NLS-2$
		add("IW", "WORD", false, 1, true); //$NON-NLS-1$ //$NON-NLS-2$
		add("IWAn", "WORD", true, 0, true); //$NON-NLS-1$ //$NON-NLS-2$
		add("ID", "DWORD", false, 1, true); //$NON-NLS-1$ //$NON-NLS-2$
		add("16OX", "BOOL", true, 16, false); //$NON-NLS-1$ //$NON-NLS-2$
		add("OBAn", "BYTE", true, 0, false); //$NON-NLS-1$ //$NON-NLS-2$
		add("OW", "WORD", false, 1, false); //$NON-NLS-1$ //$NON-NLS-2$
		add("OWAn", "WORD", true, 0, false); //$NON-NLS-1$ //$NON-NLS-2$
		add("OD", "DWORD", false, 1, false); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public static StaticEthipConfigProvider getInstance() {
		return INSTANCE;
	}

	private void add(String moduleType, String datatype, boolean array, int numberOfElements, boolean input) {
		configs.put(moduleType, new ModuleConfig(moduleType, datatype, array, numberOfElements, input));
	}

	/**
	 * Returns the configuration of a module by its name: a module type, or an array type whose 'n'
	 * is replaced by the array size.
	 *
	 * @throws IllegalArgumentException for a name that is no module type
	 */
	public ModuleConfig getConfig(String moduleName) {
		// An exact hit returns the shared catalogue entry. An array type asked for by its own
		// name, such as "IWAn", comes back with 0 elements and so takes 0 bytes.
		ModuleConfig config = configs.get(moduleName);
		if (config != null) {
			return config;
		}
		for (ModuleConfig arrayType : configs.values()) {
			// The prefix is cut for every type, but it is used only when the type ends in n. Trace
			// for "IWA2": there is no exact entry, IWAn gives the prefix "IWA", and the remainder
			// "2" matches. The result is a WORD array of 2 elements, marked as input, taking 4
			// bytes.
			String prefix = arrayType.getModuleType().substring(0, arrayType.getModuleType().length() - 1);
			// The size must be a positive decimal with no leading zero, so "IWA0", "IWA02" and
			// "IWAx" fall through to the exception. A size too large for an int makes parseInt
			// throw NumberFormatException, which is itself an IllegalArgumentException.
			if (arrayType.getModuleType().endsWith(ARRAY_SIZE_PLACEHOLDER) && moduleName != null && moduleName.startsWith(prefix)
					&& moduleName.substring(prefix.length()).matches("[1-9][0-9]*")) { //$NON-NLS-1$
				// A new object is made on every call. Its getModuleType returns the catalogue's
				// "IWAn" form, not the name that was asked for.
				return new ModuleConfig(arrayType.getModuleType(), arrayType.getDatatype(), true,
						Integer.parseInt(moduleName.substring(prefix.length())), arrayType.isInput());
			}
		}
		// A null name also ends here, because it has no entry in the map and fails the null check
		// inside the loop.
		throw new IllegalArgumentException("Unknown EtherNet/IP module type: " + moduleName); //$NON-NLS-1$
	}

	/**
	 * A module type: the data type of its elements, whether it is an array, its number of
	 * elements (0 for an array type whose size is not given) and whether it is an input.
	 */
	public static final class ModuleConfig {
		private final String moduleType;
		private final String datatype;
		private final boolean array;
		private final int numberOfElements;
		private final boolean input;

		ModuleConfig(String moduleType, String datatype, boolean array, int numberOfElements, boolean input) {
			this.moduleType = moduleType;
			this.datatype = datatype;
			this.array = array;
			this.numberOfElements = numberOfElements;
			this.input = input;
		}

		public String getModuleType() {
			return moduleType;
		}

		public String getDatatype() {
			return datatype;
		}

		public boolean isArray() {
			return array;
		}

		public int getNumberOfElements() {
			return numberOfElements;
		}

		public boolean isInput() {
			return input;
		}

		/**
		 * Returns the bytes the module takes in its assembly: its elements' bytes, with BOOL
		 * elements packed 8 to a byte.
		 */
		public int getByteSize() {
			if ("BOOL".equals(datatype)) { //$NON-NLS-1$
				// The count is rounded up to whole bytes: 16 BOOLs take 2 bytes, 9 take 2, and 1
				// takes 1.
				return (numberOfElements + 7) / 8;
			}
			// Any type other than BOOL, BYTE or WORD counts 4 bytes per element, as DWORD does. So
			// ID takes 4 bytes, OWA16 takes 32, and OW takes 2.
			int elementBytes = "BYTE".equals(datatype) ? 1 : "WORD".equals(datatype) ? 2 : 4; //$NON-NLS-1$ //$NON-NLS-2$
			return elementBytes * numberOfElements;
		}
	}
}
