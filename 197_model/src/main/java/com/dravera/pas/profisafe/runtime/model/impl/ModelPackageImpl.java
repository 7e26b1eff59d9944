/*
 * Builds and registers the EMF metadata for the PROFIsafe runtime model: eight EClasses with their
 * attributes and references, their multiplicities, and the supertypes that tie them to the
 * build-system and platform packages. The static init method is the entry point. It either returns
 * the already registered package or runs two phases in a fixed order: createPackageContents
 * allocates the classes and features by ID, then initializePackageContents names, types and bounds
 * them. It then freezes the package and registers it under its namespace URI. The feature getters
 * read features by position in each class's own feature list, so they depend on the order in which
 * the create phase adds them.
 */
package com.dravera.pas.profisafe.runtime.model.impl;

import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.profisafe.runtime.model.Diagnostics;
import com.dravera.pas.profisafe.runtime.model.ModelFactory;
import com.dravera.pas.profisafe.runtime.model.ModelPackage;
import com.dravera.pas.profisafe.runtime.model.ProfisafeConsumption;
import com.dravera.pas.profisafe.runtime.model.ProfisafeDocumentTranslationEntry;
import com.dravera.pas.profisafe.runtime.model.ProfisafeProduction;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRioGenericConfiguration;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRuntimeConfiguration;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRuntimeFailsafeModule;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRuntimeModule;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Holds one EClass per model type. Callers obtain the instance through init, because the
 * constructor is private.
 */
public class ModelPackageImpl extends EPackageImpl implements ModelPackage {
	/**
	 * Each EClass field stays null until createPackageContents assigns it. Before that, the class
	 * getters return null and the feature getters throw a NullPointerException.
	 */
	private EClass profisafeRuntimeConfigurationEClass = null;

	private EClass profisafeRuntimeModuleEClass = null;

	private EClass diagnosticsEClass = null;

	private EClass profisafeRioGenericConfigurationEClass = null;

	private EClass profisafeDocumentTranslationEntryEClass = null;

	private EClass profisafeConsumptionEClass = null;

	private EClass profisafeProductionEClass = null;

	private EClass profisafeRuntimeFailsafeModuleEClass = null;

	/**
	 * The namespace URI and the factory singleton passed here are what getModelFactory later casts
	 * back to ModelFactory.
	 */
	private ModelPackageImpl() {
		super("http://www.dravera.com/pas/profisafe/runtime/model/1.0.0", ModelFactory.eINSTANCE);
	}

	/**
	 * Static guard shared by every caller of init. Once it is set, init only looks the package up
	 * in the global registry.
	 */
	private static boolean isInited = false;

	public static ModelPackage init() {
		// Second and later calls return whatever the registry holds for the URI, without
		// rebuilding anything.
		if (isInited) return (ModelPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/profisafe/runtime/model/1.0.0");

		// Reuses a ModelPackageImpl already registered under the URI and constructs a new one
		// otherwise. Any other kind of entry under that URI is ignored here and overwritten by the
		// final put.
		ModelPackageImpl theModelPackage = (ModelPackageImpl)(EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/profisafe/runtime/model/1.0.0") instanceof ModelPackageImpl ? EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/profisafe/runtime/model/1.0.0") : new ModelPackageImpl());

		// Set before the dependency below is touched, so a re-entrant call to init during that
		// step takes the early return rather than starting a second build.
		isInited = true;

		// Forces the build-system package to initialise so that it is in the registry when
		// initializePackageContents looks it up to add supertypes.
		com.dravera.pas.sspbuildsystem.model.ModelPackage.eINSTANCE.eClass();

		// Must run before initializePackageContents, which reads the EClass fields and fetches
		// features by index from the lists this call fills.
		theModelPackage.createPackageContents();

		theModelPackage.initializePackageContents();

		// Called only after both phases have filled in the classes, features and supertypes.
		theModelPackage.freeze();

		// This registration is what the early return at the top of init relies on.
		EPackage.Registry.INSTANCE.put("http://www.dravera.com/pas/profisafe/runtime/model/1.0.0", theModelPackage);
		return theModelPackage;
	}


