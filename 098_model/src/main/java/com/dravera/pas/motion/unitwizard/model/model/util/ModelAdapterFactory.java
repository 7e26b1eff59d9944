package com.dravera.pas.motion.unitwizard.model.model.util;

import com.dravera.pas.motion.unitwizard.model.model.AApplicationData;
import com.dravera.pas.motion.unitwizard.model.model.Applications;
import com.dravera.pas.motion.unitwizard.model.model.BeltApplication;
import com.dravera.pas.motion.unitwizard.model.model.ConveyorApplication;
import com.dravera.pas.motion.unitwizard.model.model.DirectDriveLinearApplication;
import com.dravera.pas.motion.unitwizard.model.model.DirectDriveRotaryApplication;
import com.dravera.pas.motion.unitwizard.model.model.DiskApplication;
import com.dravera.pas.motion.unitwizard.model.model.GearBelt2Application;
import com.dravera.pas.motion.unitwizard.model.model.GearBeltApplication;
import com.dravera.pas.motion.unitwizard.model.model.Gearing;
import com.dravera.pas.motion.unitwizard.model.model.LeadscrewApplication;
import com.dravera.pas.motion.unitwizard.model.model.ModelPackage;
import com.dravera.pas.motion.unitwizard.model.model.NipRollsApplication;
import com.dravera.pas.motion.unitwizard.model.model.Output;
import com.dravera.pas.motion.unitwizard.model.model.RackAndPinionApplication;
import com.dravera.pas.motion.unitwizard.model.model.Unit;
import com.dravera.pas.motion.unitwizard.model.model.WizardData;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.motion.unitwizard.model.model.ModelPackage
 */
