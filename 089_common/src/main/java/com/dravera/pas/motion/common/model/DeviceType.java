package com.dravera.pas.motion.common.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * The kinds of motion device; the literal is the name the user sees.
 * A representation of the literals of the enumeration '<em><b>Device Type</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getDeviceType()
 * @model
 * @generated
 */
public enum DeviceType implements Enumerator {
	/**
	 * The '<em><b>PRIMO16</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * A PMCprimo 16+ controller.
	 * <!-- end-user-doc -->
	 * @see #PRIMO16_VALUE
	 * @generated
	 * @ordered
	 */
	PRIMO16(0, "PRIMO16", "PMCprimo 16+"),

	/**
	 * The '<em><b>PMCPRIMOC</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * A PMCprimo C controller.
	 * <!-- end-user-doc -->
	 * @see #PMCPRIMOC_VALUE
	 * @generated
	 * @ordered
	 */
	PMCPRIMOC(1, "PMCPRIMOC", "PMCprimo C"),

	/**
	 * The '<em><b>PMCPRIMODRIVE2</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * A PMCprimo Drive2 (controller and drive).
	 * <!-- end-user-doc -->
	 * @see #PMCPRIMODRIVE2_VALUE
	 * @generated
	 * @ordered
	 */
	PMCPRIMODRIVE2(2, "PMCPRIMODRIVE2", "PMCprimo Drive2"),

	/**
	 * The '<em><b>PMCPRIMODRIVE3</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * A PMCprimo Drive3 (controller and drive).
	 * <!-- end-user-doc -->
	 * @see #PMCPRIMODRIVE3_VALUE
	 * @generated
	 * @ordered
	 */
	PMCPRIMODRIVE3(3, "PMCPRIMODRIVE3", "PMCprimo Drive3"),

	/**
	 * The '<em><b>PMCPROTEGOD</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * A PMCprotego D drive.
	 * <!-- end-user-doc -->
	 * @see #PMCPROTEGOD_VALUE
	 * @generated
	 * @ordered
	 */
	PMCPROTEGOD(4, "PMCPROTEGOD", "PMCprotego D"),

	/**
	 * The '<em><b>PMCTENDODD4</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * A PMCtendo DD4 drive.
	 * <!-- end-user-doc -->
	 * @see #PMCTENDODD4_VALUE
	 * @generated
	 * @ordered
	 */
	PMCTENDODD4(5, "PMCTENDODD4", "PMCtendo DD4"),

	/**
	 * The '<em><b>PMCTENDODD5</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * A PMCtendo DD5 drive.
	 * <!-- end-user-doc -->
	 * @see #PMCTENDODD5_VALUE
	 * @generated
	 * @ordered
	 */
	PMCTENDODD5(6, "PMCTENDODD5", "PMCtendo DD5"),

	/**
	 * The '<em><b>UNKNOWN</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * A device whose type is not known.
	 * <!-- end-user-doc -->
	 * @see #UNKNOWN_VALUE
	 * @generated
	 * @ordered
	 */
	UNKNOWN(7, "UNKNOWN", "Unknown"),

	/**
	 * The '<em><b>GENERIC_DRIVE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * A drive whose exact type is not known.
	 * <!-- end-user-doc -->
	 * @see #GENERIC_DRIVE_VALUE
	 * @generated
	 * @ordered
	 */
	GENERIC_DRIVE(8, "GENERIC_DRIVE", "Drive"),

	/**
	 * The '<em><b>PMCPRIMOMC</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * A PMCprimo MC controller.
	 * <!-- end-user-doc -->
	 * @see #PMCPRIMOMC_VALUE
	 * @generated
	 * @ordered
	 */
	PMCPRIMOMC(9, "PMCPRIMOMC", "PMCprimo MC"),

	/**
	 * The '<em><b>GENERIC_STOBER_DRIVE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * A drive of the Stober family.
	 * <!-- end-user-doc -->
	 * @see #GENERIC_STOBER_DRIVE_VALUE
	 * @generated
	 * @ordered
	 */
	GENERIC_STOBER_DRIVE(10, "GENERIC_STOBER_DRIVE", "Stober Drive");

	/**
	 * The '<em><b>PRIMO16</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PRIMO16
	 * @model literal="PMCprimo 16+"
	 * @generated
	 * @ordered
	 */
	public static final int PRIMO16_VALUE = 0;

