package com.dravera.pas.profibus.runtime.model.impl;

import com.dravera.pas.profibus.runtime.model.Diagnostics;
import com.dravera.pas.profibus.runtime.model.RuntimeFactory;
import com.dravera.pas.profibus.runtime.model.RuntimePackage;
import com.dravera.pas.profibus.runtime.model.ProfibusConsumption;
import com.dravera.pas.profibus.runtime.model.ProfibusDocumentTranslationEntry;
import com.dravera.pas.profibus.runtime.model.ProfibusProduction;
import com.dravera.pas.profibus.runtime.model.ProfibusRioGenericConfiguration;
import com.dravera.pas.profibus.runtime.model.ProfibusRuntimeConfiguration;
import com.dravera.pas.profibus.runtime.model.ProfibusRuntimeModule;

import org.eclipse.emf.ecore.EClass;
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
public class RuntimeFactoryImpl extends EFactoryImpl implements RuntimeFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static RuntimeFactory init() {
		try {
			RuntimeFactory theRuntimeFactory = (RuntimeFactory)EPackage.Registry.INSTANCE.getEFactory(RuntimePackage.eNS_URI);
			if (theRuntimeFactory != null) {
				return theRuntimeFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new RuntimeFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RuntimeFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case RuntimePackage.PROFIBUS_RUNTIME_CONFIGURATION: return createProfibusRuntimeConfiguration();
			case RuntimePackage.PROFIBUS_RUNTIME_MODULE: return createProfibusRuntimeModule();
			case RuntimePackage.DIAGNOSTICS: return createDiagnostics();
			case RuntimePackage.PROFIBUS_RIO_GENERIC_CONFIGURATION: return createProfibusRioGenericConfiguration();
			case RuntimePackage.PROFIBUS_DOCUMENT_TRANSLATION_ENTRY: return createProfibusDocumentTranslationEntry();
			case RuntimePackage.PROFIBUS_CONSUMPTION: return createProfibusConsumption();
			case RuntimePackage.PROFIBUS_PRODUCTION: return createProfibusProduction();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public ProfibusRuntimeConfiguration createProfibusRuntimeConfiguration() {
		ProfibusRuntimeConfigurationImpl profibusRuntimeConfiguration = new ProfibusRuntimeConfigurationImpl();
		return profibusRuntimeConfiguration;
	}

	@Override
	public ProfibusRuntimeModule createProfibusRuntimeModule() {
		ProfibusRuntimeModuleImpl profibusRuntimeModule = new ProfibusRuntimeModuleImpl();
		return profibusRuntimeModule;
	}

	@Override
	public Diagnostics createDiagnostics() {
		DiagnosticsImpl diagnostics = new DiagnosticsImpl();
		return diagnostics;
	}

	@Override
	public ProfibusRioGenericConfiguration createProfibusRioGenericConfiguration() {
		ProfibusRioGenericConfigurationImpl profibusRioGenericConfiguration = new ProfibusRioGenericConfigurationImpl();
		return profibusRioGenericConfiguration;
	}

	@Override
	public ProfibusDocumentTranslationEntry createProfibusDocumentTranslationEntry() {
		ProfibusDocumentTranslationEntryImpl profibusDocumentTranslationEntry = new ProfibusDocumentTranslationEntryImpl();
		return profibusDocumentTranslationEntry;
	}

	@Override
	public ProfibusConsumption createProfibusConsumption() {
		ProfibusConsumptionImpl profibusConsumption = new ProfibusConsumptionImpl();
		return profibusConsumption;
	}

	@Override
	public ProfibusProduction createProfibusProduction() {
		ProfibusProductionImpl profibusProduction = new ProfibusProductionImpl();
		return profibusProduction;
	}

	@Override
	public RuntimePackage getRuntimePackage() {
		return (RuntimePackage)getEPackage();
	}

	@Deprecated
	public static RuntimePackage getPackage() {
		return RuntimePackage.eINSTANCE;
	}

} //RuntimeFactoryImpl
