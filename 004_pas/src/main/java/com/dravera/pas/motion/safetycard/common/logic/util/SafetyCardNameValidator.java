package com.dravera.pas.motion.safetycard.common.logic.util;

import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.properties.IPropertyValidator;
import com.dravera.pas.motion.common.logic.util.StringUtils;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProject;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardNameValidationResultData;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

/**
 * Class for validating the name of a new safety card.
 *
 */
public class SafetyCardNameValidator implements IPropertyValidator<String> {
	public static final int MAXIMUM_CHARACTERS_ALLOWED = 20;

	/**
	 * The message is kept after a later successful validation, so it is only meaningful right
	 * after validateProperty returns false.
	 */
	private String _error = "";
	private final SafetyCardProject _safetyCardProject;
	/**
	 * When set, the name of this card is left out of the uniqueness check, so renaming a card to
	 * its own current name is not rejected.
	 */
	private final SafetyCard _excludedSafetyCard;

	/** Constructor */
	public SafetyCardNameValidator(final SafetyCardProject scardProj) {
		this(scardProj, null);
	}

	/** Constructor */
	public SafetyCardNameValidator(final SafetyCardProject scardProj, final SafetyCard cardToExclude) {
		_safetyCardProject = scardProj;
		_excludedSafetyCard = cardToExclude;
	}

	@Override
	public boolean validateProperty(final String content) {
		boolean result = false;
		// Delegates to the static check so the instance validator and direct callers always
		// produce the same message for the same input.
		final String s = SafetyCardNameValidator.getValidationError(content, _safetyCardProject, _excludedSafetyCard);
		if (s == null) {
			result = true;
		} else {
			_error = s;
		}

		return result;
	}

	/** Gets the error message of the last failed {@link #validateProperty(String)} call. */
	public String getErrorMessage() {
		return _error;
	}

	/**
	 * returns an error message if the new safety card name is not valid, otherwise null
	 *
	 *
	 * @param safetycardName
	 *            required
	 * @param scardProj
	 *            could be null
	 */
	public static String getValidationError(final String safetycardName, final SafetyCardProject scardProj) {
		return getValidationError(safetycardName, scardProj, null);
	}

	/**
	 * returns an error message if the new safety card name is not valid, otherwise null
	 * Note: You can specify a certain SafetyCard to exclude the name from the check.
	 *
	 * @param safetycardName
	 * @param scardProj
	 * @param cardToExclude
	 */
	public static String getValidationError(final String safetycardName, final SafetyCardProject scardProj, final SafetyCard cardToExclude) {
		String errorMessage = null;
		final SafetyCardNameValidationResultData result = SafetyCardConfigUtil.validateSafetyCardName(safetycardName, scardProj, cardToExclude);
		// Any result not listed here, including the success case, falls to default and yields
		// null, which callers treat as a valid name.
		switch (result.getNameValidationResult()) {
			// NONE is reported with the too-short message.
			case NONE:
				errorMessage =
				Messages.NewSafetyCard_Validation_Name_Length_TooShort;
				break;
			case TOO_LONG:
				// The limit in the message comes from MAXIMUM_CHARACTERS_ALLOWED, so it must be
				// kept in step with the limit SafetyCardConfigUtil actually enforces.
				errorMessage = Messages.NewSafetyCard_Validation_Name_Length_TooLong + " " + MAXIMUM_CHARACTERS_ALLOWED + " letters.";
				break;
			case INVALID_PREFIX:
				errorMessage = ResourceStringFormatter.formatResource(Messages.NewSafetyCard_Validation_Name_InvalidPrefix,
				StringUtils.doubleTheAmpersand(result.getInvalidChar().charAt(0)));
				break;
			case INVALID_CHAR:
				errorMessage = ResourceStringFormatter.formatResource(Messages.NewSafetyCard_Validation_Name_InvalidCharacter,
				StringUtils.doubleTheAmpersand(result.getInvalidChar().charAt(0)));
				break;
			case INVALID_SUFFIX:
				errorMessage = ResourceStringFormatter.formatResource(Messages.NewSafetyCard_Validation_Name_InvalidSuffix,
				StringUtils.doubleTheAmpersand(result.getInvalidChar().charAt(0)));
				break;
			default:
				// no error message
		}
		return errorMessage;
	}
}
