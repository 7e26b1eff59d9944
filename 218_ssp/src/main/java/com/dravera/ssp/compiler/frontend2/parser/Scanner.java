package com.dravera.ssp.compiler.frontend2.parser;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend2.ast.Token;
import com.dravera.ssp.compiler.frontend2.model.ast.code.literals.DateTimeLiteral;
import com.dravera.ssp.compiler.frontend2.model.ast.code.literals.NumericLiteral;
import com.dravera.ssp.compiler.frontend2.model.ast.code.literals.StringLiteral;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Scanner implements Serializable {
	private static final long serialVersionUID = -1434784396824226112L;

	/**
	 * Holds what readDigitString collected: the digit text with underscores dropped, and whether a
	 * '.' appeared in it.
	 */
	private class FixedParseResult {
		String digits;
		boolean hasDot;
	}

	private String text;
	/**
	 * cachedStart and cachedEnd record the position and lineEnd that cachedText was cut for; -99
	 * never equals a real index, so the first matchesAt call always builds the substring.
	 */
	private int cachedStart = -99;
	private int cachedEnd = -99;
	/**
	 * When set, EXTENSION and PERSISTENT get their own token codes and words may start with an
	 * underscore.
	 */
	private boolean declMode;
	/**
	 * Stack of tokenPos values: save pushes one and restore pops one.
	 */
	private final LinkedList<Integer> savedPositions;
	/**
	 * Every token scanned so far, in order; nextToken serves from this list while tokenPos is
	 * behind its end.
	 */
	private final LinkedList<Token> tokens;
	private int lineNo;
	/**
	 * Incremented by advance for each character that is not CR or LF, and set back to 1 by
	 * newLine.
	 */
	private int column;
	private int tokenPos;
	/**
	 * One-character string at position, or null once position is past the end of text.
	 */
	private String current;
	/**
	 * Starts at -1 so that the first advance lands on index 0.
	 */
	private int position;
	private String cachedText;
	/**
	 * Index of the next "\n" at or after position as of the last update, or -1 if there is none;
	 * it bounds the text that matchesAt tests.
	 */
	private int lineEnd;
	private static final String NEWLINE = "\n";

	private static final Pattern identifierPartPattern = Pattern
			.compile("[_0-9a-zA-Z]");

	private static final Pattern stringStartPattern = Pattern
			.compile("((STRING|WSTRING)#)?('|\")");

	/**
	 * An upper-case name of at least two characters, then '#', then a letter or underscore, as in
	 * "COLOR#RED"; a digit after '#' leaves the text to the date/time or numeric checks.
	 */
	private static Pattern typedEnumPattern = Pattern
			.compile("[A-Z_][A-Z0-9_]+#[A-Z_]");

	private static final Pattern dateTimePrefixPattern = Pattern
			.compile("(T|TIME|TOD|TIME_OF_DAY|D|DATE|DT|DATE_AND_TIME)#");

	/**
	 * An optional typed prefix such as "INT#", an optional sign, optional whitespace, then a
	 * digit; "2#1010" matches through its leading digit alone.
	 */
	private static final Pattern numericStartPattern = Pattern
			.compile("([A-Z_][A-Z0-9_]+#)?[+-]?\\s*[0-9]");

	private static final Pattern upperCasePattern = Pattern.compile("[A-Z]");

	private static final Pattern pragmaStartPattern = Pattern.compile("\\{");

	private static final Pattern blankPattern = Pattern.compile("[ \t\f]");

	private static final Pattern stringPrefixPattern = Pattern
			.compile("(STRING|WSTRING)");

	/**
	 * Characters allowed in the body of a date or time literal: digits, separators and the unit
	 * letters d, h, m, s.
	 */
	private static final Pattern dateTimeCharPattern = Pattern
			.compile("[-_.:0-9dDhHmMsS]");

	private static final Pattern typedPrefixPattern = Pattern
			.compile("[A-Z_]");

	private static final Pattern basePrefixPattern = Pattern
			.compile("(2|8|16)#");

	/**
	 * A dot only starts a fraction when a digit follows, so the "1" in "1..5" stops before the dot
	 * and ".." can become its own token.
	 */
	private static final Pattern decimalDotPattern = Pattern
			.compile("\\.[0-9]");

	private static final Pattern signPattern = Pattern.compile("[+-]");

	/**
	 * One Matcher per Pattern, reset for each matchesAt call. The map is static, so it is shared
	 * by all Scanner instances.
	 */
	private static final java.util.HashMap<Pattern, Matcher> matcherCache = new java.util.HashMap<>();

	/**
	 * Maps reserved upper-case words to token codes. The lookup is case-sensitive, so "If" is not
	 * found here.
	 */
	private static final java.util.HashMap<String, Integer> keywordCodes = new java.util.HashMap<String, Integer>();
	private static final String HASH = "#";
	private static final String PLUS = "+";
	private static final String MINUS = "-";
	private static final String EXPONENT_PATTERN_TEXT = "[eE]";
	private static final String DIGIT_PATTERN_TEXT = "[0-9]";
	private static final String COMMENT_START = "(*";
	private static final String LINE_COMMENT_START = "//";
	private static final String PAREN_OPEN = "(";
	private static final String COMMENT_END = "*)";
	private static final String SLASH = "/";
	private static final String EXTENSION_KEYWORD = "EXTENSION";
	private static final String PERSISTENT_KEYWORD = "PERSISTENT";
	private static final String DOLLAR = "$";
	private static final String TIME_PREFIX = "T";
	private static final String DATE_PREFIX = "D";
	private static final String NOT_CLOSE_BRACE_PATTERN_TEXT = "[^}]";
	private static final String UNDERSCORE = "_";
	private static final String TRUE_KEYWORD = "TRUE";
	private static final String FALSE_KEYWORD = "FALSE";
	private static final String SPACE = " ";

	static {
		keywordCodes.put("ACTION", 1100);
		keywordCodes.put("ARRAY", 1101);
		keywordCodes.put("AT", 1102);
		keywordCodes.put("BOOL", 1103);
		keywordCodes.put("BYTE", 1104);
		keywordCodes.put("CONFIGURATION", 1105);
		keywordCodes.put("CONSTANT", 1106);
		keywordCodes.put("DATE", 1107);
		keywordCodes.put("DATE_AND_TIME", 1108);
		keywordCodes.put("DINT", 1109);
		keywordCodes.put("DT", 1110);
		keywordCodes.put("DWORD", 1111);
		keywordCodes.put("EN", 1112);
		keywordCodes.put("END_ACTION", 1113);
		keywordCodes.put("END_CONFIGURATION",
				1114);
		keywordCodes.put("END_FUNCTION", 1115);
		keywordCodes.put("END_FUNCTION_BLOCK",
				1116);
		keywordCodes.put("END_PROGRAM", 1117);
		keywordCodes.put("END_RESOURCE", 1118);
		keywordCodes.put("END_STEP", 1119);
		keywordCodes.put("END_STRUCT", 1120);
		keywordCodes.put("END_TRANSITION", 1121);
		keywordCodes.put("END_TYPE", 1122);
		keywordCodes.put("END_VAR", 1123);
		keywordCodes.put("ENO", 1124);
		keywordCodes.put("FROM", 1126);
		keywordCodes.put("FUNCTION", 1127);
		keywordCodes.put("FUNCTION_BLOCK", 1128);
		keywordCodes.put("F_EDGE", 1129);
		keywordCodes.put("INITIAL_STEP", 1130);
		keywordCodes.put("INT", 1131);
		keywordCodes.put("INTERVAL", 1132);
		keywordCodes.put("LINT", 1133);
		keywordCodes.put("LREAL", 1134);
		keywordCodes.put("LWORD", 1135);
		keywordCodes.put("NON_RETAIN", 1136);
		keywordCodes.put("OF", 1137);
		keywordCodes.put("ON", 1138);
		keywordCodes.put("PRIORITY", 1139);
		keywordCodes.put("PROGRAM", 1140);
		keywordCodes.put("READ_ONLY", 1141);
		keywordCodes.put("READ_WRITE", 1142);
		keywordCodes.put("REAL", 1143);
		keywordCodes.put("RESOURCE", 1144);
		keywordCodes.put("RETAIN", 1145);
		keywordCodes.put("RETURN", 1007);
		keywordCodes.put("R_EDGE", 1146);
		keywordCodes.put("SINT", 1148);
		keywordCodes.put("SINGLE", 1147);
		keywordCodes.put("STEP", 1149);
		keywordCodes.put("STRING", 1150);
		keywordCodes.put("STRUCT", 1151);
		keywordCodes.put("TASK", 1152);
		keywordCodes.put("TIME", 1153);
		keywordCodes.put("TIME_OF_DAY", 1154);
		keywordCodes.put("TO", 1155);
		keywordCodes.put("TOD", 1156);
		keywordCodes.put("TRANSITION", 1157);
		keywordCodes.put("TYPE", 1159);
		keywordCodes.put("UDINT", 1160);
		keywordCodes.put("UINT", 1161);
		keywordCodes.put("ULINT", 1162);
		keywordCodes.put("USINT", 1163);
		keywordCodes.put("VAR", 1164);
		keywordCodes.put("VAR_ACCESS", 1165);
		keywordCodes.put("VAR_CONFIG", 1166);
		keywordCodes.put("VAR_EXTERNAL", 1167);
		keywordCodes.put("VAR_GLOBAL", 1168);
		keywordCodes.put("VAR_INPUT", 1169);
		keywordCodes.put("VAR_IN_OUT", 1170);
		keywordCodes.put("VAR_OUTPUT", 1171);
		keywordCodes.put("VAR_TEMP", 1172);
		keywordCodes.put("WITH", 1173);
		keywordCodes.put("WORD", 1174);
		keywordCodes.put("WSTRING", 1175);
		keywordCodes.put("FIXED", 1176);
		keywordCodes.put("LFIXED", 1177);
		keywordCodes.put("SAFEBOOL", 1500);
		keywordCodes.put("SAFEBYTE", 1501);
		keywordCodes.put("SAFEDINT", 1507);
		keywordCodes.put("SAFEDWORD", 1503);
		keywordCodes.put("SAFEINT", 1506);
		keywordCodes.put("SAFELINT", 1508);
		keywordCodes.put("SAFELREAL", 1514);
		keywordCodes.put("SAFELWORD", 1504);
		keywordCodes.put("SAFEREAL", 1513);
		keywordCodes.put("SAFESINT", 1505);
		keywordCodes.put("SAFEUDINT", 1511);
		keywordCodes.put("SAFEUINT", 1510);
		keywordCodes.put("SAFEULINT", 1512);
		keywordCodes.put("SAFEUSINT", 1509);
		keywordCodes.put("SAFEWORD", 1502);
		keywordCodes.put("SAFETIME", 1515);
		keywordCodes.put("SAFEFIXED", 1516);
		keywordCodes.put("SAFELFIXED", 1517);
		// Short operator words such as LD, ST and JMP use codes from 1300 upward.
		keywordCodes.put("ADD", 1300);
		keywordCodes.put("AMPN", 1301);
		keywordCodes.put("AND", 1302);
		keywordCodes.put("ANDN", 1303);
		keywordCodes.put("CAL", 1304);
		keywordCodes.put("CALC", 1305);
		keywordCodes.put("CALCN", 1306);
		keywordCodes.put("DIV", 1310);
		keywordCodes.put("EQ", 1311);
		keywordCodes.put("GE", 1312);
		keywordCodes.put("GT", 1313);
		keywordCodes.put("JMP", 1315);
		keywordCodes.put("JMPC", 1316);
		keywordCodes.put("JMPCN", 1317);
		keywordCodes.put("LD", 1318);
		keywordCodes.put("LDN", 1319);
		keywordCodes.put("LE", 1320);
		keywordCodes.put("LT", 1321);
		keywordCodes.put("MOD", 1322);
		keywordCodes.put("MUL", 1323);
		keywordCodes.put("NE", 1324);
		keywordCodes.put("NOT", 1325);
		keywordCodes.put("OR", 1326);
		keywordCodes.put("ORN", 1327);
		keywordCodes.put("RET", 1332);
		keywordCodes.put("RETC", 1333);
		keywordCodes.put("RETCN", 1334);
		keywordCodes.put("ST", 1337);
		keywordCodes.put("STN", 1338);
		keywordCodes.put("SUB", 1339);
		keywordCodes.put("XOR", 1340);
		keywordCodes.put("XORN", 1341);
		keywordCodes.put("BY", 1600);
		keywordCodes.put("CASE", 1601);
		keywordCodes.put("DO", 1602);
		keywordCodes.put("ELSE", 1603);
		keywordCodes.put("ELSIF", 1604);
		keywordCodes.put("END_CASE", 1605);
		keywordCodes.put("END_FOR", 1606);
		keywordCodes.put("END_IF", 1607);
		keywordCodes.put("END_REPEAT", 1608);
		keywordCodes.put("END_WHILE", 1609);
		keywordCodes.put("EXIT", 1610);
		keywordCodes.put("FOR", 1611);
		keywordCodes.put("IF", 1612);
		keywordCodes.put("REPEAT", 1613);
		keywordCodes.put("THEN", 1614);
		keywordCodes.put("UNTIL", 1615);
		keywordCodes.put("WHILE", 1616);
	}

	// The arguments are not used; the input is supplied via assignProgram.
	public Scanner(String program, boolean declMode, int lineNo) {
		this.savedPositions = new LinkedList<>();
		this.tokens = new LinkedList<>();
		this.column = 0;
		this.position = -1;
	}

	/**
	 * Unlike resetDecl, this also drops the token history and saved positions, so no earlier token
	 * can be replayed.
	 */
	public void reset() {
		this.savedPositions.clear();
		this.tokens.clear();
		this.text = "";
		this.declMode = false;

		this.lineNo = 0;
		this.tokenPos = 0;
		this.column = 0;
		this.position = -1;
		this.lineEnd = 0;
	}

	/**
	 * Clears only the text and line state; scanned tokens, tokenPos and saved positions are kept.
	 */
	public void resetDecl() {
		this.text = "";
		this.declMode = false;

		this.lineNo = 0;
		this.column = 0;
		this.position = -1;
		this.lineEnd = 0;
	}

	/**
	 * The first advance only lands on index 0 if position is -1, as it is after construction or
	 * reset.
	 */
	public void assignProgram(String program, boolean declMode, int lineNo) {
		this.text = replaceCarriageReturns(program);
		this.declMode = declMode;
		this.lineNo = lineNo;
		advance();
		// Done after advance so that the search starts at the first character.
		lineEnd = text.indexOf(NEWLINE, position);
	}

	public void assignProgramCode(String program) {
		this.text += replaceCarriageReturns(program);
		// Stepping back one place and advancing re-reads the same index, so a current that was
		// null at the old end becomes the first appended character.
		position--;
		advance();
		lineEnd = text.indexOf(NEWLINE, position);
	}

	/**
	 * Each CR becomes a space, so length and offsets are unchanged: "A\r\nB" becomes "A \nB", and
	 * lines end only at LF.
	 */
	private String replaceCarriageReturns(String program) {
		StringBuilder result = new StringBuilder();
		int i = 0;
		int n = program.length();
		while (i < n) {
			if (program.charAt(i) != '\r') {
				result.append(program.charAt(i));
			} else {
				result.append(" ");
			}
			i++;
		}
		return result.toString();
	}

	// true for every character other than CR and LF
	private static boolean isLineBreak(int ch) {
		return ch != '\r' && ch != '\n';
	}

	private void advance() {
		// Pre-increment: position moves first, and only then is it checked against the text
		// length.
		if (++position < text.length()) {
			char c = text.charAt(position);
			current = String.valueOf(c);
			if (isLineBreak(c)) {
				++column;
			}
		} else {
			current = null;
		}
	}

	// skips blanks, block comments "(* ... *)" and line comments "//"
	private boolean skipWhitespaceAndComments() {
		boolean lineBreakFound = false;
		Matcher m = null;
		if (current != null) {
			m = blankPattern.matcher(current);
		}
		while (true) {
			// The loop continues only while current is a blank or starts "(*" or "//". The matcher
			// is null when current is null, but the null test short-circuits before it is used.
			if (!(current != null && (m.reset(current).lookingAt()
					|| startsWithAt(COMMENT_START) || startsWithAt(LINE_COMMENT_START)))) {
				break;
			}
			// "(" can only be reached here as the start of "(*", because a blank never matches
			// "("; the two advances step over those two characters.
			if (startsWithAt(PAREN_OPEN)) {
				advance();
				advance();
				while (current != null && !startsWithAt(COMMENT_END)) {
					if (startsWithAt(NEWLINE)) {
						advanceNewline();
						newLine();
						lineBreakFound = true;
					} else
						advance();
				}
				// End of text inside a block comment is fatal, and the error carries the line and
				// column.
				if (current == null)
					throw new InternalCompilerException(String.format(
							"[%04d:%03d] %s", lineNo, column,
							"unterminated comment"));
				// Steps over the closing "*)".
				advance();
				advance();
			} else if (startsWithAt(SLASH)) {
				while (current != null && !startsWithAt(NEWLINE)) {
					advance();
				}
			} else {
				advance();
			}
		}
		return lineBreakFound;
	}

	/**
	 * Tests whether p matches at position, limited to the rest of the current line. For text "X :=
	 * 1\nY", with position 4 and lineEnd 6, the tested text is "1".
	 */
	private boolean matchesAt(Pattern p) {
		String line;
		// Several patterns are often tried at one position in a row, so the substring is reused
		// until position or lineEnd changes.
		if (cachedStart == position && cachedEnd == lineEnd) {
			line = cachedText;
		} else {
			line = lineEnd == -1 ? text.substring(position) : text.substring(
					position, lineEnd);
			cachedText = line;
			cachedStart = position;
			cachedEnd = lineEnd;
		}
		Matcher m = matcherCache.get(p);
		if (m != null) {
			m.reset(line);
		} else {
			m = p.matcher(line);
			matcherCache.put(p, m);
		}
		return m.lookingAt();
	}

	/**
	 * Unlike matchesAt, this check is not limited to the current line.
	 */
	private boolean startsWithAt(String s) {
		return text.startsWith(s, position);
	}

	/**
	 * The first character is taken without a check, because the caller has already matched the
	 * start of a word; the loop then takes letters, digits and underscores. Line and column are
	 * those of the first character.
	 */
	private Identifier readIdentifier() {
		StringBuilder name = new StringBuilder();
		Identifier id = new Identifier();
		id.setLineNo(this.lineNo);
		id.setColumn(this.column);
		Matcher m = null;
		if (current != null) {
			m = identifierPartPattern.matcher(current);
		}
		do {
			name.append(current);
			advance();
		} while (current != null && m.reset(current).matches());
		id.setName(name.toString());
		return id;
	}

	/**
	 * The fixed table is checked first. The two declaration-only words are tried only when
	 * declMode is set.
	 */
	private int keywordCode(String name) {
		if (keywordCodes.containsKey(name))
			return keywordCodes.get(name).intValue();
		if (declMode) {
			if (name.equals(EXTENSION_KEYWORD))
				return 1202;
			if (name.equals(PERSISTENT_KEYWORD))
				return 1205;
		}
		// plain identifier
		return 1004;
	}

	/**
	 * Collects characters up to p, leaves p out of the result, and then steps past it: on "INT#5"
	 * it returns "INT" and leaves current at "5". If p never appears, it stops at the end of text.
	 */
	private String readUntil(String p) {
		StringBuilder sb = new StringBuilder();
		while (current != null && !current.equals(p)) {
			sb.append(current);
			advance();
		}
		advance();
		return sb.toString();
	}

	/**
	 * An optional STRING# or WSTRING# prefix sets the subtype from its keyword code. The quote
	 * character that follows becomes the closing delimiter.
	 */
	private StringLiteral readStringLiteral() {
		StringLiteral literal = new StringLiteral();
		literal.setLineNo(this.lineNo);
		literal.setColumn(this.column);
		if (matchesAt(stringPrefixPattern)) {
			literal.setSubtype(this.keywordCode(this.readUntil(HASH)));
		}
		boolean doubleQuoted = false;
		String delim = current;
		StringBuilder sb = new StringBuilder();
		advance();
		// A '$' lets the next character through even if it is the delimiter, and "$$" switches
		// that back off. So 'a$'b' gives a$'b, with the escape text kept as written.
		while (doubleQuoted
				|| (current != null && !current.equals(delim))) {
			sb.append(current);
			doubleQuoted = (current != null && current
					.equals(DOLLAR)) ? !doubleQuoted
					: false;
			advance();
		}
		// Steps over the closing quote.
		advance();
		literal.setValue(sb.toString());
		return literal;
	}

	/**
	 * Reads the prefix before '#', collects body characters, and passes the subtype and body to
	 * DateTimeComputer.getMicroseconds, whose result becomes the value; "T#1h30m" gives subtype
	 * 1153 and body "1h30m".
	 */
	private DateTimeLiteral readDateTimeLiteral() {
		DateTimeLiteral literal = new DateTimeLiteral();
		literal.setLineNo(this.lineNo);
		literal.setColumn(this.column);
		String name = readUntil(HASH);
		literal.setSubtype(this.keywordCode(name));
		// "T" and "D" are not in the table, so they come back as 1004 and are given the TIME and
		// DATE codes; TOD and DT have their own table entries.
		if (literal.getSubtype() == 1004) {
			if (name.equalsIgnoreCase(TIME_PREFIX)) {
				literal.setSubtype(1153);
			} else if (name.equalsIgnoreCase(DATE_PREFIX)) {
				literal.setSubtype(1107);
			}
		}
		StringBuilder sb = new StringBuilder();
		while (matchesAt(dateTimeCharPattern)) {
			sb.append(current);
			advance();
		}
		literal.setValue(DateTimeComputer.getMicroseconds(literal.getSubtype(),
				sb.toString()));
		return literal;
	}

	/**
	 * Accepts only 0-9 and upper-case A-F, so "C" gives 12.
	 */
	private double digitValue(String s) {
		char c = s.charAt(0);
		if (c >= '0' && c <= '9') {
			return (double) (c - '0');
		} else if (c >= 'A' && c <= 'F') {
			return (double) (c - 'A' + 10);
		} else
			throw new InternalCompilerException(String.format(
					"[%04d:%03d] %s", lineNo, column, "invalid digit"));
	}

	private NumericLiteral readNumericLiteral() {
		NumericLiteral literal = new NumericLiteral();
		literal.setLineNo(this.lineNo);
		literal.setColumn(this.column);
		// numericStartPattern already matched, so a leading letter or underscore here must begin a
		// "NAME#" type prefix.
		if (matchesAt(typedPrefixPattern)) {
			literal.setSubtype(this.keywordCode(this.readUntil(HASH)));
		}
		// FIXED and LFIXED
		if (literal.getSubtype() == 1176
				|| literal.getSubtype() == 1177) {
			return this.readFixedLiteral(literal);
		} else
			return this.readRealLiteral(literal);
	}

	/**
	 * The optional base prefix is read before the sign, and the sign is applied only at the end.
	 */
	private NumericLiteral readFixedLiteral(NumericLiteral literal) {
		String digits = null;
		double sign = 1.0;
		int base = 10;
		if (matchesAt(basePrefixPattern)) {
			base = Integer.parseInt(readUntil(HASH));
		}
		if (current != null && current.equals(PLUS)) {
			literal.setExplicitSign(true);
			advance();
			skipWhitespaceAndComments();
		} else if (current != null && current.equals(MINUS)) {
			literal.setExplicitSign(true);
			sign = -1.0;
			advance();
			skipWhitespaceAndComments();
		}

		FixedParseResult parseResult = readDigitString();
		BigDecimal result;
		// With a dot, the decimal value is scaled by 2^16 for FIXED or 2^32 for LFIXED and rounded
		// to a whole number, so FIXED#1.5 stores 98304.
		if (parseResult.hasDot) {
			if (base != 10) {
				throw new InternalCompilerException(
						"Fixed Point Literal with a dot needs to be declared with base 10.");
			}
			result = new BigDecimal(parseResult.digits).multiply(
					new BigDecimal(BigInteger.valueOf(2).pow(
							(literal.getSubtype() == 1176) ? 16
									: 32)));
			// LFIXED is first rounded half-down to 18 fractional places, then half-even to a whole
			// number.
			if (literal.getSubtype() == 1177) {
				result = result.setScale(18, BigDecimal.ROUND_HALF_DOWN);
			}
			result = result.setScale(0, BigDecimal.ROUND_HALF_EVEN);
		} else {
			// Without a dot, the digits are read in the given base and cut to int or long width:
			// FIXED#16#FF gives 255. An empty digit string makes the BigInteger constructor throw
			// NumberFormatException.
			result = new BigDecimal(new BigInteger(parseResult.digits, base));
			if (literal.getSubtype() == 1176) {
				result = new BigDecimal(result.intValue());
			} else if (literal.getSubtype() == 1177) {
				result = new BigDecimal(result.longValue());
			}

		}
		literal.setValue(
				new BigDecimal(result.toBigInteger()).multiply(new BigDecimal(sign)));
		return literal;
	}

	/**
	 * Reads the base, an optional sign, the digits, and an optional exponent, then applies the
	 * sign last.
	 */
	private NumericLiteral readRealLiteral(NumericLiteral literal) {
		double sign = 1.0;
		BigDecimal base = new BigDecimal(10);
		if (matchesAt(basePrefixPattern)) {
			base = new BigDecimal(readUntil(HASH));
		}
		if (current != null && current.equals(PLUS)) {
			literal.setExplicitSign(true);
			advance();
			skipWhitespaceAndComments();
		} else if (current != null && current.equals(MINUS)) {
			literal.setExplicitSign(true);
			sign = -1.0;
			advance();
			skipWhitespaceAndComments();
		}
		BigDecimal val = readDigits(base);
		// In base 16, readDigits takes E as a digit, so "16#1E" never reaches this branch.
		if (current != null && current.matches(EXPONENT_PATTERN_TEXT)) {
			advance();
			double expSign = 1.0;
			if (matchesAt(signPattern)) {
				expSign = current.equals(PLUS) ? 1.0 : -1.0;
				advance();
			}
			double exp = 0.0;
			while (current != null && current.matches(DIGIT_PATTERN_TEXT)) {
				exp = 10.0 * exp + new Double(current).doubleValue();
				advance();
			}
			// The factor is a double from Math.pow turned into BigDecimal: 1.5E2 gives 1.5 × 100 =
			// 150. For negative exponents the factor is the binary approximation, so 1E-1 is not
			// exactly 0.1.
			val = val.multiply(new BigDecimal(Math.pow(10.0, expSign * exp)));
		}
		literal.setValue(val.multiply(new BigDecimal(sign)));
		return literal;
	}

	/**
	 * Builds the integer part as val = val × base + digit. Each fractional digit adds place ×
	 * digit, and place starts at 1/base and is divided by base after each digit: "2#101.1" gives 5
	 * + 0.5 = 5.5. Underscores are skipped, and the end of text (c = 0) stops the loop.
	 */
	private BigDecimal readDigits(BigDecimal base) {
		BigDecimal val = new BigDecimal(0.0);
		BigDecimal frac = new BigDecimal(0.0);
		BigDecimal place = new BigDecimal(1.0 / base.doubleValue());
		boolean stop = false;
		boolean beforeDot = true;
		while (!stop) {
			char c = current != null ? current.charAt(0) : 0;
			switch (c) {
			case '.':
				// The dot itself is consumed by the advance at the bottom of the loop; when no
				// digit follows, the loop stops before the dot.
				if (matchesAt(decimalDotPattern)) {
					beforeDot = false;
				} else {
					stop = true;
				}
				break;
			case '0':
			case '1':
			case '2':
			case '3':
			case '4':
			case '5':
			case '6':
			case '7':
			case '8':
			case '9':
				if (beforeDot) {
					val = base.multiply(val).add(
							new BigDecimal(digitValue(current)));
				} else if (c != 'E' && c != 'e') {
					frac = frac.add(place.multiply(new BigDecimal(
							digitValue(current))));
					place = place.divide(base, BigDecimal.ROUND_HALF_UP);
				} else {
					stop = true;
				}
				break;
			case 'A':
			case 'B':
			case 'C':
			case 'D':
			case 'E':
			case 'F':
				if (beforeDot) {
					// Before the dot, letters count as digits only in base 16; in any other base
					// they end the number.
					if (base.shortValue() == 16) {
						val = base.multiply(val).add(
								new BigDecimal(digitValue(current)));
					} else
						stop = true;
				} else if (c != 'E' && c != 'e') {
					frac = frac.add(place.multiply(new BigDecimal(
							digitValue(current))));
					place = place.divide(base, BigDecimal.ROUND_HALF_UP);
				} else {
					stop = true;
				}
				break;
			// Underscores only separate digit groups and add nothing to the value.
			case '_':
				break;
			default:
				stop = true;
				break;
			}
			if (stop)
				break;
			advance();
		}
		return val.add(frac);
	}

	/**
	 * Collects 0-9, A-F and '.', drops underscores and stops at anything else: "1_000.25" gives
	 * "1000.25" with hasDot set. Unlike readDigits, a dot is taken whatever follows it.
	 */
	private FixedParseResult readDigitString() {
		boolean stop = false;
		StringBuilder digits = new StringBuilder();
		boolean hasDot = false;
		while (!stop) {
			char c = current != null ? current.charAt(0) : 0;
			switch (c) {
			// Falls through so that the dot is also appended to the digit text.
			case '.':
				hasDot = true;
			case '0':
			case '1':
			case '2':
			case '3':
			case '4':
			case '5':
			case '6':
			case '7':
			case '8':
			case '9':
			case 'A':
			case 'B':
			case 'C':
			case 'D':
			case 'E':
			case 'F':
				digits.append(c);
				break;
			case '_':
				break;
			default:
				stop = true;
				break;
			}
			if (stop)
				break;
			advance();
		}
		FixedParseResult result = new FixedParseResult();
		result.digits = digits.toString();
		result.hasDot = hasDot;
		return result;
	}

	private Token readEnumLiteral() {
		NumericLiteral literal = new NumericLiteral();
		literal.setLineNo(this.lineNo);
		literal.setColumn(this.column);
		// The subtype is the keyword code of the type name, which is 1004 when the name is not in
		// the table.
		literal.setSubtype(this.keywordCode(this.readUntil(HASH)));
		// the value name is consumed but not evaluated
		String value = readIdentifier().getName();
		// The value is always 0 here, whatever the name after '#' is.
		literal.setValue(new BigDecimal(0));
		return literal;
	}

	/**
	 * Reads a brace block such as "{ VERSION 2 }" into name "VERSION" and value "2". Anything else
	 * up to '}' is skipped, counting newlines, and the final advance steps over '}'. At least one
	 * character must follow the brace, because current is dereferenced right after it.
	 */
	private Pragma readPragma() {
		Pragma p = new Pragma();
		p.setLineNo(this.lineNo);
		p.setColumn(this.column);
		// skip the opening brace, then read name and value up to the closing brace
		advance();
		skipWhitespaceAndComments();
		if (current.charAt(0) == '\n') {
			advance();
			newLine();
		}
		StringBuilder sb = new StringBuilder();
		Matcher m = identifierPartPattern.matcher(current);
		if (m.matches()) {
			do {
				sb.append(current);
				advance();
			} while (m.reset(current).matches());
		}
		p.setName(sb.toString());
		skipWhitespaceAndComments();
		if (current.charAt(0) == '\n') {
			advance();
			newLine();
		}
		sb.setLength(0);
		// Uses the same identifier-character matcher as the name, so the value is also a run of
		// letters, digits and underscores.
		while (m.reset(current).matches()) {
			sb.append(current);
			advance();
		}
		p.setValue(sb.toString());
		while (current != null && current.matches(NOT_CLOSE_BRACE_PATTERN_TEXT)) {
			if (current.charAt(0) == '\n') {
				advance();
				newLine();
			} else
				advance();
		}
		advance();
		return p;
	}

	/**
	 * Advances once per character of NEWLINE; newLine is called separately afterwards.
	 */
	private void advanceNewline() {
		int i = 0;
		int x = NEWLINE.length();
		while (i < x) {
			advance();
			i++;
		}
	}

	/**
	 * Replays a token from the list while tokenPos is behind its end; otherwise it scans a new
	 * token and appends it. tokenPos rises on both paths.
	 */
	public Token nextToken() {
		Token t;
		if (this.tokenPos < tokens.size()) {
			t = tokens.get(this.tokenPos);
		} else {
			skipWhitespaceAndComments();
			if (current != null) {
				// The order matters. A typed number such as "INT#5" must be tried before words, or
				// INT would be read as a keyword. The enum pattern needs a letter after '#', so
				// date/time forms such as "DT#..." fall through to their own check.
				if (matchesAt(stringStartPattern)) {
					t = readStringLiteral();
				} else if (matchesAt(typedEnumPattern)) {
					t = readEnumLiteral();
				} else if (matchesAt(dateTimePrefixPattern)) {
					t = readDateTimeLiteral();
				} else if (matchesAt(numericStartPattern)) {
					t = readNumericLiteral();
				} else if ((matchesAt(upperCasePattern))
						|| (declMode && startsWithAt(UNDERSCORE))) {
					// Any word that starts with an upper-case letter lands here; TRUE and FALSE,
					// in any case, become numeric literals 1 and 0, while keyword lookup stays
					// case-sensitive.
					t = readIdentifier();
					Identifier id = (Identifier) t;
					if (id.getName().equalsIgnoreCase(TRUE_KEYWORD)
							|| id.getName().equalsIgnoreCase(FALSE_KEYWORD)) {
						NumericLiteral literal = new NumericLiteral();
						if (id.getName().equalsIgnoreCase(TRUE_KEYWORD)) {
							literal.setValue(new BigDecimal(1));
						} else {
							literal.setValue(new BigDecimal(0));
						}
						literal.setLineNo(id.getLineNo());
						literal.setColumn(id.getColumn());
						t = literal;
					} else {
						int keywordCode = keywordCode(id.getName());
						// Words that are not keywords stay Identifier tokens.
						if (keywordCode != 1004) {
							Keyword k = new Keyword(keywordCode);
							k.setName(id.getName());
							k.setLineNo(id.getLineNo());
							k.setColumn(id.getColumn());
							t = k;
						}
					}
				} else if (matchesAt(pragmaStartPattern)) {
					// Reached only if no literal or word pattern matched at the brace.
					t = readPragma();
				} else if (startsWithAt(NEWLINE)) {
					// line break token
					t = new Token(1002);
					// The line break token takes the line and column from before newLine advances
					// them.
					t.setLineNo(this.lineNo);
					t.setColumn(this.column);
					advanceNewline();
					newLine();
				} else {
					// Any other character becomes a token whose type is its own character code.
					t = new Token(current.charAt(0));
					t.setLineNo(this.lineNo);
					t.setColumn(this.column);
					advance();
					// combine two-character operators
					if (t.getType() == '.' && current.equals(".")) {
						// The combined token replaces the single-character type, and the second
						// character is consumed.
						t.setType(1402);
						advance();
					} else if (t.getType() == ':' && current.equals("=")) {
						t.setType(1400);
						advance();
					} else if (t.getType() == '=' && current.equals(">")) {
						t.setType(1401);
						advance();
					} else if (t.getType() == '<') {
						// '<' combines with either '>' or '='.
						if (current.equals(">")) {
							t.setType(1405);
							advance();
						} else if (current.equals("=")) {
							t.setType(1404);
							advance();
						}
					} else if (t.getType() == '>' && current.equals("=")) {
						t.setType(1403);
						advance();
					} else if (t.getType() == '*' && current.equals("*")) {
						t.setType(1406);
						advance();
					} else if (t.getType() == '&'
							&& current.equalsIgnoreCase("N")) {
						// "&N" gets code 1301, the same code the table gives AMPN.
						t.setType(1301);
						advance();
					}
				}
			} else {
				// end of input
				t = new Token(1001);
				// The end of input is not stored as a special state, so each further call at the
				// end appends another 1001 token.
				t.setLineNo(this.lineNo);
				t.setColumn(this.column);
			}
			tokens.add(t);
		}
		tokenPos++;
		return t;
	}

	/**
	 * Calls nest: each restore returns to the most recent unmatched save.
	 */
	public void save() {
		this.savedPositions.push(this.tokenPos);
	}

	public void restore() {
		// Calling this with no saved position makes LinkedList.pop throw NoSuchElementException.
		this.tokenPos = this.savedPositions.pop();
	}

	/**
	 * The text position is not rewound, so the removed token's characters stay consumed; the next
	 * scan starts after them.
	 */
	public void deleteLastToken() {
		this.tokenPos--;
		this.tokens.removeLast();
	}

	/**
	 * Called once position is past the "\n", so lineEnd becomes the index of the next newline.
	 */
	private void newLine() {
		lineNo++;
		column = 1;
		lineEnd = text.indexOf(NEWLINE, position);
	}
}
