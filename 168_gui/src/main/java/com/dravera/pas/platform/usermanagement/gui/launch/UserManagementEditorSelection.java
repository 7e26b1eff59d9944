package com.dravera.pas.platform.usermanagement.gui.launch;

/**
 * Used to change selection in user management editor.
 * @see UserManagementGuiLauncher
 */
public class UserManagementEditorSelection {

	
	/**
	 * The element to be selected
	 */
	private UserManagementEditorSelectionType _type;
	/**
	 * The value of the given type that will be selected.
	 */
	private String _value;
	
	/**
	 * New instance of this class.
	 * @param type The thing to be selected.
	 */
	public UserManagementEditorSelection(UserManagementEditorSelectionType type) {
		// An empty value means only the type is selected; with this constructor the value is never
		// null.
		this(type, "");
	}
	
	/**
	 * New instance of this class.
	 * @param type The thing to be selected.
	 * @param value The value that is to be selected.
	 */
	public UserManagementEditorSelection(UserManagementEditorSelectionType type, String value) {
		// Neither argument is checked, so a null type or value from the two-argument constructor
		// is stored as given.
		_type = type;
		_value = value;
	}
	
	/**
	 * Value of this selection.
	 * @return The value.
	 */
	public String value() {
		return _value;
	}
	
	/**
	 * Type of this selection.
	 * @return The selection type.
	 */
	public UserManagementEditorSelectionType type() {
		return _type;
	}
	
}
