/*
 * Maps each safety parameter identifier, written as a function prefix, a "#" and a key, to its
 * display data: a label followed by optional value names, a unit label and an optional alternative
 * property sheet name. The static lookups getUserFriendlyNameForParam and getPropertySheetName
 * share one map from identifier to constant. That map is built lazily on the first call of either
 * and reused afterwards. getObjFromName instead scans the constants in declaration order, and
 * getSafetyParameterNameWithoutFunction strips the function prefix from an identifier string.
 */
package com.dravera.pas.motion.safetycard.common.logic.ddf;

import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;

import java.util.HashMap;
import java.util.Map;

public enum SafetyParameterNames
{
	/**
	 * Each constant passes its identifier, a name array with the label at index 0, and a unit
	 * label. Constants without a unit pass an empty unit string, and constants without a fourth
	 * argument keep a null alternative property sheet name.
	 */
	SS1_EMRG_TIME("SS1#emrg_time", new String[]   { Messages.SS1_EmergencyStopDelayTime }, Messages.Unit_Milliseconds),

	SS1_DELAY_TIME("SS1#delay_time", new String[] { Messages.SS1_STODelayTime }, Messages.Unit_Milliseconds),

	SS1_DEC_RAMP("SS1#dec_ramp", new String[]     { Messages.SS1_BrakingRamp }, Messages.Unit_IncrementsPerSecSquared),

	SS1_EMRG_RAMP("SS1#emrg_ramp", new String[]   { Messages.SS1_EmergencyBrakingRamp }, Messages.Unit_IncrementsPerSecSquared),

	/**
	 * This array holds the label at index 0 and value names at indices 1 and 2, so
	 * hasUserFriendlyParameterValues returns true here, while single-label constants such as
	 * SS1_EMRG_TIME return false.
	 */
	SS1_RAMP_CTRL("SS1#ramp_ctrl", new String[] { Messages.SS1_StopFunction, Messages.SS1_DriveActivated,
			Messages.SS1_ControllerActivated }, ""),

	SS1_RAMP_MON("SS1#ramp_mon", new String[]   { Messages.SS1_MonitorBrakingRamp }, ""),

	SS1_AUTO_STO("SS1#auto_sto", new String[]   { Messages.SS1_AutomaticSTO }, ""),

	SS1_BRAKE_OVERRIDE("SS1#brake_override", new String[] { Messages.SS1_BrakeOutputBD1BD2,
			Messages.SS1_BrakeDriveControlled, Messages.SS1_ForcedClosingInSTO }, ""),

	SS1_POS_ERR("SS1#pos_err", new String[]     { Messages.SS1_PositionError }, Messages.Unit_Increments),

	SS1_STANDSTILL_THR("SS1#standstill_thr", new String[] { Messages.SS1_StandstillThreshold }, Messages.Unit_IncrementsPerSec),

	SS1_USE_SIL3STO("SS1#use_sil3sto", new String[] { Messages.SS1_SIL3_STO }, ""),

	SS1_USE_STOACT("SS1#use_stoact", new String[] { Messages.SS1_STO_ACT }, ""),

	SS1_CTRL_FALLBACK("SS1#ctrl_fallback", new String[] { Messages.SS1_Ctrl_Fallback, Messages.SS1_Ctrl_Fallback_Bool_False,
			Messages.SS1_Ctrl_Fallback_Bool_True }, ""),

	/**
	 * These two identifiers contain no "#", so getSafetyParameterNameWithoutFunction returns an
	 * empty string for them. Their name arrays are empty, so initMap leaves them out of the map.
	 * As a result, getUserFriendlyNameForParam gives null, getPropertySheetName gives "" and
	 * getUserFriendlyLabel gives "", while getUserFriendlyName(0) throws
	 * ArrayIndexOutOfBoundsException. getObjFromName still finds them because it scans every
	 * constant.
	 */
	SS1_STO_ACK("STO_ACK", new String[] {}, ""),
	SS1_STO2("STO2", new String[] {}, ""),

	SS2_STANDSTILL_THR("SS2#standstill_thr", new String[] { Messages.SS2_StandstillThreshold }, Messages.Unit_IncrementsPerSec),

	SS2_DELAY_TIME("SS2#delay_time", new String[] { Messages.SS2_SOSDelayTime }, Messages.Unit_Milliseconds),

	SS2_DEC_RAMP("SS2#dec_ramp", new String[]     { Messages.SS2_BrakingRamp }, Messages.Unit_IncrementsPerSecSquared),

	SS2_RAMP_CTRL("SS2#ramp_ctrl", new String[] { Messages.SS2_StopFunction, Messages.SS2_DriveActivated,
			Messages.SS2_ControllerActivated }, ""),

	SS2_RAMP_MON("SS2#ramp_mon", new String[]   { Messages.SS2_MonitorBrakingRamp }, ""),

