package com.dravera.common.engtoolexport.common_1_3;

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
 * The data shared by the engineering tool export and the network editor export (version 1.3): variables, the file source and their enumerations.
 * <!-- end-model-doc -->
 * @see com.dravera.common.engtoolexport.common_1_3.CommonFactory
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
	String eNAME = "common_1_3";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http:///com/dravera/common/engtoolexport/common_1_3.ecore";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "common_1_3";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	CommonPackage eINSTANCE = com.dravera.common.engtoolexport.common_1_3.impl.CommonPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.common_1_3.impl.FileSource_1_3Impl <em>File Source 1 3</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.common.engtoolexport.common_1_3.impl.FileSource_1_3Impl
	 * @see com.dravera.common.engtoolexport.common_1_3.impl.CommonPackageImpl#getFileSource_1_3()
	 * @generated
	 */
	int FILE_SOURCE_1_3 = 0;

	/**
	 * The feature id for the '<em><b>Tool Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FILE_SOURCE_1_3__TOOL_TYPE = 0;

	/**
	 * The feature id for the '<em><b>Tool Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FILE_SOURCE_1_3__TOOL_VERSION = 1;

	/**
	 * The number of structural features of the '<em>File Source 1 3</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FILE_SOURCE_1_3_FEATURE_COUNT = 2;

	/**
	 * The number of operations of the '<em>File Source 1 3</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FILE_SOURCE_1_3_OPERATION_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.common_1_3.impl.Variable_1_3Impl <em>Variable 1 3</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.common.engtoolexport.common_1_3.impl.Variable_1_3Impl
	 * @see com.dravera.common.engtoolexport.common_1_3.impl.CommonPackageImpl#getVariable_1_3()
	 * @generated
	 */
	int VARIABLE_1_3 = 1;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE_1_3__NAME = 0;

	/**
	 * The feature id for the '<em><b>Parent Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE_1_3__PARENT_NAME = 1;

	/**
	 * The feature id for the '<em><b>Eng Logical Address</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE_1_3__ENG_LOGICAL_ADDRESS = 2;

	/**
	 * The feature id for the '<em><b>Runtime Logical Address</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE_1_3__RUNTIME_LOGICAL_ADDRESS = 3;

	/**
	 * The feature id for the '<em><b>Exec Namespace</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE_1_3__EXEC_NAMESPACE = 4;

	/**
	 * The feature id for the '<em><b>User Namespace</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE_1_3__USER_NAMESPACE = 5;

	/**
	 * The feature id for the '<em><b>Usr Prg Namespace</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE_1_3__USR_PRG_NAMESPACE = 6;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE_1_3__ID = 7;

	/**
	 * The feature id for the '<em><b>Data Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE_1_3__DATA_TYPE = 8;

	/**
	 * The feature id for the '<em><b>Data Direction</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE_1_3__DATA_DIRECTION = 9;

	/**
	 * The feature id for the '<em><b>Safety Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE_1_3__SAFETY_TYPE = 10;

	/**
	 * The feature id for the '<em><b>Cycle Time</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE_1_3__CYCLE_TIME = 11;

	/**
	 * The number of structural features of the '<em>Variable 1 3</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE_1_3_FEATURE_COUNT = 12;

	/**
	 * The number of operations of the '<em>Variable 1 3</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE_1_3_OPERATION_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.common_1_3.DataDirection_1_3 <em>Data Direction 1 3</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.common.engtoolexport.common_1_3.DataDirection_1_3
	 * @see com.dravera.common.engtoolexport.common_1_3.impl.CommonPackageImpl#getDataDirection_1_3()
	 * @generated
	 */
	int DATA_DIRECTION_1_3 = 2;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.common_1_3.DataType_1_3 <em>Data Type 1 3</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.common.engtoolexport.common_1_3.DataType_1_3
	 * @see com.dravera.common.engtoolexport.common_1_3.impl.CommonPackageImpl#getDataType_1_3()
	 * @generated
	 */
	int DATA_TYPE_1_3 = 3;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.common_1_3.SafetyType_1_3 <em>Safety Type 1 3</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.common.engtoolexport.common_1_3.SafetyType_1_3
	 * @see com.dravera.common.engtoolexport.common_1_3.impl.CommonPackageImpl#getSafetyType_1_3()
	 * @generated
	 */
	int SAFETY_TYPE_1_3 = 4;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.common_1_3.ToolType_1_3 <em>Tool Type 1 3</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.common.engtoolexport.common_1_3.ToolType_1_3
	 * @see com.dravera.common.engtoolexport.common_1_3.impl.CommonPackageImpl#getToolType_1_3()
	 * @generated
	 */
	int TOOL_TYPE_1_3 = 5;

	/**
	 * Returns the meta object for class '{@link com.dravera.common.engtoolexport.common_1_3.FileSource_1_3 <em>File Source 1 3</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>File Source 1 3</em>'.
	 * @see com.dravera.common.engtoolexport.common_1_3.FileSource_1_3
	 * @generated
	 */
	EClass getFileSource_1_3();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common_1_3.FileSource_1_3#getToolType <em>Tool Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Tool Type</em>'.
	 * @see com.dravera.common.engtoolexport.common_1_3.FileSource_1_3#getToolType()
	 * @see #getFileSource_1_3()
	 * @generated
	 */
	EAttribute getFileSource_1_3_ToolType();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common_1_3.FileSource_1_3#getToolVersion <em>Tool Version</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Tool Version</em>'.
	 * @see com.dravera.common.engtoolexport.common_1_3.FileSource_1_3#getToolVersion()
	 * @see #getFileSource_1_3()
	 * @generated
	 */
	EAttribute getFileSource_1_3_ToolVersion();

	/**
	 * Returns the meta object for class '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3 <em>Variable 1 3</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Variable 1 3</em>'.
	 * @see com.dravera.common.engtoolexport.common_1_3.Variable_1_3
	 * @generated
	 */
	EClass getVariable_1_3();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getName()
	 * @see #getVariable_1_3()
	 * @generated
	 */
	EAttribute getVariable_1_3_Name();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getParentName <em>Parent Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Parent Name</em>'.
	 * @see com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getParentName()
	 * @see #getVariable_1_3()
	 * @generated
	 */
	EAttribute getVariable_1_3_ParentName();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getEngLogicalAddress <em>Eng Logical Address</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Eng Logical Address</em>'.
	 * @see com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getEngLogicalAddress()
	 * @see #getVariable_1_3()
	 * @generated
	 */
	EAttribute getVariable_1_3_EngLogicalAddress();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getRuntimeLogicalAddress <em>Runtime Logical Address</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Runtime Logical Address</em>'.
	 * @see com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getRuntimeLogicalAddress()
	 * @see #getVariable_1_3()
	 * @generated
	 */
	EAttribute getVariable_1_3_RuntimeLogicalAddress();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getExecNamespace <em>Exec Namespace</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Exec Namespace</em>'.
	 * @see com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getExecNamespace()
	 * @see #getVariable_1_3()
	 * @generated
	 */
	EAttribute getVariable_1_3_ExecNamespace();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getUserNamespace <em>User Namespace</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>User Namespace</em>'.
	 * @see com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getUserNamespace()
	 * @see #getVariable_1_3()
	 * @generated
	 */
	EAttribute getVariable_1_3_UserNamespace();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getUsr_prgNamespace <em>Usr Prg Namespace</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Usr Prg Namespace</em>'.
	 * @see com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getUsr_prgNamespace()
	 * @see #getVariable_1_3()
	 * @generated
	 */
	EAttribute getVariable_1_3_Usr_prgNamespace();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getId <em>Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getId()
	 * @see #getVariable_1_3()
	 * @generated
	 */
	EAttribute getVariable_1_3_Id();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getDataType <em>Data Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Data Type</em>'.
	 * @see com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getDataType()
	 * @see #getVariable_1_3()
	 * @generated
	 */
	EAttribute getVariable_1_3_DataType();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getDataDirection <em>Data Direction</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Data Direction</em>'.
	 * @see com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getDataDirection()
	 * @see #getVariable_1_3()
	 * @generated
	 */
	EAttribute getVariable_1_3_DataDirection();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getSafetyType <em>Safety Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Safety Type</em>'.
	 * @see com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getSafetyType()
	 * @see #getVariable_1_3()
	 * @generated
	 */
	EAttribute getVariable_1_3_SafetyType();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getCycleTime <em>Cycle Time</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Cycle Time</em>'.
	 * @see com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getCycleTime()
	 * @see #getVariable_1_3()
	 * @generated
	 */
	EAttribute getVariable_1_3_CycleTime();

	/**
	 * Returns the meta object for enum '{@link com.dravera.common.engtoolexport.common_1_3.DataDirection_1_3 <em>Data Direction 1 3</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Data Direction 1 3</em>'.
	 * @see com.dravera.common.engtoolexport.common_1_3.DataDirection_1_3
	 * @generated
	 */
	EEnum getDataDirection_1_3();

	/**
	 * Returns the meta object for enum '{@link com.dravera.common.engtoolexport.common_1_3.DataType_1_3 <em>Data Type 1 3</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Data Type 1 3</em>'.
	 * @see com.dravera.common.engtoolexport.common_1_3.DataType_1_3
	 * @generated
	 */
	EEnum getDataType_1_3();

	/**
	 * Returns the meta object for enum '{@link com.dravera.common.engtoolexport.common_1_3.SafetyType_1_3 <em>Safety Type 1 3</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Safety Type 1 3</em>'.
	 * @see com.dravera.common.engtoolexport.common_1_3.SafetyType_1_3
	 * @generated
	 */
	EEnum getSafetyType_1_3();

	/**
	 * Returns the meta object for enum '{@link com.dravera.common.engtoolexport.common_1_3.ToolType_1_3 <em>Tool Type 1 3</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Tool Type 1 3</em>'.
	 * @see com.dravera.common.engtoolexport.common_1_3.ToolType_1_3
	 * @generated
	 */
	EEnum getToolType_1_3();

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
		 * The meta object literal for the '{@link com.dravera.common.engtoolexport.common_1_3.impl.FileSource_1_3Impl <em>File Source 1 3</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.common.engtoolexport.common_1_3.impl.FileSource_1_3Impl
		 * @generated
		 */
		EClass FILE_SOURCE_1_3 = eINSTANCE.getFileSource_1_3();

		/**
		 * The meta object literal for the '<em><b>Tool Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute FILE_SOURCE_1_3__TOOL_TYPE = eINSTANCE.getFileSource_1_3_ToolType();

		/**
		 * The meta object literal for the '<em><b>Tool Version</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute FILE_SOURCE_1_3__TOOL_VERSION = eINSTANCE.getFileSource_1_3_ToolVersion();

		/**
		 * The meta object literal for the '{@link com.dravera.common.engtoolexport.common_1_3.impl.Variable_1_3Impl <em>Variable 1 3</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.common.engtoolexport.common_1_3.impl.Variable_1_3Impl
		 * @generated
		 */
		EClass VARIABLE_1_3 = eINSTANCE.getVariable_1_3();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute VARIABLE_1_3__NAME = eINSTANCE.getVariable_1_3_Name();

		/**
		 * The meta object literal for the '<em><b>Parent Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute VARIABLE_1_3__PARENT_NAME = eINSTANCE.getVariable_1_3_ParentName();

		/**
		 * The meta object literal for the '<em><b>Eng Logical Address</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute VARIABLE_1_3__ENG_LOGICAL_ADDRESS = eINSTANCE.getVariable_1_3_EngLogicalAddress();

		/**
		 * The meta object literal for the '<em><b>Runtime Logical Address</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute VARIABLE_1_3__RUNTIME_LOGICAL_ADDRESS = eINSTANCE.getVariable_1_3_RuntimeLogicalAddress();

		/**
		 * The meta object literal for the '<em><b>Exec Namespace</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute VARIABLE_1_3__EXEC_NAMESPACE = eINSTANCE.getVariable_1_3_ExecNamespace();

		/**
		 * The meta object literal for the '<em><b>User Namespace</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute VARIABLE_1_3__USER_NAMESPACE = eINSTANCE.getVariable_1_3_UserNamespace();

		/**
		 * The meta object literal for the '<em><b>Usr Prg Namespace</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute VARIABLE_1_3__USR_PRG_NAMESPACE = eINSTANCE.getVariable_1_3_Usr_prgNamespace();

		/**
		 * The meta object literal for the '<em><b>Id</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute VARIABLE_1_3__ID = eINSTANCE.getVariable_1_3_Id();

		/**
		 * The meta object literal for the '<em><b>Data Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute VARIABLE_1_3__DATA_TYPE = eINSTANCE.getVariable_1_3_DataType();

		/**
		 * The meta object literal for the '<em><b>Data Direction</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute VARIABLE_1_3__DATA_DIRECTION = eINSTANCE.getVariable_1_3_DataDirection();

		/**
		 * The meta object literal for the '<em><b>Safety Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute VARIABLE_1_3__SAFETY_TYPE = eINSTANCE.getVariable_1_3_SafetyType();

		/**
		 * The meta object literal for the '<em><b>Cycle Time</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute VARIABLE_1_3__CYCLE_TIME = eINSTANCE.getVariable_1_3_CycleTime();

		/**
		 * The meta object literal for the '{@link com.dravera.common.engtoolexport.common_1_3.DataDirection_1_3 <em>Data Direction 1 3</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.common.engtoolexport.common_1_3.DataDirection_1_3
		 * @generated
		 */
		EEnum DATA_DIRECTION_1_3 = eINSTANCE.getDataDirection_1_3();

		/**
		 * The meta object literal for the '{@link com.dravera.common.engtoolexport.common_1_3.DataType_1_3 <em>Data Type 1 3</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.common.engtoolexport.common_1_3.DataType_1_3
		 * @generated
		 */
		EEnum DATA_TYPE_1_3 = eINSTANCE.getDataType_1_3();

		/**
		 * The meta object literal for the '{@link com.dravera.common.engtoolexport.common_1_3.SafetyType_1_3 <em>Safety Type 1 3</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.common.engtoolexport.common_1_3.SafetyType_1_3
		 * @generated
		 */
		EEnum SAFETY_TYPE_1_3 = eINSTANCE.getSafetyType_1_3();

		/**
		 * The meta object literal for the '{@link com.dravera.common.engtoolexport.common_1_3.ToolType_1_3 <em>Tool Type 1 3</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.common.engtoolexport.common_1_3.ToolType_1_3
		 * @generated
		 */
		EEnum TOOL_TYPE_1_3 = eINSTANCE.getToolType_1_3();

	}

} //CommonPackage
