package com.dravera.pas.platform.compliance.model.impl;

import com.dravera.pas.platform.compliance.model.CRModelFactory;
import com.dravera.pas.platform.compliance.model.CRModelPackage;
import com.dravera.pas.platform.compliance.model.CRuleContainer;
import com.dravera.pas.platform.compliance.model.CRuleState;
import com.dravera.pas.platform.compliance.model.CRuleType;
import com.dravera.pas.platform.compliance.model.ComplianceRule;
import com.dravera.pas.platform.model.FrameworkPackage;

import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class CRModelPackageImpl extends EPackageImpl implements CRModelPackage {
	private EClass cRuleContainerEClass = null;

	private EClass complianceRuleEClass = null;

	private EClass stringObjectMapEntryEClass = null;

	private EEnum cRuleTypeEEnum = null;

	private EEnum cRuleStateEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private CRModelPackageImpl() {
		super("http://www.dravera.com/pas/platform/compliance/model/1.0.0", CRModelFactory.eINSTANCE);
	}

	/**
	 * Set before the package contents are built so that a dependency which loops back to init
	 * during setup receives the half-built registered package instead of recursing.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static CRModelPackage init() {
		// Once initialized, the registry is the single source of the package, which may be an
		// instance other than one built here.
		if (isInited) return (CRModelPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/platform/compliance/model/1.0.0");

		// Obtain or create and register package
		CRModelPackageImpl theCRModelPackage = (CRModelPackageImpl)(EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/platform/compliance/model/1.0.0") instanceof CRModelPackageImpl ? EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/platform/compliance/model/1.0.0") : new CRModelPackageImpl());

		// Must precede the dependency initialization below; moving it later reopens the recursion
		// this flag guards against.
		isInited = true;

		// Initialize simple dependencies
		FrameworkPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theCRModelPackage.createPackageContents();

		// Initialize created meta-data
		theCRModelPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theCRModelPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.dravera.com/pas/platform/compliance/model/1.0.0", theCRModelPackage);
		return theCRModelPackage;
	}

	/**
	 * Null until createPackageContents has run; callers should obtain the package through init.
	 */
	public EClass getCRuleContainer() {
		return cRuleContainerEClass;
	}

	/**
	 * Index 0 of the features declared directly on this class, meaning the one reference added in
	 * createPackageContents, not the inherited feature number.
	 */
	public EReference getCRuleContainer_ComplianceRules() {
		return (EReference)cRuleContainerEClass.getEStructuralFeatures().get(0);
	}

	public EClass getComplianceRule() {
		return complianceRuleEClass;
	}

	public EAttribute getComplianceRule_Type() {
		return (EAttribute)complianceRuleEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getComplianceRule_State() {
		return (EAttribute)complianceRuleEClass.getEStructuralFeatures().get(1);
	}

	public EReference getComplianceRule_Attributes() {
		return (EReference)complianceRuleEClass.getEStructuralFeatures().get(2);
	}

	public EClass getStringObjectMapEntry() {
		return stringObjectMapEntryEClass;
	}

	public EAttribute getStringObjectMapEntry_Key() {
		return (EAttribute)stringObjectMapEntryEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getStringObjectMapEntry_Value() {
		return (EAttribute)stringObjectMapEntryEClass.getEStructuralFeatures().get(1);
	}

	public EEnum getCRuleType() {
		return cRuleTypeEEnum;
	}

	public EEnum getCRuleState() {
		return cRuleStateEEnum;
	}

	public CRModelFactory getCRModelFactory() {
		return (CRModelFactory)getEFactoryInstance();
	}

	/**
	 * Together with isInitialized, makes creation and initialization each run at most once even if
	 * init is reached again.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		cRuleContainerEClass = createEClass(0);
		// Feature ID 6, not 0: the container inherits the PObject features first, so
		// CRuleContainerImpl must use 6 in its eGet, eSet, eUnset, eIsSet and eInverseRemove
		// switches as well.
		createEReference(cRuleContainerEClass, 6);

		complianceRuleEClass = createEClass(1);
		// IDs 0 to 2 here are the order ComplianceRuleImpl switches on and uses in its
		// notifications: type, state, attributes.
		createEAttribute(complianceRuleEClass, 0);
		createEAttribute(complianceRuleEClass, 1);
		createEReference(complianceRuleEClass, 2);

		stringObjectMapEntryEClass = createEClass(2);
		createEAttribute(stringObjectMapEntryEClass, 0);
		createEAttribute(stringObjectMapEntryEClass, 1);

		// Create enums
		cRuleTypeEEnum = createEEnum(3);
		cRuleStateEEnum = createEEnum(4);
	}

	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("model");
		setNsPrefix("com.dravera.pas.platform.compliance.model");
		setNsURI("http://www.dravera.com/pas/platform/compliance/model/1.0.0");

		// Obtain other dependent packages
		FrameworkPackage theFrameworkPackage = (FrameworkPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/platform/model/1.0.0");
		EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);

		// Add supertypes to classes
		cRuleContainerEClass.getESuperTypes().add(theFrameworkPackage.getPObject());

		// Initialize classes, features, and operations; add parameters
		initEClass(cRuleContainerEClass, CRuleContainer.class, "CRuleContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Upper bound -1 means unbounded; composite means each rule belongs to at most one
		// container and is moved out of any previous owner when added.
		initEReference(getCRuleContainer_ComplianceRules(), this.getComplianceRule(), null, "complianceRules", null, 0, -1, CRuleContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		EOperation op = addEOperation(cRuleContainerEClass, null, "addRule", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getComplianceRule(), "rule", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(cRuleContainerEClass, this.getComplianceRule(), "getAllComplianceRules", 0, -1, IS_UNIQUE, IS_ORDERED);

		initEClass(complianceRuleEClass, ComplianceRule.class, "ComplianceRule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Default literals here must match TYPE_EDEFAULT and STATE_EDEFAULT in ComplianceRuleImpl,
		// which eIsSet compares against.
		initEAttribute(getComplianceRule_Type(), this.getCRuleType(), "type", "GLOBALS_NOT_MODIFIED_IN_FUNCTION_BLOCKS", 0, 1, ComplianceRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getComplianceRule_State(), this.getCRuleState(), "state", "IGNORE", 0, 1, ComplianceRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getComplianceRule_Attributes(), this.getStringObjectMapEntry(), null, "attributes", null, 0, -1, ComplianceRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Declared as Map.Entry with a non-generated instance class, which lets EcoreEMap present
		// the attributes reference as a String-to-Object map.
		initEClass(stringObjectMapEntryEClass, Map.Entry.class, "StringObjectMapEntry", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getStringObjectMapEntry_Key(), theEcorePackage.getEString(), "key", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStringObjectMapEntry_Value(), theEcorePackage.getEJavaObject(), "value", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(cRuleTypeEEnum, CRuleType.class, "CRuleType");
		// Literal order sets each enumerator's position in the EEnum; it should follow the order
		// of the CRuleType values.
		addEEnumLiteral(cRuleTypeEEnum, CRuleType.GLOBALS_NOT_MODIFIED_IN_FUNCTION_BLOCKS);
		addEEnumLiteral(cRuleTypeEEnum, CRuleType.POU_MAX_OVERALL_LINES);
		addEEnumLiteral(cRuleTypeEEnum, CRuleType.HEADER_COMMENT);
		addEEnumLiteral(cRuleTypeEEnum, CRuleType.LOCATED_OUTPUT_WRITTEN_TO_ONCE);
		addEEnumLiteral(cRuleTypeEEnum, CRuleType.LD_POU_MAX_DIAGRAM_SIZE);
		addEEnumLiteral(cRuleTypeEEnum, CRuleType.MULTI_MAX_PAGE_SIZE);
		addEEnumLiteral(cRuleTypeEEnum, CRuleType.LOCATED_VARIABLE_COMMENT);
		addEEnumLiteral(cRuleTypeEEnum, CRuleType.GLOBAL_VARIABLE_COMMENT);
		addEEnumLiteral(cRuleTypeEEnum, CRuleType.VARIABLE_NAME_FORMAT);
		addEEnumLiteral(cRuleTypeEEnum, CRuleType.CODE_REVIEW);
		addEEnumLiteral(cRuleTypeEEnum, CRuleType.POU_MAX_INPUTS_AND_OUTPUTS);
		addEEnumLiteral(cRuleTypeEEnum, CRuleType.POU_MAX_LOCALS);

		initEEnum(cRuleStateEEnum, CRuleState.class, "CRuleState");
		addEEnumLiteral(cRuleStateEEnum, CRuleState.IGNORE);
		addEEnumLiteral(cRuleStateEEnum, CRuleState.WARNING);
		addEEnumLiteral(cRuleStateEEnum, CRuleState.ERROR);

		// Create resource
		createResource("http://www.dravera.com/pas/platform/compliance/model/1.0.0");
	}

} //CRModelPackageImpl