	SS2_POS_ERR("SS2#pos_err", new String[]      { Messages.SS2_PositionError }, Messages.Unit_Increments),

	SS2_AUTO_SOS("SS2#auto_sos", new String[]    { Messages.SS2_AutoSos }, ""),

	SS2_POS_WIN("SS2#pos_win", new String[]      { Messages.SS2_PositionWindow }, Messages.Unit_Increments),

	/**
	 * The trailing empty string fills the varargs slot, so the alternative property sheet name is
	 * non-null and the static getPropertySheetName returns it instead of falling back to the
	 * label.
	 */
	SBC_ID("SBC#sbc_id", new String[]            { Messages.SBC_ID }, "", ""),

	/**
	 * Value names start at index 1 after the label; this array has four of them, so valid indices
	 * for getUserFriendlyName run from 0 to 4.
	 */
	SBC_COUPLING("SBC#coupling", new String[]    { Messages.SBC_Coupling, Messages.SBC_Coupling_No,
			Messages.SBC_Coupling_Brake_BR1_Index1, Messages.SBC_Coupling_Brake_BR1_Index2, Messages.SBC_Coupling_Brake_BR2 },
			""),

	SBC_FBK_ACTIVE("SBC#fbk_active", new String[] { Messages.SBC_Feedback, Messages.SBC_FBK_Active_No,
			Messages.SBC_FBK_Active_By_Input, Messages.SBC_FBK_Active_BR1, Messages.SBC_FBK_Active_BR2L }, ""),

	/**
	 * Index 1 holds an empty string rather than a message. hasUserFriendlyNameValue(1) still
	 * returns true, because only null entries and out-of-range indices count as missing.
	 */
	SBC_FBK_TYPE("SBC#fbk_type", new String[] { Messages.SBC_TYPE, "",
			Messages.SBC_TYPE_NO, Messages.SBC_TYPE_NC }, ""),

	SBC_FEEDBACK_DELAYON("SBC#fbk_delay_on", new String[]    { Messages.SBC_DelayOn }, Messages.Unit_Milliseconds),
	SBC_FEEDBACK_DELAYOFF("SBC#fbk_delay_off", new String[]  { Messages.SBC_DelayOff }, Messages.Unit_Milliseconds),

	// SDI
	SDI_POS_WIN("SDI#pos_win", new String[]        { Messages.SDI_Position_Window }, Messages.Unit_Increments),
	SDI_DELAY_TIME("SDI#delay_time", new String[]  { Messages.SDI_DelayTime }, Messages.Unit_Milliseconds),
	SDI_DIRECTION("SDI#direction", new String[] { Messages.SDI_Direction, Messages.SDI_Direction_Negative,
			Messages.SDI_Direction_Positive }, ""),

	SDI_CONST_MON("SDI#const_mon", new String[] { Messages.Constant_Monitoring, Messages.Const_Mon_Bool_False,
			Messages.Const_Mon_Bool_True }, ""),

	// SLS
	SLS_SPEED_THR("SLS#speed_thr", new String[]      { Messages.SLS_SpeedLimitValue }, Messages.Unit_IncrementsPerSec),
	SLS_DELAY_TIME("SLS#delay_time", new String[]    { Messages.SLS_DelayTime }, Messages.Unit_Milliseconds),
	SLS_CONST_MON("SLS#const_mon", new String[] { Messages.Constant_Monitoring, Messages.Const_Mon_Bool_False,
			Messages.Const_Mon_Bool_True }, ""),

	/**
	 * The same tolerance, hysteresis and constant-monitoring labels are reused by several
	 * functions (SLS, SSR, SLS_M, SSR_M and others), so a label does not identify a parameter;
	 * every lookup goes by the identifier string.
	 */
	SLS_TOL_ACTIVE("SLS#tol_active", new String[]   { Messages.Tolerance_Active }, ""),
	SLS_TOL_TIME("SLS#tol_time", new String[]       { Messages.Tolerance_Time }, Messages.Unit_Milliseconds),
	SLS_TOL_PERIOD("SLS#tol_period", new String[]   { Messages.Tolerance_Period }, Messages.Unit_Milliseconds),
	SLS_TOL_VALUE("SLS#tol_value", new String[]     { Messages.Tolerance_Value }, Messages.Unit_Percent),

	// SOS
	SOS_AUTO_SOS("SOS#auto_sos", new String[]          { Messages.SOS_AutoSos }, ""),
	SOS_STANDSTILL_THR("SOS#standstill_thr", new String[]  { Messages.SOS_StandstillLimitValue },
			Messages.Unit_IncrementsPerSec),

	SOS_POS_WIN("SOS#pos_win", new String[]                 { Messages.SOS_PosWindow }, Messages.Unit_Increments),
	SOS_DELAY_TIME("SOS#delay_time", new String[]           { Messages.SOS_SOSDelayTime }, Messages.Unit_Milliseconds),

