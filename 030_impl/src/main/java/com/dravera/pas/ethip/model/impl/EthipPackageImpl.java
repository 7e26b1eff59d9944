/*
 * Builds, in code, the metadata for the EtherNet/IP model classes: configuration, abstract
 * assembly with input and output kinds, module, I/O point and two variable types, with their
 * attributes, references and supertypes. init() is the single entry point. It marks the package as
 * started, forces the framework and interface-model packages to load, then runs
 * createPackageContents, which makes empty classes and features, and initializePackageContents,
 * which names and types them. It then freezes the package and registers it under its namespace
 * URI. The feature accessors fetch by position, so they depend on the creation order of features.
 */
package com.dravera.pas.ethip.model.impl;

import com.dravera.pas.ethip.model.EthipAssembly;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipFactory;
import com.dravera.pas.ethip.model.EthipIMVariable;
import com.dravera.pas.ethip.model.EthipIMVariableExtension;
import com.dravera.pas.ethip.model.EthipIOPoint;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>: creates the classes and features of the
 * EtherNet/IP model and registers the package under its namespace URI.
 */
public class EthipPackageImpl extends EPackageImpl implements EthipPackage {

	/**
	 * All class handles remain null until createPackageContents runs, so the accessors below
	 * return null if they are called before that.
	 */
	private EClass ethipConfigurationEClass = null;

	private EClass ethipAssemblyEClass = null;

	private EClass stInputAssemblyEClass = null;

	private EClass stOutputAssemblyEClass = null;

	private EClass ethipModuleEClass = null;

	private EClass ethipIOPointEClass = null;

	private EClass ethipIMVariableEClass = null;

	private EClass ethipIMVariableExtensionEClass = null;

	private EthipPackageImpl() {
		super(eNS_URI, EthipFactory.eINSTANCE);
	}

	/**
	 * Static flag that makes init() run its body only once per class loader.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others
	 * upon which it depends. Clients access {@link EthipPackage#eINSTANCE} instead.
	 */
	public static EthipPackage init() {
		// Later calls read the package back from the global registry instead of building a second
		// copy.
		if (isInited) return (EthipPackage)EPackage.Registry.INSTANCE.getEPackage(EthipPackage.eNS_URI);

		// Obtain or create and register package
		Object registeredEthipPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		// If the registry already holds an instance of this class under the URI, that object is
		// reused, so there is never more than one instance of the package.
		EthipPackageImpl theEthipPackage = registeredEthipPackage instanceof EthipPackageImpl ? (EthipPackageImpl)registeredEthipPackage : new EthipPackageImpl();

		// The flag is set before the dependent packages load, so a re-entrant call to init()
		// during that step takes the early return instead of running this body again.
		isInited = true;

		// Initialize simple dependencies
		FrameworkPackage.eINSTANCE.eClass();
		// Calling eClass() forces each dependency package to initialize, so the registry lookups
		// in initializePackageContents find them.
		InterfaceModelPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theEthipPackage.createPackageContents();

		// Initialize created meta-data
		theEthipPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theEthipPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(EthipPackage.eNS_URI, theEthipPackage);
		return theEthipPackage;
	}

	@Override
	public EClass getEthipConfiguration() {
		return ethipConfigurationEClass;
	}

