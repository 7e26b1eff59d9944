// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model.impl;

import com.dravera.pas.hwconfig.model.CounterEvaluationType;
import com.dravera.pas.hwconfig.model.DataFrameType;
import com.dravera.pas.hwconfig.model.DuplexType;
import com.dravera.pas.hwconfig.model.FilterType;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.INCFunctionType;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.KFEI_SensorType;
import com.dravera.pas.hwconfig.model.MultipleEvaluationType;
import com.dravera.pas.hwconfig.model.PulseStretchType;
import com.dravera.pas.hwconfig.model.ReferenceTemperatureMeasuringType;
import com.dravera.pas.hwconfig.model.SerialTransmissionType;
import com.dravera.pas.hwconfig.model.StatusInputType;
import com.dravera.pas.hwconfig.model.StopBitsType;
import com.dravera.pas.hwconfig.model.SwitchType;
import com.dravera.pas.hwconfig.model.TestPulseType;
import com.dravera.pas.hwconfig.model.ThermoADCRawType;
import com.dravera.pas.hwconfig.model.ThermoConnectionType;
import com.dravera.pas.hwconfig.model.ThermoFilterType;
import com.dravera.pas.hwconfig.model.ThermoRTDMeasuringRangeType;
import com.dravera.pas.hwconfig.model.ThermoTCMeasuringRangeType;
import com.dravera.pas.hwconfig.model.TransmissionType;
import com.dravera.pas.hwconfig.model.WireBreakDetectionType;
import java.math.BigDecimal;

/**
 * An input of a module.
 * <p>
 * Its own features are kept by EMF (eGet/eSet on the features of {@link HwconfigPackage}).
 */
public class InputImpl extends IOPointImpl implements Input {

	/**
	 * Fixed serialization version, kept constant so that serialized inputs stay readable.
	 */
	private static final long serialVersionUID = 1L;

	protected InputImpl() {
		super();
		// Runs after IOPointImpl has set IO_POINT, and replaces it with INPUT. The INPUT__
		// features used below are looked up against this class, so the order of super() first and
		// eSetClass second must stay.
		eSetClass(HwconfigPackage.Literals.INPUT);
	}

	@Override
	public String getEquipmentID() {
		// String features pass through the cast unchanged, so a stored null comes back as null.
		// The primitive getters further down unbox instead.
		return (String) eGet(HwconfigPackage.Literals.INPUT__EQUIPMENT_ID, true);
	}

	@Override
	public void setEquipmentID(String newValue) {
		// Any String, null included, is stored exactly as given; these accessors do no trimming or
		// validation.
		eSet(HwconfigPackage.Literals.INPUT__EQUIPMENT_ID, newValue);
	}

	@Override
	public String getLocationDescription() {
		return (String) eGet(HwconfigPackage.Literals.INPUT__LOCATION_DESCRIPTION, true);
	}

	@Override
	public void setLocationDescription(String newValue) {
		eSet(HwconfigPackage.Literals.INPUT__LOCATION_DESCRIPTION, newValue);
	}

	@Override
	public String getComment() {
		return (String) eGet(HwconfigPackage.Literals.INPUT__COMMENT, true);
	}

	@Override
	public void setComment(String newValue) {
		eSet(HwconfigPackage.Literals.INPUT__COMMENT, newValue);
	}

	@Override
	public String getDeviceName() {
		return (String) eGet(HwconfigPackage.Literals.INPUT__DEVICE_NAME, true);
	}

	@Override
	public void setDeviceName(String newValue) {
		eSet(HwconfigPackage.Literals.INPUT__DEVICE_NAME, newValue);
	}

	@Override
	public String getMappingVariable() {
		return (String) eGet(HwconfigPackage.Literals.INPUT__MAPPING_VARIABLE, true);
	}

	@Override
	public void setMappingVariable(String newValue) {
		eSet(HwconfigPackage.Literals.INPUT__MAPPING_VARIABLE, newValue);
	}

	@Override
	public TestPulseType getTestPulse() {
		// Enum-typed features return the stored TestPulseType literal. The cast fails if a value
		// of another type was stored reflectively under this feature.
		return (TestPulseType) eGet(HwconfigPackage.Literals.INPUT__TEST_PULSE, true);
	}

	@Override
	public void setTestPulse(TestPulseType newValue) {
		eSet(HwconfigPackage.Literals.INPUT__TEST_PULSE, newValue);
	}

	@Override
	public SwitchType getSwitchType() {
		return (SwitchType) eGet(HwconfigPackage.Literals.INPUT__SWITCH_TYPE, true);
	}

	@Override
	public void setSwitchType(SwitchType newValue) {
		eSet(HwconfigPackage.Literals.INPUT__SWITCH_TYPE, newValue);
	}

	@Override
	public PulseStretchType getPulseStretching() {
		return (PulseStretchType) eGet(HwconfigPackage.Literals.INPUT__PULSE_STRETCHING, true);
	}

	@Override
	public void setPulseStretching(PulseStretchType newValue) {
		eSet(HwconfigPackage.Literals.INPUT__PULSE_STRETCHING, newValue);
	}

	@Override
	public int getADCInitialisationPreset() {
		// The value is stored as a boxed Integer and unboxed here, so it must be non-null.
		return (Integer) eGet(HwconfigPackage.Literals.INPUT__ADC_INITIALISATION_PRESET, true);
	}

