/*
 * Filled at class load by NLS, which puts the bundle entry of the same name into each public
 * static String field.
 */
package com.dravera.pas.modbus.ui.internal.resources;

import org.eclipse.osgi.util.NLS;

public class Messages_Inactive extends NLS 
{
	/**
	 * Resolves to a messages_inactive properties file in this package, found through the class
	 * loader.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.modbus.ui.internal.resources.messages_inactive"; //$NON-NLS-1$

	public static String REGISTER_0X;
	public static String REGISTER_4X;
	
	//Validations messages
	public static String OVERLAPPING_REGISTERS_ERROR;
	
	static 
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages_Inactive.class);
	}
}
