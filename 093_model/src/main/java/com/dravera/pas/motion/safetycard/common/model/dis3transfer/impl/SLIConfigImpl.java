/*
 * Adds a delay_time string attribute to a FunctionConfigImpl object and connects it to EMF
 * reflection and change notification. eGet, eSet, eUnset and eIsSet handle feature ID 1 themselves
 * and pass any other ID to the superclass. That ID must match the one setDelay_time puts in its
 * notification.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLIConfig;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>SLI Config</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SLIConfigImpl#getDelay_time <em>Delay time</em>}</li>
 * </ul>
 */
public class SLIConfigImpl extends FunctionConfigImpl implements SLIConfig {
	/**
	 * The default value of the '{@link #getDelay_time() <em>Delay time</em>}' attribute.
	 * @see #getDelay_time()
	 */
	protected static final String DELAY_TIME_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getDelay_time() <em>Delay time</em>}' attribute.
	 * @see #getDelay_time()
	 */
	protected String delay_time = DELAY_TIME_EDEFAULT;

	protected SLIConfigImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Reflective access resolves features against this metaclass, so its feature numbering has
		// to agree with the IDs used in the switches below.
		return Dis3transferPackage.Literals.SLI_CONFIG;
	}

	@Override
	public String getDelay_time() {
		return delay_time;
	}

	@Override
	public void setDelay_time(String newDelay_time) {
		// The old value is kept so the SET notification can carry both old and new. The
		// notification is only built when eNotificationRequired reports interest, and it is sent
		// even when the value did not change.
		String oldDelay_time = delay_time;
		delay_time = newDelay_time;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldDelay_time, delay_time));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 1:
				return getDelay_time();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 1:
				// Any value that is not a String makes this cast throw ClassCastException.
				setDelay_time((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 1:
				// Unsetting goes through the setter, so listeners receive a SET back to the
				// default rather than a silent reset.
				setDelay_time(DELAY_TIME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 1:
				// The default is non-null, so any other value counts as set, including null. For
				// example, after setDelay_time(null), eIsSet(1) returns true.
				return DELAY_TIME_EDEFAULT == null ? delay_time != null : !DELAY_TIME_EDEFAULT.equals(delay_time);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form. Otherwise the value follows the parent's text,
		// e.g. "... (delay_time: 100)".
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (delay_time: ");
		result.append(delay_time);
		result.append(')');
		return result.toString();
	}

} //SLIConfigImpl
