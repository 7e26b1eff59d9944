/*
 * Adds one string attribute, hyst_active, at feature id 4 to the configuration inherited from
 * SSRConfigImpl. It is reachable through the typed getter and setter and through EMF's reflective
 * eGet, eSet, eUnset and eIsSet, which handle id 4 here and pass every other id to the superclass.
 * The setter notifies listeners, and toString appends the value to the superclass text.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SSR_MConfig;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>SSR M Config</b></em>'.
 *
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SSR_MConfigImpl#getHyst_active <em>Hyst active</em>}</li>
 * </ul>
 *
 */
public class SSR_MConfigImpl extends SSRConfigImpl implements SSR_MConfig {
	/**
	 * The default value of the '{@link #getHyst_active() <em>Hyst active</em>}' attribute.
	 * @see #getHyst_active()
	 */
	protected static final String HYST_ACTIVE_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getHyst_active() <em>Hyst active</em>}' attribute.
	 * @see #getHyst_active()
	 */
	protected String hyst_active = HYST_ACTIVE_EDEFAULT;

	protected SSR_MConfigImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return Dis3transferPackage.Literals.SSR_MCONFIG;
	}

	@Override
	public String getHyst_active()
	{
		return hyst_active;
	}

	@Override
	public void setHyst_active(String newHyst_active)
	{
		// The old value is kept so the notification can carry both values. The notification is
		// sent even when nothing changes: setting "a" over "a" reports a SET from "a" to "a".
		String oldHyst_active = hyst_active;
		hyst_active = newHyst_active;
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
				// Unsetting writes the default back through the setter, so listeners get a SET
				// notification and eIsSet(4) then returns false.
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
				// Set means unequal to HYST_ACTIVE_EDEFAULT. The null test on the default keeps
				// equals from being called on null, and with a non-null default a null value
				// counts as set.
				return HYST_ACTIVE_EDEFAULT == null ? hyst_active != null : !HYST_ACTIVE_EDEFAULT.equals(hyst_active);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		// An unresolved proxy returns only the superclass text and leaves out the attribute.
		if (eIsProxy())
			return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (hyst_active: ");
		result.append(hyst_active);
		result.append(')');
		return result.toString();
	}

} //SSR_MConfigImpl
