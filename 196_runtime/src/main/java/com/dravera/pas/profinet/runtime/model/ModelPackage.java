/*
 * Gives reflective access to the runtime model: one EClass per interface and one EAttribute or
 * EReference per feature, all from the single instance that ModelPackageImpl.init() returns.
 * Literals repeats the class getters as constants.
 */
package com.dravera.pas.profinet.runtime.model;

import com.dravera.pas.profinet.runtime.model.impl.ModelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The package of the PROFINET runtime model: its classes and their features, as ModelPackageImpl
 * creates them.
 */
public interface ModelPackage extends EPackage
{
	String eNAME = "model";

	/**
	 * Saved models name the package by this URI, so changing it keeps files saved earlier from
	 * being matched to this package.
	 */
	String eNS_URI = "http://www.dravera.com/pas/profinet/runtime/model/1.0.0";

	String eNS_PREFIX = "com.dravera.pas.profinet.runtime.model";

	/**
	 * Reading this field, or any Literals constant, runs the package's initialisation first.
	 */
	ModelPackage eINSTANCE = ModelPackageImpl.init();

	/**
	 * Each class getter is followed by the getters of its features; an EReference leads to another
	 * model object, while an EAttribute holds a plain value.
	 */
	EClass getProfinetRuntimeConfiguration();

	EReference getProfinetRuntimeConfiguration_RioGenericConfiguration();

	EReference getProfinetRuntimeConfiguration_ProfinetTaskCycleTime();

	EReference getProfinetRuntimeConfiguration_Diagnostics();

	/**
	 * ModuleList is the only many-valued reference of the configuration, matching the EList that
	 * getModuleList returns.
	 */
	EReference getProfinetRuntimeConfiguration_ModuleList();

	EReference getProfinetRuntimeConfiguration_Consumption();

	EReference getProfinetRuntimeConfiguration_Production();

	EClass getProfinetRuntimeModule();

	EAttribute getProfinetRuntimeModule_Name();

	EClass getProfinetRioGenericConfiguration();

	EReference getProfinetRioGenericConfiguration_DocumentTranslationList();

	EAttribute getProfinetRioGenericConfiguration_CycleTimeTicker();

	EReference getProfinetRioGenericConfiguration_DataFlowMapping();

	EClass getProfinetDocumentTranslationEntry();

	EAttribute getProfinetDocumentTranslationEntry_ExternalID();

	EAttribute getProfinetDocumentTranslationEntry_InternalID();

	EAttribute getProfinetDocumentTranslationEntry_Chid();

	EAttribute getProfinetDocumentTranslationEntry_NumChannels();

	EClass getProfinetProduction();

	EAttribute getProfinetProduction_DataLength();

	EAttribute getProfinetProduction_ListOfElementsId();

	EClass getProfinetConsumption();

	EAttribute getProfinetConsumption_DataLength();

	EAttribute getProfinetConsumption_ListOfElementsId();

	EClass getProfinetDataFlowMapping();

	EReference getProfinetDataFlowMapping_Productions();

	EReference getProfinetDataFlowMapping_Consumptions();

	EClass getProfinetFlow();

	EAttribute getProfinetFlow_Length();

	EAttribute getProfinetFlow_ExternalName();

	EAttribute getProfinetFlow_InternalName();

	EAttribute getProfinetFlow_Fsst();

	EClass getProfinetTaskCycleTime();

	EAttribute getProfinetTaskCycleTime_ProfinetTaskCycleTimeMin();

	EAttribute getProfinetTaskCycleTime_ProfinetTaskRPI();

	EClass getDiagnostics();

	EAttribute getDiagnostics_DeviceError();

	EAttribute getDiagnostics_ModulbusError();

	EAttribute getDiagnostics_StSnpError();

	EAttribute getDiagnostics_FsSnpError();

	EAttribute getDiagnostics_DeviceWarning();

	EAttribute getDiagnostics_FsForcingActive();

	EAttribute getDiagnostics_StForcingActive();

	/**
	 * The factory that creates instances of these classes.
	 */
	ModelFactory getModelFactory();

	/**
	 * The classes of the package.
	 */
	interface Literals
	{
		/**
		 * Only EClasses have constants here, and their names do not always follow the class names:
		 * RIO_GENERIC_CONFIGURATION, PRODUCTION and FLOW drop the Profinet prefix that
		 * PROFINET_CONSUMPTION keeps.
		 */
		EClass PROFINET_RUNTIME_CONFIGURATION = eINSTANCE.getProfinetRuntimeConfiguration();

		EClass PROFINET_RUNTIME_MODULE = eINSTANCE.getProfinetRuntimeModule();

		EClass RIO_GENERIC_CONFIGURATION = eINSTANCE.getProfinetRioGenericConfiguration();

		EClass DOCUMENT_TRANSLATION_ENTRY = eINSTANCE.getProfinetDocumentTranslationEntry();

		EClass PRODUCTION = eINSTANCE.getProfinetProduction();

		EClass PROFINET_CONSUMPTION = eINSTANCE.getProfinetConsumption();

		EClass DATA_FLOW_MAPPING = eINSTANCE.getProfinetDataFlowMapping();

		EClass FLOW = eINSTANCE.getProfinetFlow();

		EClass PROFINET_TASK_CYCLE_TIME = eINSTANCE.getProfinetTaskCycleTime();

		EClass DIAGNOSTICS = eINSTANCE.getDiagnostics();
	}
}
