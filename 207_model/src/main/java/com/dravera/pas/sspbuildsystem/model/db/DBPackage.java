package com.dravera.pas.sspbuildsystem.model.db;

import com.dravera.pas.sspbuildsystem.model.db.impl.DBPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model: a constant for each class, feature and enumeration, and
 * the meta objects behind them.
 * The data broker model: which data the entities of a device consume and produce, and how they depend on each other.
 * @see com.dravera.pas.sspbuildsystem.model.db.DBFactory
 * @model kind="package"
 * @generated
 */
public interface DBPackage extends EPackage {
	/**
	 * The package name.
	 * @generated
	 */
	String eNAME = "db";

	/**
	 * The package namespace URI.
	 * @generated
	 */
	String eNS_URI = "http://www.dravera.com/pas/sspbuildsystem/model/db/1.0.0";

	/**
	 * The package namespace name.
	 * @generated
	 */
	String eNS_PREFIX = "com.dravera.pas.sspbuildsystem.model.db";

	/**
	 * The singleton instance of the package.
	 * @generated
	 */
	DBPackage eINSTANCE = DBPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.db.DataBroker <em>DataBroker</em>}' class.
	 * @generated
	 */
	int DATA_BROKER = 0;

	/**
	 * The feature id for the '<em><b>EntityName</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DATA_BROKER__ENTITY_NAME = 0;

	/**
	 * The feature id for the '<em><b>InstanceName</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DATA_BROKER__INSTANCE_NAME = 1;

	/**
	 * The feature id for the '<em><b>LogicalId</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DATA_BROKER__LOGICAL_ID = 2;

	/**
	 * The feature id for the '<em><b>SystemEntityType</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DATA_BROKER__SYSTEM_ENTITY_TYPE = 3;

	/**
	 * The feature id for the '<em><b>NumberOfChannelsEntityRunsOn</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DATA_BROKER__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON = 4;

	/**
	 * The feature id for the '<em><b>ParentDevice</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int DATA_BROKER__PARENT_DEVICE = 5;

	/**
	 * The feature id for the '<em><b>ElementOfDeviceManagerBootupGroup</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DATA_BROKER__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP = 6;

	/**
	 * The feature id for the '<em><b>DeviceManagerBootupGroupOrdering</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DATA_BROKER__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING = 7;

	/**
	 * The feature id for the '<em><b>ElementOfDeviceManagerCommunicationsGroup</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DATA_BROKER__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP = 8;

	/**
	 * The feature id for the '<em><b>DeviceManagerCommunicationsGroupOrdering</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DATA_BROKER__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING = 9;

	/**
	 * The feature id for the '<em><b>Services</b></em>' reference list.
	 * @generated
	 * @ordered
	 */
	int DATA_BROKER__SERVICES = 10;

	/**
	 * The feature id for the '<em><b>ConfigurationDocumentName</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DATA_BROKER__CONFIGURATION_DOCUMENT_NAME = 11;

	/**
	 * The feature id for the '<em><b>ChannelInformation</b></em>' reference list.
	 * @generated
	 * @ordered
	 */
	int DATA_BROKER__CHANNEL_INFORMATION = 12;

	/**
	 * The feature id for the '<em><b>Consumptions</b></em>' reference list.
	 * @generated
	 * @ordered
	 */
	int DATA_BROKER__CONSUMPTIONS = 13;

	/**
	 * The feature id for the '<em><b>Productions</b></em>' reference list.
	 * @generated
	 * @ordered
	 */
	int DATA_BROKER__PRODUCTIONS = 14;

	/**
	 * The feature id for the '<em><b>ConsumptionProductionDependencies</b></em>' reference list.
	 * @generated
	 * @ordered
	 */
	int DATA_BROKER__CONSUMPTION_PRODUCTION_DEPENDENCIES = 15;

	/**
	 * The feature id for the '<em><b>ConsumptionMappings</b></em>' reference list.
	 * @generated
	 * @ordered
	 */
	int DATA_BROKER__CONSUMPTION_MAPPINGS = 16;

	/**
	 * The feature id for the '<em><b>Contains Fail Safe Data</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DATA_BROKER__CONTAINS_FAIL_SAFE_DATA = 17;

	/**
	 * The number of structural features of the '<em>DataBroker</em>' class.
	 * @generated
	 * @ordered
	 */
	int DATA_BROKER_FEATURE_COUNT = 18;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionMapping <em>ConsumptionMapping</em>}' class.
	 * @generated
	 */
	int CONSUMPTION_MAPPING = 1;

	/**
	 * The feature id for the '<em><b>Consumption</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int CONSUMPTION_MAPPING__CONSUMPTION = 0;

	/**
	 * The feature id for the '<em><b>ConsumptionMappingElements</b></em>' reference list.
	 * @generated
	 * @ordered
	 */
	int CONSUMPTION_MAPPING__CONSUMPTION_MAPPING_ELEMENTS = 1;

	/**
	 * The number of structural features of the '<em>ConsumptionMapping</em>' class.
	 * @generated
	 * @ordered
	 */
	int CONSUMPTION_MAPPING_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElement <em>ConsumptionMappingElement</em>}' class.
	 * @generated
	 */
	int CONSUMPTION_MAPPING_ELEMENT = 2;

	/**
	 * The feature id for the '<em><b>ConsumptionElementIndex</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int CONSUMPTION_MAPPING_ELEMENT__CONSUMPTION_ELEMENT_INDEX = 0;

	/**
	 * The feature id for the '<em><b>PartOfAgree</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int CONSUMPTION_MAPPING_ELEMENT__PART_OF_AGREE = 1;

	/**
	 * The feature id for the '<em><b>ProductionElements</b></em>' reference list.
	 * @generated
	 * @ordered
	 */
	int CONSUMPTION_MAPPING_ELEMENT__PRODUCTION_ELEMENTS = 2;

	/**
	 * The number of structural features of the '<em>ConsumptionMappingElement</em>' class.
	 * @generated
	 * @ordered
	 */
	int CONSUMPTION_MAPPING_ELEMENT_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElementProductionElement <em>ConsumptionMappingElementProductionElement</em>}' class.
	 * @generated
	 */
	int CONSUMPTION_MAPPING_ELEMENT_PRODUCTION_ELEMENT = 3;

	/**
	 * The feature id for the '<em><b>ProductionElementIndex</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int CONSUMPTION_MAPPING_ELEMENT_PRODUCTION_ELEMENT__PRODUCTION_ELEMENT_INDEX = 0;

	/**
	 * The feature id for the '<em><b>Production</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int CONSUMPTION_MAPPING_ELEMENT_PRODUCTION_ELEMENT__PRODUCTION = 1;

	/**
	 * The number of structural features of the '<em>ConsumptionMappingElementProductionElement</em>' class.
	 * @generated
	 * @ordered
	 */
	int CONSUMPTION_MAPPING_ELEMENT_PRODUCTION_ELEMENT_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionProductionDependency <em>ConsumptionProductionDependency</em>}' class.
	 * @generated
	 */
	int CONSUMPTION_PRODUCTION_DEPENDENCY = 4;

	/**
	 * The feature id for the '<em><b>Consumption</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int CONSUMPTION_PRODUCTION_DEPENDENCY__CONSUMPTION = 0;

	/**
	 * The feature id for the '<em><b>Productions</b></em>' reference list.
	 * @generated
	 * @ordered
	 */
	int CONSUMPTION_PRODUCTION_DEPENDENCY__PRODUCTIONS = 1;

	/**
	 * The number of structural features of the '<em>ConsumptionProductionDependency</em>' class.
	 * @generated
	 * @ordered
	 */
	int CONSUMPTION_PRODUCTION_DEPENDENCY_FEATURE_COUNT = 2;

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.db.DataBroker <em>DataBroker</em>}'.
	 * @generated
	 */
	EClass getDataBroker();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.sspbuildsystem.model.db.DataBroker#getConsumptions <em>Consumptions</em>}'.
	 * @generated
	 */
	EReference getDataBroker_Consumptions();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.sspbuildsystem.model.db.DataBroker#getProductions <em>Productions</em>}'.
	 * @generated
	 */
	EReference getDataBroker_Productions();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.sspbuildsystem.model.db.DataBroker#getConsumptionProductionDependencies <em>ConsumptionProductionDependencies</em>}'.
	 * @generated
	 */
	EReference getDataBroker_ConsumptionProductionDependencies();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.sspbuildsystem.model.db.DataBroker#getConsumptionMappings <em>ConsumptionMappings</em>}'.
	 * @generated
	 */
	EReference getDataBroker_ConsumptionMappings();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.db.DataBroker#isContainsFailSafeData <em>Contains Fail Safe Data</em>}'.
	 * @generated
	 */
	EAttribute getDataBroker_ContainsFailSafeData();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionMapping <em>ConsumptionMapping</em>}'.
	 * @generated
	 */
	EClass getConsumptionMapping();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionMapping#getConsumption <em>Consumption</em>}'.
	 * @generated
	 */
	EReference getConsumptionMapping_Consumption();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionMapping#getConsumptionMappingElements <em>ConsumptionMappingElements</em>}'.
	 * @generated
	 */
	EReference getConsumptionMapping_ConsumptionMappingElements();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElement <em>ConsumptionMappingElement</em>}'.
	 * @generated
	 */
	EClass getConsumptionMappingElement();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElement#getConsumptionElementIndex <em>ConsumptionElementIndex</em>}'.
	 * @generated
	 */
	EAttribute getConsumptionMappingElement_ConsumptionElementIndex();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElement#isPartOfAgree <em>PartOfAgree</em>}'.
	 * @generated
	 */
	EAttribute getConsumptionMappingElement_PartOfAgree();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElement#getProductionElements <em>ProductionElements</em>}'.
	 * @generated
	 */
	EReference getConsumptionMappingElement_ProductionElements();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElementProductionElement <em>ConsumptionMappingElementProductionElement</em>}'.
	 * @generated
	 */
	EClass getConsumptionMappingElementProductionElement();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElementProductionElement#getProductionElementIndex <em>ProductionElementIndex</em>}'.
	 * @generated
	 */
	EAttribute getConsumptionMappingElementProductionElement_ProductionElementIndex();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElementProductionElement#getProduction <em>Production</em>}'.
	 * @generated
	 */
	EReference getConsumptionMappingElementProductionElement_Production();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionProductionDependency <em>ConsumptionProductionDependency</em>}'.
	 * @generated
	 */
	EClass getConsumptionProductionDependency();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionProductionDependency#getConsumption <em>Consumption</em>}'.
	 * @generated
	 */
	EReference getConsumptionProductionDependency_Consumption();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionProductionDependency#getProductions <em>Productions</em>}'.
	 * @generated
	 */
	EReference getConsumptionProductionDependency_Productions();

	/**
	 * Returns the factory that creates the instances of the model.
	 * @generated
	 */
	DBFactory getDBFactory();

	/**
	 * Defines literals for the meta objects that represent each class, each feature of each
	 * class and each enum.
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.db.DataBroker <em>DataBroker</em>}' class.
		 * @generated
		 */
		EClass DATA_BROKER = eINSTANCE.getDataBroker();

		/**
		 * The meta object literal for the '<em><b>Consumptions</b></em>' reference.
		 * @generated
		 */
		EReference DATA_BROKER__CONSUMPTIONS = eINSTANCE.getDataBroker_Consumptions();

		/**
		 * The meta object literal for the '<em><b>Productions</b></em>' reference.
		 * @generated
		 */
		EReference DATA_BROKER__PRODUCTIONS = eINSTANCE.getDataBroker_Productions();

		/**
		 * The meta object literal for the '<em><b>ConsumptionProductionDependencies</b></em>' reference.
		 * @generated
		 */
		EReference DATA_BROKER__CONSUMPTION_PRODUCTION_DEPENDENCIES = eINSTANCE.getDataBroker_ConsumptionProductionDependencies();

		/**
		 * The meta object literal for the '<em><b>ConsumptionMappings</b></em>' reference.
		 * @generated
		 */
		EReference DATA_BROKER__CONSUMPTION_MAPPINGS = eINSTANCE.getDataBroker_ConsumptionMappings();

		/**
		 * The meta object literal for the '<em><b>Contains Fail Safe Data</b></em>' attribute.
		 * @generated
		 */
		EAttribute DATA_BROKER__CONTAINS_FAIL_SAFE_DATA = eINSTANCE.getDataBroker_ContainsFailSafeData();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionMapping <em>ConsumptionMapping</em>}' class.
		 * @generated
		 */
		EClass CONSUMPTION_MAPPING = eINSTANCE.getConsumptionMapping();

		/**
		 * The meta object literal for the '<em><b>Consumption</b></em>' reference.
		 * @generated
		 */
		EReference CONSUMPTION_MAPPING__CONSUMPTION = eINSTANCE.getConsumptionMapping_Consumption();

		/**
		 * The meta object literal for the '<em><b>ConsumptionMappingElements</b></em>' reference.
		 * @generated
		 */
		EReference CONSUMPTION_MAPPING__CONSUMPTION_MAPPING_ELEMENTS = eINSTANCE.getConsumptionMapping_ConsumptionMappingElements();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElement <em>ConsumptionMappingElement</em>}' class.
		 * @generated
		 */
		EClass CONSUMPTION_MAPPING_ELEMENT = eINSTANCE.getConsumptionMappingElement();

		/**
		 * The meta object literal for the '<em><b>ConsumptionElementIndex</b></em>' attribute.
		 * @generated
		 */
		EAttribute CONSUMPTION_MAPPING_ELEMENT__CONSUMPTION_ELEMENT_INDEX = eINSTANCE.getConsumptionMappingElement_ConsumptionElementIndex();

		/**
		 * The meta object literal for the '<em><b>PartOfAgree</b></em>' attribute.
		 * @generated
		 */
		EAttribute CONSUMPTION_MAPPING_ELEMENT__PART_OF_AGREE = eINSTANCE.getConsumptionMappingElement_PartOfAgree();

		/**
		 * The meta object literal for the '<em><b>ProductionElements</b></em>' reference.
		 * @generated
		 */
		EReference CONSUMPTION_MAPPING_ELEMENT__PRODUCTION_ELEMENTS = eINSTANCE.getConsumptionMappingElement_ProductionElements();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElementProductionElement <em>ConsumptionMappingElementProductionElement</em>}' class.
		 * @generated
		 */
		EClass CONSUMPTION_MAPPING_ELEMENT_PRODUCTION_ELEMENT = eINSTANCE.getConsumptionMappingElementProductionElement();

		/**
		 * The meta object literal for the '<em><b>ProductionElementIndex</b></em>' attribute.
		 * @generated
		 */
		EAttribute CONSUMPTION_MAPPING_ELEMENT_PRODUCTION_ELEMENT__PRODUCTION_ELEMENT_INDEX = eINSTANCE.getConsumptionMappingElementProductionElement_ProductionElementIndex();

		/**
		 * The meta object literal for the '<em><b>Production</b></em>' reference.
		 * @generated
		 */
		EReference CONSUMPTION_MAPPING_ELEMENT_PRODUCTION_ELEMENT__PRODUCTION = eINSTANCE.getConsumptionMappingElementProductionElement_Production();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionProductionDependency <em>ConsumptionProductionDependency</em>}' class.
		 * @generated
		 */
		EClass CONSUMPTION_PRODUCTION_DEPENDENCY = eINSTANCE.getConsumptionProductionDependency();

		/**
		 * The meta object literal for the '<em><b>Consumption</b></em>' reference.
		 * @generated
		 */
		EReference CONSUMPTION_PRODUCTION_DEPENDENCY__CONSUMPTION = eINSTANCE.getConsumptionProductionDependency_Consumption();

		/**
		 * The meta object literal for the '<em><b>Productions</b></em>' reference.
		 * @generated
		 */
		EReference CONSUMPTION_PRODUCTION_DEPENDENCY__PRODUCTIONS = eINSTANCE.getConsumptionProductionDependency_Productions();

	}

} //DBPackage
