// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model;

import java.math.BigDecimal;

/**
 * An input of a module.
 */
public interface Input extends IOPoint {

	/**
	 * Equipment ID, location, comment and device name repeat the Module accessors by name, but an
	 * Input is not a Module and keeps its own values; Output declares the same set.
	 */
	String getEquipmentID();

	void setEquipmentID(String value);

	String getLocationDescription();

	void setLocationDescription(String value);

	String getComment();

	void setComment(String value);

	String getDeviceName();

	void setDeviceName(String value);

	String getMappingVariable();

	void setMappingVariable(String value);

	TestPulseType getTestPulse();

	void setTestPulse(TestPulseType value);

	SwitchType getSwitchType();

	void setSwitchType(SwitchType value);

	PulseStretchType getPulseStretching();

	void setPulseStretching(PulseStretchType value);

	/**
	 * The ADC preset is a bare int, and the raw-value flag below it is a separate boolean; nothing
	 * here makes one depend on the other.
	 */
	int getADCInitialisationPreset();

	void setADCInitialisationPreset(int value);

	boolean isADCRawValue();

	void setADCRawValue(boolean value);

	boolean isContinuousSending();

	void setContinuousSending(boolean value);

	/**
	 * The accessor names keep the _KFEICV suffix as declared, and the property's type is
	 * CounterEvaluationType rather than a boolean like the counter-mode flag that follows.
	 */
	CounterEvaluationType getCounterEvaluation_KFEICV();

	void setCounterEvaluation_KFEICV(CounterEvaluationType value);

	boolean isCounterMode();

	void setCounterMode(boolean value);

	DataFrameType getDataFrame();

	void setDataFrame(DataFrameType value);

	boolean isDataFrameFaultDetection();

	void setDataFrameFaultDetection(boolean value);

	DuplexType getDuplexOperation();

	void setDuplexOperation(DuplexType value);

	boolean isFilter();

	void setFilter(boolean value);

	FilterType getFilterCharacteristic();

	void setFilterCharacteristic(FilterType value);

	boolean isGrayCodeFormat();

	void setGrayCodeFormat(boolean value);

	boolean isInputBlocking();

	void setInputBlocking(boolean value);

	int getInputDataLength();

	void setInputDataLength(int value);

	/**
	 * Each limit is a pair of a monitoring flag and an int value, written through separate
	 * setters, so a value can be stored while its monitoring flag is false.
	 */
	boolean isLimit1Monitoring();

	void setLimit1Monitoring(boolean value);

	int getLimit1Value();

	void setLimit1Value(int value);

	boolean isLimit2Monitoring();

	void setLimit2Monitoring(boolean value);

	int getLimit2Value();

	void setLimit2Value(int value);

	/**
	 * The lower limit pairs with getUpperLimitValue further down; both are ints and nothing in
	 * this interface requires lower to be at most upper.
	 */
	int getLowerLimitValue();

	void setLowerLimitValue(int value);

	/**
	 * Manufacturer scaling is a flag plus an int gain and offset; user scaling further down
	 * repeats the same three-part shape independently.
	 */
	boolean isManufacturerScaling();

	void setManufacturerScaling(boolean value);

	int getManufacturerScalingGain();

	void setManufacturerScalingGain(int value);

	int getManufacturerScalingOffset();

	void setManufacturerScalingOffset(int value);

	/**
	 * The value is one of SINGLE, DOUBLE or QUADRUPLE from MultipleEvaluationType.
	 */
	MultipleEvaluationType getMultipleEvaluation();

	void setMultipleEvaluation(MultipleEvaluationType value);

	/**
	 * The type is INCFunctionType, so when the value is read back by number, get(int) of that enum
	 * returns null for anything outside 0 to 2.
	 */
	INCFunctionType getPeriodMeasuringLatchFunctioning();

	void setPeriodMeasuringLatchFunctioning(INCFunctionType value);

