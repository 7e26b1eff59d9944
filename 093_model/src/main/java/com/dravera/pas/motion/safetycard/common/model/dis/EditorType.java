package com.dravera.pas.motion.safetycard.common.model.dis;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Editor Type</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getEditorType()
 * @model
 * @generated
 */
public enum EditorType implements Enumerator {
	/**
	 * The '<em><b>SETPOINTSETTINGS</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SETPOINTSETTINGS_VALUE
	 * @generated
	 * @ordered
	 */
	SETPOINTSETTINGS(0, "SETPOINTSETTINGS", "SETPOINTSETTINGS"),

	/**
	 * The '<em><b>CURRENT</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #CURRENT_VALUE
	 * @generated
	 * @ordered
	 */
	CURRENT(1, "CURRENT", "CURRENT"),

	/**
	 * The '<em><b>RESET</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #RESET_VALUE
	 * @generated
	 * @ordered
	 */
	RESET(2, "RESET", "RESET"),

	/**
	 * The '<em><b>MOTOR</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #MOTOR_VALUE
	 * @generated
	 * @ordered
	 */
	MOTOR(3, "MOTOR", "MOTOR"),

	/**
	 * The '<em><b>ENCODER</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #ENCODER_VALUE
	 * @generated
	 * @ordered
	 */
	ENCODER(4, "ENCODER", "ENCODER"),

	/**
	 * The '<em><b>UNITS</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #UNITS_VALUE
	 * @generated
	 * @ordered
	 */
	UNITS(5, "UNITS", "UNITS");

	/**
	 * The '<em><b>SETPOINTSETTINGS</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SETPOINTSETTINGS
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int SETPOINTSETTINGS_VALUE = 0;

	/**
	 * The '<em><b>CURRENT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #CURRENT
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int CURRENT_VALUE = 1;

	/**
	 * The '<em><b>RESET</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #RESET
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int RESET_VALUE = 2;

	/**
	 * The '<em><b>MOTOR</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #MOTOR
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int MOTOR_VALUE = 3;

	/**
	 * The '<em><b>ENCODER</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #ENCODER
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int ENCODER_VALUE = 4;

	/**
	 * The '<em><b>UNITS</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #UNITS
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int UNITS_VALUE = 5;

	/**
	 * An array of all the '<em><b>Editor Type</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final EditorType[] VALUES_ARRAY =
		new EditorType[] {
			SETPOINTSETTINGS,
			CURRENT,
			RESET,
			MOTOR,
			ENCODER,
			UNITS,
		};

	/**
	 * A public read-only list of all the '<em><b>Editor Type</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List<EditorType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Editor Type</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static EditorType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EditorType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Editor Type</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static EditorType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			EditorType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Editor Type</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static EditorType get(int value) {
		switch (value) {
			case SETPOINTSETTINGS_VALUE: return SETPOINTSETTINGS;
			case CURRENT_VALUE: return CURRENT;
			case RESET_VALUE: return RESET;
			case MOTOR_VALUE: return MOTOR;
			case ENCODER_VALUE: return ENCODER;
			case UNITS_VALUE: return UNITS;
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
	private EditorType(int value, String name, String literal) {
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

} //EditorType
