/*
 * Enumerates conversions between IEC 61131-3 types as a fixed table, with one constant per source
 * and destination pair of ETypes values. The constructor stores four values in final fields: the
 * textual conversion name, the two types and the implicit flag. Four getters hand those values
 * back, so the enum holds data and no conversion logic. Constants are grouped by source type for
 * the elementary types, followed by blocks that pair FIXED and LFIXED with the other types in both
 * directions. Declaration order fixes ordinal() and the order returned by values(), so inserting a
 * constant in the middle shifts the ordinal of every constant after it.
 */
package com.dravera.ssp.compiler.frontend.model.ast.types.conversions;

import com.dravera.ssp.compiler.constants.ETypes;

/**
 * This enummeration lists all possible types to convert.
 * <p>
 * The IEC 61131-3 standard provides conversion implicitly and explicitly. A conversion may be done implicitly, if the destination type includes the source type.
 * Example: INT to DINT<br>
 * Otherwise the conversion has to be done explicit and can result in a losing of data.
 * Example: DINT to INT
 * <p>
 * Each constant holds the conversion name, the source type, the destination type and whether the conversion may be done implicitly.
 */
public enum TypeConvertEnum {
	/**
	 * The SINT block marks five targets implicit: INT, DINT and LINT, and the floating point types
	 * REAL and LREAL. Every bit-string, unsigned, time, date and string target here needs an
	 * explicit conversion. SINT_TO_FIXED and SINT_TO_LFIXED are declared much further down, in the
	 * FIXED and LFIXED blocks, and both are implicit.
	 */
	SINT_TO_BOOL("SINT_TO_BOOL", ETypes.SINT, ETypes.BOOL, false),
	SINT_TO_BYTE("SINT_TO_BYTE", ETypes.SINT, ETypes.BYTE, false),
	SINT_TO_WORD("SINT_TO_WORD", ETypes.SINT, ETypes.WORD, false),
	SINT_TO_DWORD("SINT_TO_DWORD", ETypes.SINT, ETypes.DWORD, false),
	SINT_TO_LWORD("SINT_TO_LWORD", ETypes.SINT, ETypes.LWORD, false),
	/**
	 * SINT_TO_INT is the first true flag in the table. Reading it gives source SINT, destination
	 * INT, conversion name "SINT_TO_INT" and isImplicitConvertible() true.
	 */
	SINT_TO_INT("SINT_TO_INT", ETypes.SINT, ETypes.INT, true),
	SINT_TO_DINT("SINT_TO_DINT", ETypes.SINT, ETypes.DINT, true),
	SINT_TO_LINT("SINT_TO_LINT", ETypes.SINT, ETypes.LINT, true),
	/**
	 * SINT_TO_USINT is explicit, and so is USINT_TO_SINT in the next block. Moving between these
	 * two types therefore needs an explicit conversion in both directions.
	 */
	SINT_TO_USINT("SINT_TO_USINT", ETypes.SINT, ETypes.USINT, false),
	SINT_TO_UINT("SINT_TO_UINT", ETypes.SINT, ETypes.UINT, false),
	SINT_TO_UDINT("SINT_TO_UDINT", ETypes.SINT, ETypes.UDINT, false),
	SINT_TO_ULINT("SINT_TO_ULINT", ETypes.SINT, ETypes.ULINT, false),
	/**
	 * Integer to REAL is implicit in the SINT block, unlike the DINT and LINT blocks where the
	 * REAL entry is explicit.
	 */
	SINT_TO_REAL("SINT_TO_REAL", ETypes.SINT, ETypes.REAL, true),
	SINT_TO_LREAL("SINT_TO_LREAL", ETypes.SINT, ETypes.LREAL, true),
	/**
	 * For SINT the time and date targets are all explicit. The same holds for every numeric source
	 * in the table, including FIXED and LFIXED.
	 */
	SINT_TO_TIME("SINT_TO_TIME", ETypes.SINT, ETypes.TIME, false),
	SINT_TO_DATE("SINT_TO_DATE", ETypes.SINT, ETypes.DATE, false),
	/**
	 * The constant name spells out TIME_OF_DAY, but the stored conversion name is the short form
	 * "SINT_TO_TOD". Code that needs the conversion text must read getConversionName() rather than
	 * name().
	 */
	SINT_TO_TIME_OF_DAY("SINT_TO_TOD", ETypes.SINT, ETypes.TIME_OF_DAY, false),
	/**
	 * DATE_AND_TIME targets likewise carry the short DT form in the conversion text, here
	 * "SINT_TO_DT", while the constant keeps the long name.
	 */
	SINT_TO_DATE_AND_TIME("SINT_TO_DT", ETypes.SINT, ETypes.DATE_AND_TIME, false),
	/**
	 * STRING and WSTRING targets are explicit from every numeric source. The only implicit entry
	 * in the whole table that touches a string type is STRING_TO_WSTRING.
	 */
	SINT_TO_STRING("SINT_TO_STRING", ETypes.SINT, ETypes.STRING, false),
	/**
	 * This entry closes the SINT block. Each elementary source block has twenty entries, and none
	 * of them converts a type to itself.
	 */
	SINT_TO_WSTRING("SINT_TO_WSTRING", ETypes.SINT, ETypes.WSTRING, false),
	
	/**
	 * The USINT block marks implicit INT, DINT, LINT, UINT, UDINT, ULINT, REAL and LREAL. Counting
	 * USINT_TO_FIXED and USINT_TO_LFIXED further down, USINT has more implicit targets than any
	 * other source in the table.
	 */
	USINT_TO_BOOL("USINT_TO_BOOL", ETypes.USINT, ETypes.BOOL, false),
	USINT_TO_BYTE("USINT_TO_BYTE", ETypes.USINT, ETypes.BYTE, false),
	USINT_TO_WORD("USINT_TO_WORD", ETypes.USINT, ETypes.WORD, false),
	USINT_TO_DWORD("USINT_TO_DWORD", ETypes.USINT, ETypes.DWORD, false),
	USINT_TO_LWORD("USINT_TO_LWORD", ETypes.USINT, ETypes.LWORD, false),
	USINT_TO_SINT("USINT_TO_SINT", ETypes.USINT, ETypes.SINT, false),
	USINT_TO_INT("USINT_TO_INT", ETypes.USINT, ETypes.INT, true),
	USINT_TO_DINT("USINT_TO_DINT", ETypes.USINT, ETypes.DINT, true),
	USINT_TO_LINT("USINT_TO_LINT", ETypes.USINT, ETypes.LINT, true),
	/**
	 * USINT_TO_UINT is implicit while UINT_TO_USINT further down is explicit. The flag belongs to
	 * one direction only, so looking up A to B says nothing about B to A.
	 */
	USINT_TO_UINT("USINT_TO_UINT", ETypes.USINT, ETypes.UINT, true),
	USINT_TO_UDINT("USINT_TO_UDINT", ETypes.USINT, ETypes.UDINT, true),
	USINT_TO_ULINT("USINT_TO_ULINT", ETypes.USINT, ETypes.ULINT, true),
	USINT_TO_REAL("USINT_TO_REAL", ETypes.USINT, ETypes.REAL, true),
	USINT_TO_LREAL("USINT_TO_LREAL", ETypes.USINT, ETypes.LREAL, true),
	USINT_TO_TIME("USINT_TO_TIME", ETypes.USINT, ETypes.TIME, false),
	USINT_TO_DATE("USINT_TO_DATE", ETypes.USINT, ETypes.DATE, false),
	USINT_TO_TIME_OF_DAY("USINT_TO_TOD", ETypes.USINT, ETypes.TIME_OF_DAY, false),
	USINT_TO_DATE_AND_TIME("USINT_TO_DT", ETypes.USINT, ETypes.DATE_AND_TIME, false),
	USINT_TO_STRING("USINT_TO_STRING", ETypes.USINT, ETypes.STRING, false),
	USINT_TO_WSTRING("USINT_TO_WSTRING", ETypes.USINT, ETypes.WSTRING, false),
	
	/**
	 * The INT block allows DINT, LINT, REAL and LREAL implicitly. Every unsigned target stays
	 * explicit, including the larger-named UDINT and ULINT, and so does INT_TO_SINT.
	 */
	INT_TO_BOOL("INT_TO_BOOL", ETypes.INT, ETypes.BOOL, false),
	INT_TO_BYTE("INT_TO_BYTE", ETypes.INT, ETypes.BYTE, false),
	INT_TO_WORD("INT_TO_WORD", ETypes.INT, ETypes.WORD, false),
	INT_TO_DWORD("INT_TO_DWORD", ETypes.INT, ETypes.DWORD, false),
	INT_TO_LWORD("INT_TO_LWORD", ETypes.INT, ETypes.LWORD, false),
	INT_TO_SINT("INT_TO_SINT", ETypes.INT, ETypes.SINT, false),
	INT_TO_DINT("INT_TO_DINT", ETypes.INT, ETypes.DINT, true),
	INT_TO_LINT("INT_TO_LINT", ETypes.INT, ETypes.LINT, true),
	INT_TO_USINT("INT_TO_USINT", ETypes.INT, ETypes.USINT, false),
	INT_TO_UINT("INT_TO_UINT", ETypes.INT, ETypes.UINT, false),
	INT_TO_UDINT("INT_TO_UDINT", ETypes.INT, ETypes.UDINT, false),
	INT_TO_ULINT("INT_TO_ULINT", ETypes.INT, ETypes.ULINT, false),
	INT_TO_REAL("INT_TO_REAL", ETypes.INT, ETypes.REAL, true),
	INT_TO_LREAL("INT_TO_LREAL", ETypes.INT, ETypes.LREAL, true),
	INT_TO_TIME("INT_TO_TIME", ETypes.INT, ETypes.TIME, false),
	INT_TO_DATE("INT_TO_DATE", ETypes.INT, ETypes.DATE, false),
	INT_TO_TIME_OF_DAY("INT_TO_TOD", ETypes.INT, ETypes.TIME_OF_DAY, false),
	INT_TO_DATE_AND_TIME("INT_TO_DT", ETypes.INT, ETypes.DATE_AND_TIME, false),
	INT_TO_STRING("INT_TO_STRING", ETypes.INT, ETypes.STRING, false),
	INT_TO_WSTRING("INT_TO_WSTRING", ETypes.INT, ETypes.WSTRING, false),
	