	/**
	 * Returns the EClass assigned in createPackageContents, or null if that phase has not run yet.
	 */
	public EClass getProfisafeRuntimeConfiguration() {
		return profisafeRuntimeConfigurationEClass;
	}

	public EReference getProfisafeRuntimeConfiguration_Modules() {
		// Index 0 refers to the class's own features, not inherited ones, in the order
		// createPackageContents added them: modules, byteSwap, diagnostics,
		// rioGenericConfiguration. Reordering those create calls changes what each getter returns
		// and can make its cast fail.
		return (EReference)profisafeRuntimeConfigurationEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getProfisafeRuntimeConfiguration_ByteSwap() {
		return (EAttribute)profisafeRuntimeConfigurationEClass.getEStructuralFeatures().get(1);
	}

	public EReference getProfisafeRuntimeConfiguration_Diagnostics() {
		return (EReference)profisafeRuntimeConfigurationEClass.getEStructuralFeatures().get(2);
	}

	public EReference getProfisafeRuntimeConfiguration_RioGenericConfiguration() {
		return (EReference)profisafeRuntimeConfigurationEClass.getEStructuralFeatures().get(3);
	}

	public EClass getProfisafeRuntimeModule() {
		return profisafeRuntimeModuleEClass;
	}

	/**
	 * Positions 0 to 4 are this class's five own attributes. ProfisafeRuntimeFailsafeModule
	 * inherits them, which is why its own feature IDs start at 5.
	 */
	public EAttribute getProfisafeRuntimeModule_MasterModuleName() {
		return (EAttribute)profisafeRuntimeModuleEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getProfisafeRuntimeModule_Octet1() {
		return (EAttribute)profisafeRuntimeModuleEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getProfisafeRuntimeModule_Octet2() {
		return (EAttribute)profisafeRuntimeModuleEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getProfisafeRuntimeModule_Octet3() {
		return (EAttribute)profisafeRuntimeModuleEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getProfisafeRuntimeModule_SlaveModuleName() {
		return (EAttribute)profisafeRuntimeModuleEClass.getEStructuralFeatures().get(4);
	}

	public EClass getDiagnostics() {
		return diagnosticsEClass;
	}

	/**
	 * The eight diagnostics flags occupy positions 0 to 7, matching the eight createEAttribute
	 * calls in the same order.
	 */
	public EAttribute getDiagnostics_DeviceError() {
		return (EAttribute)diagnosticsEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDiagnostics_ModulbusError() {
		return (EAttribute)diagnosticsEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDiagnostics_StSnpError() {
		return (EAttribute)diagnosticsEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getDiagnostics_InvalidData() {
		return (EAttribute)diagnosticsEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getDiagnostics_DeviceWarning() {
		return (EAttribute)diagnosticsEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getDiagnostics_FsForceingActive() {
		return (EAttribute)diagnosticsEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getDiagnostics_FsSnpError() {
		return (EAttribute)diagnosticsEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getDiagnostics_StForcingActive() {
		return (EAttribute)diagnosticsEClass.getEStructuralFeatures().get(7);
	}

	public EClass getProfisafeRioGenericConfiguration() {
		return profisafeRioGenericConfigurationEClass;
	}

	/**
	 * The reference sits at position 0 and the attribute at position 1, following the order of the
	 * create calls.
	 */
	public EReference getProfisafeRioGenericConfiguration_DocumentTranslationList() {
		return (EReference)profisafeRioGenericConfigurationEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getProfisafeRioGenericConfiguration_CycleTimeTicker() {
		return (EAttribute)profisafeRioGenericConfigurationEClass.getEStructuralFeatures().get(1);
	}

	public EClass getProfisafeDocumentTranslationEntry() {
		return profisafeDocumentTranslationEntryEClass;
	}

	public EAttribute getProfisafeDocumentTranslationEntry_ExternalID() {
		return (EAttribute)profisafeDocumentTranslationEntryEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getProfisafeDocumentTranslationEntry_InternalID() {
		return (EAttribute)profisafeDocumentTranslationEntryEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getProfisafeDocumentTranslationEntry_Chid() {
		return (EAttribute)profisafeDocumentTranslationEntryEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getProfisafeDocumentTranslationEntry_NumChannels() {
		return (EAttribute)profisafeDocumentTranslationEntryEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * ProfisafeConsumption and ProfisafeProduction declare no features of their own. Their getters
	 * only return the EClass, and any content comes from the build-system supertypes set in
	 * initializePackageContents.
	 */
	public EClass getProfisafeConsumption() {
		return profisafeConsumptionEClass;
	}

	public EClass getProfisafeProduction() {
		return profisafeProductionEClass;
	}

	public EClass getProfisafeRuntimeFailsafeModule() {
		return profisafeRuntimeFailsafeModuleEClass;
	}

	/**
	 * The inherited module attributes are not part of this class's own list, so get(0) is
	 * subModules rather than masterModuleName.
	 */
	public EReference getProfisafeRuntimeFailsafeModule_SubModules() {
		return (EReference)profisafeRuntimeFailsafeModuleEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getProfisafeRuntimeFailsafeModule_ConfigBytes() {
		return (EAttribute)profisafeRuntimeFailsafeModuleEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getProfisafeRuntimeFailsafeModule_FDestAddr() {
		return (EAttribute)profisafeRuntimeFailsafeModuleEClass.getEStructuralFeatures().get(2);
	}

	public ModelFactory getModelFactory() {
		// The factory is the ModelFactory.eINSTANCE passed to the constructor, so the cast holds.
		return (ModelFactory)getEFactoryInstance();
	}

	/**
	 * Makes createPackageContents idempotent, so a repeated call cannot replace EClasses that the
	 * getters have already handed out.
	 */
	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// createEClass takes the class ID. The second argument of createEReference and
		// createEAttribute is a feature ID that also counts inherited features. The
		// configuration's four features therefore take IDs 18 to 21, leaving 0 to 17 for the
		// features counted before them.
		profisafeRuntimeConfigurationEClass = createEClass(0);
		createEReference(profisafeRuntimeConfigurationEClass, 18);
		createEAttribute(profisafeRuntimeConfigurationEClass, 19);
		createEReference(profisafeRuntimeConfigurationEClass, 20);
		createEReference(profisafeRuntimeConfigurationEClass, 21);

		profisafeRuntimeModuleEClass = createEClass(1);
		createEAttribute(profisafeRuntimeModuleEClass, 0);
		createEAttribute(profisafeRuntimeModuleEClass, 1);
		createEAttribute(profisafeRuntimeModuleEClass, 2);
		createEAttribute(profisafeRuntimeModuleEClass, 3);
		createEAttribute(profisafeRuntimeModuleEClass, 4);

		diagnosticsEClass = createEClass(2);
		createEAttribute(diagnosticsEClass, 0);
		createEAttribute(diagnosticsEClass, 1);
		createEAttribute(diagnosticsEClass, 2);
		createEAttribute(diagnosticsEClass, 3);
		createEAttribute(diagnosticsEClass, 4);
		createEAttribute(diagnosticsEClass, 5);
		createEAttribute(diagnosticsEClass, 6);
		createEAttribute(diagnosticsEClass, 7);

		profisafeRioGenericConfigurationEClass = createEClass(3);
		// Starts at feature ID 6, the same offset used for the translation entry below. Both
		// classes receive the same PObject supertype in initializePackageContents.
		createEReference(profisafeRioGenericConfigurationEClass, 6);
		createEAttribute(profisafeRioGenericConfigurationEClass, 7);

		profisafeDocumentTranslationEntryEClass = createEClass(4);
		createEAttribute(profisafeDocumentTranslationEntryEClass, 6);
		createEAttribute(profisafeDocumentTranslationEntryEClass, 7);
		createEAttribute(profisafeDocumentTranslationEntryEClass, 8);
		createEAttribute(profisafeDocumentTranslationEntryEClass, 9);

		// Consumption and production get no createEAttribute or createEReference calls, so their
		// own feature lists stay empty.
		profisafeConsumptionEClass = createEClass(5);

		profisafeProductionEClass = createEClass(6);

		profisafeRuntimeFailsafeModuleEClass = createEClass(7);
		// IDs 5 to 7 follow the five features, IDs 0 to 4, that this class inherits from
		// ProfisafeRuntimeModule, which initializePackageContents adds as its supertype.
		createEReference(profisafeRuntimeFailsafeModuleEClass, 5);
		createEAttribute(profisafeRuntimeFailsafeModuleEClass, 6);
		createEAttribute(profisafeRuntimeFailsafeModuleEClass, 7);
	}

	/**
	 * Separate from isCreated, so each phase can be skipped independently on a repeated call.
	 */
	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		setName("model");
		setNsPrefix("com.dravera.pas.profisafe.runtime.model");
		setNsURI("http://www.dravera.com/pas/profisafe/runtime/model/1.0.0");

		// These lookups assume the packages are already registered; a null result makes the
		// supertype calls below fail. Init forces registration only for the build-system package,
		// and Ecore's own package is always available.
		com.dravera.pas.sspbuildsystem.model.ModelPackage sspBuildSystemModelPackage = (com.dravera.pas.sspbuildsystem.model.ModelPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/sspbuildsystem/model/1.0.0");
		EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);
		FrameworkPackage theFrameworkPackage = (FrameworkPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/platform/model/1.0.0");

		// Supertypes are attached before initEClass so that inherited features are known when each
		// class is completed. The failsafe module extends the local module class rather than an
		// external one.
		profisafeRuntimeConfigurationEClass.getESuperTypes().add(sspBuildSystemModelPackage.getSSPEndPointSystemEntity());
		profisafeRioGenericConfigurationEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		profisafeDocumentTranslationEntryEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		profisafeConsumptionEClass.getESuperTypes().add(sspBuildSystemModelPackage.getConsumption());
		profisafeProductionEClass.getESuperTypes().add(sspBuildSystemModelPackage.getProduction());
		profisafeRuntimeFailsafeModuleEClass.getESuperTypes().add(this.getProfisafeRuntimeModule());

		initEClass(profisafeRuntimeConfigurationEClass, ProfisafeRuntimeConfiguration.class, "ProfisafeRuntimeConfiguration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// modules holds at most 80 contained modules. Because it is containment, each module has a
		// single owning configuration. Because the element type is ProfisafeRuntimeModule,
		// failsafe modules are accepted as well.
		initEReference(getProfisafeRuntimeConfiguration_Modules(), this.getProfisafeRuntimeModule(), null, "modules", null, 0, 80, ProfisafeRuntimeConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The lower bound of 1 makes byteSwap required, unlike the optional references around it.
		initEAttribute(getProfisafeRuntimeConfiguration_ByteSwap(), theEcorePackage.getEBoolean(), "byteSwap", null, 1, 1, ProfisafeRuntimeConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getProfisafeRuntimeConfiguration_Diagnostics(), this.getDiagnostics(), null, "diagnostics", null, 0, 1, ProfisafeRuntimeConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Unlike diagnostics, rioGenericConfiguration is not containment and resolves proxies. The
		// configuration can therefore point at an object stored in another resource without owning
		// it.
		initEReference(getProfisafeRuntimeConfiguration_RioGenericConfiguration(), this.getProfisafeRioGenericConfiguration(), null, "rioGenericConfiguration", null, 0, 1, ProfisafeRuntimeConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(profisafeRuntimeModuleEClass, ProfisafeRuntimeModule.class, "ProfisafeRuntimeModule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Both module names are required (1..1). The three octet ints below are optional (0..1).
		initEAttribute(getProfisafeRuntimeModule_MasterModuleName(), theEcorePackage.getEString(), "masterModuleName", null, 1, 1, ProfisafeRuntimeModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfisafeRuntimeModule_Octet1(), theEcorePackage.getEInt(), "octet1", null, 0, 1, ProfisafeRuntimeModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfisafeRuntimeModule_Octet2(), theEcorePackage.getEInt(), "octet2", null, 0, 1, ProfisafeRuntimeModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfisafeRuntimeModule_Octet3(), theEcorePackage.getEInt(), "octet3", null, 0, 1, ProfisafeRuntimeModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfisafeRuntimeModule_SlaveModuleName(), theEcorePackage.getEString(), "slaveModuleName", null, 1, 1, ProfisafeRuntimeModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(diagnosticsEClass, Diagnostics.class, "Diagnostics", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// All eight diagnostics flags are optional booleans marked as derived, while the features
		// elsewhere in the package are not.
		initEAttribute(getDiagnostics_DeviceError(), theEcorePackage.getEBoolean(), "deviceError", "", 0, 1, Diagnostics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDiagnostics_ModulbusError(), theEcorePackage.getEBoolean(), "modulbusError", null, 0, 1, Diagnostics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDiagnostics_StSnpError(), theEcorePackage.getEBoolean(), "stSnpError", null, 0, 1, Diagnostics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDiagnostics_InvalidData(), theEcorePackage.getEBoolean(), "invalidData", null, 0, 1, Diagnostics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDiagnostics_DeviceWarning(), theEcorePackage.getEBoolean(), "deviceWarning", null, 0, 1, Diagnostics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDiagnostics_FsForceingActive(), theEcorePackage.getEBoolean(), "fsForceingActive", null, 0, 1, Diagnostics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDiagnostics_FsSnpError(), theEcorePackage.getEBoolean(), "fsSnpError", null, 0, 1, Diagnostics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDiagnostics_StForcingActive(), theEcorePackage.getEBoolean(), "stForcingActive", null, 0, 1, Diagnostics.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(profisafeRioGenericConfigurationEClass, ProfisafeRioGenericConfiguration.class, "ProfisafeRioGenericConfiguration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// An upper bound of -1 means unbounded, so the list can hold any number of contained
		// translation entries, including none.
		initEReference(getProfisafeRioGenericConfiguration_DocumentTranslationList(), this.getProfisafeDocumentTranslationEntry(), null, "documentTranslationList", null, 0, -1, ProfisafeRioGenericConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The tick value is typed as a long, unlike the int fields elsewhere in the model.
		initEAttribute(getProfisafeRioGenericConfiguration_CycleTimeTicker(), theEcorePackage.getELong(), "cycleTimeTicker", null, 0, 1, ProfisafeRioGenericConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(profisafeDocumentTranslationEntryEClass, ProfisafeDocumentTranslationEntry.class, "ProfisafeDocumentTranslationEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getProfisafeDocumentTranslationEntry_ExternalID(), theEcorePackage.getEString(), "externalID", null, 0, 1, ProfisafeDocumentTranslationEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfisafeDocumentTranslationEntry_InternalID(), theEcorePackage.getEString(), "internalID", null, 0, 1, ProfisafeDocumentTranslationEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfisafeDocumentTranslationEntry_Chid(), theEcorePackage.getEInt(), "chid", null, 0, 1, ProfisafeDocumentTranslationEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfisafeDocumentTranslationEntry_NumChannels(), theEcorePackage.getEInt(), "numChannels", null, 0, 1, ProfisafeDocumentTranslationEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(profisafeConsumptionEClass, ProfisafeConsumption.class, "ProfisafeConsumption", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(profisafeProductionEClass, ProfisafeProduction.class, "ProfisafeProduction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(profisafeRuntimeFailsafeModuleEClass, ProfisafeRuntimeFailsafeModule.class, "ProfisafeRuntimeFailsafeModule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Lower and upper bound are both 16, so a valid failsafe module contains exactly 16
		// modules. EMF checks this bound during validation, not when the list is modified.
		initEReference(getProfisafeRuntimeFailsafeModule_SubModules(), this.getProfisafeRuntimeModule(), null, "subModules", null, 16, 16, ProfisafeRuntimeFailsafeModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// An unbounded int list marked non-unique, so repeated values such as [0, 0, 5] are
		// allowed.
		initEAttribute(getProfisafeRuntimeFailsafeModule_ConfigBytes(), theEcorePackage.getEInt(), "configBytes", null, 0, -1, ProfisafeRuntimeFailsafeModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The lower bound of 1 makes fDestAddr required on every failsafe module.
		initEAttribute(getProfisafeRuntimeFailsafeModule_FDestAddr(), theEcorePackage.getEInt(), "fDestAddr", null, 1, 1, ProfisafeRuntimeFailsafeModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Wraps the finished package in a resource named by its namespace URI, so serialized
		// models can refer to these classes through that URI.
		createResource("http://www.dravera.com/pas/profisafe/runtime/model/1.0.0");
	}

} //ModelPackageImpl
