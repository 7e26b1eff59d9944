/*
 * Adds one string field, pos_win, to AxisImpl at feature ID 2, reachable by typed accessors and by
 * ID through the reflective methods, with other IDs left to AxisImpl. The setter sends a SET
 * notification carrying the old and new value when eNotificationRequired() is true.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SOSAxis;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class SOSAxisImpl extends AxisImpl implements SOSAxis
{
	/**
	 * Null default: a fresh object has pos_win null and eIsSet(2) false, and any non-null value,
	 * even "", makes it true.
	 */
	protected static final String POS_WIN_EDEFAULT = null;

	protected String pos_win = POS_WIN_EDEFAULT;


	protected SOSAxisImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return Dis3transferPackage.Literals.SOS_AXIS;
	}

	@Override
	public String getPos_win()
	{
		return pos_win;
	}

	@Override
	public void setPos_win(String newPos_win)
	{
		String oldPos_win = pos_win;
		pos_win = newPos_win;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldPos_win, pos_win));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case 2:
				return getPos_win();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 2:
				// Casts to String, so another type throws ClassCastException.
				setPos_win((String)newValue);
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
				// Goes through setPos_win, so unsetting also notifies listeners.
				setPos_win(POS_WIN_EDEFAULT);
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
				return POS_WIN_EDEFAULT == null ? pos_win != null : !POS_WIN_EDEFAULT.equals(pos_win);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		if (eIsProxy()) return super.toString();
		// A fresh object appends " (pos_win: null)" after the AxisImpl text.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (pos_win: ");
		result.append(pos_win);
		result.append(')');
		return result.toString();
	}

}
