/*
 * Maps a raw object file type to a constant: 0 to 4 map one-to-one, 0xFF00 to 0xFFFF give
 * PROC_SPECIFIC, and any other value returns null, so callers must check.
 */
package com.dravera.ssp.compiler.backend.model.elfA.base.enums;

public enum EElfObjectFileType {

	NONE, REL, EXEC, DYN, CORE, PROC_SPECIFIC;

	public static EElfObjectFileType getEElfObjctFileType(int flag) {

		if (flag == 0)
			return NONE;

		if (flag == 1)
			return REL;

		if (flag == 2)
			return EXEC;

		if (flag == 3)
			return DYN;

		if (flag == 4)
			return CORE;

		if (flag >= 0xFF00 && flag <= 0xFFFF)
			return PROC_SPECIFIC;

		return null;
	}

}
