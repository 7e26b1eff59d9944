/*
 * Builds and registers the Ecore metadata for a Profibus runtime model: seven classes, their
 * attributes and references, supertypes taken from two other model packages, and the factory that
 * creates instances. The static init() is the entry point. It reuses or constructs the package
 * object and runs createPackageContents to make bare class and feature objects. It then runs
 * initializePackageContents to name, type and bound them, freezes the result and stores it in the
 * global EPackage registry under the namespace URI. The getters return classes from fields and
 * features by position in each class's own feature list, so they give useful results only after
 * createPackageContents has run.
 */
package com.dravera.pas.profibus.runtime.model.impl;

import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.profibus.runtime.model.Diagnostics;
import com.dravera.pas.profibus.runtime.model.ProfibusConsumption;
import com.dravera.pas.profibus.runtime.model.ProfibusDocumentTranslationEntry;
import com.dravera.pas.profibus.runtime.model.ProfibusProduction;
import com.dravera.pas.profibus.runtime.model.ProfibusRioGenericConfiguration;
import com.dravera.pas.profibus.runtime.model.ProfibusRuntimeConfiguration;
import com.dravera.pas.profibus.runtime.model.ProfibusRuntimeModule;
import com.dravera.pas.profibus.runtime.model.RuntimeFactory;
import com.dravera.pas.profibus.runtime.model.RuntimePackage;
import com.dravera.pas.sspbuildsystem.model.ModelPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class RuntimePackageImpl extends EPackageImpl implements RuntimePackage {
	/**
	 * Metadata objects for the seven classes. Each stays null until createPackageContents assigns
	 * it, so the class getters return null before that and the feature getters throw.
	 */
	private EClass profibusRuntimeConfigurationEClass = null;

	private EClass profibusRuntimeModuleEClass = null;

	private EClass diagnosticsEClass = null;

	private EClass profibusRioGenericConfigurationEClass = null;

	private EClass profibusDocumentTranslationEntryEClass = null;

	private EClass profibusConsumptionEClass = null;

	private EClass profibusProductionEClass = null;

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
	private RuntimePackageImpl() {
		// The namespace URI given here is the same literal that init() uses as the registry key
		// and that initializePackageContents sets, so all three must change together.
		super("http://www.dravera.com/pas/profibus/runtime/model/1.0.0", RuntimeFactory.eINSTANCE);
	}

	/**
	 * Static, so it guards the loaded class rather than one instance: once set, init() skips every
	 * build step and just looks the package up again.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this
	 * model, and for any others upon which it depends.  Simple
	 * dependencies are satisfied by calling this method on all
	 * dependent packages before doing anything else.
	 * <p>The package is initialized in two steps: its meta-model objects
	 * are created before any are initialized.
	 * <p>Invocation of this method will not affect a package that has
	 * already been initialized.
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static RuntimePackage init() {
		// Repeat calls answer from the registry by namespace URI. getEPackage resolves a
		// registered descriptor into the real package if one is stored there.
		if (isInited) {
			return (RuntimePackage) EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/profibus/runtime/model/1.0.0");
		}

		// Obtain or create and register package
		RuntimePackageImpl theRuntimePackage = (RuntimePackageImpl) (EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/profibus/runtime/model/1.0.0") instanceof RuntimePackageImpl
				? EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/profibus/runtime/model/1.0.0")
				: new RuntimePackageImpl());

		// Set before the dependency and content steps below, so a re-entrant call to init() made
		// while they run returns at once instead of repeating them.
		isInited = true;

		// Initialize simple dependencies
		ModelPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theRuntimePackage.createPackageContents();

		// Initialize created meta-data
		theRuntimePackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theRuntimePackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.dravera.com/pas/profibus/runtime/model/1.0.0", theRuntimePackage);
		// The registry entry written just before points at this same frozen object, so later
		// init() calls return it.
		return theRuntimePackage;
	}

	@Override
	public EClass getProfibusRuntimeConfiguration() {
		return profibusRuntimeConfigurationEClass;
	}

	@Override
	public EReference getProfibusRuntimeConfiguration_Modules() {
		// Feature getters index into the class's own feature list, whose order is the order of the
		// create calls in createPackageContents: modules was created first, so it is index 0.
		// Reordering those calls shifts every index, and the casts here then fail or return the
		// wrong feature.
		return (EReference) profibusRuntimeConfigurationEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getProfibusRuntimeConfiguration_ByteSwap() {
		// Index 1 is the only attribute among this class's four features, matching the single
		// createEAttribute call between the reference calls.
		return (EAttribute) profibusRuntimeConfigurationEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getProfibusRuntimeConfiguration_Diagnostics() {
		return (EReference) profibusRuntimeConfigurationEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getProfibusRuntimeConfiguration_RioGenericConfiguration() {
		return (EReference) profibusRuntimeConfigurationEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getProfibusRuntimeModule() {
		return profibusRuntimeModuleEClass;
	}

	@Override
	public EAttribute getProfibusRuntimeModule_MasterModuleName() {
		return (EAttribute) profibusRuntimeModuleEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getProfibusRuntimeModule_Octet1() {
		return (EAttribute) profibusRuntimeModuleEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getProfibusRuntimeModule_Octet2() {
		return (EAttribute) profibusRuntimeModuleEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getProfibusRuntimeModule_Octet3() {
		return (EAttribute) profibusRuntimeModuleEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getProfibusRuntimeModule_SlaveModuleName() {
		return (EAttribute) profibusRuntimeModuleEClass.getEStructuralFeatures().get(4);
	}

	// --- Diagnostics
	@Override
	public EClass getDiagnostics() {
		return diagnosticsEClass;
	}

	@Override
	public EAttribute getDiagnostics_DeviceError() {
		return (EAttribute) diagnosticsEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getDiagnostics_ModulbusError() {
		return (EAttribute) diagnosticsEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getDiagnostics_StSnpError() {
		return (EAttribute) diagnosticsEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getDiagnostics_InvalidData() {
		return (EAttribute) diagnosticsEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getDiagnostics_DeviceWarning() {
		return (EAttribute) diagnosticsEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getDiagnostics_FsForceingActive() {
		return (EAttribute) diagnosticsEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getDiagnostics_FsSnpError() {
		return (EAttribute) diagnosticsEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getDiagnostics_StForcingActive() {
		return (EAttribute) diagnosticsEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EClass getProfibusRioGenericConfiguration() {
		return profibusRioGenericConfigurationEClass;
	}

	@Override
	public EReference getProfibusRioGenericConfiguration_DocumentTranslationList() {
		return (EReference) profibusRioGenericConfigurationEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getProfibusRioGenericConfiguration_CycleTimeTicker() {
		return (EAttribute) profibusRioGenericConfigurationEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getProfibusDocumentTranslationEntry() {
		return profibusDocumentTranslationEntryEClass;
	}

	@Override
	public EAttribute getProfibusDocumentTranslationEntry_ExternalID() {
		return (EAttribute) profibusDocumentTranslationEntryEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getProfibusDocumentTranslationEntry_InternalID() {
		return (EAttribute) profibusDocumentTranslationEntryEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getProfibusDocumentTranslationEntry_Chid() {
		return (EAttribute) profibusDocumentTranslationEntryEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getProfibusDocumentTranslationEntry_NumChannels() {
		return (EAttribute) profibusDocumentTranslationEntryEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getProfibusConsumption() {
		// ProfibusConsumption and ProfibusProduction declare no features of their own, so each has
		// only a class getter.
		return profibusConsumptionEClass;
	}

	@Override
	public EClass getProfibusProduction() {
		return profibusProductionEClass;
	}

	@Override
	public RuntimeFactory getRuntimeFactory() {
		// Casts back the factory that the private constructor passed to the superclass,
		// RuntimeFactory.eINSTANCE.
		return (RuntimeFactory) getEFactoryInstance();
	}

	/**
	 * Per-instance guard, separate from the static isInited, so calling createPackageContents
	 * twice on the same object cannot create duplicate classes and features.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		if (isCreated) {
			return;
		}
		isCreated = true;

		// Create classes and their features
		profibusRuntimeConfigurationEClass = createEClass(0);
		// The second argument is the feature ID. For this class the IDs run 18 to 21, while
		// Diagnostics and ProfibusRuntimeModule, which get no supertypes, start at 0. In EMF,
		// feature IDs count inherited features first, so these numbers must stay in step with the
		// features of the supertype added in initializePackageContents.
		createEReference(profibusRuntimeConfigurationEClass, 18);
		createEAttribute(profibusRuntimeConfigurationEClass, 19);
		createEReference(profibusRuntimeConfigurationEClass, 20);
		createEReference(profibusRuntimeConfigurationEClass,
				21);

		// Five attributes with IDs 0 to 4, created in the order the getters expect:
		// masterModuleName, octet1, octet2, octet3, slaveModuleName.
		profibusRuntimeModuleEClass = createEClass(1);
		createEAttribute(profibusRuntimeModuleEClass, 0);
		createEAttribute(profibusRuntimeModuleEClass, 1);
		createEAttribute(profibusRuntimeModuleEClass, 2);
		createEAttribute(profibusRuntimeModuleEClass, 3);
		createEAttribute(profibusRuntimeModuleEClass, 4);

		// Eight attributes at positions 0 to 7, which the eight Diagnostics feature getters read
		// one to one.
		diagnosticsEClass = createEClass(2);
		createEAttribute(diagnosticsEClass, 0);
		createEAttribute(diagnosticsEClass, 1);
		createEAttribute(diagnosticsEClass, 2);
		createEAttribute(diagnosticsEClass, 3);
		createEAttribute(diagnosticsEClass, 4);
		createEAttribute(diagnosticsEClass, 5);
		createEAttribute(diagnosticsEClass, 6);
		createEAttribute(diagnosticsEClass, 7);

		// Like ProfibusDocumentTranslationEntry below, this class receives the PObject supertype,
		// and both number their own features from 6.
		profibusRioGenericConfigurationEClass = createEClass(3);
		createEReference(profibusRioGenericConfigurationEClass,
				6);
		createEAttribute(profibusRioGenericConfigurationEClass,
				7);

		profibusDocumentTranslationEntryEClass = createEClass(4);
		createEAttribute(profibusDocumentTranslationEntryEClass, 6);
		createEAttribute(profibusDocumentTranslationEntryEClass, 7);
		createEAttribute(profibusDocumentTranslationEntryEClass, 8);
		createEAttribute(profibusDocumentTranslationEntryEClass, 9);

		// The class IDs passed to createEClass run 0 to 6 in the same order as the fields. These
		// last two classes get no features of their own.
		profibusConsumptionEClass = createEClass(5);

		profibusProductionEClass = createEClass(6);
	}

	/**
	 * Guard for the second phase, separate from isCreated. This phase assumes the first has
	 * already run, because it fetches classes and features through the getters and would hit null
	 * fields otherwise.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		if (isInitialized) {
			return;
		}
		isInitialized = true;

		// Initialize package
		setName("model");
		// The name, prefix and namespace URI identify the package in serialized documents. The URI
		// is the same literal used as the registry key in init().
		setNsPrefix("com.dravera.pas.profibus.runtime.model");
		setNsURI("http://www.dravera.com/pas/profibus/runtime/model/1.0.0");

		// Obtain other dependent packages
		ModelPackage theModelPackage = (ModelPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.dravera.com/pas/sspbuildsystem/model/1.0.0");
		// These lookups read the registry directly. On the init() path, ModelPackage has already
		// been initialized, so its entry is present. The Ecore package supplies the primitive data
		// types used below.
		EcorePackage theEcorePackage = (EcorePackage) EPackage.Registry.INSTANCE
				.getEPackage(EcorePackage.eNS_URI);
		FrameworkPackage theFrameworkPackage = (FrameworkPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.dravera.com/pas/platform/model/1.0.0");

		// Add supertypes to classes
		profibusRuntimeConfigurationEClass.getESuperTypes()
				.add(theModelPackage.getSSPEndPointSystemEntity());
		// ProfibusRioGenericConfiguration and ProfibusDocumentTranslationEntry both extend PObject
		// from the platform package, while the other supertypes come from ModelPackage.
		profibusRioGenericConfigurationEClass.getESuperTypes()
				.add(theFrameworkPackage.getPObject());
		profibusDocumentTranslationEntryEClass.getESuperTypes()
				.add(theFrameworkPackage.getPObject());
		// These two classes declare nothing else, so their whole structure comes from the
		// Consumption and Production supertypes.
		profibusConsumptionEClass.getESuperTypes().add(theModelPackage.getConsumption());
		profibusProductionEClass.getESuperTypes().add(theModelPackage.getProduction());

		// Initialize classes, features, and operations; add parameters
		initEClass(profibusRuntimeConfigurationEClass,
				ProfibusRuntimeConfiguration.class,
				"ProfibusRuntimeConfiguration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The modules list is a containment with bounds 0 to 80: the configuration owns its
		// modules, and a module added to another container leaves this one. Proxies are not
		// resolved because contained objects live with their owner.
		initEReference(getProfibusRuntimeConfiguration_Modules(),
				this.getProfibusRuntimeModule(), null, "modules", null, 0, 80,
				ProfibusRuntimeConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// Lower and upper bound 1 mark byteSwap as required in the model.
		initEAttribute(getProfibusRuntimeConfiguration_ByteSwap(),
				theEcorePackage.getEBoolean(), "byteSwap", null, 1, 1,
				ProfibusRuntimeConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Diagnostics is also contained, with at most one per configuration.
		initEReference(getProfibusRuntimeConfiguration_Diagnostics(),
				this.getDiagnostics(), null, "diagnostics", null, 0, 1,
				ProfibusRuntimeConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// Unlike the two references above, this one is not a containment and resolves proxies. The
		// configuration may therefore point to a generic configuration stored elsewhere, including
		// in another resource, which is loaded on first access.
		initEReference(getProfibusRuntimeConfiguration_RioGenericConfiguration(),
				this.getProfibusRioGenericConfiguration(), null,
				"rioGenericConfiguration", null, 0, 1, ProfibusRuntimeConfiguration.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(profibusRuntimeModuleEClass, ProfibusRuntimeModule.class,
				"ProfibusRuntimeModule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Both module names have bounds 1..1, so each module is expected to carry them, while the
		// three octet attributes that follow are optional integers.
		initEAttribute(
				getProfibusRuntimeModule_MasterModuleName(),
				theEcorePackage.getEString(),
				"masterModuleName",
				null,
				1,
				1,
				ProfibusRuntimeModule.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getProfibusRuntimeModule_Octet1(), theEcorePackage.getEInt(),
				"octet1", null, 0, 1, ProfibusRuntimeModule.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getProfibusRuntimeModule_Octet2(), theEcorePackage.getEInt(),
				"octet2", null, 0, 1, ProfibusRuntimeModule.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getProfibusRuntimeModule_Octet3(), theEcorePackage.getEInt(),
				"octet3", null, 0, 1, ProfibusRuntimeModule.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getProfibusRuntimeModule_SlaveModuleName(),
				theEcorePackage.getEString(),
				"slaveModuleName",
				null,
				1,
				1,
				ProfibusRuntimeModule.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEClass(diagnosticsEClass, Diagnostics.class, "Diagnostics", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// All eight diagnostic flags are optional booleans marked derived, unlike every other
		// attribute in this package.
		initEAttribute(
				getDiagnostics_DeviceError(),
				theEcorePackage.getEBoolean(),
				"deviceError",
				"",
				0,
				1,
				Diagnostics.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getDiagnostics_ModulbusError(),
				theEcorePackage.getEBoolean(),
				"modulbusError",
				null,
				0,
				1,
				Diagnostics.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getDiagnostics_StSnpError(),
				theEcorePackage.getEBoolean(),
				"stSnpError",
				null,
				0,
				1,
				Diagnostics.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getDiagnostics_InvalidData(),
				theEcorePackage.getEBoolean(),
				"invalidData",
				null,
				0,
				1,
				Diagnostics.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getDiagnostics_DeviceWarning(),
				theEcorePackage.getEBoolean(),
				"deviceWarning",
				null,
				0,
				1,
				Diagnostics.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getDiagnostics_FsForceingActive(),
				theEcorePackage.getEBoolean(), "fsForceingActive", null, 0, 1,
				Diagnostics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(
				getDiagnostics_FsSnpError(),
				theEcorePackage.getEBoolean(),
				"fsSnpError",
				null,
				0,
				1,
				Diagnostics.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getDiagnostics_StForcingActive(),
				theEcorePackage.getEBoolean(),
				"stForcingActive",
				null,
				0,
				1,
				Diagnostics.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				IS_DERIVED,
				IS_ORDERED);

		initEClass(profibusRioGenericConfigurationEClass,
				ProfibusRioGenericConfiguration.class, "ProfibusRioGenericConfiguration",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// An upper bound of -1 makes the translation list unbounded, in contrast to the cap of 80
		// on modules. The entries are contained by the generic configuration.
		initEReference(getProfibusRioGenericConfiguration_DocumentTranslationList(),
				this.getProfibusDocumentTranslationEntry(), null,
				"documentTranslationList", null, 0, -1,
				ProfibusRioGenericConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getProfibusRioGenericConfiguration_CycleTimeTicker(),
				theEcorePackage.getELong(), "cycleTimeTicker", null, 0, 1,
				ProfibusRioGenericConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(profibusDocumentTranslationEntryEClass,
				ProfibusDocumentTranslationEntry.class, "ProfibusDocumentTranslationEntry",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The four entry attributes are optional: two string IDs and two integers, chid and
		// numChannels.
		initEAttribute(getProfibusDocumentTranslationEntry_ExternalID(),
				theEcorePackage.getEString(), "externalID", null, 0, 1,
				ProfibusDocumentTranslationEntry.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfibusDocumentTranslationEntry_InternalID(),
				theEcorePackage.getEString(), "internalID", null, 0, 1,
				ProfibusDocumentTranslationEntry.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfibusDocumentTranslationEntry_Chid(),
				theEcorePackage.getEInt(), "chid", null, 0, 1,
				ProfibusDocumentTranslationEntry.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfibusDocumentTranslationEntry_NumChannels(),
				theEcorePackage.getEInt(), "numChannels", null, 0, 1,
				ProfibusDocumentTranslationEntry.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// initEClass is still needed for the two featureless classes so they get their names and
		// Java interfaces. After them, createResource places the package in a resource named by
		// its namespace URI, so serialized references to these classes use that URI.
		initEClass(profibusConsumptionEClass, ProfibusConsumption.class,
				"ProfibusConsumption", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(profibusProductionEClass, ProfibusProduction.class,
				"ProfibusProduction", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource("http://www.dravera.com/pas/profibus/runtime/model/1.0.0");
	}

} // RuntimePackageImpl
