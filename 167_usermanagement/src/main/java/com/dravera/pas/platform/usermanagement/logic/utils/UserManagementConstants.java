/*
 * Collects the fixed user and group names, privilege ids, count and length limits, and the folder
 * suffix used by user management. FS_User, ST_User and ST_UserGroup are read by
 * UserManagementLogicUtils.configureFS_STUsers.
 */
package com.dravera.pas.platform.usermanagement.logic.utils;

/**
 * class contains the constants used by UserManagement
 */

public class UserManagementConstants {

	/**
	 * These strings are compared as exact user names, so changing one changes which stored user is
	 * found.
	 */
	public static final String ST_User = "ST_User"; //$NON-NLS-1$
	public static final String FS_User = "FS_User"; //$NON-NLS-1$

	public static final String ST_UserGroup = "ST_UserGroup"; //$NON-NLS-1$
	public static final String FS_UserGroup = "FS_UserGroup"; //$NON-NLS-1$

	public static final String LEVEL2_WITH_APPPARAMS_USER = "ApplicationParametersUser";
	public static final String LEVEL2_WITH_APPPARAMS_Group = "ApplicationParametersUserGroup";
	
	public static final String READ_ONLY_USER = "ReadOnlyUser";
	public static final String READ_ONLY_USERGROUP = "ReadOnlyUserGroup";

	// Privilege id
	public static final int READPROJECT_PRIVILEGE = 1001;
	/**
	 * The privilege ids run consecutively from 1001 to 1007.
	 */
	public static final int NONSAFETYRELATED_PRIVILEGE = 1002;
	public static final int APPLICATIONPARAMETERS_PRIVILEGE = 1003;
	public static final int SAFETYRELATED_PRIVILEGE = 1004;
	public static final int PROTECTBLOCKs_PRIVILEGE = 1005;
	public static final int DOWNLOAD_PRIVILEGE = 1006;
	public static final int USER_MANAGEMENT_PRIVILEGE = 1007;

	public static final int MAX_NUM_GROUPS = 15;

	public static final int MAX_NUM_USERS = 50;

	public static final int GROUP_NAME_LENGTH_MIN = 2;

	public static final int USER_NAME_LENGTH_MIN = 2;

	public static final int GROUP_NAME_LENGTH_MAX = 100;

	public static final int USER_NAME_LENGTH_MAX = 63;

	public static final int PASWORD_NAME_LENGTH_MIN = 0;

	public static final int PASWORD_NAME_LENGTH_MAX = 127;

	/**
	 * The leading hyphen is part of the value.
	 */
	public static final String USERMANAGEMENT_FOLDER = "-USERMANAGEMENT";

}
