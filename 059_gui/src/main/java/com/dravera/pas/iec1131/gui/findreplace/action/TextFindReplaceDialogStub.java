/*
 * Keeps one find/replace dialog alive for a shell and ties its lifetime to the action. The dialog
 * is created at once, and its shell's dispose listener clears both this stub's reference and the
 * action's stub. checkShell closes a dialog that belongs to another shell, and that dispose then
 * triggers the cleanup.
 */
package com.dravera.pas.iec1131.gui.findreplace.action;

import com.dravera.pas.iec1131.gui.findreplace.dialog.TextFindReplaceDialog;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPartSite;

/**
 * Holds the one find/replace dialog of the IEC 61131-3 text editors for a workbench window shell:
 * the dialog is made once and kept while it lives; when the editors' shell changes, or the dialog
 * is disposed, the stub lets the action forget it.
 */
public class TextFindReplaceDialogStub implements DisposeListener {

	private TextFindReplaceDialog _dialog;

	private final TextFindReplaceAction _action;

	public TextFindReplaceDialogStub(IWorkbenchPartSite site, TextFindReplaceAction action) {
		this(site.getShell(), action);
	}

	public TextFindReplaceDialogStub(Shell shell, TextFindReplaceAction action) {
		_action = action;
		_dialog = new TextFindReplaceDialog(shell);
		// create builds the shell now, so the dispose listener can attach before the dialog is
		// opened.
		_dialog.create();
		_dialog.getShell().addDisposeListener(this);
	}

	public TextFindReplaceDialog getDialog() {
		return _dialog;
	}

	/**
	 * Closes the dialog if it belongs to another shell than the given one.
	 */
	public void checkShell(Shell shell) {
		if (_dialog != null && shell != _dialog.getParentShell()) {
			// Closing disposes the shell, which runs widgetDisposed and so drops this stub from
			// the action.
			_dialog.close();
		}
	}

	public void widgetDisposed(DisposeEvent event) {
		_dialog = null;
		// Clears the action's stub only if it is still this one, so a newer stub set meanwhile is
		// kept.
		if (_action.getDialogStub() == this) {
			_action.setDialogStub(null);
		}
	}
}
