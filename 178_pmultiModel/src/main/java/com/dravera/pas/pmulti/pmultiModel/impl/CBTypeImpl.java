/**
 */
package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.pmulti.pmultiModel.CBType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import org.eclipse.emf.common.notify.Notification;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>CB Type</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.CBTypeImpl#getWrappedObject <em>Wrapped Object</em>}</li>
 * </ul>
 *
 * @generated
 */
public class CBTypeImpl extends BlockTypeImpl implements CBType {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The cached value of the '{@link #getWrappedObject() <em>Wrapped Object</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getWrappedObject()
	 * @generated
	 * @ordered
	 */
	protected ComponentBlockType wrappedObject;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected CBTypeImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PmultiPackage.Literals.CB_TYPE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ComponentBlockType getWrappedObject() {
		if (wrappedObject != null && wrappedObject.eIsProxy()) {
			InternalEObject oldWrappedObject = (InternalEObject)wrappedObject;
			wrappedObject = (ComponentBlockType)eResolveProxy(oldWrappedObject);
			if (wrappedObject != oldWrappedObject) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, PmultiPackage.CB_TYPE__WRAPPED_OBJECT, oldWrappedObject, wrappedObject));
			}
		}
		return wrappedObject;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ComponentBlockType basicGetWrappedObject() {
		return wrappedObject;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setWrappedObject(ComponentBlockType newWrappedObject) {
		ComponentBlockType oldWrappedObject = wrappedObject;
		wrappedObject = newWrappedObject;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.CB_TYPE__WRAPPED_OBJECT, oldWrappedObject, wrappedObject));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PmultiPackage.CB_TYPE__WRAPPED_OBJECT:
				if (resolve) return getWrappedObject();
				return basicGetWrappedObject();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case PmultiPackage.CB_TYPE__WRAPPED_OBJECT:
				setWrappedObject((ComponentBlockType)newValue);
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
			case PmultiPackage.CB_TYPE__WRAPPED_OBJECT:
				setWrappedObject((ComponentBlockType)null);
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
			case PmultiPackage.CB_TYPE__WRAPPED_OBJECT:
				return wrappedObject != null;
		}
		return super.eIsSet(featureID);
	}

} //CBTypeImpl
