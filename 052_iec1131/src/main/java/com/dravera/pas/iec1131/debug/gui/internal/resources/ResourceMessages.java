/*
 * Holds the user-visible text for the debug GUI as public static String fields that Eclipse's NLS
 * mechanism fills from a properties bundle. The first time the class is used, its static
 * initializer passes the bundle name and this class to NLS.initializeMessages. That call reads the
 * properties for the current locale and writes each value into the field whose name equals the
 * key. Other code then reads the fields directly; there are no methods, and no state beyond these
 * values, which are set once during class initialization.
 */
package com.dravera.pas.iec1131.debug.gui.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Extending NLS lets initializeMessages treat this class as a message holder; nothing here needs
 * an instance, since every value lives in a static field. Fields must stay public, static and
 * non-final, because NLS assigns them by reflection after the class is loaded, and a final field
 * could not receive the loaded text. Java class initialization guarantees that any thread reading
 * a field sees it only after the initializer has finished.
 */
public class ResourceMessages extends NLS {

	/**
	 * Dotted base name of the bundle. NLS turns the dots into path separators and looks for
	 * messages.properties in this package. It tries locale-specific variants such as
	 * messages_de.properties first, so the most specific file present wins, and falls back to the
	 * base file. Moving or renaming the properties file without updating this string leaves every
	 * field holding a missing-message placeholder.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.iec1131.debug.gui.internal.resources.messages"; //$NON-NLS-1$

	/**
	 * Each field name is the property key verbatim, case included. Renaming a field without
	 * renaming its key in every properties file makes NLS report the key as missing and put
	 * placeholder text of the form "NLS missing message: KEY in: BUNDLE" into the field. A key
	 * with no matching field is simply not loaded. The order of declarations has no effect on
	 * loading.
	 */
	public static String MSG_CantSetInstancePathOfInvalidVar;

	public static String MSG_CantSetInstancePathOfGlobalVar;

	public static String EditIPath_TOOLTIP;

	public static String EditIPath_LABEL;

	public static String DOTs_LABEL;

	public static String ExpandDisplayers_ToggleDisplayers;

	public static String RemoveDisplayerAction_Remove;

	/**
	 * Keys ending in _LABEL, _TOOLTIP or _TITLE are separate properties with no link between them.
	 * For example, supplying a label but not its tooltip leaves only the tooltip field on
	 * placeholder text, so each one must be added to every properties file on its own.
	 */
	public static String AddDisplayerAction;

	public static String HEXFormat_LABEL;

	public static String BINFormat_LABEL;

	public static String Edit_LABEL;

	public static String DECFormat_LABEL;

	public static String OCTFormat_LABEL;

	public static String BOOLFormat_LABEL;

	public static String DATEFormat_LABEL;

	public static String DATEANDTIMEFormat_LABEL;

	public static String TIMEFormat_LABEL;

	public static String TIMEOFDAYFormat_LABEL;

	public static String ChangeDisplayersFormatButton_ChangeDisplayers_TOOLTIP;

	public static String OpenPOUButton_OpenPOU;

	public static String AddDefaultDisplayers_AddDefaultDisplayersTip;

	public static String ShowVariablePartButton_ShowVariablePart_TOOLTIP;

	public static String StartPowerflow_StartPowerflow;

	public static String StartPowerflow_TITLE;

	public static String PowerflowDialog_ClosePowerflow;

	public static String PowerflowDialog_ERROR;

	public static String PowerflowDialog_PowerflowError;

	public static String PowerflowDlg_TITLE;

	public static String PowerflowView_Displayers;

	public static String ClearDisplayers_ClearDisplayers;

	public static String ClearDisplayers_ClearDisplayersTip;

	public static String StopPowerflow_StopPowerflow;

	public static String StopPowerflow_StopPowerflowTip;

	public static String QuickLookDisplayer_QuickLookTip;

	public static String QuickLookDisplayer_MultipleElement_LookTip;

	public static String QuickLookDisplayer_MultipleElement_LookTipSFC;

	public static String MSG_PouNotDeployed;

	public static String MSG_NothingToPowerflow;

	public static String MSG_PowerflowTooManyVariables;

	public static String MSG_PowerflowOutOfSync;

	public static String MSG_PowerflowNotBuilt;

	public static String Configure_Variable_List;

	public static String ErrorNoValues_TOOLTIP;

	public static String MSG_CantWatchNoReference;

	/**
	 * The capitalisation OFRange is part of the key and must be matched exactly by the properties
	 * entry. Correcting the spelling in only the field or only the file breaks the lookup, and
	 * this field then shows placeholder text.
	 */
	public static String MSG_VariableOutOFRange;

	public static String MSG_VariableOutOfSync;

	public static String MSG_VariableContainsError;

	public static String MSG_NoVariablestoWatch;

