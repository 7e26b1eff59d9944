/*
 * Picks the smallest type an untyped literal fits by trying a fixed list of type names in order
 * and returning the first whose library range holds the value. Both public lookups share one loop
 * over the names. Each name is resolved through the LibraryManager, and a name that does not
 * resolve to a range type is skipped instead of failing.
 */
package com.dravera.pas.hal.internal.semantics.decorate.expression;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.hal.types.elementary.AElementaryRangeType;

import java.math.BigInteger;

/**
 * Gives the smallest type a literal value fits in, for literals written without a type.
 */
public final class IntegerTypeFinder {

	/**
	 * Order matters because the loop returns the first match: a value above the SINT upper bound
	 * but within INT's range gets INT. ULINT comes last because it holds large positive values
	 * that LINT cannot.
	 */
	private static final String[] INT_TYPES = { "SINT", "INT", "DINT", "LINT", "ULINT" };
	private static final String[] BIT_TYPES = { "BYTE", "WORD", "DWORD", "LWORD" };

	private IntegerTypeFinder() {
	}

	/**
	 * The smallest integer type (SINT, INT, DINT, LINT, then ULINT) holding the value; null when
	 * none does.
	 */
	public static IType LookupValue(LibraryManager libManager, BigInteger value) {
		return lookup(libManager, value, INT_TYPES);
	}

	/**
	 * The smallest bit string type (BYTE, WORD, DWORD, LWORD) holding the value of a binary, octal
	 * or hexadecimal literal; null when none does.
	 */
	public static IType LookupBitValue(LibraryManager libManager, BigInteger value) {
		return lookup(libManager, value, BIT_TYPES);
	}

	private static IType lookup(LibraryManager libManager, BigInteger value, String[] typeNames) {
		for (String typeName : typeNames) {
			IType type = libManager.getTypeFromInternalLibraryByName(typeName);
			// A name missing from the library, or one resolving to a type without bounds, fails
			// this check and the loop goes on to the next name.
			if (type instanceof AElementaryRangeType) {
				AElementaryRangeType range = (AElementaryRangeType) type;
				// Both bounds are inclusive, so a value equal to a type's upper bound still gets
				// that type.
				if (value.compareTo(range.getLowerBound()) >= 0 && value.compareTo(range.getUpperBound()) <= 0) {
					return type;
				}
			}
		}
		// This is also the result when no name resolves to a range type at all, for example with
		// an empty internal library.
		return null;
	}
}
