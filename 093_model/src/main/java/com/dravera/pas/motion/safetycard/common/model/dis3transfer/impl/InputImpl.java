package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Input;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Input</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.InputImpl#getUse_filter <em>Use Filter</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.InputImpl#getFilter_time <em>Filter Time</em>}</li>
 * </ul>
 *
 * @generated
 */
public class InputImpl extends IOImpl implements Input {

	/**
	 * The default value of the '{@link #getUse_filter() <em>Use Filter</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUse_filter()
	 * @generated
	 * @ordered
	 */
	protected static final String USE_FILTER_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getUse_filter() <em>Use Filter</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUse_filter()
	 * @generated
	 * @ordered
	 */
	protected String use_filter = USE_FILTER_EDEFAULT;

	/**
	 * The default value of the '{@link #getFilter_time() <em>Filter Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFilter_time()
	 * @generated
	 * @ordered
	 */
	protected static final String FILTER_TIME_EDEFAULT = "0";

	/**
	 * The cached value of the '{@link #getFilter_time() <em>Filter Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFilter_time()
	 * @generated
	 * @ordered
	 */
	protected String filter_time = FILTER_TIME_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected InputImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return Dis3transferPackage.Literals.INPUT;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getUse_filter() {
		return use_filter;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setUse_filter(String newUse_filter) {
		String oldUse_filter = use_filter;
		use_filter = newUse_filter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Dis3transferPackage.INPUT__USE_FILTER, oldUse_filter, use_filter));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getFilter_time() {
		return filter_time;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setFilter_time(String newFilter_time) {
		String oldFilter_time = filter_time;
		filter_time = newFilter_time;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Dis3transferPackage.INPUT__FILTER_TIME, oldFilter_time, filter_time));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case Dis3transferPackage.INPUT__USE_FILTER:
				return getUse_filter();
			case Dis3transferPackage.INPUT__FILTER_TIME:
				return getFilter_time();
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
			case Dis3transferPackage.INPUT__USE_FILTER:
				setUse_filter((String)newValue);
				return;
			case Dis3transferPackage.INPUT__FILTER_TIME:
				setFilter_time((String)newValue);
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
			case Dis3transferPackage.INPUT__USE_FILTER:
				setUse_filter(USE_FILTER_EDEFAULT);
				return;
			case Dis3transferPackage.INPUT__FILTER_TIME:
				setFilter_time(FILTER_TIME_EDEFAULT);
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
			case Dis3transferPackage.INPUT__USE_FILTER:
				return USE_FILTER_EDEFAULT == null ? use_filter != null : !USE_FILTER_EDEFAULT.equals(use_filter);
			case Dis3transferPackage.INPUT__FILTER_TIME:
				return FILTER_TIME_EDEFAULT == null ? filter_time != null : !FILTER_TIME_EDEFAULT.equals(filter_time);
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
		result.append(" (use_filter: ");
		result.append(use_filter);
		result.append(", filter_time: ");
		result.append(filter_time);
		result.append(')');
		return result.toString();
	}

} //InputImpl
