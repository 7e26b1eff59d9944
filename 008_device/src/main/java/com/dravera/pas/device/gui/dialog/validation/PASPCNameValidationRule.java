/*
 * Validates a PC name: a case-insensitive match with the original name is accepted at once;
 * otherwise only letters, digits, underscores and hyphens may appear, and
 * isName1131RuleCompliantWithHyphen then checks their placement, its non-null result becoming the
 * error message.
 */
package com.dravera.pas.device.gui.dialog.validation;

import com.dravera.pas.device.gui.dialog.PilzTextBoxComponent.validation.ITextBoxValidationRules;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;

/**
 * 
 * The validation for new PC name
 *
 */
@SuppressWarnings("restriction")
public class PASPCNameValidationRule implements ITextBoxValidationRules {

	public static final int DEVICE_NAME_MAX_LENGTH = 55;

	private String originalDeviceName;

	public PASPCNameValidationRule() {
	}

	/**
	 * constructor for the rule class
	 *
	 * @param originalDeviceName
	 *            the original device name which is being dialog displayed/is
	 *            created
	 */
	public PASPCNameValidationRule(String originalDeviceName) {
		this.originalDeviceName = originalDeviceName;
	}

	@Override
	public IStatus validate(String textToValidate) {
		if (originalDeviceName != null && textToValidate.equalsIgnoreCase(originalDeviceName)) {
			return new Status(IStatus.OK, "org.eclipse.ui", ""); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// Any character outside a–z, A–Z, 0–9, '_' and '-' gets the generic valid-characters
		// message here, before the placement checks run.
		if (!isValidwithHyphen((textToValidate))) {
			return new Status(IStatus.ERROR, "org.eclipse.ui", //$NON-NLS-1$
					NLS.bind(com.dravera.pas.device.internal.resources.Messages.Generic_MESSAGE_ValidCharactersPCandPMI,
							new Object[] { PilzTitleAreaDialog.MSG_NAME }));
		}
		// An empty name passes the character check, having no characters to reject, and is caught
		// here with the no-name message.
		String validationString = isName1131RuleCompliantWithHyphen(textToValidate);
		if (validationString != null) {
			return new Status(IStatus.ERROR, "org.eclipse.ui", validationString); //$NON-NLS-1$

		}
		return Status.OK_STATUS;
	}

	/**
	 *
	 * @return true if the name consists only of letters, digits, underscores and
	 *         hyphens, false otherwise or for null
	 */
	public static boolean isValidwithHyphen(String proposedName) {
		if (proposedName == null) {
			return false;
		}
		char[] chr = proposedName.toCharArray();
		for (int i = 0; i < chr.length; i++) {
			if (!(chr[i] >= 'a' && chr[i] <= 'z' || chr[i] >= 'A' && chr[i] <= 'Z' || chr[i] >= '0' && chr[i] <= '9'
					|| chr[i] == '_' || chr[i] == '-')) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns null for an acceptable name, otherwise the message of the first rule broken, checked
	 * in order: empty, first character, underscore and hyphen placement, lone underscore, then
	 * other non-word characters.
	 */
	public static String isName1131RuleCompliantWithHyphen(String proposedName) {

		String errorMessage = ""; //$NON-NLS-1$
		if (proposedName != null && !"".equals(proposedName)) //$NON-NLS-1$
		{
			// A leading hyphen shares the digit message, so '1pc' and '-pc' both fail.
			if (Character.isDigit(proposedName.charAt(0)) || proposedName.charAt(0) == '-') {
				return PASMessages.NAMING_VALIDATE_IDENTIFIER_DIGIT;
			}

			else if (Character.isWhitespace(proposedName.charAt(0))) {
				errorMessage = NLS.bind(PASMessages.NAMING_VALIDATE_IDENTIFIER_CHAR,
						new Object[] { proposedName.charAt(0) });
				return errorMessage;
			}

			else {
				for (int i = 0; i < proposedName.length(); i++) {
					// Starting at index 1 allows a leading underscore; 'a__b' fails as a double
					// underscore and 'pc_' as a trailing one.
					if (proposedName.charAt(i) == '_' && i > 0) {
						if (proposedName.charAt(i - 1) == '_') {
							return PASMessages.NAMING_VALIDATE_MULTI_UNDERLINE;
						} else if (i == (proposedName.length() - 1)) {
							return PASMessages.NAMING_VALIDATE_END_UNDERLINE;
						}
					}
					// 'pc-' gets the trailing-underscore message; inner hyphens, even repeated as
					// in 'a--b', pass.
					if (proposedName.charAt(i) == '-' && i > 0) {
						if (i == (proposedName.length() - 1)) {
							return PASMessages.NAMING_VALIDATE_END_UNDERLINE;
						}
					}
				}

				// A lone '_' slips past the loop, which skips index 0, so it is caught here.
				if ((proposedName.charAt(0) == '_') && (proposedName.length() == 1)) {
					errorMessage = PASMessages.NAMING_VALIDATE_FOLLOW_WITH;
					return errorMessage;
				}
				// \w covers letters, digits and underscore; of the other characters, hyphens are
				// skipped and the first remaining one, such as the space in 'a b', is named in the
				// message.
				String expresstion = "[^\\w]"; //$NON-NLS-1$
				Pattern p = Pattern.compile(expresstion, Pattern.CASE_INSENSITIVE);
				Matcher matcher = p.matcher(proposedName);
				while (matcher.find()) {
					if (matcher.group().equals("-")) { //$NON-NLS-1$
						continue;
					} else {
						errorMessage = NLS.bind(PASMessages.NAMING_VALIDATE_IDENTIFIER_CHAR,
								new Object[] { matcher.group() });
						return errorMessage;
					}

				}
			}
		} else {
			errorMessage = com.dravera.pas.device.internal.resources.Messages.MSG_Device_Name_No_Name_Entered;
			return errorMessage;
		}
		// it's ok
		return null;
	}

}
