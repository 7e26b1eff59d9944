package com.dravera.pas.platform.usermanagement.gui.utils;

/**
 * Provides constants for the default names of newly create users and groups.
 * In some places it is checked for these constants.
*/
public class UserManagementGUIConstants {
	
	/* The default name of a new added group */
	public static final String GROUP = "Group";
	
	/* The default name of a new added user */
	public static final String USER = "User";

}
