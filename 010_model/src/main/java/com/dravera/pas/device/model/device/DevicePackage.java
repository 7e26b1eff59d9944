package com.dravera.pas.device.model.device;

import com.dravera.pas.device.model.device.impl.DevicePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.dravera.pas.device.model.device.DeviceFactory
 * @model kind="package"
 * @generated
 */
public interface DevicePackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * @generated ENHANCED
	 * <!-- end-user-doc -->
	 */
	String eNAME = "device";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * @generated ENHANCED
	 * <!-- end-user-doc -->
	 */
	String eNS_URI = "http://www.dravera.com/pas/device/1.0.0";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * @generated ENHANCED
	 * <!-- end-user-doc -->
	 */
	String eNS_PREFIX = "com.dravera.pas.platform.device";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * @generated
	 * <!-- end-user-doc -->
	 */
	DevicePackage eINSTANCE = DevicePackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.pas.device.model.device.impl.DeviceImpl <em>Device</em>}' class.
	 * <!-- begin-user-doc -->
	 * @see com.dravera.pas.device.model.device.impl.DeviceImpl
	 * @see com.dravera.pas.device.model.device.impl.DevicePackageImpl#getDevice()
	 * @generated
	 */
	int DEVICE = 0;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__ID = 0;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__CHILDREN = 1;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__OBJECT_TYPE = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__NAME = 3;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__CREATION_DATE = 4;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__LAST_MODIFICATION_DATE = 5;

	/**
	 * The feature id for the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__VERSION = 6;

	/**
	 * The feature id for the '<em><b>User</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__USER = 7;

	/**
	 * The feature id for the '<em><b>Author</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__AUTHOR = 8;

	/**
	 * The feature id for the '<em><b>Version Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__VERSION_LABEL = 9;

	/**
	 * The feature id for the '<em><b>Comment</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__COMMENT = 10;

	/**
	 * The feature id for the '<em><b>Interface Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__INTERFACE_NAME = 11;

	/**
	 * The feature id for the '<em><b>Aspect Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__ASPECT_ID = 12;

	/**
	 * The feature id for the '<em><b>Safety Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__SAFETYTYPE = 13;

	/**
	 * The feature id for the '<em><b>Display Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__DISPLAY_NAME = 14;

	/**
	 * The feature id for the '<em><b>Instance Tree</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__INSTANCE_TREE = 15;

	/**
	 * The feature id for the '<em><b>In Library</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__IN_LIBRARY = 16;

	/**
	 * The feature id for the '<em><b>Parent Link</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__PARENT_LINK = 17;

	/**
	 * The feature id for the '<em><b>Device Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__DEVICE_TYPE = 18;

	/**
	 * The feature id for the '<em><b>Ip Address</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__IP_ADDRESS = 19;

	/**
	 * The feature id for the '<em><b>Device Config Container</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__DEVICE_CONFIG_CONTAINER = 20;

	/**
	 * The feature id for the '<em><b>Sntp Configuration</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__SNTP_CONFIGURATION = 21;

	/**
	 * The feature id for the '<em><b>Serial No</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__SERIAL_NO = 22;

	/**
	 * The feature id for the '<em><b>Order No</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__ORDER_NO = 23;

	/**
	 * The feature id for the '<em><b>Checksum</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__CHECKSUM = 24;

	/**
	 * The feature id for the '<em><b>Fs Device Checksum Parameters Only</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__FS_DEVICE_CHECKSUM_PARAMETERS_ONLY = 25;

	/**
	 * The feature id for the '<em><b>Fs Device Checksum Excluding Parameter Values</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__FS_DEVICE_CHECKSUM_EXCLUDING_PARAMETER_VALUES = 26;

	/**
	 * The feature id for the '<em><b>Entity Id To Lns Id Map</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__ENTITY_ID_TO_LNS_ID_MAP = 27;

	/**
	 * The feature id for the '<em><b>Release Cycle Number</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__RELEASE_CYCLE_NUMBER = 28;

	/**
	 * The feature id for the '<em><b>Product Class</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__PRODUCT_CLASS = 29;

	/**
	 * The feature id for the '<em><b>Equipment Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__EQUIPMENT_ID = 30;

	/**
	 * The feature id for the '<em><b>Location Desc</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__LOCATION_DESC = 31;

	/**
	 * The feature id for the '<em><b>Device Text</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__DEVICE_TEXT = 32;

	/**
	 * The feature id for the '<em><b>Long Comment</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__LONG_COMMENT = 33;

	/**
	 * The feature id for the '<em><b>Product Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__PRODUCT_TYPE = 34;

	/**
	 * The feature id for the '<em><b>Gateway Address</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__GATEWAY_ADDRESS = 35;

	/**
	 * The feature id for the '<em><b>Subnet Mask</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__SUBNET_MASK = 36;

	/**
	 * The feature id for the '<em><b>Opc Server Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__OPC_SERVER_TYPE = 37;

	/**
	 * The feature id for the '<em><b>Opc Port</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__OPC_PORT = 38;

	/**
	 * The feature id for the '<em><b>Opc Read Only Port</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__OPC_READ_ONLY_PORT = 39;

	/**
	 * The feature id for the '<em><b>Enable Opc Read Only Access</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__ENABLE_OPC_READ_ONLY_ACCESS = 40;

	/**
	 * The feature id for the '<em><b>Secondary Address</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__SECONDARY_ADDRESS = 41;

	/**
	 * The feature id for the '<em><b>Bind To Sd Card</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__BIND_TO_SD_CARD = 42;

	/**
	 * The feature id for the '<em><b>Opc Array Access Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__OPC_ARRAY_ACCESS_TYPE = 43;

	/**
	 * The feature id for the '<em><b>Bound To SD Card Serial Number</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__BOUND_TO_SD_CARD_SERIAL_NUMBER = 44;

	/**
	 * The feature id for the '<em><b>Snp Scheduling Mode</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__SNP_SCHEDULING_MODE = 45;

	/**
	 * The number of structural features of the '<em>Device</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_FEATURE_COUNT = 46;

	/**
	 * The meta object id for the '{@link com.dravera.pas.device.model.device.impl.DeviceConfigContainerImpl <em>Device Config Container</em>}' class.
	 * <!-- begin-user-doc -->
	 * @see com.dravera.pas.device.model.device.impl.DeviceConfigContainerImpl
	 * @see com.dravera.pas.device.model.device.impl.DevicePackageImpl#getDeviceConfigContainer()
	 * @generated
	 */
	int DEVICE_CONFIG_CONTAINER = 1;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_CONFIG_CONTAINER__ID = 0;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_CONFIG_CONTAINER__CHILDREN = 1;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_CONFIG_CONTAINER__OBJECT_TYPE = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_CONFIG_CONTAINER__NAME = 3;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_CONFIG_CONTAINER__CREATION_DATE = 4;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_CONFIG_CONTAINER__LAST_MODIFICATION_DATE = 5;

	/**
	 * The feature id for the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_CONFIG_CONTAINER__VERSION = 6;

	/**
	 * The feature id for the '<em><b>User</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_CONFIG_CONTAINER__USER = 7;

	/**
	 * The feature id for the '<em><b>Author</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_CONFIG_CONTAINER__AUTHOR = 8;

	/**
	 * The feature id for the '<em><b>Version Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_CONFIG_CONTAINER__VERSION_LABEL = 9;

	/**
	 * The feature id for the '<em><b>Comment</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_CONFIG_CONTAINER__COMMENT = 10;

	/**
	 * The feature id for the '<em><b>Children Link</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_CONFIG_CONTAINER__CHILDREN_LINK = 11;

	/**
	 * The number of structural features of the '<em>Device Config Container</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_CONFIG_CONTAINER_FEATURE_COUNT = 12;

	/**
	 * The meta object id for the '{@link com.dravera.pas.device.model.device.impl.SntpConfigurationImpl <em>Sntp Configuration</em>}' class.
	 * <!-- begin-user-doc -->
	 * @see com.dravera.pas.device.model.device.impl.SntpConfigurationImpl
	 * @see com.dravera.pas.device.model.device.impl.DevicePackageImpl#getSntpConfiguration()
	 * @generated
	 */
	int SNTP_CONFIGURATION = 2;

	/**
	 * The feature id for the '<em><b>Sntp Client Enabled</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SNTP_CONFIGURATION__SNTP_CLIENT_ENABLED = 0;

	/**
	 * The feature id for the '<em><b>Sntp Client Ipv4 Address</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SNTP_CONFIGURATION__SNTP_CLIENT_IPV4_ADDRESS = 1;

	/**
	 * The feature id for the '<em><b>Sntp Client Port</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SNTP_CONFIGURATION__SNTP_CLIENT_PORT = 2;

	/**
	 * The feature id for the '<em><b>Sntp Server Enabled</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SNTP_CONFIGURATION__SNTP_SERVER_ENABLED = 3;

	/**
	 * The number of structural features of the '<em>Sntp Configuration</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SNTP_CONFIGURATION_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '{@link com.dravera.pas.device.model.device.impl.StringToStringMapImpl <em>String To String Map</em>}' class.
	 * <!-- begin-user-doc -->
	 * @see com.dravera.pas.device.model.device.impl.StringToStringMapImpl
	 * @see com.dravera.pas.device.model.device.impl.DevicePackageImpl#getStringToStringMap()
	 * @generated
	 */
	int STRING_TO_STRING_MAP = 3;

	/**
	 * The feature id for the '<em><b>Key</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STRING_TO_STRING_MAP__KEY = 0;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STRING_TO_STRING_MAP__VALUE = 1;

	/**
	 * The number of structural features of the '<em>String To String Map</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STRING_TO_STRING_MAP_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '{@link com.dravera.pas.device.model.device.OPCServerType <em>OPC Server Type</em>}' enum.
	 * <!-- begin-user-doc -->
	 * @see com.dravera.pas.device.model.device.OPCServerType
	 * @see com.dravera.pas.device.model.device.impl.DevicePackageImpl#getOPCServerType()
	 * @generated
	 */
	int OPC_SERVER_TYPE = 4;

	/**
	 * The meta object id for the '{@link com.dravera.pas.device.model.device.ArrayAccessType <em>Array Access Type</em>}' enum.
	 * <!-- begin-user-doc -->
	 * @see com.dravera.pas.device.model.device.ArrayAccessType
	 * @see com.dravera.pas.device.model.device.impl.DevicePackageImpl#getArrayAccessType()
	 * @generated
	 */
	int ARRAY_ACCESS_TYPE = 5;

	/**
	 * The meta object id for the '<em>Serial No String</em>' data type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see java.lang.String
	 * @see com.dravera.pas.device.model.device.impl.DevicePackageImpl#getSerialNoString()
	 * @generated
	 */
	int SERIAL_NO_STRING = 6;

	/**
	 * The meta object id for the '<em>Ip Address String</em>' data type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see java.lang.String
	 * @see com.dravera.pas.device.model.device.impl.DevicePackageImpl#getIpAddressString()
	 * @generated
	 */
	int IP_ADDRESS_STRING = 7;

	/**
	 * The meta object id for the '<em>Short String</em>' data type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see java.lang.String
	 * @see com.dravera.pas.device.model.device.impl.DevicePackageImpl#getShortString()
	 * @generated
	 */
	int SHORT_STRING = 8;

	/**
	 * The meta object id for the '<em>Long String</em>' data type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see java.lang.String
	 * @see com.dravera.pas.device.model.device.impl.DevicePackageImpl#getLongString()
	 * @generated
	 */
	int LONG_STRING = 9;

	/**
	 * The meta object id for the '<em>IEC1131 Compliant String</em>' data type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see java.lang.String
	 * @see com.dravera.pas.device.model.device.impl.DevicePackageImpl#getIEC1131CompliantString()
	 * @generated
	 */
	int IEC1131_COMPLIANT_STRING = 10;

	/**
	 * The meta object id for the '<em>Gateway Address String</em>' data type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see java.lang.String
	 * @see com.dravera.pas.device.model.device.impl.DevicePackageImpl#getGatewayAddressString()
	 * @generated
	 */
	int GATEWAY_ADDRESS_STRING = 11;

	/**
	 * The meta object id for the '<em>Subnet Mask String</em>' data type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see java.lang.String
	 * @see com.dravera.pas.device.model.device.impl.DevicePackageImpl#getSubnetMaskString()
	 * @generated
	 */
	int SUBNET_MASK_STRING = 12;

	/**
	 * The meta object id for the '<em>Secure Serial No String</em>' data type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see java.lang.String
	 * @see com.dravera.pas.device.model.device.impl.DevicePackageImpl#getSecureSerialNoString()
	 * @generated
	 */
	int SECURE_SERIAL_NO_STRING = 13;


	/**
	 * Returns the meta object for class '{@link com.dravera.pas.device.model.device.Device <em>Device</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Device</em>'.
	 * @see com.dravera.pas.device.model.device.Device
	 * @generated
	 */
	EClass getDevice();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.device.model.device.Device#getDeviceType <em>Device Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Device Type</em>'.
	 * @see com.dravera.pas.device.model.device.Device#getDeviceType()
	 * @see #getDevice()
	 * @generated
	 */
	EAttribute getDevice_DeviceType();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.device.model.device.Device#getIpAddress <em>Ip Address</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Ip Address</em>'.
	 * @see com.dravera.pas.device.model.device.Device#getIpAddress()
	 * @see #getDevice()
	 * @generated
	 */
	EAttribute getDevice_IpAddress();

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.pas.device.model.device.Device#getDeviceConfigContainer <em>Device Config Container</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Device Config Container</em>'.
	 * @see com.dravera.pas.device.model.device.Device#getDeviceConfigContainer()
	 * @see #getDevice()
	 * @generated
	 */
	EReference getDevice_DeviceConfigContainer();

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.pas.device.model.device.Device#getSntpConfiguration <em>Sntp Configuration</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Sntp Configuration</em>'.
	 * @see com.dravera.pas.device.model.device.Device#getSntpConfiguration()
	 * @see #getDevice()
	 * @generated
	 */
	EReference getDevice_SntpConfiguration();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.device.model.device.Device#getSerialNo <em>Serial No</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Serial No</em>'.
	 * @see com.dravera.pas.device.model.device.Device#getSerialNo()
	 * @see #getDevice()
	 * @generated
	 */
	EAttribute getDevice_SerialNo();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.device.model.device.Device#getOrderNo <em>Order No</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Order No</em>'.
	 * @see com.dravera.pas.device.model.device.Device#getOrderNo()
	 * @see #getDevice()
	 * @generated
	 */
	EAttribute getDevice_OrderNo();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.device.model.device.Device#getChecksum <em>Checksum</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Checksum</em>'.
	 * @see com.dravera.pas.device.model.device.Device#getChecksum()
	 * @see #getDevice()
	 * @generated
	 */
	EAttribute getDevice_Checksum();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.device.model.device.Device#getFsDeviceChecksumParametersOnly <em>Fs Device Checksum Parameters Only</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Fs Device Checksum Parameters Only</em>'.
	 * @see com.dravera.pas.device.model.device.Device#getFsDeviceChecksumParametersOnly()
	 * @see #getDevice()
	 * @generated
	 */
	EAttribute getDevice_FsDeviceChecksumParametersOnly();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.device.model.device.Device#getFsDeviceChecksumExcludingParameterValues <em>Fs Device Checksum Excluding Parameter Values</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Fs Device Checksum Excluding Parameter Values</em>'.
	 * @see com.dravera.pas.device.model.device.Device#getFsDeviceChecksumExcludingParameterValues()
	 * @see #getDevice()
	 * @generated
	 */
	EAttribute getDevice_FsDeviceChecksumExcludingParameterValues();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.device.model.device.Device#getEntityIdToLnsIdMap <em>Entity Id To Lns Id Map</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Entity Id To Lns Id Map</em>'.
	 * @see com.dravera.pas.device.model.device.Device#getEntityIdToLnsIdMap()
	 * @see #getDevice()
	 * @generated
	 */
	EReference getDevice_EntityIdToLnsIdMap();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.device.model.device.Device#getReleaseCycleNumber <em>Release Cycle Number</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Release Cycle Number</em>'.
	 * @see com.dravera.pas.device.model.device.Device#getReleaseCycleNumber()
	 * @see #getDevice()
	 * @generated
	 */
	EAttribute getDevice_ReleaseCycleNumber();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.device.model.device.Device#getProductClass <em>Product Class</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Product Class</em>'.
	 * @see com.dravera.pas.device.model.device.Device#getProductClass()
	 * @see #getDevice()
	 * @generated
	 */
	EAttribute getDevice_ProductClass();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.device.model.device.Device#getEquipmentId <em>Equipment Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Equipment Id</em>'.
	 * @see com.dravera.pas.device.model.device.Device#getEquipmentId()
	 * @see #getDevice()
	 * @generated
	 */
	EAttribute getDevice_EquipmentId();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.device.model.device.Device#getLocationDesc <em>Location Desc</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Location Desc</em>'.
	 * @see com.dravera.pas.device.model.device.Device#getLocationDesc()
	 * @see #getDevice()
	 * @generated
	 */
	EAttribute getDevice_LocationDesc();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.device.model.device.Device#getDeviceText <em>Device Text</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Device Text</em>'.
	 * @see com.dravera.pas.device.model.device.Device#getDeviceText()
	 * @see #getDevice()
	 * @generated
	 */
	EAttribute getDevice_DeviceText();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.device.model.device.Device#getLongComment <em>Long Comment</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Long Comment</em>'.
	 * @see com.dravera.pas.device.model.device.Device#getLongComment()
	 * @see #getDevice()
	 * @generated
	 */
	EAttribute getDevice_LongComment();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.device.model.device.Device#getProductType <em>Product Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Product Type</em>'.
	 * @see com.dravera.pas.device.model.device.Device#getProductType()
	 * @see #getDevice()
	 * @generated
	 */
	EAttribute getDevice_ProductType();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.device.model.device.Device#getGatewayAddress <em>Gateway Address</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Gateway Address</em>'.
	 * @see com.dravera.pas.device.model.device.Device#getGatewayAddress()
	 * @see #getDevice()
	 * @generated
	 */
	EAttribute getDevice_GatewayAddress();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.device.model.device.Device#getSubnetMask <em>Subnet Mask</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Subnet Mask</em>'.
	 * @see com.dravera.pas.device.model.device.Device#getSubnetMask()
	 * @see #getDevice()
	 * @generated
	 */
	EAttribute getDevice_SubnetMask();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.device.model.device.Device#getOpcServerType <em>Opc Server Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Opc Server Type</em>'.
	 * @see com.dravera.pas.device.model.device.Device#getOpcServerType()
	 * @see #getDevice()
	 * @generated
	 */
	EAttribute getDevice_OpcServerType();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.device.model.device.Device#getOpcPort <em>Opc Port</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Opc Port</em>'.
	 * @see com.dravera.pas.device.model.device.Device#getOpcPort()
	 * @see #getDevice()
	 * @generated
	 */
	EAttribute getDevice_OpcPort();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.device.model.device.Device#getOpcReadOnlyPort <em>Opc Read Only Port</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Opc Read Only Port</em>'.
	 * @see com.dravera.pas.device.model.device.Device#getOpcReadOnlyPort()
	 * @see #getDevice()
	 * @generated
	 */
	EAttribute getDevice_OpcReadOnlyPort();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.device.model.device.Device#getEnableOpcReadOnlyAccess <em>Enable Opc Read Only Access</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Enable Opc Read Only Access</em>'.
	 * @see com.dravera.pas.device.model.device.Device#getEnableOpcReadOnlyAccess()
	 * @see #getDevice()
	 * @generated
	 */
	EAttribute getDevice_EnableOpcReadOnlyAccess();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.device.model.device.Device#getSecondaryAddress <em>Secondary Address</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Secondary Address</em>'.
	 * @see com.dravera.pas.device.model.device.Device#getSecondaryAddress()
	 * @see #getDevice()
	 * @generated
	 */
	EAttribute getDevice_SecondaryAddress();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.device.model.device.Device#isBindToSdCard <em>Bind To Sd Card</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Bind To Sd Card</em>'.
	 * @see com.dravera.pas.device.model.device.Device#isBindToSdCard()
	 * @see #getDevice()
	 * @generated
	 */
	EAttribute getDevice_BindToSdCard();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.device.model.device.Device#getOpcArrayAccessType <em>Opc Array Access Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Opc Array Access Type</em>'.
	 * @see com.dravera.pas.device.model.device.Device#getOpcArrayAccessType()
	 * @see #getDevice()
	 * @generated
	 */
	EAttribute getDevice_OpcArrayAccessType();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.device.model.device.Device#getBoundToSDCardSerialNumber <em>Bound To SD Card Serial Number</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Bound To SD Card Serial Number</em>'.
	 * @see com.dravera.pas.device.model.device.Device#getBoundToSDCardSerialNumber()
	 * @see #getDevice()
	 * @generated
	 */
	EAttribute getDevice_BoundToSDCardSerialNumber();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.device.model.device.Device#getSnpSchedulingMode <em>Snp Scheduling Mode</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Snp Scheduling Mode</em>'.
	 * @see com.dravera.pas.device.model.device.Device#getSnpSchedulingMode()
	 * @see #getDevice()
	 * @generated
	 */
	EAttribute getDevice_SnpSchedulingMode();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.device.model.device.DeviceConfigContainer <em>Device Config Container</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Device Config Container</em>'.
	 * @see com.dravera.pas.device.model.device.DeviceConfigContainer
	 * @generated
	 */
	EClass getDeviceConfigContainer();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.device.model.device.SntpConfiguration <em>Sntp Configuration</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Sntp Configuration</em>'.
	 * @see com.dravera.pas.device.model.device.SntpConfiguration
	 * @generated
	 */
	EClass getSntpConfiguration();

	/**
	 * Returns the meta object for the attribute '<em>Sntp Client Enabled</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Sntp Client Enabled</em>'.
	 * @see #getSntpConfiguration()
	 * @generated
	 */
	EAttribute getSntpConfiguration_SntpClientEnabled();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.device.model.device.SntpConfiguration#getSntpClientIpv4Address <em>Sntp Client Ipv4 Address</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Sntp Client Ipv4 Address</em>'.
	 * @see com.dravera.pas.device.model.device.SntpConfiguration#getSntpClientIpv4Address()
	 * @see #getSntpConfiguration()
	 * @generated
	 */
	EAttribute getSntpConfiguration_SntpClientIpv4Address();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.device.model.device.SntpConfiguration#getSntpClientPort <em>Sntp Client Port</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Sntp Client Port</em>'.
	 * @see com.dravera.pas.device.model.device.SntpConfiguration#getSntpClientPort()
	 * @see #getSntpConfiguration()
	 * @generated
	 */
	EAttribute getSntpConfiguration_SntpClientPort();

	/**
	 * Returns the meta object for the attribute '<em>Sntp Server Enabled</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Sntp Server Enabled</em>'.
	 * @see #getSntpConfiguration()
	 * @generated
	 */
	EAttribute getSntpConfiguration_SntpServerEnabled();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.device.model.device.StringToStringMap <em>String To String Map</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>String To String Map</em>'.
	 * @see java.util.Map.Entry
	 * @generated
	 */
	EClass getStringToStringMap();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.device.model.device.StringToStringMap <em>Key</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Key</em>'.
	 * @see java.util.Map.Entry
	 * @see #getStringToStringMap()
	 * @generated
	 */
	EAttribute getStringToStringMap_Key();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.device.model.device.StringToStringMap <em>Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see java.util.Map.Entry
	 * @see #getStringToStringMap()
	 * @generated
	 */
	EAttribute getStringToStringMap_Value();

	/**
	 * Returns the meta object for enum '{@link com.dravera.pas.device.model.device.OPCServerType <em>OPC Server Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>OPC Server Type</em>'.
	 * @see com.dravera.pas.device.model.device.OPCServerType
	 * @generated
	 */
	EEnum getOPCServerType();

	/**
	 * Returns the meta object for enum '{@link com.dravera.pas.device.model.device.ArrayAccessType <em>Array Access Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Array Access Type</em>'.
	 * @see com.dravera.pas.device.model.device.ArrayAccessType
	 * @generated
	 */
	EEnum getArrayAccessType();

	/**
	 * Returns the meta object for data type '{@link java.lang.String <em>Serial No String</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Serial No String</em>'.
	 * @see java.lang.String
	 * @generated
	 */
	EDataType getSerialNoString();

	/**
	 * Returns the meta object for data type '{@link java.lang.String <em>Ip Address String</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Ip Address String</em>'.
	 * @see java.lang.String
	 * @generated
	 */
	EDataType getIpAddressString();

	/**
	 * Returns the meta object for data type '{@link java.lang.String <em>Short String</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Short String</em>'.
	 * @see java.lang.String
	 * @model
	 * @generated
	 */
	EDataType getShortString();

	/**
	 * Returns the meta object for data type '{@link java.lang.String <em>Long String</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Long String</em>'.
	 * @see java.lang.String
	 * @model
	 * @generated
	 */
	EDataType getLongString();

	/**
	 * Returns the meta object for data type '{@link java.lang.String <em>IEC1131 Compliant String</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for data type '<em>IEC1131 Compliant String</em>'.
	 * @see java.lang.String
	 * @generated
	 */
	EDataType getIEC1131CompliantString();

	/**
	 * Returns the meta object for data type '{@link java.lang.String <em>Gateway Address String</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Gateway Address String</em>'.
	 * @see java.lang.String
	 * @generated
	 */
	EDataType getGatewayAddressString();

	/**
	 * Returns the meta object for data type '{@link java.lang.String <em>Subnet Mask String</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Subnet Mask String</em>'.
	 * @see java.lang.String
	 * @generated
	 */
	EDataType getSubnetMaskString();

	/**
	 * Returns the meta object for data type '{@link java.lang.String <em>Secure Serial No String</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Secure Serial No String</em>'.
	 * @see java.lang.String
	 * @generated
	 */
	EDataType getSecureSerialNoString();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	DeviceFactory getDeviceFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.dravera.pas.device.model.device.impl.DeviceImpl <em>Device</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.device.model.device.impl.DeviceImpl
		 * @see com.dravera.pas.device.model.device.impl.DevicePackageImpl#getDevice()
		 * @generated
		 */
		EClass DEVICE = eINSTANCE.getDevice();

		/**
		 * The meta object literal for the '<em><b>Device Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEVICE__DEVICE_TYPE = eINSTANCE.getDevice_DeviceType();

		/**
		 * The meta object literal for the '<em><b>Ip Address</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEVICE__IP_ADDRESS = eINSTANCE.getDevice_IpAddress();

		/**
		 * The meta object literal for the '<em><b>Device Config Container</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference DEVICE__DEVICE_CONFIG_CONTAINER = eINSTANCE.getDevice_DeviceConfigContainer();

		/**
		 * The meta object literal for the '<em><b>Sntp Configuration</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference DEVICE__SNTP_CONFIGURATION = eINSTANCE.getDevice_SntpConfiguration();

		/**
		 * The meta object literal for the '<em><b>Serial No</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEVICE__SERIAL_NO = eINSTANCE.getDevice_SerialNo();

		/**
		 * The meta object literal for the '<em><b>Order No</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEVICE__ORDER_NO = eINSTANCE.getDevice_OrderNo();

		/**
		 * The meta object literal for the '<em><b>Checksum</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEVICE__CHECKSUM = eINSTANCE.getDevice_Checksum();

		/**
		 * The meta object literal for the '<em><b>Fs Device Checksum Parameters Only</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEVICE__FS_DEVICE_CHECKSUM_PARAMETERS_ONLY = eINSTANCE.getDevice_FsDeviceChecksumParametersOnly();

		/**
		 * The meta object literal for the '<em><b>Fs Device Checksum Excluding Parameter Values</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEVICE__FS_DEVICE_CHECKSUM_EXCLUDING_PARAMETER_VALUES = eINSTANCE.getDevice_FsDeviceChecksumExcludingParameterValues();

		/**
		 * The meta object literal for the '<em><b>Entity Id To Lns Id Map</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference DEVICE__ENTITY_ID_TO_LNS_ID_MAP = eINSTANCE.getDevice_EntityIdToLnsIdMap();

		/**
		 * The meta object literal for the '<em><b>Release Cycle Number</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEVICE__RELEASE_CYCLE_NUMBER = eINSTANCE.getDevice_ReleaseCycleNumber();

		/**
		 * The meta object literal for the '<em><b>Product Class</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEVICE__PRODUCT_CLASS = eINSTANCE.getDevice_ProductClass();

		/**
		 * The meta object literal for the '<em><b>Equipment Id</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEVICE__EQUIPMENT_ID = eINSTANCE.getDevice_EquipmentId();

		/**
		 * The meta object literal for the '<em><b>Location Desc</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEVICE__LOCATION_DESC = eINSTANCE.getDevice_LocationDesc();

		/**
		 * The meta object literal for the '<em><b>Device Text</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEVICE__DEVICE_TEXT = eINSTANCE.getDevice_DeviceText();

		/**
		 * The meta object literal for the '<em><b>Long Comment</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEVICE__LONG_COMMENT = eINSTANCE.getDevice_LongComment();

		/**
		 * The meta object literal for the '<em><b>Product Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEVICE__PRODUCT_TYPE = eINSTANCE.getDevice_ProductType();

		/**
		 * The meta object literal for the '<em><b>Gateway Address</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEVICE__GATEWAY_ADDRESS = eINSTANCE.getDevice_GatewayAddress();

		/**
		 * The meta object literal for the '<em><b>Subnet Mask</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEVICE__SUBNET_MASK = eINSTANCE.getDevice_SubnetMask();

		/**
		 * The meta object literal for the '<em><b>Opc Server Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEVICE__OPC_SERVER_TYPE = eINSTANCE.getDevice_OpcServerType();

		/**
		 * The meta object literal for the '<em><b>Opc Port</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEVICE__OPC_PORT = eINSTANCE.getDevice_OpcPort();

		/**
		 * The meta object literal for the '<em><b>Opc Read Only Port</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEVICE__OPC_READ_ONLY_PORT = eINSTANCE.getDevice_OpcReadOnlyPort();

		/**
		 * The meta object literal for the '<em><b>Enable Opc Read Only Access</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEVICE__ENABLE_OPC_READ_ONLY_ACCESS = eINSTANCE.getDevice_EnableOpcReadOnlyAccess();

		/**
		 * The meta object literal for the '<em><b>Secondary Address</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEVICE__SECONDARY_ADDRESS = eINSTANCE.getDevice_SecondaryAddress();

		/**
		 * The meta object literal for the '<em><b>Bind To Sd Card</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEVICE__BIND_TO_SD_CARD = eINSTANCE.getDevice_BindToSdCard();

		/**
		 * The meta object literal for the '<em><b>Opc Array Access Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEVICE__OPC_ARRAY_ACCESS_TYPE = eINSTANCE.getDevice_OpcArrayAccessType();

		/**
		 * The meta object literal for the '<em><b>Bound To SD Card Serial Number</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEVICE__BOUND_TO_SD_CARD_SERIAL_NUMBER = eINSTANCE.getDevice_BoundToSDCardSerialNumber();

		/**
		 * The meta object literal for the '<em><b>Snp Scheduling Mode</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEVICE__SNP_SCHEDULING_MODE = eINSTANCE.getDevice_SnpSchedulingMode();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.device.model.device.impl.DeviceConfigContainerImpl <em>Device Config Container</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.device.model.device.impl.DeviceConfigContainerImpl
		 * @see com.dravera.pas.device.model.device.impl.DevicePackageImpl#getDeviceConfigContainer()
		 * @generated
		 */
		EClass DEVICE_CONFIG_CONTAINER = eINSTANCE.getDeviceConfigContainer();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.device.model.device.impl.SntpConfigurationImpl <em>Sntp Configuration</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.device.model.device.impl.SntpConfigurationImpl
		 * @see com.dravera.pas.device.model.device.impl.DevicePackageImpl#getSntpConfiguration()
		 * @generated
		 */
		EClass SNTP_CONFIGURATION = eINSTANCE.getSntpConfiguration();

		/**
		 * The meta object literal for the '<em><b>Sntp Client Enabled</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SNTP_CONFIGURATION__SNTP_CLIENT_ENABLED = eINSTANCE.getSntpConfiguration_SntpClientEnabled();

		/**
		 * The meta object literal for the '<em><b>Sntp Client Ipv4 Address</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SNTP_CONFIGURATION__SNTP_CLIENT_IPV4_ADDRESS = eINSTANCE.getSntpConfiguration_SntpClientIpv4Address();

		/**
		 * The meta object literal for the '<em><b>Sntp Client Port</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SNTP_CONFIGURATION__SNTP_CLIENT_PORT = eINSTANCE.getSntpConfiguration_SntpClientPort();

		/**
		 * The meta object literal for the '<em><b>Sntp Server Enabled</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SNTP_CONFIGURATION__SNTP_SERVER_ENABLED = eINSTANCE.getSntpConfiguration_SntpServerEnabled();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.device.model.device.impl.StringToStringMapImpl <em>String To String Map</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.device.model.device.impl.StringToStringMapImpl
		 * @see com.dravera.pas.device.model.device.impl.DevicePackageImpl#getStringToStringMap()
		 * @generated
		 */
		EClass STRING_TO_STRING_MAP = eINSTANCE.getStringToStringMap();

		/**
		 * The meta object literal for the '<em><b>Key</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute STRING_TO_STRING_MAP__KEY = eINSTANCE.getStringToStringMap_Key();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute STRING_TO_STRING_MAP__VALUE = eINSTANCE.getStringToStringMap_Value();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.device.model.device.OPCServerType <em>OPC Server Type</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.device.model.device.OPCServerType
		 * @see com.dravera.pas.device.model.device.impl.DevicePackageImpl#getOPCServerType()
		 * @generated
		 */
		EEnum OPC_SERVER_TYPE = eINSTANCE.getOPCServerType();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.device.model.device.ArrayAccessType <em>Array Access Type</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.device.model.device.ArrayAccessType
		 * @see com.dravera.pas.device.model.device.impl.DevicePackageImpl#getArrayAccessType()
		 * @generated
		 */
		EEnum ARRAY_ACCESS_TYPE = eINSTANCE.getArrayAccessType();

		/**
		 * The meta object literal for the '<em>Serial No String</em>' data type.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see java.lang.String
		 * @see com.dravera.pas.device.model.device.impl.DevicePackageImpl#getSerialNoString()
		 * @generated
		 */
		EDataType SERIAL_NO_STRING = eINSTANCE.getSerialNoString();

		/**
		 * The meta object literal for the '<em>Ip Address String</em>' data type.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see java.lang.String
		 * @see com.dravera.pas.device.model.device.impl.DevicePackageImpl#getIpAddressString()
		 * @generated
		 */
		EDataType IP_ADDRESS_STRING = eINSTANCE.getIpAddressString();

		/**
		 * The meta object literal for the '<em>Short String</em>' data type.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see java.lang.String
		 * @see com.dravera.pas.device.model.device.impl.DevicePackageImpl#getShortString()
		 * @generated
		 */
		EDataType SHORT_STRING = eINSTANCE.getShortString();

		/**
		 * The meta object literal for the '<em>Long String</em>' data type.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see java.lang.String
		 * @see com.dravera.pas.device.model.device.impl.DevicePackageImpl#getLongString()
		 * @generated
		 */
		EDataType LONG_STRING = eINSTANCE.getLongString();

		/**
		 * The meta object literal for the '<em>IEC1131 Compliant String</em>' data type.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see java.lang.String
		 * @see com.dravera.pas.device.model.device.impl.DevicePackageImpl#getIEC1131CompliantString()
		 * @generated
		 */
		EDataType IEC1131_COMPLIANT_STRING = eINSTANCE.getIEC1131CompliantString();

		/**
		 * The meta object literal for the '<em>Gateway Address String</em>' data type.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see java.lang.String
		 * @see com.dravera.pas.device.model.device.impl.DevicePackageImpl#getGatewayAddressString()
		 * @generated
		 */
		EDataType GATEWAY_ADDRESS_STRING = eINSTANCE.getGatewayAddressString();

		/**
		 * The meta object literal for the '<em>Subnet Mask String</em>' data type.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see java.lang.String
		 * @see com.dravera.pas.device.model.device.impl.DevicePackageImpl#getSubnetMaskString()
		 * @generated
		 */
		EDataType SUBNET_MASK_STRING = eINSTANCE.getSubnetMaskString();

		/**
		 * The meta object literal for the '<em>Secure Serial No String</em>' data type.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see java.lang.String
		 * @see com.dravera.pas.device.model.device.impl.DevicePackageImpl#getSecureSerialNoString()
		 * @generated
		 */
		EDataType SECURE_SERIAL_NO_STRING = eINSTANCE.getSecureSerialNoString();

	}

} //DevicePackage
