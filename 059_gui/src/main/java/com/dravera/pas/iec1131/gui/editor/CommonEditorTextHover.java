/*
 * Hover for the POU text editors that combines the superclass's problem text with variable
 * information from the AST. The variable part maps the editor input to its POU and section,
 * converts the hovered offset to a line and column, and runs EditorHoverVisitor2 over the
 * section's AST.
 */
package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.EditorHoverVisitor2;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.gui.editor.csh.CSHUtil;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.gui.texteditor.utils.SSPTextEditorTextHover;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITextViewer;

/**
 * Text hover of the IEC 61131-3 text editors: the messages of the problems at the word, and what
 * the AST knows of the variable or type there (its type, structure, block interface, mapping).
 */
public class CommonEditorTextHover extends SSPTextEditorTextHover {

	private final A1131TextEditor _textEditor;

	public CommonEditorTextHover(A1131TextEditor editor) {
		super(editor);
		_textEditor = editor;
	}

	@Override
	public String getHoverInfo(ITextViewer textViewer, IRegion hoverRegion) {
		// Either part may be null. The variable text comes first and the problems follow on a new
		// line, and null comes back when both are absent.
		String problems = super.getHoverInfo(textViewer, hoverRegion);
		String variable = getVariableInfo(textViewer, hoverRegion);
		if (problems == null) {
			return variable;
		}
		return variable == null ? problems : variable + "\n" + problems; //$NON-NLS-1$
	}

	private String getVariableInfo(ITextViewer textViewer, IRegion region) {
		// An empty region or an input that is not a POU input produces no variable part.
		if (region == null || region.getLength() == 0 || !(_textEditor.getEditorInput() instanceof POUEditorInput)) {
			return null;
		}
		POUEditorInput input = (POUEditorInput) _textEditor.getEditorInput();
		POU pou = input.getPOU();
		// The section comes from the editor class name, so an editor class without an equivalent
		// yields no variable info.
		EditorSections section = CSHUtil.getEditorSectionEquivalent(input.getEditorClassName());
		if (pou == null || section == null) {
			return null;
		}
		try {
			IDocument document = textViewer.getDocument();
			int line = document.getLineOfOffset(region.getOffset());
			// The column is 1-based. Offset 25 on a line starting at offset 20 gives column 6.
			int column = region.getOffset() - document.getLineOffset(line) + 1;
			PSection astSection = AccessHalUtility.getInstance().getCorrrectAstSection(pou, section);
			if (astSection == null) {
				return null;
			}
			// The line is passed 1-based, and the end column is the start column plus the region
			// length.
			EditorHoverVisitor2 visitor = new EditorHoverVisitor2(line + 1, column, column + region.getLength(), pou);
			astSection.apply(visitor);
			String info = visitor.getHoverInformation();
			// Empty visitor output is turned into null so that the problem text is shown alone.
			return info == null || info.isEmpty() ? null : info;
		} catch (BadLocationException e) {
			// A region outside the current document, for example after an edit, yields no variable
			// part.
			return null;
		}
	}
}
