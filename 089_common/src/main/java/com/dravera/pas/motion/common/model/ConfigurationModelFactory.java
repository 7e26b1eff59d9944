package com.dravera.pas.motion.common.model;

import com.dravera.pas.motion.common.model.impl.ConfigurationModelFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.motion.common.model.ConfigurationModelPackage
 * @generated
 */
public interface ConfigurationModelFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	ConfigurationModelFactory eINSTANCE = ConfigurationModelFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Drive Motion Capability</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Drive Motion Capability</em>'.
	 * @generated
	 */
	DriveMotionCapability createDriveMotionCapability();

	/**
	 * Returns a new object of class '<em>Controller Motion Capability</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Controller Motion Capability</em>'.
	 * @generated
	 */
	ControllerMotionCapability createControllerMotionCapability();

	/**
	 * Returns a new object of class '<em>Drive Parameter</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Drive Parameter</em>'.
	 * @generated
	 */
	DriveParameter createDriveParameter();

	/**
	 * Returns a new object of class '<em>SDrive Card</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SDrive Card</em>'.
	 * @generated
	 */
	SDriveCard createSDriveCard();

	/**
	 * Returns a new object of class '<em>Motion Task</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Motion Task</em>'.
	 * @generated
	 */
	MotionTask createMotionTask();

	/**
	 * Returns a new object of class '<em>Error</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Error</em>'.
	 * @generated
	 */
	Error createError();

	/**
	 * Returns a new object of class '<em>Error Log</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Error Log</em>'.
	 * @generated
	 */
	ErrorLog createErrorLog();

	/**
	 * Returns a new object of class '<em>Firmware Version</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Firmware Version</em>'.
	 * @generated
	 */
	FirmwareVersion createFirmwareVersion();

	/**
	 * Returns a new object of class '<em>Motion Device</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Motion Device</em>'.
	 * @generated
	 */
	MotionDevice createMotionDevice();

	/**
	 * Returns a new object of class '<em>PMC</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>PMC</em>'.
	 * @generated
	 */
	PMC createPMC();

	/**
	 * Returns a new object of class '<em>Networks Container</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Networks Container</em>'.
	 * @generated
	 */
	NetworksContainer createNetworksContainer();

	/**
	 * Returns a new object of class '<em>Network Node</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Network Node</em>'.
	 * @generated
	 */
	NetworkNode createNetworkNode();

	/**
	 * Returns a new object of class '<em>Interface Device</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Interface Device</em>'.
	 * @generated
	 */
	InterfaceDevice createInterfaceDevice();

	/**
	 * Returns a new object of class '<em>DISOnline Data</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>DISOnline Data</em>'.
	 * @generated
	 */
	DISOnlineData createDISOnlineData();

	/**
	 * Returns a new object of class '<em>DIS3 Online Data</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>DIS3 Online Data</em>'.
	 * @generated
	 */
	DIS3OnlineData createDIS3OnlineData();

	/**
	 * Returns a new object of class '<em>Connection Settings</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Connection Settings</em>'.
	 * @generated
	 */
	ConnectionSettings createConnectionSettings();

	/**
	 * Returns a new object of class '<em>RS232 Connection Settings</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>RS232 Connection Settings</em>'.
	 * @generated
	 */
	RS232ConnectionSettings createRS232ConnectionSettings();

	/**
	 * Returns a new object of class '<em>Ethernet Connection Settings</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Ethernet Connection Settings</em>'.
	 * @generated
	 */
	EthernetConnectionSettings createEthernetConnectionSettings();

	/**
	 * Returns a new object of class '<em>Communication Capability</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Communication Capability</em>'.
	 * @generated
	 */
	CommunicationCapability createCommunicationCapability();

	/**
	 * Returns a new object of class '<em>Motion Device Module</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Motion Device Module</em>'.
	 * @generated
	 */
	MotionDeviceModule createMotionDeviceModule();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	ConfigurationModelPackage getConfigurationModelPackage();

} //ConfigurationModelFactory