	/**
	 * Of DINT's twenty entries here, only DINT_TO_LINT and DINT_TO_LREAL are implicit.
	 * DINT_TO_LFIXED in the LFIXED block further down is implicit as well.
	 */
	DINT_TO_BOOL("DINT_TO_BOOL", ETypes.DINT, ETypes.BOOL, false),
	DINT_TO_BYTE("DINT_TO_BYTE", ETypes.DINT, ETypes.BYTE, false),
	DINT_TO_WORD("DINT_TO_WORD", ETypes.DINT, ETypes.WORD, false),
	DINT_TO_DWORD("DINT_TO_DWORD", ETypes.DINT, ETypes.DWORD, false),
	DINT_TO_LWORD("DINT_TO_LWORD", ETypes.DINT, ETypes.LWORD, false),
	DINT_TO_SINT("DINT_TO_SINT", ETypes.DINT, ETypes.SINT, false),
	DINT_TO_INT("DINT_TO_INT", ETypes.DINT, ETypes.INT, false),
	DINT_TO_LINT("DINT_TO_LINT", ETypes.DINT, ETypes.LINT, true),
	DINT_TO_USINT("DINT_TO_USINT", ETypes.DINT, ETypes.USINT, false),
	DINT_TO_UINT("DINT_TO_UINT", ETypes.DINT, ETypes.UINT, false),
	DINT_TO_UDINT("DINT_TO_UDINT", ETypes.DINT, ETypes.UDINT, false),
	DINT_TO_ULINT("DINT_TO_ULINT", ETypes.DINT, ETypes.ULINT, false),
	/**
	 * DINT_TO_REAL is explicit while DINT_TO_LREAL on the next line is implicit. The DINT block is
	 * therefore where the two floating point targets first get different flags.
	 */
	DINT_TO_REAL("DINT_TO_REAL", ETypes.DINT, ETypes.REAL, false),
	DINT_TO_LREAL("DINT_TO_LREAL", ETypes.DINT, ETypes.LREAL, true),
	DINT_TO_TIME("DINT_TO_TIME", ETypes.DINT, ETypes.TIME, false),
	DINT_TO_DATE("DINT_TO_DATE", ETypes.DINT, ETypes.DATE, false),
	DINT_TO_TIME_OF_DAY("DINT_TO_TOD", ETypes.DINT, ETypes.TIME_OF_DAY, false),
	DINT_TO_DATE_AND_TIME("DINT_TO_DT", ETypes.DINT, ETypes.DATE_AND_TIME, false),
	DINT_TO_STRING("DINT_TO_STRING", ETypes.DINT, ETypes.STRING, false),
	DINT_TO_WSTRING("DINT_TO_WSTRING", ETypes.DINT, ETypes.WSTRING, false),
	
	/**
	 * Every LINT conversion is explicit, including LINT_TO_LREAL, LINT_TO_FIXED and
	 * LINT_TO_LFIXED. No implicit conversion in the table starts from LINT.
	 */
	LINT_TO_BOOL("LINT_TO_BOOL", ETypes.LINT, ETypes.BOOL, false),
	LINT_TO_BYTE("LINT_TO_BYTE", ETypes.LINT, ETypes.BYTE, false),
	LINT_TO_WORD("LINT_TO_WORD", ETypes.LINT, ETypes.WORD, false),
	LINT_TO_DWORD("LINT_TO_DWORD", ETypes.LINT, ETypes.DWORD, false),
	LINT_TO_LWORD("LINT_TO_LWORD", ETypes.LINT, ETypes.LWORD, false),
	LINT_TO_SINT("LINT_TO_SINT", ETypes.LINT, ETypes.SINT, false),
	LINT_TO_INT("LINT_TO_INT", ETypes.LINT, ETypes.INT, false),
	LINT_TO_DINT("LINT_TO_DINT", ETypes.LINT, ETypes.DINT, false),
	LINT_TO_USINT("LINT_TO_USINT", ETypes.LINT, ETypes.USINT, false),
	LINT_TO_UINT("LINT_TO_UINT", ETypes.LINT, ETypes.UINT, false),
	LINT_TO_UDINT("LINT_TO_UDINT", ETypes.LINT, ETypes.UDINT, false),
	LINT_TO_ULINT("LINT_TO_ULINT", ETypes.LINT, ETypes.ULINT, false),
	LINT_TO_REAL("LINT_TO_REAL", ETypes.LINT, ETypes.REAL, false),
	LINT_TO_LREAL("LINT_TO_LREAL", ETypes.LINT, ETypes.LREAL, false),
	LINT_TO_TIME("LINT_TO_TIME", ETypes.LINT, ETypes.TIME, false),
	LINT_TO_DATE("LINT_TO_DATE", ETypes.LINT, ETypes.DATE, false),
	LINT_TO_TIME_OF_DAY("LINT_TO_TOD", ETypes.LINT, ETypes.TIME_OF_DAY, false),
	LINT_TO_DATE_AND_TIME("LINT_TO_DT", ETypes.LINT, ETypes.DATE_AND_TIME, false),
	LINT_TO_STRING("LINT_TO_STRING", ETypes.LINT, ETypes.STRING, false),
	LINT_TO_WSTRING("LINT_TO_WSTRING", ETypes.LINT, ETypes.WSTRING, false),
	
	/**
	 * UDINT converts implicitly only to LINT, ULINT and LREAL. UDINT_TO_REAL, every other integer
	 * target and both fixed point targets stay explicit.
	 */
	UDINT_TO_BOOL("UDINT_TO_BOOL", ETypes.UDINT, ETypes.BOOL, false),
	UDINT_TO_BYTE("UDINT_TO_BYTE", ETypes.UDINT, ETypes.BYTE, false),
	UDINT_TO_WORD("UDINT_TO_WORD", ETypes.UDINT, ETypes.WORD, false),
	UDINT_TO_DWORD("UDINT_TO_DWORD", ETypes.UDINT, ETypes.DWORD, false),
	UDINT_TO_LWORD("UDINT_TO_LWORD", ETypes.UDINT, ETypes.LWORD, false),
	UDINT_TO_SINT("UDINT_TO_SINT", ETypes.UDINT, ETypes.SINT, false),
	UDINT_TO_INT("UDINT_TO_INT", ETypes.UDINT, ETypes.INT, false),
	UDINT_TO_DINT("UDINT_TO_DINT", ETypes.UDINT, ETypes.DINT, false),
	/**
	 * Reading UDINT_TO_LINT yields source UDINT, destination LINT and isImplicitConvertible()
	 * true. This is one of the few true flags whose source is unsigned and whose destination is
	 * signed.
	 */
	UDINT_TO_LINT("UDINT_TO_LINT", ETypes.UDINT, ETypes.LINT, true),
	UDINT_TO_USINT("UDINT_TO_USINT", ETypes.UDINT, ETypes.USINT, false),
	UDINT_TO_UINT("UDINT_TO_UINT", ETypes.UDINT, ETypes.UINT, false),
	UDINT_TO_ULINT("UDINT_TO_ULINT", ETypes.UDINT, ETypes.ULINT, true),
	UDINT_TO_REAL("UDINT_TO_REAL", ETypes.UDINT, ETypes.REAL, false),
	UDINT_TO_LREAL("UDINT_TO_LREAL", ETypes.UDINT, ETypes.LREAL, true),
	UDINT_TO_TIME("UDINT_TO_TIME", ETypes.UDINT, ETypes.TIME, false),
	UDINT_TO_DATE("UDINT_TO_DATE", ETypes.UDINT, ETypes.DATE, false),
	UDINT_TO_TIME_OF_DAY("UDINT_TO_TOD", ETypes.UDINT, ETypes.TIME_OF_DAY, false),
	UDINT_TO_DATE_AND_TIME("UDINT_TO_DT", ETypes.UDINT, ETypes.DATE_AND_TIME, false),
	UDINT_TO_STRING("UDINT_TO_STRING", ETypes.UDINT, ETypes.STRING, false),
	UDINT_TO_WSTRING("UDINT_TO_WSTRING", ETypes.UDINT, ETypes.WSTRING, false),

