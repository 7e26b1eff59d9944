package com.dravera.pas.ethip.runtime.model;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

/**
 * Each field is evaluated once, when this interface is first initialised, by calling the matching
 * accessor on RuntimePackage.eInstance. The first use of any literal therefore also initialises
 * RuntimePackage and runs RuntimePackageImpl.init().
 */
public interface RuntimePackage$Literals {
	/**
	 * Every read returns the reference stored at initialisation, so comparing with == against a
	 * class or feature from eInstance works.
	 */
	EClass ethipRuntimeConfigurationClass = RuntimePackage.eInstance.getEthipRuntimeConfiguration();

	EAttribute ethipRuntimeConfigurationVendorId = RuntimePackage.eInstance.getEthipRuntimeConfiguration_VendorId();

	EAttribute ethipRuntimeConfigurationProductCode = RuntimePackage.eInstance.getEthipRuntimeConfiguration_ProductCode();

	EAttribute ethipRuntimeConfigurationProductName = RuntimePackage.eInstance.getEthipRuntimeConfiguration_ProductName();

	EAttribute ethipRuntimeConfigurationDeviceType = RuntimePackage.eInstance.getEthipRuntimeConfiguration_DeviceType();

	EReference ethipRuntimeConfigurationStInputAssemblyList = RuntimePackage.eInstance.getEthipRuntimeConfiguration_StInputAssemblyList();

	EReference ethipRuntimeConfigurationStOutputAssemblyList = RuntimePackage.eInstance.getEthipRuntimeConfiguration_StOutputAssemblyList();

	EReference ethipRuntimeConfigurationRioGenericConfiguration = RuntimePackage.eInstance
			.getEthipRuntimeConfiguration_RioGenericConfiguration();

	EReference ethipRuntimeConfigurationEthipTaskCycleTime = RuntimePackage.eInstance.getEthipRuntimeConfiguration_EthipTaskCycleTime();

	EClass ethipRuntimeStInputAssemblyClass = RuntimePackage.eInstance.getEthipRuntimeStInputAssembly();

	EReference ethipRuntimeStInputAssemblyProduction = RuntimePackage.eInstance.getEthipRuntimeStInputAssembly_Production();

	EAttribute ethipRuntimeStInputAssemblyRunIdleHeader = RuntimePackage.eInstance.getEthipRuntimeStInputAssembly_RunIdleHeader();

	EClass ethipRuntimeStOutputAssemblyClass = RuntimePackage.eInstance.getEthipRuntimeStOutputAssembly();

	EReference ethipRuntimeStOutputAssemblyConsumption = RuntimePackage.eInstance.getEthipRuntimeStOutputAssembly_Consumption();

	EAttribute ethipRuntimeStOutputAssemblyUseStatusWord = RuntimePackage.eInstance.getEthipRuntimeStOutputAssembly_UseStatusWord();

	/**
	 * Listed after the two assembly kinds. Each field only reads eInstance, so this order has no
	 * effect on the values.
	 */
	EClass ethipRuntimeAssemblyClass = RuntimePackage.eInstance.getEthipRuntimeAssembly();

	EAttribute ethipRuntimeAssemblyInstanceNumber = RuntimePackage.eInstance.getEthipRuntimeAssembly_InstanceNumber();

	EAttribute ethipRuntimeAssemblyEndianess = RuntimePackage.eInstance.getEthipRuntimeAssembly_Endianess();

	EReference ethipRuntimeAssemblyModuleList = RuntimePackage.eInstance.getEthipRuntimeAssembly_ModuleList();

	EClass ethipRuntimeModuleClass = RuntimePackage.eInstance.getEthipRuntimeModule();

	EAttribute ethipRuntimeModuleName = RuntimePackage.eInstance.getEthipRuntimeModule_Name();

	EClass ethipRioGenericConfigurationClass = RuntimePackage.eInstance.getEthipRioGenericConfiguration();

	EReference ethipRioGenericConfigurationDocumentTranslationList = RuntimePackage.eInstance
			.getEthipRioGenericConfiguration_DocumentTranslationList();

	EAttribute ethipRioGenericConfigurationCycleTimeTicker = RuntimePackage.eInstance.getEthipRioGenericConfiguration_CycleTimeTicker();

	EReference ethipRioGenericConfigurationDataFlowMapping = RuntimePackage.eInstance.getEthipRioGenericConfiguration_DataFlowMapping();

	EClass ethipDocumentTranslationEntryClass = RuntimePackage.eInstance.getEthipDocumentTranslationEntry();

	/**
	 * Field names end in Id, while the accessors they read end in ID.
	 */
	EAttribute ethipDocumentTranslationEntryExternalId = RuntimePackage.eInstance.getEthipDocumentTranslationEntry_ExternalID();

	EAttribute ethipDocumentTranslationEntryInternalId = RuntimePackage.eInstance.getEthipDocumentTranslationEntry_InternalID();

	EAttribute ethipDocumentTranslationEntryChid = RuntimePackage.eInstance.getEthipDocumentTranslationEntry_Chid();

	EAttribute ethipDocumentTranslationEntryNumChannels = RuntimePackage.eInstance.getEthipDocumentTranslationEntry_NumChannels();

	EClass ethipProductionClass = RuntimePackage.eInstance.getEthipProduction();

	EAttribute ethipProductionDataLength = RuntimePackage.eInstance.getEthipProduction_DataLength();

	EAttribute ethipProductionListOfElementsId = RuntimePackage.eInstance.getEthipProduction_ListOfElementsId();

	EClass ethipConsumptionClass = RuntimePackage.eInstance.getEthipConsumption();

	EAttribute ethipConsumptionDataLength = RuntimePackage.eInstance.getEthipConsumption_DataLength();

	EAttribute ethipConsumptionListOfElementsId = RuntimePackage.eInstance.getEthipConsumption_ListOfElementsId();

	EClass ethipDataFlowMappingClass = RuntimePackage.eInstance.getEthipDataFlowMapping();

	EReference ethipDataFlowMappingProductions = RuntimePackage.eInstance.getEthipDataFlowMapping_Productions();

	EReference ethipDataFlowMappingConsumptions = RuntimePackage.eInstance.getEthipDataFlowMapping_Consumptions();

	EClass ethipFlowClass = RuntimePackage.eInstance.getEthipFlow();

	EAttribute ethipFlowLength = RuntimePackage.eInstance.getEthipFlow_Length();

	EAttribute ethipFlowExternalName = RuntimePackage.eInstance.getEthipFlow_ExternalName();

	EAttribute ethipFlowInternalName = RuntimePackage.eInstance.getEthipFlow_InternalName();

	EAttribute ethipFlowFsst = RuntimePackage.eInstance.getEthipFlow_Fsst();

	EClass ethipTaskCycleTimeClass = RuntimePackage.eInstance.getEthipTaskCycleTime();

	/**
	 * Min reads getEthipTaskCycleTime_EthipTaskCycleTimeMin and Rpi reads
	 * getEthipTaskCycleTime_EthipTaskRPI.
	 */
	EAttribute ethipTaskCycleTimeMin = RuntimePackage.eInstance.getEthipTaskCycleTime_EthipTaskCycleTimeMin();

	EAttribute ethipTaskCycleTimeRpi = RuntimePackage.eInstance.getEthipTaskCycleTime_EthipTaskRPI();
}
