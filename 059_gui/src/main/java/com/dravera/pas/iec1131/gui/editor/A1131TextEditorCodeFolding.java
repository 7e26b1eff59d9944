/*
 * Computes the editor's folding regions by scanning a document line by line. Multi-line "(*"
 * comments fold from their opening line to the line containing "*)". Other lines are classified by
 * their first word, with openers pushed on a stack with their line and END_ keywords popping back
 * to the matching opener. Regions are added only when the block covers more than one line. The
 * constructor stores the editor and viewer, which the getters expose.
 */
package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.folding.AbstractCodeFoldingProvider;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Locale;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.source.projection.ProjectionViewer;

/**
 * Code folding of the IEC 61131-3 text editors: a block from a line opening it (VAR..., IF, CASE,
 * FOR, WHILE, REPEAT, STRUCT, TYPE, a comment "(*") to the line closing it (END_..., "*)") folds
 * when it spans more than one line.
 */
public class A1131TextEditorCodeFolding extends AbstractCodeFoldingProvider {

	private static final String[] OPENERS = { "VAR", "IF", "CASE", "FOR", "WHILE", "REPEAT", "STRUCT", "TYPE" };

	private final ASourceEditor _editor;

	private final ProjectionViewer _viewer;

	public A1131TextEditorCodeFolding(ASourceEditor editor, ProjectionViewer viewer) {
		_editor = editor;
		_viewer = viewer;
	}

	public ASourceEditor getEditor() {
		return _editor;
	}

	public ProjectionViewer getViewer() {
		return _viewer;
	}

	/** The keyword a line opens a block with ("VAR_INPUT" opens a VAR block), or null. */
	private static String opener(String firstWord) {
		for (String o : OPENERS) {
			// Any VAR_ variant, such as VAR_INPUT or VAR_GLOBAL, maps to "VAR", so all of them
			// close with any END_VAR variant.
			if (firstWord.equals(o) || (o.equals("VAR") && firstWord.startsWith("VAR_"))) {
				return o;
			}
		}
		return null;
	}

	@Override
	protected List<Position> computeFoldingRegions(IDocument document) {
		List<Position> positions = new ArrayList<Position>();
		Deque<Object[]> open = new ArrayDeque<Object[]>();
		// Holds the start line of an open multi-line comment, or -1 when the scan is outside one.
		int commentStart = -1;
		try {
			for (int line = 0; line < document.getNumberOfLines(); line++) {
				String text = document.get(document.getLineOffset(line), document.getLineLength(line)).trim();
				// A comment that closes on its own line is not folded and is not treated as code
				// either, because its first word is empty after splitting.
				if (commentStart < 0 && text.startsWith("(*") && !text.contains("*)")) {
					commentStart = line;
					continue;
				}
				if (commentStart >= 0) {
					if (text.contains("*)")) {
						addRegion(document, positions, commentStart, line);
						commentStart = -1;
					}
					// Lines inside a comment are never inspected for keywords.
					continue;
				}
				// The first word is the text before the first character that is not a letter,
				// digit or underscore, upper-cased. For "If x > 0 THEN" it gives "IF", and for
				// "END_VAR;" it gives "END_VAR".
				String firstWord = text.split("[^A-Za-z0-9_]", 2)[0].toUpperCase(Locale.ENGLISH);
				if (firstWord.startsWith("END_")) {
					String closed = firstWord.substring(4);
					// Openers with no matching END_ on top are popped and dropped until a match is
					// found, so an unclosed IF inside a VAR block is discarded when END_VAR
					// arrives.
					while (!open.isEmpty()) {
						Object[] top = open.pop();
						if (top[0].equals(closed) || (closed.startsWith("VAR") && top[0].equals("VAR"))) {
							addRegion(document, positions, (Integer) top[1], line);
							break;
						}
					}
				} else {
					String o = opener(firstWord);
					// A block opened and closed on the same line, such as "IF a THEN b := 1;
					// END_IF", is not pushed.
					if (o != null && !text.toUpperCase(Locale.ENGLISH).contains("END_" + o)) {
						open.push(new Object[] { o, line });
					}
				}
			}
		} catch (BadLocationException e) {
			// the document changed while it was read: the next reconcile folds it again
		}
		return positions;
	}

	private static void addRegion(IDocument document, List<Position> positions, int startLine, int endLine)
			throws BadLocationException {
		// A block whose opener and closer are on one line yields no region.
		if (endLine > startLine) {
			int start = document.getLineOffset(startLine);
			// The region runs to the end of the closing line, including its line delimiter.
			int end = document.getLineOffset(endLine) + document.getLineLength(endLine);
			positions.add(new Position(start, end - start));
		}
	}
}
