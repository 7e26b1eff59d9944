/*
 * Finds the help key at the caret by walking the parsed section with a visitor. It converts the
 * caret offset to a 1-based line and column, then takes the text of the first token covering that
 * place, upper-cased. The editor and section are fixed at construction.
 */
package com.dravera.pas.iec1131.gui.editor.csh;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.Token;
import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;

import java.util.Locale;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;

/**
 * The help key of the caret position of an IEC 61131-3 text editor: the text of the section's
 * token under the caret (a keyword, a type or the name of a called block), upper-cased; null
 * where the caret is on no token.
 */
public class CSHManager {

	private final A1131TextEditor _editor;

	private final PSection _section;

	public CSHManager(A1131TextEditor editor, PSection section) {
		_editor = editor;
		_section = section;
	}

	public String getContextSensitiveHelpKey() {
		IDocument document = _editor.getDocument();
		// Without a document or a parsed section, no key can be found.
		if (document == null || _section == null) {
			return null;
		}
		try {
			int offset = _editor.getCaretOffset();
			final int line = document.getLineOfOffset(offset) + 1;
			final int column = offset - document.getLineOffset(line - 1) + 1;
			// A one-element array lets the anonymous visitor hand back its result.
			final String[] key = new String[1];
			_section.apply(new DepthFirstAdapter() {
				@Override
				public void defaultCase(com.dravera.pas.hal.iec1131parsers.node.Node node) {
					// The first token found wins; later tokens are skipped.
					if (key[0] == null && node instanceof Token) {
						Token token = (Token) node;
						String text = token.getText() != null ? token.getText().trim() : "";
						// The range includes the place just after the token, so a caret at the end
						// of a word still finds it.
						if (!text.isEmpty() && token.getLine() == line && column >= token.getPos()
								&& column <= token.getPos() + text.length()) {
							key[0] = text.toUpperCase(Locale.ENGLISH);
						}
					}
				}
			});
			return key[0];
		} catch (BadLocationException e) {
			// An offset outside the document gives no key.
			return null;
		}
	}
}
