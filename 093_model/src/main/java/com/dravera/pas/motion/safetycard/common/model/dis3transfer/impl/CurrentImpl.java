package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Current;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Current</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.CurrentImpl#getReactive_current <em>Reactive Current</em>}</li>
 * </ul>
 *
 * @generated
 */
public class CurrentImpl extends ToleranceImpl implements Current {

	/**
	 * The default value of the '{@link #getReactive_current() <em>Reactive Current</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReactive_current()
	 * @generated
	 * @ordered
	 */
	protected static final String REACTIVE_CURRENT_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getReactive_current() <em>Reactive Current</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReactive_current()
	 * @generated
	 * @ordered
	 */
	protected String reactive_current = REACTIVE_CURRENT_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected CurrentImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return Dis3transferPackage.Literals.CURRENT;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getReactive_current() {
		return reactive_current;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setReactive_current(String newReactive_current) {
		String oldReactive_current = reactive_current;
		reactive_current = newReactive_current;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Dis3transferPackage.CURRENT__REACTIVE_CURRENT, oldReactive_current, reactive_current));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case Dis3transferPackage.CURRENT__REACTIVE_CURRENT:
				return getReactive_current();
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
			case Dis3transferPackage.CURRENT__REACTIVE_CURRENT:
				setReactive_current((String)newValue);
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
			case Dis3transferPackage.CURRENT__REACTIVE_CURRENT:
				setReactive_current(REACTIVE_CURRENT_EDEFAULT);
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
			case Dis3transferPackage.CURRENT__REACTIVE_CURRENT:
				return REACTIVE_CURRENT_EDEFAULT == null ? reactive_current != null : !REACTIVE_CURRENT_EDEFAULT.equals(reactive_current);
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
		result.append(" (reactive_current: ");
		result.append(reactive_current);
		result.append(')');
		return result.toString();
	}

} //CurrentImpl
