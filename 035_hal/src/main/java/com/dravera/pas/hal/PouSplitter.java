/*
 * Cuts one POU text at a single index, so the two parts joined give back the text exactly.
 * findSplit steps past the header line, then past each VAR block up to its END_VAR. skipBlanks,
 * wordAt and findWord scan keywords case-insensitively and stop at comments.
 */
package com.dravera.pas.hal;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Splits the whole text of a POU ("PROGRAM P VAR ... END_VAR &lt;code&gt; END_PROGRAM") into the two
 * sources the HAL keeps for it: the declaration part (the POU header and its VAR ... END_VAR
 * blocks) and the code part (the body and the closing END_PROGRAM/END_FUNCTION_BLOCK/
 * END_FUNCTION). Comments (* ... *) and string literals are skipped while looking for the keywords.
 */
public class PouSplitter {

	/**
	 * @return [declarations, code]; the code is empty when the text has no body
	 */
	public ArrayList<String> splitPOU(String contents) {
		ArrayList<String> sections = new ArrayList<String>();
		// A null text still yields two entries, both empty, so callers can always read index 0 and
		// 1.
		if (contents == null) {
			sections.add("");
			sections.add("");
			return sections;
		}
		int split = findSplit(contents);
		sections.add(contents.substring(0, split));
		sections.add(contents.substring(split));
		return sections;
	}

	/** The index where the code starts: after the header line and the last VAR block. */
	public int findSplit(String text) {
		int pos = skipBlanks(text, 0);
		// the header: the POU keyword and name (and ": type" of a function), up to the line end
		String first = wordAt(text, pos);
		// startsWith also takes FUNCTION_BLOCK here. Any other first word, or none, leaves the
		// header in place, and scanning for VAR starts at the first non-blank.
		if (first.startsWith("PROGRAM") || first.startsWith("FUNCTION")) {
			int lineEnd = text.indexOf('\n', pos);
			pos = lineEnd < 0 ? text.length() : lineEnd + 1;
		}
		int split = pos;
		while (true) {
			pos = skipBlanks(text, split);
			String word = wordAt(text, pos);
			int next = skipBlanks(text, pos + word.length());
			// startsWith also admits VAR_INPUT, VAR_OUTPUT and the like. A VAR word followed by
			// one of : . [ ( ^ is an identifier used in code (as in "VARX := 1"), not a block, so
			// the split stops before it.
			if (!word.startsWith("VAR") || (next < text.length() && ":.[(^".indexOf(text.charAt(next)) >= 0)) {
				break;
			}
			int end = findWord(text, pos + word.length(), "END_VAR");
			// An unclosed VAR block makes the whole text declarations and the code part empty.
			if (end < 0) {
				return text.length();
			}
			// Example: for "PROGRAM P\nVAR x:INT; END_VAR\nx:=1;\nEND_PROGRAM" the header ends at
			// 10, END_VAR spans 21 to 27, and the newline at 28 moves the split to 29. The code
			// part is therefore "x:=1;\nEND_PROGRAM".
			split = end + "END_VAR".length();
			// the line break after END_VAR stays with the declarations
			int lineEnd = split;
			while (lineEnd < text.length() && (text.charAt(lineEnd) == ' ' || text.charAt(lineEnd) == '\t')) {
				lineEnd++;
			}
			if (lineEnd < text.length() && text.charAt(lineEnd) == '\r') {
				lineEnd++;
			}
			if (lineEnd < text.length() && text.charAt(lineEnd) == '\n') {
				split = lineEnd + 1;
			}
		}
		return split;
	}

	private static int skipBlanks(String text, int pos) {
		while (pos < text.length()) {
			if (Character.isWhitespace(text.charAt(pos))) {
				pos++;
			} else if (text.startsWith("(*", pos)) {
				int end = text.indexOf("*)", pos + 2);
				// An unterminated (* comment or // line runs to the end of the text.
				pos = end < 0 ? text.length() : end + 2;
			} else if (text.startsWith("//", pos)) {
				int end = text.indexOf('\n', pos);
				pos = end < 0 ? text.length() : end + 1;
			} else {
				break;
			}
		}
		return pos;
	}

	private static String wordAt(String text, int pos) {
		int end = pos;
		while (end < text.length() && (Character.isLetterOrDigit(text.charAt(end)) || text.charAt(end) == '_')) {
			end++;
		}
		// Upper-casing with Locale.ROOT makes keyword matches case-insensitive and independent of
		// the user's locale.
		return text.substring(pos, end).toUpperCase(Locale.ROOT);
	}

	/** The index of the keyword as a whole word outside comments and strings, or -1. */
	private static int findWord(String text, int from, String keyword) {
		int pos = from;
		while (pos < text.length()) {
			char c = text.charAt(pos);
			if (text.startsWith("(*", pos)) {
				int end = text.indexOf("*)", pos + 2);
				pos = end < 0 ? text.length() : end + 2;
			} else if (c == '\'' || c == '"') {
				// A string literal ends at the next quote of the same kind, so a keyword inside a
				// string is never matched.
				int end = text.indexOf(c, pos + 1);
				pos = end < 0 ? text.length() : end + 1;
			} else if (Character.isLetter(c) || c == '_') {
				String word = wordAt(text, pos);
				if (word.equals(keyword)) {
					return pos;
				}
				// Skipping the whole word stops a keyword inside a longer identifier, such as the
				// END_VAR in XEND_VAR, from matching. The minimum of one keeps the scan moving.
				pos += Math.max(1, word.length());
			} else {
				pos++;
			}
		}
		return -1;
	}
}
