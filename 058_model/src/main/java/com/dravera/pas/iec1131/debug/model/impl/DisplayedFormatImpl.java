/*
 * Stores one FormatTypes value for a watched variable and exposes it both through typed accessors
 * and through the reflective eGet, eSet, eUnset and eIsSet, all keyed by feature ID 0. Every
 * change goes through setFormat, so listeners get one SET notification per change.
 */
package com.dravera.pas.iec1131.debug.model.impl;

import com.dravera.pas.iec1131.debug.model.DisplayedFormat;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.ModelPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>DisplayedFormat</b></em>'.
 */
public class DisplayedFormatImpl extends MinimalEObjectImpl.Container implements DisplayedFormat {
	/**
	 * INDETERMINATE is the default a new object starts with, and the value that null and eUnset
	 * fall back to.
	 */
	protected static final FormatTypes FORMAT_EDEFAULT = FormatTypes.INDETERMINATE;

	protected FormatTypes format = FORMAT_EDEFAULT;

	protected DisplayedFormatImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.DISPLAYED_FORMAT;
	}

	@Override
	public FormatTypes getFormat() {
		return format;
	}

	@Override
	public void setFormat(FormatTypes newFormat) {
		FormatTypes oldFormat = format;
		// A null argument stores the default rather than null, so getFormat never returns null.
		format = newFormat == null ? FORMAT_EDEFAULT : newFormat;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldFormat, format));
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getFormat();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setFormat((FormatTypes) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			setFormat(FORMAT_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			// Compares with the default by identity, so a format explicitly set to INDETERMINATE
			// still reports as not set.
			return format != FORMAT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (format: ");
		result.append(format);
		result.append(')');
		return result.toString();
	}
} //DisplayedFormatImpl