	@Override
	public void setADCInitialisationPreset(int newValue) {
		eSet(HwconfigPackage.Literals.INPUT__ADC_INITIALISATION_PRESET, newValue);
	}

	@Override
	public boolean isADCRawValue() {
		// Unboxes a Boolean; this pattern holds for every boolean feature in this class.
		return (Boolean) eGet(HwconfigPackage.Literals.INPUT__ADC_RAW_VALUE, true);
	}

	@Override
	public void setADCRawValue(boolean newValue) {
		eSet(HwconfigPackage.Literals.INPUT__ADC_RAW_VALUE, newValue);
	}

	@Override
	public boolean isContinuousSending() {
		return (Boolean) eGet(HwconfigPackage.Literals.INPUT__CONTINUOUS_SENDING, true);
	}

	@Override
	public void setContinuousSending(boolean newValue) {
		eSet(HwconfigPackage.Literals.INPUT__CONTINUOUS_SENDING, newValue);
	}

	@Override
	public CounterEvaluationType getCounterEvaluation_KFEICV() {
		// The feature constant keeps the method's odd suffix as INPUT__COUNTER_EVALUATION_KFEICV.
		return (CounterEvaluationType) eGet(HwconfigPackage.Literals.INPUT__COUNTER_EVALUATION_KFEICV, true);
	}

	@Override
	public void setCounterEvaluation_KFEICV(CounterEvaluationType newValue) {
		eSet(HwconfigPackage.Literals.INPUT__COUNTER_EVALUATION_KFEICV, newValue);
	}

	@Override
	public boolean isCounterMode() {
		// Counter mode and counter evaluation are separate features, so setting one leaves the
		// other unchanged.
		return (Boolean) eGet(HwconfigPackage.Literals.INPUT__COUNTER_MODE, true);
	}

	@Override
	public void setCounterMode(boolean newValue) {
		eSet(HwconfigPackage.Literals.INPUT__COUNTER_MODE, newValue);
	}

	@Override
	public DataFrameType getDataFrame() {
		return (DataFrameType) eGet(HwconfigPackage.Literals.INPUT__DATA_FRAME, true);
	}

	@Override
	public void setDataFrame(DataFrameType newValue) {
		eSet(HwconfigPackage.Literals.INPUT__DATA_FRAME, newValue);
	}

	@Override
	public boolean isDataFrameFaultDetection() {
		return (Boolean) eGet(HwconfigPackage.Literals.INPUT__DATA_FRAME_FAULT_DETECTION, true);
	}

	@Override
	public void setDataFrameFaultDetection(boolean newValue) {
		eSet(HwconfigPackage.Literals.INPUT__DATA_FRAME_FAULT_DETECTION, newValue);
	}

	@Override
	public DuplexType getDuplexOperation() {
		return (DuplexType) eGet(HwconfigPackage.Literals.INPUT__DUPLEX_OPERATION, true);
	}

	@Override
	public void setDuplexOperation(DuplexType newValue) {
		eSet(HwconfigPackage.Literals.INPUT__DUPLEX_OPERATION, newValue);
	}

	@Override
	public boolean isFilter() {
		// The filter flag and getFilterCharacteristic are stored independently. Switching the
		// filter off does not clear the chosen characteristic, and it comes back unchanged if the
		// filter is switched on again.
		return (Boolean) eGet(HwconfigPackage.Literals.INPUT__FILTER, true);
	}

	@Override
	public void setFilter(boolean newValue) {
		eSet(HwconfigPackage.Literals.INPUT__FILTER, newValue);
	}

	@Override
	public FilterType getFilterCharacteristic() {
		return (FilterType) eGet(HwconfigPackage.Literals.INPUT__FILTER_CHARACTERISTIC, true);
	}

	@Override
	public void setFilterCharacteristic(FilterType newValue) {
		eSet(HwconfigPackage.Literals.INPUT__FILTER_CHARACTERISTIC, newValue);
	}

	@Override
	public boolean isGrayCodeFormat() {
		return (Boolean) eGet(HwconfigPackage.Literals.INPUT__GRAY_CODE_FORMAT, true);
	}

	@Override
	public void setGrayCodeFormat(boolean newValue) {
		eSet(HwconfigPackage.Literals.INPUT__GRAY_CODE_FORMAT, newValue);
	}

	@Override
	public boolean isInputBlocking() {
		return (Boolean) eGet(HwconfigPackage.Literals.INPUT__INPUT_BLOCKING, true);
	}

	@Override
	public void setInputBlocking(boolean newValue) {
		eSet(HwconfigPackage.Literals.INPUT__INPUT_BLOCKING, newValue);
	}

	@Override
	public int getInputDataLength() {
		// The data length is an int feature with no range check here; a negative value is stored
		// as given.
		return (Integer) eGet(HwconfigPackage.Literals.INPUT__INPUT_DATA_LENGTH, true);
	}

	@Override
	public void setInputDataLength(int newValue) {
		eSet(HwconfigPackage.Literals.INPUT__INPUT_DATA_LENGTH, newValue);
	}

	@Override
	public boolean isLimit1Monitoring() {
		// Each limit's monitoring flag and its value are stored separately. For example,
		// setLimit1Value(50) while monitoring is false leaves isLimit1Monitoring false and the
		// value 50.
		return (Boolean) eGet(HwconfigPackage.Literals.INPUT__LIMIT1_MONITORING, true);
	}

