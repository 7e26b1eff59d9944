package com.dravera.pas.motion.safetycard.common.model.dis.impl;

import com.dravera.pas.motion.common.model.DISOnlineData;
import com.dravera.pas.motion.common.model.impl.InterfaceDeviceImpl;
import com.dravera.pas.motion.safetycard.common.model.dis.DisPackage;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardInterfaceDevice;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Safety Card Interface Device</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardInterfaceDeviceImpl#getOnlineData <em>Online Data</em>}</li>
 * </ul>
 *
 * @generated
 */
public class SafetyCardInterfaceDeviceImpl extends InterfaceDeviceImpl implements SafetyCardInterfaceDevice {

	/**
	 * The cached value of the '{@link #getOnlineData() <em>Online Data</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOnlineData()
	 * @generated
	 * @ordered
	 */
	protected EList<DISOnlineData> onlineData;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected SafetyCardInterfaceDeviceImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DisPackage.Literals.SAFETY_CARD_INTERFACE_DEVICE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<DISOnlineData> getOnlineData() {
		if (onlineData == null) {
			onlineData = new EObjectContainmentEList<DISOnlineData>(DISOnlineData.class, this, DisPackage.SAFETY_CARD_INTERFACE_DEVICE__ONLINE_DATA);
		}
		return onlineData;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DisPackage.SAFETY_CARD_INTERFACE_DEVICE__ONLINE_DATA:
				return ((InternalEList<?>)getOnlineData()).basicRemove(otherEnd, msgs);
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
			case DisPackage.SAFETY_CARD_INTERFACE_DEVICE__ONLINE_DATA:
				return getOnlineData();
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
			case DisPackage.SAFETY_CARD_INTERFACE_DEVICE__ONLINE_DATA:
				getOnlineData().clear();
				getOnlineData().addAll((Collection<? extends DISOnlineData>)newValue);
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
			case DisPackage.SAFETY_CARD_INTERFACE_DEVICE__ONLINE_DATA:
				getOnlineData().clear();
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
			case DisPackage.SAFETY_CARD_INTERFACE_DEVICE__ONLINE_DATA:
				return onlineData != null && !onlineData.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //SafetyCardInterfaceDeviceImpl
