/*
 * Formats source text and auto-inserts block end tags. format and performFullFormat only
 * upper-case the language's words. enterEndTags runs after a line break: it reads the first word
 * of the previous line and compares openers with closers across the whole document. getLineInfo
 * records the indentation in _whiteSpaces, which updateTheDocument then reuses, so the two must be
 * called in that order.
 */
package com.dravera.pas.platform.gui.texteditor.format;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.utils.ICommonKeywords;
import com.dravera.pas.platform.gui.texteditor.utils.KeywordsToUpperUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.TextViewer;
import org.eclipse.jface.text.formatter.ContextBasedFormattingStrategy;

/**
 * Formats the sources of a language: its keywords in upper case; the languages' editors format
 * whole POUs with {@link #performFullFormat(ASourceEditor, String)}.
 */
public class SSPTextEditorFormattingStrategy extends ContextBasedFormattingStrategy {

	/** Block keywords and the end tags that close them. */
	private static final Map<String, String> END_TAGS = new LinkedHashMap<String, String>();

	static {
		// Keys are matched against a line's upper-cased first word. Several openers share END_VAR,
		// so all of them count against it.
		END_TAGS.put("IF", "END_IF");
		END_TAGS.put("FOR", "END_FOR");
		END_TAGS.put("WHILE", "END_WHILE");
		END_TAGS.put("REPEAT", "END_REPEAT");
		END_TAGS.put("CASE", "END_CASE");
		END_TAGS.put("STRUCT", "END_STRUCT");
		END_TAGS.put("TYPE", "END_TYPE");
		END_TAGS.put("VAR", "END_VAR");
		END_TAGS.put("VAR_INPUT", "END_VAR");
		END_TAGS.put("VAR_OUTPUT", "END_VAR");
		END_TAGS.put("VAR_IN_OUT", "END_VAR");
		END_TAGS.put("VAR_GLOBAL", "END_VAR");
		END_TAGS.put("VAR_EXTERNAL", "END_VAR");
	}

	protected final ICodeSyntaxProvider syntaxProvider;

	/** The keywords of the language. */
	protected ArrayList<String> keywords;

	public SSPTextEditorFormattingStrategy(ICodeSyntaxProvider syntaxProvider) {
		this.syntaxProvider = syntaxProvider;
		// With no provider the list is empty, and KeywordsToUpperUtil then returns text unchanged.
		this.keywords = syntaxProvider == null ? new ArrayList<String>() : syntaxProvider.getAllSyntax();
	}

	@Override
	public String format(String content, boolean isLineStart, String indentation, int[] positions) {
		// indentation and positions are not used; only word casing changes.
		return makeKeywordsUpper(content);
	}

	/**
	 * @return the text with the keywords of the language in upper case
	 */
	public String makeKeywordsUpper(String str) {
		return KeywordsToUpperUtil.format(str, keywords);
	}

	/**
	 * @return the selected text formatted; here its keywords in upper case
	 */
	public String performFullFormat(ASourceEditor editor, String selectedText) {
		return makeKeywordsUpper(selectedText);
	}

	/**
	 * After a line break: when the line before the caret opens a block (IF, FOR, VAR, ...) that the
	 * text does not close yet, the end tag is put on the line after the caret.
	 */
	public void enterEndTags(IDocument document, TextViewer viewer) {
		// The caret offset, which after the line break sits on the new line.
		int offset = viewer.getSelectedRange().x;
		try {
			int line = document.getLineOfOffset(offset);
			// On the first line there is no previous line to read.
			if (line == 0) {
				return;
			}
			IRegion previous = document.getLineInformation(line - 1);
			String previousLine = document.get(previous.getOffset(), previous.getLength()).trim();
			// First word up to whitespace, '(', ';' or ':', upper-cased. For example "if x > 0
			// THEN" gives "IF", and "VAR_INPUT" gives a key closed by END_VAR.
			String first = previousLine.split("[\\s(;:]+", 2)[0].toUpperCase();
			String endTag = END_TAGS.get(first);
			if (endTag == null) {
				return;
			}
			// The whole document is counted, comments and strings included, upper-cased to match
			// the tags.
			String text = document.get().toUpperCase();
			int opened = countWords(text, END_TAGS.entrySet().stream().filter(e -> e.getValue().equals(endTag))
					.map(Map.Entry::getKey).toArray(String[]::new));
			int closed = countWords(text, endTag);
			if (opened > closed) {
				// Inserted at the caret with no indentation and no semicolon.
				document.replace(offset, 0, ICommonKeywords.EOL + endTag);
				// Puts the caret back at the insertion point, so typing continues above the end
				// tag.
				viewer.setSelectedRange(offset, 0);
			}
		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
		}
	}

