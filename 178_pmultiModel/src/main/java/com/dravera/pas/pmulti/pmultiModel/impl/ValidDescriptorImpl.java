/**
 */
package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.ValidDescriptor;

import org.eclipse.emf.common.notify.Notification;

import org.eclipse.emf.ecore.EClass;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Valid Descriptor</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.ValidDescriptorImpl#getExtendsFrom <em>Extends From</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ValidDescriptorImpl extends ArrayDescriptionImpl implements ValidDescriptor {
	/**
	 * The cached value of the '{@link #getExtendsFrom() <em>Extends From</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExtendsFrom()
	 * @generated
	 * @ordered
	 */
	protected InterfaceDescription extendsFrom;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ValidDescriptorImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PmultiPackage.Literals.VALID_DESCRIPTOR;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public InterfaceDescription getExtendsFrom() {
		return extendsFrom;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setExtendsFrom(InterfaceDescription newExtendsFrom) {
		InterfaceDescription oldExtendsFrom = extendsFrom;
		extendsFrom = newExtendsFrom;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.VALID_DESCRIPTOR__EXTENDS_FROM, oldExtendsFrom, extendsFrom));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PmultiPackage.VALID_DESCRIPTOR__EXTENDS_FROM:
				return getExtendsFrom();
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
			case PmultiPackage.VALID_DESCRIPTOR__EXTENDS_FROM:
				setExtendsFrom((InterfaceDescription)newValue);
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
			case PmultiPackage.VALID_DESCRIPTOR__EXTENDS_FROM:
				setExtendsFrom((InterfaceDescription)null);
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
			case PmultiPackage.VALID_DESCRIPTOR__EXTENDS_FROM:
				return extendsFrom != null;
		}
		return super.eIsSet(featureID);
	}

} //ValidDescriptorImpl
