/*
 * Adds two string attributes, delay_time and const_mon, to FunctionConfigImpl. They are reached
 * through typed accessors or through the reflective eGet, eSet, eUnset and eIsSet under feature
 * ids 1 and 2. Each setter stores the value and, when eNotificationRequired is true, sends a SET
 * notification with the old and new value under the same id. The reflective methods route through
 * these setters, so reflective writes and unsets notify too. Ids not matched here fall through to
 * the superclass, and SDI_MConfigImpl extends this chain with id 3.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SDIConfig;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class SDIConfigImpl extends FunctionConfigImpl implements SDIConfig {
	/**
	 * The default value of the '{@link #getDelay_time() <em>Delay time</em>}'
	 * attribute.
	 * 
	 * @see #getDelay_time()
	 */
	protected static final String DELAY_TIME_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getDelay_time() <em>Delay time</em>}'
	 * attribute.
	 * 
	 * @see #getDelay_time()
	 */
	protected String delay_time = DELAY_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getConst_mon() <em>Const mon</em>}'
	 * attribute.
	 * 
	 * @see #getConst_mon()
	 */
	protected static final String CONST_MON_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getConst_mon() <em>Const mon</em>}'
	 * attribute.
	 * 
	 * @see #getConst_mon()
	 */
	protected String const_mon = CONST_MON_EDEFAULT;

	protected SDIConfigImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return Dis3transferPackage.Literals.SDI_CONFIG;
	}

	@Override
	public String getDelay_time() {
		return delay_time;
	}

	@Override
	public void setDelay_time(String newDelay_time) {
		String oldDelay_time = delay_time;
		delay_time = newDelay_time;
		// Notification id 1 must match the case used for delay_time in the reflective switches, or
		// listeners would see the change under the wrong feature.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					1, oldDelay_time,
					delay_time));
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
			eNotify(new ENotificationImpl(this, Notification.SET,
					2, oldConst_mon,
					const_mon));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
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
			// The cast throws ClassCastException for a value that is not a String. Null passes the
			// cast and is stored.
			setDelay_time((String) newValue);
			return;
		case 2:
			setConst_mon((String) newValue);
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
			setConst_mon(CONST_MON_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		// The defaults are non-null, so the check uses equals. Storing null reports set, while
		// storing a string equal to the default reports unset, the same as after eUnset.
		case 1:
			return DELAY_TIME_EDEFAULT == null ? delay_time != null
					: !DELAY_TIME_EDEFAULT.equals(delay_time);
		case 2:
			return CONST_MON_EDEFAULT == null ? const_mon != null
					: !CONST_MON_EDEFAULT.equals(const_mon);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (delay_time: ");
		result.append(delay_time);
		result.append(", const_mon: ");
		result.append(const_mon);
		result.append(')');
		return result.toString();
	}

} // SDIConfigImpl
