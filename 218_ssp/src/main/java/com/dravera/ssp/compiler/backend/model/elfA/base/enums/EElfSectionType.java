/*
 * Maps a raw section type to a constant: 0 to 11 map one-to-one, plus two ranges; unmatched values
 * such as 12 return null.
 */
package com.dravera.ssp.compiler.backend.model.elfA.base.enums;

public enum EElfSectionType {

	NULL, PROGBITS, SYMTAB, STRTAB, RELA, HASH, DYNAMIC, NOTE, NOBITS, REL, SHLIB, DYNSYM, PROC, USER;

	public static EElfSectionType getEElfSectionType(int shtype) {
		if (shtype == 0)
			return NULL;

		if (shtype == 1)
			return PROGBITS;

		if (shtype == 2)
			return SYMTAB;

		if (shtype == 3)
			return STRTAB;

		if (shtype == 4)
			return RELA;

		if (shtype == 5)
			return HASH;

		if (shtype == 6)
			return DYNAMIC;

		if (shtype == 7)
			return NOTE;

		if (shtype == 8)
			return NOBITS;

		if (shtype == 9)
			return REL;

		if (shtype == 10)
			return SHLIB;

		if (shtype == 11)
			return DYNSYM;

		if (shtype >= 0x70000000 && shtype <= 0x7FFFFFFF)
			return PROC;

		// Both literals are negative ints (0xFFFFFFFF is -1), so this test matches every negative
		// value and nothing else.
		if (shtype >= 0x80000000 && shtype <= 0xFFFFFFFF)
			return USER;

		return null;
	}
}
