/*
 * Twelve string constants name the generic type categories, each equal to its identifier without
 * the GENERIC_ prefix. They are listed in the same order in which GenericTypesLib adds its
 * GenericAny classes.
 */
package com.dravera.pas.hal.internal.semantics.typelibs;

public final class GenericTypeConstants 
{
	//Generic types
	public static final String GENERIC_ANY = "ANY";
	public static final String GENERIC_ANY_DERIVED = "ANY_DERIVED";
	public static final String GENERIC_ANY_ELEMENTARY = "ANY_ELEMENTARY";
	public static final String GENERIC_ANY_MAGNITUDE = "ANY_MAGNITUDE";
	public static final String GENERIC_ANY_NUM = "ANY_NUM";
	public static final String GENERIC_ANY_REAL = "ANY_REAL";
	public static final String GENERIC_ANY_FIXEDPOINT = "ANY_FIXEDPOINT";
	public static final String GENERIC_ANY_INT = "ANY_INT";
	public static final String GENERIC_ANY_BIT = "ANY_BIT";
	public static final String GENERIC_ANY_STRING = "ANY_STRING";
	public static final String GENERIC_ANY_DATE = "ANY_DATE";
	public static final String GENERIC_ANY_POINT="ANY_POINT";
}
