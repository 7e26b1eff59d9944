package com.dravera.pas.platform.gui.texteditor.format;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.utils.ICommonKeywords;
import com.dravera.pas.platform.gui.texteditor.utils.KeywordsToUpperUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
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
		this.keywords = syntaxProvider == null ? new ArrayList<String>() : syntaxProvider.getAllSyntax();
	}

	@Override
	public String format(String content, boolean isLineStart, String indentation, int[] positions) {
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
		int offset = viewer.getSelectedRange().x;
		try {
			int line = document.getLineOfOffset(offset);
			if (line == 0) {
				return;
			}
			IRegion previous = document.getLineInformation(line - 1);
			String previousLine = document.get(previous.getOffset(), previous.getLength()).trim();
			String first = previousLine.split("[\\s(;:]+", 2)[0].toUpperCase();
			String endTag = END_TAGS.get(first);
			if (endTag == null) {
				return;
			}
			String text = document.get().toUpperCase();
			int opened = countWords(text, END_TAGS.entrySet().stream().filter(e -> e.getValue().equals(endTag))
					.map(Map.Entry::getKey).toArray(String[]::new));
			int closed = countWords(text, endTag);
			if (opened > closed) {
				document.replace(offset, 0, ICommonKeywords.EOL + endTag);
				viewer.setSelectedRange(offset, 0);
			}
		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
		}
	}

	private static int countWords(String text, String... words) {
		int count = 0;
		for (String word : words) {
			count += text.split("(?<![A-Z0-9_])" + word + "(?![A-Z0-9_])", -1).length - 1;
		}
		return count;
	}
}
