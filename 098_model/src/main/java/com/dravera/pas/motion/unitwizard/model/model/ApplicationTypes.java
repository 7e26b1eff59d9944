package com.dravera.pas.motion.unitwizard.model.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Application Types</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 *
 * @see com.dravera.pas.motion.unitwizard.model.model.ModelPackage#getApplicationTypes()
 * @model
 * @generated
 */
public enum ApplicationTypes implements Enumerator {
	/**
     * The '<em><b>LEADSCREW</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #LEADSCREW_VALUE
     * @generated
     * @ordered
     */
	LEADSCREW(0, "LEADSCREW", "LEADSCREW"), /**
     * The '<em><b>CONVEYOR</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #CONVEYOR_VALUE
     * @generated
     * @ordered
     */
	CONVEYOR(1, "CONVEYOR", "CONVEYOR"), /**
     * The '<em><b>BELT</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #BELT_VALUE
     * @generated
     * @ordered
     */
	BELT(2, "BELT", "BELT"), /**
     * The '<em><b>GEARBELT</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #GEARBELT_VALUE
     * @generated
     * @ordered
     */
	GEARBELT(3, "GEARBELT", "GEARBELT"), /**
     * The '<em><b>GEARBELT2</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #GEARBELT2_VALUE
     * @generated
     * @ordered
     */
	GEARBELT2(4, "GEARBELT2", "GEARBELT2"), /**
     * The '<em><b>NIPROLS</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #NIPROLS_VALUE
     * @generated
     * @ordered
     */
	NIPROLS(5, "NIPROLS", "NIPROLS"), /**
     * The '<em><b>DIRECT DRIVE ROTARY</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #DIRECT_DRIVE_ROTARY_VALUE
     * @generated
     * @ordered
     */
	DIRECT_DRIVE_ROTARY(6, "DIRECT_DRIVE_ROTARY", "DIRECT_DRIVE_ROTARY"), /**
     * The '<em><b>RACK AND PINION</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #RACK_AND_PINION_VALUE
     * @generated
     * @ordered
     */
	RACK_AND_PINION(7, "RACK_AND_PINION", "RACK_AND_PINION"), /**
     * The '<em><b>DISK</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #DISK_VALUE
     * @generated
     * @ordered
     */
	DISK(8, "DISK", "DISK"), /**
     * The '<em><b>DIRECT DRIVE LINEAR</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #DIRECT_DRIVE_LINEAR_VALUE
     * @generated
     * @ordered
     */
	DIRECT_DRIVE_LINEAR(9, "DIRECT_DRIVE_LINEAR", "DIRECT_DRIVE_LINEAR"), /**
     * The '<em><b>UNKNOWN</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #UNKNOWN_VALUE
     * @generated
     * @ordered
     */
	UNKNOWN(1000, "UNKNOWN", "UNKNOWN");

	/**
     * The '<em><b>LEADSCREW</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #LEADSCREW
     * @model literal="LEADSCREW"
     * @generated
     * @ordered
     */
	public static final int LEADSCREW_VALUE = 0;

	/**
     * The '<em><b>CONVEYOR</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #CONVEYOR
     * @model literal="CONVEYOR"
     * @generated
     * @ordered
     */
	public static final int CONVEYOR_VALUE = 1;

	/**
     * The '<em><b>BELT</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #BELT
     * @model literal="BELT"
     * @generated
     * @ordered
     */
	public static final int BELT_VALUE = 2;

	/**
     * The '<em><b>GEARBELT</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #GEARBELT
     * @model literal="GEARBELT"
     * @generated
     * @ordered
     */
	public static final int GEARBELT_VALUE = 3;

	/**
     * The '<em><b>GEARBELT2</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #GEARBELT2
     * @model literal="GEARBELT2"
     * @generated
     * @ordered
     */
	public static final int GEARBELT2_VALUE = 4;

	/**
     * The '<em><b>NIPROLS</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #NIPROLS
     * @model literal="NIPROLS"
     * @generated
     * @ordered
     */
	public static final int NIPROLS_VALUE = 5;

	/**
     * The '<em><b>DIRECT DRIVE ROTARY</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #DIRECT_DRIVE_ROTARY
     * @model literal="DIRECT_DRIVE_ROTARY"
     * @generated
     * @ordered
     */
	public static final int DIRECT_DRIVE_ROTARY_VALUE = 6;

	/**
     * The '<em><b>RACK AND PINION</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #RACK_AND_PINION
     * @model literal="RACK_AND_PINION"
     * @generated
     * @ordered
     */
	public static final int RACK_AND_PINION_VALUE = 7;

	/**
     * The '<em><b>DISK</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #DISK
     * @model literal="DISK"
     * @generated
     * @ordered
     */
	public static final int DISK_VALUE = 8;

	/**
     * The '<em><b>DIRECT DRIVE LINEAR</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #DIRECT_DRIVE_LINEAR
     * @model literal="DIRECT_DRIVE_LINEAR"
     * @generated
     * @ordered
     */
	public static final int DIRECT_DRIVE_LINEAR_VALUE = 9;

	/**
     * The '<em><b>UNKNOWN</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #UNKNOWN
     * @model literal="UNKNOWN"
     * @generated
     * @ordered
     */
	public static final int UNKNOWN_VALUE = 1000;

	/**
     * An array of all the '<em><b>Application Types</b></em>' enumerators.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	private static final ApplicationTypes[] VALUES_ARRAY =
		new ApplicationTypes[] {
			LEADSCREW,
			CONVEYOR,
			BELT,
			GEARBELT,
			GEARBELT2,
			NIPROLS,
			DIRECT_DRIVE_ROTARY,
			RACK_AND_PINION,
			DISK,
			DIRECT_DRIVE_LINEAR,
			UNKNOWN,
		};

	/**
     * A public read-only list of all the '<em><b>Application Types</b></em>' enumerators.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public static final List<ApplicationTypes> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
     * Returns the '<em><b>Application Types</b></em>' literal with the specified literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param literal the literal.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
	public static ApplicationTypes get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ApplicationTypes result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
     * Returns the '<em><b>Application Types</b></em>' literal with the specified name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param name the name.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
	public static ApplicationTypes getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ApplicationTypes result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
     * Returns the '<em><b>Application Types</b></em>' literal with the specified integer value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the integer value.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
	public static ApplicationTypes get(int value) {
		switch (value) {
			case LEADSCREW_VALUE: return LEADSCREW;
			case CONVEYOR_VALUE: return CONVEYOR;
			case BELT_VALUE: return BELT;
			case GEARBELT_VALUE: return GEARBELT;
			case GEARBELT2_VALUE: return GEARBELT2;
			case NIPROLS_VALUE: return NIPROLS;
			case DIRECT_DRIVE_ROTARY_VALUE: return DIRECT_DRIVE_ROTARY;
			case RACK_AND_PINION_VALUE: return RACK_AND_PINION;
			case DISK_VALUE: return DISK;
			case DIRECT_DRIVE_LINEAR_VALUE: return DIRECT_DRIVE_LINEAR;
			case UNKNOWN_VALUE: return UNKNOWN;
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
	private ApplicationTypes(int value, String name, String literal) {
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
	
} //ApplicationTypes
