/*
 * Shows a null value as an empty string so the base class always has text to display; everything
 * else comes from DialogCellEditor.
 */
package com.dravera.pas.pmulti.diagram.custom.properties;

import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.swt.widgets.Composite;

/**
 * The base of the multi cell editors that edit a value through a dialog (opened by the cell's
 * "..." button); the value is shown as text in the cell. Subclasses open the dialog in
 * {@link #openDialogBox(org.eclipse.swt.widgets.Control)} and return the new value, or null when
 * it is cancelled.
 */
public abstract class MultiNameDialogCellEditor extends DialogCellEditor {

	protected MultiNameDialogCellEditor(Composite parent) {
		super(parent);
	}

	@Override
	protected void updateContents(Object value) {
		super.updateContents(value == null ? "" : value);
	}
}
