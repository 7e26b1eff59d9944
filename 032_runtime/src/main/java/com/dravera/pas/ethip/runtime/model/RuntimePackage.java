/*
 * Declares the runtime model's package: its name, its namespace URI and its shared instance. It
 * gives a numeric ID to each of its twelve classes and to each feature of each class, plus one
 * getter per class and per own feature returning the matching metaobject. The integer IDs drive
 * the switch statements in the implementation classes' eGet, eSet, eUnset and eIsSet, and they are
 * the feature IDs placed in those classes' change notifications. The getters back the constants in
 * RuntimePackage$Literals, and every metaobject is reached through eINSTANCE, which
 * RuntimePackageImpl.init() supplies when this interface is first initialised.
 */
package com.dravera.pas.ethip.runtime.model;

import com.dravera.pas.ethip.runtime.model.impl.RuntimePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Because it extends EPackage, every EMF package operation, such as looking up a classifier by
 * name, is also available on eINSTANCE.
 */
public interface RuntimePackage extends EPackage {

	/**
	 * These String fields are compile-time constants, so classes that use them copy the values in
	 * when compiled and must be rebuilt if one changes.
	 */
	public static final String simpleName = "model";
	/**
	 * EMF identifies a package by its namespace URI, for example in its package registry and in
	 * serialized documents, so changing this value changes the package's identity.
	 */
	public static final String nsUri = "http://www.dravera.com/pas/ethip/runtime/model/1.0.0";
	public static final String packageName = "com.dravera.pas.ethip.runtime.model";
	/**
	 * Evaluated once when this interface is initialised. Every getter below is reached through
	 * this single object, and the Literals constants read it too, so all callers see the same
	 * metaobjects.
	 */
	public static final RuntimePackage eINSTANCE = RuntimePackageImpl.init();

	// Per class: the class ID, then its feature IDs (supertype features first), then its feature count.

	public static final int RUNTIME_CONFIGURATION_CLASS_ID = 0;
	/**
	 * Eighteen inherited slots, 0 to 17, come first, so the configuration's own features begin at
	 * 18.
	 */
	public static final int RUNTIME_CONFIGURATION_INHERITED_0_FEATURE_ID = 0;
	public static final int RUNTIME_CONFIGURATION_INHERITED_1_FEATURE_ID = 1;
	public static final int RUNTIME_CONFIGURATION_INHERITED_2_FEATURE_ID = 2;
	public static final int RUNTIME_CONFIGURATION_INHERITED_3_FEATURE_ID = 3;
	public static final int RUNTIME_CONFIGURATION_INHERITED_4_FEATURE_ID = 4;
	public static final int RUNTIME_CONFIGURATION_INHERITED_5_FEATURE_ID = 5;
	public static final int RUNTIME_CONFIGURATION_INHERITED_6_FEATURE_ID = 6;
	public static final int RUNTIME_CONFIGURATION_INHERITED_7_FEATURE_ID = 7;
	public static final int RUNTIME_CONFIGURATION_INHERITED_8_FEATURE_ID = 8;
	public static final int RUNTIME_CONFIGURATION_INHERITED_9_FEATURE_ID = 9;
	public static final int RUNTIME_CONFIGURATION_INHERITED_10_FEATURE_ID = 10;
	public static final int RUNTIME_CONFIGURATION_INHERITED_11_FEATURE_ID = 11;
	public static final int RUNTIME_CONFIGURATION_INHERITED_12_FEATURE_ID = 12;
	public static final int RUNTIME_CONFIGURATION_INHERITED_13_FEATURE_ID = 13;
	public static final int RUNTIME_CONFIGURATION_INHERITED_14_FEATURE_ID = 14;
	public static final int RUNTIME_CONFIGURATION_INHERITED_15_FEATURE_ID = 15;
	public static final int RUNTIME_CONFIGURATION_INHERITED_16_FEATURE_ID = 16;
	public static final int RUNTIME_CONFIGURATION_INHERITED_17_FEATURE_ID = 17;
	/**
	 * Own feature IDs continue without gaps from the last inherited slot. Worked through: 17 + 1
	 * gives 18 for the vendor ID, and the last own feature, the task cycle time at 25, gives a
	 * count of 25 + 1 = 26.
	 */
	public static final int RUNTIME_CONFIGURATION_VENDOR_ID_FEATURE_ID = 18;
	public static final int RUNTIME_CONFIGURATION_PRODUCT_CODE_FEATURE_ID = 19;
	public static final int RUNTIME_CONFIGURATION_PRODUCT_NAME_FEATURE_ID = 20;
	public static final int RUNTIME_CONFIGURATION_DEVICE_TYPE_FEATURE_ID = 21;
	public static final int RUNTIME_CONFIGURATION_ST_INPUT_ASSEMBLY_LIST_FEATURE_ID = 22;
	public static final int RUNTIME_CONFIGURATION_ST_OUTPUT_ASSEMBLY_LIST_FEATURE_ID = 23;
	public static final int RUNTIME_CONFIGURATION_RIO_GENERIC_FEATURE_ID = 24;
	public static final int RUNTIME_CONFIGURATION_TASK_CYCLE_TIME_FEATURE_ID = 25;
	public static final int RUNTIME_CONFIGURATION_FEATURE_COUNT = 26;