	public static String MSG_FeatureStopped;

	public static String MSG_VarInOutCantBeAddedToList;

	public static String MSGBOX_TITLE_VWatchError;

	public static String NewListOrImportRenameDialog_ListName;

	public static String NewWList_LABEL;

	public static String NewWList_TOOLTIP;

	public static String ImportWList_LABEL;

	public static String ImportWList_TOOLTIP;

	public static String ExportWList_LABEL;

	public static String ExportWList_TOOLTIP;

	public static String RemoveWList_LABEL;

	public static String RemoveWList_TOOLTIP;

	public static String RemoveVariables_LABEL;

	public static String RemoveVariables_TOOLTIP;

	public static String CrossReference_LABEL;

	public static String MSG_RemoveVariables;

	public static String RenameWList_LABEL;

	public static String RenameWList_TOOLTIP;

	public static String HideForceControlColumn_LABEL;

	public static String HideForceControlColumn_TOOLTIP;

	public static String AddToTraceRule_LABEL;

	public static String AddToTraceRule_TOOLTIP;

	public static String AddToTraceRuleError;

	public static String AddToTraceRuleWarning;

	public static String MSG_RemoveWList;

	public static String AddVariable_LABEL;

	public static String ChooseList_LABEL;

	public static String CValue_LABEL;

	public static String CVariable_LABEL;

	public static String CType_LABEL;

	public static String MFormat_LABEL;

	public static String Rename_LABEL;

	public static String ChooseInstancePath_LABEL;

	public static String SelectInstanceLeaf_LABEL;

	public static String SelectionTooLarge_LABEL;

	public static String SelectList_LABEL;

	public static String MSG_ListAlreadyExists;

	public static String OldList_LABEL;

	public static String InvalidList_LABEL;

	public static String MSG_UnableToLoadAllVariables;

	public static String MSG_NotValidList;

	public static String MSG_RenameImportedList;

	public static String ErrorExporting_TITLE;

	public static String MSG_ErrorExporting;

	public static String EditIPath_TITLE;

	public static String StartVariableWatch_LABEL;

	public static String StartVariableWatch_TOOLTIP;

	public static String StartWatchingList_LABEL;

	public static String StartWatchingList_TOOLTIP;

	public static String StopWatchingList_LABEL;

	public static String StopWatchingList_TOOLTIP;

	public static String StopVariableForce_LABEL;

	public static String StopVariableForce_TOOLTIP;

	public static String StopVariableForceList_LABEL;

	public static String StopVariableForceList_TOOLTIP;

	public static String Filters_LABEL;

	public static String Filters_TITLE;

	public static String MSG_Filters;

	public static String Variables_LABEL;

	public static String All_LABEL;

	public static String PouInstances_LABEL;

	public static String SelectAll_LABEL;

	public static String StopVariableWatch_LABEL;

	public static String StopVariableWatch_TOOLTIP;

	public static String MSG_VariableNotInstantiated;

	public static String AddVariable_TOOLTIP;

	public static String DeselectAll_LABEL;

	public static String MSG_NoVariablestoFilter;

	public static String MSG_NoVariablesToWatchInList;

	public static String MSG_ProjectInactive;

	public static String MSG_OpenInactiveProjectVarList;

	public static String MSG_CannotOpenInactiveProjectVarList;

	public static String Refresh_TOOLTIP;

	public static String VW_CleanUp_LABEL;

	public static String VW_CleanUp_TOOLTIP;

	public static String MSG_CantAddInvalidVariable;

	public static String MSGBOX_TITLE_Error;

	public static String Mappings_LABEL;

	public static String Capture_LABEL;

	public static String Capture_TOOLTIP;

	public static String MSG_NothingBeingForced;

	public static String OpenVariableListLog_LABEL;

	public static String CloseVariableListLog_LABEL;

	public static String MSG_CannotWatchArrayElement;

	public static String VariablesInput_LABEL;

	public static String VariablesOutput_LABEL;

	public static String ChooseCallPath_LABEL;

	public static String ControlForceValue_LABEL;

	public static String ControlForce_ErrorDialog_TITLE;

	public static String ControlVariable_LABEL;

	public static String ControlVariables_LABEL;

	public static String ControlVariable_TOOLTIP;

	public static String ControlVariables_TOOLTIP;

	public static String ForceVariables_LABEL;

	public static String ForceVariables_TOOLTIP;

	public static String ForceVariable_LABEL;

	public static String ForceVariable_TOOLTIP;

	public static String ForceList_TITLE;

	public static String ForceList_LABEL;

	public static String ForceList_TOOLTIP;

	public static String ForceListDialog_SelectAll;

	public static String SelectForceItem_LABEL;

	public static String RemoteVariablesForDevice;

	public static String DebugOnlineActivityValidator_Powerflow;

