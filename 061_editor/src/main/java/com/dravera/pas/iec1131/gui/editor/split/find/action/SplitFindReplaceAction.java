/*
 * Find/Replace action for one contained part of a split editor.
 */
package com.dravera.pas.iec1131.gui.editor.split.find.action;

import com.dravera.pas.iec1131.gui.findreplace.action.TextFindReplaceAction;

import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Find/Replace of the split editor for the contained editor that has the focus (the split editor
 * contributor makes one whenever the focus moves to the other part). A text part's control is
 * followed for focus; a graphical part (ladder, SFC) has no such control and is retargeted by the
 * contributor.
 */
public class SplitFindReplaceAction extends TextFindReplaceAction {

	public SplitFindReplaceAction(IWorkbenchPart part) {
		// True only when the part adapts to an SWT Control; otherwise no control focus is
		// followed.
		super(part, part.getAdapter(Control.class) != null);
	}
}
