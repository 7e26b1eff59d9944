/*
 * Builds and registers the runtime metamodel of the PROFINET configuration model: its classes,
 * their features, supertypes and operations, and the diagnostic enum. init creates the single
 * instance and makes sure the framework and interface-model packages it builds on exist. It then
 * runs two phases in a fixed order: createPackageContents makes the bare classes and features, and
 * initializePackageContents names them and sets their supertypes, types, bounds and defaults. The
 * feature getters look features up by position, so they depend on the order in which
 * createPackageContents creates them. After freezing, the package goes into the global EPackage
 * registry, where later init calls find it.
 */
package com.dravera.pas.profinet.model.model.impl;

import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.profinet.model.model.IProfinetModule;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetDiagnosticElement;
import com.dravera.pas.profinet.model.model.ProfinetDiagnosticEnum;
import com.dravera.pas.profinet.model.model.ProfinetDiagnosticGroup;
import com.dravera.pas.profinet.model.model.ProfinetFactory;
import com.dravera.pas.profinet.model.model.ProfinetIMVariable;
import com.dravera.pas.profinet.model.model.ProfinetIOPoint;
import com.dravera.pas.profinet.model.model.ProfinetModuleCCA;
import com.dravera.pas.profinet.model.model.ProfinetPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>: creates the classes and features of the
 * PROFINET configuration model and registers the package under its namespace URI.
 */
public class ProfinetPackageImpl extends EPackageImpl implements ProfinetPackage {

	/**
	 * Each classifier field stays null until createPackageContents runs; getters called before
	 * that return null.
	 */
	private EClass profinetConfigurationEClass = null;

	private EClass iProfinetModuleEClass = null;

	private EClass profinetModuleCCAEClass = null;

	private EClass profinetIMVariableEClass = null;

	private EClass profinetIOPointEClass = null;

	private EClass profinetDiagnosticGroupEClass = null;

	private EClass profinetDiagnosticElementEClass = null;

	private EEnum profinetDiagnosticEnumEEnum = null;

	/**
	 * Private so that instances come only from init; the package is bound to its namespace URI and
	 * to the factory that creates the model objects.
	 */
	private ProfinetPackageImpl() {
		super(eNS_URI, ProfinetFactory.eINSTANCE);
	}

	/**
	 * Set to true before the dependent packages are touched, so a call that reaches init again
	 * during that time does not build a second package.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others
	 * upon which it depends. Clients access {@link ProfinetPackage#eINSTANCE} instead.
	 */
	public static ProfinetPackage init() {
		// Later calls return whatever the registry holds under the namespace URI, which after the
		// first call is the package put there at its end.
		if (isInited) return (ProfinetPackage)EPackage.Registry.INSTANCE.getEPackage(ProfinetPackage.eNS_URI);

		Object registeredProfinetPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		// An instance already in the registry is reused; anything else there, such as a lazy
		// descriptor, is replaced by a new instance at the end.
		ProfinetPackageImpl theProfinetPackage = registeredProfinetPackage instanceof ProfinetPackageImpl ? (ProfinetPackageImpl)registeredProfinetPackage : new ProfinetPackageImpl();

		isInited = true;

		// Touching eINSTANCE forces these packages to initialize and register.
		// initializePackageContents fetches them from the registry and uses their classes as
		// supertypes; without this step those lookups could return null.
		FrameworkPackage.eINSTANCE.eClass();
		InterfaceModelPackage.eINSTANCE.eClass();

		theProfinetPackage.createPackageContents();
		theProfinetPackage.initializePackageContents();
		// After freezing, the metamodel is treated as fixed, so nothing may be added to it later.
		theProfinetPackage.freeze();

		EPackage.Registry.INSTANCE.put(ProfinetPackage.eNS_URI, theProfinetPackage);
		return theProfinetPackage;
	}

	@Override
	public EClass getProfinetConfiguration() {
		return profinetConfigurationEClass;
	}

