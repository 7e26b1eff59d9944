package com.dravera.pas.sspbuildsystem.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>InvalidityReaction</b></em>'.
 * What a consumer works with while the data it consumes is invalid.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getInvalidityReaction()
 * @model
 * @generated
 */
public enum InvalidityReaction implements Enumerator {
	/**
	 * The '<em><b>WorkWithTheSafeValueZero</b></em>' literal object.
	 * @see #WORK_WITH_THE_SAFE_VALUE_ZERO_VALUE
	 * @generated
	 * @ordered
	 */
	WORK_WITH_THE_SAFE_VALUE_ZERO(0, "WorkWithTheSafeValueZero", "WorkWithTheSafeValueZero"),

	/**
	 * The '<em><b>WorkWithDefaultValue</b></em>' literal object.
	 * @see #WORK_WITH_DEFAULT_VALUE_VALUE
	 * @generated
	 * @ordered
	 */
	WORK_WITH_DEFAULT_VALUE(1, "WorkWithDefaultValue", "WorkWithDefaultValue"),

	/**
	 * The '<em><b>WorkWithAPreviousValue</b></em>' literal object.
	 * @see #WORK_WITH_APREVIOUS_VALUE_VALUE
	 * @generated
	 * @ordered
	 */
	WORK_WITH_APREVIOUS_VALUE(2, "WorkWithAPreviousValue", "WorkWithAPreviousValue");

	/**
	 * The '<em><b>WorkWithTheSafeValueZero</b></em>' literal value.
	 * @see #WORK_WITH_THE_SAFE_VALUE_ZERO
	 * @model name="WorkWithTheSafeValueZero"
	 * @generated
	 * @ordered
	 */
	public static final int WORK_WITH_THE_SAFE_VALUE_ZERO_VALUE = 0;

	/**
	 * The '<em><b>WorkWithDefaultValue</b></em>' literal value.
	 * @see #WORK_WITH_DEFAULT_VALUE
	 * @model name="WorkWithDefaultValue"
	 * @generated
	 * @ordered
	 */
	public static final int WORK_WITH_DEFAULT_VALUE_VALUE = 1;

	/**
	 * The '<em><b>WorkWithAPreviousValue</b></em>' literal value.
	 * @see #WORK_WITH_APREVIOUS_VALUE
	 * @model name="WorkWithAPreviousValue"
	 * @generated
	 * @ordered
	 */
	public static final int WORK_WITH_APREVIOUS_VALUE_VALUE = 2;

	/**
	 * An array of all the '<em><b>InvalidityReaction</b></em>' enumerators.
	 * @generated
	 */
	private static final InvalidityReaction[] VALUES_ARRAY =
		new InvalidityReaction[] {
			WORK_WITH_THE_SAFE_VALUE_ZERO,
			WORK_WITH_DEFAULT_VALUE,
			WORK_WITH_APREVIOUS_VALUE,
		};

	/**
	 * A public read-only list of all the '<em><b>InvalidityReaction</b></em>' enumerators.
	 * @generated
	 */
	public static final List<InvalidityReaction> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>InvalidityReaction</b></em>' literal with the specified literal value.
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static InvalidityReaction get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			InvalidityReaction result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>InvalidityReaction</b></em>' literal with the specified name.
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static InvalidityReaction getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			InvalidityReaction result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>InvalidityReaction</b></em>' literal with the specified integer value.
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static InvalidityReaction get(int value) {
		switch (value) {
			case WORK_WITH_THE_SAFE_VALUE_ZERO_VALUE: return WORK_WITH_THE_SAFE_VALUE_ZERO;
			case WORK_WITH_DEFAULT_VALUE_VALUE: return WORK_WITH_DEFAULT_VALUE;
			case WORK_WITH_APREVIOUS_VALUE_VALUE: return WORK_WITH_APREVIOUS_VALUE;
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
	private InvalidityReaction(int value, String name, String literal) {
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

} //InvalidityReaction
