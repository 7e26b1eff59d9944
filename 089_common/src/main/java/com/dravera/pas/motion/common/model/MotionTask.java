package com.dravera.pas.motion.common.model;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Motion Task</b></em>'.
 * A motion task stored in a drive: its number and its order string.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.common.model.MotionTask#getNumber <em>Number</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.MotionTask#getOrderString <em>Order String</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getMotionTask()
 * @model
 * @generated
 */
public interface MotionTask extends EObject {
	/**
	 * Returns the value of the '<em><b>Number</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The number of the task.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Number</em>' attribute.
	 * @see #setNumber(int)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getMotionTask_Number()
	 * @generated
	 */
	int getNumber();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.MotionTask#getNumber <em>Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Number</em>' attribute.
	 * @see #getNumber()
	 * @generated
	 */
	void setNumber(int value);

	/**
	 * Returns the value of the '<em><b>Order String</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The order string of the task; empty unless set.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Order String</em>' attribute.
	 * @see #setOrderString(String)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getMotionTask_OrderString()
	 * @generated
	 */
	String getOrderString();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.MotionTask#getOrderString <em>Order String</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Order String</em>' attribute.
	 * @see #getOrderString()
	 * @generated
	 */
	void setOrderString(String value);

} // MotionTask