	@Override
	public void setLimit1Monitoring(boolean newValue) {
		eSet(HwconfigPackage.Literals.INPUT__LIMIT1_MONITORING, newValue);
	}

	@Override
	public int getLimit1Value() {
		return (Integer) eGet(HwconfigPackage.Literals.INPUT__LIMIT1_VALUE, true);
	}

	@Override
	public void setLimit1Value(int newValue) {
		eSet(HwconfigPackage.Literals.INPUT__LIMIT1_VALUE, newValue);
	}

	@Override
	public boolean isLimit2Monitoring() {
		return (Boolean) eGet(HwconfigPackage.Literals.INPUT__LIMIT2_MONITORING, true);
	}

	@Override
	public void setLimit2Monitoring(boolean newValue) {
		eSet(HwconfigPackage.Literals.INPUT__LIMIT2_MONITORING, newValue);
	}

	@Override
	public int getLimit2Value() {
		// Same pairing for the second limit: the value is kept whether or not isLimit2Monitoring
		// is true.
		return (Integer) eGet(HwconfigPackage.Literals.INPUT__LIMIT2_VALUE, true);
	}

	@Override
	public void setLimit2Value(int newValue) {
		eSet(HwconfigPackage.Literals.INPUT__LIMIT2_VALUE, newValue);
	}

	@Override
	public int getLowerLimitValue() {
		// The lower and upper limits are stored independently, and no order between them is
		// enforced here. For example, setLowerLimitValue(100) followed by setUpperLimitValue(10)
		// keeps both values as given.
		return (Integer) eGet(HwconfigPackage.Literals.INPUT__LOWER_LIMIT_VALUE, true);
	}

	@Override
	public void setLowerLimitValue(int newValue) {
		eSet(HwconfigPackage.Literals.INPUT__LOWER_LIMIT_VALUE, newValue);
	}

	@Override
	public boolean isManufacturerScaling() {
		// The manufacturer scaling flag does not touch its gain and offset; all three are separate
		// features.
		return (Boolean) eGet(HwconfigPackage.Literals.INPUT__MANUFACTURER_SCALING, true);
	}

	@Override
	public void setManufacturerScaling(boolean newValue) {
		eSet(HwconfigPackage.Literals.INPUT__MANUFACTURER_SCALING, newValue);
	}

	@Override
	public int getManufacturerScalingGain() {
		return (Integer) eGet(HwconfigPackage.Literals.INPUT__MANUFACTURER_SCALING_GAIN, true);
	}

	@Override
	public void setManufacturerScalingGain(int newValue) {
		eSet(HwconfigPackage.Literals.INPUT__MANUFACTURER_SCALING_GAIN, newValue);
	}

	@Override
	public int getManufacturerScalingOffset() {
		// The offset is an int stored beside the gain; how the two are applied is not decided in
		// this class.
		return (Integer) eGet(HwconfigPackage.Literals.INPUT__MANUFACTURER_SCALING_OFFSET, true);
	}

	@Override
	public void setManufacturerScalingOffset(int newValue) {
		eSet(HwconfigPackage.Literals.INPUT__MANUFACTURER_SCALING_OFFSET, newValue);
	}

	@Override
	public MultipleEvaluationType getMultipleEvaluation() {
		return (MultipleEvaluationType) eGet(HwconfigPackage.Literals.INPUT__MULTIPLE_EVALUATION, true);
	}

	@Override
	public void setMultipleEvaluation(MultipleEvaluationType newValue) {
		eSet(HwconfigPackage.Literals.INPUT__MULTIPLE_EVALUATION, newValue);
	}

	@Override
	public INCFunctionType getPeriodMeasuringLatchFunctioning() {
		return (INCFunctionType) eGet(HwconfigPackage.Literals.INPUT__PERIOD_MEASURING_LATCH_FUNCTIONING, true);
	}

	@Override
	public void setPeriodMeasuringLatchFunctioning(INCFunctionType newValue) {
		eSet(HwconfigPackage.Literals.INPUT__PERIOD_MEASURING_LATCH_FUNCTIONING, newValue);
	}

	@Override
	public boolean isRTSCTSEnabled() {
		// The feature constant is INPUT__RTSCTS_ENABLED, with no underscore between the two parts.
		return (Boolean) eGet(HwconfigPackage.Literals.INPUT__RTSCTS_ENABLED, true);
	}

	@Override
	public void setRTSCTSEnabled(boolean newValue) {
		eSet(HwconfigPackage.Literals.INPUT__RTSCTS_ENABLED, newValue);
	}

	@Override
	public boolean isRangeMonitoring() {
		return (Boolean) eGet(HwconfigPackage.Literals.INPUT__RANGE_MONITORING, true);
	}

	@Override
	public void setRangeMonitoring(boolean newValue) {
		eSet(HwconfigPackage.Literals.INPUT__RANGE_MONITORING, newValue);
	}

	@Override
	public ReferenceTemperatureMeasuringType getReferenceTemperatureMeasuring() {
		return (ReferenceTemperatureMeasuringType) eGet(HwconfigPackage.Literals.INPUT__REFERENCE_TEMPERATURE_MEASURING, true);
	}

	@Override
	public void setReferenceTemperatureMeasuring(ReferenceTemperatureMeasuringType newValue) {
		eSet(HwconfigPackage.Literals.INPUT__REFERENCE_TEMPERATURE_MEASURING, newValue);
	}