	/**
	 * The assembly's three features, 0 to 2, reappear with the same values in both assembly kinds
	 * below. An instance number, endianess or module list ID therefore names the same feature
	 * whichever kind is passed.
	 */
	public static final int ASSEMBLY_CLASS_ID = 3;
	public static final int ASSEMBLY_INSTANCE_NUMBER_FEATURE_ID = 0;
	public static final int ASSEMBLY_ENDIANESS_FEATURE_ID = 1;
	public static final int ASSEMBLY_MODULE_LIST_FEATURE_ID = 2;
	public static final int ASSEMBLY_FEATURE_COUNT = 3;

	public static final int ST_INPUT_ASSEMBLY_CLASS_ID = 1;
	public static final int ST_INPUT_ASSEMBLY_INSTANCE_NUMBER_FEATURE_ID = 0;
	public static final int ST_INPUT_ASSEMBLY_ENDIANESS_FEATURE_ID = 1;
	public static final int ST_INPUT_ASSEMBLY_MODULE_LIST_FEATURE_ID = 2;
	/**
	 * The input assembly's own features follow the three shared ones, so they take 3 and 4 and the
	 * count is 5; the output assembly mirrors this layout.
	 */
	public static final int ST_INPUT_ASSEMBLY_PRODUCTION_FEATURE_ID = 3;
	public static final int ST_INPUT_ASSEMBLY_RUN_IDLE_HEADER_FEATURE_ID = 4;
	public static final int ST_INPUT_ASSEMBLY_FEATURE_COUNT = 5;

	public static final int ST_OUTPUT_ASSEMBLY_CLASS_ID = 2;
	public static final int ST_OUTPUT_ASSEMBLY_INSTANCE_NUMBER_FEATURE_ID = 0;
	public static final int ST_OUTPUT_ASSEMBLY_ENDIANESS_FEATURE_ID = 1;
	public static final int ST_OUTPUT_ASSEMBLY_MODULE_LIST_FEATURE_ID = 2;
	public static final int ST_OUTPUT_ASSEMBLY_CONSUMPTION_FEATURE_ID = 3;
	public static final int ST_OUTPUT_ASSEMBLY_USE_STATUS_WORD_FEATURE_ID = 4;
	public static final int ST_OUTPUT_ASSEMBLY_FEATURE_COUNT = 5;

	/**
	 * Module has no inherited slots, so its single name feature is 0 and its count is 1.
	 */
	public static final int MODULE_CLASS_ID = 4;
	public static final int MODULE_NAME_FEATURE_ID = 0;
	public static final int MODULE_FEATURE_COUNT = 1;

