package com.dravera.pas.platform.deployment2.deploymentModel;

import com.dravera.pas.platform.deployment2.logic.Messages;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc --> A representation of the literals of the enumeration '
 * <em><b>Task Type</b></em>', and utility methods for working with them. <!--
 * end-user-doc -->
 * 
 * @see com.dravera.pas.platform.deployment2.deploymentModel.ModelPackage#getTaskType()
 * @model
 * @generated
 */
public enum TaskType implements Enumerator {

	/**
	 * The '<em><b>INTERVAL</b></em>' literal object: a periodic task. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #INTERVAL_VALUE
	 * @generated
	 * @ordered
	 */
	INTERVAL(0, "INTERVAL", "INTERVAL", Messages.Task_Type_Periodic),

	/**
	 * The '<em><b>INTERVAL_OWN_TASK</b></em>' literal object: a periodic task that
	 * runs only its own deployment. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #INTERVAL_OWN_TASK_VALUE
	 * @generated
	 * @ordered
	 */
	INTERVAL_OWN_TASK(1, "INTERVAL_OWN_TASK", "INTERVAL_OWN_TASK", Messages.Task_Type_Periodic_Exclusive);

	/**
	 * The '<em><b>INTERVAL</b></em>' literal value. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #INTERVAL
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int INTERVAL_VALUE = 0;

	/**
	 * The '<em><b>INTERVAL_OWN_TASK</b></em>' literal value. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #INTERVAL_OWN_TASK
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int INTERVAL_OWN_TASK_VALUE = 1;

	/**
	 * An array of all the '<em><b>Task Type</b></em>' enumerators. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private static final TaskType[] VALUES_ARRAY = new TaskType[] { INTERVAL, INTERVAL_OWN_TASK, };

	/**
	 * A public read-only list of all the '<em><b>Task Type</b></em>' enumerators. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static final List<TaskType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Task Type</b></em>' literal with the specified literal value. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static TaskType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TaskType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Task Type</b></em>' literal with the specified name. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static TaskType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TaskType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Task Type</b></em>' literal with the specified integer value. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static TaskType get(int value) {
		switch (value) {
		case INTERVAL_VALUE:
			return INTERVAL;
		case INTERVAL_OWN_TASK_VALUE:
			return INTERVAL_OWN_TASK;
		}
		return null;
	}

	private String localisedName;

	/**
	 * The '<em><b>Task Type</b></em>' literal object. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *        the value of this literal
	 * @param name
	 *        name of this literal as used internally
	 * @param literal
	 *        name of this literal
	 * @param localisedName
	 *        the localised name as used in the editor
	 * 
	 * @generated
	 * @ordered
	 */
	private TaskType(int value, String name, String literal, String localisedName) {
		this.value = value;
		this.name = name;
		this.literal = literal;
		this.localisedName = localisedName;
	}

	/**
	 * Returns the '<em><b>Task Type</b></em>' literal value. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public int getValue() {
		return value;
	}

	/**
	 * Returns the '<em><b>Task Type</b></em>' literal name. <!--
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
	 * Returns the '<em><b>Task Type</b></em>' literal name. <!--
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
} // TaskType