	/** The keywords opening a declaration section, all closed by END_VAR. */
	protected List<String> varArray = new ArrayList<String>(Arrays.asList("VAR", "VAR_INPUT", "VAR_OUTPUT",
			"VAR_IN_OUT", "VAR_GLOBAL", "VAR_EXTERNAL", "VAR_TEMP"));

	/** The indentation of the line last read by {@link #getLineInfo(IDocument, int)}. */
	protected String _whiteSpaces = "";

	/**
	 * The line before the one holding the offset (the line a line break just ended), -1 if there
	 * is none.
	 */
	protected int getLineNumber(IDocument document, int offset) {
		try {
			return document.getLineOfOffset(offset) - 1;
		} catch (BadLocationException e) {
			return -1;
		}
	}

	/**
	 * The text of the line (without its delimiter); its indentation is kept in _whiteSpaces.
	 */
	protected String getLineInfo(IDocument document, int lineNumber) {
		try {
			// Only spaces and tabs count as indentation, e.g. "\t  IF x" gives "\t  ".
			IRegion region = document.getLineInformation(lineNumber);
			String line = document.get(region.getOffset(), region.getLength());
			int i = 0;
			while (i < line.length() && (line.charAt(i) == ' ' || line.charAt(i) == '\t')) {
				i++;
			}
			_whiteSpaces = line.substring(0, i);
			return line;
		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
			// On failure _whiteSpaces keeps the value from the previous call.
			return "";
		}
	}

	/**
	 * The first word of the line (letters, digits, underscores), "" if it starts with none.
	 */
	protected String findWord(String line) {
		// For example "  FOR i := 1" gives "FOR", and "(* note *)" gives "".
		// Character.isLetterOrDigit also accepts non-ASCII letters.
		String trimmed = line.trim();
		int end = 0;
		while (end < trimmed.length() && (Character.isLetterOrDigit(trimmed.charAt(end)) || trimmed.charAt(end) == '_')) {
			end++;
		}
		return trimmed.substring(0, end);
	}

	/**
	 * Whether the keyword opens a block that an END_ keyword closes.
	 */
	protected boolean endTagExists(String keyword) {
		// Case-insensitive: "for" is found as FOR.
		return END_TAGS.containsKey(keyword.toUpperCase());
	}

	/**
	 * Puts the end tag of the keyword on the line after the caret, indented as the opening line;
	 * the end tag of a statement is followed by a semicolon. The caret stays where it was.
	 */
	protected void updateTheDocument(String line, String keyword, IDocument document, Position selection,
			TextViewer viewer) {
		// A keyword without an entry gets END_ plus itself, e.g. "FUNCTION" becomes END_FUNCTION.
		String endTag = END_TAGS.get(keyword.toUpperCase());
		if (endTag == null) {
			endTag = "END_" + keyword.toUpperCase();
		}
		// The semicolon goes everywhere except END_VAR and END_TYPE. IF gives "END_IF;", while
		// VAR_INPUT gives "END_VAR".
		boolean statement = !endTag.equals("END_VAR") && !endTag.equals("END_TYPE");
		try {
			// The new line starts with the opening line's indentation, taken from _whiteSpaces.
			document.replace(selection.getOffset(), 0, ICommonKeywords.EOL + _whiteSpaces + endTag + (statement ? ";" : ""));
			viewer.setSelectedRange(selection.getOffset(), 0);
		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Expects upper-case text, since the boundary class excludes only A-Z, digits and '_'. As a
	 * result, VAR is not counted inside VAR_INPUT or END_VAR.
	 */
	private static int countWords(String text, String... words) {
		int count = 0;
		for (String word : words) {
			// The -1 limit keeps trailing empty parts, so parts minus one equals the number of
			// matches, even when a word ends the text.
			count += text.split("(?<![A-Z0-9_])" + word + "(?![A-Z0-9_])", -1).length - 1;
		}
		return count;
	}
}