	@Override
	public int getRxBufferLimit() {
		// The buffer limit is an unboxed Integer like the other int features; there is no bound
		// check.
		return (Integer) eGet(HwconfigPackage.Literals.INPUT__RX_BUFFER_LIMIT, true);
	}

	@Override
	public void setRxBufferLimit(int newValue) {
		eSet(HwconfigPackage.Literals.INPUT__RX_BUFFER_LIMIT, newValue);
	}

	@Override
	public boolean isRxXonXoff() {
		// The receive and transmit XON/XOFF settings are two distinct features, this one and
		// isTxXonXoff.
		return (Boolean) eGet(HwconfigPackage.Literals.INPUT__RX_XON_XOFF, true);
	}

	@Override
	public void setRxXonXoff(boolean newValue) {
		eSet(HwconfigPackage.Literals.INPUT__RX_XON_XOFF, newValue);
	}

	@Override
	public SerialTransmissionType getSerialTransmissionRate() {
		// Serial transmission rate and getTransmissionRate use different features and different
		// enum types, so a value of one cannot be stored under the other.
		return (SerialTransmissionType) eGet(HwconfigPackage.Literals.INPUT__SERIAL_TRANSMISSION_RATE, true);
	}

	@Override
	public void setSerialTransmissionRate(SerialTransmissionType newValue) {
		eSet(HwconfigPackage.Literals.INPUT__SERIAL_TRANSMISSION_RATE, newValue);
	}

	@Override
	public boolean isSignPresentation() {
		return (Boolean) eGet(HwconfigPackage.Literals.INPUT__SIGN_PRESENTATION, true);
	}

	@Override
	public void setSignPresentation(boolean newValue) {
		eSet(HwconfigPackage.Literals.INPUT__SIGN_PRESENTATION, newValue);
	}

	@Override
	public StatusInputType getStatusInput() {
		return (StatusInputType) eGet(HwconfigPackage.Literals.INPUT__STATUS_INPUT, true);
	}

	@Override
	public void setStatusInput(StatusInputType newValue) {
		eSet(HwconfigPackage.Literals.INPUT__STATUS_INPUT, newValue);
	}

	@Override
	public StopBitsType getStopBits() {
		return (StopBitsType) eGet(HwconfigPackage.Literals.INPUT__STOP_BITS, true);
	}

	@Override
	public void setStopBits(StopBitsType newValue) {
		eSet(HwconfigPackage.Literals.INPUT__STOP_BITS, newValue);
	}

	@Override
	public ThermoADCRawType getThermoADCRaw() {
		// The thermo features form their own group, separate from the ADC raw flag and the general
		// scaling features.
		return (ThermoADCRawType) eGet(HwconfigPackage.Literals.INPUT__THERMO_ADC_RAW, true);
	}

	@Override
	public void setThermoADCRaw(ThermoADCRawType newValue) {
		eSet(HwconfigPackage.Literals.INPUT__THERMO_ADC_RAW, newValue);
	}

	@Override
	public ThermoConnectionType getThermoConnection() {
		return (ThermoConnectionType) eGet(HwconfigPackage.Literals.INPUT__THERMO_CONNECTION, true);
	}

	@Override
	public void setThermoConnection(ThermoConnectionType newValue) {
		eSet(HwconfigPackage.Literals.INPUT__THERMO_CONNECTION, newValue);
	}

	@Override
	public ThermoFilterType getThermoFilter() {
		return (ThermoFilterType) eGet(HwconfigPackage.Literals.INPUT__THERMO_FILTER, true);
	}

	@Override
	public void setThermoFilter(ThermoFilterType newValue) {
		eSet(HwconfigPackage.Literals.INPUT__THERMO_FILTER, newValue);
	}

	@Override
	public int getThermoManufacturerScalingGain() {
		// This gain is a separate feature from getManufacturerScalingGain, and setting one does
		// not change the other.
		return (Integer) eGet(HwconfigPackage.Literals.INPUT__THERMO_MANUFACTURER_SCALING_GAIN, true);
	}

	@Override
	public void setThermoManufacturerScalingGain(int newValue) {
		eSet(HwconfigPackage.Literals.INPUT__THERMO_MANUFACTURER_SCALING_GAIN, newValue);
	}

	@Override
	public int getThermoOffsetOnTwoWireMeasurement() {
		// An int feature; the accessors place no sign or range limit on it.
		return (Integer) eGet(HwconfigPackage.Literals.INPUT__THERMO_OFFSET_ON_TWO_WIRE_MEASUREMENT, true);
	}

	@Override
	public void setThermoOffsetOnTwoWireMeasurement(int newValue) {
		eSet(HwconfigPackage.Literals.INPUT__THERMO_OFFSET_ON_TWO_WIRE_MEASUREMENT, newValue);
	}

	@Override
	public ThermoRTDMeasuringRangeType getThermoRTDMeasuringRange() {
		return (ThermoRTDMeasuringRangeType) eGet(HwconfigPackage.Literals.INPUT__THERMO_RTD_MEASURING_RANGE, true);
	}

	@Override
	public void setThermoRTDMeasuringRange(ThermoRTDMeasuringRangeType newValue) {
		eSet(HwconfigPackage.Literals.INPUT__THERMO_RTD_MEASURING_RANGE, newValue);
	}