	// SSR
	SSR_DELAY_TIME("SSR#delay_time", new String[]        { Messages.SSR_DelayTime }, Messages.Unit_Milliseconds),
	SSR_SPEED_MAX("SSR#speed_max", new String[]          { Messages.SSR_MaxSpeed }, Messages.Unit_IncrementsPerSec),
	SSR_SPEED_MIN("SSR#speed_min", new String[]          { Messages.SSR_MinSpeed }, Messages.Unit_IncrementsPerSec),

	SSR_TOL_ACTIVE("SSR#tol_active", new String[]   { Messages.Tolerance_Active }, ""),
	SSR_TOL_TIME("SSR#tol_time", new String[]       { Messages.Tolerance_Time }, Messages.Unit_Milliseconds),
	SSR_TOL_PERIOD("SSR#tol_period", new String[]   { Messages.Tolerance_Period }, Messages.Unit_Milliseconds),
	SSR_TOL_VALUE("SSR#tol_value", new String[]     { Messages.Tolerance_Value }, Messages.Unit_Percent),

	SSR_CONST_MON("SSR#const_mon", new String[]     { Messages.Constant_Monitoring, Messages.Const_Mon_Bool_False,
			Messages.Const_Mon_Bool_True }, ""),

	// SLP
	SLP_POS_MAX("SLP#pos_max", new String[]         { Messages.UpperPositionLimit }, Messages.Unit_Increments),
	SLP_POS_MIN("SLP#pos_min", new String[]         { Messages.LowerPositionLimit }, Messages.Unit_Increments),
	SLP_DELAY_TIME("SLP#delay_time", new String[]   { Messages.SLP_DelayTime }, Messages.Unit_Milliseconds),
	SLP_CONST_MON("SLP#const_mon", new String[]     { Messages.Constant_Monitoring, Messages.Const_Mon_Bool_False,
			Messages.Const_Mon_Bool_True }, ""),

	SLP_SAFE_RANGE("SLP#safe_range", new String[]   { Messages.SLP_M_SafeRange }, ""),

	// SDI_M
	SDI_M_POS_WIN("SDI_M#pos_win", new String[]           { Messages.SDI_Position_Window }, Messages.Unit_Increments),
	SDI_M_CONST_MON("SDI_M#const_mon", new String[]       { Messages.Constant_Monitoring, Messages.Const_Mon_Bool_False,
			Messages.Const_Mon_Bool_True }, ""),
	SDI_M_DELAY_TIME("SDI_M#delay_time", new String[]     { Messages.SDI_DelayTime }, Messages.Unit_Milliseconds),
	SDI_M_DIRECTION("SDI_M#direction", new String[]       { Messages.SDI_Direction, Messages.SDI_Direction_Negative,
			Messages.SDI_Direction_Positive }, ""),
	SDI_M_SETRESET_ACTIVE("SDI_M#setreset_active", new String[] { Messages.ActiveReset }, ""),
	SDI_M_HYST_ACTIVE("SDI_M#hyst_active", new String[]   { Messages.HysteresisActive, Messages.Hyst_Active_Bool_False,
			Messages.Hyst_Active_Bool_True }, ""),

	// SOS_M
	SOS_M_AUTO_SOS("SOS_M#auto_sos", new String[]            { Messages.SOS_AutoSos }, ""),
	SOS_M_STANDSTILL_THR("SOS_M#standstill_thr", new String[] { Messages.SOS_StandstillLimitValue },
			Messages.Unit_IncrementsPerSec),
	SOS_M_POS_WIN("SOS_M#pos_win", new String[]               { Messages.SOS_PosWindow }, Messages.Unit_Increments),
	SOS_M_DELAY_TIME("SOS_M#delay_time", new String[]         { Messages.SOS_SOSDelayTime }, Messages.Unit_Milliseconds),
	SOS_M_HYST_ACTIVE("SOS_M#hyst_active", new String[]       { Messages.HysteresisActive, Messages.Hyst_Active_Bool_False,
			Messages.Hyst_Active_Bool_True }, ""),
	SOS_M_HYST_VALUE("SOS_M#hyst_value", new String[]         { Messages.HysteresisValue }, Messages.Unit_Percent),

