/*
 * Supplies the GUI's translatable texts as public static String fields that Eclipse NLS fills in
 * when the class is initialized. The static block hands the bundle base name and this class to
 * NLS, which reads the matching properties files and assigns each value to the field whose name
 * equals its key. Callers read the fields directly, with no lookup method. Only declared fields
 * are filled, so every new text needs both a field here and a key in the bundle. The class holds
 * no other state, and it cannot be instantiated.
 */
package com.dravera.pas.motion.safetycard.common.gui.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Accesses the error messages and other textual information of the safetycard
 * GUI framework.
 */

public class Messages extends NLS
{

	/**
	 * NLS resolves this base name through the class loader as a properties file in this package,
	 * trying locale variants first. With a default locale of de_DE it tries
	 * messages_de_DE.properties, then messages_de.properties, then messages.properties, and takes
	 * the most specific value for each key. The NON-NLS marker tells Eclipse's
	 * string-externalization check that this literal is a resource path and must not be
	 * translated.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.motion.safetycard.common.gui.internal.resources.messages"; //$NON-NLS-1$

	/**
	 * Each field must stay public, static and non-final, because NLS assigns it reflectively after
	 * the class loads. A final field cannot be set this way and would keep its default. The field
	 * name is the properties key exactly as written, case included, so Error_SafetyCard reads the
	 * line Error_SafetyCard=... in the bundle.
	 */
	public static String Error_SafetyCard;

	public static String Home_SafetyCard;

	public static String SafetyFunctionsIO;

	public static String SampleSafetyCard;

	public static String Component_Configuration;

	public static String Card_Information;

	public static String Card_Name;

	/**
	 * The SelectPasswordLevelDialog fields are scattered through the class, and the order of
	 * declarations has no effect on loading, because NLS matches fields by name, not by position.
	 * New fields can go anywhere, but a key must not be renamed on one side only.
	 */
	public static String SelectPasswordLevelDialog_CachedPasswordInfo;

	public static String SelectPasswordLevelDialog_NoPasswordRequired;

	public static String SelectPasswordLevelDialog_ProvidePasswordForSpecifiedLevel;

	public static String SelectPasswordLevelDialog_SelectPasswordLevelAndEnterPassword;

	public static String Serial_Number;

	public static String Order_Number;

	public static String Card_Type;

	public static String Card_Firmware;

	public static String Card_Firmware_Online;

	public static String Safety_CRC;

	public static String Safety_FSoE_Addr;

	public static String AddressUnknown;

	public static String FSoE_Address_UnknownOffline;

	public static String Safety_CRCError;

	public static String Editor_CRC;

	/**
	 * The _Part_1, _Part_2 and _Part_3 suffixes are part of each key name. NLS treats each one as
	 * an unrelated key, so it loads and translates each part on its own. A translation that lacks
	 * one part gets the placeholder text for that part only.
	 */
	public static String SafetyCardPartUnitSettingsTimeUsageDiscardUtil_ResetPermissionMessage_Part_1;

	public static String SafetyCardPartUnitSettingsTimeUsageDiscardUtil_ResetPermissionMessage_Part_2;

	public static String SafetyCardPartUnitSettingsTimeUsageDiscardUtil_ResetPermissionMessage_Part_3;

	public static String SafetyCardPartUnitSettingsTimeUsageDiscardUtil_CanNotOpenIncompatibleSettingsReadOnlyMessage;

	public static String SafetyCardPartUnitSettingsTimeUsageDiscardUtil_OpenReadOnlyMessage_Part_1;

	public static String SafetyCardPartUnitSettingsTimeUsageDiscardUtil_OpenReadOnlyMessage_Part_2;

	public static String SafetyCardPartUnitSettingsTimeUsageDiscardUtil_AfterSwitchToFullAccessMessage_Part_1;

	public static String SafetyCardPartUnitSettingsTimeUsageDiscardUtil_AfterSwitchToFullAccessMessage_Part_2;

