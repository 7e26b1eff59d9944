/*
 * Holds the localized texts for this bundle as public static String fields. When the class loads,
 * the static block calls NLS.initializeMessages, which reads the properties bundle named by
 * BUNDLE_NAME for the default locale. It assigns each value to the field whose name equals its
 * key. Callers read a field directly, for example Messages.Import_Invalid_File in
 * DriveDumpImporter. Adding a text therefore needs both a field here and a key of the same name in
 * the bundle.
 */
package com.dravera.pas.motion.common.logic.internal.resources;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle that NLS loads. The resource lookup resolves it against
	 * the classpath, so it has to match the package path and file name of the messages properties.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.motion.common.logic.internal.resources.messages"; //$NON-NLS-1$
	
	/**
	 * Each field name is the bundle key, character for character. Renaming a field without
	 * renaming its key means NLS finds no value for it and fills in its missing-message text
	 * instead.
	 */
	public static String Connect_AttemptCancelled;
	public static String Connect_InvalidDetails;
	public static String Connection_Unsuccessful;
	public static String ConnectProgressRunnable_ConnectingTo;
	public static String ConnectProgressRunnable_ConnectedTo;
	public static String Connect_CouldNotConnectTo;
	public static String ConnectionSettings_CouldNotEstablishConnection;
	/**
	 * These fields are filled by reflection, so they must stay public, static and non-final; a
	 * final field could not be assigned by NLS.initializeMessages.
	 */
	public static String ConnectToPMCDeviceTaskStepper_Comparing;
	public static String ConnectToPMCDeviceTaskStepper_Error;
	public static String ConnectToPMCDeviceTaskStepper_NetworkMismatch; 
	public static String ConnectToPMCDeviceTaskStepper_DiscoveredDeviceAlreadyExistsAsDifferentDevice;
	public static String ConnectToPMCDeviceTaskStepper_AllConnected;
	public static String ConnectToPMCDeviceTaskStepper_CouldNotSetSerialNo;
	/**
	 * Values are loaded once when the class initializes, using the locale in effect at that
	 * moment; changing the default locale later does not reload them.
	 */
	public static String NetworkModificationException_MotionDeviceAlreadyExists;
	public static String NetworkModificationException_InvalidNetwork;
	public static String NetworkModificationException_DeviceCouldNotBeAddedToNetwork;
	public static String NetworkModificationException_DeviceCouldNotBeAddedToPMC;
	public static String NetworkModificationException_NetworkRootDeviceCouldNotBeSet;
	public static String NetworkModificationException_NetworkDeviceCouldNotBeReplaced;
	public static String NetworkModificationException_ErrorRetrievingParentNetworkForDevice;
	public static String NetworkModificationException_ErrorRetrievingNetworkForDevice;
	public static String NetworkModificationException_ErrorRemovingDeviceNetwork;
	public static String NetworkModificationException_DeviceCouldNotBeMovedToNetwork;
	public static String NetworkModificationException_CreateNetworkNotCompleted;
	public static String NetworkModificationException_DeviceConfigurationCopyError;
	public static String NetworkModificationException_AnErrorHasOccurred;
	/**
	 * Keep field order and grouping free to change: NLS binds by name, not by position, so moving
	 * a field within the class has no effect on its value.
	 */
	public static String FirstConnect_WaitForResponse;
	public static String Mission_Download_S_Records;
	public static String Mission_Scan_Finished;
	public static String Mission_Identification_Failed;
	public static String Mission_Polling_Connector_Null;
	public static String Mission_Process_Cancelled;
	public static String Mission_Starting;
	public static String Mission_Communication_Error;
	public static String Mission_Unable_To_Identify;
	public static String AddOrMoveMotionDeviceToModuleModifier_ErrorStatusMsg;
	public static String AddOrMoveMotionDeviceToModuleModifier_UndoableStackDescription;
	public static String CreateModuleModifier_UndoableStackDescription;
	/**
	 * Keys that appear in the properties file but have no field here are not assigned anywhere, so
	 * removing a field here does not require removing its key.
	 */
	public static String Undoable_Added_Device;
	public static String Undoable_Adding_Motion_Device;
	public static String Undoable_Added_Network_Container;
	public static String Undoable_Added_Network_To_Parent;
	public static String Undoable_Added_Network_To_Project;
	public static String Undoable_Copying_CAN_Properties;
	public static String Undoable_Set_Communication_Mode;
	public static String Undoable_Created_New_Root_Network;
	public static String Undoable_Copied_Device_Property;
	public static String Undoable_Setting_Device_Serial;
	public static String Undoable_Set_Drive_Parameter;
	public static String Undoable_Remove_Drive_Parameters; 
	public static String Undoable_Modify_IP_Address;
	public static String Undoable_Modify_SNTP_Port;
	public static String Undoable_Modify_Motion_Task;
	public static String Undoable_Remove_Motion_Tasks;
	public static String Undoable_Remove_Motion_Task;
	public static String Undoable_Modify_PMC_Author;
	public static String Undoable_Modify_Comment;
	/**
	 * The tab before the field name is only whitespace; Java ignores it and the key stays
	 * Undoable_Modify_PMC_Version.
	 */
	public static String	Undoable_Modify_PMC_Version;
	public static String Undoable_Removed_Network_Node;
	public static String Undoable_Modify_Serial_Baud_Rate;
	public static String Undoable_Modify_Serial_Flow_Control;
	public static String Undoable_Modify_Serial_Port;
	public static String Undoable_Create_Serial_Settings;
	public static String Undoable_Modify_DriveCapability;	
	public static String Undoable_Modify_PMC_Device_Name;
	public static String Undoable_Modify_Device_In_Network_Node;
	public static String Undoable_Storing_Ascii_Parameter;
	public static String Undoable_Modify_Wizard_Data;
	public static String Undoable_Set_Default_Motor_Settings_From_DriveControlSuite;
	/**
	 * The unit and symbol fields are read from the same bundle as the other fields, so a
	 * translated bundle can give them different text per locale.
	 */
	public static String MS_UNIT;
	public static String A_UNIT;

	/**
	 * A blank line between fields has no effect on binding; this field is bound like the ones
	 * above it.
	 */
	public static String APMCMission_DefaultTimeoutMessage;
	public static String Hz_UNIT;
	public static String RAD_SEC_SQUARED_UNIT;
	public static String RPM_UNIT;
	public static String INCR_UNIT;
	public static String LINES_PER_REV_UNIT; 
	public static String COUNTS;
	public static String MICROMETRE_PER_SEC;
	public static String MICROSECOND;
	public static String HERTZ;
	public static String K_BAUD;
	public static String M_BAUD;
	public static String PERCENT_SYMBOL;
	public static String V_UNIT;
	public static String W_UNIT;
	public static String Wh_UNIT;
	public static String OHM_UNIT;
	public static String MV_UNIT;
	public static String ELECTRICAL;
	public static String DEGREES_SYMBOL;
	public static String START;
	public static String STOP;	
	/**
	 * Every field is a plain String, so any placeholders in a value are left as written for the
	 * caller to fill in.
	 */
	public static String Save_EthernetIPAddress_ExecutionException;
	public static String Save_EthernetSNTPPort_ExecutionException;
	public static String Save_SerialPort_ExecutionException;
	public static String Save_SerialBaud_ExecutionException;
	public static String Save_SerialFlowControl_ExecutionException;
	public static String SaveEMFObjectWithResourceModifier_Save;
	public static String SendDriveParameterMission_DefaultTimeoutMessage;
	public static String SerialSettings_ConnectionTypeName;
	public static String Upload_config_from_drive;
	public static String Download_config_to_drive;
	public static String Download_Complete;
	public static String PMC_Device;
	public static String RemoveDeviceFromModuleModifier_ErrorStatusMsg;
	public static String RemoveDeviceFromModuleModifier_UndoDescription;
	public static String RemoveModuleFromProjectModifier_UndoMessage;
	public static String DriveMotionCapabilityNumberOfAxisModifier_UndoDescription;
	public static String HOME_CONNECTION_WIZARD_SCAN_PAGE_PROGRESS_LABEL;
	/**
	 * Any value may be read by several callers, because each field holds one shared String for the
	 * whole application.
	 */
	public static String DeviceConnectionNetworkPage_Action_NONE;
	public static String DeviceConnectionNetworkPage_Action_ADD;
	public static String DeviceConnectionNetworkPage_Action_REPLACE;
	public static String DeviceConnectionNetworkPage_Action_REMOVE;
	public static String DeviceConnectionNetworkPage_Action_KEEP;
	public static String DeviceConnectionNetworkPage_Action_MOVE;
	public static String DeviceConnectionNetworkPage_Action_CREATE_NETWORK;
	/**
	 * These fields are bound from the bundle like every other field; reading one before class
	 * initialization finishes is not possible from outside, because any access triggers the static
	 * block first.
	 */
	public static String NewDeviceWizard_Validation_Name_Length_TooShort;
	public static String NewDeviceWizard_Validation_Name_Length_TooLong;
	public static String NewDeviceWizard_Validation_Name_InvalidCharacter;
	public static String NewDeviceWizard_Validation_Name_InUse;
	public static String NewDeviceWizard_Unique_Device_Name;
	public static String NewDeviceWizard_Validation_Invalid_SerialNumber;
	public static String NewDeviceWizard_Validation_Duplicate_SerialNumber;
	public static String NewDeviceWizard_Validation_SerialNumber_MaxLength;
	public static String NewDeviceWizard_Validation_Name_Start_Number;
	public static String NewDeviceWizard_Validation_Name_End_Underscore;
	/**
	 * A newly added card type needs both a field here and a key of the same name in the properties
	 * file, or its text shows the missing-message placeholder.
	 */
	public static String ExpansionCard_None;
	public static String ExpansionCard_DA1;
	public static String ExpansionCard_D1;
	public static String ExpansionCard_PROFIBUS;
	public static String ExpansionCard_SERCOS;
	public static String ExpansionCard_DeviceNet;
	public static String ExpansionCard_Primo;
	public static String ExpansionCard_POSIO;
	public static String ExpansionCard_SafetyCard;
	public static String ExpansionCard_Unknown;	
	public static String NewProject_InitialName;
	public static String NewProject_Validation_Name_InvalidCharacter;
	public static String NewProject_Validation_Name_Length_TooLong;
	public static String NewProject_Validation_InvalidLocation;
	public static String Applying_motor_parameters;
	public static String Resyncing_parameters;
	public static String Saving;
	public static String DriveComboBoxItemProvider_MissingTranslation;
	public static String DriveComboBoxXMLItemCachePreloader_JobName;	
	public static String ProjectInfoProvider_Name;
	public static String ProjectInfoProvider_Author;
	public static String ProjectInfoProvider_CreationDate;
	public static String ProjectInfoProvider_ToolVersion;
	public static String ReportTable_SafetyFunction;
	public static String ReportTable_IOName;
	public static String ReportTable_IOType;
	public static String ReportTable_SafetyModuleIO;
	public static String ReportTable_EquipmentID;
	public static String Project_Name_Validation_AlreadyExistsInWorkspace;
	/**
	 * As with every field in this class, whitespace between the type and the field name does not
	 * change the bundle key.
	 */
	public static String	Project_Name_Validation_ErrorMessage_EmptyString;
	public static String	Project_Name_Validation_AlreadyExistsInDirectory;
	public static String	Project_Name_Validation_SpacesNotAllowed;
	public static String	MotionDeviceInspectorUtils_Network_CAN_Address;
	public static String	MotionDeviceInspectorUtils_Network_Node;
	public static String	MotionDeviceInspectorUtils_Network_Separator;
	public static String	MotionDeviceModelUtil_CanNotChangeNumberOfDriveAxis;
	public static String	TelnetSettings_ConnectionTypeName;
	public static String	Runner_Cancelled;
	public static String	Runner_Internal_Error;
	/**
	 * Read by DriveDumpImporter.doTask as the message of the DriveImportException it throws when
	 * the first line of a file carries no known header.
	 */
	public static String	Import_Invalid_File;
	public static String DeleteMotionTasksProgress;
	public static String ConnectionExceptionMessage_CheckCOMPortAndBaud;
	public static String ConnectionExceptionMessage_CheckIP;
	public static String ConnectionExceptionMessage_CheckIPAndPower;
	public static String ConnectionExceptionMessage_CheckOtherClient;
	public static String ConnectionExceptionMessage_COMPortBusy;
	public static String ConnectionExceptionMessage_COMPortError;
	public static String ConnectionExceptionMessage_COMPortInUse;
	public static String ConnectionExceptionMessage_ConnectionRefused;
	public static String ConnectionExceptionMessage_DefaultError;
	public static String ConnectionExceptionMessage_DefaultSolution;
	public static String ConnectionExceptionMessage_DisconnectBlocker;
	public static String ConnectionExceptionMessage_Timeout;
	public static String ConnectionExceptionMessage_UnknownHost;
	public static String ExpansionCard_PROFINET;
	
	/**
	 * The blank lines here only group fields visually; each field is bound on its own by its exact
	 * name.
	 */
	public static String MotorWireTest_Starting_Test_Label;
	public static String MotorWireTest_Observe_Rotation_Label;
	public static String MotorWireTest_Error_Label;
	public static String MotorWireTest_Not_Supported_Label; 
	public static String MotorWireTest_Aborted_Label;
	
	public static String ResetController_System_Reboot_Progress_Information;
	public static String ResetController_Resetting;
	public static String HSAVE_Disable; 
	public static String HSAVE_Saving_Progress; 
	public static String	HSAVE_Finished;
	
	public static String	CalcHP_Calculating;
	public static String	CalcHP_Calculating_Wait;
	public static String	CalcHP_Operation_Error;
	public static String	CalcHP_Operation_Timeout;	
	public static String	CalcHP_Operation_Complete;
	
	/**
	 * The field name is used exactly as written as the lookup key, so its spelling must match the
	 * properties entry, including in translated bundles.
	 */
	public static String AutoTune_AutoTuen_CannotStart_Label;
	public static String AutoTune_Error_Starting_Label;
	public static String AutoTune_Complete_Label;
	public static String AutoTune_Cancelled_Label;
	public static String AutoTune_Cancelled_Needs_Soft_Enable_Label;
	public static String AutoTune_StepTestInProgress_Label;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private constructor, so the class is used only through its static fields and is never
	 * instantiated.
	 */
	private Messages() {
	}
}
