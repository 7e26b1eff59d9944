/*
 * Adds the string field hyst_active, feature ID 4, to the configuration held by SLSConfigImpl. IDs
 * 1 to 3 and any others fall through each reflective switch to SLSConfigImpl, so typed and
 * reflective access reach the same fields.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLS_MConfig;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class SLS_MConfigImpl extends SLSConfigImpl implements SLS_MConfig
{
	/**
	 * With an empty-string default, eIsSet(4) is false only while hyst_active equals "", and a
	 * null value counts as set.
	 */
	protected static final String HYST_ACTIVE_EDEFAULT = "";

	protected String hyst_active = HYST_ACTIVE_EDEFAULT;


	protected SLS_MConfigImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return Dis3transferPackage.Literals.SLS_MCONFIG;
	}

	@Override
	public String getHyst_active()
	{
		return hyst_active;
	}

	@Override
	public void setHyst_active(String newHyst_active)
	{
		String oldHyst_active = hyst_active;
		hyst_active = newHyst_active;
		// The notification is sent only when eNotificationRequired() holds, with the value from
		// before the assignment as the old value.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldHyst_active, hyst_active));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case 4:
				return getHyst_active();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 4:
				setHyst_active((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case 4:
				// Restores "" through the setter, so a listener receives a SET from the old value
				// to "".
				setHyst_active(HYST_ACTIVE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case 4:
				return HYST_ACTIVE_EDEFAULT == null ? hyst_active != null : !HYST_ACTIVE_EDEFAULT.equals(hyst_active);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		if (eIsProxy()) return super.toString();
		// The result is the SLSConfigImpl text followed by " (hyst_active: ...)"; a proxy gets
		// only the superclass form.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (hyst_active: ");
		result.append(hyst_active);
		result.append(')');
		return result.toString();
	}

}
