// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The package of the hardware configuration model: its classes, their features and its enumerations.
 */
public interface HwconfigPackage extends EPackage {

	/**
	 * eNAME, eNS_URI and eNS_PREFIX are compile-time constants. Reading them is inlined at the
	 * caller and does not start package initialisation, unlike reading eINSTANCE.
	 */
	String eNAME = "hwconfig";

	/**
	 * The namespace URI names this package in saved model documents and in the EMF package
	 * registry. If it changes, documents written with the old URI no longer resolve to this
	 * package.
	 */
	String eNS_URI = "http://www.dravera.com/pas/hwconfig/model/1.0.0";

	/**
	 * This prefix is used for the package's namespace when models are serialised to XML.
	 */
	String eNS_PREFIX = "hwconfig";

	/**
	 * Set by the implementation's static init() on first initialisation of this interface. Every
	 * getter below, and every Literals constant, is read from this single instance.
	 */
	HwconfigPackage eINSTANCE = com.dravera.pas.hwconfig.model.impl.HwconfigPackageImpl.init();

	/**
	 * Getters follow the EMF scheme. getX() returns the EClass X, and getX_Y() returns X's own
	 * feature Y. Y is an EReference where it links to other model objects and an EAttribute where
	 * it holds a value. These three references back HardwareDevice's getDeviceParts, getLedBits
	 * and getValidityBits lists.
	 */
	EClass getHardwareDevice();

	EReference getHardwareDevice_DeviceParts();

	EReference getHardwareDevice_LedBits();

	EReference getHardwareDevice_ValidityBits();

	/**
	 * The three hint attributes back the hint getters and setters of HardwareDevice, so passing
	 * them to eGet or eSet reads or writes the same values.
	 */
	EAttribute getHardwareDevice_ConnectorTypeHint();

	EAttribute getHardwareDevice_CrailTypeHint();

	EAttribute getHardwareDevice_ExtendedTypeHint();

	/**
	 * ModuleContainer has a single feature, its module list. HardwareDevice_DeviceParts gathers
	 * one such container per entry.
	 */
	EClass getModuleContainer();

	EReference getModuleContainer_Modules();

	/**
	 * ModuleMetaData is a class of its own, reached from a module through the Module_MetaData
	 * reference. All of its own features are attributes.
	 */
	EClass getModuleMetaData();

	EAttribute getModuleMetaData_DeviceId();

	EAttribute getModuleMetaData_ModuleName();

	EAttribute getModuleMetaData_OrderNumber();

	EAttribute getModuleMetaData_ModuleType();

	EAttribute getModuleMetaData_SlotWeight();

	EAttribute getModuleMetaData_MaxPeripheryCurrentConsumption();

	EAttribute getModuleMetaData_Location();

	EAttribute getModuleMetaData_ScopeRef();

	EAttribute getModuleMetaData_TextRef();

	EAttribute getModuleMetaData_PrioRef();

	EAttribute getModuleMetaData_ActionPackRef();

	EAttribute getModuleMetaData_ModuleImage();

	/**
	 * Dimension's three attributes are reached from a head module through the HeadModule_Dimension
	 * reference.
	 */
	EClass getDimension();

	EAttribute getDimension_Width();

	EAttribute getDimension_Height();

	EAttribute getDimension_Depth();

	/**
	 * Module's equipment ID, location description, comment and device name reappear as separate
	 * features of Input, Output and Communication. Each is a distinct object, so generic code must
	 * take the feature from the class of the object at hand; for example, MODULE__COMMENT does not
	 * address an Input's comment.
	 */
	EClass getModule();

	EAttribute getModule_SlotNumber();

	EAttribute getModule_SyncSlotNumber();

	EAttribute getModule_LogicalPosition();

	EAttribute getModule_ProductClass();

	EAttribute getModule_EquipmentID();

	EAttribute getModule_LocationDescription();

	EAttribute getModule_Comment();

	EAttribute getModule_DeviceName();

	EAttribute getModule_IPAddress();

	EReference getModule_MetaData();

	EReference getModule_BaseModule();

	/**
	 * SupportedBaseModules is a reference to BaseModule objects, whereas RecommendedBaseModules is
	 * an attribute. Recommendations are therefore stored as values, not as links to BaseModule
	 * objects.
	 */
	EReference getModule_SupportedBaseModules();

	EAttribute getModule_RecommendedBaseModules();

	EReference getModule_Structures();

	EReference getModule_Communications();

	/**
	 * A module's chosen base module is held through Module_BaseModule. BaseModule itself declares
	 * only attributes: its name, part number, image, C-rail, connector type and extended type.
	 */
	EClass getBaseModule();

	EAttribute getBaseModule_BaseModuleName();

	EAttribute getBaseModule_BaseModulePartNumber();

	EAttribute getBaseModule_BaseModuleImage();

	EAttribute getBaseModule_Crail();

	EAttribute getBaseModule_ConnectorType();

	EAttribute getBaseModule_ExtendedType();

	/**
	 * HeadModule's Java interface extends PowerModule, so a head module also carries these six
	 * attributes, in addition to the three listed under HeadModule.
	 */
	EClass getPowerModule();

	EAttribute getPowerModule_PeripherySupplyConsumption();

	EAttribute getPowerModule_ModuleSupplyConsumption();

	EAttribute getPowerModule_PeripheryCurrentProduction();

	EAttribute getPowerModule_PeripheryCurrentConsumptionIntegerTotal();

	EAttribute getPowerModule_ModuleCurrentProduction();

	EAttribute getPowerModule_ModuleCurrentConsumptionIntegerTotal();

	/**
	 * These are the three features HeadModule declares itself; the two divisors are attributes,
	 * and Dimension is a reference to a separate object.
	 */
	EClass getHeadModule();

	EAttribute getHeadModule_FsOverSamplingDivisor();

	EAttribute getHeadModule_StOverSamplingDivisor();

	EReference getHeadModule_Dimension();

	/**
	 * Inputs and Outputs are references to the module's IO points; every other IOModule feature is
	 * an attribute.
	 */
	EClass getIOModule();

	EReference getIOModule_Inputs();

	EReference getIOModule_Outputs();

	EAttribute getIOModule_Slid();

	EAttribute getIOModule_PeripheryModuleCurrentConsumption();

	EAttribute getIOModule_EfaiTestValueEnabled();

	EAttribute getIOModule_FcuModuleMode();

	EAttribute getIOModule_FilterTimeI00ToI03();

