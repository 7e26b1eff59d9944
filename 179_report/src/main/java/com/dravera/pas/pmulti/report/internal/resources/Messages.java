/*
 * Holds the report's localized texts as static strings that Eclipse NLS fills from a properties
 * bundle when the class is first loaded.
 */
package com.dravera.pas.pmulti.report.internal.resources;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle; NLS looks up one key for each public static String field
	 * below.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.pmulti.report.internal.resources.messages"; //$NON-NLS-1$
	
	public static String Multi_Report_Provider_Name;
	public static String Multi_Report_Provider_Diagram;
	public static String Multi_Report_Provider_Overview_Page;
	public static String Multi_Report_Provider_Checksum;
	public static String Multi_Report_Provider_Safety_State;
	public static String Multi_Report_Provider_Last_Mod_Date;
	public static String Multi_Report_Provider_Author;
	public static String Multi_Report_Provider_Block_Comment;

	/**
	 * NLS matches keys to field names exactly, case included, so the bundle key must keep this
	 * field's lowercase r.
	 */
	public static String Multi_report_Grid_Position_Key;
	
	public static String Multi_Report_Provider_Reviewer_Name;
	public static String Multi_Report_Provider_Review_Date;

	public static String Multi_Report_Provider_Protection_Type_Label;
	public static String Multi_Report_Provider_Protection_Type_None;
	public static String Multi_Report_Provider_Protection_Type_Write;
	public static String Multi_Report_Provider_Protection_Type_Read;
	public static String Multi_Report_Provider_Protection_By_Label;

	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private, so the class is only used through its static fields.
	 */
	private Messages() {}
}
