/*
 * Holds four string settings of an axis model object on top of what AxisImpl stores. They can be
 * reached through typed getters and setters or through EMF's reflective eGet, eSet, eUnset and
 * eIsSet by integer feature ID. The reflective methods handle IDs 2 to 5 and pass every other ID
 * to the superclass, so each ID must match the number its setter puts in its notification. Every
 * setter swaps the field, then sends one SET notification with the old and new value only when
 * eNotificationRequired() is true.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLSAxis;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class SLSAxisImpl extends AxisImpl implements SLSAxis
{
	/**
	 * Unlike the other three defaults this one is null, which changes how eIsSet judges the field:
	 * any non-null speed_thr, even an empty string, counts as set.
	 */
	protected static final String SPEED_THR_EDEFAULT = null;

	protected String speed_thr = SPEED_THR_EDEFAULT;

	/**
	 * With an empty-string default, eIsSet(3) is false while tol_time equals "" and true for any
	 * other value, null included; tol_period and tol_value follow the same rule.
	 */
	protected static final String TOL_TIME_EDEFAULT = "";

	protected String tol_time = TOL_TIME_EDEFAULT;

	protected static final String TOL_PERIOD_EDEFAULT = "";

	protected String tol_period = TOL_PERIOD_EDEFAULT;

	protected static final String TOL_VALUE_EDEFAULT = "";

	protected String tol_value = TOL_VALUE_EDEFAULT;


	protected SLSAxisImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return Dis3transferPackage.Literals.SLS_AXIS;
	}

	@Override
	public String getSpeed_thr()
	{
		return speed_thr;
	}

	@Override
	public void setSpeed_thr(String newSpeed_thr)
	{
		// The old value is read before the assignment so the notification can carry both, and it
		// is sent even when the new value equals the old one.
		String oldSpeed_thr = speed_thr;
		speed_thr = newSpeed_thr;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldSpeed_thr, speed_thr));
	}

	@Override
	public String getTol_time()
	{
		return tol_time;
	}

	@Override
	public void setTol_time(String newTol_time)
	{
		String oldTol_time = tol_time;
		tol_time = newTol_time;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldTol_time, tol_time));
	}

	@Override
	public String getTol_period()
	{
		return tol_period;
	}

	@Override
	public void setTol_period(String newTol_period)
	{
		String oldTol_period = tol_period;
		tol_period = newTol_period;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldTol_period, tol_period));
	}

	@Override
	public String getTol_value()
	{
		return tol_value;
	}

	@Override
	public void setTol_value(String newTol_value)
	{
		String oldTol_value = tol_value;
		tol_value = newTol_value;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldTol_value, tol_value));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case 2:
				return getSpeed_thr();
			case 3:
				return getTol_time();
			case 4:
				return getTol_period();
			case 5:
				return getTol_value();
		}
		// IDs outside 2 to 5 go up the superclass chain; resolve and coreType are only passed on,
		// because these string features use neither.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 2:
				// The cast throws ClassCastException for a non-String value; null passes and is
				// stored.
				setSpeed_thr((String)newValue);
				return;
			case 3:
				setTol_time((String)newValue);
				return;
			case 4:
				setTol_period((String)newValue);
				return;
			case 5:
				setTol_value((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case 2:
				// Unsetting goes through the setter, so listeners still get a SET notification,
				// and speed_thr returns to null.
				setSpeed_thr(SPEED_THR_EDEFAULT);
				return;
			case 3:
				setTol_time(TOL_TIME_EDEFAULT);
				return;
			case 4:
				setTol_period(TOL_PERIOD_EDEFAULT);
				return;
			case 5:
				setTol_value(TOL_VALUE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case 2:
				return SPEED_THR_EDEFAULT == null ? speed_thr != null : !SPEED_THR_EDEFAULT.equals(speed_thr);
			case 3:
				return TOL_TIME_EDEFAULT == null ? tol_time != null : !TOL_TIME_EDEFAULT.equals(tol_time);
			case 4:
				return TOL_PERIOD_EDEFAULT == null ? tol_period != null : !TOL_PERIOD_EDEFAULT.equals(tol_period);
			case 5:
				return TOL_VALUE_EDEFAULT == null ? tol_value != null : !TOL_VALUE_EDEFAULT.equals(tol_value);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		if (eIsProxy()) return super.toString();
		// For a fresh object this appends " (speed_thr: null, tol_time: , tol_period: , tol_value:
		// )" to the superclass text, since a null String is appended as "null".
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (speed_thr: ");
		result.append(speed_thr);
		result.append(", tol_time: ");
		result.append(tol_time);
		result.append(", tol_period: ");
		result.append(tol_period);
		result.append(", tol_value: ");
		result.append(tol_value);
		result.append(')');
		return result.toString();
	}

}
