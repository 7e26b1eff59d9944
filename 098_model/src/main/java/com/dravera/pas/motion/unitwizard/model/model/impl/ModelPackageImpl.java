/*
 * Defines and registers the EMF metamodel for the unit-wizard data: sixteen classes and two enums,
 * with their attributes, references, defaults and multiplicities. init() either returns the
 * package already held in the global EPackage registry or builds a new one. To build it, init
 * calls createPackageContents, which allocates every class, enum and feature by id, and then
 * initializePackageContents, which names and types them, puts ten application classes under
 * AApplicationData and fills in the enum literals. The package is then frozen and registered under
 * its namespace URI. The feature getters find each feature by its position in the class's own
 * feature list, so they depend on the creation order set in createPackageContents.
 */
package com.dravera.pas.motion.unitwizard.model.model.impl;

import com.dravera.pas.motion.unitwizard.model.model.AApplicationData;
import com.dravera.pas.motion.unitwizard.model.model.ApplicationTypes;
import com.dravera.pas.motion.unitwizard.model.model.Applications;
import com.dravera.pas.motion.unitwizard.model.model.BeltApplication;
import com.dravera.pas.motion.unitwizard.model.model.ConveyorApplication;
import com.dravera.pas.motion.unitwizard.model.model.DirectDriveLinearApplication;
import com.dravera.pas.motion.unitwizard.model.model.DirectDriveRotaryApplication;
import com.dravera.pas.motion.unitwizard.model.model.DiskApplication;
import com.dravera.pas.motion.unitwizard.model.model.GearBelt2Application;
import com.dravera.pas.motion.unitwizard.model.model.GearBeltApplication;
import com.dravera.pas.motion.unitwizard.model.model.Gearing;
import com.dravera.pas.motion.unitwizard.model.model.GearingType;
import com.dravera.pas.motion.unitwizard.model.model.LeadscrewApplication;
import com.dravera.pas.motion.unitwizard.model.model.ModelFactory;
import com.dravera.pas.motion.unitwizard.model.model.ModelPackage;
import com.dravera.pas.motion.unitwizard.model.model.NipRollsApplication;
import com.dravera.pas.motion.unitwizard.model.model.Output;
import com.dravera.pas.motion.unitwizard.model.model.RackAndPinionApplication;
import com.dravera.pas.motion.unitwizard.model.model.Unit;
import com.dravera.pas.motion.unitwizard.model.model.WizardData;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class ModelPackageImpl extends EPackageImpl implements ModelPackage {
	/**
	 * The meta-class fields stay null until createPackageContents assigns them. Calling a feature
	 * getter such as getOutput_Unit before that dereferences null and throws a
	 * NullPointerException.
	 */
	private EClass outputEClass = null;

	private EClass wizardDataEClass = null;

	private EClass applicationsEClass = null;

	private EClass gearingEClass = null;

	private EClass aApplicationDataEClass = null;

	/**
	 * The ten fields from here through diskApplicationEClass hold the classes that get
	 * AApplicationData as their supertype during initialization.
	 */
	private EClass leadscrewApplicationEClass = null;

	private EClass conveyorApplicationEClass = null;

	private EClass beltApplicationEClass = null;

	private EClass gearBeltApplicationEClass = null;

	private EClass gearBelt2ApplicationEClass = null;

	private EClass nipRollsApplicationEClass = null;

	private EClass directDriveRotaryApplicationEClass = null;

	private EClass directDriveLinearApplicationEClass = null;

	private EClass rackAndPinionApplicationEClass = null;

	private EClass diskApplicationEClass = null;

	private EClass unitEClass = null;

	/**
	 * The two enums take ids 16 and 17, directly after the sixteen class ids 0 to 15.
	 */
	private EEnum gearingTypeEEnum = null;

	private EEnum applicationTypesEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b>. Use {@link #init()} to
	 * obtain the registered singleton.
	 * 
	 * @see #init()
	 */
	private ModelPackageImpl() {
		// The same namespace URI string is repeated in init, setNsURI and createResource, and all
		// copies must stay identical, because init finds the package in the registry by exactly
		// that string.
		super("http://www.dravera.com/pas/motion/unitwizard/model/1.0.0", ModelFactory.eINSTANCE);
	}

	/**
	 * Flag, if init() was already called.
	 */
	private static boolean isInited = false;

	/**
	 * Returns the singleton instance of the model <b>Package</b>, creating and
	 * initializing it on the first call.
	 * 
	 * @return the singleton instance of the model <b>Package</b>
	 */
	public static ModelPackage init() {
		// On every call after the first, the package is fetched back from the global registry
		// instead of being rebuilt.
		if (isInited) {
			// getEPackage resolves the registry entry to a package even when the registry holds
			// only a descriptor for this URI, so the cast receives an actual package object.
			return (ModelPackage) EPackage.Registry.INSTANCE
					.getEPackage("http://www.dravera.com/pas/motion/unitwizard/model/1.0.0");
		}

		// Create package meta-data objects
		ModelPackageImpl theModelPackage = (ModelPackageImpl) (EPackage.Registry.INSTANCE
				.get("http://www.dravera.com/pas/motion/unitwizard/model/1.0.0") instanceof ModelPackageImpl ? EPackage.Registry.INSTANCE
				.get("http://www.dravera.com/pas/motion/unitwizard/model/1.0.0") : new ModelPackageImpl());

		// The flag is raised before the contents are built, while the registry entry is written
		// only once the package is complete and frozen.
		isInited = true;

		// Create package contents
		theModelPackage.createPackageContents();

		// Initialize created meta-data
		theModelPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theModelPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.dravera.com/pas/motion/unitwizard/model/1.0.0", theModelPackage);
		// The returned object is the instance just stored in the registry, so later calls through
		// the fast path hand back this same package.
		return theModelPackage;
	}

	/**
	 * Class and enum getters simply return the fields assigned in createPackageContents, so they
	 * give null before that method has run.
	 */
	@Override
	public EClass getOutput() {
		return outputEClass;
	}

	@Override
	public EAttribute getOutput_ResultDenominator() {
		// getEStructuralFeatures lists only the features declared on Output, in creation order, so
		// index 0 is the resultDenominator attribute created first. Reordering the create calls
		// would make this cast pick the wrong feature or fail.
		return (EAttribute) outputEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getOutput_ResultNumerator() {
		return (EAttribute) outputEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getOutput_Unit() {
		// Index 2 is the only reference among Output's three features, and the cast to EReference
		// holds only because createEReference, not createEAttribute, made it.
		return (EReference) outputEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getWizardData() {
		return wizardDataEClass;
	}

	@Override
	public EReference getWizardData_Output() {
		// WizardData's features were created in the order output, applicationData,
		// applicationType, units. Each getter's index follows that creation order, not the order
		// of the getters in this class.
		return (EReference) wizardDataEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getWizardData_ApplicationData() {
		return (EReference) wizardDataEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getWizardData_Units() {
		// units sits at index 3 although its getter comes before getWizardData_ApplicationType,
		// which reads index 2.
		return (EReference) wizardDataEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getWizardData_ApplicationType() {
		return (EAttribute) wizardDataEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getApplications() {
		return applicationsEClass;
	}

	@Override
	public EReference getApplications_LeadScrew() {
		// Applications owns ten references at indices 0 to 9, one per application kind, and each
		// is read by its creation position.
		return (EReference) applicationsEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getApplications_ConveyorApplication() {
		return (EReference) applicationsEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getApplications_BeltApplication() {
		return (EReference) applicationsEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getApplications_GearBeltApplication() {
		return (EReference) applicationsEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getApplications_GearBelt2Application() {
		return (EReference) applicationsEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getApplications_NipRollsApplication() {
		return (EReference) applicationsEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getApplications_DirectDriveLinearApplication() {
		// Index 6 is the linear direct-drive reference and index 7 below is the rotary one,
		// matching the creation order, which differs from the order of the ApplicationTypes
		// literals.
		return (EReference) applicationsEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EReference getApplications_DirectDriveRotary() {
		return (EReference) applicationsEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EReference getApplications_RackAndPinionApplication() {
		return (EReference) applicationsEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EReference getApplications_DiskApplication() {
		return (EReference) applicationsEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EClass getGearing() {
		return gearingEClass;
	}

	@Override
	public EAttribute getGearing_GearingLoad() {
		// Gearing's three attributes are gearingLoad, gearingMotor and gearingType, at indices 0,
		// 1 and 2.
		return (EAttribute) gearingEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getGearing_GearingMotor() {
		return (EAttribute) gearingEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getGearing_GearingType() {
		return (EAttribute) gearingEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getAApplicationData() {
		return aApplicationDataEClass;
	}

	@Override
	public EReference getAApplicationData_Gearing() {
		// AApplicationData declares gearing and selectedUnit at local indices 0 and 1. These are
		// also feature ids 0 and 1, which every application subclass inherits.
		return (EReference) aApplicationDataEClass.getEStructuralFeatures().get(
				0);
	}

	@Override
	public EReference getAApplicationData_SelectedUnit() {
		return (EReference) aApplicationDataEClass.getEStructuralFeatures()
				.get(1);
	}

	@Override
	public EClass getLeadscrewApplication() {
		return leadscrewApplicationEClass;
	}

	@Override
	public EAttribute getLeadscrewApplication_Lead() {
		// lead was created with feature id 2, but it is the first feature LeadscrewApplication
		// declares itself. It therefore sits at index 0 of getEStructuralFeatures, which leaves
		// out the two inherited references. For every application subclass the local index is the
		// feature id minus 2.
		return (EAttribute) leadscrewApplicationEClass.getEStructuralFeatures()
				.get(0);
	}

	@Override
	public EClass getConveyorApplication() {
		return conveyorApplicationEClass;
	}

	@Override
	public EAttribute getConveyorApplication_Diameter() {
		return (EAttribute) conveyorApplicationEClass.getEStructuralFeatures()
				.get(0);
	}

	@Override
	public EClass getBeltApplication() {
		return beltApplicationEClass;
	}

	@Override
	public EAttribute getBeltApplication_Diameter() {
		return (EAttribute) beltApplicationEClass.getEStructuralFeatures()
				.get(0);
	}

	@Override
	public EAttribute getBeltApplication_Diameter1() {
		return (EAttribute) beltApplicationEClass.getEStructuralFeatures()
				.get(1);
	}

	@Override
	public EAttribute getBeltApplication_Scaling() {
		// Example: scaling was created with id 4 on BeltApplication, and subtracting the two
		// inherited references gives local index 2.
		return (EAttribute) beltApplicationEClass.getEStructuralFeatures()
				.get(2);
	}

	@Override
	public EClass getGearBeltApplication() {
		return gearBeltApplicationEClass;
	}

	@Override
	public EAttribute getGearBeltApplication_TeethTurn() {
		// teethTurn, teeth and length keep the same offset: ids 2, 3 and 4 map to indices 0, 1 and
		// 2.
		return (EAttribute) gearBeltApplicationEClass.getEStructuralFeatures()
				.get(0);
	}

	@Override
	public EAttribute getGearBeltApplication_Teeth() {
		return (EAttribute) gearBeltApplicationEClass.getEStructuralFeatures()
				.get(1);
	}

	@Override
	public EAttribute getGearBeltApplication_Length() {
		return (EAttribute) gearBeltApplicationEClass.getEStructuralFeatures()
				.get(2);
	}

	@Override
	public EClass getGearBelt2Application() {
		return gearBelt2ApplicationEClass;
	}

	@Override
	public EAttribute getGearBelt2Application_Teeth() {
		// GearBelt2Application reads teeth, teeth1 and scaling at indices 0 to 2; they were
		// created with ids 2 to 4.
		return (EAttribute) gearBelt2ApplicationEClass.getEStructuralFeatures()
				.get(0);
	}

	@Override
	public EAttribute getGearBelt2Application_Teeth1() {
		return (EAttribute) gearBelt2ApplicationEClass.getEStructuralFeatures()
				.get(1);
	}

	@Override
	public EAttribute getGearBelt2Application_Scaling() {
		return (EAttribute) gearBelt2ApplicationEClass.getEStructuralFeatures()
				.get(2);
	}

	@Override
	public EClass getNipRollsApplication() {
		return nipRollsApplicationEClass;
	}

	@Override
	public EAttribute getNipRollsApplication_Diameter() {
		return (EAttribute) nipRollsApplicationEClass.getEStructuralFeatures()
				.get(0);
	}

	@Override
	public EClass getDirectDriveRotaryApplication() {
		return directDriveRotaryApplicationEClass;
	}

	@Override
	public EAttribute getDirectDriveRotaryApplication_Radius() {
		// radius and scaling were created with ids 2 and 3 and are read at indices 0 and 1.
		return (EAttribute) directDriveRotaryApplicationEClass
				.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getDirectDriveRotaryApplication_Scaling() {
		return (EAttribute) directDriveRotaryApplicationEClass
				.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getDirectDriveLinearApplication() {
		return directDriveLinearApplicationEClass;
	}

	@Override
	public EAttribute getDirectDriveLinearApplication_PolePairPitch() {
		// polePairPitch, created with id 2, is the only feature this class declares, so it is at
		// index 0.
		return (EAttribute) directDriveLinearApplicationEClass
				.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getRackAndPinionApplication() {
		return rackAndPinionApplicationEClass;
	}

	@Override
	public EAttribute getRackAndPinionApplication_TeethTurn() {
		// Same layout as GearBeltApplication: teethTurn, teeth and length at indices 0, 1 and 2.
		return (EAttribute) rackAndPinionApplicationEClass
				.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getRackAndPinionApplication_Teeth() {
		return (EAttribute) rackAndPinionApplicationEClass
				.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getRackAndPinionApplication_Length() {
		return (EAttribute) rackAndPinionApplicationEClass
				.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getDiskApplication() {
		return diskApplicationEClass;
	}

	@Override
	public EAttribute getDiskApplication_Radius() {
		// Disk radius and scaling follow the rotary layout, ids 2 and 3 read at indices 0 and 1.
		return (EAttribute) diskApplicationEClass.getEStructuralFeatures()
				.get(0);
	}

	@Override
	public EAttribute getDiskApplication_Scaling() {
		return (EAttribute) diskApplicationEClass.getEStructuralFeatures()
				.get(1);
	}

	@Override
	public EClass getUnit() {
		return unitEClass;
	}

	@Override
	public EAttribute getUnit_Internal() {
		// Unit has no supertype, so its feature ids 0 to 2 equal its list indices: internal,
		// external, degUnit.
		return (EAttribute) unitEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getUnit_External() {
		return (EAttribute) unitEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getUnit_DegUnit() {
		return (EAttribute) unitEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EEnum getGearingType() {
		// The enum getters return the EEnum objects created with ids 16 and 17, whose literals are
		// added only by initializePackageContents.
		return gearingTypeEEnum;
	}

	@Override
	public EEnum getApplicationTypes() {
		return applicationTypesEEnum;
	}

	@Override
	public ModelFactory getModelFactory() {
		// getEFactoryInstance returns the factory set on this package, which the constructor
		// supplies as ModelFactory.eINSTANCE.
		return (ModelFactory) getEFactoryInstance();
	}

	/**
	 * Flag, if generated createPackageContents() was already called.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded to
	 * have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		// A repeated call returns here, so the meta-class fields keep the objects made by the
		// first call.
		if (isCreated) {
			return;
		}
		// The flag is set before any object is created. initializePackageContents reads every
		// field assigned below, so this method has to run first.
		isCreated = true;

		// Create classes and their features
		outputEClass = createEClass(0);
		// Each create call appends to the package's classifier list or the owner's feature list.
		// The number passed is the class or feature id, and the call order fixes the list
		// positions the getters read.
		createEAttribute(outputEClass, 0);
		createEAttribute(outputEClass, 1);
		createEReference(outputEClass, 2);

		// WizardData mixes references and an attribute: the applicationType attribute is created
		// third, between the applicationData and units references.
		wizardDataEClass = createEClass(1);
		createEReference(wizardDataEClass, 0);
		createEReference(wizardDataEClass, 1);
		createEAttribute(wizardDataEClass, 2);
		createEReference(wizardDataEClass, 3);

		// Ten composite slots for application data, ids 0 to 9, one per application subclass.
		applicationsEClass = createEClass(2);
		createEReference(applicationsEClass, 0);
		createEReference(applicationsEClass, 1);
		createEReference(applicationsEClass, 2);
		createEReference(applicationsEClass, 3);
		createEReference(applicationsEClass, 4);
		createEReference(applicationsEClass, 5);
		createEReference(applicationsEClass, 6);
		createEReference(applicationsEClass, 7);
		createEReference(applicationsEClass, 8);
		createEReference(applicationsEClass, 9);

		// Gearing has three attributes and no references.
		gearingEClass = createEClass(3);
		createEAttribute(gearingEClass, 0);
		createEAttribute(gearingEClass, 1);
		createEAttribute(gearingEClass, 2);

		// These two references become inherited features of all ten application classes once the
		// supertypes are added during initialization.
		aApplicationDataEClass = createEClass(4);
		createEReference(aApplicationDataEClass, 0);
		createEReference(aApplicationDataEClass, 1);

		// Subclasses of AApplicationData start their own feature ids after the
		// two inherited references
		leadscrewApplicationEClass = createEClass(5);
		// Ids start at 2 because features 0 and 1 come from AApplicationData; the same holds for
		// every application class below.
		createEAttribute(leadscrewApplicationEClass, 2);

		conveyorApplicationEClass = createEClass(6);
		createEAttribute(conveyorApplicationEClass, 2);

		// BeltApplication declares diameter, diameter1 and scaling with ids 2, 3 and 4.
		beltApplicationEClass = createEClass(7);
		createEAttribute(beltApplicationEClass, 2);
		createEAttribute(beltApplicationEClass, 3);
		createEAttribute(beltApplicationEClass, 4);

		gearBeltApplicationEClass = createEClass(8);
		createEAttribute(gearBeltApplicationEClass, 2);
		createEAttribute(gearBeltApplicationEClass, 3);
		createEAttribute(gearBeltApplicationEClass, 4);

		gearBelt2ApplicationEClass = createEClass(9);
		createEAttribute(gearBelt2ApplicationEClass, 2);
		createEAttribute(gearBelt2ApplicationEClass, 3);
		createEAttribute(gearBelt2ApplicationEClass, 4);

		nipRollsApplicationEClass = createEClass(10);
		createEAttribute(nipRollsApplicationEClass, 2);

		// The rotary direct-drive class declares two attributes, ids 2 and 3.
		directDriveRotaryApplicationEClass = createEClass(11);
		createEAttribute(directDriveRotaryApplicationEClass, 2);
		createEAttribute(directDriveRotaryApplicationEClass, 3);

		directDriveLinearApplicationEClass = createEClass(12);
		createEAttribute(directDriveLinearApplicationEClass, 2);

		rackAndPinionApplicationEClass = createEClass(13);
		createEAttribute(rackAndPinionApplicationEClass, 2);
		createEAttribute(rackAndPinionApplicationEClass, 3);
		createEAttribute(rackAndPinionApplicationEClass, 4);

		diskApplicationEClass = createEClass(14);
		createEAttribute(diskApplicationEClass, 2);
		createEAttribute(diskApplicationEClass, 3);

		// Unit gets id 15, the last class id, and its three attributes are numbered from 0.
		unitEClass = createEClass(15);
		createEAttribute(unitEClass, 0);
		createEAttribute(unitEClass, 1);
		createEAttribute(unitEClass, 2);

		// Create enums
		gearingTypeEEnum = createEEnum(16);
		// The enum ids continue after the class ids. The enums have no literals until
		// initialization.
		applicationTypesEEnum = createEEnum(17);
	}

	/**
	 * Flag, if the generated initializePackageContents() was already called.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This method
	 * is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// Like the creation guard, this makes repeated calls harmless. The first call needs
		// createPackageContents to have run, or every field used below is null.
		if (isInitialized) {
			return;
		}
		isInitialized = true;

		// Initialize package
		setName("model");
		// The prefix is the XML namespace prefix used when instances of this package are
		// serialized.
		setNsPrefix("com.dravera.pas.motion.unitwizard.model");
		// This must match the URI passed to the constructor and used as the registry key in init.
		setNsURI("http://www.dravera.com/pas/motion/unitwizard/model/1.0.0");

		// Add supertypes to classes
		leadscrewApplicationEClass.getESuperTypes()
				.add(getAApplicationData());
		// Each of the ten application classes gets AApplicationData as its only supertype. This is
		// how they inherit the gearing and selectedUnit references, whose ids 0 and 1 were
		// reserved during creation.
		conveyorApplicationEClass.getESuperTypes().add(getAApplicationData());
		beltApplicationEClass.getESuperTypes().add(getAApplicationData());
		gearBeltApplicationEClass.getESuperTypes().add(getAApplicationData());
		gearBelt2ApplicationEClass.getESuperTypes().add(getAApplicationData());
		nipRollsApplicationEClass.getESuperTypes().add(getAApplicationData());
		directDriveRotaryApplicationEClass.getESuperTypes().add(
				getAApplicationData());
		directDriveLinearApplicationEClass.getESuperTypes().add(
				getAApplicationData());
		rackAndPinionApplicationEClass.getESuperTypes().add(
				getAApplicationData());
		diskApplicationEClass.getESuperTypes().add(getAApplicationData());

		// Initialize classes and features
		initEClass(outputEClass, Output.class, "Output", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// initEAttribute sets the name, type, default literal, bounds 0..1 and flags. The literal
		// "1000" is what EMF reports for resultDenominator when it has not been set.
		initEAttribute(getOutput_ResultDenominator(), ecorePackage.getEDouble(),
				"resultDenominator", "1000", 0, 1, Output.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// With these defaults an untouched Output reports numerator 1.0 and denominator 1000.0.
		initEAttribute(getOutput_ResultNumerator(), ecorePackage.getEDouble(),
				"resultNumerator", "1", 0, 1, Output.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// unit is required, with both bounds 1, and composite, so the Output owns its Unit.
		// selectedUnit in AApplicationData is also composite, so a Unit can be contained in only
		// one of them at a time. Adding it to one container removes it from the other.
		initEReference(getOutput_Unit(), this.getUnit(), null, "unit", null, 1, 1,
				Output.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(wizardDataEClass, WizardData.class, "WizardData",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// WizardData contains exactly one Output and one Applications object; both references are
		// composite and required.
		initEReference(getWizardData_Output(), this.getOutput(), null, "output",
				null, 1, 1, WizardData.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getWizardData_ApplicationData(), this.getApplications(),
				null, "applicationData", null, 1, 1, WizardData.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// applicationType is typed by the ApplicationTypes enum, with default literal "0". Nothing
		// in this package links a chosen literal to one of the references in Applications.
		initEAttribute(getWizardData_ApplicationType(),
				this.getApplicationTypes(), "applicationType", "0", 0, 1,
				WizardData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// units is the only many-valued feature; an upper bound of -1 means unbounded. It is
		// transient and non-composite, so it only points at Unit objects held elsewhere, is left
		// out when the model is saved, and resolves proxies on access.
		initEReference(getWizardData_Units(), this.getUnit(), null, "units",
				null, 0, -1, WizardData.class, IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(applicationsEClass, Applications.class, "Applications",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Every reference in Applications is optional (0..1) and composite. An Applications object
		// can therefore own any subset of the ten application objects at once, including none.
		initEReference(getApplications_LeadScrew(), this
				.getLeadscrewApplication(), null, "leadScrew", null, 0, 1,
				Applications.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getApplications_ConveyorApplication(), this
				.getConveyorApplication(), null, "conveyorApplication", null, 0,
				1, Applications.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getApplications_BeltApplication(), this
				.getBeltApplication(), null, "beltApplication", null, 0, 1,
				Applications.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getApplications_GearBeltApplication(), this
				.getGearBeltApplication(), null, "gearBeltApplication", null, 0,
				1, Applications.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getApplications_GearBelt2Application(), this
				.getGearBelt2Application(), null, "gearBelt2Application", null,
				0, 1, Applications.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getApplications_NipRollsApplication(), this
				.getNipRollsApplication(), null, "nipRollsApplication", null, 0,
				1, Applications.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getApplications_DirectDriveLinearApplication(), this
				.getDirectDriveLinearApplication(), null,
				"directDriveLinearApplication", null, 0, 1, Applications.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// The rotary reference is registered under the name directDriveRotary, which is the name
		// serialized data and reflective lookups must use.
		initEReference(getApplications_DirectDriveRotary(), this
				.getDirectDriveRotaryApplication(), null, "directDriveRotary",
				null, 0, 1, Applications.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getApplications_RackAndPinionApplication(), this
				.getRackAndPinionApplication(), null, "rackAndPinionApplication",
				null, 0, 1, Applications.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getApplications_DiskApplication(), this
				.getDiskApplication(), null, "diskApplication", null, 0, 1,
				Applications.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		// Gearing defaults are load 1, motor 2 and type literal "0"; load and motor are ints and
		// the type is the GearingType enum.
		initEClass(gearingEClass, Gearing.class, "Gearing", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getGearing_GearingLoad(), ecorePackage.getEInt(),
				"gearingLoad", "1", 0, 1, Gearing.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getGearing_GearingMotor(), ecorePackage.getEInt(),
				"gearingMotor", "2", 0, 1, Gearing.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getGearing_GearingType(), this.getGearingType(),
				"gearingType", "0", 0, 1, Gearing.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		// AApplicationData is registered as non-abstract, so instances of it can be created
		// directly as well as through its ten subclasses.
		initEClass(aApplicationDataEClass, AApplicationData.class,
				"AApplicationData", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Both references are optional and composite: an application object may own one Gearing
		// and one selected Unit.
		initEReference(getAApplicationData_Gearing(), this.getGearing(), null,
				"gearing", null, 0, 1, AApplicationData.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAApplicationData_SelectedUnit(), this.getUnit(), null,
				"selectedUnit", null, 0, 1, AApplicationData.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		// The application classes below declare only their own attributes, because their inherited
		// references were initialized once on AApplicationData.
		initEClass(leadscrewApplicationEClass, LeadscrewApplication.class,
				"LeadscrewApplication", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// lead is a float. Every attribute of the ten application classes uses the default literal
		// "1".
		initEAttribute(getLeadscrewApplication_Lead(), ecorePackage.getEFloat(),
				"lead", "1", 0, 1, LeadscrewApplication.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(conveyorApplicationEClass, ConveyorApplication.class,
				"ConveyorApplication", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getConveyorApplication_Diameter(),
				ecorePackage.getEFloat(), "diameter", "1", 0, 1,
				ConveyorApplication.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(beltApplicationEClass, BeltApplication.class,
				"BeltApplication", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getBeltApplication_Diameter(), ecorePackage.getEFloat(),
				"diameter", "1", 0, 1, BeltApplication.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getBeltApplication_Diameter1(), ecorePackage.getEFloat(),
				"diameter1", "1", 0, 1, BeltApplication.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// scaling is an int here while the two diameters are floats. The same int-typed scaling
		// appears on the GearBelt2, DirectDriveRotary and Disk application classes.
		initEAttribute(getBeltApplication_Scaling(), ecorePackage.getEInt(),
				"scaling", "1", 0, 1, BeltApplication.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(gearBeltApplicationEClass, GearBeltApplication.class,
				"GearBeltApplication", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Tooth counts are ints and length is a float, the same typing RackAndPinionApplication
		// uses.
		initEAttribute(getGearBeltApplication_TeethTurn(),
				ecorePackage.getEInt(), "teethTurn", "1", 0, 1,
				GearBeltApplication.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getGearBeltApplication_Teeth(), ecorePackage.getEInt(),
				"teeth", "1", 0, 1, GearBeltApplication.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getGearBeltApplication_Length(), ecorePackage.getEFloat(),
				"length", "1", 0, 1, GearBeltApplication.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(gearBelt2ApplicationEClass, GearBelt2Application.class,
				"GearBelt2Application", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getGearBelt2Application_Teeth(), ecorePackage.getEInt(),
				"teeth", "1", 0, 1, GearBelt2Application.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getGearBelt2Application_Teeth1(), ecorePackage.getEInt(),
				"teeth1", "1", 0, 1, GearBelt2Application.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getGearBelt2Application_Scaling(), ecorePackage.getEInt(),
				"scaling", "1", 0, 1, GearBelt2Application.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(nipRollsApplicationEClass, NipRollsApplication.class,
				"NipRollsApplication", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getNipRollsApplication_Diameter(),
				ecorePackage.getEFloat(), "diameter", "1", 0, 1,
				NipRollsApplication.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(directDriveRotaryApplicationEClass,
				DirectDriveRotaryApplication.class,
				"DirectDriveRotaryApplication", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDirectDriveRotaryApplication_Radius(),
				ecorePackage.getEFloat(), "radius", "1", 0, 1,
				DirectDriveRotaryApplication.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getDirectDriveRotaryApplication_Scaling(),
				ecorePackage.getEInt(), "scaling", "1", 0, 1,
				DirectDriveRotaryApplication.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(directDriveLinearApplicationEClass,
				DirectDriveLinearApplication.class,
				"DirectDriveLinearApplication", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// polePairPitch is an int with default 1.
		initEAttribute(getDirectDriveLinearApplication_PolePairPitch(),
				ecorePackage.getEInt(), "polePairPitch", "1", 0, 1,
				DirectDriveLinearApplication.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(rackAndPinionApplicationEClass,
				RackAndPinionApplication.class, "RackAndPinionApplication",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRackAndPinionApplication_TeethTurn(),
				ecorePackage.getEInt(), "teethTurn", "1", 0, 1,
				RackAndPinionApplication.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getRackAndPinionApplication_Teeth(), ecorePackage
				.getEInt(), "teeth", "1", 0, 1, RackAndPinionApplication.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRackAndPinionApplication_Length(), ecorePackage
				.getEFloat(), "length", "1", 0, 1, RackAndPinionApplication.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(diskApplicationEClass, DiskApplication.class,
				"DiskApplication", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDiskApplication_Radius(), ecorePackage.getEFloat(),
				"radius", "1", 0, 1, DiskApplication.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getDiskApplication_Scaling(), ecorePackage.getEInt(),
				"scaling", "1", 0, 1, DiskApplication.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		// Unit's internal and external strings have no default literal, so they are null until
		// set; degUnit defaults to false.
		initEClass(unitEClass, Unit.class, "Unit", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getUnit_Internal(), ecorePackage.getEString(), "internal",
				null, 0, 1, Unit.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getUnit_External(), ecorePackage.getEString(), "external",
				null, 0, 1, Unit.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getUnit_DegUnit(), ecorePackage.getEBoolean(), "degUnit",
				"false", 0, 1, Unit.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(gearingTypeEEnum, GearingType.class, "GearingType");
		// Literals are appended in this order, which becomes their order in the EEnum's literal
		// list.
		addEEnumLiteral(gearingTypeEEnum, GearingType.NONE);
		addEEnumLiteral(gearingTypeEEnum, GearingType.TURNS);
		addEEnumLiteral(gearingTypeEEnum, GearingType.TEETH);

		initEEnum(applicationTypesEEnum, ApplicationTypes.class,
				"ApplicationTypes");
		// ApplicationTypes gets eleven literals: ten named after the application kinds plus
		// UNKNOWN. Their order differs from the order of the references in Applications.
		addEEnumLiteral(applicationTypesEEnum, ApplicationTypes.LEADSCREW);
		addEEnumLiteral(applicationTypesEEnum, ApplicationTypes.CONVEYOR);
		addEEnumLiteral(applicationTypesEEnum, ApplicationTypes.BELT);
		addEEnumLiteral(applicationTypesEEnum, ApplicationTypes.GEARBELT);
		addEEnumLiteral(applicationTypesEEnum, ApplicationTypes.GEARBELT2);
		addEEnumLiteral(applicationTypesEEnum, ApplicationTypes.NIPROLS);
		addEEnumLiteral(applicationTypesEEnum,
				ApplicationTypes.DIRECT_DRIVE_ROTARY);
		addEEnumLiteral(applicationTypesEEnum,
				ApplicationTypes.RACK_AND_PINION);
		addEEnumLiteral(applicationTypesEEnum, ApplicationTypes.DISK);
		addEEnumLiteral(applicationTypesEEnum,
				ApplicationTypes.DIRECT_DRIVE_LINEAR);
		// UNKNOWN is added last. After it, the package is placed in a resource under its namespace
		// URI, so references to these metaobjects can be serialized by that URI.
		addEEnumLiteral(applicationTypesEEnum, ApplicationTypes.UNKNOWN);

		// Create resource
		createResource("http://www.dravera.com/pas/motion/unitwizard/model/1.0.0");
	}

} // ModelPackageImpl
