/*
 * Maps a raw class value to a constant: 0 gives NONE, 1 ELF32, 2 ELF64, and anything else UNKNOWN.
 */
package com.dravera.ssp.compiler.backend.model.elfA.base.enums;

public enum EElfClass {

	ELF32, ELF64, NONE, UNKNOWN;

	public static EElfClass getElfClass(int elfClass) {

		if (elfClass == 0x00)
			return NONE;

		if (elfClass == 0x01)
			return ELF32;

		if (elfClass == 0x02)
			return ELF64;

		return UNKNOWN;
	}

}
