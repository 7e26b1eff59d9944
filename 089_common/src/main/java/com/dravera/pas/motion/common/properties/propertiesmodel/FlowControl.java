package com.dravera.pas.motion.common.properties.propertiesmodel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * The flow control of a serial line.
 * A representation of the literals of the enumeration '<em><b>Flow Control</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.motion.common.properties.propertiesmodel.PropertiesModelPackage#getFlowControl()
 * @model
 * @generated
 */
public enum FlowControl implements Enumerator {
	/**
	 * The '<em><b>NONE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * No flow control.
	 * <!-- end-user-doc -->
	 * @see #NONE_VALUE
	 * @generated
	 * @ordered
	 */
	NONE(0, "NONE", "NONE"),

	/**
	 * The '<em><b>RTSCTS</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * Hardware flow control (RTS/CTS).
	 * <!-- end-user-doc -->
	 * @see #RTSCTS_VALUE
	 * @generated
	 * @ordered
	 */
	RTSCTS(1, "RTSCTS", "RTSCTS"),

	/**
	 * The '<em><b>XONXOFF</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * Software flow control (XON/XOFF).
	 * <!-- end-user-doc -->
	 * @see #XONXOFF_VALUE
	 * @generated
	 * @ordered
	 */
	XONXOFF(2, "XONXOFF", "XONXOFF");

	/**
	 * The '<em><b>NONE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #NONE
	 * @model literal="NONE"
	 * @generated
	 * @ordered
	 */
	public static final int NONE_VALUE = 0;

	/**
	 * The '<em><b>RTSCTS</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #RTSCTS
	 * @model literal="RTSCTS"
	 * @generated
	 * @ordered
	 */
	public static final int RTSCTS_VALUE = 1;

	/**
	 * The '<em><b>XONXOFF</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #XONXOFF
	 * @model literal="XONXOFF"
	 * @generated
	 * @ordered
	 */
	public static final int XONXOFF_VALUE = 2;

	/**
	 * An array of all the '<em><b>Flow Control</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final FlowControl[] VALUES_ARRAY =
		new FlowControl[] {
			NONE,
			RTSCTS,
			XONXOFF,
		};

	/**
	 * A public read-only list of all the '<em><b>Flow Control</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List<FlowControl> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Flow Control</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static FlowControl get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			FlowControl result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Flow Control</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static FlowControl getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			FlowControl result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Flow Control</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static FlowControl get(int value) {
		switch (value) {
			case NONE_VALUE: return NONE;
			case RTSCTS_VALUE: return RTSCTS;
			case XONXOFF_VALUE: return XONXOFF;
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
	private FlowControl(int value, String name, String literal) {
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

} //FlowControl