	/**
	 * The serial settings (RTS/CTS, receive and transmit XON/XOFF, receive buffer limit, data
	 * frame, duplex, stop bits) are separate attributes, each set on its own.
	 */
	boolean isRTSCTSEnabled();

	void setRTSCTSEnabled(boolean value);

	boolean isRangeMonitoring();

	void setRangeMonitoring(boolean value);

	ReferenceTemperatureMeasuringType getReferenceTemperatureMeasuring();

	void setReferenceTemperatureMeasuring(ReferenceTemperatureMeasuringType value);

	int getRxBufferLimit();

	void setRxBufferLimit(int value);

	boolean isRxXonXoff();

	void setRxXonXoff(boolean value);

	/**
	 * The serial transmission rate uses SerialTransmissionType, while getTransmissionRate further
	 * down uses TransmissionType; the two are distinct properties of distinct types.
	 */
	SerialTransmissionType getSerialTransmissionRate();

	void setSerialTransmissionRate(SerialTransmissionType value);

	boolean isSignPresentation();

	void setSignPresentation(boolean value);

	StatusInputType getStatusInput();

	void setStatusInput(StatusInputType value);

	StopBitsType getStopBits();

	void setStopBits(StopBitsType value);

	/**
	 * The Thermo-prefixed attributes form a group of their own, with their own gain and offset
	 * ints apart from the general scaling ones.
	 */
	ThermoADCRawType getThermoADCRaw();

	void setThermoADCRaw(ThermoADCRawType value);

	ThermoConnectionType getThermoConnection();

	void setThermoConnection(ThermoConnectionType value);

	ThermoFilterType getThermoFilter();

	void setThermoFilter(ThermoFilterType value);

	int getThermoManufacturerScalingGain();

	void setThermoManufacturerScalingGain(int value);

	int getThermoOffsetOnTwoWireMeasurement();

	void setThermoOffsetOnTwoWireMeasurement(int value);

	ThermoRTDMeasuringRangeType getThermoRTDMeasuringRange();

	void setThermoRTDMeasuringRange(ThermoRTDMeasuringRangeType value);

	ThermoTCMeasuringRangeType getThermoTCMeasuringRange();

	void setThermoTCMeasuringRange(ThermoTCMeasuringRangeType value);

	int getThermoUserScalingGain();

	void setThermoUserScalingGain(int value);

	TransmissionType getTransmissionRate();

	void setTransmissionRate(TransmissionType value);

	boolean isTxXonXoff();

	void setTxXonXoff(boolean value);

	int getUpperLimitValue();

	void setUpperLimitValue(int value);

	boolean isUserScaling();

	void setUserScaling(boolean value);

	int getUserScalingGain();

	void setUserScalingGain(int value);

	int getUserScalingOffset();

	void setUserScalingOffset(int value);

	WireBreakDetectionType getWireBreakDetection();

	void setWireBreakDetection(WireBreakDetectionType value);

	/**
	 * In the _KFEI group most quantities are long, but hysteresis and the tolerance period, time
	 * and value are int, sensor resolution is BigDecimal and the TrackS bounds are short, so
	 * setter arguments must fit those widths.
	 */
	boolean isActivateToleranceZone_KFEI();

	void setActivateToleranceZone_KFEI(boolean value);

	long getDelayTime_KFEI();

	void setDelayTime_KFEI(long value);

	boolean isEnableCascading_KFEI();

	void setEnableCascading_KFEI(boolean value);

	int getHysteresis_KFEI();

	void setHysteresis_KFEI(int value);

	long getIncrementsPerRevolution_KFEI();

	void setIncrementsPerRevolution_KFEI(long value);

	boolean isInvertDirectionOfRotation_KFEI();

	void setInvertDirectionOfRotation_KFEI(boolean value);

	long getMaxFrequencyAB_KFEI();

	void setMaxFrequencyAB_KFEI(long value);

	long getMaxFrequencyZ_KFEI();

	void setMaxFrequencyZ_KFEI(long value);

