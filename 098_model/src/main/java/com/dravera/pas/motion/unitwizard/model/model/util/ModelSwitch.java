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

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.motion.unitwizard.model.model.ModelPackage
 */
public class ModelSwitch<T> extends Switch<T> {
	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected static ModelPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public ModelSwitch() {
		// Static and shared with every switch instance, and separate from the factory's own cached
		// field. isSwitchFor depends on it being the registered package instance.
		if (modelPackage == null) {
			modelPackage = ModelPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @parameter ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		// Identity test. The base Switch uses this result to decide whether an object's classifier
		// ID can be dispatched by the switch below. For classes from other packages, it walks the
		// supertypes until it reaches one declared in this package, or gives up with defaultCase.
		if (ePackage == modelPackage) {
			return true;
		}
		return false;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * The case labels are the classifier IDs of the model package.
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		// The case labels must equal the classifier IDs the model package assigns. If the classes
		// in the package are renumbered or reordered, every label must be updated, or objects will
		// be cast to the wrong type and throw ClassCastException.
		switch (classifierID) {
			// Classes without a model supertype try their own case once and then defaultCase.
			case 0: {
				Output output = (Output)theEObject;
				T result = caseOutput(output);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				WizardData wizardData = (WizardData)theEObject;
				T result = caseWizardData(wizardData);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				Applications applications = (Applications)theEObject;
				T result = caseApplications(applications);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				Gearing gearing = (Gearing)theEObject;
				T result = caseGearing(gearing);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4: {
				// An object whose exact class is AApplicationData lands here. Objects of its
				// subclasses reach caseAApplicationData only from their own cases below.
				AApplicationData aApplicationData = (AApplicationData)theEObject;
				T result = caseAApplicationData(aApplicationData);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Cases 5 to 14 are subclasses of AApplicationData. Each one tries its own case first,
			// then the supertype, then defaultCase, so the most specific non-null result wins. For
			// example, a caseLeadscrewApplication returning X ends the switch with X even if
			// caseAApplicationData would also answer.
			case 5: {
				LeadscrewApplication leadscrewApplication = (LeadscrewApplication)theEObject;
				T result = caseLeadscrewApplication(leadscrewApplication);
				// This fallback is what makes overriding caseAApplicationData alone sufficient for
				// all ten application types.
				if (result == null) result = caseAApplicationData(leadscrewApplication);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6: {
				ConveyorApplication conveyorApplication = (ConveyorApplication)theEObject;
				T result = caseConveyorApplication(conveyorApplication);
				if (result == null) result = caseAApplicationData(conveyorApplication);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7: {
				BeltApplication beltApplication = (BeltApplication)theEObject;
				T result = caseBeltApplication(beltApplication);
				if (result == null) result = caseAApplicationData(beltApplication);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 8: {
				GearBeltApplication gearBeltApplication = (GearBeltApplication)theEObject;
				T result = caseGearBeltApplication(gearBeltApplication);
				if (result == null) result = caseAApplicationData(gearBeltApplication);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9: {
				GearBelt2Application gearBelt2Application = (GearBelt2Application)theEObject;
				T result = caseGearBelt2Application(gearBelt2Application);
				if (result == null) result = caseAApplicationData(gearBelt2Application);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 10: {
				NipRollsApplication nipRollsApplication = (NipRollsApplication)theEObject;
				T result = caseNipRollsApplication(nipRollsApplication);
				if (result == null) result = caseAApplicationData(nipRollsApplication);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 11: {
				DirectDriveRotaryApplication directDriveRotaryApplication = (DirectDriveRotaryApplication)theEObject;
				T result = caseDirectDriveRotaryApplication(directDriveRotaryApplication);
				if (result == null) result = caseAApplicationData(directDriveRotaryApplication);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 12: {
				DirectDriveLinearApplication directDriveLinearApplication = (DirectDriveLinearApplication)theEObject;
				T result = caseDirectDriveLinearApplication(directDriveLinearApplication);
				if (result == null) result = caseAApplicationData(directDriveLinearApplication);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 13: {
				RackAndPinionApplication rackAndPinionApplication = (RackAndPinionApplication)theEObject;
				T result = caseRackAndPinionApplication(rackAndPinionApplication);
				if (result == null) result = caseAApplicationData(rackAndPinionApplication);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 14: {
				DiskApplication diskApplication = (DiskApplication)theEObject;
				T result = caseDiskApplication(diskApplication);
				if (result == null) result = caseAApplicationData(diskApplication);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 15: {
				// Unit, like cases 0 to 3, has no supertype case to fall back on.
				Unit unit = (Unit)theEObject;
				T result = caseUnit(unit);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// An ID outside 0 to 15 is not cast at all and goes straight to defaultCase.
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.dravera.pas.motion.unitwizard.model.model.Output <em>Output</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Output</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseOutput(Output object) {
		// Returning non-null here ends the switch for Output objects. Returning null lets
		// defaultCase decide.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.dravera.pas.motion.unitwizard.model.model.WizardData <em>Data</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Data</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseWizardData(WizardData object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.dravera.pas.motion.unitwizard.model.model.Applications <em>Applications</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Applications</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseApplications(Applications object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.dravera.pas.motion.unitwizard.model.model.Gearing <em>Gearing</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Gearing</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseGearing(Gearing object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.dravera.pas.motion.unitwizard.model.model.AApplicationData <em>AApplication Data</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>AApplication Data</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseAApplicationData(AApplicationData object) {
		// Called both for exact AApplicationData objects and as the fallback for every application
		// subclass whose own case returned null, so an override here must accept any of those
		// runtime types.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.dravera.pas.motion.unitwizard.model.model.LeadscrewApplication <em>Leadscrew Application</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Leadscrew Application</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseLeadscrewApplication(LeadscrewApplication object) {
		// Null hands LeadscrewApplication objects on to caseAApplicationData.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.dravera.pas.motion.unitwizard.model.model.ConveyorApplication <em>Conveyor Application</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Conveyor Application</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseConveyorApplication(ConveyorApplication object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.dravera.pas.motion.unitwizard.model.model.BeltApplication <em>Belt Application</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Belt Application</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseBeltApplication(BeltApplication object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.dravera.pas.motion.unitwizard.model.model.GearBeltApplication <em>Gear Belt Application</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Gear Belt Application</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseGearBeltApplication(GearBeltApplication object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.dravera.pas.motion.unitwizard.model.model.GearBelt2Application <em>Gear Belt2 Application</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Gear Belt2 Application</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseGearBelt2Application(GearBelt2Application object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.dravera.pas.motion.unitwizard.model.model.NipRollsApplication <em>Nip Rolls Application</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Nip Rolls Application</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseNipRollsApplication(NipRollsApplication object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.dravera.pas.motion.unitwizard.model.model.DirectDriveRotaryApplication <em>Direct Drive Rotary Application</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Direct Drive Rotary Application</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDirectDriveRotaryApplication(DirectDriveRotaryApplication object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.dravera.pas.motion.unitwizard.model.model.DirectDriveLinearApplication <em>Direct Drive Linear Application</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Direct Drive Linear Application</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDirectDriveLinearApplication(DirectDriveLinearApplication object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.dravera.pas.motion.unitwizard.model.model.RackAndPinionApplication <em>Rack And Pinion Application</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Rack And Pinion Application</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseRackAndPinionApplication(RackAndPinionApplication object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.dravera.pas.motion.unitwizard.model.model.DiskApplication <em>Disk Application</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Disk Application</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDiskApplication(DiskApplication object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '{@link com.dravera.pas.motion.unitwizard.model.model.Unit <em>Unit</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Unit</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseUnit(Unit object) {
		// Null hands Unit objects straight on to defaultCase.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	@Override
	public T defaultCase(EObject object) {
		// Because this returns null, a switch that overrides nothing yields null for every object.
		// Callers of doSwitch must therefore handle a null result.
		return null;
	}

} //ModelSwitch
