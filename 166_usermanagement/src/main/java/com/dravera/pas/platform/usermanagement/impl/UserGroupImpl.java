/*
 * Holds a user group with a text description (feature id 6) and a list of privileges (feature id
 * 7). The group references the privileges but does not own them. The description setter notifies
 * listeners, and the reflective methods route these two ids to the accessors and pass other ids to
 * PObjectImpl.
 */
package com.dravera.pas.platform.usermanagement.impl;

import com.dravera.pas.platform.model.impl.PObjectImpl;
import com.dravera.pas.platform.usermanagement.Privilege;
import com.dravera.pas.platform.usermanagement.UserGroup;
import com.dravera.pas.platform.usermanagement.UsermanagementPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * Implementation of UserGroup EMF class.
 * 
 *
 */
public class UserGroupImpl extends PObjectImpl implements UserGroup {

	private static final long serialVersionUID = 1L;

	/**
	 * The default is null, so eIsSet reduces to description != null and eUnset puts the
	 * description back to null.
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;
	protected String description = DESCRIPTION_EDEFAULT;
	protected EList<Privilege> privileges;

	protected UserGroupImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return UsermanagementPackage.Literals.USER_GROUP;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldDescription, description));
	}

	@Override
	public EList<Privilege> getPrivileges() {
		if (privileges == null) {
			// A non-containment list: adding a privilege here leaves its container unchanged, so
			// the same privilege can appear in several groups; proxies are resolved when elements
			// are read.
			privileges = new EObjectResolvingEList<Privilege>(Privilege.class, this, 7);
		}
		return privileges;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 6:
			return getDescription();
		case 7:
			return getPrivileges();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 6:
			setDescription((String) newValue);
			return;
		case 7:
			// Replaces the whole list by clearing first and then adding the given collection in
			// its order.
			getPrivileges().clear();
			getPrivileges().addAll((Collection<? extends Privilege>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 6:
			setDescription(DESCRIPTION_EDEFAULT);
			return;
		case 7:
			getPrivileges().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 6:
			// An empty string counts as set, because only null matches the default.
			return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
		case 7:
			return privileges != null && !privileges.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// A null description is appended as the text "null", giving for example "... (description:
		// null)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (description: ");
		result.append(description);
		result.append(')');
		return result.toString();
	}

} //UserGroupImpl