	/**
	 * The ULINT block is explicit throughout, as are the LINT, LREAL, LWORD and LFIXED blocks.
	 * None of these types is the source of an implicit conversion.
	 */
	ULINT_TO_BOOL("ULINT_TO_BOOL", ETypes.ULINT, ETypes.BOOL, false),
	ULINT_TO_BYTE("ULINT_TO_BYTE", ETypes.ULINT, ETypes.BYTE, false),
	ULINT_TO_WORD("ULINT_TO_WORD", ETypes.ULINT, ETypes.WORD, false),
	ULINT_TO_DWORD("ULINT_TO_DWORD", ETypes.ULINT, ETypes.DWORD, false),
	ULINT_TO_LWORD("ULINT_TO_LWORD", ETypes.ULINT, ETypes.LWORD, false),
	ULINT_TO_SINT("ULINT_TO_SINT", ETypes.ULINT, ETypes.SINT, false),
	ULINT_TO_INT("ULINT_TO_INT", ETypes.ULINT, ETypes.INT, false),
	ULINT_TO_DINT("ULINT_TO_DINT", ETypes.ULINT, ETypes.DINT, false),
	/**
	 * ULINT_TO_LINT is explicit, and so is LINT_TO_ULINT, so LINT and ULINT never convert
	 * implicitly into each other.
	 */
	ULINT_TO_LINT("ULINT_TO_LINT", ETypes.ULINT, ETypes.LINT, false),
	ULINT_TO_USINT("ULINT_TO_USINT", ETypes.ULINT, ETypes.USINT, false),
	ULINT_TO_UINT("ULINT_TO_UINT", ETypes.ULINT, ETypes.UINT, false),
	ULINT_TO_UDINT("ULINT_TO_UDINT", ETypes.ULINT, ETypes.UDINT, false),
	ULINT_TO_REAL("ULINT_TO_REAL", ETypes.ULINT, ETypes.REAL, false),
	ULINT_TO_LREAL("ULINT_TO_LREAL", ETypes.ULINT, ETypes.LREAL, false),
	ULINT_TO_TIME("ULINT_TO_TIME", ETypes.ULINT, ETypes.TIME, false),
	ULINT_TO_DATE("ULINT_TO_DATE", ETypes.ULINT, ETypes.DATE, false),
	ULINT_TO_TIME_OF_DAY("ULINT_TO_TOD", ETypes.ULINT, ETypes.TIME_OF_DAY, false),
	ULINT_TO_DATE_AND_TIME("ULINT_TO_DT", ETypes.ULINT, ETypes.DATE_AND_TIME, false),
	ULINT_TO_STRING("ULINT_TO_STRING", ETypes.ULINT, ETypes.STRING, false),
	ULINT_TO_WSTRING("ULINT_TO_WSTRING", ETypes.ULINT, ETypes.WSTRING, false),

	/**
	 * The UINT block is declared after ULINT rather than next to USINT and UDINT. Anything
	 * iterating values() therefore meets the UINT constants after the ULINT ones.
	 */
	UINT_TO_BOOL("UINT_TO_BOOL", ETypes.UINT, ETypes.BOOL, false),
	UINT_TO_BYTE("UINT_TO_BYTE", ETypes.UINT, ETypes.BYTE, false),
	UINT_TO_WORD("UINT_TO_WORD", ETypes.UINT, ETypes.WORD, false),
	UINT_TO_DWORD("UINT_TO_DWORD", ETypes.UINT, ETypes.DWORD, false),
	UINT_TO_LWORD("UINT_TO_LWORD", ETypes.UINT, ETypes.LWORD, false),
	UINT_TO_SINT("UINT_TO_SINT", ETypes.UINT, ETypes.SINT, false),
	UINT_TO_INT("UINT_TO_INT", ETypes.UINT, ETypes.INT, false),
	/**
	 * In this block the implicit targets are DINT, LINT, UDINT, ULINT, REAL and LREAL. UINT_TO_INT
	 * on the line above stays explicit, as does every bit-string target.
	 */
	UINT_TO_DINT("UINT_TO_DINT", ETypes.UINT, ETypes.DINT, true),
	UINT_TO_LINT("UINT_TO_LINT", ETypes.UINT, ETypes.LINT, true),
	UINT_TO_USINT("UINT_TO_USINT", ETypes.UINT, ETypes.USINT, false),
	UINT_TO_UDINT("UINT_TO_UDINT", ETypes.UINT, ETypes.UDINT, true),
	UINT_TO_ULINT("UINT_TO_ULINT", ETypes.UINT, ETypes.ULINT, true),
	UINT_TO_REAL("UINT_TO_REAL", ETypes.UINT, ETypes.REAL, true),
	UINT_TO_LREAL("UINT_TO_LREAL", ETypes.UINT, ETypes.LREAL, true),
	UINT_TO_TIME("UINT_TO_TIME", ETypes.UINT, ETypes.TIME, false),
	UINT_TO_DATE("UINT_TO_DATE", ETypes.UINT, ETypes.DATE, false),
	UINT_TO_TIME_OF_DAY("UINT_TO_TOD", ETypes.UINT, ETypes.TIME_OF_DAY, false),
	UINT_TO_DATE_AND_TIME("UINT_TO_DT", ETypes.UINT, ETypes.DATE_AND_TIME, false),
	UINT_TO_STRING("UINT_TO_STRING", ETypes.UINT, ETypes.STRING, false),
	UINT_TO_WSTRING("UINT_TO_WSTRING", ETypes.UINT, ETypes.WSTRING, false),

	/**
	 * REAL converts implicitly only to LREAL. Every integer, bit-string, time, string and fixed
	 * point target from REAL is explicit.
	 */
	REAL_TO_BOOL("REAL_TO_BOOL", ETypes.REAL, ETypes.BOOL, false),
	REAL_TO_BYTE("REAL_TO_BYTE", ETypes.REAL, ETypes.BYTE, false),
	REAL_TO_WORD("REAL_TO_WORD", ETypes.REAL, ETypes.WORD, false),
	REAL_TO_DWORD("REAL_TO_DWORD", ETypes.REAL, ETypes.DWORD, false),
	REAL_TO_LWORD("REAL_TO_LWORD", ETypes.REAL, ETypes.LWORD, false),
	REAL_TO_SINT("REAL_TO_SINT", ETypes.REAL, ETypes.SINT, false),
	REAL_TO_INT("REAL_TO_INT", ETypes.REAL, ETypes.INT, false),
	REAL_TO_DINT("REAL_TO_DINT", ETypes.REAL, ETypes.DINT, false),
	REAL_TO_LINT("REAL_TO_LINT", ETypes.REAL, ETypes.LINT, false),
	REAL_TO_USINT("REAL_TO_USINT", ETypes.REAL, ETypes.USINT, false),
	REAL_TO_UINT("REAL_TO_UINT", ETypes.REAL, ETypes.UINT, false),
	REAL_TO_UDINT("REAL_TO_UDINT", ETypes.REAL, ETypes.UDINT, false),
	REAL_TO_ULINT("REAL_TO_ULINT", ETypes.REAL, ETypes.ULINT, false),
	/**
	 * REAL_TO_LREAL is the single true flag in this block. Reading it yields source REAL,
	 * destination LREAL and isImplicitConvertible() true.
	 */
	REAL_TO_LREAL("REAL_TO_LREAL", ETypes.REAL, ETypes.LREAL, true),
	REAL_TO_TIME("REAL_TO_TIME", ETypes.REAL, ETypes.TIME, false),
	REAL_TO_DATE("REAL_TO_DATE", ETypes.REAL, ETypes.DATE, false),
	REAL_TO_TIME_OF_DAY("REAL_TO_TOD", ETypes.REAL, ETypes.TIME_OF_DAY, false),
	REAL_TO_DATE_AND_TIME("REAL_TO_DT", ETypes.REAL, ETypes.DATE_AND_TIME, false),
	REAL_TO_STRING("REAL_TO_STRING", ETypes.REAL, ETypes.STRING, false),
	REAL_TO_WSTRING("REAL_TO_WSTRING", ETypes.REAL, ETypes.WSTRING, false),

	/**
	 * No LREAL conversion is implicit, not even LREAL_TO_REAL, so the REAL and LREAL pair is
	 * implicit in one direction only.
	 */
	LREAL_TO_BOOL("LREAL_TO_BOOL", ETypes.LREAL, ETypes.BOOL, false),
	LREAL_TO_BYTE("LREAL_TO_BYTE", ETypes.LREAL, ETypes.BYTE, false),
	LREAL_TO_WORD("LREAL_TO_WORD", ETypes.LREAL, ETypes.WORD, false),
	LREAL_TO_DWORD("LREAL_TO_DWORD", ETypes.LREAL, ETypes.DWORD, false),
	LREAL_TO_LWORD("LREAL_TO_LWORD", ETypes.LREAL, ETypes.LWORD, false),
	LREAL_TO_SINT("LREAL_TO_SINT", ETypes.LREAL, ETypes.SINT, false),
	LREAL_TO_INT("LREAL_TO_INT", ETypes.LREAL, ETypes.INT, false),
	LREAL_TO_DINT("LREAL_TO_DINT", ETypes.LREAL, ETypes.DINT, false),
	LREAL_TO_LINT("LREAL_TO_LINT", ETypes.LREAL, ETypes.LINT, false),
	LREAL_TO_USINT("LREAL_TO_USINT", ETypes.LREAL, ETypes.USINT, false),
	LREAL_TO_UINT("LREAL_TO_UINT", ETypes.LREAL, ETypes.UINT, false),
	LREAL_TO_UDINT("LREAL_TO_UDINT", ETypes.LREAL, ETypes.UDINT, false),
	LREAL_TO_ULINT("LREAL_TO_ULINT", ETypes.LREAL, ETypes.ULINT, false),
	LREAL_TO_REAL("LREAL_TO_REAL", ETypes.LREAL, ETypes.REAL, false),
	LREAL_TO_TIME("LREAL_TO_TIME", ETypes.LREAL, ETypes.TIME, false),
	LREAL_TO_DATE("LREAL_TO_DATE", ETypes.LREAL, ETypes.DATE, false),
	LREAL_TO_TIME_OF_DAY("LREAL_TO_TOD", ETypes.LREAL, ETypes.TIME_OF_DAY, false),
	LREAL_TO_DATE_AND_TIME("LREAL_TO_DT", ETypes.LREAL, ETypes.DATE_AND_TIME, false),
	LREAL_TO_STRING("LREAL_TO_STRING", ETypes.LREAL, ETypes.STRING, false),
	LREAL_TO_WSTRING("LREAL_TO_WSTRING", ETypes.LREAL, ETypes.WSTRING, false),

