package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLPConfig;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>SLP Config</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SLPConfigImpl#getDelay_time <em>Delay time</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SLPConfigImpl#getConst_mon <em>Const mon</em>}</li>
 * </ul>
 */
public class SLPConfigImpl extends FunctionConfigImpl implements SLPConfig {
	/**
	 * The default value of the '{@link #getDelay_time() <em>Delay time</em>}' attribute.
	 * @see #getDelay_time()
	 */
	protected static final String DELAY_TIME_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getDelay_time() <em>Delay time</em>}' attribute.
	 * @see #getDelay_time()
	 */
	protected String delay_time = DELAY_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getConst_mon() <em>Const mon</em>}' attribute.
	 * @see #getConst_mon()
	 */
	protected static final String CONST_MON_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getConst_mon() <em>Const mon</em>}' attribute.
	 * @see #getConst_mon()
	 */
	protected String const_mon = CONST_MON_EDEFAULT;

	/**
	 * Protected so that instances come from the package's factory or a subclass constructor.
	 */
	protected SLPConfigImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return Dis3transferPackage.Literals.SLP_CONFIG;
	}

	@Override
	public String getDelay_time() {
		return delay_time;
	}

	@Override
	public void setDelay_time(String newDelay_time) {
		String oldDelay_time = delay_time;
		delay_time = newDelay_time;
		// delay_time uses feature ID 1 and const_mon uses ID 2, following the features of
		// FunctionConfigImpl; notifications are sent only when adapters are attached.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldDelay_time, delay_time));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldConst_mon, const_mon));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			// These IDs must match those used in the setters; any other ID is handled by
			// FunctionConfigImpl.
			case 1:
				return getDelay_time();
			case 2:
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
				setConst_mon((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 1:
				// Both features are unset back to "", not to null.
				setDelay_time(DELAY_TIME_EDEFAULT);
				return;
			case 2:
				setConst_mon(CONST_MON_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 1:
				// Because the defaults are "", a null value counts as set, and only exactly ""
				// counts as unset.
				return DELAY_TIME_EDEFAULT == null ? delay_time != null : !DELAY_TIME_EDEFAULT.equals(delay_time);
			case 2:
				return CONST_MON_EDEFAULT == null ? const_mon != null : !CONST_MON_EDEFAULT.equals(const_mon);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy that has not been resolved shows only the base description.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (delay_time: ");
		result.append(delay_time);
		result.append(", const_mon: ");
		result.append(const_mon);
		result.append(')');
		return result.toString();
	}

} //SLPConfigImpl
