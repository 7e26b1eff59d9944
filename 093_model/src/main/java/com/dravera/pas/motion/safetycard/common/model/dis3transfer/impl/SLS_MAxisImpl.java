/*
 * Extends SLSAxisImpl with one more string field, hyst_value, at feature ID 6. Each reflective
 * method handles only 6 and passes IDs 2 to 5 and all others up to SLSAxisImpl, whose switches
 * then serve the inherited fields.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLS_MAxis;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class SLS_MAxisImpl extends SLSAxisImpl implements SLS_MAxis
{
	/**
	 * Null default: eIsSet(6) is true for any non-null hyst_value, including "", and eUnset sets
	 * it back to null.
	 */
	protected static final String HYST_VALUE_EDEFAULT = null;

	protected String hyst_value = HYST_VALUE_EDEFAULT;


	protected SLS_MAxisImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return Dis3transferPackage.Literals.SLS_MAXIS;
	}

	@Override
	public String getHyst_value()
	{
		return hyst_value;
	}

	@Override
	public void setHyst_value(String newHyst_value)
	{
		String oldHyst_value = hyst_value;
		hyst_value = newHyst_value;
		// Uses ID 6, the same number the reflective switches below answer to, so a listener can
		// map the notification to this field.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldHyst_value, hyst_value));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case 6:
				return getHyst_value();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 6:
				setHyst_value((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case 6:
				setHyst_value(HYST_VALUE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case 6:
				return HYST_VALUE_EDEFAULT == null ? hyst_value != null : !HYST_VALUE_EDEFAULT.equals(hyst_value);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		if (eIsProxy()) return super.toString();
		// super.toString() already lists the four SLSAxisImpl fields, so this only appends "
		// (hyst_value: ...)" after them, for example " (hyst_value: null)" on a new object.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (hyst_value: ");
		result.append(hyst_value);
		result.append(')');
		return result.toString();
	}

}
