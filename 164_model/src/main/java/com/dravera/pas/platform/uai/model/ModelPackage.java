package com.dravera.pas.platform.uai.model;

import com.dravera.pas.platform.uai.model.impl.ModelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.dravera.pas.platform.uai.model.ModelFactory
 * @model kind="package"
 * @generated
 */
public interface ModelPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "model";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http:///com/dravera/pas/platform/uai/model.ecore";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "com.dravera.pas.platform.uai.model";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	ModelPackage eINSTANCE = ModelPackageImpl.init();

	/**
	 * The literals for the meta objects of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.uai.model.Command <em>Command</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.uai.model.impl.ModelPackageImpl#getCommand()
		 * @generated
		 */
		EClass COMMAND = eINSTANCE.getCommand();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute COMMAND__NAME = eINSTANCE.getCommand_Name();

		/**
		 * The meta object literal for the '<em><b>Parameter</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute COMMAND__PARAMETER = eINSTANCE.getCommand_Parameter();

		/**
		 * The meta object literal for the '<em><b>Parent Command</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference COMMAND__PARENT_COMMAND = eINSTANCE.getCommand_ParentCommand();

		/**
		 * The meta object literal for the '<em><b>Entity</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute COMMAND__ENTITY = eINSTANCE.getCommand_Entity();

		/**
		 * The meta object literal for the '<em><b>Id</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute COMMAND__ID = eINSTANCE.getCommand_Id();

		/**
		 * The meta object literal for the '<em><b>Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute COMMAND__TYPE = eINSTANCE.getCommand_Type();

		/**
		 * The meta object literal for the '<em><b>Parent Group</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference COMMAND__PARENT_GROUP = eINSTANCE.getCommand_ParentGroup();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.uai.model.Element <em>Element</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.uai.model.impl.ModelPackageImpl#getElement()
		 * @generated
		 */
		EClass ELEMENT = eINSTANCE.getElement();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ELEMENT__NAME = eINSTANCE.getElement_Name();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ELEMENT__VALUE = eINSTANCE.getElement_Value();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.uai.model.Group <em>Group</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.uai.model.impl.ModelPackageImpl#getGroup()
		 * @generated
		 */
		EClass GROUP = eINSTANCE.getGroup();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute GROUP__NAME = eINSTANCE.getGroup_Name();

		/**
		 * The meta object literal for the '<em><b>Groups</b></em>' attribute list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute GROUP__GROUPS = eINSTANCE.getGroup_Groups();

		/**
		 * The meta object literal for the '<em><b>Commands</b></em>' attribute list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute GROUP__COMMANDS = eINSTANCE.getGroup_Commands();

		/**
		 * The meta object literal for the '<em><b>Elements</b></em>' attribute list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute GROUP__ELEMENTS = eINSTANCE.getGroup_Elements();

		/**
		 * The meta object literal for the '<em><b>Parent</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference GROUP__PARENT = eINSTANCE.getGroup_Parent();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.uai.model.Entity <em>Entity</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.uai.model.impl.ModelPackageImpl#getEntity()
		 * @generated
		 */
		EClass ENTITY = eINSTANCE.getEntity();

		/**
		 * The meta object literal for the '<em><b>Process Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ENTITY__PROCESS_NAME = eINSTANCE.getEntity_ProcessName();

		/**
		 * The meta object literal for the '<em><b>Logical Id</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ENTITY__LOGICAL_ID = eINSTANCE.getEntity_LogicalId();

		/**
		 * The meta object literal for the '<em><b>Physical Id</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ENTITY__PHYSICAL_ID = eINSTANCE.getEntity_PhysicalId();

		/**
		 * The meta object literal for the '<em><b>Type Id</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ENTITY__TYPE_ID = eINSTANCE.getEntity_TypeId();

		/**
		 * The meta object literal for the '<em><b>Process State</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ENTITY__PROCESS_STATE = eINSTANCE.getEntity_ProcessState();

		/**
		 * The meta object literal for the '<em><b>System Entity State</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ENTITY__SYSTEM_ENTITY_STATE = eINSTANCE.getEntity_SystemEntityState();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.uai.model.UAIDeviceConfiguration <em>UAI Device Configuration</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.uai.model.impl.ModelPackageImpl#getUAIDeviceConfiguration()
		 * @generated
		 */
		EClass UAI_DEVICE_CONFIGURATION = eINSTANCE.getUAIDeviceConfiguration();

		/**
		 * The meta object literal for the '<em><b>Device Info</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference UAI_DEVICE_CONFIGURATION__DEVICE_INFO = eINSTANCE.getUAIDeviceConfiguration_DeviceInfo();

		/**
		 * The meta object literal for the '<em><b>Entities</b></em>' attribute list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute UAI_DEVICE_CONFIGURATION__ENTITIES = eINSTANCE.getUAIDeviceConfiguration_Entities();

		/**
		 * The meta object literal for the '<em><b>Device Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute UAI_DEVICE_CONFIGURATION__DEVICE_NAME = eINSTANCE.getUAIDeviceConfiguration_DeviceName();

		/**
		 * The meta object literal for the '<em><b>Device Project Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute UAI_DEVICE_CONFIGURATION__DEVICE_PROJECT_NAME = eINSTANCE.getUAIDeviceConfiguration_DeviceProjectName();

		/**
		 * The meta object literal for the '<em>Array List</em>' data type.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see java.util.ArrayList
		 * @see com.dravera.pas.platform.uai.model.impl.ModelPackageImpl#getArrayList()
		 * @generated
		 */
		EDataType ARRAY_LIST = eINSTANCE.getArrayList();

	}

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.uai.model.Command <em>Command</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.uai.model.impl.ModelPackageImpl#getCommand()
	 * @generated
	 */
	int COMMAND = 0;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMMAND__NAME = 0;

	/**
	 * The feature id for the '<em><b>Parameter</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMMAND__PARAMETER = 1;

	/**
	 * The feature id for the '<em><b>Parent Command</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMMAND__PARENT_COMMAND = 2;

	/**
	 * The feature id for the '<em><b>Entity</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMMAND__ENTITY = 3;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMMAND__ID = 4;

	/**
	 * The feature id for the '<em><b>Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMMAND__TYPE = 5;

	/**
	 * The feature id for the '<em><b>Parent Group</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMMAND__PARENT_GROUP = 6;

	/**
	 * The number of structural features of the '<em>Command</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int COMMAND_FEATURE_COUNT = 7;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.uai.model.Element <em>Element</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.uai.model.impl.ModelPackageImpl#getElement()
	 * @generated
	 */
	int ELEMENT = 1;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ELEMENT__NAME = 0;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ELEMENT__VALUE = 1;

	/**
	 * The number of structural features of the '<em>Element</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ELEMENT_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.uai.model.Group <em>Group</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.uai.model.impl.ModelPackageImpl#getGroup()
	 * @generated
	 */
	int GROUP = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GROUP__NAME = 0;

	/**
	 * The feature id for the '<em><b>Groups</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GROUP__GROUPS = 1;

	/**
	 * The feature id for the '<em><b>Commands</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GROUP__COMMANDS = 2;

	/**
	 * The feature id for the '<em><b>Elements</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GROUP__ELEMENTS = 3;

	/**
	 * The feature id for the '<em><b>Parent</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GROUP__PARENT = 4;

	/**
	 * The number of structural features of the '<em>Group</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GROUP_FEATURE_COUNT = 5;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.uai.model.Entity <em>Entity</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.uai.model.impl.ModelPackageImpl#getEntity()
	 * @generated
	 */
	int ENTITY = 3;

	/**
	 * The feature id for the '<em><b>Process Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY__PROCESS_NAME = 0;

	/**
	 * The feature id for the '<em><b>Logical Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY__LOGICAL_ID = 1;

	/**
	 * The feature id for the '<em><b>Physical Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY__PHYSICAL_ID = 2;

	/**
	 * The feature id for the '<em><b>Type Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY__TYPE_ID = 3;

	/**
	 * The feature id for the '<em><b>Process State</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY__PROCESS_STATE = 4;

	/**
	 * The feature id for the '<em><b>System Entity State</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY__SYSTEM_ENTITY_STATE = 5;

	/**
	 * The number of structural features of the '<em>Entity</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ENTITY_FEATURE_COUNT = 6;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.uai.model.UAIDeviceConfiguration <em>UAI Device Configuration</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.uai.model.impl.ModelPackageImpl#getUAIDeviceConfiguration()
	 * @generated
	 */
	int UAI_DEVICE_CONFIGURATION = 4;

	/**
	 * The feature id for the '<em><b>Id</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UAI_DEVICE_CONFIGURATION__ID = 0;

	/**
	 * The feature id for the '<em><b>Children</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UAI_DEVICE_CONFIGURATION__CHILDREN = 1;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UAI_DEVICE_CONFIGURATION__OBJECT_TYPE = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UAI_DEVICE_CONFIGURATION__NAME = 3;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UAI_DEVICE_CONFIGURATION__CREATION_DATE = 4;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UAI_DEVICE_CONFIGURATION__LAST_MODIFICATION_DATE = 5;

	/**
	 * The feature id for the '<em><b>Version</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UAI_DEVICE_CONFIGURATION__VERSION = 6;

	/**
	 * The feature id for the '<em><b>User</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UAI_DEVICE_CONFIGURATION__USER = 7;

	/**
	 * The feature id for the '<em><b>Author</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UAI_DEVICE_CONFIGURATION__AUTHOR = 8;

	/**
	 * The feature id for the '<em><b>Version Label</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UAI_DEVICE_CONFIGURATION__VERSION_LABEL = 9;

	/**
	 * The feature id for the '<em><b>Comment</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UAI_DEVICE_CONFIGURATION__COMMENT = 10;

	/**
	 * The feature id for the '<em><b>Parent Link</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UAI_DEVICE_CONFIGURATION__PARENT_LINK = 11;

	/**
	 * The feature id for the '<em><b>Device Info</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UAI_DEVICE_CONFIGURATION__DEVICE_INFO = 12;

	/**
	 * The feature id for the '<em><b>Entities</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UAI_DEVICE_CONFIGURATION__ENTITIES = 13;

	/**
	 * The feature id for the '<em><b>Device Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UAI_DEVICE_CONFIGURATION__DEVICE_NAME = 14;

	/**
	 * The feature id for the '<em><b>Device Project Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UAI_DEVICE_CONFIGURATION__DEVICE_PROJECT_NAME = 15;

	/**
	 * The number of structural features of the '<em>UAI Device Configuration</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UAI_DEVICE_CONFIGURATION_FEATURE_COUNT = 16;

	/**
	 * The meta object id for the '<em>Array List</em>' data type.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see java.util.ArrayList
	 * @see com.dravera.pas.platform.uai.model.impl.ModelPackageImpl#getArrayList()
	 * @generated
	 */
	int ARRAY_LIST = 5;

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.uai.model.Command <em>Command</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Command</em>'.
	 * @see com.dravera.pas.platform.uai.model.Command
	 * @generated
	 */
	EClass getCommand();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.uai.model.Command#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.dravera.pas.platform.uai.model.Command#getName()
	 * @see #getCommand()
	 * @generated
	 */
	EAttribute getCommand_Name();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.uai.model.Command#getParameter <em>Parameter</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Parameter</em>'.
	 * @see com.dravera.pas.platform.uai.model.Command#getParameter()
	 * @see #getCommand()
	 * @generated
	 */
	EAttribute getCommand_Parameter();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.platform.uai.model.Command#getParentCommand <em>Parent Command</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Parent Command</em>'.
	 * @see com.dravera.pas.platform.uai.model.Command#getParentCommand()
	 * @see #getCommand()
	 * @generated
	 */
	EReference getCommand_ParentCommand();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.uai.model.Command#getEntity <em>Entity</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Entity</em>'.
	 * @see com.dravera.pas.platform.uai.model.Command#getEntity()
	 * @see #getCommand()
	 * @generated
	 */
	EAttribute getCommand_Entity();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.uai.model.Command#getId <em>Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see com.dravera.pas.platform.uai.model.Command#getId()
	 * @see #getCommand()
	 * @generated
	 */
	EAttribute getCommand_Id();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.uai.model.Command#getType <em>Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Type</em>'.
	 * @see com.dravera.pas.platform.uai.model.Command#getType()
	 * @see #getCommand()
	 * @generated
	 */
	EAttribute getCommand_Type();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.platform.uai.model.Command#getParentGroup <em>Parent Group</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Parent Group</em>'.
	 * @see com.dravera.pas.platform.uai.model.Command#getParentGroup()
	 * @see #getCommand()
	 * @generated
	 */
	EReference getCommand_ParentGroup();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.uai.model.Element <em>Element</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Element</em>'.
	 * @see com.dravera.pas.platform.uai.model.Element
	 * @generated
	 */
	EClass getElement();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.uai.model.Element#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.dravera.pas.platform.uai.model.Element#getName()
	 * @see #getElement()
	 * @generated
	 */
	EAttribute getElement_Name();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.uai.model.Element#getValue <em>Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see com.dravera.pas.platform.uai.model.Element#getValue()
	 * @see #getElement()
	 * @generated
	 */
	EAttribute getElement_Value();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.uai.model.Group <em>Group</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Group</em>'.
	 * @see com.dravera.pas.platform.uai.model.Group
	 * @generated
	 */
	EClass getGroup();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.uai.model.Group#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.dravera.pas.platform.uai.model.Group#getName()
	 * @see #getGroup()
	 * @generated
	 */
	EAttribute getGroup_Name();

	/**
	 * Returns the meta object for the attribute list '{@link com.dravera.pas.platform.uai.model.Group#getGroups <em>Groups</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute list '<em>Groups</em>'.
	 * @see com.dravera.pas.platform.uai.model.Group#getGroups()
	 * @see #getGroup()
	 * @generated
	 */
	EAttribute getGroup_Groups();

	/**
	 * Returns the meta object for the attribute list '{@link com.dravera.pas.platform.uai.model.Group#getCommands <em>Commands</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute list '<em>Commands</em>'.
	 * @see com.dravera.pas.platform.uai.model.Group#getCommands()
	 * @see #getGroup()
	 * @generated
	 */
	EAttribute getGroup_Commands();

	/**
	 * Returns the meta object for the attribute list '{@link com.dravera.pas.platform.uai.model.Group#getElements <em>Elements</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute list '<em>Elements</em>'.
	 * @see com.dravera.pas.platform.uai.model.Group#getElements()
	 * @see #getGroup()
	 * @generated
	 */
	EAttribute getGroup_Elements();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.platform.uai.model.Group#getParent <em>Parent</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Parent</em>'.
	 * @see com.dravera.pas.platform.uai.model.Group#getParent()
	 * @see #getGroup()
	 * @generated
	 */
	EReference getGroup_Parent();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.uai.model.Entity <em>Entity</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Entity</em>'.
	 * @see com.dravera.pas.platform.uai.model.Entity
	 * @generated
	 */
	EClass getEntity();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.uai.model.Entity#getProcessName <em>Process Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Process Name</em>'.
	 * @see com.dravera.pas.platform.uai.model.Entity#getProcessName()
	 * @see #getEntity()
	 * @generated
	 */
	EAttribute getEntity_ProcessName();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.uai.model.Entity#getLogicalId <em>Logical Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Logical Id</em>'.
	 * @see com.dravera.pas.platform.uai.model.Entity#getLogicalId()
	 * @see #getEntity()
	 * @generated
	 */
	EAttribute getEntity_LogicalId();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.uai.model.Entity#getPhysicalId <em>Physical Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Physical Id</em>'.
	 * @see com.dravera.pas.platform.uai.model.Entity#getPhysicalId()
	 * @see #getEntity()
	 * @generated
	 */
	EAttribute getEntity_PhysicalId();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.uai.model.Entity#getTypeId <em>Type Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Type Id</em>'.
	 * @see com.dravera.pas.platform.uai.model.Entity#getTypeId()
	 * @see #getEntity()
	 * @generated
	 */
	EAttribute getEntity_TypeId();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.uai.model.Entity#getProcessState <em>Process State</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Process State</em>'.
	 * @see com.dravera.pas.platform.uai.model.Entity#getProcessState()
	 * @see #getEntity()
	 * @generated
	 */
	EAttribute getEntity_ProcessState();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.uai.model.Entity#getSystemEntityState <em>System Entity State</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>System Entity State</em>'.
	 * @see com.dravera.pas.platform.uai.model.Entity#getSystemEntityState()
	 * @see #getEntity()
	 * @generated
	 */
	EAttribute getEntity_SystemEntityState();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.uai.model.UAIDeviceConfiguration <em>UAI Device Configuration</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>UAI Device Configuration</em>'.
	 * @see com.dravera.pas.platform.uai.model.UAIDeviceConfiguration
	 * @generated
	 */
	EClass getUAIDeviceConfiguration();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.platform.uai.model.UAIDeviceConfiguration#getDeviceInfo <em>Device Info</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Device Info</em>'.
	 * @see com.dravera.pas.platform.uai.model.UAIDeviceConfiguration#getDeviceInfo()
	 * @see #getUAIDeviceConfiguration()
	 * @generated
	 */
	EReference getUAIDeviceConfiguration_DeviceInfo();

	/**
	 * Returns the meta object for the attribute list '{@link com.dravera.pas.platform.uai.model.UAIDeviceConfiguration#getEntities <em>Entities</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute list '<em>Entities</em>'.
	 * @see com.dravera.pas.platform.uai.model.UAIDeviceConfiguration#getEntities()
	 * @see #getUAIDeviceConfiguration()
	 * @generated
	 */
	EAttribute getUAIDeviceConfiguration_Entities();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.uai.model.UAIDeviceConfiguration#getDeviceName <em>Device Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Device Name</em>'.
	 * @see com.dravera.pas.platform.uai.model.UAIDeviceConfiguration#getDeviceName()
	 * @see #getUAIDeviceConfiguration()
	 * @generated
	 */
	EAttribute getUAIDeviceConfiguration_DeviceName();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.uai.model.UAIDeviceConfiguration#getDeviceProjectName <em>Device Project Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Device Project Name</em>'.
	 * @see com.dravera.pas.platform.uai.model.UAIDeviceConfiguration#getDeviceProjectName()
	 * @see #getUAIDeviceConfiguration()
	 * @generated
	 */
	EAttribute getUAIDeviceConfiguration_DeviceProjectName();

	/**
	 * Returns the meta object for data type '{@link java.util.ArrayList <em>Array List</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Array List</em>'.
	 * @see java.util.ArrayList
	 * @model instanceClass="java.util.ArrayList"
	 * @generated
	 */
	EDataType getArrayList();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	ModelFactory getModelFactory();

} //ModelPackage