	/**
	 * All STRING conversions are explicit except STRING_TO_WSTRING on the last line of the block.
	 */
	STRING_TO_BOOL("STRING_TO_BOOL", ETypes.STRING, ETypes.BOOL, false),
	STRING_TO_BYTE("STRING_TO_BYTE", ETypes.STRING, ETypes.BYTE, false),
	STRING_TO_WORD("STRING_TO_WORD", ETypes.STRING, ETypes.WORD, false),
	STRING_TO_DWORD("STRING_TO_DWORD", ETypes.STRING, ETypes.DWORD, false),
	STRING_TO_LWORD("STRING_TO_LWORD", ETypes.STRING, ETypes.LWORD, false),
	STRING_TO_SINT("STRING_TO_SINT", ETypes.STRING, ETypes.SINT, false),
	STRING_TO_INT("STRING_TO_INT", ETypes.STRING, ETypes.INT, false),
	STRING_TO_DINT("STRING_TO_DINT", ETypes.STRING, ETypes.DINT, false),
	STRING_TO_LINT("STRING_TO_LINT", ETypes.STRING, ETypes.LINT, false),
	STRING_TO_USINT("STRING_TO_USINT", ETypes.STRING, ETypes.USINT, false),
	STRING_TO_UINT("STRING_TO_UINT", ETypes.STRING, ETypes.UINT, false),
	STRING_TO_UDINT("STRING_TO_UDINT", ETypes.STRING, ETypes.UDINT, false),
	STRING_TO_ULINT("STRING_TO_ULINT", ETypes.STRING, ETypes.ULINT, false),
	STRING_TO_REAL("STRING_TO_REAL", ETypes.STRING, ETypes.REAL, false),
	STRING_TO_LREAL("STRING_TO_LREAL", ETypes.STRING, ETypes.LREAL, false),
	STRING_TO_TIME("STRING_TO_TIME", ETypes.STRING, ETypes.TIME, false),
	STRING_TO_DATE("STRING_TO_DATE", ETypes.STRING, ETypes.DATE, false),
	STRING_TO_TIME_OF_DAY("STRING_TO_TOD", ETypes.STRING, ETypes.TIME_OF_DAY, false),
	STRING_TO_DATE_AND_TIME("STRING_TO_DT", ETypes.STRING, ETypes.DATE_AND_TIME, false),
	/**
	 * Reading this constant yields source STRING, destination WSTRING, name "STRING_TO_WSTRING"
	 * and isImplicitConvertible() true. WSTRING_TO_STRING further down returns false.
	 */
	STRING_TO_WSTRING("STRING_TO_WSTRING", ETypes.STRING, ETypes.WSTRING, true),
	
	/**
	 * The BOOL block begins with BYTE because there is no BOOL_TO_BOOL entry. BOOL converts
	 * implicitly into each of BYTE, WORD, DWORD and LWORD.
	 */
	BOOL_TO_BYTE("BOOL_TO_BYTE", ETypes.BOOL, ETypes.BYTE, true),
	BOOL_TO_WORD("BOOL_TO_WORD", ETypes.BOOL, ETypes.WORD, true),
	BOOL_TO_DWORD("BOOL_TO_DWORD", ETypes.BOOL, ETypes.DWORD, true),
	BOOL_TO_LWORD("BOOL_TO_LWORD", ETypes.BOOL, ETypes.LWORD, true),
	/**
	 * BOOL to any integer or real type is explicit. Across the table, no implicit flag connects a
	 * bit-string type with an integer or floating point type in either direction.
	 */
	BOOL_TO_SINT("BOOL_TO_SINT", ETypes.BOOL, ETypes.SINT, false),
	BOOL_TO_INT("BOOL_TO_INT", ETypes.BOOL, ETypes.INT, false),
	BOOL_TO_DINT("BOOL_TO_DINT", ETypes.BOOL, ETypes.DINT, false),
	BOOL_TO_LINT("BOOL_TO_LINT", ETypes.BOOL, ETypes.LINT, false),
	BOOL_TO_USINT("BOOL_TO_USINT", ETypes.BOOL, ETypes.USINT, false),
	BOOL_TO_UINT("BOOL_TO_UINT", ETypes.BOOL, ETypes.UINT, false),
	BOOL_TO_UDINT("BOOL_TO_UDINT", ETypes.BOOL, ETypes.UDINT, false),
	BOOL_TO_ULINT("BOOL_TO_ULINT", ETypes.BOOL, ETypes.ULINT, false),
	BOOL_TO_REAL("BOOL_TO_REAL", ETypes.BOOL, ETypes.REAL, false),
	BOOL_TO_LREAL("BOOL_TO_LREAL", ETypes.BOOL, ETypes.LREAL, false),
	BOOL_TO_TIME("BOOL_TO_TIME", ETypes.BOOL, ETypes.TIME, false),
	BOOL_TO_DATE("BOOL_TO_DATE", ETypes.BOOL, ETypes.DATE, false),
	BOOL_TO_TIME_OF_DAY("BOOL_TO_TOD", ETypes.BOOL, ETypes.TIME_OF_DAY, false),
	BOOL_TO_DATE_AND_TIME("BOOL_TO_DT", ETypes.BOOL, ETypes.DATE_AND_TIME, false),
	BOOL_TO_STRING("BOOL_TO_STRING", ETypes.BOOL, ETypes.STRING, false),
	BOOL_TO_WSTRING("BOOL_TO_WSTRING", ETypes.BOOL, ETypes.WSTRING, false),
	
	/**
	 * BYTE is implicit toward WORD, DWORD and LWORD. BYTE_TO_BOOL and every numeric, time, date
	 * and string target are explicit.
	 */
	BYTE_TO_BOOL("BYTE_TO_BOOL", ETypes.BYTE, ETypes.BOOL, false),
	BYTE_TO_WORD("BYTE_TO_WORD", ETypes.BYTE, ETypes.WORD, true),	
	BYTE_TO_DWORD("BYTE_TO_DWORD", ETypes.BYTE, ETypes.DWORD, true),
	BYTE_TO_LWORD("BYTE_TO_LWORD", ETypes.BYTE, ETypes.LWORD, true),
	BYTE_TO_SINT("BYTE_TO_SINT", ETypes.BYTE, ETypes.SINT, false),
	BYTE_TO_INT("BYTE_TO_INT", ETypes.BYTE, ETypes.INT, false),
	BYTE_TO_DINT("BYTE_TO_DINT", ETypes.BYTE, ETypes.DINT, false),
	BYTE_TO_LINT("BYTE_TO_LINT", ETypes.BYTE, ETypes.LINT, false),
	BYTE_TO_USINT("BYTE_TO_USINT", ETypes.BYTE, ETypes.USINT, false),
	BYTE_TO_UINT("BYTE_TO_UINT", ETypes.BYTE, ETypes.UINT, false),
	BYTE_TO_UDINT("BYTE_TO_UDINT", ETypes.BYTE, ETypes.UDINT, false),
	BYTE_TO_ULINT("BYTE_TO_ULINT", ETypes.BYTE, ETypes.ULINT, false),
	/**
	 * In the bit-string blocks the time and date targets are declared before REAL and LREAL,
	 * unlike in the numeric blocks. The position of a pair inside its block does not follow one
	 * fixed pattern.
	 */
	BYTE_TO_TIME("BYTE_TO_TIME", ETypes.BYTE, ETypes.TIME, false),
	BYTE_TO_DATE("BYTE_TO_DATE", ETypes.BYTE, ETypes.DATE, false),
	BYTE_TO_TIME_OF_DAY("BYTE_TO_TOD", ETypes.BYTE, ETypes.TIME_OF_DAY, false),
	BYTE_TO_DATE_AND_TIME("BYTE_TO_DT", ETypes.BYTE, ETypes.DATE_AND_TIME, false),
	BYTE_TO_REAL("BYTE_TO_REAL", ETypes.BYTE, ETypes.REAL, false),
	BYTE_TO_LREAL("BYTE_TO_LREAL", ETypes.BYTE, ETypes.LREAL, false),
	BYTE_TO_STRING("BYTE_TO_STRING", ETypes.BYTE, ETypes.STRING, false),
	BYTE_TO_WSTRING("BYTE_TO_WSTRING", ETypes.BYTE, ETypes.WSTRING, false),	

