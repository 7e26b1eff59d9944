package com.dravera.pas.hal.types;

/**
 * Generic type groups used when checking the role of a type. Constant order gives ordinal() and
 * compareTo values.
 */
public enum TypeRoleChecker$GENERIC_DATA_TYPES {
	ANY_FIXEDPOINT,ANY_REAL,ANY_INT,TIME, ANY_BIT, ANY_STRING, ANY_DATE
}