	@Override
	public ThermoTCMeasuringRangeType getThermoTCMeasuringRange() {
		return (ThermoTCMeasuringRangeType) eGet(HwconfigPackage.Literals.INPUT__THERMO_TC_MEASURING_RANGE, true);
	}

	@Override
	public void setThermoTCMeasuringRange(ThermoTCMeasuringRangeType newValue) {
		eSet(HwconfigPackage.Literals.INPUT__THERMO_TC_MEASURING_RANGE, newValue);
	}

	@Override
	public int getThermoUserScalingGain() {
		// Separate from getUserScalingGain: the thermo user gain has its own feature.
		return (Integer) eGet(HwconfigPackage.Literals.INPUT__THERMO_USER_SCALING_GAIN, true);
	}

	@Override
	public void setThermoUserScalingGain(int newValue) {
		eSet(HwconfigPackage.Literals.INPUT__THERMO_USER_SCALING_GAIN, newValue);
	}

	@Override
	public TransmissionType getTransmissionRate() {
		return (TransmissionType) eGet(HwconfigPackage.Literals.INPUT__TRANSMISSION_RATE, true);
	}

	@Override
	public void setTransmissionRate(TransmissionType newValue) {
		eSet(HwconfigPackage.Literals.INPUT__TRANSMISSION_RATE, newValue);
	}

	@Override
	public boolean isTxXonXoff() {
		return (Boolean) eGet(HwconfigPackage.Literals.INPUT__TX_XON_XOFF, true);
	}

	@Override
	public void setTxXonXoff(boolean newValue) {
		eSet(HwconfigPackage.Literals.INPUT__TX_XON_XOFF, newValue);
	}

	@Override
	public int getUpperLimitValue() {
		// The upper limit pairs with getLowerLimitValue, and each is set without regard to the
		// other.
		return (Integer) eGet(HwconfigPackage.Literals.INPUT__UPPER_LIMIT_VALUE, true);
	}

	@Override
	public void setUpperLimitValue(int newValue) {
		eSet(HwconfigPackage.Literals.INPUT__UPPER_LIMIT_VALUE, newValue);
	}

	@Override
	public boolean isUserScaling() {
		return (Boolean) eGet(HwconfigPackage.Literals.INPUT__USER_SCALING, true);
	}

	@Override
	public void setUserScaling(boolean newValue) {
		eSet(HwconfigPackage.Literals.INPUT__USER_SCALING, newValue);
	}

	@Override
	public int getUserScalingGain() {
		// The user scaling gain and offset stay stored even while isUserScaling is false.
		return (Integer) eGet(HwconfigPackage.Literals.INPUT__USER_SCALING_GAIN, true);
	}

	@Override
	public void setUserScalingGain(int newValue) {
		eSet(HwconfigPackage.Literals.INPUT__USER_SCALING_GAIN, newValue);
	}

	@Override
	public int getUserScalingOffset() {
		return (Integer) eGet(HwconfigPackage.Literals.INPUT__USER_SCALING_OFFSET, true);
	}

	@Override
	public void setUserScalingOffset(int newValue) {
		eSet(HwconfigPackage.Literals.INPUT__USER_SCALING_OFFSET, newValue);
	}

	@Override
	public WireBreakDetectionType getWireBreakDetection() {
		// Enum feature of type WireBreakDetectionType; it is cast on read like the other enum
		// getters.
		return (WireBreakDetectionType) eGet(HwconfigPackage.Literals.INPUT__WIRE_BREAK_DETECTION, true);
	}

	@Override
	public void setWireBreakDetection(WireBreakDetectionType newValue) {
		eSet(HwconfigPackage.Literals.INPUT__WIRE_BREAK_DETECTION, newValue);
	}

	@Override
	public boolean isActivateToleranceZone_KFEI() {
		return (Boolean) eGet(HwconfigPackage.Literals.INPUT__ACTIVATE_TOLERANCE_ZONE_KFEI, true);
	}

	@Override
	public void setActivateToleranceZone_KFEI(boolean newValue) {
		eSet(HwconfigPackage.Literals.INPUT__ACTIVATE_TOLERANCE_ZONE_KFEI, newValue);
	}

	@Override
	public long getDelayTime_KFEI() {
		// The first long-typed feature. The getter casts to Long, so the stored value must be a
		// non-null Long. setDelayTime_KFEI(5) boxes to Long 5, but an Integer 5 stored
		// reflectively would make this cast throw ClassCastException.
		return (Long) eGet(HwconfigPackage.Literals.INPUT__DELAY_TIME_KFEI, true);
	}

	@Override
	public void setDelayTime_KFEI(long newValue) {
		eSet(HwconfigPackage.Literals.INPUT__DELAY_TIME_KFEI, newValue);
	}

	@Override
	public boolean isEnableCascading_KFEI() {
		return (Boolean) eGet(HwconfigPackage.Literals.INPUT__ENABLE_CASCADING_KFEI, true);
	}

	@Override
	public void setEnableCascading_KFEI(boolean newValue) {
		eSet(HwconfigPackage.Literals.INPUT__ENABLE_CASCADING_KFEI, newValue);
	}

	@Override
	public int getHysteresis_KFEI() {
		// Hysteresis is an int, unlike most of the neighbouring _KFEI features, so it is cast to
		// Integer, not Long.
		return (Integer) eGet(HwconfigPackage.Literals.INPUT__HYSTERESIS_KFEI, true);
	}

	@Override
	public void setHysteresis_KFEI(int newValue) {
		eSet(HwconfigPackage.Literals.INPUT__HYSTERESIS_KFEI, newValue);
	}