	public static String DebugOnlineActivityValidator_VarForce;

	public static String DebugOnlineActivityValidator_VarWatch;

	public static String VariableListMessageLog_TITLE;

	public static String VariableListMessageLogMessage_LABEL;

	public static String VariableListMessageDialogClearAll_LABEL;

	public static String MSG_VariableListMessageLogVariableForcedStarted;

	public static String MSG_VariableListMessageLogVariableForceStopped;

	public static String MSG_VariableListMessageLogVariableControlled;

	/**
	 * Only raw text is loaded here. If a value contains argument markers such as {0}, filling them
	 * is up to the code that reads the field, for example through NLS.bind, because
	 * initializeMessages stores the string unchanged.
	 */
	public static String MSG_FeatureStarted_ForListName;

	public static String MSG_FeatureStopped_ForListName;

	public static String MSG_FeatureDeletedStopped_ForList;

	public static String MSG_FeatureStarted_ForPOUName;

	public static String MSG_FeatureStopped_ForPOUName;

	public static String MSG_StopForceIndividualVariableElement;

	public static String MSG_ForceIndividualVariableElement;

	public static String DEBUG_PermissionsUtils_Cannot_Open;

	public static String PermissionsUtils_Cannot_Open_INACTIVE;

	public static String DateWidget_TITLE;

	public static String MSGBOX_TITLE_TimeOutOfRange;

	public static String MSG_DateOutOfRange;

	public static String MSGBOX_TITLE_DateTimeOutOfRange;

	public static String MSG_DateTimeOutOfRange;

	public static String TimeOfDayWidget_TITLE;

	public static String DateAndTimeWidget_TITLE;

	public static String MSGBOX_TITLE_InvalidTimeFormat;

	public static String MSG_InvalidTimeFormat;

	public static String MSG_TimeLimitExceeded;

	/**
	 * This key ends in _Label while its neighbours end in _LABEL. Since matching is
	 * case-sensitive, the properties key must keep this exact mixed case.
	 */
	public static String Common_Time_Label;

	public static String Common_Day_LABEL;

	public static String Common_Hour_LABEL;

	public static String Common_Minute_LABEL;

	public static String Common_Second_LABEL;

	public static String Common_Millisecond_LABEL;

	public static String Negative_LABEL;

	public static String BooleanWidget_TITLE;

	public static String BooleanValueTrue_LABEL;

	public static String BooleanValueFalse_LABEL;

	public static String Automatic_Start_Label;

	public static String Default_powerflow_Values_Format;

	public static String Default_Variable_Format;

	public static String Save_All_Editors;

	public static String VW_CANNOT_WATCH_msg;

	public static String VW_CANNOT_FORCE_msg;

	public static String VW_CANNOT_CONTROL_msg;

	public static String POWERFLOW_CANNOT_msg;

	public static String VW_CANNOT_CREATE_LIST_msg;

	public static String VW_CANNOT_ADD_VARIABLE_msg;

	public static String BUTTON_Perform_Logon;

	public static String BUTTON_Ignore_FS_Data;

	public static String BUTTON_Ignore_ST_Data;

	public static String BUTTON_Cancel;

	public static String MSG_FS_LOGON_REQUIRED_FOR_FORCE;

	public static String MSG_FS_LOGON_REQUIRED_FOR_STOP_FORCE;

	public static String MSG_FS_LOGON_REQUIRED_FOR_CONTROL;

	public static String MSG_ST_LOGON_REQUIRED_FOR_FORCE;

	public static String MSG_ST_LOGON_REQUIRED_FOR_STOP_FORCE;

	public static String MSG_ST_LOGON_REQUIRED_FOR_CONTROL;

	public static String MSG_LOGON_REQUIRED;

	public static String BUTTON_Clear;

	public static String BUTTON_ControlNow;

	public static String BUTTON_ForceNow;

	public static String Undeployed_Items_In_VariableWatch;

	public static String CROSS_REF_COLUMN_LIST_NAME;

	public static String CROSS_REF_COLUMN_CTRL_FORCE_VALUE;

	/**
	 * The VER1 and VER2 fields are two independent keys. Nothing in this class chooses between
	 * them, so which one is shown depends on the code that reads them, and both must be present in
	 * each properties file.
	 */
	public static String DEVICE_ISNOT_IN_SYNC_MESSAGE_VER1;

	public static String DEVICE_ISNOT_IN_SYNC_MESSAGE_VER2;

	public static String ONLINE_CHANGE;

	public static String ONLINE_CHANGE_RESULT;

	public static String ONLINE_CHANGE_SUCCESS;

	public static String ONLINE_CHANGE_BACKUP_FAILED;

	public static String ONLINE_BUILD_FAILED;

	public static String ONLINE_DOWNLOAD_FAILED;

	public static String SHOW_ACTIVE_ONLINE_CHANGES;

