package com.dravera.pas.profibus.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc --> A representation of the literals of the enumeration '
 * <em><b>Diagnotics Enum</b></em>', and utility methods for working with them.
 * <!-- end-user-doc -->
 * 
 * 
 * @model
 * 
 */
public enum ProfibusDiagnoticsEnum implements Enumerator {
	/**
	 * The '<em><b>Device Error</b></em>' literal object. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #DEVICE_ERROR_VALUE
	 * @generated
	 * @ordered
	 */
	DEVICE_ERROR(0, "DeviceError", "Device Error"),
	/**
	 * The '<em><b>Module Bus Error</b></em>' literal object. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #MODULE_BUS_ERROR_VALUE
	 * @generated
	 * @ordered
	 */
	MODULE_BUS_ERROR(1, "ModuleBusError", "Module Bus Error"),
	/**
	 * The '<em><b>FSS Np Error</b></em>' literal object. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #FSS_NP_ERROR_VALUE
	 * @generated
	 * @ordered
	 */
	FSS_NP_ERROR(2, "FSSNpError", "FS-SNp Error"),
	/**
	 * The '<em><b>STS Np Error</b></em>' literal object. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #STS_NP_ERROR_VALUE
	 * @generated
	 * @ordered
	 */
	STS_NP_ERROR(3, "STSNpError", "ST-SNp Error"),
	/**
	 * The '<em><b>Invalid Data</b></em>' literal object. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #INVALID_DATA_VALUE
	 * @generated
	 * @ordered
	 */
	INVALID_DATA(4, "InvalidData", "Invalid Data"),
	/**
	 * The '<em><b>Device Warning</b></em>' literal object. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #DEVICE_WARNING_VALUE
	 * @generated
	 * @ordered
	 */
	DEVICE_WARNING(5, "DeviceWarning", "Device Warning"),
	/**
	 * The '<em><b>FS Force</b></em>' literal object. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #FS_FORCE_VALUE
	 * @generated
	 * @ordered
	 */
	FS_FORCE(6, "FSForce", "FS Force"),
	/**
	 * The '<em><b>ST Force</b></em>' literal object. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #ST_FORCE_VALUE
	 * @generated
	 * @ordered
	 */
	ST_FORCE(7, "STForce", "ST Force");

	/**
	 * The '<em><b>Device Error</b></em>' literal value. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #DEVICE_ERROR
	 * @model name="DeviceError"
	 * @generated
	 * @ordered
	 */
	public static final int DEVICE_ERROR_VALUE = 0;

	/**
	 * The '<em><b>Module Bus Error</b></em>' literal value. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #MODULE_BUS_ERROR
	 * @model name="ModuleBusError"
	 * @generated
	 * @ordered
	 */
	public static final int MODULE_BUS_ERROR_VALUE = 1;

	/**
	 * The '<em><b>FSS Np Error</b></em>' literal value. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #FSS_NP_ERROR
	 * @model name="FSSNpError"
	 * @generated
	 * @ordered
	 */
	public static final int FSS_NP_ERROR_VALUE = 2;

	/**
	 * The '<em><b>STS Np Error</b></em>' literal value. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #STS_NP_ERROR
	 * @model name="STSNpError"
	 * @generated
	 * @ordered
	 */
	public static final int STS_NP_ERROR_VALUE = 3;

	/**
	 * The '<em><b>Invalid Data</b></em>' literal value. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #INVALID_DATA
	 * @model name="InvalidData"
	 * @generated
	 * @ordered
	 */
	public static final int INVALID_DATA_VALUE = 4;

	/**
	 * The '<em><b>Device Warning</b></em>' literal value. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #DEVICE_WARNING
	 * @model name="DeviceWarning"
	 * @generated
	 * @ordered
	 */
	public static final int DEVICE_WARNING_VALUE = 5;

	/**
	 * The '<em><b>FS Force</b></em>' literal value. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #FS_FORCE
	 * @model name="FSForce"
	 * @generated
	 * @ordered
	 */
	public static final int FS_FORCE_VALUE = 6;

	/**
	 * The '<em><b>ST Force</b></em>' literal value. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #ST_FORCE
	 * @model name="STForce"
	 * @generated
	 * @ordered
	 */
	public static final int ST_FORCE_VALUE = 7;

	/**
	 * An array of all the '<em><b>Diagnotics Enum</b></em>' enumerators.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private static final ProfibusDiagnoticsEnum[] VALUES_ARRAY = new ProfibusDiagnoticsEnum[] { DEVICE_ERROR, MODULE_BUS_ERROR,
			FSS_NP_ERROR, STS_NP_ERROR, INVALID_DATA, DEVICE_WARNING, FS_FORCE, ST_FORCE, };

	/**
	 * A public read-only list of all the '<em><b>Diagnotics Enum</b></em>'
	 * enumerators. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static final List<ProfibusDiagnoticsEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Diagnotics Enum</b></em>' literal with the specified
	 * literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static ProfibusDiagnoticsEnum get(final String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			final ProfibusDiagnoticsEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Diagnotics Enum</b></em>' literal with the specified
	 * name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static ProfibusDiagnoticsEnum getByName(final String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			final ProfibusDiagnoticsEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Diagnotics Enum</b></em>' literal with the specified
	 * integer value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static ProfibusDiagnoticsEnum get(final int value) {
		switch (value) {
		case DEVICE_ERROR_VALUE: {
			return DEVICE_ERROR;
		}
		case MODULE_BUS_ERROR_VALUE: {
			return MODULE_BUS_ERROR;
		}
		case FSS_NP_ERROR_VALUE: {
			return FSS_NP_ERROR;
		}
		case STS_NP_ERROR_VALUE: {
			return STS_NP_ERROR;
		}
		case INVALID_DATA_VALUE: {
			return INVALID_DATA;
		}
		case DEVICE_WARNING_VALUE: {
			return DEVICE_WARNING;
		}
		case FS_FORCE_VALUE: {
			return FS_FORCE;
		}
		case ST_FORCE_VALUE: {
			return ST_FORCE;
		}
		}
		return null;
	}

	/**
	 * The literal value of the enumerator. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	private final int value;

	/**
	 * The name of the enumerator. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private final String name;

	/**
	 * The literal of the enumerator. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @generated
	 */
	private final String literal;

	/**
	 * Creates a new '<em><b>Diagnotics Enum</b></em>' enumerator. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private ProfibusDiagnoticsEnum(final int value, final String name, final String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its int value.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public int getValue() {
		return value;
	}

	/**
	 * Returns the name of the enumerator. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string value.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getLiteral() {
		return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string value.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String toString() {
		return literal;
	}

} // ProfibusDiagnoticsEnum
