/*
 * Holds the answer to one active online changes query, filled through its setters and read
 * afterwards. Either a general error is set, or the overall result code and the per-POU-type rows
 * are filled. The connection flag is kept apart from the error text. isInternalSyncError tells one
 * particular error apart by comparing the text.
 */
package com.dravera.pas.hal.builder.runtime.logic.onlinechange;

import com.dravera.pas.hal.builder.internal.resources.Messages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The answer to the active online changes query: the overall result code, the rows per POU type
 * and resource, or a general error that kept the query from running.
 */
public class ActiveOnlineChangesResults {

	/**
	 * Null while no error was set.
	 */
	private String _generalError;

	/**
	 * Zero until set; the code itself is not interpreted here.
	 */
	private int _requestOverallResult;

	/**
	 * A flag separate from _generalError, so both can be set at once.
	 */
	private boolean _deviceProjectConnectionError;

	private final List<PouTypeActiveOnlineChangeInfo> _activeOnlineChangeResults = new ArrayList<PouTypeActiveOnlineChangeInfo>();

	public String getGeneralError() {
		return _generalError;
	}

	public void setGeneralError(String generalError) {
		_generalError = generalError;
	}

	/**
	 * @return true if the query stopped because the local runtime could not be synchronised; the
	 *         sync has told the user already
	 */
	public boolean isInternalSyncError() {
		// Compares the text with the message constant, so the error must be set with exactly that
		// string to be recognised.
		return Messages.PAS_INTERNAL_SYNC_FAIL.equals(_generalError);
	}

	public int getRequestOverallResult() {
		return _requestOverallResult;
	}

	public void setRequestOverallResult(int requestOverallResult) {
		_requestOverallResult = requestOverallResult;
	}

	public boolean isDeviceProjectConnectionError() {
		return _deviceProjectConnectionError;
	}

	public void setDeviceProjectConnectionError(boolean deviceProjectConnectionError) {
		_deviceProjectConnectionError = deviceProjectConnectionError;
	}

	public void addPOUTypeActiveOnlineChangesResult(PouTypeActiveOnlineChangeInfo info) {
		_activeOnlineChangeResults.add(info);
	}

	public Collection<PouTypeActiveOnlineChangeInfo> getActiveOnlineChangeResults() {
		// The live list, in the order rows were added; changes through it show here.
		return _activeOnlineChangeResults;
	}
}