	/**
	 * WORD is implicit toward DWORD and LWORD, while WORD_TO_BOOL and WORD_TO_BYTE stay explicit.
	 */
	WORD_TO_BOOL("WORD_TO_BOOL", ETypes.WORD, ETypes.BOOL, false),
	WORD_TO_BYTE("WORD_TO_BYTE", ETypes.WORD, ETypes.BYTE, false),	
	WORD_TO_DWORD("WORD_TO_DWORD", ETypes.WORD, ETypes.DWORD, true),
	WORD_TO_LWORD("WORD_TO_LWORD", ETypes.WORD, ETypes.LWORD, true),
	WORD_TO_SINT("WORD_TO_SINT", ETypes.WORD, ETypes.SINT, false),
	WORD_TO_INT("WORD_TO_INT", ETypes.WORD, ETypes.INT, false),
	WORD_TO_DINT("WORD_TO_DINT", ETypes.WORD, ETypes.DINT, false),
	WORD_TO_LINT("WORD_TO_LINT", ETypes.WORD, ETypes.LINT, false),
	WORD_TO_USINT("WORD_TO_USINT", ETypes.WORD, ETypes.USINT, false),
	WORD_TO_UINT("WORD_TO_UINT", ETypes.WORD, ETypes.UINT, false),
	WORD_TO_UDINT("WORD_TO_UDINT", ETypes.WORD, ETypes.UDINT, false),
	WORD_TO_ULINT("WORD_TO_ULINT", ETypes.WORD, ETypes.ULINT, false),
	WORD_TO_TIME("WORD_TO_TIME", ETypes.WORD, ETypes.TIME, false),
	WORD_TO_DATE("WORD_TO_DATE", ETypes.WORD, ETypes.DATE, false),
	WORD_TO_TIME_OF_DAY("WORD_TO_TOD", ETypes.WORD, ETypes.TIME_OF_DAY, false),
	WORD_TO_DATE_AND_TIME("WORD_TO_DT", ETypes.WORD, ETypes.DATE_AND_TIME, false),
	WORD_TO_REAL("WORD_TO_REAL", ETypes.WORD, ETypes.REAL, false),
	WORD_TO_LREAL("WORD_TO_LREAL", ETypes.WORD, ETypes.LREAL, false),
	WORD_TO_STRING("WORD_TO_STRING", ETypes.WORD, ETypes.STRING, false),
	WORD_TO_WSTRING("WORD_TO_WSTRING", ETypes.WORD, ETypes.WSTRING, false),
	
	/**
	 * DWORD has one implicit target, LWORD. Taken together, the implicit bit-string entries form
	 * the chain BOOL, BYTE, WORD, DWORD, LWORD, in which each type converts implicitly to every
	 * type after it.
	 */
	DWORD_TO_BOOL("DWORD_TO_BOOL", ETypes.DWORD, ETypes.BOOL, false),
	DWORD_TO_BYTE("DWORD_TO_BYTE", ETypes.DWORD, ETypes.BYTE, false),	
	DWORD_TO_WORD("DWORD_TO_WORD", ETypes.DWORD, ETypes.WORD, false),
	DWORD_TO_LWORD("DWORD_TO_LWORD", ETypes.DWORD, ETypes.LWORD, true),
	DWORD_TO_SINT("DWORD_TO_SINT", ETypes.DWORD, ETypes.SINT, false),
	DWORD_TO_INT("DWORD_TO_INT", ETypes.DWORD, ETypes.INT, false),
	DWORD_TO_DINT("DWORD_TO_DINT", ETypes.DWORD, ETypes.DINT, false),
	DWORD_TO_LINT("DWORD_TO_LINT", ETypes.DWORD, ETypes.LINT, false),
	DWORD_TO_USINT("DWORD_TO_USINT", ETypes.DWORD, ETypes.USINT, false),
	DWORD_TO_UINT("DWORD_TO_UINT", ETypes.DWORD, ETypes.UINT, false),
	DWORD_TO_UDINT("DWORD_TO_UDINT", ETypes.DWORD, ETypes.UDINT, false),
	DWORD_TO_ULINT("DWORD_TO_ULINT", ETypes.DWORD, ETypes.ULINT, false),
	DWORD_TO_REAL("DWORD_TO_REAL", ETypes.DWORD, ETypes.REAL, false),
	DWORD_TO_LREAL("DWORD_TO_LREAL", ETypes.DWORD, ETypes.LREAL, false),	
	DWORD_TO_TIME("DWORD_TO_TIME", ETypes.DWORD, ETypes.TIME, false),
	DWORD_TO_DATE("DWORD_TO_DATE", ETypes.DWORD, ETypes.DATE, false),
	DWORD_TO_TIME_OF_DAY("DWORD_TO_TOD", ETypes.DWORD, ETypes.TIME_OF_DAY, false),
	DWORD_TO_DATE_AND_TIME("DWORD_TO_DT", ETypes.DWORD, ETypes.DATE_AND_TIME, false),
	DWORD_TO_STRING("DWORD_TO_STRING", ETypes.DWORD, ETypes.STRING, false),
	DWORD_TO_WSTRING("DWORD_TO_WSTRING", ETypes.DWORD, ETypes.WSTRING, false),

	/**
	 * LWORD has no implicit target. All twenty entries here are explicit, and so are
	 * LWORD_TO_FIXED and LWORD_TO_LFIXED further down.
	 */
	LWORD_TO_BOOL("LWORD_TO_BOOL", ETypes.LWORD, ETypes.BOOL, false),
	LWORD_TO_BYTE("LWORD_TO_BYTE", ETypes.LWORD, ETypes.BYTE, false),	
	LWORD_TO_WORD("LWORD_TO_WORD", ETypes.LWORD, ETypes.WORD, false),
	LWORD_TO_DWORD("LWORD_TO_DWORD", ETypes.LWORD, ETypes.DWORD, false),
	LWORD_TO_SINT("LWORD_TO_SINT", ETypes.LWORD, ETypes.SINT, false),
	LWORD_TO_INT("LWORD_TO_INT", ETypes.LWORD, ETypes.INT, false),
	LWORD_TO_DINT("LWORD_TO_DINT", ETypes.LWORD, ETypes.DINT, false),
	LWORD_TO_LINT("LWORD_TO_LINT", ETypes.LWORD, ETypes.LINT, false),
	LWORD_TO_USINT("LWORD_TO_USINT", ETypes.LWORD, ETypes.USINT, false),
	LWORD_TO_UINT("LWORD_TO_UINT", ETypes.LWORD, ETypes.UINT, false),
	LWORD_TO_UDINT("LWORD_TO_UDINT", ETypes.LWORD, ETypes.UDINT, false),
	LWORD_TO_ULINT("LWORD_TO_ULINT", ETypes.LWORD, ETypes.ULINT, false),
	LWORD_TO_REAL("LWORD_TO_REAL", ETypes.LWORD, ETypes.REAL, false),
	LWORD_TO_LREAL("LWORD_TO_LREAL", ETypes.LWORD, ETypes.LREAL, false),	
	LWORD_TO_TIME("LWORD_TO_TIME", ETypes.LWORD, ETypes.TIME, false),
	LWORD_TO_DATE("LWORD_TO_DATE", ETypes.LWORD, ETypes.DATE, false),
	LWORD_TO_TIME_OF_DAY("LWORD_TO_TOD", ETypes.LWORD, ETypes.TIME_OF_DAY, false),
	LWORD_TO_DATE_AND_TIME("LWORD_TO_DT", ETypes.LWORD, ETypes.DATE_AND_TIME, false),
	LWORD_TO_STRING("LWORD_TO_STRING", ETypes.LWORD, ETypes.STRING, false),
	LWORD_TO_WSTRING("LWORD_TO_WSTRING", ETypes.LWORD, ETypes.WSTRING, false),

	/**
	 * The TIME, DATE, DATE_AND_TIME and TIME_OF_DAY blocks are entirely explicit. This includes
	 * the conversions among these four types themselves, such as TIME_TO_DATE.
	 */
	TIME_TO_BOOL("TIME_TO_BOOL", ETypes.TIME, ETypes.BOOL, false),
	TIME_TO_BYTE("TIME_TO_BYTE", ETypes.TIME, ETypes.BYTE, false),	
	TIME_TO_WORD("TIME_TO_WORD", ETypes.TIME, ETypes.WORD, false),
	TIME_TO_DWORD("TIME_TO_DWORD", ETypes.TIME, ETypes.DWORD, false),
	TIME_TO_LWORD("TIME_TO_LWORD", ETypes.TIME, ETypes.LWORD, false),
	TIME_TO_SINT("TIME_TO_SINT", ETypes.TIME, ETypes.SINT, false),
	TIME_TO_INT("TIME_TO_INT", ETypes.TIME, ETypes.INT, false),
	TIME_TO_DINT("TIME_TO_DINT", ETypes.TIME, ETypes.DINT, false),
	TIME_TO_LINT("TIME_TO_LINT", ETypes.TIME, ETypes.LINT, false),
	TIME_TO_USINT("TIME_TO_USINT", ETypes.TIME, ETypes.USINT, false),
	TIME_TO_UINT("TIME_TO_UINT", ETypes.TIME, ETypes.UINT, false),
	TIME_TO_UDINT("TIME_TO_UDINT", ETypes.TIME, ETypes.UDINT, false),
	TIME_TO_ULINT("TIME_TO_ULINT", ETypes.TIME, ETypes.ULINT, false),
	TIME_TO_REAL("TIME_TO_REAL", ETypes.TIME, ETypes.REAL, false),
	TIME_TO_LREAL("TIME_TO_LREAL", ETypes.TIME, ETypes.LREAL, false),	
	TIME_TO_DATE("TIME_TO_DATE", ETypes.TIME, ETypes.DATE, false),
	TIME_TO_TIME_OF_DAY("TIME_TO_TOD", ETypes.TIME, ETypes.TIME_OF_DAY, false),
	TIME_TO_DATE_AND_TIME("TIME_TO_DT", ETypes.TIME, ETypes.DATE_AND_TIME, false),
	TIME_TO_STRING("TIME_TO_STRING", ETypes.TIME, ETypes.STRING, false),
	TIME_TO_WSTRING("TIME_TO_WSTRING", ETypes.TIME, ETypes.WSTRING, false),		

