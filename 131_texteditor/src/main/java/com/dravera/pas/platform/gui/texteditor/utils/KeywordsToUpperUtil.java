package com.dravera.pas.platform.gui.texteditor.utils;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Writes the keywords of a source in upper case; comments, pragmas and strings stay as they are.
 */
public final class KeywordsToUpperUtil {

	private KeywordsToUpperUtil() {
	}

	public static String format(String text, List<String> keywords) {
		// Null or empty input returns the text itself.
		if (text == null || keywords == null || keywords.isEmpty()) {
			return text;
		}
		// Upper-cased once, so matching ignores case.
		Set<String> upper = new HashSet<String>();
		for (String keyword : keywords) {
			upper.add(keyword.toUpperCase(Locale.ROOT));
		}
		StringBuilder result = new StringBuilder(text.length());
		int i = 0;
		int n = text.length();
		while (i < n) {
			char c = text.charAt(i);
			// An unterminated comment runs to the end of the text.
			if (c == '(' && i + 1 < n && text.charAt(i + 1) == '*') {
				int end = text.indexOf("*)", i + 2);
				end = end < 0 ? n : end + 2;
				result.append(text, i, end);
				i = end;
			} else if (c == '{') {
				int end = text.indexOf('}', i + 1);
				end = end < 0 ? n : end + 1;
				result.append(text, i, end);
				i = end;
			} else if (c == '/' && i + 1 < n && text.charAt(i + 1) == '/') {
				int end = text.indexOf('\n', i);
				end = end < 0 ? n : end;
				result.append(text, i, end);
				i = end;
			} else if (c == '\'' || c == '"') {
				int end = i + 1;
				while (end < n && text.charAt(end) != c) {
					end += text.charAt(end) == '$' ? 2 : 1;
				}
				end = end < n ? end + 1 : n;
				result.append(text, i, end);
				i = end;
			} else if (Character.isLetter(c) || c == '_') {
				int end = i;
				while (end < n && SSPTextEditorWordPartDetector.isIdentifierChar(text.charAt(end))) {
					end++;
				}
				String word = text.substring(i, end);
				// "if" becomes "IF" when it is a keyword, while "myVar" stays as written.
				result.append(upper.contains(word.toUpperCase(Locale.ROOT)) ? word.toUpperCase(Locale.ROOT) : word);
				i = end;
			} else {
				result.append(c);
				i++;
			}
		}
		return result.toString();
	}
}
