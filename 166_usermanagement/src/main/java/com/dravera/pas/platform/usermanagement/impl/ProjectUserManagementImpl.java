/*
 * Holds a project's user management as three contained features: an internal user database
 * (feature id 6), a list of privileges (feature id 7) and a password policy (feature id 8). Both
 * single containments follow one pattern. The public setter detaches the old child, attaches the
 * new one, and then records the field change through the basicSet method. All notifications go
 * into one chain that is dispatched once at the end. Getters resolve proxies and repair the
 * container link of the resolved object, and the reflective methods route the three ids to these
 * accessors.
 */
package com.dravera.pas.platform.usermanagement.impl;

import com.dravera.pas.platform.model.impl.PObjectImpl;
import com.dravera.pas.platform.usermanagement.PasswordPolicy;
import com.dravera.pas.platform.usermanagement.Privilege;
import com.dravera.pas.platform.usermanagement.ProjectInternalUserDatabase;
import com.dravera.pas.platform.usermanagement.ProjectUserManagement;
import com.dravera.pas.platform.usermanagement.UsermanagementPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Implementation of ProjectUserManagement EMF class.
 * 
 *
 */
public class ProjectUserManagementImpl extends PObjectImpl implements ProjectUserManagement {

	private static final long serialVersionUID = 1L;

	/**
	 * Contained single child; may be a proxy until getProjectInternalDatabase resolves it.
	 */
	protected ProjectInternalUserDatabase projectInternalDatabase;
	protected EList<Privilege> privileges;
	protected PasswordPolicy passwordPolicy;

