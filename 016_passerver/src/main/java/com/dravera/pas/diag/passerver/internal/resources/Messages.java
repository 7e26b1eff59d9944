/*
 * Loads the localized message strings from the resource bundle into the public static fields when
 * the class initializes, using the Eclipse NLS mechanism.
 */
package com.dravera.pas.diag.passerver.internal.resources;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
	private static final String BUNDLE_NAME = "com.dravera.pas.diag.passerver.internal.resources";

	public static String Set_Diagnostic_Language;
	public static String Invalid_Language_Param;
	public static String General_Error_Msg;

	static { NLS.initializeMessages(BUNDLE_NAME, Messages.class); }
	private Messages() {}
}
