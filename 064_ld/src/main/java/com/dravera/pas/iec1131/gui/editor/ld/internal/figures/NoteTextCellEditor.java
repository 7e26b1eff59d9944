package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/*
 * Text cell editor with line wrapping, a vertical scroll bar and a border.
 */
public class NoteTextCellEditor extends TextCellEditor {

	/**
	 * The style bits wrap long notes and let them scroll vertically inside a bordered box.
	 */
	public NoteTextCellEditor(Composite composite) {
		super(composite, SWT.WRAP | SWT.V_SCROLL | SWT.BORDER);

	}
}
