/*
 * Keeps three string settings of a function configuration, delay_time, standstill_thr and
 * auto_sos, at feature IDs 1 to 3 on top of FunctionConfigImpl. Typed getters and setters and the
 * reflective eGet, eSet, eUnset and eIsSet reach the same fields. The switches handle only 1 to 3
 * and send every other ID to the superclass. Each setter assigns first and then sends one SET
 * notification when eNotificationRequired() is true.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SOSConfig;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class SOSConfigImpl extends FunctionConfigImpl implements SOSConfig
{
	/**
	 * All three fields start as "", so on a fresh object eIsSet returns false for IDs 1, 2 and 3.
	 */
	protected static final String DELAY_TIME_EDEFAULT = "";

	protected String delay_time = DELAY_TIME_EDEFAULT;

	protected static final String STANDSTILL_THR_EDEFAULT = "";

	protected String standstill_thr = STANDSTILL_THR_EDEFAULT;

	protected static final String AUTO_SOS_EDEFAULT = "";

	protected String auto_sos = AUTO_SOS_EDEFAULT;


	protected SOSConfigImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return Dis3transferPackage.Literals.SOS_CONFIG;
	}

	@Override
	public String getDelay_time()
	{
		return delay_time;
	}

	@Override
	public void setDelay_time(String newDelay_time)
	{
		// The previous value is kept so the notification reports both old and new, and no
		// notification object is built when eNotificationRequired() is false.
		String oldDelay_time = delay_time;
		delay_time = newDelay_time;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldDelay_time, delay_time));
	}

	@Override
	public String getStandstill_thr()
	{
		return standstill_thr;
	}

	@Override
	public void setStandstill_thr(String newStandstill_thr)
	{
		String oldStandstill_thr = standstill_thr;
		standstill_thr = newStandstill_thr;
		// Feature ID 2 here matches case 2 in each switch below; changing one without the others
		// would send listeners the wrong ID.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldStandstill_thr, standstill_thr));
	}

	@Override
	public String getAuto_sos()
	{
		return auto_sos;
	}

	@Override
	public void setAuto_sos(String newAuto_sos)
	{
		String oldAuto_sos = auto_sos;
		auto_sos = newAuto_sos;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldAuto_sos, auto_sos));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case 1:
				return getDelay_time();
			case 2:
				return getStandstill_thr();
			case 3:
				return getAuto_sos();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 1:
				// The cast throws ClassCastException for a non-String, and null is stored as is.
				setDelay_time((String)newValue);
				return;
			case 2:
				setStandstill_thr((String)newValue);
				return;
			case 3:
				setAuto_sos((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case 1:
				// Resets to "" through the setter, so listeners hear of it as a SET and eIsSet(1)
				// is false afterwards.
				setDelay_time(DELAY_TIME_EDEFAULT);
				return;
			case 2:
				setStandstill_thr(STANDSTILL_THR_EDEFAULT);
				return;
			case 3:
				setAuto_sos(AUTO_SOS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case 1:
				return DELAY_TIME_EDEFAULT == null ? delay_time != null : !DELAY_TIME_EDEFAULT.equals(delay_time);
			case 2:
				return STANDSTILL_THR_EDEFAULT == null ? standstill_thr != null : !STANDSTILL_THR_EDEFAULT.equals(standstill_thr);
			case 3:
				// Example: auto_sos "" gives false, while "1" or null gives true, since
				// "".equals(null) is false.
				return AUTO_SOS_EDEFAULT == null ? auto_sos != null : !AUTO_SOS_EDEFAULT.equals(auto_sos);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		if (eIsProxy()) return super.toString();
		// A fresh object yields the superclass text plus " (delay_time: , standstill_thr: ,
		// auto_sos: )".
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (delay_time: ");
		result.append(delay_time);
		result.append(", standstill_thr: ");
		result.append(standstill_thr);
		result.append(", auto_sos: ");
		result.append(auto_sos);
		result.append(')');
		return result.toString();
	}

}
