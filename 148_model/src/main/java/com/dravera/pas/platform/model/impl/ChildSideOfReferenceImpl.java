package com.dravera.pas.platform.model.impl;

import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.ParentSideOfReference;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Child Side Of Reference</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.platform.model.impl.ChildSideOfReferenceImpl#getParentLink <em>Parent Link</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ChildSideOfReferenceImpl extends PVersionObjectImpl implements ChildSideOfReference {

	private static final long serialVersionUID = 1L;

	/**
	 * The cached value of the '{@link #getParentLink() <em>Parent Link</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getParentLink()
	 * @generated
	 * @ordered
	 */
	protected ParentSideOfReference parentLink;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ChildSideOfReferenceImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return FrameworkPackage.Literals.CHILD_SIDE_OF_REFERENCE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ParentSideOfReference getParentLink() {
		if (parentLink != null && parentLink.eIsProxy()) {
			InternalEObject oldParentLink = (InternalEObject)parentLink;
			parentLink = (ParentSideOfReference)eResolveProxy(oldParentLink);
			if (parentLink != oldParentLink) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, FrameworkPackage.CHILD_SIDE_OF_REFERENCE__PARENT_LINK, oldParentLink, parentLink));
			}
		}
		return parentLink;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ParentSideOfReference basicGetParentLink() {
		return parentLink;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setParentLink(ParentSideOfReference newParentLink) {
		ParentSideOfReference oldParentLink = parentLink;
		parentLink = newParentLink;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FrameworkPackage.CHILD_SIDE_OF_REFERENCE__PARENT_LINK, oldParentLink, parentLink));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case FrameworkPackage.CHILD_SIDE_OF_REFERENCE__PARENT_LINK:
				if (resolve) return getParentLink();
				return basicGetParentLink();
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
			case FrameworkPackage.CHILD_SIDE_OF_REFERENCE__PARENT_LINK:
				setParentLink((ParentSideOfReference)newValue);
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
			case FrameworkPackage.CHILD_SIDE_OF_REFERENCE__PARENT_LINK:
				setParentLink((ParentSideOfReference)null);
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
			case FrameworkPackage.CHILD_SIDE_OF_REFERENCE__PARENT_LINK:
				return parentLink != null;
		}
		return super.eIsSet(featureID);
	}

} //ChildSideOfReferenceImpl