public class ModelAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected static ModelPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public ModelAdapterFactory() {
		// The package is cached in a static field that every factory instance shares, so only the
		// first constructor call reads ModelPackage.eINSTANCE. Later instances reuse that value.
		// isFactoryForType compares against this exact reference, so the field must hold the
		// registered package instance, not a copy.
		if (modelPackage == null) {
			modelPackage = ModelPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 */
	public boolean isFactoryForType(Object object) {
		// Matching uses reference identity. The factory claims the package object itself, which is
		// how adapter lookups keyed by package find this factory.
		if (object == modelPackage) {
			return true;
		}
		// Any EObject whose class was declared in this package is accepted. That includes every
		// application subclass, since they all share the package.
		if (object instanceof EObject) {
			// An EObject from another package fails this identity test and falls through to the
			// final false, just as a non-EObject does.
			if (((EObject)object).eClass().getEPackage() == modelPackage) {
				return true;
			}
		}
		else {
			// Strings, null and other non-EObject values are never adaptable here. null is not an
			// instanceof anything, so it also ends up here.
			return false;
		}
		// Reached only by an EObject of a foreign package.
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected ModelSwitch<Adapter> modelSwitch =
		new ModelSwitch<Adapter>() {
			// Each case hands back whatever its overridable createXXX method returns. A null
			// result tells ModelSwitch to try the next case up the hierarchy. For application
			// classes that next case is AApplicationData; for all other classes it is defaultCase.
			@Override
			public Adapter caseOutput(Output object) {
				// The Output object itself is not passed on. The create methods take no target, so
				// one adapter per type is expected to fit any instance.
				return createOutputAdapter();
			}
			@Override
			public Adapter caseWizardData(WizardData object) {
				return createWizardDataAdapter();
			}
			@Override
			public Adapter caseApplications(Applications object) {
				return createApplicationsAdapter();
			}
			@Override
			public Adapter caseGearing(Gearing object) {
				return createGearingAdapter();
			}
			@Override
			public Adapter caseAApplicationData(AApplicationData object) {
				// Shared fallback for all ten application types. A subclass that overrides only
				// createAApplicationDataAdapter gets adapters for every application class whose
				// own create method still returns null.
				return createAApplicationDataAdapter();
			}
			@Override
			public Adapter caseLeadscrewApplication(LeadscrewApplication object) {
				// Returning null here leaves LeadscrewApplication objects to the AApplicationData
				// case.
				return createLeadscrewApplicationAdapter();
			}
			@Override
			public Adapter caseConveyorApplication(ConveyorApplication object) {
				return createConveyorApplicationAdapter();
			}
			@Override
			public Adapter caseBeltApplication(BeltApplication object) {
				return createBeltApplicationAdapter();
			}
			@Override
			public Adapter caseGearBeltApplication(GearBeltApplication object) {
				return createGearBeltApplicationAdapter();
			}
			@Override
			public Adapter caseGearBelt2Application(GearBelt2Application object) {
				return createGearBelt2ApplicationAdapter();
			}
			@Override
			public Adapter caseNipRollsApplication(NipRollsApplication object) {
				return createNipRollsApplicationAdapter();
			}
			@Override
			public Adapter caseDirectDriveRotaryApplication(DirectDriveRotaryApplication object) {
				return createDirectDriveRotaryApplicationAdapter();
			}
			@Override
			public Adapter caseDirectDriveLinearApplication(DirectDriveLinearApplication object) {
				return createDirectDriveLinearApplicationAdapter();
			}
			@Override
			public Adapter caseRackAndPinionApplication(RackAndPinionApplication object) {
				return createRackAndPinionApplicationAdapter();
			}
			@Override
			public Adapter caseDiskApplication(DiskApplication object) {
				return createDiskApplicationAdapter();
			}
			@Override
			public Adapter caseUnit(Unit object) {
				// Unit has no model supertype in the switch, so a null here goes straight to
				// defaultCase.
				return createUnitAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				// With the default implementation returning null, createAdapter yields null for
				// any type whose create method was not overridden, so no adapter is attached.
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 */
	public Adapter createAdapter(Notifier target) {
		// The target must be an EObject. Any other Notifier makes this cast throw
		// ClassCastException before the switch runs. Callers are expected to check
		// isFactoryForType first.
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.unitwizard.model.model.Output <em>Output</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.unitwizard.model.model.Output
	 */
	public Adapter createOutputAdapter() {
		// Override to return a real adapter. Leaving null means Output objects fall to
		// createEObjectAdapter.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.unitwizard.model.model.WizardData <em>Data</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.unitwizard.model.model.WizardData
	 */
	public Adapter createWizardDataAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.unitwizard.model.model.Applications <em>Applications</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.unitwizard.model.model.Applications
	 */
	public Adapter createApplicationsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.unitwizard.model.model.Gearing <em>Gearing</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.unitwizard.model.model.Gearing
	 */
	public Adapter createGearingAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.unitwizard.model.model.AApplicationData <em>AApplication Data</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.unitwizard.model.model.AApplicationData
	 */
	public Adapter createAApplicationDataAdapter() {
		// Overriding this one method covers every application class (leadscrew through disk) whose
		// own create method stays null. A more specific override takes precedence because its case
		// is tried first.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.unitwizard.model.model.LeadscrewApplication <em>Leadscrew Application</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.unitwizard.model.model.LeadscrewApplication
	 */
	public Adapter createLeadscrewApplicationAdapter() {
		// Null defers to createAApplicationDataAdapter, then to createEObjectAdapter.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.unitwizard.model.model.ConveyorApplication <em>Conveyor Application</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.unitwizard.model.model.ConveyorApplication
	 */
	public Adapter createConveyorApplicationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.unitwizard.model.model.BeltApplication <em>Belt Application</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.unitwizard.model.model.BeltApplication
	 */
	public Adapter createBeltApplicationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.unitwizard.model.model.GearBeltApplication <em>Gear Belt Application</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.unitwizard.model.model.GearBeltApplication
	 */
	public Adapter createGearBeltApplicationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.unitwizard.model.model.GearBelt2Application <em>Gear Belt2 Application</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.unitwizard.model.model.GearBelt2Application
	 */
	public Adapter createGearBelt2ApplicationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.unitwizard.model.model.NipRollsApplication <em>Nip Rolls Application</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.unitwizard.model.model.NipRollsApplication
	 */
	public Adapter createNipRollsApplicationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.unitwizard.model.model.DirectDriveRotaryApplication <em>Direct Drive Rotary Application</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.unitwizard.model.model.DirectDriveRotaryApplication
	 */
	public Adapter createDirectDriveRotaryApplicationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.unitwizard.model.model.DirectDriveLinearApplication <em>Direct Drive Linear Application</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.unitwizard.model.model.DirectDriveLinearApplication
	 */
	public Adapter createDirectDriveLinearApplicationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.unitwizard.model.model.RackAndPinionApplication <em>Rack And Pinion Application</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.unitwizard.model.model.RackAndPinionApplication
	 */
	public Adapter createRackAndPinionApplicationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.unitwizard.model.model.DiskApplication <em>Disk Application</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.unitwizard.model.model.DiskApplication
	 */
	public Adapter createDiskApplicationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.unitwizard.model.model.Unit <em>Unit</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.motion.unitwizard.model.model.Unit
	 */
	public Adapter createUnitAdapter() {
		// Null defers directly to createEObjectAdapter, since Unit has no intermediate supertype
		// case.
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 */
	public Adapter createEObjectAdapter() {
		// A non-null adapter returned here is used for every object of this package that no more
		// specific create method handled.
		return null;
	}

} //ModelAdapterFactory