	@Override
	public long getIncrementsPerRevolution_KFEI() {
		// A long feature; zero or negative values are stored without a check.
		return (Long) eGet(HwconfigPackage.Literals.INPUT__INCREMENTS_PER_REVOLUTION_KFEI, true);
	}

	@Override
	public void setIncrementsPerRevolution_KFEI(long newValue) {
		eSet(HwconfigPackage.Literals.INPUT__INCREMENTS_PER_REVOLUTION_KFEI, newValue);
	}

	@Override
	public boolean isInvertDirectionOfRotation_KFEI() {
		return (Boolean) eGet(HwconfigPackage.Literals.INPUT__INVERT_DIRECTION_OF_ROTATION_KFEI, true);
	}

	@Override
	public void setInvertDirectionOfRotation_KFEI(boolean newValue) {
		eSet(HwconfigPackage.Literals.INPUT__INVERT_DIRECTION_OF_ROTATION_KFEI, newValue);
	}

	@Override
	public long getMaxFrequencyAB_KFEI() {
		// The A/B and Z maximum frequencies are separate long features.
		return (Long) eGet(HwconfigPackage.Literals.INPUT__MAX_FREQUENCY_AB_KFEI, true);
	}

	@Override
	public void setMaxFrequencyAB_KFEI(long newValue) {
		eSet(HwconfigPackage.Literals.INPUT__MAX_FREQUENCY_AB_KFEI, newValue);
	}

	@Override
	public long getMaxFrequencyZ_KFEI() {
		// The constant is spelled INPUT__MAX_FREQUENCY_ZKFEI, with no underscore before KFEI,
		// unlike the method name.
		return (Long) eGet(HwconfigPackage.Literals.INPUT__MAX_FREQUENCY_ZKFEI, true);
	}

	@Override
	public void setMaxFrequencyZ_KFEI(long newValue) {
		eSet(HwconfigPackage.Literals.INPUT__MAX_FREQUENCY_ZKFEI, newValue);
	}

	@Override
	public long getMaxPositionValue_Increments_KFEI() {
		// The maximum position is kept twice, in increments and in units, as two independent
		// longs; neither is computed from the other here.
		return (Long) eGet(HwconfigPackage.Literals.INPUT__MAX_POSITION_VALUE_INCREMENTS_KFEI, true);
	}

	@Override
	public void setMaxPositionValue_Increments_KFEI(long newValue) {
		eSet(HwconfigPackage.Literals.INPUT__MAX_POSITION_VALUE_INCREMENTS_KFEI, newValue);
	}

	@Override
	public long getMaxPositionValue_Unit_KFEI() {
		return (Long) eGet(HwconfigPackage.Literals.INPUT__MAX_POSITION_VALUE_UNIT_KFEI, true);
	}

	@Override
	public void setMaxPositionValue_Unit_KFEI(long newValue) {
		eSet(HwconfigPackage.Literals.INPUT__MAX_POSITION_VALUE_UNIT_KFEI, newValue);
	}

	@Override
	public long getMaxSpeedValue_PositionOverTime_KFEI() {
		// Maximum speed also has two stored forms, position-over-time and mHz; they are set
		// independently.
		return (Long) eGet(HwconfigPackage.Literals.INPUT__MAX_SPEED_VALUE_POSITION_OVER_TIME_KFEI, true);
	}

	@Override
	public void setMaxSpeedValue_PositionOverTime_KFEI(long newValue) {
		eSet(HwconfigPackage.Literals.INPUT__MAX_SPEED_VALUE_POSITION_OVER_TIME_KFEI, newValue);
	}

	@Override
	public long getMaxSpeedValue_mHz_KFEI() {
		return (Long) eGet(HwconfigPackage.Literals.INPUT__MAX_SPEED_VALUE_MHZ_KFEI, true);
	}

	@Override
	public void setMaxSpeedValue_mHz_KFEI(long newValue) {
		eSet(HwconfigPackage.Literals.INPUT__MAX_SPEED_VALUE_MHZ_KFEI, newValue);
	}

	@Override
	public long getMaximumSpeed_KFEI() {
		// A separate long feature from both maximum-speed-value forms above.
		return (Long) eGet(HwconfigPackage.Literals.INPUT__MAXIMUM_SPEED_KFEI, true);
	}

	@Override
	public void setMaximumSpeed_KFEI(long newValue) {
		eSet(HwconfigPackage.Literals.INPUT__MAXIMUM_SPEED_KFEI, newValue);
	}

	@Override
	public long getPositionResolution_Increments_KFEI() {
		// Position resolution in increments and in units are two features that callers must keep
		// consistent themselves.
		return (Long) eGet(HwconfigPackage.Literals.INPUT__POSITION_RESOLUTION_INCREMENTS_KFEI, true);
	}

	@Override
	public void setPositionResolution_Increments_KFEI(long newValue) {
		eSet(HwconfigPackage.Literals.INPUT__POSITION_RESOLUTION_INCREMENTS_KFEI, newValue);
	}

	@Override
	public long getPositionResolution_Unit_KFEI() {
		return (Long) eGet(HwconfigPackage.Literals.INPUT__POSITION_RESOLUTION_UNIT_KFEI, true);
	}

	@Override
	public void setPositionResolution_Unit_KFEI(long newValue) {
		eSet(HwconfigPackage.Literals.INPUT__POSITION_RESOLUTION_UNIT_KFEI, newValue);
	}

