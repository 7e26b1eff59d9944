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
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see ModelPackage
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
		// The package is cached in a static field shared by every instance, so only the first
		// constructor call reads the singleton; the unsynchronized null check may let concurrent
		// first calls both assign it, which stores the same instance either way.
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
	@Override
	public boolean isFactoryForType(Object object) {
		// Identity comparison is intended: the registered package is a singleton, so the package
		// object itself counts as a supported type.
		if (object == modelPackage) {
			return true;
		}
		// Only objects whose EClass lives in exactly this package qualify; instances of inherited
		// classes from other packages, such as the build-system entities, return false here even
		// though the switch has cases for them.
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		// Non-EObject inputs, including null, are rejected rather than cast.
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected ModelSwitch<Adapter> modelSwitch =
		new ModelSwitch<Adapter>() {
			// Each case forwards to a createXXX hook and ignores the object, so the adapter chosen
			// depends only on the class, not on instance state.
			@Override
			public Adapter caseProfinetRuntimeConfiguration(ProfinetRuntimeConfiguration object) {
				return createProfinetRuntimeConfigurationAdapter();
			}
			@Override
			public Adapter caseProfinetRuntimeModule(ProfinetRuntimeModule object) {
				return createProfinetRuntimeModuleAdapter();
			}
			@Override
			public Adapter caseProfinetRioGenericConfiguration(ProfinetRioGenericConfiguration object) {
				return createProfinetRioGenericConfigurationAdapter();
			}
			@Override
			public Adapter caseProfinetDocumentTranslationEntry(ProfinetDocumentTranslationEntry object) {
				return createProfinetDocumentTranslationEntryAdapter();
			}
			@Override
			public Adapter caseProfinetProduction(ProfinetProduction object) {
				return createProfinetProductionAdapter();
			}
			@Override
			public Adapter caseProfinetConsumption(ProfinetConsumption object) {
				return createProfinetConsumptionAdapter();
			}
			@Override
			public Adapter caseProfinetDataFlowMapping(ProfinetDataFlowMapping object) {
				return createProfinetDataFlowMappingAdapter();
			}
			@Override
			public Adapter caseProfinetFlow(ProfinetFlow object) {
				return createProfinetFlowAdapter();
			}
			@Override
			public Adapter caseProfinetTaskCycleTime(ProfinetTaskCycleTime object) {
				return createProfinetTaskCycleTimeAdapter();
			}
			@Override
			public Adapter caseDiagnostics(Diagnostics object) {
				return createDiagnosticsAdapter();
			}
			// The cases for supertypes declared in other packages are only reached from the
			// fallback chains in ModelSwitch, after the more specific case returned null.
			@Override
			public Adapter caseIEntity(IEntity object) {
				return createIEntityAdapter();
			}
			@Override
			public Adapter caseISystemEntity(ISystemEntity object) {
				return createISystemEntityAdapter();
			}
			@Override
			public Adapter caseSSPSystemEntity(SSPSystemEntity object) {
				return createSSPSystemEntityAdapter();
			}
			@Override
			public Adapter caseSSPEndPointSystemEntity(SSPEndPointSystemEntity object) {
				return createSSPEndPointSystemEntityAdapter();
			}
			// Serializable and IAdaptable are plain Java interfaces, yet they take part in the
			// chain because the model declares them as supertypes of several classes.
			@Override
			public Adapter caseSerializable(Serializable object) {
				return createSerializableAdapter();
			}
			@Override
			public Adapter casePBaseObject(PBaseObject object) {
				return createPBaseObjectAdapter();
			}
			@Override
			public Adapter caseIAdaptable(IAdaptable object) {
				return createIAdaptableAdapter();
			}
			@Override
			public Adapter casePObject(PObject object) {
				return createPObjectAdapter();
			}
			@Override
			public Adapter caseDataFlowNode(DataFlowNode object) {
				return createDataFlowNodeAdapter();
			}
			@Override
			public Adapter caseProduction(Production object) {
				return createProductionAdapter();
			}
			@Override
			public Adapter caseConsumption(Consumption object) {
				return createConsumptionAdapter();
			}
			// Reached when every more specific hook in the chain returned null or the class ID is
			// unknown; a null here means no adapter is created for the target.
			@Override
			public Adapter defaultCase(EObject object) {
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
	@Override
	public Adapter createAdapter(Notifier target) {
		// The cast assumes every target is an EObject; a Notifier that is not one throws
		// ClassCastException. Dispatch then runs up the type hierarchy until a createXXX hook
		// returns non-null.
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link ProfinetRuntimeConfiguration <em>Runtime Configuration</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see ProfinetRuntimeConfiguration
	 */
	public Adapter createProfinetRuntimeConfigurationAdapter() {
		// Returning null makes the switch fall through to the next supertype, for this class the
		// SSP end point entity chain; override to supply an adapter.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link ProfinetRuntimeModule <em>Runtime Module</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see ProfinetRuntimeModule
	 */
	public Adapter createProfinetRuntimeModuleAdapter() {
		// This class has no modelled supertype, so a null here goes straight to
		// createEObjectAdapter.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link ProfinetRioGenericConfiguration <em>Rio Generic Configuration</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see ProfinetRioGenericConfiguration
	 */
	public Adapter createProfinetRioGenericConfigurationAdapter() {
		// A null here falls through to the PObject, PBaseObject, IAdaptable and Serializable hooks
		// in that order.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link ProfinetDocumentTranslationEntry <em>Document Translation Entry</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see ProfinetDocumentTranslationEntry
	 */
	public Adapter createProfinetDocumentTranslationEntryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link ProfinetProduction <em>Production</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see ProfinetProduction
	 */
	public Adapter createProfinetProductionAdapter() {
		// A null here falls through to createProductionAdapter and then createDataFlowNodeAdapter.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link ProfinetConsumption <em>Consumption</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see ProfinetConsumption
	 */
	public Adapter createProfinetConsumptionAdapter() {
		// A null here falls through to createConsumptionAdapter and then
		// createDataFlowNodeAdapter.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link ProfinetDataFlowMapping <em>Data Flow Mapping</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see ProfinetDataFlowMapping
	 */
	public Adapter createProfinetDataFlowMappingAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link ProfinetFlow <em>Flow</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see ProfinetFlow
	 */
	public Adapter createProfinetFlowAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link ProfinetTaskCycleTime <em>Task Cycle Time</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see ProfinetTaskCycleTime
	 */
	public Adapter createProfinetTaskCycleTimeAdapter() {
		// No modelled supertype, so a null here leads directly to the default case.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link Diagnostics <em>Diagnostics</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see Diagnostics
	 */
	public Adapter createDiagnosticsAdapter() {
		// No modelled supertype, so a null here leads directly to the default case.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link IEntity <em>IEntity</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see IEntity
	 */
	public Adapter createIEntityAdapter() {
		// Reached last in the runtime configuration chain, after the three more specific system
		// entity hooks.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link ISystemEntity <em>ISystem Entity</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see ISystemEntity
	 */
	public Adapter createISystemEntityAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link SSPSystemEntity <em>SSP System Entity</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see SSPSystemEntity
	 */
	public Adapter createSSPSystemEntityAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link SSPEndPointSystemEntity <em>SSP End Point System Entity</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see SSPEndPointSystemEntity
	 */
	public Adapter createSSPEndPointSystemEntityAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link java.io.Serializable <em>Serializable</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see java.io.Serializable
	 */
	public Adapter createSerializableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link PBaseObject <em>PBase Object</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see PBaseObject
	 */
	public Adapter createPBaseObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.core.runtime.IAdaptable <em>IAdaptable</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.eclipse.core.runtime.IAdaptable
	 */
	public Adapter createIAdaptableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link PObject <em>PObject</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see PObject
	 */
	public Adapter createPObjectAdapter() {
		// Shared fallback for the rio configuration, translation entry, data flow mapping and flow
		// classes; an adapter returned here covers all four unless their own hooks are overridden.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link DataFlowNode <em>Data Flow Node</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see DataFlowNode
	 */
	public Adapter createDataFlowNodeAdapter() {
		// Shared by both production and consumption classes, so an adapter here applies to both
		// unless a more specific hook answers first.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link Production <em>Production</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see Production
	 */
	public Adapter createProductionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link Consumption <em>Consumption</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see Consumption
	 */
	public Adapter createConsumptionAdapter() {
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
		// Final fallback for every class in this package; returning non-null here gives even
		// unhandled classes an adapter.
		return null;
	}

}
