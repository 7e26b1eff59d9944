/**
 */
package com.dravera.pas.pmulti.pmultiModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Interface Category</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage#getInterfaceCategory()
 * @model
 * @generated
 */
public enum InterfaceCategory implements Enumerator {
	/**
	 * The '<em><b>CONNECTION POINTS</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #CONNECTION_POINTS_VALUE
	 * @generated
	 * @ordered
	 */
	CONNECTION_POINTS(0, "CONNECTION_POINTS", "CONNECTION_POINTS"),

	/**
	 * The '<em><b>HARDWARE POINTS</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #HARDWARE_POINTS_VALUE
	 * @generated
	 * @ordered
	 */
	HARDWARE_POINTS(1, "HARDWARE_POINTS", "HARDWARE_POINTS"),

	/**
	 * The '<em><b>PARAMETERS</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PARAMETERS_VALUE
	 * @generated
	 * @ordered
	 */
	PARAMETERS(2, "PARAMETERS", "PARAMETERS"),

	/**
	 * The '<em><b>NON INTERFACE CONNECTION POINT</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #NON_INTERFACE_CONNECTION_POINT_VALUE
	 * @generated
	 * @ordered
	 */
	NON_INTERFACE_CONNECTION_POINT(3, "NON_INTERFACE_CONNECTION_POINT", "NON_INTERFACE_CONNECTION_POINT");

	/**
	 * The '<em><b>CONNECTION POINTS</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #CONNECTION_POINTS
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int CONNECTION_POINTS_VALUE = 0;

	/**
	 * The '<em><b>HARDWARE POINTS</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #HARDWARE_POINTS
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int HARDWARE_POINTS_VALUE = 1;

	/**
	 * The '<em><b>PARAMETERS</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PARAMETERS
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int PARAMETERS_VALUE = 2;

	/**
	 * The '<em><b>NON INTERFACE CONNECTION POINT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #NON_INTERFACE_CONNECTION_POINT
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int NON_INTERFACE_CONNECTION_POINT_VALUE = 3;

	/**
	 * An array of all the '<em><b>Interface Category</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final InterfaceCategory[] VALUES_ARRAY =
		new InterfaceCategory[] {
			CONNECTION_POINTS,
			HARDWARE_POINTS,
			PARAMETERS,
			NON_INTERFACE_CONNECTION_POINT,
		};

	/**
	 * A public read-only list of all the '<em><b>Interface Category</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List<InterfaceCategory> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Interface Category</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static InterfaceCategory get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			InterfaceCategory result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Interface Category</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static InterfaceCategory getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			InterfaceCategory result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Interface Category</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static InterfaceCategory get(int value) {
		switch (value) {
			case CONNECTION_POINTS_VALUE: return CONNECTION_POINTS;
			case HARDWARE_POINTS_VALUE: return HARDWARE_POINTS;
			case PARAMETERS_VALUE: return PARAMETERS;
			case NON_INTERFACE_CONNECTION_POINT_VALUE: return NON_INTERFACE_CONNECTION_POINT;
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
	private InterfaceCategory(int value, String name, String literal) {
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
	
} //InterfaceCategory
