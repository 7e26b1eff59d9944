/*
 * Supplies localized texts for user-management group descriptions, errors and prompts through
 * Eclipse NLS. The static initializer loads the properties bundle named by BUNDLE_NAME and assigns
 * each public static String field the value of the key that has exactly its name. Renaming a field
 * therefore needs the same change to the key in the bundle. The fields stay unset until the class
 * is first loaded.
 */
package com.dravera.pas.platform.usermanagement.logic.internal.resource;

import org.eclipse.osgi.util.NLS;

public class UserManagementMessages extends NLS {
	/**
	 * A base name resolved from the package path without the properties suffix. Moving the class
	 * or the bundle file needs this value changed too.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.platform.usermanagement.logic.internal.resource.messages"; //$NON-NLS-1$
	//CHECKSTYLE:OFF

	public static String FS_USERGROUP_DESCRIPTION;
	public static String ST_USERGROUP_DESCRIPTION;
	public static String READONLY_USERGROUP_DESCRIPTION;
	public static String APPPARAMS_USERGROUP_DESCRIPTION;

	public static String USERMANAGEMENT_USER_CANNOT_CREATE;
	public static String USERMANAGEMENT_USER_CANNOT_DELETE;
	public static String USERMANAGEMENT_USER_CANNOT_DELETE_PRIVILEGE;
	public static String USERMANAGEMENT_USER_CANNOT_CHANGE_GROUP;
	public static String USERMANAGEMENT_USER_CANNOT_MODIFY_NAME;
	/**
	 * The spelling here is the key that is looked up. Correcting the name alone would leave the
	 * field without its text, so the key in the bundle must change with it.
	 */
	public static String USERMANAGEMENT_USER_CANNOT_MODIFY_PASSOWRD;
	public static String USERMANAGEMENT_USER_CANNOT_MODIFY_USERGROUP;
	public static String USERMANAGEMENT_USER_USERGROUP_NOT_EXIST;
	public static String USERMANAGEMENT_USER_GENERAL_ERROR;
	public static String USERMANAGEMENT_USERGROUP_CANNOT_CREATE;
	public static String USERMANAGEMENT_USERGROUP_CANNOT_DELETE;
	public static String USERMANAGEMENT_USERGROUP_CANNOT_MODIFY_PRIVILEGES;
	public static String USERMANAGEMENT_USERGROUP_CANNOT_MODIFY_NAME;

	public static String USERMANAGEMENT_USER_ENTERNAME;
	public static String USERMANAGEMENT_USERGROUP_ENTERGROUP;
	public static String USERMANAGEMENT_USERGROUP_SELECTPRIVILEGE;
	public static String USERMANAGEMENT_USERGROUP_COMMENT_VALID;
	public static String USERMANAGEMENT_USERGROUP_TOO_MANY;

	// error message :
	public static String USERMANAGEMENT_USERGROUP_NOT_ASCII_CHAR;
	public static String USERMANAGEMENT_USERGROUP_NAME_INCORRECT;
	public static String USERMANAGEMENT_USERGROUP_CANNOT_DELETE_PRIVILEGE;
	public static String USERMANAGEMENT_USERGROUP_CANNOT_CHANGE_PRIVILEGE;
	public static String USERMANAGEMENT_USER_HAS_NO_USERGROUP;
	public static String USERMANAGEMENT_USER_NAME_INCORRECT;

	public static String USERMANAGEMENT_USER_NOT_ASCII_CHAR;
	public static String USERMANAGEMENT_USERS_TOO_MANY;

	public static String USERMANAGEMENT_PASSWORD_NOT_PASSWORD_POLICY;
	public static String USERMANAGEMENT_PASWORD_NAME_INCORRECT;
	public static String USERMANAGEMENT_PASSWORD_NOT_ASCII_CHAR;

	public static String USERMANAGEMENT_CONFIRMPASSWORD_ERROR;
	
	/**
	 * Texts used during import. Like the rest, they resolve only if the bundle has keys with these
	 * exact names.
	 */
	public static String USERMANAGEMENT_IMPORT_NOT_ENOUGH_SPACE;
	public static String USERMANAGEMENT_IMPORT_FILE_MODIFIED_SINCE_EXPORT;


	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, UserManagementMessages.class);
	}
}