	// SSR_M
	SSR_M_DELAY_TIME("SSR_M#delay_time", new String[]   { Messages.SSR_DelayTime }, Messages.Unit_Milliseconds),
	SSR_M_SPEED_MAX("SSR_M#speed_max", new String[]     { Messages.SSR_MaxSpeed }, Messages.Unit_IncrementsPerSec),
	SSR_M_SPEED_MIN("SSR_M#speed_min", new String[]     { Messages.SSR_MinSpeed }, Messages.Unit_IncrementsPerSec),
	SSR_M_TOL_ACTIVE("SSR_M#tol_active", new String[]   { Messages.Tolerance_Active }, ""),
	SSR_M_TOL_TIME("SSR_M#tol_time", new String[]       { Messages.Tolerance_Time }, Messages.Unit_Milliseconds),
	SSR_M_TOL_PERIOD("SSR_M#tol_period", new String[]   { Messages.Tolerance_Period }, Messages.Unit_Milliseconds),
	SSR_M_TOL_VALUE("SSR_M#tol_value", new String[]     { Messages.Tolerance_Value }, Messages.Unit_Percent),
	SSR_M_HYST_VALUE("SSR_M#hyst_value", new String[]   { Messages.HysteresisValue }, Messages.Unit_Percent),
	SSR_M_HYST_ACTIVE("SSR_M#hyst_active", new String[] { Messages.HysteresisActive, Messages.Hyst_Active_Bool_False,
			Messages.Hyst_Active_Bool_True }, ""),
	SSR_M_CONST_MON("SSR_M#const_mon", new String[]     { Messages.Constant_Monitoring, Messages.Const_Mon_Bool_False,
			Messages.Const_Mon_Bool_True }, ""),

	// SLP_M
	SLP_M_POS_MAX("SLP_M#pos_max", new String[]       { Messages.UpperPositionLimit }, Messages.Unit_Increments),
	SLP_M_POS_MIN("SLP_M#pos_min", new String[]       { Messages.LowerPositionLimit }, Messages.Unit_Increments),
	SLP_M_DELAY_TIME("SLP_M#delay_time", new String[] { Messages.SLP_DelayTime }, Messages.Unit_Milliseconds),
	SLP_M_HYST_VALUE("SLP_M#hyst_value", new String[] { Messages.HysteresisValue }, Messages.Unit_Percent),
	SLP_M_HYST_ACTIVE("SLP_M#hyst_active", new String[] { Messages.HysteresisActive, Messages.Hyst_Active_Bool_False,
			Messages.Hyst_Active_Bool_True }, ""),
	SLP_M_SAFE_RANGE("SLP_M#safe_range", new String[] { Messages.SLP_M_SafeRange }, ""),
	SLP_M_CONST_MON("SLP_M#const_mon", new String[]   { Messages.Constant_Monitoring, Messages.Const_Mon_Bool_False,
			Messages.Const_Mon_Bool_True }, ""),

	// SLS_M
	SLS_M_SPEED_THR("SLS_M#speed_thr", new String[]  { Messages.SLS_SpeedLimitValue }, Messages.Unit_IncrementsPerSec),
	SLS_M_DELAY_TIME("SLS_M#delay_time", new String[] { Messages.SLS_DelayTime }, Messages.Unit_Milliseconds),

	SLS_M_TOL_ACTIVE("SLS_M#tol_active", new String[] { Messages.Tolerance_Active }, ""),
	SLS_M_TOL_TIME("SLS_M#tol_time", new String[]     { Messages.Tolerance_Time }, Messages.Unit_Milliseconds),
	SLS_M_TOL_PERIOD("SLS_M#tol_period", new String[] { Messages.Tolerance_Period }, Messages.Unit_Milliseconds),
	SLS_M_TOL_VALUE("SLS_M#tol_value", new String[]   { Messages.Tolerance_Value }, Messages.Unit_Percent),

	SLS_M_HYST_VALUE("SLS_M#hyst_value", new String[] { Messages.HysteresisValue }, Messages.Unit_Percent),
	SLS_M_HYST_ACTIVE("SLS_M#hyst_active", new String[] { Messages.HysteresisActive, Messages.Hyst_Active_Bool_False,
			Messages.Hyst_Active_Bool_True }, ""),
	SLS_M_CONST_MON("SLS_M#const_mon", new String[]   { Messages.Constant_Monitoring, Messages.Const_Mon_Bool_False,
			Messages.Const_Mon_Bool_True }, ""),

	/**
	 * A one-element array with an empty label still has length 1, so this constant is put in the
	 * map and getUserFriendlyNameForParam returns that empty label rather than null.
	 */
	DEVICE_EXTENCINVDIR("DEVICE#extEncInvDir", new String[] { "" }, ""),

	MOTOR_TYPE("MOTOR#type", new String[]   { Messages.Motor_Type, Messages.Motor_Rotary_Synchron_Motor,
			Messages.Motor_Linear_Motor, Messages.Motor_Rotary_Asynchron_Motor }, ""),
	MOTOR_POLES("MOTOR#poles", new String[] { Messages.Number_of_Motor_Pole }, ""),
	MOTOR_BRAKE("MOTOR#brake", new String[] { Messages.Motor_holding_brake }, ""),

