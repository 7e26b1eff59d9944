/*
 * Model object holding one string attribute, velocity_monitoring, at feature id 0 with a null
 * default. The typed setter stores the value and, when listeners are present, emits a SET
 * notification. The reflective eGet, eSet, eUnset and eIsSet map id 0 onto the typed accessors and
 * pass other ids to MinimalEObjectImpl.Container.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Setpoint;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>Setpoint</b></em>'.
 *
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SetpointImpl#getVelocity_monitoring <em>Velocity monitoring</em>}</li>
 * </ul>
 *
 */
public class SetpointImpl extends MinimalEObjectImpl.Container implements Setpoint {
	/**
	 * The default value of the '{@link #getVelocity_monitoring() <em>Velocity monitoring</em>}' attribute.
	 * @see #getVelocity_monitoring()
	 */
	protected static final String VELOCITY_MONITORING_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVelocity_monitoring() <em>Velocity monitoring</em>}' attribute.
	 * @see #getVelocity_monitoring()
	 */
	protected String velocity_monitoring = VELOCITY_MONITORING_EDEFAULT;

	protected SetpointImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return Dis3transferPackage.Literals.SETPOINT;
	}

	@Override
	public String getVelocity_monitoring()
	{
		return velocity_monitoring;
	}

	@Override
	public void setVelocity_monitoring(String newVelocity_monitoring)
	{
		// The notification is raised whether or not the value changed, carrying the value from
		// before and after the assignment.
		String oldVelocity_monitoring = velocity_monitoring;
		velocity_monitoring = newVelocity_monitoring;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldVelocity_monitoring, velocity_monitoring));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case 0:
				return getVelocity_monitoring();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 0:
				// A value that is not a String fails here with a ClassCastException before
				// anything is stored.
				setVelocity_monitoring((String)newValue);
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
				// Restoring the null default goes through the setter so listeners are told of the
				// change.
				setVelocity_monitoring(VELOCITY_MONITORING_EDEFAULT);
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
				// Because the default is null, this reduces to a non-null check: an empty string
				// counts as set, and null does not.
				return VELOCITY_MONITORING_EDEFAULT == null ? velocity_monitoring != null : !VELOCITY_MONITORING_EDEFAULT.equals(velocity_monitoring);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		if (eIsProxy())
			return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (velocity_monitoring: ");
		// StringBuilder appends a null value as the text null.
		result.append(velocity_monitoring);
		result.append(')');
		return result.toString();
	}

} //SetpointImpl
