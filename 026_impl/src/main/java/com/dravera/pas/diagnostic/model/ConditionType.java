package com.dravera.pas.diagnostic.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc --> How a diagnostic's condition is set: by a value (boolean, or analog
 * with an operator), by leaving a range, or by a hysteresis. <!-- end-user-doc -->
 * @see com.dravera.pas.diagnostic.model.DiagnosticPackage#getConditionType()
 * @generated
 */
public enum ConditionType implements Enumerator {
	/**
	 * The '<em><b>VALUE</b></em>' literal object.
	 * @generated
	 * @ordered
	 */
	VALUE(0, "VALUE", "VALUE"), //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>RANGE</b></em>' literal object.
	 * @generated
	 * @ordered
	 */
	RANGE(1, "RANGE", "RANGE"), //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>HYSTERESIS</b></em>' literal object.
	 * @generated
	 * @ordered
	 */
	HYSTERESIS(2, "HYSTERESIS", "HYSTERESIS"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>VALUE</b></em>' literal value.
	 * @generated
	 * @ordered
	 */
	public static final int VALUE_VALUE = 0;

	/**
	 * The '<em><b>RANGE</b></em>' literal value.
	 * @generated
	 * @ordered
	 */
	public static final int RANGE_VALUE = 1;

	/**
	 * The '<em><b>HYSTERESIS</b></em>' literal value.
	 * @generated
	 * @ordered
	 */
	public static final int HYSTERESIS_VALUE = 2;

	private static final ConditionType[] VALUES_ARRAY = new ConditionType[] { VALUE, RANGE, HYSTERESIS, };

	/**
	 * A public read-only list of all the '<em><b>Condition Type</b></em>' enumerators.
	 * @generated
	 */
	public static final List<ConditionType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Condition Type</b></em>' literal with the specified literal value.
	 * @generated
	 */
	public static ConditionType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ConditionType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Condition Type</b></em>' literal with the specified name.
	 * @generated
	 */
	public static ConditionType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ConditionType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Condition Type</b></em>' literal with the specified integer value.
	 * @generated
	 */
	public static ConditionType get(int value) {
		switch (value) {
		case VALUE_VALUE:
			return VALUE;
		case RANGE_VALUE:
			return RANGE;
		case HYSTERESIS_VALUE:
			return HYSTERESIS;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private ConditionType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * @generated
	 */
	public int getValue() {
		return value;
	}

	/**
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * @generated
	 */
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

} // ConditionType
