package com.dravera.pas.platform.interaspect.connection.model.impl;

import com.dravera.pas.platform.interaspect.connection.model.ConnectionPackage;
import com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>IAC Agree Connection</b></em>'.
 * <!-- end-user-doc -->
 * @generated
 */
public class IACAgreeConnectionImpl extends IACConnectionImpl implements IACAgreeConnection {
	private static final long serialVersionUID = 1L;

	/**
	 * The cached value of the '{@link #getAgreeSide() <em>AgreeSide</em>}' reference.
	 * @generated
	 * @ordered
	 */
	protected IMInterface agreeSide;

	/**
	 * The cached value of the '{@link #getFsOutputSide() <em>FsOutputSide</em>}' reference.
	 * @generated
	 * @ordered
	 */
	protected IMInterface fsOutputSide;

	/**
	 * @generated
	 */
	protected IACAgreeConnectionImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ConnectionPackage.Literals.IAC_AGREE_CONNECTION;
	}

	/**
	 * @generated
	 */
	@Override
	public IMInterface getAgreeSide() {
		if (agreeSide != null && agreeSide.eIsProxy()) {
			InternalEObject oldAgreeSide = (InternalEObject)agreeSide;
			agreeSide = (IMInterface)eResolveProxy(oldAgreeSide);
			if (agreeSide != oldAgreeSide) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ConnectionPackage.IAC_AGREE_CONNECTION__AGREE_SIDE, oldAgreeSide, agreeSide));
			}
		}
		return agreeSide;
	}

	/**
	 * @generated
	 */
	public IMInterface basicGetAgreeSide() {
		return agreeSide;
	}

	/**
	 * @generated
	 */
	@Override
	public void setAgreeSide(IMInterface newAgreeSide) {
		IMInterface oldAgreeSide = agreeSide;
		agreeSide = newAgreeSide;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConnectionPackage.IAC_AGREE_CONNECTION__AGREE_SIDE, oldAgreeSide, agreeSide));
	}

	/**
	 * @generated
	 */
	@Override
	public IMInterface getFsOutputSide() {
		if (fsOutputSide != null && fsOutputSide.eIsProxy()) {
			InternalEObject oldFsOutputSide = (InternalEObject)fsOutputSide;
			fsOutputSide = (IMInterface)eResolveProxy(oldFsOutputSide);
			if (fsOutputSide != oldFsOutputSide) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ConnectionPackage.IAC_AGREE_CONNECTION__FS_OUTPUT_SIDE, oldFsOutputSide, fsOutputSide));
			}
		}
		return fsOutputSide;
	}

	/**
	 * @generated
	 */
	public IMInterface basicGetFsOutputSide() {
		return fsOutputSide;
	}

	/**
	 * @generated
	 */
	@Override
	public void setFsOutputSide(IMInterface newFsOutputSide) {
		IMInterface oldFsOutputSide = fsOutputSide;
		fsOutputSide = newFsOutputSide;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConnectionPackage.IAC_AGREE_CONNECTION__FS_OUTPUT_SIDE, oldFsOutputSide, fsOutputSide));
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ConnectionPackage.IAC_AGREE_CONNECTION__AGREE_SIDE:
				if (resolve) return getAgreeSide();
				return basicGetAgreeSide();
			case ConnectionPackage.IAC_AGREE_CONNECTION__FS_OUTPUT_SIDE:
				if (resolve) return getFsOutputSide();
				return basicGetFsOutputSide();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ConnectionPackage.IAC_AGREE_CONNECTION__AGREE_SIDE:
				setAgreeSide((IMInterface)newValue);
				return;
			case ConnectionPackage.IAC_AGREE_CONNECTION__FS_OUTPUT_SIDE:
				setFsOutputSide((IMInterface)newValue);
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
			case ConnectionPackage.IAC_AGREE_CONNECTION__AGREE_SIDE:
				setAgreeSide((IMInterface)null);
				return;
			case ConnectionPackage.IAC_AGREE_CONNECTION__FS_OUTPUT_SIDE:
				setFsOutputSide((IMInterface)null);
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
			case ConnectionPackage.IAC_AGREE_CONNECTION__AGREE_SIDE:
				return agreeSide != null;
			case ConnectionPackage.IAC_AGREE_CONNECTION__FS_OUTPUT_SIDE:
				return fsOutputSide != null;
		}
		return super.eIsSet(featureID);
	}

} //IACAgreeConnectionImpl
