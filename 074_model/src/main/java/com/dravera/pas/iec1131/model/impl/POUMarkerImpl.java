/*
 * Abstract base for POU markers, holding three optional strings (datatype, display name, interface
 * name) on top of a versioned platform object. Each setter stores the value and, when listeners
 * are attached, sends a SET notification carrying the old and new values. The reflective eGet,
 * eSet, eUnset and eIsSet route feature IDs 11 to 13 to these same typed accessors and pass any
 * other ID to the superclass. Reflective and typed access therefore always share one field and one
 * notification path.
 */
package com.dravera.pas.iec1131.model.impl;

import com.dravera.pas.iec1131.model.POUMarker;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.platform.model.impl.PVersionObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>POUMarker</b></em>'.
 */
public abstract class POUMarkerImpl extends PVersionObjectImpl implements POUMarker {
	/**
	 * All three defaults are null, so an attribute counts as set exactly when its field is
	 * non-null.
	 */
	protected static final String DATATYPE_EDEFAULT = null;

	protected String datatype = DATATYPE_EDEFAULT;
	protected static final String DISPLAY_NAME_EDEFAULT = null;

	protected String displayName = DISPLAY_NAME_EDEFAULT;
	protected static final String INTERFACE_NAME_EDEFAULT = null;

	protected String interfaceName = INTERFACE_NAME_EDEFAULT;

	protected POUMarkerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProgPackage.Literals.POU_MARKER;
	}

	@Override
	public String getDatatype() {
		return datatype;
	}

	@Override
	public void setDatatype(String newDatatype) {
		String oldDatatype = datatype;
		datatype = newDatatype;
		// No comparison is made, so a notification goes out even when the new value equals the old
		// one. With no adapters attached, no notification object is built.
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldDatatype, datatype));
		}
	}

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String newDisplayName) {
		String oldDisplayName = displayName;
		displayName = newDisplayName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldDisplayName, displayName));
		}
	}

	@Override
	public String getInterfaceName() {
		return interfaceName;
	}

	@Override
	public void setInterfaceName(String newInterfaceName) {
		String oldInterfaceName = interfaceName;
		interfaceName = newInterfaceName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldInterfaceName, interfaceName));
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 11:
			return getDatatype();
		case 12:
			return getDisplayName();
		case 13:
			return getInterfaceName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 11:
			setDatatype((String) newValue);
			return;
		case 12:
			setDisplayName((String) newValue);
			return;
		case 13:
			setInterfaceName((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 11:
			// Unsetting goes through the setter, so it restores the null default and notifies
			// listeners like any other change.
			setDatatype(DATATYPE_EDEFAULT);
			return;
		case 12:
			setDisplayName(DISPLAY_NAME_EDEFAULT);
			return;
		case 13:
			setInterfaceName(INTERFACE_NAME_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 11:
			// With the null default this reduces to datatype != null. The equals branch would only
			// be taken if the default constant were non-null.
			return DATATYPE_EDEFAULT == null ? datatype != null : !DATATYPE_EDEFAULT.equals(datatype);
		case 12:
			return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
		case 13:
			return INTERFACE_NAME_EDEFAULT == null ? interfaceName != null : !INTERFACE_NAME_EDEFAULT.equals(interfaceName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// For a proxy the attribute values are left out and only the inherited text is returned.
		if (eIsProxy()) {
			return super.toString();
		}
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (datatype: ");
		result.append(datatype);
		result.append(", displayName: ");
		result.append(displayName);
		result.append(", interfaceName: ");
		result.append(interfaceName);
		result.append(')');
		return result.toString();
	}
} //POUMarkerImpl
