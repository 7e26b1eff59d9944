/*
 * Declares the Ecore metadata for a configuration model of motion devices, networks and connection
 * settings. It gives an integer ID to each of twenty-two classes and six enums, and each class
 * gets an ID and a count for its structural features. Each getter returns the matching EClass,
 * EAttribute, EReference or EEnum metaobject. One package object is built by
 * ConfigurationModelPackageImpl.init() when the interface is first initialized, and every getter
 * and Literals field reads from it. Classifier IDs run 0 to 27 and feature IDs restart at 0 in
 * each class, so the int constants are positions that must stay in step with how the package is
 * built.
 */
package com.dravera.pas.motion.common.model;

import com.dravera.pas.motion.common.model.impl.ConfigurationModelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Extends EPackage, so the usual EMF package queries such as classifier lookup by name and the
 * namespace URI are available on eINSTANCE alongside the typed getters declared here.
 */
public interface ConfigurationModelPackage extends EPackage {
	/**
	 * Name, namespace URI and prefix identify the package to EMF. The URI is the key under which
	 * EMF package registries and serialized documents find this package, so changing it separates
	 * the model from documents written with the old value.
	 */
	public static final String eNAME = "model";
	public static final String eNS_URI = "http://www.dravera.com/pas/motion/model/1.0.0";
	public static final String eNS_PREFIX = "com.dravera.pas.motion.model";
	/**
	 * Set while this interface is initialized, by calling ConfigurationModelPackageImpl.init().
	 * Any access to this field, including the first read of a Literals field, builds the package.
	 * The int and String constants are compile-time constants that Java inlines, so reading them
	 * does not trigger this.
	 */
	public static final ConfigurationModelPackage eINSTANCE = ConfigurationModelPackageImpl.init();
	/**
	 * Classifier ID 0 is this class's position among the package's classifiers. The feature
	 * constants that follow number its four features 0 to 3.
	 */
	public static final int MOTION_CONFIGURATION = 0;
	public static final int MOTION_CONFIGURATION__SERIAL_NUMBER = 0;
	public static final int MOTION_CONFIGURATION__FIRMWARE_VERSION = 1;
	public static final int MOTION_CONFIGURATION__CPU_SPEED = 2;
	public static final int MOTION_CONFIGURATION__BOOT_LOADER_VERSION = 3;
	/**
	 * Each *_FEATURE_COUNT is one more than the highest feature ID of its class. Here the IDs run
	 * 0 to 3, so the count is 4.
	 */
	public static final int MOTION_CONFIGURATION_FEATURE_COUNT = 4;
	/**
	 * The first four feature IDs of this class repeat the names and numbers of
	 * MOTION_CONFIGURATION's. Code that reads serial number, firmware version, CPU speed or boot
	 * loader version by ID therefore uses the same index on either class.
	 */
	public static final int DRIVE_MOTION_CAPABILITY = 1;
	public static final int DRIVE_MOTION_CAPABILITY__SERIAL_NUMBER = 0;
	public static final int DRIVE_MOTION_CAPABILITY__FIRMWARE_VERSION = 1;
	public static final int DRIVE_MOTION_CAPABILITY__CPU_SPEED = 2;
	public static final int DRIVE_MOTION_CAPABILITY__BOOT_LOADER_VERSION = 3;
	/**
	 * Features listed only for this class start at 4, which equals
	 * MOTION_CONFIGURATION_FEATURE_COUNT. Adding a feature to the shared block of four would move
	 * this ID and every one after it up by one.
	 */
	public static final int DRIVE_MOTION_CAPABILITY__DRIVE_PARAMETERS = 4;
	public static final int DRIVE_MOTION_CAPABILITY__ERROR_LOG = 5;
	public static final int DRIVE_MOTION_CAPABILITY__MOTION_TASKS = 6;
	public static final int DRIVE_MOTION_CAPABILITY__SAFETY_CARD_ONLINE_DATA = 7;
	public static final int DRIVE_MOTION_CAPABILITY__WIZARD_DATA = 8;
	public static final int DRIVE_MOTION_CAPABILITY__MONITORED_ASCII_PARAMETERS = 9;
	public static final int DRIVE_MOTION_CAPABILITY__MOTOR_PARAMS_SNAP_SHOT = 10;
	public static final int DRIVE_MOTION_CAPABILITY__MOTOR_TYPE_KEY = 11;
	public static final int DRIVE_MOTION_CAPABILITY__DRIVE_CAPABILITIES = 12;
	public static final int DRIVE_MOTION_CAPABILITY__NUMBER_OF_AXIS = 13;
	/**
	 * 14 is the 4 shared IDs plus the 10 numbered 4 through 13.
	 */
	public static final int DRIVE_MOTION_CAPABILITY_FEATURE_COUNT = 14;
	/**
	 * Has exactly the four IDs and the count of MOTION_CONFIGURATION and lists no feature of its
	 * own. Its class getter below is the only accessor declared for it.
	 */
	public static final int CONTROLLER_MOTION_CAPABILITY = 2;
	public static final int CONTROLLER_MOTION_CAPABILITY__SERIAL_NUMBER = 0;
	public static final int CONTROLLER_MOTION_CAPABILITY__FIRMWARE_VERSION = 1;
	public static final int CONTROLLER_MOTION_CAPABILITY__CPU_SPEED = 2;
	public static final int CONTROLLER_MOTION_CAPABILITY__BOOT_LOADER_VERSION = 3;
	public static final int CONTROLLER_MOTION_CAPABILITY_FEATURE_COUNT = 4;
	/**
	 * Three attributes, with SAVE_TYPE last at 2, so the count is 3.
	 */
	public static final int DRIVE_PARAMETER = 3;
	public static final int DRIVE_PARAMETER__COMMAND_TEXT = 0;
	public static final int DRIVE_PARAMETER__COMMAND_VALUE = 1;
	public static final int DRIVE_PARAMETER__SAVE_TYPE = 2;
	public static final int DRIVE_PARAMETER_FEATURE_COUNT = 3;
	/**
	 * Feature IDs are numbered per class. ERROR_LOG is 0 here, while
	 * DRIVE_MOTION_CAPABILITY__ERROR_LOG is 5, so an ID means nothing without its class.
	 */
	public static final int SDRIVE_CARD = 4;
	public static final int SDRIVE_CARD__ERROR_LOG = 0;
	public static final int SDRIVE_CARD__SERIAL_NUMBER = 1;
	public static final int SDRIVE_CARD__PRODUCT_NUMBER = 2;
	public static final int SDRIVE_CARD__SPEED = 3;
	public static final int SDRIVE_CARD_FEATURE_COUNT = 4;
	public static final int MOTION_TASK = 5;
	public static final int MOTION_TASK__NUMBER = 0;
	public static final int MOTION_TASK__ORDER_STRING = 1;
	public static final int MOTION_TASK_FEATURE_COUNT = 2;
	/**
	 * A class with a feature count of 0, so it has no feature ID constants, no feature getters and
	 * no feature literals.
	 */
	public static final int ERROR = 6;
	public static final int ERROR_FEATURE_COUNT = 0;
	public static final int ERROR_LOG = 7;
	public static final int ERROR_LOG__ERRORS = 0;
	public static final int ERROR_LOG_FEATURE_COUNT = 1;
	/**
	 * Five features numbered 0 to 4. The firmware string is the last, at 4, which makes the count
	 * 5.
	 */
	public static final int FIRMWARE_VERSION = 8;
	public static final int FIRMWARE_VERSION__MAINVERSION = 0;
	public static final int FIRMWARE_VERSION__SUBVERSION = 1;
	public static final int FIRMWARE_VERSION__SUFFIX = 2;
	public static final int FIRMWARE_VERSION__TEST_VERSION = 3;
	public static final int FIRMWARE_VERSION__FIRMWARE_STRING = 4;
	public static final int FIRMWARE_VERSION_FEATURE_COUNT = 5;
	/**
	 * Nine features, IDs 0 to 8. The getters below show which are references, such as the
	 * connection properties and both capability links, and which are attributes, such as device
	 * type, name and connectors.
	 */
	public static final int MOTION_DEVICE = 9;
	public static final int MOTION_DEVICE__CONNECTION_PROPERTIES = 0;
	public static final int MOTION_DEVICE__DRIVE_MOTION_CAPABILITY = 1;
	public static final int MOTION_DEVICE__CONTROLLER_MOTION_CAPABILITY = 2;
	public static final int MOTION_DEVICE__DEVICE_TYPE = 3;
	public static final int MOTION_DEVICE__NAME = 4;
	public static final int MOTION_DEVICE__COMMUNICATION_MODE = 5;
	public static final int MOTION_DEVICE__DEVICE_ID = 6;
	public static final int MOTION_DEVICE__COMMUNICATION_CAPABILITY = 7;
	public static final int MOTION_DEVICE__CONNECTORS = 8;
	public static final int MOTION_DEVICE_FEATURE_COUNT = 9;
	/**
	 * Ten features, IDs 0 to 9. By the getter return types below, four are references (motion
	 * devices, networks container, motion components data, modules) and six are attributes.
	 */
	public static final int PMC = 10;
	public static final int PMC__MOTION_DEVICES = 0;
	public static final int PMC__NETWORKS_CONTAINER = 1;
	public static final int PMC__ID = 2;
	public static final int PMC__AUTHOR = 3;
	public static final int PMC__VERSION = 4;
	public static final int PMC__CREATIONDATE = 5;
	public static final int PMC__COMMENT = 6;
	public static final int PMC__MODEL_VERSION = 7;
	public static final int PMC__MOTION_COMPONENTS_DATA = 8;
	public static final int PMC__MODULES = 9;
	public static final int PMC_FEATURE_COUNT = 10;
	/**
	 * A single feature, NETWORKS at 0, which the getter below returns as an EReference.
	 */
	public static final int NETWORKS_CONTAINER = 11;
	public static final int NETWORKS_CONTAINER__NETWORKS = 0;
	public static final int NETWORKS_CONTAINER_FEATURE_COUNT = 1;
	/**
	 * PARENT and CHILD_NETWORK_NODES are both references on this same class, so a node can be
	 * linked both upward and downward. DEVICE at 2 is a third reference.
	 */
	public static final int NETWORK_NODE = 12;
	public static final int NETWORK_NODE__PARENT = 0;
	public static final int NETWORK_NODE__CHILD_NETWORK_NODES = 1;
	public static final int NETWORK_NODE__DEVICE = 2;
	public static final int NETWORK_NODE_FEATURE_COUNT = 3;
	/**
	 * Three features, and INTERFACE_DEVICE_OPERATION_COUNT at the end is the only operation count
	 * declared in the package.
	 */
	public static final int INTERFACE_DEVICE = 13;
	public static final int INTERFACE_DEVICE__CONNECTION_SETTINGS = 0;
	public static final int INTERFACE_DEVICE__COMMUNICATION_MODE = 1;
	public static final int INTERFACE_DEVICE__NAME = 2;
	public static final int INTERFACE_DEVICE_FEATURE_COUNT = 3;
	/**
	 * Three attributes numbered 0 to 2. DIS3_ONLINE_DATA below reuses these same names and
	 * numbers.
	 */
	public static final int DIS_ONLINE_DATA = 14;
	public static final int DIS_ONLINE_DATA__ART_NO = 0;
	public static final int DIS_ONLINE_DATA__SERIAL_NO = 1;
	public static final int DIS_ONLINE_DATA__VERSION = 2;
	public static final int DIS_ONLINE_DATA_FEATURE_COUNT = 3;
	/**
	 * Repeats ART_NO, SERIAL_NO and VERSION at 0 to 2 as in DIS_ONLINE_DATA, then adds seven more
	 * from 3 to 9. That gives the count of 3 + 7 = 10.
	 */
	public static final int DIS3_ONLINE_DATA = 15;
	public static final int DIS3_ONLINE_DATA__ART_NO = 0;
	public static final int DIS3_ONLINE_DATA__SERIAL_NO = 1;
	public static final int DIS3_ONLINE_DATA__VERSION = 2;
	public static final int DIS3_ONLINE_DATA__STATUS = 3;
	public static final int DIS3_ONLINE_DATA__ERROR = 4;
	public static final int DIS3_ONLINE_DATA__IO_STATUS = 5;
	public static final int DIS3_ONLINE_DATA__VELOCITY = 6;
	public static final int DIS3_ONLINE_DATA__INTERNAL_POSITION = 7;
	public static final int DIS3_ONLINE_DATA__EXTERNAL_POSITION = 8;
	public static final int DIS3_ONLINE_DATA__INT_SIGNED = 9;
	public static final int DIS3_ONLINE_DATA_FEATURE_COUNT = 10;
	/**
	 * NAME and FAVOURITE at 0 and 1 are repeated by both the RS232 and Ethernet settings classes
	 * below. Each of those adds its own features starting at 2.
	 */
	public static final int CONNECTION_SETTINGS = 16;
	public static final int CONNECTION_SETTINGS__NAME = 0;
	public static final int CONNECTION_SETTINGS__FAVOURITE = 1;
	public static final int CONNECTION_SETTINGS_FEATURE_COUNT = 2;
	/**
	 * COM_PORT, BAUD_RATE and FLOW_CONTROL take 2 to 4, so the count is 2 shared + 3 own = 5.
	 */
	public static final int RS232_CONNECTION_SETTINGS = 17;
	public static final int RS232_CONNECTION_SETTINGS__NAME = 0;
	public static final int RS232_CONNECTION_SETTINGS__FAVOURITE = 1;
	public static final int RS232_CONNECTION_SETTINGS__COM_PORT = 2;
	public static final int RS232_CONNECTION_SETTINGS__BAUD_RATE = 3;
	public static final int RS232_CONNECTION_SETTINGS__FLOW_CONTROL = 4;
	public static final int RS232_CONNECTION_SETTINGS_FEATURE_COUNT = 5;
	/**
	 * HOST takes ID 2 just as COM_PORT does in the RS232 class. The two do not conflict because a
	 * feature ID is only read against its own class.
	 */
	public static final int ETHERNET_CONNECTION_SETTINGS = 18;
	public static final int ETHERNET_CONNECTION_SETTINGS__NAME = 0;
	public static final int ETHERNET_CONNECTION_SETTINGS__FAVOURITE = 1;
	public static final int ETHERNET_CONNECTION_SETTINGS__HOST = 2;
	public static final int ETHERNET_CONNECTION_SETTINGS__PORT = 3;
	public static final int ETHERNET_CONNECTION_SETTINGS_FEATURE_COUNT = 4;
	/**
	 * Three attributes, all exposed as EAttribute by the getters below.
	 */
	public static final int COMMUNICATION_CAPABILITY = 19;
	public static final int COMMUNICATION_CAPABILITY__SERIAL_CAPABLE = 0;
	public static final int COMMUNICATION_CAPABILITY__ETHERNET_CAPABLE = 1;
	public static final int COMMUNICATION_CAPABILITY__SCAN_CAPABLE = 2;
	public static final int COMMUNICATION_CAPABILITY_FEATURE_COUNT = 3;
	/**
	 * Two attributes, KEY at 0 and VALUE at 1, both returned as EAttribute by the getters below.
	 */
	public static final int STRING_TO_STRING_MAP = 20;
	public static final int STRING_TO_STRING_MAP__KEY = 0;
	public static final int STRING_TO_STRING_MAP__VALUE = 1;
	public static final int STRING_TO_STRING_MAP_FEATURE_COUNT = 2;
	/**
	 * MODULE_NAME is an attribute and DEVICES is a reference, as the getter types below show.
	 */
	public static final int MOTION_DEVICE_MODULE = 21;
	public static final int MOTION_DEVICE_MODULE__MODULE_NAME = 0;
	public static final int MOTION_DEVICE_MODULE__DEVICES = 1;
	public static final int MOTION_DEVICE_MODULE_FEATURE_COUNT = 2;
	/**
	 * Enum classifier IDs continue after the last class, 21, and run 22 to 27. Enums have no
	 * structural features, so no feature ID or count constants follow them.
	 */
	public static final int DRIVE_PARAMATER_SAVE_TYPE = 22;
	public static final int COMPARE_STATUS = 23;
	public static final int DEVICE_TYPE = 24;
	public static final int COMM_MODE = 25;
	public static final int CONNECTOR = 26;
	public static final int SYNC_FLAG_TYPE = 27;
	/**
	 * A value of 0 means InterfaceDevice has no operations. No other class declares an operation
	 * count.
	 */
	public static final int INTERFACE_DEVICE_OPERATION_COUNT = 0;

