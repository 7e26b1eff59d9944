/*
 * Describes the unit wizard's Ecore metamodel as an EMF EPackage. Integer constants number every
 * classifier and every structural feature, the accessor methods return the matching EClass,
 * EAttribute, EReference and EEnum objects, and the nested Literals interface keeps those objects
 * as fields. The one shared state is the package singleton eINSTANCE, which comes from
 * ModelPackageImpl.init() when the interface is initialized, and every Literals field is read from
 * it. The int constants are compile-time constants that Java inlines into callers, so reading them
 * never starts that initialization, while touching eINSTANCE or any Literals field does.
 */
package com.dravera.pas.motion.unitwizard.model.model;

import com.dravera.pas.motion.unitwizard.model.model.impl.ModelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface ModelPackage extends EPackage {
	/**
	 * Package name; together with eNS_URI and eNS_PREFIX it makes up the identity EMF attaches to
	 * this package.
	 */
	public static final String eNAME = "model";
	/**
	 * EMF packages are looked up by their namespace URI, and it is the namespace written into
	 * serialized models, so changing it stops documents saved under the old URI from matching this
	 * package.
	 */
	public static final String eNS_URI = "http://www.dravera.com/pas/motion/unitwizard/model/1.0.0";
	/**
	 * Prefix paired with eNS_URI when a namespace declaration for this package is written into XML
	 * output.
	 */
	public static final String eNS_PREFIX = "com.dravera.pas.motion.unitwizard.model";
	/**
	 * Package singleton, and a non-constant static field, so ModelPackageImpl.init() runs once, on
	 * the first access of eINSTANCE or of any Literals field; every meta object in Literals is
	 * read from this instance.
	 */
	public static final ModelPackage eINSTANCE = ModelPackageImpl.init();
	/**
	 * Classifier IDs run from 0 for Output to 15 for Unit, then the two enums take 16 and 17; each
	 * class block lists its feature IDs and a FEATURE_COUNT that is one past its highest ID.
	 */
	public static final int OUTPUT = 0;
	/**
	 * Feature IDs count from zero within each class, not across the package, so
	 * OUTPUT__RESULT_DENOMINATOR and WIZARD_DATA__OUTPUT both equal 0 and only mean something
	 * together with their class.
	 */
	public static final int OUTPUT__RESULT_DENOMINATOR = 0;
	public static final int OUTPUT__RESULT_NUMERATOR = 1;
	public static final int OUTPUT__UNIT = 2;
	/**
	 * Output has three features, IDs 0 to 2, so its count is 3; because these values are inlined
	 * into compiled callers, renumbering any of them means recompiling every class that reads
	 * them.
	 */
	public static final int OUTPUT_FEATURE_COUNT = 3;
	public static final int WIZARD_DATA = 1;
	/**
	 * The IDs run output 0, application data 1, application type 2, units 3, which is not the
	 * order of the getters and Literals fields below; the ID, not the position of a declaration,
	 * is what identifies the feature.
	 */
	public static final int WIZARD_DATA__OUTPUT = 0;
	public static final int WIZARD_DATA__APPLICATION_DATA = 1;
	public static final int WIZARD_DATA__APPLICATION_TYPE = 2;
	public static final int WIZARD_DATA__UNITS = 3;
	public static final int WIZARD_DATA_FEATURE_COUNT = 4;
	/**
	 * Applications holds one reference per application kind, ten in all, numbered 0 to 9, with
	 * APPLICATIONS_FEATURE_COUNT 10.
	 */
	public static final int APPLICATIONS = 2;
	public static final int APPLICATIONS__LEAD_SCREW = 0;
	public static final int APPLICATIONS__CONVEYOR_APPLICATION = 1;
	public static final int APPLICATIONS__BELT_APPLICATION = 2;
	public static final int APPLICATIONS__GEAR_BELT_APPLICATION = 3;
	public static final int APPLICATIONS__GEAR_BELT2_APPLICATION = 4;
	public static final int APPLICATIONS__NIP_ROLLS_APPLICATION = 5;
	/**
	 * Here the linear direct drive reference takes 6 and the rotary one 7, the reverse of their
	 * class IDs, where DIRECT_DRIVE_ROTARY_APPLICATION is 11 and DIRECT_DRIVE_LINEAR_APPLICATION
	 * is 12, so a reference ID cannot be worked out from a class ID.
	 */
	public static final int APPLICATIONS__DIRECT_DRIVE_LINEAR_APPLICATION = 6;
	public static final int APPLICATIONS__DIRECT_DRIVE_ROTARY = 7;
	public static final int APPLICATIONS__RACK_AND_PINION_APPLICATION = 8;
	public static final int APPLICATIONS__DISK_APPLICATION = 9;
	public static final int APPLICATIONS_FEATURE_COUNT = 10;
	/**
	 * Gearing numbers its load, motor and type features 0 to 2, and its count is 3.
	 */
	public static final int GEARING = 3;
	public static final int GEARING__GEARING_LOAD = 0;
	public static final int GEARING__GEARING_MOTOR = 1;
	public static final int GEARING__GEARING_TYPE = 2;
	public static final int GEARING_FEATURE_COUNT = 3;
	/**
	 * AApplicationData owns gearing at 0 and selected unit at 1; every application class block
	 * below repeats those two IDs before its own features, which matches interfaces such as
	 * NipRollsApplication and RackAndPinionApplication extending AApplicationData.
	 */
	public static final int AAPPLICATION_DATA = 4;
	public static final int AAPPLICATION_DATA__GEARING = 0;
	public static final int AAPPLICATION_DATA__SELECTED_UNIT = 1;
	/**
	 * This count of 2 is where each subclass's own features start: LEADSCREW_APPLICATION__LEAD is
	 * 2 and the lead screw count is 3, the inherited pair plus one new attribute.
	 */
	public static final int AAPPLICATION_DATA_FEATURE_COUNT = 2;
	public static final int LEADSCREW_APPLICATION = 5;
	public static final int LEADSCREW_APPLICATION__GEARING = 0;
	public static final int LEADSCREW_APPLICATION__SELECTED_UNIT = 1;
	public static final int LEADSCREW_APPLICATION__LEAD = 2;
	public static final int LEADSCREW_APPLICATION_FEATURE_COUNT = 3;
	/**
	 * Conveyor, nip rolls and linear direct drive each add a single attribute at ID 2, so each of
	 * their counts is 3.
	 */
	public static final int CONVEYOR_APPLICATION = 6;
	public static final int CONVEYOR_APPLICATION__GEARING = 0;
	public static final int CONVEYOR_APPLICATION__SELECTED_UNIT = 1;
	public static final int CONVEYOR_APPLICATION__DIAMETER = 2;
	public static final int CONVEYOR_APPLICATION_FEATURE_COUNT = 3;
	/**
	 * Belt adds three features at 2, 3 and 4, giving a count of 2 + 3 = 5; gear belt, second gear
	 * belt and rack and pinion have the same shape, with five features each.
	 */
	public static final int BELT_APPLICATION = 7;
	public static final int BELT_APPLICATION__GEARING = 0;
	public static final int BELT_APPLICATION__SELECTED_UNIT = 1;
	public static final int BELT_APPLICATION__DIAMETER = 2;
	public static final int BELT_APPLICATION__DIAMETER1 = 3;
	public static final int BELT_APPLICATION__SCALING = 4;
	public static final int BELT_APPLICATION_FEATURE_COUNT = 5;
	public static final int GEAR_BELT_APPLICATION = 8;
	public static final int GEAR_BELT_APPLICATION__GEARING = 0;
	public static final int GEAR_BELT_APPLICATION__SELECTED_UNIT = 1;
	public static final int GEAR_BELT_APPLICATION__TEETH_TURN = 2;
	public static final int GEAR_BELT_APPLICATION__TEETH = 3;
	public static final int GEAR_BELT_APPLICATION__LENGTH = 4;
	public static final int GEAR_BELT_APPLICATION_FEATURE_COUNT = 5;
	public static final int GEAR_BELT2_APPLICATION = 9;
	public static final int GEAR_BELT2_APPLICATION__GEARING = 0;
	public static final int GEAR_BELT2_APPLICATION__SELECTED_UNIT = 1;
	public static final int GEAR_BELT2_APPLICATION__TEETH = 2;
	public static final int GEAR_BELT2_APPLICATION__TEETH1 = 3;
	public static final int GEAR_BELT2_APPLICATION__SCALING = 4;
	public static final int GEAR_BELT2_APPLICATION_FEATURE_COUNT = 5;
	public static final int NIP_ROLLS_APPLICATION = 10;
	public static final int NIP_ROLLS_APPLICATION__GEARING = 0;
	public static final int NIP_ROLLS_APPLICATION__SELECTED_UNIT = 1;
	public static final int NIP_ROLLS_APPLICATION__DIAMETER = 2;
	public static final int NIP_ROLLS_APPLICATION_FEATURE_COUNT = 3;
	/**
	 * Rotary direct drive and disk each add radius at 2 and scaling at 3, so both counts are 4.
	 */
	public static final int DIRECT_DRIVE_ROTARY_APPLICATION = 11;
	public static final int DIRECT_DRIVE_ROTARY_APPLICATION__GEARING = 0;
	public static final int DIRECT_DRIVE_ROTARY_APPLICATION__SELECTED_UNIT = 1;
	public static final int DIRECT_DRIVE_ROTARY_APPLICATION__RADIUS = 2;
	public static final int DIRECT_DRIVE_ROTARY_APPLICATION__SCALING = 3;
	public static final int DIRECT_DRIVE_ROTARY_APPLICATION_FEATURE_COUNT = 4;
	public static final int DIRECT_DRIVE_LINEAR_APPLICATION = 12;
	public static final int DIRECT_DRIVE_LINEAR_APPLICATION__GEARING = 0;
	public static final int DIRECT_DRIVE_LINEAR_APPLICATION__SELECTED_UNIT = 1;
	public static final int DIRECT_DRIVE_LINEAR_APPLICATION__POLE_PAIR_PITCH = 2;
	public static final int DIRECT_DRIVE_LINEAR_APPLICATION_FEATURE_COUNT = 3;
	public static final int RACK_AND_PINION_APPLICATION = 13;
	public static final int RACK_AND_PINION_APPLICATION__GEARING = 0;
	public static final int RACK_AND_PINION_APPLICATION__SELECTED_UNIT = 1;
	public static final int RACK_AND_PINION_APPLICATION__TEETH_TURN = 2;
	public static final int RACK_AND_PINION_APPLICATION__TEETH = 3;
	public static final int RACK_AND_PINION_APPLICATION__LENGTH = 4;
	public static final int RACK_AND_PINION_APPLICATION_FEATURE_COUNT = 5;
	public static final int DISK_APPLICATION = 14;
	public static final int DISK_APPLICATION__GEARING = 0;
	public static final int DISK_APPLICATION__SELECTED_UNIT = 1;
	public static final int DISK_APPLICATION__RADIUS = 2;
	public static final int DISK_APPLICATION__SCALING = 3;
	public static final int DISK_APPLICATION_FEATURE_COUNT = 4;
	/**
	 * Unit does not share the application data layout, so its IDs start again at 0: internal 0,
	 * external 1, deg unit 2.
	 */
	public static final int UNIT = 15;
	public static final int UNIT__INTERNAL = 0;
	public static final int UNIT__EXTERNAL = 1;
	public static final int UNIT__DEG_UNIT = 2;
	public static final int UNIT_FEATURE_COUNT = 3;
	/**
	 * The last two classifier IDs belong to enums, which have no structural features and so no
	 * feature constants or counts.
	 */
	public static final int GEARING_TYPE = 16;
	public static final int APPLICATION_TYPES = 17;
	
	 /**
	  * Each accessor returns one meta object of the package instance; they are abstract here, so
	  * their results come from the object that eINSTANCE holds.
	  */
	 EClass getOutput();
	 EAttribute getOutput_ResultDenominator();
	 EAttribute getOutput_ResultNumerator();
	 /**
	  * The unit feature is an EReference while both results are EAttributes, in line with
	  * Output.getUnit returning a Unit object rather than a plain value.
	  */
	 EReference getOutput_Unit();
	 EClass getWizardData();
	 EReference getWizardData_Output();
	 EReference getWizardData_ApplicationData();
	 EReference getWizardData_Units();
	 /**
	  * The application type is the only WizardData feature returned as an EAttribute; output,
	  * application data and units are EReferences.
	  */
	 EAttribute getWizardData_ApplicationType();
	 EClass getApplications();
	 EReference getApplications_LeadScrew();
	 EReference getApplications_ConveyorApplication();
	 EReference getApplications_BeltApplication();
	 EReference getApplications_GearBeltApplication();
	 EReference getApplications_GearBelt2Application();
	 EReference getApplications_NipRollsApplication();
	 EReference getApplications_DirectDriveLinearApplication();
	 EReference getApplications_DirectDriveRotary();
	 EReference getApplications_RackAndPinionApplication();
	 EReference getApplications_DiskApplication();
	 EClass getGearing();
	 EAttribute getGearing_GearingLoad();
	 EAttribute getGearing_GearingMotor();
	 EAttribute getGearing_GearingType();
	 /**
	  * The AApplicationData accessors cover the shared gearing and selected unit pair; subclass
	  * accessors such as getLeadscrewApplication_Lead expose only the features that subclass adds.
	  */
	 EClass getAApplicationData();
	 EReference getAApplicationData_Gearing();
	 EReference getAApplicationData_SelectedUnit();
	 EClass getLeadscrewApplication();
	 EAttribute getLeadscrewApplication_Lead();
	 EClass getConveyorApplication();
	 EAttribute getConveyorApplication_Diameter();
	 EClass getBeltApplication();
	 EAttribute getBeltApplication_Diameter();
	 EAttribute getBeltApplication_Diameter1();
	 EAttribute getBeltApplication_Scaling();
	 EClass getGearBeltApplication();
	 EAttribute getGearBeltApplication_TeethTurn();
	 EAttribute getGearBeltApplication_Teeth();
	 EAttribute getGearBeltApplication_Length();
	 EClass getGearBelt2Application();
	 EAttribute getGearBelt2Application_Teeth();
	 EAttribute getGearBelt2Application_Teeth1();
	 EAttribute getGearBelt2Application_Scaling();
	 EClass getNipRollsApplication();
	 EAttribute getNipRollsApplication_Diameter();
	 EClass getDirectDriveRotaryApplication();
	 EAttribute getDirectDriveRotaryApplication_Radius();
	 EAttribute getDirectDriveRotaryApplication_Scaling();
	 EClass getDirectDriveLinearApplication();
	 EAttribute getDirectDriveLinearApplication_PolePairPitch();
	 EClass getRackAndPinionApplication();
	 EAttribute getRackAndPinionApplication_TeethTurn();
	 EAttribute getRackAndPinionApplication_Teeth();
	 EAttribute getRackAndPinionApplication_Length();
	 EClass getDiskApplication();
	 EAttribute getDiskApplication_Radius();
	 EAttribute getDiskApplication_Scaling();
	 EClass getUnit();
	 EAttribute getUnit_Internal();
	 EAttribute getUnit_External();
	 EAttribute getUnit_DegUnit();
	 /**
	  * The two enum accessors return EEnum, matching the classifier IDs 16 and 17.
	  */
	 EEnum getGearingType();
	 EEnum getApplicationTypes();
	 /**
	  * Returns the ModelFactory that belongs to this package.
	  */
	 ModelFactory getModelFactory();
	 /**
	  * Literals repeats the meta objects as fields so code can name a classifier or feature
	  * without a method call; its fields are set when Literals is first initialized, each by one
	  * getter on eINSTANCE, which initializes ModelPackage first.
	  */
	 interface Literals {
		 EClass OUTPUT = ModelPackage.eINSTANCE.getOutput();
		 EAttribute OUTPUT__RESULT_DENOMINATOR = ModelPackage.eINSTANCE.getOutput_ResultDenominator();
		 EAttribute OUTPUT__RESULT_NUMERATOR = ModelPackage.eINSTANCE.getOutput_ResultNumerator();
		 EReference OUTPUT__UNIT = ModelPackage.eINSTANCE.getOutput_Unit();
		 /**
		  * Like the getters, these WizardData fields list units before application type, the
		  * opposite of their feature IDs 3 and 2; match them by name, not by position.
		  */
		 EClass WIZARD_DATA = ModelPackage.eINSTANCE.getWizardData();
		 EReference WIZARD_DATA__OUTPUT = ModelPackage.eINSTANCE.getWizardData_Output();
		 EReference WIZARD_DATA__APPLICATION_DATA = ModelPackage.eINSTANCE.getWizardData_ApplicationData();
		 EReference WIZARD_DATA__UNITS = ModelPackage.eINSTANCE.getWizardData_Units();
		 EAttribute WIZARD_DATA__APPLICATION_TYPE = ModelPackage.eINSTANCE.getWizardData_ApplicationType();
		 EClass APPLICATIONS = ModelPackage.eINSTANCE.getApplications();
		 EReference APPLICATIONS__LEAD_SCREW = ModelPackage.eINSTANCE.getApplications_LeadScrew();
		 EReference APPLICATIONS__CONVEYOR_APPLICATION = ModelPackage.eINSTANCE.getApplications_ConveyorApplication();
		 EReference APPLICATIONS__BELT_APPLICATION = ModelPackage.eINSTANCE.getApplications_BeltApplication();
		 EReference APPLICATIONS__GEAR_BELT_APPLICATION = ModelPackage.eINSTANCE.getApplications_GearBeltApplication();
		 EReference APPLICATIONS__GEAR_BELT2_APPLICATION = ModelPackage.eINSTANCE.getApplications_GearBelt2Application();
		 EReference APPLICATIONS__NIP_ROLLS_APPLICATION = ModelPackage.eINSTANCE.getApplications_NipRollsApplication();
		 EReference APPLICATIONS__DIRECT_DRIVE_LINEAR_APPLICATION = ModelPackage.eINSTANCE.getApplications_DirectDriveLinearApplication();
		 EReference APPLICATIONS__DIRECT_DRIVE_ROTARY = ModelPackage.eINSTANCE.getApplications_DirectDriveRotary();
		 EReference APPLICATIONS__RACK_AND_PINION_APPLICATION = ModelPackage.eINSTANCE.getApplications_RackAndPinionApplication();
		 EReference APPLICATIONS__DISK_APPLICATION = ModelPackage.eINSTANCE.getApplications_DiskApplication();
		 EClass GEARING = ModelPackage.eINSTANCE.getGearing();
		 EAttribute GEARING__GEARING_LOAD = ModelPackage.eINSTANCE.getGearing_GearingLoad();
		 EAttribute GEARING__GEARING_MOTOR = ModelPackage.eINSTANCE.getGearing_GearingMotor();
		 EAttribute GEARING__GEARING_TYPE = ModelPackage.eINSTANCE.getGearing_GearingType();
		 EClass AAPPLICATION_DATA = ModelPackage.eINSTANCE.getAApplicationData();
		 EReference AAPPLICATION_DATA__GEARING = ModelPackage.eINSTANCE.getAApplicationData_Gearing();
		 EReference AAPPLICATION_DATA__SELECTED_UNIT = ModelPackage.eINSTANCE.getAApplicationData_SelectedUnit();
		 EClass LEADSCREW_APPLICATION = ModelPackage.eINSTANCE.getLeadscrewApplication();
		 EAttribute LEADSCREW_APPLICATION__LEAD = ModelPackage.eINSTANCE.getLeadscrewApplication_Lead();
		 EClass CONVEYOR_APPLICATION = ModelPackage.eINSTANCE.getConveyorApplication();
		 EAttribute CONVEYOR_APPLICATION__DIAMETER = ModelPackage.eINSTANCE.getConveyorApplication_Diameter();
		 EClass BELT_APPLICATION = ModelPackage.eINSTANCE.getBeltApplication();
		 EAttribute BELT_APPLICATION__DIAMETER = ModelPackage.eINSTANCE.getBeltApplication_Diameter();
		 EAttribute BELT_APPLICATION__DIAMETER1 = ModelPackage.eINSTANCE.getBeltApplication_Diameter1();
		 EAttribute BELT_APPLICATION__SCALING = ModelPackage.eINSTANCE.getBeltApplication_Scaling();
		 EClass GEAR_BELT_APPLICATION = ModelPackage.eINSTANCE.getGearBeltApplication();
		 EAttribute GEAR_BELT_APPLICATION__TEETH_TURN = ModelPackage.eINSTANCE.getGearBeltApplication_TeethTurn();
		 EAttribute GEAR_BELT_APPLICATION__TEETH = ModelPackage.eINSTANCE.getGearBeltApplication_Teeth();
		 EAttribute GEAR_BELT_APPLICATION__LENGTH = ModelPackage.eINSTANCE.getGearBeltApplication_Length();
		 EClass GEAR_BELT2_APPLICATION = ModelPackage.eINSTANCE.getGearBelt2Application();
		 EAttribute GEAR_BELT2_APPLICATION__TEETH = ModelPackage.eINSTANCE.getGearBelt2Application_Teeth();
		 EAttribute GEAR_BELT2_APPLICATION__TEETH1 = ModelPackage.eINSTANCE.getGearBelt2Application_Teeth1();
		 EAttribute GEAR_BELT2_APPLICATION__SCALING = ModelPackage.eINSTANCE.getGearBelt2Application_Scaling();
		 EClass NIP_ROLLS_APPLICATION = ModelPackage.eINSTANCE.getNipRollsApplication();
		 EAttribute NIP_ROLLS_APPLICATION__DIAMETER = ModelPackage.eINSTANCE.getNipRollsApplication_Diameter();
		 EClass DIRECT_DRIVE_ROTARY_APPLICATION = ModelPackage.eINSTANCE.getDirectDriveRotaryApplication();
		 EAttribute DIRECT_DRIVE_ROTARY_APPLICATION__RADIUS = ModelPackage.eINSTANCE.getDirectDriveRotaryApplication_Radius();
		 EAttribute DIRECT_DRIVE_ROTARY_APPLICATION__SCALING = ModelPackage.eINSTANCE.getDirectDriveRotaryApplication_Scaling();
		 EClass DIRECT_DRIVE_LINEAR_APPLICATION = ModelPackage.eINSTANCE.getDirectDriveLinearApplication();
		 EAttribute DIRECT_DRIVE_LINEAR_APPLICATION__POLE_PAIR_PITCH = ModelPackage.eINSTANCE.getDirectDriveLinearApplication_PolePairPitch();
		 EClass RACK_AND_PINION_APPLICATION = ModelPackage.eINSTANCE.getRackAndPinionApplication();
		 EAttribute RACK_AND_PINION_APPLICATION__TEETH_TURN = ModelPackage.eINSTANCE.getRackAndPinionApplication_TeethTurn();
		 EAttribute RACK_AND_PINION_APPLICATION__TEETH = ModelPackage.eINSTANCE.getRackAndPinionApplication_Teeth();
		 EAttribute RACK_AND_PINION_APPLICATION__LENGTH = ModelPackage.eINSTANCE.getRackAndPinionApplication_Length();
		 EClass DISK_APPLICATION = ModelPackage.eINSTANCE.getDiskApplication();
		 EAttribute DISK_APPLICATION__RADIUS = ModelPackage.eINSTANCE.getDiskApplication_Radius();
		 EAttribute DISK_APPLICATION__SCALING = ModelPackage.eINSTANCE.getDiskApplication_Scaling();
		 EClass UNIT = ModelPackage.eINSTANCE.getUnit();
		 EAttribute UNIT__INTERNAL = ModelPackage.eINSTANCE.getUnit_Internal();
		 EAttribute UNIT__EXTERNAL = ModelPackage.eINSTANCE.getUnit_External();
		 EAttribute UNIT__DEG_UNIT = ModelPackage.eINSTANCE.getUnit_DegUnit();
		 /**
		  * The enum literals close the list; there is one Literals field for each accessor above
		  * except getModelFactory, which returns a factory and not a meta object.
		  */
		 EEnum GEARING_TYPE = ModelPackage.eINSTANCE.getGearingType();
		 EEnum APPLICATION_TYPES = ModelPackage.eINSTANCE.getApplicationTypes();
	}
}
