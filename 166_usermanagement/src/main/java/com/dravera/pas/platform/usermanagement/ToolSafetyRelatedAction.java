package com.dravera.pas.platform.usermanagement;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Tool Safety Related Action</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 *
 * @see com.dravera.pas.platform.usermanagement.UsermanagementPackage#getToolSafetyRelatedAction()
 * @model
 * @generated
 */
public enum ToolSafetyRelatedAction implements Enumerator {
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
	 * The '<em><b>FS ONLINE CHANGE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #FS_ONLINE_CHANGE_VALUE
	 * @generated
	 * @ordered
	 */
	FS_ONLINE_CHANGE(1, "FS_ONLINE_CHANGE", "FS_ONLINE_CHANGE"),

	/**
	 * The '<em><b>FS VARIABLE FORCE CONTROL</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #FS_VARIABLE_FORCE_CONTROL_VALUE
	 * @generated
	 * @ordered
	 */
	FS_VARIABLE_FORCE_CONTROL(2, "FS_VARIABLE_FORCE_CONTROL", "FS_VARIABLE_FORCE_CONTROL"),

	/**
	 * The '<em><b>BUILD FS ST</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #BUILD_FS_ST_VALUE
	 * @generated
	 * @ordered
	 */
	BUILD_FS_ST(3, "BUILD_FS_ST", "BUILD_FS_ST"),

	/**
	 * The '<em><b>SHOW PROJECT CONTENT</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SHOW_PROJECT_CONTENT_VALUE
	 * @generated
	 * @ordered
	 */
	SHOW_PROJECT_CONTENT(4, "SHOW_PROJECT_CONTENT", "SHOW_PROJECT_CONTENT"),

	/**
	 * The '<em><b>DOWNLOAD PROJECT</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DOWNLOAD_PROJECT_VALUE
	 * @generated
	 * @ordered
	 */
	DOWNLOAD_PROJECT(5, "DOWNLOAD_PROJECT", "DOWNLOAD_PROJECT"),

	/**
	 * The '<em><b>RESOURCE COLD RESTART</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #RESOURCE_COLD_RESTART_VALUE
	 * @generated
	 * @ordered
	 */
	RESOURCE_COLD_RESTART(6, "RESOURCE_COLD_RESTART", "RESOURCE_COLD_RESTART"),

	/**
	 * The '<em><b>RESOURCE WARMRESTART HOTSTART STOP</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #RESOURCE_WARMRESTART_HOTSTART_STOP_VALUE
	 * @generated
	 * @ordered
	 */
	RESOURCE_WARMRESTART_HOTSTART_STOP(7, "RESOURCE_WARMRESTART_HOTSTART_STOP", "RESOURCE_WARMRESTART_HOTSTART_STOP"),

	/**
	 * The '<em><b>RESTART STOP DEVICE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #RESTART_STOP_DEVICE_VALUE
	 * @generated
	 * @ordered
	 */
	RESTART_STOP_DEVICE(8, "RESTART_STOP_DEVICE", "RESTART_STOP_DEVICE");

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
	 * The '<em><b>FS ONLINE CHANGE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>FS ONLINE CHANGE</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #FS_ONLINE_CHANGE
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int FS_ONLINE_CHANGE_VALUE = 1;

	/**
	 * The '<em><b>FS VARIABLE FORCE CONTROL</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>FS VARIABLE FORCE CONTROL</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #FS_VARIABLE_FORCE_CONTROL
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int FS_VARIABLE_FORCE_CONTROL_VALUE = 2;

	/**
	 * The '<em><b>BUILD FS ST</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>BUILD FS ST</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #BUILD_FS_ST
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int BUILD_FS_ST_VALUE = 3;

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
	public static final int SHOW_PROJECT_CONTENT_VALUE = 4;

	/**
	 * The '<em><b>DOWNLOAD PROJECT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>DOWNLOAD PROJECT</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #DOWNLOAD_PROJECT
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int DOWNLOAD_PROJECT_VALUE = 5;

	/**
	 * The '<em><b>RESOURCE COLD RESTART</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>RESOURCE COLD RESTART</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #RESOURCE_COLD_RESTART
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int RESOURCE_COLD_RESTART_VALUE = 6;

	/**
	 * The '<em><b>RESOURCE WARMRESTART HOTSTART STOP</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>RESOURCE WARMRESTART HOTSTART STOP</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #RESOURCE_WARMRESTART_HOTSTART_STOP
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int RESOURCE_WARMRESTART_HOTSTART_STOP_VALUE = 7;

	/**
	 * The '<em><b>RESTART STOP DEVICE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of '<em><b>RESTART STOP DEVICE</b></em>' literal object isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @see #RESTART_STOP_DEVICE
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int RESTART_STOP_DEVICE_VALUE = 8;

	/**
	 * An array of all the '<em><b>Tool Safety Related Action</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final ToolSafetyRelatedAction[] VALUES_ARRAY =
		new ToolSafetyRelatedAction[] {
			ACTIVATE_PROJECT,
			FS_ONLINE_CHANGE,
			FS_VARIABLE_FORCE_CONTROL,
			BUILD_FS_ST,
			SHOW_PROJECT_CONTENT,
			DOWNLOAD_PROJECT,
			RESOURCE_COLD_RESTART,
			RESOURCE_WARMRESTART_HOTSTART_STOP,
			RESTART_STOP_DEVICE,
		};

	/**
	 * A public read-only list of all the '<em><b>Tool Safety Related Action</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List<ToolSafetyRelatedAction> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Tool Safety Related Action</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static ToolSafetyRelatedAction get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ToolSafetyRelatedAction result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Tool Safety Related Action</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static ToolSafetyRelatedAction getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ToolSafetyRelatedAction result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Tool Safety Related Action</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static ToolSafetyRelatedAction get(int value) {
		switch (value) {
			case ACTIVATE_PROJECT_VALUE: return ACTIVATE_PROJECT;
			case FS_ONLINE_CHANGE_VALUE: return FS_ONLINE_CHANGE;
			case FS_VARIABLE_FORCE_CONTROL_VALUE: return FS_VARIABLE_FORCE_CONTROL;
			case BUILD_FS_ST_VALUE: return BUILD_FS_ST;
			case SHOW_PROJECT_CONTENT_VALUE: return SHOW_PROJECT_CONTENT;
			case DOWNLOAD_PROJECT_VALUE: return DOWNLOAD_PROJECT;
			case RESOURCE_COLD_RESTART_VALUE: return RESOURCE_COLD_RESTART;
			case RESOURCE_WARMRESTART_HOTSTART_STOP_VALUE: return RESOURCE_WARMRESTART_HOTSTART_STOP;
			case RESTART_STOP_DEVICE_VALUE: return RESTART_STOP_DEVICE;
		}
		return null;
	}

	/**
	 * Only this class can construct instances.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private ToolSafetyRelatedAction(int value, String name, String literal) {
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
	 * Returns the value of this '<em><b>Tool Safety Related Action</b></em>' literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value.
	 * @generated
	 */
	public int getValue() {
	  return value;
	}

	/**
	 * Returns the name of this '<em><b>Tool Safety Related Action</b></em>' literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the name.
	 * @generated
	 */
	public String getName() {
	  return name;
	}

	/**
	 * Returns the literal value of this '<em><b>Tool Safety Related Action</b></em>' literal.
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

} // ToolSafetyRelatedAction
