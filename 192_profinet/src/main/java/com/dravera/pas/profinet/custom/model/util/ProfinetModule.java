/*
 * Holds the fixed table of 48 virtual module types, 24 inputs followed by 24 outputs, and answers
 * lookups by type name. Each constant carries its name, element data type, element count, array
 * flag, direction and module id. The ids run from 1 to 48 in declaration order. Callers resolve a
 * type name with getEnumBasedOn and then read the getters or the derived byte size. That is how
 * the static data utilities build every text and number they return.
 */
package com.dravera.pas.profinet.custom.model.util;

/**
 * The virtual module types a PROFINET configuration offers: bit modules (8IX ... 32OX, arrays of
 * BOOL), byte, word and double word modules (IB ... OD) and their arrays of 2 to 64 elements
 * (IBA2 ... ODA64). Each with the data type of its elements, its number of elements, whether it is
 * an array, whether it is an input (data the device sends to the IO controller) and its module id
 * in the device's PROFINET description.
 */
public enum ProfinetModule {
	/**
	 * The bit module constants start with an underscore because a Java identifier cannot begin
	 * with a digit. The name stored in the first argument has no underscore, and that stored name
	 * is what lookups match.
	 */
	_8IX("8IX", "BOOL", 8, true, true, 1),
	_16IX("16IX", "BOOL", 16, true, true, 2),
	_32IX("32IX", "BOOL", 32, true, true, 3),
	/**
	 * The single-element modules are the only ones with the array flag false; the bit modules
	 * count as arrays of BOOL.
	 */
	IB("IB", "BYTE", 1, false, true, 4),
	IW("IW", "WORD", 1, false, true, 5),
	ID("ID", "DWORD", 1, false, true, 6),
	IBA2("IBA2", "BYTE", 2, true, true, 7),
	IBA4("IBA4", "BYTE", 4, true, true, 8),
	IBA8("IBA8", "BYTE", 8, true, true, 9),
	IBA16("IBA16", "BYTE", 16, true, true, 10),
	IBA32("IBA32", "BYTE", 32, true, true, 11),
	IBA64("IBA64", "BYTE", 64, true, true, 12),
	IWA2("IWA2", "WORD", 2, true, true, 13),
	IWA4("IWA4", "WORD", 4, true, true, 14),
	IWA8("IWA8", "WORD", 8, true, true, 15),
	IWA16("IWA16", "WORD", 16, true, true, 16),
	IWA32("IWA32", "WORD", 32, true, true, 17),
	IWA64("IWA64", "WORD", 64, true, true, 18),
	IDA2("IDA2", "DWORD", 2, true, true, 19),
	IDA4("IDA4", "DWORD", 4, true, true, 20),
	IDA8("IDA8", "DWORD", 8, true, true, 21),
	IDA16("IDA16", "DWORD", 16, true, true, 22),
	IDA32("IDA32", "DWORD", 32, true, true, 23),
	IDA64("IDA64", "DWORD", 64, true, true, 24),
	_8OX("8OX", "BOOL", 8, true, false, 25),
	_16OX("16OX", "BOOL", 16, true, false, 26),
	_32OX("32OX", "BOOL", 32, true, false, 27),
	OB("OB", "BYTE", 1, false, false, 28),
	OW("OW", "WORD", 1, false, false, 29),
	OD("OD", "DWORD", 1, false, false, 30),
	OBA2("OBA2", "BYTE", 2, true, false, 31),
	OBA4("OBA4", "BYTE", 4, true, false, 32),
	OBA8("OBA8", "BYTE", 8, true, false, 33),
	OBA16("OBA16", "BYTE", 16, true, false, 34),
	OBA32("OBA32", "BYTE", 32, true, false, 35),
	OBA64("OBA64", "BYTE", 64, true, false, 36),
	OWA2("OWA2", "WORD", 2, true, false, 37),
	OWA4("OWA4", "WORD", 4, true, false, 38),
	OWA8("OWA8", "WORD", 8, true, false, 39),
	OWA16("OWA16", "WORD", 16, true, false, 40),
	OWA32("OWA32", "WORD", 32, true, false, 41),
	OWA64("OWA64", "WORD", 64, true, false, 42),
	ODA2("ODA2", "DWORD", 2, true, false, 43),
	ODA4("ODA4", "DWORD", 4, true, false, 44),
	ODA8("ODA8", "DWORD", 8, true, false, 45),
	ODA16("ODA16", "DWORD", 16, true, false, 46),
	ODA32("ODA32", "DWORD", 32, true, false, 47),
	ODA64("ODA64", "DWORD", 64, true, false, 48);

	private final String moduleName;
	private final String datatype;
	private final int numberOfElements;
	private final boolean array;
	private final boolean input;
	private final int moduleId;

	private ProfinetModule(String moduleName, String datatype, int numberOfElements, boolean array, boolean input, int moduleId) {
		this.moduleName = moduleName;
		this.datatype = datatype;
		this.numberOfElements = numberOfElements;
		this.array = array;
		this.input = input;
		this.moduleId = moduleId;
	}

	/**
	 * Returns the module type of the given name ("IB", "IWA8"), or null for a name that is none.
	 */
	public static ProfinetModule getEnumBasedOn(String moduleName) {
		// Scans all 48 constants in order and compares the stored name case-sensitively. The
		// stored name is the receiver of equals, so a null argument matches nothing and returns
		// null rather than throwing.
		for (ProfinetModule module : values()) {
			if (module.moduleName.equals(moduleName)) {
				return module;
			}
		}
		return null;
	}

	public String getModuleName() {
		return moduleName;
	}

	/**
	 * Returns the data type of the module's elements: BOOL, BYTE, WORD or DWORD.
	 */
	public String getDatatype() {
		return datatype;
	}

	public int getNumberOfElements() {
		return numberOfElements;
	}

	public boolean isArray() {
		return array;
	}

	public boolean isInput() {
		return input;
	}

	public int getModuleId() {
		return moduleId;
	}

	/**
	 * Returns the bytes of the module's data: its elements' bytes, BOOL elements packed 8 to a
	 * byte.
	 */
	public int getByteSize() {
		// Bits are packed 8 to a byte and rounded up: 8IX gives (8 + 7) / 8 = 1 byte and 32OX
		// gives (32 + 7) / 8 = 4 bytes.
		if ("BOOL".equals(datatype)) { //$NON-NLS-1$
			return (numberOfElements + 7) / 8;
		}
		// Any data type other than BYTE or WORD is taken as 4 bytes, which in this table means
		// DWORD. For example, IWA8 gives 2 * 8 = 16 bytes and ODA64 gives 4 * 64 = 256 bytes.
		int elementBytes = "BYTE".equals(datatype) ? 1 : "WORD".equals(datatype) ? 2 : 4; //$NON-NLS-1$ //$NON-NLS-2$
		return elementBytes * numberOfElements;
	}
}
