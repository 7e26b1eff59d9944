// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model.provider;

import com.dravera.pas.hwconfig.gmf.edit.model.provider.HwconfigEditPlugin;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Input;
import java.util.List;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * The item provider of {@link Input}: its properties, children and label.
 */
public class InputItemProvider extends IOPointItemProvider implements IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	/**
	 * Same requirement on the factory as IOPointItemProvider. Nothing else is prepared here,
	 * because descriptors are built on first request.
	 */
	public InputItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Returns the cached list. On the first call it is built from the PObject descriptors, then
	 * IOPoint's internal and clamp, then every Input descriptor below in call order.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The null test must come before anything touches the list. IOPointItemProvider and its
		// parent add their parts only while the field is null, so creating the list here first
		// would drop every inherited descriptor.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
			// The first eight calls, EquipmentID to pulseStretching, are in no sorted order. From
			// ADCInitialisationPreset to WireBreakDetection the calls follow case-sensitive
			// alphabetical order of the method names.
			addEquipmentIDPropertyDescriptor(object);
			addLocationDescriptionPropertyDescriptor(object);
			addCommentPropertyDescriptor(object);
			addDeviceNamePropertyDescriptor(object);
			addMappingVariablePropertyDescriptor(object);
			addTestPulsePropertyDescriptor(object);
			addSwitchTypePropertyDescriptor(object);
			addPulseStretchingPropertyDescriptor(object);
			addADCInitialisationPresetPropertyDescriptor(object);
			addADCRawValuePropertyDescriptor(object);
			addContinuousSendingPropertyDescriptor(object);
			addCounterEvaluation_KFEICVPropertyDescriptor(object);
			addCounterModePropertyDescriptor(object);
			addDataFramePropertyDescriptor(object);
			addDataFrameFaultDetectionPropertyDescriptor(object);
			addDuplexOperationPropertyDescriptor(object);
			addFilterPropertyDescriptor(object);
			addFilterCharacteristicPropertyDescriptor(object);
			addGrayCodeFormatPropertyDescriptor(object);
			addInputBlockingPropertyDescriptor(object);
			addInputDataLengthPropertyDescriptor(object);
			addLimit1MonitoringPropertyDescriptor(object);
			addLimit1ValuePropertyDescriptor(object);
			addLimit2MonitoringPropertyDescriptor(object);
			addLimit2ValuePropertyDescriptor(object);
			addLowerLimitValuePropertyDescriptor(object);
			addManufacturerScalingPropertyDescriptor(object);
			addManufacturerScalingGainPropertyDescriptor(object);
			addManufacturerScalingOffsetPropertyDescriptor(object);
			addMultipleEvaluationPropertyDescriptor(object);
			addPeriodMeasuringLatchFunctioningPropertyDescriptor(object);
			addRTSCTSEnabledPropertyDescriptor(object);
			addRangeMonitoringPropertyDescriptor(object);
			addReferenceTemperatureMeasuringPropertyDescriptor(object);
			addRxBufferLimitPropertyDescriptor(object);
			addRxXonXoffPropertyDescriptor(object);
			addSerialTransmissionRatePropertyDescriptor(object);
			addSignPresentationPropertyDescriptor(object);
			addStatusInputPropertyDescriptor(object);
			addStopBitsPropertyDescriptor(object);
			addThermoADCRawPropertyDescriptor(object);
			addThermoConnectionPropertyDescriptor(object);
			addThermoFilterPropertyDescriptor(object);
			addThermoManufacturerScalingGainPropertyDescriptor(object);
			addThermoOffsetOnTwoWireMeasurementPropertyDescriptor(object);
			addThermoRTDMeasuringRangePropertyDescriptor(object);
			addThermoTCMeasuringRangePropertyDescriptor(object);
			addThermoUserScalingGainPropertyDescriptor(object);
			addTransmissionRatePropertyDescriptor(object);
			addTxXonXoffPropertyDescriptor(object);
			addUpperLimitValuePropertyDescriptor(object);
			addUserScalingPropertyDescriptor(object);
			addUserScalingGainPropertyDescriptor(object);
			addUserScalingOffsetPropertyDescriptor(object);
			addWireBreakDetectionPropertyDescriptor(object);
			// The KFEI-suffixed descriptors follow as one block, also in case-sensitive
			// alphabetical order. The KFEICV counter-evaluation descriptor is not part of this
			// block; it sits among the upper-case names.
			addActivateToleranceZone_KFEIPropertyDescriptor(object);
			addDelayTime_KFEIPropertyDescriptor(object);
			addEnableCascading_KFEIPropertyDescriptor(object);
			addHysteresis_KFEIPropertyDescriptor(object);
			addIncrementsPerRevolution_KFEIPropertyDescriptor(object);
			addInvertDirectionOfRotation_KFEIPropertyDescriptor(object);
			addMaxFrequencyAB_KFEIPropertyDescriptor(object);
			addMaxFrequencyZ_KFEIPropertyDescriptor(object);
			addMaxPositionValue_Increments_KFEIPropertyDescriptor(object);
			addMaxPositionValue_Unit_KFEIPropertyDescriptor(object);
			addMaxSpeedValue_PositionOverTime_KFEIPropertyDescriptor(object);
			addMaxSpeedValue_mHz_KFEIPropertyDescriptor(object);
			addMaximumSpeed_KFEIPropertyDescriptor(object);
			addPositionResolution_Increments_KFEIPropertyDescriptor(object);
			addPositionResolution_Unit_KFEIPropertyDescriptor(object);
			addPositionUnit_KFEIPropertyDescriptor(object);
			addScalingDenominator_KFEIPropertyDescriptor(object);
			addScalingNumerator_KFEIPropertyDescriptor(object);
			addSensorResolution_KFEIPropertyDescriptor(object);
			addSensorType_KFEIPropertyDescriptor(object);
			addSpeedResolution_PositionOverTime_KFEIPropertyDescriptor(object);
			addSpeedResolution_mHz_KFEIPropertyDescriptor(object);
			addStandStillSTO_KFEIPropertyDescriptor(object);
			addStandStillSpeedProxSwitch_KFEIPropertyDescriptor(object);
			addTimeDenominator_KFEIPropertyDescriptor(object);
			addTimeNumerator_KFEIPropertyDescriptor(object);
			addTimeUnit_KFEIPropertyDescriptor(object);
			addToleranceNeg_KFEIPropertyDescriptor(object);
			addTolerancePeriod_KFEIPropertyDescriptor(object);
			addTolerancePos_KFEIPropertyDescriptor(object);
			addToleranceTime_KFEIPropertyDescriptor(object);
			addToleranceValue_KFEIPropertyDescriptor(object);
			addTrackSConfigured_KFEIPropertyDescriptor(object);
			addTrackSUMax_KFEIPropertyDescriptor(object);
			addTrackSUMin_KFEIPropertyDescriptor(object);
			addUseUserDefinedUnitForPosition_KFEIPropertyDescriptor(object);
			addUseUserDefinedUnitForSpeed_KFEIPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * First Input descriptor, with the generic icon. The label key spells "EquipmentID" while the
	 * literal is INPUT__EQUIPMENT_ID, so the key and the literal have to be kept in step by hand.
	 */
	protected void addEquipmentIDPropertyDescriptor(Object object) {
		// The root adapter factory lets values of other model types be labelled by their own
		// providers. The description fills the shared template with the resolved feature and type
		// labels.
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_EquipmentID_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_EquipmentID_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__EQUIPMENT_ID, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Generic icon. Settable, so the value can be changed in the property sheet; single line, so
	 * no multi-line editor is offered.
	 */
	protected void addLocationDescriptionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_LocationDescription_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_LocationDescription_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__LOCATION_DESCRIPTION, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * The comment descriptor. Its key starts with a lower-case "comment", unlike the two keys
	 * above it. It is single-line like every descriptor here, even though it holds a comment.
	 */
	protected void addCommentPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_comment_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_comment_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__COMMENT, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Generic icon, no category. With a null category the entry is not grouped under any heading
	 * in the property sheet.
	 */
	protected void addDeviceNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_deviceName_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_deviceName_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__DEVICE_NAME, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * mappingVariable with the generic icon. notifyChanged tests INPUT__MAPPING_VARIABLE for a
	 * label refresh, so the descriptor and that test name the same literal.
	 */
	protected void addMappingVariablePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_mappingVariable_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_mappingVariable_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__MAPPING_VARIABLE, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Generic icon. The object argument is unused: one descriptor serves every Input, because the
	 * list is cached on the provider.
	 */
	protected void addTestPulsePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_testPulse_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_testPulse_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__TEST_PULSE, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * switchType with the generic icon. Choices, if the feature offers any, are listed unsorted
	 * because sortChoices is false.
	 */
	protected void addSwitchTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_switchType_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_switchType_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__SWITCH_TYPE, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Last of the unsorted leading descriptors. The alphabetical run starts after it.
	 */
	protected void addPulseStretchingPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_pulseStretching_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_pulseStretching_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__PULSE_STRETCHING, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Integral value icon. The icon is only a decoration; the editor comes from the feature's data
	 * type.
	 */
	protected void addADCInitialisationPresetPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_ADCInitialisationPreset_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_ADCInitialisationPreset_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__ADC_INITIALISATION_PRESET, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * ADCRawValue uses the boolean value icon, while the similar ThermoADCRaw further down uses
	 * the generic one.
	 */
	protected void addADCRawValuePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_ADCRawValue_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_ADCRawValue_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__ADC_RAW_VALUE, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * Boolean icon. Edits are written back to the Input, through the editing domain's commands
	 * when one is found.
	 */
	protected void addContinuousSendingPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_ContinuousSending_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_ContinuousSending_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__CONTINUOUS_SENDING, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * The literal is INPUT__COUNTER_EVALUATION_KFEICV. It belongs to the alphabetical upper-case
	 * run, not to the KFEI block at the end.
	 */
	protected void addCounterEvaluation_KFEICVPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_CounterEvaluation_KFEICV_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_CounterEvaluation_KFEICV_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__COUNTER_EVALUATION_KFEICV, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * CounterMode with the boolean icon. A change refreshes only the label, through the long test
	 * in notifyChanged.
	 */
	protected void addCounterModePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_CounterMode_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_CounterMode_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__COUNTER_MODE, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * DataFrame with the generic icon. It is followed directly by its fault-detection flag.
	 */
	protected void addDataFramePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_DataFrame_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_DataFrame_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__DATA_FRAME, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Boolean icon. It sits after DataFrame because "DataFrame" sorts before
	 * "DataFrameFaultDetection".
	 */
	protected void addDataFrameFaultDetectionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_DataFrameFaultDetection_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_DataFrameFaultDetection_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__DATA_FRAME_FAULT_DETECTION, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * Generic icon. No filter flags are given, so no property-sheet filter hides this entry.
	 */
	protected void addDuplexOperationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_DuplexOperation_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_DuplexOperation_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__DUPLEX_OPERATION, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Filter with the boolean icon. It comes just before FilterCharacteristic in the alphabetical
	 * run.
	 */
	protected void addFilterPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_Filter_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_Filter_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__FILTER, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * Generic icon. Settable, single line, unsorted choices, like the other generic entries.
	 */
	protected void addFilterCharacteristicPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_FilterCharacteristic_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_FilterCharacteristic_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__FILTER_CHARACTERISTIC, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * GrayCodeFormat with the boolean icon.
	 */
	protected void addGrayCodeFormatPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_GrayCodeFormat_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_GrayCodeFormat_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__GRAY_CODE_FORMAT, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * Boolean icon. The label key is "_UI_Input_InputBlocking_feature", so the type name appears
	 * twice in it.
	 */
	protected void addInputBlockingPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_InputBlocking_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_InputBlocking_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__INPUT_BLOCKING, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * Integral icon. The description is built from this feature key and the "_UI_Input_type" key.
	 */
	protected void addInputDataLengthPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_InputDataLength_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_InputDataLength_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__INPUT_DATA_LENGTH, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * First of four limit descriptors. Each monitoring flag uses the boolean icon and is followed
	 * by its value, which uses the integral icon.
	 */
	protected void addLimit1MonitoringPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_Limit1Monitoring_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_Limit1Monitoring_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__LIMIT1_MONITORING, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * Limit 1 value with the integral icon. It is shown right after its monitoring flag.
	 */
	protected void addLimit1ValuePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_Limit1Value_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_Limit1Value_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__LIMIT1_VALUE, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * Limit 2 monitoring flag with the boolean icon. The same pairing as limit 1 follows.
	 */
	protected void addLimit2MonitoringPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_Limit2Monitoring_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_Limit2Monitoring_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__LIMIT2_MONITORING, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * Integral icon. It closes the limit pairs before LowerLimitValue.
	 */
	protected void addLimit2ValuePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_Limit2Value_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_Limit2Value_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__LIMIT2_VALUE, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * LowerLimitValue with the integral icon. Its counterpart UpperLimitValue is far below,
	 * because the order is alphabetical.
	 */
	protected void addLowerLimitValuePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_LowerLimitValue_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_LowerLimitValue_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__LOWER_LIMIT_VALUE, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * ManufacturerScaling flag with the boolean icon. Gain and offset, both integral, follow it.
	 */
	protected void addManufacturerScalingPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_ManufacturerScaling_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_ManufacturerScaling_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__MANUFACTURER_SCALING, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * Integral icon. The thermo variant of this gain has its own descriptor further down.
	 */
	protected void addManufacturerScalingGainPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_ManufacturerScalingGain_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_ManufacturerScalingGain_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__MANUFACTURER_SCALING_GAIN, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * Manufacturer scaling offset with the integral icon. It closes that group.
	 */
	protected void addManufacturerScalingOffsetPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_ManufacturerScalingOffset_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_ManufacturerScalingOffset_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__MANUFACTURER_SCALING_OFFSET, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * MultipleEvaluation with the generic icon.
	 */
	protected void addMultipleEvaluationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_MultipleEvaluation_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_MultipleEvaluation_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__MULTIPLE_EVALUATION, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Generic icon. The key and the literal both spell "PeriodMeasuringLatchFunctioning" in full.
	 */
	protected void addPeriodMeasuringLatchFunctioningPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_PeriodMeasuringLatchFunctioning_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_PeriodMeasuringLatchFunctioning_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__PERIOD_MEASURING_LATCH_FUNCTIONING, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * The label key reads "RTSCTSEnabled" and the literal is INPUT__RTSCTS_ENABLED. It sorts
	 * before RangeMonitoring because upper-case "T" precedes lower-case "a".
	 */
	protected void addRTSCTSEnabledPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_RTSCTSEnabled_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_RTSCTSEnabled_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__RTSCTS_ENABLED, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * RangeMonitoring with the boolean icon.
	 */
	protected void addRangeMonitoringPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_RangeMonitoring_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_RangeMonitoring_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__RANGE_MONITORING, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * ReferenceTemperatureMeasuring with the generic icon.
	 */
	protected void addReferenceTemperatureMeasuringPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_ReferenceTemperatureMeasuring_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_ReferenceTemperatureMeasuring_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__REFERENCE_TEMPERATURE_MEASURING, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Integral icon. It is the first of the two Rx entries.
	 */
	protected void addRxBufferLimitPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_RxBufferLimit_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_RxBufferLimit_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__RX_BUFFER_LIMIT, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * Boolean icon. The Tx counterpart, TxXonXoff, comes later in the alphabetical run.
	 */
	protected void addRxXonXoffPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_RxXonXoff_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_RxXonXoff_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__RX_XON_XOFF, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * SerialTransmissionRate with the generic icon. It is separate from TransmissionRate further
	 * down, and each has its own literal and label key.
	 */
	protected void addSerialTransmissionRatePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_SerialTransmissionRate_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_SerialTransmissionRate_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__SERIAL_TRANSMISSION_RATE, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * SignPresentation with the boolean icon.
	 */
	protected void addSignPresentationPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_SignPresentation_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_SignPresentation_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__SIGN_PRESENTATION, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * Generic icon. It sorts before StopBits because "a" precedes "o".
	 */
	protected void addStatusInputPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_StatusInput_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_StatusInput_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__STATUS_INPUT, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * StopBits with the generic icon.
	 */
	protected void addStopBitsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_StopBits_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_StopBits_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__STOP_BITS, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * First of eight Thermo descriptors, which sort among themselves by the suffix after "Thermo".
	 * This one uses the generic icon.
	 */
	protected void addThermoADCRawPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_ThermoADCRaw_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_ThermoADCRaw_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__THERMO_ADC_RAW, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * ThermoConnection with the generic icon.
	 */
	protected void addThermoConnectionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_ThermoConnection_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_ThermoConnection_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__THERMO_CONNECTION, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Generic icon. It is distinct from the Filter flag above, and each has its own literal in
	 * notifyChanged.
	 */
	protected void addThermoFilterPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_ThermoFilter_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_ThermoFilter_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__THERMO_FILTER, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Integral icon. It is the thermo counterpart of ManufacturerScalingGain.
	 */
	protected void addThermoManufacturerScalingGainPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_ThermoManufacturerScalingGain_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_ThermoManufacturerScalingGain_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__THERMO_MANUFACTURER_SCALING_GAIN, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * ThermoOffsetOnTwoWireMeasurement with the integral icon.
	 */
	protected void addThermoOffsetOnTwoWireMeasurementPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_ThermoOffsetOnTwoWireMeasurement_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_ThermoOffsetOnTwoWireMeasurement_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__THERMO_OFFSET_ON_TWO_WIRE_MEASUREMENT, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * Generic icon. The key spells "ThermoRTDMeasuringRange" and the literal is
	 * INPUT__THERMO_RTD_MEASURING_RANGE.
	 */
	protected void addThermoRTDMeasuringRangePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_ThermoRTDMeasuringRange_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_ThermoRTDMeasuringRange_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__THERMO_RTD_MEASURING_RANGE, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * ThermoTCMeasuringRange with the generic icon. It follows the RTD range.
	 */
	protected void addThermoTCMeasuringRangePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_ThermoTCMeasuringRange_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_ThermoTCMeasuringRange_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__THERMO_TC_MEASURING_RANGE, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Last Thermo descriptor, with the integral icon.
	 */
	protected void addThermoUserScalingGainPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_ThermoUserScalingGain_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_ThermoUserScalingGain_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__THERMO_USER_SCALING_GAIN, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * TransmissionRate with the generic icon. It comes after the Thermo block because "Th" sorts
	 * before "Tr".
	 */
	protected void addTransmissionRatePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_TransmissionRate_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_TransmissionRate_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__TRANSMISSION_RATE, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * TxXonXoff with the boolean icon.
	 */
	protected void addTxXonXoffPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_TxXonXoff_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_TxXonXoff_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__TX_XON_XOFF, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * UpperLimitValue with the integral icon. Its counterpart is LowerLimitValue above.
	 */
	protected void addUpperLimitValuePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_UpperLimitValue_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_UpperLimitValue_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__UPPER_LIMIT_VALUE, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * UserScaling flag with the boolean icon. It leads its gain and offset, as ManufacturerScaling
	 * does.
	 */
	protected void addUserScalingPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_UserScaling_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_UserScaling_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__USER_SCALING, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * UserScalingGain with the integral icon.
	 */
	protected void addUserScalingGainPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_UserScalingGain_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_UserScalingGain_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__USER_SCALING_GAIN, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * Integral icon. It closes the user-scaling group.
	 */
	protected void addUserScalingOffsetPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_UserScalingOffset_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_UserScalingOffset_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__USER_SCALING_OFFSET, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * Last descriptor of the upper-case run, with the generic icon. The KFEI block follows.
	 */
	protected void addWireBreakDetectionPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_WireBreakDetection_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_WireBreakDetection_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__WIRE_BREAK_DETECTION, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * First descriptor of the KFEI block, with the boolean icon. KFEI keys begin with a lower-case
	 * letter.
	 */
	protected void addActivateToleranceZone_KFEIPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_activateToleranceZone_KFEI_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_activateToleranceZone_KFEI_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__ACTIVATE_TOLERANCE_ZONE_KFEI, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * delayTime with the integral icon.
	 */
	protected void addDelayTime_KFEIPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_delayTime_KFEI_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_delayTime_KFEI_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__DELAY_TIME_KFEI, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * Boolean icon. It is settable like every entry here.
	 */
	protected void addEnableCascading_KFEIPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_enableCascading_KFEI_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_enableCascading_KFEI_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__ENABLE_CASCADING_KFEI, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * hysteresis with the integral icon.
	 */
	protected void addHysteresis_KFEIPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_hysteresis_KFEI_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_hysteresis_KFEI_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__HYSTERESIS_KFEI, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * Integral icon.
	 */
	protected void addIncrementsPerRevolution_KFEIPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_incrementsPerRevolution_KFEI_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_incrementsPerRevolution_KFEI_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__INCREMENTS_PER_REVOLUTION_KFEI, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * invertDirectionOfRotation with the boolean icon.
	 */
	protected void addInvertDirectionOfRotation_KFEIPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_invertDirectionOfRotation_KFEI_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_invertDirectionOfRotation_KFEI_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__INVERT_DIRECTION_OF_ROTATION_KFEI, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * maxFrequencyAB with the integral icon. The literal is INPUT__MAX_FREQUENCY_AB_KFEI.
	 */
	protected void addMaxFrequencyAB_KFEIPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_maxFrequencyAB_KFEI_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_maxFrequencyAB_KFEI_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__MAX_FREQUENCY_AB_KFEI, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * The label key reads "maxFrequencyZ_KFEI", but the literal is INPUT__MAX_FREQUENCY_ZKFEI with
	 * no separator. notifyChanged tests that same literal.
	 */
	protected void addMaxFrequencyZ_KFEIPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_maxFrequencyZ_KFEI_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_maxFrequencyZ_KFEI_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__MAX_FREQUENCY_ZKFEI, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * maxPositionValue in increments, with the integral icon. Its unit variant follows.
	 */
	protected void addMaxPositionValue_Increments_KFEIPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_maxPositionValue_Increments_KFEI_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_maxPositionValue_Increments_KFEI_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__MAX_POSITION_VALUE_INCREMENTS_KFEI, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * maxPositionValue in units, with the integral icon.
	 */
	protected void addMaxPositionValue_Unit_KFEIPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_maxPositionValue_Unit_KFEI_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_maxPositionValue_Unit_KFEI_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__MAX_POSITION_VALUE_UNIT_KFEI, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * Integral icon. This speed maximum is given as position over time; the mHz variant follows.
	 */
	protected void addMaxSpeedValue_PositionOverTime_KFEIPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_maxSpeedValue_PositionOverTime_KFEI_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_maxSpeedValue_PositionOverTime_KFEI_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__MAX_SPEED_VALUE_POSITION_OVER_TIME_KFEI, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * Integral icon. The key spells "mHz" and the literal spells MHZ.
	 */
	protected void addMaxSpeedValue_mHz_KFEIPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_maxSpeedValue_mHz_KFEI_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_maxSpeedValue_mHz_KFEI_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__MAX_SPEED_VALUE_MHZ_KFEI, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * maximumSpeed with the integral icon. It sorts after the maxSpeedValue entries because "S"
	 * precedes "i".
	 */
	protected void addMaximumSpeed_KFEIPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_maximumSpeed_KFEI_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_maximumSpeed_KFEI_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__MAXIMUM_SPEED_KFEI, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * positionResolution in increments, with the integral icon.
	 */
	protected void addPositionResolution_Increments_KFEIPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_positionResolution_Increments_KFEI_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_positionResolution_Increments_KFEI_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__POSITION_RESOLUTION_INCREMENTS_KFEI, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * positionResolution in units, with the integral icon.
	 */
	protected void addPositionResolution_Unit_KFEIPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_positionResolution_Unit_KFEI_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_positionResolution_Unit_KFEI_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__POSITION_RESOLUTION_UNIT_KFEI, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * positionUnit with the generic icon, unlike the integral resolution entries around it.
	 */
	protected void addPositionUnit_KFEIPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_positionUnit_KFEI_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_positionUnit_KFEI_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__POSITION_UNIT_KFEI, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * scalingDenominator with the integral icon. It is shown just before its numerator.
	 */
	protected void addScalingDenominator_KFEIPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_scalingDenominator_KFEI_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_scalingDenominator_KFEI_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__SCALING_DENOMINATOR_KFEI, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * scalingNumerator with the integral icon.
	 */
	protected void addScalingNumerator_KFEIPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_scalingNumerator_KFEI_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_scalingNumerator_KFEI_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__SCALING_NUMERATOR_KFEI, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * sensorResolution with the generic icon.
	 */
	protected void addSensorResolution_KFEIPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_sensorResolution_KFEI_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_sensorResolution_KFEI_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__SENSOR_RESOLUTION_KFEI, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * sensorType with the generic icon. Choices, if any, stay unsorted.
	 */
	protected void addSensorType_KFEIPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_sensorType_KFEI_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_sensorType_KFEI_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__SENSOR_TYPE_KFEI, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * Integral icon. This resolution is given as position over time; the mHz variant follows.
	 */
	protected void addSpeedResolution_PositionOverTime_KFEIPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_speedResolution_PositionOverTime_KFEI_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_speedResolution_PositionOverTime_KFEI_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__SPEED_RESOLUTION_POSITION_OVER_TIME_KFEI, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * Integral icon. The literal is INPUT__SPEED_RESOLUTION_MHZ_KFEI.
	 */
	protected void addSpeedResolution_mHz_KFEIPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_speedResolution_mHz_KFEI_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_speedResolution_mHz_KFEI_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__SPEED_RESOLUTION_MHZ_KFEI, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * standStillSTO with the integral icon. It sorts before standStillSpeedProxSwitch because "T"
	 * precedes "p".
	 */
	protected void addStandStillSTO_KFEIPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_standStillSTO_KFEI_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_standStillSTO_KFEI_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__STAND_STILL_STO_KFEI, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * standStillSpeedProxSwitch with the integral icon.
	 */
	protected void addStandStillSpeedProxSwitch_KFEIPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_standStillSpeedProxSwitch_KFEI_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_standStillSpeedProxSwitch_KFEI_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__STAND_STILL_SPEED_PROX_SWITCH_KFEI, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * timeDenominator with the integral icon. It is shown before timeNumerator.
	 */
	protected void addTimeDenominator_KFEIPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_timeDenominator_KFEI_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_timeDenominator_KFEI_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__TIME_DENOMINATOR_KFEI, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * timeNumerator with the integral icon.
	 */
	protected void addTimeNumerator_KFEIPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_timeNumerator_KFEI_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_timeNumerator_KFEI_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__TIME_NUMERATOR_KFEI, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * timeUnit with the generic icon.
	 */
	protected void addTimeUnit_KFEIPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_timeUnit_KFEI_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_timeUnit_KFEI_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__TIME_UNIT_KFEI, true, false, false, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null));
	}

	/**
	 * First of five tolerance descriptors, all with the integral icon.
	 */
	protected void addToleranceNeg_KFEIPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_toleranceNeg_KFEI_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_toleranceNeg_KFEI_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__TOLERANCE_NEG_KFEI, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * tolerancePeriod with the integral icon.
	 */
	protected void addTolerancePeriod_KFEIPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_tolerancePeriod_KFEI_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_tolerancePeriod_KFEI_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__TOLERANCE_PERIOD_KFEI, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * tolerancePos with the integral icon. It is kept apart from toleranceNeg by alphabetical
	 * order.
	 */
	protected void addTolerancePos_KFEIPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_tolerancePos_KFEI_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_tolerancePos_KFEI_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__TOLERANCE_POS_KFEI, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * toleranceTime with the integral icon.
	 */
	protected void addToleranceTime_KFEIPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_toleranceTime_KFEI_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_toleranceTime_KFEI_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__TOLERANCE_TIME_KFEI, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * Last tolerance descriptor, with the integral icon.
	 */
	protected void addToleranceValue_KFEIPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_toleranceValue_KFEI_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_toleranceValue_KFEI_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__TOLERANCE_VALUE_KFEI, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * trackSConfigured with the boolean icon. The literal is INPUT__TRACK_SCONFIGURED_KFEI,
	 * written without a separator after S.
	 */
	protected void addTrackSConfigured_KFEIPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_trackSConfigured_KFEI_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_trackSConfigured_KFEI_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__TRACK_SCONFIGURED_KFEI, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * trackSUMax with the integral icon.
	 */
	protected void addTrackSUMax_KFEIPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_trackSUMax_KFEI_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_trackSUMax_KFEI_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__TRACK_SU_MAX_KFEI, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * trackSUMin with the integral icon. It follows trackSUMax alphabetically.
	 */
	protected void addTrackSUMin_KFEIPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_trackSUMin_KFEI_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_trackSUMin_KFEI_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__TRACK_SU_MIN_KFEI, true, false, false, ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE, null, null));
	}

	/**
	 * useUserDefinedUnitForPosition with the boolean icon.
	 */
	protected void addUseUserDefinedUnitForPosition_KFEIPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_useUserDefinedUnitForPosition_KFEI_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_useUserDefinedUnitForPosition_KFEI_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__USE_USER_DEFINED_UNIT_FOR_POSITION_KFEI, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	/**
	 * Last descriptor in the whole list, with the boolean icon. A new Input feature added after it
	 * appears at the end of the property sheet.
	 */
	protected void addUseUserDefinedUnitForSpeed_KFEIPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(createItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getResourceLocator(), getString("_UI_Input_useUserDefinedUnitForSpeed_KFEI_feature"),
				getString("_UI_PropertyDescriptor_description", "_UI_Input_useUserDefinedUnitForSpeed_KFEI_feature", "_UI_Input_type"),
				HwconfigPackage.Literals.INPUT__USE_USER_DEFINED_UNIT_FOR_SPEED_KFEI, true, false, false, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE, null, null));
	}

	@Override
	public String getText(Object object) {
		// Overrides IOPoint's label with the Input type label. The cast requires an Input.
		String label = ((Input) object).getName();
		// An Input named "IN3" gets the Input type label, a space and "IN3". A null or empty name
		// gives the type label alone.
		return label == null || label.length() == 0 ? getString("_UI_Input_type") : getString("_UI_Input_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// Brings any stored child list up to date before viewers hear of the change.
		updateChildren(notification);
		Object feature = notification.getFeature();
		// Every Input attribute shown as a property is listed here, so changing any of them
		// refreshes only labels and properties. Input adds no child features of its own, so this
		// method has no content-refresh branch.
		if (feature == HwconfigPackage.Literals.INPUT__EQUIPMENT_ID || feature == HwconfigPackage.Literals.INPUT__LOCATION_DESCRIPTION || feature == HwconfigPackage.Literals.INPUT__COMMENT || feature == HwconfigPackage.Literals.INPUT__DEVICE_NAME || feature == HwconfigPackage.Literals.INPUT__MAPPING_VARIABLE || feature == HwconfigPackage.Literals.INPUT__TEST_PULSE || feature == HwconfigPackage.Literals.INPUT__SWITCH_TYPE || feature == HwconfigPackage.Literals.INPUT__PULSE_STRETCHING || feature == HwconfigPackage.Literals.INPUT__ADC_INITIALISATION_PRESET || feature == HwconfigPackage.Literals.INPUT__ADC_RAW_VALUE || feature == HwconfigPackage.Literals.INPUT__CONTINUOUS_SENDING || feature == HwconfigPackage.Literals.INPUT__COUNTER_EVALUATION_KFEICV || feature == HwconfigPackage.Literals.INPUT__COUNTER_MODE || feature == HwconfigPackage.Literals.INPUT__DATA_FRAME || feature == HwconfigPackage.Literals.INPUT__DATA_FRAME_FAULT_DETECTION || feature == HwconfigPackage.Literals.INPUT__DUPLEX_OPERATION || feature == HwconfigPackage.Literals.INPUT__FILTER || feature == HwconfigPackage.Literals.INPUT__FILTER_CHARACTERISTIC || feature == HwconfigPackage.Literals.INPUT__GRAY_CODE_FORMAT || feature == HwconfigPackage.Literals.INPUT__INPUT_BLOCKING || feature == HwconfigPackage.Literals.INPUT__INPUT_DATA_LENGTH || feature == HwconfigPackage.Literals.INPUT__LIMIT1_MONITORING || feature == HwconfigPackage.Literals.INPUT__LIMIT1_VALUE || feature == HwconfigPackage.Literals.INPUT__LIMIT2_MONITORING || feature == HwconfigPackage.Literals.INPUT__LIMIT2_VALUE || feature == HwconfigPackage.Literals.INPUT__LOWER_LIMIT_VALUE || feature == HwconfigPackage.Literals.INPUT__MANUFACTURER_SCALING || feature == HwconfigPackage.Literals.INPUT__MANUFACTURER_SCALING_GAIN || feature == HwconfigPackage.Literals.INPUT__MANUFACTURER_SCALING_OFFSET || feature == HwconfigPackage.Literals.INPUT__MULTIPLE_EVALUATION || feature == HwconfigPackage.Literals.INPUT__PERIOD_MEASURING_LATCH_FUNCTIONING || feature == HwconfigPackage.Literals.INPUT__RTSCTS_ENABLED || feature == HwconfigPackage.Literals.INPUT__RANGE_MONITORING || feature == HwconfigPackage.Literals.INPUT__REFERENCE_TEMPERATURE_MEASURING || feature == HwconfigPackage.Literals.INPUT__RX_BUFFER_LIMIT || feature == HwconfigPackage.Literals.INPUT__RX_XON_XOFF || feature == HwconfigPackage.Literals.INPUT__SERIAL_TRANSMISSION_RATE || feature == HwconfigPackage.Literals.INPUT__SIGN_PRESENTATION || feature == HwconfigPackage.Literals.INPUT__STATUS_INPUT || feature == HwconfigPackage.Literals.INPUT__STOP_BITS || feature == HwconfigPackage.Literals.INPUT__THERMO_ADC_RAW || feature == HwconfigPackage.Literals.INPUT__THERMO_CONNECTION || feature == HwconfigPackage.Literals.INPUT__THERMO_FILTER || feature == HwconfigPackage.Literals.INPUT__THERMO_MANUFACTURER_SCALING_GAIN || feature == HwconfigPackage.Literals.INPUT__THERMO_OFFSET_ON_TWO_WIRE_MEASUREMENT || feature == HwconfigPackage.Literals.INPUT__THERMO_RTD_MEASURING_RANGE || feature == HwconfigPackage.Literals.INPUT__THERMO_TC_MEASURING_RANGE || feature == HwconfigPackage.Literals.INPUT__THERMO_USER_SCALING_GAIN || feature == HwconfigPackage.Literals.INPUT__TRANSMISSION_RATE || feature == HwconfigPackage.Literals.INPUT__TX_XON_XOFF || feature == HwconfigPackage.Literals.INPUT__UPPER_LIMIT_VALUE || feature == HwconfigPackage.Literals.INPUT__USER_SCALING || feature == HwconfigPackage.Literals.INPUT__USER_SCALING_GAIN || feature == HwconfigPackage.Literals.INPUT__USER_SCALING_OFFSET || feature == HwconfigPackage.Literals.INPUT__WIRE_BREAK_DETECTION || feature == HwconfigPackage.Literals.INPUT__ACTIVATE_TOLERANCE_ZONE_KFEI || feature == HwconfigPackage.Literals.INPUT__DELAY_TIME_KFEI || feature == HwconfigPackage.Literals.INPUT__ENABLE_CASCADING_KFEI || feature == HwconfigPackage.Literals.INPUT__HYSTERESIS_KFEI || feature == HwconfigPackage.Literals.INPUT__INCREMENTS_PER_REVOLUTION_KFEI || feature == HwconfigPackage.Literals.INPUT__INVERT_DIRECTION_OF_ROTATION_KFEI || feature == HwconfigPackage.Literals.INPUT__MAX_FREQUENCY_AB_KFEI || feature == HwconfigPackage.Literals.INPUT__MAX_FREQUENCY_ZKFEI || feature == HwconfigPackage.Literals.INPUT__MAX_POSITION_VALUE_INCREMENTS_KFEI || feature == HwconfigPackage.Literals.INPUT__MAX_POSITION_VALUE_UNIT_KFEI || feature == HwconfigPackage.Literals.INPUT__MAX_SPEED_VALUE_POSITION_OVER_TIME_KFEI || feature == HwconfigPackage.Literals.INPUT__MAX_SPEED_VALUE_MHZ_KFEI || feature == HwconfigPackage.Literals.INPUT__MAXIMUM_SPEED_KFEI || feature == HwconfigPackage.Literals.INPUT__POSITION_RESOLUTION_INCREMENTS_KFEI || feature == HwconfigPackage.Literals.INPUT__POSITION_RESOLUTION_UNIT_KFEI || feature == HwconfigPackage.Literals.INPUT__POSITION_UNIT_KFEI || feature == HwconfigPackage.Literals.INPUT__SCALING_DENOMINATOR_KFEI || feature == HwconfigPackage.Literals.INPUT__SCALING_NUMERATOR_KFEI || feature == HwconfigPackage.Literals.INPUT__SENSOR_RESOLUTION_KFEI || feature == HwconfigPackage.Literals.INPUT__SENSOR_TYPE_KFEI || feature == HwconfigPackage.Literals.INPUT__SPEED_RESOLUTION_POSITION_OVER_TIME_KFEI || feature == HwconfigPackage.Literals.INPUT__SPEED_RESOLUTION_MHZ_KFEI || feature == HwconfigPackage.Literals.INPUT__STAND_STILL_STO_KFEI || feature == HwconfigPackage.Literals.INPUT__STAND_STILL_SPEED_PROX_SWITCH_KFEI || feature == HwconfigPackage.Literals.INPUT__TIME_DENOMINATOR_KFEI || feature == HwconfigPackage.Literals.INPUT__TIME_NUMERATOR_KFEI || feature == HwconfigPackage.Literals.INPUT__TIME_UNIT_KFEI || feature == HwconfigPackage.Literals.INPUT__TOLERANCE_NEG_KFEI || feature == HwconfigPackage.Literals.INPUT__TOLERANCE_PERIOD_KFEI || feature == HwconfigPackage.Literals.INPUT__TOLERANCE_POS_KFEI || feature == HwconfigPackage.Literals.INPUT__TOLERANCE_TIME_KFEI || feature == HwconfigPackage.Literals.INPUT__TOLERANCE_VALUE_KFEI || feature == HwconfigPackage.Literals.INPUT__TRACK_SCONFIGURED_KFEI || feature == HwconfigPackage.Literals.INPUT__TRACK_SU_MAX_KFEI || feature == HwconfigPackage.Literals.INPUT__TRACK_SU_MIN_KFEI || feature == HwconfigPackage.Literals.INPUT__USE_USER_DEFINED_UNIT_FOR_POSITION_KFEI || feature == HwconfigPackage.Literals.INPUT__USE_USER_DEFINED_UNIT_FOR_SPEED_KFEI) {
			fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
			return;
		}
		// IOPoint features such as internal, clamp and structures fall through to
		// IOPointItemProvider's notifyChanged, which picks the right kind of refresh for each.
		super.notifyChanged(notification);
	}

	@Override
	public ResourceLocator getResourceLocator() {
		// All Input label and description keys are resolved through this locator.
		return HwconfigEditPlugin.INSTANCE;
	}
}
