/*
 * Holds the three severities and the immutable severity and message pair that EthipValidationUtils
 * creates and scans; a list passes there as long as no entry has the error severity.
 */
package com.dravera.pas.ethip.model.useage.util;

/**
 * What the EtherNet/IP checks answer: a list of results, each with its severity and the message
 * the editor shows. A change is allowed when no result is an error.
 */
public class BaseEthipValidator {

	public enum Severity {
		error, warning, info
	}

	public static class EthipValidationResult {

		private final Severity severity;
		private final String message;

		public EthipValidationResult(Severity severity, String message) {
			this.severity = severity;
			this.message = message;
		}

		public Severity getSeverity() {
			return severity;
		}

		public String getMessage() {
			return message;
		}
	}
}