	/**
	 * Each getter from here on returns the metaobject that the package built for the matching
	 * constant above. EClass getters are for classes, EAttribute getters for data-valued features
	 * and EReference getters for links to other model objects.
	 */
	EClass getMotionConfiguration();

	EAttribute getMotionConfiguration_SerialNumber();

	/**
	 * Unlike the other three features of this class, this one is an EReference, so the firmware
	 * version is held as a model object rather than a plain value.
	 */
	EReference getMotionConfiguration_FirmwareVersion();

	EAttribute getMotionConfiguration_CpuSpeed();

	EAttribute getMotionConfiguration_BootLoaderVersion();

	/**
	 * Getters follow only for the ten features numbered 4 to 13. The four shared features, whose
	 * IDs match MOTION_CONFIGURATION's, have their getters under getMotionConfiguration_.
	 */
	EClass getDriveMotionCapability();

	EReference getDriveMotionCapability_DriveParameters();

	EReference getDriveMotionCapability_ErrorLog();

	EReference getDriveMotionCapability_MotionTasks();

	EReference getDriveMotionCapability_SafetyCardOnlineData();

	EReference getDriveMotionCapability_WizardData();

	EReference getDriveMotionCapability_MonitoredAsciiParameters();

	/**
	 * The snapshot, the motor type key and the number of axes are attributes. The other seven
	 * features of this class are references.
	 */
	EAttribute getDriveMotionCapability_MotorParamsSnapShot();

