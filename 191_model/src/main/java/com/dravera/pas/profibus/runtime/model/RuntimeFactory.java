package com.dravera.pas.profibus.runtime.model;

import com.dravera.pas.profibus.runtime.model.impl.RuntimeFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * Factory for every class in this package. eINSTANCE is resolved through RuntimeFactoryImpl.init()
 * when this interface is first used. Each create method returns a new, uncontained object that has
 * to be added to a parent before it is saved with that parent.
 */
public interface RuntimeFactory extends EFactory
{
	/**
	 * The singleton instance of the factory.
	 */
	RuntimeFactory eINSTANCE = RuntimeFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Profibus Runtime Configuration</em>'.
	 */
	ProfibusRuntimeConfiguration createProfibusRuntimeConfiguration();

	/**
	 * Returns a new object of class '<em>Profibus Runtime Module</em>'.
	 */
	ProfibusRuntimeModule createProfibusRuntimeModule();

	/**
	 * Returns a new object of class '<em>Diagnostics</em>'.
	 */
	Diagnostics createDiagnostics();

	/**
	 * Returns a new object of class '<em>Profibus Rio Generic Configuration</em>'.
	 */
	ProfibusRioGenericConfiguration createProfibusRioGenericConfiguration();

	/**
	 * Returns a new object of class '<em>Profibus Document Translation Entry</em>'.
	 */
	ProfibusDocumentTranslationEntry createProfibusDocumentTranslationEntry();

	/**
	 * Returns a new object of class '<em>Profibus Consumption</em>'.
	 */
	ProfibusConsumption createProfibusConsumption();

	/**
	 * Returns a new object of class '<em>Profibus Production</em>'.
	 */
	ProfibusProduction createProfibusProduction();

	/**
	 * Returns the package supported by this factory.
	 */
	RuntimePackage getRuntimePackage();

}
