package com.dravera.common.engtoolexport.pneexport;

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
 * The export the network editor writes back for the engineering tool.
 * <!-- end-model-doc -->
 * @see com.dravera.common.engtoolexport.pneexport.PneexportFactory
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
	String eNAME = "pneexport";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http:///com/dravera/common/engtoolexport/pneexport.ecore";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "pneexport";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	PneexportPackage eINSTANCE = com.dravera.common.engtoolexport.pneexport.impl.PneexportPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.pneexport.impl.PneExportImpl <em>Pne Export</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.common.engtoolexport.pneexport.impl.PneExportImpl
	 * @see com.dravera.common.engtoolexport.pneexport.impl.PneexportPackageImpl#getPneExport()
	 * @generated
	 */
	int PNE_EXPORT = 0;

	/**
	 * The feature id for the '<em><b>File Checksum</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PNE_EXPORT__FILE_CHECKSUM = 0;

	/**
	 * The feature id for the '<em><b>Original Tool Info</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PNE_EXPORT__ORIGINAL_TOOL_INFO = 1;

	/**
	 * The feature id for the '<em><b>Pne Project</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PNE_EXPORT__PNE_PROJECT = 2;

	/**
	 * The number of structural features of the '<em>Pne Export</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PNE_EXPORT_FEATURE_COUNT = 3;

	/**
	 * The number of operations of the '<em>Pne Export</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PNE_EXPORT_OPERATION_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.pneexport.impl.OriginalToolInfoImpl <em>Original Tool Info</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.common.engtoolexport.pneexport.impl.OriginalToolInfoImpl
	 * @see com.dravera.common.engtoolexport.pneexport.impl.PneexportPackageImpl#getOriginalToolInfo()
	 * @generated
	 */
	int ORIGINAL_TOOL_INFO = 1;

	/**
	 * The feature id for the '<em><b>Project Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ORIGINAL_TOOL_INFO__PROJECT_NAME = 0;

	/**
	 * The feature id for the '<em><b>Project Interface Crc</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ORIGINAL_TOOL_INFO__PROJECT_INTERFACE_CRC = 1;

	/**
	 * The number of structural features of the '<em>Original Tool Info</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ORIGINAL_TOOL_INFO_FEATURE_COUNT = 2;

	/**
	 * The number of operations of the '<em>Original Tool Info</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ORIGINAL_TOOL_INFO_OPERATION_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.pneexport.impl.PneProjectImpl <em>Pne Project</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.common.engtoolexport.pneexport.impl.PneProjectImpl
	 * @see com.dravera.common.engtoolexport.pneexport.impl.PneexportPackageImpl#getPneProject()
	 * @generated
	 */
	int PNE_PROJECT = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PNE_PROJECT__NAME = 0;

	/**
	 * The feature id for the '<em><b>Snp Device List</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PNE_PROJECT__SNP_DEVICE_LIST = 1;

	/**
	 * The feature id for the '<em><b>Mapping List</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PNE_PROJECT__MAPPING_LIST = 2;

	/**
	 * The number of structural features of the '<em>Pne Project</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PNE_PROJECT_FEATURE_COUNT = 3;

	/**
	 * The number of operations of the '<em>Pne Project</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PNE_PROJECT_OPERATION_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.pneexport.impl.SnpDeviceImpl <em>Snp Device</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.common.engtoolexport.pneexport.impl.SnpDeviceImpl
	 * @see com.dravera.common.engtoolexport.pneexport.impl.PneexportPackageImpl#getSnpDevice()
	 * @generated
	 */
	int SNP_DEVICE = 3;

	/**
	 * The feature id for the '<em><b>Eng Tool Device</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SNP_DEVICE__ENG_TOOL_DEVICE = 0;

	/**
	 * The feature id for the '<em><b>Pdo List</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SNP_DEVICE__PDO_LIST = 1;

	/**
	 * The feature id for the '<em><b>Heartbeat Configuration</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SNP_DEVICE__HEARTBEAT_CONFIGURATION = 2;

	/**
	 * The number of structural features of the '<em>Snp Device</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SNP_DEVICE_FEATURE_COUNT = 3;

	/**
	 * The number of operations of the '<em>Snp Device</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SNP_DEVICE_OPERATION_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.pneexport.impl.PdoImpl <em>Pdo</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.common.engtoolexport.pneexport.impl.PdoImpl
	 * @see com.dravera.common.engtoolexport.pneexport.impl.PneexportPackageImpl#getPdo()
	 * @generated
	 */
	int PDO = 4;

	/**
	 * The feature id for the '<em><b>Pid</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PDO__PID = 0;

	/**
	 * The feature id for the '<em><b>Pdo Direction</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PDO__PDO_DIRECTION = 1;

	/**
	 * The feature id for the '<em><b>Safety Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PDO__SAFETY_TYPE = 2;

	/**
	 * The feature id for the '<em><b>Cycle Time</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PDO__CYCLE_TIME = 3;

	/**
	 * The feature id for the '<em><b>Remote Project Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PDO__REMOTE_PROJECT_NAME = 4;

	/**
	 * The feature id for the '<em><b>Remote Device Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PDO__REMOTE_DEVICE_NAME = 5;

	/**
	 * The feature id for the '<em><b>Remote Device IP Address</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PDO__REMOTE_DEVICE_IP_ADDRESS = 6;

	/**
	 * The feature id for the '<em><b>Remote Sid</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PDO__REMOTE_SID = 7;

	/**
	 * The feature id for the '<em><b>Remote Product Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PDO__REMOTE_PRODUCT_TYPE = 8;

	/**
	 * The feature id for the '<em><b>Variable List</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PDO__VARIABLE_LIST = 9;

	/**
	 * The number of structural features of the '<em>Pdo</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PDO_FEATURE_COUNT = 10;

	/**
	 * The number of operations of the '<em>Pdo</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PDO_OPERATION_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.pneexport.impl.MappingImpl <em>Mapping</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.common.engtoolexport.pneexport.impl.MappingImpl
	 * @see com.dravera.common.engtoolexport.pneexport.impl.PneexportPackageImpl#getMapping()
	 * @generated
	 */
	int MAPPING = 5;

	/**
	 * The feature id for the '<em><b>Local Variable</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MAPPING__LOCAL_VARIABLE = 0;

	/**
	 * The feature id for the '<em><b>Remote Variable</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MAPPING__REMOTE_VARIABLE = 1;

	/**
	 * The number of structural features of the '<em>Mapping</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MAPPING_FEATURE_COUNT = 2;

	/**
	 * The number of operations of the '<em>Mapping</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int MAPPING_OPERATION_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.pneexport.impl.HeartbeatConfigurationImpl <em>Heartbeat Configuration</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.common.engtoolexport.pneexport.impl.HeartbeatConfigurationImpl
	 * @see com.dravera.common.engtoolexport.pneexport.impl.PneexportPackageImpl#getHeartbeatConfiguration()
	 * @generated
	 */
	int HEARTBEAT_CONFIGURATION = 6;

	/**
	 * The feature id for the '<em><b>Shb Producer</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int HEARTBEAT_CONFIGURATION__SHB_PRODUCER = 0;

	/**
	 * The feature id for the '<em><b>Shb Consumer List</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int HEARTBEAT_CONFIGURATION__SHB_CONSUMER_LIST = 1;

	/**
	 * The feature id for the '<em><b>Shb Expected Response List</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int HEARTBEAT_CONFIGURATION__SHB_EXPECTED_RESPONSE_LIST = 2;

	/**
	 * The number of structural features of the '<em>Heartbeat Configuration</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int HEARTBEAT_CONFIGURATION_FEATURE_COUNT = 3;

	/**
	 * The number of operations of the '<em>Heartbeat Configuration</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int HEARTBEAT_CONFIGURATION_OPERATION_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.pneexport.impl.ShbProducerImpl <em>Shb Producer</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.common.engtoolexport.pneexport.impl.ShbProducerImpl
	 * @see com.dravera.common.engtoolexport.pneexport.impl.PneexportPackageImpl#getShbProducer()
	 * @generated
	 */
	int SHB_PRODUCER = 7;

	/**
	 * The feature id for the '<em><b>Pid</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SHB_PRODUCER__PID = 0;

	/**
	 * The feature id for the '<em><b>Cycle Time</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SHB_PRODUCER__CYCLE_TIME = 1;

	/**
	 * The number of structural features of the '<em>Shb Producer</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SHB_PRODUCER_FEATURE_COUNT = 2;

	/**
	 * The number of operations of the '<em>Shb Producer</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SHB_PRODUCER_OPERATION_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.pneexport.impl.ShbConsumerImpl <em>Shb Consumer</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.common.engtoolexport.pneexport.impl.ShbConsumerImpl
	 * @see com.dravera.common.engtoolexport.pneexport.impl.PneexportPackageImpl#getShbConsumer()
	 * @generated
	 */
	int SHB_CONSUMER = 8;

	/**
	 * The feature id for the '<em><b>Pid</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SHB_CONSUMER__PID = 0;

	/**
	 * The feature id for the '<em><b>Producer Sid</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SHB_CONSUMER__PRODUCER_SID = 1;

	/**
	 * The feature id for the '<em><b>Ip Address</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SHB_CONSUMER__IP_ADDRESS = 2;

	/**
	 * The feature id for the '<em><b>Time Out</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SHB_CONSUMER__TIME_OUT = 3;

	/**
	 * The feature id for the '<em><b>Response Pid</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SHB_CONSUMER__RESPONSE_PID = 4;

	/**
	 * The number of structural features of the '<em>Shb Consumer</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SHB_CONSUMER_FEATURE_COUNT = 5;

	/**
	 * The number of operations of the '<em>Shb Consumer</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SHB_CONSUMER_OPERATION_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.pneexport.impl.ShbExpectedResponseImpl <em>Shb Expected Response</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.common.engtoolexport.pneexport.impl.ShbExpectedResponseImpl
	 * @see com.dravera.common.engtoolexport.pneexport.impl.PneexportPackageImpl#getShbExpectedResponse()
	 * @generated
	 */
	int SHB_EXPECTED_RESPONSE = 9;

	/**
	 * The feature id for the '<em><b>Response Pid</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SHB_EXPECTED_RESPONSE__RESPONSE_PID = 0;

	/**
	 * The feature id for the '<em><b>Response Sender Sid</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SHB_EXPECTED_RESPONSE__RESPONSE_SENDER_SID = 1;

	/**
	 * The feature id for the '<em><b>Sender Ip Address</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SHB_EXPECTED_RESPONSE__SENDER_IP_ADDRESS = 2;

	/**
	 * The feature id for the '<em><b>Maximum Delay</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SHB_EXPECTED_RESPONSE__MAXIMUM_DELAY = 3;

	/**
	 * The number of structural features of the '<em>Shb Expected Response</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SHB_EXPECTED_RESPONSE_FEATURE_COUNT = 4;

	/**
	 * The number of operations of the '<em>Shb Expected Response</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SHB_EXPECTED_RESPONSE_OPERATION_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.pneexport.PdoDirection <em>Pdo Direction</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.common.engtoolexport.pneexport.PdoDirection
	 * @see com.dravera.common.engtoolexport.pneexport.impl.PneexportPackageImpl#getPdoDirection()
	 * @generated
	 */
	int PDO_DIRECTION = 10;

	/**
	 * Returns the meta object for class '{@link com.dravera.common.engtoolexport.pneexport.PneExport <em>Pne Export</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Pne Export</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.PneExport
	 * @generated
	 */
	EClass getPneExport();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport.PneExport#getFileChecksum <em>File Checksum</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>File Checksum</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.PneExport#getFileChecksum()
	 * @see #getPneExport()
	 * @generated
	 */
	EAttribute getPneExport_FileChecksum();

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.common.engtoolexport.pneexport.PneExport#getOriginalToolInfo <em>Original Tool Info</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Original Tool Info</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.PneExport#getOriginalToolInfo()
	 * @see #getPneExport()
	 * @generated
	 */
	EReference getPneExport_OriginalToolInfo();

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.common.engtoolexport.pneexport.PneExport#getPneProject <em>Pne Project</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Pne Project</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.PneExport#getPneProject()
	 * @see #getPneExport()
	 * @generated
	 */
	EReference getPneExport_PneProject();

	/**
	 * Returns the meta object for class '{@link com.dravera.common.engtoolexport.pneexport.OriginalToolInfo <em>Original Tool Info</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Original Tool Info</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.OriginalToolInfo
	 * @generated
	 */
	EClass getOriginalToolInfo();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport.OriginalToolInfo#getProjectName <em>Project Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Project Name</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.OriginalToolInfo#getProjectName()
	 * @see #getOriginalToolInfo()
	 * @generated
	 */
	EAttribute getOriginalToolInfo_ProjectName();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport.OriginalToolInfo#getProjectInterfaceCrc <em>Project Interface Crc</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Project Interface Crc</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.OriginalToolInfo#getProjectInterfaceCrc()
	 * @see #getOriginalToolInfo()
	 * @generated
	 */
	EAttribute getOriginalToolInfo_ProjectInterfaceCrc();

	/**
	 * Returns the meta object for class '{@link com.dravera.common.engtoolexport.pneexport.PneProject <em>Pne Project</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Pne Project</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.PneProject
	 * @generated
	 */
	EClass getPneProject();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport.PneProject#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.PneProject#getName()
	 * @see #getPneProject()
	 * @generated
	 */
	EAttribute getPneProject_Name();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.common.engtoolexport.pneexport.PneProject#getSnpDeviceList <em>Snp Device List</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Snp Device List</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.PneProject#getSnpDeviceList()
	 * @see #getPneProject()
	 * @generated
	 */
	EReference getPneProject_SnpDeviceList();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.common.engtoolexport.pneexport.PneProject#getMappingList <em>Mapping List</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Mapping List</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.PneProject#getMappingList()
	 * @see #getPneProject()
	 * @generated
	 */
	EReference getPneProject_MappingList();

	/**
	 * Returns the meta object for class '{@link com.dravera.common.engtoolexport.pneexport.SnpDevice <em>Snp Device</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Snp Device</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.SnpDevice
	 * @generated
	 */
	EClass getSnpDevice();

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.common.engtoolexport.pneexport.SnpDevice#getEngToolDevice <em>Eng Tool Device</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Eng Tool Device</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.SnpDevice#getEngToolDevice()
	 * @see #getSnpDevice()
	 * @generated
	 */
	EReference getSnpDevice_EngToolDevice();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.common.engtoolexport.pneexport.SnpDevice#getPdoList <em>Pdo List</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Pdo List</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.SnpDevice#getPdoList()
	 * @see #getSnpDevice()
	 * @generated
	 */
	EReference getSnpDevice_PdoList();

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.common.engtoolexport.pneexport.SnpDevice#getHeartbeatConfiguration <em>Heartbeat Configuration</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Heartbeat Configuration</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.SnpDevice#getHeartbeatConfiguration()
	 * @see #getSnpDevice()
	 * @generated
	 */
	EReference getSnpDevice_HeartbeatConfiguration();

	/**
	 * Returns the meta object for class '{@link com.dravera.common.engtoolexport.pneexport.Pdo <em>Pdo</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Pdo</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.Pdo
	 * @generated
	 */
	EClass getPdo();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport.Pdo#getPid <em>Pid</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Pid</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.Pdo#getPid()
	 * @see #getPdo()
	 * @generated
	 */
	EAttribute getPdo_Pid();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport.Pdo#getPdoDirection <em>Pdo Direction</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Pdo Direction</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.Pdo#getPdoDirection()
	 * @see #getPdo()
	 * @generated
	 */
	EAttribute getPdo_PdoDirection();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport.Pdo#getSafetyType <em>Safety Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Safety Type</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.Pdo#getSafetyType()
	 * @see #getPdo()
	 * @generated
	 */
	EAttribute getPdo_SafetyType();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport.Pdo#getCycleTime <em>Cycle Time</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Cycle Time</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.Pdo#getCycleTime()
	 * @see #getPdo()
	 * @generated
	 */
	EAttribute getPdo_CycleTime();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport.Pdo#getRemoteProjectName <em>Remote Project Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Remote Project Name</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.Pdo#getRemoteProjectName()
	 * @see #getPdo()
	 * @generated
	 */
	EAttribute getPdo_RemoteProjectName();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport.Pdo#getRemoteDeviceName <em>Remote Device Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Remote Device Name</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.Pdo#getRemoteDeviceName()
	 * @see #getPdo()
	 * @generated
	 */
	EAttribute getPdo_RemoteDeviceName();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport.Pdo#getRemoteDeviceIPAddress <em>Remote Device IP Address</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Remote Device IP Address</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.Pdo#getRemoteDeviceIPAddress()
	 * @see #getPdo()
	 * @generated
	 */
	EAttribute getPdo_RemoteDeviceIPAddress();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport.Pdo#getRemoteSid <em>Remote Sid</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Remote Sid</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.Pdo#getRemoteSid()
	 * @see #getPdo()
	 * @generated
	 */
	EAttribute getPdo_RemoteSid();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport.Pdo#getRemoteProductType <em>Remote Product Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Remote Product Type</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.Pdo#getRemoteProductType()
	 * @see #getPdo()
	 * @generated
	 */
	EAttribute getPdo_RemoteProductType();

	/**
	 * Returns the meta object for the reference list '{@link com.dravera.common.engtoolexport.pneexport.Pdo#getVariableList <em>Variable List</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Variable List</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.Pdo#getVariableList()
	 * @see #getPdo()
	 * @generated
	 */
	EReference getPdo_VariableList();

	/**
	 * Returns the meta object for class '{@link com.dravera.common.engtoolexport.pneexport.Mapping <em>Mapping</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Mapping</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.Mapping
	 * @generated
	 */
	EClass getMapping();

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.common.engtoolexport.pneexport.Mapping#getLocalVariable <em>Local Variable</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Local Variable</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.Mapping#getLocalVariable()
	 * @see #getMapping()
	 * @generated
	 */
	EReference getMapping_LocalVariable();

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.common.engtoolexport.pneexport.Mapping#getRemoteVariable <em>Remote Variable</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Remote Variable</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.Mapping#getRemoteVariable()
	 * @see #getMapping()
	 * @generated
	 */
	EReference getMapping_RemoteVariable();

	/**
	 * Returns the meta object for class '{@link com.dravera.common.engtoolexport.pneexport.HeartbeatConfiguration <em>Heartbeat Configuration</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Heartbeat Configuration</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.HeartbeatConfiguration
	 * @generated
	 */
	EClass getHeartbeatConfiguration();

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.common.engtoolexport.pneexport.HeartbeatConfiguration#getShbProducer <em>Shb Producer</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Shb Producer</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.HeartbeatConfiguration#getShbProducer()
	 * @see #getHeartbeatConfiguration()
	 * @generated
	 */
	EReference getHeartbeatConfiguration_ShbProducer();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.common.engtoolexport.pneexport.HeartbeatConfiguration#getShbConsumerList <em>Shb Consumer List</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Shb Consumer List</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.HeartbeatConfiguration#getShbConsumerList()
	 * @see #getHeartbeatConfiguration()
	 * @generated
	 */
	EReference getHeartbeatConfiguration_ShbConsumerList();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.common.engtoolexport.pneexport.HeartbeatConfiguration#getShbExpectedResponseList <em>Shb Expected Response List</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Shb Expected Response List</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.HeartbeatConfiguration#getShbExpectedResponseList()
	 * @see #getHeartbeatConfiguration()
	 * @generated
	 */
	EReference getHeartbeatConfiguration_ShbExpectedResponseList();

	/**
	 * Returns the meta object for class '{@link com.dravera.common.engtoolexport.pneexport.ShbProducer <em>Shb Producer</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Shb Producer</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.ShbProducer
	 * @generated
	 */
	EClass getShbProducer();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport.ShbProducer#getPid <em>Pid</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Pid</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.ShbProducer#getPid()
	 * @see #getShbProducer()
	 * @generated
	 */
	EAttribute getShbProducer_Pid();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport.ShbProducer#getCycleTime <em>Cycle Time</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Cycle Time</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.ShbProducer#getCycleTime()
	 * @see #getShbProducer()
	 * @generated
	 */
	EAttribute getShbProducer_CycleTime();

	/**
	 * Returns the meta object for class '{@link com.dravera.common.engtoolexport.pneexport.ShbConsumer <em>Shb Consumer</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Shb Consumer</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.ShbConsumer
	 * @generated
	 */
	EClass getShbConsumer();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport.ShbConsumer#getPid <em>Pid</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Pid</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.ShbConsumer#getPid()
	 * @see #getShbConsumer()
	 * @generated
	 */
	EAttribute getShbConsumer_Pid();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport.ShbConsumer#getProducerSid <em>Producer Sid</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Producer Sid</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.ShbConsumer#getProducerSid()
	 * @see #getShbConsumer()
	 * @generated
	 */
	EAttribute getShbConsumer_ProducerSid();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport.ShbConsumer#getIpAddress <em>Ip Address</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Ip Address</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.ShbConsumer#getIpAddress()
	 * @see #getShbConsumer()
	 * @generated
	 */
	EAttribute getShbConsumer_IpAddress();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport.ShbConsumer#getTimeOut <em>Time Out</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Time Out</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.ShbConsumer#getTimeOut()
	 * @see #getShbConsumer()
	 * @generated
	 */
	EAttribute getShbConsumer_TimeOut();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport.ShbConsumer#getResponsePid <em>Response Pid</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Response Pid</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.ShbConsumer#getResponsePid()
	 * @see #getShbConsumer()
	 * @generated
	 */
	EAttribute getShbConsumer_ResponsePid();

	/**
	 * Returns the meta object for class '{@link com.dravera.common.engtoolexport.pneexport.ShbExpectedResponse <em>Shb Expected Response</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Shb Expected Response</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.ShbExpectedResponse
	 * @generated
	 */
	EClass getShbExpectedResponse();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport.ShbExpectedResponse#getResponsePid <em>Response Pid</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Response Pid</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.ShbExpectedResponse#getResponsePid()
	 * @see #getShbExpectedResponse()
	 * @generated
	 */
	EAttribute getShbExpectedResponse_ResponsePid();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport.ShbExpectedResponse#getResponseSenderSid <em>Response Sender Sid</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Response Sender Sid</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.ShbExpectedResponse#getResponseSenderSid()
	 * @see #getShbExpectedResponse()
	 * @generated
	 */
	EAttribute getShbExpectedResponse_ResponseSenderSid();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport.ShbExpectedResponse#getSenderIpAddress <em>Sender Ip Address</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Sender Ip Address</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.ShbExpectedResponse#getSenderIpAddress()
	 * @see #getShbExpectedResponse()
	 * @generated
	 */
	EAttribute getShbExpectedResponse_SenderIpAddress();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport.ShbExpectedResponse#getMaximumDelay <em>Maximum Delay</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Maximum Delay</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.ShbExpectedResponse#getMaximumDelay()
	 * @see #getShbExpectedResponse()
	 * @generated
	 */
	EAttribute getShbExpectedResponse_MaximumDelay();

	/**
	 * Returns the meta object for enum '{@link com.dravera.common.engtoolexport.pneexport.PdoDirection <em>Pdo Direction</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Pdo Direction</em>'.
	 * @see com.dravera.common.engtoolexport.pneexport.PdoDirection
	 * @generated
	 */
	EEnum getPdoDirection();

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
		 * The meta object literal for the '{@link com.dravera.common.engtoolexport.pneexport.impl.PneExportImpl <em>Pne Export</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.common.engtoolexport.pneexport.impl.PneExportImpl
		 * @generated
		 */
		EClass PNE_EXPORT = eINSTANCE.getPneExport();

		/**
		 * The meta object literal for the '<em><b>File Checksum</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PNE_EXPORT__FILE_CHECKSUM = eINSTANCE.getPneExport_FileChecksum();

		/**
		 * The meta object literal for the '<em><b>Original Tool Info</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PNE_EXPORT__ORIGINAL_TOOL_INFO = eINSTANCE.getPneExport_OriginalToolInfo();

		/**
		 * The meta object literal for the '<em><b>Pne Project</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PNE_EXPORT__PNE_PROJECT = eINSTANCE.getPneExport_PneProject();

		/**
		 * The meta object literal for the '{@link com.dravera.common.engtoolexport.pneexport.impl.OriginalToolInfoImpl <em>Original Tool Info</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.common.engtoolexport.pneexport.impl.OriginalToolInfoImpl
		 * @generated
		 */
		EClass ORIGINAL_TOOL_INFO = eINSTANCE.getOriginalToolInfo();

		/**
		 * The meta object literal for the '<em><b>Project Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ORIGINAL_TOOL_INFO__PROJECT_NAME = eINSTANCE.getOriginalToolInfo_ProjectName();

		/**
		 * The meta object literal for the '<em><b>Project Interface Crc</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ORIGINAL_TOOL_INFO__PROJECT_INTERFACE_CRC = eINSTANCE.getOriginalToolInfo_ProjectInterfaceCrc();

		/**
		 * The meta object literal for the '{@link com.dravera.common.engtoolexport.pneexport.impl.PneProjectImpl <em>Pne Project</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.common.engtoolexport.pneexport.impl.PneProjectImpl
		 * @generated
		 */
		EClass PNE_PROJECT = eINSTANCE.getPneProject();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PNE_PROJECT__NAME = eINSTANCE.getPneProject_Name();

		/**
		 * The meta object literal for the '<em><b>Snp Device List</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PNE_PROJECT__SNP_DEVICE_LIST = eINSTANCE.getPneProject_SnpDeviceList();

		/**
		 * The meta object literal for the '<em><b>Mapping List</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PNE_PROJECT__MAPPING_LIST = eINSTANCE.getPneProject_MappingList();

		/**
		 * The meta object literal for the '{@link com.dravera.common.engtoolexport.pneexport.impl.SnpDeviceImpl <em>Snp Device</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.common.engtoolexport.pneexport.impl.SnpDeviceImpl
		 * @generated
		 */
		EClass SNP_DEVICE = eINSTANCE.getSnpDevice();

		/**
		 * The meta object literal for the '<em><b>Eng Tool Device</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference SNP_DEVICE__ENG_TOOL_DEVICE = eINSTANCE.getSnpDevice_EngToolDevice();

		/**
		 * The meta object literal for the '<em><b>Pdo List</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference SNP_DEVICE__PDO_LIST = eINSTANCE.getSnpDevice_PdoList();

		/**
		 * The meta object literal for the '<em><b>Heartbeat Configuration</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference SNP_DEVICE__HEARTBEAT_CONFIGURATION = eINSTANCE.getSnpDevice_HeartbeatConfiguration();

		/**
		 * The meta object literal for the '{@link com.dravera.common.engtoolexport.pneexport.impl.PdoImpl <em>Pdo</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.common.engtoolexport.pneexport.impl.PdoImpl
		 * @generated
		 */
		EClass PDO = eINSTANCE.getPdo();

		/**
		 * The meta object literal for the '<em><b>Pid</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PDO__PID = eINSTANCE.getPdo_Pid();

		/**
		 * The meta object literal for the '<em><b>Pdo Direction</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PDO__PDO_DIRECTION = eINSTANCE.getPdo_PdoDirection();

		/**
		 * The meta object literal for the '<em><b>Safety Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PDO__SAFETY_TYPE = eINSTANCE.getPdo_SafetyType();

		/**
		 * The meta object literal for the '<em><b>Cycle Time</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PDO__CYCLE_TIME = eINSTANCE.getPdo_CycleTime();

		/**
		 * The meta object literal for the '<em><b>Remote Project Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PDO__REMOTE_PROJECT_NAME = eINSTANCE.getPdo_RemoteProjectName();

		/**
		 * The meta object literal for the '<em><b>Remote Device Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PDO__REMOTE_DEVICE_NAME = eINSTANCE.getPdo_RemoteDeviceName();

		/**
		 * The meta object literal for the '<em><b>Remote Device IP Address</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PDO__REMOTE_DEVICE_IP_ADDRESS = eINSTANCE.getPdo_RemoteDeviceIPAddress();

		/**
		 * The meta object literal for the '<em><b>Remote Sid</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PDO__REMOTE_SID = eINSTANCE.getPdo_RemoteSid();

		/**
		 * The meta object literal for the '<em><b>Remote Product Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PDO__REMOTE_PRODUCT_TYPE = eINSTANCE.getPdo_RemoteProductType();

		/**
		 * The meta object literal for the '<em><b>Variable List</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PDO__VARIABLE_LIST = eINSTANCE.getPdo_VariableList();

		/**
		 * The meta object literal for the '{@link com.dravera.common.engtoolexport.pneexport.impl.MappingImpl <em>Mapping</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.common.engtoolexport.pneexport.impl.MappingImpl
		 * @generated
		 */
		EClass MAPPING = eINSTANCE.getMapping();

		/**
		 * The meta object literal for the '<em><b>Local Variable</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference MAPPING__LOCAL_VARIABLE = eINSTANCE.getMapping_LocalVariable();

		/**
		 * The meta object literal for the '<em><b>Remote Variable</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference MAPPING__REMOTE_VARIABLE = eINSTANCE.getMapping_RemoteVariable();

		/**
		 * The meta object literal for the '{@link com.dravera.common.engtoolexport.pneexport.impl.HeartbeatConfigurationImpl <em>Heartbeat Configuration</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.common.engtoolexport.pneexport.impl.HeartbeatConfigurationImpl
		 * @generated
		 */
		EClass HEARTBEAT_CONFIGURATION = eINSTANCE.getHeartbeatConfiguration();

		/**
		 * The meta object literal for the '<em><b>Shb Producer</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference HEARTBEAT_CONFIGURATION__SHB_PRODUCER = eINSTANCE.getHeartbeatConfiguration_ShbProducer();

		/**
		 * The meta object literal for the '<em><b>Shb Consumer List</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference HEARTBEAT_CONFIGURATION__SHB_CONSUMER_LIST = eINSTANCE.getHeartbeatConfiguration_ShbConsumerList();

		/**
		 * The meta object literal for the '<em><b>Shb Expected Response List</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference HEARTBEAT_CONFIGURATION__SHB_EXPECTED_RESPONSE_LIST = eINSTANCE.getHeartbeatConfiguration_ShbExpectedResponseList();

		/**
		 * The meta object literal for the '{@link com.dravera.common.engtoolexport.pneexport.impl.ShbProducerImpl <em>Shb Producer</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.common.engtoolexport.pneexport.impl.ShbProducerImpl
		 * @generated
		 */
		EClass SHB_PRODUCER = eINSTANCE.getShbProducer();

		/**
		 * The meta object literal for the '<em><b>Pid</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SHB_PRODUCER__PID = eINSTANCE.getShbProducer_Pid();

		/**
		 * The meta object literal for the '<em><b>Cycle Time</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SHB_PRODUCER__CYCLE_TIME = eINSTANCE.getShbProducer_CycleTime();

		/**
		 * The meta object literal for the '{@link com.dravera.common.engtoolexport.pneexport.impl.ShbConsumerImpl <em>Shb Consumer</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.common.engtoolexport.pneexport.impl.ShbConsumerImpl
		 * @generated
		 */
		EClass SHB_CONSUMER = eINSTANCE.getShbConsumer();

		/**
		 * The meta object literal for the '<em><b>Pid</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SHB_CONSUMER__PID = eINSTANCE.getShbConsumer_Pid();

		/**
		 * The meta object literal for the '<em><b>Producer Sid</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SHB_CONSUMER__PRODUCER_SID = eINSTANCE.getShbConsumer_ProducerSid();

		/**
		 * The meta object literal for the '<em><b>Ip Address</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SHB_CONSUMER__IP_ADDRESS = eINSTANCE.getShbConsumer_IpAddress();

		/**
		 * The meta object literal for the '<em><b>Time Out</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SHB_CONSUMER__TIME_OUT = eINSTANCE.getShbConsumer_TimeOut();

		/**
		 * The meta object literal for the '<em><b>Response Pid</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SHB_CONSUMER__RESPONSE_PID = eINSTANCE.getShbConsumer_ResponsePid();

		/**
		 * The meta object literal for the '{@link com.dravera.common.engtoolexport.pneexport.impl.ShbExpectedResponseImpl <em>Shb Expected Response</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.common.engtoolexport.pneexport.impl.ShbExpectedResponseImpl
		 * @generated
		 */
		EClass SHB_EXPECTED_RESPONSE = eINSTANCE.getShbExpectedResponse();

		/**
		 * The meta object literal for the '<em><b>Response Pid</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SHB_EXPECTED_RESPONSE__RESPONSE_PID = eINSTANCE.getShbExpectedResponse_ResponsePid();

		/**
		 * The meta object literal for the '<em><b>Response Sender Sid</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SHB_EXPECTED_RESPONSE__RESPONSE_SENDER_SID = eINSTANCE.getShbExpectedResponse_ResponseSenderSid();

		/**
		 * The meta object literal for the '<em><b>Sender Ip Address</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SHB_EXPECTED_RESPONSE__SENDER_IP_ADDRESS = eINSTANCE.getShbExpectedResponse_SenderIpAddress();

		/**
		 * The meta object literal for the '<em><b>Maximum Delay</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SHB_EXPECTED_RESPONSE__MAXIMUM_DELAY = eINSTANCE.getShbExpectedResponse_MaximumDelay();

		/**
		 * The meta object literal for the '{@link com.dravera.common.engtoolexport.pneexport.PdoDirection <em>Pdo Direction</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.common.engtoolexport.pneexport.PdoDirection
		 * @generated
		 */
		EEnum PDO_DIRECTION = eINSTANCE.getPdoDirection();

	}

} //PneexportPackage