	@Override
	public String getPositionUnit_KFEI() {
		// The position unit is a String and may be null. isUseUserDefinedUnitForPosition_KFEI is a
		// separate flag and does not clear it.
		return (String) eGet(HwconfigPackage.Literals.INPUT__POSITION_UNIT_KFEI, true);
	}

	@Override
	public void setPositionUnit_KFEI(String newValue) {
		eSet(HwconfigPackage.Literals.INPUT__POSITION_UNIT_KFEI, newValue);
	}

	@Override
	public long getScalingDenominator_KFEI() {
		// The numerator and denominator are stored separately. No relation between them is
		// enforced, and zero is accepted for either.
		return (Long) eGet(HwconfigPackage.Literals.INPUT__SCALING_DENOMINATOR_KFEI, true);
	}

	@Override
	public void setScalingDenominator_KFEI(long newValue) {
		eSet(HwconfigPackage.Literals.INPUT__SCALING_DENOMINATOR_KFEI, newValue);
	}

	@Override
	public long getScalingNumerator_KFEI() {
		return (Long) eGet(HwconfigPackage.Literals.INPUT__SCALING_NUMERATOR_KFEI, true);
	}

	@Override
	public void setScalingNumerator_KFEI(long newValue) {
		eSet(HwconfigPackage.Literals.INPUT__SCALING_NUMERATOR_KFEI, newValue);
	}

	@Override
	public BigDecimal getSensorResolution_KFEI() {
		// A BigDecimal reference is returned as stored. Because BigDecimal is immutable, callers
		// cannot change the stored value through it.
		return (BigDecimal) eGet(HwconfigPackage.Literals.INPUT__SENSOR_RESOLUTION_KFEI, true);
	}

	@Override
	public void setSensorResolution_KFEI(BigDecimal newValue) {
		// A null BigDecimal is accepted by the setter; the getter's reference cast passes null
		// through.
		eSet(HwconfigPackage.Literals.INPUT__SENSOR_RESOLUTION_KFEI, newValue);
	}

	@Override
	public KFEI_SensorType getSensorType_KFEI() {
		// Enum feature of type KFEI_SensorType.
		return (KFEI_SensorType) eGet(HwconfigPackage.Literals.INPUT__SENSOR_TYPE_KFEI, true);
	}

	@Override
	public void setSensorType_KFEI(KFEI_SensorType newValue) {
		eSet(HwconfigPackage.Literals.INPUT__SENSOR_TYPE_KFEI, newValue);
	}

	@Override
	public long getSpeedResolution_PositionOverTime_KFEI() {
		return (Long) eGet(HwconfigPackage.Literals.INPUT__SPEED_RESOLUTION_POSITION_OVER_TIME_KFEI, true);
	}

	@Override
	public void setSpeedResolution_PositionOverTime_KFEI(long newValue) {
		eSet(HwconfigPackage.Literals.INPUT__SPEED_RESOLUTION_POSITION_OVER_TIME_KFEI, newValue);
	}

	@Override
	public long getSpeedResolution_mHz_KFEI() {
		// Speed resolution, like maximum speed, is kept in two independent forms.
		return (Long) eGet(HwconfigPackage.Literals.INPUT__SPEED_RESOLUTION_MHZ_KFEI, true);
	}

	@Override
	public void setSpeedResolution_mHz_KFEI(long newValue) {
		eSet(HwconfigPackage.Literals.INPUT__SPEED_RESOLUTION_MHZ_KFEI, newValue);
	}

	@Override
	public long getStandStillSTO_KFEI() {
		// The two standstill values are separate long features.
		return (Long) eGet(HwconfigPackage.Literals.INPUT__STAND_STILL_STO_KFEI, true);
	}

	@Override
	public void setStandStillSTO_KFEI(long newValue) {
		eSet(HwconfigPackage.Literals.INPUT__STAND_STILL_STO_KFEI, newValue);
	}

	@Override
	public long getStandStillSpeedProxSwitch_KFEI() {
		return (Long) eGet(HwconfigPackage.Literals.INPUT__STAND_STILL_SPEED_PROX_SWITCH_KFEI, true);
	}

	@Override
	public void setStandStillSpeedProxSwitch_KFEI(long newValue) {
		eSet(HwconfigPackage.Literals.INPUT__STAND_STILL_SPEED_PROX_SWITCH_KFEI, newValue);
	}

	@Override
	public long getTimeDenominator_KFEI() {
		// The time numerator and denominator form a second ratio pair, kept separately from the
		// scaling pair and likewise unchecked.
		return (Long) eGet(HwconfigPackage.Literals.INPUT__TIME_DENOMINATOR_KFEI, true);
	}

	@Override
	public void setTimeDenominator_KFEI(long newValue) {
		eSet(HwconfigPackage.Literals.INPUT__TIME_DENOMINATOR_KFEI, newValue);
	}

	@Override
	public long getTimeNumerator_KFEI() {
		return (Long) eGet(HwconfigPackage.Literals.INPUT__TIME_NUMERATOR_KFEI, true);
	}

	@Override
	public void setTimeNumerator_KFEI(long newValue) {
		eSet(HwconfigPackage.Literals.INPUT__TIME_NUMERATOR_KFEI, newValue);
	}