	public static String ACTIVE_ONLINE_CHANGES_DIALOG;

	public static String ONLINE_POU_NAME;

	public static String ONLINE_DEVICE_NAME;

	public static String ONLINE_RESOURCE_NAME;

	public static String OFFLINE_CHECKSUM;

	public static String ONLINE_CHECKSUM;

	public static String ONLINE_RESULT;

	public static String RESULT_ACTIVE_ONLINE_CHANGES_SUCCEEDED;

	public static String NO_ACTIVE_ONLINE_CHANGES;

	public static String RESULT_ACTIVE_ONLINE_CHANGES_FAILED;

	public static String ONLINE_SAVE_ALL_EDITORS;

	public static String ONLINE_ACTIVITY_CONCURRENT_MESSAGE;

	public static String ONLINE_WINDOWS_TITLE;

	public static String ONLINE_UNEXPECTED_ERROR;

	public static String MEMORY_ERROR;

	public static String ONLINE_CHANGE_ONLINE_ACTION_OPEN_MESSAGE;

	public static String ONLINE_BUILD_CANCELING_MESSAGE;

	public static String ONLINE_PROGRESS_BUILD_TASK_NAME;

	public static String ONLINE_PROGRESS_SEND_TASK_NAME;

	public static String ONLINE_PROGRESS_SHOW_ACTIVE_TASK_NAME;

	public static String ONLINE_PROGRESS_BACKUP_TASK_NAME;

	public static String ACTIVE_ONLINE_OPERATION_FAILED;

	public static String MSG_FORCE_SYNC_ERROR;

	public static String MSG_VW_SYNC_ERROR;

	public static String MSG_CONTROL_SYNC_ERROR;

	/**
	 * Prefixes such as STATUS_, PAS_NETWORK_, MSG_ and MSGBOX_TITLE_ are only part of the key
	 * names. NLS gives them no meaning, so adding a field with any prefix works as long as the
	 * properties files use the same full key.
	 */
	public static String DEVICE_PROJ_NOT_REACHABLE_MESSAGE_VER1;

	public static String DEVICE_PROJ_NOT_REACHABLE_MESSAGE_VER2;

	public static String STATUS_DEVICE_PROJ_NOT_REACHABLE_MESSAGE;

	public static String PAS_NETWORK_DEV_PROJ_NOT_REACHABLE;

	public static String MSG_START_ONLINE_CHANGE;

	public static String MSG_DEVICES_AFFECTED;

	public static String MSG_ONLINE_CLICK_TO_START;

	public static String MSG_PROJECT_BACKUP_WILL_BE_PERFORMED;

	public static String MSG_POU_BACKUP_WILL_BE_PERFORMED;

	public static String MSG_PROJECT_BACKUP_SUCCESS;

	public static String MSG_POU_BACKUP_SUCCESS;

	public static String MSG_BNR_PROJECT_BACKUP_COMMENT_PREFIX;

	public static String MSG_NPOC_RESTORE_TITLE;

	public static String MSG_NPOC_RESTORE_MESSAGE;

	public static String MSG_NPOC_RESTORE_POU_OK;

	public static String MSG_NPOC_RESTORE_COLUMN_0_HEADER;

	public static String MSG_NPOC_RESTORE_COLUMN_1_HEADER;

	public static String MSG_NPOC_RESTORE_COLUMN_2_HEADER;

	public static String MSG_BNR_ONLINE_ACTIVITY_IN_PROGRESS;

	public static String MSG_POU_RESTORE_SUCCESS_TITLE;

	public static String MSG_POU_RESTORE_SUCCESS_INFO_MESSAGE;

	public static String OC_CONTINUE_WITHOUT_PROJECT_BACKUP;

	public static String OC_CONTINUE_WITHOUT_POU_BACKUP;

	public static String STATUS_VWATCH_SYNC_ERROR;

	public static String STATUS_VWATCH_DEVICE_PROJ_NOT_REACHABLE_ERROR;

	public static String PROGRAM;

	public static String PAS_MULTI_PROGRAM;

	/**
	 * The class holds no mapping between these format fields and the *Format_LABEL fields above.
	 * Each is localised and read on its own, so changing one key leaves the others untouched.
	 */
	public static String Default_VW_Values_Format;

	public static String Binary_Format;

	public static String Decimal_Format;

	public static String Hexa_Format;

	public static String Octal_Format;

	public static String Follow_currently_active_step_tooltip;

	/**
	 * This is the last field before the static initializer. That initializer runs during class
	 * initialization, so a field added anywhere in the class is filled the first time any member
	 * of ResourceMessages is touched, not before. A field given its own initial value would have
	 * that value replaced by the loaded text.
	 */
	public static String OC_SFC_NOT_YET_SUPPORTED;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, ResourceMessages.class);
	}
}
