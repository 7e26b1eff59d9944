package com.dravera.pas.ethip.runtime.model.util;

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
import com.dravera.pas.ethip.runtime.model.RuntimePackage;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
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
 * ModelRuntime Adapter Factory implementation
 * 
 */
public class RuntimeAdapterFactory extends AdapterFactoryImpl {

	/** Model package */
	protected static RuntimePackage runtimePackage;

	/**
	 * Model package adapter factory
	 */
	public RuntimeAdapterFactory() {
		// The static field is filled once by the first constructed factory and then shared by all
		// instances and subclasses. It is not final, so code in subclasses can still replace it.
		if (runtimePackage == null) {
			runtimePackage = RuntimePackage.eINSTANCE;
		}
	}

	/**
	 * checks whether this factory is applicable for the type of the object. 
	 * 
	 * @param object
	 *          the object to check.
	 * @return true if this factory is applicable for the type of the object.
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		// The package itself counts as a supported type, so adapt calls that pass the package as
		// the type key go to this factory.
		if (object == runtimePackage) {
			return true;
		}
		// Only EObjects whose EClass belongs to this exact package qualify. Instances of the
		// sspbuildsystem or platform classes fail this check even though the switch has cases for
		// those supertypes.
		if (object instanceof EObject) {
			// The comparison is by identity with the shared package instance, as in
			// RuntimeSwitch.isSwitchFor.
			if (((EObject) object).eClass().getEPackage() != runtimePackage) {
				return false;
			} else {
				return true;
			}
		}
		// Non-EObject values and null are not handled by this factory.
		return false;
	}

	/** Model switch. */
	protected RuntimeSwitch<Adapter> modelSwitch = new RuntimeSwitch<Adapter>() {
		
		/**
		 * Creates an adapter for the associated EthipRuntimeConfiguration object
		 * 
		 * @param configuration
		 *          EthipRuntimeConfiguration object.
		 * @return the adapter.
		 */
		@Override
		public Adapter caseEthipRuntimeConfiguration(EthipRuntimeConfiguration configuration) {
			// Returning the result of the create method unchanged lets a null from an unoverridden
			// method pass through, so the switch goes on to the supertype cases.
			return createEthipRuntimeConfigurationAdapter();
		}
		
		/**
		 * Creates an adapter for the associated EthipRuntimeStInputAssembly object
		 * 
		 * @param stInputAssembly
		 * 					EthipRuntimeStInputAssembly object.
		 * @return the adapter.
		 */
		@Override
		public Adapter caseEthipRuntimeStInputAssembly(EthipRuntimeStInputAssembly stInputAssembly) {
			// A null here lets the switch go on to caseEthipRuntimeAssembly for the same object.
			return createEthipRuntimeStInputAssemblyAdapter();
		}
		
		/**
		 * Creates an adapter for the associated EthipRuntimeStOutputAssembly object
		 * 
		 * @param stOutputAssembly
		 * 					EthipRuntimeStOutputAssembly object.
		 * @return the adapter.
		 */
		@Override
		public Adapter caseEthipRuntimeStOutputAssembly(EthipRuntimeStOutputAssembly stOutputAssembly) {
			// A null here lets the switch go on to caseEthipRuntimeAssembly for the same object.
			return createEthipRuntimeStOutputAssemblyAdapter();
		}
		
		/**
		 * Creates an adapter for the associated EthipRuntimeAssembly object
		 * 
		 * @param rtAssembly
		 * 					EthipRuntimeAssembly object.
		 * @return the adapter.
		 */
		@Override
		public Adapter caseEthipRuntimeAssembly(EthipRuntimeAssembly rtAssembly) {
			// Called directly for objects whose classifier ID is 3, and as the fallback for the
			// input and output assemblies.
			return createEthipRuntimeAssemblyAdapter();
		}
		
		/**
		 * Creates an adapter for the associated EthipRuntimeModule object
		 * 
		 * @param rtModule
		 * 					EthipRuntimeModule object.
		 * @return the adapter.
		 */
		@Override
		public Adapter caseEthipRuntimeModule(EthipRuntimeModule rtModule) {
			// Only the default case follows this one in the switch.
			return createEthipRuntimeModuleAdapter();
		}
		
		/**
		 * Creates an adapter for the associated EthipRioGenericConfiguration object
		 * 
		 * @param configuration
		 * 					EthipRioGenericConfiguration object.
		 * @return the adapter.
		 */
		@Override
		public Adapter caseEthipRioGenericConfiguration(EthipRioGenericConfiguration configuration) {
			// A null leads to the PObject, PBaseObject, IAdaptable, Serializable fallbacks in that
			// order.
			return createEthipRioGenericConfigurationAdapter();
		}
		
		/**
		 * Creates an adapter for the associated EthipDocumentTranslationEntry object
		 * 
		 * @param documentTranslationEntry
		 * 					EthipDocumentTranslationEntry object.
		 * @return the adapter.
		 */
		@Override
		public Adapter caseEthipDocumentTranslationEntry(EthipDocumentTranslationEntry documentTranslationEntry) {
			return createEthipDocumentTranslationEntryAdapter();
		}
		
		/**
		 * Creates an adapter for the associated EthipProduction object
		 * 
		 * @param ethipProduction
		 * 					EthipProduction object.
		 * @return the adapter.
		 */
		@Override
		public Adapter caseEthipProduction(EthipProduction ethipProduction) {
			// A null leads to the Production case, then DataFlowNode.
			return createEthipProductionAdapter();
		}

		/**
		 * Creates an adapter for the associated EthipConsumption object
		 * 
		 * @param ethipConsumption
		 * 					EthipConsumption object.
		 * @return the adapter.
		 */
		@Override
		public Adapter caseEthipConsumption(EthipConsumption ethipConsumption) {
			// A null leads to the Consumption case, then DataFlowNode.
			return createEthipConsumptionAdapter();
		}

		/**
		 * Creates an adapter for the associated EthipDataFlowMapping object
		 * 
		 * @param dataFlowMapping
		 * 					EthipDataFlowMapping object.
		 * @return the adapter.
		 */
		@Override
		public Adapter caseEthipDataFlowMapping(EthipDataFlowMapping dataFlowMapping) {
			return createEthipDataFlowMappingAdapter();
		}

		/**
		 * Creates an adapter for the associated EthipFlow object
		 * 
		 * @param dataFlowName
		 * 					EthipFlow object.
		 * @return the adapter.
		 */
		@Override
		public Adapter caseEthipFlow(EthipFlow dataFlowName) {
			return createEthipFlowAdapter();
		}

		/**
		 * Creates an adapter for the associated EthipTaskCycleTime object
		 * 
		 * @param taskCycleTime
		 * 					EthipTaskCycleTime object.
		 * @return the adapter.
		 */
		@Override
		public Adapter caseEthipTaskCycleTime(EthipTaskCycleTime taskCycleTime) {
			// Only the default case follows this one in the switch.
			return createEthipTaskCycleTimeAdapter();
		}
		
		/**
		 * Creates an adapter for the associated IEntity object
		 * 
		 * @param entity
		 * 						IEntity object.
		 * @return the adapter.
		 */
		@Override
		public Adapter caseIEntity(IEntity entity) {
			// Reached only for EthipRuntimeConfiguration and only after its three more specific
			// cases returned null.
			return createIEntityAdapter();
		}
		
		/**
		 * Creates an adapter for the associated ISystemEntity object
		 * 
		 * @param systemEntity
		 * 						ISystemEntity object.
		 * @return the adapter.
		 */
		@Override
		public Adapter caseISystemEntity(ISystemEntity systemEntity) {
			return createISystemEntityAdapter();
		}
		
		/**
		 * Creates an adapter for the associated SSPSystemEntity object
		 * 
		 * @param sspSystemEntity
		 * 						SSPSystemEntity object.
		 * @return the adapter.
		 */
		@Override
		public Adapter caseSSPSystemEntity(SSPSystemEntity sspSystemEntity) {
			return createSSPSystemEntityAdapter();
		}
		
		/**
		 * Creates an adapter for the associated SSPEndPointSystemEntity object
		 * 
		 * @param sspEndPointSystemEntity
		 * 						SSPEndPointSystemEntity object.
		 * @return the adapter.
		 */
		@Override
		public Adapter caseSSPEndPointSystemEntity(SSPEndPointSystemEntity sspEndPointSystemEntity) {
			// First fallback for EthipRuntimeConfiguration after its own case.
			return createSSPEndPointSystemEntityAdapter();
		}
		
		/**
		 * Creates an adapter for the associated Serializable object
		 * 
		 * @param serializable
		 * 					Serializable object.
		 * @return the adapter.
		 */
		@Override
		public Adapter caseSerializable(Serializable serializable) {
			// Serializable is the last typed case in every chain that contains it.
			return createSerializableAdapter();
		}
		
		/**
		 * Creates an adapter for the associated PBaseObject object
		 * 
		 * @param pBaseObject
		 * 					PBaseObject object.
		 * @return the adapter.
		 */
		@Override
		public Adapter casePBaseObject(PBaseObject pBaseObject) {
			return createPBaseObjectAdapter();
		}
		
		/**
		 * Creates an adapter for the associated IAdaptable object
		 * 
		 * @param iAdaptable
		 * 					IAdaptable object.
		 * @return the adapter.
		 */
		@Override
		public Adapter caseIAdaptable(IAdaptable iAdaptable) {
			// IAdaptable is tried after PObject and PBaseObject and before Serializable in the
			// switch. An adapter from an earlier case wins.
			return createIAdaptableAdapter();
		}
		
		/**
		 * Creates an adapter for the associated PObject object
		 * 
		 * @param pObject
		 * 					PObject object.
		 * @return the adapter.
		 */
		@Override
		public Adapter casePObject(PObject pObject) {
			// Overriding createPObjectAdapter supplies an adapter for the four classes whose chain
			// reaches PObject, unless their own specific create method returns non-null.
			return createPObjectAdapter();
		}
		
		/**
		 * Creates an adapter for the associated DataFlowNode object
		 * 
		 * @param dataFlowNode
		 * 					DataFlowNode object.
		 * @return the adapter.
		 */
		@Override
		public Adapter caseDataFlowNode(DataFlowNode dataFlowNode) {
			// Reached for EthipProduction and EthipConsumption only after their own case and the
			// Production or Consumption case returned null.
			return createDataFlowNodeAdapter();
		}
		
		/**
		 * Creates an adapter for the associated Production object
		 * 
		 * @param sspProduction
		 * 					Production object.
		 * @return the adapter.
		 */
		@Override
		public Adapter caseProduction(Production sspProduction) {
			return createProductionAdapter();
		}
		
		/**
		 * Creates an adapter for the associated Consumption object
		 * 
		 * @param sspConsumption
		 * 					Consumption object.
		 * @return the adapter.
		 */
		@Override
		public Adapter caseConsumption(Consumption sspConsumption) {
			return createConsumptionAdapter();
		}
		
		/**
		 * Creates an adapter for the associated default object
		 * 
		 * @param eObject
		 * 					Any EObject.
		 * @return the adapter.
		 */
		@Override
		public Adapter defaultCase(EObject eObject) {
			// Reached only when every more specific case returned null, so createEObjectAdapter is
			// the last chance for an adapter for any object of this package.
			return createEObjectAdapter();
		}
		
	};

