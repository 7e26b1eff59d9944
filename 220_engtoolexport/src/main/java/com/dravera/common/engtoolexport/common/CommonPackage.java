package com.dravera.common.engtoolexport.common;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;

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
 * The data shared by the engineering tool export and the network editor export: variables, the file source and their enumerations.
 * <!-- end-model-doc -->
 * @see com.dravera.common.engtoolexport.common.CommonFactory
 * @model kind="package"
 * @generated
 */
public interface CommonPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "common";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http:///com/dravera/common/engtoolexport/common.ecore";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "common";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	CommonPackage eINSTANCE = com.dravera.common.engtoolexport.common.impl.CommonPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.common.impl.BaseDeviceImpl <em>Base Device</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.common.engtoolexport.common.impl.BaseDeviceImpl
	 * @see com.dravera.common.engtoolexport.common.impl.CommonPackageImpl#getBaseDevice()
	 * @generated
	 */
	int BASE_DEVICE = 0;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BASE_DEVICE__NAME = 0;

	/**
	 * The feature id for the '<em><b>Comment</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BASE_DEVICE__COMMENT = 1;

	/**
	 * The feature id for the '<em><b>Ip Address</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BASE_DEVICE__IP_ADDRESS = 2;

	/**
	 * The feature id for the '<em><b>Sid</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BASE_DEVICE__SID = 3;

	/**
	 * The feature id for the '<em><b>Serial Number</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BASE_DEVICE__SERIAL_NUMBER = 4;

	/**
	 * The feature id for the '<em><b>Order Number</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BASE_DEVICE__ORDER_NUMBER = 5;

	/**
	 * The feature id for the '<em><b>Product Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BASE_DEVICE__PRODUCT_TYPE = 6;

	/**
	 * The feature id for the '<em><b>Firmware Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BASE_DEVICE__FIRMWARE_VERSION = 7;

	/**
	 * The feature id for the '<em><b>Snp Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BASE_DEVICE__SNP_VERSION = 8;

	/**
	 * The feature id for the '<em><b>Snp Device Cycle Time</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BASE_DEVICE__SNP_DEVICE_CYCLE_TIME = 9;

	/**
	 * The feature id for the '<em><b>Has Internal Communications</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BASE_DEVICE__HAS_INTERNAL_COMMUNICATIONS = 10;

	/**
	 * The number of structural features of the '<em>Base Device</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BASE_DEVICE_FEATURE_COUNT = 11;

	/**
	 * The number of operations of the '<em>Base Device</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BASE_DEVICE_OPERATION_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.common.impl.FileSourceImpl <em>File Source</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.common.engtoolexport.common.impl.FileSourceImpl
	 * @see com.dravera.common.engtoolexport.common.impl.CommonPackageImpl#getFileSource()
	 * @generated
	 */
	int FILE_SOURCE = 1;

	/**
	 * The feature id for the '<em><b>Tool Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FILE_SOURCE__TOOL_TYPE = 0;

	/**
	 * The feature id for the '<em><b>Tool Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FILE_SOURCE__TOOL_VERSION = 1;

	/**
	 * The number of structural features of the '<em>File Source</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FILE_SOURCE_FEATURE_COUNT = 2;

	/**
	 * The number of operations of the '<em>File Source</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FILE_SOURCE_OPERATION_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.common.impl.VariableImpl <em>Variable</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.common.engtoolexport.common.impl.VariableImpl
	 * @see com.dravera.common.engtoolexport.common.impl.CommonPackageImpl#getVariable()
	 * @generated
	 */
	int VARIABLE = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE__NAME = 0;

	/**
	 * The feature id for the '<em><b>Parent Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE__PARENT_NAME = 1;

	/**
	 * The feature id for the '<em><b>Eng Logical Address</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE__ENG_LOGICAL_ADDRESS = 2;

	/**
	 * The feature id for the '<em><b>Runtime Logical Address</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE__RUNTIME_LOGICAL_ADDRESS = 3;

	/**
	 * The feature id for the '<em><b>Exec Namespace</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE__EXEC_NAMESPACE = 4;

	/**
	 * The feature id for the '<em><b>User Namespace</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE__USER_NAMESPACE = 5;

	/**
	 * The feature id for the '<em><b>Data Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE__DATA_TYPE = 6;

	/**
	 * The feature id for the '<em><b>Data Direction</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE__DATA_DIRECTION = 7;

	/**
	 * The feature id for the '<em><b>Safety Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE__SAFETY_TYPE = 8;

	/**
	 * The feature id for the '<em><b>Cycle Time</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE__CYCLE_TIME = 9;

	/**
	 * The number of structural features of the '<em>Variable</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE_FEATURE_COUNT = 10;

	/**
	 * The number of operations of the '<em>Variable</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE_OPERATION_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.common.DataDirection <em>Data Direction</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.common.engtoolexport.common.DataDirection
	 * @see com.dravera.common.engtoolexport.common.impl.CommonPackageImpl#getDataDirection()
	 * @generated
	 */
	int DATA_DIRECTION = 3;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.common.DataType <em>Data Type</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.common.engtoolexport.common.DataType
	 * @see com.dravera.common.engtoolexport.common.impl.CommonPackageImpl#getDataType()
	 * @generated
	 */
	int DATA_TYPE = 4;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.common.SafetyType <em>Safety Type</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.common.engtoolexport.common.SafetyType
	 * @see com.dravera.common.engtoolexport.common.impl.CommonPackageImpl#getSafetyType()
	 * @generated
	 */
	int SAFETY_TYPE = 5;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.common.ToolType <em>Tool Type</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.common.engtoolexport.common.ToolType
	 * @see com.dravera.common.engtoolexport.common.impl.CommonPackageImpl#getToolType()
	 * @generated
	 */
	int TOOL_TYPE = 6;

	/**
	 * Returns the meta object for class '{@link com.dravera.common.engtoolexport.common.BaseDevice <em>Base Device</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Base Device</em>'.
	 * @see com.dravera.common.engtoolexport.common.BaseDevice
	 * @generated
	 */
	EClass getBaseDevice();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common.BaseDevice#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.dravera.common.engtoolexport.common.BaseDevice#getName()
	 * @see #getBaseDevice()
	 * @generated
	 */
	EAttribute getBaseDevice_Name();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common.BaseDevice#getComment <em>Comment</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Comment</em>'.
	 * @see com.dravera.common.engtoolexport.common.BaseDevice#getComment()
	 * @see #getBaseDevice()
	 * @generated
	 */
	EAttribute getBaseDevice_Comment();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common.BaseDevice#getIpAddress <em>Ip Address</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Ip Address</em>'.
	 * @see com.dravera.common.engtoolexport.common.BaseDevice#getIpAddress()
	 * @see #getBaseDevice()
	 * @generated
	 */
	EAttribute getBaseDevice_IpAddress();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common.BaseDevice#getSid <em>Sid</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Sid</em>'.
	 * @see com.dravera.common.engtoolexport.common.BaseDevice#getSid()
	 * @see #getBaseDevice()
	 * @generated
	 */
	EAttribute getBaseDevice_Sid();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common.BaseDevice#getSerialNumber <em>Serial Number</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Serial Number</em>'.
	 * @see com.dravera.common.engtoolexport.common.BaseDevice#getSerialNumber()
	 * @see #getBaseDevice()
	 * @generated
	 */
	EAttribute getBaseDevice_SerialNumber();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common.BaseDevice#getOrderNumber <em>Order Number</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Order Number</em>'.
	 * @see com.dravera.common.engtoolexport.common.BaseDevice#getOrderNumber()
	 * @see #getBaseDevice()
	 * @generated
	 */
	EAttribute getBaseDevice_OrderNumber();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common.BaseDevice#getProductType <em>Product Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Product Type</em>'.
	 * @see com.dravera.common.engtoolexport.common.BaseDevice#getProductType()
	 * @see #getBaseDevice()
	 * @generated
	 */
	EAttribute getBaseDevice_ProductType();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common.BaseDevice#getFirmwareVersion <em>Firmware Version</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Firmware Version</em>'.
	 * @see com.dravera.common.engtoolexport.common.BaseDevice#getFirmwareVersion()
	 * @see #getBaseDevice()
	 * @generated
	 */
	EAttribute getBaseDevice_FirmwareVersion();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common.BaseDevice#getSnpVersion <em>Snp Version</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Snp Version</em>'.
	 * @see com.dravera.common.engtoolexport.common.BaseDevice#getSnpVersion()
	 * @see #getBaseDevice()
	 * @generated
	 */
	EAttribute getBaseDevice_SnpVersion();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common.BaseDevice#getSnpDeviceCycleTime <em>Snp Device Cycle Time</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Snp Device Cycle Time</em>'.
	 * @see com.dravera.common.engtoolexport.common.BaseDevice#getSnpDeviceCycleTime()
	 * @see #getBaseDevice()
	 * @generated
	 */
	EAttribute getBaseDevice_SnpDeviceCycleTime();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common.BaseDevice#isHasInternalCommunications <em>Has Internal Communications</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Has Internal Communications</em>'.
	 * @see com.dravera.common.engtoolexport.common.BaseDevice#isHasInternalCommunications()
	 * @see #getBaseDevice()
	 * @generated
	 */
	EAttribute getBaseDevice_HasInternalCommunications();

	/**
	 * Returns the meta object for class '{@link com.dravera.common.engtoolexport.common.FileSource <em>File Source</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>File Source</em>'.
	 * @see com.dravera.common.engtoolexport.common.FileSource
	 * @generated
	 */
	EClass getFileSource();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common.FileSource#getToolType <em>Tool Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Tool Type</em>'.
	 * @see com.dravera.common.engtoolexport.common.FileSource#getToolType()
	 * @see #getFileSource()
	 * @generated
	 */
	EAttribute getFileSource_ToolType();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common.FileSource#getToolVersion <em>Tool Version</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Tool Version</em>'.
	 * @see com.dravera.common.engtoolexport.common.FileSource#getToolVersion()
	 * @see #getFileSource()
	 * @generated
	 */
	EAttribute getFileSource_ToolVersion();

	/**
	 * Returns the meta object for class '{@link com.dravera.common.engtoolexport.common.Variable <em>Variable</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Variable</em>'.
	 * @see com.dravera.common.engtoolexport.common.Variable
	 * @generated
	 */
	EClass getVariable();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common.Variable#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.dravera.common.engtoolexport.common.Variable#getName()
	 * @see #getVariable()
	 * @generated
	 */
	EAttribute getVariable_Name();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common.Variable#getParentName <em>Parent Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Parent Name</em>'.
	 * @see com.dravera.common.engtoolexport.common.Variable#getParentName()
	 * @see #getVariable()
	 * @generated
	 */
	EAttribute getVariable_ParentName();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common.Variable#getEngLogicalAddress <em>Eng Logical Address</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Eng Logical Address</em>'.
	 * @see com.dravera.common.engtoolexport.common.Variable#getEngLogicalAddress()
	 * @see #getVariable()
	 * @generated
	 */
	EAttribute getVariable_EngLogicalAddress();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common.Variable#getRuntimeLogicalAddress <em>Runtime Logical Address</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Runtime Logical Address</em>'.
	 * @see com.dravera.common.engtoolexport.common.Variable#getRuntimeLogicalAddress()
	 * @see #getVariable()
	 * @generated
	 */
	EAttribute getVariable_RuntimeLogicalAddress();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common.Variable#getExecNamespace <em>Exec Namespace</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Exec Namespace</em>'.
	 * @see com.dravera.common.engtoolexport.common.Variable#getExecNamespace()
	 * @see #getVariable()
	 * @generated
	 */
	EAttribute getVariable_ExecNamespace();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common.Variable#getUserNamespace <em>User Namespace</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>User Namespace</em>'.
	 * @see com.dravera.common.engtoolexport.common.Variable#getUserNamespace()
	 * @see #getVariable()
	 * @generated
	 */
	EAttribute getVariable_UserNamespace();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common.Variable#getDataType <em>Data Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Data Type</em>'.
	 * @see com.dravera.common.engtoolexport.common.Variable#getDataType()
	 * @see #getVariable()
	 * @generated
	 */
	EAttribute getVariable_DataType();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common.Variable#getDataDirection <em>Data Direction</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Data Direction</em>'.
	 * @see com.dravera.common.engtoolexport.common.Variable#getDataDirection()
	 * @see #getVariable()
	 * @generated
	 */
	EAttribute getVariable_DataDirection();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common.Variable#getSafetyType <em>Safety Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Safety Type</em>'.
	 * @see com.dravera.common.engtoolexport.common.Variable#getSafetyType()
	 * @see #getVariable()
	 * @generated
	 */
	EAttribute getVariable_SafetyType();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common.Variable#getCycleTime <em>Cycle Time</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Cycle Time</em>'.
	 * @see com.dravera.common.engtoolexport.common.Variable#getCycleTime()
	 * @see #getVariable()
	 * @generated
	 */
	EAttribute getVariable_CycleTime();

	/**
	 * Returns the meta object for enum '{@link com.dravera.common.engtoolexport.common.DataDirection <em>Data Direction</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Data Direction</em>'.
	 * @see com.dravera.common.engtoolexport.common.DataDirection
	 * @generated
	 */
	EEnum getDataDirection();

	/**
	 * Returns the meta object for enum '{@link com.dravera.common.engtoolexport.common.DataType <em>Data Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Data Type</em>'.
	 * @see com.dravera.common.engtoolexport.common.DataType
	 * @generated
	 */
	EEnum getDataType();

	/**
	 * Returns the meta object for enum '{@link com.dravera.common.engtoolexport.common.SafetyType <em>Safety Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Safety Type</em>'.
	 * @see com.dravera.common.engtoolexport.common.SafetyType
	 * @generated
	 */
	EEnum getSafetyType();

	/**
	 * Returns the meta object for enum '{@link com.dravera.common.engtoolexport.common.ToolType <em>Tool Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Tool Type</em>'.
	 * @see com.dravera.common.engtoolexport.common.ToolType
	 * @generated
	 */
	EEnum getToolType();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	CommonFactory getCommonFactory();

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
		 * The meta object literal for the '{@link com.dravera.common.engtoolexport.common.impl.BaseDeviceImpl <em>Base Device</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.common.engtoolexport.common.impl.BaseDeviceImpl
		 * @generated
		 */
		EClass BASE_DEVICE = eINSTANCE.getBaseDevice();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute BASE_DEVICE__NAME = eINSTANCE.getBaseDevice_Name();

		/**
		 * The meta object literal for the '<em><b>Comment</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute BASE_DEVICE__COMMENT = eINSTANCE.getBaseDevice_Comment();

		/**
		 * The meta object literal for the '<em><b>Ip Address</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute BASE_DEVICE__IP_ADDRESS = eINSTANCE.getBaseDevice_IpAddress();

		/**
		 * The meta object literal for the '<em><b>Sid</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute BASE_DEVICE__SID = eINSTANCE.getBaseDevice_Sid();

		/**
		 * The meta object literal for the '<em><b>Serial Number</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute BASE_DEVICE__SERIAL_NUMBER = eINSTANCE.getBaseDevice_SerialNumber();

		/**
		 * The meta object literal for the '<em><b>Order Number</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute BASE_DEVICE__ORDER_NUMBER = eINSTANCE.getBaseDevice_OrderNumber();

		/**
		 * The meta object literal for the '<em><b>Product Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute BASE_DEVICE__PRODUCT_TYPE = eINSTANCE.getBaseDevice_ProductType();

		/**
		 * The meta object literal for the '<em><b>Firmware Version</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute BASE_DEVICE__FIRMWARE_VERSION = eINSTANCE.getBaseDevice_FirmwareVersion();

		/**
		 * The meta object literal for the '<em><b>Snp Version</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute BASE_DEVICE__SNP_VERSION = eINSTANCE.getBaseDevice_SnpVersion();

		/**
		 * The meta object literal for the '<em><b>Snp Device Cycle Time</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute BASE_DEVICE__SNP_DEVICE_CYCLE_TIME = eINSTANCE.getBaseDevice_SnpDeviceCycleTime();

		/**
		 * The meta object literal for the '<em><b>Has Internal Communications</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute BASE_DEVICE__HAS_INTERNAL_COMMUNICATIONS = eINSTANCE.getBaseDevice_HasInternalCommunications();

		/**
		 * The meta object literal for the '{@link com.dravera.common.engtoolexport.common.impl.FileSourceImpl <em>File Source</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.common.engtoolexport.common.impl.FileSourceImpl
		 * @generated
		 */
		EClass FILE_SOURCE = eINSTANCE.getFileSource();

		/**
		 * The meta object literal for the '<em><b>Tool Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute FILE_SOURCE__TOOL_TYPE = eINSTANCE.getFileSource_ToolType();

		/**
		 * The meta object literal for the '<em><b>Tool Version</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute FILE_SOURCE__TOOL_VERSION = eINSTANCE.getFileSource_ToolVersion();

		/**
		 * The meta object literal for the '{@link com.dravera.common.engtoolexport.common.impl.VariableImpl <em>Variable</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.common.engtoolexport.common.impl.VariableImpl
		 * @generated
		 */
		EClass VARIABLE = eINSTANCE.getVariable();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute VARIABLE__NAME = eINSTANCE.getVariable_Name();

		/**
		 * The meta object literal for the '<em><b>Parent Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute VARIABLE__PARENT_NAME = eINSTANCE.getVariable_ParentName();

		/**
		 * The meta object literal for the '<em><b>Eng Logical Address</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute VARIABLE__ENG_LOGICAL_ADDRESS = eINSTANCE.getVariable_EngLogicalAddress();

		/**
		 * The meta object literal for the '<em><b>Runtime Logical Address</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute VARIABLE__RUNTIME_LOGICAL_ADDRESS = eINSTANCE.getVariable_RuntimeLogicalAddress();

		/**
		 * The meta object literal for the '<em><b>Exec Namespace</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute VARIABLE__EXEC_NAMESPACE = eINSTANCE.getVariable_ExecNamespace();

		/**
		 * The meta object literal for the '<em><b>User Namespace</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute VARIABLE__USER_NAMESPACE = eINSTANCE.getVariable_UserNamespace();

		/**
		 * The meta object literal for the '<em><b>Data Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute VARIABLE__DATA_TYPE = eINSTANCE.getVariable_DataType();

		/**
		 * The meta object literal for the '<em><b>Data Direction</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute VARIABLE__DATA_DIRECTION = eINSTANCE.getVariable_DataDirection();

		/**
		 * The meta object literal for the '<em><b>Safety Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute VARIABLE__SAFETY_TYPE = eINSTANCE.getVariable_SafetyType();

		/**
		 * The meta object literal for the '<em><b>Cycle Time</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute VARIABLE__CYCLE_TIME = eINSTANCE.getVariable_CycleTime();

		/**
		 * The meta object literal for the '{@link com.dravera.common.engtoolexport.common.DataDirection <em>Data Direction</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.common.engtoolexport.common.DataDirection
		 * @generated
		 */
		EEnum DATA_DIRECTION = eINSTANCE.getDataDirection();

		/**
		 * The meta object literal for the '{@link com.dravera.common.engtoolexport.common.DataType <em>Data Type</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.common.engtoolexport.common.DataType
		 * @generated
		 */
		EEnum DATA_TYPE = eINSTANCE.getDataType();

		/**
		 * The meta object literal for the '{@link com.dravera.common.engtoolexport.common.SafetyType <em>Safety Type</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.common.engtoolexport.common.SafetyType
		 * @generated
		 */
		EEnum SAFETY_TYPE = eINSTANCE.getSafetyType();

		/**
		 * The meta object literal for the '{@link com.dravera.common.engtoolexport.common.ToolType <em>Tool Type</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.common.engtoolexport.common.ToolType
		 * @generated
		 */
		EEnum TOOL_TYPE = eINSTANCE.getToolType();

	}

} //CommonPackage