	EAttribute getDriveMotionCapability_MotorTypeKey();

	EReference getDriveMotionCapability_DriveCapabilities();

	EAttribute getDriveMotionCapability_NumberOfAxis();

	/**
	 * No feature getters follow for this class. Its four feature IDs match MOTION_CONFIGURATION's,
	 * whose getters are above.
	 */
	EClass getControllerMotionCapability();

	EClass getDriveParameter();

	EAttribute getDriveParameter_CommandText();

	EAttribute getDriveParameter_CommandValue();

	EAttribute getDriveParameter_SaveType();

	/**
	 * ErrorLog is a reference here as it is on the drive capability, while serial number, product
	 * number and speed are attributes.
	 */
	EClass getSDriveCard();

	EReference getSDriveCard_ErrorLog();

	EAttribute getSDriveCard_SerialNumber();

	EAttribute getSDriveCard_ProductNumber();

	EAttribute getSDriveCard_Speed();

	EClass getMotionTask();

	EAttribute getMotionTask_Number();

	EAttribute getMotionTask_OrderString();

	/**
	 * No feature getters follow, which matches ERROR_FEATURE_COUNT of 0.
	 */
	EClass getError();

	EClass getErrorLog();

	/**
	 * The only feature of ErrorLog, returned as an EReference.
	 */
	EReference getErrorLog_Errors();

