/*
 * Holds the user-facing strings for this package as public static fields, which Eclipse's NLS
 * mechanism fills in once, when the class is first initialized. The static initializer passes
 * BUNDLE_NAME and this class to NLS.initializeMessages. That call reads the matching properties
 * file, plus any locale-specific variant found on the class path, and assigns each value to the
 * field whose name equals its key. Callers read the fields directly, for example Messages.Home,
 * and never go through a bundle object. The JVM runs the static initializer before any field read
 * completes, so callers see loaded values rather than null.
 */
package com.dravera.pas.motion.safetycard.common.logic.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Serves only as a holder: it has no instance state and no methods. Its fields are assigned by
 * reflection, so after loading, every lookup is a plain static field read with no further file
 * access.
 */
public class Messages {
	/**
	 * A dotted base name, not a file path. NLS turns the dots into slashes and tries locale
	 * suffixes before the plain name, for example .../resources/messages_de.properties and then
	 * .../resources/messages.properties. The trailing marker tells Eclipse's
	 * string-externalization check to skip this literal.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.motion.safetycard.common.logic.internal.resources.messages"; //$NON-NLS-1$

	/**
	 * The field name is the key. NLS assigns the entry
	 * SetFsoeSlaveAddrEditorInfoMofifier_UndoMessage to this field only if the names match
	 * exactly, letter for letter and case for case. If a field is renamed without its key, NLS
	 * gives it a "missing message" placeholder and logs a warning. Fields must stay public, static
	 * and non-final, because NLS writes them reflectively, and a final field could not be
	 * assigned.
	 */
	public static String SetFsoeSlaveAddrEditorInfoMofifier_UndoMessage;

	/**
	 * Field order and blank lines carry no meaning, because NLS matches keys to fields by name
	 * rather than by position. A new entry can go anywhere in the class as long as a key of the
	 * same name is added to the properties file.
	 */
	public static String UpdateEditorAxisInfoModifier_UndoStackMessage;

	public static String Save_SafetyCard_Exception_Error;

	public static String SaveSafetyCardProjectWithMotionProjectModifier_Save;

	public static String AddSafetyCardConfigModifier_DescriptionForUndo;

	public static String CreateNewSafetyCardConfigController_Settings_IncompleteOrInvalid_ExceptionMessage;

	/**
	 * A key that exists in the properties file with no field here does not cause a failure. NLS
	 * only reports it as unused, so stale entries in the file are harmless but add noise.
	 */
	public static String Home;
	public static String External_Encoder_TabItem;
	public static String Not_Available;
	public static String Motor;
	public static String Reset;
	public static String SetpointSettings;
	public static String Setpoint;

	public static String SafetyFunctionIO;

	public static String IO_Association_Connection;

	public static String ReactiveCurrentSettings;
	public static String ReactiveCurrent;
	public static String ReactiveMinimumCurrent;

	public static String Dynamic_Program;

	/**
	 * Error_Stack and the later Error_Stack_* fields share a prefix only. NLS does no prefix or
	 * hierarchical lookup, so each is a separate key that must exist on its own.
	 */
	public static String Error_Stack;
	public static String Units_Name;
	public static String Safety_Card;
	public static String SafetyCard_Name;
	public static String SafetyCard_Version;

	public static String SafetyCard_OrderNumber;
	public static String SafetyCard_Type;
	public static String SafetyCard_Details;

	public static String SafetyCard_Parameters;
	public static String SafetyCard_UploadConfigurationFailure;
	public static String SafetyCard_PasswordChange;

	public static String DeleteConnectionsDialog_Title;
	public static String DeleteConnectionsDialog_Message;

	public static String SafetyFunction_Too_Many_SBC2_Mapped_error;

	public static String NewSafetyCard_Validation_Name_InvalidSuffix;
	public static String NewSafetyCard_Validation_Name_InvalidPrefix;
	public static String NewSafetyCard_Validation_Name_InvalidCharacter;
	public static String NewSafetyCard_Validation_Name_Length_TooLong;
	public static String NewSafetyCard_Validation_Name_In_Use;
	public static String NewSafetyCard_Validation_Name_Length_TooShort;

	public static String AdoptAllUnitConversionSettingsFromEditorAxisInfoModifier_UndoStackDescription;

	public static String SerialNumberDialog_Title;

