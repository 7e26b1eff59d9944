/*
 * Lists the bit-string types as constants, so code can switch over them or rely on their ordinal
 * order.
 */
package com.dravera.pas.hal.internal.semantics.decorate.expression;

// all possible any bits
public enum AnyBit {
	/**
	 * Order follows the width, then the same set in the SAFE variants.
	 */
	BOOL,
	BYTE,
	WORD,
	DWORD,
	LWORD,
	SAFEBOOL,
	SAFEBYTE,
	SAFEWORD,
	SAFEDWORD,
	SAFELWORD,
}
