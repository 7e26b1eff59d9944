package com.dravera.pas.platform.interaspect.interfaceModel.impl;

import com.dravera.pas.platform.interaspect.interfaceModel.ICMAgreeInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>ICM Agree Interface</b></em>'.
 * <!-- end-user-doc -->
 * @generated
 */
public class ICMAgreeInterfaceImpl extends ICMInterfaceImpl implements ICMAgreeInterface {
	private static final long serialVersionUID = 1L;

	/**
	 * The cached value of the '{@link #getStandard() <em>Standard</em>}' reference.
	 * @generated
	 */
	protected IMInterface standard;

	/**
	 * The cached value of the '{@link #getSafe() <em>Safe</em>}' reference.
	 * @generated
	 */
	protected IMInterface safe;

	/**
	 * @generated
	 */
	protected ICMAgreeInterfaceImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return InterfaceModelPackage.Literals.ICM_AGREE_INTERFACE;
	}

	/**
	 * @generated
	 */
	@Override
	public IMInterface getStandard() {
		if (standard != null && standard.eIsProxy()) {
			InternalEObject oldStandard = (InternalEObject) standard;
			standard = (IMInterface) eResolveProxy(oldStandard);
			if (standard != oldStandard) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, InterfaceModelPackage.ICM_AGREE_INTERFACE__STANDARD, oldStandard, standard));
			}
		}
		return standard;
	}

	/**
	 * @generated
	 */
	public IMInterface basicGetStandard() {
		return standard;
	}

	/**
	 * @generated
	 */
	@Override
	public void setStandard(IMInterface newStandard) {
		IMInterface oldStandard = standard;
		standard = newStandard;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, InterfaceModelPackage.ICM_AGREE_INTERFACE__STANDARD, oldStandard, standard));
	}

	/**
	 * @generated
	 */
	@Override
	public IMInterface getSafe() {
		if (safe != null && safe.eIsProxy()) {
			InternalEObject oldSafe = (InternalEObject) safe;
			safe = (IMInterface) eResolveProxy(oldSafe);
			if (safe != oldSafe) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, InterfaceModelPackage.ICM_AGREE_INTERFACE__SAFE, oldSafe, safe));
			}
		}
		return safe;
	}

	/**
	 * @generated
	 */
	public IMInterface basicGetSafe() {
		return safe;
	}

	/**
	 * @generated
	 */
	@Override
	public void setSafe(IMInterface newSafe) {
		IMInterface oldSafe = safe;
		safe = newSafe;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, InterfaceModelPackage.ICM_AGREE_INTERFACE__SAFE, oldSafe, safe));
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case InterfaceModelPackage.ICM_AGREE_INTERFACE__STANDARD:
				if (resolve) return getStandard();
				return basicGetStandard();
			case InterfaceModelPackage.ICM_AGREE_INTERFACE__SAFE:
				if (resolve) return getSafe();
				return basicGetSafe();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case InterfaceModelPackage.ICM_AGREE_INTERFACE__STANDARD:
				setStandard((IMInterface) newValue);
				return;
			case InterfaceModelPackage.ICM_AGREE_INTERFACE__SAFE:
				setSafe((IMInterface) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case InterfaceModelPackage.ICM_AGREE_INTERFACE__STANDARD:
				setStandard((IMInterface) null);
				return;
			case InterfaceModelPackage.ICM_AGREE_INTERFACE__SAFE:
				setSafe((IMInterface) null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case InterfaceModelPackage.ICM_AGREE_INTERFACE__STANDARD:
				return standard != null;
			case InterfaceModelPackage.ICM_AGREE_INTERFACE__SAFE:
				return safe != null;
		}
		return super.eIsSet(featureID);
	}

} //ICMAgreeInterfaceImpl
