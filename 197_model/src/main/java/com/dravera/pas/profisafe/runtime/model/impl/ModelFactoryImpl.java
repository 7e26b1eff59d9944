package com.dravera.pas.profisafe.runtime.model.impl;

import com.dravera.pas.profisafe.runtime.model.Diagnostics;
import com.dravera.pas.profisafe.runtime.model.ModelFactory;
import com.dravera.pas.profisafe.runtime.model.ModelPackage;
import com.dravera.pas.profisafe.runtime.model.ProfisafeConsumption;
import com.dravera.pas.profisafe.runtime.model.ProfisafeDocumentTranslationEntry;
import com.dravera.pas.profisafe.runtime.model.ProfisafeProduction;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRioGenericConfiguration;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRuntimeConfiguration;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRuntimeFailsafeModule;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRuntimeModule;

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

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case ModelPackage.PROFISAFE_RUNTIME_CONFIGURATION: return createProfisafeRuntimeConfiguration();
			case ModelPackage.PROFISAFE_RUNTIME_MODULE: return createProfisafeRuntimeModule();
			case ModelPackage.DIAGNOSTICS: return createDiagnostics();
			case ModelPackage.PROFISAFE_RIO_GENERIC_CONFIGURATION: return createProfisafeRioGenericConfiguration();
			case ModelPackage.PROFISAFE_DOCUMENT_TRANSLATION_ENTRY: return createProfisafeDocumentTranslationEntry();
			case ModelPackage.PROFISAFE_CONSUMPTION: return createProfisafeConsumption();
			case ModelPackage.PROFISAFE_PRODUCTION: return createProfisafeProduction();
			case ModelPackage.PROFISAFE_RUNTIME_FAILSAFE_MODULE: return createProfisafeRuntimeFailsafeModule();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public ProfisafeRuntimeConfiguration createProfisafeRuntimeConfiguration() {
		ProfisafeRuntimeConfigurationImpl profisafeRuntimeConfiguration = new ProfisafeRuntimeConfigurationImpl();
		return profisafeRuntimeConfiguration;
	}

	@Override
	public ProfisafeRuntimeModule createProfisafeRuntimeModule() {
		ProfisafeRuntimeModuleImpl profisafeRuntimeModule = new ProfisafeRuntimeModuleImpl();
		return profisafeRuntimeModule;
	}

	@Override
	public Diagnostics createDiagnostics() {
		DiagnosticsImpl diagnostics = new DiagnosticsImpl();
		return diagnostics;
	}

	@Override
	public ProfisafeRioGenericConfiguration createProfisafeRioGenericConfiguration() {
		ProfisafeRioGenericConfigurationImpl profisafeRioGenericConfiguration = new ProfisafeRioGenericConfigurationImpl();
		return profisafeRioGenericConfiguration;
	}

	@Override
	public ProfisafeDocumentTranslationEntry createProfisafeDocumentTranslationEntry() {
		ProfisafeDocumentTranslationEntryImpl profisafeDocumentTranslationEntry = new ProfisafeDocumentTranslationEntryImpl();
		return profisafeDocumentTranslationEntry;
	}

	@Override
	public ProfisafeConsumption createProfisafeConsumption() {
		ProfisafeConsumptionImpl profisafeConsumption = new ProfisafeConsumptionImpl();
		return profisafeConsumption;
	}

	@Override
	public ProfisafeProduction createProfisafeProduction() {
		ProfisafeProductionImpl profisafeProduction = new ProfisafeProductionImpl();
		return profisafeProduction;
	}

	@Override
	public ProfisafeRuntimeFailsafeModule createProfisafeRuntimeFailsafeModule() {
		ProfisafeRuntimeFailsafeModuleImpl profisafeRuntimeFailsafeModule = new ProfisafeRuntimeFailsafeModuleImpl();
		return profisafeRuntimeFailsafeModule;
	}

	@Override
	public ModelPackage getModelPackage() {
		return (ModelPackage)getEPackage();
	}

	@Deprecated
	public static ModelPackage getPackage() {
		return ModelPackage.eINSTANCE;
	}

} //ModelFactoryImpl
