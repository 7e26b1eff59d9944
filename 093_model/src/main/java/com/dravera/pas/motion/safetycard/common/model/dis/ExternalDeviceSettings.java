package com.dravera.pas.motion.safetycard.common.model.dis;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>External Device Settings</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.ExternalDeviceSettings#isExternalBrake <em>External Brake</em>}</li>
 *   <li>{@link com.dravera.pas.motion.safetycard.common.model.dis.ExternalDeviceSettings#isExternalEncoder <em>External Encoder</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getExternalDeviceSettings()
 * @model
 * @generated
 */
public interface ExternalDeviceSettings extends EObject {
	/**
	 * Returns the value of the '<em><b>External Brake</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>External Brake</em>' attribute.
	 * @see #setExternalBrake(boolean)
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getExternalDeviceSettings_ExternalBrake()
	 * @generated
	 */
	boolean isExternalBrake();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.ExternalDeviceSettings#isExternalBrake <em>External Brake</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>External Brake</em>' attribute.
	 * @see #isExternalBrake()
	 * @generated
	 */
	void setExternalBrake(boolean value);

	/**
	 * Returns the value of the '<em><b>External Encoder</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>External Encoder</em>' attribute.
	 * @see #setExternalEncoder(boolean)
	 * @see com.dravera.pas.motion.safetycard.common.model.dis.DisPackage#getExternalDeviceSettings_ExternalEncoder()
	 * @generated
	 */
	boolean isExternalEncoder();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.safetycard.common.model.dis.ExternalDeviceSettings#isExternalEncoder <em>External Encoder</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>External Encoder</em>' attribute.
	 * @see #isExternalEncoder()
	 * @generated
	 */
	void setExternalEncoder(boolean value);

} // ExternalDeviceSettings
