package com.dravera.pas.sspbuildsystem.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>SafetyNetpOptimisationType</b></em>'.
 * What the safe network protocol of a device is tuned for.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getSafetyNetpOptimisationType()
 * @model
 * @generated
 */
public enum SafetyNetpOptimisationType implements Enumerator {
	/**
	 * The '<em><b>LowerResponseTime</b></em>' literal object.
	 * @see #LOWER_RESPONSE_TIME_VALUE
	 * @generated
	 * @ordered
	 */
	LOWER_RESPONSE_TIME(0, "LowerResponseTime", "LowerResponseTime"),

	/**
	 * The '<em><b>LowerLoad</b></em>' literal object.
	 * @see #LOWER_LOAD_VALUE
	 * @generated
	 * @ordered
	 */
	LOWER_LOAD(1, "LowerLoad", "LowerLoad");

	/**
	 * The '<em><b>LowerResponseTime</b></em>' literal value.
	 * @see #LOWER_RESPONSE_TIME
	 * @model name="LowerResponseTime"
	 * @generated
	 * @ordered
	 */
	public static final int LOWER_RESPONSE_TIME_VALUE = 0;

	/**
	 * The '<em><b>LowerLoad</b></em>' literal value.
	 * @see #LOWER_LOAD
	 * @model name="LowerLoad"
	 * @generated
	 * @ordered
	 */
	public static final int LOWER_LOAD_VALUE = 1;

	/**
	 * An array of all the '<em><b>SafetyNetpOptimisationType</b></em>' enumerators.
	 * @generated
	 */
	private static final SafetyNetpOptimisationType[] VALUES_ARRAY =
		new SafetyNetpOptimisationType[] {
			LOWER_RESPONSE_TIME,
			LOWER_LOAD,
		};

	/**
	 * A public read-only list of all the '<em><b>SafetyNetpOptimisationType</b></em>' enumerators.
	 * @generated
	 */
	public static final List<SafetyNetpOptimisationType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>SafetyNetpOptimisationType</b></em>' literal with the specified literal value.
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static SafetyNetpOptimisationType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SafetyNetpOptimisationType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>SafetyNetpOptimisationType</b></em>' literal with the specified name.
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static SafetyNetpOptimisationType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SafetyNetpOptimisationType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>SafetyNetpOptimisationType</b></em>' literal with the specified integer value.
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static SafetyNetpOptimisationType get(int value) {
		switch (value) {
			case LOWER_RESPONSE_TIME_VALUE: return LOWER_RESPONSE_TIME;
			case LOWER_LOAD_VALUE: return LOWER_LOAD;
		}
		return null;
	}

	/**
	 * @generated
	 */
	private final int value;

	/**
	 * @generated
	 */
	private final String name;

	/**
	 * @generated
	 */
	private final String literal;

	/**
	 * Only this class can construct instances.
	 * @generated
	 */
	private SafetyNetpOptimisationType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * @generated
	 */
	@Override
	public int getValue() {
	  return value;
	}

	/**
	 * @generated
	 */
	@Override
	public String getName() {
	  return name;
	}

	/**
	 * @generated
	 */
	@Override
	public String getLiteral() {
	  return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 * @generated
	 */
	@Override
	public String toString() {
		return literal;
	}

} //SafetyNetpOptimisationType
