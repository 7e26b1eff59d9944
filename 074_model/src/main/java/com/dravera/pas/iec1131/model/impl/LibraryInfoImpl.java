/*
 * Records whether a library has been loaded and which version, as two attributes numbered 11 and
 * 12. These sit on top of the features that PVersionObjectImpl handles through the super calls.
 * Each setter notifies listeners when any are attached, and the reflective methods route the two
 * numbers to the typed accessors.
 */
package com.dravera.pas.iec1131.model.impl;

import com.dravera.pas.iec1131.model.LibraryInfo;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.platform.model.impl.PVersionObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LibraryInfo</b></em>'.
 */
public class LibraryInfoImpl extends PVersionObjectImpl implements LibraryInfo {
	/**
	 * With false and null as defaults, a new object reads as not loaded with no version. eIsSet
	 * reports either attribute as set only once it differs from these values.
	 */
	protected static final boolean LIBRARY_LOADED_EDEFAULT = false;

	protected boolean libraryLoaded = LIBRARY_LOADED_EDEFAULT;
	protected static final String LIBRARY_VERSION_LOADED_EDEFAULT = null;

	protected String libraryVersionLoaded = LIBRARY_VERSION_LOADED_EDEFAULT;

	protected LibraryInfoImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProgPackage.Literals.LIBRARY_INFO;
	}

	@Override
	public boolean isLibraryLoaded() {
		return libraryLoaded;
	}

	@Override
	public void setLibraryLoaded(boolean newLibraryLoaded) {
		boolean oldLibraryLoaded = libraryLoaded;
		libraryLoaded = newLibraryLoaded;
		if (eNotificationRequired()) {
			// Old and new values go to ENotificationImpl as primitive booleans, and a notification
			// is sent even when the value did not change.
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldLibraryLoaded, libraryLoaded));
		}
	}

	@Override
	public String getLibraryVersionLoaded() {
		return libraryVersionLoaded;
	}

	@Override
	public void setLibraryVersionLoaded(String newLibraryVersionLoaded) {
		String oldLibraryVersionLoaded = libraryVersionLoaded;
		libraryVersionLoaded = newLibraryVersionLoaded;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldLibraryVersionLoaded, libraryVersionLoaded));
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 11:
			return isLibraryLoaded();
		case 12:
			return getLibraryVersionLoaded();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 11:
			// The value is cast to Boolean and unboxed, so it must be a non-null Boolean.
			setLibraryLoaded((Boolean) newValue);
			return;
		case 12:
			setLibraryVersionLoaded((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 11:
			setLibraryLoaded(LIBRARY_LOADED_EDEFAULT);
			return;
		case 12:
			setLibraryVersionLoaded(LIBRARY_VERSION_LOADED_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 11:
			// True only while libraryLoaded is true, since the default is false.
			return libraryLoaded != LIBRARY_LOADED_EDEFAULT;
		case 12:
			return LIBRARY_VERSION_LOADED_EDEFAULT == null ? libraryVersionLoaded != null : !LIBRARY_VERSION_LOADED_EDEFAULT.equals(libraryVersionLoaded);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy prints only the base description; otherwise both values follow it, and a null
	 * version prints as null.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (libraryLoaded: ");
		result.append(libraryLoaded);
		result.append(", libraryVersionLoaded: ");
		result.append(libraryVersionLoaded);
		result.append(')');
		return result.toString();
	}
} //LibraryInfoImpl