	protected ProjectUserManagementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return UsermanagementPackage.Literals.PROJECT_USER_MANAGEMENT;
	}

	@Override
	public ProjectInternalUserDatabase getProjectInternalDatabase() {
		if (projectInternalDatabase != null && projectInternalDatabase.eIsProxy()) {
			InternalEObject oldProjectInternalDatabase = (InternalEObject) projectInternalDatabase;
			projectInternalDatabase = (ProjectInternalUserDatabase) eResolveProxy(oldProjectInternalDatabase);
			// Resolution produced a different object, so containment must move: the proxy loses
			// this container, and the resolved object gets this container only if it has none yet.
			if (projectInternalDatabase != oldProjectInternalDatabase) {
				InternalEObject newProjectInternalDatabase = (InternalEObject) projectInternalDatabase;
				// EOPPOSITE_FEATURE_BASE minus the feature id is the EMF encoding for a
				// containment whose child has no opposite reference; the child uses it to clear or
				// set its container pointer.
				NotificationChain msgs = oldProjectInternalDatabase.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, null);
				if (newProjectInternalDatabase.eInternalContainer() == null) {
					msgs = newProjectInternalDatabase.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
				}
				// Notifications from the container changes go out before this object's own RESOLVE
				// notification.
				if (msgs != null)
					msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 6, oldProjectInternalDatabase, projectInternalDatabase));
			}
		}
		return projectInternalDatabase;
	}

	public ProjectInternalUserDatabase basicGetProjectInternalDatabase() {
		return projectInternalDatabase;
	}

	/**
	 * Changes only the field and appends a SET notification to msgs, starting a chain when msgs is
	 * null; the caller must dispatch it. The child's container pointer is not touched here, so
	 * setProjectInternalDatabase and eInverseRemove handle that side before calling it.
	 */
	public NotificationChain basicSetProjectInternalDatabase(ProjectInternalUserDatabase newProjectInternalDatabase, NotificationChain msgs) {
		ProjectInternalUserDatabase oldProjectInternalDatabase = projectInternalDatabase;
		projectInternalDatabase = newProjectInternalDatabase;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldProjectInternalDatabase, newProjectInternalDatabase);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setProjectInternalDatabase(ProjectInternalUserDatabase newProjectInternalDatabase) {
		// Compares by identity, and only a different instance takes the detach and attach path;
		// setting the same instance again changes nothing but still sends a SET notification whose
		// old and new values are equal.
		if (newProjectInternalDatabase != projectInternalDatabase) {
			NotificationChain msgs = null;
			if (projectInternalDatabase != null)
				msgs = ((InternalEObject) projectInternalDatabase).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			if (newProjectInternalDatabase != null)
				msgs = ((InternalEObject) newProjectInternalDatabase).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			msgs = basicSetProjectInternalDatabase(newProjectInternalDatabase, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newProjectInternalDatabase, newProjectInternalDatabase));
	}

	@Override
	public EList<Privilege> getPrivileges() {
		if (privileges == null) {
			// Containment list created on first access; adding a privilege makes this object its
			// container.
			privileges = new EObjectContainmentEList.Resolving<Privilege>(Privilege.class, this, 7);
		}
		return privileges;
	}

	@Override
	public PasswordPolicy getPasswordPolicy() {
		if (passwordPolicy != null && passwordPolicy.eIsProxy()) {
			InternalEObject oldPasswordPolicy = (InternalEObject) passwordPolicy;
			passwordPolicy = (PasswordPolicy) eResolveProxy(oldPasswordPolicy);
			// Same container repair as for the internal database, done under feature id 8.
			if (passwordPolicy != oldPasswordPolicy) {
				InternalEObject newPasswordPolicy = (InternalEObject) passwordPolicy;
				NotificationChain msgs = oldPasswordPolicy.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 8, null, null);
				if (newPasswordPolicy.eInternalContainer() == null) {
					msgs = newPasswordPolicy.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
				}
				if (msgs != null)
					msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 8, oldPasswordPolicy, passwordPolicy));
			}
		}
		return passwordPolicy;
	}

	public PasswordPolicy basicGetPasswordPolicy() {
		return passwordPolicy;
	}

	/**
	 * Same contract as basicSetProjectInternalDatabase, for the password policy under feature id
	 * 8.
	 */
	public NotificationChain basicSetPasswordPolicy(PasswordPolicy newPasswordPolicy, NotificationChain msgs) {
		PasswordPolicy oldPasswordPolicy = passwordPolicy;
		passwordPolicy = newPasswordPolicy;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 8, oldPasswordPolicy, newPasswordPolicy);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setPasswordPolicy(PasswordPolicy newPasswordPolicy) {
		if (newPasswordPolicy != passwordPolicy) {
			NotificationChain msgs = null;
			if (passwordPolicy != null)
				msgs = ((InternalEObject) passwordPolicy).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
			if (newPasswordPolicy != null)
				msgs = ((InternalEObject) newPasswordPolicy).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
			msgs = basicSetPasswordPolicy(newPasswordPolicy, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, newPasswordPolicy, newPasswordPolicy));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called when a contained child is detached elsewhere. For the single references only the
		// field is cleared, through basicSet with null, and that notification joins the incoming
		// chain.
		switch (featureID) {
		case 6:
			return basicSetProjectInternalDatabase(null, msgs);
		case 7:
			return ((InternalEList<?>) getPrivileges()).basicRemove(otherEnd, msgs);
		case 8:
			return basicSetPasswordPolicy(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 6:
			if (resolve)
				return getProjectInternalDatabase();
			return basicGetProjectInternalDatabase();
		case 7:
			return getPrivileges();
		case 8:
			if (resolve)
				return getPasswordPolicy();
			return basicGetPasswordPolicy();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 6:
			setProjectInternalDatabase((ProjectInternalUserDatabase) newValue);
			return;
		case 7:
			// Replaces the whole list by clearing first and then adding the given collection in
			// its order.
			getPrivileges().clear();
			getPrivileges().addAll((Collection<? extends Privilege>) newValue);
			return;
		case 8:
			setPasswordPolicy((PasswordPolicy) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 6:
			// Unset goes through the public setter, so the old child is also detached from this
			// container.
			setProjectInternalDatabase((ProjectInternalUserDatabase) null);
			return;
		case 7:
			getPrivileges().clear();
			return;
		case 8:
			setPasswordPolicy((PasswordPolicy) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 6:
			// Reads the fields, not the getters, so the check neither resolves a proxy nor creates
			// the privileges list.
			return projectInternalDatabase != null;
		case 7:
			return privileges != null && !privileges.isEmpty();
		case 8:
			return passwordPolicy != null;
		}
		return super.eIsSet(featureID);
	}

} //ProjectUserManagementImpl
