package com.dravera.pas.iec1131.logic.copynpaste;

import com.dravera.pas.platform.model.PBaseObject;

import java.util.Collections;
import java.util.Map;
import java.util.Optional;

/**
 * This class wraps all the results CopyNPaste operation.
 *
 */
public class PasteResultDetail {
	private Map<PBaseObject, PBaseObject> _origToPastedMap; // Mapping between the original node and pasted node
	private Optional<String> _errorMessage;

	public PasteResultDetail() {
		// Starts with an immutable empty map, so a failed paste still yields a non-null map that
		// cannot be added to.
		_origToPastedMap = Collections.emptyMap();
		_errorMessage = Optional.empty(); // empty means "no error"
	}

	/**
	 * This method should be called to update the error. If paste succeeded then
	 * this method should not be called.
	 */
	public void setErrorMessage(String errorMessage) {
		// Optional.of throws on null, so a null message cannot be set here.
		_errorMessage = Optional.of(errorMessage);
	}

	public Optional<String> getErrorMessage() {
		return _errorMessage;
	}

	/**
	 * This method should be called only if the paste succeeded
	 */
	public void setOriginalToPastedMap(Map<PBaseObject, PBaseObject> origToPastedMap) {
		// The given map is stored as is, so later changes by the caller show through this result.
		this._origToPastedMap = origToPastedMap;
	}

	public Map<PBaseObject, PBaseObject> getOriginalToPastedMap() {
		return this._origToPastedMap;
	}
}
