/*
 * Gives every class, attribute and reference of the runtime model a named constant. Each constant
 * holds the metaobject that the matching RuntimePackage getter returns. The implementation classes
 * read the class constants from here in eStaticClass; for example, EthipFlowImpl returns
 * ethipFlowClass, so an instance's static class is the very object held in this interface.
 * Constants are grouped class by class, each class constant followed by its own features.
 * EAttribute constants describe plain-valued features and EReference constants describe links to
 * other model objects.
 */
package com.dravera.pas.ethip.runtime.model;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

/**
 * Each field is evaluated once, when this interface is first initialised, by calling the matching
 * accessor on RuntimePackage.eINSTANCE. The first use of any literal therefore also initialises
 * RuntimePackage and runs RuntimePackageImpl.init().
 */
public interface RuntimePackage$Literals {
	/**
	 * Every read returns the reference stored at initialisation, so comparing with == against a
	 * class or feature from eINSTANCE works.
	 */
	EClass ethipRuntimeConfigurationClass = RuntimePackage.eINSTANCE.getEthipRuntimeConfiguration();

	/**
	 * The matching feature ID for reflective eGet and eSet is
	 * RuntimePackage.RUNTIME_CONFIGURATION_VENDOR_ID_FEATURE_ID, which is 18. The three attributes
	 * after it take 19 to 21, and the four references take 22 to 25.
	 */
	EAttribute ethipRuntimeConfigurationVendorId = RuntimePackage.eINSTANCE.getEthipRuntimeConfiguration_VendorId();

	EAttribute ethipRuntimeConfigurationProductCode = RuntimePackage.eINSTANCE.getEthipRuntimeConfiguration_ProductCode();

	EAttribute ethipRuntimeConfigurationProductName = RuntimePackage.eINSTANCE.getEthipRuntimeConfiguration_ProductName();

	EAttribute ethipRuntimeConfigurationDeviceType = RuntimePackage.eINSTANCE.getEthipRuntimeConfiguration_DeviceType();

	EReference ethipRuntimeConfigurationStInputAssemblyList = RuntimePackage.eINSTANCE.getEthipRuntimeConfiguration_StInputAssemblyList();

	EReference ethipRuntimeConfigurationStOutputAssemblyList = RuntimePackage.eINSTANCE.getEthipRuntimeConfiguration_StOutputAssemblyList();

	EReference ethipRuntimeConfigurationRioGenericConfiguration = RuntimePackage.eINSTANCE
			.getEthipRuntimeConfiguration_RioGenericConfiguration();

	EReference ethipRuntimeConfigurationEthipTaskCycleTime = RuntimePackage.eINSTANCE.getEthipRuntimeConfiguration_EthipTaskCycleTime();

	EClass ethipRuntimeStInputAssemblyClass = RuntimePackage.eINSTANCE.getEthipRuntimeStInputAssembly();

	/**
	 * Production and RunIdleHeader belong to the input assembly only. The instance number,
	 * endianess and module list features are held once under the ethipRuntimeAssembly constants,
	 * and both assembly kinds reuse feature IDs 0 to 2 for them in RuntimePackage.
	 */
	EReference ethipRuntimeStInputAssemblyProduction = RuntimePackage.eINSTANCE.getEthipRuntimeStInputAssembly_Production();

	EAttribute ethipRuntimeStInputAssemblyRunIdleHeader = RuntimePackage.eINSTANCE.getEthipRuntimeStInputAssembly_RunIdleHeader();

	EClass ethipRuntimeStOutputAssemblyClass = RuntimePackage.eINSTANCE.getEthipRuntimeStOutputAssembly();

	/**
	 * Consumption and UseStatusWord are the output assembly's counterparts of Production and
	 * RunIdleHeader, and also take feature IDs 3 and 4 in RuntimePackage.
	 */
	EReference ethipRuntimeStOutputAssemblyConsumption = RuntimePackage.eINSTANCE.getEthipRuntimeStOutputAssembly_Consumption();

	EAttribute ethipRuntimeStOutputAssemblyUseStatusWord = RuntimePackage.eINSTANCE.getEthipRuntimeStOutputAssembly_UseStatusWord();

	/**
	 * Listed after the two assembly kinds. Each field only reads eINSTANCE, so this order has no
	 * effect on the values.
	 */
	EClass ethipRuntimeAssemblyClass = RuntimePackage.eINSTANCE.getEthipRuntimeAssembly();

	EAttribute ethipRuntimeAssemblyInstanceNumber = RuntimePackage.eINSTANCE.getEthipRuntimeAssembly_InstanceNumber();

	EAttribute ethipRuntimeAssemblyEndianess = RuntimePackage.eINSTANCE.getEthipRuntimeAssembly_Endianess();

	EReference ethipRuntimeAssemblyModuleList = RuntimePackage.eINSTANCE.getEthipRuntimeAssembly_ModuleList();