	/**
	 * DATE_TO_DATE_AND_TIME is explicit as well, so even moving into the combined date and time
	 * type does not happen implicitly.
	 */
	DATE_TO_BOOL("DATE_TO_BOOL", ETypes.DATE, ETypes.BOOL, false),
	DATE_TO_BYTE("DATE_TO_BYTE", ETypes.DATE, ETypes.BYTE, false),	
	DATE_TO_WORD("DATE_TO_WORD", ETypes.DATE, ETypes.WORD, false),
	DATE_TO_DWORD("DATE_TO_DWORD", ETypes.DATE, ETypes.DWORD, false),
	DATE_TO_LWORD("DATE_TO_LWORD", ETypes.DATE, ETypes.LWORD, false),
	DATE_TO_SINT("DATE_TO_SINT", ETypes.DATE, ETypes.SINT, false),
	DATE_TO_INT("DATE_TO_INT", ETypes.DATE, ETypes.INT, false),
	DATE_TO_DINT("DATE_TO_DINT", ETypes.DATE, ETypes.DINT, false),
	DATE_TO_LINT("DATE_TO_LINT", ETypes.DATE, ETypes.LINT, false),
	DATE_TO_USINT("DATE_TO_USINT", ETypes.DATE, ETypes.USINT, false),
	DATE_TO_UINT("DATE_TO_UINT", ETypes.DATE, ETypes.UINT, false),
	DATE_TO_UDINT("DATE_TO_UDINT", ETypes.DATE, ETypes.UDINT, false),
	DATE_TO_ULINT("DATE_TO_ULINT", ETypes.DATE, ETypes.ULINT, false),
	DATE_TO_REAL("DATE_TO_REAL", ETypes.DATE, ETypes.REAL, false),
	DATE_TO_LREAL("DATE_TO_LREAL", ETypes.DATE, ETypes.LREAL, false),	
	DATE_TO_TIME("DATE_TO_TIME", ETypes.DATE, ETypes.TIME, false),
	DATE_TO_TIME_OF_DAY("DATE_TO_TOD", ETypes.DATE, ETypes.TIME_OF_DAY, false),
	DATE_TO_DATE_AND_TIME("DATE_TO_DT", ETypes.DATE, ETypes.DATE_AND_TIME, false),
	DATE_TO_STRING("DATE_TO_STRING", ETypes.DATE, ETypes.STRING, false),
	DATE_TO_WSTRING("DATE_TO_WSTRING", ETypes.DATE, ETypes.WSTRING, false),		

	DATE_AND_TIME_TO_BOOL("DATE_AND_TIME_TO_BOOL", ETypes.DATE_AND_TIME, ETypes.BOOL, false),
	/**
	 * Conversion names in this block abbreviate the source to DT. For example,
	 * DATE_AND_TIME_TO_BYTE carries "DT_TO_BYTE", so a lookup by conversion text must use the
	 * abbreviated form.
	 */
	DATE_AND_TIME_TO_BYTE("DT_TO_BYTE", ETypes.DATE_AND_TIME, ETypes.BYTE, false),	
	DATE_AND_TIME_TO_WORD("DT_TO_WORD", ETypes.DATE_AND_TIME, ETypes.WORD, false),
	DATE_AND_TIME_TO_DWORD("DT_TO_DWORD", ETypes.DATE_AND_TIME, ETypes.DWORD, false),
	DATE_AND_TIME_TO_LWORD("DT_TO_LWORD", ETypes.DATE_AND_TIME, ETypes.LWORD, false),
	DATE_AND_TIME_TO_SINT("DT_TO_SINT", ETypes.DATE_AND_TIME, ETypes.SINT, false),
	DATE_AND_TIME_TO_INT("DT_TO_INT", ETypes.DATE_AND_TIME, ETypes.INT, false),
	DATE_AND_TIME_TO_DINT("DT_TO_DINT", ETypes.DATE_AND_TIME, ETypes.DINT, false),
	DATE_AND_TIME_TO_LINT("DT_TO_LINT", ETypes.DATE_AND_TIME, ETypes.LINT, false),
	DATE_AND_TIME_TO_USINT("DT_TO_USINT", ETypes.DATE_AND_TIME, ETypes.USINT, false),
	DATE_AND_TIME_TO_UINT("DT_TO_UINT", ETypes.DATE_AND_TIME, ETypes.UINT, false),
	DATE_AND_TIME_TO_UDINT("DT_TO_UDINT", ETypes.DATE_AND_TIME, ETypes.UDINT, false),
	DATE_AND_TIME_TO_ULINT("DT_TO_ULINT", ETypes.DATE_AND_TIME, ETypes.ULINT, false),
	DATE_AND_TIME_TO_REAL("DT_TO_REAL", ETypes.DATE_AND_TIME, ETypes.REAL, false),
	DATE_AND_TIME_TO_LREAL("DT_TO_LREAL", ETypes.DATE_AND_TIME, ETypes.LREAL, false),	
	/**
	 * DATE_AND_TIME_TO_TIME, DATE_AND_TIME_TO_DATE and DATE_AND_TIME_TO_TIME_OF_DAY are explicit
	 * like every other entry in this block.
	 */
	DATE_AND_TIME_TO_TIME("DT_TO_TIME", ETypes.DATE_AND_TIME, ETypes.TIME, false),
	DATE_AND_TIME_TO_DATE("DT_TO_DATE", ETypes.DATE_AND_TIME, ETypes.DATE, false),
	DATE_AND_TIME_TO_TIME_OF_DAY("DT_TO_TOD", ETypes.DATE_AND_TIME, ETypes.TIME_OF_DAY, false),
	DATE_AND_TIME_TO_STRING("DT_TO_STRING", ETypes.DATE_AND_TIME, ETypes.STRING, false),
	DATE_AND_TIME_TO_WSTRING("DT_TO_WSTRING", ETypes.DATE_AND_TIME, ETypes.WSTRING, false),		

	TIME_OF_DAY_TO_BOOL("TIME_OF_DAY_TO_BOOL", ETypes.TIME_OF_DAY, ETypes.BOOL, false),
	/**
	 * TIME_OF_DAY sources are written with the TOD prefix in the conversion text, as in
	 * "TOD_TO_BYTE", while the constant name keeps TIME_OF_DAY.
	 */
	TIME_OF_DAY_TO_BYTE("TOD_TO_BYTE", ETypes.TIME_OF_DAY, ETypes.BYTE, false),	
	TIME_OF_DAY_TO_WORD("TOD_TO_WORD", ETypes.TIME_OF_DAY, ETypes.WORD, false),
	TIME_OF_DAY_TO_DWORD("TOD_TO_DWORD", ETypes.TIME_OF_DAY, ETypes.DWORD, false),
	TIME_OF_DAY_TO_LWORD("TOD_TO_LWORD", ETypes.TIME_OF_DAY, ETypes.LWORD, false),
	TIME_OF_DAY_TO_SINT("TOD_TO_SINT", ETypes.TIME_OF_DAY, ETypes.SINT, false),
	TIME_OF_DAY_TO_INT("TOD_TO_INT", ETypes.TIME_OF_DAY, ETypes.INT, false),
	TIME_OF_DAY_TO_DINT("TOD_TO_DINT", ETypes.TIME_OF_DAY, ETypes.DINT, false),
	TIME_OF_DAY_TO_LINT("TOD_TO_LINT", ETypes.TIME_OF_DAY, ETypes.LINT, false),
	TIME_OF_DAY_TO_USINT("TOD_TO_USINT", ETypes.TIME_OF_DAY, ETypes.USINT, false),
	TIME_OF_DAY_TO_UINT("TOD_TO_UINT", ETypes.TIME_OF_DAY, ETypes.UINT, false),
	TIME_OF_DAY_TO_UDINT("TOD_TO_UDINT", ETypes.TIME_OF_DAY, ETypes.UDINT, false),
	TIME_OF_DAY_TO_ULINT("TOD_TO_ULINT", ETypes.TIME_OF_DAY, ETypes.ULINT, false),
	TIME_OF_DAY_TO_REAL("TOD_TO_REAL", ETypes.TIME_OF_DAY, ETypes.REAL, false),
	TIME_OF_DAY_TO_LREAL("TOD_TO_LREAL", ETypes.TIME_OF_DAY, ETypes.LREAL, false),	
	TIME_OF_DAY_TO_TIME("TOD_TO_TIME", ETypes.TIME_OF_DAY, ETypes.TIME, false),
	TIME_OF_DAY_TO_DATE("TOD_TO_DATE", ETypes.TIME_OF_DAY, ETypes.DATE, false),
	TIME_OF_DAY_TO_DATE_AND_TIME("TOD_TO_DT", ETypes.TIME_OF_DAY, ETypes.DATE_AND_TIME, false),
	TIME_OF_DAY_TO_STRING("TOD_TO_STRING", ETypes.TIME_OF_DAY, ETypes.STRING, false),
	TIME_OF_DAY_TO_WSTRING("TOD_TO_WSTRING", ETypes.TIME_OF_DAY, ETypes.WSTRING, false),		