	public static String ErrorTolerance_MarkerText_ConnectionRequired;

	public static String ErrorTolerance_MarkerText_UnitConversionError;

	public static String ErrorTolerance_MarkerText_DeviceIdMissing;

	public static String ErrorTolerance_MarkerText_SafetyCardToDriveMotorConfigurationMissMatch;

	public static String ErrorTolerance_MarkerText_IncompatibleEncoderType;

	public static String ErrorTolerance_MarkerText_EncoderTypeUnset;

	/**
	 * Each Unit_ field is one independent label key. This class does no conversion or formatting,
	 * so any number shown beside one of these labels is produced by the calling code.
	 */
	public static String Unit_Increments;
	public static String Unit_IncrementsPerSec;
	public static String Unit_IncrementsPerSecSquared;
	public static String Unit_Percent;
	public static String Unit_Milliseconds;
	public static String Unit_Minutes;
	public static String Unit_mA;

	public static String Unit_ConversionDataName;

	/**
	 * Any placeholders inside a value are left untouched by initializeMessages. They would only be
	 * filled if a caller passes the string through NLS.bind or a similar formatter.
	 */
	public static String NumericFieldRange;
	public static String Brake;

	public static String Information;

	public static String ActiveReset;
	public static String Constant_Monitoring;
	public static String SafetyFunctions;
	public static String Tolerance_Name;
	public static String Tolerance_Active;
	public static String Tolerance_Value;

	public static String Tolerance_Time;

	public static String Tolerance_Period;

	/**
	 * The SS1_ prefix groups these keys visually and nothing more. Removing or renaming one
	 * affects only its own field and the matching properties entry.
	 */
	public static String SS1_LongName;
	public static String SS1_EmergencyBrakingRamp;
	public static String SS1_AutomaticSTO;

	public static String SS1_BrakeOutputBD1BD2;
	public static String SS1_BrakeDriveControlled;

	public static String SS1_ForcedClosingInSTO;
	public static String SS1_BrakingRamp;
	public static String SS1_Ctrl_Fallback;
	/**
	 * SS1_Ctrl_Fallback_Bool_False and SS1_Ctrl_Fallback_Bool_True are two separate keys. If only
	 * one is present in the bundle, the other field still receives the missing-message
	 * placeholder.
	 */
	public static String SS1_Ctrl_Fallback_Bool_False;
	public static String SS1_Ctrl_Fallback_Bool_True;
	public static String SS1_ControllerActivated;
	public static String SS1_DriveActivated;
	public static String SS1_EmergencyStopDelayTime;
	public static String SS1_Info1;
	public static String SS1_Info2;
	public static String SS1_MonitorBrakingRamp;
	public static String SS1_PositionError;
	public static String SS1_SIL3_STO;
	public static String SS1_StandstillThreshold;
	public static String SS1_STODelayTime;
	public static String SS1_StopFunction;
	public static String SS1_ENABLE_IO;
	public static String SS1_STO_ACT;

	/**
	 * Several SS2_ names repeat SS1_ suffixes, such as StopFunction, BrakingRamp and
	 * MonitorBrakingRamp, but they are distinct keys. Changing the text of one has no effect on
	 * the other.
	 */
	public static String SS2_LongName;
	public static String SS2_StopFunction;
	public static String SS2_DriveActivated;
	public static String SS2_BrakingRamp;
	public static String SS2_ControllerActivated;
	public static String SS2_PositionError;
	public static String SS2_MonitorBrakingRamp;

	public static String SS2_AutoSos;
	public static String SS2_StandstillThreshold;
	public static String SS2_PositionWindow;
	public static String SS2_SOSDelayTime;

	public static String SOS_LongName;
	public static String SOS_AutoSos;
	public static String SOS_PosWindow;
	public static String SOS_SOSDelayTime;
	public static String SOS_StandstillLimitValue;
	public static String SOS_M_LongName;

	public static String SLS_LongName;
	public static String SLS_SpeedLimitValue;
	public static String SLS_DelayTime;
	public static String SLS_M_LongName;

	public static String SSR_LongName;
	public static String SSR_DelayTime;
	public static String SSR_MaxSpeed;
	public static String SSR_MinSpeed;
	public static String SSR_M_LongName;