	EAttribute getIOModule_FilterTimeI00ToI11();

	/**
	 * This getter is spelled FilterTimeI00toI07 with a lower-case "to", unlike its neighbours. Its
	 * Literals constant is IO_MODULE__FILTER_TIME_I0_0TO_I07, so search by these exact spellings.
	 */
	EAttribute getIOModule_FilterTimeI00toI07();

	EAttribute getIOModule_FilterTimeI08ToI11();

	EAttribute getIOModule_ModuleOperatingMode();

	EAttribute getIOModule_OverRunDistanceForProtectionArea();

	EAttribute getIOModule_PulseStretchingTimeI00ToI07();

	EAttribute getIOModule_ReceiverPosition();

	/**
	 * PDModule, BSWPowerModule and BaseExtensionModule declare no features of their own here.
	 * Objects of these classes differ only by class, so code tells them apart with eClass() or
	 * instanceof.
	 */
	EClass getPDModule();

	EClass getBSWPowerModule();

	EClass getBaseExtensionModule();

	/**
	 * RemoteExtensionModule adds one reference of its own, RootModule, which links to another
	 * model object rather than holding a value.
	 */
	EClass getRemoteExtensionModule();

	EReference getRemoteExtensionModule_RootModule();

	/**
	 * HwconfigFactory has no create method for IOPoint. Its Structures reference and its Internal
	 * and Clamp attributes are declared once here, rather than per input or output.
	 */
	EClass getIOPoint();

	EReference getIOPoint_Structures();

	EAttribute getIOPoint_Internal();

	EAttribute getIOPoint_Clamp();

	/**
	 * Input starts with the same four descriptive attributes as Module, plus MappingVariable.
	 * These are feature objects separate from Module's and Output's, so reading an Input needs the
	 * INPUT__ constants.
	 */
	EClass getInput();

	EAttribute getInput_EquipmentID();

	EAttribute getInput_LocationDescription();

	EAttribute getInput_Comment();

	EAttribute getInput_DeviceName();

	/**
	 * MappingVariable is an attribute on both Input and Output. The mapping is therefore held as a
	 * value, not as a reference to a HwconfigIMVariable object.
	 */
	EAttribute getInput_MappingVariable();

	EAttribute getInput_TestPulse();

	EAttribute getInput_SwitchType();

	EAttribute getInput_PulseStretching();

	EAttribute getInput_ADCInitialisationPreset();

	EAttribute getInput_ADCRawValue();

	EAttribute getInput_ContinuousSending();

	EAttribute getInput_CounterEvaluation_KFEICV();

	EAttribute getInput_CounterMode();

	EAttribute getInput_DataFrame();

	EAttribute getInput_DataFrameFaultDetection();

	EAttribute getInput_DuplexOperation();

	/**
	 * Filter and FilterCharacteristic are two separate attributes, and ThermoFilter further down
	 * is a third; none of them derives from another here.
	 */
	EAttribute getInput_Filter();

	EAttribute getInput_FilterCharacteristic();

	EAttribute getInput_GrayCodeFormat();

	EAttribute getInput_InputBlocking();

	EAttribute getInput_InputDataLength();

	EAttribute getInput_Limit1Monitoring();

	EAttribute getInput_Limit1Value();

	EAttribute getInput_Limit2Monitoring();

	EAttribute getInput_Limit2Value();

	EAttribute getInput_LowerLimitValue();

	EAttribute getInput_ManufacturerScaling();

	EAttribute getInput_ManufacturerScalingGain();

	EAttribute getInput_ManufacturerScalingOffset();

	EAttribute getInput_MultipleEvaluation();

	EAttribute getInput_PeriodMeasuringLatchFunctioning();

	EAttribute getInput_RTSCTSEnabled();

	EAttribute getInput_RangeMonitoring();

	EAttribute getInput_ReferenceTemperatureMeasuring();

	EAttribute getInput_RxBufferLimit();

	EAttribute getInput_RxXonXoff();

	EAttribute getInput_SerialTransmissionRate();

	EAttribute getInput_SignPresentation();

	EAttribute getInput_StatusInput();

	EAttribute getInput_StopBits();

	EAttribute getInput_ThermoADCRaw();

	EAttribute getInput_ThermoConnection();

	EAttribute getInput_ThermoFilter();

	EAttribute getInput_ThermoManufacturerScalingGain();

	EAttribute getInput_ThermoOffsetOnTwoWireMeasurement();

	EAttribute getInput_ThermoRTDMeasuringRange();

	EAttribute getInput_ThermoTCMeasuringRange();

	EAttribute getInput_ThermoUserScalingGain();

	EAttribute getInput_TransmissionRate();

	EAttribute getInput_TxXonXoff();

	EAttribute getInput_UpperLimitValue();

	EAttribute getInput_UserScaling();

	EAttribute getInput_UserScalingGain();

	EAttribute getInput_UserScalingOffset();

	EAttribute getInput_WireBreakDetection();

	/**
	 * The features ending in _KFEI form one block, and the tail is part of each getter and
	 * Literals name as given. MaxFrequencyZ_KFEI maps to INPUT__MAX_FREQUENCY_ZKFEI, with no
	 * underscore before KFEI.
	 */
	EAttribute getInput_ActivateToleranceZone_KFEI();

	EAttribute getInput_DelayTime_KFEI();

	EAttribute getInput_EnableCascading_KFEI();

	EAttribute getInput_Hysteresis_KFEI();

	EAttribute getInput_IncrementsPerRevolution_KFEI();

	EAttribute getInput_InvertDirectionOfRotation_KFEI();

	EAttribute getInput_MaxFrequencyAB_KFEI();

	EAttribute getInput_MaxFrequencyZ_KFEI();

	EAttribute getInput_MaxPositionValue_Increments_KFEI();

	EAttribute getInput_MaxPositionValue_Unit_KFEI();

	EAttribute getInput_MaxSpeedValue_PositionOverTime_KFEI();

	EAttribute getInput_MaxSpeedValue_mHz_KFEI();

	EAttribute getInput_MaximumSpeed_KFEI();

	EAttribute getInput_PositionResolution_Increments_KFEI();

	EAttribute getInput_PositionResolution_Unit_KFEI();

	EAttribute getInput_PositionUnit_KFEI();

	EAttribute getInput_ScalingDenominator_KFEI();

	EAttribute getInput_ScalingNumerator_KFEI();

