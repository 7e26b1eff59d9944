package com.dravera.pas.platform.deployment2.deploymentModel;

import com.dravera.pas.platform.deployment2.logic.Messages;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc --> A representation of the literals of the enumeration '
 * <em><b>Task Priority</b></em>', and utility methods for working with them. <!--
 * end-user-doc -->
 * 
 * @see com.dravera.pas.platform.deployment2.deploymentModel.ModelPackage#getTaskPriority()
 * @model
 * @generated
 */
public enum TaskPriority implements Enumerator {

	/**
	 * The '<em><b>LOW</b></em>' literal object. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #LOW_VALUE
	 * @generated
	 * @ordered
	 */
	LOW(0, "LOW", "LOW", 7, Messages.Task_Priority_Low),

	/**
	 * The '<em><b>MEDIUM</b></em>' literal object. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #MEDIUM_VALUE
	 * @generated
	 * @ordered
	 */
	MEDIUM(1, "MEDIUM", "MEDIUM", 4, Messages.Task_Priority_Medium),

	/**
	 * The '<em><b>HIGH</b></em>' literal object. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #HIGH_VALUE
	 * @generated
	 * @ordered
	 */
	HIGH(2, "HIGH", "HIGH", 1, Messages.Task_Priority_High);

	/**
	 * The '<em><b>LOW</b></em>' literal value. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #LOW
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int LOW_VALUE = 0;

	/**
	 * The '<em><b>MEDIUM</b></em>' literal value. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #MEDIUM
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int MEDIUM_VALUE = 1;

	/**
	 * The '<em><b>HIGH</b></em>' literal value. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #HIGH
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int HIGH_VALUE = 2;

	/**
	 * An array of all the '<em><b>Task Priority</b></em>' enumerators. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private static final TaskPriority[] VALUES_ARRAY = new TaskPriority[] { LOW, MEDIUM, HIGH, };

	/**
	 * A public read-only list of all the '<em><b>Task Priority</b></em>' enumerators. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static final List<TaskPriority> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Task Priority</b></em>' literal with the specified literal value. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static TaskPriority get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TaskPriority result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Task Priority</b></em>' literal with the specified name. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static TaskPriority getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TaskPriority result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Task Priority</b></em>' literal with the specified integer value. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static TaskPriority get(int value) {
		switch (value) {
		case LOW_VALUE:
			return LOW;
		case MEDIUM_VALUE:
			return MEDIUM;
		case HIGH_VALUE:
			return HIGH;
		}
		return null;
	}

	public static TaskPriority getByLegacyValue(int legacyValue) {
		// maps 1-3, 4-6 and 7-9 onto 1, 4 and 7
		legacyValue = ((legacyValue-1) / 3 * 3) + 1;
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TaskPriority result = VALUES_ARRAY[i];
			if (result.getLegacyValue() == legacyValue) {
				return result;
			}
		}
		return null;
	}

	/**
	 * The legacy priority value of this literal.
	 */
	private int legacyValue;

	private String localisedName;

	/**
	 * @return the legacy priority value of this literal
	 */
	public int getLegacyValue() {
		return legacyValue;
	}

	/**
	 * The '<em><b>Task Priority</b></em>' literal object. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *        the value of this literal
	 * @param name
	 *        name of this literal as used internally
	 * @param literal
	 *        name of this literal
	 * @param legacyValue
	 *        the legacy priority value of this literal
	 * @param localisedName
	 *        the localised name as used in the editor
	 * 
	 * @generated
	 * @ordered
	 */
	private TaskPriority(int value, String name, String literal, int legacyValue, String localisedName) {
		this.value = value;
		this.name = name;
		this.literal = literal;
		this.legacyValue = legacyValue;
		this.localisedName = localisedName;
	}

	/**
	 * Returns the '<em><b>Task Priority</b></em>' literal value. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public int getValue() {
		return value;
	}

	/**
	 * Returns the '<em><b>Task Priority</b></em>' literal name. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * @return the localised name
	 */
	public String getLocalisedName() {
		return localisedName;
	}

	/**
	 * Returns the '<em><b>Task Priority</b></em>' literal name. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getLiteral() {
		return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String toString() {
		return literal;
	}

	/**
	 * The integer value of the literal.
	 */
	private final int value;

	/**
	 * Name.
	 */
	private final String name;

	/**
	 * Literal, as returned by {@link #getLiteral()}.
	 */
	private final String literal;
} // TaskPriority