	/**
	 * All five features of this class are attributes, from main version at 0 to the firmware
	 * string at 4.
	 */
	EClass getFirmwareVersion();

	EAttribute getFirmwareVersion_Mainversion();

	EAttribute getFirmwareVersion_Subversion();

	EAttribute getFirmwareVersion_Suffix();

	EAttribute getFirmwareVersion_TestVersion();

	EAttribute getFirmwareVersion_FirmwareString();

	/**
	 * Nine feature getters follow, one for each ID from 0 to 8 of MOTION_DEVICE.
	 */
	EClass getMotionDevice();

	EReference getMotionDevice_ConnectionProperties();

	EReference getMotionDevice_DriveMotionCapability();

	EReference getMotionDevice_ControllerMotionCapability();

	EAttribute getMotionDevice_DeviceType();

	EAttribute getMotionDevice_Name();

	EAttribute getMotionDevice_CommunicationMode();

	EAttribute getMotionDevice_DeviceId();

	EReference getMotionDevice_CommunicationCapability();

	EAttribute getMotionDevice_Connectors();

	/**
	 * Ten feature getters follow, in the same order as the PMC feature IDs 0 to 9.
	 */
	EClass getPMC();

	EReference getPMC_MotionDevices();

	EReference getPMC_NetworksContainer();