	public static String SafetyCardPartUnitSettingsTimeUsageDiscardUtil_CurrentCustomUnitSettingsInfoMessage_Part_1;

	public static String SafetyCardPartUnitSettingsTimeUsageDiscardUtil_CurrentCustomUnitSettingsInfoMessage_Part_2;

	public static String SafetyCardProjectTreeNodeLabelProvider_SafetyCardConfigurationsNodeLabel;

	/**
	 * The UNIT_ keys are upper-case only in their prefix, and the rest of the name must match the
	 * bundle's case exactly. UNIT_Position and Units_Component_Position are two separate keys with
	 * separate values.
	 */
	public static String UNIT_Position;

	public static String UNIT_Speed;

	public static String UNIT_Acceleration;

	public static String UNIT_PositionName;

	public static String UNIT_PositionNumerator;

	public static String UNIT_PositionDenominator;

	public static String UNIT_TimeName;

	public static String UNIT_TimeNumerator;

	public static String UNIT_TimeDenominator;

	/**
	 * These fields are plain text labels loaded like the others. Nothing in this class converts
	 * units or holds numeric factors.
	 */
	public static String UNIT_CALCULATOR_Position_Unit_degree;

	public static String UNIT_CALCULATOR_Position_Unit_inch;

	public static String UNIT_CALCULATOR_Position_Unit_mils;

	public static String UNIT_scaling_message;

	public static String ReactiveCurrentUnit;

	public static String CreateNewSafetyCardConfigWizard_Title;

	public static String CreateNewSafetyCardConfigWizard_WindowTitle;

	public static String CreateSafetyFunctionDialog_Title;

	public static String CreateSafetyFunctionDialog_Message;

	/**
	 * Unrelated keys can sit next to each other, as this PasswordLevelGUIUtil key and the
	 * PasswordSettingsComposite key below it do. Grouping in source is only for readers and does
	 * not affect which value a field receives.
	 */
	public static String PasswordLevelGUIUtil_Level_FullAccess;
	public static String PasswordSettingsComposite_NoPassword;

	public static String PasswordLevelGUIUtil_Level_Maintenance;

	public static String PasswordLevelGUIUtil_Level_NoAccess;

	public static String PasswordLevelGUIUtil_Level_ReadOnly;

	public static String PasswordLevelSelector_Password_Invalid;

	public static String PasswordLevelSelector_PasswordPrompt_Title;

	public static String PasswordSettingsComposite_PasswordConfirmation;

	public static String PasswordSettingsComposite_PasswordInvalid;

	public static String PasswordSettingsComposite_PasswordNotMatching;

	public static String PasswordSettingsComposite_PasswordTooLong;

	public static String PasswordSettingsComposite_PasswordTooShort;

	/**
	 * The double underscore in these names belongs to the key itself, so the bundle lines must
	 * also use two underscores. With a single underscore in the file, the key would not match and
	 * the field would get the placeholder text.
	 */
	public static String PasswordSettingsComposite__level1Label_text;

	public static String PasswordSettingsComposite__level1ConfirmationLabel_text;

	public static String PasswordSettingsComposite__level2Label_text;


	/**
	 * This field completes the level 1 and level 2 label and confirmation pairs above. Each of the
	 * four is a separate key, so a translation must supply all of them for both levels to show
	 * translated text.
	 */
	public static String PasswordSettingsComposite__level2ConfirmationLabel_text;

	public static String PropertiesView_Category;

	public static String Name;

	public static String PropSheet_Value_SafetyCard;

	public static String PropSheet_SafetyCard_ModifyError;

	public static String PropSheet_SafetyCard_DirtyEditorSavePrompt;

	/**
	 * The wizard page keys follow the pattern ClassName_purpose. The pattern is only a naming
	 * convention, and NLS applies no meaning to the prefix.
	 */
	public static String SafetyCardConfigPasswordsWizardPage_PasswordSettingsInvalid;

	public static String SafetyCardConfigPasswordsWizardPage_PasswordsSettingsIncomplete;

