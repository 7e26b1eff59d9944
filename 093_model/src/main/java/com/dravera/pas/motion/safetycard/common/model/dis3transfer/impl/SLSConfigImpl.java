/*
 * Stores three string settings of a function configuration beyond what FunctionConfigImpl holds,
 * reachable through typed accessors and through EMF's reflective access keyed by feature IDs 1 to
 * 3. Any other ID is forwarded to the superclass, which lets subclasses such as SLS_MConfigImpl
 * add IDs above 3 and defer these three to this class. Each setter stores the value first and
 * sends a SET notification only when eNotificationRequired() is true.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLSConfig;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class SLSConfigImpl extends FunctionConfigImpl implements SLSConfig
{
	/**
	 * All three defaults here are empty strings, so eIsSet reports a field as set whenever it is
	 * anything but "", null included.
	 */
	protected static final String DELAY_TIME_EDEFAULT = "";

	protected String delay_time = DELAY_TIME_EDEFAULT;

	protected static final String CONST_MON_EDEFAULT = "";

	protected String const_mon = CONST_MON_EDEFAULT;

	protected static final String TOL_ACTIVE_EDEFAULT = "";

	protected String tol_active = TOL_ACTIVE_EDEFAULT;


	protected SLSConfigImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return Dis3transferPackage.Literals.SLS_CONFIG;
	}

	@Override
	public String getDelay_time()
	{
		return delay_time;
	}

	@Override
	public void setDelay_time(String newDelay_time)
	{
		String oldDelay_time = delay_time;
		delay_time = newDelay_time;
		// The guard skips building the ENotificationImpl when eNotificationRequired() is false;
		// the field is changed either way.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldDelay_time, delay_time));
	}

	@Override
	public String getConst_mon()
	{
		return const_mon;
	}

	@Override
	public void setConst_mon(String newConst_mon)
	{
		String oldConst_mon = const_mon;
		const_mon = newConst_mon;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldConst_mon, const_mon));
	}

	@Override
	public String getTol_active()
	{
		return tol_active;
	}

	@Override
	public void setTol_active(String newTol_active)
	{
		String oldTol_active = tol_active;
		tol_active = newTol_active;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldTol_active, tol_active));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case 1:
				return getDelay_time();
			case 2:
				return getConst_mon();
			case 3:
				return getTol_active();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 1:
				// A non-String value fails the cast with ClassCastException before the field
				// changes.
				setDelay_time((String)newValue);
				return;
			case 2:
				setConst_mon((String)newValue);
				return;
			case 3:
				setTol_active((String)newValue);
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
				// Resetting to "" through the setter means eIsSet(1) is false afterwards and
				// listeners see the change as a SET.
				setDelay_time(DELAY_TIME_EDEFAULT);
				return;
			case 2:
				setConst_mon(CONST_MON_EDEFAULT);
				return;
			case 3:
				setTol_active(TOL_ACTIVE_EDEFAULT);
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
				// Worked case: delay_time "" gives false, "5" gives true, and null gives true
				// because "".equals(null) is false.
				return DELAY_TIME_EDEFAULT == null ? delay_time != null : !DELAY_TIME_EDEFAULT.equals(delay_time);
			case 2:
				return CONST_MON_EDEFAULT == null ? const_mon != null : !CONST_MON_EDEFAULT.equals(const_mon);
			case 3:
				return TOL_ACTIVE_EDEFAULT == null ? tol_active != null : !TOL_ACTIVE_EDEFAULT.equals(tol_active);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		// A proxy prints only the base form, without reading these fields.
		if (eIsProxy()) return super.toString();
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (delay_time: ");
		result.append(delay_time);
		result.append(", const_mon: ");
		result.append(const_mon);
		result.append(", tol_active: ");
		result.append(tol_active);
		result.append(')');
		return result.toString();
	}

}
