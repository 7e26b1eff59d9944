package com.dravera.pas.platform.usermanagement.gui.launch;

/**
 * Represents one entity that can be selected in user management editor.
 * @see UserManagementEditorSelection
 */
public enum UserManagementEditorSelectionType {

	/**
	 * Group and User name a table entry, picked out by the selection value; the other three name
	 * password policy fields, usually with an empty value.
	 */
	Group, 
	User,
	MinLength,
	MinNumCount,
	MinSpecialChar;
}
