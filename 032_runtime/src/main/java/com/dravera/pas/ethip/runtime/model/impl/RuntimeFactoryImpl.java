/*
 * Creates instances of the runtime model classes. init looks in the global EPackage registry for a
 * factory registered under this model's namespace URI and falls back to building a new one. create
 * maps an EClass's classifier ID to the matching create method, and each create method simply
 * constructs the corresponding Impl class with its defaults. Classifier ID 3, and any ID outside 0
 * to 11, reaches the default branch and raises IllegalArgumentException.
 */
package com.dravera.pas.ethip.runtime.model.impl;

import com.dravera.pas.ethip.runtime.model.EthipConsumption;
import com.dravera.pas.ethip.runtime.model.EthipDataFlowMapping;
import com.dravera.pas.ethip.runtime.model.EthipDocumentTranslationEntry;
import com.dravera.pas.ethip.runtime.model.EthipFlow;
import com.dravera.pas.ethip.runtime.model.EthipProduction;
import com.dravera.pas.ethip.runtime.model.EthipRioGenericConfiguration;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeConfiguration;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeModule;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeStInputAssembly;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeStOutputAssembly;
import com.dravera.pas.ethip.runtime.model.EthipTaskCycleTime;
import com.dravera.pas.ethip.runtime.model.RuntimeFactory;
import com.dravera.pas.ethip.runtime.model.RuntimePackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class RuntimeFactoryImpl extends EFactoryImpl implements RuntimeFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static RuntimeFactory init() {
		// A factory already registered for the namespace URI is returned, so every caller shares
		// one instance once the package is registered.
		try {
			RuntimeFactory theRuntimeFactory = (RuntimeFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.dravera.com/pas/ethip/runtime/model/1.0.0");
			if (theRuntimeFactory != null) {
				return theRuntimeFactory;
			}
		}
		catch (Exception exception) {
			// A failed lookup or cast is logged and does not propagate; control then falls through
			// to creating a new factory.
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached when nothing is registered or the lookup failed; the new instance is not added
		// to the registry here.
		return new RuntimeFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public RuntimeFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// The switch uses the classifier ID rather than the class name, so these numbers must
		// match the IDs the package assigns; for example, ID 1 builds an input assembly and ID 11
		// builds a task cycle time object.
		switch (eClass.getClassifierID()) {
			case 0: return createEthipRuntimeConfiguration();
			case 1: return createEthipRuntimeStInputAssembly();
			case 2: return createEthipRuntimeStOutputAssembly();
			case 4: return createEthipRuntimeModule();
			case 5: return createEthipRioGenericConfiguration();
			case 6: return createEthipDocumentTranslationEntry();
			case 7: return createEthipProduction();
			case 8: return createEthipConsumption();
			case 9: return createEthipDataFlowMapping();
			case 10: return createEthipFlow();
			case 11: return createEthipTaskCycleTime();
			default:
				// The message names the class, which helps trace which EClass was passed from
				// another package or has no case here.
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public EthipRuntimeConfiguration createEthipRuntimeConfiguration() {
		// Each create method only calls the protected constructor, so the new object has no
		// container and holds the default values set in its field initialisers.
		EthipRuntimeConfigurationImpl ethipRuntimeConfiguration = new EthipRuntimeConfigurationImpl();
		return ethipRuntimeConfiguration;
	}

	@Override
	public EthipRuntimeStInputAssembly createEthipRuntimeStInputAssembly() {
		EthipRuntimeStInputAssemblyImpl ethipRuntimeStInputAssembly = new EthipRuntimeStInputAssemblyImpl();
		return ethipRuntimeStInputAssembly;
	}

	@Override
	public EthipRuntimeStOutputAssembly createEthipRuntimeStOutputAssembly() {
		EthipRuntimeStOutputAssemblyImpl ethipRuntimeStOutputAssembly = new EthipRuntimeStOutputAssemblyImpl();
		return ethipRuntimeStOutputAssembly;
	}

	@Override
	public EthipRuntimeModule createEthipRuntimeModule() {
		EthipRuntimeModuleImpl ethipRuntimeModule = new EthipRuntimeModuleImpl();
		return ethipRuntimeModule;
	}

	@Override
	public EthipRioGenericConfiguration createEthipRioGenericConfiguration() {
		EthipRioGenericConfigurationImpl ethipRioGenericConfiguration = new EthipRioGenericConfigurationImpl();
		return ethipRioGenericConfiguration;
	}

	@Override
	public EthipDocumentTranslationEntry createEthipDocumentTranslationEntry() {
		EthipDocumentTranslationEntryImpl ethipDocumentTranslationEntry = new EthipDocumentTranslationEntryImpl();
		return ethipDocumentTranslationEntry;
	}

	@Override
	public EthipProduction createEthipProduction() {
		EthipProductionImpl ethipProduction = new EthipProductionImpl();
		return ethipProduction;
	}

	@Override
	public EthipConsumption createEthipConsumption() {
		EthipConsumptionImpl ethipConsumption = new EthipConsumptionImpl();
		return ethipConsumption;
	}

	@Override
	public EthipDataFlowMapping createEthipDataFlowMapping() {
		EthipDataFlowMappingImpl ethipDataFlowMapping = new EthipDataFlowMappingImpl();
		return ethipDataFlowMapping;
	}

	@Override
	public EthipFlow createEthipFlow() {
		EthipFlowImpl ethipFlow = new EthipFlowImpl();
		return ethipFlow;
	}

	@Override
	public EthipTaskCycleTime createEthipTaskCycleTime() {
		EthipTaskCycleTimeImpl ethipTaskCycleTime = new EthipTaskCycleTimeImpl();
		return ethipTaskCycleTime;
	}

	@Override
	public RuntimePackage getRuntimePackage() {
		// Casts whatever package is attached to this factory, which may be null if none has been
		// attached.
		return (RuntimePackage)getEPackage();
	}

	@Deprecated
	public static RuntimePackage getPackage() {
		// Returns the package singleton from the interface constant, independent of any package
		// attached to a particular factory instance.
		return RuntimePackage.eINSTANCE;
	}

} //RuntimeFactoryImpl
