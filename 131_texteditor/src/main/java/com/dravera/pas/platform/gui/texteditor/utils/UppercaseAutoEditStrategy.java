/*
 * Upper-cases a keyword when the user ends it by typing a character that cannot belong to an
 * identifier. The word before the insertion point is found by scanning back over identifier
 * characters. The keyword test comes from the ICodeSyntaxProvider passed in.
 */
package com.dravera.pas.platform.gui.texteditor.utils;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.format.ICodeSyntaxProvider;

import java.util.Locale;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.DocumentCommand;
import org.eclipse.jface.text.IAutoEditStrategy;
import org.eclipse.jface.text.IDocument;

/**
 * Writes a keyword in upper case as soon as the user ends it (types a character that is no part of
 * an identifier), outside comments.
 */
public class UppercaseAutoEditStrategy implements IAutoEditStrategy {

	private final ICodeSyntaxProvider _syntaxProvider;

	public UppercaseAutoEditStrategy(ICodeSyntaxProvider syntaxProvider) {
		_syntaxProvider = syntaxProvider;
	}

	@Override
	public void customizeDocumentCommand(IDocument document, DocumentCommand command) {
		// Acts only on plain insertions that replace nothing and whose first character ends a
		// word; typing ";" after "end" is such a case.
		if (command.text == null || command.text.isEmpty() || command.length != 0
				|| SSPTextEditorWordPartDetector.isIdentifierChar(command.text.charAt(0))) {
			return;
		}
		try {
			int end = command.offset;
			int start = end;
			// Scans back over identifier characters only, so for "a.end" the word is "end".
			while (start > 0 && SSPTextEditorWordPartDetector.isIdentifierChar(document.getChar(start - 1))) {
				start--;
			}
			// No word before the caret, or a word that starts inside a comment, is left as it is.
			if (start == end || SSPValidDocumentPart.isComment(document, start)) {
				return;
			}
			String word = document.get(start, end - start);
			// Locale.ROOT keeps the case mapping independent of the user's locale.
			if (_syntaxProvider.isKeyword(word) && !word.equals(word.toUpperCase(Locale.ROOT))) {
				// The replacement has the same length as the word, so command.offset still points
				// where the typed character goes.
				document.replace(start, end - start, word.toUpperCase(Locale.ROOT));
			}
		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
		}
	}
}