	EClass ethipRuntimeModuleClass = RuntimePackage.eINSTANCE.getEthipRuntimeModule();

	EAttribute ethipRuntimeModuleName = RuntimePackage.eINSTANCE.getEthipRuntimeModule_Name();

	EClass ethipRioGenericConfigurationClass = RuntimePackage.eINSTANCE.getEthipRioGenericConfiguration();

	EReference ethipRioGenericConfigurationDocumentTranslationList = RuntimePackage.eINSTANCE
			.getEthipRioGenericConfiguration_DocumentTranslationList();

	EAttribute ethipRioGenericConfigurationCycleTimeTicker = RuntimePackage.eINSTANCE.getEthipRioGenericConfiguration_CycleTimeTicker();

	EReference ethipRioGenericConfigurationDataFlowMapping = RuntimePackage.eINSTANCE.getEthipRioGenericConfiguration_DataFlowMapping();

	/**
	 * Returned by EthipDocumentTranslationEntryImpl.eStaticClass; its four attributes below map to
	 * feature IDs 6 to 9.
	 */
	EClass ethipDocumentTranslationEntryClass = RuntimePackage.eINSTANCE.getEthipDocumentTranslationEntry();

	/**
	 * The getter spells the suffix ExternalID while this constant uses Id. The implementation's
	 * getExternalID and setExternalID follow the getter's spelling.
	 */
	EAttribute ethipDocumentTranslationEntryExternalId = RuntimePackage.eINSTANCE.getEthipDocumentTranslationEntry_ExternalID();

	EAttribute ethipDocumentTranslationEntryInternalId = RuntimePackage.eINSTANCE.getEthipDocumentTranslationEntry_InternalID();

	EAttribute ethipDocumentTranslationEntryChid = RuntimePackage.eINSTANCE.getEthipDocumentTranslationEntry_Chid();

	EAttribute ethipDocumentTranslationEntryNumChannels = RuntimePackage.eINSTANCE.getEthipDocumentTranslationEntry_NumChannels();

	EClass ethipProductionClass = RuntimePackage.eINSTANCE.getEthipProduction();

	EAttribute ethipProductionDataLength = RuntimePackage.eINSTANCE.getEthipProduction_DataLength();

	EAttribute ethipProductionListOfElementsId = RuntimePackage.eINSTANCE.getEthipProduction_ListOfElementsId();

	/**
	 * Returned by EthipConsumptionImpl.eStaticClass. Its two attributes correspond to consumption
	 * feature IDs 13 and 14, while the production attributes above use 14 and 15.
	 */
	EClass ethipConsumptionClass = RuntimePackage.eINSTANCE.getEthipConsumption();

	EAttribute ethipConsumptionDataLength = RuntimePackage.eINSTANCE.getEthipConsumption_DataLength();

	EAttribute ethipConsumptionListOfElementsId = RuntimePackage.eINSTANCE.getEthipConsumption_ListOfElementsId();

	/**
	 * Returned by EthipDataFlowMappingImpl.eStaticClass; in that implementation both of its
	 * references hold lists of EthipFlow.
	 */
	EClass ethipDataFlowMappingClass = RuntimePackage.eINSTANCE.getEthipDataFlowMapping();

	EReference ethipDataFlowMappingProductions = RuntimePackage.eINSTANCE.getEthipDataFlowMapping_Productions();

	EReference ethipDataFlowMappingConsumptions = RuntimePackage.eINSTANCE.getEthipDataFlowMapping_Consumptions();

	/**
	 * Returned by EthipFlowImpl.eStaticClass; its four attributes map to flow feature IDs 6 to 9.
	 */
	EClass ethipFlowClass = RuntimePackage.eINSTANCE.getEthipFlow();

	EAttribute ethipFlowLength = RuntimePackage.eINSTANCE.getEthipFlow_Length();

	EAttribute ethipFlowExternalName = RuntimePackage.eINSTANCE.getEthipFlow_ExternalName();

	EAttribute ethipFlowInternalName = RuntimePackage.eINSTANCE.getEthipFlow_InternalName();

	EAttribute ethipFlowFsst = RuntimePackage.eINSTANCE.getEthipFlow_Fsst();

	EClass ethipTaskCycleTimeClass = RuntimePackage.eINSTANCE.getEthipTaskCycleTime();

	/**
	 * This constant drops the EthipTaskCycleTime prefix that its getter carries, and the next one
	 * reads getEthipTaskCycleTime_EthipTaskRPI. Find these two by getter name rather than by field
	 * name.
	 */
	EAttribute ethipTaskCycleTimeMin = RuntimePackage.eINSTANCE.getEthipTaskCycleTime_EthipTaskCycleTimeMin();

	EAttribute ethipTaskCycleTimeRpi = RuntimePackage.eINSTANCE.getEthipTaskCycleTime_EthipTaskRPI();
}
