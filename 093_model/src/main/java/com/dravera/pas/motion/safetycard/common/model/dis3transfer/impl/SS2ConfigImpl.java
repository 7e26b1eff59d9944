package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SS2Config;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>SS2 Config</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SS2ConfigImpl#getDelay_time <em>Delay time</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SS2ConfigImpl#getStandstill_thr <em>Standstill thr</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SS2ConfigImpl#getRamp_ctrl <em>Ramp ctrl</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SS2ConfigImpl#getAuto_sos <em>Auto sos</em>}</li>
 * </ul>
 *
 * @generated
 */
public class SS2ConfigImpl extends FunctionConfigImpl implements SS2Config {
	/**
	 * The default value of the '{@link #getDelay_time() <em>Delay time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDelay_time()
	 * @generated
	 * @ordered
	 */
	protected static final String DELAY_TIME_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getDelay_time() <em>Delay time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDelay_time()
	 * @generated
	 * @ordered
	 */
	protected String delay_time = DELAY_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getStandstill_thr() <em>Standstill thr</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStandstill_thr()
	 * @generated
	 * @ordered
	 */
	protected static final String STANDSTILL_THR_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getStandstill_thr() <em>Standstill thr</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStandstill_thr()
	 * @generated
	 * @ordered
	 */
	protected String standstill_thr = STANDSTILL_THR_EDEFAULT;

	/**
	 * The default value of the '{@link #getRamp_ctrl() <em>Ramp ctrl</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRamp_ctrl()
	 * @generated
	 * @ordered
	 */
	protected static final String RAMP_CTRL_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getRamp_ctrl() <em>Ramp ctrl</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRamp_ctrl()
	 * @generated
	 * @ordered
	 */
	protected String ramp_ctrl = RAMP_CTRL_EDEFAULT;

	/**
	 * The default value of the '{@link #getAuto_sos() <em>Auto sos</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAuto_sos()
	 * @generated
	 * @ordered
	 */
	protected static final String AUTO_SOS_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getAuto_sos() <em>Auto sos</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAuto_sos()
	 * @generated
	 * @ordered
	 */
	protected String auto_sos = AUTO_SOS_EDEFAULT;

	protected SS2ConfigImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return Dis3transferPackage.Literals.SS2_CONFIG;
	}

	@Override
	public String getDelay_time() {
		return delay_time;
	}

	@Override
	public void setDelay_time(String newDelay_time) {
		String oldDelay_time = delay_time;
		delay_time = newDelay_time;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldDelay_time, delay_time));
	}

	@Override
	public String getStandstill_thr() {
		return standstill_thr;
	}

	@Override
	public void setStandstill_thr(String newStandstill_thr) {
		String oldStandstill_thr = standstill_thr;
		standstill_thr = newStandstill_thr;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldStandstill_thr, standstill_thr));
	}

	@Override
	public String getRamp_ctrl() {
		return ramp_ctrl;
	}

	@Override
	public void setRamp_ctrl(String newRamp_ctrl) {
		String oldRamp_ctrl = ramp_ctrl;
		ramp_ctrl = newRamp_ctrl;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldRamp_ctrl, ramp_ctrl));
	}

	@Override
	public String getAuto_sos() {
		return auto_sos;
	}

	@Override
	public void setAuto_sos(String newAuto_sos) {
		String oldAuto_sos = auto_sos;
		auto_sos = newAuto_sos;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldAuto_sos, auto_sos));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 1:
				return getDelay_time();
			case 2:
				return getStandstill_thr();
			case 3:
				return getRamp_ctrl();
			case 4:
				return getAuto_sos();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 1:
				setDelay_time((String)newValue);
				return;
			case 2:
				setStandstill_thr((String)newValue);
				return;
			case 3:
				setRamp_ctrl((String)newValue);
				return;
			case 4:
				setAuto_sos((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 1:
				setDelay_time(DELAY_TIME_EDEFAULT);
				return;
			case 2:
				setStandstill_thr(STANDSTILL_THR_EDEFAULT);
				return;
			case 3:
				setRamp_ctrl(RAMP_CTRL_EDEFAULT);
				return;
			case 4:
				setAuto_sos(AUTO_SOS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 1:
				return DELAY_TIME_EDEFAULT == null ? delay_time != null : !DELAY_TIME_EDEFAULT.equals(delay_time);
			case 2:
				return STANDSTILL_THR_EDEFAULT == null ? standstill_thr != null : !STANDSTILL_THR_EDEFAULT.equals(standstill_thr);
			case 3:
				return RAMP_CTRL_EDEFAULT == null ? ramp_ctrl != null : !RAMP_CTRL_EDEFAULT.equals(ramp_ctrl);
			case 4:
				return AUTO_SOS_EDEFAULT == null ? auto_sos != null : !AUTO_SOS_EDEFAULT.equals(auto_sos);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (delay_time: ");
		result.append(delay_time);
		result.append(", standstill_thr: ");
		result.append(standstill_thr);
		result.append(", ramp_ctrl: ");
		result.append(ramp_ctrl);
		result.append(", auto_sos: ");
		result.append(auto_sos);
		result.append(')');
		return result.toString();
	}

} //SS2ConfigImpl
