/*
 * Builds and publishes the Ecore metamodel of the tracing model: its classes, their attributes and
 * references, three enums and the operations of the trace-rule container. init() is the entry
 * point. It reuses or constructs one instance and makes sure the platform packages it depends on
 * are loaded. It then runs createPackageContents, which allocates each EClass and EEnum with
 * numbered features, and initializePackageContents, which wires supertypes, names, types, bounds
 * and defaults. The package is frozen and stored in the global EPackage registry under its
 * namespace URI. The feature getters look features up by position, so they rely on the creation
 * order in createPackageContents.
 */
package com.dravera.pas.tracing.model.impl;

import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.tracing.model.CompareOperator;
import com.dravera.pas.tracing.model.ComplexCompareOp;
import com.dravera.pas.tracing.model.ITRContainer;
import com.dravera.pas.tracing.model.ITraceVarContainer;
import com.dravera.pas.tracing.model.StorageOptionType;
import com.dravera.pas.tracing.model.TRComparison;
import com.dravera.pas.tracing.model.TRCondition;
import com.dravera.pas.tracing.model.TRModelFactory;
import com.dravera.pas.tracing.model.TRModelPackage;
import com.dravera.pas.tracing.model.TRObject;
import com.dravera.pas.tracing.model.TROperand;
import com.dravera.pas.tracing.model.TRRootContainer;
import com.dravera.pas.tracing.model.TRStartCondition;
import com.dravera.pas.tracing.model.TRStopCondition;
import com.dravera.pas.tracing.model.TRVariable;
import com.dravera.pas.tracing.model.TraceRule;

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
public class TRModelPackageImpl extends EPackageImpl implements TRModelPackage {
	/**
	 * Each classifier field stays null until createPackageContents runs, and the getters return
	 * these fields directly. Called earlier, they yield null, and the indexed feature getters
	 * would fail with a NullPointerException.
	 */
	private EClass trRootContainerEClass = null;

	private EClass traceRuleEClass = null;

	private EClass itrContainerEClass = null;

	private EClass trComparisonEClass = null;

	private EClass trConditionEClass = null;

	private EClass trVariableEClass = null;

	private EClass trObjectEClass = null;

	private EClass iTraceVarContainerEClass = null;

	private EClass trOperandEClass = null;

	private EClass trStartConditionEClass = null;

	private EClass trStopConditionEClass = null;

	private EEnum storageOptionTypeEEnum = null;

	private EEnum compareOperatorEEnum = null;