	public static String SafetyCardConfigPasswordsWizardPage_PasswordsLevelSameError;

	public static String SafetyCardConfigPasswordsWizardPage_this_description;

	public static String SafetyCardConfigTypeWizardPage__nameLabel_text;

	public static String SafetyCardConfigTypeWizardPage__serialLabel_text;

	public static String SafetyCardConfigTypeWizardPage__typeLabel_text;

	public static String SafetyCardConfigTypeWizardPage__orderNumberColumn_text;

	public static String SafetyCardConfigTypeWizardPage__firmwareLabel_text;

	public static String SafetyCardConfigTypeWizardPage__mandatoryInfoLabel_text;

	/**
	 * The three name-validation texts cover any character, the first character and the last
	 * character. They are only texts: the checks that decide which one to show are not in this
	 * class.
	 */
	public static String SafetyCardConfigTypeWizardPage_InvalidCharInName;

	public static String SafetyCardConfigTypeWizardPage_InvalidFirstCharInName;

	public static String SafetyCardConfigTypeWizardPage_InvalidLastCharInName;

	public static String SafetyCardConfigTypeWizardPage_NameAlreadyInUse;

	public static String SafetyCardConfigTypeWizardPage_NameTooLong;

	public static String SafetyCardConfigTypeWizardPage_NameTooShort;

	public static String SafetyCardConfigTypeWizardPage_NoDeviceTypeSelected;

	public static String SafetyCardConfigTypeWizardPage_NoFirmwareVersionSelected;

	public static String SafetyCardConfigTypeWizardPage_PleaseEnterName;

	public static String SafetyCardConfigTypeWizardPage_this_description;

	public static String OpenSafetyCardPartError;

	public static String OpenSafetyCard_SetPassword_Title;
	public static String OpenSafetyCard_SetPassword_Description;

	public static String Error_InvalidFeatureID;

	public static String Error_ModelUpdateFailure;

	public static String Error_SafetyCardTypeNotSupported;

	/**
	 * Units_Component_ and UnitsComponent_ are different prefixes, so Units_Component_Increments
	 * and UnitsComponent_Increments are two keys that each need their own bundle entry, even if
	 * their translations read the same.
	 */
	public static String Units_Component_Acceleration;

	public static String Units_Component_Speed;

	public static String Units_Component_Position;

	public static String Units_Component_Scaling;

	public static String Units_Component_Scaling_Factor;

	public static String Units_Component_Time;

	public static String Units_Component_Increments;

	public static String Units_Component_Increments_Per_Sec;

	public static String Units_Component_Increments_Per_SecSquared;

	public static String Units_Component_Revolutions_Per_Min;

	public static String Units_Component_Revolutions_Per_MinSquared;

	public static String Units_Component_User_Defined_Units_Title;

	public static String Units_Component_Mechanical_Conversion_Title;

	public static String Units_Component_Information_Title;

	public static String Units_Component_Information_Message_Left;

	public static String Units_Component_Information_Message_Right;

	public static String Units_Component_Group_Title;

	public static String UnitsComponent_Increments;

	public static String UnitsComponent_IncrementsSeconds;

	public static String UnitsComponent_IncrementsSecondsSquared;

	public static String UnitsComponent_Seconds;

	public static String UnitsComponent_SecondsSquared;

	public static String Units_Component_Launch_Units_Button_Text;

	public static String Units_Component_Revolutions_Text;

	public static String Units_Component_Seconds_Text;

	public static String User_Defined_Units_Group_Name;

	/**
	 * Several SelectPasswordLevelDialog texts are declared here, apart from the ones near the top.
	 * Duplicate field names would not compile, so a key cannot be declared twice by accident; any
	 * repeated meaning has to use different names.
	 */
	public static String SelectPasswordLevelDialog_this_title;

	public static String SelectPasswordLevelDialog__pwLevelLabel_text;

	public static String SelectPasswordLevelDialog__pwLabel_text;

	public static String SelectPasswordLevelDialog__Window_Title;

