package com.dravera.pas.motion.common.model;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Motion Configuration</b></em>'.
 * The data that controllers and drives alike report about themselves.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.common.model.MotionConfiguration#getSerialNumber <em>Serial Number</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.MotionConfiguration#getFirmwareVersion <em>Firmware Version</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.MotionConfiguration#getCpuSpeed <em>Cpu Speed</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.MotionConfiguration#getBootLoaderVersion <em>Boot Loader Version</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getMotionConfiguration()
 * @model interface="true" abstract="true"
 * @generated
 */
public interface MotionConfiguration extends EObject {
	/**
	 * Returns the value of the '<em><b>Serial Number</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The serial number of the device.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Serial Number</em>' attribute.
	 * @see #setSerialNumber(String)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getMotionConfiguration_SerialNumber()
	 * @generated
	 */
	String getSerialNumber();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.MotionConfiguration#getSerialNumber <em>Serial Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Serial Number</em>' attribute.
	 * @see #getSerialNumber()
	 * @generated
	 */
	void setSerialNumber(String value);

	/**
	 * Returns the value of the '<em><b>Firmware Version</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * The firmware the device runs; owned by this configuration.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Firmware Version</em>' containment reference.
	 * @see #setFirmwareVersion(FirmwareVersion)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getMotionConfiguration_FirmwareVersion()
	 * @generated
	 */
	FirmwareVersion getFirmwareVersion();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.MotionConfiguration#getFirmwareVersion <em>Firmware Version</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Firmware Version</em>' containment reference.
	 * @see #getFirmwareVersion()
	 * @generated
	 */
	void setFirmwareVersion(FirmwareVersion value);

	/**
	 * Returns the value of the '<em><b>Cpu Speed</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The CPU speed as the device reports it.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Cpu Speed</em>' attribute.
	 * @see #setCpuSpeed(String)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getMotionConfiguration_CpuSpeed()
	 * @generated
	 */
	String getCpuSpeed();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.MotionConfiguration#getCpuSpeed <em>Cpu Speed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Cpu Speed</em>' attribute.
	 * @see #getCpuSpeed()
	 * @generated
	 */
	void setCpuSpeed(String value);

	/**
	 * Returns the value of the '<em><b>Boot Loader Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * The version of the boot loader as the device reports it.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Boot Loader Version</em>' attribute.
	 * @see #setBootLoaderVersion(String)
	 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage#getMotionConfiguration_BootLoaderVersion()
	 * @generated
	 */
	String getBootLoaderVersion();

	/**
	 * Sets the value of the '{@link com.dravera.pas.motion.common.model.MotionConfiguration#getBootLoaderVersion <em>Boot Loader Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Boot Loader Version</em>' attribute.
	 * @see #getBootLoaderVersion()
	 * @generated
	 */
	void setBootLoaderVersion(String value);

} // MotionConfiguration
