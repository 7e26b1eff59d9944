/*
 * Owns two lists of contained objects, user groups under feature id 3 and defined users under
 * feature id 4, and creates each list on first access. The reflective methods map these ids onto
 * the lists. eInverseRemove lets a child that leaves one of them be dropped from the list without
 * another round of container updates.
 */
package com.dravera.pas.platform.usermanagement.impl;

import com.dravera.pas.platform.model.impl.PBaseObjectImpl;
import com.dravera.pas.platform.usermanagement.DefinedUser;
import com.dravera.pas.platform.usermanagement.ProjectInternalUserDatabase;
import com.dravera.pas.platform.usermanagement.UserGroup;
import com.dravera.pas.platform.usermanagement.UsermanagementPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Implementation of ProjectInternalUserDatabase EMF class.
 * 
 *
 */
public class ProjectInternalUserDatabaseImpl extends PBaseObjectImpl implements ProjectInternalUserDatabase {

	private static final long serialVersionUID = 1L;

	/**
	 * Created lazily by getUserGroup; null means the list was never requested, which eIsSet treats
	 * like an empty list.
	 */
	protected EList<UserGroup> userGroup;
	protected EList<DefinedUser> users;

	protected ProjectInternalUserDatabaseImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return UsermanagementPackage.Literals.PROJECT_INTERNAL_USER_DATABASE;
	}

	@Override
	public EList<UserGroup> getUserGroup() {
		if (userGroup == null) {
			// A containment list: adding a group makes this object its container, and by EMF
			// containment rules the group leaves any previous container; the Resolving variant
			// resolves proxies when elements are read.
			userGroup = new EObjectContainmentEList.Resolving<UserGroup>(UserGroup.class, this, 3);
		}
		return userGroup;
	}

	@Override
	public EList<DefinedUser> getUsers() {
		if (users == null) {
			users = new EObjectContainmentEList.Resolving<DefinedUser>(DefinedUser.class, this, 4);
		}
		return users;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 3:
			// basicRemove drops the child without calling back into it, because the caller is
			// already updating the child's container side.
			return ((InternalEList<?>) getUserGroup()).basicRemove(otherEnd, msgs);
		case 4:
			return ((InternalEList<?>) getUsers()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 3:
			return getUserGroup();
		case 4:
			return getUsers();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 3:
			// Replaces the whole content by clearing first and then adding the given collection in
			// its order.
			getUserGroup().clear();
			getUserGroup().addAll((Collection<? extends UserGroup>) newValue);
			return;
		case 4:
			getUsers().clear();
			getUsers().addAll((Collection<? extends DefinedUser>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 3:
			getUserGroup().clear();
			return;
		case 4:
			getUsers().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 3:
			// Reads the field rather than the getter, so answering the query never creates an
			// empty list.
			return userGroup != null && !userGroup.isEmpty();
		case 4:
			return users != null && !users.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ProjectInternalUserDatabaseImpl
