/*
 * Rejects comments longer than the limit with a message that names the limit, then applies the
 * inherited checks.
 */
package com.dravera.pas.platform.model.property.validation;

import com.dravera.pas.platform.core.properties.util.CoreTypeValueHandler;

import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.osgi.util.NLS;

/**
 * Checks the comment of an object: it may span several lines but not exceed
 * {@value #MAX_COMMENT_TEXT_CHARACTERS} characters.
 */
public class CommentValidator extends CoreTypeValueHandler {

	public static final int MAX_COMMENT_TEXT_CHARACTERS = 500;

	public CommentValidator(EDataType eDataType, EObject eObject) {
		super(eDataType, eObject);
	}

	@Override
	public String isValid(String text) {
		// The limit is inclusive: a 500-character comment passes and 501 fails. Length counts
		// UTF-16 chars, and null goes straight to the inherited check.
		if (text != null && text.length() > MAX_COMMENT_TEXT_CHARACTERS) {
			return NLS.bind(Messages.CommentValidator_MESSAGE_TooLong, MAX_COMMENT_TEXT_CHARACTERS);
		}
		return super.isValid(text);
	}
}