	public static String SDI_LongName;
	public static String SDI_Position_Window;
	public static String SDI_DelayTime;
	public static String SDI_Direction;
	public static String SDI_Direction_Negative;
	public static String SDI_Direction_Positive;

	public static String SLI_LongName;
	public static String SLI_CheckStandstill;
	public static String SLI_MaxIncrements;
	public static String SLI_Standstill_Limit_Value;
	public static String SLI_Auto_Activate_After_Standstill;
	public static String SLI_Standstill_Time;
	public static String SLI_Position_Window;
	public static String SLI_DelayTime;

	/**
	 * The SBC_ fields run through several sub-prefixes, including SBC_TYPE_, SBC_Coupling_ and
	 * SBC_FBK_Active_. Each is still a flat key, so adding a new coupling or feedback label needs
	 * both a field here and a line in the properties file.
	 */
	public static String SBC_TYPE;
	public static String SBC_TYPE_NO;
	public static String SBC_TYPE_NC;
	public static String SBC_ID;
	public static String SBC_LongName;
	public static String SBC_Feedback;
	public static String SBC_Coupling;
	public static String SBC_Coupling_Brake_with_Amplifier;

	public static String SBC_Coupling_No;

	public static String SBC_Coupling_not_available;
	public static String SBC_Coupling_Brake_BR1_Index1;
	public static String SBC_Coupling_Brake_BR1_Index2;
	public static String SBC_Coupling_Brake_BR2;
	public static String SBC_DelayOn;
	public static String SBC_DelayOff;
	public static String SBC_FeedbackGroupName;
	public static String SBC_BrakeFeedbackControlGroupName;

	public static String SBC_ActivateFeedbackViaInputGroupName;

	public static String SBC_FBK_Active_No;
	public static String SBC_FBK_Active_By_Input;
	public static String SBC_FBK_Active_Safe_Input;
	public static String SBC_FBK_Active_BR1;
	public static String SBC_FBK_Active_BR2L;

	public static String SRL_LongName;
	public static String SRL_ResetAction;

	public static String SLP_LongName;
	public static String UpperPositionLimit;
	public static String LowerPositionLimit;
	public static String SLP_DelayTime;
	public static String SLP_EncoderInfo;
	public static String SLP_UnitsInfo;
	public static String SLP_M_SafeRange;

	public static String SBT_NO_SBC;

	public static String SBT_LongName;
	public static String SBT_TimeSettings;
	public static String SBT_Enable;
	public static String SBT_DelayTime;
	public static String SBT_PosWindow;
	public static String SBT_TimeOut;
	public static String SBT_Period;
	public static String SBT_Tolerance_Time;
	public static String SBT_CurrentTolerence;
	public static String SBT_WaitTime;
	public static String SBT_InputAct;
	public static String SBT_DriveAct;
	public static String SBT_RampTime;
	public static String SBT_BrakeLiftTime;

	/**
	 * The SBT step entries come in parallel sets numbered 1 to 4, with Brake, Current, Duration
	 * and Enable keys per step. Supporting a fifth step would mean adding a field and a properties
	 * entry for each of those four properties.
	 */
	public static String SBT_Steps;
	public static String SBT_Step_1;
	public static String SBT_Step_2;
	public static String SBT_Step_3;
	public static String SBT_Step_4;
	public static String SBC_SbtDependancyDeletionMessage;
	public static String SBC_SbtDependancyGeneralDeletionMessage;

	public static String SBT_BRAKE_ERROR;
	public static String SBT_BRAKE_ERROR_NO_SBC;
	public static String SafetyFunctionEditor_Name;
	public static String SBT_Current;
	public static String SBT_Duration;
	public static String SBT_Coupling;
	public static String SBT_Brake;
	public static String SBT_Brake_ZERO;
	public static String SBT_Property_Step_1_Brake;
	public static String SBT_Property_Step_2_Brake;
	public static String SBT_Property_Step_3_Brake;
	public static String SBT_Property_Step_4_Brake;
	public static String SBT_Property_Step_1_Current;
	public static String SBT_Property_Step_2_Current;
	public static String SBT_Property_Step_3_Current;
	public static String SBT_Property_Step_4_Current;
	public static String SBT_Property_Step_1_Duration;
	public static String SBT_Property_Step_2_Duration;
	/**
	 * The key for this field uses the same mixed casing as the field name, DUration. Properties
	 * keys are case-sensitive, so the file entry must be written exactly as declared here or the
	 * field keeps the placeholder.
	 */
	public static String SBT_Property_Step_3_DUration;
	public static String SBT_Property_Step_4_Duration;
	public static String SBT_Property_Step_1_Enable;
	public static String SBT_Property_Step_2_Enable;
	public static String SBT_Property_Step_3_Enable;
	public static String SBT_Property_Step_4_Enable;
	public static String Encoder_Type;
	public static String Number_of_SSI_bits;
	public static String Increments_per_revolution;
	public static String Maximum_Deviation;
	/**
	 * As with every field, the identifier Enocder_Offset is the key. The properties file must
	 * carry that exact spelling for a value to arrive.
	 */
	public static String Enocder_Offset;
	public static String Motor_Encoder_Offset;
	public static String Inverted_rotation_direction;
	public static String Load;
	public static String Enable_external_encoder;