	/**
	 * The bundle key has the same spelling as this field, so a change to the field name must be
	 * matched in every properties file, including the locale variants.
	 */
	public static String SafetyCard_Insufficient_Privilages;
	
	public static String SafetyCard_Insufficient_Privilages_Connect;

	public static String SafetyCard_Edit_Not_Allowed_Online;

	/**
	 * Values are read in the standard properties format, so blanks right after the = or : are
	 * dropped. A separator that needs surrounding spaces must escape them in the file.
	 */
	public static String Ratio_Separator;

	public static String DeleteSafetyCard_Question;
	public static String DeleteSafetyCard_Dialog_Title;

	public static String EditIODialog_NameInfoMessage;

	public static String EditIODialog_IOAddressLabel;

	public static String EditIODialog_IOLabel;

	public static String EditIODialog_FSOEAddressLabel;

	public static String EditIODialog_AddressInfoMessage;

	public static String EditIODialog_DescriptionGroupLabel;

	public static String EditIODialog_DescriptionInfoMessage;

	public static String EditIODialog_GroupTitle;

	public static String EditIODialog_SourceTypeLabel;

	public static String EditIODialog_UserText;

	public static String EditIODialog_TitleEdit;

	public static String EditIODialog_TitleCreate;

	public static String EditIODialog_EquipmentId_GroupTitle;

	public static String EditIODialog_MaximumEquipmentIdLimit;

	public static String EditIODialog_InvalidCharacter;

	/**
	 * IOAssignmentView is used both as a field on its own and as a prefix for the tooltip and
	 * title keys below it. Each is still a separate key.
	 */
	public static String IOAssignmentView;

	public static String IOAssignmentView_Button_Tooltip_Text;

	public static String IOAssignmentView_Pins_Title;

	public static String IOAssignmentView_FSoE_Title;

	public static String IOAssignmentView_Input_Title;

	public static String IOAssignmentView_Output_Title;

	public static String IOAssignmentView_No_IOs_Message;

	public static String IO_Remove_All_Button_Text;

	public static String IO_Remove_All_Button_Tooltip_Text;

	public static String IO_Add_All_Button_Text;

	public static String IO_Add_All_Button_Tooltip_Text;

	public static String SafetyFunction_Rename_Dialog_Title;

	public static String SafetyFuntion_Rename;

	public static String SafetyFunction_Add_SafetyFunction;

	public static String SafetyFunction_Paste_Error;

	public static String SafetyFunction_Overwrite_Warning_Message;

	public static String SafetyFunction_Paste_Incompatible_Warning;

	public static String SafetyFunction_Paste_NewNameMessage;

	public static String SafetyFunction_Paste_IncompatibleSource_Message;

	public static String SafetyFunction_PropertiesCrcCalculatedOnSave;

	public static String SafetyFunctionHysteresisComposite_HysteresisGroupTitle;

	public static String SafetyFunctionToleranceComposite_ToleranceGroupTitle;

	/**
	 * Short all-caps names such as INPUT and OUTPUT are ordinary keys. Case matters, so INPUT is
	 * not found from an Input= line.
	 */
	public static String INPUT;

	public static String OUTPUT;

	public static String Create_New_Input;

	public static String Create_New_Output;

	public static String SelectedRoundingOptionValue;

	public static String ConversionErrorTitle;

	public static String ConversionErrorMessage;

	public static String Save_Editors_Pre_Copy;

	public static String Save_And_Copy_Button_Text;

	public static String InvalidParameterConfig_Message;

	public static String InvalidParameterConfig_Title;

	public static String PasteSafetyConfig_Overwrite_WrnMessage;

	public static String PasteSafetyConfig_IncompatibleType_WrnMessage;

	public static String PasteSafetyConfig_IncompatibleAxisCount_Message;

	public static String PasteSafetyConfig_ErrorOverwrite;

	public static String PasteSafetyConfig_AddingCard_WrnMessage;

	public static String DeleteSafetyConfig_Error;

