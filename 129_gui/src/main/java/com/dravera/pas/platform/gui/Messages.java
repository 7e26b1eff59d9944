/*
 * Holds localized strings; the static block fills each public static field from the "plugin"
 * message bundle by matching key name.
 */
package com.dravera.pas.platform.gui;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	public static String Project_MENU_LinkToProject;
	public static String Project_MENU_LinkToProject_SKIP_KEY;
	public static String Backup_Dialog_Exclude_Bin;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages("plugin", Messages.class); //$NON-NLS-1$
	}
}
