package com.dravera.pas.sspbuildsystem.model.dm;

import com.dravera.pas.sspbuildsystem.model.dm.impl.DMPackageImpl;

import com.dravera.pas.sspbuildsystem.model.ModelPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model: a constant for each class, feature and enumeration, and
 * the meta objects behind them.
 * The device manager model: the device manager of a device with its bootup and communication groups.
 * @see com.dravera.pas.sspbuildsystem.model.dm.DMFactory
 * @model kind="package"
 * @generated
 */
public interface DMPackage extends EPackage {
	/**
	 * The package name.
	 * @generated
	 */
	String eNAME = "dm";

	/**
	 * The package namespace URI.
	 * @generated
	 */
	String eNS_URI = "http://www.dravera.com/pas/sspbuildsystem/model/dm/1.0.0";

	/**
	 * The package namespace name.
	 * @generated
	 */
	String eNS_PREFIX = "com.dravera.pas.sspbuildsystem.model.dm";

	/**
	 * The singleton instance of the package.
	 * @generated
	 */
	DMPackage eINSTANCE = DMPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.dm.DeviceManager <em>DeviceManager</em>}' class.
	 * @generated
	 */
	int DEVICE_MANAGER = 0;

	/**
	 * The feature id for the '<em><b>entityName</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int DEVICE_MANAGER__ENTITY_NAME = ModelPackage.ISFW_ENTITY__ENTITY_NAME;

	/**
	 * The feature id for the '<em><b>instanceName</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int DEVICE_MANAGER__INSTANCE_NAME = ModelPackage.ISFW_ENTITY__INSTANCE_NAME;

	/**
	 * The feature id for the '<em><b>logicalId</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int DEVICE_MANAGER__LOGICAL_ID = ModelPackage.ISFW_ENTITY__LOGICAL_ID;

	/**
	 * The feature id for the '<em><b>systemEntityType</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int DEVICE_MANAGER__SYSTEM_ENTITY_TYPE = ModelPackage.ISFW_ENTITY__SYSTEM_ENTITY_TYPE;

	/**
	 * The feature id for the '<em><b>numberOfChannelsEntityRunsOn</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int DEVICE_MANAGER__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON = ModelPackage.ISFW_ENTITY__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON;

	/**
	 * The feature id for the '<em><b>parentDevice</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int DEVICE_MANAGER__PARENT_DEVICE = ModelPackage.ISFW_ENTITY__PARENT_DEVICE;

	/**
	 * The feature id for the '<em><b>elementOfDeviceManagerBootupGroup</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int DEVICE_MANAGER__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP = ModelPackage.ISFW_ENTITY__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP;

	/**
	 * The feature id for the '<em><b>deviceManagerBootupGroupOrdering</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int DEVICE_MANAGER__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING = ModelPackage.ISFW_ENTITY__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING;

	/**
	 * The feature id for the '<em><b>elementOfDeviceManagerCommunicationsGroup</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int DEVICE_MANAGER__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP = ModelPackage.ISFW_ENTITY__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP;

	/**
	 * The feature id for the '<em><b>deviceManagerCommunicationsGroupOrdering</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int DEVICE_MANAGER__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING = ModelPackage.ISFW_ENTITY__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING;

	/**
	 * The feature id for the '<em><b>services</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int DEVICE_MANAGER__SERVICES = ModelPackage.ISFW_ENTITY__SERVICES;

	/**
	 * The feature id for the '<em><b>configurationDocumentName</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int DEVICE_MANAGER__CONFIGURATION_DOCUMENT_NAME = ModelPackage.ISFW_ENTITY__CONFIGURATION_DOCUMENT_NAME;

	/**
	 * The feature id for the '<em><b>channelInformation</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int DEVICE_MANAGER__CHANNEL_INFORMATION = ModelPackage.ISFW_ENTITY__CHANNEL_INFORMATION;

	/**
	 * The feature id for the '<em><b>BootupGroup</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int DEVICE_MANAGER__BOOTUP_GROUP = ModelPackage.ISFW_ENTITY_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>CommunicationGroup</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int DEVICE_MANAGER__COMMUNICATION_GROUP = ModelPackage.ISFW_ENTITY_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>ProjectKey</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DEVICE_MANAGER__PROJECT_KEY = ModelPackage.ISFW_ENTITY_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>TaskList</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int DEVICE_MANAGER__TASK_LIST = ModelPackage.ISFW_ENTITY_FEATURE_COUNT + 3;

	/**
	 * The number of structural features of the '<em>DeviceManager</em>' class.
	 * @generated
	 * @ordered
	 */
	int DEVICE_MANAGER_FEATURE_COUNT = ModelPackage.ISFW_ENTITY_FEATURE_COUNT + 4;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.dm.DeviceManagerGroup <em>DeviceManagerGroup</em>}' class.
	 * @generated
	 */
	int DEVICE_MANAGER_GROUP = 1;

	/**
	 * The feature id for the '<em><b>GroupName</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DEVICE_MANAGER_GROUP__GROUP_NAME = 0 + 0;

	/**
	 * The feature id for the '<em><b>SystemEntities</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int DEVICE_MANAGER_GROUP__SYSTEM_ENTITIES = 0 + 1;

	/**
	 * The number of structural features of the '<em>DeviceManagerGroup</em>' class.
	 * @generated
	 * @ordered
	 */
	int DEVICE_MANAGER_GROUP_FEATURE_COUNT = 0 + 2;

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.dm.DeviceManager <em>DeviceManager</em>}'.
	 * @generated
	 */
	EClass getDeviceManager();

	/**
	 * Returns the meta object for the '<em>BootupGroup</em>' feature of '<em>DeviceManager</em>'.
	 * @generated
	 */
	EReference getDeviceManager_BootupGroup();

	/**
	 * Returns the meta object for the '<em>CommunicationGroup</em>' feature of '<em>DeviceManager</em>'.
	 * @generated
	 */
	EReference getDeviceManager_CommunicationGroup();

	/**
	 * Returns the meta object for the '<em>ProjectKey</em>' feature of '<em>DeviceManager</em>'.
	 * @generated
	 */
	EAttribute getDeviceManager_ProjectKey();

	/**
	 * Returns the meta object for the '<em>TaskList</em>' feature of '<em>DeviceManager</em>'.
	 * @generated
	 */
	EReference getDeviceManager_TaskList();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.dm.DeviceManagerGroup <em>DeviceManagerGroup</em>}'.
	 * @generated
	 */
	EClass getDeviceManagerGroup();

	/**
	 * Returns the meta object for the '<em>GroupName</em>' feature of '<em>DeviceManagerGroup</em>'.
	 * @generated
	 */
	EAttribute getDeviceManagerGroup_GroupName();

	/**
	 * Returns the meta object for the '<em>SystemEntities</em>' feature of '<em>DeviceManagerGroup</em>'.
	 * @generated
	 */
	EReference getDeviceManagerGroup_SystemEntities();

	/**
	 * Returns the factory that creates the instances of the model.
	 * @generated
	 */
	DMFactory getDMFactory();

	/**
	 * Defines literals for the meta objects that represent each class and each feature of each
	 * class.
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.dm.DeviceManager <em>DeviceManager</em>}' class.
		 * @generated
		 */
		EClass DEVICE_MANAGER = eINSTANCE.getDeviceManager();

		/**
		 * The meta object literal for the '<em><b>BootupGroup</b></em>' feature.
		 * @generated
		 */
		EReference DEVICE_MANAGER__BOOTUP_GROUP = eINSTANCE.getDeviceManager_BootupGroup();

		/**
		 * The meta object literal for the '<em><b>CommunicationGroup</b></em>' feature.
		 * @generated
		 */
		EReference DEVICE_MANAGER__COMMUNICATION_GROUP = eINSTANCE.getDeviceManager_CommunicationGroup();

		/**
		 * The meta object literal for the '<em><b>ProjectKey</b></em>' feature.
		 * @generated
		 */
		EAttribute DEVICE_MANAGER__PROJECT_KEY = eINSTANCE.getDeviceManager_ProjectKey();

		/**
		 * The meta object literal for the '<em><b>TaskList</b></em>' feature.
		 * @generated
		 */
		EReference DEVICE_MANAGER__TASK_LIST = eINSTANCE.getDeviceManager_TaskList();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.dm.DeviceManagerGroup <em>DeviceManagerGroup</em>}' class.
		 * @generated
		 */
		EClass DEVICE_MANAGER_GROUP = eINSTANCE.getDeviceManagerGroup();

		/**
		 * The meta object literal for the '<em><b>GroupName</b></em>' feature.
		 * @generated
		 */
		EAttribute DEVICE_MANAGER_GROUP__GROUP_NAME = eINSTANCE.getDeviceManagerGroup_GroupName();

		/**
		 * The meta object literal for the '<em><b>SystemEntities</b></em>' feature.
		 * @generated
		 */
		EReference DEVICE_MANAGER_GROUP__SYSTEM_ENTITIES = eINSTANCE.getDeviceManagerGroup_SystemEntities();

	}

} //DMPackage