	@Override
	public String getTimeUnit_KFEI() {
		// The time unit is a String stored as given, independent of
		// isUseUserDefinedUnitForSpeed_KFEI.
		return (String) eGet(HwconfigPackage.Literals.INPUT__TIME_UNIT_KFEI, true);
	}

	@Override
	public void setTimeUnit_KFEI(String newValue) {
		eSet(HwconfigPackage.Literals.INPUT__TIME_UNIT_KFEI, newValue);
	}

	@Override
	public long getToleranceNeg_KFEI() {
		// The negative and positive tolerances are longs, while the tolerance period, time and
		// value are ints. Each getter casts to its own wrapper type.
		return (Long) eGet(HwconfigPackage.Literals.INPUT__TOLERANCE_NEG_KFEI, true);
	}

	@Override
	public void setToleranceNeg_KFEI(long newValue) {
		eSet(HwconfigPackage.Literals.INPUT__TOLERANCE_NEG_KFEI, newValue);
	}

	@Override
	public int getTolerancePeriod_KFEI() {
		// Cast to Integer, not Long, unlike getToleranceNeg_KFEI and getTolerancePos_KFEI.
		return (Integer) eGet(HwconfigPackage.Literals.INPUT__TOLERANCE_PERIOD_KFEI, true);
	}

	@Override
	public void setTolerancePeriod_KFEI(int newValue) {
		eSet(HwconfigPackage.Literals.INPUT__TOLERANCE_PERIOD_KFEI, newValue);
	}

	@Override
	public long getTolerancePos_KFEI() {
		return (Long) eGet(HwconfigPackage.Literals.INPUT__TOLERANCE_POS_KFEI, true);
	}

	@Override
	public void setTolerancePos_KFEI(long newValue) {
		eSet(HwconfigPackage.Literals.INPUT__TOLERANCE_POS_KFEI, newValue);
	}

	@Override
	public int getToleranceTime_KFEI() {
		// An int feature stored without a range check.
		return (Integer) eGet(HwconfigPackage.Literals.INPUT__TOLERANCE_TIME_KFEI, true);
	}

	@Override
	public void setToleranceTime_KFEI(int newValue) {
		eSet(HwconfigPackage.Literals.INPUT__TOLERANCE_TIME_KFEI, newValue);
	}

	@Override
	public int getToleranceValue_KFEI() {
		// Also int-typed; the cast matches the boxing done by setToleranceValue_KFEI.
		return (Integer) eGet(HwconfigPackage.Literals.INPUT__TOLERANCE_VALUE_KFEI, true);
	}

	@Override
	public void setToleranceValue_KFEI(int newValue) {
		eSet(HwconfigPackage.Literals.INPUT__TOLERANCE_VALUE_KFEI, newValue);
	}

	@Override
	public boolean isTrackSConfigured_KFEI() {
		// The constant is spelled INPUT__TRACK_SCONFIGURED_KFEI, running "S" and "CONFIGURED"
		// together.
		return (Boolean) eGet(HwconfigPackage.Literals.INPUT__TRACK_SCONFIGURED_KFEI, true);
	}

	@Override
	public void setTrackSConfigured_KFEI(boolean newValue) {
		eSet(HwconfigPackage.Literals.INPUT__TRACK_SCONFIGURED_KFEI, newValue);
	}

	@Override
	public short getTrackSUMax_KFEI() {
		// A short feature, stored as Short and cast back on read. Callers with an int must narrow
		// it first; for example, (short) 40000 becomes -25536 before it is ever stored.
		return (Short) eGet(HwconfigPackage.Literals.INPUT__TRACK_SU_MAX_KFEI, true);
	}

	@Override
	public void setTrackSUMax_KFEI(short newValue) {
		eSet(HwconfigPackage.Literals.INPUT__TRACK_SU_MAX_KFEI, newValue);
	}

	@Override
	public short getTrackSUMin_KFEI() {
		// The minimum and maximum are stored independently, and nothing here keeps the minimum at
		// or below the maximum.
		return (Short) eGet(HwconfigPackage.Literals.INPUT__TRACK_SU_MIN_KFEI, true);
	}

	@Override
	public void setTrackSUMin_KFEI(short newValue) {
		eSet(HwconfigPackage.Literals.INPUT__TRACK_SU_MIN_KFEI, newValue);
	}

	@Override
	public boolean isUseUserDefinedUnitForPosition_KFEI() {
		// Whether a user-defined unit is used for position or speed is held in two boolean flags.
		// Each is separate from the unit Strings it refers to.
		return (Boolean) eGet(HwconfigPackage.Literals.INPUT__USE_USER_DEFINED_UNIT_FOR_POSITION_KFEI, true);
	}

	@Override
	public void setUseUserDefinedUnitForPosition_KFEI(boolean newValue) {
		eSet(HwconfigPackage.Literals.INPUT__USE_USER_DEFINED_UNIT_FOR_POSITION_KFEI, newValue);
	}

	@Override
	public boolean isUseUserDefinedUnitForSpeed_KFEI() {
		return (Boolean) eGet(HwconfigPackage.Literals.INPUT__USE_USER_DEFINED_UNIT_FOR_SPEED_KFEI, true);
	}

	@Override
	public void setUseUserDefinedUnitForSpeed_KFEI(boolean newValue) {
		eSet(HwconfigPackage.Literals.INPUT__USE_USER_DEFINED_UNIT_FOR_SPEED_KFEI, newValue);
	}
}
