package com.dravera.common.engtoolexport.engtoolexport;

import com.dravera.common.engtoolexport.common.CommonPackage;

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
 * The export the engineering tool writes for the network editor.
 * <!-- end-model-doc -->
 * @see com.dravera.common.engtoolexport.engtoolexport.EngtoolexportFactory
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
	String eNAME = "engtoolexport";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http:///com/dravera/common/engtoolexport/engtoolexport.ecore";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "engtoolexport";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EngtoolexportPackage eINSTANCE = com.dravera.common.engtoolexport.engtoolexport.impl.EngtoolexportPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.engtoolexport.impl.EngToolExportImpl <em>Eng Tool Export</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.common.engtoolexport.engtoolexport.impl.EngToolExportImpl
	 * @see com.dravera.common.engtoolexport.engtoolexport.impl.EngtoolexportPackageImpl#getEngToolExport()
	 * @generated
	 */
	int ENG_TOOL_EXPORT = 0;

	/**
	 * The feature id for the '<em><b>Export Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENG_TOOL_EXPORT__EXPORT_DATE = 0;

	/**
	 * The feature id for the '<em><b>File Source</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENG_TOOL_EXPORT__FILE_SOURCE = 1;

	/**
	 * The feature id for the '<em><b>Eng Tool Project</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENG_TOOL_EXPORT__ENG_TOOL_PROJECT = 2;

	/**
	 * The number of structural features of the '<em>Eng Tool Export</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENG_TOOL_EXPORT_FEATURE_COUNT = 3;

	/**
	 * The number of operations of the '<em>Eng Tool Export</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENG_TOOL_EXPORT_OPERATION_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.engtoolexport.impl.EngToolProjectImpl <em>Eng Tool Project</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.common.engtoolexport.engtoolexport.impl.EngToolProjectImpl
	 * @see com.dravera.common.engtoolexport.engtoolexport.impl.EngtoolexportPackageImpl#getEngToolProject()
	 * @generated
	 */
	int ENG_TOOL_PROJECT = 1;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENG_TOOL_PROJECT__NAME = 0;

	/**
	 * The feature id for the '<em><b>Comment</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENG_TOOL_PROJECT__COMMENT = 1;

	/**
	 * The feature id for the '<em><b>Project Interface Crc</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENG_TOOL_PROJECT__PROJECT_INTERFACE_CRC = 2;

	/**
	 * The feature id for the '<em><b>Device List</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENG_TOOL_PROJECT__DEVICE_LIST = 3;

	/**
	 * The number of structural features of the '<em>Eng Tool Project</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENG_TOOL_PROJECT_FEATURE_COUNT = 4;

	/**
	 * The number of operations of the '<em>Eng Tool Project</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENG_TOOL_PROJECT_OPERATION_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.engtoolexport.impl.DeviceImpl <em>Device</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.common.engtoolexport.engtoolexport.impl.DeviceImpl
	 * @see com.dravera.common.engtoolexport.engtoolexport.impl.EngtoolexportPackageImpl#getDevice()
	 * @generated
	 */
	int DEVICE = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__NAME = CommonPackage.BASE_DEVICE__NAME;

	/**
	 * The feature id for the '<em><b>Comment</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__COMMENT = CommonPackage.BASE_DEVICE__COMMENT;

	/**
	 * The feature id for the '<em><b>Ip Address</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__IP_ADDRESS = CommonPackage.BASE_DEVICE__IP_ADDRESS;

	/**
	 * The feature id for the '<em><b>Sid</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__SID = CommonPackage.BASE_DEVICE__SID;

	/**
	 * The feature id for the '<em><b>Serial Number</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__SERIAL_NUMBER = CommonPackage.BASE_DEVICE__SERIAL_NUMBER;

	/**
	 * The feature id for the '<em><b>Order Number</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__ORDER_NUMBER = CommonPackage.BASE_DEVICE__ORDER_NUMBER;

	/**
	 * The feature id for the '<em><b>Product Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__PRODUCT_TYPE = CommonPackage.BASE_DEVICE__PRODUCT_TYPE;

	/**
	 * The feature id for the '<em><b>Firmware Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__FIRMWARE_VERSION = CommonPackage.BASE_DEVICE__FIRMWARE_VERSION;

	/**
	 * The feature id for the '<em><b>Snp Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__SNP_VERSION = CommonPackage.BASE_DEVICE__SNP_VERSION;

	/**
	 * The feature id for the '<em><b>Snp Device Cycle Time</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__SNP_DEVICE_CYCLE_TIME = CommonPackage.BASE_DEVICE__SNP_DEVICE_CYCLE_TIME;

	/**
	 * The feature id for the '<em><b>Has Internal Communications</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__HAS_INTERNAL_COMMUNICATIONS = CommonPackage.BASE_DEVICE__HAS_INTERNAL_COMMUNICATIONS;

	/**
	 * The feature id for the '<em><b>Variable List</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE__VARIABLE_LIST = CommonPackage.BASE_DEVICE_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Device</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_FEATURE_COUNT = CommonPackage.BASE_DEVICE_FEATURE_COUNT + 1;

	/**
	 * The number of operations of the '<em>Device</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_OPERATION_COUNT = CommonPackage.BASE_DEVICE_OPERATION_COUNT + 0;

	/**
	 * Returns the meta object for class '{@link com.dravera.common.engtoolexport.engtoolexport.EngToolExport <em>Eng Tool Export</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Eng Tool Export</em>'.
	 * @see com.dravera.common.engtoolexport.engtoolexport.EngToolExport
	 * @generated
	 */
	EClass getEngToolExport();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.engtoolexport.EngToolExport#getExportDate <em>Export Date</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Export Date</em>'.
	 * @see com.dravera.common.engtoolexport.engtoolexport.EngToolExport#getExportDate()
	 * @see #getEngToolExport()
	 * @generated
	 */
	EAttribute getEngToolExport_ExportDate();

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.common.engtoolexport.engtoolexport.EngToolExport#getFileSource <em>File Source</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>File Source</em>'.
	 * @see com.dravera.common.engtoolexport.engtoolexport.EngToolExport#getFileSource()
	 * @see #getEngToolExport()
	 * @generated
	 */
	EReference getEngToolExport_FileSource();

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.common.engtoolexport.engtoolexport.EngToolExport#getEngToolProject <em>Eng Tool Project</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Eng Tool Project</em>'.
	 * @see com.dravera.common.engtoolexport.engtoolexport.EngToolExport#getEngToolProject()
	 * @see #getEngToolExport()
	 * @generated
	 */
	EReference getEngToolExport_EngToolProject();

	/**
	 * Returns the meta object for class '{@link com.dravera.common.engtoolexport.engtoolexport.EngToolProject <em>Eng Tool Project</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Eng Tool Project</em>'.
	 * @see com.dravera.common.engtoolexport.engtoolexport.EngToolProject
	 * @generated
	 */
	EClass getEngToolProject();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.engtoolexport.EngToolProject#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.dravera.common.engtoolexport.engtoolexport.EngToolProject#getName()
	 * @see #getEngToolProject()
	 * @generated
	 */
	EAttribute getEngToolProject_Name();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.engtoolexport.EngToolProject#getComment <em>Comment</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Comment</em>'.
	 * @see com.dravera.common.engtoolexport.engtoolexport.EngToolProject#getComment()
	 * @see #getEngToolProject()
	 * @generated
	 */
	EAttribute getEngToolProject_Comment();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.engtoolexport.EngToolProject#getProjectInterfaceCrc <em>Project Interface Crc</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Project Interface Crc</em>'.
	 * @see com.dravera.common.engtoolexport.engtoolexport.EngToolProject#getProjectInterfaceCrc()
	 * @see #getEngToolProject()
	 * @generated
	 */
	EAttribute getEngToolProject_ProjectInterfaceCrc();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.common.engtoolexport.engtoolexport.EngToolProject#getDeviceList <em>Device List</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Device List</em>'.
	 * @see com.dravera.common.engtoolexport.engtoolexport.EngToolProject#getDeviceList()
	 * @see #getEngToolProject()
	 * @generated
	 */
	EReference getEngToolProject_DeviceList();

	/**
	 * Returns the meta object for class '{@link com.dravera.common.engtoolexport.engtoolexport.Device <em>Device</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Device</em>'.
	 * @see com.dravera.common.engtoolexport.engtoolexport.Device
	 * @generated
	 */
	EClass getDevice();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.common.engtoolexport.engtoolexport.Device#getVariableList <em>Variable List</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Variable List</em>'.
	 * @see com.dravera.common.engtoolexport.engtoolexport.Device#getVariableList()
	 * @see #getDevice()
	 * @generated
	 */
	EReference getDevice_VariableList();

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
		 * The meta object literal for the '{@link com.dravera.common.engtoolexport.engtoolexport.impl.EngToolExportImpl <em>Eng Tool Export</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.common.engtoolexport.engtoolexport.impl.EngToolExportImpl
		 * @generated
		 */
		EClass ENG_TOOL_EXPORT = eINSTANCE.getEngToolExport();

		/**
		 * The meta object literal for the '<em><b>Export Date</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ENG_TOOL_EXPORT__EXPORT_DATE = eINSTANCE.getEngToolExport_ExportDate();

		/**
		 * The meta object literal for the '<em><b>File Source</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ENG_TOOL_EXPORT__FILE_SOURCE = eINSTANCE.getEngToolExport_FileSource();

		/**
		 * The meta object literal for the '<em><b>Eng Tool Project</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ENG_TOOL_EXPORT__ENG_TOOL_PROJECT = eINSTANCE.getEngToolExport_EngToolProject();

		/**
		 * The meta object literal for the '{@link com.dravera.common.engtoolexport.engtoolexport.impl.EngToolProjectImpl <em>Eng Tool Project</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.common.engtoolexport.engtoolexport.impl.EngToolProjectImpl
		 * @generated
		 */
		EClass ENG_TOOL_PROJECT = eINSTANCE.getEngToolProject();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ENG_TOOL_PROJECT__NAME = eINSTANCE.getEngToolProject_Name();

		/**
		 * The meta object literal for the '<em><b>Comment</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ENG_TOOL_PROJECT__COMMENT = eINSTANCE.getEngToolProject_Comment();

		/**
		 * The meta object literal for the '<em><b>Project Interface Crc</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ENG_TOOL_PROJECT__PROJECT_INTERFACE_CRC = eINSTANCE.getEngToolProject_ProjectInterfaceCrc();

		/**
		 * The meta object literal for the '<em><b>Device List</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference ENG_TOOL_PROJECT__DEVICE_LIST = eINSTANCE.getEngToolProject_DeviceList();

		/**
		 * The meta object literal for the '{@link com.dravera.common.engtoolexport.engtoolexport.impl.DeviceImpl <em>Device</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.common.engtoolexport.engtoolexport.impl.DeviceImpl
		 * @generated
		 */
		EClass DEVICE = eINSTANCE.getDevice();

		/**
		 * The meta object literal for the '<em><b>Variable List</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference DEVICE__VARIABLE_LIST = eINSTANCE.getDevice_VariableList();

	}

} //EngtoolexportPackage