	EAttribute getInput_SensorResolution_KFEI();

	EAttribute getInput_SensorType_KFEI();

	EAttribute getInput_SpeedResolution_PositionOverTime_KFEI();

	EAttribute getInput_SpeedResolution_mHz_KFEI();

	EAttribute getInput_StandStillSTO_KFEI();

	EAttribute getInput_StandStillSpeedProxSwitch_KFEI();

	EAttribute getInput_TimeDenominator_KFEI();

	EAttribute getInput_TimeNumerator_KFEI();

	EAttribute getInput_TimeUnit_KFEI();

	EAttribute getInput_ToleranceNeg_KFEI();

	EAttribute getInput_TolerancePeriod_KFEI();

	EAttribute getInput_TolerancePos_KFEI();

	EAttribute getInput_ToleranceTime_KFEI();

	EAttribute getInput_ToleranceValue_KFEI();

	EAttribute getInput_TrackSConfigured_KFEI();

	EAttribute getInput_TrackSUMax_KFEI();

	EAttribute getInput_TrackSUMin_KFEI();

	EAttribute getInput_UseUserDefinedUnitForPosition_KFEI();

	EAttribute getInput_UseUserDefinedUnitForSpeed_KFEI();

	/**
	 * Output repeats the four descriptive attributes and MappingVariable as its own feature
	 * objects. An Output's comment is OUTPUT__COMMENT, never INPUT__COMMENT or MODULE__COMMENT.
	 */
	EClass getOutput();

	EAttribute getOutput_EquipmentID();

	EAttribute getOutput_LocationDescription();

	EAttribute getOutput_Comment();

	EAttribute getOutput_DeviceName();

	EAttribute getOutput_MappingVariable();

	EAttribute getOutput_DACRawValue();

	EAttribute getOutput_FormationOfMagnitude();

	EAttribute getOutput_ManufacturerScaling();

	EAttribute getOutput_ManufacturerScalingGain();

	EAttribute getOutput_ManufacturerScalingOffset();

	EAttribute getOutput_ManufacturerSwitchonValue();

	EAttribute getOutput_SignPresentation();

	EAttribute getOutput_SwitchonValue();

	EAttribute getOutput_UserScaling();

	EAttribute getOutput_UserScalingGain();

	EAttribute getOutput_UserScalingOffset();

	EAttribute getOutput_UserSwitchonValue();

	/**
	 * From ActivateFuncSTO on, the Output attributes form a second block with its own order,
	 * separate from the alphabetical run that ends at UserSwitchonValue.
	 */
	EAttribute getOutput_ActivateFuncSTO();

	EAttribute getOutput_Activated();

	EAttribute getOutput_DelayTimeSTO();

	EAttribute getOutput_FastSwitchOffEnabled();

	EAttribute getOutput_ListResultLogicOp();

	EAttribute getOutput_OffTest();

	EAttribute getOutput_OnTest();

	/**
	 * Communication has the four descriptive attributes plus DefinedNamePASApplication. That last
	 * one is a separate feature object from the HwconfigIMVariable attribute of the same name.
	 */
	EClass getCommunication();

	EAttribute getCommunication_EquipmentID();

	EAttribute getCommunication_LocationDescription();

	EAttribute getCommunication_Comment();

	EAttribute getCommunication_DeviceName();

	EAttribute getCommunication_DefinedNamePASApplication();

	/**
	 * SubHwconfigIMVariables is a reference typed by HwconfigIMVariable itself, which is what lets
	 * the variables form a tree. The two DefinedName attributes back the class's getters and
	 * setters.
	 */
	EClass getHwconfigIMVariable();

	EAttribute getHwconfigIMVariable_DefinedNameNamespace();

	EAttribute getHwconfigIMVariable_DefinedNamePASApplication();

	EReference getHwconfigIMVariable_SubHwconfigIMVariables();

	/**
	 * Structure links to process-image data through ProcessImageAny. Structures are reached from
	 * modules through Module_Structures and from IO points through IOPoint_Structures.
	 */
	EClass getStructure();

	EReference getStructure_ProcessImageAny();

	/**
	 * ProcessImage consists of four references, Pii, Pio, Status and Control, and declares no
	 * attributes of its own.
	 */
	EClass getProcessImage();

	EReference getProcessImage_Pii();

	EReference getProcessImage_Pio();

	EReference getProcessImage_Status();

	EReference getProcessImage_Control();

	/**
	 * These EEnums describe the enumerations available as attribute types. getFilterType() shares
	 * its name with the FilterType Java enum, whose constants are OFF, LOW, MEDIUM and HIGH.
	 */
	EEnum getModuleType();

	EEnum getTestPulseType();

	EEnum getINCFunctionType();

	EEnum getBaseModuleCRailType();

	EEnum getBaseModuleConnectorType();

	EEnum getBaseModuleExtendedType();

	EEnum getKFEI_SensorType();

	EEnum getCounterEvaluationType();

	EEnum getDataFrameType();

	EEnum getDuplexType();

	EEnum getFCUModuleModeType();

	EEnum getFilterType();

	EEnum getModuleOperatingModeType();

	EEnum getMultipleEvaluationType();

	EEnum getOverrunDistance();

	EEnum getPulseStretchType();

	EEnum getReferenceTemperatureMeasuringType();

	EEnum getSerialTransmissionType();

	EEnum getStatusInputType();

	EEnum getStopBitsType();

	EEnum getSwitchOnType();

	EEnum getSwitchType();

	EEnum getThermoADCRawType();

	EEnum getThermoConnectionType();

	EEnum getThermoFilterType();

	EEnum getThermoRTDMeasuringRangeType();

	EEnum getThermoTCMeasuringRangeType();

	EEnum getTransmissionType();

	EEnum getWireBreakDetectionType();

	/**
	 * ShortString and BigDecimal are data types for attribute values that are neither model
	 * objects nor enumerations.
	 */
	EDataType getShortString();

	EDataType getBigDecimal();

	/**
	 * Returns the factory for the classes this package describes, so code holding only the package
	 * can still create instances.
	 */
	HwconfigFactory getHwconfigFactory();

	/**
	 * Literals repeats every getter above as a constant. Reading any constant first initialises
	 * Literals, which reads eINSTANCE and so starts package initialisation. Each constant is the
	 * exact object its getter returns, so it can be compared with == against features from change
	 * notifications, or passed to eGet and eSet.
	 */
	interface Literals {

