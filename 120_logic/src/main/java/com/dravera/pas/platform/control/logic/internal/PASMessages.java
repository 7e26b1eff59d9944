/*
 * Provides localized messages: the static block has NLS fill each public static String field from
 * the named resource bundle.
 */
package com.dravera.pas.platform.control.logic.internal;

import org.eclipse.osgi.util.NLS;

public class PASMessages extends NLS {
	private static final String BUNDLE_NAME = "com.dravera.pas.platform.control.logic.internal.messages"; //$NON-NLS-1$
	public static String Control_Acpect_Name;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, PASMessages.class);
	}
}