	ENCODER_SSIBITS("ENCODER#ssi_bits", new String[]      { Messages.Number_of_SSI_bits }, ""),
	ENCODER_INCREV("ENCODER#inc_rev", new String[]        { Messages.Increments_per_revolution }, ""),
	ENCODER_MAXDEV("ENCODER#max_deviation", new String[]  { Messages.Maximum_Deviation }, ""),
	ENCODER_OFFSET("ENCODER#encoder_offset", new String[] { Messages.Enocder_Offset }, ""),
	ENCODER_MOTOROFFSET("ENCODER#motor_offset", new String[] { Messages.Motor_Encoder_Offset }, ""),
	ENCODER_GEARIN("ENCODER#gear_in", new String[]            { Messages.Motor_Name_SafetyCard }, ""),
	ENCODER_GEAROUT("ENCODER#gear_out", new String[]          { Messages.Load }, ""),
	ENCODER_ENABLED("ENCODER#used", new String[]              { Messages.Enable_external_encoder }, ""),
	ENCODER_INVERT("ENCODER#invert", new String[]             { Messages.Inverted_rotation_direction }, ""),
	ENCODER_TYPE("ENCODER#type", new String[]                 { Messages.Encoder_Type }, ""),

	////////// SLI /////////////////////////////////////////////////////

	SLI_DELAY_TIME("SLI#delay_time", new String[] { Messages.SLI_DelayTime }, Messages.Unit_Milliseconds),
	SLI_INCREMENT_POS("SLI#pos_incr", new String[] { Messages.UpperPositionLimit }, Messages.Unit_Increments),
	SLI_INCREMENT_NEG("SLI#neg_incr", new String[] { Messages.LowerPositionLimit }, Messages.Unit_Increments),

	SLI_M_DELAY_TIME("SLI_M#delay_time", new String[]        { Messages.SLI_DelayTime }, Messages.Unit_Milliseconds),
	SLI_M_INCREMENT_POS("SLI_M#pos_incr", new String[]       { Messages.UpperPositionLimit }, Messages.Unit_Increments),
	SLI_M_INCREMENT_NEG("SLI_M#neg_incr", new String[]       { Messages.LowerPositionLimit }, Messages.Unit_Increments),
	SLI_M_HYST_VALUE("SLI_M#hyst_value", new String[]        { Messages.HysteresisValue }, Messages.Unit_Percent),
	SLI_M_HYST_ACTIVE("SLI_M#hyst_active", new String[]      { Messages.HysteresisActive, Messages.Hyst_Active_Bool_False,
			Messages.Hyst_Active_Bool_True }, ""),

	////////// Safe Brake Test//////////
	SBT_DELAY_TIME("SBT#delay_time", new String[]              { Messages.SBT_DelayTime }, Messages.Unit_Milliseconds),
	SBT_PERIOD("SBT#period", new String[]                      { Messages.SBT_Period }, Messages.Unit_Minutes),
	SBT_TOLERANCE("SBT#tolerance", new String[]                { Messages.SBT_Tolerance_Time }, Messages.Unit_Percent),
	SBT_WAIT_TIME("SBT#wait_time", new String[]                { Messages.SBT_WaitTime }, Messages.Unit_Milliseconds),
	SBT_POSITION_WINDOW("SBT#pos_win", new String[]            { Messages.SBT_PosWindow }, Messages.Unit_Increments),
	SBT_ALL_TIMEOUT("SBT#timeout", new String[]                { Messages.SBT_TimeOut }, Messages.Unit_Milliseconds),
	SBT_CURRENT_TOL("SBT#current_tol", new String[]            { Messages.SBT_CurrentTolerence }, Messages.Unit_mA),
	SBT_DRIVE_ACT("SBT#drive_act", new String[]                { Messages.SBT_DriveAct, Messages.SBT_DriveAct, Messages.SBT_InputAct },
			""),

	SBT_RAMP_TIME("SBT#ramp_time", new String[]                { Messages.SBT_RampTime }, Messages.Unit_Milliseconds),
	SBT_BRAKE_LIFT_TIME("SBT#brake_lift_time", new String[]    { Messages.SBT_BrakeLiftTime }, Messages.Unit_Milliseconds),

	/**
	 * The fourth argument becomes the alternative property sheet name. For example,
	 * getPropertySheetName("SBT#step1_enable") returns Messages.SBT_Property_Step_1_Enable instead
	 * of the SBT_Enable label that all four steps share.
	 */
	SBT_STEP1_ENABLE("SBT#step1_enable", new String[]          { Messages.SBT_Enable }, "",
			Messages.SBT_Property_Step_1_Enable),
	SBT_STEP1_CURRENT("SBT#step1_current", new String[]        { Messages.SBT_Current }, Messages.Unit_mA,
			Messages.SBT_Property_Step_1_Current),
	SBT_STEP1_DURATION("SBT#step1_duration", new String[]      { Messages.SBT_Duration }, Messages.Unit_Milliseconds,
			Messages.SBT_Property_Step_1_Duration),
	SBT_STEP1_BRAKE("SBT#step1_brake", new String[]            { Messages.SBT_Brake }, "",
			Messages.SBT_Property_Step_1_Brake),
	/**
	 * With no fourth argument the alternative name stays null, so the static getPropertySheetName
	 * falls back to this constant's label.
	 */
	SBT_STEP1_NUMBER("SBT#step1_number", new String[]          { "" }, ""),