	public static final int RIO_GENERIC_CONFIGURATION_CLASS_ID = 5;
	/**
	 * There are six inherited slots, 0 to 5, the same number as in the data flow mapping, document
	 * translation entry and flow classes, whose implementations here extend PObjectImpl.
	 */
	public static final int RIO_GENERIC_INHERITED_0_FEATURE_ID = 0;
	public static final int RIO_GENERIC_INHERITED_1_FEATURE_ID = 1;
	public static final int RIO_GENERIC_INHERITED_2_FEATURE_ID = 2;
	public static final int RIO_GENERIC_INHERITED_3_FEATURE_ID = 3;
	public static final int RIO_GENERIC_INHERITED_4_FEATURE_ID = 4;
	public static final int RIO_GENERIC_INHERITED_5_FEATURE_ID = 5;
	public static final int RIO_GENERIC_DOCUMENT_TRANSLATION_LIST_FEATURE_ID = 6;
	public static final int RIO_GENERIC_CYCLE_TIME_TICKER_FEATURE_ID = 7;
	public static final int RIO_GENERIC_DATA_FLOW_MAPPING_FEATURE_ID = 8;
	public static final int RIO_GENERIC_CONFIGURATION_FEATURE_COUNT = 9;

	public static final int DOCUMENT_TRANSLATION_ENTRY_CLASS_ID = 6;
	public static final int DOCUMENT_TRANSLATION_ENTRY_INHERITED_0_FEATURE_ID = 0;
	public static final int DOCUMENT_TRANSLATION_ENTRY_INHERITED_1_FEATURE_ID = 1;
	public static final int DOCUMENT_TRANSLATION_ENTRY_INHERITED_2_FEATURE_ID = 2;
	public static final int DOCUMENT_TRANSLATION_ENTRY_INHERITED_3_FEATURE_ID = 3;
	public static final int DOCUMENT_TRANSLATION_ENTRY_INHERITED_4_FEATURE_ID = 4;
	public static final int DOCUMENT_TRANSLATION_ENTRY_INHERITED_5_FEATURE_ID = 5;
	/**
	 * EthipDocumentTranslationEntryImpl switches on these four IDs and hands every other ID to
	 * PObjectImpl, so they must stay above the inherited 0 to 5.
	 */
	public static final int DOCUMENT_TRANSLATION_ENTRY_EXTERNAL_ID_FEATURE_ID = 6;
	public static final int DOCUMENT_TRANSLATION_ENTRY_INTERNAL_ID_FEATURE_ID = 7;
	public static final int DOCUMENT_TRANSLATION_ENTRY_CHID_FEATURE_ID = 8;
	public static final int DOCUMENT_TRANSLATION_ENTRY_NUM_CHANNELS_FEATURE_ID = 9;
	public static final int DOCUMENT_TRANSLATION_ENTRY_FEATURE_COUNT = 10;

	public static final int PRODUCTION_CLASS_ID = 7;
	/**
	 * Production has fourteen inherited slots and consumption has thirteen, so the data length ID
	 * is 14 here but 13 for consumption. Code handling both classes must use each class's own
	 * constant.
	 */
	public static final int PRODUCTION_INHERITED_0_FEATURE_ID = 0;
	public static final int PRODUCTION_INHERITED_1_FEATURE_ID = 1;
	public static final int PRODUCTION_INHERITED_2_FEATURE_ID = 2;
	public static final int PRODUCTION_INHERITED_3_FEATURE_ID = 3;
	public static final int PRODUCTION_INHERITED_4_FEATURE_ID = 4;
	public static final int PRODUCTION_INHERITED_5_FEATURE_ID = 5;
	public static final int PRODUCTION_INHERITED_6_FEATURE_ID = 6;
	public static final int PRODUCTION_INHERITED_7_FEATURE_ID = 7;
	public static final int PRODUCTION_INHERITED_8_FEATURE_ID = 8;
	public static final int PRODUCTION_INHERITED_9_FEATURE_ID = 9;
	public static final int PRODUCTION_INHERITED_10_FEATURE_ID = 10;
	public static final int PRODUCTION_INHERITED_11_FEATURE_ID = 11;
	public static final int PRODUCTION_INHERITED_12_FEATURE_ID = 12;
	public static final int PRODUCTION_INHERITED_13_FEATURE_ID = 13;
	public static final int PRODUCTION_DATA_LENGTH_FEATURE_ID = 14;
	public static final int PRODUCTION_LIST_OF_ELEMENTS_ID_FEATURE_ID = 15;
	public static final int PRODUCTION_FEATURE_COUNT = 16;

