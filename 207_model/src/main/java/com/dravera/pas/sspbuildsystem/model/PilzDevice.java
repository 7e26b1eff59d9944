package com.dravera.pas.sspbuildsystem.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Pilz Device</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getDeviceName <em>Device Name</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getNumberOfChannels <em>Number Of Channels</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getProductType <em>Product Type</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getIpAddress <em>Ip Address</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getSafeID <em>Safe ID</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getDeviceManager <em>Device Manager</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getEventBroker <em>Event Broker</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getDataBroker <em>Data Broker</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getSystemEntities <em>System Entities</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getSystemFrameWorkEntities <em>System Frame Work Entities</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getParentNetworkRuntime <em>Parent Network Runtime</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getDiagnosticRtId <em>Diagnostic Rt Id</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getProjectServerId <em>Project Server Id</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#isToolRunning <em>Tool Running</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#isEngineeringDefinitionExists <em>Engineering Definition Exists</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getMaximalCycleTime <em>Maximal Cycle Time</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getMinimalCycleTime <em>Minimal Cycle Time</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getDeviceCycleTime <em>Device Cycle Time</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getSntpConfiguration <em>Sntp Configuration</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getDeviceOrderNumber <em>Device Order Number</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getProductClassType <em>Product Class Type</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getFirmwareInformation <em>Firmware Information</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#isBindToSdCard <em>Bind To Sd Card</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getOpcServerType <em>Opc Server Type</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getOpcArrayAccessType <em>Opc Array Access Type</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getSafetyNetpOptimisation <em>Safety Netp Optimisation</em>}</li>
 * </ul>
 *
 * @generated
 */
@SuppressWarnings("rawtypes")
public interface PilzDevice extends EObject {
	/**
	 * Returns the value of the '<em><b>Device Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Device Name</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Device Name</em>' attribute.
	 * @see #setDeviceName(String)
	 * @generated
	 */
	String getDeviceName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getDeviceName <em>Device Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Device Name</em>' attribute.
	 * @see #getDeviceName()
	 * @generated
	 */
	void setDeviceName(String value);

    /**
     * Returns the value of the '<em><b>Number Of Channels</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Number Of Channels</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Number Of Channels</em>' attribute.
     * @see #setNumberOfChannels(int)
     * @generated
     */
    int getNumberOfChannels();

    /**
     * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getNumberOfChannels <em>Number Of Channels</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Number Of Channels</em>' attribute.
     * @see #getNumberOfChannels()
     * @generated
     */
    void setNumberOfChannels(int value);

    /**
	 * Returns the value of the '<em><b>Product Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Product Type</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Product Type</em>' attribute.
	 * @see #setProductType(String)
	 * @generated
	 */
	String getProductType();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getProductType <em>Product Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Product Type</em>' attribute.
	 * @see #getProductType()
	 * @generated
	 */
	void setProductType(String value);

	/**
	 * Returns the value of the '<em><b>Ip Address</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Ip Address</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Ip Address</em>' attribute.
	 * @see #setIpAddress(String)
	 * @generated
	 */
	String getIpAddress();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getIpAddress <em>Ip Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Ip Address</em>' attribute.
	 * @see #getIpAddress()
	 * @generated
	 */
	void setIpAddress(String value);

	/**
	 * Returns the value of the '<em><b>Safe ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Safe ID</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Safe ID</em>' attribute.
	 * @see #setSafeID(int)
	 * @generated
	 */
	int getSafeID();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getSafeID <em>Safe ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Safe ID</em>' attribute.
	 * @see #getSafeID()
	 * @generated
	 */
	void setSafeID(int value);

	/**
	 * Returns the value of the '<em><b>Device Manager</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Device Manager</em>' containment reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Device Manager</em>' containment reference.
	 * @see #setDeviceManager(ISFWEntity)
	 * @generated
	 */
	ISFWEntity getDeviceManager();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getDeviceManager <em>Device Manager</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Device Manager</em>' containment reference.
	 * @see #getDeviceManager()
	 * @generated
	 */
	void setDeviceManager(ISFWEntity value);

	/**
	 * Returns the value of the '<em><b>Event Broker</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Event Broker</em>' containment reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Event Broker</em>' containment reference.
	 * @see #setEventBroker(ISFWEntity)
	 * @generated
	 */
	ISFWEntity getEventBroker();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getEventBroker <em>Event Broker</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Event Broker</em>' containment reference.
	 * @see #getEventBroker()
	 * @generated
	 */
	void setEventBroker(ISFWEntity value);

