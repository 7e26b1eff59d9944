/*
 * Supplies the dialog's header message and its severity. Both are fixed, an empty message with no
 * message type, and the stored controller is never read.
 */
package com.dravera.pas.motion.safetycard.common.gui.transfer;

import com.dravera.pas.motion.safetycard.common.logic.transfer.TransferController;

import org.eclipse.jface.dialogs.MessageDialog;

public class TransferDialogMessageProvider {

	private TransferController _controller;

	public TransferDialogMessageProvider(TransferController transferController) {
		_controller = transferController;
	}

	public String getMessage() {
		return "";
	}

	public int getType() {
		return MessageDialog.NONE;
	}
}
