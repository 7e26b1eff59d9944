/*
 * Validates a project's author as a single line of at most 260 chars. isValid returns the first
 * error found, or null when the text is acceptable.
 */
package com.dravera.pas.platform.logic.internal.pasproject.property.validation;

import com.dravera.pas.platform.core.properties.util.CoreTypeValueHandler;
import com.dravera.pas.platform.logic.internal.PASMessages;
import com.dravera.pas.platform.model.property.validation.Messages;

import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.osgi.util.NLS;

/**
 * Checks the author of a project: one line of at most 260 characters.
 */
public class PasProjectAuthorValidator extends CoreTypeValueHandler {

	public static final int MAX_LENGTH = 260;

	public PasProjectAuthorValidator(EDataType eDataType, EObject eObject) {
		super(eDataType, eObject);
	}

	@Override
	public String isValid(String text) {
		if (text != null) {
			// Both '\n' and '\r' are checked, so LF, CRLF and lone CR all count as breaks. This
			// check runs before the length check, so a 300-char text containing a newline gets the
			// single-line message.
			if (text.indexOf('\n') >= 0 || text.indexOf('\r') >= 0) {
				return Messages.AuthorValidator_MESSAGE_SingleLine;
			}
			// Reached only for one-line text: 260 chars passes and 261 fails.
			if (text.length() > MAX_LENGTH) {
				return NLS.bind(PASMessages.Generic_Logic_MESSAGE_MustNotBeGreaterThan, PASMessages.NewDialog_MESSAGE_Author,
						Integer.valueOf(MAX_LENGTH));
			}
		}
		// Null text skips both checks and is accepted.
		return null;
	}
}
