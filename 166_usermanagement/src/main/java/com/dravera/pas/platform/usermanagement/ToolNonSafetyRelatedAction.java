package com.dravera.pas.platform.usermanagement;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Tool Non Safety Related Action</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 *
 * @see com.dravera.pas.platform.usermanagement.UsermanagementPackage#getToolNonSafetyRelatedAction()
 * @model
 * @generated
 */
public enum ToolNonSafetyRelatedAction implements Enumerator {
	/**
	 * The '<em><b>ACTIVATE PROJECT</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #ACTIVATE_PROJECT_VALUE
	 * @generated
	 * @ordered
	 */
	ACTIVATE_PROJECT(0, "ACTIVATE_PROJECT", "ACTIVATE_PROJECT"),

	/**
	 * The '<em><b>EDIT FS ST PROJECT</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #EDIT_FS_ST_PROJECT_VALUE
	 * @generated
	 * @ordered
	 */
	EDIT_FS_ST_PROJECT(1, "EDIT_FS_ST_PROJECT", "EDIT_FS_ST_PROJECT"),

	/**
	 * The '<em><b>ST ONLINE CHANGE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #ST_ONLINE_CHANGE_VALUE
	 * @generated
	 * @ordered
	 */
	ST_ONLINE_CHANGE(2, "ST_ONLINE_CHANGE", "ST_ONLINE_CHANGE"),

	/**
	 * The '<em><b>ST VARIABLE FORCE CONTROL</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #ST_VARIABLE_FORCE_CONTROL_VALUE
	 * @generated
	 * @ordered
	 */
	ST_VARIABLE_FORCE_CONTROL(3, "ST_VARIABLE_FORCE_CONTROL", "ST_VARIABLE_FORCE_CONTROL"),

	/**
	 * The '<em><b>BUILD ST</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #BUILD_ST_VALUE
	 * @generated
	 * @ordered
	 */
	BUILD_ST(4, "BUILD_ST", "BUILD_ST"),

	/**
	 * The '<em><b>SPECIFY APPLICATION PARAMETERS</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SPECIFY_APPLICATION_PARAMETERS_VALUE
	 * @generated
	 * @ordered
	 */
	SPECIFY_APPLICATION_PARAMETERS(5, "SPECIFY_APPLICATION_PARAMETERS", "SPECIFY_APPLICATION_PARAMETERS"),

	/**
	 * The '<em><b>LICENCE PROJECT</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LICENCE_PROJECT_VALUE
	 * @generated
	 * @ordered
	 */
	LICENCE_PROJECT(7, "LICENCE_PROJECT", "LICENCE_PROJECT"),

	/**
	 * The '<em><b>SHOW PROJECT CONTENT</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SHOW_PROJECT_CONTENT_VALUE
	 * @generated
	 * @ordered
	 */
	SHOW_PROJECT_CONTENT(8, "SHOW_PROJECT_CONTENT", "SHOW_PROJECT_CONTENT");

	/**
	 * The '<em><b>ACTIVATE PROJECT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>ACTIVATE PROJECT</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #ACTIVATE_PROJECT
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int ACTIVATE_PROJECT_VALUE = 0;

	/**
	 * The '<em><b>EDIT FS ST PROJECT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>EDIT FS ST PROJECT</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #EDIT_FS_ST_PROJECT
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int EDIT_FS_ST_PROJECT_VALUE = 1;

	/**
	 * The '<em><b>ST ONLINE CHANGE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>ST ONLINE CHANGE</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #ST_ONLINE_CHANGE
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int ST_ONLINE_CHANGE_VALUE = 2;

	/**
	 * The '<em><b>ST VARIABLE FORCE CONTROL</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>ST VARIABLE FORCE CONTROL</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #ST_VARIABLE_FORCE_CONTROL
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int ST_VARIABLE_FORCE_CONTROL_VALUE = 3;

	/**
	 * The '<em><b>BUILD ST</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>BUILD ST</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #BUILD_ST
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int BUILD_ST_VALUE = 4;

	/**
	 * The '<em><b>SPECIFY APPLICATION PARAMETERS</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>SPECIFY APPLICATION PARAMETERS</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #SPECIFY_APPLICATION_PARAMETERS
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int SPECIFY_APPLICATION_PARAMETERS_VALUE = 5;

	/**
	 * The '<em><b>LICENCE PROJECT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>LICENCE PROJECT</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #LICENCE_PROJECT
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int LICENCE_PROJECT_VALUE = 7;

	/**
	 * The '<em><b>SHOW PROJECT CONTENT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>SHOW PROJECT CONTENT</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #SHOW_PROJECT_CONTENT
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int SHOW_PROJECT_CONTENT_VALUE = 8;

	/**
	 * An array of all the '<em><b>Tool Non Safety Related Action</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final ToolNonSafetyRelatedAction[] VALUES_ARRAY =
		new ToolNonSafetyRelatedAction[] {
			ACTIVATE_PROJECT,
			EDIT_FS_ST_PROJECT,
			ST_ONLINE_CHANGE,
			ST_VARIABLE_FORCE_CONTROL,
			BUILD_ST,
			SPECIFY_APPLICATION_PARAMETERS,
			LICENCE_PROJECT,
			SHOW_PROJECT_CONTENT,
		};

	/**
	 * A public read-only list of all the '<em><b>Tool Non Safety Related Action</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List<ToolNonSafetyRelatedAction> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Tool Non Safety Related Action</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static ToolNonSafetyRelatedAction get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ToolNonSafetyRelatedAction result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Tool Non Safety Related Action</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static ToolNonSafetyRelatedAction getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ToolNonSafetyRelatedAction result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Tool Non Safety Related Action</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static ToolNonSafetyRelatedAction get(int value) {
		switch (value) {
			case ACTIVATE_PROJECT_VALUE: return ACTIVATE_PROJECT;
			case EDIT_FS_ST_PROJECT_VALUE: return EDIT_FS_ST_PROJECT;
			case ST_ONLINE_CHANGE_VALUE: return ST_ONLINE_CHANGE;
			case ST_VARIABLE_FORCE_CONTROL_VALUE: return ST_VARIABLE_FORCE_CONTROL;
			case BUILD_ST_VALUE: return BUILD_ST;
			case SPECIFY_APPLICATION_PARAMETERS_VALUE: return SPECIFY_APPLICATION_PARAMETERS;
			case LICENCE_PROJECT_VALUE: return LICENCE_PROJECT;
			case SHOW_PROJECT_CONTENT_VALUE: return SHOW_PROJECT_CONTENT;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private ToolNonSafetyRelatedAction(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * The value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private final int value;

	/**
	 * The name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private final String name;

	/**
	 * The literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private final String literal;

	/**
	 * Returns the value of this '<em><b>Tool Non Safety Related Action</b></em>' literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value.
	 * @generated
	 */
	public int getValue() {
	  return value;
	}

	/**
	 * Returns the name of this '<em><b>Tool Non Safety Related Action</b></em>' literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the name.
	 * @generated
	 */
	public String getName() {
	  return name;
	}

	/**
	 * Returns the literal value of this '<em><b>Tool Non Safety Related Action</b></em>' literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the literal value.
	 * @generated
	 */
	public String getLiteral() {
	  return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		return literal;
	}

} // ToolNonSafetyRelatedAction
