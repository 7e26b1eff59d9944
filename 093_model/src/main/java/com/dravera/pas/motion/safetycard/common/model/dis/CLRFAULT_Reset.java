package com.dravera.pas.motion.safetycard.common.model.dis;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>CLRFAULT Reset</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getCLRFAULT_Reset()
 * @model
 * @generated
 */
public enum CLRFAULT_Reset implements Enumerator {
	/**
	 * The '<em><b>NO_OPERATION</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #NO_OPERATION_VALUE
	 * @generated
	 * @ordered
	 */
	NO_OPERATION(0, "NO_OPERATION", "NO_OPERATION"),

	/**
	 * The '<em><b>ACKNOWLEDGE_ERRORS</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #ACKNOWLEDGE_ERRORS_VALUE
	 * @generated
	 * @ordered
	 */
	ACKNOWLEDGE_ERRORS(1, "ACKNOWLEDGE_ERRORS", "ACKNOWLEDGE_ERRORS"),

	/**
	 * The '<em><b>RESTART</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #RESTART_VALUE
	 * @generated
	 * @ordered
	 */
	RESTART(2, "RESTART", "RESTART");

	/**
	 * The '<em><b>NO_OPERATION</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #NO_OPERATION
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int NO_OPERATION_VALUE = 0;

	/**
	 * The '<em><b>ACKNOWLEDGE_ERRORS</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #ACKNOWLEDGE_ERRORS
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int ACKNOWLEDGE_ERRORS_VALUE = 1;

	/**
	 * The '<em><b>RESTART</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #RESTART
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int RESTART_VALUE = 2;

	/**
	 * An array of all the '<em><b>CLRFAULT Reset</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final CLRFAULT_Reset[] VALUES_ARRAY =
		new CLRFAULT_Reset[] {
			NO_OPERATION,
			ACKNOWLEDGE_ERRORS,
			RESTART,
		};

	/**
	 * A public read-only list of all the '<em><b>CLRFAULT Reset</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List<CLRFAULT_Reset> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>CLRFAULT Reset</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static CLRFAULT_Reset get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CLRFAULT_Reset result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>CLRFAULT Reset</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static CLRFAULT_Reset getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CLRFAULT_Reset result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>CLRFAULT Reset</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static CLRFAULT_Reset get(int value) {
		switch (value) {
			case NO_OPERATION_VALUE: return NO_OPERATION;
			case ACKNOWLEDGE_ERRORS_VALUE: return ACKNOWLEDGE_ERRORS;
			case RESTART_VALUE: return RESTART;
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
	private CLRFAULT_Reset(int value, String name, String literal) {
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

} //CLRFAULT_Reset
