// Stand-in for the GMF runtime's org.eclipse.gmf.runtime.gef.ui.internal.parts.WrapTextCellEditor
// (the GMF runtime beyond notation is not on Maven Central): the ladder editor edits its notes in it.
package org.eclipse.gmf.runtime.gef.ui.internal.parts;

import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.widgets.Composite;

/**
 * A text cell editor for text of several lines that wraps: Enter starts a new line, Ctrl+Enter
 * applies the text.
 */
public class WrapTextCellEditor extends TextCellEditor {

	public WrapTextCellEditor(Composite parent) {
		this(parent, SWT.MULTI | SWT.WRAP);
	}

	public WrapTextCellEditor(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void keyReleaseOccured(KeyEvent keyEvent) {
		if (keyEvent.character == '\r') {
			if ((keyEvent.stateMask & SWT.MOD1) != 0) {
				fireApplyEditorValue();
				deactivate();
			}
			return;
		}
		super.keyReleaseOccured(keyEvent);
	}
}