	/**
	 * The '<em><b>PMCPRIMOC</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PMCPRIMOC
	 * @model literal="PMCprimo C"
	 * @generated
	 * @ordered
	 */
	public static final int PMCPRIMOC_VALUE = 1;

	/**
	 * The '<em><b>PMCPRIMODRIVE2</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PMCPRIMODRIVE2
	 * @model literal="PMCprimo Drive2"
	 * @generated
	 * @ordered
	 */
	public static final int PMCPRIMODRIVE2_VALUE = 2;

	/**
	 * The '<em><b>PMCPRIMODRIVE3</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PMCPRIMODRIVE3
	 * @model literal="PMCprimo Drive3"
	 * @generated
	 * @ordered
	 */
	public static final int PMCPRIMODRIVE3_VALUE = 3;

	/**
	 * The '<em><b>PMCPROTEGOD</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PMCPROTEGOD
	 * @model literal="PMCprotego D"
	 * @generated
	 * @ordered
	 */
	public static final int PMCPROTEGOD_VALUE = 4;

	/**
	 * The '<em><b>PMCTENDODD4</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PMCTENDODD4
	 * @model literal="PMCtendo DD4"
	 * @generated
	 * @ordered
	 */
	public static final int PMCTENDODD4_VALUE = 5;

	/**
	 * The '<em><b>PMCTENDODD5</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PMCTENDODD5
	 * @model literal="PMCtendo DD5"
	 * @generated
	 * @ordered
	 */
	public static final int PMCTENDODD5_VALUE = 6;

	/**
	 * The '<em><b>UNKNOWN</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #UNKNOWN
	 * @model literal="Unknown"
	 * @generated
	 * @ordered
	 */
	public static final int UNKNOWN_VALUE = 7;

	/**
	 * The '<em><b>GENERIC_DRIVE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #GENERIC_DRIVE
	 * @model literal="Drive"
	 * @generated
	 * @ordered
	 */
	public static final int GENERIC_DRIVE_VALUE = 8;

	/**
	 * The '<em><b>PMCPRIMOMC</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PMCPRIMOMC
	 * @model literal="PMCprimo MC"
	 * @generated
	 * @ordered
	 */
	public static final int PMCPRIMOMC_VALUE = 9;

	/**
	 * The '<em><b>GENERIC_STOBER_DRIVE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #GENERIC_STOBER_DRIVE
	 * @model literal="Stober Drive"
	 * @generated
	 * @ordered
	 */
	public static final int GENERIC_STOBER_DRIVE_VALUE = 10;

	/**
	 * An array of all the '<em><b>Device Type</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final DeviceType[] VALUES_ARRAY =
		new DeviceType[] {
			PRIMO16,
			PMCPRIMOC,
			PMCPRIMODRIVE2,
			PMCPRIMODRIVE3,
			PMCPROTEGOD,
			PMCTENDODD4,
			PMCTENDODD5,
			UNKNOWN,
			GENERIC_DRIVE,
			PMCPRIMOMC,
			GENERIC_STOBER_DRIVE,
		};

	/**
	 * A public read-only list of all the '<em><b>Device Type</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List<DeviceType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Device Type</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static DeviceType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DeviceType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Device Type</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static DeviceType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DeviceType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Device Type</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static DeviceType get(int value) {
		switch (value) {
			case PRIMO16_VALUE: return PRIMO16;
			case PMCPRIMOC_VALUE: return PMCPRIMOC;
			case PMCPRIMODRIVE2_VALUE: return PMCPRIMODRIVE2;
			case PMCPRIMODRIVE3_VALUE: return PMCPRIMODRIVE3;
			case PMCPROTEGOD_VALUE: return PMCPROTEGOD;
			case PMCTENDODD4_VALUE: return PMCTENDODD4;
			case PMCTENDODD5_VALUE: return PMCTENDODD5;
			case UNKNOWN_VALUE: return UNKNOWN;
			case GENERIC_DRIVE_VALUE: return GENERIC_DRIVE;
			case PMCPRIMOMC_VALUE: return PMCPRIMOMC;
			case GENERIC_STOBER_DRIVE_VALUE: return GENERIC_STOBER_DRIVE;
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
	private DeviceType(int value, String name, String literal) {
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

} //DeviceType
