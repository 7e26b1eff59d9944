package com.dravera.pas.iec1131.gui.editor.st.format;

import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.format.ICodeSyntaxProvider;
import com.dravera.pas.platform.gui.texteditor.format.SSPTextEditorFormattingStrategy;
import com.dravera.pas.platform.gui.texteditor.utils.SSPValidDocumentPart;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.TextViewer;
import org.eclipse.swt.graphics.Point;

/**
 * Formatting strategy for ST sources: full reformatting of the editor's POU, and automatic
 * insertion of an END_ word when Enter follows an opening keyword.
 */
public class STLTextEditorFormattingStrategy extends SSPTextEditorFormattingStrategy {

	/**
	 * Regex Pattern for multi-line comments
	 */
	private static final String MULTI_LINE_COMMENT = "(\\(\\*.*?\\*\\))";

	/**
	 * Regex Pattern for single line comments
	 */
	private static final String SINGLE_LINE_COMMENT = "(//.*?$)";

	/**
	 * Regex Pattern for Pragmas
	 */
	private static final String PRAG = "\\{.*?\\}";

	/**
	 * Regex Pattern for quotes
	 */
	private static final String QUOTE = "([\"']).*?\\1";

	/**
	 * Pattern for all the Comments/Pragmas/Quotes
	 */
	private static final Pattern PATTERN_COMMENT_PRAGMA_QUOTE = Pattern
			.compile(SINGLE_LINE_COMMENT + "|" + MULTI_LINE_COMMENT + "|" + QUOTE + "|" + PRAG, Pattern.MULTILINE
					| Pattern.DOTALL);

	/**
	 * Constructor
	 * 
	 * @param syntaxProvider
	 *            The syntax provider for the editor
	 */
	public STLTextEditorFormattingStrategy(ICodeSyntaxProvider syntaxProvider) {
		super(syntaxProvider);

	}

	/**
	 * Calls the formatter for the POU of the editor
	 * 
	 * @param editor
	 *            : The text editor which is to be formatted
	 */
	@Override
	public String performFullFormat(ASourceEditor editor, String selectedText) {
		POU pou = null;
		String formattedText = "";
		if (editor instanceof A1131TextEditor) {
			pou = ((A1131TextEditor) editor).getPouFromEditorInput(editor.getEditorInput());
			if (pou != null) {
				IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pou);
				// Text is only reformatted for an active project; otherwise, or without a POU, an
				// empty string is returned.
				if (pasProject.isActive()) {
					STLSourceFormatter formatter = new STLSourceFormatter(selectedText, pou);
					try {
						formattedText = formatter.reformatDocument();
					} catch (BadLocationException e) {
						ExceptionLogger.logException(e);
						// A failed reformat is logged and then rethrown unchecked, so the caller
						// does not get an empty result back silently.
						throw new RuntimeException(e);
					}
				}
			}

		}
		return formattedText;
	}

	/**
	 * Inserts endword just after the cursor once when Enter is pressed
	 * 
	 * @param document
	 *            : the document whose end word has to added
	 * @param textViewer
	 *            : text viewer from which this function has been called
	 */
	@Override
	public void enterEndTags(IDocument document, TextViewer textViewer) {

		List<String> allkeywords = keywords;

		// Drops entries of varArray that are not keywords; the index steps back after each removal
		// so the element shifted into this slot is checked too.
		for (int i = 0; i < varArray.size(); i++) {
			String vv = varArray.get(i);
			if (!allkeywords.contains(vv)) {
				varArray.remove(vv);
				i--;
			}
		}

		_whiteSpaces = "";

		Point selection = textViewer.getSelectedRange();
		Position rememberedSelection = new Position(selection.x, selection.y);

		SSPValidDocumentPart validDoc = new SSPValidDocumentPart();

		int lineNumber = getLineNumber(document, rememberedSelection.getOffset());

		boolean isComment = validDoc.isCommentForTags(document, rememberedSelection, lineNumber);

		boolean isInString = validDoc.isInString(document, lineNumber);

		boolean isPragma = validDoc.isPragma(document, rememberedSelection.getOffset());

		if (lineNumber > -1) {
			if (!isComment && !isInString && !isPragma) {
				String line = getLineInfo(document, lineNumber);

				String keyword = findWord(line);
				String changeKeyword = keyword.toUpperCase();

				if (!allkeywords.contains(changeKeyword)) {
					return;
				}

				// Any VAR-family keyword held in varArray is closed with END_VAR, so its count is
				// taken against "VAR".
				if (varArray.contains(keyword.toUpperCase())) {
					changeKeyword = "VAR";
				}
				if (endTagExists(changeKeyword)) {
					// No end word is added if the same line already contains it.
					if (line.indexOf("END_" + changeKeyword) == -1) {
						if (keyWordCountMistMatch(changeKeyword, document)) {
							updateTheDocument(line, changeKeyword, document, rememberedSelection, textViewer);
						}
					}
				}
			}
		}
	}

	/**
	 * Finds out if there is any difference in the number of keywords and their corresponding end words
	 * 
	 * @param changeKeyword
	 *            : the upper case keyword found on the line
	 * @param document
	 *            : the document whose end word has to added
	 */
	private boolean keyWordCountMistMatch(String changeKeyword, IDocument document) {
		// Removing pragmas, comments and quotes.
		Matcher commentFilter = PATTERN_COMMENT_PRAGMA_QUOTE.matcher(document.get());
		String updatedSource = commentFilter.replaceAll("");

		// The keyword must be followed by whitespace; "IF(" is not counted. It must also start a
		// word, so "END_IF " and "ELSIF " are not counted.
		String REGEX = "\\b" + changeKeyword + "[\\s\\n\\t]";
		Pattern PATTERN_KEY = Pattern.compile(REGEX, Pattern.CASE_INSENSITIVE);
		Matcher matcher = PATTERN_KEY.matcher(updatedSource);

		int countKeyWordOccurrences = 0;

		while (matcher.find()) {
			countKeyWordOccurrences++;
		}

		// End words are matched without a following delimiter, so "END_IF" is counted whatever
		// follows it.
		Pattern PATTERN_END_KEY = Pattern.compile("END_" + changeKeyword, Pattern.CASE_INSENSITIVE);
		Matcher endKeyWordMatcher = PATTERN_END_KEY.matcher(updatedSource);

		int countEndKeyWordOccurrences = 0;

		while (endKeyWordMatcher.find()) {
			countEndKeyWordOccurrences++;
		}

		// True only when openings outnumber end words; with, say, 3 openings and 3 end words
		// nothing is inserted.
		if (countKeyWordOccurrences > countEndKeyWordOccurrences) {
			return true;
		} else {
			return false;
		}
	}
}
