/*
 * Aggregate type kinds, each paired with its keyword text.
 */
package com.dravera.pas.hal.types;

/**
 * Kinds of user defined (aggregate) types, with the keyword each stands for.
 */
public enum CompositeTypeConstants {
	/**
	 * STRUCTURE's keyword is STRUCT, so get(), not name(), gives the keyword.
	 */
	ARRAY("ARRAY"), STRUCTURE("STRUCT"), FUNCTION_BLOCK("FUNCTION_BLOCK"), PROGRAM("PROGRAM"), SUBRANGE("SUBRANGE"), UNDEFINED("UNDEFINED");

	private final String _name;

	private CompositeTypeConstants(String name) {
		_name = name;
	}

	public String get() {
		return _name;
	}
}
