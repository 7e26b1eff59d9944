/*
 * Holds localized report strings that NLS fills in from the messages bundle when the class is
 * first loaded, matching each public static field to the key of the same name.
 */
package com.dravera.pas.platform.usermanagement.report.internal.resources;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
	private static final String BUNDLE_NAME = "com.dravera.pas.platform.usermanagement.report.internal.resources.messages"; //$NON-NLS-1$

	public static String ReportProvider_Usermanagement;
	
	//Boolean
	public static String Report_Yes;
	public static String Report_No;
	
	public static String value_1001;
	public static String value_1002;
	public static String value_1003;
	public static String value_1004;
	public static String value_1005;
	public static String value_1006;
	public static String value_1007;

	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The constructor is private because callers use only the static fields.
	 */
	private Messages()
	{
	}
}
