/*
 * Holds localized scheduling message texts as static string fields. When the class is first
 * loaded, NLS fills each field from the message bundle named in the static block, matching
 * property keys to field names.
 */
package com.dravera.pas.sspbuildsystem.logic.scheduling.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Plugin-specific resources.
 *
 */
public class PluginTexts extends NLS {

	/* scheduling messages */
	public static String Scheduling_Message5;
	public static String Scheduling_Message5_No_Parameters;
	public static String Scheduling_Message7;
	public static String Scheduling_Message7_DueToShb;
	public static String Scheduling_Message10;
	public static String Scheduling_Message13;
	public static String Scheduling_Message14;
	public static String Scheduling_Message15;
	public static String Scheduling_Message18;
	public static String Scheduling_Message22;
	public static String Task_Cycle_Time_Within_Constraints;

	public static String Scheduling_Message_Oversampling;

	static {
		// The bundle is given as a dotted resource path, so renaming a field also needs the
		// matching key renamed in that properties file.
		initializeMessages("com.dravera.pas.sspbuildsystem.logic.scheduling.internal.resources.messages",
				PluginTexts.class);
	}

	/**
	 * Instantiates a new plugin texts.
	 */
	private PluginTexts() {
	}

}
