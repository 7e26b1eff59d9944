/*
 * Names each IL instruction and end keyword, and maps it to the token written in source.
 */
package com.dravera.pas.iec1131.gui.editor.il;

public enum IlKeywordEnum {

	LD("LD"),
	LDN("LDN"),
	ST("ST"),
	STN("STN"),
	NOT("NOT"),
	S("S"),
	R("R"),
	AND("AND"),
	OR("OR"),
	XOR("XOR"),
	ANDN("ANDN"),
	AMPERSAND("&"),
	AND_N("&N"),
	ORN("ORN"),
	XORN("XORN"),
	ADD("ADD"),
	SUB("SUB"),
	MUL("MUL"),
	DIV("DIV"),
	MOD("MOD"),
	GT("GT"),
	GE("GE"),
	EQ("EQ"),
	LT("LT"),
	LE("LE"),
	NE("NE"),
	CAL("CAL"),
	CALC("CALC"),
	CALCN("CALCN"),
	RET("RET"),
	RETC("RETC"),
	RETCN("RETCN"),
	JMP("JMP"),
	JMPC("JMPC"),
	JMPCN("JMPCN"),
	END_PROGRAM("END_PROGRAM"),
	END_FUNCTION_BLOCK("END_FUNCTION_BLOCK"),
	END_FUNCTION("END_FUNCTION");

	private String value;
	
	private IlKeywordEnum(String value) {
		this.value = value;
	}

	/**
	 * Returns the source token rather than the constant name; for example, AMPERSAND gives "&" and
	 * AND_N gives "&N". Keyword lists are built from this text.
	 */
	@Override
	public String toString() {
		return this.value;
	}
	
}
