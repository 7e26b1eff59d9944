/*
 * Checked exception that only wraps the cause of a failed design customization.
 */
package com.dravera.pas.platform.report.logic;

/**
 * Customizing a report design from its template failed.
 */
public class ReportCustomizationException extends Exception {
	private static final long serialVersionUID = 1L;

	public ReportCustomizationException(Throwable cause) {
		super(cause);
	}
}