	/**
	 * Affects the provided object to the best object creation method depending on
	 * the type of the object.
	 * 
	 * @param target
	 *          the object to be adapted.
	 * @return the adapted object.
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		// The Notifier is cast to EObject without a check, so a Notifier that is not an EObject
		// throws ClassCastException here. The switch result is the adapter, and null means no
		// adapter is created.
		return modelSwitch.doSwitch((EObject) target);
	}

	/**
	 * Creates an adapter to adapt a EthipRuntimeConfiguration object.
	 * 
	 * @return the adapter
	 */
	public Adapter createEthipRuntimeConfigurationAdapter() {
		// Every create method returns null, so this factory yields no adapters unless a subclass
		// overrides them. A null here also lets the switch go on to the next supertype case.
		return null;
	}
	
	/**
	 * Creates an adapter to adapt a EthipRuntimeStInputAssembly object.
	 * 
	 * @return the adapter
	 */
	public Adapter createEthipRuntimeStInputAssemblyAdapter() {
		return null;
	}
	
	/**
	 * Creates an adapter to adapt a EthipRuntimeStOutputAssembly object.
	 * 
	 * @return the adapter
	 */
	public Adapter createEthipRuntimeStOutputAssemblyAdapter() {
		return null;
	}
	
	/**
	 * Creates an adapter to adapt a EthipRuntimeAssembly object.
	 * 
	 * @return the adapter
	 */
	public Adapter createEthipRuntimeAssemblyAdapter() {
		return null;
	}

