package com.dravera.pas.sspbuildsystem.model;

import com.dravera.pas.sspbuildsystem.model.impl.ModelFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage
 * @generated
 */
public interface ModelFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	ModelFactory eINSTANCE = ModelFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Network Runtime</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Network Runtime</em>'.
	 * @generated
	 */
	NetworkRuntime createNetworkRuntime();

	/**
	 * Returns a new object of class '<em>Pilz Device</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Pilz Device</em>'.
	 * @generated
	 */
	PilzDevice createPilzDevice();

	/**
	 * Returns a new object of class '<em>Application</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Application</em>'.
	 * @generated
	 */
	DeviceApplication createDeviceApplication();

	/**
	 * Returns a new object of class '<em>Channel Information</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Channel Information</em>'.
	 * @generated
	 */
	ChannelInformation createChannelInformation();

	/**
	 * Returns a new object of class '<em>SSP System Entity</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SSP System Entity</em>'.
	 * @generated
	 */
	SSPSystemEntity createSSPSystemEntity();

	/**
	 * Returns a new object of class '<em>Task</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Task</em>'.
	 * @generated
	 */
	Task createTask();

	/**
	 * Returns a new object of class '<em>Consumption</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Consumption</em>'.
	 * @generated
	 */
	Consumption createConsumption();

	/**
	 * Returns a new object of class '<em>Production</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Production</em>'.
	 * @generated
	 */
	Production createProduction();

	/**
	 * Returns a new object of class '<em>Element</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Element</em>'.
	 * @generated
	 */
	Element createElement();

	/**
	 * Returns a new object of class '<em>Data Flow Node</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Data Flow Node</em>'.
	 * @generated
	 */
	DataFlowNode createDataFlowNode();

	/**
	 * Returns a new object of class '<em>Sntp Configuration</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Sntp Configuration</em>'.
	 * @generated
	 */
	SntpConfiguration createSntpConfiguration();

	/**
	 * Returns a new object of class '<em>Default Element Connection Strategy</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Default Element Connection Strategy</em>'.
	 * @generated
	 */
	DefaultElementConnectionStrategy createDefaultElementConnectionStrategy();

	/**
	 * Returns a new object of class '<em>SSP End Point System Entity</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SSP End Point System Entity</em>'.
	 * @generated
	 */
	SSPEndPointSystemEntity createSSPEndPointSystemEntity();

	/**
	 * Returns a new object of class '<em>ILNS Service</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>ILNS Service</em>'.
	 * @generated
	 */
	ILNSService createILNSService();

	/**
	 * Returns a new object of class '<em>Pilz RT Firmware Information</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Pilz RT Firmware Information</em>'.
	 * @generated
	 */
	PilzRTFirmwareInformation createPilzRTFirmwareInformation();

	/**
	 * Returns a new object of class '<em>Document Distribution List</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Document Distribution List</em>'.
	 * @generated
	 */
	DocumentDistributionList createDocumentDistributionList();

	/**
	 * Returns a new object of class '<em>DDL Step</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>DDL Step</em>'.
	 * @generated
	 */
	DDLStep createDDLStep();

	/**
	 * Returns a new object of class '<em>Udp Runtime Service</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Udp Runtime Service</em>'.
	 * @generated
	 */
	UdpRuntimeService createUdpRuntimeService();

	/**
	 * Returns a new object of class '<em>Task Udp Information</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Task Udp Information</em>'.
	 * @generated
	 */
	TaskUdpInformation createTaskUdpInformation();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	ModelPackage getModelPackage();

	/**
	 * Returns a new '<em>Pilz Device</em>' initialised with the given values.
	 */
	PilzDevice createPilzDevice(String deviceName, String productType, Long deviceOrderNumber,
			PilzRTFirmwareInformation firmwareInformation, String ipAddress, NetworkRuntime parentNetworkRuntime);

	/**
	 * Returns a new '<em>Pilz Device</em>' initialised with the given values.
	 */
	PilzDevice createPilzDevice(String deviceName, String productType, String ipAddress, int safeID,
			NetworkRuntime parentNetworkRuntime, int minimalCycleTime, int maximalCycleTime, String diagnosticRtId,
			String projectServerId, PilzRTFirmwareInformation firmwareInformation);

	/**
	 * Returns a new '<em>Pilz Device</em>' initialised with the given values.
	 */
	PilzDevice createPilzDevice(String deviceName, String productType, String ipAddress, boolean toolRunning,
			int safeID, NetworkRuntime parentNetworkRuntime, int minimalCycleTime, int maximalCycleTime,
			SntpConfiguration sntpConfiguration, String diagnosticRtId, String projectServerId,
			PilzRTFirmwareInformation firmwareInformation);

	/**
	 * Returns a new '<em>Pilz Device</em>' initialised with the given values.
	 */
	PilzDevice createPilzDevice(String deviceName, String productType, String ipAddress, boolean toolRunning,
			int safeID, NetworkRuntime parentNetworkRuntime, int minimalCycleTime, int maximalCycleTime,
			SntpConfiguration sntpConfiguration, short opcServerType, short opcArrayAccessType,
			String diagnosticRtId, String projectServerId, PilzRTFirmwareInformation firmwareInformation,
			boolean bindToSdCard);

} //ModelFactory
