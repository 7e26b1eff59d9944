/*
 * Parses a template once, in the constructor, into a map from macro name to body. Each apply call
 * then looks up one body and writes it with its parameter references filled in.
 */
package com.dravera.pas.hal.ccodegenerator.internal.macroexpander;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Expands the inlining templates of library functions. A template text holds macros, each
 * starting with a line "Macro:NAME" and ending with a line "@"; in a macro's body "$n" stands for
 * the n-th parameter (counted from 0) handed to {@link #apply(Writer, String, String[])}.
 */
public class MacroExpander {

	private static final String MACRO_START = "Macro:"; //$NON-NLS-1$
	private static final String MACRO_END = "@"; //$NON-NLS-1$

	/**
	 * Keeps insertion order, and a later macro with the same name replaces the earlier body.
	 */
	private final Map<String, String> macros = new LinkedHashMap<String, String>();

	public MacroExpander(Reader template) throws IOException {
		BufferedReader reader = new BufferedReader(template);
		String name = null;
		StringBuilder body = null;
		String line;
		while ((line = reader.readLine()) != null) {
			// Outside a macro, every line except a start line is skipped. The text after "Macro:",
			// trimmed, becomes the name, so "Macro: ADD " gives ADD.
			if (name == null) {
				if (line.startsWith(MACRO_START)) {
					name = line.substring(MACRO_START.length()).trim();
					body = new StringBuilder();
				}
			} else if (line.trim().equals(MACRO_END)) {
				macros.put(name, body.toString());
				name = null;
			} else {
				body.append(line).append("\n"); //$NON-NLS-1$
			}
		}
		// A macro with no closing "@" line still keeps the lines read before the input ended.
		if (name != null) {
			macros.put(name, body.toString());
		}
	}

	/**
	 * Writes the body of the named macro with its parameter references replaced.
	 *
	 * @throws ArrayIndexOutOfBoundsException when the body refers to a parameter not handed in
	 */
	public void apply(Writer out, String macroName, String[] parameters) throws IOException {
		String body = macros.get(macroName);
		if (body == null) {
			return;
		}
		StringBuilder result = new StringBuilder();
		int i = 0;
		while (i < body.length()) {
			char c = body.charAt(i);
			int end = i + 1;
			// Digits after '$' are taken greedily, so with parameters {"a","b"} the body "$1+$0"
			// gives "b+a". "$12" asks for parameter 12, and a lone "$" is copied as it is.
			while (c == '$' && end < body.length() && Character.isDigit(body.charAt(end))) {
				end++;
			}
			if (end > i + 1) {
				result.append(parameters[Integer.parseInt(body.substring(i + 1, end))]);
				i = end;
			} else {
				result.append(c);
				i++;
			}
		}
		out.write(result.toString());
	}
}
