package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SSRConfig;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>SSR Config</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SSRConfigImpl#getDelay_time <em>Delay time</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SSRConfigImpl#getTol_active <em>Tol active</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SSRConfigImpl#getConst_mon <em>Const mon</em>}</li>
 * </ul>
 *
 * @generated
 */
public class SSRConfigImpl extends FunctionConfigImpl implements SSRConfig {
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
	 * The default value of the '{@link #getTol_active() <em>Tol active</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTol_active()
	 * @generated
	 * @ordered
	 */
	protected static final String TOL_ACTIVE_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getTol_active() <em>Tol active</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTol_active()
	 * @generated
	 * @ordered
	 */
	protected String tol_active = TOL_ACTIVE_EDEFAULT;

	/**
	 * The default value of the '{@link #getConst_mon() <em>Const mon</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConst_mon()
	 * @generated
	 * @ordered
	 */
	protected static final String CONST_MON_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getConst_mon() <em>Const mon</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConst_mon()
	 * @generated
	 * @ordered
	 */
	protected String const_mon = CONST_MON_EDEFAULT;

	protected SSRConfigImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return Dis3transferPackage.Literals.SSR_CONFIG;
	}

	@Override
	public String getTol_active() {
		return tol_active;
	}

	@Override
	public void setTol_active(String newTol_active) {
		String oldTol_active = tol_active;
		tol_active = newTol_active;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldTol_active, tol_active));
	}

	@Override
	public String getConst_mon() {
		return const_mon;
	}

	@Override
	public void setConst_mon(String newConst_mon) {
		String oldConst_mon = const_mon;
		const_mon = newConst_mon;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldConst_mon, const_mon));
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
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 1:
				return getDelay_time();
			case 2:
				return getTol_active();
			case 3:
				return getConst_mon();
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
				setTol_active((String)newValue);
				return;
			case 3:
				setConst_mon((String)newValue);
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
				setTol_active(TOL_ACTIVE_EDEFAULT);
				return;
			case 3:
				setConst_mon(CONST_MON_EDEFAULT);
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
				return TOL_ACTIVE_EDEFAULT == null ? tol_active != null : !TOL_ACTIVE_EDEFAULT.equals(tol_active);
			case 3:
				return CONST_MON_EDEFAULT == null ? const_mon != null : !CONST_MON_EDEFAULT.equals(const_mon);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (delay_time: ");
		result.append(delay_time);
		result.append(", tol_active: ");
		result.append(tol_active);
		result.append(", const_mon: ");
		result.append(const_mon);
		result.append(')');
		return result.toString();
	}

} //SSRConfigImpl