	/**
	 * Motor and encoder texts start here. Like every field in the class, they stay null until the
	 * static block has run. Reading any field triggers class initialization first, so callers
	 * never see the null.
	 */
	public static String Motor_Type;

	public static String Number_of_Motor_Pole;

	public static String Motor_holding_brake;

	public static String Without_brake;

	public static String With_brake;

	public static String With_brake_ws;

	public static String With_brake_wNos;

	public static String With_brake_monitoring_break_fault_disabled;

	public static String SSI_Binary;

	public static String SSI_Gray;

	public static String MonitoringGroupTitle;

	public static String SpeedLimitValuesGroupTitle;

	public static String TimingGroupTitle;

	public static String PermittedDirectionGroupTitle;

	public static String PositionStandstillWindowGroupTitle;

	/**
	 * Bits and Incr are short labels loaded verbatim. NLS does no unit formatting; any number
	 * shown next to them is combined by the caller.
	 */
	public static String Incremental_ROD;

	public static String Bits;

	public static String Incr;

	public static String Offsets;

	public static String Zero_Position;

	public static String Zero_Position_Tooltip;

	public static String Set_Current_Position;

	public static String Current_Position;

	public static String Current_Position_Max_Tooltip;

	public static String Current_Position_Min_Tooltip;

	public static String Timestamp;

	public static String Error_Obtaining_Encoder_Positions;

	public static String ErrorStackComponent_ExportCSV_ErrorMsg_DialogText;

	public static String ErrorStackComponent_ExportCSV_ErrorMsg_DialogTitle;

	public static String ErrorStackComponent_ExportCSV_SaveDialog_FileType;

	public static String Gear_Ratio;

	public static String NO_CONFIGURABLE_PARAMS;

	public static String IOEditPart_TitleAreaMessage;

	public static String IOEditPart_Perm_Mon_Input;

	public static String Unit_Parameters;

	public static String Numerator;

	public static String Denominator;

	/**
	 * The Report_ keys hold the label texts for report fields. The _True and _False entries are
	 * separate keys, so each language supplies its own words for the two parameter states.
	 */
	public static String Report_Description;

	public static String Report_SafetyCard_ProjectName;

	public static String Report_SafetyCard_HostDevice_Name;

	public static String Report_SafetyCard_HostDeviceModule_Name;

	public static String Report_SafetyCard_Name;

	public static String Report_SafetyCard_Serial_Number;

	public static String Report_SafetyCard_Version;
	public static String Report_SafetyCard_Version_Online;

	public static String Report_SafetyCard_OrderNumber;

	public static String Report_SafetyCard_ProjectCRC;

	public static String Report_SafetyCard_SafetyCRC;

	public static String Report_SafetyCard_GenerationError;

	public static String Report_SafetyCard_Parameter_True;

	public static String Report_SafetyCard_Parameter_False;

	public static String Report_SafetyCard_External_Encoder;

	public static String Report_SafetyCard_Reset;

	public static String Report_SafetyCard_Reactive_Current;

	public static String Report_SafetyCard_Setpoint_Settings;

	/**
	 * The PWDChange texts include the OK and Cancel button captions. Because they are loaded here,
	 * those captions follow the bundle's locale rather than any default dialog labels.
	 */
	public static String PWDChange_Group_Level1Title;

	public static String PWDChange_Group_Level2Title;

	public static String PWDChange_NewPassword;

	public static String PWDChange_ConfirmPassword;

	public static String PWDChange_UpdateInfo;

	public static String PWDChange_CurrPwdLevel;

	public static String PWDChange_PasswordLevelChangeError;

	public static String PWDChange_Title;

	public static String PWDChange_OK_BUTTON;

	public static String PWDChange_CANCEL_BUTTON;

	public static String PWDChange_NotCreationError;

	public static String OnlineView_EditorOpening_Error;

	public static String OnlineView_EditorCreating_Error;

	public static String OnlineView_EditorTitle;

	public static String Level1_Password_Message;

	public static String Level2_Password_Message;