	public static String Motor_Name_SafetyCard;
	public static String Motor_Type;
	public static String Number_of_Motor_Pole;
	public static String Motor_holding_brake;
	public static String Motor_Rotary_Synchron_Motor;
	public static String Motor_Linear_Motor;
	public static String Motor_Rotary_Asynchron_Motor;

	/**
	 * The RESET_ keys here and the SafetyCard_Reset_Behaviour_ keys further down are independent
	 * entries despite the related names. Each needs its own line in the bundle.
	 */
	public static String RESET_LongName;
	public static String RESET_SS1Reset;
	public static String RESET_ClearFault;
	public static String Safety_Function_Name_Too_Long;
	public static String SafetyFunctionIO_NameExists;
	public static String SafetyFunctionIO_NameEmpty;

	/**
	 * These warning texts are ordinary keys like the rest. Whether a caller later fills arguments
	 * into them is decided outside this class, since initializeMessages stores the raw values.
	 */
	public static String Safety_Function_Max_Instances_Warning_Paste;
	public static String Safety_Function_Max_Instances_Warning;
	public static String Safety_Function_Max_Number_Of_Connections_Warning;
	public static String Safety_Function_IO_Anded_With_Itself_Warning;
	public static String Safety_Function_IO_Connection_Not_Allow;
	public static String Logical_Function_Connection_To_Card_Input_Warning;
	public static String Logical_Function_Connection_To_Safety_Brake_Output_Warning;
	public static String Safety_Function_Max_SS1_Connections_To_Input_Warning;
	public static String Safety_Function_Max_Connections_To_Output_Warning;
	public static String Safety_Function_Max_Connections_Safetycard_Input_To_Function_Output_Warning;
	public static String Safety_Function_Max_Connections_Safetycard_Output_To_Function_Input_Warning;
	public static String Safety_Card_Err_EncoderMustBeEnabledWithMotorType;
	public static String Safety_Function_Maximum_No_Of_Safety_Functions;

	public static String Safety_Function_Name_Not_Empty;

	public static String Safety_Function_Name_Already_Exists;
	public static String Safety_Function_Name_InvalidChar;

	public static String Safety_Function_Being_Added_Logic_Column_Error;
	public static String Logic_Function_Being_Added_Safety_Column_Error;
	public static String IO_Being_Added_TO_Safety_Block_Error;

	/**
	 * One SafetyFunctionSupportManager_ key exists per name listed, plus two Unknown entries.
	 * Adding another entry requires a new field here; NLS will not create fields for keys that
	 * appear only in the file.
	 */
	public static String SafetyFunctionSupportManager_SBT_UserFriendlyName;
	public static String SafetyFunctionSupportManager_SDI_UserFriendlyName;
	public static String SafetyFunctionSupportManager_SDIM_UserFriendlyName;
	public static String SafetyFunctionSupportManager_SLI_UserFriendlyName;
	public static String SafetyFunctionSupportManager_SLIM_UserFriendlyName;
	public static String SafetyFunctionSupportManager_SLP_UserFriendlyName;
	public static String SafetyFunctionSupportManager_SLPM_UserFriendlyName;
	public static String SafetyFunctionSupportManager_SLS_UserFriendlyName;
	public static String SafetyFunctionSupportManager_SLSM_UserFriendlyName;
	public static String SafetyFunctionSupportManager_SBC_UserFriendlyName;
	public static String SafetyFunctionSupportManager_SBC2_UserFriendlyName;
	public static String SafetyFunctionSupportManager_SOS_UserFriendlyName;
	public static String SafetyFunctionSupportManager_SOSM_UserFriendlyName;
	public static String SafetyFunctionSupportManager_SS1_UserFriendlyName;
	public static String SafetyFunctionSupportManager_SS2_UserFriendlyName;
	public static String SafetyFunctionSupportManager_SSR_UserFriendlyName;
	public static String SafetyFunctionSupportManager_SSRM_UserFriendlyName;
	public static String SafetyFunctionSupportManager_STAT_UserFriendlyName;
	public static String SafetyFunctionSupportManager_UnknownSafetyFunctionCategoryName;
	public static String SafetyFunctionSupportManager_UnknownSafetyFunctionName;
	public static String SafetyFunctionSupportManager_SRL_UserFriendlyName;
	public static String SafetyFunctionSupportManager_STO_UserFriendlyName;

