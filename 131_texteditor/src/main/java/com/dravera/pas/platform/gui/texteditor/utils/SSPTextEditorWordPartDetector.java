/*
 * Finds the text a command should act on at an offset. With a selection it takes the selected text
 * as it is; without one it takes the run of letters, digits, underscores and dots around the
 * caret. Callers read the result and its start offset through getString and getOffset after
 * construction.
 */
package com.dravera.pas.platform.gui.texteditor.utils;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextViewer;

/**
 * The word of the source at (or selected around) an offset: an identifier, with the dots of
 * structure and instance accesses.
 */
public class SSPTextEditorWordPartDetector {

	/**
	 * Stays empty if reading the document fails, and _offset then keeps the given offset.
	 */
	private String _word = "";

	private int _offset;

	/**
	 * @param viewer the viewer of the document
	 * @param offset the start of the selection (or the caret)
	 * @param endOffset the end of the selection; equal to offset without a selection
	 */
	public SSPTextEditorWordPartDetector(ITextViewer viewer, int offset, int endOffset) {
		IDocument document = viewer.getDocument();
		_offset = offset;
		try {
			// The selected text is taken whole, without checking that its characters are word
			// characters.
			if (endOffset > offset) {
				_word = document.get(offset, endOffset - offset);
				return;
			}
			int start = offset;
			// Scans left and then right from the caret. For the text "a.b c" with the caret at 2,
			// start stops at 0 and end stops at 3, giving the word "a.b" at offset 0.
			while (start > 0 && isWordChar(document.getChar(start - 1))) {
				start--;
			}
			int end = offset;
			while (end < document.getLength() && isWordChar(document.getChar(end))) {
				end++;
			}
			// The offset moves to where the word starts, which can be before the caret.
			_offset = start;
			_word = document.get(start, end - start);
		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
		}
	}

	private static boolean isWordChar(char c) {
		return isIdentifierChar(c) || c == '.';
	}

	/**
	 * @return true for the characters of IEC 61131-3 identifiers
	 */
	public static boolean isIdentifierChar(char c) {
		return Character.isLetterOrDigit(c) || c == '_';
	}

	public String getString() {
		return _word;
	}

	public int getOffset() {
		return _offset;
	}
}
