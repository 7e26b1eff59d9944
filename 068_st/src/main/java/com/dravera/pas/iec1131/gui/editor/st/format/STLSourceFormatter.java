/*
 * Re-indents Structured Text one line at a time with a single running depth. For each trimmed
 * line, codeOf strips comments and strings, firstWord takes the leading keyword, and that word
 * lowers the depth before the line is written or raises it after. A flag carries an unclosed
 * comment across lines, and the output is always rejoined with CRLF.
 */
package com.dravera.pas.iec1131.gui.editor.st.format;

import com.dravera.pas.iec1131.gui.editor.st.StructuredCodeSyntaxProvider;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.gui.texteditor.utils.KeywordsToUpperUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.eclipse.jface.text.BadLocationException;

/**
 * Formats Structured Text: each statement line indented by a tab per enclosing block (IF, CASE,
 * FOR, WHILE, REPEAT; ELSE, ELSIF and the case labels' lines as their block), the keywords in
 * upper case, blank lines kept, comments and strings left as they are.
 */
public class STLSourceFormatter {

	private static final List<String> OPENERS = Arrays.asList("IF", "CASE", "FOR", "WHILE", "REPEAT");

	private static final List<String> MIDDLES = Arrays.asList("ELSE", "ELSIF", "UNTIL");

	private static final String EOL = "\r\n"; //$NON-NLS-1$

	private final String _source;

	private final List<String> _keywords;

	public STLSourceFormatter(String selectedText, POU pou) {
		_source = selectedText == null ? "" : selectedText; //$NON-NLS-1$
		String pouType = pou instanceof ProgramImpl && ((ProgramImpl) pou).getType() != null
				? ((ProgramImpl) pou).getType().getName() : null;
		_keywords = new ArrayList<String>(new StructuredCodeSyntaxProvider(pouType).getAllSyntax());
	}

	/**
	 * @return the formatted text
	 */
	public String reformatDocument() throws BadLocationException {
		StringBuilder result = new StringBuilder();
		// The -1 limit keeps trailing empty pieces, so "a\n" splits to "a" and "" and comes back
		// as "a" plus CRLF.
		String[] lines = _source.split("\r\n|\r|\n", -1); //$NON-NLS-1$
		int depth = 0;
		boolean inComment = false;
		for (int i = 0; i < lines.length; i++) {
			String line = lines[i].trim();
			if (inComment) {
				// Continuation lines of a comment are copied raw, with no trim or indent, until
				// one contains a comment close.
				result.append(lines[i]);
				inComment = !lines[i].contains("*)"); //$NON-NLS-1$
			} else if (line.isEmpty()) {
				// blank lines stay blank
			} else {
				String code = codeOf(line);
				String first = firstWord(code);
				if (first.startsWith("END_") || MIDDLES.contains(first)) { //$NON-NLS-1$
					// Closing and middle words are written one level up, and the zero floor keeps
					// a stray END_ from making the depth negative.
					depth = Math.max(0, depth - 1);
				}
				result.append(indent(depth)).append(KeywordsToUpperUtil.format(line, _keywords));
				// A middle word reopens the level. REPEAT goes 0 to 1, its body is at 1, UNTIL is
				// written at 0 and then reopens 1, and END_REPEAT goes back to 0. An UNTIL with
				// END_REPEAT on its own line reopens nothing.
				if (MIDDLES.contains(first) && !(first.equals("UNTIL") && code.toUpperCase(Locale.ENGLISH).contains("END_REPEAT"))) { //$NON-NLS-1$ //$NON-NLS-2$
					depth++;
				} else if (OPENERS.contains(first) && !code.toUpperCase(Locale.ENGLISH).contains("END_" + first)) { //$NON-NLS-1$
					depth++;
				}
				// The whole trimmed line decides this: a "(*" after the last "*)" means the
				// comment continues on the next line.
				inComment = line.contains("(*") && line.lastIndexOf("(*") > line.lastIndexOf("*)"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			if (i < lines.length - 1) {
				result.append(EOL);
			}
		}
		return result.toString();
	}

	/** The line without its comments and strings. */
	private static String codeOf(String line) {
		// Closed comments are removed first, then an unclosed one to the line end, then //
		// comments, then strings. In strings $ escapes the next character, so 'it$'s' stays one
		// literal.
		return line.replaceAll("\\(\\*.*?\\*\\)", " ").replaceAll("\\(\\*.*$", " ") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				.replaceAll("//.*$", " ").replaceAll("'(\\$.|[^'$])*'", " ").trim(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	private static String firstWord(String code) {
		int end = 0;
		while (end < code.length() && (Character.isLetterOrDigit(code.charAt(end)) || code.charAt(end) == '_')) {
			end++;
		}
		return code.substring(0, end).toUpperCase(Locale.ENGLISH);
	}

	private static String indent(int depth) {
		StringBuilder tabs = new StringBuilder();
		for (int i = 0; i < depth; i++) {
			tabs.append('\t');
		}
		return tabs.toString();
	}
}
