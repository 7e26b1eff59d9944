package com.dravera.pas.sspbuildsystem.model.ps;

import com.dravera.pas.sspbuildsystem.model.ps.impl.PSPackageImpl;

import com.dravera.pas.sspbuildsystem.model.ModelPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model: a constant for each class, feature and enumeration, and
 * the meta objects behind them.
 * The project server model: the project server of a device and the binary documents it distributes.
 * @see com.dravera.pas.sspbuildsystem.model.ps.PSFactory
 * @model kind="package"
 * @generated
 */
public interface PSPackage extends EPackage {
	/**
	 * The package name.
	 * @generated
	 */
	String eNAME = "ps";

	/**
	 * The package namespace URI.
	 * @generated
	 */
	String eNS_URI = "http://www.dravera.com/pas/sspbuildsystem/model/ps/1.0.0";

	/**
	 * The package namespace name.
	 * @generated
	 */
	String eNS_PREFIX = "com.dravera.pas.sspbuildsystem.model.ps";

	/**
	 * The singleton instance of the package.
	 * @generated
	 */
	PSPackage eINSTANCE = PSPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.ps.ProjectServer <em>ProjectServer</em>}' class.
	 * @generated
	 */
	int PROJECT_SERVER = 0;

	/**
	 * The feature id for the '<em><b>entityName</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int PROJECT_SERVER__ENTITY_NAME = ModelPackage.ISYSTEM_ENTITY__ENTITY_NAME;

	/**
	 * The feature id for the '<em><b>instanceName</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int PROJECT_SERVER__INSTANCE_NAME = ModelPackage.ISYSTEM_ENTITY__INSTANCE_NAME;

	/**
	 * The feature id for the '<em><b>logicalId</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int PROJECT_SERVER__LOGICAL_ID = ModelPackage.ISYSTEM_ENTITY__LOGICAL_ID;

	/**
	 * The feature id for the '<em><b>systemEntityType</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int PROJECT_SERVER__SYSTEM_ENTITY_TYPE = ModelPackage.ISYSTEM_ENTITY__SYSTEM_ENTITY_TYPE;

	/**
	 * The feature id for the '<em><b>numberOfChannelsEntityRunsOn</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int PROJECT_SERVER__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON = ModelPackage.ISYSTEM_ENTITY__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON;

	/**
	 * The feature id for the '<em><b>parentDevice</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int PROJECT_SERVER__PARENT_DEVICE = ModelPackage.ISYSTEM_ENTITY__PARENT_DEVICE;

	/**
	 * The feature id for the '<em><b>elementOfDeviceManagerBootupGroup</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int PROJECT_SERVER__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP = ModelPackage.ISYSTEM_ENTITY__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP;

	/**
	 * The feature id for the '<em><b>deviceManagerBootupGroupOrdering</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int PROJECT_SERVER__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING = ModelPackage.ISYSTEM_ENTITY__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING;

	/**
	 * The feature id for the '<em><b>elementOfDeviceManagerCommunicationsGroup</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int PROJECT_SERVER__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP = ModelPackage.ISYSTEM_ENTITY__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP;

	/**
	 * The feature id for the '<em><b>deviceManagerCommunicationsGroupOrdering</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int PROJECT_SERVER__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING = ModelPackage.ISYSTEM_ENTITY__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING;

	/**
	 * The feature id for the '<em><b>services</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int PROJECT_SERVER__SERVICES = ModelPackage.ISYSTEM_ENTITY__SERVICES;

	/**
	 * The feature id for the '<em><b>deviceApplication</b></em>' feature.
	 * @generated
	 * @ordered
	 */
	int PROJECT_SERVER__DEVICE_APPLICATION = ModelPackage.ISYSTEM_ENTITY__DEVICE_APPLICATION;

	/**
	 * The feature id for the '<em><b>ProjectServerConfigDocumentName</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PROJECT_SERVER__PROJECT_SERVER_CONFIG_DOCUMENT_NAME = ModelPackage.ISYSTEM_ENTITY_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>DocumentDescriptions</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int PROJECT_SERVER__DOCUMENT_DESCRIPTIONS = ModelPackage.ISYSTEM_ENTITY_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>ProjectServer</em>' class.
	 * @generated
	 * @ordered
	 */
	int PROJECT_SERVER_FEATURE_COUNT = ModelPackage.ISYSTEM_ENTITY_FEATURE_COUNT + 2;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription <em>DocumentDescription</em>}' class.
	 * @generated
	 */
	int DOCUMENT_DESCRIPTION = 1;

	/**
	 * The feature id for the '<em><b>DocumentName</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DOCUMENT_DESCRIPTION__DOCUMENT_NAME = 0 + 0;

	/**
	 * The feature id for the '<em><b>StorageType</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DOCUMENT_DESCRIPTION__STORAGE_TYPE = 0 + 1;

	/**
	 * The feature id for the '<em><b>DocumentModel</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DOCUMENT_DESCRIPTION__DOCUMENT_MODEL = 0 + 2;

	/**
	 * The feature id for the '<em><b>SspChids</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int DOCUMENT_DESCRIPTION__SSP_CHIDS = 0 + 3;

	/**
	 * The number of structural features of the '<em>DocumentDescription</em>' class.
	 * @generated
	 * @ordered
	 */
	int DOCUMENT_DESCRIPTION_FEATURE_COUNT = 0 + 4;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId <em>DocumentDescriptionChId</em>}' class.
	 * @generated
	 */
	int DOCUMENT_DESCRIPTION_CH_ID = 2;

	/**
	 * The feature id for the '<em><b>ChannelId</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DOCUMENT_DESCRIPTION_CH_ID__CHANNEL_ID = 0 + 0;

	/**
	 * The feature id for the '<em><b>Fsst</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DOCUMENT_DESCRIPTION_CH_ID__FSST = 0 + 1;

	/**
	 * The feature id for the '<em><b>SppIdMd5</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DOCUMENT_DESCRIPTION_CH_ID__SPP_ID_MD5 = 0 + 2;

	/**
	 * The feature id for the '<em><b>ProjectServerReferenceAlgorithm</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DOCUMENT_DESCRIPTION_CH_ID__PROJECT_SERVER_REFERENCE_ALGORITHM = 0 + 3;

	/**
	 * The number of structural features of the '<em>DocumentDescriptionChId</em>' class.
	 * @generated
	 * @ordered
	 */
	int DOCUMENT_DESCRIPTION_CH_ID_FEATURE_COUNT = 0 + 4;

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.ps.ProjectServer <em>ProjectServer</em>}'.
	 * @generated
	 */
	EClass getProjectServer();

	/**
	 * Returns the meta object for the '<em>ProjectServerConfigDocumentName</em>' feature of '<em>ProjectServer</em>'.
	 * @generated
	 */
	EAttribute getProjectServer_ProjectServerConfigDocumentName();

	/**
	 * Returns the meta object for the '<em>DocumentDescriptions</em>' feature of '<em>ProjectServer</em>'.
	 * @generated
	 */
	EReference getProjectServer_DocumentDescriptions();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription <em>DocumentDescription</em>}'.
	 * @generated
	 */
	EClass getDocumentDescription();

	/**
	 * Returns the meta object for the '<em>DocumentName</em>' feature of '<em>DocumentDescription</em>'.
	 * @generated
	 */
	EAttribute getDocumentDescription_DocumentName();

	/**
	 * Returns the meta object for the '<em>StorageType</em>' feature of '<em>DocumentDescription</em>'.
	 * @generated
	 */
	EAttribute getDocumentDescription_StorageType();

	/**
	 * Returns the meta object for the '<em>DocumentModel</em>' feature of '<em>DocumentDescription</em>'.
	 * @generated
	 */
	EAttribute getDocumentDescription_DocumentModel();

	/**
	 * Returns the meta object for the '<em>SspChids</em>' feature of '<em>DocumentDescription</em>'.
	 * @generated
	 */
	EReference getDocumentDescription_SspChids();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId <em>DocumentDescriptionChId</em>}'.
	 * @generated
	 */
	EClass getDocumentDescriptionChId();

	/**
	 * Returns the meta object for the '<em>ChannelId</em>' feature of '<em>DocumentDescriptionChId</em>'.
	 * @generated
	 */
	EAttribute getDocumentDescriptionChId_ChannelId();

	/**
	 * Returns the meta object for the '<em>Fsst</em>' feature of '<em>DocumentDescriptionChId</em>'.
	 * @generated
	 */
	EAttribute getDocumentDescriptionChId_Fsst();

	/**
	 * Returns the meta object for the '<em>SppIdMd5</em>' feature of '<em>DocumentDescriptionChId</em>'.
	 * @generated
	 */
	EAttribute getDocumentDescriptionChId_SppIdMd5();

	/**
	 * Returns the meta object for the '<em>ProjectServerReferenceAlgorithm</em>' feature of '<em>DocumentDescriptionChId</em>'.
	 * @generated
	 */
	EAttribute getDocumentDescriptionChId_ProjectServerReferenceAlgorithm();

	/**
	 * Returns the factory that creates the instances of the model.
	 * @generated
	 */
	PSFactory getPSFactory();

	/**
	 * Defines literals for the meta objects that represent each class and each feature of each
	 * class.
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.ps.ProjectServer <em>ProjectServer</em>}' class.
		 * @generated
		 */
		EClass PROJECT_SERVER = eINSTANCE.getProjectServer();

		/**
		 * The meta object literal for the '<em><b>ProjectServerConfigDocumentName</b></em>' feature.
		 * @generated
		 */
		EAttribute PROJECT_SERVER__PROJECT_SERVER_CONFIG_DOCUMENT_NAME = eINSTANCE.getProjectServer_ProjectServerConfigDocumentName();

		/**
		 * The meta object literal for the '<em><b>DocumentDescriptions</b></em>' feature.
		 * @generated
		 */
		EReference PROJECT_SERVER__DOCUMENT_DESCRIPTIONS = eINSTANCE.getProjectServer_DocumentDescriptions();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription <em>DocumentDescription</em>}' class.
		 * @generated
		 */
		EClass DOCUMENT_DESCRIPTION = eINSTANCE.getDocumentDescription();

		/**
		 * The meta object literal for the '<em><b>DocumentName</b></em>' feature.
		 * @generated
		 */
		EAttribute DOCUMENT_DESCRIPTION__DOCUMENT_NAME = eINSTANCE.getDocumentDescription_DocumentName();

		/**
		 * The meta object literal for the '<em><b>StorageType</b></em>' feature.
		 * @generated
		 */
		EAttribute DOCUMENT_DESCRIPTION__STORAGE_TYPE = eINSTANCE.getDocumentDescription_StorageType();

		/**
		 * The meta object literal for the '<em><b>DocumentModel</b></em>' feature.
		 * @generated
		 */
		EAttribute DOCUMENT_DESCRIPTION__DOCUMENT_MODEL = eINSTANCE.getDocumentDescription_DocumentModel();

		/**
		 * The meta object literal for the '<em><b>SspChids</b></em>' feature.
		 * @generated
		 */
		EReference DOCUMENT_DESCRIPTION__SSP_CHIDS = eINSTANCE.getDocumentDescription_SspChids();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId <em>DocumentDescriptionChId</em>}' class.
		 * @generated
		 */
		EClass DOCUMENT_DESCRIPTION_CH_ID = eINSTANCE.getDocumentDescriptionChId();

		/**
		 * The meta object literal for the '<em><b>ChannelId</b></em>' feature.
		 * @generated
		 */
		EAttribute DOCUMENT_DESCRIPTION_CH_ID__CHANNEL_ID = eINSTANCE.getDocumentDescriptionChId_ChannelId();

		/**
		 * The meta object literal for the '<em><b>Fsst</b></em>' feature.
		 * @generated
		 */
		EAttribute DOCUMENT_DESCRIPTION_CH_ID__FSST = eINSTANCE.getDocumentDescriptionChId_Fsst();

		/**
		 * The meta object literal for the '<em><b>SppIdMd5</b></em>' feature.
		 * @generated
		 */
		EAttribute DOCUMENT_DESCRIPTION_CH_ID__SPP_ID_MD5 = eINSTANCE.getDocumentDescriptionChId_SppIdMd5();

		/**
		 * The meta object literal for the '<em><b>ProjectServerReferenceAlgorithm</b></em>' feature.
		 * @generated
		 */
		EAttribute DOCUMENT_DESCRIPTION_CH_ID__PROJECT_SERVER_REFERENCE_ALGORITHM = eINSTANCE.getDocumentDescriptionChId_ProjectServerReferenceAlgorithm();

	}

} //PSPackage