		/**
		 * These HardwareDevice constants are the features to use with eGet, eSet or eIsSet on a
		 * HardwareDevice.
		 */
		EClass HARDWARE_DEVICE = eINSTANCE.getHardwareDevice();

		EReference HARDWARE_DEVICE__DEVICE_PARTS = eINSTANCE.getHardwareDevice_DeviceParts();

		EReference HARDWARE_DEVICE__LED_BITS = eINSTANCE.getHardwareDevice_LedBits();

		EReference HARDWARE_DEVICE__VALIDITY_BITS = eINSTANCE.getHardwareDevice_ValidityBits();

		EAttribute HARDWARE_DEVICE__CONNECTOR_TYPE_HINT = eINSTANCE.getHardwareDevice_ConnectorTypeHint();

		EAttribute HARDWARE_DEVICE__CRAIL_TYPE_HINT = eINSTANCE.getHardwareDevice_CrailTypeHint();

		EAttribute HARDWARE_DEVICE__EXTENDED_TYPE_HINT = eINSTANCE.getHardwareDevice_ExtendedTypeHint();

		/**
		 * The ModuleContainer and ModuleMetaData constants follow the same one-to-one pattern:
		 * each equals the result of its getter.
		 */
		EClass MODULE_CONTAINER = eINSTANCE.getModuleContainer();

		EReference MODULE_CONTAINER__MODULES = eINSTANCE.getModuleContainer_Modules();

		EClass MODULE_META_DATA = eINSTANCE.getModuleMetaData();

		EAttribute MODULE_META_DATA__DEVICE_ID = eINSTANCE.getModuleMetaData_DeviceId();

		EAttribute MODULE_META_DATA__MODULE_NAME = eINSTANCE.getModuleMetaData_ModuleName();

		EAttribute MODULE_META_DATA__ORDER_NUMBER = eINSTANCE.getModuleMetaData_OrderNumber();

		EAttribute MODULE_META_DATA__MODULE_TYPE = eINSTANCE.getModuleMetaData_ModuleType();

		EAttribute MODULE_META_DATA__SLOT_WEIGHT = eINSTANCE.getModuleMetaData_SlotWeight();

		EAttribute MODULE_META_DATA__MAX_PERIPHERY_CURRENT_CONSUMPTION = eINSTANCE.getModuleMetaData_MaxPeripheryCurrentConsumption();

		EAttribute MODULE_META_DATA__LOCATION = eINSTANCE.getModuleMetaData_Location();

		EAttribute MODULE_META_DATA__SCOPE_REF = eINSTANCE.getModuleMetaData_ScopeRef();

		EAttribute MODULE_META_DATA__TEXT_REF = eINSTANCE.getModuleMetaData_TextRef();

		EAttribute MODULE_META_DATA__PRIO_REF = eINSTANCE.getModuleMetaData_PrioRef();

		EAttribute MODULE_META_DATA__ACTION_PACK_REF = eINSTANCE.getModuleMetaData_ActionPackRef();

		EAttribute MODULE_META_DATA__MODULE_IMAGE = eINSTANCE.getModuleMetaData_ModuleImage();

		EClass DIMENSION = eINSTANCE.getDimension();

		EAttribute DIMENSION__WIDTH = eINSTANCE.getDimension_Width();

		EAttribute DIMENSION__HEIGHT = eINSTANCE.getDimension_Height();

		EAttribute DIMENSION__DEPTH = eINSTANCE.getDimension_Depth();

		/**
		 * MODULE__ constants address Module's own features only. The like-named INPUT__, OUTPUT__
		 * and COMMUNICATION__ constants are different objects.
		 */
		EClass MODULE = eINSTANCE.getModule();

		EAttribute MODULE__SLOT_NUMBER = eINSTANCE.getModule_SlotNumber();

		EAttribute MODULE__SYNC_SLOT_NUMBER = eINSTANCE.getModule_SyncSlotNumber();

		EAttribute MODULE__LOGICAL_POSITION = eINSTANCE.getModule_LogicalPosition();

		EAttribute MODULE__PRODUCT_CLASS = eINSTANCE.getModule_ProductClass();

		EAttribute MODULE__EQUIPMENT_ID = eINSTANCE.getModule_EquipmentID();

		EAttribute MODULE__LOCATION_DESCRIPTION = eINSTANCE.getModule_LocationDescription();

		EAttribute MODULE__COMMENT = eINSTANCE.getModule_Comment();

		EAttribute MODULE__DEVICE_NAME = eINSTANCE.getModule_DeviceName();

		EAttribute MODULE__IP_ADDRESS = eINSTANCE.getModule_IPAddress();

		EReference MODULE__META_DATA = eINSTANCE.getModule_MetaData();

		EReference MODULE__BASE_MODULE = eINSTANCE.getModule_BaseModule();

		EReference MODULE__SUPPORTED_BASE_MODULES = eINSTANCE.getModule_SupportedBaseModules();

		EAttribute MODULE__RECOMMENDED_BASE_MODULES = eINSTANCE.getModule_RecommendedBaseModules();

		EReference MODULE__STRUCTURES = eINSTANCE.getModule_Structures();

		EReference MODULE__COMMUNICATIONS = eINSTANCE.getModule_Communications();

		EClass BASE_MODULE = eINSTANCE.getBaseModule();

		EAttribute BASE_MODULE__BASE_MODULE_NAME = eINSTANCE.getBaseModule_BaseModuleName();

		EAttribute BASE_MODULE__BASE_MODULE_PART_NUMBER = eINSTANCE.getBaseModule_BaseModulePartNumber();

		EAttribute BASE_MODULE__BASE_MODULE_IMAGE = eINSTANCE.getBaseModule_BaseModuleImage();

		EAttribute BASE_MODULE__CRAIL = eINSTANCE.getBaseModule_Crail();

		EAttribute BASE_MODULE__CONNECTOR_TYPE = eINSTANCE.getBaseModule_ConnectorType();

		EAttribute BASE_MODULE__EXTENDED_TYPE = eINSTANCE.getBaseModule_ExtendedType();

		EClass POWER_MODULE = eINSTANCE.getPowerModule();

		EAttribute POWER_MODULE__PERIPHERY_SUPPLY_CONSUMPTION = eINSTANCE.getPowerModule_PeripherySupplyConsumption();

		EAttribute POWER_MODULE__MODULE_SUPPLY_CONSUMPTION = eINSTANCE.getPowerModule_ModuleSupplyConsumption();

