/*
 * Loads localized strings from the messages bundle into the public static fields when this class
 * is first initialized.
 */
package com.dravera.pas.platform.library.model.internal;

import org.eclipse.osgi.util.NLS;

public class PASMessages extends NLS {
	private static final String BUNDLE_NAME = "com.dravera.pas.platform.library.model.internal.messages"; //$NON-NLS-1$
	public static String Library_TopNode;
	public static String Adding_To_Library_Job;
	static {
		// NLS fills each field from the bundle key of the same name, so renaming a field needs a
		// matching key rename.
		NLS.initializeMessages(BUNDLE_NAME, PASMessages.class);
	}
}
