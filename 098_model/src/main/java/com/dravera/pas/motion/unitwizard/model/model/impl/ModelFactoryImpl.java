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

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;

import org.eclipse.emf.ecore.impl.EFactoryImpl;

import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ModelFactoryImpl extends EFactoryImpl implements ModelFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static ModelFactory init() {
		try {
			ModelFactory theModelFactory = (ModelFactory)EPackage.Registry.INSTANCE.getEFactory(ModelPackage.eNS_URI);
			if (theModelFactory != null) {
				return theModelFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ModelFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ModelFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case ModelPackage.OUTPUT: return createOutput();
			case ModelPackage.WIZARD_DATA: return createWizardData();
			case ModelPackage.APPLICATIONS: return createApplications();
			case ModelPackage.GEARING: return createGearing();
			case ModelPackage.AAPPLICATION_DATA: return createAApplicationData();
			case ModelPackage.LEADSCREW_APPLICATION: return createLeadscrewApplication();
			case ModelPackage.CONVEYOR_APPLICATION: return createConveyorApplication();
			case ModelPackage.BELT_APPLICATION: return createBeltApplication();
			case ModelPackage.GEAR_BELT_APPLICATION: return createGearBeltApplication();
			case ModelPackage.GEAR_BELT2_APPLICATION: return createGearBelt2Application();
			case ModelPackage.NIP_ROLLS_APPLICATION: return createNipRollsApplication();
			case ModelPackage.DIRECT_DRIVE_ROTARY_APPLICATION: return createDirectDriveRotaryApplication();
			case ModelPackage.DIRECT_DRIVE_LINEAR_APPLICATION: return createDirectDriveLinearApplication();
			case ModelPackage.RACK_AND_PINION_APPLICATION: return createRackAndPinionApplication();
			case ModelPackage.DISK_APPLICATION: return createDiskApplication();
			case ModelPackage.UNIT: return createUnit();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case ModelPackage.GEARING_TYPE:
				return createGearingTypeFromString(eDataType, initialValue);
			case ModelPackage.APPLICATION_TYPES:
				return createApplicationTypesFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case ModelPackage.GEARING_TYPE:
				return convertGearingTypeToString(eDataType, instanceValue);
			case ModelPackage.APPLICATION_TYPES:
				return convertApplicationTypesToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Output createOutput() {
		OutputImpl output = new OutputImpl();
		return output;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public WizardData createWizardData() {
		WizardDataImpl wizardData = new WizardDataImpl();
		return wizardData;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Applications createApplications() {
		ApplicationsImpl applications = new ApplicationsImpl();
		return applications;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Gearing createGearing() {
		GearingImpl gearing = new GearingImpl();
		return gearing;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AApplicationData createAApplicationData() {
		AApplicationDataImpl aApplicationData = new AApplicationDataImpl();
		return aApplicationData;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LeadscrewApplication createLeadscrewApplication() {
		LeadscrewApplicationImpl leadscrewApplication = new LeadscrewApplicationImpl();
		return leadscrewApplication;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ConveyorApplication createConveyorApplication() {
		ConveyorApplicationImpl conveyorApplication = new ConveyorApplicationImpl();
		return conveyorApplication;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public BeltApplication createBeltApplication() {
		BeltApplicationImpl beltApplication = new BeltApplicationImpl();
		return beltApplication;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public GearBeltApplication createGearBeltApplication() {
		GearBeltApplicationImpl gearBeltApplication = new GearBeltApplicationImpl();
		return gearBeltApplication;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public GearBelt2Application createGearBelt2Application() {
		GearBelt2ApplicationImpl gearBelt2Application = new GearBelt2ApplicationImpl();
		return gearBelt2Application;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NipRollsApplication createNipRollsApplication() {
		NipRollsApplicationImpl nipRollsApplication = new NipRollsApplicationImpl();
		return nipRollsApplication;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DirectDriveRotaryApplication createDirectDriveRotaryApplication() {
		DirectDriveRotaryApplicationImpl directDriveRotaryApplication = new DirectDriveRotaryApplicationImpl();
		return directDriveRotaryApplication;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DirectDriveLinearApplication createDirectDriveLinearApplication() {
		DirectDriveLinearApplicationImpl directDriveLinearApplication = new DirectDriveLinearApplicationImpl();
		return directDriveLinearApplication;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RackAndPinionApplication createRackAndPinionApplication() {
		RackAndPinionApplicationImpl rackAndPinionApplication = new RackAndPinionApplicationImpl();
		return rackAndPinionApplication;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DiskApplication createDiskApplication() {
		DiskApplicationImpl diskApplication = new DiskApplicationImpl();
		return diskApplication;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Unit createUnit() {
		UnitImpl unit = new UnitImpl();
		return unit;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public GearingType createGearingTypeFromString(EDataType eDataType, String initialValue) {
		GearingType result = GearingType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertGearingTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ApplicationTypes createApplicationTypesFromString(EDataType eDataType, String initialValue) {
		ApplicationTypes result = ApplicationTypes.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertApplicationTypesToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ModelPackage getModelPackage() {
		return (ModelPackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static ModelPackage getPackage() {
		return ModelPackage.eINSTANCE;
	}

} //ModelFactoryImpl
