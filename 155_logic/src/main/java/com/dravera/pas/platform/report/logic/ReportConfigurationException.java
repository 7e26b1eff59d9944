/*
 * Checked exception raised when report engine setup cannot proceed, such as missing report
 * resources; the constructors pass the message and cause to Exception.
 */
package com.dravera.pas.platform.report.logic;

public class ReportConfigurationException extends Exception {
	private static final long serialVersionUID = 1L;

	public ReportConfigurationException() {
	}

	public ReportConfigurationException(String message, Throwable cause) {
		super(message, cause);
	}

	public ReportConfigurationException(String message) {
		super(message);
	}

	public ReportConfigurationException(Throwable cause) {
		super(cause);
	}
}
