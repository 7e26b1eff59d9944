/*
 * Maps a raw symbol type to a constant with the same mapping as EElfSymbolTableType, but the
 * return type is Object, so callers must cast the result.
 */
package com.dravera.ssp.compiler.backend.model.elfA.base.enums;

public enum EElfSymbolTableEntryType {

	NOTYPE, OBJECT, FUNC, SECTION, FILE, PROC, UNKNOWN;

	public static Object get(int flag) {

		if (flag == 0)
			return NOTYPE;

		if (flag == 1)
			return OBJECT;

		if (flag == 2)
			return FUNC;

		if (flag == 3)
			return SECTION;

		if (flag == 4)
			return FILE;

		if (flag >= 13 && flag <= 15)
			return PROC;

		return UNKNOWN;

	}

}
