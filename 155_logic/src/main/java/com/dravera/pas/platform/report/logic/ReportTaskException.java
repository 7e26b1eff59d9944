/*
 * Checked exception that wraps the cause when a report task cannot be built.
 */
package com.dravera.pas.platform.report.logic;

/**
 * A report task could not be created from its design.
 */
public class ReportTaskException extends Exception {
	private static final long serialVersionUID = 1L;

	public ReportTaskException(Throwable cause) {
		super(cause);
	}
}