		EAttribute POWER_MODULE__PERIPHERY_CURRENT_PRODUCTION = eINSTANCE.getPowerModule_PeripheryCurrentProduction();

		EAttribute POWER_MODULE__PERIPHERY_CURRENT_CONSUMPTION_INTEGER_TOTAL = eINSTANCE.getPowerModule_PeripheryCurrentConsumptionIntegerTotal();

		EAttribute POWER_MODULE__MODULE_CURRENT_PRODUCTION = eINSTANCE.getPowerModule_ModuleCurrentProduction();

		EAttribute POWER_MODULE__MODULE_CURRENT_CONSUMPTION_INTEGER_TOTAL = eINSTANCE.getPowerModule_ModuleCurrentConsumptionIntegerTotal();

		EClass HEAD_MODULE = eINSTANCE.getHeadModule();

		EAttribute HEAD_MODULE__FS_OVER_SAMPLING_DIVISOR = eINSTANCE.getHeadModule_FsOverSamplingDivisor();

		EAttribute HEAD_MODULE__ST_OVER_SAMPLING_DIVISOR = eINSTANCE.getHeadModule_StOverSamplingDivisor();

		EReference HEAD_MODULE__DIMENSION = eINSTANCE.getHeadModule_Dimension();

		/**
		 * IO_MODULE__ constants mirror the IOModule getters one for one.
		 */
		EClass IO_MODULE = eINSTANCE.getIOModule();

		EReference IO_MODULE__INPUTS = eINSTANCE.getIOModule_Inputs();

		EReference IO_MODULE__OUTPUTS = eINSTANCE.getIOModule_Outputs();

		EAttribute IO_MODULE__SLID = eINSTANCE.getIOModule_Slid();

		EAttribute IO_MODULE__PERIPHERY_MODULE_CURRENT_CONSUMPTION = eINSTANCE.getIOModule_PeripheryModuleCurrentConsumption();

		EAttribute IO_MODULE__EFAI_TEST_VALUE_ENABLED = eINSTANCE.getIOModule_EfaiTestValueEnabled();

		EAttribute IO_MODULE__FCU_MODULE_MODE = eINSTANCE.getIOModule_FcuModuleMode();

		EAttribute IO_MODULE__FILTER_TIME_I00_TO_I03 = eINSTANCE.getIOModule_FilterTimeI00ToI03();

		EAttribute IO_MODULE__FILTER_TIME_I00_TO_I11 = eINSTANCE.getIOModule_FilterTimeI00ToI11();

		/**
		 * The name of this constant breaks the word pattern of its getter,
		 * getIOModule_FilterTimeI00toI07, so search for it by its exact spelling.
		 */
		EAttribute IO_MODULE__FILTER_TIME_I0_0TO_I07 = eINSTANCE.getIOModule_FilterTimeI00toI07();

		EAttribute IO_MODULE__FILTER_TIME_I08_TO_I11 = eINSTANCE.getIOModule_FilterTimeI08ToI11();

		EAttribute IO_MODULE__MODULE_OPERATING_MODE = eINSTANCE.getIOModule_ModuleOperatingMode();

		EAttribute IO_MODULE__OVER_RUN_DISTANCE_FOR_PROTECTION_AREA = eINSTANCE.getIOModule_OverRunDistanceForProtectionArea();

		EAttribute IO_MODULE__PULSE_STRETCHING_TIME_I00_TO_I07 = eINSTANCE.getIOModule_PulseStretchingTimeI00ToI07();

		EAttribute IO_MODULE__RECEIVER_POSITION = eINSTANCE.getIOModule_ReceiverPosition();

		EClass PD_MODULE = eINSTANCE.getPDModule();

		EClass BSW_POWER_MODULE = eINSTANCE.getBSWPowerModule();

		EClass BASE_EXTENSION_MODULE = eINSTANCE.getBaseExtensionModule();

		EClass REMOTE_EXTENSION_MODULE = eINSTANCE.getRemoteExtensionModule();

		EReference REMOTE_EXTENSION_MODULE__ROOT_MODULE = eINSTANCE.getRemoteExtensionModule_RootModule();

		EClass IO_POINT = eINSTANCE.getIOPoint();

		EReference IO_POINT__STRUCTURES = eINSTANCE.getIOPoint_Structures();

		EAttribute IO_POINT__INTERNAL = eINSTANCE.getIOPoint_Internal();

		EAttribute IO_POINT__CLAMP = eINSTANCE.getIOPoint_Clamp();

		/**
		 * INPUT__ constants address Input's own features. The four descriptive ones are distinct
		 * from the MODULE__ and OUTPUT__ constants of the same words.
		 */
		EClass INPUT = eINSTANCE.getInput();

		EAttribute INPUT__EQUIPMENT_ID = eINSTANCE.getInput_EquipmentID();

		EAttribute INPUT__LOCATION_DESCRIPTION = eINSTANCE.getInput_LocationDescription();

		EAttribute INPUT__COMMENT = eINSTANCE.getInput_Comment();

		EAttribute INPUT__DEVICE_NAME = eINSTANCE.getInput_DeviceName();

		EAttribute INPUT__MAPPING_VARIABLE = eINSTANCE.getInput_MappingVariable();

		EAttribute INPUT__TEST_PULSE = eINSTANCE.getInput_TestPulse();

		EAttribute INPUT__SWITCH_TYPE = eINSTANCE.getInput_SwitchType();

		EAttribute INPUT__PULSE_STRETCHING = eINSTANCE.getInput_PulseStretching();

		EAttribute INPUT__ADC_INITIALISATION_PRESET = eINSTANCE.getInput_ADCInitialisationPreset();

		EAttribute INPUT__ADC_RAW_VALUE = eINSTANCE.getInput_ADCRawValue();

		EAttribute INPUT__CONTINUOUS_SENDING = eINSTANCE.getInput_ContinuousSending();

		EAttribute INPUT__COUNTER_EVALUATION_KFEICV = eINSTANCE.getInput_CounterEvaluation_KFEICV();

		EAttribute INPUT__COUNTER_MODE = eINSTANCE.getInput_CounterMode();

		EAttribute INPUT__DATA_FRAME = eINSTANCE.getInput_DataFrame();

		EAttribute INPUT__DATA_FRAME_FAULT_DETECTION = eINSTANCE.getInput_DataFrameFaultDetection();

		EAttribute INPUT__DUPLEX_OPERATION = eINSTANCE.getInput_DuplexOperation();

