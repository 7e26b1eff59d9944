package com.dravera.pas.motion.common.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * How a drive parameter is kept when the drive configuration is saved: as a normal parameter, as a comment line, or not at all.
 * A representation of the literals of the enumeration '<em><b>Drive Paramater Save Type</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getDriveParamaterSaveType()
 * @model
 * @generated
 */
public enum DriveParamaterSaveType implements Enumerator {
	/**
	 * The '<em><b>NORMAL</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * Saved as a parameter the drive is given.
	 * <!-- end-user-doc -->
	 * @see #NORMAL_VALUE
	 * @generated
	 * @ordered
	 */
	NORMAL(0, "NORMAL", "NORMAL"),

	/**
	 * The '<em><b>COMMENT</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * Saved as a comment; never sent to the drive as a parameter.
	 * <!-- end-user-doc -->
	 * @see #COMMENT_VALUE
	 * @generated
	 * @ordered
	 */
	COMMENT(1, "COMMENT", "COMMENT"),

	/**
	 * The '<em><b>DONTSAVE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * Not saved.
	 * <!-- end-user-doc -->
	 * @see #DONTSAVE_VALUE
	 * @generated
	 * @ordered
	 */
	DONTSAVE(2, "DONTSAVE", "DONTSAVE");

	/**
	 * The '<em><b>NORMAL</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #NORMAL
	 * @model literal="NORMAL"
	 * @generated
	 * @ordered
	 */
	public static final int NORMAL_VALUE = 0;

	/**
	 * The '<em><b>COMMENT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #COMMENT
	 * @model literal="COMMENT"
	 * @generated
	 * @ordered
	 */
	public static final int COMMENT_VALUE = 1;

	/**
	 * The '<em><b>DONTSAVE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DONTSAVE
	 * @model literal="DONTSAVE"
	 * @generated
	 * @ordered
	 */
	public static final int DONTSAVE_VALUE = 2;

	/**
	 * An array of all the '<em><b>Drive Paramater Save Type</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final DriveParamaterSaveType[] VALUES_ARRAY =
		new DriveParamaterSaveType[] {
			NORMAL,
			COMMENT,
			DONTSAVE,
		};

	/**
	 * A public read-only list of all the '<em><b>Drive Paramater Save Type</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List<DriveParamaterSaveType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Drive Paramater Save Type</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static DriveParamaterSaveType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DriveParamaterSaveType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Drive Paramater Save Type</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static DriveParamaterSaveType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DriveParamaterSaveType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Drive Paramater Save Type</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static DriveParamaterSaveType get(int value) {
		switch (value) {
			case NORMAL_VALUE: return NORMAL;
			case COMMENT_VALUE: return COMMENT;
			case DONTSAVE_VALUE: return DONTSAVE;
		}
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private final int value;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private final String name;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private final String literal;

	/**
	 * Only this class can construct instances.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private DriveParamaterSaveType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getValue() {
	  return value;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getName() {
	  return name;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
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

} //DriveParamaterSaveType
