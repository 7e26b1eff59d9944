package com.dravera.pas.motion.safetycard.common.model.dis.impl;

import com.dravera.pas.motion.safetycard.common.model.dis.DisPackage;
import com.dravera.pas.motion.safetycard.common.model.dis.ExternalDeviceSettings;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>External Device Settings</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.ExternalDeviceSettingsImpl#isExternalBrake <em>External Brake</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.impl.ExternalDeviceSettingsImpl#isExternalEncoder <em>External Encoder</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ExternalDeviceSettingsImpl extends MinimalEObjectImpl.Container implements ExternalDeviceSettings {

	/**
	 * The default value of the '{@link #isExternalBrake() <em>External Brake</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isExternalBrake()
	 * @generated
	 * @ordered
	 */
	protected static final boolean EXTERNAL_BRAKE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isExternalBrake() <em>External Brake</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isExternalBrake()
	 * @generated
	 * @ordered
	 */
	protected boolean externalBrake = EXTERNAL_BRAKE_EDEFAULT;

	/**
	 * The default value of the '{@link #isExternalEncoder() <em>External Encoder</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isExternalEncoder()
	 * @generated
	 * @ordered
	 */
	protected static final boolean EXTERNAL_ENCODER_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isExternalEncoder() <em>External Encoder</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isExternalEncoder()
	 * @generated
	 * @ordered
	 */
	protected boolean externalEncoder = EXTERNAL_ENCODER_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ExternalDeviceSettingsImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DisPackage.Literals.EXTERNAL_DEVICE_SETTINGS;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isExternalBrake() {
		return externalBrake;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setExternalBrake(boolean newExternalBrake) {
		boolean oldExternalBrake = externalBrake;
		externalBrake = newExternalBrake;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.EXTERNAL_DEVICE_SETTINGS__EXTERNAL_BRAKE, oldExternalBrake, externalBrake));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isExternalEncoder() {
		return externalEncoder;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setExternalEncoder(boolean newExternalEncoder) {
		boolean oldExternalEncoder = externalEncoder;
		externalEncoder = newExternalEncoder;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DisPackage.EXTERNAL_DEVICE_SETTINGS__EXTERNAL_ENCODER, oldExternalEncoder, externalEncoder));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DisPackage.EXTERNAL_DEVICE_SETTINGS__EXTERNAL_BRAKE:
				return isExternalBrake();
			case DisPackage.EXTERNAL_DEVICE_SETTINGS__EXTERNAL_ENCODER:
				return isExternalEncoder();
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
			case DisPackage.EXTERNAL_DEVICE_SETTINGS__EXTERNAL_BRAKE:
				setExternalBrake((Boolean)newValue);
				return;
			case DisPackage.EXTERNAL_DEVICE_SETTINGS__EXTERNAL_ENCODER:
				setExternalEncoder((Boolean)newValue);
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
			case DisPackage.EXTERNAL_DEVICE_SETTINGS__EXTERNAL_BRAKE:
				setExternalBrake(EXTERNAL_BRAKE_EDEFAULT);
				return;
			case DisPackage.EXTERNAL_DEVICE_SETTINGS__EXTERNAL_ENCODER:
				setExternalEncoder(EXTERNAL_ENCODER_EDEFAULT);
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
			case DisPackage.EXTERNAL_DEVICE_SETTINGS__EXTERNAL_BRAKE:
				return externalBrake != EXTERNAL_BRAKE_EDEFAULT;
			case DisPackage.EXTERNAL_DEVICE_SETTINGS__EXTERNAL_ENCODER:
				return externalEncoder != EXTERNAL_ENCODER_EDEFAULT;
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
		result.append(" (externalBrake: ");
		result.append(externalBrake);
		result.append(", externalEncoder: ");
		result.append(externalEncoder);
		result.append(')');
		return result.toString();
	}

} //ExternalDeviceSettingsImpl