	/**
	 * WSTRING converts implicitly to nothing, not even STRING. STRING and WSTRING therefore form a
	 * second pair, after REAL and LREAL, that is implicit in one direction only.
	 */
	WSTRING_TO_BOOL("WSTRING_TO_BOOL", ETypes.WSTRING, ETypes.BOOL, false),
	WSTRING_TO_BYTE("WSTRING_TO_BYTE", ETypes.WSTRING, ETypes.BYTE, false),	
	WSTRING_TO_WORD("WSTRING_TO_WORD", ETypes.WSTRING, ETypes.WORD, false),
	WSTRING_TO_DWORD("WSTRING_TO_DWORD", ETypes.WSTRING, ETypes.DWORD, false),
	WSTRING_TO_LWORD("WSTRING_TO_LWORD", ETypes.WSTRING, ETypes.LWORD, false),
	WSTRING_TO_SINT("WSTRING_TO_SINT", ETypes.WSTRING, ETypes.SINT, false),
	WSTRING_TO_INT("WSTRING_TO_INT", ETypes.WSTRING, ETypes.INT, false),
	WSTRING_TO_DINT("WSTRING_TO_DINT", ETypes.WSTRING, ETypes.DINT, false),
	WSTRING_TO_LINT("WSTRING_TO_LINT", ETypes.WSTRING, ETypes.LINT, false),
	WSTRING_TO_USINT("WSTRING_TO_USINT", ETypes.WSTRING, ETypes.USINT, false),
	WSTRING_TO_UINT("WSTRING_TO_UINT", ETypes.WSTRING, ETypes.UINT, false),
	WSTRING_TO_UDINT("WSTRING_TO_UDINT", ETypes.WSTRING, ETypes.UDINT, false),
	WSTRING_TO_ULINT("WSTRING_TO_ULINT", ETypes.WSTRING, ETypes.ULINT, false),
	WSTRING_TO_REAL("WSTRING_TO_REAL", ETypes.WSTRING, ETypes.REAL, false),
	WSTRING_TO_LREAL("WSTRING_TO_LREAL", ETypes.WSTRING, ETypes.LREAL, false),	
	WSTRING_TO_TIME("WSTRING_TO_TIME", ETypes.WSTRING, ETypes.TIME, false),
	WSTRING_TO_DATE("WSTRING_TO_DATE", ETypes.WSTRING, ETypes.DATE, false),
	WSTRING_TO_TIME_OF_DAY("WSTRING_TO_TOD", ETypes.WSTRING, ETypes.TIME_OF_DAY, false),
	WSTRING_TO_DATE_AND_TIME("WSTRING_TO_DT", ETypes.WSTRING, ETypes.DATE_AND_TIME, false),
	WSTRING_TO_STRING("WSTRING_TO_STRING", ETypes.WSTRING, ETypes.STRING, false),

	/**
	 * Only part of FIXED's targets are declared here. Its conversions to BYTE, WORD, LWORD, the
	 * time and date types and the string types follow in a separate block further down.
	 */
	FIXED_TO_BOOL("FIXED_TO_BOOL", ETypes.FIXED, ETypes.BOOL, false),
	FIXED_TO_DWORD("FIXED_TO_DWORD", ETypes.FIXED, ETypes.DWORD, false),
	FIXED_TO_USINT("FIXED_TO_USINT", ETypes.FIXED, ETypes.USINT, false),
	FIXED_TO_UINT("FIXED_TO_UINT", ETypes.FIXED, ETypes.UINT, false),
	FIXED_TO_UDINT("FIXED_TO_UDINT", ETypes.FIXED, ETypes.UDINT, false),
	FIXED_TO_ULINT("FIXED_TO_ULINT", ETypes.FIXED, ETypes.ULINT, false),
	FIXED_TO_SINT("FIXED_TO_SINT", ETypes.FIXED, ETypes.SINT, false),
	FIXED_TO_INT("FIXED_TO_INT", ETypes.FIXED, ETypes.INT, false),
	FIXED_TO_DINT("FIXED_TO_DINT", ETypes.FIXED, ETypes.DINT, false),
	FIXED_TO_LINT("FIXED_TO_LINT", ETypes.FIXED, ETypes.LINT, false),
	FIXED_TO_REAL("FIXED_TO_REAL", ETypes.FIXED, ETypes.REAL, false),
	FIXED_TO_LREAL("FIXED_TO_LREAL", ETypes.FIXED, ETypes.LREAL, false),
	/**
	 * FIXED_TO_LFIXED is the only implicit conversion out of FIXED. The reverse, LFIXED_TO_FIXED,
	 * is explicit.
	 */
	FIXED_TO_LFIXED("FIXED_TO_LFIXED", ETypes.FIXED, ETypes.LFIXED, true),

	/**
	 * LFIXED has no implicit target at all. Its remaining targets, BYTE, WORD, DWORD and the time,
	 * date and string types, are declared further down.
	 */
	LFIXED_TO_BOOL("LFIXED_TO_BOOL", ETypes.LFIXED, ETypes.BOOL, false),
	LFIXED_TO_LWORD("LFIXED_TO_LWORD", ETypes.LFIXED, ETypes.LWORD, false),
	LFIXED_TO_USINT("LFIXED_TO_USINT", ETypes.LFIXED, ETypes.USINT, false),
	LFIXED_TO_UINT("LFIXED_TO_UINT", ETypes.LFIXED, ETypes.UINT, false),
	LFIXED_TO_UDINT("LFIXED_TO_UDINT", ETypes.LFIXED, ETypes.UDINT, false),
	LFIXED_TO_ULINT("LFIXED_TO_ULINT", ETypes.LFIXED, ETypes.ULINT, false),
	LFIXED_TO_SINT("LFIXED_TO_SINT", ETypes.LFIXED, ETypes.SINT, false),
	LFIXED_TO_INT("LFIXED_TO_INT", ETypes.LFIXED, ETypes.INT, false),
	LFIXED_TO_DINT("LFIXED_TO_DINT", ETypes.LFIXED, ETypes.DINT, false),
	LFIXED_TO_LINT("LFIXED_TO_LINT", ETypes.LFIXED, ETypes.LINT, false),
	LFIXED_TO_REAL("LFIXED_TO_REAL", ETypes.LFIXED, ETypes.REAL, false),
	LFIXED_TO_LREAL("LFIXED_TO_LREAL", ETypes.LFIXED, ETypes.LREAL, false),
	LFIXED_TO_FIXED("LFIXED_TO_FIXED", ETypes.LFIXED, ETypes.FIXED, false),

	/**
	 * These entries convert into FIXED. USINT, SINT and INT are implicit here, while BOOL, DWORD,
	 * REAL and LREAL are explicit; the remaining sources into FIXED follow in a later block.
	 */
	BOOL_TO_FIXED("BOOL_TO_FIXED", ETypes.BOOL, ETypes.FIXED, false),
	DWORD_TO_FIXED("DWORD_TO_FIXED", ETypes.DWORD, ETypes.FIXED, false),
	USINT_TO_FIXED("USINT_TO_FIXED", ETypes.USINT, ETypes.FIXED, true),
	SINT_TO_FIXED("SINT_TO_FIXED", ETypes.SINT, ETypes.FIXED, true),
	INT_TO_FIXED("INT_TO_FIXED", ETypes.INT, ETypes.FIXED, true),
	/**
	 * REAL_TO_FIXED and LREAL_TO_FIXED are explicit, so no floating point value enters FIXED or
	 * LFIXED implicitly.
	 */
	REAL_TO_FIXED("REAL_TO_FIXED", ETypes.REAL, ETypes.FIXED, false),
	LREAL_TO_FIXED("LREAL_TO_FIXED", ETypes.LREAL, ETypes.FIXED, false),

	/**
	 * Besides FIXED_TO_LFIXED above, the implicit sources into LFIXED are USINT, UINT, SINT, INT
	 * and DINT. BOOL, LWORD, REAL and LREAL here, and every source in the later LFIXED block, are
	 * explicit.
	 */
	BOOL_TO_LFIXED("BOOL_TO_LFIXED", ETypes.BOOL, ETypes.LFIXED, false),
	LWORD_TO_LFIXED("LWORD_TO_LFIXED", ETypes.LWORD, ETypes.LFIXED, false),
	USINT_TO_LFIXED("USINT_TO_LFIXED", ETypes.USINT, ETypes.LFIXED, true),
	UINT_TO_LFIXED("UINT_TO_LFIXED", ETypes.UINT, ETypes.LFIXED, true),
	SINT_TO_LFIXED("SINT_TO_LFIXED", ETypes.SINT, ETypes.LFIXED, true),
	INT_TO_LFIXED("INT_TO_LFIXED", ETypes.INT, ETypes.LFIXED, true),
	/**
	 * DINT_TO_LFIXED is implicit while DINT_TO_FIXED further down is explicit, so for the same
	 * DINT source the flag depends on which fixed point type is the target.
	 */
	DINT_TO_LFIXED("DINT_TO_LFIXED", ETypes.DINT, ETypes.LFIXED, true),
	REAL_TO_LFIXED("REAL_TO_LFIXED", ETypes.REAL, ETypes.LFIXED, false),
	LREAL_TO_LFIXED("LREAL_TO_LFIXED", ETypes.LREAL, ETypes.LFIXED, false),

