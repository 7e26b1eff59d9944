/*
 * Holds an error code and its message text. Messages are built by looking up a template under the
 * code's enum name and binding positional parameters into it with NLS. The static factories create
 * a detail and fill in its message in one step.
 */
package com.dravera.pas.tracing.control.errorhandling;

import com.dravera.pas.tracing.control.internal.resources.Messages;

import org.eclipse.osgi.util.NLS;

public class TRErrorDetail {
	/**
	 * The ERROR_UNDEFINED default is always replaced by whatever the constructor receives,
	 * including null.
	 */
	private TRErrorCode _errorCode = TRErrorCode.ERROR_UNDEFINED;
	private String _errorMessage;

	public TRErrorDetail(TRErrorCode errorCode) {
		this._errorCode = errorCode;
	}

	public TRErrorCode getErrorCode() {
		return _errorCode;
	}

	public static TRErrorDetail newPopulated(TRErrorCode errorCode) {
		TRErrorDetail trErrorDetail = new TRErrorDetail(errorCode);
		trErrorDetail.populateDefaultErrorMessage(null);
		return trErrorDetail;
	}

	public static TRErrorDetail newPopulated(TRErrorCode errorCode, String[] params) {
		TRErrorDetail trErrorDetail = new TRErrorDetail(errorCode);
		trErrorDetail.populateDefaultErrorMessage(params);
		return trErrorDetail;
	}

	public static String getDefaultMessage(TRErrorCode errorCode) {
		return getDefaultMessage(errorCode, null);
	}

	/**
	 * Builds a throwaway detail only to reuse the lookup-and-bind logic; returns null when no
	 * template exists.
	 */
	public static String getDefaultMessage(TRErrorCode errorCode, String[] params) {
		TRErrorDetail trErrorDetail = new TRErrorDetail(errorCode);
		trErrorDetail.populateDefaultErrorMessage(params);
		return trErrorDetail.getErrorMessage();
	}

	public void populateDefaultErrorMessage() {
		populateDefaultErrorMessage(null);
	}

	public void populateDefaultErrorMessage(String[] params) {
		String message = Messages.getMessage(this._errorCode.name());
		// A missing or empty template leaves the current message untouched. With params {"a"}, a
		// template "Rule {0} exists" becomes "Rule a exists".
		if (message != null && !message.isEmpty()) {
			if (params != null && params.length > 0) {
				message = NLS.bind(message, params);
			}
			setErrorMessage(message);
		}
	}

	public void setErrorMessage(String errorMessage) {
		this._errorMessage = errorMessage;
	}

	public String getErrorMessage() {
		return _errorMessage;
	}

	@Override
	public String toString() {
		return _errorMessage;
	}
}
