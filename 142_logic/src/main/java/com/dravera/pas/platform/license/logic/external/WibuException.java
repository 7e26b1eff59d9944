/*
 * Checked exception for CodeMeter failures that can carry a numeric error code alongside its
 * message.
 */
package com.dravera.pas.platform.license.logic.external;

/**
 * A Wibu Exception
 * extends java Exception.
 * 
 * 
 */
public class WibuException extends Exception{

	/**
	 * Stays 0 unless setErrorCode is called; registerCmActLicenseFile fills it from the CodeMeter
	 * last error code.
	 */
	private int _errorCode = 0;
	private static final long serialVersionUID = -1643024256448653156L;

	public WibuException() {
		super("Wibu Exception occured.");
	}

	public WibuException(String errorMessage) {
		super(errorMessage);
	}

	public int getErrorCode() {
		return _errorCode;
	}

	public void setErrorCode(int wibuErrorCode) {
		_errorCode = wibuErrorCode;
	}
}
