/*
 * Holds one privilege as an EMF object with two features: a non-containment reference to an EEnum
 * under feature id 3 and an int id under feature id 4. The typed setters update the fields and
 * notify listeners, and the reflective eGet, eSet, eUnset and eIsSet methods route these two ids
 * to those accessors and pass any other id to PBaseObjectImpl.
 */
package com.dravera.pas.platform.usermanagement.impl;

import com.dravera.pas.platform.model.impl.PBaseObjectImpl;
import com.dravera.pas.platform.usermanagement.Privilege;
import com.dravera.pas.platform.usermanagement.UsermanagementPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Implementation of Privilege EMF class.
 * 
 *
 */
public class PrivilegeImpl extends PBaseObjectImpl implements Privilege {

	private static final long serialVersionUID = 1L;

	/**
	 * May hold an unresolved proxy until getPrivilegeType resolves it and replaces it in place.
	 */
	protected EEnum privilegeType;
	/**
	 * Starts at 0, the same default that eUnset restores and eIsSet compares against.
	 */
	protected int privilegeId = PRIVILEGE_ID_EDEFAULT;
	protected static final int PRIVILEGE_ID_EDEFAULT = 0;

	protected PrivilegeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return UsermanagementPackage.Literals.PRIVILEGE;
	}

	@Override
	public EEnum getPrivilegeType() {
		// A proxy is swapped for whatever eResolveProxy returns; if resolution fails, the same
		// proxy comes back and nothing changes.
		if (privilegeType != null && privilegeType.eIsProxy()) {
			InternalEObject oldPrivilegeType = (InternalEObject) privilegeType;
			privilegeType = (EEnum) eResolveProxy(oldPrivilegeType);
			// Only a real replacement sends a RESOLVE notification carrying the old proxy and the
			// loaded enum.
			if (privilegeType != oldPrivilegeType) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 3, oldPrivilegeType, privilegeType));
			}
		}
		return privilegeType;
	}

	/**
	 * Returns the raw field without resolving a proxy; eGet uses it when the caller passes resolve
	 * false.
	 */
	public EEnum basicGetPrivilegeType() {
		return privilegeType;
	}

	@Override
	public void setPrivilegeType(EEnum newPrivilegeType) {
		EEnum oldPrivilegeType = privilegeType;
		privilegeType = newPrivilegeType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldPrivilegeType, privilegeType));
	}

	@Override
	public int getPrivilegeId() {
		return privilegeId;
	}

	@Override
	public void setPrivilegeId(int newPrivilegeId) {
		int oldPrivilegeId = privilegeId;
		privilegeId = newPrivilegeId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldPrivilegeId, privilegeId));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 3:
			if (resolve)
				return getPrivilegeType();
			return basicGetPrivilegeType();
		case 4:
			return getPrivilegeId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 3:
			setPrivilegeType((EEnum) newValue);
			return;
		case 4:
			setPrivilegeId((Integer) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 3:
			setPrivilegeType((EEnum) null);
			return;
		case 4:
			setPrivilegeId(PRIVILEGE_ID_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 3:
			return privilegeType != null;
		case 4:
			// An id explicitly set to 0 looks the same as the default, so it reports as unset.
			return privilegeId != PRIVILEGE_ID_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy has no loaded fields, so only the base text is returned; otherwise id 5, for
		// example, gives the base text followed by " (privilegeId: 5)".
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (privilegeId: ");
		result.append(privilegeId);
		result.append(')');
		return result.toString();
	}

} //PrivilegeImpl
