/*
 * Holds the string constants and placeholder templates used to write IL diagnostic code: keywords,
 * punctuation, name prefixes and multi-line templates. Callers replace {0} to {5} with concrete
 * text. The templates end each instruction with "\n". PROGRAM_TEMPLATE adds no newline after its
 * {1}, {2} and {3} blocks, so text put there must end with its own newline. No newline follows
 * END_PROGRAM.
 */
package com.dravera.pas.diag.codegeneration;

public final class TextUtils{
	static final String EMPTY = ""; //$NON-NLS-1$
	static final String DIAG = "diag"; //$NON-NLS-1$
	static final String TMP = "tmp"; //$NON-NLS-1$
	static final String ARROW = "=>"; //$NON-NLS-1$
	static final String PREFIX_T = "t"; //$NON-NLS-1$
	static final String PREFIX_S = "s"; //$NON-NLS-1$
	static final String TON = "TON"; //$NON-NLS-1$
	static final String PREFIX_Q = "q"; //$NON-NLS-1$
	static final String PT = "pt"; //$NON-NLS-1$
	static final String IN = "in"; //$NON-NLS-1$
	static final String V_T = "vT"; //$NON-NLS-1$
	static final String PAS_MULTI = "PAS Multi"; //$NON-NLS-1$
	static final String COMMENT = "//"; //$NON-NLS-1$
	static final String AND = "AND"; //$NON-NLS-1$
	static final String OR = "OR"; //$NON-NLS-1$
	static final String UNDERSCORE = "_"; //$NON-NLS-1$
	static final String RTP = "RTP"; //$NON-NLS-1$
	static final String VALUE = "value"; //$NON-NLS-1$

	static final String ST = "ST"; //$NON-NLS-1$
	static final String LD = "LD"; //$NON-NLS-1$
	static final String LDN = "LDN"; //$NON-NLS-1$
	static final String GE = "GE"; //$NON-NLS-1$
	static final String LE = "LE"; //$NON-NLS-1$
	static final String END_PREFIX = "END_"; //$NON-NLS-1$
	static final String PROGRAM = "PROGRAM"; //$NON-NLS-1$
	/**
	 * The END_ keywords are built from END_PREFIX, which gives END_PROGRAM, END_FUNCTION and
	 * END_VAR.
	 */
	static final String END_PROGRAM = END_PREFIX + PROGRAM;
	static final String FUNCTION = "FUNCTION"; //$NON-NLS-1$
	static final String END_FUNCTION = END_PREFIX + FUNCTION;
	static final String VAR = "VAR"; //$NON-NLS-1$
	static final String VAR_INPUT = "VAR_INPUT"; //$NON-NLS-1$
	static final String END_VAR = END_PREFIX + VAR;
	static final String PLACEHOLDER_0 = "{0}"; //$NON-NLS-1$
	static final String PLACEHOLDER_1 = "{1}"; //$NON-NLS-1$
	static final String PLACEHOLDER_2 = "{2}"; //$NON-NLS-1$
	static final String PLACEHOLDER_3 = "{3}"; //$NON-NLS-1$
	static final String PLACEHOLDER_4 = "{4}"; //$NON-NLS-1$
	static final String PLACEHOLDER_5 = "{5}"; //$NON-NLS-1$
	static final String COND = "cond"; //$NON-NLS-1$
	static final String SPACE = " "; //$NON-NLS-1$
	static final String OPEN_PAREN = "("; //$NON-NLS-1$
	static final String CLOSE_PAREN = ")"; //$NON-NLS-1$
	static final String OPEN_BRACKET = "["; //$NON-NLS-1$
	static final String CLOSE_BRACKET = "]"; //$NON-NLS-1$
	static final String SEMICOLON = ";"; //$NON-NLS-1$
	static final String COLON = ":"; //$NON-NLS-1$
	static final String ASSIGN = ":="; //$NON-NLS-1$
	static final String DIAGITEM= "DIAGITEM"; //$NON-NLS-1$
	static final String DOT = "."; //$NON-NLS-1$
	static final String ENABLED = "enabled"; //$NON-NLS-1$
	static final String INSTANCE_ID = "InstanceId"; //$NON-NLS-1$
	static final String NEWLINE = "\n"; //$NON-NLS-1$
	static final String COMMA = ","; //$NON-NLS-1$
	/**
	 * This holds the same character as OPEN_BRACKET, and CLOSE_BRACKET_ALT matches CLOSE_BRACKET.
	 */
	static final String OPEN_BRACKET_ALT = "["; //$NON-NLS-1$
	static final String CLOSE_BRACKET_ALT = "]"; //$NON-NLS-1$
	static final String PRJ = "prj"; //$NON-NLS-1$
	static final String EXEC = "exec"; //$NON-NLS-1$
	static final String TASK = "task"; //$NON-NLS-1$

	static final String CAL = "CAL"; //$NON-NLS-1$
	static final String HASH = "#"; //$NON-NLS-1$
	/**
	 * This is an IEC 61131-3 typed hex literal prefix. Two hex digits follow it, for example
	 * BYTE#16#ff.
	 */
	static final String BYTE_HEX_PREFIX = "BYTE#16#"; //$NON-NLS-1$
	static final String DIAG_CODE = "diagCode"; //$NON-NLS-1$
	static final String PMULTI = "pmulti"; //$NON-NLS-1$
	static final String IEC_61131 = "61131"; //$NON-NLS-1$
	static final String T_UPPER = "T"; //$NON-NLS-1$
	static final String R_UPPER = "R"; //$NON-NLS-1$
	static final String D_PREFIX = "D_"; //$NON-NLS-1$
	static final String V_PREFIX = "V_"; //$NON-NLS-1$
	/**
	 * This only opens the call: {0}=tmr yields "CAL tmr(" and a newline. The parameter lines and
	 * the closing parenthesis must be added after it.
	 */
	static final String CAL_CALL_TEMPLATE = CAL + SPACE + PLACEHOLDER_0 + OPEN_PAREN + NEWLINE;

