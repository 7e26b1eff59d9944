/*
 * Extends the SLP axis object with a hyst_value string attribute hooked into EMF reflection and
 * notification. Feature ID 5 is answered here. IDs 2 to 4 (pos_min, pos_max, range_invert) fall
 * through to SLPAxisImpl, and others go further up. eSet, eUnset and the typed setter all pass
 * through setHyst_value, so listeners are told of a change whichever route made it.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLP_MAxis;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>SLP MAxis</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SLP_MAxisImpl#getHyst_value <em>Hyst value</em>}</li>
 * </ul>
 */
public class SLP_MAxisImpl extends SLPAxisImpl implements SLP_MAxis {
	/**
	 * The default value of the '{@link #getHyst_value() <em>Hyst value</em>}' attribute.
	 * @see #getHyst_value()
	 */
	protected static final String HYST_VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getHyst_value() <em>Hyst value</em>}' attribute.
	 * @see #getHyst_value()
	 */
	protected String hyst_value = HYST_VALUE_EDEFAULT;

	protected SLP_MAxisImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Reflective access uses this metaclass, whose feature numbering must agree with ID 5 in
		// the switches below.
		return Dis3transferPackage.Literals.SLP_MAXIS;
	}

	@Override
	public String getHyst_value() {
		return hyst_value;
	}

	@Override
	public void setHyst_value(String newHyst_value) {
		// The notification carries ID 5 with the old and new values. It is built only when
		// eNotificationRequired is true and is sent even if nothing changed.
		String oldHyst_value = hyst_value;
		hyst_value = newHyst_value;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldHyst_value, hyst_value));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				return getHyst_value();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				// A non-String argument makes this cast throw ClassCastException.
				setHyst_value((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				// The default is null, so unsetting stores null via the setter and notifies
				// listeners.
				setHyst_value(HYST_VALUE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 5:
				// With a null default this is just a null check, so any non-null value counts as
				// set.
				return HYST_VALUE_EDEFAULT == null ? hyst_value != null : !HYST_VALUE_EDEFAULT.equals(hyst_value);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// Appends after the parent's output, giving e.g. "... (pos_min: 0, pos_max: 100,
		// range_invert: 0) (hyst_value: 2)". For a proxy the values are omitted.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (hyst_value: ");
		result.append(hyst_value);
		result.append(')');
		return result.toString();
	}

} //SLP_MAxisImpl