	SBT_STEP2_ENABLE("SBT#step2_enable", new String[]          { Messages.SBT_Enable }, "",
			Messages.SBT_Property_Step_2_Enable),
	SBT_STEP2_CURRENT("SBT#step2_current", new String[]        { Messages.SBT_Current }, Messages.Unit_mA,
			Messages.SBT_Property_Step_2_Current),
	SBT_STEP2_DURATION("SBT#step2_duration", new String[]      { Messages.SBT_Duration }, Messages.Unit_Milliseconds,
			Messages.SBT_Property_Step_2_Duration),
	SBT_STEP2_BRAKE("SBT#step2_brake", new String[]            { Messages.SBT_Brake }, "",
			Messages.SBT_Property_Step_2_Brake),
	SBT_STEP2_NUMBER("SBT#step2_number", new String[]          { "" }, ""),

	SBT_STEP3_ENABLE("SBT#step3_enable", new String[]          { Messages.SBT_Enable }, "",
			Messages.SBT_Property_Step_3_Enable),
	SBT_STEP3_CURRENT("SBT#step3_current", new String[]        { Messages.SBT_Current }, Messages.Unit_mA,
			Messages.SBT_Property_Step_3_Current),
	SBT_STEP3_DURATION("SBT#step3_duration", new String[]      { Messages.SBT_Duration }, Messages.Unit_Milliseconds,
			Messages.SBT_Property_Step_3_DUration),
	SBT_STEP3_BRAKE("SBT#step3_brake", new String[]            { Messages.SBT_Brake }, "",
			Messages.SBT_Property_Step_3_Brake),
	SBT_STEP3_NUMBER("SBT#step3_number", new String[]          { "" }, ""),

	SBT_STEP4_ENABLE("SBT#step4_enable", new String[]          { Messages.SBT_Enable }, "",
			Messages.SBT_Property_Step_4_Enable),
	SBT_STEP4_CURRENT("SBT#step4_current", new String[]        { Messages.SBT_Current }, Messages.Unit_mA,
			Messages.SBT_Property_Step_4_Current),
	SBT_STEP4_DURATION("SBT#step4_duration", new String[]      { Messages.SBT_Duration }, Messages.Unit_Milliseconds,
			Messages.SBT_Property_Step_4_Duration),
	SBT_STEP4_BRAKE("SBT#step4_brake", new String[]            { Messages.SBT_Brake }, "",
			Messages.SBT_Property_Step_4_Brake),
	SBT_STEP4_NUMBER("SBT#step4_number", new String[]          { "" }, ""),

	////////// Reset //////////////////////////////

	RESET_SS1_RESET("RESET#ss1_reset", new String[]            { Messages.RESET_Behaviour }, ""),
	/**
	 * Both reset identifiers share the RESET_Behaviour label and have no value names, unlike
	 * SRL_RESET_ACTION below, which lists three value names after the same label.
	 */
	RESET_CLEAR_FAULT("RESET#clrfault_reset", new String[]     { Messages.RESET_Behaviour }, ""),

	SRL_RESET_ACTION("SRL#reset_action", new String[] { Messages.RESET_Behaviour,
			Messages.SafetyCard_Reset_Behaviour_NoOperation, Messages.SafetyCard_Reset_Behaviour_AcknowledgeErrors,
			Messages.SafetyCard_Reset_Behaviour_2_Restart }, ""),

	SETPOINTSETTINGS_SETPOINT("SETPOINTSETTINGS#setpoint", new String[] { Messages.Setpoint }, ""),

	REACTIVECURRENTSETTINGS_REACTIVE_CURRENT("CURRENT#reactive_current", new String[]  { Messages.ReactiveMinimumCurrent },
			Messages.Unit_Percent),

	////////// UNITS //////////////////////////////

	UNITS_POSITION_NAME("UNITS#position_name", new String[]                  { "" }, ""),
	/**
	 * Like the other entries with a single empty label, the UNITS and ERROR_STACK constants are in
	 * the display-name map but have no value names and no unit.
	 */
	UNITS_TIME_NAME("UNITS#time_name", new String[]                          { "" }, ""),
	UNITS_TIME_NUMERATOR("UNITS#time_numerator", new String[]                { "" }, ""),
	UNITS_TIME_DENOMINATOR("UNITS#time_denominator", new String[]            { "" }, ""),
	UNITS_POSITION_NUMERATOR("UNITS#position_numerator", new String[]        { "" }, ""),
	UNITS_POSITION_DENOMINATOR("UNITS#position_denominator", new String[]    { "" }, ""),
	UNITS_POSITION_DEC("UNITS#position_dec", new String[]                    { "" }, ""),
	UNITS_USAGE_POSITION("UNITS#usage_position", new String[]                { "" }, ""),
	UNITS_USAGE_SPEED("UNITS#usage_speed", new String[]                      { "" }, ""),
	UNITS_USAGE_ACC("UNITS#usage_acceleration", new String[]                 { "" }, ""),

