/*
 * Validates a project's version text by length alone, at most 260 chars. isValid returns a bound
 * error message when the text is too long and null to accept it.
 */
package com.dravera.pas.platform.logic.internal.pasproject.property.validation;

import com.dravera.pas.platform.core.properties.util.CoreTypeValueHandler;
import com.dravera.pas.platform.logic.internal.PASMessages;

import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.osgi.util.NLS;

/**
 * Checks the version of a project: at most 260 characters.
 */
public class PasProjectVersionValidator extends CoreTypeValueHandler {

	public static final int MAX_LENGTH = 260;

	public PasProjectVersionValidator(EDataType eDataType, EObject eObject) {
		super(eDataType, eObject);
	}

	@Override
	public String isValid(String text) {
		// Null text skips the check and is accepted.
		if (text != null) {
			// Exactly 260 chars passes and 261 fails; the message is filled with the version label
			// and the limit.
			if (text.length() > MAX_LENGTH) {
				return NLS.bind(PASMessages.Generic_Logic_MESSAGE_MustNotBeGreaterThan, PASMessages.NewDialog_MESSAGE_Version,
						Integer.valueOf(MAX_LENGTH));
			}
		}
		return null;
	}
}
