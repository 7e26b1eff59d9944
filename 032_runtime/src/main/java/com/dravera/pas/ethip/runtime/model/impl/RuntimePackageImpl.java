/*
 * Builds and registers the EMF metamodel for the runtime configuration: twelve EClasses with their
 * attributes, references, supertypes and one operation. The static init() reuses or creates the
 * single instance, forces ModelPackage to load, then runs createPackageContents() and
 * initializePackageContents() in that order, freezes the package and puts it into the global
 * EPackage registry under its namespace URI. The first step creates empty classes and features.
 * The second names and types them and links supertypes, so it needs the first to have run. Each
 * feature getter fetches a feature by its position in its class's own feature list, so those
 * positions and the order of the create calls must stay in step.
 */
package com.dravera.pas.ethip.runtime.model.impl;

import com.dravera.pas.ethip.runtime.model.EthipConsumption;
import com.dravera.pas.ethip.runtime.model.EthipDataFlowMapping;
import com.dravera.pas.ethip.runtime.model.EthipDocumentTranslationEntry;
import com.dravera.pas.ethip.runtime.model.EthipFlow;
import com.dravera.pas.ethip.runtime.model.EthipProduction;
import com.dravera.pas.ethip.runtime.model.EthipRioGenericConfiguration;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeAssembly;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeConfiguration;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeModule;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeStInputAssembly;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeStOutputAssembly;
import com.dravera.pas.ethip.runtime.model.EthipTaskCycleTime;
import com.dravera.pas.ethip.runtime.model.RuntimeFactory;
import com.dravera.pas.ethip.runtime.model.RuntimePackage;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.sspbuildsystem.model.ModelPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <p>
 * <b>Filename:</b> RuntimePackageImpl.java
 * </p>
 * <p>
 * <b>Description:</b> <!-- begin-LLD --> 'EthipRuntimeConfiguration'
 * model.runtime package implementation <!-- end-LLD -->
 * </p>
 */
public class RuntimePackageImpl extends EPackageImpl implements RuntimePackage {
	/**
	 * Each EClass field stays null until createPackageContents() assigns it; before that, a class
	 * getter returns null and a feature getter throws NullPointerException on its
	 * getEStructuralFeatures() call.
	 */
	private EClass ethipRuntimeConfigurationClass = null;

	private EClass ethipRuntimeStInputAssemblyClass = null;

	private EClass ethipRuntimeStOutputAssemblyClass = null;

	private EClass ethipRuntimeAssemblyClass = null;

	private EClass ethipRuntimeModuleClass = null;

	private EClass ethipRioGenericConfigurationClass = null;

	private EClass ethipDocumentTranslationEntryClass = null;

	private EClass ethipProductionClass = null;

	private EClass ethipConsumptionClass = null;

	private EClass ethipDataFlowMappingClass = null;

	private EClass ethipFlowClass = null;

