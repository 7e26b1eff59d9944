package com.dravera.pas.motion.safetycard.common.model.dis;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Motor Type</b></em>',
 * and utility methods for working with them.
 * The values are the codes the motor type parameter stores: one plus the index
 * of the type in the parameter's list of user friendly names.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getMotorType()
 * @model
 * @generated
 */
public enum MotorType implements Enumerator {
	/**
	 * The '<em><b>ROTATIVE_SYNCHRONOUS</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #ROTATIVE_SYNCHRONOUS_VALUE
	 * @generated
	 * @ordered
	 */
	ROTATIVE_SYNCHRONOUS(1, "ROTATIVE_SYNCHRONOUS", "ROTATIVE_SYNCHRONOUS"),

	/**
	 * The '<em><b>LINEAR</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LINEAR_VALUE
	 * @generated
	 * @ordered
	 */
	LINEAR(2, "LINEAR", "LINEAR"),

	/**
	 * The '<em><b>ROTATIVE_ASYNCHRONOUS</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #ROTATIVE_ASYNCHRONOUS_VALUE
	 * @generated
	 * @ordered
	 */
	ROTATIVE_ASYNCHRONOUS(3, "ROTATIVE_ASYNCHRONOUS", "ROTATIVE_ASYNCHRONOUS");

	/**
	 * The '<em><b>ROTATIVE_SYNCHRONOUS</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #ROTATIVE_SYNCHRONOUS
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int ROTATIVE_SYNCHRONOUS_VALUE = 1;

	/**
	 * The '<em><b>LINEAR</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #LINEAR
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int LINEAR_VALUE = 2;

	/**
	 * The '<em><b>ROTATIVE_ASYNCHRONOUS</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #ROTATIVE_ASYNCHRONOUS
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int ROTATIVE_ASYNCHRONOUS_VALUE = 3;

	/**
	 * An array of all the '<em><b>Motor Type</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final MotorType[] VALUES_ARRAY =
		new MotorType[] {
			ROTATIVE_SYNCHRONOUS,
			LINEAR,
			ROTATIVE_ASYNCHRONOUS,
		};

	/**
	 * A public read-only list of all the '<em><b>Motor Type</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List<MotorType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Motor Type</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static MotorType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			MotorType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Motor Type</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static MotorType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			MotorType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Motor Type</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static MotorType get(int value) {
		switch (value) {
			case ROTATIVE_SYNCHRONOUS_VALUE: return ROTATIVE_SYNCHRONOUS;
			case LINEAR_VALUE: return LINEAR;
			case ROTATIVE_ASYNCHRONOUS_VALUE: return ROTATIVE_ASYNCHRONOUS;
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
	private MotorType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getValue() {
		return value;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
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

} //MotorType