	public static String Category_Monitoring_UserFriendlyName;
	/**
	 * Category_Normative__UserFriendlyName contains a double underscore, and the properties key
	 * must contain it too. NLS compares the whole name, so Category_Normative_UserFriendlyName
	 * would not match.
	 */
	public static String Category_Normative__UserFriendlyName;
	public static String Category_Stop_UserFriendlyName;
	public static String Category_Brake_UserFriendlyName;
	public static String Category_Misc_UserFriendlyName;
	public static String Category_Logical_UserFriendlyName;

	public static String LogicalType_SUM_UserFriendlyName;
	/**
	 * The converter and transfer-model error texts are loaded the same way as UI labels. They are
	 * available as soon as any field of this class is first touched, even in code paths that never
	 * show UI.
	 */
	public static String ASafetyFunctionConfigConverter_InternalError;
	public static String DIS3TransferDataConverter_InternalError;
	public static String DIS3TransferDataConverter_ImplausibleConfig;

	public static String DIS3TransferDataConverter_IOAssignmentFailed;
	public static String DIS3TransferModelUtil_InternalError;
	public static String DIS3TransferModelUtil_InternalError_DuplicatedMapAssociation;
	public static String DIS3TransferModelUtil_UnableConvertSafeParamID;
	public static String DIS3TransferModelUtil_UnableConvertSafeParamValueID;
	public static String DIS3TransferModelUtil_UnknownIOSystem;
	public static String DIS3TransferModelUtil_UnknownSafetyFunctionType;
	public static String DIS3TransferModelUtil_UnsupportedBrakeType;
	public static String DIS3TransferModelUtil_UnsupportedClrfaultResetType;
	public static String DIS3TransferModelUtil_UnsupportedFeedbackType;
	public static String DIS3TransferModelUtil_UnsupportedMotorType;
	public static String DIS3TransferModelUtil_UnsupportedSafetyFunctionType;

	public static String SafetyCard_SerialNumberContainsInvalidChars;
	public static String SafetyCard_SerialNumberTooLong;
	public static String SafetyCard_SerialNumberTooShort;

	public static String SafetyCard_SerialNumberNotUnique;

	public static String SafetyCard_UnsupportedFwVerOrOrderNumOnLoad;
	public static String SafetyCard_UnsupportedFwVerOrOrderNumOnCreate;
	public static String SafetyCard_UnsupportedFwVerOrderNumOnUpload;
	public static String SafetyCard_UnsupportedOrderNumberOnCreation;

	public static String SafetyParameter_CopyError;
	public static String HysteresisValue;
	public static String HysteresisActive;

	public static String Error_CardOrderNotSupported;
	public static String Error_InvalidPermanentMonitoringConfig;
	public static String Error_Stack_Refresh;
	public static String Error_Stack_Save;
	public static String Error_Stack_ShowOnlyActiveErrors;
	public static String Error_Stack_Retrieving;
	public static String Error_Stack_Error_Class;
	public static String Error_Stack_Error;
	public static String Error_Stack_Time;
	public static String Error_Stack_Offset;
	public static String Error_Stack_Index;
	public static String Error_Stack_Description;
	public static String Error_Stack_Instance;

	/**
	 * Error_Stack_Param1 through Error_Stack_Param4 are four separate keys. Adding a fifth
	 * parameter column would need its own field and properties entry.
	 */
	public static String Error_Stack_Param1;
	public static String Error_Stack_Param2;
	public static String Error_Stack_Param3;
	public static String Error_Stack_Param4;

