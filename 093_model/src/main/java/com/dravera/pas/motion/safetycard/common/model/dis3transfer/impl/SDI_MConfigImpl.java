/*
 * Extends SDIConfigImpl with one string attribute, hyst_active, under feature id 3. Each
 * reflective method handles id 3 itself and hands every other id to SDIConfigImpl, which handles
 * ids 1 and 2 and passes the rest further up. The three attributes therefore share one dispatch
 * chain. The setter notifies only when eNotificationRequired is true.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SDI_MConfig;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>SDI MConfig</b></em>'.
 * <!-- end-user-doc -->
 */
public class SDI_MConfigImpl extends SDIConfigImpl implements SDI_MConfig {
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

	protected SDI_MConfigImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return Dis3transferPackage.Literals.SDI_MCONFIG;
	}

	@Override
	public String getHyst_active() {
		return hyst_active;
	}

	@Override
	public void setHyst_active(String newHyst_active) {
		String oldHyst_active = hyst_active;
		hyst_active = newHyst_active;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldHyst_active, hyst_active));
	}

	/**
	 * For example, eGet(1, ...) misses the case here and returns SDIConfigImpl's delay_time, while
	 * eGet(3, ...) returns hyst_active directly.
	 */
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
				setHyst_active((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 3:
				setHyst_active(HYST_ACTIVE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 3:
				// With a non-null default, null counts as set, and only a value equal to the
				// default counts as unset.
				return HYST_ACTIVE_EDEFAULT == null ? hyst_active != null : !HYST_ACTIVE_EDEFAULT.equals(hyst_active);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited form. Otherwise the output adds " (hyst_active: …)"
		// after the parent's own " (delay_time: …, const_mon: …)" part.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (hyst_active: ");
		result.append(hyst_active);
		result.append(')');
		return result.toString();
	}

} //SDI_MConfigImpl
