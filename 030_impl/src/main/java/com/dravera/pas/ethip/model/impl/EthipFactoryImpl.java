/*
 * Creates the EtherNet/IP model objects for EMF. init prefers the factory already registered for
 * the package's namespace URI and builds a new one only when none is registered or the lookup
 * fails. create then maps an EClass by classifier ID to the matching typed create method, and each
 * of those returns a fresh, unattached instance.
 */
package com.dravera.pas.ethip.model.impl;

import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipFactory;
import com.dravera.pas.ethip.model.EthipIMVariable;
import com.dravera.pas.ethip.model.EthipIMVariableExtension;
import com.dravera.pas.ethip.model.EthipIOPoint;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class EthipFactoryImpl extends EFactoryImpl implements EthipFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static EthipFactory init() {
		try {
			// The cast fails if something other than an EthipFactory is registered under this URI;
			// the catch below logs that and falls through to a new instance.
			EthipFactory theEthipFactory = (EthipFactory)EPackage.Registry.INSTANCE.getEFactory(EthipPackage.eNS_URI);
			if (theEthipFactory != null) {
				return theEthipFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		// This is reached when the registry has no factory or the lookup threw; the new factory is
		// not registered here.
		return new EthipFactoryImpl();
	}

	public EthipFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Dispatch relies on the classifier IDs in EthipPackage. A class from another package, or
		// one with no case here such as EthipAssembly, whose implementation is abstract, ends in
		// the IllegalArgumentException.
		switch (eClass.getClassifierID()) {
			case EthipPackage.ETHIP_CONFIGURATION: return createEthipConfiguration();
			case EthipPackage.ST_INPUT_ASSEMBLY: return createStInputAssembly();
			case EthipPackage.ST_OUTPUT_ASSEMBLY: return createStOutputAssembly();
			case EthipPackage.ETHIP_MODULE: return createEthipModule();
			case EthipPackage.ETHIP_IO_POINT: return createEthipIOPoint();
			case EthipPackage.ETHIP_IM_VARIABLE: return createEthipIMVariable();
			case EthipPackage.ETHIP_IM_VARIABLE_EXTENSION: return createEthipIMVariableExtension();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	@Override
	public EthipConfiguration createEthipConfiguration() {
		// Each create method only instantiates the object. It has no container yet, so callers
		// must add it to a containment list themselves.
		EthipConfigurationImpl ethipConfiguration = new EthipConfigurationImpl();
		return ethipConfiguration;
	}

	@Override
	public StInputAssembly createStInputAssembly() {
		StInputAssemblyImpl stInputAssembly = new StInputAssemblyImpl();
		return stInputAssembly;
	}

	@Override
	public StOutputAssembly createStOutputAssembly() {
		StOutputAssemblyImpl stOutputAssembly = new StOutputAssemblyImpl();
		return stOutputAssembly;
	}

	@Override
	public EthipModule createEthipModule() {
		EthipModuleImpl ethipModule = new EthipModuleImpl();
		return ethipModule;
	}

	@Override
	public EthipIOPoint createEthipIOPoint() {
		EthipIOPointImpl ethipIOPoint = new EthipIOPointImpl();
		return ethipIOPoint;
	}

	@Override
	public EthipIMVariable createEthipIMVariable() {
		EthipIMVariableImpl ethipIMVariable = new EthipIMVariableImpl();
		return ethipIMVariable;
	}

	@Override
	public EthipIMVariableExtension createEthipIMVariableExtension() {
		EthipIMVariableExtensionImpl ethipIMVariableExtension = new EthipIMVariableExtensionImpl();
		return ethipIMVariableExtension;
	}

	@Override
	public EthipPackage getEthipPackage() {
		// Returns the package this factory is bound to, cast to the typed package interface.
		return (EthipPackage)getEPackage();
	}

	/**
	 * @deprecated
	 */
	@Deprecated
	public static EthipPackage getPackage() {
		// Gives static access to the package singleton without needing a factory instance.
		return EthipPackage.eINSTANCE;
	}

} //EthipFactoryImpl
