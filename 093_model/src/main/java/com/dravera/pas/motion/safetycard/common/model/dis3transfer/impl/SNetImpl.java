/*
 * A model object with one string attribute, safe_id, at feature ID 0, built directly on
 * MinimalEObjectImpl.Container rather than on another class of this package. Typed accessors and
 * the reflective eGet, eSet, eUnset and eIsSet reach the same field, and every other ID is passed
 * to the base class.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SNet;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class SNetImpl extends MinimalEObjectImpl.Container implements SNet
{
	/**
	 * Empty-string default: eIsSet(0) is false for "" and true for any other value, null included.
	 */
	protected static final String SAFE_ID_EDEFAULT = "";

	protected String safe_id = SAFE_ID_EDEFAULT;



	protected SNetImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return Dis3transferPackage.Literals.SNET;
	}

	@Override
	public String getSafe_id()
	{
		return safe_id;
	}

	@Override
	public void setSafe_id(String newSafe_id)
	{
		String oldSafe_id = safe_id;
		safe_id = newSafe_id;
		// The notification uses feature ID 0, matching the reflective switches, and it is sent
		// even when the value does not change.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldSafe_id, safe_id));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case 0:
				return getSafe_id();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 0:
				// Non-String input fails the cast with ClassCastException; null is accepted.
				setSafe_id((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case 0:
				setSafe_id(SAFE_ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case 0:
				return SAFE_ID_EDEFAULT == null ? safe_id != null : !SAFE_ID_EDEFAULT.equals(safe_id);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		// A proxy skips the field and returns the base text.
		if (eIsProxy()) return super.toString();
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (safe_id: ");
		result.append(safe_id);
		result.append(')');
		return result.toString();
	}

}
