package com.dravera.common.engtoolexport.pneexport_1_3;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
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
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * <!-- begin-model-doc -->
 * The export the network editor writes back for the engineering tool (version 1.3).
 * <!-- end-model-doc -->
 * @see com.dravera.common.engtoolexport.pneexport_1_3.PneexportFactory
 * @model kind="package"
 * @generated
 */
public interface PneexportPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "pneexport_1_3";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http:///com/dravera/common/engtoolexport/pneexport_1_3.ecore";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "pneexport_1_3";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	PneexportPackage eINSTANCE = com.dravera.common.engtoolexport.pneexport_1_3.impl.PneexportPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.pneexport_1_3.impl.PneExport_1_3Impl <em>Pne Export 1 3</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.impl.PneExport_1_3Impl
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.impl.PneexportPackageImpl#getPneExport_1_3()
	 * @generated
	 */
	int PNE_EXPORT_1_3 = 0;

	/**
	 * The feature id for the '<em><b>Schema Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PNE_EXPORT_1_3__SCHEMA_VERSION = 0;

	/**
	 * The feature id for the '<em><b>File Checksum</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PNE_EXPORT_1_3__FILE_CHECKSUM = 1;

	/**
	 * The feature id for the '<em><b>Original Tool Info</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PNE_EXPORT_1_3__ORIGINAL_TOOL_INFO = 2;

	/**
	 * The feature id for the '<em><b>Pne Project</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PNE_EXPORT_1_3__PNE_PROJECT = 3;

	/**
	 * The number of structural features of the '<em>Pne Export 1 3</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PNE_EXPORT_1_3_FEATURE_COUNT = 4;

	/**
	 * The number of operations of the '<em>Pne Export 1 3</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PNE_EXPORT_1_3_OPERATION_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.pneexport_1_3.impl.OriginalToolInfo_1_3Impl <em>Original Tool Info 1 3</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.impl.OriginalToolInfo_1_3Impl
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.impl.PneexportPackageImpl#getOriginalToolInfo_1_3()
	 * @generated
	 */
	int ORIGINAL_TOOL_INFO_1_3 = 1;

	/**
	 * The feature id for the '<em><b>Project Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ORIGINAL_TOOL_INFO_1_3__PROJECT_NAME = 0;

	/**
	 * The feature id for the '<em><b>Project Interface Crc</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ORIGINAL_TOOL_INFO_1_3__PROJECT_INTERFACE_CRC = 1;

	/**
	 * The number of structural features of the '<em>Original Tool Info 1 3</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ORIGINAL_TOOL_INFO_1_3_FEATURE_COUNT = 2;

	/**
	 * The number of operations of the '<em>Original Tool Info 1 3</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ORIGINAL_TOOL_INFO_1_3_OPERATION_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.pneexport_1_3.impl.PneProject_1_3Impl <em>Pne Project 1 3</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.impl.PneProject_1_3Impl
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.impl.PneexportPackageImpl#getPneProject_1_3()
	 * @generated
	 */
	int PNE_PROJECT_1_3 = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PNE_PROJECT_1_3__NAME = 0;

	/**
	 * The feature id for the '<em><b>Location Info</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PNE_PROJECT_1_3__LOCATION_INFO = 1;

	/**
	 * The feature id for the '<em><b>Pas Connect Project Location</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PNE_PROJECT_1_3__PAS_CONNECT_PROJECT_LOCATION = 2;

	/**
	 * The feature id for the '<em><b>Snp Device List</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PNE_PROJECT_1_3__SNP_DEVICE_LIST = 3;

	/**
	 * The feature id for the '<em><b>Mapping List</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PNE_PROJECT_1_3__MAPPING_LIST = 4;

	/**
	 * The number of structural features of the '<em>Pne Project 1 3</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PNE_PROJECT_1_3_FEATURE_COUNT = 5;

	/**
	 * The number of operations of the '<em>Pne Project 1 3</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PNE_PROJECT_1_3_OPERATION_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.pneexport_1_3.impl.SnpDevice_1_3Impl <em>Snp Device 1 3</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.impl.SnpDevice_1_3Impl
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.impl.PneexportPackageImpl#getSnpDevice_1_3()
	 * @generated
	 */
	int SNP_DEVICE_1_3 = 3;

	/**
	 * The feature id for the '<em><b>Eng Tool Device</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SNP_DEVICE_1_3__ENG_TOOL_DEVICE = 0;

	/**
	 * The feature id for the '<em><b>Pdo List</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SNP_DEVICE_1_3__PDO_LIST = 1;

	/**
	 * The feature id for the '<em><b>Heartbeat Configuration</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SNP_DEVICE_1_3__HEARTBEAT_CONFIGURATION = 2;

	/**
	 * The number of structural features of the '<em>Snp Device 1 3</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SNP_DEVICE_1_3_FEATURE_COUNT = 3;

	/**
	 * The number of operations of the '<em>Snp Device 1 3</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SNP_DEVICE_1_3_OPERATION_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.pneexport_1_3.impl.Pdo_1_3Impl <em>Pdo 1 3</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.impl.Pdo_1_3Impl
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.impl.PneexportPackageImpl#getPdo_1_3()
	 * @generated
	 */
	int PDO_1_3 = 4;

	/**
	 * The feature id for the '<em><b>Pid</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PDO_1_3__PID = 0;

	/**
	 * The feature id for the '<em><b>Pdo Direction</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PDO_1_3__PDO_DIRECTION = 1;

	/**
	 * The feature id for the '<em><b>Safety Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PDO_1_3__SAFETY_TYPE = 2;

	/**
	 * The feature id for the '<em><b>Cycle Time</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PDO_1_3__CYCLE_TIME = 3;

	/**
	 * The feature id for the '<em><b>Remote Project Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PDO_1_3__REMOTE_PROJECT_NAME = 4;

	/**
	 * The feature id for the '<em><b>Remote Device Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PDO_1_3__REMOTE_DEVICE_NAME = 5;

	/**
	 * The feature id for the '<em><b>Remote Device IP Address</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PDO_1_3__REMOTE_DEVICE_IP_ADDRESS = 6;

	/**
	 * The feature id for the '<em><b>Remote Sid</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PDO_1_3__REMOTE_SID = 7;

	/**
	 * The feature id for the '<em><b>Remote Text For Device</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PDO_1_3__REMOTE_TEXT_FOR_DEVICE = 8;

	/**
	 * The feature id for the '<em><b>Remote Equipment ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PDO_1_3__REMOTE_EQUIPMENT_ID = 9;

	/**
	 * The feature id for the '<em><b>Remote Location Desc</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PDO_1_3__REMOTE_LOCATION_DESC = 10;

	/**
	 * The feature id for the '<em><b>Element List</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PDO_1_3__ELEMENT_LIST = 11;

	/**
	 * The number of structural features of the '<em>Pdo 1 3</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PDO_1_3_FEATURE_COUNT = 12;

	/**
	 * The number of operations of the '<em>Pdo 1 3</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PDO_1_3_OPERATION_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.pneexport_1_3.impl.ConnectedLocalVarsList_1_3Impl <em>Connected Local Vars List 1 3</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.impl.ConnectedLocalVarsList_1_3Impl
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.impl.PneexportPackageImpl#getConnectedLocalVarsList_1_3()
	 * @generated
	 */
	int CONNECTED_LOCAL_VARS_LIST_1_3 = 5;

	/**
	 * The feature id for the '<em><b>Variables</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONNECTED_LOCAL_VARS_LIST_1_3__VARIABLES = 0;

	/**
	 * The number of structural features of the '<em>Connected Local Vars List 1 3</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONNECTED_LOCAL_VARS_LIST_1_3_FEATURE_COUNT = 1;

	/**
	 * The number of operations of the '<em>Connected Local Vars List 1 3</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CONNECTED_LOCAL_VARS_LIST_1_3_OPERATION_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.pneexport_1_3.impl.Mapping_1_3Impl <em>Mapping 1 3</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.impl.Mapping_1_3Impl
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.impl.PneexportPackageImpl#getMapping_1_3()
	 * @generated
	 */
	int MAPPING_1_3 = 6;

	/**
	 * The feature id for the '<em><b>Local Variable</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MAPPING_1_3__LOCAL_VARIABLE = 0;

	/**
	 * The feature id for the '<em><b>Remote Variable</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MAPPING_1_3__REMOTE_VARIABLE = 1;

	/**
	 * The number of structural features of the '<em>Mapping 1 3</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MAPPING_1_3_FEATURE_COUNT = 2;

	/**
	 * The number of operations of the '<em>Mapping 1 3</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MAPPING_1_3_OPERATION_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.pneexport_1_3.impl.HeartbeatConfiguration_1_3Impl <em>Heartbeat Configuration 1 3</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.impl.HeartbeatConfiguration_1_3Impl
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.impl.PneexportPackageImpl#getHeartbeatConfiguration_1_3()
	 * @generated
	 */
	int HEARTBEAT_CONFIGURATION_1_3 = 7;

	/**
	 * The feature id for the '<em><b>Shb Producer</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int HEARTBEAT_CONFIGURATION_1_3__SHB_PRODUCER = 0;

	/**
	 * The feature id for the '<em><b>Shb Consumer List</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int HEARTBEAT_CONFIGURATION_1_3__SHB_CONSUMER_LIST = 1;

	/**
	 * The feature id for the '<em><b>Shb Expected Response List</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int HEARTBEAT_CONFIGURATION_1_3__SHB_EXPECTED_RESPONSE_LIST = 2;

	/**
	 * The number of structural features of the '<em>Heartbeat Configuration 1 3</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int HEARTBEAT_CONFIGURATION_1_3_FEATURE_COUNT = 3;

	/**
	 * The number of operations of the '<em>Heartbeat Configuration 1 3</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int HEARTBEAT_CONFIGURATION_1_3_OPERATION_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.pneexport_1_3.impl.ShbProducer_1_3Impl <em>Shb Producer 1 3</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.impl.ShbProducer_1_3Impl
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.impl.PneexportPackageImpl#getShbProducer_1_3()
	 * @generated
	 */
	int SHB_PRODUCER_1_3 = 8;

	/**
	 * The feature id for the '<em><b>Pid</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SHB_PRODUCER_1_3__PID = 0;

	/**
	 * The feature id for the '<em><b>Cycle Time</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SHB_PRODUCER_1_3__CYCLE_TIME = 1;

	/**
	 * The number of structural features of the '<em>Shb Producer 1 3</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SHB_PRODUCER_1_3_FEATURE_COUNT = 2;

	/**
	 * The number of operations of the '<em>Shb Producer 1 3</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SHB_PRODUCER_1_3_OPERATION_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.pneexport_1_3.impl.ShbConsumer_1_3Impl <em>Shb Consumer 1 3</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.impl.ShbConsumer_1_3Impl
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.impl.PneexportPackageImpl#getShbConsumer_1_3()
	 * @generated
	 */
	int SHB_CONSUMER_1_3 = 9;

	/**
	 * The feature id for the '<em><b>Pid</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SHB_CONSUMER_1_3__PID = 0;

	/**
	 * The feature id for the '<em><b>Producer Sid</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SHB_CONSUMER_1_3__PRODUCER_SID = 1;

	/**
	 * The feature id for the '<em><b>Ip Address</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SHB_CONSUMER_1_3__IP_ADDRESS = 2;

	/**
	 * The feature id for the '<em><b>Time Out</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SHB_CONSUMER_1_3__TIME_OUT = 3;

	/**
	 * The feature id for the '<em><b>Response Pid</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SHB_CONSUMER_1_3__RESPONSE_PID = 4;

	/**
	 * The number of structural features of the '<em>Shb Consumer 1 3</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SHB_CONSUMER_1_3_FEATURE_COUNT = 5;

	/**
	 * The number of operations of the '<em>Shb Consumer 1 3</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SHB_CONSUMER_1_3_OPERATION_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.pneexport_1_3.impl.ShbExpectedResponse_1_3Impl <em>Shb Expected Response 1 3</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.impl.ShbExpectedResponse_1_3Impl
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.impl.PneexportPackageImpl#getShbExpectedResponse_1_3()
	 * @generated
	 */
	int SHB_EXPECTED_RESPONSE_1_3 = 10;

	/**
	 * The feature id for the '<em><b>Response Pid</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SHB_EXPECTED_RESPONSE_1_3__RESPONSE_PID = 0;

	/**
	 * The feature id for the '<em><b>Response Sender Sid</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SHB_EXPECTED_RESPONSE_1_3__RESPONSE_SENDER_SID = 1;

	/**
	 * The feature id for the '<em><b>Sender Ip Address</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SHB_EXPECTED_RESPONSE_1_3__SENDER_IP_ADDRESS = 2;

	/**
	 * The feature id for the '<em><b>Maximum Delay</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SHB_EXPECTED_RESPONSE_1_3__MAXIMUM_DELAY = 3;

	/**
	 * The number of structural features of the '<em>Shb Expected Response 1 3</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SHB_EXPECTED_RESPONSE_1_3_FEATURE_COUNT = 4;

	/**
	 * The number of operations of the '<em>Shb Expected Response 1 3</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SHB_EXPECTED_RESPONSE_1_3_OPERATION_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.pneexport_1_3.PdoDirection_1_3 <em>Pdo Direction 1 3</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.PdoDirection_1_3
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.impl.PneexportPackageImpl#getPdoDirection_1_3()
	 * @generated
	 */
	int PDO_DIRECTION_1_3 = 11;

	/**
	 * Returns the meta object for class '{@link com.dravera.common.engtoolexport.pneexport_1_3.PneExport_1_3 <em>Pne Export 1 3</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Pne Export 1 3</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.PneExport_1_3
	 * @generated
	 */
	EClass getPneExport_1_3();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport_1_3.PneExport_1_3#getSchemaVersion <em>Schema Version</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Schema Version</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.PneExport_1_3#getSchemaVersion()
	 * @see #getPneExport_1_3()
	 * @generated
	 */
	EAttribute getPneExport_1_3_SchemaVersion();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport_1_3.PneExport_1_3#getFileChecksum <em>File Checksum</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>File Checksum</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.PneExport_1_3#getFileChecksum()
	 * @see #getPneExport_1_3()
	 * @generated
	 */
	EAttribute getPneExport_1_3_FileChecksum();

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.common.engtoolexport.pneexport_1_3.PneExport_1_3#getOriginalToolInfo <em>Original Tool Info</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Original Tool Info</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.PneExport_1_3#getOriginalToolInfo()
	 * @see #getPneExport_1_3()
	 * @generated
	 */
	EReference getPneExport_1_3_OriginalToolInfo();

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.common.engtoolexport.pneexport_1_3.PneExport_1_3#getPneProject <em>Pne Project</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Pne Project</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.PneExport_1_3#getPneProject()
	 * @see #getPneExport_1_3()
	 * @generated
	 */
	EReference getPneExport_1_3_PneProject();

	/**
	 * Returns the meta object for class '{@link com.dravera.common.engtoolexport.pneexport_1_3.OriginalToolInfo_1_3 <em>Original Tool Info 1 3</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Original Tool Info 1 3</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.OriginalToolInfo_1_3
	 * @generated
	 */
	EClass getOriginalToolInfo_1_3();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport_1_3.OriginalToolInfo_1_3#getProjectName <em>Project Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Project Name</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.OriginalToolInfo_1_3#getProjectName()
	 * @see #getOriginalToolInfo_1_3()
	 * @generated
	 */
	EAttribute getOriginalToolInfo_1_3_ProjectName();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport_1_3.OriginalToolInfo_1_3#getProjectInterfaceCrc <em>Project Interface Crc</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Project Interface Crc</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.OriginalToolInfo_1_3#getProjectInterfaceCrc()
	 * @see #getOriginalToolInfo_1_3()
	 * @generated
	 */
	EAttribute getOriginalToolInfo_1_3_ProjectInterfaceCrc();

	/**
	 * Returns the meta object for class '{@link com.dravera.common.engtoolexport.pneexport_1_3.PneProject_1_3 <em>Pne Project 1 3</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Pne Project 1 3</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.PneProject_1_3
	 * @generated
	 */
	EClass getPneProject_1_3();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport_1_3.PneProject_1_3#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.PneProject_1_3#getName()
	 * @see #getPneProject_1_3()
	 * @generated
	 */
	EAttribute getPneProject_1_3_Name();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport_1_3.PneProject_1_3#isLocationInfo <em>Location Info</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Location Info</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.PneProject_1_3#isLocationInfo()
	 * @see #getPneProject_1_3()
	 * @generated
	 */
	EAttribute getPneProject_1_3_LocationInfo();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport_1_3.PneProject_1_3#getPasConnectProjectLocation <em>Pas Connect Project Location</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Pas Connect Project Location</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.PneProject_1_3#getPasConnectProjectLocation()
	 * @see #getPneProject_1_3()
	 * @generated
	 */
	EAttribute getPneProject_1_3_PasConnectProjectLocation();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.common.engtoolexport.pneexport_1_3.PneProject_1_3#getSnpDeviceList <em>Snp Device List</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Snp Device List</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.PneProject_1_3#getSnpDeviceList()
	 * @see #getPneProject_1_3()
	 * @generated
	 */
	EReference getPneProject_1_3_SnpDeviceList();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.common.engtoolexport.pneexport_1_3.PneProject_1_3#getMappingList <em>Mapping List</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Mapping List</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.PneProject_1_3#getMappingList()
	 * @see #getPneProject_1_3()
	 * @generated
	 */
	EReference getPneProject_1_3_MappingList();

	/**
	 * Returns the meta object for class '{@link com.dravera.common.engtoolexport.pneexport_1_3.SnpDevice_1_3 <em>Snp Device 1 3</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Snp Device 1 3</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.SnpDevice_1_3
	 * @generated
	 */
	EClass getSnpDevice_1_3();

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.common.engtoolexport.pneexport_1_3.SnpDevice_1_3#getEngToolDevice <em>Eng Tool Device</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Eng Tool Device</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.SnpDevice_1_3#getEngToolDevice()
	 * @see #getSnpDevice_1_3()
	 * @generated
	 */
	EReference getSnpDevice_1_3_EngToolDevice();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.common.engtoolexport.pneexport_1_3.SnpDevice_1_3#getPdoList <em>Pdo List</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Pdo List</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.SnpDevice_1_3#getPdoList()
	 * @see #getSnpDevice_1_3()
	 * @generated
	 */
	EReference getSnpDevice_1_3_PdoList();

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.common.engtoolexport.pneexport_1_3.SnpDevice_1_3#getHeartbeatConfiguration <em>Heartbeat Configuration</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Heartbeat Configuration</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.SnpDevice_1_3#getHeartbeatConfiguration()
	 * @see #getSnpDevice_1_3()
	 * @generated
	 */
	EReference getSnpDevice_1_3_HeartbeatConfiguration();

	/**
	 * Returns the meta object for class '{@link com.dravera.common.engtoolexport.pneexport_1_3.Pdo_1_3 <em>Pdo 1 3</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Pdo 1 3</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.Pdo_1_3
	 * @generated
	 */
	EClass getPdo_1_3();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport_1_3.Pdo_1_3#getPid <em>Pid</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Pid</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.Pdo_1_3#getPid()
	 * @see #getPdo_1_3()
	 * @generated
	 */
	EAttribute getPdo_1_3_Pid();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport_1_3.Pdo_1_3#getPdoDirection <em>Pdo Direction</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Pdo Direction</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.Pdo_1_3#getPdoDirection()
	 * @see #getPdo_1_3()
	 * @generated
	 */
	EAttribute getPdo_1_3_PdoDirection();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport_1_3.Pdo_1_3#getSafetyType <em>Safety Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Safety Type</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.Pdo_1_3#getSafetyType()
	 * @see #getPdo_1_3()
	 * @generated
	 */
	EAttribute getPdo_1_3_SafetyType();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport_1_3.Pdo_1_3#getCycleTime <em>Cycle Time</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Cycle Time</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.Pdo_1_3#getCycleTime()
	 * @see #getPdo_1_3()
	 * @generated
	 */
	EAttribute getPdo_1_3_CycleTime();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport_1_3.Pdo_1_3#getRemoteProjectName <em>Remote Project Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Remote Project Name</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.Pdo_1_3#getRemoteProjectName()
	 * @see #getPdo_1_3()
	 * @generated
	 */
	EAttribute getPdo_1_3_RemoteProjectName();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport_1_3.Pdo_1_3#getRemoteDeviceName <em>Remote Device Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Remote Device Name</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.Pdo_1_3#getRemoteDeviceName()
	 * @see #getPdo_1_3()
	 * @generated
	 */
	EAttribute getPdo_1_3_RemoteDeviceName();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport_1_3.Pdo_1_3#getRemoteDeviceIPAddress <em>Remote Device IP Address</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Remote Device IP Address</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.Pdo_1_3#getRemoteDeviceIPAddress()
	 * @see #getPdo_1_3()
	 * @generated
	 */
	EAttribute getPdo_1_3_RemoteDeviceIPAddress();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport_1_3.Pdo_1_3#getRemoteSid <em>Remote Sid</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Remote Sid</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.Pdo_1_3#getRemoteSid()
	 * @see #getPdo_1_3()
	 * @generated
	 */
	EAttribute getPdo_1_3_RemoteSid();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport_1_3.Pdo_1_3#getRemoteTextForDevice <em>Remote Text For Device</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Remote Text For Device</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.Pdo_1_3#getRemoteTextForDevice()
	 * @see #getPdo_1_3()
	 * @generated
	 */
	EAttribute getPdo_1_3_RemoteTextForDevice();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport_1_3.Pdo_1_3#getRemoteEquipmentID <em>Remote Equipment ID</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Remote Equipment ID</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.Pdo_1_3#getRemoteEquipmentID()
	 * @see #getPdo_1_3()
	 * @generated
	 */
	EAttribute getPdo_1_3_RemoteEquipmentID();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport_1_3.Pdo_1_3#getRemoteLocationDesc <em>Remote Location Desc</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Remote Location Desc</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.Pdo_1_3#getRemoteLocationDesc()
	 * @see #getPdo_1_3()
	 * @generated
	 */
	EAttribute getPdo_1_3_RemoteLocationDesc();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.common.engtoolexport.pneexport_1_3.Pdo_1_3#getElementList <em>Element List</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Element List</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.Pdo_1_3#getElementList()
	 * @see #getPdo_1_3()
	 * @generated
	 */
	EReference getPdo_1_3_ElementList();

	/**
	 * Returns the meta object for class '{@link com.dravera.common.engtoolexport.pneexport_1_3.ConnectedLocalVarsList_1_3 <em>Connected Local Vars List 1 3</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Connected Local Vars List 1 3</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.ConnectedLocalVarsList_1_3
	 * @generated
	 */
	EClass getConnectedLocalVarsList_1_3();

	/**
	 * Returns the meta object for the reference list '{@link com.dravera.common.engtoolexport.pneexport_1_3.ConnectedLocalVarsList_1_3#getVariables <em>Variables</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Variables</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.ConnectedLocalVarsList_1_3#getVariables()
	 * @see #getConnectedLocalVarsList_1_3()
	 * @generated
	 */
	EReference getConnectedLocalVarsList_1_3_Variables();

	/**
	 * Returns the meta object for class '{@link com.dravera.common.engtoolexport.pneexport_1_3.Mapping_1_3 <em>Mapping 1 3</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Mapping 1 3</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.Mapping_1_3
	 * @generated
	 */
	EClass getMapping_1_3();

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.common.engtoolexport.pneexport_1_3.Mapping_1_3#getLocalVariable <em>Local Variable</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Local Variable</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.Mapping_1_3#getLocalVariable()
	 * @see #getMapping_1_3()
	 * @generated
	 */
	EReference getMapping_1_3_LocalVariable();

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.common.engtoolexport.pneexport_1_3.Mapping_1_3#getRemoteVariable <em>Remote Variable</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Remote Variable</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.Mapping_1_3#getRemoteVariable()
	 * @see #getMapping_1_3()
	 * @generated
	 */
	EReference getMapping_1_3_RemoteVariable();

	/**
	 * Returns the meta object for class '{@link com.dravera.common.engtoolexport.pneexport_1_3.HeartbeatConfiguration_1_3 <em>Heartbeat Configuration 1 3</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Heartbeat Configuration 1 3</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.HeartbeatConfiguration_1_3
	 * @generated
	 */
	EClass getHeartbeatConfiguration_1_3();

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.common.engtoolexport.pneexport_1_3.HeartbeatConfiguration_1_3#getShbProducer <em>Shb Producer</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Shb Producer</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.HeartbeatConfiguration_1_3#getShbProducer()
	 * @see #getHeartbeatConfiguration_1_3()
	 * @generated
	 */
	EReference getHeartbeatConfiguration_1_3_ShbProducer();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.common.engtoolexport.pneexport_1_3.HeartbeatConfiguration_1_3#getShbConsumerList <em>Shb Consumer List</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Shb Consumer List</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.HeartbeatConfiguration_1_3#getShbConsumerList()
	 * @see #getHeartbeatConfiguration_1_3()
	 * @generated
	 */
	EReference getHeartbeatConfiguration_1_3_ShbConsumerList();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.common.engtoolexport.pneexport_1_3.HeartbeatConfiguration_1_3#getShbExpectedResponseList <em>Shb Expected Response List</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Shb Expected Response List</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.HeartbeatConfiguration_1_3#getShbExpectedResponseList()
	 * @see #getHeartbeatConfiguration_1_3()
	 * @generated
	 */
	EReference getHeartbeatConfiguration_1_3_ShbExpectedResponseList();

	/**
	 * Returns the meta object for class '{@link com.dravera.common.engtoolexport.pneexport_1_3.ShbProducer_1_3 <em>Shb Producer 1 3</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Shb Producer 1 3</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.ShbProducer_1_3
	 * @generated
	 */
	EClass getShbProducer_1_3();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport_1_3.ShbProducer_1_3#getPid <em>Pid</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Pid</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.ShbProducer_1_3#getPid()
	 * @see #getShbProducer_1_3()
	 * @generated
	 */
	EAttribute getShbProducer_1_3_Pid();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport_1_3.ShbProducer_1_3#getCycleTime <em>Cycle Time</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Cycle Time</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.ShbProducer_1_3#getCycleTime()
	 * @see #getShbProducer_1_3()
	 * @generated
	 */
	EAttribute getShbProducer_1_3_CycleTime();

	/**
	 * Returns the meta object for class '{@link com.dravera.common.engtoolexport.pneexport_1_3.ShbConsumer_1_3 <em>Shb Consumer 1 3</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Shb Consumer 1 3</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.ShbConsumer_1_3
	 * @generated
	 */
	EClass getShbConsumer_1_3();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport_1_3.ShbConsumer_1_3#getPid <em>Pid</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Pid</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.ShbConsumer_1_3#getPid()
	 * @see #getShbConsumer_1_3()
	 * @generated
	 */
	EAttribute getShbConsumer_1_3_Pid();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport_1_3.ShbConsumer_1_3#getProducerSid <em>Producer Sid</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Producer Sid</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.ShbConsumer_1_3#getProducerSid()
	 * @see #getShbConsumer_1_3()
	 * @generated
	 */
	EAttribute getShbConsumer_1_3_ProducerSid();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport_1_3.ShbConsumer_1_3#getIpAddress <em>Ip Address</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Ip Address</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.ShbConsumer_1_3#getIpAddress()
	 * @see #getShbConsumer_1_3()
	 * @generated
	 */
	EAttribute getShbConsumer_1_3_IpAddress();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport_1_3.ShbConsumer_1_3#getTimeOut <em>Time Out</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Time Out</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.ShbConsumer_1_3#getTimeOut()
	 * @see #getShbConsumer_1_3()
	 * @generated
	 */
	EAttribute getShbConsumer_1_3_TimeOut();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport_1_3.ShbConsumer_1_3#getResponsePid <em>Response Pid</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Response Pid</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.ShbConsumer_1_3#getResponsePid()
	 * @see #getShbConsumer_1_3()
	 * @generated
	 */
	EAttribute getShbConsumer_1_3_ResponsePid();

	/**
	 * Returns the meta object for class '{@link com.dravera.common.engtoolexport.pneexport_1_3.ShbExpectedResponse_1_3 <em>Shb Expected Response 1 3</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Shb Expected Response 1 3</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.ShbExpectedResponse_1_3
	 * @generated
	 */
	EClass getShbExpectedResponse_1_3();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport_1_3.ShbExpectedResponse_1_3#getResponsePid <em>Response Pid</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Response Pid</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.ShbExpectedResponse_1_3#getResponsePid()
	 * @see #getShbExpectedResponse_1_3()
	 * @generated
	 */
	EAttribute getShbExpectedResponse_1_3_ResponsePid();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport_1_3.ShbExpectedResponse_1_3#getResponseSenderSid <em>Response Sender Sid</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Response Sender Sid</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.ShbExpectedResponse_1_3#getResponseSenderSid()
	 * @see #getShbExpectedResponse_1_3()
	 * @generated
	 */
	EAttribute getShbExpectedResponse_1_3_ResponseSenderSid();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport_1_3.ShbExpectedResponse_1_3#getSenderIpAddress <em>Sender Ip Address</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Sender Ip Address</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.ShbExpectedResponse_1_3#getSenderIpAddress()
	 * @see #getShbExpectedResponse_1_3()
	 * @generated
	 */
	EAttribute getShbExpectedResponse_1_3_SenderIpAddress();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport_1_3.ShbExpectedResponse_1_3#getMaximumDelay <em>Maximum Delay</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Maximum Delay</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.ShbExpectedResponse_1_3#getMaximumDelay()
	 * @see #getShbExpectedResponse_1_3()
	 * @generated
	 */
	EAttribute getShbExpectedResponse_1_3_MaximumDelay();

	/**
	 * Returns the meta object for enum '{@link com.dravera.common.engtoolexport.pneexport_1_3.PdoDirection_1_3 <em>Pdo Direction 1 3</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Pdo Direction 1 3</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.PdoDirection_1_3
	 * @generated
	 */
	EEnum getPdoDirection_1_3();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	PneexportFactory getPneexportFactory();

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
		 * The meta object literal for the '{@link com.dravera.common.engtoolexport.pneexport_1_3.impl.PneExport_1_3Impl <em>Pne Export 1 3</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.common.engtoolexport.pneexport_1_3.impl.PneExport_1_3Impl
		 * @generated
		 */
		EClass PNE_EXPORT_1_3 = eINSTANCE.getPneExport_1_3();

		/**
		 * The meta object literal for the '<em><b>Schema Version</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PNE_EXPORT_1_3__SCHEMA_VERSION = eINSTANCE.getPneExport_1_3_SchemaVersion();

		/**
		 * The meta object literal for the '<em><b>File Checksum</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PNE_EXPORT_1_3__FILE_CHECKSUM = eINSTANCE.getPneExport_1_3_FileChecksum();

		/**
		 * The meta object literal for the '<em><b>Original Tool Info</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PNE_EXPORT_1_3__ORIGINAL_TOOL_INFO = eINSTANCE.getPneExport_1_3_OriginalToolInfo();

		/**
		 * The meta object literal for the '<em><b>Pne Project</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PNE_EXPORT_1_3__PNE_PROJECT = eINSTANCE.getPneExport_1_3_PneProject();

		/**
		 * The meta object literal for the '{@link com.dravera.common.engtoolexport.pneexport_1_3.impl.OriginalToolInfo_1_3Impl <em>Original Tool Info 1 3</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.common.engtoolexport.pneexport_1_3.impl.OriginalToolInfo_1_3Impl
		 * @generated
		 */
		EClass ORIGINAL_TOOL_INFO_1_3 = eINSTANCE.getOriginalToolInfo_1_3();

		/**
		 * The meta object literal for the '<em><b>Project Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ORIGINAL_TOOL_INFO_1_3__PROJECT_NAME = eINSTANCE.getOriginalToolInfo_1_3_ProjectName();

		/**
		 * The meta object literal for the '<em><b>Project Interface Crc</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ORIGINAL_TOOL_INFO_1_3__PROJECT_INTERFACE_CRC = eINSTANCE.getOriginalToolInfo_1_3_ProjectInterfaceCrc();

		/**
		 * The meta object literal for the '{@link com.dravera.common.engtoolexport.pneexport_1_3.impl.PneProject_1_3Impl <em>Pne Project 1 3</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.common.engtoolexport.pneexport_1_3.impl.PneProject_1_3Impl
		 * @generated
		 */
		EClass PNE_PROJECT_1_3 = eINSTANCE.getPneProject_1_3();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PNE_PROJECT_1_3__NAME = eINSTANCE.getPneProject_1_3_Name();

		/**
		 * The meta object literal for the '<em><b>Location Info</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PNE_PROJECT_1_3__LOCATION_INFO = eINSTANCE.getPneProject_1_3_LocationInfo();

		/**
		 * The meta object literal for the '<em><b>Pas Connect Project Location</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PNE_PROJECT_1_3__PAS_CONNECT_PROJECT_LOCATION = eINSTANCE.getPneProject_1_3_PasConnectProjectLocation();

		/**
		 * The meta object literal for the '<em><b>Snp Device List</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PNE_PROJECT_1_3__SNP_DEVICE_LIST = eINSTANCE.getPneProject_1_3_SnpDeviceList();

		/**
		 * The meta object literal for the '<em><b>Mapping List</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PNE_PROJECT_1_3__MAPPING_LIST = eINSTANCE.getPneProject_1_3_MappingList();

		/**
		 * The meta object literal for the '{@link com.dravera.common.engtoolexport.pneexport_1_3.impl.SnpDevice_1_3Impl <em>Snp Device 1 3</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.common.engtoolexport.pneexport_1_3.impl.SnpDevice_1_3Impl
		 * @generated
		 */
		EClass SNP_DEVICE_1_3 = eINSTANCE.getSnpDevice_1_3();

		/**
		 * The meta object literal for the '<em><b>Eng Tool Device</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference SNP_DEVICE_1_3__ENG_TOOL_DEVICE = eINSTANCE.getSnpDevice_1_3_EngToolDevice();

		/**
		 * The meta object literal for the '<em><b>Pdo List</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference SNP_DEVICE_1_3__PDO_LIST = eINSTANCE.getSnpDevice_1_3_PdoList();

		/**
		 * The meta object literal for the '<em><b>Heartbeat Configuration</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference SNP_DEVICE_1_3__HEARTBEAT_CONFIGURATION = eINSTANCE.getSnpDevice_1_3_HeartbeatConfiguration();

		/**
		 * The meta object literal for the '{@link com.dravera.common.engtoolexport.pneexport_1_3.impl.Pdo_1_3Impl <em>Pdo 1 3</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.common.engtoolexport.pneexport_1_3.impl.Pdo_1_3Impl
		 * @generated
		 */
		EClass PDO_1_3 = eINSTANCE.getPdo_1_3();

		/**
		 * The meta object literal for the '<em><b>Pid</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PDO_1_3__PID = eINSTANCE.getPdo_1_3_Pid();

		/**
		 * The meta object literal for the '<em><b>Pdo Direction</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PDO_1_3__PDO_DIRECTION = eINSTANCE.getPdo_1_3_PdoDirection();

		/**
		 * The meta object literal for the '<em><b>Safety Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PDO_1_3__SAFETY_TYPE = eINSTANCE.getPdo_1_3_SafetyType();

		/**
		 * The meta object literal for the '<em><b>Cycle Time</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PDO_1_3__CYCLE_TIME = eINSTANCE.getPdo_1_3_CycleTime();

		/**
		 * The meta object literal for the '<em><b>Remote Project Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PDO_1_3__REMOTE_PROJECT_NAME = eINSTANCE.getPdo_1_3_RemoteProjectName();

		/**
		 * The meta object literal for the '<em><b>Remote Device Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PDO_1_3__REMOTE_DEVICE_NAME = eINSTANCE.getPdo_1_3_RemoteDeviceName();

		/**
		 * The meta object literal for the '<em><b>Remote Device IP Address</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PDO_1_3__REMOTE_DEVICE_IP_ADDRESS = eINSTANCE.getPdo_1_3_RemoteDeviceIPAddress();

		/**
		 * The meta object literal for the '<em><b>Remote Sid</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PDO_1_3__REMOTE_SID = eINSTANCE.getPdo_1_3_RemoteSid();

		/**
		 * The meta object literal for the '<em><b>Remote Text For Device</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PDO_1_3__REMOTE_TEXT_FOR_DEVICE = eINSTANCE.getPdo_1_3_RemoteTextForDevice();

		/**
		 * The meta object literal for the '<em><b>Remote Equipment ID</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PDO_1_3__REMOTE_EQUIPMENT_ID = eINSTANCE.getPdo_1_3_RemoteEquipmentID();

		/**
		 * The meta object literal for the '<em><b>Remote Location Desc</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PDO_1_3__REMOTE_LOCATION_DESC = eINSTANCE.getPdo_1_3_RemoteLocationDesc();

		/**
		 * The meta object literal for the '<em><b>Element List</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PDO_1_3__ELEMENT_LIST = eINSTANCE.getPdo_1_3_ElementList();

		/**
		 * The meta object literal for the '{@link com.dravera.common.engtoolexport.pneexport_1_3.impl.ConnectedLocalVarsList_1_3Impl <em>Connected Local Vars List 1 3</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.common.engtoolexport.pneexport_1_3.impl.ConnectedLocalVarsList_1_3Impl
		 * @generated
		 */
		EClass CONNECTED_LOCAL_VARS_LIST_1_3 = eINSTANCE.getConnectedLocalVarsList_1_3();

		/**
		 * The meta object literal for the '<em><b>Variables</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CONNECTED_LOCAL_VARS_LIST_1_3__VARIABLES = eINSTANCE.getConnectedLocalVarsList_1_3_Variables();

		/**
		 * The meta object literal for the '{@link com.dravera.common.engtoolexport.pneexport_1_3.impl.Mapping_1_3Impl <em>Mapping 1 3</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.common.engtoolexport.pneexport_1_3.impl.Mapping_1_3Impl
		 * @generated
		 */
		EClass MAPPING_1_3 = eINSTANCE.getMapping_1_3();

		/**
		 * The meta object literal for the '<em><b>Local Variable</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference MAPPING_1_3__LOCAL_VARIABLE = eINSTANCE.getMapping_1_3_LocalVariable();

		/**
		 * The meta object literal for the '<em><b>Remote Variable</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference MAPPING_1_3__REMOTE_VARIABLE = eINSTANCE.getMapping_1_3_RemoteVariable();

		/**
		 * The meta object literal for the '{@link com.dravera.common.engtoolexport.pneexport_1_3.impl.HeartbeatConfiguration_1_3Impl <em>Heartbeat Configuration 1 3</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.common.engtoolexport.pneexport_1_3.impl.HeartbeatConfiguration_1_3Impl
		 * @generated
		 */
		EClass HEARTBEAT_CONFIGURATION_1_3 = eINSTANCE.getHeartbeatConfiguration_1_3();

		/**
		 * The meta object literal for the '<em><b>Shb Producer</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference HEARTBEAT_CONFIGURATION_1_3__SHB_PRODUCER = eINSTANCE.getHeartbeatConfiguration_1_3_ShbProducer();

		/**
		 * The meta object literal for the '<em><b>Shb Consumer List</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference HEARTBEAT_CONFIGURATION_1_3__SHB_CONSUMER_LIST = eINSTANCE.getHeartbeatConfiguration_1_3_ShbConsumerList();

		/**
		 * The meta object literal for the '<em><b>Shb Expected Response List</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference HEARTBEAT_CONFIGURATION_1_3__SHB_EXPECTED_RESPONSE_LIST = eINSTANCE.getHeartbeatConfiguration_1_3_ShbExpectedResponseList();

		/**
		 * The meta object literal for the '{@link com.dravera.common.engtoolexport.pneexport_1_3.impl.ShbProducer_1_3Impl <em>Shb Producer 1 3</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.common.engtoolexport.pneexport_1_3.impl.ShbProducer_1_3Impl
		 * @generated
		 */
		EClass SHB_PRODUCER_1_3 = eINSTANCE.getShbProducer_1_3();

		/**
		 * The meta object literal for the '<em><b>Pid</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SHB_PRODUCER_1_3__PID = eINSTANCE.getShbProducer_1_3_Pid();

		/**
		 * The meta object literal for the '<em><b>Cycle Time</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SHB_PRODUCER_1_3__CYCLE_TIME = eINSTANCE.getShbProducer_1_3_CycleTime();

		/**
		 * The meta object literal for the '{@link com.dravera.common.engtoolexport.pneexport_1_3.impl.ShbConsumer_1_3Impl <em>Shb Consumer 1 3</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.common.engtoolexport.pneexport_1_3.impl.ShbConsumer_1_3Impl
		 * @generated
		 */
		EClass SHB_CONSUMER_1_3 = eINSTANCE.getShbConsumer_1_3();

		/**
		 * The meta object literal for the '<em><b>Pid</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SHB_CONSUMER_1_3__PID = eINSTANCE.getShbConsumer_1_3_Pid();

		/**
		 * The meta object literal for the '<em><b>Producer Sid</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SHB_CONSUMER_1_3__PRODUCER_SID = eINSTANCE.getShbConsumer_1_3_ProducerSid();

		/**
		 * The meta object literal for the '<em><b>Ip Address</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SHB_CONSUMER_1_3__IP_ADDRESS = eINSTANCE.getShbConsumer_1_3_IpAddress();

		/**
		 * The meta object literal for the '<em><b>Time Out</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SHB_CONSUMER_1_3__TIME_OUT = eINSTANCE.getShbConsumer_1_3_TimeOut();

		/**
		 * The meta object literal for the '<em><b>Response Pid</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SHB_CONSUMER_1_3__RESPONSE_PID = eINSTANCE.getShbConsumer_1_3_ResponsePid();

		/**
		 * The meta object literal for the '{@link com.dravera.common.engtoolexport.pneexport_1_3.impl.ShbExpectedResponse_1_3Impl <em>Shb Expected Response 1 3</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.common.engtoolexport.pneexport_1_3.impl.ShbExpectedResponse_1_3Impl
		 * @generated
		 */
		EClass SHB_EXPECTED_RESPONSE_1_3 = eINSTANCE.getShbExpectedResponse_1_3();

		/**
		 * The meta object literal for the '<em><b>Response Pid</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SHB_EXPECTED_RESPONSE_1_3__RESPONSE_PID = eINSTANCE.getShbExpectedResponse_1_3_ResponsePid();

		/**
		 * The meta object literal for the '<em><b>Response Sender Sid</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SHB_EXPECTED_RESPONSE_1_3__RESPONSE_SENDER_SID = eINSTANCE.getShbExpectedResponse_1_3_ResponseSenderSid();

		/**
		 * The meta object literal for the '<em><b>Sender Ip Address</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SHB_EXPECTED_RESPONSE_1_3__SENDER_IP_ADDRESS = eINSTANCE.getShbExpectedResponse_1_3_SenderIpAddress();

		/**
		 * The meta object literal for the '<em><b>Maximum Delay</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SHB_EXPECTED_RESPONSE_1_3__MAXIMUM_DELAY = eINSTANCE.getShbExpectedResponse_1_3_MaximumDelay();

		/**
		 * The meta object literal for the '{@link com.dravera.common.engtoolexport.pneexport_1_3.PdoDirection_1_3 <em>Pdo Direction 1 3</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.common.engtoolexport.pneexport_1_3.PdoDirection_1_3
		 * @generated
		 */
		EEnum PDO_DIRECTION_1_3 = eINSTANCE.getPdoDirection_1_3();

	}

} //PneexportPackage