	////////// ERROR_STACK //////////////////////////////

	ERROR_STACK_ERROR_CODE("ERROR_STACK#error_code", new String[]            { "" }, ""),
	ERROR_STACK_ERROR_CLASS("ERROR_STACK#error_class", new String[]          { "" }, ""),
	ERROR_STACK_TIME("ERROR_STACK#time", new String[]                        { "" }, ""),
	ERROR_STACK_OFFSET("ERROR_STACK#offset", new String[]                    { "" }, ""),
	ERROR_STACK_INDEX("ERROR_STACK#index", new String[]                      { "" }, ""),
	ERROR_STACK_DESCRIPTION("ERROR_STACK#description", new String[]          { "" }, ""),
	ERROR_STACK_INSTANCE("ERROR_STACK#instance", new String[]                { "" }, ""),
	ERROR_STACK_AXIS("ERROR_STACK#axis", new String[]                        { "" }, ""),
	ERROR_STACK_PARAMETER_1("ERROR_STACK#parameter_1", new String[]          { "" }, ""),
	ERROR_STACK_PARAMETER_2("ERROR_STACK#parameter_2", new String[]          { "" }, ""),
	ERROR_STACK_PARAMETER_3("ERROR_STACK#parameter_3", new String[]          { "" }, ""),
	ERROR_STACK_PARAMETER_4("ERROR_STACK#parameter_4", new String[]          { "" }, ""),
	ERROR_STACK_IS_ACTIVE("ERROR_STACK#is_active", new String[]              { "" }, "");

	/**
	 * Identifier used as the key in mapDisplayNames and as the string compared by getObjFromName;
	 * the identifiers in the list are distinct, so each key maps to one constant.
	 */
	private final String paramName;
	/**
	 * The array is stored as passed, with the label at USER_FRIENDLY_NAME_LABEL_INDEX and value
	 * names after it. It may be empty, which excludes the constant from the map.
	 */
	private final String[] userFriendlyNames;
	private final String _unitName;
	/**
	 * Set only by the constructor and only when a fourth argument is given. It stays null
	 * otherwise, which the static getPropertySheetName treats as "use the label".
	 */
	private String _alternativePropertySheetName;
	public static final String BLANK_UNIT = "";
	public static final String UNIT_SEPARATOR = " ";

	/** value: the name of the parameter in the safety DDF file (identifier), names: the user friendly names (label first, then value names), unitLabel: the unit name, alternativePropertysheetName: optional alternative property sheet name (only the first is used) **/
	private SafetyParameterNames(final String value, final String[] names, final String unitLabel, final String... alternativePropertysheetName)
	{
		paramName = value;
		userFriendlyNames = names;
		_unitName = unitLabel;
		// Java passes an empty array when no extra argument is given, so the field then stays
		// null. The null check covers an explicit null array, and any arguments beyond the first
		// are ignored.
		if (alternativePropertysheetName != null && alternativePropertysheetName.length > 0)
		{
			_alternativePropertySheetName = alternativePropertysheetName[0];
		}
	}

	/**
	 * Null until the first call of getUserFriendlyNameForParam or getPropertySheetName. It then
	 * holds only constants whose name array is non-empty, keyed by identifier.
	 */
	private static Map<String, SafetyParameterNames> mapDisplayNames;

	/**
	 * Builds a fresh map and fills it from values() in declaration order. Because identifiers are
	 * distinct, no put replaces an earlier entry.
	 */
	private static void initMap()
	{
		mapDisplayNames = new HashMap<String, SafetyParameterNames>();

		for (final SafetyParameterNames safetyParamName : SafetyParameterNames.values())
		{
			// Skipping empty arrays means lookups for such identifiers return null, instead of
			// getUserFriendlyName(0) throwing later.
			if (safetyParamName.userFriendlyNames.length > 0)
			{
				mapDisplayNames.put(safetyParamName.getParamName(), safetyParamName);
			}
		}
	}

	/**
	 * Returns the label at index 0 for a mapped identifier, or null for an unknown identifier, a
	 * null argument, or a constant with an empty name array. For example, "SS1#emrg_time" gives
	 * Messages.SS1_EmergencyStopDelayTime, while "STO_ACK" and "SS1" both give null.
	 */
	public static String getUserFriendlyNameForParam(final String paramName)
	{
		String userFriendlyName = null;

		// The map has to exist before the get below, or the first call would throw
		// NullPointerException; later calls skip initMap.
		if (mapDisplayNames == null)
		{
			initMap();
		}

		// HashMap accepts a null key and simply finds nothing, so a null paramName falls through
		// to the null result.
		final SafetyParameterNames paramEnum = mapDisplayNames.get(paramName);
		if (paramEnum != null)
		{
			userFriendlyName = paramEnum.getUserFriendlyName(USER_FRIENDLY_NAME_LABEL_INDEX);
		}

		return userFriendlyName;
	}