	/** The ethip task cycle time class. */
	private EClass ethipTaskCycleTimeClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the
	 * package package URI value.
	 * <p>
	 * Note: the correct way to create the package is via the static factory
	 * method {@link #init init()}, which also performs initialization of the
	 * package, or returns the registered package, if one already exists.
	 * 
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private RuntimePackageImpl() {
		// The URI passed here must be the same literal used in init(), in setNsURI() and in
		// createResource(), or registry lookups and the package's identity would disagree.
		super("http://www.dravera.com/pas/ethip/runtime/model/1.0.0", RuntimeFactory.eINSTANCE);
	}

	/** Set once {@link #init()} has started initializing the package. */
	private static boolean isInited = false;

	/**
	 * Creates, initializes and registers the package, or returns the
	 * registered package if it has already been initialized.
	 * 
	 * @see #isInited
	 */
	public static RuntimePackage init() {
		// isInited is set before the contents are built, and the registry put happens only at the
		// end of init(). A call arriving between those two points is answered from the registry as
		// it stands at that moment, not from the half-built instance.
		if (isInited) {
			return (RuntimePackage) EPackage.Registry.INSTANCE
					.getEPackage("http://www.dravera.com/pas/ethip/runtime/model/1.0.0");
		}

		// The registry may already hold this package, or something else under the same URI such as
		// a descriptor. Only a real RuntimePackageImpl is reused; anything else leads to a fresh
		// instance, which the put at the end then stores over the old entry.
		RuntimePackageImpl runtimePackage = (RuntimePackageImpl) (EPackage.Registry.INSTANCE
				.get("http://www.dravera.com/pas/ethip/runtime/model/1.0.0") instanceof RuntimePackageImpl
						? EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/ethip/runtime/model/1.0.0")
						: new RuntimePackageImpl());

		// The flag is raised before dependencies and contents are touched, so a nested call to
		// init() takes the early return above instead of building a second instance.
		isInited = true;

		// Initialize package dependencies
		ModelPackage modelPackage = ModelPackage.eINSTANCE;
		// Touching eClass() forces ModelPackage to be fully built before this package's contents
		// are initialized. initializePackageContents() takes SSPEndPointSystemEntity, Production,
		// Consumption and the Fsst type from it.
		modelPackage.eClass();

		// Create package meta-data objects
		runtimePackage.createPackageContents();

		// Initialize created meta-data
		runtimePackage.initializePackageContents();

		// Calling Package freeze. After this the meta model cannot be extended
		// anymore
		runtimePackage.freeze();

		// Registration comes after freeze(), so any lookup that succeeds from here on sees a
		// complete, frozen metamodel.
		EPackage.Registry.INSTANCE.put("http://www.dravera.com/pas/ethip/runtime/model/1.0.0", runtimePackage);
		return runtimePackage;
	}

	/**
	 * Returns the EClass built as class ID 0 in createPackageContents(), or null if that method
	 * has not run.
	 */
	public EClass getEthipRuntimeConfiguration() {
		return ethipRuntimeConfigurationClass;
	}

	/**
	 * Index 0 is the first feature created for this class: the attribute made with feature ID 18.
	 * The getter indexes the class's own list, not the feature ID, so VendorId is entry 0 even
	 * though its ID is 18.
	 */
	public EAttribute getEthipRuntimeConfiguration_VendorId() {
		return (EAttribute) ethipRuntimeConfigurationClass.getEStructuralFeatures()
				.get(0);
	}

	public EAttribute getEthipRuntimeConfiguration_ProductCode() {
		return (EAttribute) ethipRuntimeConfigurationClass.getEStructuralFeatures()
				.get(1);
	}

	public EAttribute getEthipRuntimeConfiguration_ProductName() {
		return (EAttribute) ethipRuntimeConfigurationClass.getEStructuralFeatures()
				.get(2);
	}

	public EAttribute getEthipRuntimeConfiguration_DeviceType() {
		return (EAttribute) ethipRuntimeConfigurationClass.getEStructuralFeatures()
				.get(3);
	}

	/**
	 * The four references follow the four attributes in creation order, so they sit at indexes 4
	 * to 7. Swapping a createEAttribute and a createEReference call would make these casts throw
	 * ClassCastException.
	 */
	public EReference getEthipRuntimeConfiguration_StInputAssemblyList() {
		return (EReference) ethipRuntimeConfigurationClass.getEStructuralFeatures()
				.get(4);
	}

	public EReference getEthipRuntimeConfiguration_StOutputAssemblyList() {
		return (EReference) ethipRuntimeConfigurationClass.getEStructuralFeatures()
				.get(5);
	}

	public EReference getEthipRuntimeConfiguration_RioGenericConfiguration() {
		return (EReference) ethipRuntimeConfigurationClass.getEStructuralFeatures()
				.get(6);
	}

	public EReference getEthipRuntimeConfiguration_EthipTaskCycleTime() {
		return (EReference) ethipRuntimeConfigurationClass.getEStructuralFeatures()
				.get(7);
	}

	/**
	 * Returns class ID 1. Its own two features follow the three it inherits from
	 * EthipRuntimeAssembly.
	 */
	public EClass getEthipRuntimeStInputAssembly() {
		return ethipRuntimeStInputAssemblyClass;
	}

	/**
	 * Entry 0 of the own list is the reference created with feature ID 3. IDs 0 to 2 are taken by
	 * the inherited InstanceNumber, Endianess and ModuleList, while the local index still starts
	 * at 0.
	 */
	public EReference getEthipRuntimeStInputAssembly_Production() {
		return (EReference) ethipRuntimeStInputAssemblyClass.getEStructuralFeatures()
				.get(0);
	}

	public EAttribute getEthipRuntimeStInputAssembly_RunIdleHeader() {
		return (EAttribute) ethipRuntimeStInputAssemblyClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * Same layout as the input assembly: a required, non-containment reference first, then a
	 * boolean attribute.
	 */
	public EClass getEthipRuntimeStOutputAssembly() {
		return ethipRuntimeStOutputAssemblyClass;
	}

	public EReference getEthipRuntimeStOutputAssembly_Consumption() {
		return (EReference) ethipRuntimeStOutputAssemblyClass.getEStructuralFeatures()
				.get(0);
	}

	public EAttribute getEthipRuntimeStOutputAssembly_UseStatusWord() {
		return (EAttribute) ethipRuntimeStOutputAssemblyClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * This abstract interface class is the common supertype of both assemblies. It has no
	 * supertype of its own, so its feature IDs 0 to 2 match the local indexes.
	 */
	public EClass getEthipRuntimeAssembly() {
		return ethipRuntimeAssemblyClass;
	}

	public EAttribute getEthipRuntimeAssembly_InstanceNumber() {
		return (EAttribute) ethipRuntimeAssemblyClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * The feature name is spelled "endianess" in initializePackageContents(), and reflective
	 * lookups by name must use that spelling.
	 */
	public EAttribute getEthipRuntimeAssembly_Endianess() {
		return (EAttribute) ethipRuntimeAssemblyClass.getEStructuralFeatures()
				.get(1);
	}

	public EReference getEthipRuntimeAssembly_ModuleList() {
		return (EReference) ethipRuntimeAssemblyClass.getEStructuralFeatures()
				.get(2);
	}

	/**
	 * Class ID 4. Its single feature is the module name.
	 */
	public EClass getEthipRuntimeModule() {
		return ethipRuntimeModuleClass;
	}

	public EAttribute getEthipRuntimeModule_Name() {
		return (EAttribute) ethipRuntimeModuleClass.getEStructuralFeatures().get(0);
	}

	public EClass getEthipRioGenericConfiguration() {
		return ethipRioGenericConfigurationClass;
	}

	/**
	 * The three RioGenericConfiguration features are created as reference, attribute, reference.
	 * That is why indexes 0 and 2 are cast to EReference and index 1 to EAttribute.
	 */
	public EReference getEthipRioGenericConfiguration_DocumentTranslationList() {
		return (EReference) ethipRioGenericConfigurationClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Gets the ethip rio generic configuration_ cycle time ticker.
	 *
	 * @return the ethip rio generic configuration_ cycle time ticker
	 */
	public EAttribute getEthipRioGenericConfiguration_CycleTimeTicker() {
		// Index 1 is the ELong attribute created with feature ID 7.
		return (EAttribute) ethipRioGenericConfigurationClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * Gets the ethip rio generic configuration_ data flow mapping.
	 *
	 * @return the ethip rio generic configuration_ data flow mapping
	 */
	public EReference getEthipRioGenericConfiguration_DataFlowMapping() {
		// Index 2 is the containment reference to the single optional EthipDataFlowMapping.
		return (EReference) ethipRioGenericConfigurationClass.getEStructuralFeatures()
				.get(2);
	}

	/**
	 * Class ID 6, whose features get IDs 6 to 9 after whatever it inherits from PObject.
	 */
	public EClass getEthipDocumentTranslationEntry() {
		return ethipDocumentTranslationEntryClass;
	}

	/**
	 * Gets the ethip document translation entry_ external id.
	 *
	 * @return the ethip document translation entry_ external id
	 */
	public EAttribute getEthipDocumentTranslationEntry_ExternalID() {
		// Index 0 is the first of four plain attributes, created in the order ExternalID,
		// InternalID, Chid, NumChannels.
		return (EAttribute) ethipDocumentTranslationEntryClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Gets the ethip document translation entry_ internal id.
	 *
	 * @return the ethip document translation entry_ internal id
	 */
	public EAttribute getEthipDocumentTranslationEntry_InternalID() {
		// Index 1, the string attribute created with feature ID 7.
		return (EAttribute) ethipDocumentTranslationEntryClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * Gets the ethip document translation entry_ chid.
	 *
	 * @return the ethip document translation entry_ chid
	 */
	public EAttribute getEthipDocumentTranslationEntry_Chid() {
		// Index 2, an EInt attribute.
		return (EAttribute) ethipDocumentTranslationEntryClass.getEStructuralFeatures()
				.get(2);
	}

	/**
	 * Gets the ethip document translation entry_ num channels.
	 *
	 * @return the ethip document translation entry_ num channels
	 */
	public EAttribute getEthipDocumentTranslationEntry_NumChannels() {
		// Index 3, the last attribute created for this class.
		return (EAttribute) ethipDocumentTranslationEntryClass.getEStructuralFeatures()
				.get(3);
	}

	/**
	 * Class ID 7, which extends ModelPackage's Production. Its two own features are created with
	 * IDs 14 and 15.
	 */
	public EClass getEthipProduction() {
		return ethipProductionClass;
	}

	public EAttribute getEthipProduction_DataLength() {
		return (EAttribute) ethipProductionClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getEthipProduction_ListOfElementsId() {
		return (EAttribute) ethipProductionClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Class ID 8, which extends ModelPackage's Consumption. Its own features get IDs 13 and 14,
	 * one lower than in EthipProduction, because the IDs follow each supertype's inherited
	 * features.
	 */
	public EClass getEthipConsumption() {
		return ethipConsumptionClass;
	}

	public EAttribute getEthipConsumption_DataLength() {
		return (EAttribute) ethipConsumptionClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getEthipConsumption_ListOfElementsId() {
		return (EAttribute) ethipConsumptionClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Gets the ethip data flow mapping.
	 *
	 * @return the ethip data flow mapping
	 */
	public EClass getEthipDataFlowMapping() {
		// Class ID 9, which holds two lists of EthipFlow.
		return ethipDataFlowMappingClass;
	}

	/**
	 * Gets the ethip data flow mapping_ productions.
	 *
	 * @return the ethip data flow mapping_ productions
	 */
	public EReference getEthipDataFlowMapping_Productions() {
		// Index 0, the productions reference.
		return (EReference) ethipDataFlowMappingClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Gets the ethip data flow mapping_ consumptions.
	 *
	 * @return the ethip data flow mapping_ consumptions
	 */
	public EReference getEthipDataFlowMapping_Consumptions() {
		// Index 1, the consumptions reference. It has the same target type as productions, so the
		// position is the only thing that tells the two getters apart.
		return (EReference) ethipDataFlowMappingClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * Gets the ethip flow class.
	 *
	 * @return the ethip flow class
	 */
	public EClass getEthipFlow() {
		// Class ID 10, whose four attributes are created with IDs 6 to 9.
		return ethipFlowClass;
	}

	/**
	 * Gets the ethip flow_ length.
	 *
	 * @return the ethip flow_ length
	 */
	public EAttribute getEthipFlow_Length() {
		return (EAttribute) ethipFlowClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Gets the ethip flow_ external name.
	 *
	 * @return the ethip flow_ external name
	 */
	public EAttribute getEthipFlow_ExternalName() {
		return (EAttribute) ethipFlowClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Gets the ethip flow_ internal name.
	 *
	 * @return the ethip flow_ internal name
	 */
	public EAttribute getEthipFlow_InternalName() {
		return (EAttribute) ethipFlowClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Gets the ethip flow_ fsst.
	 *
	 * @return the ethip flow_ fsst
	 */
	public EAttribute getEthipFlow_Fsst() {
		// Index 3, the attribute typed by ModelPackage's Fsst data type.
		return (EAttribute) ethipFlowClass.getEStructuralFeatures().get(3);
	}
	
	/**
	 * Gets the ethip task cycle time.
	 *
	 * @return the ethip task cycle time
	 */
	public EClass getEthipTaskCycleTime() {
		// Class ID 11. It has no supertype, so its feature IDs 0 and 1 match the local indexes.
		return ethipTaskCycleTimeClass;
	}

	/**
	 * Gets the ethip task cycle time_ ethip task cycle time min.
	 *
	 * @return the ethip task cycle time_ ethip task cycle time min
	 */
	public EAttribute getEthipTaskCycleTime_EthipTaskCycleTimeMin() {
		// Index 0, the ELong minimum cycle-time attribute.
		return (EAttribute) ethipTaskCycleTimeClass.getEStructuralFeatures()
				.get(0);
	}
	
	/**
	 * Gets the ethip task cycle time_ ethip task rpi.
	 *
	 * @return the ethip task cycle time_ ethip task rpi
	 */
	public EAttribute getEthipTaskCycleTime_EthipTaskRPI() {
		// Index 1, the second ELong attribute.
		return (EAttribute) ethipTaskCycleTimeClass.getEStructuralFeatures()
				.get(1);
	}

	public RuntimeFactory getRuntimeFactory() {
		// The factory returned here is the RuntimeFactory.eINSTANCE handed to the constructor,
		// cast back from the generic EFactory.
		return (RuntimeFactory) getEFactoryInstance();
	}

	/** Guards {@link #createPackageContents()} against repeated runs. */
	private boolean contentsCreated = false;

	/**
	 * Create the meta-model objects for the model package. This method is
	 * guarded to have no effect on any invocation but its first.
	 */
	public void createPackageContents() {
		// Without this guard a second call would create a second set of classes and overwrite the
		// fields, leaving earlier references pointing at orphaned objects.
		if (contentsCreated) {
			return;
		}
		contentsCreated = true;

		// Create classes and their features
		ethipRuntimeConfigurationClass = createEClass(0);
		createEAttribute(ethipRuntimeConfigurationClass, 18);
		createEAttribute(ethipRuntimeConfigurationClass, 19);
		createEAttribute(ethipRuntimeConfigurationClass, 20);
		createEAttribute(ethipRuntimeConfigurationClass, 21);
		createEReference(ethipRuntimeConfigurationClass, 22);
		createEReference(ethipRuntimeConfigurationClass, 23);
		createEReference(ethipRuntimeConfigurationClass, 24);
		createEReference(ethipRuntimeConfigurationClass, 25);

		// Feature IDs 3 and 4 come after the three features inherited from EthipRuntimeAssembly,
		// which is linked as supertype only later in initializePackageContents().
		ethipRuntimeStInputAssemblyClass = createEClass(1);
		createEReference(ethipRuntimeStInputAssemblyClass, 3);
		createEAttribute(ethipRuntimeStInputAssemblyClass, 4);

		ethipRuntimeStOutputAssemblyClass = createEClass(2);
		createEReference(ethipRuntimeStOutputAssemblyClass, 3);
		createEAttribute(ethipRuntimeStOutputAssemblyClass, 4);

		// The abstract supertype is created after its two subclasses. The order of creation does
		// not matter here, because supertype links are added in the second phase.
		ethipRuntimeAssemblyClass = createEClass(3);
		createEAttribute(ethipRuntimeAssemblyClass, 0);
		createEAttribute(ethipRuntimeAssemblyClass, 1);
		createEReference(ethipRuntimeAssemblyClass, 2);

		ethipRuntimeModuleClass = createEClass(4);
		createEAttribute(ethipRuntimeModuleClass, 0);

		ethipRioGenericConfigurationClass = createEClass(5);
		createEReference(ethipRioGenericConfigurationClass, 6);
		createEAttribute(ethipRioGenericConfigurationClass, 7);
		createEReference(ethipRioGenericConfigurationClass, 8);

		ethipDocumentTranslationEntryClass = createEClass(6);
		createEAttribute(ethipDocumentTranslationEntryClass, 6);
		createEAttribute(ethipDocumentTranslationEntryClass, 7);
		createEAttribute(ethipDocumentTranslationEntryClass, 8);
		createEAttribute(ethipDocumentTranslationEntryClass, 9);

		// Feature IDs 14 and 15 start after the features inherited from ModelPackage's Production.
		ethipProductionClass = createEClass(7);
		createEAttribute(ethipProductionClass, 14);
		createEAttribute(ethipProductionClass, 15);

		// Feature IDs start at 13 here, after the features inherited from ModelPackage's
		// Consumption.
		ethipConsumptionClass = createEClass(8);
		createEAttribute(ethipConsumptionClass, 13);
		createEAttribute(ethipConsumptionClass, 14);

		ethipDataFlowMappingClass = createEClass(9);
		createEReference(ethipDataFlowMappingClass, 6);
		createEReference(ethipDataFlowMappingClass, 7);

		ethipFlowClass = createEClass(10);
		createEAttribute(ethipFlowClass, 6);
		createEAttribute(ethipFlowClass, 7);
		createEAttribute(ethipFlowClass, 8);
		createEAttribute(ethipFlowClass, 9);

		// The last class created. Its features are numbered from 0 because it has no supertype.
		ethipTaskCycleTimeClass = createEClass(11);
		createEAttribute(ethipTaskCycleTimeClass, 0);
		createEAttribute(ethipTaskCycleTimeClass, 1);
	}

	/** Guards {@link #initializePackageContents()} against repeated runs. */
	private boolean contentsInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This
	 * method is guarded to have no effect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// The same guard as in createPackageContents(). Running this twice would add each
		// supertype a second time and repeat the init calls on features that are already set.
		if (contentsInitialized) {
			return;
		}
		contentsInitialized = true;

		// Initialize package
		setName("model");
		// The namespace prefix is the dotted model package name. The URI set next is the same one
		// used for registration.
		setNsPrefix("com.dravera.pas.ethip.runtime.model");
		setNsURI("http://www.dravera.com/pas/ethip/runtime/model/1.0.0");

		// Obtain other dependent packages
		ModelPackage modelPackage = (ModelPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.dravera.com/pas/sspbuildsystem/model/1.0.0");
		EcorePackage theEcorePackage = (EcorePackage) EPackage.Registry.INSTANCE
				.getEPackage(EcorePackage.eNS_URI);
		FrameworkPackage theFrameworkPackage = (FrameworkPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.dravera.com/pas/platform/model/1.0.0");

		// Add supertypes to classes
		ethipRuntimeConfigurationClass.getESuperTypes()
				.add(modelPackage.getSSPEndPointSystemEntity());
		// Both assembly classes inherit InstanceNumber, Endianess and ModuleList through this
		// link.
		ethipRuntimeStInputAssemblyClass
				.getESuperTypes().add(this.getEthipRuntimeAssembly());
		ethipRuntimeStOutputAssemblyClass
				.getESuperTypes().add(this.getEthipRuntimeAssembly());
		ethipRioGenericConfigurationClass
				.getESuperTypes()
				.add(theFrameworkPackage.getPObject());
		ethipDocumentTranslationEntryClass
				.getESuperTypes()
				.add(theFrameworkPackage.getPObject());
		ethipProductionClass.getESuperTypes()
				.add(modelPackage.getProduction());
		ethipConsumptionClass.getESuperTypes()
				.add(modelPackage.getConsumption());
		ethipDataFlowMappingClass
				.getESuperTypes()
				.add(theFrameworkPackage.getPObject());
		ethipFlowClass.getESuperTypes().add(theFrameworkPackage.getPObject());

		// Initialize classes, features, and operations; add parameters
		initEClass(ethipRuntimeConfigurationClass,
				EthipRuntimeConfiguration.class,
				"EthipRuntimeConfiguration", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// vendorId is required (1..1), transient so it is not saved, and not changeable, so
		// reflective eSet refuses it. Every instance therefore reads the default literal, parsed
		// as an EInt.
		initEAttribute(getEthipRuntimeConfiguration_VendorId(),
				ecorePackage.getEInt(), "vendorId", "181", 1, 1,
				EthipRuntimeConfiguration.class, IS_TRANSIENT,
				!IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// productCode is required, saved and settable, with default literal "1".
		initEAttribute(getEthipRuntimeConfiguration_ProductCode(),
				ecorePackage.getEInt(), "productCode", "1", 1, 1,
				EthipRuntimeConfiguration.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// productName is optional (0..1) and saved, with a string default literal.
		initEAttribute(getEthipRuntimeConfiguration_ProductName(),
				ecorePackage.getEString(), "productName", "PSS 4000", 0,
				1, EthipRuntimeConfiguration.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// deviceType, like vendorId, is transient and not changeable, so its value always comes
		// from the default literal.
		initEAttribute(getEthipRuntimeConfiguration_DeviceType(),
				ecorePackage.getEInt(), "deviceType", "12", 0, 1,
				EthipRuntimeConfiguration.class, IS_TRANSIENT,
				!IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// This is a containment list with no upper bound (-1). The assemblies it holds are owned
		// by the configuration and are saved inside it.
		initEReference(getEthipRuntimeConfiguration_StInputAssemblyList(),
				this.getEthipRuntimeStInputAssembly(), null,
				"stInputAssemblyList", null, 0, -1,
				EthipRuntimeConfiguration.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEReference(getEthipRuntimeConfiguration_StOutputAssemblyList(),
				this.getEthipRuntimeStOutputAssembly(), null,
				"stOutputAssemblyList", null, 0, -1,
				EthipRuntimeConfiguration.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// A single optional contained object. Setting a new one replaces and detaches the old
		// child.
		initEReference(getEthipRuntimeConfiguration_RioGenericConfiguration(),
				this.getEthipRioGenericConfiguration(), null,
				"rioGenericConfiguration", null, 0, 1,
				EthipRuntimeConfiguration.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// Also a single optional containment, holding the task cycle time settings.
		initEReference(getEthipRuntimeConfiguration_EthipTaskCycleTime(),
				this.getEthipTaskCycleTime(), null, "ethipTaskCycleTime", null, 0, 1,
				EthipRuntimeConfiguration.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		// Each input assembly must point at exactly one EthipProduction (1..1). The reference is
		// not containment and resolves proxies, so the production can live in another resource.
		initEClass(ethipRuntimeStInputAssemblyClass,
				EthipRuntimeStInputAssembly.class,
				"EthipRuntimeStInputAssembly", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getEthipRuntimeStInputAssembly_Production(),
				this.getEthipProduction(), null, "production", null, 1, 1,
				EthipRuntimeStInputAssembly.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// A required boolean that defaults to true.
		initEAttribute(getEthipRuntimeStInputAssembly_RunIdleHeader(),
				ecorePackage.getEBoolean(), "runIdleHeader", "true", 1, 1,
				EthipRuntimeStInputAssembly.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// This mirrors the input assembly, but points at exactly one EthipConsumption.
		initEClass(ethipRuntimeStOutputAssemblyClass,
				EthipRuntimeStOutputAssembly.class,
				"EthipRuntimeStOutputAssembly", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getEthipRuntimeStOutputAssembly_Consumption(),
				this.getEthipConsumption(), null, "consumption", null, 1, 1,
				EthipRuntimeStOutputAssembly.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getEthipRuntimeStOutputAssembly_UseStatusWord(),
				ecorePackage.getEBoolean(), "useStatusWord", "true", 1, 1,
				EthipRuntimeStOutputAssembly.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Abstract and an interface, so no instances are created directly; its features reach the
		// model only through the two assembly subclasses.
		initEClass(ethipRuntimeAssemblyClass, EthipRuntimeAssembly.class,
				"EthipRuntimeAssembly", IS_ABSTRACT, IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// instanceNumber is a required EInt with default literal "1".
		initEAttribute(getEthipRuntimeAssembly_InstanceNumber(),
				ecorePackage.getEInt(), "instanceNumber", "1", 1, 1,
				EthipRuntimeAssembly.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Endianness is kept as a free string with default "little", not as an enum, so the
		// metamodel itself accepts any string.
		initEAttribute(getEthipRuntimeAssembly_Endianess(),
				theEcorePackage.getEString(), "endianess", "little", 1, 1,
				EthipRuntimeAssembly.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Between 1 and 252 modules, by reference and not by containment. In EMF these bounds are
		// checked by validation, not by the list, which does not refuse a 253rd entry.
		initEReference(getEthipRuntimeAssembly_ModuleList(),
				this.getEthipRuntimeModule(), null, "moduleList", null, 1,
				252, EthipRuntimeAssembly.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(ethipRuntimeModuleClass, EthipRuntimeModule.class,
				"EthipRuntimeModule", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// The module name is required (1..1) but has no default literal, so a new module has no
		// name until one is set.
		initEAttribute(getEthipRuntimeModule_Name(),
				ecorePackage.getEString(), "name", null, 1, 1,
				EthipRuntimeModule.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		// Its two reference features are both containments, so the translation entries and the
		// data flow mapping are owned by this configuration.
		initEClass(ethipRioGenericConfigurationClass, EthipRioGenericConfiguration.class, "EthipRioGenericConfiguration",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getEthipRioGenericConfiguration_DocumentTranslationList(),
				this.getEthipDocumentTranslationEntry(), null, "documentTranslationList", null, 0, -1, EthipRioGenericConfiguration.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// No default literal is given, so an unset value reads as the ELong type's default, 0.
		initEAttribute(getEthipRioGenericConfiguration_CycleTimeTicker(),
				theEcorePackage.getELong(), "cycleTimeTicker", null, 0, 1,
				EthipRioGenericConfiguration.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// This containment reference holds at most one EthipDataFlowMapping.
		initEReference(getEthipRioGenericConfiguration_DataFlowMapping(),
				this.getEthipDataFlowMapping(), null, "dataFlowMapping", null, 0, 1, EthipRioGenericConfiguration.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Four optional attributes, two strings and two EInts, all saved and settable.
		initEClass(ethipDocumentTranslationEntryClass, EthipDocumentTranslationEntry.class, "EthipDocumentTranslationEntry",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEAttribute(getEthipDocumentTranslationEntry_ExternalID(),
				theEcorePackage.getEString(), "externalID", null, 0, 1,
				EthipDocumentTranslationEntry.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEthipDocumentTranslationEntry_InternalID(),
				theEcorePackage.getEString(), "internalID", null, 0, 1,
				EthipDocumentTranslationEntry.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEthipDocumentTranslationEntry_Chid(),
				theEcorePackage.getEInt(), "chid", null, 0, 1,
				EthipDocumentTranslationEntry.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEthipDocumentTranslationEntry_NumChannels(),
				theEcorePackage.getEInt(), "numChannels", null, 0, 1,
				EthipDocumentTranslationEntry.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// EthipProduction adds a data length and a string of element ids to the inherited
		// Production features.
		initEClass(ethipProductionClass, EthipProduction.class,
				"EthipProduction", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEthipProduction_DataLength(),
				theEcorePackage.getEInt(), "dataLength", null, 0, 1,
				EthipProduction.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getEthipProduction_ListOfElementsId(),
				theEcorePackage.getEString(), "listOfElementsId", "", 0, 1,
				EthipProduction.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// EthipConsumption has the same two own attributes as EthipProduction, but on the
		// Consumption supertype.
		initEClass(ethipConsumptionClass, EthipConsumption.class,
				"EthipConsumption", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEthipConsumption_DataLength(),
				theEcorePackage.getEInt(), "dataLength", null, 0, 1,
				EthipConsumption.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getEthipConsumption_ListOfElementsId(),
				theEcorePackage.getEString(), "listOfElementsId", "", 0, 1,
				EthipConsumption.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEClass(ethipDataFlowMappingClass, EthipDataFlowMapping.class,
				"EthipDataFlowMapping", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		// Both lists only point at EthipFlow objects, without containing them, so whatever owns
		// those flows lies outside this class.
		initEReference(getEthipDataFlowMapping_Productions(),
				this.getEthipFlow(), null, "productions", null, 0, -1,
				EthipDataFlowMapping.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The same shape as productions; the two lists differ only by name and position.
		initEReference(getEthipDataFlowMapping_Consumptions(),
				this.getEthipFlow(), null, "consumptions", null, 0, -1,
				EthipDataFlowMapping.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(ethipFlowClass, EthipFlow.class, "EthipFlow",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEthipFlow_Length(), theEcorePackage.getEInt(),
				"length", null, 0, 1, EthipFlow.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getEthipFlow_ExternalName(),
				theEcorePackage.getEString(), "externalName", null, 0, 1,
				EthipFlow.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEthipFlow_InternalName(),
				theEcorePackage.getEString(), "internalName", null, 0, 1,
				EthipFlow.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The fsst attribute is typed by a data type from ModelPackage, which is one reason init()
		// loads that package first.
		initEAttribute(getEthipFlow_Fsst(), modelPackage.getFsst(),
				"fsst", null, 0, 1, EthipFlow.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(ethipTaskCycleTimeClass, EthipTaskCycleTime.class,
				"EthipTaskCycleTime", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		// These two feature names begin with a capital letter, unlike the rest, and reflective
		// lookups by name must use them exactly.
		initEAttribute(getEthipTaskCycleTime_EthipTaskCycleTimeMin(),
				theEcorePackage.getELong(), "EthipTaskCycleTimeMin", null, 0, 1,
				EthipTaskCycleTime.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEAttribute(getEthipTaskCycleTime_EthipTaskRPI(),
				theEcorePackage.getELong(), "EthipTaskRPI", null, 0, 1,
				EthipTaskCycleTime.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Declares a parameterless operation with an ELong result of multiplicity 0..1 on
		// EthipTaskCycleTime. This makes it visible in the class's reflective operation list; the
		// computation itself belongs to the class that implements the interface.
		addEOperation(ethipTaskCycleTimeClass,
				theEcorePackage.getELong(), "getEthipCycleTime", 0, 1, IS_UNIQUE,
				IS_ORDERED);

		// Create resource
		createResource("http://www.dravera.com/pas/ethip/runtime/model/1.0.0");
	}

}