	/**
	 * Creates an adapter to adapt a EthipRuntimeModule object.
	 * 
	 * @return the adapter
	 */
	public Adapter createEthipRuntimeModuleAdapter() {
		return null;
	}
	
	/**
	 * Creates an adapter to adapt a EthipRioGenericConfiguration object.
	 * 
	 * @return the adapter
	 */
	public Adapter createEthipRioGenericConfigurationAdapter() {
		return null;
	}
	
	/**
	 * Creates an adapter to adapt a EthipDocumentTranslationEntry object.
	 * 
	 * @return the adapter
	 */
	public Adapter createEthipDocumentTranslationEntryAdapter() {
		return null;
	}
	
	/**
	 * Creates an adapter to adapt a EthipProduction object.
	 * 
	 * @return the adapter
	 */
	public Adapter createEthipProductionAdapter() {
		return null;
	}

	/**
	 * Creates an adapter to adapt a EthipConsumption object.
	 * 
	 * @return the adapter
	 */
	public Adapter createEthipConsumptionAdapter() {
		return null;
	}

	/**
	 * Creates an adapter to adapt a EthipDataFlowMapping object.
	 * 
	 * @return the adapter
	 */
	public Adapter createEthipDataFlowMappingAdapter() {
		return null;
	}

	/**
	 * Creates an adapter to adapt a EthipFlow object.
	 * 
	 * @return the adapter
	 */
	public Adapter createEthipFlowAdapter() {
		return null;
	}