	private EEnum complexCompareOpEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * URI value.
	 * <p>
	 * Note: the correct way to create the package is via the static factory
	 * method {@link #init init()}, which also performs initialization of the
	 * package, or returns the registered package, if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private TRModelPackageImpl() {
		// Binds the instance to the same namespace URI used by init, initializePackageContents and
		// createResource, and to the model factory that getTRModelFactory later returns.
		super("http://www.dravera.com/pas/tracing/model/1.0.0", TRModelFactory.eINSTANCE);
	}

	/**
	 * Guards {@link #init()} against running more than once.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, initializes and registers the package. If {@link #init()} has
	 * already been called, the registered package is returned instead.
	 * @return the {@link TRModelPackage} of this model.
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static TRModelPackage init() {
		// After the first call, later calls skip all building and return whatever the registry
		// holds for the namespace URI.
		if (isInited) {
			return (TRModelPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/tracing/model/1.0.0");
		}

		// Obtain or create and register package
		Object registeredTRModelPackage = EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/tracing/model/1.0.0");
		// Registry.get returns the raw entry, which can be a lazy descriptor rather than a
		// package. Only an entry that already is this implementation is reused; anything else
		// leads to a fresh instance.
		TRModelPackageImpl theTRModelPackage = (registeredTRModelPackage instanceof TRModelPackageImpl
				? (TRModelPackageImpl) registeredTRModelPackage
				: new TRModelPackageImpl());

		// The flag is set before the dependent packages are touched. A nested call to init while
		// they load therefore goes to the registry lookup instead of building a second instance.
		isInited = true;

		// Make sure the dependent packages are initialized
		EcorePackage.eINSTANCE.eClass();
		// Reading eINSTANCE forces each package to load and register. initializePackageContents
		// later fetches the framework and interface-model packages from the registry by URI and
		// would dereference null if they were absent.
		FrameworkPackage.eINSTANCE.eClass();
		DatatypesPackage.eINSTANCE.eClass();
		InterfaceModelPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theTRModelPackage.createPackageContents();

		// Initialize created meta-data
		theTRModelPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theTRModelPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.dravera.com/pas/tracing/model/1.0.0", theTRModelPackage);
		return theTRModelPackage;
	}

	@Override
	public EClass getTRRootContainer() {
		return trRootContainerEClass;
	}

	@Override
	public EReference getTRRootContainer_ContainedTraceRules() {
		// Feature getters index into the class's own feature list, not by feature ID. Index 0 here
		// is the single reference created for this class in createPackageContents.
		return (EReference) trRootContainerEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getTraceRule() {
		return traceRuleEClass;
	}

	@Override
	public EAttribute getTraceRule_Activated() {
		// TraceRule's indexes 0 to 7 follow the order of its eight create calls, which mix
		// attributes and references: the start and stop conditions are 5 and 6, and reservedAmount
		// is 7.
		return (EAttribute) traceRuleEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getTraceRule_PreTracingTime() {
		return (EAttribute) traceRuleEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getTraceRule_PostTracingTime() {
		return (EAttribute) traceRuleEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getTraceRule_RecordingInterval() {
		return (EAttribute) traceRuleEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getTraceRule_StorageOption() {
		return (EAttribute) traceRuleEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getTraceRule_StartCondition() {
		return (EReference) traceRuleEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getTraceRule_StopCondition() {
		return (EReference) traceRuleEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getTraceRule_ReservedAmount() {
		return (EAttribute) traceRuleEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EClass getITRContainer() {
		return itrContainerEClass;
	}

	@Override
	public EClass getTRComparison() {
		return trComparisonEClass;
	}

	@Override
	public EReference getTRComparison_LeftHandOperand() {
		// Index 2, because TRComparison's list is built as compareOperator, type, leftHandOperand,
		// rightHandOperand. The two attributes take 0 and 1, so this reference and the right-hand
		// one sit at 2 and 3.
		return (EReference) trComparisonEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getTRComparison_RightHandOperand() {
		return (EReference) trComparisonEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getTRComparison_CompareOperator() {
		return (EAttribute) trComparisonEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getTRComparison_Type() {
		return (EAttribute) trComparisonEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getTRCondition() {
		return trConditionEClass;
	}

	@Override
	public EReference getTRCondition_FirstTRComparison() {
		// TRCondition's references are created before its attributes, so the references hold
		// indexes 0 and 1 and the attributes 2 and 3.
		return (EReference) trConditionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getTRCondition_SecondTRComparison() {
		return (EReference) trConditionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getTRCondition_ComplexCompare() {
		return (EAttribute) trConditionEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getTRCondition_NotCondition() {
		return (EAttribute) trConditionEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getTRVariable() {
		return trVariableEClass;
	}

	@Override
	public EAttribute getTRVariable_VarLink() {
		return (EAttribute) trVariableEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getTRObject() {
		return trObjectEClass;
	}

	@Override
	public EClass getITraceVarContainer() {
		return iTraceVarContainerEClass;
	}

	@Override
	public EReference getITraceVarContainer_TrVariables() {
		return (EReference) iTraceVarContainerEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getTROperand() {
		return trOperandEClass;
	}

	@Override
	public EAttribute getTROperand_Operand() {
		return (EAttribute) trOperandEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getTRStartCondition() {
		return trStartConditionEClass;
	}

	@Override
	public EClass getTRStopCondition() {
		return trStopConditionEClass;
	}

	@Override
	public EAttribute getTRStopCondition_NotOfStartCondition() {
		return (EAttribute) trStopConditionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EEnum getStorageOptionType() {
		return storageOptionTypeEEnum;
	}

	@Override
	public EEnum getCompareOperator() {
		return compareOperatorEEnum;
	}

	@Override
	public EEnum getComplexCompareOp() {
		return complexCompareOpEEnum;
	}

	@Override
	public TRModelFactory getTRModelFactory() {
		// The cast holds for the factory handed to the constructor.
		return (TRModelFactory) getEFactoryInstance();
	}

	/**
	 * Per-instance guard that keeps a second call from replacing classifiers the getters have
	 * already handed out.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded
	 * to have no effect on any invocation but its first.
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features
		trRootContainerEClass = createEClass(0);
		// The second argument of each create call is the feature ID, which differs from the list
		// index the getters use. A class's own IDs sit above those of its inherited features.
		createEReference(trRootContainerEClass, 6);

		traceRuleEClass = createEClass(1);
		createEAttribute(traceRuleEClass, 12);
		createEAttribute(traceRuleEClass, 13);
		createEAttribute(traceRuleEClass, 14);
		createEAttribute(traceRuleEClass, 15);
		createEAttribute(traceRuleEClass, 16);
		createEReference(traceRuleEClass, 17);
		createEReference(traceRuleEClass, 18);
		createEAttribute(traceRuleEClass, 19);

		itrContainerEClass = createEClass(2);

		trComparisonEClass = createEClass(3);
		createEAttribute(trComparisonEClass, 11);
		createEAttribute(trComparisonEClass, 12);
		createEReference(trComparisonEClass, 13);
		createEReference(trComparisonEClass, 14);

		trConditionEClass = createEClass(4);
		createEReference(trConditionEClass, 11);
		createEReference(trConditionEClass, 12);
		createEAttribute(trConditionEClass, 13);
		createEAttribute(trConditionEClass, 14);

		trVariableEClass = createEClass(5);
		createEAttribute(trVariableEClass, 11);

		trObjectEClass = createEClass(6);

		iTraceVarContainerEClass = createEClass(7);
		// This class has no supertypes, so its single reference starts at feature ID 0.
		createEReference(iTraceVarContainerEClass, 0);

		trOperandEClass = createEClass(8);
		// TROperandImpl switches on feature ID 11 for operand in eGet, eSet, eUnset, eIsSet and
		// its notification. This number and those switches must change together.
		createEAttribute(trOperandEClass, 11);

		trStartConditionEClass = createEClass(9);

		trStopConditionEClass = createEClass(10);
		// ID 15 follows the four features with IDs 11 to 14 that TRStopCondition inherits from
		// TRCondition, through the supertype added in initializePackageContents.
		createEAttribute(trStopConditionEClass, 15);

		// Create enums
		storageOptionTypeEEnum = createEEnum(11);
		compareOperatorEEnum = createEEnum(12);
		complexCompareOpEEnum = createEEnum(13);
	}

	/**
	 * Kept separate from isCreated so that each of the two phases runs at most once per instance.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This
	 * method is guarded to have no effect on any invocation but its first.
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName("model");
		setNsPrefix("com.dravera.pas.tracing.model");
		setNsURI("http://www.dravera.com/pas/tracing/model/1.0.0");

		// Obtain other dependent packages
		FrameworkPackage theFrameworkPackage = (FrameworkPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.dravera.com/pas/platform/model/1.0.0");

		// Both lookups depend on init having loaded these packages first. Calling this method
		// without that step can leave them null.
		InterfaceModelPackage theInterfaceModelPackage = (InterfaceModelPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");

		// Add supertypes to classes
		trRootContainerEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		trRootContainerEClass.getESuperTypes().add(getITRContainer());
		traceRuleEClass.getESuperTypes().add(getTRObject());
		traceRuleEClass.getESuperTypes().add(getITraceVarContainer());
		trComparisonEClass.getESuperTypes().add(getTRObject());
		trConditionEClass.getESuperTypes().add(getTRObject());
		trVariableEClass.getESuperTypes().add(getTRObject());
		trObjectEClass.getESuperTypes().add(theFrameworkPackage.getPVersionObject());
		trOperandEClass.getESuperTypes().add(getTRObject());
		trStartConditionEClass.getESuperTypes().add(getTRCondition());
		trStopConditionEClass.getESuperTypes().add(getTRCondition());

		// Initialize classes and features; add operations and parameters
		initEClass(trRootContainerEClass, TRRootContainer.class, "TRRootContainer", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// The contained rules are typed as the framework base object and are unbounded (-1),
		// composite and transient. The root owns them, but they are not written out when the model
		// is saved.
		initEReference(getTRRootContainer_ContainedTraceRules(), theFrameworkPackage.getPBaseObject(), null,
				"containedTraceRules", null, 0, -1, TRRootContainer.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(traceRuleEClass, TraceRule.class, "TraceRule", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Default literals are strings parsed into the attribute's type, so activated starts true
		// and recordingInterval 1. Int attributes with a null default, such as preTracingTime,
		// fall back to 0.
		initEAttribute(getTraceRule_Activated(), ecorePackage.getEBoolean(), "activated", "true", 0, 1, TraceRule.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTraceRule_PreTracingTime(), ecorePackage.getEInt(), "preTracingTime", null, 0, 1,
				TraceRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getTraceRule_PostTracingTime(), ecorePackage.getEInt(), "postTracingTime", null, 0, 1,
				TraceRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getTraceRule_RecordingInterval(), ecorePackage.getEInt(), "recordingInterval", "1", 0, 1,
				TraceRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getTraceRule_StorageOption(), getStorageOptionType(), "storageOption", null, 0, 1,
				TraceRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// Both conditions are typed as the abstract TRCondition and are composite. A rule
		// therefore owns at most one start-condition object and one stop-condition object, each an
		// instance of a concrete subclass.
		initEReference(getTraceRule_StartCondition(), this.getTRCondition(), null, "startCondition", null, 0, 1,
				TraceRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTraceRule_StopCondition(), this.getTRCondition(), null, "stopCondition", null, 0, 1,
				TraceRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTraceRule_ReservedAmount(), ecorePackage.getEInt(), "reservedAmount", null, 0, 1,
				TraceRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(itrContainerEClass, ITRContainer.class, "ITRContainer", IS_ABSTRACT, IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// The three container operations have a null return type, so they return nothing.
		// addTraceRule takes one rule, while addTraceRules and removeTraceRule take unbounded
		// lists.
		EOperation op = addEOperation(itrContainerEClass, null, "addTraceRule", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getTraceRule(), "parameter", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(itrContainerEClass, null, "addTraceRules", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getTraceRule(), "parameters", 0, -1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(itrContainerEClass, null, "removeTraceRule", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getTraceRule(), "rules", 0, -1, IS_UNIQUE, IS_ORDERED);

		initEClass(trComparisonEClass, TRComparison.class, "TRComparison", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTRComparison_CompareOperator(), this.getCompareOperator(), "compareOperator", null, 0, 1,
				TRComparison.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// type and notCondition use the boxed EBooleanObject with default false, so unlike the
		// primitive activated flag they can hold null.
		initEAttribute(getTRComparison_Type(), ecorePackage.getEBooleanObject(), "type", "false", 0, 1,
				TRComparison.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// Operands are owned by the comparison. Unlike the rule's start and stop conditions, these
		// containment references are declared without proxy resolution.
		initEReference(getTRComparison_LeftHandOperand(), this.getTROperand(), null, "leftHandOperand", null, 0, 1,
				TRComparison.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTRComparison_RightHandOperand(), this.getTROperand(), null, "rightHandOperand", null, 0, 1,
				TRComparison.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Declared abstract, so only subclasses such as TRStartCondition and TRStopCondition can
		// be instantiated.
		initEClass(trConditionEClass, TRCondition.class, "TRCondition", IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTRCondition_FirstTRComparison(), this.getTRComparison(), null, "firstTRComparison", null, 0,
				1, TRCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTRCondition_SecondTRComparison(), this.getTRComparison(), null, "secondTRComparison", null, 0,
				1, TRCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTRCondition_ComplexCompare(), this.getComplexCompareOp(), "complexCompare", null, 0, 1,
				TRCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getTRCondition_NotCondition(), ecorePackage.getEBooleanObject(), "notCondition", "false", 0, 1,
				TRCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(trVariableEClass, TRVariable.class, "TRVariable", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// varLink is an attribute whose data type comes from the interface model package. Its
		// value is held as data, not as a reference to another model object.
		initEAttribute(getTRVariable_VarLink(), theInterfaceModelPackage.getELink(), "varLink", null, 0, 1,
				TRVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(trObjectEClass, TRObject.class, "TRObject", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(iTraceVarContainerEClass, ITraceVarContainer.class, "ITraceVarContainer", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getITraceVarContainer_TrVariables(), this.getTRVariable(), null, "trVariables", null, 0, -1,
				ITraceVarContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(trOperandEClass, TROperand.class, "TROperand", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTROperand_Operand(), ecorePackage.getEString(), "operand", null, 0, 1, TROperand.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(trStartConditionEClass, TRStartCondition.class, "TRStartCondition", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(trStopConditionEClass, TRStopCondition.class, "TRStopCondition", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Defaults to true, whereas the notCondition attribute inherited from TRCondition defaults
		// to false.
		initEAttribute(getTRStopCondition_NotOfStartCondition(), ecorePackage.getEBooleanObject(),
				"notOfStartCondition", "true", 0, 1, TRStopCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(storageOptionTypeEEnum, StorageOptionType.class, "StorageOptionType");
		// Literals are added in the listed order, which is the order in which the EEnum holds
		// them.
		addEEnumLiteral(storageOptionTypeEEnum, StorageOptionType.SHARED);
		addEEnumLiteral(storageOptionTypeEEnum, StorageOptionType.RESERVED);

		initEEnum(compareOperatorEEnum, CompareOperator.class, "CompareOperator");
		addEEnumLiteral(compareOperatorEEnum, CompareOperator.EQ);
		addEEnumLiteral(compareOperatorEEnum, CompareOperator.NE);
		addEEnumLiteral(compareOperatorEEnum, CompareOperator.LT);
		addEEnumLiteral(compareOperatorEEnum, CompareOperator.LTE);
		addEEnumLiteral(compareOperatorEEnum, CompareOperator.GT);
		addEEnumLiteral(compareOperatorEEnum, CompareOperator.GTE);

		initEEnum(complexCompareOpEEnum, ComplexCompareOp.class, "ComplexCompareOp");
		addEEnumLiteral(complexCompareOpEEnum, ComplexCompareOp.NONE);
		addEEnumLiteral(complexCompareOpEEnum, ComplexCompareOp.AND);
		addEEnumLiteral(complexCompareOpEEnum, ComplexCompareOp.OR);
		addEEnumLiteral(complexCompareOpEEnum, ComplexCompareOp.XOR);

		// Create resource
		createResource("http://www.dravera.com/pas/tracing/model/1.0.0");
	}

} //TRModelPackageImpl
