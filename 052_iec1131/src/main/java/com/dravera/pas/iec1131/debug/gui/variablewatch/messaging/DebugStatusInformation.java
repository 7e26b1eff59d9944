/*
 * An immutable status message: its text and severity are fixed at construction, and it is stamped
 * with the construction time.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.messaging;

import java.util.Date;

/**
 * A status message of the online debug views (watch list, powerflow): its text, severity and
 * the time it was made.
 */
public class DebugStatusInformation {

	/** The severity of a status message. */
	public enum MessageSeverity {
		/**
		 * Each severity selects its own icon in the status bar and the message log; only
		 * STATUS_ERROR also turns the status text red.
		 */
		STATUS_INFO,
		STATUS_WARNING,
		STATUS_ERROR
	}

	private final String _message;
	private final MessageSeverity _severity;
	private final Date _time;

	public DebugStatusInformation(String message, MessageSeverity severity) {
		_message = message;
		_severity = severity;
		// The time is taken when the object is built, so callers should build it when the event
		// happens.
		_time = new Date();
	}

	public String getMessage() {
		return _message;
	}

	public MessageSeverity getSeverity() {
		return _severity;
	}

	public Date getTime() {
		return _time;
	}
}