	/**
	 * Returns the value of the '<em><b>Data Broker</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Data Broker</em>' containment reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Data Broker</em>' containment reference.
	 * @see #setDataBroker(ISFWEntity)
	 * @generated
	 */
	ISFWEntity getDataBroker();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getDataBroker <em>Data Broker</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Data Broker</em>' containment reference.
	 * @see #getDataBroker()
	 * @generated
	 */
	void setDataBroker(ISFWEntity value);

	/**
	 * Returns the value of the '<em><b>System Entities</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.pas.sspbuildsystem.model.ISystemEntity}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>System Entities</em>' containment reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>System Entities</em>' containment reference list.
	 * @generated
	 */
	EList<ISystemEntity> getSystemEntities();

	/**
	 * Returns the value of the '<em><b>System Frame Work Entities</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.pas.sspbuildsystem.model.ISFWEntity}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>System Frame Work Entities</em>' containment reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>System Frame Work Entities</em>' containment reference list.
	 * @generated
	 */
	EList<ISFWEntity> getSystemFrameWorkEntities();

	/**
	 * Returns the value of the '<em><b>Parent Network Runtime</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Parent Network Runtime</em>' container reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Parent Network Runtime</em>' container reference.
	 * @see #setParentNetworkRuntime(NetworkRuntime)
	 * @generated
	 */
	NetworkRuntime getParentNetworkRuntime();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getParentNetworkRuntime <em>Parent Network Runtime</em>}' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Parent Network Runtime</em>' container reference.
	 * @see #getParentNetworkRuntime()
	 * @generated
	 */
	void setParentNetworkRuntime(NetworkRuntime value);

	/**
	 * Returns the value of the '<em><b>Diagnostic Rt Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Diagnostic Rt Id</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Diagnostic Rt Id</em>' attribute.
	 * @see #setDiagnosticRtId(String)
	 * @generated
	 */
	String getDiagnosticRtId();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getDiagnosticRtId <em>Diagnostic Rt Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Diagnostic Rt Id</em>' attribute.
	 * @see #getDiagnosticRtId()
	 * @generated
	 */
	void setDiagnosticRtId(String value);

	/**
	 * Returns the value of the '<em><b>Project Server Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Project Server Id</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Project Server Id</em>' attribute.
	 * @see #setProjectServerId(String)
	 * @generated
	 */
	String getProjectServerId();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getProjectServerId <em>Project Server Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Project Server Id</em>' attribute.
	 * @see #getProjectServerId()
	 * @generated
	 */
	void setProjectServerId(String value);

	/**
     * Returns the value of the '<em><b>Tool Running</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Tool Running</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Tool Running</em>' attribute.
     * @see #setToolRunning(boolean)
     * @generated
     */
	boolean isToolRunning();

	/**
     * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#isToolRunning <em>Tool Running</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Tool Running</em>' attribute.
     * @see #isToolRunning()
     * @generated
     */
	void setToolRunning(boolean value);

	/**
     * Returns the value of the '<em><b>Engineering Definition Exists</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Engineering Definition Exists</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Engineering Definition Exists</em>' attribute.
     * @see #setEngineeringDefinitionExists(boolean)
     * @generated
     */
	boolean isEngineeringDefinitionExists();

	/**
     * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#isEngineeringDefinitionExists <em>Engineering Definition Exists</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Engineering Definition Exists</em>' attribute.
     * @see #isEngineeringDefinitionExists()
     * @generated
     */
	void setEngineeringDefinitionExists(boolean value);

	/**
	 * Returns the value of the '<em><b>Maximal Cycle Time</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Maximal Cycle Time</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Maximal Cycle Time</em>' attribute.
	 * @see #setMaximalCycleTime(long)
	 * @generated
	 */
	long getMaximalCycleTime();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getMaximalCycleTime <em>Maximal Cycle Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Maximal Cycle Time</em>' attribute.
	 * @see #getMaximalCycleTime()
	 * @generated
	 */
	void setMaximalCycleTime(long value);

	/**
	 * Returns the value of the '<em><b>Minimal Cycle Time</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Minimal Cycle Time</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Minimal Cycle Time</em>' attribute.
	 * @see #setMinimalCycleTime(long)
	 * @generated
	 */
	long getMinimalCycleTime();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getMinimalCycleTime <em>Minimal Cycle Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Minimal Cycle Time</em>' attribute.
	 * @see #getMinimalCycleTime()
	 * @generated
	 */
	void setMinimalCycleTime(long value);

	/**
	 * Returns the value of the '<em><b>Device Cycle Time</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Device Cycle Time</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Device Cycle Time</em>' attribute.
	 * @see #setDeviceCycleTime(long)
	 * @generated
	 */
	long getDeviceCycleTime();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getDeviceCycleTime <em>Device Cycle Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Device Cycle Time</em>' attribute.
	 * @see #getDeviceCycleTime()
	 * @generated
	 */
	void setDeviceCycleTime(long value);

	/**
	 * Returns the value of the '<em><b>Sntp Configuration</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Sntp Configuration</em>' containment reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Sntp Configuration</em>' containment reference.
	 * @see #setSntpConfiguration(SntpConfiguration)
	 * @generated
	 */
	SntpConfiguration getSntpConfiguration();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getSntpConfiguration <em>Sntp Configuration</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Sntp Configuration</em>' containment reference.
	 * @see #getSntpConfiguration()
	 * @generated
	 */
	void setSntpConfiguration(SntpConfiguration value);

	/**
	 * Returns the value of the '<em><b>Device Order Number</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Device Order Number</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Device Order Number</em>' attribute.
	 * @see #setDeviceOrderNumber(long)
	 * @generated
	 */
	long getDeviceOrderNumber();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getDeviceOrderNumber <em>Device Order Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Device Order Number</em>' attribute.
	 * @see #getDeviceOrderNumber()
	 * @generated
	 */
	void setDeviceOrderNumber(long value);

	/**
	 * Returns the value of the '<em><b>Product Class Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Product Class Type</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Product Class Type</em>' attribute.
	 * @see #setProductClassType(long)
	 * @generated
	 */
	long getProductClassType();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getProductClassType <em>Product Class Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Product Class Type</em>' attribute.
	 * @see #getProductClassType()
	 * @generated
	 */
	void setProductClassType(long value);

	/**
	 * Returns the value of the '<em><b>Firmware Information</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Firmware Information</em>' containment reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Firmware Information</em>' containment reference.
	 * @see #setFirmwareInformation(PilzRTFirmwareInformation)
	 * @generated
	 */
	PilzRTFirmwareInformation getFirmwareInformation();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getFirmwareInformation <em>Firmware Information</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Firmware Information</em>' containment reference.
	 * @see #getFirmwareInformation()
	 * @generated
	 */
	void setFirmwareInformation(PilzRTFirmwareInformation value);

	/**
     * Returns the value of the '<em><b>Bind To Sd Card</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Bind To Sd Card</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Bind To Sd Card</em>' attribute.
     * @see #setBindToSdCard(boolean)
     * @generated
     */
	boolean isBindToSdCard();

	/**
     * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#isBindToSdCard <em>Bind To Sd Card</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Bind To Sd Card</em>' attribute.
     * @see #isBindToSdCard()
     * @generated
     */
	void setBindToSdCard(boolean value);

	/**
	 * Returns the value of the '<em><b>Opc Server Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Opc Server Type</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Opc Server Type</em>' attribute.
	 * @see #setOpcServerType(short)
	 * @generated
	 */
	short getOpcServerType();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getOpcServerType <em>Opc Server Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Opc Server Type</em>' attribute.
	 * @see #getOpcServerType()
	 * @generated
	 */
	void setOpcServerType(short value);

	/**
	 * Returns the value of the '<em><b>Opc Array Access Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Opc Array Access Type</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Opc Array Access Type</em>' attribute.
	 * @see #setOpcArrayAccessType(short)
	 * @generated
	 */
	short getOpcArrayAccessType();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getOpcArrayAccessType <em>Opc Array Access Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Opc Array Access Type</em>' attribute.
	 * @see #getOpcArrayAccessType()
	 * @generated
	 */
	void setOpcArrayAccessType(short value);

	/**
	 * Returns the value of the '<em><b>Safety Netp Optimisation</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Safety Netp Optimisation</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Safety Netp Optimisation</em>' attribute.
     * @see #setSafetyNetpOptimisation(SafetyNetpOptimisationType)
     * @generated
     */
	SafetyNetpOptimisationType getSafetyNetpOptimisation();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getSafetyNetpOptimisation <em>Safety Netp Optimisation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Safety Netp Optimisation</em>' attribute.
	 * @see #getSafetyNetpOptimisation()
	 * @generated
	 */
	void setSafetyNetpOptimisation(SafetyNetpOptimisationType value);

	/**
	 * Returns the system entity of the given class.
	 */
	<T extends ISystemEntity> T getSystemEntity(Class<T> entityClass);

	/**
	 * Returns the system framework entity of the given class.
	 */
	ISFWEntity getSystemFrameWorkEntity(Class entityClass);

	/**
	 * Returns the entity of the given class.
	 */
	IEntity getEntity(Class entityClass);

} // PilzDevice
