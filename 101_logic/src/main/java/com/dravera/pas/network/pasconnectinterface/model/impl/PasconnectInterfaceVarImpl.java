/*
 * Implements one interface variable as a lightweight EMF object with two string fields. Each field
 * is set through a setter that notifies listeners only when some are attached. The reflective
 * methods map feature ids 0 and 1 to those getters and setters, so changes made through eSet
 * notify as well.
 */
package com.dravera.pas.network.pasconnectinterface.model.impl;

import com.dravera.pas.network.pasconnectinterface.model.ModelPackage;
import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class PasconnectInterfaceVarImpl extends MinimalEObjectImpl.Container implements PasconnectInterfaceVar {
	/**
	 * A null default means an unset id and a cleared id look the same.
	 */
	protected static final String ID_EDEFAULT = null;

	protected String id = ID_EDEFAULT;

	protected static final String LOGICAL_ADDRESS_EDEFAULT = null;

	protected String logicalAddress = LOGICAL_ADDRESS_EDEFAULT;

	protected PasconnectInterfaceVarImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.PASCONNECT_INTERFACE_VAR;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		// Notification is skipped when nothing listens; the old value is kept so that a listener
		// sees both old and new.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PASCONNECT_INTERFACE_VAR__ID, oldId, id));
	}

	@Override
	public String getLogicalAddress() {
		return logicalAddress;
	}

	@Override
	public void setLogicalAddress(String newLogicalAddress) {
		String oldLogicalAddress = logicalAddress;
		logicalAddress = newLogicalAddress;
		// The same pattern as setId, reporting feature id 1.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PASCONNECT_INTERFACE_VAR__LOGICAL_ADDRESS, oldLogicalAddress, logicalAddress));
	}

	@Override
	public Link getLink() {
		// A new Link is built from the address on every call, so two calls give distinct objects;
		// a null address is passed on as it is.
		return new Link(getLogicalAddress());
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.PASCONNECT_INTERFACE_VAR__ID:
				return getId();
			case ModelPackage.PASCONNECT_INTERFACE_VAR__LOGICAL_ADDRESS:
				return getLogicalAddress();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.PASCONNECT_INTERFACE_VAR__ID:
				// The cast fails for a value that is not a String.
				setId((String)newValue);
				return;
			case ModelPackage.PASCONNECT_INTERFACE_VAR__LOGICAL_ADDRESS:
				setLogicalAddress((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModelPackage.PASCONNECT_INTERFACE_VAR__ID:
				// Unsetting goes back to the null default and notifies like a normal set.
				setId(ID_EDEFAULT);
				return;
			case ModelPackage.PASCONNECT_INTERFACE_VAR__LOGICAL_ADDRESS:
				setLogicalAddress(LOGICAL_ADDRESS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModelPackage.PASCONNECT_INTERFACE_VAR__ID:
				// With a null default this reduces to id != null, so an empty string counts as
				// set.
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case ModelPackage.PASCONNECT_INTERFACE_VAR__LOGICAL_ADDRESS:
				return LOGICAL_ADDRESS_EDEFAULT == null ? logicalAddress != null : !LOGICAL_ADDRESS_EDEFAULT.equals(logicalAddress);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base text, without the fields.
		if (eIsProxy()) return super.toString();
		// For example, id abc and address x print as the base text followed by (id: abc,
		// logicalAddress: x).
		return super.toString() + " (id: " + id + ", logicalAddress: " + logicalAddress + ')';
	}

} //PasconnectInterfaceVarImpl
