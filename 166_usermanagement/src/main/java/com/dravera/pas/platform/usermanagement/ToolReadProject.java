package com.dravera.pas.platform.usermanagement;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Tool Read Project</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 *
 * @see com.dravera.pas.platform.usermanagement.UsermanagementPackage#getToolReadProject()
 * @model
 * @generated
 */
public enum ToolReadProject implements Enumerator {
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
	 * The '<em><b>SHOW PROJECT CONTENT</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SHOW_PROJECT_CONTENT_VALUE
	 * @generated
	 * @ordered
	 */
	SHOW_PROJECT_CONTENT(1, "SHOW_PROJECT_CONTENT", "SHOW_PROJECT_CONTENT");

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
	public static final int SHOW_PROJECT_CONTENT_VALUE = 1;

	/**
	 * An array of all the '<em><b>Tool Read Project</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final ToolReadProject[] VALUES_ARRAY =
		new ToolReadProject[] {
			ACTIVATE_PROJECT,
			SHOW_PROJECT_CONTENT,
		};

	/**
	 * A public read-only list of all the '<em><b>Tool Read Project</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List<ToolReadProject> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Tool Read Project</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static ToolReadProject get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ToolReadProject result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Tool Read Project</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static ToolReadProject getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ToolReadProject result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Tool Read Project</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static ToolReadProject get(int value) {
		switch (value) {
			case ACTIVATE_PROJECT_VALUE: return ACTIVATE_PROJECT;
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
	private ToolReadProject(int value, String name, String literal) {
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
	 * Returns the value of this '<em><b>Tool Read Project</b></em>' literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value.
	 * @generated
	 */
	public int getValue() {
	  return value;
	}

	/**
	 * Returns the name of this '<em><b>Tool Read Project</b></em>' literal.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the name.
	 * @generated
	 */
	public String getName() {
	  return name;
	}

	/**
	 * Returns the literal value of this '<em><b>Tool Read Project</b></em>' literal.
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

} // ToolReadProject
