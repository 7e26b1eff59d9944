package com.dravera.common.engtoolexport.engtoolexport_1_3;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * <!-- begin-model-doc -->
 * The export the engineering tool writes for the network editor (version 1.3).
 * <!-- end-model-doc -->
 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.EngtoolexportFactory
 * @model kind="package"
 * @generated
 */
public interface EngtoolexportPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "engtoolexport_1_3";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http:///com/dravera/common/engtoolexport/engtoolexport_1_3.ecore";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "engtoolexport_1_3";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EngtoolexportPackage eINSTANCE = com.dravera.common.engtoolexport.engtoolexport_1_3.impl.EngtoolexportPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.impl.EngToolExport_1_3Impl <em>Eng Tool Export 1 3</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.impl.EngToolExport_1_3Impl
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.impl.EngtoolexportPackageImpl#getEngToolExport_1_3()
	 * @generated
	 */
	int ENG_TOOL_EXPORT_1_3 = 0;

	/**
	 * The feature id for the '<em><b>Export Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENG_TOOL_EXPORT_1_3__EXPORT_DATE = 0;

	/**
	 * The feature id for the '<em><b>File Source</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENG_TOOL_EXPORT_1_3__FILE_SOURCE = 1;

	/**
	 * The feature id for the '<em><b>Eng Tool Project</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENG_TOOL_EXPORT_1_3__ENG_TOOL_PROJECT = 2;

	/**
	 * The number of structural features of the '<em>Eng Tool Export 1 3</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENG_TOOL_EXPORT_1_3_FEATURE_COUNT = 3;

	/**
	 * The number of operations of the '<em>Eng Tool Export 1 3</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENG_TOOL_EXPORT_1_3_OPERATION_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.impl.EngToolProject_1_3Impl <em>Eng Tool Project 1 3</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.impl.EngToolProject_1_3Impl
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.impl.EngtoolexportPackageImpl#getEngToolProject_1_3()
	 * @generated
	 */
	int ENG_TOOL_PROJECT_1_3 = 1;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENG_TOOL_PROJECT_1_3__NAME = 0;

	/**
	 * The feature id for the '<em><b>Comment</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENG_TOOL_PROJECT_1_3__COMMENT = 1;

	/**
	 * The feature id for the '<em><b>Project Interface Crc</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENG_TOOL_PROJECT_1_3__PROJECT_INTERFACE_CRC = 2;

	/**
	 * The feature id for the '<em><b>Device List</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENG_TOOL_PROJECT_1_3__DEVICE_LIST = 3;

	/**
	 * The number of structural features of the '<em>Eng Tool Project 1 3</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENG_TOOL_PROJECT_1_3_FEATURE_COUNT = 4;

	/**
	 * The number of operations of the '<em>Eng Tool Project 1 3</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENG_TOOL_PROJECT_1_3_OPERATION_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.impl.Device_1_3Impl <em>Device 1 3</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.impl.Device_1_3Impl
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.impl.EngtoolexportPackageImpl#getDevice_1_3()
	 * @generated
	 */
	int DEVICE_1_3 = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_1_3__NAME = 0;

	/**
	 * The feature id for the '<em><b>Comment</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_1_3__COMMENT = 1;

	/**
	 * The feature id for the '<em><b>Ip Address</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_1_3__IP_ADDRESS = 2;

	/**
	 * The feature id for the '<em><b>Sid</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_1_3__SID = 3;

	/**
	 * The feature id for the '<em><b>Serial Number</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_1_3__SERIAL_NUMBER = 4;

	/**
	 * The feature id for the '<em><b>Order Number</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_1_3__ORDER_NUMBER = 5;

	/**
	 * The feature id for the '<em><b>Product Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_1_3__PRODUCT_TYPE = 6;

	/**
	 * The feature id for the '<em><b>Firmware Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_1_3__FIRMWARE_VERSION = 7;

	/**
	 * The feature id for the '<em><b>Snp Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_1_3__SNP_VERSION = 8;

	/**
	 * The feature id for the '<em><b>Fs Hb Cycle Time</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_1_3__FS_HB_CYCLE_TIME = 9;

	/**
	 * The feature id for the '<em><b>Equipment Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_1_3__EQUIPMENT_ID = 10;

	/**
	 * The feature id for the '<em><b>Location Desc</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_1_3__LOCATION_DESC = 11;

	/**
	 * The feature id for the '<em><b>Text For Device</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_1_3__TEXT_FOR_DEVICE = 12;

	/**
	 * The feature id for the '<em><b>Variable List</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_1_3__VARIABLE_LIST = 13;

	/**
	 * The number of structural features of the '<em>Device 1 3</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_1_3_FEATURE_COUNT = 14;

	/**
	 * The number of operations of the '<em>Device 1 3</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_1_3_OPERATION_COUNT = 0;

	/**
	 * Returns the meta object for class '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.EngToolExport_1_3 <em>Eng Tool Export 1 3</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Eng Tool Export 1 3</em>'.
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.EngToolExport_1_3
	 * @generated
	 */
	EClass getEngToolExport_1_3();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.EngToolExport_1_3#getExportDate <em>Export Date</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Export Date</em>'.
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.EngToolExport_1_3#getExportDate()
	 * @see #getEngToolExport_1_3()
	 * @generated
	 */
	EAttribute getEngToolExport_1_3_ExportDate();

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.EngToolExport_1_3#getFileSource <em>File Source</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>File Source</em>'.
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.EngToolExport_1_3#getFileSource()
	 * @see #getEngToolExport_1_3()
	 * @generated
	 */
	EReference getEngToolExport_1_3_FileSource();

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.EngToolExport_1_3#getEngToolProject <em>Eng Tool Project</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Eng Tool Project</em>'.
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.EngToolExport_1_3#getEngToolProject()
	 * @see #getEngToolExport_1_3()
	 * @generated
	 */
	EReference getEngToolExport_1_3_EngToolProject();

	/**
	 * Returns the meta object for class '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.EngToolProject_1_3 <em>Eng Tool Project 1 3</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Eng Tool Project 1 3</em>'.
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.EngToolProject_1_3
	 * @generated
	 */
	EClass getEngToolProject_1_3();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.EngToolProject_1_3#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.EngToolProject_1_3#getName()
	 * @see #getEngToolProject_1_3()
	 * @generated
	 */
	EAttribute getEngToolProject_1_3_Name();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.EngToolProject_1_3#getComment <em>Comment</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Comment</em>'.
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.EngToolProject_1_3#getComment()
	 * @see #getEngToolProject_1_3()
	 * @generated
	 */
	EAttribute getEngToolProject_1_3_Comment();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.EngToolProject_1_3#getProjectInterfaceCrc <em>Project Interface Crc</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Project Interface Crc</em>'.
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.EngToolProject_1_3#getProjectInterfaceCrc()
	 * @see #getEngToolProject_1_3()
	 * @generated
	 */
	EAttribute getEngToolProject_1_3_ProjectInterfaceCrc();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.EngToolProject_1_3#getDeviceList <em>Device List</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Device List</em>'.
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.EngToolProject_1_3#getDeviceList()
	 * @see #getEngToolProject_1_3()
	 * @generated
	 */
	EReference getEngToolProject_1_3_DeviceList();

	/**
	 * Returns the meta object for class '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3 <em>Device 1 3</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Device 1 3</em>'.
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3
	 * @generated
	 */
	EClass getDevice_1_3();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getName()
	 * @see #getDevice_1_3()
	 * @generated
	 */
	EAttribute getDevice_1_3_Name();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getComment <em>Comment</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Comment</em>'.
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getComment()
	 * @see #getDevice_1_3()
	 * @generated
	 */
	EAttribute getDevice_1_3_Comment();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getIpAddress <em>Ip Address</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Ip Address</em>'.
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getIpAddress()
	 * @see #getDevice_1_3()
	 * @generated
	 */
	EAttribute getDevice_1_3_IpAddress();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getSid <em>Sid</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Sid</em>'.
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getSid()
	 * @see #getDevice_1_3()
	 * @generated
	 */
	EAttribute getDevice_1_3_Sid();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getSerialNumber <em>Serial Number</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Serial Number</em>'.
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getSerialNumber()
	 * @see #getDevice_1_3()
	 * @generated
	 */
	EAttribute getDevice_1_3_SerialNumber();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getOrderNumber <em>Order Number</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Order Number</em>'.
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getOrderNumber()
	 * @see #getDevice_1_3()
	 * @generated
	 */
	EAttribute getDevice_1_3_OrderNumber();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getProductType <em>Product Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Product Type</em>'.
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getProductType()
	 * @see #getDevice_1_3()
	 * @generated
	 */
	EAttribute getDevice_1_3_ProductType();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getFirmwareVersion <em>Firmware Version</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Firmware Version</em>'.
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getFirmwareVersion()
	 * @see #getDevice_1_3()
	 * @generated
	 */
	EAttribute getDevice_1_3_FirmwareVersion();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getSnpVersion <em>Snp Version</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Snp Version</em>'.
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getSnpVersion()
	 * @see #getDevice_1_3()
	 * @generated
	 */
	EAttribute getDevice_1_3_SnpVersion();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getFsHbCycleTime <em>Fs Hb Cycle Time</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Fs Hb Cycle Time</em>'.
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getFsHbCycleTime()
	 * @see #getDevice_1_3()
	 * @generated
	 */
	EAttribute getDevice_1_3_FsHbCycleTime();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getEquipmentId <em>Equipment Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Equipment Id</em>'.
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getEquipmentId()
	 * @see #getDevice_1_3()
	 * @generated
	 */
	EAttribute getDevice_1_3_EquipmentId();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getLocationDesc <em>Location Desc</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Location Desc</em>'.
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getLocationDesc()
	 * @see #getDevice_1_3()
	 * @generated
	 */
	EAttribute getDevice_1_3_LocationDesc();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getTextForDevice <em>Text For Device</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Text For Device</em>'.
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getTextForDevice()
	 * @see #getDevice_1_3()
	 * @generated
	 */
	EAttribute getDevice_1_3_TextForDevice();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getVariableList <em>Variable List</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Variable List</em>'.
	 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.Device_1_3#getVariableList()
	 * @see #getDevice_1_3()
	 * @generated
	 */
	EReference getDevice_1_3_VariableList();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	EngtoolexportFactory getEngtoolexportFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each operation of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.impl.EngToolExport_1_3Impl <em>Eng Tool Export 1 3</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.impl.EngToolExport_1_3Impl
		 * @generated
		 */
		EClass ENG_TOOL_EXPORT_1_3 = eINSTANCE.getEngToolExport_1_3();

		/**
		 * The meta object literal for the '<em><b>Export Date</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ENG_TOOL_EXPORT_1_3__EXPORT_DATE = eINSTANCE.getEngToolExport_1_3_ExportDate();

		/**
		 * The meta object literal for the '<em><b>File Source</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ENG_TOOL_EXPORT_1_3__FILE_SOURCE = eINSTANCE.getEngToolExport_1_3_FileSource();

		/**
		 * The meta object literal for the '<em><b>Eng Tool Project</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ENG_TOOL_EXPORT_1_3__ENG_TOOL_PROJECT = eINSTANCE.getEngToolExport_1_3_EngToolProject();

		/**
		 * The meta object literal for the '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.impl.EngToolProject_1_3Impl <em>Eng Tool Project 1 3</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.impl.EngToolProject_1_3Impl
		 * @generated
		 */
		EClass ENG_TOOL_PROJECT_1_3 = eINSTANCE.getEngToolProject_1_3();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ENG_TOOL_PROJECT_1_3__NAME = eINSTANCE.getEngToolProject_1_3_Name();

		/**
		 * The meta object literal for the '<em><b>Comment</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ENG_TOOL_PROJECT_1_3__COMMENT = eINSTANCE.getEngToolProject_1_3_Comment();

		/**
		 * The meta object literal for the '<em><b>Project Interface Crc</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ENG_TOOL_PROJECT_1_3__PROJECT_INTERFACE_CRC = eINSTANCE.getEngToolProject_1_3_ProjectInterfaceCrc();

		/**
		 * The meta object literal for the '<em><b>Device List</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ENG_TOOL_PROJECT_1_3__DEVICE_LIST = eINSTANCE.getEngToolProject_1_3_DeviceList();

		/**
		 * The meta object literal for the '{@link com.dravera.common.engtoolexport.engtoolexport_1_3.impl.Device_1_3Impl <em>Device 1 3</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.common.engtoolexport.engtoolexport_1_3.impl.Device_1_3Impl
		 * @generated
		 */
		EClass DEVICE_1_3 = eINSTANCE.getDevice_1_3();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEVICE_1_3__NAME = eINSTANCE.getDevice_1_3_Name();

		/**
		 * The meta object literal for the '<em><b>Comment</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEVICE_1_3__COMMENT = eINSTANCE.getDevice_1_3_Comment();

		/**
		 * The meta object literal for the '<em><b>Ip Address</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEVICE_1_3__IP_ADDRESS = eINSTANCE.getDevice_1_3_IpAddress();

		/**
		 * The meta object literal for the '<em><b>Sid</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEVICE_1_3__SID = eINSTANCE.getDevice_1_3_Sid();

		/**
		 * The meta object literal for the '<em><b>Serial Number</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEVICE_1_3__SERIAL_NUMBER = eINSTANCE.getDevice_1_3_SerialNumber();

		/**
		 * The meta object literal for the '<em><b>Order Number</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEVICE_1_3__ORDER_NUMBER = eINSTANCE.getDevice_1_3_OrderNumber();

		/**
		 * The meta object literal for the '<em><b>Product Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEVICE_1_3__PRODUCT_TYPE = eINSTANCE.getDevice_1_3_ProductType();

		/**
		 * The meta object literal for the '<em><b>Firmware Version</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEVICE_1_3__FIRMWARE_VERSION = eINSTANCE.getDevice_1_3_FirmwareVersion();

		/**
		 * The meta object literal for the '<em><b>Snp Version</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEVICE_1_3__SNP_VERSION = eINSTANCE.getDevice_1_3_SnpVersion();

		/**
		 * The meta object literal for the '<em><b>Fs Hb Cycle Time</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEVICE_1_3__FS_HB_CYCLE_TIME = eINSTANCE.getDevice_1_3_FsHbCycleTime();

		/**
		 * The meta object literal for the '<em><b>Equipment Id</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEVICE_1_3__EQUIPMENT_ID = eINSTANCE.getDevice_1_3_EquipmentId();

		/**
		 * The meta object literal for the '<em><b>Location Desc</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEVICE_1_3__LOCATION_DESC = eINSTANCE.getDevice_1_3_LocationDesc();

		/**
		 * The meta object literal for the '<em><b>Text For Device</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEVICE_1_3__TEXT_FOR_DEVICE = eINSTANCE.getDevice_1_3_TextForDevice();

		/**
		 * The meta object literal for the '<em><b>Variable List</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference DEVICE_1_3__VARIABLE_LIST = eINSTANCE.getDevice_1_3_VariableList();

	}

} //EngtoolexportPackage
