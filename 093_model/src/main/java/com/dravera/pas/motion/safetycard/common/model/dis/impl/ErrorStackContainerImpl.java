package com.dravera.pas.motion.safetycard.common.model.dis.impl;

import com.dravera.pas.motion.safetycard.common.model.dis.DisPackage;
import com.dravera.pas.motion.safetycard.common.model.dis.ErrorStackContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.ErrorStackEntry;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Error Stack Container</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.ErrorStackContainerImpl#getErrorStackEntries <em>Error Stack Entries</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.ErrorStackContainerImpl#isRequiresRefresh <em>Requires Refresh</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ErrorStackContainerImpl extends MinimalEObjectImpl.Container implements ErrorStackContainer {

	/**
	 * The cached value of the '{@link #getErrorStackEntries() <em>Error Stack Entries</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getErrorStackEntries()
	 * @generated
	 * @ordered
	 */
	protected EList<ErrorStackEntry> errorStackEntries;

	/**
	 * The default value of the '{@link #isRequiresRefresh() <em>Requires Refresh</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isRequiresRefresh()
	 * @generated
	 * @ordered
	 */
	protected static final boolean REQUIRES_REFRESH_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isRequiresRefresh() <em>Requires Refresh</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isRequiresRefresh()
	 * @generated
	 * @ordered
	 */
	protected boolean requiresRefresh = REQUIRES_REFRESH_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ErrorStackContainerImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DisPackage.Literals.ERROR_STACK_CONTAINER;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<ErrorStackEntry> getErrorStackEntries() {
		if (errorStackEntries == null) {
			errorStackEntries = new EObjectContainmentEList<ErrorStackEntry>(ErrorStackEntry.class, this, DisPackage.ERROR_STACK_CONTAINER__ERROR_STACK_ENTRIES);
		}
		return errorStackEntries;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isRequiresRefresh() {
		return requiresRefresh;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setRequiresRefresh(boolean newRequiresRefresh) {
		boolean oldRequiresRefresh = requiresRefresh;
		requiresRefresh = newRequiresRefresh;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.ERROR_STACK_CONTAINER__REQUIRES_REFRESH, oldRequiresRefresh, requiresRefresh));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DisPackage.ERROR_STACK_CONTAINER__ERROR_STACK_ENTRIES:
				return ((InternalEList<?>)getErrorStackEntries()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DisPackage.ERROR_STACK_CONTAINER__ERROR_STACK_ENTRIES:
				return getErrorStackEntries();
			case DisPackage.ERROR_STACK_CONTAINER__REQUIRES_REFRESH:
				return isRequiresRefresh();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DisPackage.ERROR_STACK_CONTAINER__ERROR_STACK_ENTRIES:
				getErrorStackEntries().clear();
				getErrorStackEntries().addAll((Collection<? extends ErrorStackEntry>)newValue);
				return;
			case DisPackage.ERROR_STACK_CONTAINER__REQUIRES_REFRESH:
				setRequiresRefresh((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DisPackage.ERROR_STACK_CONTAINER__ERROR_STACK_ENTRIES:
				getErrorStackEntries().clear();
				return;
			case DisPackage.ERROR_STACK_CONTAINER__REQUIRES_REFRESH:
				setRequiresRefresh(REQUIRES_REFRESH_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DisPackage.ERROR_STACK_CONTAINER__ERROR_STACK_ENTRIES:
				return errorStackEntries != null && !errorStackEntries.isEmpty();
			case DisPackage.ERROR_STACK_CONTAINER__REQUIRES_REFRESH:
				return requiresRefresh != REQUIRES_REFRESH_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (requiresRefresh: ");
		result.append(requiresRefresh);
		result.append(')');
		return result.toString();
	}

} //ErrorStackContainerImpl
