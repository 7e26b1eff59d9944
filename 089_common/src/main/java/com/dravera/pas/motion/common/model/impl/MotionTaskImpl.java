package com.dravera.pas.motion.common.model.impl;

import com.dravera.pas.motion.common.model.ConfigurationModelPackage;
import com.dravera.pas.motion.common.model.MotionTask;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Motion Task</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.common.model.impl.MotionTaskImpl#getNumber <em>Number</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.impl.MotionTaskImpl#getOrderString <em>Order String</em>}</li>
 * </ul>
 *
 * @generated
 */
public class MotionTaskImpl extends EObjectImpl implements MotionTask {
	/**
	 * The default value of the '{@link #getNumber() <em>Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNumber()
	 * @generated
	 * @ordered
	 */
	protected static final int NUMBER_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getNumber() <em>Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNumber()
	 * @generated
	 * @ordered
	 */
	protected int number = NUMBER_EDEFAULT;

	/**
	 * The default value of the '{@link #getOrderString() <em>Order String</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * The model gives the empty string as default, so an unset order string reads as "".
	 * <!-- end-user-doc -->
	 * @see #getOrderString()
	 * @generated
	 * @ordered
	 */
	protected static final String ORDER_STRING_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getOrderString() <em>Order String</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOrderString()
	 * @generated
	 * @ordered
	 */
	protected String orderString = ORDER_STRING_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected MotionTaskImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ConfigurationModelPackage.Literals.MOTION_TASK;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getNumber() {
		return number;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setNumber(int newNumber) {
		int oldNumber = number;
		number = newNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConfigurationModelPackage.MOTION_TASK__NUMBER, oldNumber, number));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getOrderString() {
		return orderString;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setOrderString(String newOrderString) {
		String oldOrderString = orderString;
		orderString = newOrderString;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConfigurationModelPackage.MOTION_TASK__ORDER_STRING, oldOrderString, orderString));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ConfigurationModelPackage.MOTION_TASK__NUMBER:
				return getNumber();
			case ConfigurationModelPackage.MOTION_TASK__ORDER_STRING:
				return getOrderString();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ConfigurationModelPackage.MOTION_TASK__NUMBER:
				setNumber((Integer)newValue);
				return;
			case ConfigurationModelPackage.MOTION_TASK__ORDER_STRING:
				setOrderString((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ConfigurationModelPackage.MOTION_TASK__NUMBER:
				setNumber(NUMBER_EDEFAULT);
				return;
			case ConfigurationModelPackage.MOTION_TASK__ORDER_STRING:
				setOrderString(ORDER_STRING_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ConfigurationModelPackage.MOTION_TASK__NUMBER:
				return number != NUMBER_EDEFAULT;
			case ConfigurationModelPackage.MOTION_TASK__ORDER_STRING:
				return ORDER_STRING_EDEFAULT == null ? orderString != null : !ORDER_STRING_EDEFAULT.equals(orderString);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (number: ");
		result.append(number);
		result.append(", orderString: ");
		result.append(orderString);
		result.append(')');
		return result.toString();
	}

} //MotionTaskImpl