	EAttribute getPMC_Id();

	EAttribute getPMC_Author();

	EAttribute getPMC_Version();

	EAttribute getPMC_Creationdate();

	EAttribute getPMC_Comment();

	EAttribute getPMC_ModelVersion();

	EReference getPMC_MotionComponentsData();

	EReference getPMC_Modules();

	EClass getNetworksContainer();

	EReference getNetworksContainer_Networks();

	/**
	 * Parent, child nodes and device are all returned as EReference.
	 */
	EClass getNetworkNode();

	EReference getNetworkNode_Parent();

	EReference getNetworkNode_ChildNetworkNodes();

	EReference getNetworkNode_Device();

	/**
	 * ConnectionSettings is a reference, while communication mode and name are attributes.
	 */
	EClass getInterfaceDevice();

	EReference getInterfaceDevice_ConnectionSettings();

	EAttribute getInterfaceDevice_CommunicationMode();

	EAttribute getInterfaceDevice_Name();

	EClass getDISOnlineData();

	EAttribute getDISOnlineData_ArtNo();

	EAttribute getDISOnlineData_SerialNo();

	EAttribute getDISOnlineData_Version();

	/**
	 * Getters follow only for the seven features numbered 3 to 9. Art number, serial number and
	 * version are reached through the getDISOnlineData_ accessors, whose IDs match.
	 */
	EClass getDIS3OnlineData();

	EAttribute getDIS3OnlineData_Status();

	EAttribute getDIS3OnlineData_Error();

	EAttribute getDIS3OnlineData_IoStatus();

	EAttribute getDIS3OnlineData_Velocity();

	EAttribute getDIS3OnlineData_InternalPosition();

	EAttribute getDIS3OnlineData_ExternalPosition();

	EAttribute getDIS3OnlineData_IntSigned();

	EClass getConnectionSettings();

	EAttribute getConnectionSettings_Name();

	EAttribute getConnectionSettings_Favourite();

	/**
	 * Getters follow only for COM_PORT, BAUD_RATE and FLOW_CONTROL. Name and favourite come from
	 * the getConnectionSettings_ accessors, whose IDs 0 and 1 match.
	 */
	EClass getRS232ConnectionSettings();

	EAttribute getRS232ConnectionSettings_ComPort();

	EAttribute getRS232ConnectionSettings_BaudRate();

	EAttribute getRS232ConnectionSettings_FlowControl();

	/**
	 * As with the RS232 settings, only HOST and PORT have getters here. The shared name and
	 * favourite are above.
	 */
	EClass getEthernetConnectionSettings();

	EAttribute getEthernetConnectionSettings_Host();

	EAttribute getEthernetConnectionSettings_Port();

	EClass getCommunicationCapability();

	EAttribute getCommunicationCapability_SerialCapable();

	EAttribute getCommunicationCapability_EthernetCapable();

	EAttribute getCommunicationCapability_ScanCapable();

	/**
	 * Key and value are both attributes.
	 */
	EClass getStringToStringMap();

	EAttribute getStringToStringMap_Key();

	EAttribute getStringToStringMap_Value();

	EClass getMotionDeviceModule();

	EAttribute getMotionDeviceModule_ModuleName();

	EReference getMotionDeviceModule_Devices();

	/**
	 * Six enum getters, one for each classifier ID from 22 to 27, in the same order.
	 */
	EEnum getDriveParamaterSaveType();

	EEnum getCompareStatus();

	EEnum getDeviceType();

	EEnum getCommMode();

	EEnum getConnector();

	EEnum getSyncFlagType();

	/**
	 * Returns the factory of this package, the EMF object that creates instances of the package's
	 * classes.
	 */
	ConfigurationModelFactory getConfigurationModelFactory();

