/*
 * Creates the objects of the PROFINET runtime model; callers link them afterwards through the
 * setters and lists of ProfinetRuntimeConfiguration and its parts.
 */
package com.dravera.pas.profinet.runtime.model;

import com.dravera.pas.profinet.runtime.model.impl.ModelFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * Factory for every class of the PROFINET runtime model. Each create method returns a new,
 * uncontained object.
 */
public interface ModelFactory extends EFactory
{
	/**
	 * A static final field, so the one factory that ModelFactoryImpl.init() returns is shared by
	 * every caller.
	 */
	ModelFactory eINSTANCE = ModelFactoryImpl.init();

	ProfinetRuntimeConfiguration createProfinetRuntimeConfiguration();

	ProfinetRuntimeModule createProfinetRuntimeModule();

	ProfinetRioGenericConfiguration createProfinetRioGenericConfiguration();

	ProfinetDocumentTranslationEntry createProfinetDocumentTranslationEntry();

	ProfinetProduction createProfinetProduction();

	ProfinetConsumption createProfinetConsumption();

	ProfinetDataFlowMapping createProfinetDataFlowMapping();

	ProfinetFlow createProfinetFlow();

	ProfinetTaskCycleTime createProfinetTaskCycleTime();

	Diagnostics createDiagnostics();

	/**
	 * The package whose classes describe what this factory creates.
	 */
	ModelPackage getModelPackage();
}
