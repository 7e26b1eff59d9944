/*
 * Runs the transfer dialog in its own JVM for the test. It builds a DIS3 card with information,
 * opens an import dialog without blocking, presses OK, and prints the transfer status and whether
 * the dialog is still open. Message boxes become printouts, so nothing waits for a user.
 */
package com.dravera.pas.motion.safetycard.common.gui.transfer;

import com.dravera.pas.motion.safetycard.common.logic.transfer.TransferController.TransferMode;
import com.dravera.pas.motion.safetycard.common.model.dis.DisFactory;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardInformation;
import com.dravera.pas.motion.safetycard.common.model.dis3.Dis3Factory;

import java.util.List;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Runs on a display: opens the transfer dialog for an import into a card, without a chosen file,
 * presses OK and prints what the dialog did.
 */
public class TransferDialogProbe {

	/**
	 * Every line the test checks starts with this prefix, which must equal the test's own prefix.
	 */
	private static final String PREFIX = "[transfer] ";

	public static void main(String[] args) {
		Display display = new Display();
		Shell shell = new Shell(display);
		SafetyCard card = Dis3Factory.eINSTANCE.createDIS3SafetyCard();
		SafetyCardInformation information = DisFactory.eINSTANCE.createSafetyCardInformation();
		information.setName("Card1");
		information.setOrderNumber("680110");
		information.setSerialNumber("1");
		card.setInformation(information);
		// An empty list is passed as the last argument, and showMessage is overridden to print the
		// message type and text and answer OK.
		TransferDialog dialog = new TransferDialog(shell, TransferMode.IMPORT, card, List.of()) {
			@Override
			public ResponseType showMessage(MessageType messageType, String message, boolean cancelAble) {
				System.out.println(PREFIX + "told the user: " + messageType + " " + message);
				return ResponseType.OK;
			}
		};
		// Without this, open would run the event loop until the dialog closed, and okPressed would
		// never be reached.
		dialog.setBlockOnOpen(false);
		dialog.open();
		dialog.okPressed();
		System.out.println(PREFIX + "status: " + dialog.getController().getTransferData().getStatus());
		// A null or disposed shell here would mean OK closed the dialog.
		System.out.println(PREFIX + "still open: " + (dialog.getShell() != null && !dialog.getShell().isDisposed()));
		// Disposal runs from the dialog to its parent shell and then to the display last.
		dialog.close();
		shell.dispose();
		display.dispose();
	}
}