	/**
	 * The jump keywords and label prefixes are private and are used only inside RANGE_TEMPLATE.
	 */
	private static final String JMPC = "JMPC"; //$NON-NLS-1$
	
	private static final String JMP = "JMP"; //$NON-NLS-1$
	
	private static final String LABEL_1_PREFIX = "LABEL_1_"; //$NON-NLS-1$
	
	private static final String LABEL_2_PREFIX = "LABEL_2_"; //$NON-NLS-1$
	
	// PROGRAM <name>
	// VAR_INPUT
	// <input declarations>
	// END_VAR
	// VAR
	// <declarations>
	// END_VAR
	// <body>
	// END_PROGRAM
	static final String PROGRAM_TEMPLATE =
									PROGRAM + SPACE + PLACEHOLDER_0 + NEWLINE + 
									VAR_INPUT + NEWLINE + 
									PLACEHOLDER_1 + 
									END_VAR + NEWLINE + 
									VAR + NEWLINE + 
									PLACEHOLDER_2 + 
									END_VAR + NEWLINE + 
									PLACEHOLDER_3 + 
									END_PROGRAM;
	
	/**
	 * This loads {0}, then applies operator {1} to operand {2}. For example, x, GT and INT#5 give
	 * "LD x", then "GT INT#5".
	 */
	static String LD_TEMPLATE = LD + SPACE + PLACEHOLDER_0 + NEWLINE + 
								PLACEHOLDER_1 + SPACE + PLACEHOLDER_2 + NEWLINE;

	/**
	 * The result is ({0} {1} {2}) OR ({0} {3} {4}). The first comparison is parked in a variable
	 * named tmp, so the surrounding program must declare tmp.
	 */
	static String OR_TEMPLATE = LD + SPACE + PLACEHOLDER_0 + NEWLINE + 
								PLACEHOLDER_1 + SPACE + PLACEHOLDER_2 + NEWLINE + 
								ST + SPACE + TMP + NEWLINE + 
								LD + SPACE + PLACEHOLDER_0 + NEWLINE + 
								PLACEHOLDER_3 + SPACE + PLACEHOLDER_4 + NEWLINE + 
								OR + SPACE + TMP + NEWLINE;

	/**
	 * {5} is appended to all three labels, for example LABEL_1_3, LABEL_2_3 and END_3, so it must
	 * differ for each use within one program. If {0} is at most {1}, {3} is stored into {4}.
	 * Otherwise, if {0} is at least {2}, NOT {3} is stored. Otherwise {4} keeps its previous
	 * value. {4} is then loaded as the result.
	 */
	static final String RANGE_TEMPLATE = LD + SPACE + PLACEHOLDER_0 + NEWLINE + 
								LE + SPACE + PLACEHOLDER_1 + NEWLINE +
								JMPC + SPACE + LABEL_1_PREFIX + PLACEHOLDER_5 + NEWLINE +
								LD + SPACE + PLACEHOLDER_0 + NEWLINE +
								GE + SPACE + PLACEHOLDER_2 + NEWLINE + 
								JMPC + SPACE + LABEL_2_PREFIX + PLACEHOLDER_5 + NEWLINE +
								JMP + SPACE + END_PREFIX + PLACEHOLDER_5 + NEWLINE + 
								LABEL_1_PREFIX + PLACEHOLDER_5 + COLON + NEWLINE + 
								LD + SPACE + PLACEHOLDER_3 + NEWLINE + 
								ST + SPACE + PLACEHOLDER_4 + NEWLINE + 
								JMP + SPACE + END_PREFIX + PLACEHOLDER_5 + NEWLINE + 
								LABEL_2_PREFIX + PLACEHOLDER_5 + COLON + NEWLINE + 
								LDN + SPACE + PLACEHOLDER_3 + NEWLINE + 
								ST + SPACE + PLACEHOLDER_4 + NEWLINE +
								END_PREFIX + PLACEHOLDER_5 + COLON + NEWLINE +
								LD + SPACE + PLACEHOLDER_4 + NEWLINE;
	
	/**
	 * This produces a line like a.b.c: DIAGITEM:=(enabled:=TRUE,InstanceId:=[...]); in which {0}
	 * to {2} form the dotted name, {3} the enabled value and {4} the contents of the InstanceId
	 * brackets.
	 */
	static final String DIAGITEM_ASSIGN_TEMPLATE = PLACEHOLDER_0 + DOT + PLACEHOLDER_1 + DOT + PLACEHOLDER_2 + COLON + 
			SPACE + DIAGITEM + ASSIGN + OPEN_PAREN + ENABLED + ASSIGN + PLACEHOLDER_3 + COMMA + INSTANCE_ID +
			ASSIGN + OPEN_BRACKET + PLACEHOLDER_4 + CLOSE_BRACKET + CLOSE_PAREN + SEMICOLON + NEWLINE;

	private TextUtils(){}
}
