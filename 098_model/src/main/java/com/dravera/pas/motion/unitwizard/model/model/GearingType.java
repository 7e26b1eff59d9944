package com.dravera.pas.motion.unitwizard.model.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * The gearing types.
 * A representation of the literals of the enumeration '<em><b>Gearing Type</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 *
 * @see com.dravera.pas.motion.unitwizard.model.model.ModelPackage#getGearingType()
 * @model
 * @generated
 */
public enum GearingType implements Enumerator {
	/**
     * The '<em><b>NONE</b></em>' literal object.
     * <!-- begin-user-doc -->
     * type none.
     * <!-- end-user-doc -->
     * @see #NONE_VALUE
     * @generated
     * @ordered
     */
	NONE(0, "NONE", "0"), /**
     * The '<em><b>TURNS</b></em>' literal object.
     * <!-- begin-user-doc -->
     * type reference gear turns.
     * Reference gear given in turns: load over motor multiplies the numerator.
     * <!-- end-user-doc -->
     * @see #TURNS_VALUE
     * @generated
     * @ordered
     */
	TURNS(1, "TURNS", "1"), /**
     * The '<em><b>TEETH</b></em>' literal object.
     * <!-- begin-user-doc -->
     * type reference gear teeth.
     * Reference gear given in teeth: the ratio is inverted to motor over load.
     * <!-- end-user-doc -->
     * @see #TEETH_VALUE
     * @generated
     * @ordered
     */
	TEETH(2, "TEETH", "2");

	/**
     * The '<em><b>NONE</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #NONE
     * @model literal="0"
     * @generated
     * @ordered
     */
	public static final int NONE_VALUE = 0;

	/**
     * The '<em><b>TURNS</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #TURNS
     * @model literal="1"
     * @generated
     * @ordered
     */
	public static final int TURNS_VALUE = 1;

	/**
     * The '<em><b>TEETH</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #TEETH
     * @model literal="2"
     * @generated
     * @ordered
     */
	public static final int TEETH_VALUE = 2;

	/**
     * An array of all the '<em><b>Gearing Type</b></em>' enumerators.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	private static final GearingType[] VALUES_ARRAY =
		new GearingType[] {
			NONE,
			TURNS,
			TEETH,
		};

	/**
     * A public read-only list of all the '<em><b>Gearing Type</b></em>' enumerators.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public static final List<GearingType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
     * Returns the '<em><b>Gearing Type</b></em>' literal with the specified literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param literal the literal.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
	public static GearingType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			GearingType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
     * Returns the '<em><b>Gearing Type</b></em>' literal with the specified name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param name the name.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
	public static GearingType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			GearingType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
     * Returns the '<em><b>Gearing Type</b></em>' literal with the specified integer value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the integer value.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
	public static GearingType get(int value) {
		switch (value) {
			case NONE_VALUE: return NONE;
			case TURNS_VALUE: return TURNS;
			case TEETH_VALUE: return TEETH;
		}
		return null;
	}

	/**
     * The value of the '<em><b>Value</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getValue()
     * @generated
     * @ordered
     */
	private final int value;

	/**
     * The value of the '<em><b>Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getName()
     * @generated
     * @ordered
     */
	private final String name;

	/**
     * The value of the '<em><b>Literal</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getLiteral()
     * @generated
     * @ordered
     */
	private final String literal;

	/**
     * Only this class can construct instances.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	private GearingType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
     * Returns the integer value of the enumerator.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the integer value.
     * @generated
     */
	public int getValue() {
		return value;
	}

	/**
     * Returns the name of the enumerator.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the name.
     * @generated
     */
	public String getName() {
		return name;
	}

	/**
     * Returns the literal value of the enumerator, which is its string representation.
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
	
} //GearingType
