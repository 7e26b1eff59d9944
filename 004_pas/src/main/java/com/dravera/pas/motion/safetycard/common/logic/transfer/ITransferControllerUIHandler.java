/*
 * Lets the transfer logic show a typed message and get OK or CANCEL back; TransferController
 * passes only ERROR with cancelAble false and ignores the answer.
 */
package com.dravera.pas.motion.safetycard.common.logic.transfer;

/**
 * Shows the user what a transfer has to say and returns the answer.
 */
public interface ITransferControllerUIHandler {

	enum MessageType {
		INFO, WARNING, ERROR, QUESTION
	}

	enum ResponseType {
		OK, CANCEL
	}

	ResponseType showMessage(MessageType messageType, String message, boolean cancelAble);
}
