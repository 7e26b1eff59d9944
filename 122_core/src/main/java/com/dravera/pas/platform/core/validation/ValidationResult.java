/*
 * Mutable holder that validators fill in and callers read. The pass flag can be set in the
 * constructor or later, and each text has its own getter and setter with no check between the flag
 * and the texts.
 */
package com.dravera.pas.platform.core.validation;

/**
 * The outcome of a validation: whether it passed, and the texts to show for it. An error text
 * explains a failed validation; a passed one may still carry a warning or an information text.
 * A text that is not set is null.
 */
public class ValidationResult {

	/**
	 * Not final, so a result can be turned from passed to failed after creation, for example when
	 * a later check fails.
	 */
	private boolean result;
	private String errorString = null;
	private String warningString = null;
	private String informationString = null;

	public ValidationResult(boolean result) {
		this.result = result;
	}

	public ValidationResult(boolean result, String errorString) {
		this.result = result;
		this.errorString = errorString;
	}

	/**
	 * True when the validation passed.
	 */
	public boolean isResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	public String getErrorString() {
		return errorString;
	}

	public void setErrorString(String errorString) {
		this.errorString = errorString;
	}

	public String getWarningString() {
		return warningString;
	}

	public void setWarningString(String warningString) {
		this.warningString = warningString;
	}

	public String getInformationString() {
		return informationString;
	}

	public void setInformationString(String informationString) {
		this.informationString = informationString;
	}
}
