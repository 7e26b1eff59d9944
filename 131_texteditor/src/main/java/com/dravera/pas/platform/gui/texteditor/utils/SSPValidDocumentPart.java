/*
 * Answers whether an offset lies in a (* *) comment, after // on its line, inside { } or in an
 * unclosed single-quoted string. The block checks scan the whole document text through isInside.
 * The line checks read one line's text from the document. A BadLocationException is logged and
 * answered with false, so a bad offset or line counts as code.
 */
package com.dravera.pas.platform.gui.texteditor.utils;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.Position;

/**
 * Tells whether an offset of a source lies in a comment, a pragma or a string, where the editors
 * offer no completion and no links.
 */
public class SSPValidDocumentPart {

	public static final String SINGLE_LINE_COMMENT = "//";

	public static final String MULTI_LINE_COMMENT_START = "(*";

	public static final String MULTI_LINE_COMMENT_END = "*)";

	private static final String PRAGMA_START = "{";

	private static final String PRAGMA_END = "}";

	/**
	 * @return true if the offset lies inside a (* ... *) comment
	 */
	public static boolean isMultiLineComment(IDocument document, int offset) {
		// Reads the whole document text on every call.
		return isInside(document.get(), offset, MULTI_LINE_COMMENT_START, MULTI_LINE_COMMENT_END);
	}

	/**
	 * @return true if the offset lies in a comment of either kind
	 */
	public static boolean isComment(IDocument document, int offset) {
		try {
			// Derives the line from the offset itself; an offset beyond the document throws here
			// and yields false.
			return isCommentForContentAssist(document, offset, document.getLineOfOffset(offset));
		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
			return false;
		}
	}

	/**
	 * @return true if the offset lies in a (* ... *) comment or after // on its line
	 */
	public static boolean isCommentForContentAssist(IDocument document, int offset, int lineNumber) {
		if (isMultiLineComment(document, offset)) {
			return true;
		}
		try {
			IRegion line = document.getLineInformation(lineNumber);
			// Clamps the offset to the line's end, so an offset past the line still sees the whole
			// line.
			int end = Math.min(offset, line.getOffset() + line.getLength());
			// An offset before the line's start means the offset is not on that line, so it is not
			// treated as a comment.
			if (end < line.getOffset()) {
				return false;
			}
			String before = document.get(line.getOffset(), end - line.getOffset());
			// Any // between the line start and the offset counts, wherever it appears in that
			// text.
			return before.contains(SINGLE_LINE_COMMENT);
		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
			return false;
		}
	}

	/**
	 * @return true if the position (where end tags would go) lies in a comment
	 */
	public boolean isCommentForTags(IDocument document, Position position, int lineNumber) {
		// Delegates with the position's start offset and ignores its length.
		return isCommentForContentAssist(document, position.getOffset(), lineNumber);
	}

	/**
	 * @return true if the line holds a string that is not closed yet
	 */
	public boolean isInString(IDocument document, int lineNumber) {
		try {
			IRegion line = document.getLineInformation(lineNumber);
			String text = document.get(line.getOffset(), line.getLength());
			// An odd number of single quotes on the line means one is still open; "x := 'ab' + 'c"
			// has three.
			return (text.chars().filter(c -> c == '\'').count() % 2) == 1;
		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
			return false;
		}
	}

	/**
	 * @return true if the offset lies inside a pragma { ... }
	 */
	public boolean isPragma(IDocument document, int offset) {
		return isInside(document.get(), offset, PRAGMA_START, PRAGMA_END);
	}

	private static boolean isInside(String text, int offset, String start, String end) {
		// Finds the last opener that starts before the offset. At offset 0 the search index is 0,
		// and an opener found there is rejected by the next check.
		int open = text.lastIndexOf(start, Math.max(0, offset - 1));
		if (open < 0 || open >= offset) {
			return false;
		}
		int close = text.indexOf(end, open + start.length());
		// An opener with no closer reaches to the end of the text. For "(* a *) x", offset 4 gives
		// close 5 and 5 + 2 = 7 > 4, so it is inside; offset 8 gives 7 > 8, which is false.
		return close < 0 || close + end.length() > offset;
	}
}
