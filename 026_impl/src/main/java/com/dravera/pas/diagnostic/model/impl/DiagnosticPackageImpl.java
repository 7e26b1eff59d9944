package com.dravera.pas.diagnostic.model.impl;

import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.ConditionType;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticBase;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.DiagnosticPackage;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.diagnostic.model.RemedyList;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Package</b>. <!-- end-user-doc -->
 * @generated
 */
public class DiagnosticPackageImpl extends EPackageImpl implements DiagnosticPackage {
	private EClass diagnosticAspectEClass = null;
	private EClass diagnosticBaseEClass = null;
	private EClass diagnosticItemEClass = null;
	private EClass diagnosticInfoDeciderConfigEClass = null;
	private EClass diagnosticInformationEClass = null;
	private EClass pSRListItemEClass = null;
	private EClass remedyListEClass = null;
	private EClass remedyEClass = null;
	private EClass locationInformationEClass = null;
	private EClass conditionEClass = null;
	private EClass diagnosticIDEClass = null;

	private EEnum conditionTypeEEnum = null;

	private EDataType eLinkEDataType = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package URI value.
	 * @generated
	 */
	private DiagnosticPackageImpl() {
		super(eNS_URI, DiagnosticFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others
	 * upon which it depends.
	 * @generated
	 */
	public static DiagnosticPackage init() {
		if (isInited) {
			return (DiagnosticPackage) EPackage.Registry.INSTANCE.getEPackage(DiagnosticPackage.eNS_URI);
		}

		// Obtain or create and register package
		DiagnosticPackageImpl theDiagnosticPackage = (DiagnosticPackageImpl) (EPackage.Registry.INSTANCE
				.get(eNS_URI) instanceof DiagnosticPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI)
						: new DiagnosticPackageImpl());

		isInited = true;

		// Obtain or create and register interdependencies
		FrameworkPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theDiagnosticPackage.createPackageContents();

		// Initialize created meta-data
		theDiagnosticPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theDiagnosticPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(DiagnosticPackage.eNS_URI, theDiagnosticPackage);
		return theDiagnosticPackage;
	}

	/**
	 * @generated
	 */
	public EClass getDiagnosticAspect() {
		return diagnosticAspectEClass;
	}

	/**
	 * @generated
	 */
	public EReference getDiagnosticAspect_DiagnosticItems() {
		return (EReference) diagnosticAspectEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EReference getDiagnosticAspect_Priorities() {
		return (EReference) diagnosticAspectEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EReference getDiagnosticAspect_Scopes() {
		return (EReference) diagnosticAspectEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EReference getDiagnosticAspect_Responsibilities() {
		return (EReference) diagnosticAspectEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EClass getDiagnosticBase() {
		return diagnosticBaseEClass;
	}

	/**
	 * @generated
	 */
	public EReference getDiagnosticBase_DiagnosticInfoDeciderConfigs() {
		return (EReference) diagnosticBaseEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EClass getDiagnosticItem() {
		return diagnosticItemEClass;
	}

	/**
	 * @generated
	 */
	public EReference getDiagnosticItem_DiagnosticID() {
		return (EReference) diagnosticItemEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getDiagnosticItem_DisplayName() {
		return (EAttribute) diagnosticItemEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getDiagnosticItem_Enabled() {
		return (EAttribute) diagnosticItemEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EAttribute getDiagnosticItem_PouLogicalAddress() {
		return (EAttribute) diagnosticItemEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EReference getDiagnosticItem_SetCondition() {
		return (EReference) diagnosticItemEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EAttribute getDiagnosticItem_InterfaceName() {
		return (EAttribute) diagnosticItemEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	public EAttribute getDiagnosticItem_DissidentInstances() {
		return (EAttribute) diagnosticItemEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * @generated
	 */
	public EClass getDiagnosticInfoDeciderConfig() {
		return diagnosticInfoDeciderConfigEClass;
	}

	/**
	 * @generated
	 */
	public EReference getDiagnosticInfoDeciderConfig_DiagnosticInformation() {
		return (EReference) diagnosticInfoDeciderConfigEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EClass getDiagnosticInformation() {
		return diagnosticInformationEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getDiagnosticInformation_ShortText() {
		return (EAttribute) diagnosticInformationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getDiagnosticInformation_LongText() {
		return (EAttribute) diagnosticInformationEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getDiagnosticInformation_Comment() {
		return (EAttribute) diagnosticInformationEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EAttribute getDiagnosticInformation_MessageID() {
		return (EAttribute) diagnosticInformationEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EAttribute getDiagnosticInformation_MessageSSPID() {
		return (EAttribute) diagnosticInformationEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EAttribute getDiagnosticInformation_Sspid() {
		return (EAttribute) diagnosticInformationEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	public EAttribute getDiagnosticInformation_SuppressionTime() {
		return (EAttribute) diagnosticInformationEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * @generated
	 */
	public EReference getDiagnosticInformation_Priority() {
		return (EReference) diagnosticInformationEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * @generated
	 */
	public EReference getDiagnosticInformation_Scope() {
		return (EReference) diagnosticInformationEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * @generated
	 */
	public EReference getDiagnosticInformation_RemedyList() {
		return (EReference) diagnosticInformationEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * @generated
	 */
	public EReference getDiagnosticInformation_LocationInformation() {
		return (EReference) diagnosticInformationEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * @generated
	 */
	public EClass getPSRListItem() {
		return pSRListItemEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getPSRListItem_Name() {
		return (EAttribute) pSRListItemEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getPSRListItem_Number() {
		return (EAttribute) pSRListItemEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EClass getRemedyList() {
		return remedyListEClass;
	}

	/**
	 * @generated
	 */
	public EReference getRemedyList_Remedies() {
		return (EReference) remedyListEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EClass getRemedy() {
		return remedyEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getRemedy_Text() {
		return (EAttribute) remedyEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EReference getRemedy_Scope() {
		return (EReference) remedyEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EReference getRemedy_Responsibility() {
		return (EReference) remedyEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EReference getRemedy_Location() {
		return (EReference) remedyEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EClass getLocationInformation() {
		return locationInformationEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getLocationInformation_LocationInformationType() {
		return (EAttribute) locationInformationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getLocationInformation_PhysicalLocation() {
		return (EAttribute) locationInformationEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getLocationInformation_EquipmentID() {
		return (EAttribute) locationInformationEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EAttribute getLocationInformation_Device() {
		return (EAttribute) locationInformationEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EAttribute getLocationInformation_LocationDescription() {
		return (EAttribute) locationInformationEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EAttribute getLocationInformation_MappedVar() {
		return (EAttribute) locationInformationEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	public EAttribute getLocationInformation_SecondaryVar() {
		return (EAttribute) locationInformationEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * @generated
	 */
	public EClass getCondition() {
		return conditionEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getCondition_ConditionType() {
		return (EAttribute) conditionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getCondition_VariableLogicalAddress() {
		return (EAttribute) conditionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getCondition_ValueBoolean() {
		return (EAttribute) conditionEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EAttribute getCondition_ValueAnal() {
		return (EAttribute) conditionEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EAttribute getCondition_ValueAnalOperator() {
		return (EAttribute) conditionEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EAttribute getCondition_RangeLow() {
		return (EAttribute) conditionEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	public EAttribute getCondition_RangeLowOperator() {
		return (EAttribute) conditionEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * @generated
	 */
	public EAttribute getCondition_RangeHigh() {
		return (EAttribute) conditionEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * @generated
	 */
	public EAttribute getCondition_RangeHighOperator() {
		return (EAttribute) conditionEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * @generated
	 */
	public EAttribute getCondition_HysteresisHigh() {
		return (EAttribute) conditionEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * @generated
	 */
	public EAttribute getCondition_HsyteresisLow() {
		return (EAttribute) conditionEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * @generated
	 */
	public EAttribute getCondition_HysteresisSetOrReset() {
		return (EAttribute) conditionEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * @generated
	 */
	public EClass getDiagnosticID() {
		return diagnosticIDEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getDiagnosticID_KindPart() {
		return (EAttribute) diagnosticIDEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getDiagnosticID_ClassPart() {
		return (EAttribute) diagnosticIDEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getDiagnosticID_NumberPart() {
		return (EAttribute) diagnosticIDEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EEnum getConditionType() {
		return conditionTypeEEnum;
	}

	/**
	 * @generated
	 */
	public EDataType getELink() {
		return eLinkEDataType;
	}

	/**
	 * @generated
	 */
	public DiagnosticFactory getDiagnosticFactory() {
		return (DiagnosticFactory) getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) {
			return;
		}
		isCreated = true;

		// Create classes and their features
		diagnosticAspectEClass = createEClass(DIAGNOSTIC_ASPECT);
		createEReference(diagnosticAspectEClass, DIAGNOSTIC_ASPECT__DIAGNOSTIC_ITEMS);
		createEReference(diagnosticAspectEClass, DIAGNOSTIC_ASPECT__PRIORITIES);
		createEReference(diagnosticAspectEClass, DIAGNOSTIC_ASPECT__SCOPES);
		createEReference(diagnosticAspectEClass, DIAGNOSTIC_ASPECT__RESPONSIBILITIES);
		diagnosticBaseEClass = createEClass(DIAGNOSTIC_BASE);
		createEReference(diagnosticBaseEClass, DIAGNOSTIC_BASE__DIAGNOSTIC_INFO_DECIDER_CONFIGS);
		diagnosticItemEClass = createEClass(DIAGNOSTIC_ITEM);
		createEReference(diagnosticItemEClass, DIAGNOSTIC_ITEM__DIAGNOSTIC_ID);
		createEAttribute(diagnosticItemEClass, DIAGNOSTIC_ITEM__DISPLAY_NAME);
		createEAttribute(diagnosticItemEClass, DIAGNOSTIC_ITEM__ENABLED);
		createEAttribute(diagnosticItemEClass, DIAGNOSTIC_ITEM__POU_LOGICAL_ADDRESS);
		createEReference(diagnosticItemEClass, DIAGNOSTIC_ITEM__SET_CONDITION);
		createEAttribute(diagnosticItemEClass, DIAGNOSTIC_ITEM__INTERFACE_NAME);
		createEAttribute(diagnosticItemEClass, DIAGNOSTIC_ITEM__DISSIDENT_INSTANCES);
		diagnosticInfoDeciderConfigEClass = createEClass(DIAGNOSTIC_INFO_DECIDER_CONFIG);
		createEReference(diagnosticInfoDeciderConfigEClass, DIAGNOSTIC_INFO_DECIDER_CONFIG__DIAGNOSTIC_INFORMATION);
		diagnosticInformationEClass = createEClass(DIAGNOSTIC_INFORMATION);
		createEAttribute(diagnosticInformationEClass, DIAGNOSTIC_INFORMATION__SHORT_TEXT);
		createEAttribute(diagnosticInformationEClass, DIAGNOSTIC_INFORMATION__LONG_TEXT);
		createEAttribute(diagnosticInformationEClass, DIAGNOSTIC_INFORMATION__COMMENT);
		createEAttribute(diagnosticInformationEClass, DIAGNOSTIC_INFORMATION__MESSAGE_ID);
		createEAttribute(diagnosticInformationEClass, DIAGNOSTIC_INFORMATION__MESSAGE_SSPID);
		createEAttribute(diagnosticInformationEClass, DIAGNOSTIC_INFORMATION__SSPID);
		createEAttribute(diagnosticInformationEClass, DIAGNOSTIC_INFORMATION__SUPPRESSION_TIME);
		createEReference(diagnosticInformationEClass, DIAGNOSTIC_INFORMATION__PRIORITY);
		createEReference(diagnosticInformationEClass, DIAGNOSTIC_INFORMATION__SCOPE);
		createEReference(diagnosticInformationEClass, DIAGNOSTIC_INFORMATION__REMEDY_LIST);
		createEReference(diagnosticInformationEClass, DIAGNOSTIC_INFORMATION__LOCATION_INFORMATION);
		pSRListItemEClass = createEClass(PSR_LIST_ITEM);
		createEAttribute(pSRListItemEClass, PSR_LIST_ITEM__NAME);
		createEAttribute(pSRListItemEClass, PSR_LIST_ITEM__NUMBER);
		remedyListEClass = createEClass(REMEDY_LIST);
		createEReference(remedyListEClass, REMEDY_LIST__REMEDIES);
		remedyEClass = createEClass(REMEDY);
		createEAttribute(remedyEClass, REMEDY__TEXT);
		createEReference(remedyEClass, REMEDY__SCOPE);
		createEReference(remedyEClass, REMEDY__RESPONSIBILITY);
		createEReference(remedyEClass, REMEDY__LOCATION);
		locationInformationEClass = createEClass(LOCATION_INFORMATION);
		createEAttribute(locationInformationEClass, LOCATION_INFORMATION__LOCATION_INFORMATION_TYPE);
		createEAttribute(locationInformationEClass, LOCATION_INFORMATION__PHYSICAL_LOCATION);
		createEAttribute(locationInformationEClass, LOCATION_INFORMATION__EQUIPMENT_ID);
		createEAttribute(locationInformationEClass, LOCATION_INFORMATION__DEVICE);
		createEAttribute(locationInformationEClass, LOCATION_INFORMATION__LOCATION_DESCRIPTION);
		createEAttribute(locationInformationEClass, LOCATION_INFORMATION__MAPPED_VAR);
		createEAttribute(locationInformationEClass, LOCATION_INFORMATION__SECONDARY_VAR);
		conditionEClass = createEClass(CONDITION);
		createEAttribute(conditionEClass, CONDITION__CONDITION_TYPE);
		createEAttribute(conditionEClass, CONDITION__VARIABLE_LOGICAL_ADDRESS);
		createEAttribute(conditionEClass, CONDITION__VALUE_BOOLEAN);
		createEAttribute(conditionEClass, CONDITION__VALUE_ANAL);
		createEAttribute(conditionEClass, CONDITION__VALUE_ANAL_OPERATOR);
		createEAttribute(conditionEClass, CONDITION__RANGE_LOW);
		createEAttribute(conditionEClass, CONDITION__RANGE_LOW_OPERATOR);
		createEAttribute(conditionEClass, CONDITION__RANGE_HIGH);
		createEAttribute(conditionEClass, CONDITION__RANGE_HIGH_OPERATOR);
		createEAttribute(conditionEClass, CONDITION__HYSTERESIS_HIGH);
		createEAttribute(conditionEClass, CONDITION__HSYTERESIS_LOW);
		createEAttribute(conditionEClass, CONDITION__HYSTERESIS_SET_OR_RESET);
		diagnosticIDEClass = createEClass(DIAGNOSTIC_ID);
		createEAttribute(diagnosticIDEClass, DIAGNOSTIC_ID__KIND_PART);
		createEAttribute(diagnosticIDEClass, DIAGNOSTIC_ID__CLASS_PART);
		createEAttribute(diagnosticIDEClass, DIAGNOSTIC_ID__NUMBER_PART);

		// Create enums
		conditionTypeEEnum = createEEnum(CONDITION_TYPE);

		// Create data types
		eLinkEDataType = createEDataType(ELINK);
	}

	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized) {
			return;
		}
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		FrameworkPackage theFrameworkPackage = (FrameworkPackage) EPackage.Registry.INSTANCE
				.getEPackage(FrameworkPackage.eNS_URI);

		// Add supertypes to classes
		diagnosticAspectEClass.getESuperTypes().add(theFrameworkPackage.getAspect());
		diagnosticBaseEClass.getESuperTypes().add(theFrameworkPackage.getPVersionObject());
		diagnosticItemEClass.getESuperTypes().add(this.getDiagnosticBase());
		diagnosticInfoDeciderConfigEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());
		diagnosticInformationEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());
		pSRListItemEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());
		remedyEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());
		conditionEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());

		// Initialize classes and features

		initEClass(diagnosticAspectEClass, DiagnosticAspect.class, "DiagnosticAspect", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEReference(getDiagnosticAspect_DiagnosticItems(), this.getDiagnosticItem(), null, "diagnosticItems", null, 0, -1, DiagnosticAspect.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(getDiagnosticAspect_Priorities(), this.getPSRListItem(), null, "priorities", null, 0, -1, DiagnosticAspect.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(getDiagnosticAspect_Scopes(), this.getPSRListItem(), null, "scopes", null, 0, -1, DiagnosticAspect.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(getDiagnosticAspect_Responsibilities(), this.getPSRListItem(), null, "responsibilities", null, 0, -1, DiagnosticAspect.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(diagnosticBaseEClass, DiagnosticBase.class, "DiagnosticBase", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEReference(getDiagnosticBase_DiagnosticInfoDeciderConfigs(), this.getDiagnosticInfoDeciderConfig(), null, "diagnosticInfoDeciderConfigs", null, 0, -1, DiagnosticBase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(diagnosticItemEClass, DiagnosticItem.class, "DiagnosticItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEReference(getDiagnosticItem_DiagnosticID(), this.getDiagnosticID(), null, "diagnosticID", null, 0, 1, DiagnosticItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDiagnosticItem_DisplayName(), ecorePackage.getEString(), "displayName", null, 0, 1, DiagnosticItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDiagnosticItem_Enabled(), ecorePackage.getEBoolean(), "enabled", "true", 0, 1, DiagnosticItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDiagnosticItem_PouLogicalAddress(), this.getELink(), "pouLogicalAddress", null, 0, 1, DiagnosticItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(getDiagnosticItem_SetCondition(), this.getCondition(), null, "setCondition", null, 0, 1, DiagnosticItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDiagnosticItem_InterfaceName(), ecorePackage.getEString(), "interfaceName", null, 0, 1, DiagnosticItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDiagnosticItem_DissidentInstances(), ecorePackage.getEString(), "dissidentInstances", null, 0, -1, DiagnosticItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(diagnosticInfoDeciderConfigEClass, DiagnosticInfoDeciderConfig.class, "DiagnosticInfoDeciderConfig", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEReference(getDiagnosticInfoDeciderConfig_DiagnosticInformation(), this.getDiagnosticInformation(), null, "diagnosticInformation", null, 0, 1, DiagnosticInfoDeciderConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(diagnosticInformationEClass, DiagnosticInformation.class, "DiagnosticInformation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getDiagnosticInformation_ShortText(), ecorePackage.getEString(), "shortText", null, 0, 1, DiagnosticInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDiagnosticInformation_LongText(), ecorePackage.getEString(), "longText", null, 0, 1, DiagnosticInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDiagnosticInformation_Comment(), ecorePackage.getEString(), "comment", null, 0, 1, DiagnosticInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDiagnosticInformation_MessageID(), ecorePackage.getEString(), "messageID", null, 0, 1, DiagnosticInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDiagnosticInformation_MessageSSPID(), ecorePackage.getEString(), "messageSSPID", null, 0, 1, DiagnosticInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDiagnosticInformation_Sspid(), ecorePackage.getEString(), "sspid", null, 0, 1, DiagnosticInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDiagnosticInformation_SuppressionTime(), ecorePackage.getEDouble(), "suppressionTime", null, 0, 1, DiagnosticInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(getDiagnosticInformation_Priority(), this.getPSRListItem(), null, "priority", null, 0, 1, DiagnosticInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(getDiagnosticInformation_Scope(), this.getPSRListItem(), null, "scope", null, 0, 1, DiagnosticInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(getDiagnosticInformation_RemedyList(), this.getRemedyList(), null, "remedyList", null, 0, 1, DiagnosticInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(getDiagnosticInformation_LocationInformation(), this.getLocationInformation(), null, "locationInformation", null, 0, 1, DiagnosticInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(pSRListItemEClass, PSRListItem.class, "PSRListItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getPSRListItem_Name(), ecorePackage.getEString(), "name", null, 0, 1, PSRListItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getPSRListItem_Number(), ecorePackage.getEInt(), "number", null, 0, 1, PSRListItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(remedyListEClass, RemedyList.class, "RemedyList", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEReference(getRemedyList_Remedies(), this.getRemedy(), null, "remedies", null, 0, -1, RemedyList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(remedyEClass, Remedy.class, "Remedy", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getRemedy_Text(), ecorePackage.getEString(), "text", null, 0, 1, Remedy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(getRemedy_Scope(), this.getPSRListItem(), null, "scope", null, 0, 1, Remedy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(getRemedy_Responsibility(), this.getPSRListItem(), null, "responsibility", null, 0, 1, Remedy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(getRemedy_Location(), this.getLocationInformation(), null, "location", null, 0, 1, Remedy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(locationInformationEClass, LocationInformation.class, "LocationInformation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getLocationInformation_LocationInformationType(), ecorePackage.getEInt(), "locationInformationType", null, 0, 1, LocationInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getLocationInformation_PhysicalLocation(), ecorePackage.getEString(), "physicalLocation", null, 0, 1, LocationInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getLocationInformation_EquipmentID(), ecorePackage.getEString(), "equipmentID", null, 0, 1, LocationInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getLocationInformation_Device(), ecorePackage.getEString(), "device", null, 0, 1, LocationInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getLocationInformation_LocationDescription(), ecorePackage.getEString(), "locationDescription", null, 0, 1, LocationInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getLocationInformation_MappedVar(), this.getELink(), "mappedVar", null, 0, 1, LocationInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getLocationInformation_SecondaryVar(), this.getELink(), "secondaryVar", null, 0, 1, LocationInformation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(conditionEClass, Condition.class, "Condition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getCondition_ConditionType(), this.getConditionType(), "conditionType", null, 0, 1, Condition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getCondition_VariableLogicalAddress(), this.getELink(), "variableLogicalAddress", null, 0, 1, Condition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getCondition_ValueBoolean(), ecorePackage.getEInt(), "valueBoolean", null, 0, 1, Condition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getCondition_ValueAnal(), ecorePackage.getEBigDecimal(), "valueAnal", null, 0, 1, Condition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getCondition_ValueAnalOperator(), ecorePackage.getEString(), "valueAnalOperator", null, 0, 1, Condition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getCondition_RangeLow(), ecorePackage.getEBigDecimal(), "rangeLow", null, 0, 1, Condition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getCondition_RangeLowOperator(), ecorePackage.getEString(), "rangeLowOperator", null, 0, 1, Condition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getCondition_RangeHigh(), ecorePackage.getEBigDecimal(), "rangeHigh", null, 0, 1, Condition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getCondition_RangeHighOperator(), ecorePackage.getEString(), "rangeHighOperator", null, 0, 1, Condition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getCondition_HysteresisHigh(), ecorePackage.getEBigDecimal(), "hysteresisHigh", null, 0, 1, Condition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getCondition_HsyteresisLow(), ecorePackage.getEBigDecimal(), "hsyteresisLow", null, 0, 1, Condition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getCondition_HysteresisSetOrReset(), ecorePackage.getEBoolean(), "hysteresisSetOrReset", null, 0, 1, Condition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(diagnosticIDEClass, DiagnosticID.class, "DiagnosticID", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getDiagnosticID_KindPart(), ecorePackage.getEChar(), "kindPart", null, 0, 1, DiagnosticID.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDiagnosticID_ClassPart(), ecorePackage.getEString(), "classPart", null, 0, 1, DiagnosticID.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDiagnosticID_NumberPart(), ecorePackage.getEString(), "numberPart", null, 0, 1, DiagnosticID.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		// Initialize enums and add enum literals
		initEEnum(conditionTypeEEnum, ConditionType.class, "ConditionType"); //$NON-NLS-1$
		addEEnumLiteral(conditionTypeEEnum, ConditionType.VALUE);
		addEEnumLiteral(conditionTypeEEnum, ConditionType.RANGE);
		addEEnumLiteral(conditionTypeEEnum, ConditionType.HYSTERESIS);

		// Initialize data types
		initEDataType(eLinkEDataType, Link.class, "ELink", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$

		// Create resource
		createResource(eNS_URI);
	}

} // DiagnosticPackageImpl