	public static final int CONSUMPTION_CLASS_ID = 8;
	public static final int CONSUMPTION_INHERITED_0_FEATURE_ID = 0;
	public static final int CONSUMPTION_INHERITED_1_FEATURE_ID = 1;
	public static final int CONSUMPTION_INHERITED_2_FEATURE_ID = 2;
	public static final int CONSUMPTION_INHERITED_3_FEATURE_ID = 3;
	public static final int CONSUMPTION_INHERITED_4_FEATURE_ID = 4;
	public static final int CONSUMPTION_INHERITED_5_FEATURE_ID = 5;
	public static final int CONSUMPTION_INHERITED_6_FEATURE_ID = 6;
	public static final int CONSUMPTION_INHERITED_7_FEATURE_ID = 7;
	public static final int CONSUMPTION_INHERITED_8_FEATURE_ID = 8;
	public static final int CONSUMPTION_INHERITED_9_FEATURE_ID = 9;
	public static final int CONSUMPTION_INHERITED_10_FEATURE_ID = 10;
	public static final int CONSUMPTION_INHERITED_11_FEATURE_ID = 11;
	public static final int CONSUMPTION_INHERITED_12_FEATURE_ID = 12;
	/**
	 * EthipConsumptionImpl uses these two IDs in its reflective switches and as the feature ID of
	 * the notifications its setters send. Because those switches check them first, an inherited
	 * ConsumptionImpl feature numbered 13 or 14 would never reach the superclass.
	 */
	public static final int CONSUMPTION_DATA_LENGTH_FEATURE_ID = 13;
	public static final int CONSUMPTION_LIST_OF_ELEMENTS_ID_FEATURE_ID = 14;
	public static final int CONSUMPTION_FEATURE_COUNT = 15;

	public static final int DATA_FLOW_MAPPING_CLASS_ID = 9;
	public static final int DATA_FLOW_MAPPING_INHERITED_0_FEATURE_ID = 0;
	public static final int DATA_FLOW_MAPPING_INHERITED_1_FEATURE_ID = 1;
	public static final int DATA_FLOW_MAPPING_INHERITED_2_FEATURE_ID = 2;
	public static final int DATA_FLOW_MAPPING_INHERITED_3_FEATURE_ID = 3;
	public static final int DATA_FLOW_MAPPING_INHERITED_4_FEATURE_ID = 4;
	public static final int DATA_FLOW_MAPPING_INHERITED_5_FEATURE_ID = 5;
	/**
	 * EthipDataFlowMappingImpl also passes these IDs to the lists it creates, and the lists tag
	 * their notifications with them.
	 */
	public static final int DATA_FLOW_MAPPING_PRODUCTIONS_FEATURE_ID = 6;
	public static final int DATA_FLOW_MAPPING_CONSUMPTIONS_FEATURE_ID = 7;
	public static final int DATA_FLOW_MAPPING_FEATURE_COUNT = 8;

	public static final int FLOW_CLASS_ID = 10;
	public static final int FLOW_INHERITED_0_FEATURE_ID = 0;
	public static final int FLOW_INHERITED_1_FEATURE_ID = 1;
	public static final int FLOW_INHERITED_2_FEATURE_ID = 2;
	public static final int FLOW_INHERITED_3_FEATURE_ID = 3;
	public static final int FLOW_INHERITED_4_FEATURE_ID = 4;
	public static final int FLOW_INHERITED_5_FEATURE_ID = 5;
	/**
	 * The flow's own features start after six inherited slots; EthipFlowImpl handles 6 to 9 and
	 * passes any other ID to PObjectImpl.
	 */
	public static final int FLOW_LENGTH_FEATURE_ID = 6;
	public static final int FLOW_EXTERNAL_NAME_FEATURE_ID = 7;
	public static final int FLOW_INTERNAL_NAME_FEATURE_ID = 8;
	public static final int FLOW_FSST_FEATURE_ID = 9;
	public static final int FLOW_FEATURE_COUNT = 10;