	/**
	 * Creates an adapter to adapt a EthipTaskCycleTime object.
	 * 
	 * @return the adapter
	 */
	public Adapter createEthipTaskCycleTimeAdapter() {
		return null;
	}
	
	/**
	 * Creates an adapter to adapt a IEntity object.
	 * 
	 * @return the adapter
	 */
	public Adapter createIEntityAdapter() {
		return null;
	}

	/**
	 * Creates an adapter to adapt a ISystemEntity object.
	 * 
	 * @return the adapter
	 */
	public Adapter createISystemEntityAdapter() {
		return null;
	}

	/**
	 * Creates an adapter to adapt a SSPSystemEntity object.
	 * 
	 * @return the adapter
	 */
	public Adapter createSSPSystemEntityAdapter() {
		return null;
	}
	
	/**
	 * Creates an adapter to adapt a SSPEndPointSystemEntity object.
	 * 
	 * @return the adapter
	 */
	public Adapter createSSPEndPointSystemEntityAdapter() {
		return null;
	}
	
	/**
	 * Creates an adapter to adapt a Serializable object.
	 * 
	 * @return the adapter
	 */
	public Adapter createSerializableAdapter() {
		return null;
	}
	
	/**
	 * Creates an adapter to adapt a PBaseObject object.
	 * 
	 * @return the adapter
	 */
	public Adapter createPBaseObjectAdapter() {
		return null;
	}
	
	/**
	 * Creates an adapter to adapt a IAdaptable object.
	 * 
	 * @return the adapter
	 */
	public Adapter createIAdaptableAdapter() {
		return null;
	}
	
	/**
	 * Creates an adapter to adapt a PObject object.
	 * 
	 * @return the adapter
	 */
	public Adapter createPObjectAdapter() {
		return null;
	}
	
	/**
	 * Creates an adapter to adapt a DataFlowNode object.
	 * 
	 * @return the adapter
	 */
	public Adapter createDataFlowNodeAdapter() {
		return null;
	}
	
	/**
	 * Creates an adapter to adapt a Production object.
	 * 
	 * @return the adapter
	 */
	public Adapter createProductionAdapter() {
		return null;
	}
	
	/**
	 * Creates an adapter to adapt a Consumption object.
	 * 
	 * @return the adapter
	 */
	public Adapter createConsumptionAdapter() {
		return null;
	}
	
	/**
	 * Creates an adapter to adapt a EObject object.
	 * 
	 * @return the adapter
	 */
	public Adapter createEObjectAdapter() {
		// Null here means objects that fall through every case get no adapter.
		return null;
	}

}
