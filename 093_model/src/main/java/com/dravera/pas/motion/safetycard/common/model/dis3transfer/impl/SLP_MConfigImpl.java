/*
 * Extends SLPConfigImpl with a hyst_active string attribute wired into EMF reflection and change
 * notification. Feature ID 3 is handled here. IDs 1 and 2 (delay_time, const_mon) fall through to
 * SLPConfigImpl, and unknown IDs go further up. Every write path here goes through setHyst_active,
 * so listeners are told of each change.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLP_MConfig;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>SLP MConfig</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.SLP_MConfigImpl#getHyst_active <em>Hyst active</em>}</li>
 * </ul>
 */
public class SLP_MConfigImpl extends SLPConfigImpl implements SLP_MConfig {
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

	protected SLP_MConfigImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Reflective access resolves features through this metaclass, whose numbering must match
		// ID 3 below.
		return Dis3transferPackage.Literals.SLP_MCONFIG;
	}

	@Override
	public String getHyst_active() {
		return hyst_active;
	}

	@Override
	public void setHyst_active(String newHyst_active) {
		// The old value is kept so the SET notification can report both values. It is created only
		// when listeners need it and fires even for an unchanged value.
		String oldHyst_active = hyst_active;
		hyst_active = newHyst_active;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldHyst_active, hyst_active));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 3:
				return getHyst_active();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 3:
				// Any value that is not a String makes this cast throw ClassCastException.
				setHyst_active((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 3:
				// Resetting uses the setter, so listeners see a SET back to the default rather
				// than a silent change.
				setHyst_active(HYST_ACTIVE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 3:
				// Because the default is non-null, null counts as set. For example,
				// setHyst_active(null) makes eIsSet(3) true.
				return HYST_ACTIVE_EDEFAULT == null ? hyst_active != null : !HYST_ACTIVE_EDEFAULT.equals(hyst_active);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// The parent's text comes first, so the output ends like "... (delay_time: 100, const_mon:
		// 1) (hyst_active: 1)". A proxy shows only the superclass form.
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (hyst_active: ");
		result.append(hyst_active);
		result.append(')');
		return result.toString();
	}

} //SLP_MConfigImpl