	public static String MinNoFunctionsPermittedRule_Error;
	public static String Rule_InUse_Error;
	public static String Rule_SBT_AxisEdit_Step_Enabled_Error;
	public static String SafetyFunction_IO_Internal_Connected_ToolTip;
	public static String SafetyFunction_SBC2_IO_SE6_ToolTip;
	public static String SafetyFunction_SBC2_IO_SX6_ToolTip;
	public static String SafetyFunction_SB6_SBC2_IO_SX6_ToolTip;
	public static String Warning;
	public static String RESET_Behaviour;
	public static String SafetyCard_Reset_Behaviour_NoOperation;
	public static String SafetyCard_Reset_Behaviour_AcknowledgeErrors;
	public static String SafetyCard_Reset_Behaviour_1_Restart;
	public static String SafetyCard_Reset_Behaviour_2_Restart;
	public static String Duplicate_Drive_Information_Read_From_DS6;
	public static String Duplicate_Drive_Names_In_DS6;
	public static String AXIS_LABEL;

	/**
	 * Properties keys have no practical length limit, so these long identifiers work as keys as
	 * they stand. They must still match the file exactly.
	 */
	public static String ASafetyFunctionConfigConverter_AxisIDNotAllowedForNonMultiAxisSafetyCard_SafetyLoopException;
	public static String ASafetyFunctionConfigConverter_IllegalAxisCountForSafetyFunction_SafetyLoopException;
	public static String ASafetyFunctionConfigConverter_IllegalAxisNodeCount_SafetyLoopException;
	public static String ASafetyFunctionConfigConverter_SafetyFunctionNotContainedInSafetyCard_SafetyLoopException;
	public static String ASafetyFunctionConfigConverter_WrongAxisNodeTypeInSafetyFunction_SafetyLoopException;

	public static String Error_Stack_Axis;

	/**
	 * Const_Mon_Bool_False and Const_Mon_Bool_True, like the Hyst_Active_Bool_ pair below, are
	 * separate keys. Each field is filled only if its own entry exists.
	 */
	public static String Const_Mon_Bool_False;

	public static String Const_Mon_Bool_True;

	public static String Hyst_Active_Bool_False;

	public static String Hyst_Active_Bool_True;
	public static String CuttingError;
	public static String SafeParameterWithIORelationModifier_UndoDescription;

	public static String IsCurrentNumberOfSafetyFunctionsWithinRangeRule_Exceeds_FunctionGroup_Limit_Error_Message;
	public static String IsCurrentNumberOfSafetyFunctionsWithinRangeRule_BelowMinInstances_Error_Message;
	public static String IsCurrentNumberOfSafetyFunctionsWithinRangeRule_AboveMaxInstances_Error_Message;

	public static String SafetyFunctionIllegalAxisAssignmentValidator_InvalidAxisAssignment_Default_Fallback_ErrorMessage;
	public static String SetSyncFlagEditorInfoModifier_SetSyncFlag;
	public static String MotorSettingsMatchDriveInfoValidator_MotorSettingsDoNotMatchDriveInfoValidationWarningMessage;
	public static String SafetyCardValidationUtil_MultipleErrorsMessage;
	public static String SafetyCardValidationUtil_MultipleWarningsMessage;

	public static String Offline;
	public static String SBC1OrSBC2RequiredForMotorWithBrakeValidator_SBC1OrSBC2RequiredForAxisWithMotorBrake_ErrorMessage;

	/**
	 * The last entries follow the same name-equals-key rule as all the others. Appending new
	 * fields at the end is no different from inserting them elsewhere.
	 */
	public static String SafetyCardProject_ChecksumInvalid;
	public static String TargetFirmwareLogic_FirmwareVersionNotSupported;

	public static String TargetFirmwareLogic_FunctionTypeNotSupported;
	public static String SafetyCardFirmwareVersionModifier_UndoStackDescription;

	/**
	 * The private constructor keeps other classes from creating instances, since all access is
	 * static. The static block below runs once during class initialization, which the JVM
	 * serializes across threads. Every field is therefore assigned, from the bundle or as a
	 * placeholder, before any thread can read it.
	 */
	private Messages() {
	}

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