	/**
	 * Blank lines and trailing whitespace between declarations have no effect on loading.
	 */
	public static String Connection_Unsuccessful_Across_Pages;
	

	public static String Move_Not_Permitted_Connections_Exist;

	public static String SafetyCard_Title_Area_Empty_Block_Selection;

	public static String SafetyCard_Title_Area_Multiple_Errors_Selection;
	
	public static String Editor_Title_Area_Multiple_Errors;

	public static String SafetyCard_Title_Area_Block_Selection;

	public static String SafetyCard_Title_Area_IO_Selection;

	public static String SafetyCard_Title_Area_Maximum_number_of_inputs_reached;

	public static String SafetyCard_Title_Area_Maximum_number_of_outputs_reached;

	/**
	 * SafetCard_ is a prefix distinct from SafetyCard_, and keys in the bundle must use it exactly
	 * as written here for these four fields to be filled.
	 */
	public static String SafetCard_Online_Status_Editor;

	public static String SafetCard_Component_ID;
	
	public static String SafetCard_Online_Status_Title;
	
	public static String SafetCard_Download_Task;
	
	public static String Safety_Card_Download_Errors;

	public static String SafetyCard_Download_No_Permission;

	public static String SafetyCard_Download_Read_Only;
	
	public static String SafetyCard_DownloadGenericError;

	/**
	 * The Assignment_ keys with a _with_unit suffix are independent of their plain counterparts.
	 * Neither falls back to the other when one is missing.
	 */
	public static String Assignment_Enable_Off_Test;
	public static String Assignment_Enable_Filter_Time;
	public static String Assignment_Enable_On_Test;
	public static String Assignment_Filter_Time;
	public static String Assignment_Filter_Time_with_unit;
	public static String Assignment_Page_Title;
	public static String Assignment_Numeric_Warning;
	public static String Assignment_Filter_Range_Warning;
	public static String Assignment_Filter_Range_Warning_with_unit;
	public static String Assignment_Filter_Range_Information;
	public static String Assignment_Filter_Time_Max_Characters;

	public static String Read_Only_Warning;

	public static String Online_Warning;

	public static String SafetyCard_Pages;

	public static String SafetyCard_Columns;
	
	public static String SafetyCard_Pages_Blocks_Error;
	public static String SafetyCard_Pages_Inputs_Error;
	public static String SafetyCard_Pages_Outputs_Error;

	public static String SafetyCard_Columns_Blocks_Error;

	/**
	 * There is one key per status value name, so adding a status text means adding both a field
	 * here and a line in every bundle file. Without the line, the new field shows the placeholder
	 * text.
	 */
	public static String SafetyCardStatus;

	public static String SafetyCardStatusValue_NOTPOLLING;

	public static String SafetyCardStatusValue_RETRIEVING;

	public static String SafetyCardStatusValue_POWEROFF;

	public static String SafetyCardStatusValue_BOOT;

	public static String SafetyCardStatusValue_RUN;

	public static String SafetyCardStatusValue_RUN_ENTRY;

	public static String SafetyCardStatusValue_RUN_NORMAL;

	public static String SafetyCardStatusValue_STARTUP;

	public static String SafetyCardStatusValue_RUN_SAFE;

	public static String SafetyCardStatusValue_CONFIG;

	public static String SafetyCardStatusValue_FAULT;
	
	public static String SafetyCardStatusValue_FATAL;

	public static String SafetyCardStatusValue_STO;

	public static String SafetyCardStatusValue_PROCESS;

	public static String SafetyCardStatusValue_RECEIVE;
	
	public static String SafetyCardStatusValue_RUN_EXIT;
	
	public static String SafetyCardStatusValue_STOP;

	public static String SafetyCardStatusValue_WAIT;

	public static String SafetyCard_Save_Resource;

	public static String SafetyCard_Save_Resource_Prompt;
	
	public static String SafetyCard_Save_Changes_For_Password_Level_Prompt;

