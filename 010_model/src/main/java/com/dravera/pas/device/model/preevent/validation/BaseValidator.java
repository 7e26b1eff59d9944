/*
 * Collects broken rules for subclasses through addResult, which appends to one list owned by each
 * validator instance; nothing here removes results, so one instance keeps adding up results across
 * every check it runs.
 */
package com.dravera.pas.device.model.preevent.validation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base of the validators that check a change before it is made to a device configuration. A
 * validator collects one result per broken rule; no result means the change may be made.
 */
public abstract class BaseValidator {

	/**
	 * How serious a broken rule is.
	 */
	public enum Severity {
		error, warning, info
	}

	/**
	 * One broken rule: its severity and the message to show.
	 */
	public static class ValidationResult {

		private final Severity severity;

		private final String message;

		public ValidationResult(Severity severity, String message) {
			this.severity = severity;
			this.message = message;
		}

		public Severity getSeverity() {
			return severity;
		}

		public String getMessage() {
			return message;
		}

		@Override
		public String toString() {
			// Prints the enum constant name as is, e.g. "error: text".
			return severity + ": " + message; //$NON-NLS-1$
		}
	}

	private final List<ValidationResult> results = new ArrayList<ValidationResult>();

	protected void addResult(Severity severity, String message) {
		results.add(new ValidationResult(severity, message));
	}

	/**
	 * @return the results collected so far, in the order the rules were checked
	 */
	public List<ValidationResult> getResults() {
		// Returns a read-only view, not a copy, so results added after this call still show up in
		// the list; calling add or remove on it throws UnsupportedOperationException.
		return Collections.unmodifiableList(results);
	}
}
