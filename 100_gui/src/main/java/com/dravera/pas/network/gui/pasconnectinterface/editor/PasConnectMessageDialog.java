package com.dravera.pas.network.gui.pasconnectinterface.editor;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Asks whether the PASconnect version of the project is to be changed: OK (index 0) changes it, Cancel (index 1)
 * keeps the stored version.
 */
public class PasConnectMessageDialog extends MessageDialog {

	public PasConnectMessageDialog(Shell parentShell, String title, String message) {
		super(parentShell, title, null, message, MessageDialog.QUESTION,
				new String[] { IDialogConstants.OK_LABEL, IDialogConstants.CANCEL_LABEL }, 0);
	}
}