	/**
	 * SBC_Type_NO and SBC_Type_NC are two separate labels. Their keys differ only in the last
	 * letter, so a typo in either bundle line silently leaves one of them unfilled.
	 */
	public static String SBC_Type_NO;

	public static String SBC_Type_NC;

	public static String Group_Settings;

	public static String UpdatePassword;

	public static String SafetyCard_Sync_Wizard_Password_Page_Titlearea_Message;

	public static String SafetyCard_sync_wizard_Serial_Page_Titlearea_Message;

	public static String SafetyCard_sync_wizard_Titlearea_Message;

	public static String SafetyCard_sync_wizard_Password_Page_Failed_To_Set_Password;

	public static String SafetyCard_fwVerOrdNumNotSupported;
	public static String SafetyModule_DoesNotExist;

	public static String SafetyCard_Do_Not_Have_Required_Password_Level;

	public static String Password_Level_Label;

	public static String IO;

	public static String Connection;

	public static String Selection_Tools;

	public static String MotorComponentEx_apply;

	public static String MotorComponentEx_dcs;

	public static String Palette_Connection_Tooltip;
	
	public static String Palette_Select_Text;
	
	public static String Palette_Select_Tooltip;
	
	public static String Palette_Marquee_Select_Text;
	
	public static String Palette_Marquee_Select_Tooltip;

	/**
	 * RESET_Trigger serves both as a key and as the prefix of three more keys. Prefix sharing
	 * creates no fallback between them.
	 */
	public static String RESET_Trigger;
	public static String RESET_Trigger_SS1;
	public static String RESET_Trigger_QUITT_Command;
	public static String RESET_Trigger_INFO;

	public static String SafetyBoolComboBox_GenericText_True;
	public static String SafetyBoolComboBox_GenericText_False;
	public static String SafetyBoolComboBox_IndexToBoolConversion_ExceptionMessage;

	public static String Axes_Group_Title;
	public static String SafeStop_BrakingRamp;

	public static String SimpleErrorStackColumnLabelProvider_TooltipText_Remedy;
	
	/**
	 * Each group-title key is filled on its own. A translation that lacks one of them leaves only
	 * that group with the placeholder text.
	 */
	public static String SLI_PositionLimit_Group;
	public static String SLS_SpeedLimit_Group;
	public static String SS1_AutomaticSTO_Group;
	public static String SS1_Additional_IOs_Group;
	
	public static String SS1_BrakingRamp_Drive_Group;
	public static String SS1_BrakingRamp_Times_Group;
	public static String SS1_BrakingRamp_Controller_Group;
	public static String SS1_BrakingRamp_Controller_ErrReaction_Group;
	
	public static String SS2_AutoSos_Group;
	public static String SS2_PositionWindow_Group;
	public static String SS2_BrakingRamp_Group;
	public static String SOS_AutomaticSOS_Group;
	public static String SLP_PositionRangeLimit_Group;
	
	/**
	 * Unit and DecimalPoints are single-word keys like Name and IO. Because they are public
	 * static, any code that assigns to them changes the text for every later reader in the same
	 * JVM.
	 */
	public static String Unit;
	public static String DecimalPoints;
	public static String Axis_model_PSC;
	public static String Axis_model_DS6;
	
	public static String Apply_from_DS6;
	public static String Launch_unit_wizard;
	public static String Start_brake_test;
	public static String Check_brake_test;
	public static String Brake_test_parameters;
	
	public static String Application_Name;
	/**
	 * This is the last field; the static block below runs only after all fields are declared, so
	 * NLS sees every one of them when it scans the class.
	 */
	public static String TextRangeMessage;
	/**
	 * Runs once per class loader, on first use of the class. JVM class initialization runs it on
	 * one thread and makes the assigned values visible to all threads. Any field with no matching
	 * key, for example after a rename on only one side, is given a placeholder text naming the key
	 * instead of staying null, and NLS logs the missing key.
	 */
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so that no instances can be created; the class is used only through its static
	 * fields.
	 */
	private Messages()
	{
	}
}
