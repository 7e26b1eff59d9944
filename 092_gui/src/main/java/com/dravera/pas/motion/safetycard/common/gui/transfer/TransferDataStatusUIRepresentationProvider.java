package com.dravera.pas.motion.safetycard.common.gui.transfer;

import com.dravera.pas.motion.safetycard.common.logic.transfer.DISTransferData.TransferDataStatus;

import org.eclipse.swt.graphics.Image;

/**
 * 
 *	This class has static methods which return the UI representation 
 *	(String and/or image) of a given {@link TransferDataStatus}
 *	
 */
public class TransferDataStatusUIRepresentationProvider {
	static String getTransferDataStatusString(TransferDataStatus transferDataStatus) {
		String text = "";
		// Every status currently shows its enum name; the switch gives a place for per-status
		// text. A null status throws a NullPointerException.
		switch (transferDataStatus) {
		default:
			text = transferDataStatus.toString();
			break;
		}
		return text;
	}
	
	static Image getTransferDataStatusImage(TransferDataStatus transferDataStatus) {
		return null;
	}
}
