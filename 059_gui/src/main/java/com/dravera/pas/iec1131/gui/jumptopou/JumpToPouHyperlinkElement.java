/*
 * Hyperlink over a fixed region of editor text that, when opened, hands its Program to
 * EditorHelper to open that program's editor; the region and program are set once at construction.
 */
package com.dravera.pas.iec1131.gui.jumptopou;

import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.model.Program;

import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.hyperlink.IHyperlink;

/**
 * Link from the name of a POU or type in an editor to that POU: opens its editor.
 */
public class JumpToPouHyperlinkElement implements IHyperlink {

	private final IRegion _region;

	private final Program _program;

	public JumpToPouHyperlinkElement(IRegion region, Program program) {
		_region = region;
		_program = program;
	}

	public IRegion getHyperlinkRegion() {
		return _region;
	}

	public String getTypeLabel() {
		return null;
	}

	public String getHyperlinkText() {
		// The link text is the program's name at the time of the call, not a copy taken at
		// construction.
		return _program.getName();
	}

	public void open() {
		EditorHelper.openEditor(_program);
	}
}
