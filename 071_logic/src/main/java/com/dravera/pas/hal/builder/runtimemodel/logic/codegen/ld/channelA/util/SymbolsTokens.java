/*
 * Each constant holds its text, returned by get, and that text is not always the constant's name:
 * CALL is "CAL", ENDRUNG is "END_RUNG".
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.util;

/**
 * The words and signs of the text form of LD rungs and SFC charts, as the LD and SFC parsers of
 * the HAL read them: the ladder symbols (contacts, coils, rails, jumps, calls), the comparison
 * contacts and the punctuation between them.
 */
public enum SymbolsTokens {

	RUNG("RUNG"), //$NON-NLS-1$
	ENDRUNG("END_RUNG"), //$NON-NLS-1$
	/**
	 * ":" also begins ":=" and "::", so a reader that compares prefixes has to try ASSIGN and
	 * DBL_COLON before COLON.
	 */
	COLON(":"), //$NON-NLS-1$
	EQUALS("="), //$NON-NLS-1$
	SEMICOLON(";"), //$NON-NLS-1$
	COMMA(","), //$NON-NLS-1$
	LB("("), //$NON-NLS-1$
	RB(")"), //$NON-NLS-1$
	POINT("."), //$NON-NLS-1$
	ASSIGN(":="), //$NON-NLS-1$
	DBL_COLON("::"), //$NON-NLS-1$
	/** power rail */
	PR("PR"), //$NON-NLS-1$
	/** ground rail */
	GR("GR"), //$NON-NLS-1$
	/** normally open contact */
	NOC("NOC"), //$NON-NLS-1$
	/** normally closed contact */
	NCC("NCC"), //$NON-NLS-1$
	/** positive transition-sensing contact */
	PTSC("PTSC"), //$NON-NLS-1$
	/** negative transition-sensing contact */
	NTSC("NTSC"), //$NON-NLS-1$
	/**
	 * "COIL" is contained in NCOIL, SCOIL, RSCOIL, PTSCOIL and NTSCOIL, and "PTSC" and "NTSC"
	 * begin "PTSCOIL" and "NTSCOIL", so the longer texts have to be matched first.
	 */
	COIL("COIL"), //$NON-NLS-1$
	NCOIL("NCOIL"), //$NON-NLS-1$
	SCOIL("SCOIL"), //$NON-NLS-1$
	RSCOIL("RSCOIL"), //$NON-NLS-1$
	PTSCOIL("PTSCOIL"), //$NON-NLS-1$
	NTSCOIL("NTSCOIL"), //$NON-NLS-1$
	/** prime input of a call */
	PI("PI"), //$NON-NLS-1$
	/** prime output of a call */
	PO("PO"), //$NON-NLS-1$
	JMP("JMP"), //$NON-NLS-1$
	RETURN("RETURN"), //$NON-NLS-1$
	CALL("CAL"), //$NON-NLS-1$
	FUNC("FUNC"), //$NON-NLS-1$
	EQ("EQ"), //$NON-NLS-1$
	GE("GE"), //$NON-NLS-1$
	GT("GT"), //$NON-NLS-1$
	LE("LE"), //$NON-NLS-1$
	LT("LT"), //$NON-NLS-1$
	NE("NE"), //$NON-NLS-1$
	ENDPROGRAM("END_PROGRAM"), //$NON-NLS-1$
	ENDFB("END_FUNCTION_BLOCK"), //$NON-NLS-1$
	/**
	 * "END_FUNCTION" is the start of "END_FUNCTION_BLOCK".
	 */
	ENDFUNCTION("END_FUNCTION"); //$NON-NLS-1$

	private final String _text;

	SymbolsTokens(String text) {
		_text = text;
	}

	/**
	 * @return the text of the token
	 */
	public String get() {
		return _text;
	}
}