		EAttribute INPUT__FILTER = eINSTANCE.getInput_Filter();

		EAttribute INPUT__FILTER_CHARACTERISTIC = eINSTANCE.getInput_FilterCharacteristic();

		EAttribute INPUT__GRAY_CODE_FORMAT = eINSTANCE.getInput_GrayCodeFormat();

		EAttribute INPUT__INPUT_BLOCKING = eINSTANCE.getInput_InputBlocking();

		EAttribute INPUT__INPUT_DATA_LENGTH = eINSTANCE.getInput_InputDataLength();

		EAttribute INPUT__LIMIT1_MONITORING = eINSTANCE.getInput_Limit1Monitoring();

		EAttribute INPUT__LIMIT1_VALUE = eINSTANCE.getInput_Limit1Value();

		EAttribute INPUT__LIMIT2_MONITORING = eINSTANCE.getInput_Limit2Monitoring();

		EAttribute INPUT__LIMIT2_VALUE = eINSTANCE.getInput_Limit2Value();

		EAttribute INPUT__LOWER_LIMIT_VALUE = eINSTANCE.getInput_LowerLimitValue();

		EAttribute INPUT__MANUFACTURER_SCALING = eINSTANCE.getInput_ManufacturerScaling();

		EAttribute INPUT__MANUFACTURER_SCALING_GAIN = eINSTANCE.getInput_ManufacturerScalingGain();

		EAttribute INPUT__MANUFACTURER_SCALING_OFFSET = eINSTANCE.getInput_ManufacturerScalingOffset();

		EAttribute INPUT__MULTIPLE_EVALUATION = eINSTANCE.getInput_MultipleEvaluation();

		EAttribute INPUT__PERIOD_MEASURING_LATCH_FUNCTIONING = eINSTANCE.getInput_PeriodMeasuringLatchFunctioning();

		EAttribute INPUT__RTSCTS_ENABLED = eINSTANCE.getInput_RTSCTSEnabled();

		EAttribute INPUT__RANGE_MONITORING = eINSTANCE.getInput_RangeMonitoring();

		EAttribute INPUT__REFERENCE_TEMPERATURE_MEASURING = eINSTANCE.getInput_ReferenceTemperatureMeasuring();

		EAttribute INPUT__RX_BUFFER_LIMIT = eINSTANCE.getInput_RxBufferLimit();

		EAttribute INPUT__RX_XON_XOFF = eINSTANCE.getInput_RxXonXoff();

		EAttribute INPUT__SERIAL_TRANSMISSION_RATE = eINSTANCE.getInput_SerialTransmissionRate();

		EAttribute INPUT__SIGN_PRESENTATION = eINSTANCE.getInput_SignPresentation();

		EAttribute INPUT__STATUS_INPUT = eINSTANCE.getInput_StatusInput();

		EAttribute INPUT__STOP_BITS = eINSTANCE.getInput_StopBits();

		EAttribute INPUT__THERMO_ADC_RAW = eINSTANCE.getInput_ThermoADCRaw();

		EAttribute INPUT__THERMO_CONNECTION = eINSTANCE.getInput_ThermoConnection();

		EAttribute INPUT__THERMO_FILTER = eINSTANCE.getInput_ThermoFilter();

		EAttribute INPUT__THERMO_MANUFACTURER_SCALING_GAIN = eINSTANCE.getInput_ThermoManufacturerScalingGain();

		EAttribute INPUT__THERMO_OFFSET_ON_TWO_WIRE_MEASUREMENT = eINSTANCE.getInput_ThermoOffsetOnTwoWireMeasurement();

		EAttribute INPUT__THERMO_RTD_MEASURING_RANGE = eINSTANCE.getInput_ThermoRTDMeasuringRange();

		EAttribute INPUT__THERMO_TC_MEASURING_RANGE = eINSTANCE.getInput_ThermoTCMeasuringRange();

		EAttribute INPUT__THERMO_USER_SCALING_GAIN = eINSTANCE.getInput_ThermoUserScalingGain();

		EAttribute INPUT__TRANSMISSION_RATE = eINSTANCE.getInput_TransmissionRate();

		EAttribute INPUT__TX_XON_XOFF = eINSTANCE.getInput_TxXonXoff();

		EAttribute INPUT__UPPER_LIMIT_VALUE = eINSTANCE.getInput_UpperLimitValue();

		EAttribute INPUT__USER_SCALING = eINSTANCE.getInput_UserScaling();

		EAttribute INPUT__USER_SCALING_GAIN = eINSTANCE.getInput_UserScalingGain();

		EAttribute INPUT__USER_SCALING_OFFSET = eINSTANCE.getInput_UserScalingOffset();

		EAttribute INPUT__WIRE_BREAK_DETECTION = eINSTANCE.getInput_WireBreakDetection();

		EAttribute INPUT__ACTIVATE_TOLERANCE_ZONE_KFEI = eINSTANCE.getInput_ActivateToleranceZone_KFEI();

		EAttribute INPUT__DELAY_TIME_KFEI = eINSTANCE.getInput_DelayTime_KFEI();

		EAttribute INPUT__ENABLE_CASCADING_KFEI = eINSTANCE.getInput_EnableCascading_KFEI();

		EAttribute INPUT__HYSTERESIS_KFEI = eINSTANCE.getInput_Hysteresis_KFEI();

		EAttribute INPUT__INCREMENTS_PER_REVOLUTION_KFEI = eINSTANCE.getInput_IncrementsPerRevolution_KFEI();

		EAttribute INPUT__INVERT_DIRECTION_OF_ROTATION_KFEI = eINSTANCE.getInput_InvertDirectionOfRotation_KFEI();

		EAttribute INPUT__MAX_FREQUENCY_AB_KFEI = eINSTANCE.getInput_MaxFrequencyAB_KFEI();

		/**
		 * This constant drops the underscore before KFEI that its getter
		 * getInput_MaxFrequencyZ_KFEI keeps.
		 */
		EAttribute INPUT__MAX_FREQUENCY_ZKFEI = eINSTANCE.getInput_MaxFrequencyZ_KFEI();

		EAttribute INPUT__MAX_POSITION_VALUE_INCREMENTS_KFEI = eINSTANCE.getInput_MaxPositionValue_Increments_KFEI();

		EAttribute INPUT__MAX_POSITION_VALUE_UNIT_KFEI = eINSTANCE.getInput_MaxPositionValue_Unit_KFEI();