	@Override
	public EReference getProfinetConfiguration_Modules() {
		// Position 0 because modules is the first feature createPackageContents creates for this
		// class; cycletime is 1, cycleTimeAutoCalculated 2 and diagnosticGroup 3. Inserting or
		// reordering a create call shifts these positions, and the casts here would then fail or
		// return the wrong feature.
		return (EReference)profinetConfigurationEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getProfinetConfiguration_Cycletime() {
		return (EAttribute)profinetConfigurationEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getProfinetConfiguration_CycleTimeAutoCalculated() {
		return (EAttribute)profinetConfigurationEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getProfinetConfiguration_DiagnosticGroup() {
		return (EReference)profinetConfigurationEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getIProfinetModule() {
		return iProfinetModuleEClass;
	}

	@Override
	public EClass getProfinetModuleCCA() {
		return profinetModuleCCAEClass;
	}

	@Override
	public EReference getProfinetModuleCCA_Datapoint() {
		// The same positional rule applies to ProfinetModuleCCA: datapoint is 0, then slaveName,
		// slaveDesc, masterName, masterDesc, comment and slid are 1 to 6 in creation order.
		return (EReference)profinetModuleCCAEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getProfinetModuleCCA_SlaveName() {
		return (EAttribute)profinetModuleCCAEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getProfinetModuleCCA_SlaveDesc() {
		return (EAttribute)profinetModuleCCAEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getProfinetModuleCCA_MasterName() {
		return (EAttribute)profinetModuleCCAEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getProfinetModuleCCA_MasterDesc() {
		return (EAttribute)profinetModuleCCAEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getProfinetModuleCCA_Comment() {
		return (EAttribute)profinetModuleCCAEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getProfinetModuleCCA_Slid() {
		return (EAttribute)profinetModuleCCAEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EClass getProfinetIMVariable() {
		return profinetIMVariableEClass;
	}

	@Override
	public EClass getProfinetIOPoint() {
		return profinetIOPointEClass;
	}

	@Override
	public EClass getProfinetDiagnosticGroup() {
		return profinetDiagnosticGroupEClass;
	}

	@Override
	public EReference getProfinetDiagnosticGroup_ProfinetDiagnostics() {
		return (EReference)profinetDiagnosticGroupEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getProfinetDiagnosticElement() {
		return profinetDiagnosticElementEClass;
	}

	@Override
	public EAttribute getProfinetDiagnosticElement_Enabled() {
		return (EAttribute)profinetDiagnosticElementEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EEnum getProfinetDiagnosticEnum() {
		return profinetDiagnosticEnumEEnum;
	}

	@Override
	public ProfinetFactory getProfinetFactory() {
		// The factory is the one passed to the constructor, so the cast holds.
		return (ProfinetFactory)getEFactoryInstance();
	}

	/**
	 * Makes a second call a no-op so classes are not created twice; isInitialized does the same
	 * for the second phase.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Each class gets its features right after it is created, in the order the positional
		// getters above expect.
		profinetConfigurationEClass = createEClass(PROFINET_CONFIGURATION);
		createEReference(profinetConfigurationEClass, PROFINET_CONFIGURATION__MODULES);
		createEAttribute(profinetConfigurationEClass, PROFINET_CONFIGURATION__CYCLETIME);
		createEAttribute(profinetConfigurationEClass, PROFINET_CONFIGURATION__CYCLE_TIME_AUTO_CALCULATED);
		createEReference(profinetConfigurationEClass, PROFINET_CONFIGURATION__DIAGNOSTIC_GROUP);

		iProfinetModuleEClass = createEClass(IPROFINET_MODULE);

		profinetModuleCCAEClass = createEClass(PROFINET_MODULE_CCA);
		createEReference(profinetModuleCCAEClass, PROFINET_MODULE_CCA__DATAPOINT);
		createEAttribute(profinetModuleCCAEClass, PROFINET_MODULE_CCA__SLAVE_NAME);
		createEAttribute(profinetModuleCCAEClass, PROFINET_MODULE_CCA__SLAVE_DESC);
		createEAttribute(profinetModuleCCAEClass, PROFINET_MODULE_CCA__MASTER_NAME);
		createEAttribute(profinetModuleCCAEClass, PROFINET_MODULE_CCA__MASTER_DESC);
		createEAttribute(profinetModuleCCAEClass, PROFINET_MODULE_CCA__COMMENT);
		createEAttribute(profinetModuleCCAEClass, PROFINET_MODULE_CCA__SLID);

		profinetIMVariableEClass = createEClass(PROFINET_IM_VARIABLE);

		profinetIOPointEClass = createEClass(PROFINET_IO_POINT);

		profinetDiagnosticGroupEClass = createEClass(PROFINET_DIAGNOSTIC_GROUP);
		createEReference(profinetDiagnosticGroupEClass, PROFINET_DIAGNOSTIC_GROUP__PROFINET_DIAGNOSTICS);

		profinetDiagnosticElementEClass = createEClass(PROFINET_DIAGNOSTIC_ELEMENT);
		createEAttribute(profinetDiagnosticElementEClass, PROFINET_DIAGNOSTIC_ELEMENT__ENABLED);

		// The enum starts with no literals; they are added during initialization.
		profinetDiagnosticEnumEEnum = createEEnum(PROFINET_DIAGNOSTIC_ENUM);
	}

	private boolean isInitialized = false;

	/**
	 * Completes the initialization of the package and its meta-model.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// These lookups succeed only because init has already forced both packages into the
		// registry; the Ecore package supplies the primitive types.
		FrameworkPackage theFrameworkPackage = (FrameworkPackage)EPackage.Registry.INSTANCE.getEPackage(FrameworkPackage.eNS_URI);
		InterfaceModelPackage theInterfaceModelPackage = (InterfaceModelPackage)EPackage.Registry.INSTANCE.getEPackage(InterfaceModelPackage.eNS_URI);
		EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);

		// A configuration is a child side of a reference. ProfinetModuleCCA is an IProfinetModule,
		// which is a PObject. An IO point is a ProfinetIMVariable, which is both a PObject and an
		// interface-model variable.
		profinetConfigurationEClass.getESuperTypes().add(theFrameworkPackage.getChildSideOfReference());
		iProfinetModuleEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		profinetModuleCCAEClass.getESuperTypes().add(this.getIProfinetModule());
		profinetIMVariableEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		profinetIMVariableEClass.getESuperTypes().add(theInterfaceModelPackage.getIMVariable());
		profinetIOPointEClass.getESuperTypes().add(this.getProfinetIMVariable());

		initEClass(profinetConfigurationEClass, ProfinetConfiguration.class, "ProfinetConfiguration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// modules allows zero to many entries (-1 means unbounded) and is contained, unique and
		// ordered, without proxy resolution; getSlotNumber counts slots from the order of this
		// list.
		initEReference(getProfinetConfiguration_Modules(), this.getIProfinetModule(), null, "modules", null, 0, -1, ProfinetConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// cycletime is a string that defaults to the empty string; cycleTimeAutoCalculated is a
		// boolean whose default literal is true.
		initEAttribute(getProfinetConfiguration_Cycletime(), theEcorePackage.getEString(), "cycletime", "", 0, 1, ProfinetConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$
		initEAttribute(getProfinetConfiguration_CycleTimeAutoCalculated(), theEcorePackage.getEBoolean(), "cycleTimeAutoCalculated", "true", 0, 1, ProfinetConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$
		initEReference(getProfinetConfiguration_DiagnosticGroup(), this.getProfinetDiagnosticGroup(), null, "diagnosticGroup", null, 0, 1, ProfinetConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(iProfinetModuleEClass, IProfinetModule.class, "IProfinetModule", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// IProfinetModule is abstract and an interface, carrying two operations that each return
		// at most one value; ProfinetModuleCCAImpl implements them as the slave name and the
		// 1-based slot.
		addEOperation(iProfinetModuleEClass, theEcorePackage.getEString(), "getModuleName", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEOperation(iProfinetModuleEClass, theEcorePackage.getEInt(), "getSlotNumber", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

		initEClass(profinetModuleCCAEClass, ProfinetModuleCCA.class, "ProfinetModuleCCA", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// datapoint holds at most one IO point and contains it, which is why
		// ProfinetModuleCCAImpl.setDatapoint updates the point's container.
		initEReference(getProfinetModuleCCA_Datapoint(), this.getProfinetIOPoint(), null, "datapoint", null, 0, 1, ProfinetModuleCCA.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// The six module strings have no default literal, matching the null EDEFAULT constants in
		// ProfinetModuleCCAImpl.
		initEAttribute(getProfinetModuleCCA_SlaveName(), theEcorePackage.getEString(), "slaveName", null, 0, 1, ProfinetModuleCCA.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getProfinetModuleCCA_SlaveDesc(), theEcorePackage.getEString(), "slaveDesc", null, 0, 1, ProfinetModuleCCA.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getProfinetModuleCCA_MasterName(), theEcorePackage.getEString(), "masterName", null, 0, 1, ProfinetModuleCCA.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getProfinetModuleCCA_MasterDesc(), theEcorePackage.getEString(), "masterDesc", null, 0, 1, ProfinetModuleCCA.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getProfinetModuleCCA_Comment(), theEcorePackage.getEString(), "comment", null, 0, 1, ProfinetModuleCCA.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getProfinetModuleCCA_Slid(), theEcorePackage.getEString(), "slid", null, 0, 1, ProfinetModuleCCA.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(profinetIMVariableEClass, ProfinetIMVariable.class, "ProfinetIMVariable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$

		initEClass(profinetIOPointEClass, ProfinetIOPoint.class, "ProfinetIOPoint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$

		initEClass(profinetDiagnosticGroupEClass, ProfinetDiagnosticGroup.class, "ProfinetDiagnosticGroup", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// A diagnostic group contains any number of diagnostic elements, kept in order.
		initEReference(getProfinetDiagnosticGroup_ProfinetDiagnostics(), this.getProfinetDiagnosticElement(), null, "profinetDiagnostics", null, 0, -1, ProfinetDiagnosticGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(profinetDiagnosticElementEClass, ProfinetDiagnosticElement.class, "ProfinetDiagnosticElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// enabled has no default literal, so the EBoolean default false applies.
		initEAttribute(getProfinetDiagnosticElement_Enabled(), theEcorePackage.getEBoolean(), "enabled", null, 0, 1, ProfinetDiagnosticElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEEnum(profinetDiagnosticEnumEEnum, ProfinetDiagnosticEnum.class, "ProfinetDiagnosticEnum"); //$NON-NLS-1$
		// Literals are added in the Java enum's declaration order, so reordering the enum
		// constants reorders the metamodel literals.
		for (ProfinetDiagnosticEnum diagnostic : ProfinetDiagnosticEnum.values()) {
			addEEnumLiteral(profinetDiagnosticEnumEEnum, diagnostic);
		}

		// Puts the package into a resource under its namespace URI, so references to its classes
		// from model files can be written and read by that URI.
		createResource(eNS_URI);
	}

} //ProfinetPackageImpl
