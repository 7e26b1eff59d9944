package com.dravera.pas.sspbuildsystem.model;

import com.dravera.pas.sspbuildsystem.model.impl.ModelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model: a constant for each class, feature and enumeration, and
 * the meta objects behind them.
 * The runtime model that a build of the network derives from the project: devices, their entities, tasks and the data they exchange.
 * @see com.dravera.pas.sspbuildsystem.model.ModelFactory
 * @model kind="package"
 * @generated
 */
public interface ModelPackage extends EPackage {
	/**
	 * The package name.
	 * @generated
	 */
	String eNAME = "model";

	/**
	 * The package namespace URI.
	 * @generated
	 */
	String eNS_URI = "http://www.dravera.com/pas/sspbuildsystem/model/1.0.0";

	/**
	 * The package namespace name.
	 * @generated
	 */
	String eNS_PREFIX = "com.dravera.pas.sspbuildsystem.model";

	/**
	 * The singleton instance of the package.
	 * @generated
	 */
	ModelPackage eINSTANCE = ModelPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.NetworkRuntime <em>NetworkRuntime</em>}' class.
	 * @generated
	 */
	int NETWORK_RUNTIME = 0;

	/**
	 * The feature id for the '<em><b>BaseCycleTime</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int NETWORK_RUNTIME__BASE_CYCLE_TIME = 0;

	/**
	 * The feature id for the '<em><b>Devices</b></em>' reference list.
	 * @generated
	 * @ordered
	 */
	int NETWORK_RUNTIME__DEVICES = 1;

	/**
	 * The feature id for the '<em><b>DocumentDistributionList</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int NETWORK_RUNTIME__DOCUMENT_DISTRIBUTION_LIST = 2;

	/**
	 * The feature id for the '<em><b>SystemCycleTickTime</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int NETWORK_RUNTIME__SYSTEM_CYCLE_TICK_TIME = 3;

	/**
	 * The feature id for the '<em><b>ProjectBuildTime</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int NETWORK_RUNTIME__PROJECT_BUILD_TIME = 4;

	/**
	 * The feature id for the '<em><b>ProjectFSChecksum</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int NETWORK_RUNTIME__PROJECT_FS_CHECKSUM = 5;

	/**
	 * The feature id for the '<em><b>SnpVersion</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int NETWORK_RUNTIME__SNP_VERSION = 6;

	/**
	 * The feature id for the '<em><b>WaitTime</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int NETWORK_RUNTIME__WAIT_TIME = 7;

	/**
	 * The number of structural features of the '<em>NetworkRuntime</em>' class.
	 * @generated
	 * @ordered
	 */
	int NETWORK_RUNTIME_FEATURE_COUNT = 8;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice <em>PilzDevice</em>}' class.
	 * @generated
	 */
	int PILZ_DEVICE = 1;

	/**
	 * The feature id for the '<em><b>DeviceName</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PILZ_DEVICE__DEVICE_NAME = 0;

	/**
	 * The feature id for the '<em><b>NumberOfChannels</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PILZ_DEVICE__NUMBER_OF_CHANNELS = 1;

	/**
	 * The feature id for the '<em><b>ProductType</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PILZ_DEVICE__PRODUCT_TYPE = 2;

	/**
	 * The feature id for the '<em><b>IpAddress</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PILZ_DEVICE__IP_ADDRESS = 3;

	/**
	 * The feature id for the '<em><b>SafeID</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PILZ_DEVICE__SAFE_ID = 4;

	/**
	 * The feature id for the '<em><b>DeviceManager</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int PILZ_DEVICE__DEVICE_MANAGER = 5;

	/**
	 * The feature id for the '<em><b>EventBroker</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int PILZ_DEVICE__EVENT_BROKER = 6;

	/**
	 * The feature id for the '<em><b>DataBroker</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int PILZ_DEVICE__DATA_BROKER = 7;

	/**
	 * The feature id for the '<em><b>SystemEntities</b></em>' reference list.
	 * @generated
	 * @ordered
	 */
	int PILZ_DEVICE__SYSTEM_ENTITIES = 8;

	/**
	 * The feature id for the '<em><b>SystemFrameWorkEntities</b></em>' reference list.
	 * @generated
	 * @ordered
	 */
	int PILZ_DEVICE__SYSTEM_FRAME_WORK_ENTITIES = 9;

	/**
	 * The feature id for the '<em><b>ParentNetworkRuntime</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int PILZ_DEVICE__PARENT_NETWORK_RUNTIME = 10;

	/**
	 * The feature id for the '<em><b>DiagnosticRtId</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PILZ_DEVICE__DIAGNOSTIC_RT_ID = 11;

	/**
	 * The feature id for the '<em><b>ProjectServerId</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PILZ_DEVICE__PROJECT_SERVER_ID = 12;

	/**
	 * The feature id for the '<em><b>ToolRunning</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PILZ_DEVICE__TOOL_RUNNING = 13;

	/**
	 * The feature id for the '<em><b>EngineeringDefinitionExists</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PILZ_DEVICE__ENGINEERING_DEFINITION_EXISTS = 14;

	/**
	 * The feature id for the '<em><b>MaximalCycleTime</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PILZ_DEVICE__MAXIMAL_CYCLE_TIME = 15;

	/**
	 * The feature id for the '<em><b>MinimalCycleTime</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PILZ_DEVICE__MINIMAL_CYCLE_TIME = 16;

	/**
	 * The feature id for the '<em><b>DeviceCycleTime</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PILZ_DEVICE__DEVICE_CYCLE_TIME = 17;

	/**
	 * The feature id for the '<em><b>SntpConfiguration</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int PILZ_DEVICE__SNTP_CONFIGURATION = 18;

	/**
	 * The feature id for the '<em><b>DeviceOrderNumber</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PILZ_DEVICE__DEVICE_ORDER_NUMBER = 19;

	/**
	 * The feature id for the '<em><b>ProductClassType</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PILZ_DEVICE__PRODUCT_CLASS_TYPE = 20;

	/**
	 * The feature id for the '<em><b>FirmwareInformation</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int PILZ_DEVICE__FIRMWARE_INFORMATION = 21;

	/**
	 * The feature id for the '<em><b>BindToSdCard</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PILZ_DEVICE__BIND_TO_SD_CARD = 22;

	/**
	 * The feature id for the '<em><b>OpcServerType</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PILZ_DEVICE__OPC_SERVER_TYPE = 23;

	/**
	 * The feature id for the '<em><b>OpcArrayAccessType</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PILZ_DEVICE__OPC_ARRAY_ACCESS_TYPE = 24;

	/**
	 * The feature id for the '<em><b>SafetyNetpOptimisation</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PILZ_DEVICE__SAFETY_NETP_OPTIMISATION = 25;

	/**
	 * The number of structural features of the '<em>PilzDevice</em>' class.
	 * @generated
	 * @ordered
	 */
	int PILZ_DEVICE_FEATURE_COUNT = 26;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.ISystemEntity <em>ISystemEntity</em>}' class.
	 * @generated
	 */
	int ISYSTEM_ENTITY = 2;

	/**
	 * The feature id for the '<em><b>EntityName</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int ISYSTEM_ENTITY__ENTITY_NAME = 0;

	/**
	 * The feature id for the '<em><b>InstanceName</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int ISYSTEM_ENTITY__INSTANCE_NAME = 1;

	/**
	 * The feature id for the '<em><b>LogicalId</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int ISYSTEM_ENTITY__LOGICAL_ID = 2;

	/**
	 * The feature id for the '<em><b>SystemEntityType</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int ISYSTEM_ENTITY__SYSTEM_ENTITY_TYPE = 3;

	/**
	 * The feature id for the '<em><b>NumberOfChannelsEntityRunsOn</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int ISYSTEM_ENTITY__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON = 4;

	/**
	 * The feature id for the '<em><b>ParentDevice</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int ISYSTEM_ENTITY__PARENT_DEVICE = 5;

	/**
	 * The feature id for the '<em><b>ElementOfDeviceManagerBootupGroup</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int ISYSTEM_ENTITY__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP = 6;

	/**
	 * The feature id for the '<em><b>DeviceManagerBootupGroupOrdering</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int ISYSTEM_ENTITY__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING = 7;

	/**
	 * The feature id for the '<em><b>ElementOfDeviceManagerCommunicationsGroup</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int ISYSTEM_ENTITY__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP = 8;

	/**
	 * The feature id for the '<em><b>DeviceManagerCommunicationsGroupOrdering</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int ISYSTEM_ENTITY__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING = 9;

	/**
	 * The feature id for the '<em><b>Services</b></em>' reference list.
	 * @generated
	 * @ordered
	 */
	int ISYSTEM_ENTITY__SERVICES = 10;

	/**
	 * The feature id for the '<em><b>DeviceApplication</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int ISYSTEM_ENTITY__DEVICE_APPLICATION = 11;

	/**
	 * The number of structural features of the '<em>ISystemEntity</em>' class.
	 * @generated
	 * @ordered
	 */
	int ISYSTEM_ENTITY_FEATURE_COUNT = 12;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.DeviceApplication <em>DeviceApplication</em>}' class.
	 * @generated
	 */
	int DEVICE_APPLICATION = 3;

	/**
	 * The feature id for the '<em><b>DeviceApplicationDocumentName</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DEVICE_APPLICATION__DEVICE_APPLICATION_DOCUMENT_NAME = 0;

	/**
	 * The feature id for the '<em><b>ChannelInformation</b></em>' reference list.
	 * @generated
	 * @ordered
	 */
	int DEVICE_APPLICATION__CHANNEL_INFORMATION = 1;

	/**
	 * The number of structural features of the '<em>DeviceApplication</em>' class.
	 * @generated
	 * @ordered
	 */
	int DEVICE_APPLICATION_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.ChannelInformation <em>ChannelInformation</em>}' class.
	 * @generated
	 */
	int CHANNEL_INFORMATION = 4;

	/**
	 * The feature id for the '<em><b>ChannelId</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int CHANNEL_INFORMATION__CHANNEL_ID = 0;

	/**
	 * The feature id for the '<em><b>PhysicalId</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int CHANNEL_INFORMATION__PHYSICAL_ID = 1;

	/**
	 * The feature id for the '<em><b>DeviceApplicationTypeId</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int CHANNEL_INFORMATION__DEVICE_APPLICATION_TYPE_ID = 2;

	/**
	 * The number of structural features of the '<em>ChannelInformation</em>' class.
	 * @generated
	 * @ordered
	 */
	int CHANNEL_INFORMATION_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.SSPSystemEntity <em>SSPSystemEntity</em>}' class.
	 * @generated
	 */
	int SSP_SYSTEM_ENTITY = 5;

	/**
	 * The feature id for the '<em><b>EntityName</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int SSP_SYSTEM_ENTITY__ENTITY_NAME = 0;

	/**
	 * The feature id for the '<em><b>InstanceName</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int SSP_SYSTEM_ENTITY__INSTANCE_NAME = 1;

	/**
	 * The feature id for the '<em><b>LogicalId</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int SSP_SYSTEM_ENTITY__LOGICAL_ID = 2;

	/**
	 * The feature id for the '<em><b>SystemEntityType</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int SSP_SYSTEM_ENTITY__SYSTEM_ENTITY_TYPE = 3;

	/**
	 * The feature id for the '<em><b>NumberOfChannelsEntityRunsOn</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int SSP_SYSTEM_ENTITY__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON = 4;

	/**
	 * The feature id for the '<em><b>ParentDevice</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int SSP_SYSTEM_ENTITY__PARENT_DEVICE = 5;

	/**
	 * The feature id for the '<em><b>ElementOfDeviceManagerBootupGroup</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int SSP_SYSTEM_ENTITY__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP = 6;

	/**
	 * The feature id for the '<em><b>DeviceManagerBootupGroupOrdering</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int SSP_SYSTEM_ENTITY__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING = 7;

	/**
	 * The feature id for the '<em><b>ElementOfDeviceManagerCommunicationsGroup</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int SSP_SYSTEM_ENTITY__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP = 8;

	/**
	 * The feature id for the '<em><b>DeviceManagerCommunicationsGroupOrdering</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int SSP_SYSTEM_ENTITY__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING = 9;

	/**
	 * The feature id for the '<em><b>Services</b></em>' reference list.
	 * @generated
	 * @ordered
	 */
	int SSP_SYSTEM_ENTITY__SERVICES = 10;

	/**
	 * The feature id for the '<em><b>DeviceApplication</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int SSP_SYSTEM_ENTITY__DEVICE_APPLICATION = 11;

	/**
	 * The feature id for the '<em><b>Tasks</b></em>' reference list.
	 * @generated
	 * @ordered
	 */
	int SSP_SYSTEM_ENTITY__TASKS = 12;

	/**
	 * The feature id for the '<em><b>StMinCycleTime</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int SSP_SYSTEM_ENTITY__ST_MIN_CYCLE_TIME = 13;

	/**
	 * The feature id for the '<em><b>StMaxCycleTime</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int SSP_SYSTEM_ENTITY__ST_MAX_CYCLE_TIME = 14;

	/**
	 * The feature id for the '<em><b>FsMinCycleTime</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int SSP_SYSTEM_ENTITY__FS_MIN_CYCLE_TIME = 15;

	/**
	 * The feature id for the '<em><b>FsMaxCycleTime</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int SSP_SYSTEM_ENTITY__FS_MAX_CYCLE_TIME = 16;

	/**
	 * The number of structural features of the '<em>SSPSystemEntity</em>' class.
	 * @generated
	 * @ordered
	 */
	int SSP_SYSTEM_ENTITY_FEATURE_COUNT = 17;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.Task <em>Task</em>}' class.
	 * @generated
	 */
	int TASK = 6;

	/**
	 * The feature id for the '<em><b>TaskName</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int TASK__TASK_NAME = 0;

	/**
	 * The feature id for the '<em><b>Consumptions</b></em>' reference list.
	 * @generated
	 * @ordered
	 */
	int TASK__CONSUMPTIONS = 1;

	/**
	 * The feature id for the '<em><b>Productions</b></em>' reference list.
	 * @generated
	 * @ordered
	 */
	int TASK__PRODUCTIONS = 2;

	/**
	 * The feature id for the '<em><b>ParentEntity</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int TASK__PARENT_ENTITY = 3;

	/**
	 * The feature id for the '<em><b>FixedCycleTime</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int TASK__FIXED_CYCLE_TIME = 4;

	/**
	 * The feature id for the '<em><b>CycleTime</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int TASK__CYCLE_TIME = 5;

	/**
	 * The feature id for the '<em><b>MinimalCycleTime</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int TASK__MINIMAL_CYCLE_TIME = 6;

	/**
	 * The feature id for the '<em><b>MaximalCycleTime</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int TASK__MAXIMAL_CYCLE_TIME = 7;

	/**
	 * The feature id for the '<em><b>TaskId</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int TASK__TASK_ID = 8;

	/**
	 * The feature id for the '<em><b>TaskPriority</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int TASK__TASK_PRIORITY = 9;

	/**
	 * The feature id for the '<em><b>Fsst</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int TASK__FSST = 10;

	/**
	 * The feature id for the '<em><b>OversamplingRate</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int TASK__OVERSAMPLING_RATE = 11;

	/**
	 * The number of structural features of the '<em>Task</em>' class.
	 * @generated
	 * @ordered
	 */
	int TASK_FEATURE_COUNT = 12;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.Consumption <em>Consumption</em>}' class.
	 * @generated
	 */
	int CONSUMPTION = 7;

	/**
	 * The feature id for the '<em><b>ParentTasks</b></em>' reference list.
	 * @generated
	 * @ordered
	 */
	int CONSUMPTION__PARENT_TASKS = 0;

	/**
	 * The feature id for the '<em><b>Dependents</b></em>' reference list.
	 * @generated
	 * @ordered
	 */
	int CONSUMPTION__DEPENDENTS = 1;

	/**
	 * The feature id for the '<em><b>Dependees</b></em>' reference list.
	 * @generated
	 * @ordered
	 */
	int CONSUMPTION__DEPENDEES = 2;

	/**
	 * The feature id for the '<em><b>Elements</b></em>' reference list.
	 * @generated
	 * @ordered
	 */
	int CONSUMPTION__ELEMENTS = 3;

	/**
	 * The feature id for the '<em><b>Fsst</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int CONSUMPTION__FSST = 4;

	/**
	 * The feature id for the '<em><b>SchedulingParticipant</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int CONSUMPTION__SCHEDULING_PARTICIPANT = 5;

	/**
	 * The feature id for the '<em><b>GlobalNode</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int CONSUMPTION__GLOBAL_NODE = 6;

	/**
	 * The feature id for the '<em><b>CycleMultiplier</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int CONSUMPTION__CYCLE_MULTIPLIER = 7;

	/**
	 * The feature id for the '<em><b>AutoCalcCycleTimeEnabled</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int CONSUMPTION__AUTO_CALC_CYCLE_TIME_ENABLED = 8;

	/**
	 * The feature id for the '<em><b>MaxCycleMultiplier</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int CONSUMPTION__MAX_CYCLE_MULTIPLIER = 9;

	/**
	 * The feature id for the '<em><b>MinCycleMutiplier</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int CONSUMPTION__MIN_CYCLE_MUTIPLIER = 10;

	/**
	 * The feature id for the '<em><b>ConsumptionName</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int CONSUMPTION__CONSUMPTION_NAME = 11;

	/**
	 * The feature id for the '<em><b>GraceTime</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int CONSUMPTION__GRACE_TIME = 12;

	/**
	 * The number of structural features of the '<em>Consumption</em>' class.
	 * @generated
	 * @ordered
	 */
	int CONSUMPTION_FEATURE_COUNT = 13;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.Production <em>Production</em>}' class.
	 * @generated
	 */
	int PRODUCTION = 8;

	/**
	 * The feature id for the '<em><b>ParentTasks</b></em>' reference list.
	 * @generated
	 * @ordered
	 */
	int PRODUCTION__PARENT_TASKS = 0;

	/**
	 * The feature id for the '<em><b>Dependents</b></em>' reference list.
	 * @generated
	 * @ordered
	 */
	int PRODUCTION__DEPENDENTS = 1;

	/**
	 * The feature id for the '<em><b>Dependees</b></em>' reference list.
	 * @generated
	 * @ordered
	 */
	int PRODUCTION__DEPENDEES = 2;

	/**
	 * The feature id for the '<em><b>Elements</b></em>' reference list.
	 * @generated
	 * @ordered
	 */
	int PRODUCTION__ELEMENTS = 3;

	/**
	 * The feature id for the '<em><b>Fsst</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PRODUCTION__FSST = 4;

	/**
	 * The feature id for the '<em><b>SchedulingParticipant</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PRODUCTION__SCHEDULING_PARTICIPANT = 5;

	/**
	 * The feature id for the '<em><b>GlobalNode</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PRODUCTION__GLOBAL_NODE = 6;

	/**
	 * The feature id for the '<em><b>CycleMultiplier</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PRODUCTION__CYCLE_MULTIPLIER = 7;

	/**
	 * The feature id for the '<em><b>AutoCalcCycleTimeEnabled</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PRODUCTION__AUTO_CALC_CYCLE_TIME_ENABLED = 8;

	/**
	 * The feature id for the '<em><b>MaxCycleMultiplier</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PRODUCTION__MAX_CYCLE_MULTIPLIER = 9;

	/**
	 * The feature id for the '<em><b>MinCycleMutiplier</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PRODUCTION__MIN_CYCLE_MUTIPLIER = 10;

	/**
	 * The feature id for the '<em><b>ProductionName</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PRODUCTION__PRODUCTION_NAME = 11;

	/**
	 * The feature id for the '<em><b>ValidTime</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PRODUCTION__VALID_TIME = 12;

	/**
	 * The feature id for the '<em><b>ConsistencyRangeName</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PRODUCTION__CONSISTENCY_RANGE_NAME = 13;

	/**
	 * The number of structural features of the '<em>Production</em>' class.
	 * @generated
	 * @ordered
	 */
	int PRODUCTION_FEATURE_COUNT = 14;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.Element <em>Element</em>}' class.
	 * @generated
	 */
	int ELEMENT = 9;

	/**
	 * The feature id for the '<em><b>ElementName</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int ELEMENT__ELEMENT_NAME = 0;

	/**
	 * The feature id for the '<em><b>Type</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int ELEMENT__TYPE = 1;

	/**
	 * The feature id for the '<em><b>Index</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int ELEMENT__INDEX = 2;

	/**
	 * The feature id for the '<em><b>Fsst</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int ELEMENT__FSST = 3;

	/**
	 * The feature id for the '<em><b>ElementIMVariable</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int ELEMENT__ELEMENT_IM_VARIABLE = 4;

	/**
	 * The feature id for the '<em><b>ElementConnectionStrategy</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int ELEMENT__ELEMENT_CONNECTION_STRATEGY = 5;

	/**
	 * The feature id for the '<em><b>ParentDataFlowNode</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int ELEMENT__PARENT_DATA_FLOW_NODE = 6;

	/**
	 * The feature id for the '<em><b>ValidBit</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int ELEMENT__VALID_BIT = 7;

	/**
	 * The feature id for the '<em><b>InvalidityReaction</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int ELEMENT__INVALIDITY_REACTION = 8;

	/**
	 * The feature id for the '<em><b>Offset</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int ELEMENT__OFFSET = 9;

	/**
	 * The feature id for the '<em><b>Bitoffset</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int ELEMENT__BITOFFSET = 10;

	/**
	 * The feature id for the '<em><b>DefinesOffset</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int ELEMENT__DEFINES_OFFSET = 11;

	/**
	 * The feature id for the '<em><b>LogicalAddress</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int ELEMENT__LOGICAL_ADDRESS = 12;

	/**
	 * The feature id for the '<em><b>ValidExtensionFor</b></em>' reference list.
	 * @generated
	 * @ordered
	 */
	int ELEMENT__VALID_EXTENSION_FOR = 13;

	/**
	 * The feature id for the '<em><b>ValidExtension</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int ELEMENT__VALID_EXTENSION = 14;

	/**
	 * The feature id for the '<em><b>PartOfAgree</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int ELEMENT__PART_OF_AGREE = 15;

	/**
	 * The feature id for the '<em><b>NumberOfElements</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int ELEMENT__NUMBER_OF_ELEMENTS = 16;

	/**
	 * The number of structural features of the '<em>Element</em>' class.
	 * @generated
	 * @ordered
	 */
	int ELEMENT_FEATURE_COUNT = 17;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.IEntity <em>IEntity</em>}' class.
	 * @generated
	 */
	int IENTITY = 10;

	/**
	 * The feature id for the '<em><b>EntityName</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int IENTITY__ENTITY_NAME = 0;

	/**
	 * The feature id for the '<em><b>InstanceName</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int IENTITY__INSTANCE_NAME = 1;

	/**
	 * The feature id for the '<em><b>LogicalId</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int IENTITY__LOGICAL_ID = 2;

	/**
	 * The feature id for the '<em><b>SystemEntityType</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int IENTITY__SYSTEM_ENTITY_TYPE = 3;

	/**
	 * The feature id for the '<em><b>NumberOfChannelsEntityRunsOn</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int IENTITY__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON = 4;

	/**
	 * The feature id for the '<em><b>ParentDevice</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int IENTITY__PARENT_DEVICE = 5;

	/**
	 * The feature id for the '<em><b>ElementOfDeviceManagerBootupGroup</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int IENTITY__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP = 6;

	/**
	 * The feature id for the '<em><b>DeviceManagerBootupGroupOrdering</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int IENTITY__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING = 7;

	/**
	 * The feature id for the '<em><b>ElementOfDeviceManagerCommunicationsGroup</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int IENTITY__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP = 8;

	/**
	 * The feature id for the '<em><b>DeviceManagerCommunicationsGroupOrdering</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int IENTITY__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING = 9;

	/**
	 * The feature id for the '<em><b>Services</b></em>' reference list.
	 * @generated
	 * @ordered
	 */
	int IENTITY__SERVICES = 10;

	/**
	 * The number of structural features of the '<em>IEntity</em>' class.
	 * @generated
	 * @ordered
	 */
	int IENTITY_FEATURE_COUNT = 11;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.ISFWEntity <em>ISFWEntity</em>}' class.
	 * @generated
	 */
	int ISFW_ENTITY = 11;

	/**
	 * The feature id for the '<em><b>EntityName</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int ISFW_ENTITY__ENTITY_NAME = 0;

	/**
	 * The feature id for the '<em><b>InstanceName</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int ISFW_ENTITY__INSTANCE_NAME = 1;

	/**
	 * The feature id for the '<em><b>LogicalId</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int ISFW_ENTITY__LOGICAL_ID = 2;

	/**
	 * The feature id for the '<em><b>SystemEntityType</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int ISFW_ENTITY__SYSTEM_ENTITY_TYPE = 3;

	/**
	 * The feature id for the '<em><b>NumberOfChannelsEntityRunsOn</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int ISFW_ENTITY__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON = 4;

	/**
	 * The feature id for the '<em><b>ParentDevice</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int ISFW_ENTITY__PARENT_DEVICE = 5;

	/**
	 * The feature id for the '<em><b>ElementOfDeviceManagerBootupGroup</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int ISFW_ENTITY__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP = 6;

	/**
	 * The feature id for the '<em><b>DeviceManagerBootupGroupOrdering</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int ISFW_ENTITY__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING = 7;

	/**
	 * The feature id for the '<em><b>ElementOfDeviceManagerCommunicationsGroup</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int ISFW_ENTITY__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP = 8;

	/**
	 * The feature id for the '<em><b>DeviceManagerCommunicationsGroupOrdering</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int ISFW_ENTITY__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING = 9;

	/**
	 * The feature id for the '<em><b>Services</b></em>' reference list.
	 * @generated
	 * @ordered
	 */
	int ISFW_ENTITY__SERVICES = 10;

	/**
	 * The feature id for the '<em><b>ConfigurationDocumentName</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int ISFW_ENTITY__CONFIGURATION_DOCUMENT_NAME = 11;

	/**
	 * The feature id for the '<em><b>ChannelInformation</b></em>' reference list.
	 * @generated
	 * @ordered
	 */
	int ISFW_ENTITY__CHANNEL_INFORMATION = 12;

	/**
	 * The number of structural features of the '<em>ISFWEntity</em>' class.
	 * @generated
	 * @ordered
	 */
	int ISFW_ENTITY_FEATURE_COUNT = 13;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.DataFlowNode <em>DataFlowNode</em>}' class.
	 * @generated
	 */
	int DATA_FLOW_NODE = 12;

	/**
	 * The feature id for the '<em><b>ParentTasks</b></em>' reference list.
	 * @generated
	 * @ordered
	 */
	int DATA_FLOW_NODE__PARENT_TASKS = 0;

	/**
	 * The feature id for the '<em><b>Dependents</b></em>' reference list.
	 * @generated
	 * @ordered
	 */
	int DATA_FLOW_NODE__DEPENDENTS = 1;

	/**
	 * The feature id for the '<em><b>Dependees</b></em>' reference list.
	 * @generated
	 * @ordered
	 */
	int DATA_FLOW_NODE__DEPENDEES = 2;

	/**
	 * The feature id for the '<em><b>Elements</b></em>' reference list.
	 * @generated
	 * @ordered
	 */
	int DATA_FLOW_NODE__ELEMENTS = 3;

	/**
	 * The feature id for the '<em><b>Fsst</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DATA_FLOW_NODE__FSST = 4;

	/**
	 * The feature id for the '<em><b>SchedulingParticipant</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DATA_FLOW_NODE__SCHEDULING_PARTICIPANT = 5;

	/**
	 * The feature id for the '<em><b>GlobalNode</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DATA_FLOW_NODE__GLOBAL_NODE = 6;

	/**
	 * The feature id for the '<em><b>CycleMultiplier</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DATA_FLOW_NODE__CYCLE_MULTIPLIER = 7;

	/**
	 * The feature id for the '<em><b>AutoCalcCycleTimeEnabled</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DATA_FLOW_NODE__AUTO_CALC_CYCLE_TIME_ENABLED = 8;

	/**
	 * The feature id for the '<em><b>MaxCycleMultiplier</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DATA_FLOW_NODE__MAX_CYCLE_MULTIPLIER = 9;

	/**
	 * The feature id for the '<em><b>MinCycleMutiplier</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DATA_FLOW_NODE__MIN_CYCLE_MUTIPLIER = 10;

	/**
	 * The number of structural features of the '<em>DataFlowNode</em>' class.
	 * @generated
	 * @ordered
	 */
	int DATA_FLOW_NODE_FEATURE_COUNT = 11;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.SntpConfiguration <em>SntpConfiguration</em>}' class.
	 * @generated
	 */
	int SNTP_CONFIGURATION = 13;

	/**
	 * The feature id for the '<em><b>SntpClientEnabled</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int SNTP_CONFIGURATION__SNTP_CLIENT_ENABLED = 0;

	/**
	 * The feature id for the '<em><b>SntpClientIpv4Address</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int SNTP_CONFIGURATION__SNTP_CLIENT_IPV4_ADDRESS = 1;

	/**
	 * The feature id for the '<em><b>SntpClientPort</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int SNTP_CONFIGURATION__SNTP_CLIENT_PORT = 2;

	/**
	 * The feature id for the '<em><b>SntpServerEnabled</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int SNTP_CONFIGURATION__SNTP_SERVER_ENABLED = 3;

	/**
	 * The number of structural features of the '<em>SntpConfiguration</em>' class.
	 * @generated
	 * @ordered
	 */
	int SNTP_CONFIGURATION_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.IElementConnectionStrategy <em>IElementConnectionStrategy</em>}' class.
	 * @generated
	 */
	int IELEMENT_CONNECTION_STRATEGY = 14;

	/**
	 * The feature id for the '<em><b>SourceElement</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int IELEMENT_CONNECTION_STRATEGY__SOURCE_ELEMENT = 0;

	/**
	 * The feature id for the '<em><b>TargetElements</b></em>' reference list.
	 * @generated
	 * @ordered
	 */
	int IELEMENT_CONNECTION_STRATEGY__TARGET_ELEMENTS = 1;

	/**
	 * The number of structural features of the '<em>IElementConnectionStrategy</em>' class.
	 * @generated
	 * @ordered
	 */
	int IELEMENT_CONNECTION_STRATEGY_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.DefaultElementConnectionStrategy <em>DefaultElementConnectionStrategy</em>}' class.
	 * @generated
	 */
	int DEFAULT_ELEMENT_CONNECTION_STRATEGY = 15;

	/**
	 * The feature id for the '<em><b>SourceElement</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int DEFAULT_ELEMENT_CONNECTION_STRATEGY__SOURCE_ELEMENT = 0;

	/**
	 * The feature id for the '<em><b>TargetElements</b></em>' reference list.
	 * @generated
	 * @ordered
	 */
	int DEFAULT_ELEMENT_CONNECTION_STRATEGY__TARGET_ELEMENTS = 1;

	/**
	 * The feature id for the '<em><b>ElementsBeenFound</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DEFAULT_ELEMENT_CONNECTION_STRATEGY__ELEMENTS_BEEN_FOUND = 2;

	/**
	 * The number of structural features of the '<em>DefaultElementConnectionStrategy</em>' class.
	 * @generated
	 * @ordered
	 */
	int DEFAULT_ELEMENT_CONNECTION_STRATEGY_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.IRuntimeElementVisitor <em>IRuntimeElementVisitor</em>}' class.
	 * @generated
	 */
	int IRUNTIME_ELEMENT_VISITOR = 16;

	/**
	 * The number of structural features of the '<em>IRuntimeElementVisitor</em>' class.
	 * @generated
	 * @ordered
	 */
	int IRUNTIME_ELEMENT_VISITOR_FEATURE_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity <em>SSPEndPointSystemEntity</em>}' class.
	 * @generated
	 */
	int SSP_END_POINT_SYSTEM_ENTITY = 17;

	/**
	 * The feature id for the '<em><b>EntityName</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int SSP_END_POINT_SYSTEM_ENTITY__ENTITY_NAME = 0;

	/**
	 * The feature id for the '<em><b>InstanceName</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int SSP_END_POINT_SYSTEM_ENTITY__INSTANCE_NAME = 1;

	/**
	 * The feature id for the '<em><b>LogicalId</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int SSP_END_POINT_SYSTEM_ENTITY__LOGICAL_ID = 2;

	/**
	 * The feature id for the '<em><b>SystemEntityType</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int SSP_END_POINT_SYSTEM_ENTITY__SYSTEM_ENTITY_TYPE = 3;

	/**
	 * The feature id for the '<em><b>NumberOfChannelsEntityRunsOn</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int SSP_END_POINT_SYSTEM_ENTITY__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON = 4;

	/**
	 * The feature id for the '<em><b>ParentDevice</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int SSP_END_POINT_SYSTEM_ENTITY__PARENT_DEVICE = 5;

	/**
	 * The feature id for the '<em><b>ElementOfDeviceManagerBootupGroup</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int SSP_END_POINT_SYSTEM_ENTITY__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP = 6;

	/**
	 * The feature id for the '<em><b>DeviceManagerBootupGroupOrdering</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int SSP_END_POINT_SYSTEM_ENTITY__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING = 7;

	/**
	 * The feature id for the '<em><b>ElementOfDeviceManagerCommunicationsGroup</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int SSP_END_POINT_SYSTEM_ENTITY__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP = 8;

	/**
	 * The feature id for the '<em><b>DeviceManagerCommunicationsGroupOrdering</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int SSP_END_POINT_SYSTEM_ENTITY__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING = 9;

	/**
	 * The feature id for the '<em><b>Services</b></em>' reference list.
	 * @generated
	 * @ordered
	 */
	int SSP_END_POINT_SYSTEM_ENTITY__SERVICES = 10;

	/**
	 * The feature id for the '<em><b>DeviceApplication</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int SSP_END_POINT_SYSTEM_ENTITY__DEVICE_APPLICATION = 11;

	/**
	 * The feature id for the '<em><b>Tasks</b></em>' reference list.
	 * @generated
	 * @ordered
	 */
	int SSP_END_POINT_SYSTEM_ENTITY__TASKS = 12;

	/**
	 * The feature id for the '<em><b>StMinCycleTime</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int SSP_END_POINT_SYSTEM_ENTITY__ST_MIN_CYCLE_TIME = 13;

	/**
	 * The feature id for the '<em><b>StMaxCycleTime</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int SSP_END_POINT_SYSTEM_ENTITY__ST_MAX_CYCLE_TIME = 14;

	/**
	 * The feature id for the '<em><b>FsMinCycleTime</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int SSP_END_POINT_SYSTEM_ENTITY__FS_MIN_CYCLE_TIME = 15;

	/**
	 * The feature id for the '<em><b>FsMaxCycleTime</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int SSP_END_POINT_SYSTEM_ENTITY__FS_MAX_CYCLE_TIME = 16;

	/**
	 * The feature id for the '<em><b>SchedulingStrategy</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int SSP_END_POINT_SYSTEM_ENTITY__SCHEDULING_STRATEGY = 17;

	/**
	 * The number of structural features of the '<em>SSPEndPointSystemEntity</em>' class.
	 * @generated
	 * @ordered
	 */
	int SSP_END_POINT_SYSTEM_ENTITY_FEATURE_COUNT = 18;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.ISchedulingStrategy <em>ISchedulingStrategy</em>}' class.
	 * @generated
	 */
	int ISCHEDULING_STRATEGY = 18;

	/**
	 * The number of structural features of the '<em>ISchedulingStrategy</em>' class.
	 * @generated
	 * @ordered
	 */
	int ISCHEDULING_STRATEGY_FEATURE_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.IRuntimeService <em>IRuntimeService</em>}' class.
	 * @generated
	 */
	int IRUNTIME_SERVICE = 19;

	/**
	 * The number of structural features of the '<em>IRuntimeService</em>' class.
	 * @generated
	 * @ordered
	 */
	int IRUNTIME_SERVICE_FEATURE_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.ILNSService <em>ILNSService</em>}' class.
	 * @generated
	 */
	int ILNS_SERVICE = 20;

	/**
	 * The feature id for the '<em><b>ConfigID</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int ILNS_SERVICE__CONFIG_ID = 0;

	/**
	 * The number of structural features of the '<em>ILNSService</em>' class.
	 * @generated
	 * @ordered
	 */
	int ILNS_SERVICE_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.PilzRTFirmwareInformation <em>PilzRTFirmwareInformation</em>}' class.
	 * @generated
	 */
	int PILZ_RT_FIRMWARE_INFORMATION = 21;

	/**
	 * The feature id for the '<em><b>FirwareVersion</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PILZ_RT_FIRMWARE_INFORMATION__FIRWARE_VERSION = 0;

	/**
	 * The feature id for the '<em><b>ReleaseCycleNumber</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PILZ_RT_FIRMWARE_INFORMATION__RELEASE_CYCLE_NUMBER = 1;

	/**
	 * The feature id for the '<em><b>BugFixNumber</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PILZ_RT_FIRMWARE_INFORMATION__BUG_FIX_NUMBER = 2;

	/**
	 * The feature id for the '<em><b>IntegrationSlice</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PILZ_RT_FIRMWARE_INFORMATION__INTEGRATION_SLICE = 3;

	/**
	 * The feature id for the '<em><b>BuildNumber</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PILZ_RT_FIRMWARE_INFORMATION__BUILD_NUMBER = 4;

	/**
	 * The number of structural features of the '<em>PilzRTFirmwareInformation</em>' class.
	 * @generated
	 * @ordered
	 */
	int PILZ_RT_FIRMWARE_INFORMATION_FEATURE_COUNT = 5;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.DocumentDistributionList <em>DocumentDistributionList</em>}' class.
	 * @generated
	 */
	int DOCUMENT_DISTRIBUTION_LIST = 22;

	/**
	 * The feature id for the '<em><b>Steps</b></em>' reference list.
	 * @generated
	 * @ordered
	 */
	int DOCUMENT_DISTRIBUTION_LIST__STEPS = 0;

	/**
	 * The number of structural features of the '<em>DocumentDistributionList</em>' class.
	 * @generated
	 * @ordered
	 */
	int DOCUMENT_DISTRIBUTION_LIST_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.DDLStep <em>DDLStep</em>}' class.
	 * @generated
	 */
	int DDL_STEP = 23;

	/**
	 * The feature id for the '<em><b>Devices</b></em>' reference list.
	 * @generated
	 * @ordered
	 */
	int DDL_STEP__DEVICES = 0;

	/**
	 * The number of structural features of the '<em>DDLStep</em>' class.
	 * @generated
	 * @ordered
	 */
	int DDL_STEP_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.UdpRuntimeService <em>UdpRuntimeService</em>}' class.
	 * @generated
	 */
	int UDP_RUNTIME_SERVICE = 24;

	/**
	 * The feature id for the '<em><b>TaskUdpInfoMap</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int UDP_RUNTIME_SERVICE__TASK_UDP_INFO_MAP = 0;

	/**
	 * The number of structural features of the '<em>UdpRuntimeService</em>' class.
	 * @generated
	 * @ordered
	 */
	int UDP_RUNTIME_SERVICE_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.TaskUdpInformation <em>TaskUdpInformation</em>}' class.
	 * @generated
	 */
	int TASK_UDP_INFORMATION = 25;

	/**
	 * The feature id for the '<em><b>TaskName</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int TASK_UDP_INFORMATION__TASK_NAME = 0;

	/**
	 * The feature id for the '<em><b>TaskId</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int TASK_UDP_INFORMATION__TASK_ID = 1;

	/**
	 * The feature id for the '<em><b>CycleTime</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int TASK_UDP_INFORMATION__CYCLE_TIME = 2;

	/**
	 * The feature id for the '<em><b>IsFS</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int TASK_UDP_INFORMATION__IS_FS = 3;

	/**
	 * The feature id for the '<em><b>SendEffectiveBufferSize</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int TASK_UDP_INFORMATION__SEND_EFFECTIVE_BUFFER_SIZE = 4;

	/**
	 * The feature id for the '<em><b>ReceiveEffectiveBufferSize</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int TASK_UDP_INFORMATION__RECEIVE_EFFECTIVE_BUFFER_SIZE = 5;

	/**
	 * The feature id for the '<em><b>Production1131LogicalAddress</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int TASK_UDP_INFORMATION__PRODUCTION1131_LOGICAL_ADDRESS = 6;

	/**
	 * The feature id for the '<em><b>Consumption1131LogicalAddress</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int TASK_UDP_INFORMATION__CONSUMPTION1131_LOGICAL_ADDRESS = 7;

	/**
	 * The number of structural features of the '<em>TaskUdpInformation</em>' class.
	 * @generated
	 * @ordered
	 */
	int TASK_UDP_INFORMATION_FEATURE_COUNT = 8;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.SystemEntityType <em>SystemEntityType</em>}' enum.
	 * @generated
	 */
	int SYSTEM_ENTITY_TYPE = 26;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.Fsst <em>Fsst</em>}' enum.
	 * @generated
	 */
	int FSST = 27;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.InvalidityReaction <em>InvalidityReaction</em>}' enum.
	 * @generated
	 */
	int INVALIDITY_REACTION = 28;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.SafetyNetpOptimisationType <em>SafetyNetpOptimisationType</em>}' enum.
	 * @generated
	 */
	int SAFETY_NETP_OPTIMISATION_TYPE = 29;

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.NetworkRuntime <em>NetworkRuntime</em>}'.
	 * @generated
	 */
	EClass getNetworkRuntime();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.NetworkRuntime#getBaseCycleTime <em>BaseCycleTime</em>}'.
	 * @generated
	 */
	EAttribute getNetworkRuntime_BaseCycleTime();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.sspbuildsystem.model.NetworkRuntime#getDevices <em>Devices</em>}'.
	 * @generated
	 */
	EReference getNetworkRuntime_Devices();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.sspbuildsystem.model.NetworkRuntime#getDocumentDistributionList <em>DocumentDistributionList</em>}'.
	 * @generated
	 */
	EReference getNetworkRuntime_DocumentDistributionList();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.NetworkRuntime#getSystemCycleTickTime <em>SystemCycleTickTime</em>}'.
	 * @generated
	 */
	EAttribute getNetworkRuntime_SystemCycleTickTime();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.NetworkRuntime#getProjectBuildTime <em>ProjectBuildTime</em>}'.
	 * @generated
	 */
	EAttribute getNetworkRuntime_ProjectBuildTime();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.NetworkRuntime#getProjectFSChecksum <em>ProjectFSChecksum</em>}'.
	 * @generated
	 */
	EAttribute getNetworkRuntime_ProjectFSChecksum();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.NetworkRuntime#getSnpVersion <em>SnpVersion</em>}'.
	 * @generated
	 */
	EAttribute getNetworkRuntime_SnpVersion();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.NetworkRuntime#getWaitTime <em>WaitTime</em>}'.
	 * @generated
	 */
	EAttribute getNetworkRuntime_WaitTime();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice <em>PilzDevice</em>}'.
	 * @generated
	 */
	EClass getPilzDevice();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getDeviceName <em>DeviceName</em>}'.
	 * @generated
	 */
	EAttribute getPilzDevice_DeviceName();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getNumberOfChannels <em>NumberOfChannels</em>}'.
	 * @generated
	 */
	EAttribute getPilzDevice_NumberOfChannels();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getProductType <em>ProductType</em>}'.
	 * @generated
	 */
	EAttribute getPilzDevice_ProductType();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getIpAddress <em>IpAddress</em>}'.
	 * @generated
	 */
	EAttribute getPilzDevice_IpAddress();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getSafeID <em>SafeID</em>}'.
	 * @generated
	 */
	EAttribute getPilzDevice_SafeID();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getDeviceManager <em>DeviceManager</em>}'.
	 * @generated
	 */
	EReference getPilzDevice_DeviceManager();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getEventBroker <em>EventBroker</em>}'.
	 * @generated
	 */
	EReference getPilzDevice_EventBroker();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getDataBroker <em>DataBroker</em>}'.
	 * @generated
	 */
	EReference getPilzDevice_DataBroker();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getSystemEntities <em>SystemEntities</em>}'.
	 * @generated
	 */
	EReference getPilzDevice_SystemEntities();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getSystemFrameWorkEntities <em>SystemFrameWorkEntities</em>}'.
	 * @generated
	 */
	EReference getPilzDevice_SystemFrameWorkEntities();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getParentNetworkRuntime <em>ParentNetworkRuntime</em>}'.
	 * @generated
	 */
	EReference getPilzDevice_ParentNetworkRuntime();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getDiagnosticRtId <em>DiagnosticRtId</em>}'.
	 * @generated
	 */
	EAttribute getPilzDevice_DiagnosticRtId();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getProjectServerId <em>ProjectServerId</em>}'.
	 * @generated
	 */
	EAttribute getPilzDevice_ProjectServerId();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#isToolRunning <em>ToolRunning</em>}'.
	 * @generated
	 */
	EAttribute getPilzDevice_ToolRunning();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#isEngineeringDefinitionExists <em>EngineeringDefinitionExists</em>}'.
	 * @generated
	 */
	EAttribute getPilzDevice_EngineeringDefinitionExists();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getMaximalCycleTime <em>MaximalCycleTime</em>}'.
	 * @generated
	 */
	EAttribute getPilzDevice_MaximalCycleTime();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getMinimalCycleTime <em>MinimalCycleTime</em>}'.
	 * @generated
	 */
	EAttribute getPilzDevice_MinimalCycleTime();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getDeviceCycleTime <em>DeviceCycleTime</em>}'.
	 * @generated
	 */
	EAttribute getPilzDevice_DeviceCycleTime();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getSntpConfiguration <em>SntpConfiguration</em>}'.
	 * @generated
	 */
	EReference getPilzDevice_SntpConfiguration();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getDeviceOrderNumber <em>DeviceOrderNumber</em>}'.
	 * @generated
	 */
	EAttribute getPilzDevice_DeviceOrderNumber();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getProductClassType <em>ProductClassType</em>}'.
	 * @generated
	 */
	EAttribute getPilzDevice_ProductClassType();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getFirmwareInformation <em>FirmwareInformation</em>}'.
	 * @generated
	 */
	EReference getPilzDevice_FirmwareInformation();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#isBindToSdCard <em>BindToSdCard</em>}'.
	 * @generated
	 */
	EAttribute getPilzDevice_BindToSdCard();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getOpcServerType <em>OpcServerType</em>}'.
	 * @generated
	 */
	EAttribute getPilzDevice_OpcServerType();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getOpcArrayAccessType <em>OpcArrayAccessType</em>}'.
	 * @generated
	 */
	EAttribute getPilzDevice_OpcArrayAccessType();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice#getSafetyNetpOptimisation <em>SafetyNetpOptimisation</em>}'.
	 * @generated
	 */
	EAttribute getPilzDevice_SafetyNetpOptimisation();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.ISystemEntity <em>ISystemEntity</em>}'.
	 * @generated
	 */
	EClass getISystemEntity();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.sspbuildsystem.model.ISystemEntity#getDeviceApplication <em>DeviceApplication</em>}'.
	 * @generated
	 */
	EReference getISystemEntity_DeviceApplication();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.DeviceApplication <em>DeviceApplication</em>}'.
	 * @generated
	 */
	EClass getDeviceApplication();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.DeviceApplication#getDeviceApplicationDocumentName <em>DeviceApplicationDocumentName</em>}'.
	 * @generated
	 */
	EAttribute getDeviceApplication_DeviceApplicationDocumentName();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.sspbuildsystem.model.DeviceApplication#getChannelInformation <em>ChannelInformation</em>}'.
	 * @generated
	 */
	EReference getDeviceApplication_ChannelInformation();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.ChannelInformation <em>ChannelInformation</em>}'.
	 * @generated
	 */
	EClass getChannelInformation();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.ChannelInformation#getChannelId <em>ChannelId</em>}'.
	 * @generated
	 */
	EAttribute getChannelInformation_ChannelId();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.ChannelInformation#getPhysicalId <em>PhysicalId</em>}'.
	 * @generated
	 */
	EAttribute getChannelInformation_PhysicalId();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.ChannelInformation#getDeviceApplicationTypeId <em>DeviceApplicationTypeId</em>}'.
	 * @generated
	 */
	EAttribute getChannelInformation_DeviceApplicationTypeId();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.SSPSystemEntity <em>SSPSystemEntity</em>}'.
	 * @generated
	 */
	EClass getSSPSystemEntity();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.sspbuildsystem.model.SSPSystemEntity#getTasks <em>Tasks</em>}'.
	 * @generated
	 */
	EReference getSSPSystemEntity_Tasks();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.SSPSystemEntity#getStMinCycleTime <em>StMinCycleTime</em>}'.
	 * @generated
	 */
	EAttribute getSSPSystemEntity_StMinCycleTime();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.SSPSystemEntity#getStMaxCycleTime <em>StMaxCycleTime</em>}'.
	 * @generated
	 */
	EAttribute getSSPSystemEntity_StMaxCycleTime();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.SSPSystemEntity#getFsMinCycleTime <em>FsMinCycleTime</em>}'.
	 * @generated
	 */
	EAttribute getSSPSystemEntity_FsMinCycleTime();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.SSPSystemEntity#getFsMaxCycleTime <em>FsMaxCycleTime</em>}'.
	 * @generated
	 */
	EAttribute getSSPSystemEntity_FsMaxCycleTime();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.Task <em>Task</em>}'.
	 * @generated
	 */
	EClass getTask();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.Task#getTaskName <em>TaskName</em>}'.
	 * @generated
	 */
	EAttribute getTask_TaskName();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.sspbuildsystem.model.Task#getConsumptions <em>Consumptions</em>}'.
	 * @generated
	 */
	EReference getTask_Consumptions();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.sspbuildsystem.model.Task#getProductions <em>Productions</em>}'.
	 * @generated
	 */
	EReference getTask_Productions();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.sspbuildsystem.model.Task#getParentEntity <em>ParentEntity</em>}'.
	 * @generated
	 */
	EReference getTask_ParentEntity();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.Task#isFixedCycleTime <em>FixedCycleTime</em>}'.
	 * @generated
	 */
	EAttribute getTask_FixedCycleTime();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.Task#getCycleTime <em>CycleTime</em>}'.
	 * @generated
	 */
	EAttribute getTask_CycleTime();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.Task#getMinimalCycleTime <em>MinimalCycleTime</em>}'.
	 * @generated
	 */
	EAttribute getTask_MinimalCycleTime();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.Task#getMaximalCycleTime <em>MaximalCycleTime</em>}'.
	 * @generated
	 */
	EAttribute getTask_MaximalCycleTime();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.Task#getTaskId <em>TaskId</em>}'.
	 * @generated
	 */
	EAttribute getTask_TaskId();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.Task#getTaskPriority <em>TaskPriority</em>}'.
	 * @generated
	 */
	EAttribute getTask_TaskPriority();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.Task#getFsst <em>Fsst</em>}'.
	 * @generated
	 */
	EAttribute getTask_Fsst();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.Task#getOversamplingRate <em>OversamplingRate</em>}'.
	 * @generated
	 */
	EAttribute getTask_OversamplingRate();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.Consumption <em>Consumption</em>}'.
	 * @generated
	 */
	EClass getConsumption();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.Consumption#getConsumptionName <em>ConsumptionName</em>}'.
	 * @generated
	 */
	EAttribute getConsumption_ConsumptionName();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.Consumption#getGraceTime <em>GraceTime</em>}'.
	 * @generated
	 */
	EAttribute getConsumption_GraceTime();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.Production <em>Production</em>}'.
	 * @generated
	 */
	EClass getProduction();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.Production#getProductionName <em>ProductionName</em>}'.
	 * @generated
	 */
	EAttribute getProduction_ProductionName();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.Production#getValidTime <em>ValidTime</em>}'.
	 * @generated
	 */
	EAttribute getProduction_ValidTime();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.Production#getConsistencyRangeName <em>ConsistencyRangeName</em>}'.
	 * @generated
	 */
	EAttribute getProduction_ConsistencyRangeName();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.Element <em>Element</em>}'.
	 * @generated
	 */
	EClass getElement();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.Element#getElementName <em>ElementName</em>}'.
	 * @generated
	 */
	EAttribute getElement_ElementName();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.Element#getType <em>Type</em>}'.
	 * @generated
	 */
	EAttribute getElement_Type();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.Element#getIndex <em>Index</em>}'.
	 * @generated
	 */
	EAttribute getElement_Index();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.Element#getFsst <em>Fsst</em>}'.
	 * @generated
	 */
	EAttribute getElement_Fsst();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.sspbuildsystem.model.Element#getElementIMVariable <em>ElementIMVariable</em>}'.
	 * @generated
	 */
	EReference getElement_ElementIMVariable();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.sspbuildsystem.model.Element#getElementConnectionStrategy <em>ElementConnectionStrategy</em>}'.
	 * @generated
	 */
	EReference getElement_ElementConnectionStrategy();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.sspbuildsystem.model.Element#getParentDataFlowNode <em>ParentDataFlowNode</em>}'.
	 * @generated
	 */
	EReference getElement_ParentDataFlowNode();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.sspbuildsystem.model.Element#getValidBit <em>ValidBit</em>}'.
	 * @generated
	 */
	EReference getElement_ValidBit();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.Element#getInvalidityReaction <em>InvalidityReaction</em>}'.
	 * @generated
	 */
	EAttribute getElement_InvalidityReaction();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.Element#getOffset <em>Offset</em>}'.
	 * @generated
	 */
	EAttribute getElement_Offset();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.Element#getBitoffset <em>Bitoffset</em>}'.
	 * @generated
	 */
	EAttribute getElement_Bitoffset();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.Element#isDefinesOffset <em>DefinesOffset</em>}'.
	 * @generated
	 */
	EAttribute getElement_DefinesOffset();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.Element#getLogicalAddress <em>LogicalAddress</em>}'.
	 * @generated
	 */
	EAttribute getElement_LogicalAddress();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.sspbuildsystem.model.Element#getValidExtensionFor <em>ValidExtensionFor</em>}'.
	 * @generated
	 */
	EReference getElement_ValidExtensionFor();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.sspbuildsystem.model.Element#getValidExtension <em>ValidExtension</em>}'.
	 * @generated
	 */
	EReference getElement_ValidExtension();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.Element#isPartOfAgree <em>PartOfAgree</em>}'.
	 * @generated
	 */
	EAttribute getElement_PartOfAgree();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.Element#getNumberOfElements <em>NumberOfElements</em>}'.
	 * @generated
	 */
	EAttribute getElement_NumberOfElements();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.IEntity <em>IEntity</em>}'.
	 * @generated
	 */
	EClass getIEntity();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.IEntity#getEntityName <em>EntityName</em>}'.
	 * @generated
	 */
	EAttribute getIEntity_EntityName();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.IEntity#getInstanceName <em>InstanceName</em>}'.
	 * @generated
	 */
	EAttribute getIEntity_InstanceName();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.IEntity#getLogicalId <em>LogicalId</em>}'.
	 * @generated
	 */
	EAttribute getIEntity_LogicalId();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.IEntity#getSystemEntityType <em>SystemEntityType</em>}'.
	 * @generated
	 */
	EAttribute getIEntity_SystemEntityType();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.IEntity#getNumberOfChannelsEntityRunsOn <em>NumberOfChannelsEntityRunsOn</em>}'.
	 * @generated
	 */
	EAttribute getIEntity_NumberOfChannelsEntityRunsOn();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.sspbuildsystem.model.IEntity#getParentDevice <em>ParentDevice</em>}'.
	 * @generated
	 */
	EReference getIEntity_ParentDevice();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.IEntity#isElementOfDeviceManagerBootupGroup <em>ElementOfDeviceManagerBootupGroup</em>}'.
	 * @generated
	 */
	EAttribute getIEntity_ElementOfDeviceManagerBootupGroup();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.IEntity#getDeviceManagerBootupGroupOrdering <em>DeviceManagerBootupGroupOrdering</em>}'.
	 * @generated
	 */
	EAttribute getIEntity_DeviceManagerBootupGroupOrdering();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.IEntity#isElementOfDeviceManagerCommunicationsGroup <em>ElementOfDeviceManagerCommunicationsGroup</em>}'.
	 * @generated
	 */
	EAttribute getIEntity_ElementOfDeviceManagerCommunicationsGroup();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.IEntity#getDeviceManagerCommunicationsGroupOrdering <em>DeviceManagerCommunicationsGroupOrdering</em>}'.
	 * @generated
	 */
	EAttribute getIEntity_DeviceManagerCommunicationsGroupOrdering();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.sspbuildsystem.model.IEntity#getServices <em>Services</em>}'.
	 * @generated
	 */
	EReference getIEntity_Services();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.ISFWEntity <em>ISFWEntity</em>}'.
	 * @generated
	 */
	EClass getISFWEntity();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.ISFWEntity#getConfigurationDocumentName <em>ConfigurationDocumentName</em>}'.
	 * @generated
	 */
	EAttribute getISFWEntity_ConfigurationDocumentName();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.sspbuildsystem.model.ISFWEntity#getChannelInformation <em>ChannelInformation</em>}'.
	 * @generated
	 */
	EReference getISFWEntity_ChannelInformation();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.DataFlowNode <em>DataFlowNode</em>}'.
	 * @generated
	 */
	EClass getDataFlowNode();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.sspbuildsystem.model.DataFlowNode#getParentTasks <em>ParentTasks</em>}'.
	 * @generated
	 */
	EReference getDataFlowNode_ParentTasks();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.sspbuildsystem.model.DataFlowNode#getDependents <em>Dependents</em>}'.
	 * @generated
	 */
	EReference getDataFlowNode_Dependents();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.sspbuildsystem.model.DataFlowNode#getDependees <em>Dependees</em>}'.
	 * @generated
	 */
	EReference getDataFlowNode_Dependees();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.sspbuildsystem.model.DataFlowNode#getElements <em>Elements</em>}'.
	 * @generated
	 */
	EReference getDataFlowNode_Elements();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.DataFlowNode#getFsst <em>Fsst</em>}'.
	 * @generated
	 */
	EAttribute getDataFlowNode_Fsst();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.DataFlowNode#isSchedulingParticipant <em>SchedulingParticipant</em>}'.
	 * @generated
	 */
	EAttribute getDataFlowNode_SchedulingParticipant();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.DataFlowNode#isGlobalNode <em>GlobalNode</em>}'.
	 * @generated
	 */
	EAttribute getDataFlowNode_GlobalNode();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.DataFlowNode#getCycleMultiplier <em>CycleMultiplier</em>}'.
	 * @generated
	 */
	EAttribute getDataFlowNode_CycleMultiplier();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.DataFlowNode#isAutoCalcCycleTimeEnabled <em>AutoCalcCycleTimeEnabled</em>}'.
	 * @generated
	 */
	EAttribute getDataFlowNode_AutoCalcCycleTimeEnabled();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.DataFlowNode#getMaxCycleMultiplier <em>MaxCycleMultiplier</em>}'.
	 * @generated
	 */
	EAttribute getDataFlowNode_MaxCycleMultiplier();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.DataFlowNode#getMinCycleMutiplier <em>MinCycleMutiplier</em>}'.
	 * @generated
	 */
	EAttribute getDataFlowNode_MinCycleMutiplier();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.SntpConfiguration <em>SntpConfiguration</em>}'.
	 * @generated
	 */
	EClass getSntpConfiguration();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.SntpConfiguration#getSntpClientEnabled <em>SntpClientEnabled</em>}'.
	 * @generated
	 */
	EAttribute getSntpConfiguration_SntpClientEnabled();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.SntpConfiguration#getSntpClientIpv4Address <em>SntpClientIpv4Address</em>}'.
	 * @generated
	 */
	EAttribute getSntpConfiguration_SntpClientIpv4Address();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.SntpConfiguration#getSntpClientPort <em>SntpClientPort</em>}'.
	 * @generated
	 */
	EAttribute getSntpConfiguration_SntpClientPort();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.SntpConfiguration#getSntpServerEnabled <em>SntpServerEnabled</em>}'.
	 * @generated
	 */
	EAttribute getSntpConfiguration_SntpServerEnabled();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.IElementConnectionStrategy <em>IElementConnectionStrategy</em>}'.
	 * @generated
	 */
	EClass getIElementConnectionStrategy();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.sspbuildsystem.model.IElementConnectionStrategy#getSourceElement <em>SourceElement</em>}'.
	 * @generated
	 */
	EReference getIElementConnectionStrategy_SourceElement();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.sspbuildsystem.model.IElementConnectionStrategy#getTargetElements <em>TargetElements</em>}'.
	 * @generated
	 */
	EReference getIElementConnectionStrategy_TargetElements();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.DefaultElementConnectionStrategy <em>DefaultElementConnectionStrategy</em>}'.
	 * @generated
	 */
	EClass getDefaultElementConnectionStrategy();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.DefaultElementConnectionStrategy#isElementsBeenFound <em>ElementsBeenFound</em>}'.
	 * @generated
	 */
	EAttribute getDefaultElementConnectionStrategy_ElementsBeenFound();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.IRuntimeElementVisitor <em>IRuntimeElementVisitor</em>}'.
	 * @generated
	 */
	EClass getIRuntimeElementVisitor();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity <em>SSPEndPointSystemEntity</em>}'.
	 * @generated
	 */
	EClass getSSPEndPointSystemEntity();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity#getSchedulingStrategy <em>SchedulingStrategy</em>}'.
	 * @generated
	 */
	EReference getSSPEndPointSystemEntity_SchedulingStrategy();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.ISchedulingStrategy <em>ISchedulingStrategy</em>}'.
	 * @generated
	 */
	EClass getISchedulingStrategy();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.IRuntimeService <em>IRuntimeService</em>}'.
	 * @generated
	 */
	EClass getIRuntimeService();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.ILNSService <em>ILNSService</em>}'.
	 * @generated
	 */
	EClass getILNSService();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.ILNSService#getConfigID <em>ConfigID</em>}'.
	 * @generated
	 */
	EAttribute getILNSService_ConfigID();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.PilzRTFirmwareInformation <em>PilzRTFirmwareInformation</em>}'.
	 * @generated
	 */
	EClass getPilzRTFirmwareInformation();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.PilzRTFirmwareInformation#getFirwareVersion <em>FirwareVersion</em>}'.
	 * @generated
	 */
	EAttribute getPilzRTFirmwareInformation_FirwareVersion();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.PilzRTFirmwareInformation#getReleaseCycleNumber <em>ReleaseCycleNumber</em>}'.
	 * @generated
	 */
	EAttribute getPilzRTFirmwareInformation_ReleaseCycleNumber();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.PilzRTFirmwareInformation#getBugFixNumber <em>BugFixNumber</em>}'.
	 * @generated
	 */
	EAttribute getPilzRTFirmwareInformation_BugFixNumber();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.PilzRTFirmwareInformation#getIntegrationSlice <em>IntegrationSlice</em>}'.
	 * @generated
	 */
	EAttribute getPilzRTFirmwareInformation_IntegrationSlice();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.PilzRTFirmwareInformation#getBuildNumber <em>BuildNumber</em>}'.
	 * @generated
	 */
	EAttribute getPilzRTFirmwareInformation_BuildNumber();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.DocumentDistributionList <em>DocumentDistributionList</em>}'.
	 * @generated
	 */
	EClass getDocumentDistributionList();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.sspbuildsystem.model.DocumentDistributionList#getSteps <em>Steps</em>}'.
	 * @generated
	 */
	EReference getDocumentDistributionList_Steps();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.DDLStep <em>DDLStep</em>}'.
	 * @generated
	 */
	EClass getDDLStep();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.sspbuildsystem.model.DDLStep#getDevices <em>Devices</em>}'.
	 * @generated
	 */
	EReference getDDLStep_Devices();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.UdpRuntimeService <em>UdpRuntimeService</em>}'.
	 * @generated
	 */
	EClass getUdpRuntimeService();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.UdpRuntimeService#getTaskUdpInfoMap <em>TaskUdpInfoMap</em>}'.
	 * @generated
	 */
	EAttribute getUdpRuntimeService_TaskUdpInfoMap();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.TaskUdpInformation <em>TaskUdpInformation</em>}'.
	 * @generated
	 */
	EClass getTaskUdpInformation();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.TaskUdpInformation#getTaskName <em>TaskName</em>}'.
	 * @generated
	 */
	EAttribute getTaskUdpInformation_TaskName();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.TaskUdpInformation#getTaskId <em>TaskId</em>}'.
	 * @generated
	 */
	EAttribute getTaskUdpInformation_TaskId();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.TaskUdpInformation#getCycleTime <em>CycleTime</em>}'.
	 * @generated
	 */
	EAttribute getTaskUdpInformation_CycleTime();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.TaskUdpInformation#isIsFS <em>IsFS</em>}'.
	 * @generated
	 */
	EAttribute getTaskUdpInformation_IsFS();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.TaskUdpInformation#getSendEffectiveBufferSize <em>SendEffectiveBufferSize</em>}'.
	 * @generated
	 */
	EAttribute getTaskUdpInformation_SendEffectiveBufferSize();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.TaskUdpInformation#getReceiveEffectiveBufferSize <em>ReceiveEffectiveBufferSize</em>}'.
	 * @generated
	 */
	EAttribute getTaskUdpInformation_ReceiveEffectiveBufferSize();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.TaskUdpInformation#getProduction1131LogicalAddress <em>Production1131LogicalAddress</em>}'.
	 * @generated
	 */
	EAttribute getTaskUdpInformation_Production1131LogicalAddress();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.TaskUdpInformation#getConsumption1131LogicalAddress <em>Consumption1131LogicalAddress</em>}'.
	 * @generated
	 */
	EAttribute getTaskUdpInformation_Consumption1131LogicalAddress();

	/**
	 * Returns the meta object for enum '{@link com.dravera.pas.sspbuildsystem.model.SystemEntityType <em>SystemEntityType</em>}'.
	 * @generated
	 */
	EEnum getSystemEntityType();

	/**
	 * Returns the meta object for enum '{@link com.dravera.pas.sspbuildsystem.model.Fsst <em>Fsst</em>}'.
	 * @generated
	 */
	EEnum getFsst();

	/**
	 * Returns the meta object for enum '{@link com.dravera.pas.sspbuildsystem.model.InvalidityReaction <em>InvalidityReaction</em>}'.
	 * @generated
	 */
	EEnum getInvalidityReaction();

	/**
	 * Returns the meta object for enum '{@link com.dravera.pas.sspbuildsystem.model.SafetyNetpOptimisationType <em>SafetyNetpOptimisationType</em>}'.
	 * @generated
	 */
	EEnum getSafetyNetpOptimisationType();

	/**
	 * Returns the factory that creates the instances of the model.
	 * @generated
	 */
	ModelFactory getModelFactory();

	/**
	 * Defines literals for the meta objects that represent each class, each feature of each
	 * class and each enum.
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.NetworkRuntime <em>NetworkRuntime</em>}' class.
		 * @generated
		 */
		EClass NETWORK_RUNTIME = eINSTANCE.getNetworkRuntime();

		/**
		 * The meta object literal for the '<em><b>BaseCycleTime</b></em>' attribute.
		 * @generated
		 */
		EAttribute NETWORK_RUNTIME__BASE_CYCLE_TIME = eINSTANCE.getNetworkRuntime_BaseCycleTime();

		/**
		 * The meta object literal for the '<em><b>Devices</b></em>' reference.
		 * @generated
		 */
		EReference NETWORK_RUNTIME__DEVICES = eINSTANCE.getNetworkRuntime_Devices();

		/**
		 * The meta object literal for the '<em><b>DocumentDistributionList</b></em>' reference.
		 * @generated
		 */
		EReference NETWORK_RUNTIME__DOCUMENT_DISTRIBUTION_LIST = eINSTANCE.getNetworkRuntime_DocumentDistributionList();

		/**
		 * The meta object literal for the '<em><b>SystemCycleTickTime</b></em>' attribute.
		 * @generated
		 */
		EAttribute NETWORK_RUNTIME__SYSTEM_CYCLE_TICK_TIME = eINSTANCE.getNetworkRuntime_SystemCycleTickTime();

		/**
		 * The meta object literal for the '<em><b>ProjectBuildTime</b></em>' attribute.
		 * @generated
		 */
		EAttribute NETWORK_RUNTIME__PROJECT_BUILD_TIME = eINSTANCE.getNetworkRuntime_ProjectBuildTime();

		/**
		 * The meta object literal for the '<em><b>ProjectFSChecksum</b></em>' attribute.
		 * @generated
		 */
		EAttribute NETWORK_RUNTIME__PROJECT_FS_CHECKSUM = eINSTANCE.getNetworkRuntime_ProjectFSChecksum();

		/**
		 * The meta object literal for the '<em><b>SnpVersion</b></em>' attribute.
		 * @generated
		 */
		EAttribute NETWORK_RUNTIME__SNP_VERSION = eINSTANCE.getNetworkRuntime_SnpVersion();

		/**
		 * The meta object literal for the '<em><b>WaitTime</b></em>' attribute.
		 * @generated
		 */
		EAttribute NETWORK_RUNTIME__WAIT_TIME = eINSTANCE.getNetworkRuntime_WaitTime();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice <em>PilzDevice</em>}' class.
		 * @generated
		 */
		EClass PILZ_DEVICE = eINSTANCE.getPilzDevice();

		/**
		 * The meta object literal for the '<em><b>DeviceName</b></em>' attribute.
		 * @generated
		 */
		EAttribute PILZ_DEVICE__DEVICE_NAME = eINSTANCE.getPilzDevice_DeviceName();

		/**
		 * The meta object literal for the '<em><b>NumberOfChannels</b></em>' attribute.
		 * @generated
		 */
		EAttribute PILZ_DEVICE__NUMBER_OF_CHANNELS = eINSTANCE.getPilzDevice_NumberOfChannels();

		/**
		 * The meta object literal for the '<em><b>ProductType</b></em>' attribute.
		 * @generated
		 */
		EAttribute PILZ_DEVICE__PRODUCT_TYPE = eINSTANCE.getPilzDevice_ProductType();

		/**
		 * The meta object literal for the '<em><b>IpAddress</b></em>' attribute.
		 * @generated
		 */
		EAttribute PILZ_DEVICE__IP_ADDRESS = eINSTANCE.getPilzDevice_IpAddress();

		/**
		 * The meta object literal for the '<em><b>SafeID</b></em>' attribute.
		 * @generated
		 */
		EAttribute PILZ_DEVICE__SAFE_ID = eINSTANCE.getPilzDevice_SafeID();

		/**
		 * The meta object literal for the '<em><b>DeviceManager</b></em>' reference.
		 * @generated
		 */
		EReference PILZ_DEVICE__DEVICE_MANAGER = eINSTANCE.getPilzDevice_DeviceManager();

		/**
		 * The meta object literal for the '<em><b>EventBroker</b></em>' reference.
		 * @generated
		 */
		EReference PILZ_DEVICE__EVENT_BROKER = eINSTANCE.getPilzDevice_EventBroker();

		/**
		 * The meta object literal for the '<em><b>DataBroker</b></em>' reference.
		 * @generated
		 */
		EReference PILZ_DEVICE__DATA_BROKER = eINSTANCE.getPilzDevice_DataBroker();

		/**
		 * The meta object literal for the '<em><b>SystemEntities</b></em>' reference.
		 * @generated
		 */
		EReference PILZ_DEVICE__SYSTEM_ENTITIES = eINSTANCE.getPilzDevice_SystemEntities();

		/**
		 * The meta object literal for the '<em><b>SystemFrameWorkEntities</b></em>' reference.
		 * @generated
		 */
		EReference PILZ_DEVICE__SYSTEM_FRAME_WORK_ENTITIES = eINSTANCE.getPilzDevice_SystemFrameWorkEntities();

		/**
		 * The meta object literal for the '<em><b>ParentNetworkRuntime</b></em>' reference.
		 * @generated
		 */
		EReference PILZ_DEVICE__PARENT_NETWORK_RUNTIME = eINSTANCE.getPilzDevice_ParentNetworkRuntime();

		/**
		 * The meta object literal for the '<em><b>DiagnosticRtId</b></em>' attribute.
		 * @generated
		 */
		EAttribute PILZ_DEVICE__DIAGNOSTIC_RT_ID = eINSTANCE.getPilzDevice_DiagnosticRtId();

		/**
		 * The meta object literal for the '<em><b>ProjectServerId</b></em>' attribute.
		 * @generated
		 */
		EAttribute PILZ_DEVICE__PROJECT_SERVER_ID = eINSTANCE.getPilzDevice_ProjectServerId();

		/**
		 * The meta object literal for the '<em><b>ToolRunning</b></em>' attribute.
		 * @generated
		 */
		EAttribute PILZ_DEVICE__TOOL_RUNNING = eINSTANCE.getPilzDevice_ToolRunning();

		/**
		 * The meta object literal for the '<em><b>EngineeringDefinitionExists</b></em>' attribute.
		 * @generated
		 */
		EAttribute PILZ_DEVICE__ENGINEERING_DEFINITION_EXISTS = eINSTANCE.getPilzDevice_EngineeringDefinitionExists();

		/**
		 * The meta object literal for the '<em><b>MaximalCycleTime</b></em>' attribute.
		 * @generated
		 */
		EAttribute PILZ_DEVICE__MAXIMAL_CYCLE_TIME = eINSTANCE.getPilzDevice_MaximalCycleTime();

		/**
		 * The meta object literal for the '<em><b>MinimalCycleTime</b></em>' attribute.
		 * @generated
		 */
		EAttribute PILZ_DEVICE__MINIMAL_CYCLE_TIME = eINSTANCE.getPilzDevice_MinimalCycleTime();

		/**
		 * The meta object literal for the '<em><b>DeviceCycleTime</b></em>' attribute.
		 * @generated
		 */
		EAttribute PILZ_DEVICE__DEVICE_CYCLE_TIME = eINSTANCE.getPilzDevice_DeviceCycleTime();

		/**
		 * The meta object literal for the '<em><b>SntpConfiguration</b></em>' reference.
		 * @generated
		 */
		EReference PILZ_DEVICE__SNTP_CONFIGURATION = eINSTANCE.getPilzDevice_SntpConfiguration();

		/**
		 * The meta object literal for the '<em><b>DeviceOrderNumber</b></em>' attribute.
		 * @generated
		 */
		EAttribute PILZ_DEVICE__DEVICE_ORDER_NUMBER = eINSTANCE.getPilzDevice_DeviceOrderNumber();

		/**
		 * The meta object literal for the '<em><b>ProductClassType</b></em>' attribute.
		 * @generated
		 */
		EAttribute PILZ_DEVICE__PRODUCT_CLASS_TYPE = eINSTANCE.getPilzDevice_ProductClassType();

		/**
		 * The meta object literal for the '<em><b>FirmwareInformation</b></em>' reference.
		 * @generated
		 */
		EReference PILZ_DEVICE__FIRMWARE_INFORMATION = eINSTANCE.getPilzDevice_FirmwareInformation();

		/**
		 * The meta object literal for the '<em><b>BindToSdCard</b></em>' attribute.
		 * @generated
		 */
		EAttribute PILZ_DEVICE__BIND_TO_SD_CARD = eINSTANCE.getPilzDevice_BindToSdCard();

		/**
		 * The meta object literal for the '<em><b>OpcServerType</b></em>' attribute.
		 * @generated
		 */
		EAttribute PILZ_DEVICE__OPC_SERVER_TYPE = eINSTANCE.getPilzDevice_OpcServerType();

		/**
		 * The meta object literal for the '<em><b>OpcArrayAccessType</b></em>' attribute.
		 * @generated
		 */
		EAttribute PILZ_DEVICE__OPC_ARRAY_ACCESS_TYPE = eINSTANCE.getPilzDevice_OpcArrayAccessType();

		/**
		 * The meta object literal for the '<em><b>SafetyNetpOptimisation</b></em>' attribute.
		 * @generated
		 */
		EAttribute PILZ_DEVICE__SAFETY_NETP_OPTIMISATION = eINSTANCE.getPilzDevice_SafetyNetpOptimisation();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.ISystemEntity <em>ISystemEntity</em>}' class.
		 * @generated
		 */
		EClass ISYSTEM_ENTITY = eINSTANCE.getISystemEntity();

		/**
		 * The meta object literal for the '<em><b>DeviceApplication</b></em>' reference.
		 * @generated
		 */
		EReference ISYSTEM_ENTITY__DEVICE_APPLICATION = eINSTANCE.getISystemEntity_DeviceApplication();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.DeviceApplication <em>DeviceApplication</em>}' class.
		 * @generated
		 */
		EClass DEVICE_APPLICATION = eINSTANCE.getDeviceApplication();

		/**
		 * The meta object literal for the '<em><b>DeviceApplicationDocumentName</b></em>' attribute.
		 * @generated
		 */
		EAttribute DEVICE_APPLICATION__DEVICE_APPLICATION_DOCUMENT_NAME = eINSTANCE.getDeviceApplication_DeviceApplicationDocumentName();

		/**
		 * The meta object literal for the '<em><b>ChannelInformation</b></em>' reference.
		 * @generated
		 */
		EReference DEVICE_APPLICATION__CHANNEL_INFORMATION = eINSTANCE.getDeviceApplication_ChannelInformation();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.ChannelInformation <em>ChannelInformation</em>}' class.
		 * @generated
		 */
		EClass CHANNEL_INFORMATION = eINSTANCE.getChannelInformation();

		/**
		 * The meta object literal for the '<em><b>ChannelId</b></em>' attribute.
		 * @generated
		 */
		EAttribute CHANNEL_INFORMATION__CHANNEL_ID = eINSTANCE.getChannelInformation_ChannelId();

		/**
		 * The meta object literal for the '<em><b>PhysicalId</b></em>' attribute.
		 * @generated
		 */
		EAttribute CHANNEL_INFORMATION__PHYSICAL_ID = eINSTANCE.getChannelInformation_PhysicalId();

		/**
		 * The meta object literal for the '<em><b>DeviceApplicationTypeId</b></em>' attribute.
		 * @generated
		 */
		EAttribute CHANNEL_INFORMATION__DEVICE_APPLICATION_TYPE_ID = eINSTANCE.getChannelInformation_DeviceApplicationTypeId();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.SSPSystemEntity <em>SSPSystemEntity</em>}' class.
		 * @generated
		 */
		EClass SSP_SYSTEM_ENTITY = eINSTANCE.getSSPSystemEntity();

		/**
		 * The meta object literal for the '<em><b>Tasks</b></em>' reference.
		 * @generated
		 */
		EReference SSP_SYSTEM_ENTITY__TASKS = eINSTANCE.getSSPSystemEntity_Tasks();

		/**
		 * The meta object literal for the '<em><b>StMinCycleTime</b></em>' attribute.
		 * @generated
		 */
		EAttribute SSP_SYSTEM_ENTITY__ST_MIN_CYCLE_TIME = eINSTANCE.getSSPSystemEntity_StMinCycleTime();

		/**
		 * The meta object literal for the '<em><b>StMaxCycleTime</b></em>' attribute.
		 * @generated
		 */
		EAttribute SSP_SYSTEM_ENTITY__ST_MAX_CYCLE_TIME = eINSTANCE.getSSPSystemEntity_StMaxCycleTime();

		/**
		 * The meta object literal for the '<em><b>FsMinCycleTime</b></em>' attribute.
		 * @generated
		 */
		EAttribute SSP_SYSTEM_ENTITY__FS_MIN_CYCLE_TIME = eINSTANCE.getSSPSystemEntity_FsMinCycleTime();

		/**
		 * The meta object literal for the '<em><b>FsMaxCycleTime</b></em>' attribute.
		 * @generated
		 */
		EAttribute SSP_SYSTEM_ENTITY__FS_MAX_CYCLE_TIME = eINSTANCE.getSSPSystemEntity_FsMaxCycleTime();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.Task <em>Task</em>}' class.
		 * @generated
		 */
		EClass TASK = eINSTANCE.getTask();

		/**
		 * The meta object literal for the '<em><b>TaskName</b></em>' attribute.
		 * @generated
		 */
		EAttribute TASK__TASK_NAME = eINSTANCE.getTask_TaskName();

		/**
		 * The meta object literal for the '<em><b>Consumptions</b></em>' reference.
		 * @generated
		 */
		EReference TASK__CONSUMPTIONS = eINSTANCE.getTask_Consumptions();

		/**
		 * The meta object literal for the '<em><b>Productions</b></em>' reference.
		 * @generated
		 */
		EReference TASK__PRODUCTIONS = eINSTANCE.getTask_Productions();

		/**
		 * The meta object literal for the '<em><b>ParentEntity</b></em>' reference.
		 * @generated
		 */
		EReference TASK__PARENT_ENTITY = eINSTANCE.getTask_ParentEntity();

		/**
		 * The meta object literal for the '<em><b>FixedCycleTime</b></em>' attribute.
		 * @generated
		 */
		EAttribute TASK__FIXED_CYCLE_TIME = eINSTANCE.getTask_FixedCycleTime();

		/**
		 * The meta object literal for the '<em><b>CycleTime</b></em>' attribute.
		 * @generated
		 */
		EAttribute TASK__CYCLE_TIME = eINSTANCE.getTask_CycleTime();

		/**
		 * The meta object literal for the '<em><b>MinimalCycleTime</b></em>' attribute.
		 * @generated
		 */
		EAttribute TASK__MINIMAL_CYCLE_TIME = eINSTANCE.getTask_MinimalCycleTime();

		/**
		 * The meta object literal for the '<em><b>MaximalCycleTime</b></em>' attribute.
		 * @generated
		 */
		EAttribute TASK__MAXIMAL_CYCLE_TIME = eINSTANCE.getTask_MaximalCycleTime();

		/**
		 * The meta object literal for the '<em><b>TaskId</b></em>' attribute.
		 * @generated
		 */
		EAttribute TASK__TASK_ID = eINSTANCE.getTask_TaskId();

		/**
		 * The meta object literal for the '<em><b>TaskPriority</b></em>' attribute.
		 * @generated
		 */
		EAttribute TASK__TASK_PRIORITY = eINSTANCE.getTask_TaskPriority();

		/**
		 * The meta object literal for the '<em><b>Fsst</b></em>' attribute.
		 * @generated
		 */
		EAttribute TASK__FSST = eINSTANCE.getTask_Fsst();

		/**
		 * The meta object literal for the '<em><b>OversamplingRate</b></em>' attribute.
		 * @generated
		 */
		EAttribute TASK__OVERSAMPLING_RATE = eINSTANCE.getTask_OversamplingRate();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.Consumption <em>Consumption</em>}' class.
		 * @generated
		 */
		EClass CONSUMPTION = eINSTANCE.getConsumption();

		/**
		 * The meta object literal for the '<em><b>ConsumptionName</b></em>' attribute.
		 * @generated
		 */
		EAttribute CONSUMPTION__CONSUMPTION_NAME = eINSTANCE.getConsumption_ConsumptionName();

		/**
		 * The meta object literal for the '<em><b>GraceTime</b></em>' attribute.
		 * @generated
		 */
		EAttribute CONSUMPTION__GRACE_TIME = eINSTANCE.getConsumption_GraceTime();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.Production <em>Production</em>}' class.
		 * @generated
		 */
		EClass PRODUCTION = eINSTANCE.getProduction();

		/**
		 * The meta object literal for the '<em><b>ProductionName</b></em>' attribute.
		 * @generated
		 */
		EAttribute PRODUCTION__PRODUCTION_NAME = eINSTANCE.getProduction_ProductionName();

		/**
		 * The meta object literal for the '<em><b>ValidTime</b></em>' attribute.
		 * @generated
		 */
		EAttribute PRODUCTION__VALID_TIME = eINSTANCE.getProduction_ValidTime();

		/**
		 * The meta object literal for the '<em><b>ConsistencyRangeName</b></em>' attribute.
		 * @generated
		 */
		EAttribute PRODUCTION__CONSISTENCY_RANGE_NAME = eINSTANCE.getProduction_ConsistencyRangeName();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.Element <em>Element</em>}' class.
		 * @generated
		 */
		EClass ELEMENT = eINSTANCE.getElement();

		/**
		 * The meta object literal for the '<em><b>ElementName</b></em>' attribute.
		 * @generated
		 */
		EAttribute ELEMENT__ELEMENT_NAME = eINSTANCE.getElement_ElementName();

		/**
		 * The meta object literal for the '<em><b>Type</b></em>' attribute.
		 * @generated
		 */
		EAttribute ELEMENT__TYPE = eINSTANCE.getElement_Type();

		/**
		 * The meta object literal for the '<em><b>Index</b></em>' attribute.
		 * @generated
		 */
		EAttribute ELEMENT__INDEX = eINSTANCE.getElement_Index();

		/**
		 * The meta object literal for the '<em><b>Fsst</b></em>' attribute.
		 * @generated
		 */
		EAttribute ELEMENT__FSST = eINSTANCE.getElement_Fsst();

		/**
		 * The meta object literal for the '<em><b>ElementIMVariable</b></em>' reference.
		 * @generated
		 */
		EReference ELEMENT__ELEMENT_IM_VARIABLE = eINSTANCE.getElement_ElementIMVariable();

		/**
		 * The meta object literal for the '<em><b>ElementConnectionStrategy</b></em>' reference.
		 * @generated
		 */
		EReference ELEMENT__ELEMENT_CONNECTION_STRATEGY = eINSTANCE.getElement_ElementConnectionStrategy();

		/**
		 * The meta object literal for the '<em><b>ParentDataFlowNode</b></em>' reference.
		 * @generated
		 */
		EReference ELEMENT__PARENT_DATA_FLOW_NODE = eINSTANCE.getElement_ParentDataFlowNode();

		/**
		 * The meta object literal for the '<em><b>ValidBit</b></em>' reference.
		 * @generated
		 */
		EReference ELEMENT__VALID_BIT = eINSTANCE.getElement_ValidBit();

		/**
		 * The meta object literal for the '<em><b>InvalidityReaction</b></em>' attribute.
		 * @generated
		 */
		EAttribute ELEMENT__INVALIDITY_REACTION = eINSTANCE.getElement_InvalidityReaction();

		/**
		 * The meta object literal for the '<em><b>Offset</b></em>' attribute.
		 * @generated
		 */
		EAttribute ELEMENT__OFFSET = eINSTANCE.getElement_Offset();

		/**
		 * The meta object literal for the '<em><b>Bitoffset</b></em>' attribute.
		 * @generated
		 */
		EAttribute ELEMENT__BITOFFSET = eINSTANCE.getElement_Bitoffset();

		/**
		 * The meta object literal for the '<em><b>DefinesOffset</b></em>' attribute.
		 * @generated
		 */
		EAttribute ELEMENT__DEFINES_OFFSET = eINSTANCE.getElement_DefinesOffset();

		/**
		 * The meta object literal for the '<em><b>LogicalAddress</b></em>' attribute.
		 * @generated
		 */
		EAttribute ELEMENT__LOGICAL_ADDRESS = eINSTANCE.getElement_LogicalAddress();

		/**
		 * The meta object literal for the '<em><b>ValidExtensionFor</b></em>' reference.
		 * @generated
		 */
		EReference ELEMENT__VALID_EXTENSION_FOR = eINSTANCE.getElement_ValidExtensionFor();

		/**
		 * The meta object literal for the '<em><b>ValidExtension</b></em>' reference.
		 * @generated
		 */
		EReference ELEMENT__VALID_EXTENSION = eINSTANCE.getElement_ValidExtension();

		/**
		 * The meta object literal for the '<em><b>PartOfAgree</b></em>' attribute.
		 * @generated
		 */
		EAttribute ELEMENT__PART_OF_AGREE = eINSTANCE.getElement_PartOfAgree();

		/**
		 * The meta object literal for the '<em><b>NumberOfElements</b></em>' attribute.
		 * @generated
		 */
		EAttribute ELEMENT__NUMBER_OF_ELEMENTS = eINSTANCE.getElement_NumberOfElements();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.IEntity <em>IEntity</em>}' class.
		 * @generated
		 */
		EClass IENTITY = eINSTANCE.getIEntity();

		/**
		 * The meta object literal for the '<em><b>EntityName</b></em>' attribute.
		 * @generated
		 */
		EAttribute IENTITY__ENTITY_NAME = eINSTANCE.getIEntity_EntityName();

		/**
		 * The meta object literal for the '<em><b>InstanceName</b></em>' attribute.
		 * @generated
		 */
		EAttribute IENTITY__INSTANCE_NAME = eINSTANCE.getIEntity_InstanceName();

		/**
		 * The meta object literal for the '<em><b>LogicalId</b></em>' attribute.
		 * @generated
		 */
		EAttribute IENTITY__LOGICAL_ID = eINSTANCE.getIEntity_LogicalId();

		/**
		 * The meta object literal for the '<em><b>SystemEntityType</b></em>' attribute.
		 * @generated
		 */
		EAttribute IENTITY__SYSTEM_ENTITY_TYPE = eINSTANCE.getIEntity_SystemEntityType();

		/**
		 * The meta object literal for the '<em><b>NumberOfChannelsEntityRunsOn</b></em>' attribute.
		 * @generated
		 */
		EAttribute IENTITY__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON = eINSTANCE.getIEntity_NumberOfChannelsEntityRunsOn();

		/**
		 * The meta object literal for the '<em><b>ParentDevice</b></em>' reference.
		 * @generated
		 */
		EReference IENTITY__PARENT_DEVICE = eINSTANCE.getIEntity_ParentDevice();

		/**
		 * The meta object literal for the '<em><b>ElementOfDeviceManagerBootupGroup</b></em>' attribute.
		 * @generated
		 */
		EAttribute IENTITY__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP = eINSTANCE.getIEntity_ElementOfDeviceManagerBootupGroup();

		/**
		 * The meta object literal for the '<em><b>DeviceManagerBootupGroupOrdering</b></em>' attribute.
		 * @generated
		 */
		EAttribute IENTITY__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING = eINSTANCE.getIEntity_DeviceManagerBootupGroupOrdering();

		/**
		 * The meta object literal for the '<em><b>ElementOfDeviceManagerCommunicationsGroup</b></em>' attribute.
		 * @generated
		 */
		EAttribute IENTITY__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP = eINSTANCE.getIEntity_ElementOfDeviceManagerCommunicationsGroup();

		/**
		 * The meta object literal for the '<em><b>DeviceManagerCommunicationsGroupOrdering</b></em>' attribute.
		 * @generated
		 */
		EAttribute IENTITY__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING = eINSTANCE.getIEntity_DeviceManagerCommunicationsGroupOrdering();

		/**
		 * The meta object literal for the '<em><b>Services</b></em>' reference.
		 * @generated
		 */
		EReference IENTITY__SERVICES = eINSTANCE.getIEntity_Services();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.ISFWEntity <em>ISFWEntity</em>}' class.
		 * @generated
		 */
		EClass ISFW_ENTITY = eINSTANCE.getISFWEntity();

		/**
		 * The meta object literal for the '<em><b>ConfigurationDocumentName</b></em>' attribute.
		 * @generated
		 */
		EAttribute ISFW_ENTITY__CONFIGURATION_DOCUMENT_NAME = eINSTANCE.getISFWEntity_ConfigurationDocumentName();

		/**
		 * The meta object literal for the '<em><b>ChannelInformation</b></em>' reference.
		 * @generated
		 */
		EReference ISFW_ENTITY__CHANNEL_INFORMATION = eINSTANCE.getISFWEntity_ChannelInformation();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.DataFlowNode <em>DataFlowNode</em>}' class.
		 * @generated
		 */
		EClass DATA_FLOW_NODE = eINSTANCE.getDataFlowNode();

		/**
		 * The meta object literal for the '<em><b>ParentTasks</b></em>' reference.
		 * @generated
		 */
		EReference DATA_FLOW_NODE__PARENT_TASKS = eINSTANCE.getDataFlowNode_ParentTasks();

		/**
		 * The meta object literal for the '<em><b>Dependents</b></em>' reference.
		 * @generated
		 */
		EReference DATA_FLOW_NODE__DEPENDENTS = eINSTANCE.getDataFlowNode_Dependents();

		/**
		 * The meta object literal for the '<em><b>Dependees</b></em>' reference.
		 * @generated
		 */
		EReference DATA_FLOW_NODE__DEPENDEES = eINSTANCE.getDataFlowNode_Dependees();

		/**
		 * The meta object literal for the '<em><b>Elements</b></em>' reference.
		 * @generated
		 */
		EReference DATA_FLOW_NODE__ELEMENTS = eINSTANCE.getDataFlowNode_Elements();

		/**
		 * The meta object literal for the '<em><b>Fsst</b></em>' attribute.
		 * @generated
		 */
		EAttribute DATA_FLOW_NODE__FSST = eINSTANCE.getDataFlowNode_Fsst();

		/**
		 * The meta object literal for the '<em><b>SchedulingParticipant</b></em>' attribute.
		 * @generated
		 */
		EAttribute DATA_FLOW_NODE__SCHEDULING_PARTICIPANT = eINSTANCE.getDataFlowNode_SchedulingParticipant();

		/**
		 * The meta object literal for the '<em><b>GlobalNode</b></em>' attribute.
		 * @generated
		 */
		EAttribute DATA_FLOW_NODE__GLOBAL_NODE = eINSTANCE.getDataFlowNode_GlobalNode();

		/**
		 * The meta object literal for the '<em><b>CycleMultiplier</b></em>' attribute.
		 * @generated
		 */
		EAttribute DATA_FLOW_NODE__CYCLE_MULTIPLIER = eINSTANCE.getDataFlowNode_CycleMultiplier();

		/**
		 * The meta object literal for the '<em><b>AutoCalcCycleTimeEnabled</b></em>' attribute.
		 * @generated
		 */
		EAttribute DATA_FLOW_NODE__AUTO_CALC_CYCLE_TIME_ENABLED = eINSTANCE.getDataFlowNode_AutoCalcCycleTimeEnabled();

		/**
		 * The meta object literal for the '<em><b>MaxCycleMultiplier</b></em>' attribute.
		 * @generated
		 */
		EAttribute DATA_FLOW_NODE__MAX_CYCLE_MULTIPLIER = eINSTANCE.getDataFlowNode_MaxCycleMultiplier();

		/**
		 * The meta object literal for the '<em><b>MinCycleMutiplier</b></em>' attribute.
		 * @generated
		 */
		EAttribute DATA_FLOW_NODE__MIN_CYCLE_MUTIPLIER = eINSTANCE.getDataFlowNode_MinCycleMutiplier();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.SntpConfiguration <em>SntpConfiguration</em>}' class.
		 * @generated
		 */
		EClass SNTP_CONFIGURATION = eINSTANCE.getSntpConfiguration();

		/**
		 * The meta object literal for the '<em><b>SntpClientEnabled</b></em>' attribute.
		 * @generated
		 */
		EAttribute SNTP_CONFIGURATION__SNTP_CLIENT_ENABLED = eINSTANCE.getSntpConfiguration_SntpClientEnabled();

		/**
		 * The meta object literal for the '<em><b>SntpClientIpv4Address</b></em>' attribute.
		 * @generated
		 */
		EAttribute SNTP_CONFIGURATION__SNTP_CLIENT_IPV4_ADDRESS = eINSTANCE.getSntpConfiguration_SntpClientIpv4Address();

		/**
		 * The meta object literal for the '<em><b>SntpClientPort</b></em>' attribute.
		 * @generated
		 */
		EAttribute SNTP_CONFIGURATION__SNTP_CLIENT_PORT = eINSTANCE.getSntpConfiguration_SntpClientPort();

		/**
		 * The meta object literal for the '<em><b>SntpServerEnabled</b></em>' attribute.
		 * @generated
		 */
		EAttribute SNTP_CONFIGURATION__SNTP_SERVER_ENABLED = eINSTANCE.getSntpConfiguration_SntpServerEnabled();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.IElementConnectionStrategy <em>IElementConnectionStrategy</em>}' class.
		 * @generated
		 */
		EClass IELEMENT_CONNECTION_STRATEGY = eINSTANCE.getIElementConnectionStrategy();

		/**
		 * The meta object literal for the '<em><b>SourceElement</b></em>' reference.
		 * @generated
		 */
		EReference IELEMENT_CONNECTION_STRATEGY__SOURCE_ELEMENT = eINSTANCE.getIElementConnectionStrategy_SourceElement();

		/**
		 * The meta object literal for the '<em><b>TargetElements</b></em>' reference.
		 * @generated
		 */
		EReference IELEMENT_CONNECTION_STRATEGY__TARGET_ELEMENTS = eINSTANCE.getIElementConnectionStrategy_TargetElements();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.DefaultElementConnectionStrategy <em>DefaultElementConnectionStrategy</em>}' class.
		 * @generated
		 */
		EClass DEFAULT_ELEMENT_CONNECTION_STRATEGY = eINSTANCE.getDefaultElementConnectionStrategy();

		/**
		 * The meta object literal for the '<em><b>ElementsBeenFound</b></em>' attribute.
		 * @generated
		 */
		EAttribute DEFAULT_ELEMENT_CONNECTION_STRATEGY__ELEMENTS_BEEN_FOUND = eINSTANCE.getDefaultElementConnectionStrategy_ElementsBeenFound();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.IRuntimeElementVisitor <em>IRuntimeElementVisitor</em>}' class.
		 * @generated
		 */
		EClass IRUNTIME_ELEMENT_VISITOR = eINSTANCE.getIRuntimeElementVisitor();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity <em>SSPEndPointSystemEntity</em>}' class.
		 * @generated
		 */
		EClass SSP_END_POINT_SYSTEM_ENTITY = eINSTANCE.getSSPEndPointSystemEntity();

		/**
		 * The meta object literal for the '<em><b>SchedulingStrategy</b></em>' reference.
		 * @generated
		 */
		EReference SSP_END_POINT_SYSTEM_ENTITY__SCHEDULING_STRATEGY = eINSTANCE.getSSPEndPointSystemEntity_SchedulingStrategy();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.ISchedulingStrategy <em>ISchedulingStrategy</em>}' class.
		 * @generated
		 */
		EClass ISCHEDULING_STRATEGY = eINSTANCE.getISchedulingStrategy();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.IRuntimeService <em>IRuntimeService</em>}' class.
		 * @generated
		 */
		EClass IRUNTIME_SERVICE = eINSTANCE.getIRuntimeService();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.ILNSService <em>ILNSService</em>}' class.
		 * @generated
		 */
		EClass ILNS_SERVICE = eINSTANCE.getILNSService();

		/**
		 * The meta object literal for the '<em><b>ConfigID</b></em>' attribute.
		 * @generated
		 */
		EAttribute ILNS_SERVICE__CONFIG_ID = eINSTANCE.getILNSService_ConfigID();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.PilzRTFirmwareInformation <em>PilzRTFirmwareInformation</em>}' class.
		 * @generated
		 */
		EClass PILZ_RT_FIRMWARE_INFORMATION = eINSTANCE.getPilzRTFirmwareInformation();

		/**
		 * The meta object literal for the '<em><b>FirwareVersion</b></em>' attribute.
		 * @generated
		 */
		EAttribute PILZ_RT_FIRMWARE_INFORMATION__FIRWARE_VERSION = eINSTANCE.getPilzRTFirmwareInformation_FirwareVersion();

		/**
		 * The meta object literal for the '<em><b>ReleaseCycleNumber</b></em>' attribute.
		 * @generated
		 */
		EAttribute PILZ_RT_FIRMWARE_INFORMATION__RELEASE_CYCLE_NUMBER = eINSTANCE.getPilzRTFirmwareInformation_ReleaseCycleNumber();

		/**
		 * The meta object literal for the '<em><b>BugFixNumber</b></em>' attribute.
		 * @generated
		 */
		EAttribute PILZ_RT_FIRMWARE_INFORMATION__BUG_FIX_NUMBER = eINSTANCE.getPilzRTFirmwareInformation_BugFixNumber();

		/**
		 * The meta object literal for the '<em><b>IntegrationSlice</b></em>' attribute.
		 * @generated
		 */
		EAttribute PILZ_RT_FIRMWARE_INFORMATION__INTEGRATION_SLICE = eINSTANCE.getPilzRTFirmwareInformation_IntegrationSlice();

		/**
		 * The meta object literal for the '<em><b>BuildNumber</b></em>' attribute.
		 * @generated
		 */
		EAttribute PILZ_RT_FIRMWARE_INFORMATION__BUILD_NUMBER = eINSTANCE.getPilzRTFirmwareInformation_BuildNumber();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.DocumentDistributionList <em>DocumentDistributionList</em>}' class.
		 * @generated
		 */
		EClass DOCUMENT_DISTRIBUTION_LIST = eINSTANCE.getDocumentDistributionList();

		/**
		 * The meta object literal for the '<em><b>Steps</b></em>' reference.
		 * @generated
		 */
		EReference DOCUMENT_DISTRIBUTION_LIST__STEPS = eINSTANCE.getDocumentDistributionList_Steps();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.DDLStep <em>DDLStep</em>}' class.
		 * @generated
		 */
		EClass DDL_STEP = eINSTANCE.getDDLStep();

		/**
		 * The meta object literal for the '<em><b>Devices</b></em>' reference.
		 * @generated
		 */
		EReference DDL_STEP__DEVICES = eINSTANCE.getDDLStep_Devices();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.UdpRuntimeService <em>UdpRuntimeService</em>}' class.
		 * @generated
		 */
		EClass UDP_RUNTIME_SERVICE = eINSTANCE.getUdpRuntimeService();

		/**
		 * The meta object literal for the '<em><b>TaskUdpInfoMap</b></em>' attribute.
		 * @generated
		 */
		EAttribute UDP_RUNTIME_SERVICE__TASK_UDP_INFO_MAP = eINSTANCE.getUdpRuntimeService_TaskUdpInfoMap();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.TaskUdpInformation <em>TaskUdpInformation</em>}' class.
		 * @generated
		 */
		EClass TASK_UDP_INFORMATION = eINSTANCE.getTaskUdpInformation();

		/**
		 * The meta object literal for the '<em><b>TaskName</b></em>' attribute.
		 * @generated
		 */
		EAttribute TASK_UDP_INFORMATION__TASK_NAME = eINSTANCE.getTaskUdpInformation_TaskName();

		/**
		 * The meta object literal for the '<em><b>TaskId</b></em>' attribute.
		 * @generated
		 */
		EAttribute TASK_UDP_INFORMATION__TASK_ID = eINSTANCE.getTaskUdpInformation_TaskId();

		/**
		 * The meta object literal for the '<em><b>CycleTime</b></em>' attribute.
		 * @generated
		 */
		EAttribute TASK_UDP_INFORMATION__CYCLE_TIME = eINSTANCE.getTaskUdpInformation_CycleTime();

		/**
		 * The meta object literal for the '<em><b>IsFS</b></em>' attribute.
		 * @generated
		 */
		EAttribute TASK_UDP_INFORMATION__IS_FS = eINSTANCE.getTaskUdpInformation_IsFS();

		/**
		 * The meta object literal for the '<em><b>SendEffectiveBufferSize</b></em>' attribute.
		 * @generated
		 */
		EAttribute TASK_UDP_INFORMATION__SEND_EFFECTIVE_BUFFER_SIZE = eINSTANCE.getTaskUdpInformation_SendEffectiveBufferSize();

		/**
		 * The meta object literal for the '<em><b>ReceiveEffectiveBufferSize</b></em>' attribute.
		 * @generated
		 */
		EAttribute TASK_UDP_INFORMATION__RECEIVE_EFFECTIVE_BUFFER_SIZE = eINSTANCE.getTaskUdpInformation_ReceiveEffectiveBufferSize();

		/**
		 * The meta object literal for the '<em><b>Production1131LogicalAddress</b></em>' attribute.
		 * @generated
		 */
		EAttribute TASK_UDP_INFORMATION__PRODUCTION1131_LOGICAL_ADDRESS = eINSTANCE.getTaskUdpInformation_Production1131LogicalAddress();

		/**
		 * The meta object literal for the '<em><b>Consumption1131LogicalAddress</b></em>' attribute.
		 * @generated
		 */
		EAttribute TASK_UDP_INFORMATION__CONSUMPTION1131_LOGICAL_ADDRESS = eINSTANCE.getTaskUdpInformation_Consumption1131LogicalAddress();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.SystemEntityType <em>SystemEntityType</em>}' enum.
		 * @generated
		 */
		EEnum SYSTEM_ENTITY_TYPE = eINSTANCE.getSystemEntityType();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.Fsst <em>Fsst</em>}' enum.
		 * @generated
		 */
		EEnum FSST = eINSTANCE.getFsst();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.InvalidityReaction <em>InvalidityReaction</em>}' enum.
		 * @generated
		 */
		EEnum INVALIDITY_REACTION = eINSTANCE.getInvalidityReaction();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.SafetyNetpOptimisationType <em>SafetyNetpOptimisationType</em>}' enum.
		 * @generated
		 */
		EEnum SAFETY_NETP_OPTIMISATION_TYPE = eINSTANCE.getSafetyNetpOptimisationType();

	}

} //ModelPackage
