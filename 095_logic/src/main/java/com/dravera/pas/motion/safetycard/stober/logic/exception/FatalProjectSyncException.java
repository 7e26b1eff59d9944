/*
 * Checked exception for a failed project synchronisation; both constructors forward the message
 * and optional cause.
 */
package com.dravera.pas.motion.safetycard.stober.logic.exception;

public class FatalProjectSyncException extends Exception {
	private static final long serialVersionUID = 1L;

	public FatalProjectSyncException(final String msg) {
		super(msg);
	}

	public FatalProjectSyncException(final String msg, final Throwable throwable) {
		super(msg, throwable);
	}
}
