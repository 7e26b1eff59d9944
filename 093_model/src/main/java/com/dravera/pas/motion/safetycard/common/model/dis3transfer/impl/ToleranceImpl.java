package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Tolerance;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Tolerance</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.ToleranceImpl#getTol_active <em>Tol Active</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.ToleranceImpl#getTol_time <em>Tol Time</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.ToleranceImpl#getTol_period <em>Tol Period</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.ToleranceImpl#getTol_value <em>Tol Value</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ToleranceImpl extends MinimalEObjectImpl.Container implements Tolerance {

	/**
	 * The default value of the '{@link #getTol_active() <em>Tol Active</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTol_active()
	 * @generated
	 * @ordered
	 */
	protected static final String TOL_ACTIVE_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getTol_active() <em>Tol Active</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTol_active()
	 * @generated
	 * @ordered
	 */
	protected String tol_active = TOL_ACTIVE_EDEFAULT;

	/**
	 * The default value of the '{@link #getTol_time() <em>Tol Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTol_time()
	 * @generated
	 * @ordered
	 */
	protected static final String TOL_TIME_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getTol_time() <em>Tol Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTol_time()
	 * @generated
	 * @ordered
	 */
	protected String tol_time = TOL_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getTol_period() <em>Tol Period</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTol_period()
	 * @generated
	 * @ordered
	 */
	protected static final String TOL_PERIOD_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getTol_period() <em>Tol Period</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTol_period()
	 * @generated
	 * @ordered
	 */
	protected String tol_period = TOL_PERIOD_EDEFAULT;

	/**
	 * The default value of the '{@link #getTol_value() <em>Tol Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTol_value()
	 * @generated
	 * @ordered
	 */
	protected static final String TOL_VALUE_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getTol_value() <em>Tol Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTol_value()
	 * @generated
	 * @ordered
	 */
	protected String tol_value = TOL_VALUE_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ToleranceImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return Dis3transferPackage.Literals.TOLERANCE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getTol_active() {
		return tol_active;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setTol_active(String newTol_active) {
		String oldTol_active = tol_active;
		tol_active = newTol_active;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Dis3transferPackage.TOLERANCE__TOL_ACTIVE, oldTol_active, tol_active));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getTol_time() {
		return tol_time;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setTol_time(String newTol_time) {
		String oldTol_time = tol_time;
		tol_time = newTol_time;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Dis3transferPackage.TOLERANCE__TOL_TIME, oldTol_time, tol_time));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getTol_period() {
		return tol_period;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setTol_period(String newTol_period) {
		String oldTol_period = tol_period;
		tol_period = newTol_period;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Dis3transferPackage.TOLERANCE__TOL_PERIOD, oldTol_period, tol_period));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getTol_value() {
		return tol_value;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setTol_value(String newTol_value) {
		String oldTol_value = tol_value;
		tol_value = newTol_value;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Dis3transferPackage.TOLERANCE__TOL_VALUE, oldTol_value, tol_value));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case Dis3transferPackage.TOLERANCE__TOL_ACTIVE:
				return getTol_active();
			case Dis3transferPackage.TOLERANCE__TOL_TIME:
				return getTol_time();
			case Dis3transferPackage.TOLERANCE__TOL_PERIOD:
				return getTol_period();
			case Dis3transferPackage.TOLERANCE__TOL_VALUE:
				return getTol_value();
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
			case Dis3transferPackage.TOLERANCE__TOL_ACTIVE:
				setTol_active((String)newValue);
				return;
			case Dis3transferPackage.TOLERANCE__TOL_TIME:
				setTol_time((String)newValue);
				return;
			case Dis3transferPackage.TOLERANCE__TOL_PERIOD:
				setTol_period((String)newValue);
				return;
			case Dis3transferPackage.TOLERANCE__TOL_VALUE:
				setTol_value((String)newValue);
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
			case Dis3transferPackage.TOLERANCE__TOL_ACTIVE:
				setTol_active(TOL_ACTIVE_EDEFAULT);
				return;
			case Dis3transferPackage.TOLERANCE__TOL_TIME:
				setTol_time(TOL_TIME_EDEFAULT);
				return;
			case Dis3transferPackage.TOLERANCE__TOL_PERIOD:
				setTol_period(TOL_PERIOD_EDEFAULT);
				return;
			case Dis3transferPackage.TOLERANCE__TOL_VALUE:
				setTol_value(TOL_VALUE_EDEFAULT);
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
			case Dis3transferPackage.TOLERANCE__TOL_ACTIVE:
				return TOL_ACTIVE_EDEFAULT == null ? tol_active != null : !TOL_ACTIVE_EDEFAULT.equals(tol_active);
			case Dis3transferPackage.TOLERANCE__TOL_TIME:
				return TOL_TIME_EDEFAULT == null ? tol_time != null : !TOL_TIME_EDEFAULT.equals(tol_time);
			case Dis3transferPackage.TOLERANCE__TOL_PERIOD:
				return TOL_PERIOD_EDEFAULT == null ? tol_period != null : !TOL_PERIOD_EDEFAULT.equals(tol_period);
			case Dis3transferPackage.TOLERANCE__TOL_VALUE:
				return TOL_VALUE_EDEFAULT == null ? tol_value != null : !TOL_VALUE_EDEFAULT.equals(tol_value);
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
		result.append(" (tol_active: ");
		result.append(tol_active);
		result.append(", tol_time: ");
		result.append(tol_time);
		result.append(", tol_period: ");
		result.append(tol_period);
		result.append(", tol_value: ");
		result.append(tol_value);
		result.append(')');
		return result.toString();
	}

} //ToleranceImpl
