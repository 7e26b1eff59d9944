/*
 * Reformats IL source into aligned columns. reformatDocument collapses whitespace, then replays
 * the text one character at a time into a JFace Document. processCharacter replaces spaces and
 * line starts with tabs that align operators and operands. Array-index tidying, comment alignment
 * and line-ending normalisation then follow, in that order. processCharacter reads the document
 * field that reformatDocument creates, so it only works within that call.
 */
package com.dravera.pas.iec1131.gui.editor.il.format;

import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IRegion;

public class ILSourceFormatter {

	private String _source;
	private POU _pou;
	private Document d;
	private AccessHalUtility _util = null;
	private ArrayList<String> allIlOperation = new ArrayList<String>();
	private ArrayList<String> ilCalOperation = new ArrayList<String>();
	private ArrayList<String> ilRetOperation = new ArrayList<String>();

	private static final Pattern ARRAY_REGEX_PATTERN = Pattern
			.compile("\\[[ \\t]*\\d+[ \\t]*(,[ \\t]*\\d+[ \\t]*)*\\]");
	private static final Pattern COMMENT_REGEX_PATTERN = Pattern.compile(
			"^.*[ \\t]*//.*$", Pattern.MULTILINE);
	private static final Pattern MULTILINE_HYPERLINK_REGEX_PATTERN = Pattern
			.compile("(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]");

	public ILSourceFormatter(String selectedText, POU pou) {
		this._source = selectedText;
		_util = AccessHalUtility.getInstance();
		_pou = pou;
		allIlOperation = ILFormatUtils.setUpOperations(allIlOperation);
		ilCalOperation = ILFormatUtils.setUpCalOperations(ilCalOperation);
		ilRetOperation = ILFormatUtils.setUpRetOperations(ilRetOperation);

	}

	public String reformatDocument() {
		d = new Document("");
		// Tabs become spaces, and the loop below repeats until no double space remains, so "LD \t
		// A" ends as "LD A"; all indentation is rebuilt afterwards.
		this._source = _source.replaceAll("\\t", " ");
		// remove repeated white spaces
		while (_source.indexOf("  ") != -1)
			_source = _source.replaceAll("  ", " ");
		String prevChar = "";
		for (int i = 0; i < _source.length(); i++) {
			String s = _source.substring(i, i + 1);
			// A lone \r already ends a line in the document, so running the following \n through
			// processCharacter would see an empty line and put a tab before it; the pair is kept
			// together instead.
			if ( prevChar.equals("\r") && s.equals("\n") )
			{
				String toAdd = d.get()+s;
				d.set(toAdd);
				prevChar = s;
			}
			else
			{
				// The offset is always the document end, so the line text up to the offset is the
				// whole current line.
				String  newStr = processCharacter(s,1,d.getLength());
				String toAdd = d.get()+newStr;
				d.set(toAdd); 
				prevChar = s;
			}

		}

		String docContent = d.get();
		docContent = formatArrayRefs(docContent);
		docContent = formatComments(docContent);
		docContent = formatLineEndings(docContent);
		
		return docContent;

	}

	private String formatArrayRefs(String docContent) {
		StringBuilder text = new StringBuilder(docContent);

		Matcher matcher = ARRAY_REGEX_PATTERN.matcher(text);
		int matchPointer = 0;
		// A match such as "[ 1 , 2 ]" becomes "[1,2]". The builder shrinks by 4, so the pointer
		// moves back by the same amount and the search resumes right after the rewritten brackets.
		while (matcher.find(matchPointer)) {
			matchPointer = matcher.end();

			String match = matcher.group();
			String replaceWith = match.replaceAll("[ \\t]+", "");

			text.replace(matcher.start(), matcher.end(), replaceWith);
			matchPointer += replaceWith.length() - match.length();
		}
		return text.toString();
	}