	/**
	 * This block completes FIXED's targets. Here the constant names themselves use the short forms
	 * FIXED_TO_TOD and FIXED_TO_DT, unlike the elementary blocks, whose constant names spell out
	 * TIME_OF_DAY and DATE_AND_TIME.
	 */
	FIXED_TO_BYTE("FIXED_TO_BYTE", ETypes.FIXED, ETypes.BYTE, false),
	FIXED_TO_WORD("FIXED_TO_WORD", ETypes.FIXED, ETypes.WORD, false),
	FIXED_TO_LWORD("FIXED_TO_LWORD", ETypes.FIXED, ETypes.LWORD, false),
	FIXED_TO_TIME("FIXED_TO_TIME", ETypes.FIXED, ETypes.TIME, false),
	FIXED_TO_TOD("FIXED_TO_TOD", ETypes.FIXED, ETypes.TIME_OF_DAY, false),
	FIXED_TO_DATE("FIXED_TO_DATE", ETypes.FIXED, ETypes.DATE, false),
	FIXED_TO_DT("FIXED_TO_DT", ETypes.FIXED, ETypes.DATE_AND_TIME, false),
	FIXED_TO_STRING("FIXED_TO_STRING", ETypes.FIXED, ETypes.STRING, false),
	FIXED_TO_WSTRING("FIXED_TO_WSTRING", ETypes.FIXED, ETypes.WSTRING, false),

	/**
	 * The LFIXED targets here are all explicit. As in the FIXED block above, they use TOD and DT
	 * in both the constant name and the conversion text.
	 */
	LFIXED_TO_BYTE("LFIXED_TO_BYTE", ETypes.LFIXED, ETypes.BYTE, false),
	LFIXED_TO_WORD("LFIXED_TO_WORD", ETypes.LFIXED, ETypes.WORD, false),
	LFIXED_TO_DWORD("LFIXED_TO_DWORD", ETypes.LFIXED, ETypes.DWORD, false),
	LFIXED_TO_TIME("LFIXED_TO_TIME", ETypes.LFIXED, ETypes.TIME, false),
	LFIXED_TO_TOD("LFIXED_TO_TOD", ETypes.LFIXED, ETypes.TIME_OF_DAY, false),
	LFIXED_TO_DATE("LFIXED_TO_DATE", ETypes.LFIXED, ETypes.DATE, false),
	LFIXED_TO_DT("LFIXED_TO_DT", ETypes.LFIXED, ETypes.DATE_AND_TIME, false),
	LFIXED_TO_STRING("LFIXED_TO_STRING", ETypes.LFIXED, ETypes.STRING, false),
	LFIXED_TO_WSTRING("LFIXED_TO_WSTRING", ETypes.LFIXED, ETypes.WSTRING, false),

	/**
	 * Every remaining source into FIXED is explicit, including UINT, UDINT, ULINT, DINT and LINT,
	 * as well as the time, date and string types.
	 */
	BYTE_TO_FIXED("BYTE_TO_FIXED", ETypes.BYTE, ETypes.FIXED, false),
	WORD_TO_FIXED("WORD_TO_FIXED", ETypes.WORD, ETypes.FIXED, false),
	LWORD_TO_FIXED("LWORD_TO_FIXED", ETypes.LWORD, ETypes.FIXED, false),
	UINT_TO_FIXED("UINT_TO_FIXED", ETypes.UINT, ETypes.FIXED, false),
	UDINT_TO_FIXED("UDINT_TO_FIXED", ETypes.UDINT, ETypes.FIXED, false),
	ULINT_TO_FIXED("ULINT_TO_FIXED", ETypes.ULINT, ETypes.FIXED, false),
	DINT_TO_FIXED("DINT_TO_FIXED", ETypes.DINT, ETypes.FIXED, false),
	LINT_TO_FIXED("LINT_TO_FIXED", ETypes.LINT, ETypes.FIXED, false),
	/**
	 * The time and date sources keep their long constant names, for example TIME_OF_DAY_TO_FIXED,
	 * while the conversion text uses the short source, "TOD_TO_FIXED".
	 */
	TIME_TO_FIXED("TIME_TO_FIXED", ETypes.TIME, ETypes.FIXED, false),
	TIME_OF_DAY_TO_FIXED("TOD_TO_FIXED", ETypes.TIME_OF_DAY, ETypes.FIXED, false),
	DATE_TO_FIXED("DATE_TO_FIXED", ETypes.DATE, ETypes.FIXED, false),
	DATE_AND_TIME_TO_FIXED("DT_TO_FIXED", ETypes.DATE_AND_TIME, ETypes.FIXED, false),
	STRING_TO_FIXED("STRING_TO_FIXED", ETypes.STRING, ETypes.FIXED, false),
	WSTRING_TO_FIXED("WSTRING_TO_FIXED", ETypes.WSTRING, ETypes.FIXED, false),

	/**
	 * These sources into LFIXED are all explicit. Unlike the FIXED side, there is no separate UINT
	 * or DINT entry in this block, because both were declared earlier with a true flag.
	 */
	BYTE_TO_LFIXED("BYTE_TO_LFIXED", ETypes.BYTE, ETypes.LFIXED, false),
	WORD_TO_LFIXED("WORD_TO_LFIXED", ETypes.WORD, ETypes.LFIXED, false),
	DWORD_TO_LFIXED("DWORD_TO_LFIXED", ETypes.DWORD, ETypes.LFIXED, false),
	UDINT_TO_LFIXED("UDINT_TO_LFIXED", ETypes.UDINT, ETypes.LFIXED, false),
	ULINT_TO_LFIXED("ULINT_TO_LFIXED", ETypes.ULINT, ETypes.LFIXED, false),
	LINT_TO_LFIXED("LINT_TO_LFIXED", ETypes.LINT, ETypes.LFIXED, false),
	TIME_TO_LFIXED("TIME_TO_LFIXED", ETypes.TIME, ETypes.LFIXED, false),
	TIME_OF_DAY_TO_LFIXED("TOD_TO_LFIXED", ETypes.TIME_OF_DAY, ETypes.LFIXED, false),
	DATE_TO_LFIXED("DATE_TO_LFIXED", ETypes.DATE, ETypes.LFIXED, false),
	DATE_AND_TIME_TO_LFIXED("DT_TO_LFIXED", ETypes.DATE_AND_TIME, ETypes.LFIXED, false),
	STRING_TO_LFIXED("STRING_TO_LFIXED", ETypes.STRING, ETypes.LFIXED, false),
	WSTRING_TO_LFIXED("WSTRING_TO_LFIXED", ETypes.WSTRING, ETypes.LFIXED, false),
	/**
	 * This semicolon ends the constant list, and Java requires it before the fields and
	 * constructor. The trailing comma on the previous constant is allowed, so a constant can be
	 * added just above this line without editing the last entry.
	 */
	;

	/**
	 * This is the conversion text for the constant, and it can differ from name(). For example,
	 * SINT_TO_DATE_AND_TIME stores "SINT_TO_DT".
	 */
	private final String conversionName;
	/**
	 * This is the type of the value being converted, set once per constant from the argument list
	 * in the table above.
	 */
	private final ETypes sourceType;
	/**
	 * This is the type the conversion produces. For SINT_TO_TIME_OF_DAY it is ETypes.TIME_OF_DAY
	 * even though the conversion text ends in TOD.
	 */
	private final ETypes destinationType;
	/**
	 * The flag is true when the conversion may be applied without an explicit call, and it belongs
	 * to one ordered pair only. For example, BYTE_TO_WORD is true while WORD_TO_BYTE is false.
	 */
	private final boolean implicitConvertible;

	/**
	 * Enum constructors are implicitly private, so the constant list above is the only place
	 * instances are created. The destType parameter ends up in destinationType.
	 */
	TypeConvertEnum(final String conversionName, final ETypes sourceType, final ETypes destType, final boolean implicitConvertible) {
		// These are plain assignments with no validation. Each entry is correct only as far as the
		// literals written in the constant list are correct.
		this.conversionName = conversionName;
		this.sourceType = sourceType;
		this.destinationType = destType;
		this.implicitConvertible = implicitConvertible;
	}

	/**
	 * Returns the stored destination; for LREAL_TO_FIXED this is ETypes.FIXED.
	 */
	public ETypes getDestinationType() {
		return destinationType;
	}

	/**
	 * Returns the stored source; for TIME_OF_DAY_TO_LFIXED this is ETypes.TIME_OF_DAY.
	 */
	public ETypes getSourceType() {
		return sourceType;
	}

	/**
	 * Returns the flag as written in the table, for example true for DWORD_TO_LWORD and false for
	 * LWORD_TO_DWORD. Nothing is computed from the two types.
	 */
	public boolean isImplicitConvertible() {
		return implicitConvertible;
	}

	/**
	 * Returns the stored conversion text, which is not always equal to name(). For example,
	 * DATE_AND_TIME_TO_WORD returns "DT_TO_WORD".
	 */
	public String getConversionName() {
		return conversionName;
	}

}
