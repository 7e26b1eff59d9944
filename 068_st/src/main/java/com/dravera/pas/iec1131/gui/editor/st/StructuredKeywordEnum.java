/*
 * Lists the Structured Text keywords, operators and typed-literal prefixes that the editor
 * recognises, each tied to the exact text it has in source.
 */
package com.dravera.pas.iec1131.gui.editor.st;

public enum StructuredKeywordEnum {
	
	AMPERSAND ("&"), FOR ("FOR"), DO ("DO"), END_FOR("END_FOR"), WHILE("WHILE"), BY("BY"), END_WHILE("END_WHILE"), REPEAT("REPEAT"),
	UNTIL("UNTIL"), END_REPEAT("END_REPEAT"), EXIT("EXIT"), RETURN("RETURN"), IF("IF"), THEN ("THEN"),
	ELSE ("ELSE"), ELSIF("ELSIF"), END_IF("END_IF"), CASE("CASE"), OF("OF"), END_CASE("END_CASE"), 
	OR ("OR"), XOR ("XOR"), AND ("AND"), MOD ("MOD"), NOT ("NOT"), TO ("TO"), END_PROGRAM ("END_PROGRAM"),
	END_FUNCTION ("END_FUNCTION"), END_FUNCTION_BLOCK ("END_FUNCTION_BLOCK"),
	QUALIFIER_BOOL("BOOL#"), QUALIFIER_INT("INT#"), QUALIFIER_REAL("REAL#"), QUALIFIER_LREAL("LREAL#"), 
	QUALIFIER_SINT("SINT#"), QUALIFIER_DINT("DINT#"), QUALIFIER_LINT("LINT#"),
	QUALIFIER_ULINT("ULINT#"), QUALIFIER_USINT("USINT#"), QUALIFIER_UINT("UINT#"), QUALIFIER_UDINT("UDINT#"),
	QUALIFIER_BYTE("BYTE#"), QUALIFIER_FIXED("FIXED#"), QUALIFIER_LFIXED("LFIXED#"),
	QUALIFIER_WORD("WORD#"), QUALIFIER_LWORD ("LWORD#"), QUALIFIER_DWORD("DWORD#"), 
	TIME ("TIME#"), T ("T#");
	
	private String value;
	
	StructuredKeywordEnum (String value)
	{
		this.value=value;
	}

	/**
	 * Returns the source text, not the constant name: AMPERSAND gives "&" and QUALIFIER_INT gives
	 * "INT#", and this text is what StructuredCodeSyntaxProvider stores in its keyword list.
	 */
	public String toString() {
		return value;
	}
}