	private String formatComments(String docContent) {
		StringBuilder text = new StringBuilder(docContent);
		Matcher matcher = COMMENT_REGEX_PATTERN.matcher(text);
		int matchPointer = 0;
		while (matcher.find(matchPointer)) {
			matchPointer = matcher.end();
			String match = matcher.group();
			Matcher matcher1 = MULTILINE_HYPERLINK_REGEX_PATTERN.matcher(text);
			// If a URL appears anywhere in the text, the text is returned as it stands, leaving
			// this comment and all later ones unaligned.
			if (matcher1.find()) {
				return text.toString();
			}
			String snippet = match.substring(0, match.indexOf("//"));
			String tabsText = null;
			// Otherwise, trailing blanks are dropped and tabs are expanded to 4-column stops
			// before counting tabs to the comment column. For example, "\tLD\t\tA " expands to 13
			// characters, 13/4 floors to 3, and that gives 9 tabs. A snippet of 48 or more
			// characters gets a single space.
			if(snippet.equals("\t"))
				tabsText = snippet;
			else
				tabsText = ILFormatUtils.calculateTabs(ILFormatUtils.convertTabsToSpace(snippet.replaceFirst("[ \\t]+$", "")),
						ILFormatUtils._TOTAL_TABS_TO_COMMENT);
			String replaceWith = match.replaceFirst("[ \\t]*//", tabsText
					+ "//");
			text.replace(matcher.start(), matcher.end(), replaceWith);
			matchPointer += replaceWith.length() - match.length();
		}
		return text.toString();
	}

	private String formatLineEndings(String docContent) {
		StringBuilder text = new StringBuilder(docContent);

		// Every break becomes \r\n, then each doubled break collapses to one, so a single blank
		// line disappears and two blank lines shrink to one.
		docContent = docContent.replaceAll("\r\n", "\n");
		docContent = docContent.replaceAll("\r", "\n");
		docContent = docContent.replaceAll("\n", "\r\n");
		docContent = docContent.replaceAll("\r\n\r\n", "\r\n");
		return docContent;

	}

	public String processCharacter(String cText, int cLength, int cOffset) {
		String docLine;
		String text = cText;
		int lineNumber;
		int length;
		String trimmedString;
		try {
			lineNumber = d.getLineOfOffset(cOffset);

			IRegion region = d.getLineInformation(lineNumber);
			length = cOffset - region.getOffset();

			// Get String Value of Line upto cursor position
			String stringToOffset = d.get(region.getOffset(), length);

			docLine = d.get(region.getOffset(), region.getLength());
			trimmedString = docLine;
			// A space on an empty line becomes one tab for the operator column. A space right
			// after an instruction such as "LD" or "AND(" becomes tabs to the operand column. Any
			// other space is kept.
			if (cText.equalsIgnoreCase(" ")) {

				if (trimmedString.equalsIgnoreCase("")) {

					// Move the Cursor to Next Operator
					text = ILFormatUtils.calculateTabs(stringToOffset, ILFormatUtils._TOTAL_TABS_TO_OPERATOR);

				} else if (ILFormatUtils.checkILCommand(stringToOffset.trim()
						.toUpperCase(), allIlOperation)) {
					// Move cursor to the required position to write operands
					trimmedString = ILFormatUtils.convertTabsToSpace(stringToOffset);
					// For "\tLD", the expanded text "    LD" is 6 characters long; 6/4 floors to
					// 1, and tabs are added for counts 1 and 2, giving two tabs.
					text = ILFormatUtils.calculateTabs(trimmedString, ILFormatUtils._TOTAL_TABS_TO_OPERAND + 1);
				}
			} else {
				// Add one Tab and the Operator.
				if (stringToOffset.equalsIgnoreCase(trimmedString)
						&& stringToOffset.equalsIgnoreCase("")
						&& cText.length() == 1) {
					// The first character of an empty line gets one tab in front of it, so an
					// instruction starts at the operator column.
					String tabs = ILFormatUtils.calculateTabs(trimmedString,ILFormatUtils._TOTAL_TABS_TO_OPERATOR);
					text = tabs + cText;
				}

			}

		} catch (BadLocationException e) {
			// On failure, the character is returned unchanged.
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}

		return text;

	}

}
