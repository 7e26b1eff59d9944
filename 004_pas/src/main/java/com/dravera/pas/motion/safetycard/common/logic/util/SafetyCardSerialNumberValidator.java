/*
 * Checks a proposed serial number for a safety card and keeps a message explaining why it was
 * rejected. validateProperty accepts the card's current serial as is; any other value is checked
 * by SafetyCardConfigUtil against the project the card is registered in. The result is then turned
 * into a message held in _error, which getErrorMessage returns, so read it after calling
 * validateProperty.
 */
package com.dravera.pas.motion.safetycard.common.logic.util;

import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.properties.IPropertyValidator;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProject;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

/**
 * Helper class to validate a new serial number of a Safety Card.
 */
public class SafetyCardSerialNumberValidator implements IPropertyValidator<String> {

	private SafetyCard _card;
	private String _error;

	public SafetyCardSerialNumberValidator(SafetyCard card) {
		this._card = card;
	}

	@Override
	public boolean validateProperty(final String serialNumber) {

		boolean isValid = true;

		// Keeping the card's current serial skips the project lookup, so the card is never checked
		// against its own number.
		if (!serialNumber.equals(_card.getInformation().getSerialNumber())) {
			SafetyCardProject project = SafetyCardProjectManager.getInstance().getRegisteredSafetyCardProject(_card);
			SafetyCardConfigUtil.SafetyCardSerialValidationResult result = SafetyCardConfigUtil.validateSafetyCardSerial(serialNumber, project);
			isValid = validateResult(result);
		}

		return isValid;
	}

	private boolean validateResult(SafetyCardConfigUtil.SafetyCardSerialValidationResult result) {
		// OK clears _error and every failure sets a message, so the return value is true only when
		// no message was set.
		switch (result) {
		case OK:
			this._error = null;
			break;
		case TOO_SHORT:
			// The limit 7 fills the message template, the same way as in the too-long case.
			this._error = ResourceStringFormatter.formatResource(Messages.SafetyCard_SerialNumberTooShort, "" + 7);
			break;
		case TOO_LONG:
			this._error = ResourceStringFormatter.formatResource(Messages.SafetyCard_SerialNumberTooLong, "" + 7);
			break;
		case INVALID_CHARS:
			this._error = Messages.SafetyCard_SerialNumberContainsInvalidChars;
			break;
		case NOT_UNIQUE:
			this._error = Messages.SafetyCard_SerialNumberNotUnique;
			break;
		default:
			break;
		}

		return this._error == null;
	}

	/**
	 * Gets an error message if {@link #validateProperty(String)} returns
	 * <code>false</code>, otherwise <code>null</code>.
	 */
	public String getErrorMessage() {
		return _error;
	}

}
