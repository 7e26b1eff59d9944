/*
 * Rejects an author value that contains a line break, then applies the inherited checks.
 */
package com.dravera.pas.platform.model.property.validation;

import com.dravera.pas.platform.core.properties.util.CoreTypeValueHandler;

import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;

/**
 * Checks the author of an object: it is a name, written on one line.
 */
public class AuthorValidator extends CoreTypeValueHandler {

	public AuthorValidator(EDataType eDataType, EObject eObject) {
		super(eDataType, eObject);
	}

	@Override
	public String isValid(String text) {
		// Checking both '\n' and '\r' catches any line ending. A null text skips this check and is
		// passed to the inherited check.
		if (text != null && (text.indexOf('\n') >= 0 || text.indexOf('\r') >= 0)) {
			return Messages.AuthorValidator_MESSAGE_SingleLine;
		}
		return super.isValid(text);
	}
}
