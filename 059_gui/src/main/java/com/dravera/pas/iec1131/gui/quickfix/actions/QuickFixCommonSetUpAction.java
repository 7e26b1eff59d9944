/*
 * Static helper that pairs a QuickFixGUIHelper with the variable declaration dialog. The dialog
 * works on the helper, and the declaration text is inserted into the program only when the user
 * confirms with OK and the helper reports a fix.
 */
package com.dravera.pas.iec1131.gui.quickfix.actions;

import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.iec1131.gui.quickfix.QuickFixGUIHelper;
import com.dravera.pas.iec1131.gui.quickfix.dialogs.QuickFixVariableDialog;
import com.dravera.pas.iec1131.model.Program;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;

/**
 * Declares an undeclared variable: the declaration dialog for it, then its declaration inserted
 * into the POU's declaration section.
 */
public class QuickFixCommonSetUpAction {

	private QuickFixCommonSetUpAction() {
	}

	public static void callQuickFix(IMarker marker, String variable, Program program, PVariableReference varRef) {
		QuickFixGUIHelper control = new QuickFixGUIHelper(marker);
		// Display.getCurrent returns null off the UI thread, so this method must be called on the
		// UI thread.
		QuickFixVariableDialog dialog = new QuickFixVariableDialog(Display.getCurrent().getActiveShell(), marker,
				variable, program, varRef, control);
		if (dialog.open() == Window.OK && control.isFix()) {
			control.insertText(program);
		}
	}
}
