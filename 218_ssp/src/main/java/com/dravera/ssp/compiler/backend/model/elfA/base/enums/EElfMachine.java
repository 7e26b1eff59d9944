/*
 * Maps a raw machine number to a constant; only the five listed codes are recognized, and every
 * other value, including 0, falls through to EM_NONE.
 */
package com.dravera.ssp.compiler.backend.model.elfA.base.enums;

public enum EElfMachine {

	EM_NONE, EM_386, EM_PPC, EM_PPC64, EM_ARM, EM_AARCH64;

	public static EElfMachine getElfMachine(int elfMachine) {

		if (elfMachine == 0x03)
			return EM_386;

		if (elfMachine == 0x14)
			return EM_PPC;

		if (elfMachine == 0x15)
			return EM_PPC64;

		if (elfMachine == 0x28)
			return EM_ARM;

		if (elfMachine == 0xB7)
			return EM_AARCH64;

		return EM_NONE;

	}

}