	/**
	 * Repeats the getters as static final fields. Each field is set once, when Literals is first
	 * initialized, by calling the getter of the same name on eINSTANCE, and that read forces the
	 * outer interface to build the package first.
	 */
	public interface Literals {
		/**
		 * Each class literal is followed by literals for the features that have getters of their
		 * own, in the same order as the outer getters.
		 */
		public static final EClass MOTION_CONFIGURATION = eINSTANCE.getMotionConfiguration();
		public static final EAttribute MOTION_CONFIGURATION__SERIAL_NUMBER = eINSTANCE
				.getMotionConfiguration_SerialNumber();
		public static final EReference MOTION_CONFIGURATION__FIRMWARE_VERSION = eINSTANCE
				.getMotionConfiguration_FirmwareVersion();
		public static final EAttribute MOTION_CONFIGURATION__CPU_SPEED = eINSTANCE.getMotionConfiguration_CpuSpeed();
		public static final EAttribute MOTION_CONFIGURATION__BOOT_LOADER_VERSION = eINSTANCE
				.getMotionConfiguration_BootLoaderVersion();
		/**
		 * Only the drive class's own features, 4 to 13, appear here. The shared four are under
		 * MOTION_CONFIGURATION.
		 */
		public static final EClass DRIVE_MOTION_CAPABILITY = eINSTANCE.getDriveMotionCapability();
		public static final EReference DRIVE_MOTION_CAPABILITY__DRIVE_PARAMETERS = eINSTANCE
				.getDriveMotionCapability_DriveParameters();
		public static final EReference DRIVE_MOTION_CAPABILITY__ERROR_LOG = eINSTANCE
				.getDriveMotionCapability_ErrorLog();
		public static final EReference DRIVE_MOTION_CAPABILITY__MOTION_TASKS = eINSTANCE
				.getDriveMotionCapability_MotionTasks();
		public static final EReference DRIVE_MOTION_CAPABILITY__SAFETY_CARD_ONLINE_DATA = eINSTANCE
				.getDriveMotionCapability_SafetyCardOnlineData();
		public static final EReference DRIVE_MOTION_CAPABILITY__WIZARD_DATA = eINSTANCE
				.getDriveMotionCapability_WizardData();
		public static final EReference DRIVE_MOTION_CAPABILITY__MONITORED_ASCII_PARAMETERS = eINSTANCE
				.getDriveMotionCapability_MonitoredAsciiParameters();
		public static final EAttribute DRIVE_MOTION_CAPABILITY__MOTOR_PARAMS_SNAP_SHOT = eINSTANCE
				.getDriveMotionCapability_MotorParamsSnapShot();
		public static final EAttribute DRIVE_MOTION_CAPABILITY__MOTOR_TYPE_KEY = eINSTANCE
				.getDriveMotionCapability_MotorTypeKey();
		public static final EReference DRIVE_MOTION_CAPABILITY__DRIVE_CAPABILITIES = eINSTANCE
				.getDriveMotionCapability_DriveCapabilities();
		public static final EAttribute DRIVE_MOTION_CAPABILITY__NUMBER_OF_AXIS = eINSTANCE
				.getDriveMotionCapability_NumberOfAxis();
		/**
		 * No feature literals follow for the controller class, matching its lack of feature
		 * getters.
		 */
		public static final EClass CONTROLLER_MOTION_CAPABILITY = eINSTANCE.getControllerMotionCapability();
		public static final EClass DRIVE_PARAMETER = eINSTANCE.getDriveParameter();
		public static final EAttribute DRIVE_PARAMETER__COMMAND_TEXT = eINSTANCE.getDriveParameter_CommandText();
		public static final EAttribute DRIVE_PARAMETER__COMMAND_VALUE = eINSTANCE.getDriveParameter_CommandValue();
		public static final EAttribute DRIVE_PARAMETER__SAVE_TYPE = eINSTANCE.getDriveParameter_SaveType();
		public static final EClass SDRIVE_CARD = eINSTANCE.getSDriveCard();
		public static final EReference SDRIVE_CARD__ERROR_LOG = eINSTANCE.getSDriveCard_ErrorLog();
		public static final EAttribute SDRIVE_CARD__SERIAL_NUMBER = eINSTANCE.getSDriveCard_SerialNumber();
		public static final EAttribute SDRIVE_CARD__PRODUCT_NUMBER = eINSTANCE.getSDriveCard_ProductNumber();
		public static final EAttribute SDRIVE_CARD__SPEED = eINSTANCE.getSDriveCard_Speed();
		public static final EClass MOTION_TASK = eINSTANCE.getMotionTask();
		public static final EAttribute MOTION_TASK__NUMBER = eINSTANCE.getMotionTask_Number();
		public static final EAttribute MOTION_TASK__ORDER_STRING = eINSTANCE.getMotionTask_OrderString();
		/**
		 * ERROR has no feature literals because it has no features.
		 */
		public static final EClass ERROR = eINSTANCE.getError();
		public static final EClass ERROR_LOG = eINSTANCE.getErrorLog();
		public static final EReference ERROR_LOG__ERRORS = eINSTANCE.getErrorLog_Errors();
		public static final EClass FIRMWARE_VERSION = eINSTANCE.getFirmwareVersion();
		public static final EAttribute FIRMWARE_VERSION__MAINVERSION = eINSTANCE.getFirmwareVersion_Mainversion();
		public static final EAttribute FIRMWARE_VERSION__SUBVERSION = eINSTANCE.getFirmwareVersion_Subversion();
		public static final EAttribute FIRMWARE_VERSION__SUFFIX = eINSTANCE.getFirmwareVersion_Suffix();
		public static final EAttribute FIRMWARE_VERSION__TEST_VERSION = eINSTANCE.getFirmwareVersion_TestVersion();
		public static final EAttribute FIRMWARE_VERSION__FIRMWARE_STRING = eINSTANCE.getFirmwareVersion_FirmwareString();
		/**
		 * All nine MOTION_DEVICE features appear here, in ID order.
		 */
		public static final EClass MOTION_DEVICE = eINSTANCE.getMotionDevice();
		public static final EReference MOTION_DEVICE__CONNECTION_PROPERTIES = eINSTANCE
				.getMotionDevice_ConnectionProperties();
		public static final EReference MOTION_DEVICE__DRIVE_MOTION_CAPABILITY = eINSTANCE
				.getMotionDevice_DriveMotionCapability();
		public static final EReference MOTION_DEVICE__CONTROLLER_MOTION_CAPABILITY = eINSTANCE
				.getMotionDevice_ControllerMotionCapability();
		public static final EAttribute MOTION_DEVICE__DEVICE_TYPE = eINSTANCE.getMotionDevice_DeviceType();
		public static final EAttribute MOTION_DEVICE__NAME = eINSTANCE.getMotionDevice_Name();
		public static final EAttribute MOTION_DEVICE__COMMUNICATION_MODE = eINSTANCE
				.getMotionDevice_CommunicationMode();
		public static final EAttribute MOTION_DEVICE__DEVICE_ID = eINSTANCE.getMotionDevice_DeviceId();
		public static final EReference MOTION_DEVICE__COMMUNICATION_CAPABILITY = eINSTANCE
				.getMotionDevice_CommunicationCapability();
		public static final EAttribute MOTION_DEVICE__CONNECTORS = eINSTANCE.getMotionDevice_Connectors();
		/**
		 * All ten PMC features follow, in ID order from MOTION_DEVICES to MODULES.
		 */
		public static final EClass PMC = eINSTANCE.getPMC();
		public static final EReference PMC__MOTION_DEVICES = eINSTANCE.getPMC_MotionDevices();
		public static final EReference PMC__NETWORKS_CONTAINER = eINSTANCE.getPMC_NetworksContainer();
		public static final EAttribute PMC__ID = eINSTANCE.getPMC_Id();
		public static final EAttribute PMC__AUTHOR = eINSTANCE.getPMC_Author();
		public static final EAttribute PMC__VERSION = eINSTANCE.getPMC_Version();
		public static final EAttribute PMC__CREATIONDATE = eINSTANCE.getPMC_Creationdate();
		public static final EAttribute PMC__COMMENT = eINSTANCE.getPMC_Comment();
		public static final EAttribute PMC__MODEL_VERSION = eINSTANCE.getPMC_ModelVersion();
		public static final EReference PMC__MOTION_COMPONENTS_DATA = eINSTANCE.getPMC_MotionComponentsData();
		public static final EReference PMC__MODULES = eINSTANCE.getPMC_Modules();
		public static final EClass NETWORKS_CONTAINER = eINSTANCE.getNetworksContainer();
		public static final EReference NETWORKS_CONTAINER__NETWORKS = eINSTANCE.getNetworksContainer_Networks();
		public static final EClass NETWORK_NODE = eINSTANCE.getNetworkNode();
		public static final EReference NETWORK_NODE__PARENT = eINSTANCE.getNetworkNode_Parent();
		public static final EReference NETWORK_NODE__CHILD_NETWORK_NODES = eINSTANCE.getNetworkNode_ChildNetworkNodes();
		public static final EReference NETWORK_NODE__DEVICE = eINSTANCE.getNetworkNode_Device();
		public static final EClass INTERFACE_DEVICE = eINSTANCE.getInterfaceDevice();
		public static final EReference INTERFACE_DEVICE__CONNECTION_SETTINGS = eINSTANCE
				.getInterfaceDevice_ConnectionSettings();
		public static final EAttribute INTERFACE_DEVICE__COMMUNICATION_MODE = eINSTANCE
				.getInterfaceDevice_CommunicationMode();
		public static final EAttribute INTERFACE_DEVICE__NAME = eINSTANCE.getInterfaceDevice_Name();
		public static final EClass DIS_ONLINE_DATA = eINSTANCE.getDISOnlineData();
		public static final EAttribute DIS_ONLINE_DATA__ART_NO = eINSTANCE.getDISOnlineData_ArtNo();
		public static final EAttribute DIS_ONLINE_DATA__SERIAL_NO = eINSTANCE.getDISOnlineData_SerialNo();
		public static final EAttribute DIS_ONLINE_DATA__VERSION = eINSTANCE.getDISOnlineData_Version();
		/**
		 * Only the seven attributes numbered 3 to 9 follow. The three shared ones are under
		 * DIS_ONLINE_DATA.
		 */
		public static final EClass DIS3_ONLINE_DATA = eINSTANCE.getDIS3OnlineData();
		public static final EAttribute DIS3_ONLINE_DATA__STATUS = eINSTANCE.getDIS3OnlineData_Status();
		public static final EAttribute DIS3_ONLINE_DATA__ERROR = eINSTANCE.getDIS3OnlineData_Error();
		public static final EAttribute DIS3_ONLINE_DATA__IO_STATUS = eINSTANCE.getDIS3OnlineData_IoStatus();
		public static final EAttribute DIS3_ONLINE_DATA__VELOCITY = eINSTANCE.getDIS3OnlineData_Velocity();
		public static final EAttribute DIS3_ONLINE_DATA__INTERNAL_POSITION = eINSTANCE
				.getDIS3OnlineData_InternalPosition();
		public static final EAttribute DIS3_ONLINE_DATA__EXTERNAL_POSITION = eINSTANCE
				.getDIS3OnlineData_ExternalPosition();
		public static final EAttribute DIS3_ONLINE_DATA__INT_SIGNED = eINSTANCE.getDIS3OnlineData_IntSigned();
		/**
		 * NAME and FAVOURITE are listed only here, not again under the RS232 or Ethernet settings.
		 */
		public static final EClass CONNECTION_SETTINGS = eINSTANCE.getConnectionSettings();
		public static final EAttribute CONNECTION_SETTINGS__NAME = eINSTANCE.getConnectionSettings_Name();
		public static final EAttribute CONNECTION_SETTINGS__FAVOURITE = eINSTANCE.getConnectionSettings_Favourite();
		public static final EClass RS232_CONNECTION_SETTINGS = eINSTANCE.getRS232ConnectionSettings();
		public static final EAttribute RS232_CONNECTION_SETTINGS__COM_PORT = eINSTANCE
				.getRS232ConnectionSettings_ComPort();
		public static final EAttribute RS232_CONNECTION_SETTINGS__BAUD_RATE = eINSTANCE
				.getRS232ConnectionSettings_BaudRate();
		public static final EAttribute RS232_CONNECTION_SETTINGS__FLOW_CONTROL = eINSTANCE
				.getRS232ConnectionSettings_FlowControl();
		public static final EClass ETHERNET_CONNECTION_SETTINGS = eINSTANCE.getEthernetConnectionSettings();
		public static final EAttribute ETHERNET_CONNECTION_SETTINGS__HOST = eINSTANCE
				.getEthernetConnectionSettings_Host();
		public static final EAttribute ETHERNET_CONNECTION_SETTINGS__PORT = eINSTANCE
				.getEthernetConnectionSettings_Port();
		public static final EClass COMMUNICATION_CAPABILITY = eINSTANCE.getCommunicationCapability();
		public static final EAttribute COMMUNICATION_CAPABILITY__SERIAL_CAPABLE = eINSTANCE
				.getCommunicationCapability_SerialCapable();
		public static final EAttribute COMMUNICATION_CAPABILITY__ETHERNET_CAPABLE = eINSTANCE
				.getCommunicationCapability_EthernetCapable();
		public static final EAttribute COMMUNICATION_CAPABILITY__SCAN_CAPABLE = eINSTANCE
				.getCommunicationCapability_ScanCapable();
		public static final EClass STRING_TO_STRING_MAP = eINSTANCE.getStringToStringMap();
		public static final EAttribute STRING_TO_STRING_MAP__KEY = eINSTANCE.getStringToStringMap_Key();
		public static final EAttribute STRING_TO_STRING_MAP__VALUE = eINSTANCE.getStringToStringMap_Value();
		public static final EClass MOTION_DEVICE_MODULE = eINSTANCE.getMotionDeviceModule();
		public static final EAttribute MOTION_DEVICE_MODULE__MODULE_NAME = eINSTANCE.getMotionDeviceModule_ModuleName();
		public static final EReference MOTION_DEVICE_MODULE__DEVICES = eINSTANCE.getMotionDeviceModule_Devices();
		/**
		 * The enum literals come last, in classifier ID order 22 to 27, and have no feature
		 * literals after them.
		 */
		public static final EEnum DRIVE_PARAMATER_SAVE_TYPE = eINSTANCE.getDriveParamaterSaveType();
		public static final EEnum COMPARE_STATUS = eINSTANCE.getCompareStatus();
		public static final EEnum DEVICE_TYPE = eINSTANCE.getDeviceType();
		public static final EEnum COMM_MODE = eINSTANCE.getCommMode();
		public static final EEnum CONNECTOR = eINSTANCE.getConnector();
		public static final EEnum SYNC_FLAG_TYPE = eINSTANCE.getSyncFlagType();
	}
}
