package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SSR_MAxis;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>SSR MAxis</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SSR_MAxisImpl#getHyst_value <em>Hyst value</em>}</li>
 * </ul>
 *
 * @generated
 */
public class SSR_MAxisImpl extends SSRAxisImpl implements SSR_MAxis {
	/**
	 * The default value of the '{@link #getHyst_value() <em>Hyst value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getHyst_value()
	 * @generated
	 * @ordered
	 */
	protected static final String HYST_VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getHyst_value() <em>Hyst value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getHyst_value()
	 * @generated
	 * @ordered
	 */
	protected String hyst_value = HYST_VALUE_EDEFAULT;

	protected SSR_MAxisImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return Dis3transferPackage.Literals.SSR_MAXIS;
	}

	@Override
	public String getHyst_value() {
		return hyst_value;
	}

	@Override
	public void setHyst_value(String newHyst_value) {
		String oldHyst_value = hyst_value;
		hyst_value = newHyst_value;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldHyst_value, hyst_value));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 7:
				return getHyst_value();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 7:
				setHyst_value((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 7:
				setHyst_value(HYST_VALUE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 7:
				return HYST_VALUE_EDEFAULT == null ? hyst_value != null : !HYST_VALUE_EDEFAULT.equals(hyst_value);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (hyst_value: ");
		result.append(hyst_value);
		result.append(')');
		return result.toString();
	}

} //SSR_MAxisImpl
