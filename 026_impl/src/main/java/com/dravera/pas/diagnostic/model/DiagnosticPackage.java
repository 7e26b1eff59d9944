package com.dravera.pas.diagnostic.model;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc --> The <b>Package</b> for the diagnostic model: each class, each feature
 * of each class, each enum and each data type. <!-- end-user-doc -->
 * @see com.dravera.pas.diagnostic.model.DiagnosticFactory
 * @generated
 */
public interface DiagnosticPackage extends EPackage {
	/**
	 * The package name.
	 * @generated
	 */
	String eNAME = "model"; //$NON-NLS-1$

	/**
	 * The package namespace URI.
	 * @generated
	 */
	String eNS_URI = "http://www.dravera.com/pas/diagnostic/model/1.0.0"; //$NON-NLS-1$

	/**
	 * The package namespace name.
	 * @generated
	 */
	String eNS_PREFIX = "com.dravera.pas.diagnostic.model"; //$NON-NLS-1$

	/**
	 * The singleton instance of the package.
	 * @generated
	 */
	DiagnosticPackage eINSTANCE = com.dravera.pas.diagnostic.model.impl.DiagnosticPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl <em>DiagnosticAspect</em>}' class.
	 * @generated
	 */
	int DIAGNOSTIC_ASPECT = 0;

	/**
	 * The feature id for the '<em><b>diagnosticItems</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_ASPECT__DIAGNOSTIC_ITEMS = 11;

	/**
	 * The feature id for the '<em><b>priorities</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_ASPECT__PRIORITIES = 12;

	/**
	 * The feature id for the '<em><b>scopes</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_ASPECT__SCOPES = 13;

	/**
	 * The feature id for the '<em><b>responsibilities</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_ASPECT__RESPONSIBILITIES = 14;

	/**
	 * The number of structural features of the '<em>DiagnosticAspect</em>' class.
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_ASPECT_FEATURE_COUNT = 15;

	/**
	 * The meta object id for the '{@link com.dravera.pas.diagnostic.model.impl.DiagnosticBaseImpl <em>DiagnosticBase</em>}' class.
	 * @generated
	 */
	int DIAGNOSTIC_BASE = 1;

	/**
	 * The feature id for the '<em><b>diagnosticInfoDeciderConfigs</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_BASE__DIAGNOSTIC_INFO_DECIDER_CONFIGS = 11;

	/**
	 * The number of structural features of the '<em>DiagnosticBase</em>' class.
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_BASE_FEATURE_COUNT = 12;

	/**
	 * The meta object id for the '{@link com.dravera.pas.diagnostic.model.impl.DiagnosticItemImpl <em>DiagnosticItem</em>}' class.
	 * @generated
	 */
	int DIAGNOSTIC_ITEM = 2;

	/**
	 * The feature id for the '<em><b>diagnosticID</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_ITEM__DIAGNOSTIC_ID = 12;

	/**
	 * The feature id for the '<em><b>displayName</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_ITEM__DISPLAY_NAME = 13;

	/**
	 * The feature id for the '<em><b>enabled</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_ITEM__ENABLED = 14;

	/**
	 * The feature id for the '<em><b>pouLogicalAddress</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_ITEM__POU_LOGICAL_ADDRESS = 15;

	/**
	 * The feature id for the '<em><b>setCondition</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_ITEM__SET_CONDITION = 16;

	/**
	 * The feature id for the '<em><b>interfaceName</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_ITEM__INTERFACE_NAME = 17;

	/**
	 * The feature id for the '<em><b>dissidentInstances</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_ITEM__DISSIDENT_INSTANCES = 18;

	/**
	 * The number of structural features of the '<em>DiagnosticItem</em>' class.
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_ITEM_FEATURE_COUNT = 19;

	/**
	 * The meta object id for the '{@link com.dravera.pas.diagnostic.model.impl.DiagnosticInfoDeciderConfigImpl <em>DiagnosticInfoDeciderConfig</em>}' class.
	 * @generated
	 */
	int DIAGNOSTIC_INFO_DECIDER_CONFIG = 3;

	/**
	 * The feature id for the '<em><b>diagnosticInformation</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_INFO_DECIDER_CONFIG__DIAGNOSTIC_INFORMATION = 3;

	/**
	 * The number of structural features of the '<em>DiagnosticInfoDeciderConfig</em>' class.
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_INFO_DECIDER_CONFIG_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '{@link com.dravera.pas.diagnostic.model.impl.DiagnosticInformationImpl <em>DiagnosticInformation</em>}' class.
	 * @generated
	 */
	int DIAGNOSTIC_INFORMATION = 4;

	/**
	 * The feature id for the '<em><b>shortText</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_INFORMATION__SHORT_TEXT = 3;

	/**
	 * The feature id for the '<em><b>longText</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_INFORMATION__LONG_TEXT = 4;

	/**
	 * The feature id for the '<em><b>comment</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_INFORMATION__COMMENT = 5;

	/**
	 * The feature id for the '<em><b>messageID</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_INFORMATION__MESSAGE_ID = 6;

	/**
	 * The feature id for the '<em><b>messageSSPID</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_INFORMATION__MESSAGE_SSPID = 7;

	/**
	 * The feature id for the '<em><b>sspid</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_INFORMATION__SSPID = 8;

	/**
	 * The feature id for the '<em><b>suppressionTime</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_INFORMATION__SUPPRESSION_TIME = 9;

	/**
	 * The feature id for the '<em><b>priority</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_INFORMATION__PRIORITY = 10;

	/**
	 * The feature id for the '<em><b>scope</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_INFORMATION__SCOPE = 11;

	/**
	 * The feature id for the '<em><b>remedyList</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_INFORMATION__REMEDY_LIST = 12;

	/**
	 * The feature id for the '<em><b>locationInformation</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_INFORMATION__LOCATION_INFORMATION = 13;

	/**
	 * The number of structural features of the '<em>DiagnosticInformation</em>' class.
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_INFORMATION_FEATURE_COUNT = 14;

	/**
	 * The meta object id for the '{@link com.dravera.pas.diagnostic.model.impl.PSRListItemImpl <em>PSRListItem</em>}' class.
	 * @generated
	 */
	int PSR_LIST_ITEM = 5;

	/**
	 * The feature id for the '<em><b>name</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PSR_LIST_ITEM__NAME = 3;

	/**
	 * The feature id for the '<em><b>number</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int PSR_LIST_ITEM__NUMBER = 4;

	/**
	 * The number of structural features of the '<em>PSRListItem</em>' class.
	 * @generated
	 * @ordered
	 */
	int PSR_LIST_ITEM_FEATURE_COUNT = 5;

	/**
	 * The meta object id for the '{@link com.dravera.pas.diagnostic.model.impl.RemedyListImpl <em>RemedyList</em>}' class.
	 * @generated
	 */
	int REMEDY_LIST = 6;

	/**
	 * The feature id for the '<em><b>remedies</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int REMEDY_LIST__REMEDIES = 0;

	/**
	 * The number of structural features of the '<em>RemedyList</em>' class.
	 * @generated
	 * @ordered
	 */
	int REMEDY_LIST_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.dravera.pas.diagnostic.model.impl.RemedyImpl <em>Remedy</em>}' class.
	 * @generated
	 */
	int REMEDY = 7;

	/**
	 * The feature id for the '<em><b>text</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int REMEDY__TEXT = 3;

	/**
	 * The feature id for the '<em><b>scope</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int REMEDY__SCOPE = 4;

	/**
	 * The feature id for the '<em><b>responsibility</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int REMEDY__RESPONSIBILITY = 5;

	/**
	 * The feature id for the '<em><b>location</b></em>' reference.
	 * @generated
	 * @ordered
	 */
	int REMEDY__LOCATION = 6;

	/**
	 * The number of structural features of the '<em>Remedy</em>' class.
	 * @generated
	 * @ordered
	 */
	int REMEDY_FEATURE_COUNT = 7;

	/**
	 * The meta object id for the '{@link com.dravera.pas.diagnostic.model.impl.LocationInformationImpl <em>LocationInformation</em>}' class.
	 * @generated
	 */
	int LOCATION_INFORMATION = 8;

	/**
	 * The feature id for the '<em><b>locationInformationType</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int LOCATION_INFORMATION__LOCATION_INFORMATION_TYPE = 0;

	/**
	 * The feature id for the '<em><b>physicalLocation</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int LOCATION_INFORMATION__PHYSICAL_LOCATION = 1;

	/**
	 * The feature id for the '<em><b>equipmentID</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int LOCATION_INFORMATION__EQUIPMENT_ID = 2;

	/**
	 * The feature id for the '<em><b>device</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int LOCATION_INFORMATION__DEVICE = 3;

	/**
	 * The feature id for the '<em><b>locationDescription</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int LOCATION_INFORMATION__LOCATION_DESCRIPTION = 4;

	/**
	 * The feature id for the '<em><b>mappedVar</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int LOCATION_INFORMATION__MAPPED_VAR = 5;

	/**
	 * The feature id for the '<em><b>secondaryVar</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int LOCATION_INFORMATION__SECONDARY_VAR = 6;

	/**
	 * The number of structural features of the '<em>LocationInformation</em>' class.
	 * @generated
	 * @ordered
	 */
	int LOCATION_INFORMATION_FEATURE_COUNT = 7;

	/**
	 * The meta object id for the '{@link com.dravera.pas.diagnostic.model.impl.ConditionImpl <em>Condition</em>}' class.
	 * @generated
	 */
	int CONDITION = 9;

	/**
	 * The feature id for the '<em><b>conditionType</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int CONDITION__CONDITION_TYPE = 3;

	/**
	 * The feature id for the '<em><b>variableLogicalAddress</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int CONDITION__VARIABLE_LOGICAL_ADDRESS = 4;

	/**
	 * The feature id for the '<em><b>valueBoolean</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int CONDITION__VALUE_BOOLEAN = 5;

	/**
	 * The feature id for the '<em><b>valueAnal</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int CONDITION__VALUE_ANAL = 6;

	/**
	 * The feature id for the '<em><b>valueAnalOperator</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int CONDITION__VALUE_ANAL_OPERATOR = 7;

	/**
	 * The feature id for the '<em><b>rangeLow</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int CONDITION__RANGE_LOW = 8;

	/**
	 * The feature id for the '<em><b>rangeLowOperator</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int CONDITION__RANGE_LOW_OPERATOR = 9;

	/**
	 * The feature id for the '<em><b>rangeHigh</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int CONDITION__RANGE_HIGH = 10;

	/**
	 * The feature id for the '<em><b>rangeHighOperator</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int CONDITION__RANGE_HIGH_OPERATOR = 11;

	/**
	 * The feature id for the '<em><b>hysteresisHigh</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int CONDITION__HYSTERESIS_HIGH = 12;

	/**
	 * The feature id for the '<em><b>hsyteresisLow</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int CONDITION__HSYTERESIS_LOW = 13;

	/**
	 * The feature id for the '<em><b>hysteresisSetOrReset</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int CONDITION__HYSTERESIS_SET_OR_RESET = 14;

	/**
	 * The number of structural features of the '<em>Condition</em>' class.
	 * @generated
	 * @ordered
	 */
	int CONDITION_FEATURE_COUNT = 15;

	/**
	 * The meta object id for the '{@link com.dravera.pas.diagnostic.model.impl.DiagnosticIDImpl <em>DiagnosticID</em>}' class.
	 * @generated
	 */
	int DIAGNOSTIC_ID = 10;

	/**
	 * The feature id for the '<em><b>kindPart</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_ID__KIND_PART = 0;

	/**
	 * The feature id for the '<em><b>classPart</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_ID__CLASS_PART = 1;

	/**
	 * The feature id for the '<em><b>numberPart</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_ID__NUMBER_PART = 2;

	/**
	 * The number of structural features of the '<em>DiagnosticID</em>' class.
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_ID_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '{@link com.dravera.pas.diagnostic.model.ConditionType <em>Condition Type</em>}' enum.
	 * @generated
	 */
	int CONDITION_TYPE = 11;

	/**
	 * The meta object id for the '<em>ELink</em>' data type.
	 * @generated
	 */
	int ELINK = 12;

	/**
	 * Returns the meta object for class '<em>DiagnosticAspect</em>'.
	 * @generated
	 */
	EClass getDiagnosticAspect();

	/**
	 * Returns the meta object for the '<em>diagnosticItems</em>' feature of '<em>DiagnosticAspect</em>'.
	 * @generated
	 */
	EReference getDiagnosticAspect_DiagnosticItems();

	/**
	 * Returns the meta object for the '<em>priorities</em>' feature of '<em>DiagnosticAspect</em>'.
	 * @generated
	 */
	EReference getDiagnosticAspect_Priorities();

	/**
	 * Returns the meta object for the '<em>scopes</em>' feature of '<em>DiagnosticAspect</em>'.
	 * @generated
	 */
	EReference getDiagnosticAspect_Scopes();

	/**
	 * Returns the meta object for the '<em>responsibilities</em>' feature of '<em>DiagnosticAspect</em>'.
	 * @generated
	 */
	EReference getDiagnosticAspect_Responsibilities();

	/**
	 * Returns the meta object for class '<em>DiagnosticBase</em>'.
	 * @generated
	 */
	EClass getDiagnosticBase();

	/**
	 * Returns the meta object for the '<em>diagnosticInfoDeciderConfigs</em>' feature of '<em>DiagnosticBase</em>'.
	 * @generated
	 */
	EReference getDiagnosticBase_DiagnosticInfoDeciderConfigs();

	/**
	 * Returns the meta object for class '<em>DiagnosticItem</em>'.
	 * @generated
	 */
	EClass getDiagnosticItem();

	/**
	 * Returns the meta object for the '<em>diagnosticID</em>' feature of '<em>DiagnosticItem</em>'.
	 * @generated
	 */
	EReference getDiagnosticItem_DiagnosticID();

	/**
	 * Returns the meta object for the '<em>displayName</em>' feature of '<em>DiagnosticItem</em>'.
	 * @generated
	 */
	EAttribute getDiagnosticItem_DisplayName();

	/**
	 * Returns the meta object for the '<em>enabled</em>' feature of '<em>DiagnosticItem</em>'.
	 * @generated
	 */
	EAttribute getDiagnosticItem_Enabled();

	/**
	 * Returns the meta object for the '<em>pouLogicalAddress</em>' feature of '<em>DiagnosticItem</em>'.
	 * @generated
	 */
	EAttribute getDiagnosticItem_PouLogicalAddress();

	/**
	 * Returns the meta object for the '<em>setCondition</em>' feature of '<em>DiagnosticItem</em>'.
	 * @generated
	 */
	EReference getDiagnosticItem_SetCondition();

	/**
	 * Returns the meta object for the '<em>interfaceName</em>' feature of '<em>DiagnosticItem</em>'.
	 * @generated
	 */
	EAttribute getDiagnosticItem_InterfaceName();

	/**
	 * Returns the meta object for the '<em>dissidentInstances</em>' feature of '<em>DiagnosticItem</em>'.
	 * @generated
	 */
	EAttribute getDiagnosticItem_DissidentInstances();

	/**
	 * Returns the meta object for class '<em>DiagnosticInfoDeciderConfig</em>'.
	 * @generated
	 */
	EClass getDiagnosticInfoDeciderConfig();

	/**
	 * Returns the meta object for the '<em>diagnosticInformation</em>' feature of '<em>DiagnosticInfoDeciderConfig</em>'.
	 * @generated
	 */
	EReference getDiagnosticInfoDeciderConfig_DiagnosticInformation();

	/**
	 * Returns the meta object for class '<em>DiagnosticInformation</em>'.
	 * @generated
	 */
	EClass getDiagnosticInformation();

	/**
	 * Returns the meta object for the '<em>shortText</em>' feature of '<em>DiagnosticInformation</em>'.
	 * @generated
	 */
	EAttribute getDiagnosticInformation_ShortText();

	/**
	 * Returns the meta object for the '<em>longText</em>' feature of '<em>DiagnosticInformation</em>'.
	 * @generated
	 */
	EAttribute getDiagnosticInformation_LongText();

	/**
	 * Returns the meta object for the '<em>comment</em>' feature of '<em>DiagnosticInformation</em>'.
	 * @generated
	 */
	EAttribute getDiagnosticInformation_Comment();

	/**
	 * Returns the meta object for the '<em>messageID</em>' feature of '<em>DiagnosticInformation</em>'.
	 * @generated
	 */
	EAttribute getDiagnosticInformation_MessageID();

	/**
	 * Returns the meta object for the '<em>messageSSPID</em>' feature of '<em>DiagnosticInformation</em>'.
	 * @generated
	 */
	EAttribute getDiagnosticInformation_MessageSSPID();

	/**
	 * Returns the meta object for the '<em>sspid</em>' feature of '<em>DiagnosticInformation</em>'.
	 * @generated
	 */
	EAttribute getDiagnosticInformation_Sspid();

	/**
	 * Returns the meta object for the '<em>suppressionTime</em>' feature of '<em>DiagnosticInformation</em>'.
	 * @generated
	 */
	EAttribute getDiagnosticInformation_SuppressionTime();

	/**
	 * Returns the meta object for the '<em>priority</em>' feature of '<em>DiagnosticInformation</em>'.
	 * @generated
	 */
	EReference getDiagnosticInformation_Priority();

	/**
	 * Returns the meta object for the '<em>scope</em>' feature of '<em>DiagnosticInformation</em>'.
	 * @generated
	 */
	EReference getDiagnosticInformation_Scope();

	/**
	 * Returns the meta object for the '<em>remedyList</em>' feature of '<em>DiagnosticInformation</em>'.
	 * @generated
	 */
	EReference getDiagnosticInformation_RemedyList();

	/**
	 * Returns the meta object for the '<em>locationInformation</em>' feature of '<em>DiagnosticInformation</em>'.
	 * @generated
	 */
	EReference getDiagnosticInformation_LocationInformation();

	/**
	 * Returns the meta object for class '<em>PSRListItem</em>'.
	 * @generated
	 */
	EClass getPSRListItem();

	/**
	 * Returns the meta object for the '<em>name</em>' feature of '<em>PSRListItem</em>'.
	 * @generated
	 */
	EAttribute getPSRListItem_Name();

	/**
	 * Returns the meta object for the '<em>number</em>' feature of '<em>PSRListItem</em>'.
	 * @generated
	 */
	EAttribute getPSRListItem_Number();

	/**
	 * Returns the meta object for class '<em>RemedyList</em>'.
	 * @generated
	 */
	EClass getRemedyList();

	/**
	 * Returns the meta object for the '<em>remedies</em>' feature of '<em>RemedyList</em>'.
	 * @generated
	 */
	EReference getRemedyList_Remedies();

	/**
	 * Returns the meta object for class '<em>Remedy</em>'.
	 * @generated
	 */
	EClass getRemedy();

	/**
	 * Returns the meta object for the '<em>text</em>' feature of '<em>Remedy</em>'.
	 * @generated
	 */
	EAttribute getRemedy_Text();

	/**
	 * Returns the meta object for the '<em>scope</em>' feature of '<em>Remedy</em>'.
	 * @generated
	 */
	EReference getRemedy_Scope();

	/**
	 * Returns the meta object for the '<em>responsibility</em>' feature of '<em>Remedy</em>'.
	 * @generated
	 */
	EReference getRemedy_Responsibility();

	/**
	 * Returns the meta object for the '<em>location</em>' feature of '<em>Remedy</em>'.
	 * @generated
	 */
	EReference getRemedy_Location();

	/**
	 * Returns the meta object for class '<em>LocationInformation</em>'.
	 * @generated
	 */
	EClass getLocationInformation();

	/**
	 * Returns the meta object for the '<em>locationInformationType</em>' feature of '<em>LocationInformation</em>'.
	 * @generated
	 */
	EAttribute getLocationInformation_LocationInformationType();

	/**
	 * Returns the meta object for the '<em>physicalLocation</em>' feature of '<em>LocationInformation</em>'.
	 * @generated
	 */
	EAttribute getLocationInformation_PhysicalLocation();

	/**
	 * Returns the meta object for the '<em>equipmentID</em>' feature of '<em>LocationInformation</em>'.
	 * @generated
	 */
	EAttribute getLocationInformation_EquipmentID();

	/**
	 * Returns the meta object for the '<em>device</em>' feature of '<em>LocationInformation</em>'.
	 * @generated
	 */
	EAttribute getLocationInformation_Device();

	/**
	 * Returns the meta object for the '<em>locationDescription</em>' feature of '<em>LocationInformation</em>'.
	 * @generated
	 */
	EAttribute getLocationInformation_LocationDescription();

	/**
	 * Returns the meta object for the '<em>mappedVar</em>' feature of '<em>LocationInformation</em>'.
	 * @generated
	 */
	EAttribute getLocationInformation_MappedVar();

	/**
	 * Returns the meta object for the '<em>secondaryVar</em>' feature of '<em>LocationInformation</em>'.
	 * @generated
	 */
	EAttribute getLocationInformation_SecondaryVar();

	/**
	 * Returns the meta object for class '<em>Condition</em>'.
	 * @generated
	 */
	EClass getCondition();

	/**
	 * Returns the meta object for the '<em>conditionType</em>' feature of '<em>Condition</em>'.
	 * @generated
	 */
	EAttribute getCondition_ConditionType();

	/**
	 * Returns the meta object for the '<em>variableLogicalAddress</em>' feature of '<em>Condition</em>'.
	 * @generated
	 */
	EAttribute getCondition_VariableLogicalAddress();

	/**
	 * Returns the meta object for the '<em>valueBoolean</em>' feature of '<em>Condition</em>'.
	 * @generated
	 */
	EAttribute getCondition_ValueBoolean();

	/**
	 * Returns the meta object for the '<em>valueAnal</em>' feature of '<em>Condition</em>'.
	 * @generated
	 */
	EAttribute getCondition_ValueAnal();

	/**
	 * Returns the meta object for the '<em>valueAnalOperator</em>' feature of '<em>Condition</em>'.
	 * @generated
	 */
	EAttribute getCondition_ValueAnalOperator();

	/**
	 * Returns the meta object for the '<em>rangeLow</em>' feature of '<em>Condition</em>'.
	 * @generated
	 */
	EAttribute getCondition_RangeLow();

	/**
	 * Returns the meta object for the '<em>rangeLowOperator</em>' feature of '<em>Condition</em>'.
	 * @generated
	 */
	EAttribute getCondition_RangeLowOperator();

	/**
	 * Returns the meta object for the '<em>rangeHigh</em>' feature of '<em>Condition</em>'.
	 * @generated
	 */
	EAttribute getCondition_RangeHigh();

	/**
	 * Returns the meta object for the '<em>rangeHighOperator</em>' feature of '<em>Condition</em>'.
	 * @generated
	 */
	EAttribute getCondition_RangeHighOperator();

	/**
	 * Returns the meta object for the '<em>hysteresisHigh</em>' feature of '<em>Condition</em>'.
	 * @generated
	 */
	EAttribute getCondition_HysteresisHigh();

	/**
	 * Returns the meta object for the '<em>hsyteresisLow</em>' feature of '<em>Condition</em>'.
	 * @generated
	 */
	EAttribute getCondition_HsyteresisLow();

	/**
	 * Returns the meta object for the '<em>hysteresisSetOrReset</em>' feature of '<em>Condition</em>'.
	 * @generated
	 */
	EAttribute getCondition_HysteresisSetOrReset();

	/**
	 * Returns the meta object for class '<em>DiagnosticID</em>'.
	 * @generated
	 */
	EClass getDiagnosticID();

	/**
	 * Returns the meta object for the '<em>kindPart</em>' feature of '<em>DiagnosticID</em>'.
	 * @generated
	 */
	EAttribute getDiagnosticID_KindPart();

	/**
	 * Returns the meta object for the '<em>classPart</em>' feature of '<em>DiagnosticID</em>'.
	 * @generated
	 */
	EAttribute getDiagnosticID_ClassPart();

	/**
	 * Returns the meta object for the '<em>numberPart</em>' feature of '<em>DiagnosticID</em>'.
	 * @generated
	 */
	EAttribute getDiagnosticID_NumberPart();

	/**
	 * Returns the meta object for enum '<em>Condition Type</em>'.
	 * @generated
	 */
	EEnum getConditionType();

	/**
	 * Returns the meta object for data type '{@link com.dravera.pas.platform.logicaladdress.model.Link <em>ELink</em>}'.
	 * @generated
	 */
	EDataType getELink();

	/**
	 * Returns the factory that creates the instances of the model.
	 * @generated
	 */
	DiagnosticFactory getDiagnosticFactory();

	/**
	 * <!-- begin-user-doc --> Defines literals for the meta objects that represent each class,
	 * each feature of each class, each enum and each data type. <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {

		/**
		 * The meta object literal for the '<em>DiagnosticAspect</em>' class.
		 * @generated
		 */
		EClass DIAGNOSTIC_ASPECT = eINSTANCE.getDiagnosticAspect();

		/**
		 * The meta object literal for the '<em><b>diagnosticItems</b></em>' feature.
		 * @generated
		 */
		EReference DIAGNOSTIC_ASPECT__DIAGNOSTIC_ITEMS = eINSTANCE.getDiagnosticAspect_DiagnosticItems();

		/**
		 * The meta object literal for the '<em><b>priorities</b></em>' feature.
		 * @generated
		 */
		EReference DIAGNOSTIC_ASPECT__PRIORITIES = eINSTANCE.getDiagnosticAspect_Priorities();

		/**
		 * The meta object literal for the '<em><b>scopes</b></em>' feature.
		 * @generated
		 */
		EReference DIAGNOSTIC_ASPECT__SCOPES = eINSTANCE.getDiagnosticAspect_Scopes();

		/**
		 * The meta object literal for the '<em><b>responsibilities</b></em>' feature.
		 * @generated
		 */
		EReference DIAGNOSTIC_ASPECT__RESPONSIBILITIES = eINSTANCE.getDiagnosticAspect_Responsibilities();

		/**
		 * The meta object literal for the '<em>DiagnosticBase</em>' class.
		 * @generated
		 */
		EClass DIAGNOSTIC_BASE = eINSTANCE.getDiagnosticBase();

		/**
		 * The meta object literal for the '<em><b>diagnosticInfoDeciderConfigs</b></em>' feature.
		 * @generated
		 */
		EReference DIAGNOSTIC_BASE__DIAGNOSTIC_INFO_DECIDER_CONFIGS = eINSTANCE.getDiagnosticBase_DiagnosticInfoDeciderConfigs();

		/**
		 * The meta object literal for the '<em>DiagnosticItem</em>' class.
		 * @generated
		 */
		EClass DIAGNOSTIC_ITEM = eINSTANCE.getDiagnosticItem();

		/**
		 * The meta object literal for the '<em><b>diagnosticID</b></em>' feature.
		 * @generated
		 */
		EReference DIAGNOSTIC_ITEM__DIAGNOSTIC_ID = eINSTANCE.getDiagnosticItem_DiagnosticID();

		/**
		 * The meta object literal for the '<em><b>displayName</b></em>' feature.
		 * @generated
		 */
		EAttribute DIAGNOSTIC_ITEM__DISPLAY_NAME = eINSTANCE.getDiagnosticItem_DisplayName();

		/**
		 * The meta object literal for the '<em><b>enabled</b></em>' feature.
		 * @generated
		 */
		EAttribute DIAGNOSTIC_ITEM__ENABLED = eINSTANCE.getDiagnosticItem_Enabled();

		/**
		 * The meta object literal for the '<em><b>pouLogicalAddress</b></em>' feature.
		 * @generated
		 */
		EAttribute DIAGNOSTIC_ITEM__POU_LOGICAL_ADDRESS = eINSTANCE.getDiagnosticItem_PouLogicalAddress();

		/**
		 * The meta object literal for the '<em><b>setCondition</b></em>' feature.
		 * @generated
		 */
		EReference DIAGNOSTIC_ITEM__SET_CONDITION = eINSTANCE.getDiagnosticItem_SetCondition();

		/**
		 * The meta object literal for the '<em><b>interfaceName</b></em>' feature.
		 * @generated
		 */
		EAttribute DIAGNOSTIC_ITEM__INTERFACE_NAME = eINSTANCE.getDiagnosticItem_InterfaceName();

		/**
		 * The meta object literal for the '<em><b>dissidentInstances</b></em>' feature.
		 * @generated
		 */
		EAttribute DIAGNOSTIC_ITEM__DISSIDENT_INSTANCES = eINSTANCE.getDiagnosticItem_DissidentInstances();

		/**
		 * The meta object literal for the '<em>DiagnosticInfoDeciderConfig</em>' class.
		 * @generated
		 */
		EClass DIAGNOSTIC_INFO_DECIDER_CONFIG = eINSTANCE.getDiagnosticInfoDeciderConfig();

		/**
		 * The meta object literal for the '<em><b>diagnosticInformation</b></em>' feature.
		 * @generated
		 */
		EReference DIAGNOSTIC_INFO_DECIDER_CONFIG__DIAGNOSTIC_INFORMATION = eINSTANCE.getDiagnosticInfoDeciderConfig_DiagnosticInformation();

		/**
		 * The meta object literal for the '<em>DiagnosticInformation</em>' class.
		 * @generated
		 */
		EClass DIAGNOSTIC_INFORMATION = eINSTANCE.getDiagnosticInformation();

		/**
		 * The meta object literal for the '<em><b>shortText</b></em>' feature.
		 * @generated
		 */
		EAttribute DIAGNOSTIC_INFORMATION__SHORT_TEXT = eINSTANCE.getDiagnosticInformation_ShortText();

		/**
		 * The meta object literal for the '<em><b>longText</b></em>' feature.
		 * @generated
		 */
		EAttribute DIAGNOSTIC_INFORMATION__LONG_TEXT = eINSTANCE.getDiagnosticInformation_LongText();

		/**
		 * The meta object literal for the '<em><b>comment</b></em>' feature.
		 * @generated
		 */
		EAttribute DIAGNOSTIC_INFORMATION__COMMENT = eINSTANCE.getDiagnosticInformation_Comment();

		/**
		 * The meta object literal for the '<em><b>messageID</b></em>' feature.
		 * @generated
		 */
		EAttribute DIAGNOSTIC_INFORMATION__MESSAGE_ID = eINSTANCE.getDiagnosticInformation_MessageID();

		/**
		 * The meta object literal for the '<em><b>messageSSPID</b></em>' feature.
		 * @generated
		 */
		EAttribute DIAGNOSTIC_INFORMATION__MESSAGE_SSPID = eINSTANCE.getDiagnosticInformation_MessageSSPID();

		/**
		 * The meta object literal for the '<em><b>sspid</b></em>' feature.
		 * @generated
		 */
		EAttribute DIAGNOSTIC_INFORMATION__SSPID = eINSTANCE.getDiagnosticInformation_Sspid();

		/**
		 * The meta object literal for the '<em><b>suppressionTime</b></em>' feature.
		 * @generated
		 */
		EAttribute DIAGNOSTIC_INFORMATION__SUPPRESSION_TIME = eINSTANCE.getDiagnosticInformation_SuppressionTime();

		/**
		 * The meta object literal for the '<em><b>priority</b></em>' feature.
		 * @generated
		 */
		EReference DIAGNOSTIC_INFORMATION__PRIORITY = eINSTANCE.getDiagnosticInformation_Priority();

		/**
		 * The meta object literal for the '<em><b>scope</b></em>' feature.
		 * @generated
		 */
		EReference DIAGNOSTIC_INFORMATION__SCOPE = eINSTANCE.getDiagnosticInformation_Scope();

		/**
		 * The meta object literal for the '<em><b>remedyList</b></em>' feature.
		 * @generated
		 */
		EReference DIAGNOSTIC_INFORMATION__REMEDY_LIST = eINSTANCE.getDiagnosticInformation_RemedyList();

		/**
		 * The meta object literal for the '<em><b>locationInformation</b></em>' feature.
		 * @generated
		 */
		EReference DIAGNOSTIC_INFORMATION__LOCATION_INFORMATION = eINSTANCE.getDiagnosticInformation_LocationInformation();

		/**
		 * The meta object literal for the '<em>PSRListItem</em>' class.
		 * @generated
		 */
		EClass PSR_LIST_ITEM = eINSTANCE.getPSRListItem();

		/**
		 * The meta object literal for the '<em><b>name</b></em>' feature.
		 * @generated
		 */
		EAttribute PSR_LIST_ITEM__NAME = eINSTANCE.getPSRListItem_Name();

		/**
		 * The meta object literal for the '<em><b>number</b></em>' feature.
		 * @generated
		 */
		EAttribute PSR_LIST_ITEM__NUMBER = eINSTANCE.getPSRListItem_Number();

		/**
		 * The meta object literal for the '<em>RemedyList</em>' class.
		 * @generated
		 */
		EClass REMEDY_LIST = eINSTANCE.getRemedyList();

		/**
		 * The meta object literal for the '<em><b>remedies</b></em>' feature.
		 * @generated
		 */
		EReference REMEDY_LIST__REMEDIES = eINSTANCE.getRemedyList_Remedies();

		/**
		 * The meta object literal for the '<em>Remedy</em>' class.
		 * @generated
		 */
		EClass REMEDY = eINSTANCE.getRemedy();

		/**
		 * The meta object literal for the '<em><b>text</b></em>' feature.
		 * @generated
		 */
		EAttribute REMEDY__TEXT = eINSTANCE.getRemedy_Text();

		/**
		 * The meta object literal for the '<em><b>scope</b></em>' feature.
		 * @generated
		 */
		EReference REMEDY__SCOPE = eINSTANCE.getRemedy_Scope();

		/**
		 * The meta object literal for the '<em><b>responsibility</b></em>' feature.
		 * @generated
		 */
		EReference REMEDY__RESPONSIBILITY = eINSTANCE.getRemedy_Responsibility();

		/**
		 * The meta object literal for the '<em><b>location</b></em>' feature.
		 * @generated
		 */
		EReference REMEDY__LOCATION = eINSTANCE.getRemedy_Location();

		/**
		 * The meta object literal for the '<em>LocationInformation</em>' class.
		 * @generated
		 */
		EClass LOCATION_INFORMATION = eINSTANCE.getLocationInformation();

		/**
		 * The meta object literal for the '<em><b>locationInformationType</b></em>' feature.
		 * @generated
		 */
		EAttribute LOCATION_INFORMATION__LOCATION_INFORMATION_TYPE = eINSTANCE.getLocationInformation_LocationInformationType();

		/**
		 * The meta object literal for the '<em><b>physicalLocation</b></em>' feature.
		 * @generated
		 */
		EAttribute LOCATION_INFORMATION__PHYSICAL_LOCATION = eINSTANCE.getLocationInformation_PhysicalLocation();

		/**
		 * The meta object literal for the '<em><b>equipmentID</b></em>' feature.
		 * @generated
		 */
		EAttribute LOCATION_INFORMATION__EQUIPMENT_ID = eINSTANCE.getLocationInformation_EquipmentID();

		/**
		 * The meta object literal for the '<em><b>device</b></em>' feature.
		 * @generated
		 */
		EAttribute LOCATION_INFORMATION__DEVICE = eINSTANCE.getLocationInformation_Device();

		/**
		 * The meta object literal for the '<em><b>locationDescription</b></em>' feature.
		 * @generated
		 */
		EAttribute LOCATION_INFORMATION__LOCATION_DESCRIPTION = eINSTANCE.getLocationInformation_LocationDescription();

		/**
		 * The meta object literal for the '<em><b>mappedVar</b></em>' feature.
		 * @generated
		 */
		EAttribute LOCATION_INFORMATION__MAPPED_VAR = eINSTANCE.getLocationInformation_MappedVar();

		/**
		 * The meta object literal for the '<em><b>secondaryVar</b></em>' feature.
		 * @generated
		 */
		EAttribute LOCATION_INFORMATION__SECONDARY_VAR = eINSTANCE.getLocationInformation_SecondaryVar();

		/**
		 * The meta object literal for the '<em>Condition</em>' class.
		 * @generated
		 */
		EClass CONDITION = eINSTANCE.getCondition();

		/**
		 * The meta object literal for the '<em><b>conditionType</b></em>' feature.
		 * @generated
		 */
		EAttribute CONDITION__CONDITION_TYPE = eINSTANCE.getCondition_ConditionType();

		/**
		 * The meta object literal for the '<em><b>variableLogicalAddress</b></em>' feature.
		 * @generated
		 */
		EAttribute CONDITION__VARIABLE_LOGICAL_ADDRESS = eINSTANCE.getCondition_VariableLogicalAddress();

		/**
		 * The meta object literal for the '<em><b>valueBoolean</b></em>' feature.
		 * @generated
		 */
		EAttribute CONDITION__VALUE_BOOLEAN = eINSTANCE.getCondition_ValueBoolean();

		/**
		 * The meta object literal for the '<em><b>valueAnal</b></em>' feature.
		 * @generated
		 */
		EAttribute CONDITION__VALUE_ANAL = eINSTANCE.getCondition_ValueAnal();

		/**
		 * The meta object literal for the '<em><b>valueAnalOperator</b></em>' feature.
		 * @generated
		 */
		EAttribute CONDITION__VALUE_ANAL_OPERATOR = eINSTANCE.getCondition_ValueAnalOperator();

		/**
		 * The meta object literal for the '<em><b>rangeLow</b></em>' feature.
		 * @generated
		 */
		EAttribute CONDITION__RANGE_LOW = eINSTANCE.getCondition_RangeLow();

		/**
		 * The meta object literal for the '<em><b>rangeLowOperator</b></em>' feature.
		 * @generated
		 */
		EAttribute CONDITION__RANGE_LOW_OPERATOR = eINSTANCE.getCondition_RangeLowOperator();

		/**
		 * The meta object literal for the '<em><b>rangeHigh</b></em>' feature.
		 * @generated
		 */
		EAttribute CONDITION__RANGE_HIGH = eINSTANCE.getCondition_RangeHigh();

		/**
		 * The meta object literal for the '<em><b>rangeHighOperator</b></em>' feature.
		 * @generated
		 */
		EAttribute CONDITION__RANGE_HIGH_OPERATOR = eINSTANCE.getCondition_RangeHighOperator();

		/**
		 * The meta object literal for the '<em><b>hysteresisHigh</b></em>' feature.
		 * @generated
		 */
		EAttribute CONDITION__HYSTERESIS_HIGH = eINSTANCE.getCondition_HysteresisHigh();

		/**
		 * The meta object literal for the '<em><b>hsyteresisLow</b></em>' feature.
		 * @generated
		 */
		EAttribute CONDITION__HSYTERESIS_LOW = eINSTANCE.getCondition_HsyteresisLow();

		/**
		 * The meta object literal for the '<em><b>hysteresisSetOrReset</b></em>' feature.
		 * @generated
		 */
		EAttribute CONDITION__HYSTERESIS_SET_OR_RESET = eINSTANCE.getCondition_HysteresisSetOrReset();

		/**
		 * The meta object literal for the '<em>DiagnosticID</em>' class.
		 * @generated
		 */
		EClass DIAGNOSTIC_ID = eINSTANCE.getDiagnosticID();

		/**
		 * The meta object literal for the '<em><b>kindPart</b></em>' feature.
		 * @generated
		 */
		EAttribute DIAGNOSTIC_ID__KIND_PART = eINSTANCE.getDiagnosticID_KindPart();

		/**
		 * The meta object literal for the '<em><b>classPart</b></em>' feature.
		 * @generated
		 */
		EAttribute DIAGNOSTIC_ID__CLASS_PART = eINSTANCE.getDiagnosticID_ClassPart();

		/**
		 * The meta object literal for the '<em><b>numberPart</b></em>' feature.
		 * @generated
		 */
		EAttribute DIAGNOSTIC_ID__NUMBER_PART = eINSTANCE.getDiagnosticID_NumberPart();

		/**
		 * The meta object literal for the '<em>Condition Type</em>' enum.
		 * @generated
		 */
		EEnum CONDITION_TYPE = eINSTANCE.getConditionType();

		/**
		 * The meta object literal for the '<em>ELink</em>' data type.
		 * @generated
		 */
		EDataType ELINK = eINSTANCE.getELink();
	}

} // DiagnosticPackage
