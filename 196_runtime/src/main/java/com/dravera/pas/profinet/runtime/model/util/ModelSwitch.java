package com.dravera.pas.profinet.runtime.model.util;

import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.profinet.runtime.model.Diagnostics;
import com.dravera.pas.profinet.runtime.model.ModelPackage;
import com.dravera.pas.profinet.runtime.model.ProfinetConsumption;
import com.dravera.pas.profinet.runtime.model.ProfinetDataFlowMapping;
import com.dravera.pas.profinet.runtime.model.ProfinetDocumentTranslationEntry;
import com.dravera.pas.profinet.runtime.model.ProfinetFlow;
import com.dravera.pas.profinet.runtime.model.ProfinetProduction;
import com.dravera.pas.profinet.runtime.model.ProfinetRioGenericConfiguration;
import com.dravera.pas.profinet.runtime.model.ProfinetRuntimeConfiguration;
import com.dravera.pas.profinet.runtime.model.ProfinetRuntimeModule;
import com.dravera.pas.profinet.runtime.model.ProfinetTaskCycleTime;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.IEntity;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;

import java.io.Serializable;

import org.eclipse.core.runtime.IAdaptable;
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
 * @see ModelPackage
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
		// Same lazy static caching as the adapter factory; every instance shares the one package.
		if (modelPackage == null) {
			modelPackage = ModelPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param ePackage the package.
	 * @return whether this is a switch for the given package.
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		// Identity check against the singleton; for objects of any other package the base Switch
		// does not call the ID-based dispatch below.
		return ePackage == modelPackage;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		// classifierID is the model package's classifier ID of the object's class
		switch (classifierID) {
			// The order of the fallback calls fixes precedence: most specific type first, then
			// each supertype in turn, then defaultCase; reordering changes which override wins
			// when several return non-null.
			case 0:  {
				// The cast is safe only because the numeric ID is matched to the class by this
				// package; renumbering the classifiers without updating these labels would cast to
				// the wrong type.
				ProfinetRuntimeConfiguration profinetRuntimeConfiguration = (ProfinetRuntimeConfiguration)theEObject;
				T result = caseProfinetRuntimeConfiguration(profinetRuntimeConfiguration);
				if (result == null) result = caseSSPEndPointSystemEntity(profinetRuntimeConfiguration);
				if (result == null) result = caseSSPSystemEntity(profinetRuntimeConfiguration);
				if (result == null) result = caseISystemEntity(profinetRuntimeConfiguration);
				if (result == null) result = caseIEntity(profinetRuntimeConfiguration);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Classes with no modelled supertype go straight from their own case to defaultCase.
			case 1:  {
				ProfinetRuntimeModule profinetRuntimeModule = (ProfinetRuntimeModule)theEObject;
				T result = caseProfinetRuntimeModule(profinetRuntimeModule);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2:  {
				ProfinetRioGenericConfiguration profinetRioGenericConfiguration = (ProfinetRioGenericConfiguration)theEObject;
				T result = caseProfinetRioGenericConfiguration(profinetRioGenericConfiguration);
				// PObject is tried before PBaseObject, IAdaptable and Serializable, so an override
				// of casePObject hides the three broader ones for this class.
				if (result == null) result = casePObject(profinetRioGenericConfiguration);
				if (result == null) result = casePBaseObject(profinetRioGenericConfiguration);
				if (result == null) result = caseIAdaptable(profinetRioGenericConfiguration);
				if (result == null) result = caseSerializable(profinetRioGenericConfiguration);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3:  {
				ProfinetDocumentTranslationEntry profinetDocumentTranslationEntry = (ProfinetDocumentTranslationEntry)theEObject;
				T result = caseProfinetDocumentTranslationEntry(profinetDocumentTranslationEntry);
				if (result == null) result = casePObject(profinetDocumentTranslationEntry);
				if (result == null) result = casePBaseObject(profinetDocumentTranslationEntry);
				if (result == null) result = caseIAdaptable(profinetDocumentTranslationEntry);
				if (result == null) result = caseSerializable(profinetDocumentTranslationEntry);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4:  {
				ProfinetProduction profinetProduction = (ProfinetProduction)theEObject;
				T result = caseProfinetProduction(profinetProduction);
				// Production is tried before DataFlowNode, so the build-system production type
				// takes precedence over the shared node type.
				if (result == null) result = caseProduction(profinetProduction);
				if (result == null) result = caseDataFlowNode(profinetProduction);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5:  {
				ProfinetConsumption profinetConsumption = (ProfinetConsumption)theEObject;
				T result = caseProfinetConsumption(profinetConsumption);
				// Mirrors the production chain: Consumption before DataFlowNode.
				if (result == null) result = caseConsumption(profinetConsumption);
				if (result == null) result = caseDataFlowNode(profinetConsumption);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6:  {
				ProfinetDataFlowMapping profinetDataFlowMapping = (ProfinetDataFlowMapping)theEObject;
				T result = caseProfinetDataFlowMapping(profinetDataFlowMapping);
				if (result == null) result = casePObject(profinetDataFlowMapping);
				if (result == null) result = casePBaseObject(profinetDataFlowMapping);
				if (result == null) result = caseIAdaptable(profinetDataFlowMapping);
				if (result == null) result = caseSerializable(profinetDataFlowMapping);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7:  {
				ProfinetFlow profinetFlow = (ProfinetFlow)theEObject;
				T result = caseProfinetFlow(profinetFlow);
				if (result == null) result = casePObject(profinetFlow);
				if (result == null) result = casePBaseObject(profinetFlow);
				if (result == null) result = caseIAdaptable(profinetFlow);
				if (result == null) result = caseSerializable(profinetFlow);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 8:  {
				ProfinetTaskCycleTime profinetTaskCycleTime = (ProfinetTaskCycleTime)theEObject;
				T result = caseProfinetTaskCycleTime(profinetTaskCycleTime);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9:  {
				Diagnostics diagnostics = (Diagnostics)theEObject;
				T result = caseDiagnostics(diagnostics);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// IDs outside 0 to 9 get only the default case, so a class added to the package
			// without a label here loses all its specific cases.
			default: return defaultCase(theEObject);
		}
	}


	/**
	 * Returns the result of interpreting the object as an instance of '<em>Runtime Configuration</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Runtime Configuration</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseProfinetRuntimeConfiguration(ProfinetRuntimeConfiguration object) {
		// Null means not handled and lets the chain continue; any non-null result ends the switch
		// immediately, so a case cannot return null as a meaningful value.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Runtime Module</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Runtime Module</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseProfinetRuntimeModule(ProfinetRuntimeModule object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Rio Generic Configuration</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Rio Generic Configuration</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseProfinetRioGenericConfiguration(ProfinetRioGenericConfiguration object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Document Translation Entry</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Document Translation Entry</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseProfinetDocumentTranslationEntry(ProfinetDocumentTranslationEntry object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Production</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Production</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseProfinetProduction(ProfinetProduction object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Consumption</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Consumption</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseProfinetConsumption(ProfinetConsumption object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Flow Mapping</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Data Flow Mapping</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseProfinetDataFlowMapping(ProfinetDataFlowMapping object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Flow</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Flow</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseProfinetFlow(ProfinetFlow object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Task Cycle Time</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Task Cycle Time</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseProfinetTaskCycleTime(ProfinetTaskCycleTime object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Diagnostics</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Diagnostics</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDiagnostics(Diagnostics object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IEntity</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IEntity</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseIEntity(IEntity object) {
		// Last specific case before defaultCase in the runtime configuration chain, so it sees
		// objects whose three more specific cases all returned null.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>ISystem Entity</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>ISystem Entity</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseISystemEntity(ISystemEntity object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>SSP System Entity</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>SSP System Entity</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseSSPSystemEntity(SSPSystemEntity object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>SSP End Point System Entity</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>SSP End Point System Entity</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseSSPEndPointSystemEntity(SSPEndPointSystemEntity object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Serializable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Serializable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseSerializable(Serializable object) {
		// Called only from the switch chains for classes that model this interface as a supertype,
		// not for arbitrary Serializable objects.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PBase Object</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>PBase Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T casePBaseObject(PBaseObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IAdaptable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IAdaptable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseIAdaptable(IAdaptable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>PObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T casePObject(PObject object) {
		// Shared by four classes in this package; a non-null return here stops the chain for all
		// of them before the PBaseObject, IAdaptable and Serializable cases.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Flow Node</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Data Flow Node</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDataFlowNode(DataFlowNode object) {
		// Shared by the production and consumption classes and reached after their more specific
		// cases.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Production</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Production</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseProduction(Production object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Consumption</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Consumption</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseConsumption(Consumption object) {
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
		// Also the result for objects of other packages and unknown IDs, so null flows back to
		// callers such as createAdapter as no result.
		return null;
	}

} //ModelSwitch