	long getMaxPositionValue_Increments_KFEI();

	void setMaxPositionValue_Increments_KFEI(long value);

	long getMaxPositionValue_Unit_KFEI();

	void setMaxPositionValue_Unit_KFEI(long value);

	long getMaxSpeedValue_PositionOverTime_KFEI();

	void setMaxSpeedValue_PositionOverTime_KFEI(long value);

	long getMaxSpeedValue_mHz_KFEI();

	void setMaxSpeedValue_mHz_KFEI(long value);

	long getMaximumSpeed_KFEI();

	void setMaximumSpeed_KFEI(long value);

	long getPositionResolution_Increments_KFEI();

	void setPositionResolution_Increments_KFEI(long value);

	long getPositionResolution_Unit_KFEI();

	void setPositionResolution_Unit_KFEI(long value);

	String getPositionUnit_KFEI();

	void setPositionUnit_KFEI(String value);

	/**
	 * The scaling numerator and denominator, like the time pair further down, are stored as two
	 * separate longs; this interface computes no quotient from them.
	 */
	long getScalingDenominator_KFEI();

	void setScalingDenominator_KFEI(long value);

	long getScalingNumerator_KFEI();

	void setScalingNumerator_KFEI(long value);

	/**
	 * Sensor resolution is the only non-integer number in the group, kept as BigDecimal so decimal
	 * fractions are not rounded as a double would round them.
	 */
	BigDecimal getSensorResolution_KFEI();

	void setSensorResolution_KFEI(BigDecimal value);

	/**
	 * The value is one of INCREMENTAL, SIN_COS or PROXIMITY_SWITCH from KFEI_SensorType.
	 */
	KFEI_SensorType getSensorType_KFEI();

	void setSensorType_KFEI(KFEI_SensorType value);

	long getSpeedResolution_PositionOverTime_KFEI();

	void setSpeedResolution_PositionOverTime_KFEI(long value);

	long getSpeedResolution_mHz_KFEI();

	void setSpeedResolution_mHz_KFEI(long value);

	long getStandStillSTO_KFEI();

	void setStandStillSTO_KFEI(long value);

	long getStandStillSpeedProxSwitch_KFEI();

	void setStandStillSpeedProxSwitch_KFEI(long value);

	long getTimeDenominator_KFEI();

	void setTimeDenominator_KFEI(long value);

	long getTimeNumerator_KFEI();

	void setTimeNumerator_KFEI(long value);

	String getTimeUnit_KFEI();

	void setTimeUnit_KFEI(String value);

	long getToleranceNeg_KFEI();

	void setToleranceNeg_KFEI(long value);

	int getTolerancePeriod_KFEI();

	void setTolerancePeriod_KFEI(int value);

	long getTolerancePos_KFEI();

	void setTolerancePos_KFEI(long value);

	int getToleranceTime_KFEI();

	void setToleranceTime_KFEI(int value);

	int getToleranceValue_KFEI();

	void setToleranceValue_KFEI(int value);

	boolean isTrackSConfigured_KFEI();

	void setTrackSConfigured_KFEI(boolean value);

	/**
	 * As a short the bound holds only -32768 to 32767, so an int or long value has to be narrowed
	 * by the caller before it is set.
	 */
	short getTrackSUMax_KFEI();

	void setTrackSUMax_KFEI(short value);

	short getTrackSUMin_KFEI();

	void setTrackSUMin_KFEI(short value);

	/**
	 * The two flags sit beside the PositionUnit_KFEI and TimeUnit_KFEI strings; both the flags and
	 * the strings are stored, and nothing here clears a unit string when its flag is false.
	 */
	boolean isUseUserDefinedUnitForPosition_KFEI();

	void setUseUserDefinedUnitForPosition_KFEI(boolean value);

	boolean isUseUserDefinedUnitForSpeed_KFEI();

	void setUseUserDefinedUnitForSpeed_KFEI(boolean value);
}