		EAttribute INPUT__MAX_SPEED_VALUE_POSITION_OVER_TIME_KFEI = eINSTANCE.getInput_MaxSpeedValue_PositionOverTime_KFEI();

		EAttribute INPUT__MAX_SPEED_VALUE_MHZ_KFEI = eINSTANCE.getInput_MaxSpeedValue_mHz_KFEI();

		EAttribute INPUT__MAXIMUM_SPEED_KFEI = eINSTANCE.getInput_MaximumSpeed_KFEI();

		EAttribute INPUT__POSITION_RESOLUTION_INCREMENTS_KFEI = eINSTANCE.getInput_PositionResolution_Increments_KFEI();

		EAttribute INPUT__POSITION_RESOLUTION_UNIT_KFEI = eINSTANCE.getInput_PositionResolution_Unit_KFEI();

		EAttribute INPUT__POSITION_UNIT_KFEI = eINSTANCE.getInput_PositionUnit_KFEI();

		EAttribute INPUT__SCALING_DENOMINATOR_KFEI = eINSTANCE.getInput_ScalingDenominator_KFEI();

		EAttribute INPUT__SCALING_NUMERATOR_KFEI = eINSTANCE.getInput_ScalingNumerator_KFEI();

		EAttribute INPUT__SENSOR_RESOLUTION_KFEI = eINSTANCE.getInput_SensorResolution_KFEI();

		EAttribute INPUT__SENSOR_TYPE_KFEI = eINSTANCE.getInput_SensorType_KFEI();

		EAttribute INPUT__SPEED_RESOLUTION_POSITION_OVER_TIME_KFEI = eINSTANCE.getInput_SpeedResolution_PositionOverTime_KFEI();

		EAttribute INPUT__SPEED_RESOLUTION_MHZ_KFEI = eINSTANCE.getInput_SpeedResolution_mHz_KFEI();

		EAttribute INPUT__STAND_STILL_STO_KFEI = eINSTANCE.getInput_StandStillSTO_KFEI();

		EAttribute INPUT__STAND_STILL_SPEED_PROX_SWITCH_KFEI = eINSTANCE.getInput_StandStillSpeedProxSwitch_KFEI();

		EAttribute INPUT__TIME_DENOMINATOR_KFEI = eINSTANCE.getInput_TimeDenominator_KFEI();

		EAttribute INPUT__TIME_NUMERATOR_KFEI = eINSTANCE.getInput_TimeNumerator_KFEI();

		EAttribute INPUT__TIME_UNIT_KFEI = eINSTANCE.getInput_TimeUnit_KFEI();

		EAttribute INPUT__TOLERANCE_NEG_KFEI = eINSTANCE.getInput_ToleranceNeg_KFEI();

		EAttribute INPUT__TOLERANCE_PERIOD_KFEI = eINSTANCE.getInput_TolerancePeriod_KFEI();

		EAttribute INPUT__TOLERANCE_POS_KFEI = eINSTANCE.getInput_TolerancePos_KFEI();

		EAttribute INPUT__TOLERANCE_TIME_KFEI = eINSTANCE.getInput_ToleranceTime_KFEI();

		EAttribute INPUT__TOLERANCE_VALUE_KFEI = eINSTANCE.getInput_ToleranceValue_KFEI();

		EAttribute INPUT__TRACK_SCONFIGURED_KFEI = eINSTANCE.getInput_TrackSConfigured_KFEI();

		EAttribute INPUT__TRACK_SU_MAX_KFEI = eINSTANCE.getInput_TrackSUMax_KFEI();

		EAttribute INPUT__TRACK_SU_MIN_KFEI = eINSTANCE.getInput_TrackSUMin_KFEI();

		EAttribute INPUT__USE_USER_DEFINED_UNIT_FOR_POSITION_KFEI = eINSTANCE.getInput_UseUserDefinedUnitForPosition_KFEI();

		EAttribute INPUT__USE_USER_DEFINED_UNIT_FOR_SPEED_KFEI = eINSTANCE.getInput_UseUserDefinedUnitForSpeed_KFEI();

		/**
		 * OUTPUT__ constants address Output's own features and cannot read the matching attributes
		 * of an Input or a Module.
		 */
		EClass OUTPUT = eINSTANCE.getOutput();

		EAttribute OUTPUT__EQUIPMENT_ID = eINSTANCE.getOutput_EquipmentID();

		EAttribute OUTPUT__LOCATION_DESCRIPTION = eINSTANCE.getOutput_LocationDescription();

		EAttribute OUTPUT__COMMENT = eINSTANCE.getOutput_Comment();

		EAttribute OUTPUT__DEVICE_NAME = eINSTANCE.getOutput_DeviceName();

		EAttribute OUTPUT__MAPPING_VARIABLE = eINSTANCE.getOutput_MappingVariable();

		EAttribute OUTPUT__DAC_RAW_VALUE = eINSTANCE.getOutput_DACRawValue();

		EAttribute OUTPUT__FORMATION_OF_MAGNITUDE = eINSTANCE.getOutput_FormationOfMagnitude();

		EAttribute OUTPUT__MANUFACTURER_SCALING = eINSTANCE.getOutput_ManufacturerScaling();

		EAttribute OUTPUT__MANUFACTURER_SCALING_GAIN = eINSTANCE.getOutput_ManufacturerScalingGain();

		EAttribute OUTPUT__MANUFACTURER_SCALING_OFFSET = eINSTANCE.getOutput_ManufacturerScalingOffset();

		EAttribute OUTPUT__MANUFACTURER_SWITCHON_VALUE = eINSTANCE.getOutput_ManufacturerSwitchonValue();

		EAttribute OUTPUT__SIGN_PRESENTATION = eINSTANCE.getOutput_SignPresentation();

		EAttribute OUTPUT__SWITCHON_VALUE = eINSTANCE.getOutput_SwitchonValue();

		EAttribute OUTPUT__USER_SCALING = eINSTANCE.getOutput_UserScaling();

		EAttribute OUTPUT__USER_SCALING_GAIN = eINSTANCE.getOutput_UserScalingGain();

		EAttribute OUTPUT__USER_SCALING_OFFSET = eINSTANCE.getOutput_UserScalingOffset();

		EAttribute OUTPUT__USER_SWITCHON_VALUE = eINSTANCE.getOutput_UserSwitchonValue();

