/*
 * Validates a project's comment by length alone, with a limit of 1000 chars. isValid returns a
 * bound error message when the text is too long and null to accept it.
 */
package com.dravera.pas.platform.logic.internal.pasproject.property.validation;

import com.dravera.pas.platform.core.properties.util.CoreTypeValueHandler;
import com.dravera.pas.platform.logic.internal.PASMessages;

import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.osgi.util.NLS;

/**
 * Checks the comment of a project: at most 1000 characters.
 */
public class PasProjectCommentValidator extends CoreTypeValueHandler {

	/**
	 * This limit is much larger than the 260 used by the other project text validators.
	 */
	public static final int MAX_LENGTH = 1000;

	public PasProjectCommentValidator(EDataType eDataType, EObject eObject) {
		super(eDataType, eObject);
	}

	@Override
	public String isValid(String text) {
		if (text != null) {
			// A comment of 1000 chars passes and one of 1001 fails; line breaks are not checked
			// here.
			if (text.length() > MAX_LENGTH) {
				return NLS.bind(PASMessages.Generic_Logic_MESSAGE_MustNotBeGreaterThan, PASMessages.NewDialog_Logic_MESSAGE_Comment,
						Integer.valueOf(MAX_LENGTH));
			}
		}
		return null;
	}
}