	public static final int TASK_CYCLE_TIME_CLASS_ID = 11;
	/**
	 * Task cycle time has no inherited slots, so its two features are 0 and 1.
	 */
	public static final int TASK_CYCLE_TIME_MIN_FEATURE_ID = 0;
	public static final int TASK_CYCLE_TIME_RPI_FEATURE_ID = 1;
	public static final int TASK_CYCLE_TIME_FEATURE_COUNT = 2;

	/**
	 * Each getter returns the metaobject for one class or feature. RuntimePackage$Literals calls
	 * every one of them once and keeps the results as constants.
	 */
	EClass getEthipRuntimeConfiguration();

	EAttribute getEthipRuntimeConfiguration_VendorId();

	EAttribute getEthipRuntimeConfiguration_ProductCode();

	EAttribute getEthipRuntimeConfiguration_ProductName();

	EAttribute getEthipRuntimeConfiguration_DeviceType();

	EReference getEthipRuntimeConfiguration_StInputAssemblyList();

	EReference getEthipRuntimeConfiguration_StOutputAssemblyList();

	EReference getEthipRuntimeConfiguration_RioGenericConfiguration();

	EReference getEthipRuntimeConfiguration_EthipTaskCycleTime();

	EClass getEthipRuntimeStInputAssembly();

	EReference getEthipRuntimeStInputAssembly_Production();

	EAttribute getEthipRuntimeStInputAssembly_RunIdleHeader();

	EClass getEthipRuntimeStOutputAssembly();

	EReference getEthipRuntimeStOutputAssembly_Consumption();

	EAttribute getEthipRuntimeStOutputAssembly_UseStatusWord();

	EClass getEthipRuntimeAssembly();

	EAttribute getEthipRuntimeAssembly_InstanceNumber();

	EAttribute getEthipRuntimeAssembly_Endianess();

	EReference getEthipRuntimeAssembly_ModuleList();

	EClass getEthipRuntimeModule();

	EAttribute getEthipRuntimeModule_Name();

	EClass getEthipRioGenericConfiguration();

	EReference getEthipRioGenericConfiguration_DocumentTranslationList();

	EAttribute getEthipRioGenericConfiguration_CycleTimeTicker();

	EReference getEthipRioGenericConfiguration_DataFlowMapping();

	EClass getEthipDocumentTranslationEntry();

	EAttribute getEthipDocumentTranslationEntry_ExternalID();

	EAttribute getEthipDocumentTranslationEntry_InternalID();

	EAttribute getEthipDocumentTranslationEntry_Chid();

	EAttribute getEthipDocumentTranslationEntry_NumChannels();

	EClass getEthipProduction();

	EAttribute getEthipProduction_DataLength();

	EAttribute getEthipProduction_ListOfElementsId();

	EClass getEthipConsumption();

	EAttribute getEthipConsumption_DataLength();

	EAttribute getEthipConsumption_ListOfElementsId();

	EClass getEthipDataFlowMapping();

	EReference getEthipDataFlowMapping_Productions();

	EReference getEthipDataFlowMapping_Consumptions();

	EClass getEthipFlow();

	EAttribute getEthipFlow_Length();

	EAttribute getEthipFlow_ExternalName();

	EAttribute getEthipFlow_InternalName();

	EAttribute getEthipFlow_Fsst();

	EClass getEthipTaskCycleTime();

	EAttribute getEthipTaskCycleTime_EthipTaskCycleTimeMin();

	EAttribute getEthipTaskCycleTime_EthipTaskRPI();

	/**
	 * Returns the factory paired with this package. The implementation constructors are protected,
	 * so only code in the implementation package and subclasses can call them directly.
	 */
	RuntimeFactory getRuntimeFactory();
}