		EAttribute OUTPUT__ACTIVATE_FUNC_STO = eINSTANCE.getOutput_ActivateFuncSTO();

		EAttribute OUTPUT__ACTIVATED = eINSTANCE.getOutput_Activated();

		EAttribute OUTPUT__DELAY_TIME_STO = eINSTANCE.getOutput_DelayTimeSTO();

		EAttribute OUTPUT__FAST_SWITCH_OFF_ENABLED = eINSTANCE.getOutput_FastSwitchOffEnabled();

		EAttribute OUTPUT__LIST_RESULT_LOGIC_OP = eINSTANCE.getOutput_ListResultLogicOp();

		EAttribute OUTPUT__OFF_TEST = eINSTANCE.getOutput_OffTest();

		EAttribute OUTPUT__ON_TEST = eINSTANCE.getOutput_OnTest();

		EClass COMMUNICATION = eINSTANCE.getCommunication();

		EAttribute COMMUNICATION__EQUIPMENT_ID = eINSTANCE.getCommunication_EquipmentID();

		EAttribute COMMUNICATION__LOCATION_DESCRIPTION = eINSTANCE.getCommunication_LocationDescription();

		EAttribute COMMUNICATION__COMMENT = eINSTANCE.getCommunication_Comment();

		EAttribute COMMUNICATION__DEVICE_NAME = eINSTANCE.getCommunication_DeviceName();

		EAttribute COMMUNICATION__DEFINED_NAME_PAS_APPLICATION = eINSTANCE.getCommunication_DefinedNamePASApplication();

		/**
		 * HWCONFIG_IM_VARIABLE__SUB_HWCONFIG_IM_VARIABLES is the reference that nests variables,
		 * so eGet with it returns the child list.
		 */
		EClass HWCONFIG_IM_VARIABLE = eINSTANCE.getHwconfigIMVariable();

		EAttribute HWCONFIG_IM_VARIABLE__DEFINED_NAME_NAMESPACE = eINSTANCE.getHwconfigIMVariable_DefinedNameNamespace();

		EAttribute HWCONFIG_IM_VARIABLE__DEFINED_NAME_PAS_APPLICATION = eINSTANCE.getHwconfigIMVariable_DefinedNamePASApplication();

		EReference HWCONFIG_IM_VARIABLE__SUB_HWCONFIG_IM_VARIABLES = eINSTANCE.getHwconfigIMVariable_SubHwconfigIMVariables();

		EClass STRUCTURE = eINSTANCE.getStructure();

		EReference STRUCTURE__PROCESS_IMAGE_ANY = eINSTANCE.getStructure_ProcessImageAny();

		EClass PROCESS_IMAGE = eINSTANCE.getProcessImage();

		EReference PROCESS_IMAGE__PII = eINSTANCE.getProcessImage_Pii();

		EReference PROCESS_IMAGE__PIO = eINSTANCE.getProcessImage_Pio();

		EReference PROCESS_IMAGE__STATUS = eINSTANCE.getProcessImage_Status();

		EReference PROCESS_IMAGE__CONTROL = eINSTANCE.getProcessImage_Control();

		/**
		 * The EEnum constants describe enumeration types rather than features, so they are never
		 * passed to eGet or eSet.
		 */
		EEnum MODULE_TYPE = eINSTANCE.getModuleType();

		EEnum TEST_PULSE_TYPE = eINSTANCE.getTestPulseType();

		EEnum INC_FUNCTION_TYPE = eINSTANCE.getINCFunctionType();

		EEnum BASE_MODULE_C_RAIL_TYPE = eINSTANCE.getBaseModuleCRailType();

		EEnum BASE_MODULE_CONNECTOR_TYPE = eINSTANCE.getBaseModuleConnectorType();

		EEnum BASE_MODULE_EXTENDED_TYPE = eINSTANCE.getBaseModuleExtendedType();

		EEnum KFEI_SENSOR_TYPE = eINSTANCE.getKFEI_SensorType();

		EEnum COUNTER_EVALUATION_TYPE = eINSTANCE.getCounterEvaluationType();

		EEnum DATA_FRAME_TYPE = eINSTANCE.getDataFrameType();

		EEnum DUPLEX_TYPE = eINSTANCE.getDuplexType();

		EEnum FCU_MODULE_MODE_TYPE = eINSTANCE.getFCUModuleModeType();

		EEnum FILTER_TYPE = eINSTANCE.getFilterType();

		EEnum MODULE_OPERATING_MODE_TYPE = eINSTANCE.getModuleOperatingModeType();

		EEnum MULTIPLE_EVALUATION_TYPE = eINSTANCE.getMultipleEvaluationType();

		EEnum OVERRUN_DISTANCE = eINSTANCE.getOverrunDistance();

		EEnum PULSE_STRETCH_TYPE = eINSTANCE.getPulseStretchType();

		EEnum REFERENCE_TEMPERATURE_MEASURING_TYPE = eINSTANCE.getReferenceTemperatureMeasuringType();

		EEnum SERIAL_TRANSMISSION_TYPE = eINSTANCE.getSerialTransmissionType();

		EEnum STATUS_INPUT_TYPE = eINSTANCE.getStatusInputType();

		EEnum STOP_BITS_TYPE = eINSTANCE.getStopBitsType();

		EEnum SWITCH_ON_TYPE = eINSTANCE.getSwitchOnType();

		EEnum SWITCH_TYPE = eINSTANCE.getSwitchType();

		EEnum THERMO_ADC_RAW_TYPE = eINSTANCE.getThermoADCRawType();

		EEnum THERMO_CONNECTION_TYPE = eINSTANCE.getThermoConnectionType();

		EEnum THERMO_FILTER_TYPE = eINSTANCE.getThermoFilterType();

		EEnum THERMO_RTD_MEASURING_RANGE_TYPE = eINSTANCE.getThermoRTDMeasuringRangeType();

		EEnum THERMO_TC_MEASURING_RANGE_TYPE = eINSTANCE.getThermoTCMeasuringRangeType();

		EEnum TRANSMISSION_TYPE = eINSTANCE.getTransmissionType();

		EEnum WIRE_BREAK_DETECTION_TYPE = eINSTANCE.getWireBreakDetectionType();

		/**
		 * These two constants describe data types. Like the EEnums, they are not features of any
		 * class.
		 */
		EDataType SHORT_STRING = eINSTANCE.getShortString();

		EDataType BIG_DECIMAL = eINSTANCE.getBigDecimal();

	}
}
