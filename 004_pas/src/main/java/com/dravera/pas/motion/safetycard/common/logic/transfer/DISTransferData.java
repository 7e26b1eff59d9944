/*
 * Holds one card and its file, plus a transfer state that starts as WAITING with an empty message.
 * Only code in this package can change the state, through setStatus, which replaces the status and
 * the message together.
 */
package com.dravera.pas.motion.safetycard.common.logic.transfer;

import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

/**
 * One safety card configuration of a transfer (export, import, upload or download) with its file
 * and the state of its transfer.
 */
public class DISTransferData {

	/**
	 * State of the transfer of one configuration.
	 */
	public enum TransferDataStatus {
		WAITING, TRANSFERRED, FAILED
	}

	private final SafetyCard _safetyCard;

	private final String _file;

	/**
	 * Starts as WAITING; TransferController moves it to TRANSFERRED or FAILED after its one run.
	 */
	private TransferDataStatus _status = TransferDataStatus.WAITING;

	private String _message = ""; //$NON-NLS-1$

	public DISTransferData(SafetyCard safetyCard, String file) {
		_safetyCard = safetyCard;
		_file = file;
	}

	public SafetyCard getSafetyCard() {
		return _safetyCard;
	}

	/**
	 * @return the file the configuration is exported to or imported from, or null
	 */
	public String getFile() {
		return _file;
	}

	public TransferDataStatus getStatus() {
		return _status;
	}

	/**
	 * @return why the transfer failed, or an empty text
	 */
	public String getMessage() {
		return _message;
	}

	/**
	 * Package-private, so only code in this package, such as TransferController, records the
	 * outcome. Status and message are set in one call, so neither can be updated without choosing
	 * the other.
	 */
	void setStatus(TransferDataStatus status, String message) {
		_status = status;
		_message = message;
	}
}
