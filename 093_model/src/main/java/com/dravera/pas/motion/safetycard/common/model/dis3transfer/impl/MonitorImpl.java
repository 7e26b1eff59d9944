package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Monitor;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Monitor</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 *   <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.MonitorImpl#getHyst_active <em>Hyst active</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.MonitorImpl#getSafe_range <em>Safe range</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.MonitorImpl#getHyst_value <em>Hyst value</em>}</li>
 *   </ul>
 * </p>
 *
 * @generated
 */
public class MonitorImpl extends MinimalEObjectImpl.Container implements Monitor {
	/**
	 * The default value of the '{@link #getHyst_active() <em>Hyst active</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getHyst_active()
	 * @generated
	 * @ordered
	 */
	protected static final String HYST_ACTIVE_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getHyst_active() <em>Hyst active</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getHyst_active()
	 * @generated
	 * @ordered
	 */
	protected String hyst_active = HYST_ACTIVE_EDEFAULT;

	/**
	 * The default value of the '{@link #getSafe_range() <em>Safe range</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSafe_range()
	 * @generated
	 * @ordered
	 */
	protected static final String SAFE_RANGE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSafe_range() <em>Safe range</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSafe_range()
	 * @generated
	 * @ordered
	 */
	protected String safe_range = SAFE_RANGE_EDEFAULT;

	/**
	 * The default value of the '{@link #getHyst_value() <em>Hyst value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getHyst_value()
	 * @generated
	 * @ordered
	 */
	protected static final String HYST_VALUE_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getHyst_value() <em>Hyst value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getHyst_value()
	 * @generated
	 * @ordered
	 */
	protected String hyst_value = HYST_VALUE_EDEFAULT;

	protected MonitorImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return Dis3transferPackage.Literals.MONITOR;
	}

	@Override
	public String getHyst_active() {
		return hyst_active;
	}

	@Override
	public void setHyst_active(String newHyst_active) {
		String oldHyst_active = hyst_active;
		hyst_active = newHyst_active;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldHyst_active, hyst_active));
	}

	@Override
	public String getSafe_range() {
		return safe_range;
	}

	@Override
	public void setSafe_range(String newSafe_range) {
		String oldSafe_range = safe_range;
		safe_range = newSafe_range;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldSafe_range, safe_range));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldHyst_value, hyst_value));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getHyst_active();
			case 1:
				return getSafe_range();
			case 2:
				return getHyst_value();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setHyst_active((String)newValue);
				return;
			case 1:
				setSafe_range((String)newValue);
				return;
			case 2:
				setHyst_value((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setHyst_active(HYST_ACTIVE_EDEFAULT);
				return;
			case 1:
				setSafe_range(SAFE_RANGE_EDEFAULT);
				return;
			case 2:
				setHyst_value(HYST_VALUE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return HYST_ACTIVE_EDEFAULT == null ? hyst_active != null : !HYST_ACTIVE_EDEFAULT.equals(hyst_active);
			case 1:
				return SAFE_RANGE_EDEFAULT == null ? safe_range != null : !SAFE_RANGE_EDEFAULT.equals(safe_range);
			case 2:
				return HYST_VALUE_EDEFAULT == null ? hyst_value != null : !HYST_VALUE_EDEFAULT.equals(hyst_value);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (hyst_active: ");
		result.append(hyst_active);
		result.append(", safe_range: ");
		result.append(safe_range);
		result.append(", hyst_value: ");
		result.append(hyst_value);
		result.append(')');
		return result.toString();
	}

} //MonitorImpl
