/*
 * Adds a key listener to the text field that the superclass constructor created. On every key
 * release the listener calls valueChanged, so the field editor checks the path again and reports
 * changes to its page.
 */
package com.dravera.pas.platform.core.properties.util;

import org.eclipse.jface.preference.DirectoryFieldEditor;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.widgets.Composite;

/**
 * Directory field editor that checks the path after every key the user types, not only when the
 * field loses the focus, so the preference page shows its error and enables its buttons while the
 * user types. Text set by loading the preference does not count as typing.
 */
public class PASDirectoryFieldEditor extends DirectoryFieldEditor {

	public PASDirectoryFieldEditor(String name, String labelText, Composite parent) {
		super(name, labelText, parent);
		getTextControl(parent).addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				valueChanged();
			}
		});
	}
}
