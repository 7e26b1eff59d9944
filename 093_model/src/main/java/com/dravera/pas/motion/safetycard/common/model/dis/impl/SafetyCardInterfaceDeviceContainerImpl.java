package com.dravera.pas.motion.safetycard.common.model.dis.impl;

import com.dravera.pas.motion.safetycard.common.model.dis.DisPackage;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardInterfaceDevice;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardInterfaceDeviceContainer;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Safety Card Interface Device Container</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.SafetyCardInterfaceDeviceContainerImpl#getSafetyCardInterfaceDevices <em>Safety Card Interface Devices</em>}</li>
 * </ul>
 *
 * @generated
 */
public class SafetyCardInterfaceDeviceContainerImpl extends MinimalEObjectImpl.Container implements SafetyCardInterfaceDeviceContainer {

	/**
	 * The cached value of the '{@link #getSafetyCardInterfaceDevices() <em>Safety Card Interface Devices</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSafetyCardInterfaceDevices()
	 * @generated
	 * @ordered
	 */
	protected EList<SafetyCardInterfaceDevice> safetyCardInterfaceDevices;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected SafetyCardInterfaceDeviceContainerImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DisPackage.Literals.SAFETY_CARD_INTERFACE_DEVICE_CONTAINER;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<SafetyCardInterfaceDevice> getSafetyCardInterfaceDevices() {
		if (safetyCardInterfaceDevices == null) {
			safetyCardInterfaceDevices = new EObjectResolvingEList<SafetyCardInterfaceDevice>(SafetyCardInterfaceDevice.class, this, DisPackage.SAFETY_CARD_INTERFACE_DEVICE_CONTAINER__SAFETY_CARD_INTERFACE_DEVICES);
		}
		return safetyCardInterfaceDevices;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DisPackage.SAFETY_CARD_INTERFACE_DEVICE_CONTAINER__SAFETY_CARD_INTERFACE_DEVICES:
				return getSafetyCardInterfaceDevices();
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
			case DisPackage.SAFETY_CARD_INTERFACE_DEVICE_CONTAINER__SAFETY_CARD_INTERFACE_DEVICES:
				getSafetyCardInterfaceDevices().clear();
				getSafetyCardInterfaceDevices().addAll((Collection<? extends SafetyCardInterfaceDevice>)newValue);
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
			case DisPackage.SAFETY_CARD_INTERFACE_DEVICE_CONTAINER__SAFETY_CARD_INTERFACE_DEVICES:
				getSafetyCardInterfaceDevices().clear();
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
			case DisPackage.SAFETY_CARD_INTERFACE_DEVICE_CONTAINER__SAFETY_CARD_INTERFACE_DEVICES:
				return safetyCardInterfaceDevices != null && !safetyCardInterfaceDevices.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //SafetyCardInterfaceDeviceContainerImpl
