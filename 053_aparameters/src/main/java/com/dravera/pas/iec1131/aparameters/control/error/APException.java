/*
 * Unchecked exception that carries an APErrorCode alongside its message. The one-argument
 * constructor supplies ERROR_UNDEFINED as the code.
 */
package com.dravera.pas.iec1131.aparameters.control.error;

/**
 * Runtime exception carrying an {@link APErrorCode}.
 *
 */
public class APException extends RuntimeException {

	private static final long serialVersionUID = 7769080875593991703L;

	private APErrorCode errorCode;

	public APException(String message) {
		this(message, APErrorCode.ERROR_UNDEFINED);
	}

	public APException(String message, APErrorCode errorCode) {
		super(message);
		this.errorCode = errorCode;
	}

	public APErrorCode getErrorCode() {
		return errorCode;
	}
}
