/*
 * Holds one boolean flag for a diagnostic element of the PROFINET model and exposes it both
 * through typed accessors and through EMF's reflective dispatch by feature ID. Every write path,
 * including eSet and eUnset, goes through setEnabled, so listeners always receive a single SET
 * notification carrying the old and new values. eIsSet compares against the false default, so an
 * element explicitly set to false reports as unset.
 */
package com.dravera.pas.profinet.model.model.impl;

import com.dravera.pas.profinet.model.model.ProfinetDiagnosticElement;
import com.dravera.pas.profinet.model.model.ProfinetPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>ProfinetDiagnosticElement</b></em>'.
 */
public class ProfinetDiagnosticElementImpl extends MinimalEObjectImpl.Container implements ProfinetDiagnosticElement {

	protected static final boolean ENABLED_EDEFAULT = false;

	protected boolean enabled = ENABLED_EDEFAULT;

	protected ProfinetDiagnosticElementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProfinetPackage.Literals.PROFINET_DIAGNOSTIC_ELEMENT;
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public void setEnabled(boolean newEnabled) {
		boolean oldEnabled = enabled;
		enabled = newEnabled;
		// The notification object is only built when notification is required, so a write on an
		// unobserved element costs just the field assignment.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProfinetPackage.PROFINET_DIAGNOSTIC_ELEMENT__ENABLED, oldEnabled, enabled));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProfinetPackage.PROFINET_DIAGNOSTIC_ELEMENT__ENABLED:
				return isEnabled();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProfinetPackage.PROFINET_DIAGNOSTIC_ELEMENT__ENABLED:
				// The Boolean is unboxed to the primitive parameter, so passing null here throws
				// NullPointerException instead of resetting the flag; eUnset is the way to restore
				// the default.
				setEnabled((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProfinetPackage.PROFINET_DIAGNOSTIC_ELEMENT__ENABLED:
				setEnabled(ENABLED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProfinetPackage.PROFINET_DIAGNOSTIC_ELEMENT__ENABLED:
				return enabled != ENABLED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();
		return super.toString() + " (enabled: " + enabled + ')'; //$NON-NLS-1$
	}

} //ProfinetDiagnosticElementImpl
