/*
 * Maps a raw symbol binding number to a constant: 0 to 2 map one-to-one, 13 to 15 give PROC, and
 * others give UNKNOWN.
 */
package com.dravera.ssp.compiler.backend.model.elfA.base.enums;

public enum EELFSymbolTableBind {

	LOCAL, GLOBAL, WEAK, PROC, UNKNOWN;

	public static EELFSymbolTableBind get(int value) {

		if (value == 0)
			return LOCAL;

		if (value == 1)
			return GLOBAL;

		if (value == 2)
			return WEAK;

		if (value >= 13 && value <= 15)
			return PROC;

		return UNKNOWN;
	}
}
