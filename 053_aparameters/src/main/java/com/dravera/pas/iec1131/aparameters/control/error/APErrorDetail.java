/*
 * Pairs an error code with an optional message; instances are created only through the static of
 * factories. The message can be filled from the localized text for the code, with placeholders
 * bound from parameters.
 */
package com.dravera.pas.iec1131.aparameters.control.error;

import com.dravera.pas.iec1131.aparameters.control.internal.resources.Messages;

import org.eclipse.osgi.util.NLS;

public class APErrorDetail {

	private APErrorCode _errorCode = APErrorCode.ERROR_UNDEFINED;

	private String _errorMessage;

	private APErrorDetail(APErrorCode errorCode) {
		this(errorCode, null);
	}

	private APErrorDetail(APErrorCode errorCode, String errorMessage) {
		_errorCode = errorCode;
		_errorMessage = errorMessage;
	}

	public static APErrorDetail of(APErrorCode errorCode) {
		return new APErrorDetail(errorCode);
	}

	public static APErrorDetail of(APErrorCode errorCode, String errorMessage) {
		return new APErrorDetail(errorCode, errorMessage);
	}

	public void populateDefaultErrorMessage() {
		populateDefaultErrorMessage(null);
	}

	public void populateDefaultErrorMessage(String[] params) {
		String message = Messages.getMessage(_errorCode.name());
		if (message == null || message.isEmpty()) {
			return;
		}

		if (params != null && params.length > 0) {
			// NLS.bind fills {0}, {1} and so on from the array in order, e.g. "{0} too long" with
			// {"G1"} gives "G1 too long". Without parameters the raw text is kept as it is.
			message = NLS.bind(message, params);
		}
		setErrorMessage(message);
	}

	public void setErrorMessage(String errorMessage) {
		_errorMessage = errorMessage;
	}

	public String getErrorMessage() {
		return _errorMessage;
	}

	public APErrorCode getErrorCode() {
		return _errorCode;
	}
}
