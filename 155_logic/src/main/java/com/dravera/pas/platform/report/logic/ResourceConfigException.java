/*
 * Checked exception that carries only a message about missing or misplaced report resources.
 */
package com.dravera.pas.platform.report.logic;

/**
 * The report resources (designs, libraries, templates) are missing or misplaced.
 */
public class ResourceConfigException extends Exception {
	private static final long serialVersionUID = 1L;

	public ResourceConfigException(String message) {
		super(message);
	}
}