	@Override
	public EAttribute getEthipConfiguration_AutoCalcCycleTimeEnabled() {
		// Each feature accessor reads a fixed position in the class's feature list, and that
		// position is set by the order of the create calls in createPackageContents; here 0 is
		// autoCalcCycleTimeEnabled and 4 is productDefault.
		return (EAttribute)ethipConfigurationEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getEthipConfiguration_ConfigCycleTime() {
		return (EAttribute)ethipConfigurationEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getEthipConfiguration_StInputAssemblyList() {
		return (EReference)ethipConfigurationEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getEthipConfiguration_StOutputAssemblyList() {
		return (EReference)ethipConfigurationEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getEthipConfiguration_ProductDefault() {
		return (EAttribute)ethipConfigurationEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EClass getEthipAssembly() {
		return ethipAssemblyEClass;
	}

	@Override
	public EAttribute getEthipAssembly_InstanceNbr() {
		return (EAttribute)ethipAssemblyEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getEthipAssembly_Endianess() {
		return (EAttribute)ethipAssemblyEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getEthipAssembly_BytesRemaining() {
		return (EAttribute)ethipAssemblyEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getStInputAssembly() {
		return stInputAssemblyEClass;
	}

	@Override
	public EReference getStInputAssembly_InputModuleList() {
		return (EReference)stInputAssemblyEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getStInputAssembly_RunIdleHeader() {
		return (EAttribute)stInputAssemblyEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getStInputAssembly_Validbit() {
		return (EReference)stInputAssemblyEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getStOutputAssembly() {
		return stOutputAssemblyEClass;
	}

	@Override
	public EReference getStOutputAssembly_OutputModuleList() {
		return (EReference)stOutputAssemblyEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getStOutputAssembly_UseStatusWord() {
		return (EAttribute)stOutputAssemblyEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getEthipModule() {
		return ethipModuleEClass;
	}

	@Override
	public EAttribute getEthipModule_ModuleName() {
		return (EAttribute)ethipModuleEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getEthipModule_IoPoints() {
		return (EReference)ethipModuleEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getEthipModule_Slid() {
		return (EAttribute)ethipModuleEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getEthipIOPoint() {
		return ethipIOPointEClass;
	}

	@Override
	public EReference getEthipIOPoint_IoPoints() {
		return (EReference)ethipIOPointEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getEthipIMVariable() {
		return ethipIMVariableEClass;
	}

	@Override
	public EClass getEthipIMVariableExtension() {
		return ethipIMVariableExtensionEClass;
	}

	@Override
	public EthipFactory getEthipFactory() {
		return (EthipFactory)getEFactoryInstance();
	}

	/**
	 * Guards createPackageContents so a second call cannot add duplicate features to the classes.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// The order of calls within each class fixes the index each feature gets, so reordering or
		// inserting a call here also requires changing the get(n) numbers in the accessors above.
		ethipConfigurationEClass = createEClass(ETHIP_CONFIGURATION);
		createEAttribute(ethipConfigurationEClass, ETHIP_CONFIGURATION__AUTO_CALC_CYCLE_TIME_ENABLED);
		createEAttribute(ethipConfigurationEClass, ETHIP_CONFIGURATION__CONFIG_CYCLE_TIME);
		createEReference(ethipConfigurationEClass, ETHIP_CONFIGURATION__ST_INPUT_ASSEMBLY_LIST);
		createEReference(ethipConfigurationEClass, ETHIP_CONFIGURATION__ST_OUTPUT_ASSEMBLY_LIST);
		createEAttribute(ethipConfigurationEClass, ETHIP_CONFIGURATION__PRODUCT_DEFAULT);

		ethipAssemblyEClass = createEClass(ETHIP_ASSEMBLY);
		createEAttribute(ethipAssemblyEClass, ETHIP_ASSEMBLY__INSTANCE_NBR);
		createEAttribute(ethipAssemblyEClass, ETHIP_ASSEMBLY__ENDIANESS);
		createEAttribute(ethipAssemblyEClass, ETHIP_ASSEMBLY__BYTES_REMAINING);

		// For StInputAssembly the order gives inputModuleList index 0, runIdleHeader 1 and
		// validbit 2, matching its accessors.
		stInputAssemblyEClass = createEClass(ST_INPUT_ASSEMBLY);
		createEReference(stInputAssemblyEClass, ST_INPUT_ASSEMBLY__INPUT_MODULE_LIST);
		createEAttribute(stInputAssemblyEClass, ST_INPUT_ASSEMBLY__RUN_IDLE_HEADER);
		createEReference(stInputAssemblyEClass, ST_INPUT_ASSEMBLY__VALIDBIT);

		stOutputAssemblyEClass = createEClass(ST_OUTPUT_ASSEMBLY);
		createEReference(stOutputAssemblyEClass, ST_OUTPUT_ASSEMBLY__OUTPUT_MODULE_LIST);
		createEAttribute(stOutputAssemblyEClass, ST_OUTPUT_ASSEMBLY__USE_STATUS_WORD);

		// The module's features take indexes 0 for moduleName, 1 for ioPoints and 2 for slid, the
		// order that getEthipModule_ModuleName, _IoPoints and _Slid read.
		ethipModuleEClass = createEClass(ETHIP_MODULE);
		createEAttribute(ethipModuleEClass, ETHIP_MODULE__MODULE_NAME);
		createEReference(ethipModuleEClass, ETHIP_MODULE__IO_POINTS);
		createEAttribute(ethipModuleEClass, ETHIP_MODULE__SLID);

		ethipIOPointEClass = createEClass(ETHIP_IO_POINT);
		createEReference(ethipIOPointEClass, ETHIP_IO_POINT__IO_POINTS);

		// Both variable classes get no features of their own here; everything they hold comes from
		// the supertypes added in initializePackageContents.
		ethipIMVariableEClass = createEClass(ETHIP_IM_VARIABLE);

		ethipIMVariableExtensionEClass = createEClass(ETHIP_IM_VARIABLE_EXTENSION);

	}

	/**
	 * Guards initializePackageContents so supertypes and settings are not added a second time.
	 */
	private boolean isInitialized = false;

	/**
	 * Completes the initialization of the package and its meta-model.
	 */
	public void initializePackageContents() {
		// This step calls the feature accessors, so createPackageContents must already have run or
		// they fail on null class handles.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		FrameworkPackage theFrameworkPackage = (FrameworkPackage)EPackage.Registry.INSTANCE.getEPackage(FrameworkPackage.eNS_URI);
		InterfaceModelPackage theInterfaceModelPackage = (InterfaceModelPackage)EPackage.Registry.INSTANCE.getEPackage(InterfaceModelPackage.eNS_URI);
		EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);

		// Add supertypes to classes
		ethipConfigurationEClass.getESuperTypes().add(theFrameworkPackage.getChildSideOfReference());
		ethipAssemblyEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		// Both concrete assembly kinds inherit instanceNbr, endianess and bytesRemaining from the
		// abstract EthipAssembly.
		stInputAssemblyEClass.getESuperTypes().add(this.getEthipAssembly());
		stOutputAssemblyEClass.getESuperTypes().add(this.getEthipAssembly());
		ethipModuleEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		// An I/O point is an EthipIMVariable, so it takes PObject and IMVariable features through
		// that class as well as its own ioPoints list.
		ethipIOPointEClass.getESuperTypes().add(this.getEthipIMVariable());
		ethipIMVariableEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		// EthipIMVariable has two supertypes, so it takes features from both the framework object
		// and the interface-model variable.
		ethipIMVariableEClass.getESuperTypes().add(theInterfaceModelPackage.getIMVariable());
		ethipIMVariableExtensionEClass.getESuperTypes().add(theInterfaceModelPackage.getIMAbstractVariableExtension());
		ethipIMVariableExtensionEClass.getESuperTypes().add(theFrameworkPackage.getPObject());

		// Initialize classes and features
		initEClass(ethipConfigurationEClass, EthipConfiguration.class, "EthipConfiguration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The default is given as the literal "true", which is converted to the boolean type when
		// the default value is read.
		initEAttribute(getEthipConfiguration_AutoCalcCycleTimeEnabled(), theEcorePackage.getEBoolean(), "autoCalcCycleTimeEnabled", "true", 0, 1, EthipConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// configCycleTime is an int attribute whose default literal is "100".
		initEAttribute(getEthipConfiguration_ConfigCycleTime(), theEcorePackage.getEInt(), "configCycleTime", "100", 0, 1, EthipConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Bounds 0 and -1 allow any number of entries, and IS_COMPOSITE makes the configuration
		// own its input assemblies, so deleting or moving it takes them with it.
		initEReference(getEthipConfiguration_StInputAssemblyList(), this.getStInputAssembly(), null, "stInputAssemblyList", null, 0, -1, EthipConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEthipConfiguration_StOutputAssemblyList(), this.getStOutputAssembly(), null, "stOutputAssemblyList", null, 0, -1, EthipConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEthipConfiguration_ProductDefault(), theEcorePackage.getEBoolean(), "productDefault", "true", 0, 1, EthipConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Marked abstract, so no plain EthipAssembly can be created; only the input and output
		// subclasses are instantiable.
		initEClass(ethipAssemblyEClass, EthipAssembly.class, "EthipAssembly", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEthipAssembly_InstanceNbr(), theEcorePackage.getEInt(), "instanceNbr", null, 0, 1, EthipAssembly.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// endianess is a string attribute with the default literal "little".
		initEAttribute(getEthipAssembly_Endianess(), theEcorePackage.getEString(), "endianess", "little", 0, 1, EthipAssembly.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// bytesRemaining is transient, so it is left out when a resource is saved and falls back
		// to its default literal "508" on load.
		initEAttribute(getEthipAssembly_BytesRemaining(), theEcorePackage.getEInt(), "bytesRemaining", "508", 0, 1, EthipAssembly.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(stInputAssemblyEClass, StInputAssembly.class, "StInputAssembly", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getStInputAssembly_InputModuleList(), this.getEthipModule(), null, "inputModuleList", null, 0, -1, StInputAssembly.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStInputAssembly_RunIdleHeader(), theEcorePackage.getEBoolean(), "runIdleHeader", null, 0, 1, StInputAssembly.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Unlike the module list, validbit holds at most one owned variable extension (bounds 0 to
		// 1).
		initEReference(getStInputAssembly_Validbit(), this.getEthipIMVariableExtension(), null, "validbit", null, 0, 1, StInputAssembly.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(stOutputAssemblyEClass, StOutputAssembly.class, "StOutputAssembly", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Output assemblies own their modules the same way input assemblies do, with no limit on
		// count.
		initEReference(getStOutputAssembly_OutputModuleList(), this.getEthipModule(), null, "outputModuleList", null, 0, -1, StOutputAssembly.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStOutputAssembly_UseStatusWord(), theEcorePackage.getEBoolean(), "useStatusWord", null, 0, 1, StOutputAssembly.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ethipModuleEClass, EthipModule.class, "EthipModule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEthipModule_ModuleName(), theEcorePackage.getEString(), "moduleName", null, 0, 1, EthipModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// This composite reference is what makes EthipModuleImpl.getIoPoints a containment list
		// owning its points.
		initEReference(getEthipModule_IoPoints(), this.getEthipIOPoint(), null, "ioPoints", null, 0, -1, EthipModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEthipModule_Slid(), theEcorePackage.getEString(), "slid", null, 0, 1, EthipModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ethipIOPointEClass, EthipIOPoint.class, "EthipIOPoint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The reference points back to its own class, which allows nesting I/O points inside I/O
		// points to any depth.
		initEReference(getEthipIOPoint_IoPoints(), this.getEthipIOPoint(), null, "ioPoints", null, 0, -1, EthipIOPoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ethipIMVariableEClass, EthipIMVariable.class, "EthipIMVariable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(ethipIMVariableExtensionEClass, EthipIMVariableExtension.class, "EthipIMVariableExtension", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource(eNS_URI);
	}

} //EthipPackageImpl
