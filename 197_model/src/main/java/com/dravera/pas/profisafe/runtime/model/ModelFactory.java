/*
 * Declares the factory for the eight model classes, with one create method per class, listed in
 * the same order as class IDs 0 to 7 in ModelPackage.
 */
package com.dravera.pas.profisafe.runtime.model;

import com.dravera.pas.profisafe.runtime.model.impl.ModelFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface ModelFactory extends EFactory {
    /**
     * Shared instance, built by ModelFactoryImpl.init() when this interface's fields are first
     * initialized.
     */
    ModelFactory eINSTANCE = ModelFactoryImpl.init();

    ProfisafeRuntimeConfiguration createProfisafeRuntimeConfiguration();

    ProfisafeRuntimeModule createProfisafeRuntimeModule();

    Diagnostics createDiagnostics();

    ProfisafeRioGenericConfiguration createProfisafeRioGenericConfiguration();

    ProfisafeDocumentTranslationEntry createProfisafeDocumentTranslationEntry();

    ProfisafeConsumption createProfisafeConsumption();

    ProfisafeProduction createProfisafeProduction();

    ProfisafeRuntimeFailsafeModule createProfisafeRuntimeFailsafeModule();

    ModelPackage getModelPackage();

}
