/*
 * Holds the canonical spellings of the elementary type names as string constants, in one group for
 * the standard types and one for their SAFE counterparts. Each constant's value is its identifier
 * with the ELEM_ prefix removed, so ELEM_TIME_OF_DAY is "TIME_OF_DAY".
 */
package com.dravera.pas.hal.internal.semantics.typelibs;

/**
 * Only static constants live here and nothing is computed at run time. Static final String
 * literals are compile-time constants that Java inlines into the code referencing them, so
 * changing a spelling needs that code recompiled too.
 */
public final class ElementaryTypeConstants {

	/**
	 * Note: these are canonical names and are equivalent to their elementary type names, by convention, they start with
	 * upper case, are all uppercase and words are separated by underscores.
	 */

	public static final String ELEM_BOOL = "BOOL";
	public static final String ELEM_BYTE = "BYTE";
	public static final String ELEM_DATE = "DATE";
	public static final String ELEM_DATE_AND_TIME = "DATE_AND_TIME";
	public static final String ELEM_DINT = "DINT";
	public static final String ELEM_DWORD = "DWORD";
	public static final String ELEM_INT = "INT";
	public static final String ELEM_LINT = "LINT";
	public static final String ELEM_LREAL = "LREAL";
	public static final String ELEM_LWORD = "LWORD";
	public static final String ELEM_REAL = "REAL";
	/**
	 * FIXED and LFIXED sit between REAL and SINT, not in alphabetical order. Each constant is
	 * referenced by name, so its position has no effect.
	 */
	public static final String ELEM_FIXED = "FIXED";
	public static final String ELEM_LFIXED = "LFIXED";
	public static final String ELEM_SINT = "SINT";
	public static final String ELEM_STRING = "STRING";
	public static final String ELEM_TIME = "TIME";
	public static final String ELEM_TIME_OF_DAY = "TIME_OF_DAY";
	public static final String ELEM_UDINT = "UDINT";
	public static final String ELEM_UINT = "UINT";
	public static final String ELEM_ULINT = "ULINT";
	public static final String ELEM_USINT = "USINT";
	public static final String ELEM_WSTRING = "WSTRING";
    public static final String ELEM_WORD = "WORD";

	/**
	 * The SAFE group puts SAFE in front of each standard name with no separator, for example
	 * "SAFEDATE_AND_TIME". It has 21 entries against 23 standard ones, because STRING and WSTRING
	 * have no SAFE form.
	 */
	public static final String ELEM_SAFEBOOL = "SAFEBOOL";
	public static final String ELEM_SAFEBYTE = "SAFEBYTE";
	public static final String ELEM_SAFEDATE = "SAFEDATE";
	public static final String ELEM_SAFEDATE_AND_TIME = "SAFEDATE_AND_TIME";
	public static final String ELEM_SAFEDINT = "SAFEDINT";
	public static final String ELEM_SAFEDWORD = "SAFEDWORD";
	public static final String ELEM_SAFEINT = "SAFEINT";
	public static final String ELEM_SAFELINT = "SAFELINT";
	public static final String ELEM_SAFELREAL = "SAFELREAL";
	public static final String ELEM_SAFELWORD = "SAFELWORD";
	public static final String ELEM_SAFEREAL = "SAFEREAL";
	public static final String ELEM_SAFEFIXED = "SAFEFIXED";
	public static final String ELEM_SAFELFIXED = "SAFELFIXED";
	public static final String ELEM_SAFESINT = "SAFESINT";
	public static final String ELEM_SAFETIME = "SAFETIME";
	public static final String ELEM_SAFETIME_OF_DAY = "SAFETIME_OF_DAY";
	public static final String ELEM_SAFEUDINT = "SAFEUDINT";
	public static final String ELEM_SAFEUINT = "SAFEUINT";
	public static final String ELEM_SAFEULINT = "SAFEULINT";
	public static final String ELEM_SAFEUSINT = "SAFEUSINT";
	public static final String ELEM_SAFEWORD = "SAFEWORD";
}
