/*
 * Holds the property validators' texts in static fields that NLS fills once, as the class
 * initializes, from the messages bundle, matching each field to the key of the same name.
 */
package com.dravera.pas.platform.model.property.validation;

import org.eclipse.osgi.util.NLS;

/**
 * Texts of the property validators.
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.dravera.pas.platform.model.property.validation.messages"; //$NON-NLS-1$

	public static String AuthorValidator_MESSAGE_SingleLine;
	public static String CommentValidator_MESSAGE_TooLong;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
