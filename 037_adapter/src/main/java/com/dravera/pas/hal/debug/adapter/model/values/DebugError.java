package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.common.OnlineErrorCodes;

/**
 * An error with a message and an error code
 * 
 */
public class DebugError {

	private String _message;
	private OnlineErrorCodes _code;

	public DebugError(String _message, OnlineErrorCodes _code) {
		this._message = _message;
		this._code = _code;
	}

	/**
	 * @return the _message
	 */
	public String getMessage() {
		return _message;
	}

	/**
	 * @return the _code
	 */
	public OnlineErrorCodes getCode() {
		return _code;
	}

	/**
	 * A null message is treated as empty, so the result then starts with a newline.
	 */
	public void appendMessage(String message) {
		this._message = (this._message == null ? "" : this._message) + "\n" + message;
	}

	/**
	 * @param message
	 *            the _message to set
	 */
	public void setMessage(String message) {
		this._message = message;
	}

}
