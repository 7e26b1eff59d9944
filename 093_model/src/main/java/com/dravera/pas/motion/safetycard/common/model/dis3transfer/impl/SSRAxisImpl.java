package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SSRAxis;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>SSR Axis</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SSRAxisImpl#getSpeed_min <em>Speed min</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SSRAxisImpl#getSpeed_max <em>Speed max</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SSRAxisImpl#getTol_time <em>Tol time</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SSRAxisImpl#getTol_period <em>Tol period</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SSRAxisImpl#getTol_value <em>Tol value</em>}</li>
 * </ul>
 *
 * @generated
 */
public class SSRAxisImpl extends AxisImpl implements SSRAxis {
	/**
	 * The default value of the '{@link #getSpeed_min() <em>Speed min</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSpeed_min()
	 * @generated
	 * @ordered
	 */
	protected static final String SPEED_MIN_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSpeed_min() <em>Speed min</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSpeed_min()
	 * @generated
	 * @ordered
	 */
	protected String speed_min = SPEED_MIN_EDEFAULT;

	/**
	 * The default value of the '{@link #getSpeed_max() <em>Speed max</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSpeed_max()
	 * @generated
	 * @ordered
	 */
	protected static final String SPEED_MAX_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSpeed_max() <em>Speed max</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSpeed_max()
	 * @generated
	 * @ordered
	 */
	protected String speed_max = SPEED_MAX_EDEFAULT;

	/**
	 * The default value of the '{@link #getTol_time() <em>Tol time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTol_time()
	 * @generated
	 * @ordered
	 */
	protected static final String TOL_TIME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTol_time() <em>Tol time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTol_time()
	 * @generated
	 * @ordered
	 */
	protected String tol_time = TOL_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getTol_period() <em>Tol period</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTol_period()
	 * @generated
	 * @ordered
	 */
	protected static final String TOL_PERIOD_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTol_period() <em>Tol period</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTol_period()
	 * @generated
	 * @ordered
	 */
	protected String tol_period = TOL_PERIOD_EDEFAULT;

	/**
	 * The default value of the '{@link #getTol_value() <em>Tol value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTol_value()
	 * @generated
	 * @ordered
	 */
	protected static final String TOL_VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTol_value() <em>Tol value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTol_value()
	 * @generated
	 * @ordered
	 */
	protected String tol_value = TOL_VALUE_EDEFAULT;

	protected SSRAxisImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return Dis3transferPackage.Literals.SSR_AXIS;
	}

	@Override
	public String getSpeed_min() {
		return speed_min;
	}

	@Override
	public void setSpeed_min(String newSpeed_min) {
		String oldSpeed_min = speed_min;
		speed_min = newSpeed_min;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldSpeed_min, speed_min));
	}

	@Override
	public String getSpeed_max() {
		return speed_max;
	}

	@Override
	public void setSpeed_max(String newSpeed_max) {
		String oldSpeed_max = speed_max;
		speed_max = newSpeed_max;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldSpeed_max, speed_max));
	}

	@Override
	public String getTol_time() {
		return tol_time;
	}

	@Override
	public void setTol_time(String newTol_time) {
		String oldTol_time = tol_time;
		tol_time = newTol_time;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldTol_time, tol_time));
	}

	@Override
	public String getTol_period() {
		return tol_period;
	}

	@Override
	public void setTol_period(String newTol_period) {
		String oldTol_period = tol_period;
		tol_period = newTol_period;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldTol_period, tol_period));
	}

	@Override
	public String getTol_value() {
		return tol_value;
	}

	@Override
	public void setTol_value(String newTol_value) {
		String oldTol_value = tol_value;
		tol_value = newTol_value;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldTol_value, tol_value));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				return getSpeed_min();
			case 3:
				return getSpeed_max();
			case 4:
				return getTol_time();
			case 5:
				return getTol_period();
			case 6:
				return getTol_value();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				setSpeed_min((String)newValue);
				return;
			case 3:
				setSpeed_max((String)newValue);
				return;
			case 4:
				setTol_time((String)newValue);
				return;
			case 5:
				setTol_period((String)newValue);
				return;
			case 6:
				setTol_value((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				setSpeed_min(SPEED_MIN_EDEFAULT);
				return;
			case 3:
				setSpeed_max(SPEED_MAX_EDEFAULT);
				return;
			case 4:
				setTol_time(TOL_TIME_EDEFAULT);
				return;
			case 5:
				setTol_period(TOL_PERIOD_EDEFAULT);
				return;
			case 6:
				setTol_value(TOL_VALUE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				return SPEED_MIN_EDEFAULT == null ? speed_min != null : !SPEED_MIN_EDEFAULT.equals(speed_min);
			case 3:
				return SPEED_MAX_EDEFAULT == null ? speed_max != null : !SPEED_MAX_EDEFAULT.equals(speed_max);
			case 4:
				return TOL_TIME_EDEFAULT == null ? tol_time != null : !TOL_TIME_EDEFAULT.equals(tol_time);
			case 5:
				return TOL_PERIOD_EDEFAULT == null ? tol_period != null : !TOL_PERIOD_EDEFAULT.equals(tol_period);
			case 6:
				return TOL_VALUE_EDEFAULT == null ? tol_value != null : !TOL_VALUE_EDEFAULT.equals(tol_value);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (speed_min: ");
		result.append(speed_min);
		result.append(", speed_max: ");
		result.append(speed_max);
		result.append(", tol_time: ");
		result.append(tol_time);
		result.append(", tol_period: ");
		result.append(tol_period);
		result.append(", tol_value: ");
		result.append(tol_value);
		result.append(')');
		return result.toString();
	}

} //SSRAxisImpl