	/**
	 * Has three outcomes. An unmapped identifier gives "". A constant with an alternative name
	 * gives that name. Otherwise the label is returned. For example, "SBT#step2_brake" gives
	 * Messages.SBT_Property_Step_2_Brake, and "SS1#pos_err" gives Messages.SS1_PositionError.
	 */
	public static String getPropertySheetName(final String paramName)
	{
		String propertySheetName = "";
		if (mapDisplayNames == null)
		{
			initMap();
		}
		SafetyParameterNames name = mapDisplayNames.get(paramName);
		if (name != null)
		{
			propertySheetName = name.getPropertySheetName();
			// Only a null alternative name triggers the fallback. The repeated lookup succeeds
			// because the map already held this identifier, so it returns the label at index 0.
			if (propertySheetName == null)
			{
				propertySheetName = getUserFriendlyNameForParam(paramName);
			}
		}
		return propertySheetName;
	}

	/**
	 * Returns the raw field, which is null when no alternative name was passed; the static
	 * overload substitutes the label in that case.
	 */
	public String getPropertySheetName()
	{
		return _alternativePropertySheetName;
	}

	public String getUnitName()
	{
		return _unitName;
	}

	/**
	 * Scans all constants in declaration order and returns the first whose identifier equals name,
	 * or null if none does. Comparing from the constant's side means a null name yields null
	 * without an exception. Unlike the map, this also finds constants with empty name arrays.
	 * Unlike valueOf, it matches identifiers such as "SS1#pos_err" rather than constant names.
	 */
	public static SafetyParameterNames getObjFromName(final String name)
	{
		SafetyParameterNames result = null;

		for (final SafetyParameterNames curObj : SafetyParameterNames.values())
		{
			if (curObj.paramName.equals(name))
			{
				result = curObj;
				break;
			}
		}

		return result;
	}

	public String getParamName()
	{
		return paramName;
	}

	/**
	 * Has no bounds check, so an index below 0 or at or past the array length throws
	 * ArrayIndexOutOfBoundsException; check with hasUserFriendlyNameValue first.
	 */
	public String getUserFriendlyName(final int index)
	{
		return userFriendlyNames[index];
	}

	/**
	 * True only when the index lies within the array and the entry there is not null. For example,
	 * index 1 on SDI_DIRECTION is true, while index 1 on SDI_POS_WIN is false because its array
	 * has length 1.
	 */
	public boolean hasUserFriendlyNameValue(final int index)
	{
		boolean hasValue = false;

		if ((index >= 0) && (index < userFriendlyNames.length))
		{
			if (userFriendlyNames[index] != null)
			{
				hasValue = true;
			}
		}

		return hasValue;
	}

	/**
	 * Returns "" instead of throwing when the array is empty or the label is null, which makes it
	 * usable on STO_ACK and STO2.
	 */
	public String getUserFriendlyLabel()
	{
		if (hasUserFriendlyNameValue(USER_FRIENDLY_NAME_LABEL_INDEX))
		{
			return userFriendlyNames[USER_FRIENDLY_NAME_LABEL_INDEX];
		}
		else
		{
			return "";
		}
	}

	/**
	 * True once at least one value name follows the label. SDI_DIRECTION (length 3) gives true;
	 * SLS_SPEED_THR (length 1) and STO2 (length 0) give false.
	 */
	public boolean hasUserFriendlyParameterValues()
	{
		boolean hasValues = false;

		if (userFriendlyNames.length > 1)
		{
			hasValues = true;
		}

		return hasValues;
	}

	/**
	 * Separates the function prefix from the key. String.split treats this as a regular
	 * expression, but "#" has no special meaning there, so it matches literally.
	 */
	public final static String PARAM_SPLIT = "#";

	/**
	 * Position of the label in every name array; value names, where present, follow from index 1.
	 */
	public static final int USER_FRIENDLY_NAME_LABEL_INDEX = 0;

	/**
	 * Returns the text after the first "#" in an identifier, or "" for null or for a string
	 * without "#". For example, "SOS_M#hyst_value" gives "hyst_value", "STO_ACK" gives "", and
	 * "SS1#" gives "".
	 */
	public static String getSafetyParameterNameWithoutFunction(final String paramName)
	{
		String safetyParamName = ""; //$NON-NLS-1$

		if (paramName != null && paramName.contains(PARAM_SPLIT))
		{
			// The limit of 2 splits only at the first "#", so any later "#" stays in the key. A
			// string containing "#" always yields two parts, even when the part after it is empty,
			// so index 1 exists.
			String[] splitParam = paramName.split(PARAM_SPLIT, 2);
			safetyParamName = splitParam[1];
		}
		return safetyParamName;
	}
}
