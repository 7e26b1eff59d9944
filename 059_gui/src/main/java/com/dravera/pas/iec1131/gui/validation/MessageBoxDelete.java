/*
 * Asks whether to go on with a delete or a protection change. It shows only the buttons the caller
 * asks for and returns the pressed button's id as the dialog's return code.
 */
package com.dravera.pas.iec1131.gui.validation;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Question before a POU is deleted or its protection changed while others use it: Yes (return
 * code 0, if offered), Cancel (1), or Show Instance Tree (2, if offered) to see where it is used.
 */
public class MessageBoxDelete extends MessageDialog {

	public static final int YES = 0;

	public static final int CANCEL = 1;

	public static final int SHOW_INSTANCE_TREE = 2;

	private final boolean _showYesButton;

	private final boolean _showInstanceTreeButton;

	public MessageBoxDelete(Shell parentShell, String title, String message, boolean showYesButton,
			boolean showInstanceTreeButton) {
		// Cancel is the default. The button labels given here are not used for buttons, because
		// createButtonsForButtonBar makes its own.
		super(parentShell, title, null, message, MessageDialog.QUESTION, CANCEL,
				ResourceMessages.COMMON_MESSAGE_BUTTON_YES, ResourceMessages.COMMON_MESSAGE_BUTTON_CANCEL,
				ResourceMessages.MessageBoxDelete_BUTTON_InstanceTree);
		_showYesButton = showYesButton;
		_showInstanceTreeButton = showInstanceTreeButton;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		if (_showYesButton) {
			createButton(parent, YES, ResourceMessages.COMMON_MESSAGE_BUTTON_YES, false);
		}
		createButton(parent, CANCEL, ResourceMessages.COMMON_MESSAGE_BUTTON_CANCEL, true);
		if (_showInstanceTreeButton) {
			createButton(parent, SHOW_INSTANCE_TREE, ResourceMessages.MessageBoxDelete_BUTTON_InstanceTree, false);
		}
	}

	@Override
	protected void buttonPressed(int buttonId) {
		// The return code is the button id, so YES, CANCEL and SHOW_INSTANCE_TREE come back
		// whichever buttons are shown.
		setReturnCode(buttonId);
		close();
	}

	@Override
	protected void handleShellCloseEvent() {
		super.handleShellCloseEvent();
		// Closing the window counts as Cancel. This is set after the super call so that this value
		// is the one the caller gets.
		setReturnCode(CANCEL);
	}
}
