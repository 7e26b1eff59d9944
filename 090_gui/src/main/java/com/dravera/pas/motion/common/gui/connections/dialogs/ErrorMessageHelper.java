package com.dravera.pas.motion.common.gui.connections.dialogs;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

/**
 * The purpose of this class is to show an error message.
 * 
 *
 */
public class ErrorMessageHelper {

	/**
	 * This overload shows error message with active shell.
	 * 
	 * @param caption
	 * @param text
	 */
	public void showErrorMessage(final String caption, final String text) {
		// The shell is looked up on the calling thread, before the switch to the display thread.
		showErrorMessage(GUIUtils.getActiveShell(), caption, text);
	}

	/**
	 * This method shows error message.
	 * 
	 * @param caption
	 * @param text
	 */
	public void showErrorMessage(final Shell shell, final String caption,
			final String text) {

		// syncExec lets callers on any thread show the box, and blocks them until the user closes
		// it.
		GUIUtils.getDisplay().syncExec(new Runnable() {

			@Override
			public void run() {
				MessageBox mbox = new MessageBox(shell, SWT.ICON_ERROR | SWT.OK);
				mbox.setText(caption);
				mbox.setMessage(text);
				mbox.open();
			}
		});
	}
}
