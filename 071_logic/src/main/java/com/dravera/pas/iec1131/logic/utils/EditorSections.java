/*
 * Names four editor sections; toString gives a two-letter code, e.g. CODE_SECTION prints "CS".
 */
package com.dravera.pas.iec1131.logic.utils;

/**
 * Enumeration for the different sections.
 */
public enum EditorSections {
	VAR_SECTION("VS"), CODE_SECTION("CS"), GLOBAL_SECTION("GS"), TYPE_SECTION("TS");

	private final String section;

	EditorSections(String text) {
		section = text;
	}

	@Override
	public String toString() {
		return this.section;
	}

}
