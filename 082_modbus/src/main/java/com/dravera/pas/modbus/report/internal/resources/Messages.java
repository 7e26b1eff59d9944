package com.dravera.pas.modbus.report.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Provides messages used in the Modbus Report Extension Module.
 */
@SuppressWarnings("nls")
public class Messages extends NLS {

	/** The Constant BUNDLE_NAME. */
	private static final String BUNDLE_NAME = "com.dravera.pas.modbus.report.internal.resources.messages";

	/**
	 * The Constructor.
	 */
	private Messages() {
	}

	/** The Report_Provider_Name of report extension plugin for Modbus. */
	public static String Modbus_Report_Provider_Name;

	static {
		// Fills each public static String field from the bundle entry with the same name, so field
		// names must match the properties keys.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
