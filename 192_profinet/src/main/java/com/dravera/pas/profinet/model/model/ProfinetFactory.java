/*
 * Declares a creation method for each concrete model class, plus access to the model's package.
 * Callers create model objects through the shared eINSTANCE rather than through constructors.
 */
package com.dravera.pas.profinet.model.model;

import com.dravera.pas.profinet.model.model.impl.ProfinetFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> of the PROFINET configuration model.
 * @see com.dravera.pas.profinet.model.model.ProfinetPackage
 */
public interface ProfinetFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 */
	ProfinetFactory eINSTANCE = ProfinetFactoryImpl.init();

	ProfinetConfiguration createProfinetConfiguration();

	ProfinetModuleCCA createProfinetModuleCCA();

	ProfinetIMVariable createProfinetIMVariable();

	ProfinetIOPoint createProfinetIOPoint();

	ProfinetDiagnosticGroup createProfinetDiagnosticGroup();

	ProfinetDiagnosticElement createProfinetDiagnosticElement();

	/**
	 * Returns the package whose meta objects describe the objects this factory creates.
	 */
	ProfinetPackage getProfinetPackage();

} // ProfinetFactory
