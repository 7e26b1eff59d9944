package com.dravera.pas.motion.common.gui.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * The class is used to get locale specific error messages
 * used in the tool.
 */
public class Messages extends NLS {


	/**
	 * Constant properties file to load values from
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.motion.common.gui.internal.resources.messages";
	
	/**
	 * Name of the PASdrive editor.
	 */
	public static String PASDriveEditorName;
	
	// -----------------------------------------------------------------------------
	// Miscellaneous information
	// -----------------------------------------------------------------------------
	public static String FINISHED;

	/**
	 * NLS.initializeMessages fills each public static String field whose name matches a key in the
	 * messages bundle. The field name is the key, so renaming a field means renaming its key the
	 * same way in every locale file. Fields must stay public, static and non-final, or reflection
	 * cannot assign them.
	 */
	public static String OK;

	/**
	 * A field whose key is missing from the bundle is not left null. NLS gives it a "missing
	 * message" text and logs a warning, so a wrong key shows up as odd text in the UI rather than
	 * as an exception.
	 */
	public static String CANCEL;

	public static String WARNING;

	public static String Prerelease;

	public static String TestVersion;

	public static String OnlyForInternalUse;
	
	
	/**
	 * Fields with no doc comment are loaded the same way as documented ones. Their meaning lives
	 * only in the bundle text and at the places that use them.
	 */
	public static String SampleProject;
	
	public static String SampleDevice;
	
	//-----------------------------------------------------------------------------
	//Report Generation	
	//-----------------------------------------------------------------------------
	
	public static String Report_ErrorGatheringData;
	
	public static String Message_Do_Not_Show_Again;
	
	/**
	 * If a message text contains {0}-style slots, callers fill them with NLS.bind. Adding or
	 * removing a slot in the bundle must match the number of arguments passed at each use.
	 */
	public static String Progress_Seconds_Closing;
	
	/**
	 * Messages with a {0}-style slot are formatted by the caller through NLS.bind, not by this
	 * class. The field only holds the raw pattern.
	 */
	public static String Progress_Seconds_Remaining;
	
	public static String Generic_Message_ClickOKToFinish;
	

	/**
	 * Serial connection type
	 */
	public static String Generic_Serial;
	
	/**
	 * Ethernet connection type
	 */
	public static String Generic_Ethernet;
	
	/**
	 * An error message which is displayed when unsupported value is  Combo Control
	 */
	public static String Unsupported_DriveCombo_Value;
	
	/**
	 * An error message which is displayed when the Combo Control value is empty
	 */
	public static String Empty_DriveCombo_Value;
	
	/**
	 * An error message which is displayed when unsupported value in Int32Data
	 */
	public static String Int32DataPartDriveEditControl_CanNotEditValue;
	
	public static String Int32DataPartDriveEditControl_ErrorText;
	
	/**
	 * An error message which is displayed on Int32Data
	 */
	public static String Int32DataPartDriveEditControl_translate2ValueError;
	
	/**
	 * An Message for putting Export Project Wide Report Option
	 */
	public static String Project_Wide_Report;
	
	public static String Parameters;
	
																	//////////////////////////////////////////////////
																	///Connection Settings Wizard/////////
																	//////////////////////////////////////////////////
	/**
	 * Title of the Connection Settings Wizard Dialog
	 */
	public static String ConnectionSettingsWizard_TITLE ;
	/**
	 * Title of the Connection Settings Device Wizard Dialog
	 */
	public static String ConnectionSettingsDeviceWizard_TITLE;
	/**
	 * Message to show when the connection settings cannot be stored.
	 * It shows details of the connection deleted.
	 */
	public static String ConnectionSettingsWizard_CANNOT_STORE ;
	/**
	 * Message to show when the connection settings cannot be store as a device.
	 * It shows details of the connection deleted.
	 */
	public static String ConnectionSettingsWizard_CANNOT_STORE_WITH_DEVICE ;

	
	// Connection Settings Wizard - Connection Settings Options Page ----------------------------
		
	/**
	 * Title of the Connection Settings Options Page
	 */
	public static String ConnectionSettingsOptionsPage_TITLE ;

	/**
	 * Tooltip for Delete button
	 */
	public static String ConnectionSettingsOptionsPage_DELETE_TOOLTIP ;

	/**
	 * Title of the Edit Connection Dialog
	 */
	public static String ConnectionSettingsOptionsPage_EDIT_DIALOG_TITLE ;

	/**
	 * Tooltip for Edit Connection Page
	 */
	public static String ConnectionSettingsOptionsPage_EDIT_TOOLTIP ;

	/**
	 * Value for Ethernet label on the page
	 */
	public static String ConnectionSettingsOptionsPage_ETHERNET ;

	/**
	 * Value for History label on the page
	 */
	public static String ConnectionSettingsOptionsPage_HISTORY ;

	/**
	 * Value for History Table label on the page
	 */
	public static String ConnectionSettingsOptionsPage_HISTORY_TABLE ;

	/**
	 * Tip Message at the top of the page
	 */
	public static String ConnectionSettingsOptionsPage_MESSAGE ;

	/**
	 * Buttons and other components group
	 */
	public static String ConnectionSettingsOptionsPage_OPTIONS_GROUP ;

	/**
	 * Serial label for History
	 */
	public static String ConnectionSettingsOptionsPage_SERIAL ;
	
	/**
	 * Error dialog title
	 */
	public static String ConnectionSettingsOptionsPage_DELETE_TITLE ;
	
	/**
	 * Error dialog message
	 */
	public static String ConnectionSettingsOptionsPage_DELETE_QUESTION ;
	
	/**
	 * The text is fetched once, at class load. Changing the bundle at runtime does not update this
	 * field until the class is loaded again.
	 */
	public static String ConnectionSettingsOptionsPage_CouldNotConnect;
	
	//ConnectHandler >
	public static String ConnectionSettingsSelectionError;
	
	//HistoryConnectionSettingsComposite > 
	public static String HistoryConnectionSettingsComposite_SelectValidSettings;
	public static String HistoryConnectionSettingsComposite_EmptySettings;
	public static String NetworkScan;
	
	//------------------------------------------------------------------------------------------//
		 //------------------------------Connection Balloon Tip-------------------------//
		//------------------------------------------------------------------------------------------//
	
	/**
	 * The additional information shown in the connection balloon tip regarding the dropped connection.
	 */
	public static String ConnectionBalloonTipUnkownConnectionDroppedLabel;
	
			        //------------Device Helpers-----------------//
	/**
	 * The header name for the task windows shown during connection
	 */
	public static String ConnectToPMCDeviceTaskStepper_ConnectToDevice;
	
	public static String ConnectToPMCDeviceTaskStepper_BeginningDeviceConnectionAttempt;
	
	/**
	 * ConnectToDriveHandler:: ExecuteHandler
	 */
	public static String ConnectHandler_InvalidConnectionSettings_Title;
	
	/**
	 * ConnectToDriveHandler:: ExecuteHandler
	 */
	public static String ConnectHandler_InvalidConnectionSettings_UseParentSettings;
	
	/**
	 * ConnectToDriveHandler:: ExecuteHandler
	 */
	public static String ConnectHandler_InvalidConnectionSettings_UserMustSpecify;
	
	/**
	 * Dialog message when connection setting is not specified
	 */
	public static String ConnectHandler_Settings_Not_Specified_Message;
	
	public static String Error_Paste_Motion_Device_Error;
	
	//----------------------------------------------------------------------//
		 	      //PMDeviceEditorInteractionHelper >
	//--------------------------------------------------------------------//
	
	public static String ErrorDuringConnection;

	// Connection Settings Wizard - Connection Settings Ethernet Page ----------------------------
		
	public static String ConnectionSettingsEthernetPage_TITLE ;
	
	public static String ConnectionSettingsEthernetPage_MESSAGE ;
	
	public static String EthernetSettingsComposite_IP_ADDRESS ;
	
	public static String EthernetSettingsComposite_PORT ;

	
	// Connection Settings Wizard - Connection Settings Serial Page ----------------------------
			
		public static String ConnectionSettingsSerialPage_TITLE ;
		
		public static String ConnectionSettingsSerialPage_MESSAGE ;
		
				
		public static String SerialConnectionSettingsVisualizer_DetailSeparator ;
		
		public static String SerialConnectionSettingsVisualizer_MajorDetailLabel ;
		
		public static String SerialConnectionSettingsVisualizer_MinorDetailLabelDataBits ;
	
		public static String SerialConnectionSettingsVisualizer_MinorDetailLabelParity ;
	
		public static String SerialConnectionSettingsVisualizer_MinorDetailLabelStopBits ;
	
		/**
		 * This key is looked up by the field name exactly as spelled. Correcting the spelling here
		 * without changing the properties key would turn the label into a missing-message text.
		 */
		public static String SerialConnectionSettingsVisualizer_MintorDetailLabelFlowControl ;
	
		public static String SerialConnectionSettingsVisualizer_PortLabel ;
	
		public static String SerialConnectionSettingsVisualizer_TypeName ;
		
		public static String SerialSettingsComposite_BAUD ;
	
		public static String SerialSettingsComposite_HANDSHAKE ;
	
		
		public static String SerialSettingsComposite_HARDWARE ;
	
		public static String SerialSettingsComposite_NONE ;
	
		
		public static String SerialSettingsComposite_OTHER_SETTINGS ;
	
		public static String SerialSettingsComposite_PORT ;
		
		public static String SerialSettingsComposite_TRANSMISSION ;
	
		
		public static String SerialSettingsComposite_XONXOFF ;
	
		public static String SerialSettingsComposite_DATABITS ;
		
		public static String SerialSettingsComposite_STOPBITS;
		
		public static String SerialSettingsComposite_PARITY;
		
	
		/**
		 * Title of the Progress monitor dialog
		 */
		public static String SetDriveParamsRunnable_Monitor_TaskName_SettingDriveParameters ;
	
		// Connection Settings Wizard - Device Connection Network Page ----------------------------
				
		public static String DeviceConnectionNetworkPage_TITLE ;
		
		public static String DeviceConnectionNetworkPage_MANAGE ;
		
		public static String DeviceConnectionNetworkPage_SCANNING ;
		
		public static String DeviceConnectionNetworkPage_CONNECTED_MSG ;
		
		/**
		 * Comparison tree title;
		 */
		public static String DeviceConnectionNetworkPage_ComparisonTree;
		
		public static String DeviceConnectionNetworkPage_TYPE_COL ;
		
		public static String DeviceConnectionNetworkPage_NAME_COL ;
		
		public static String DeviceConnectionNetworkPage_SERIAL_COL ;
		
		public static String DeviceConnectionNetworkPage_ACTION_COL;
		
		/**
		 * Not errors, just informational text
		 */
		public static String DeviceConnectionNetworkPage_Timeout;
		/**
		 * These status texts are loaded by name like the rest of the class. Keys that share a
		 * prefix are still separate entries, and each must exist on its own.
		 */
		public static String DeviceConnectionNetworkPage_Error;
		public static String DeviceConnectionNetworkPage_Cancelled;
		
		/**
		 * Key info
		 */
		public static String DeviceConnectionNetworkPage_Key_Match ;
		/**
		 * These key-legend fields are independent bundle entries. Adding a new one means adding
		 * both the field and a matching key.
		 */
		public static String DeviceConnectionNetworkPage_Key_In_Project ;
		public static String DeviceConnectionNetworkPage_Key_In_Discovered ;
		public static String DeviceConnectionNetworkPage_Key_Replaced ;
		public static String DeviceConnectionNetworkPage_Key_Legend ;
		public static String DeviceConnectionNetworkPage_Key_Device_Exists_Outside_Project;
		
		/**
		 * Message which will be displayed when no netowrk found.
		 */
		public static String DeviceConnectionNetworkPage_ERROR_NO_NETWORK_AVILABLE_LABEL;
		
		/**
		 * Message to decide the network on which drive to be controlled when scanning from
		 * online project.
		 */
		public static String DeviceConnectionNetworkPage_Connected_DecideOnNetwork;
		
		//ScanHelper
		public static String DeviceConnectionNetworkPage_RootMismatch;
		
		public static String DeviceConnectionNetworkPage_NetworkUpdateError;
		
		//Device Connection Wizard 
		
		public static String DeviceConnectionWizard_CannotFinish;
   // <----------Device Connector -------->//
		public static String DeviceConnector_FailedToConnect;
	    /**
	     * This field name uses a different prefix from its neighbours. The bundle key must use the
	     * same prefix exactly as written here.
	     */
	    public static String DeviceConnectorHelper_CannotConnectAtThisTime;
		public static String DeviceConnector_CannotCompleteDeviceConnection;
		public static String DeviceConnector_CannotIdentifyDevice;
		public static String DeviceConnector_UnableToCommunicateWithDevice;
		public static String DeviceConnector_SerialPortOpened;
		public static String DeviceConnector_HintBusy;
		public static String DeviceConnector_HintBaudOrCOM;
		public static String DeviceConnector_HintIPAddress;
		
		public static String StatusAndHintTitleAreaDialog_Status;
		
		public static String StatusAndHintTitleAreaDialog_Hint;
		
		
		
	
	//------------------------------------------------------------------------------------------//
				   //DeviceConnectionWizard << FINISH>>  BUTTON HINT LABEL
	//------------------------------------------------------------------------------------------//
	public static String CONNECTION_WIZARD_SCAN_PAGE_FINISH_BUTTON_HINT_LABEL;
	
	public static String Network_Scan;
	public static String Network_Scan_Failed;
	
	//Edit Connection Dialog
	public static String EditConnectionDialog_TITLE;
	
	public static String EditConnectionDialog_MSG;
	
	public static String EditConnectionDialog_Choices;
	
	//Connection Type Selection Dialog
	public static String ConnectionTypeSelectionDialog_Title;
	
	public static String ConnectionTypeSelectionDialog_MessageTitle;
	
	public static String ConnectionTypeSelectionDialog_Message;
	
	public static String ConnectionTypeSelectionDialog_IPAddress;
	
	public static String ConnectionTypeSelectionDialog_COMPort;
	
  // DifferentConfigDialog
	
	public static String DifferentConfigDialog_ErrorMessage;
	
	public static String DifferentConfigDialog_Upload;
	public static String DifferentConfigDialog_Download;
	public static String DifferentConfigDialog_Upload_toolTip;
	public static String DifferentConfigDialog_Download_toolTip;


	public static String DifferentConfigDialog_Message;
	
	public static String DifferentConfigDialog_Title;
	
	public static String DifferentConfigDialog_TitleWindow;
	
	
	
	
	//------------------------------------------------------------------------------------------//
				   //DeviceConnectionWizard SCAN ERROR STRINGS
	//------------------------------------------------------------------------------------------//
	
	// Error messages will be displayed when scanning the selected network.
	
	/**
	 * The error message to be shown when the selected entry is blank.
	 */
	public static String ERR_CANNOT_BE_BLANK;
	/**
	 * The error message to be shown when no COM ports are detected.
	 */
	public static String ERR_NO_COM_PORTS_DETECTED;
	
	/**
	 * The error message to be shown when the selected entry is not numeric.
	 */
	public static String ERR_MUST_BE_NUMERIC;
	
	/**
	 * The error message to be shown when the selected entry is out of range.
	 */
	public static String ERR_MUST_BE_WITHIN_RANGE;
	
	/**
	 * The error message to be shown when the selected IP address is reserved.
	 */
	public static String ERR_IP_RESERVED;
	
	/**
	 * The error message to be shown when Parameter entry for the updating.
	 */
	public static String ERR_UPDATING_PARAMETER;
		
	
	/***********************************************************************
	 //FEEDBACK TYPE HELP TEXT
	 ***********************************************************************/
	
	/**
	 * No Single Feedback
	 */
	public static String NoFeedback;
		
	/**
	 * Pulse Direction Feedback
	 */
    public static String PulseDirection;
    
    /**
	 * Pulse Direction Digital IO Feedback
	 */
    public static String PulseDirectionDigIO;
    
	/**
	 * ENCODER GUIDANCE VALUE DIGITAL IO
	 */
	public static String EncoderGuidanceDigIO;
	
	
	 /**
	  *	RODEncoder
	  */
	 public static String RODEncoder;
	
	 /**
	  * Reserved 
	  */
	 public static String Reserved;
	
	 /**
	  *SinCosEncoder
	  */
	 public static String SinCosEncoder;
	
	 /**
	  *SinCosEncoder with EnDat
	  */
	 public static String SinCosEncoderEnDat;
	 
	 /**
	  *SinCosEncoder_Hiperface
	  */
	 public static String SinCosEncoderHiperface;
	
	
	 /**
	  * StandardFeedback
	  */
	 public static String StandardFeedback;
	
	 /**
	  * PIPosPVelocity
	  */
	 public static String PIPosPVelocity;
	
	 /**
	  * PPosPIVelocity
	  */
	 public static String PPosPIVelocity;
	
	 /**
	  * MotorEncoder
	  */
	 public static String MotorEncoder;
	
	 /**
	  * SSIEncoder
	  */
	 public static String SSIEncoder;
	
	 /**
	  * EnDat
	  */
	 public static String EnDat;
	
	 
	/**
	 * Hiperface
	 */
	public static String Hiperface;
	
	
	public static String HistoryConnectionSettingsComposite_CommentColumnHeaderText;
	public static String HistoryConnectionSettingsComposite_ConnectionColumnHeaderText;
	public static String HistoryConnectionSettingsComposite_DetailsColumnHeaderText;
	public static String HistoryConnectionSettingsComposite_TypeColumnHeaderText;
	
	
	public static String HelpView_Search;
	public static String HelpView_NoHelp;
	
	
	/**
	 * Digital BiSS encoder
	 */
	public static String BISS_digital;
	
	public static String Binary;
	
	public static String Gray;
	
	public static String Standard;
	
	public static String Inverted;
	
	public static String Singleturn;
	
	public static String Multiturn;
	
	public static String Continuously;
	
	public static String MessageBoxTitle;
	
	public static String Once;
	
	public static String Error_Common;
	
	
	/***************Physical Units **************/
	
	
	/**
	 * % :1000 (Per Mille)
	 */
	public static String PUNIT_0;
	
	/**
	 * Default (Undefined)
	 */
	public static String PUNIT_1;
	
	/**
	 * %:1000(Thousands)
	 */
	public static String PUNIT_2;
	
	/**
	 * % :100(Percent)
	 */
	public static String PUNIT_3;
	
	/**
	 * Deg:10^(-3)
	 */
	public static String PUNIT_4;
	
	/**
	 * Default (Undefined)
	 */
	public static String PUNIT_5;
	
	/**
	 * Deg:10^(-4)
	 */
	public static String PUNIT_6;
	
	/**
	 * Deg:10^(-6)
	 */
	public static String PUNIT_7;
	
	/**
	 * Deg:10^(-7)
	 */
	public static String PUNIT_8;
	
	/**
	 * Default (Undefined)
	 */
	public static String PUNIT_9;
	
	/**
	 * Inc
	 */
	public static String PUNIT_10;
	
	/**************Velocity Units ****************/
	
	/**
	 *  User-defined
	 */
	public static String VUNIT_0;
	
	/**
	 * Per_Mille:1/min
	 */
	public static String VUNIT_0_2;
	
	/**
	 * rpm
	 */
	public static String VUNIT_1;
	
	/**
	 * Default (mm/s)
	 */
	public static String VUNIT_2;
	
	/**
	 * % *10^(-2)/s
	 */
	public static String VUNIT_3;
	
	/**
	 * % *10^(-1)/s 
	 */
	public static String VUNIT_4;
	
	/**
	 * 10^(-3)rpm
	 */
	public static String VUNIT_5;
	
	/**
	 * Default Milli meters per second
	 */
	public static String VUNIT_6;
	
	/**
	 * 1/27.5 m/s
	 */
	public static String VUNIT_7;
	
	/**
	 * This unit text is loaded like its neighbours. It has no description here, so check the
	 * bundle entry before relying on its meaning.
	 */
	public static String VUNIT_8;
	
	/****************Acceleration Units **********/
	
	/**
	 * User-defined
	 */
	public static String ACCUNIT_0;
	
	/*
	 * Default Milli meters per second square
	 */
	public static String ACCUNIT_1;
	
	/**
	 * Per_Mille: decreases by 10^(-3)rpm/s
	 */
	public static String ACCUNIT_2;
	
	/**
	 * This acceleration unit text is loaded from the bundle by its field name. Its meaning is
	 * defined only by the bundle entry.
	 */
	public static String ACCUNIT_3;
	
	/**
	 * This is loaded from the bundle like the other ACCUNIT fields. The numeric suffix is part of
	 * the key, so renumbering breaks the lookup.
	 */
	public static String ACCUNIT_4;
	
	
	/**
	 * Same lookup rule as the other ACCUNIT fields. Keep the suffix in step with the bundle key.
	 */
	public static String ACCUNIT_5;
	
	//Project Editor Download

	public static String Synching_drive;

	
	//------------------------------------------------------------------------------------------//
		//-----Synchronization File Compare view Compare Table titles and messages.-----//
	//------------------------------------------------------------------------------------------//
	

	/**
	 * Side Text to indicate drive Configuration Comparison done on dialogue
	 */
	public static String SynchProgress_Compare_Label;


	/**
	 * Side Text on the Progress Monitor Dialog on Upload/Download to drive
	 * while comparing the parameters
	 */
	public static String SynchProgress_Comparing_Label;
	
	/**
	 * Side Text on the Progress Monitor Dialog on Upload/Download to drive
	 * while downloading the parameters to drive
	 */
	public static String SynchProgress_Downloading_Label;

	/**
	 * Displayed in Synchronization dialog in Sync Progress
	 * when difference found in Project Config and drive configuration.
	 */
	public static String SynchProgress_MisMatch_label;

	/**
	 * Displayed in Synchronization dialog in Sync Progress
	 * and also side text when there are no parameter differences.
	 */
	public static String SynchProgress_NoDifferences_Label;

	/**
	 * Text on side in progress bar during updating parameters to drive
	 */
	public static String SynchProgress_UpdatingParamaters_Label;


	/**
	 * Side Text on the Progress Monitor Dialog on Upload/Download to drive Failure
	 */
	public static String SynchProgress_UploadFail_Label;

	/**
	 * Side Text on the Progress Monitor Dialog on Upload/Download to drive Success
	 */
	public static String SynchProgress_UploadSuccess_Label;
	
	/**
	 * Side Text on the Progress Monitor Dialog on Upload/Download to drive Success
	 */
	public static String SynchProgress_DownloadSuccess_Label;

	/**
	 * Title and progress on Progress Monitor Dialog.
	 */
	public static String Sync_UploadingDriveConfig;
	
	/**
	 * Title for PASdrive parameter tools
	 */
	public static String PASdrive;
	
	//------------------------------------------------------------------------------------------//
				  //------------End-----Synchronization File Compare view Compare Table titles and messages.-----//
    //------------------------------------------------------------------------------------------//
	
	
	public static String PASMotionReportHandler_SaveProjectPrompt;

	/**
	 * Message displayed when attempting upload when drive is correctly online and offline.
	 */
	public static String Message_online_offline_configuration_identical;

	/**
	 * Title of dialog for when an error occurs during synchronisation.
	 */
	public static String Error_during_synchronisation;

	/**
	 * Synchronisation failed message to display in dialog.
	 */
	public static String Message_Synchronization_failed;

	/**
	 * Download failed message to display in dialog.
	 */
	public static String Message_Download_failed;
	
	/**
	 * Connection failed because of Drive Parameter error during page load.
	 */
	public static String HOME_PAGE_CONNECTION_FAILED_PARAMATER_ERROR_MESSAGE;

	public static String SentDriveParameterInvalid;

	/**
	 * Label showing that a parameter's unit is invalid.
	 */
	public static String UnitLabelProvider_UnitError;

	/**
	 * Label showing that a parameter's unit is unknown.
	 */
	public static String UnitLabelProvider_UnitUnknown;

	/**
	 * Message for dialog where default parameters have been changed.
	 */
	public static String DriveDefaultParamTest_MsgBox_DefaultParametersIncorrect;

	/**
	 * Title for dialog where default parameters have been changed.
	 */
	public static String DriveDefaultParamTest_MsgBox_Title_DefaultParametersIncorrect;

	/**
	 * Text for dialog when drive connection is dropped by user at menu.
	 */
	public static String ConnectionClosed_ErrorHeading;

	/**
	 * Text for dialog when drive connection is dropped by user at menu.
	 */
	public static String ConnectionClosed_TheDevice;

	/**
	 * Tooltip for export drive configuration button.
	 */
	public static String ExportDevice_Configuration;
	
	/**
	 * Dialog header for saving drive configuration to dump file.
	 */
	public static String Export_configuration_as_DUMP;
	
	/**
	 * Dialog header for exporting drive configuration to soft PLC.
	 */
	public static String Export_as_FB_for_Soft_PLC;
	
	/**
	 * File dialog header for exporting drive configuration to soft PLC.
	 */
	public static String Export_FunctionBlock_file;
	
	/**
	 * File dialog header for saving drive configuration to dump file.
	 */
	public static String Export_DriveDumpFile;
	
	/**
	 * Filter text for all files.
	 */
	public static String AllFiles_FilterText;
	
	public static String ExportErrorMessage;

	/**
	 * CAN channel property name
	 */
	public static String PropSheet_CanChannel;

	/**
	 * CAN node property name
	 */
	public static String PropSheet_CanNode;

	/**
	 * Address property name
	 */
	public static String PropSheet_Address;

	/**
	 * Property value column header
	 */
	public static String PropSheet_Property;

	/**
	 * IP address property name
	 */
	public static String PropSheet_IPAddress;

	/**
	 * Serial port property name
	 */
	public static String PropSheet_SerialPort;

	/**
	 * Serial baud rate property name
	 */
	public static String PropSheet_SerialBaud;

	/**
	 * Value property value column header
	 */
	public static String PropSheet_Value;

	/**
	 * Name property name
	 */
	public static String PropSheet_Name;

	/**
	 * Type property name
	 */
	public static String PropSheet_Type;

	/**
	 * Serial number drive property name
	 */
	public static String PropSheet_SerialNumberDrive;

	/**
	 * Serial number controller property name
	 */
	public static String PropSheet_SerialNumberController;

	/**
	 * Connection status drive property name.
	 */
	public static String PropSheet_ConnectionStatus;

	/**
	 * Device has detected an online error.
	 */
	public static String PropSheet_OnlineErrorDevice;
	
	/**
	 * SoftMC an online error.
	 */
	public static String PropSheet_OnlineErrorProject;

	/**
	 * Warning title when other part of SoftMC editor is dirty.
	 */
	public static String PropSheet_DirtyEditorWarning;
	
	/**
	 * Message shown when other part of SoftMC editor is dirty.
	 */
	public static String PropSheet_DirtyEditorSavePrompt;
	
	/**
	 * An error message shown if an intended property modification is not allowed.
	 */
	public static String PropSheet_ModifyError;

	/**
	 * This is loaded by field name, like every other String in this class.
	 */
	public static String PropEditDialog_EditProperty;
	
	
	/**
	 * Error message  when a project with the same name already exists in the tree
	 */
	public static String ProjectNameError_ExistsInTree;
	
	/**
	 * Error message  when saving all dirty editors fails when saving project as
	 */
	public static String ProjectSaveAs_FailedToSaveAllDirtyEditors;
	
	/**
	 * Question whether to save all dirty editors when saving project as
	 */
	public static String ProjectSaveAs_SaveAllDirtyEditorsQuestion;
	
	/**
	 * Project Name in Properties View
	 */
	public static String PropProject_Name;
	
	/**
	 * Author in Properties View
	 */
	public static String PropProject_Author;

	/**
	 * Creation Date in Properties View
	 */
	public static String PropProject_CreationDaten;
	
	/**
	 * Last Modified in Properties View
	 */
	public static String PropProject_LastModified;
	
	/**
	 * Comment in Properties View
	 */
	public static String PropProject_Comment;

	/**
	 * Version in Properties View
	 */
	public static String PropProject_Version;

	/**
	 * Project Directory in Properties View
	 */
	public static String PropProject_ProjectDirectory;

	
	/**
	 * Import title
	 */
	public static String ImportTitle;
	
	/**
	 * Error message to be shown for any import failure.
	 */
	public static String ImportErrorMessage;
	
	/**
	 * Message shown when the import succeeds.
	 */
	public static String ImportSuccess;
	
	/**
	 * Text for deciding weather to import device parameters
	 * when doing import configuration from dump file.
	 */
	public static String ImportDeviceParamters_ConfirmationDialog;
	
	/**
	 * Title for a warning to the user when importing parameters to outside project.
	 */
	public static String Import_Risk;

	/**
	 * Download Success Message
	 */
	public static String DownloadSuccess;
	
	/**
	 * Upload Success Message
	 */
	public static String UploadSuccess;
	
	/**
	 * Error View Clear errors Tooltip
	 */
	public static String ErrorView_ClearErrors;
	
  
	/**
	 * Error View Error Messages label
	 */
	public static String ErrorView_Errors;

	/**
	 * Error View Time Column label
	 */
	public static String ErrorView_Time;
	
	/**
	 * Download and Upload is enabled
	 */
	public static String SynchProgress_UpDownEnabled;
	
	/**
	 * Download is disabled and Upload is enabled
	 */
	public static String SynchProgress_DownDisabled;
	
	/**
	 * Download is enabled and Upload is disabled
	 */
	public static String SynchProgress_UpDisabled;
	
	/**
	 * Download is enabled and Upload is disabled for invalid Identification device
	 */
	public static String SynchProgress_UpDisabled_Invalid;
	
	
	/**
	 * Download is disabled if the Controller device's sync flag permission is read
	 */
	public static String SynchProgress_NoDownload_SyncFlag_Read;
	
	
	/**
	 * Upload is disabled if the Drive device's sync flag permission is write
	 */
	public static String SynchProgress_NoUpload_SyncFlag_Write;
	
	
	/**
	 * Download and Upload disabled if the Firmware version is wrong
	 */
	public static String SynchProgress_FWUnsup_UpDownDisabled;
	
	
	/**
	 * Target Device is Incompatible with current PAS version.
	 */
	public static String SynchProgress_TargetDeviceFirmware_Incompatible;
	
	/**
	 * Advice to upgrade PAS version to connect to the Target device.
	 */
	public static String SynchProgress_TargetDeviceFirmware_Incompatible_Advice;
	
	
	/**
	 * Accept Serial Number of Controller and Drive
	 */
	public static String AcceptSerialNum;
		
	// Ethernet Adapter dialog 
	
	/**
	 * Message of dialog.
	 */
	public static String MacheteDialogMessage;
	
	/**
	 * Machete Dialog - Title of dialog
	 */
	public static String MacheteDialogTitle;

	/**
	 * Machete Dialog - Device property name IP address.
	 */
	public static String MacheteIpAddress;

	/**
	 * Machete Dialog - Device property name Subnet Mask.
	 */
	public static String MacheteSubnetMask;

	/**
	 *Machete Dialog - Device property name Default Gateway.
	 */
	public static String MacheteDefaultGateway;
	
	/**
	 * Machete Dialog - Device property name Product Id.
	 */
	public static String MacheteProductID;

	/**
	 * Machete Dialog - Device property name Serial Number.
	 */
	public static String MacheteSerialNumber;

	/**
	 * Machete Dialog - Device property name Device Name
	 */
	public static String MacheteName;

	/**
	 * Machete Dialog - Label for Scan button.
	 */
	public static String MacheteScan;
	
	/**
	 * Machete Dialog - Label for gropu of configuration results.
	 */
	public static String MacheteConfiguration;
	
	/**
	 * Machete Dialog - Label for ping button.
	 */
	public static String MachetePing;
	
	/**
	 * Machete Dialog - Label for Ping info text
	 */
	public static String MachetePingMessageObserveLED;
	
	/**
	 * Machete Dialog - Label for use button.
	 */
	public static String MacheteConnectToSelected;
	
	/**
	 * IpConfiguration: Showing Error Message in Dialog
	 */
	public static String MacheteErrorNothingSelected;
	
	/**
	 * MacheteIpConfigurationDialog Title for Configuration Success
	 */
	public static String MacheteDeviceConfigSuccess;
	
	/**
	 * MacheteIpConfigurationDialog Title for Configuration Success and Restart Failed
	 */
	public static String MacheteDeviceConfigSuccessFail;
	
	/**
	 * MacheteIpConfigurationDialog Status for Device Configuration Success
	 */
	public static String MacheteDeviceConfigSuccessMsg;
	
	/**
	 * MacheteIpConfigurationDialog Status for Device Configuration Success but Restart Failed
	 */
	public static String MacheteDeviceConfigSuccessFailMsg;
	
	/**
	 * MacheteConfigurationDialog-Title for the Configure Dialog
	 */
	public static String MacheteConfigDialog_ConfigureTheDevice;
	
	/**
	 * MacheteConfigurationDialog-Window Title of the Dialog
	 */
	public static String MacheteConfigDialog_DeviceConfiguration;
	
	/**
	 * MacheteConfigurationDialog - Device Name String
	 */
	public static String MacheteConfigDialog_DeviceName;
	
	/**
	 * MacheteConfigurationDialog - Error Message String
	 */
	public static String MacheteConfigDialog_CheckIPErrorMessage;
	
	
	
	/**
	 * --------Drive Parameter Report Generation Messages-----.
	 */
	public static String DriveParameterReportStepper_Title;
	
	/**
	 * Generate Report from SoftMC Editor
	 */
	public static String GeneratingReport;

	/**
	 * Generate Report for Drives
	 */
	public static String DriveParameterReportStepper_GeneratingReportFor;

	/**
	 * Message when report generation fails
	 */
	public static String DriveParameterReportStepper_Failure;

	/**
	 * Notificaiton Popup Message for successfully generated report
	 */
	public static String DriveParameterReportStepper_ReportGenerated;

	/**
	 * Notification Popup title
	 */
	public static String Report_OpenReport;

	public static String Report_ProjectDetails;

	public static String DriveParameterReport_DriveDetails;

	public static String DriveParameterReport_DriveParameters;

	public static String Device_Name;

	public static String Project_Name;

	public static String Report_Function_Type;

	public static String Report_Function_Name;

	// Report Generation end




	/**
	 * Dialog title in Project explorer tree saving whole project.
	 */
	public static String ProjectSaveAsDialog_Title;

	/**
	 * Name of the project entry field for Save as dialog
	 */
	public static String ProjectSaveAsDialog_Name;

	/**
	 * Location of the project entry field for Save as dialog
	 */
	public static String ProjectSaveAsDialog_Location;

	/**
	 * Newname field of the location for new project for Save as dialog
	 */
	public static String ProjectSaveAsDialog_ProjectLocation;

	/**
	 * Browse button for Save as dialog
	 */
	public static String ProjectSaveAsDialog_Browse;

	/**
	 * String to put against newly copied files and project.
	 */
	public static String ProjectSaveAsDialog_CopySuffix;

	/**
	 * Message for location selection dialog.
	 */
	public static String ProjectSaveAsDialog_DirectoryDialogMessage;

	/**
	 * Title for location selection dialog.
	 */
	public static String ProjectSaveAsDialog_DirectoryDialogTitle;

	/**
	 * Error message if project of in memory resource is not correctly reflecting source project .
	 */
	public static String ProjectSaveAsDialog_ErrorProblemWithSourceProject;

	/**
	 * Text for error dialogue if project saving copy failed
	 */
	public static String ProjectSaveAsDialog_ErrorSaving;

	/**
	 * Warning message when location is not selected in Save as Dialog
	 */
	public static String ProjectSaveAsDialog_WarningLocationMustBeSelected;

	/**
	 * Warning message when Project Name is not entered in Save as Dialog
	 */
	public static String ProjectSaveAsDialog_WarningNameMustBeEntered;
	
	/**
	 * Error message when attempting to import when project already exists.
	 */
	public static String Open_Motion_Project_Already_Exists_Error;

	/**
	 * Error message if structure of project zip is invalid.
	 */
	public static String Open_Motion_Project_Invalid_File_Structure_Error;
	
	/**
	 * Message shown when extracting a project zip file fails.
	 */
	public static String Open_Motion_Project_Failed_Error;
	
	/**
	 * Incorrect location selected to be valid import location.
	 */
	public static String Open_Motion_Project_InvalidFileLocation;
	
	/**
	 * Text when trying to open invalid location for importing a project.
	 */
	public static String Open_Motion_Project_FileNotFoundError;
	
	/**
	 * Open project CRC validation sub item
	 */
	public static String Open_Motion_Project_CRC_Invalid;
	
	/**
	 * Open project dialog error message for project file being from a incorrect version.
	 */
	public static String Open_Motion_Project_Invalid_ToolVersion;
	
	/**
	 * Open project dialog error message for corrupt configuration file
	 */
	public static String Open_Motion_Project_Corrupt;
	
	/**
	 * Text for permissions error in new drive wizard
	 */
	public static String New_Device_Wizard_Permissions_Error_Message;

	/**
	 * Title of wizard launched when creating a new device
	 */
	public static String New_Device_Wizard_Title;

	public static String New_Device_Wizard_ConnectionSettings_Title;

	public static String New_Device_Wizard_ConnectionSettings_Description;

	public static String New_Device_Wizard_ConnectionSettings_Ethernet_CheckBoxLabel;
	
	public static String New_Device_Wizard_ConnectionSettings_Serial_CheckBoxLabel;
	
	public static String New_Device_Wizard_NewDevicePage_Title;
	
	public static String New_Device_Wizard_NewDevicePage_Description;
	

	public static String New_Device_Wizard_NewDevicePage_DeviceNameLabel;
	
	public static String New_Device_Wizard_NewDevicePage_ControllerSerialLabel;
	
	public static String New_Device_Wizard_NewDevicePage_DriveSerialLabel;

	public static String New_Device_Wizard_NewDevicePage_DeviceTypeLabel;
	
	public static String New_Device_Wizard_NewDevicePage_ManditoryFieldsLabel;

	public static String New_Device_Wizard_NewDevicePage_ErrorMessage;
	
	
	/**
	 * Text for label at top of view showing corrupt projects.
	 */
	public static String CorruptProjectView_Label;
	
	/**
	 * Title of view shown within project explorer.
	 */
	public static String CorruptProjectView_Title;
	
	/**
	 * Text for column showing corrupt projects.
	 */
	public static String CorruptProjectView_projectName_TableColumn;
	
	/**
	 * Text for column showing location of corrupt projects.
	 */
	public static String CorruptProjectView_FilePath_TableColumn;
	
	/**
	 * Text for context menu items to clear corrupt projects.
	 */
	public static String CorruptProjectView_ClearProject_ContextMenuItem;
	
	/**
	 * Error message displayed when unable to delete a project that is corrupt.
	 */
	public static String CorruptProjectView_FaildToClearProject;
	
	/**
	 * Error message displayed when unable to delete a project that is corrupt. for other process.
	 */
	public static String CorruptProjectView_FaildToClearProject_OtherProcess;

	
	/**
	 * Static labels and displays for the device mismatch dialog 
	 */
	public static String DeviceMismatchDialog_lblDeviceExpected;
	/**
	 * Fields declared one per line without documentation still need a bundle key each. Removing a
	 * key leaves its field showing the missing-message text.
	 */
	public static String DeviceMismatchDialog_lblDeviceFound;
	public static String DeviceMismatchDialog_Message;
	public static String DeviceMismatchDialog_DeviceConnection;
	public static String DeviceMismatchDialog_ProceedMessage;
	public static String DeviceMismatchDialog_SerialDrive;
	public static String DeviceMismatchDialog_SerialController;
	public static String DeviceMismatchDialog_Title;
	public static String DeviceMismatchDialog_SerialMismatch;
	public static String DeviceMismatchDialog_DeviceMismatchContinueMsg;
	public static String DeviceMismatchDialog_SerialNumberMismatchContinueMsg;
	
	
	
	/**
	 * Message to be shown when deleting a device.
	 */
	public static String DeleteDeviceHandler_MessageDialog_Title;

	/**
	 * Message to be shown when deleting a device.
	 */
	public static String DeleteDeviceHandler_MessageDialog_Message;

	/**
	 * Title for error dialog
	 */
	public static String DeleteDeviceHandler_ErrorMessage_Title;

	/**
	 * Message to show when can not delete device.
	 */
	public static String DeleteDeviceHandler_ErrorMessage_Message;


	/**
	 * This is loaded when the class initialises. Reading it before the class loads is not
	 * possible, because any access to the field triggers the static block first.
	 */
	public static String CloseProjectHandler_WarningMessage;
	
	/**
	 * File open error
	 */
	public static String FileNotFound;
	
	public static String New_Motion_Project_Wizard_Scanning;
	
	public static String New_Motion_Project_Wizard_ScanError;
	
	/**
	 * ADriveObserverControl
	 */
	public static String ADriveObserverControl_Char_Not_Allowed;
	
	/**
	 * Question for changing language
	 */
	public static String Switch_Language_Question_Title;
	
	/**
	 * Question for changing language
	 */
	public static String Switch_Language_Question_Message;
	
	/**
	 * Text and warning for serial not available for ascii help.
	 */
	public static String ASCII_HELP_NOT_AVAILABLE;
	
	/**
	 * This warning text is a separate key from the one documented above it. Both keys must exist
	 * in the bundle.
	 */
	public static String ASCII_HELP_WARNING;
	
	/**
	 * Warning message when attaching telnet device to existing serial port.
	 */
	public static String Connection_uses_root_device_Label;
	
	/**
	 * Check box label for checking if SoftMC project should be scanned for network nodes. 
	 */
	public static String DeviceWizardScanNetworkCheckButton;
	
	/**
	 * Error message when attempting to connect to a serial node that is already connected.
	 */
	public static String DeviceWizard_AlreadyOnlineMessage;
	
	/**
	 * Telnet settings visualiser host label.
	 */
	public static String TelnetConnectionSettingsVisualizer_HostLabel; 
	
	/**
	 * Telnet settings visualiser port label.
	 */
	public static String TelnetConnectionSettingsVisualizer_PortLabel;
	
	/**
	 * Telnet settings visualiser type name.
	 */
	public static String TelnetConnectionSettingsVisualizer_TypeName;
	
	
	/**
	 * Description for the delete project dialog.
	 */	
	public static String DeleteProjectDialog_Desc;
	
	/**
	 * Message to be shown when file is open in SoftMC.
	 */
	public static String DeleteProjectHandler_Error_Message;
	
	/**
	 * Message for Delete multiple SoftMC Project
	 */
	public static String DeleteMultipleProjectsDialog_MESSAGE;
	
	
	/**
	 * Progress Dialog - Message indicating that the deleting the Motion project is in progress
	 */
	public static String DeletingProjectsInProgress_Message;
	
	/**
	 * Progress Dialog - Message indicating that the closing the Motion projects  in progress
	 */
	public static String ClosingProjectsInProgress_Message;
	
	/**
	 * Title for Deleting the project if the shared source in not empty
	 */
	public static String Dialog_Save;
	
	/**
	 * No button for the deleting shared source
	 */
	public static String Dialog_Cancel;
	
	/**
	 * Same lookup rule. Any number this text carries is part of the bundle text, not of this
	 * field.
	 */
	public static String Max_Open_Editors;
	
	public static String Import_Projects;
	
	public static String Failed_Import_Projects;
	
	public static String Extract_Projects;
	
	/**
	 * Name Column label for the Delete Projects Dialog
	 */
	public static String DeleteProjectsDialog_Name_TABLE_COLUMN_HEADER;
		
	/**
	 * Column label for the Delete Projects Dialog
	 */
	public static String DeleteProjectsDialog_Location_TABLE_COLUMN_HEADER;
	
	/**
	 * Reason Column label for the Import Projects Dialog
	 */
	public static String ImportProjectsDialog_Reason_TABLE_COLUMN_HEADER;
	
	/**
	 * Column label for the Import Projects Dialog
	 */
	public static String ImportProjectsDialog_Project_TABLE_COLUMN_HEADER;
	
	/**
	 * Column label for the Import Projects Dialog
	 */
	public static String ImportProjectsDialog_Location_TABLE_COLUMN_HEADER;
	
	/**
	 * Title of the Import Projects Dialog
	 */
	public static String ImportProjectsDialog_Title;
	
	/**
	 * Info message of the Import Projects Dialog
	 */
	public static String ImportProjectsDialog_Info;
	
	/**
	 * Message for not importing any projects 
	 */
	public static String ImportProjects_NothingImported;
	
	/**
	 * Message for deciding weather to continue import parameters
	 * when overwriting online parameter values.
	 */
	public static String Import_Configuration_Enable_Warning;
	
	/**
	 * message to display while searching for projects
	 */
	public static String Searching_Projects;

	/**
	 * message to display right click for Annotations
	 */
	public static String Goto_RightClickMarkerText;
	
	//Problems View 
	
	public static String SoftwareEnableState_Alert;
	
	public static String ProblemsView_Description;
	
	public static String ProblemsView_Location;
	
	public static String ProblemsView_Filter_All;

	public static String ProblemsView_Filter_Project;
	
	public static String ProblemsView_Group_None;

	public static String ProblemsView_Group_Severity;

	public static String ProblemsView_Errors;
	
	public static String ProblemsView_Warnings;
	
	public static String ProblemsView_Informations;
	
	public static String NetworkAdapter;
	
	//MotionPlaces Vew
	
	public static String Value_Not_Valid;
	public static String Value_Not_Empty;
	
	//UploadDownloadWizard
	
	public static String UploadDownloadDialog_AcceptSerialNumber; 

	//Download Upload Dialog
	/**
	 * Title of the dialog
	 */
	public static String Sync_Wizard_Title;
	public static String Sync_Wizard_Upload_Download_Page_Titlearea_Message;
	
	
	//SafetyDialog 
	
	public static String SafetyDialog_DownloadMessage;
	/**
	 * These dialog texts come from the bundle. A translation file that lacks one of these keys
	 * falls back to the default bundle, if that bundle has the key.
	 */
	public static String SafetyDialog_ConfirmButton;
	public static String SafetyDialog_Header;
	public static String SafetyDialog_PilzWebsite;
	public static String SafetyDialog_VisitHomepageMessage;
	public static String SafetyDialog_AgreeChangeButton;
	public static String SafetyDialog_SuppressMessage;
	// Property diaalog view 
	public static String SafetyDialogPropertiesItemName;
	
	
	// About dialog: the open source page
	public static String AboutOpenSourcePage_Apache_Commons_Description;
	public static String AboutOpenSourcePage_Apache_Commons_License;
	public static String AboutOpenSourcePage_Apache_Commons_Link;
	public static String AboutOpenSourcePage_Apache_Commons_Title;
	public static String AboutOpenSourcePage_Apache_Commons_Version;
	public static String AboutOpenSourcePage_Apache_XMLRPC_Description;
	public static String AboutOpenSourcePage_Apache_XMLRPC_License;
	public static String AboutOpenSourcePage_Apache_XMLRPC_Link;
	public static String AboutOpenSourcePage_Apache_XMLRPC_Title;
	public static String AboutOpenSourcePage_Apache_XMLRPC_Version;
	public static String AboutOpenSourcePage_Birt_Description;
	public static String AboutOpenSourcePage_Birt_License;
	public static String AboutOpenSourcePage_Birt_Link;
	public static String AboutOpenSourcePage_Birt_Title;
	public static String AboutOpenSourcePage_Birt_Version;
	public static String AboutOpenSourcePage_Description;
	public static String AboutOpenSourcePage_EMF_Description;
	public static String AboutOpenSourcePage_EMF_License;
	public static String AboutOpenSourcePage_EMF_Link;
	public static String AboutOpenSourcePage_EMF_Title;
	public static String AboutOpenSourcePage_EMF_Version;
	public static String AboutOpenSourcePage_Eclipse_Description;
	public static String AboutOpenSourcePage_Eclipse_License;
	public static String AboutOpenSourcePage_Eclipse_Link;
	public static String AboutOpenSourcePage_Eclipse_Title;
	public static String AboutOpenSourcePage_Eclipse_Version;
	public static String AboutOpenSourcePage_Java_Registry_Description;
	public static String AboutOpenSourcePage_Java_Registry_License;
	public static String AboutOpenSourcePage_Java_Registry_Link;
	public static String AboutOpenSourcePage_Java_Registry_Title;
	public static String AboutOpenSourcePage_Java_Registry_Version;
	public static String AboutOpenSourcePage_Konigsberg_Description;
	public static String AboutOpenSourcePage_Konigsberg_License;
	public static String AboutOpenSourcePage_Konigsberg_Link;
	public static String AboutOpenSourcePage_Konigsberg_Title;
	public static String AboutOpenSourcePage_Konigsberg_Version;
	public static String AboutOpenSourcePage_License;
	public static String AboutOpenSourcePage_OSGi_Description;
	public static String AboutOpenSourcePage_OSGi_License;
	public static String AboutOpenSourcePage_OSGi_Link;
	public static String AboutOpenSourcePage_OSGi_Title;
	public static String AboutOpenSourcePage_OSGi_Version;
	public static String AboutOpenSourcePage_RXTX_Description;
	public static String AboutOpenSourcePage_RXTX_License;
	public static String AboutOpenSourcePage_RXTX_Link;
	public static String AboutOpenSourcePage_RXTX_Title;
	public static String AboutOpenSourcePage_RXTX_Version;
	public static String AboutOpenSourcePage_SQLite_Description;
	public static String AboutOpenSourcePage_SQLite_License;
	public static String AboutOpenSourcePage_SQLite_Link;
	public static String AboutOpenSourcePage_SQLite_Title;
	public static String AboutOpenSourcePage_SQLite_Version;
	public static String AboutOpenSourcePage_Source_Link;
	public static String AboutOpenSourcePage_Tool_Name;
	public static String AboutOpenSourcePage_Version;
	public static String AboutOpenSourcePage_Windowbuilder_Description;
	public static String AboutOpenSourcePage_Windowbuilder_License;
	public static String AboutOpenSourcePage_Windowbuilder_Link;
	public static String AboutOpenSourcePage_Windowbuilder_Title;
	public static String AboutOpenSourcePage_Windowbuilder_Version;

	static {
		// Fill the public fields from the properties bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The private constructor keeps this class from being instantiated. Every field is static and
	 * filled once, when the class loads, by the static block above.
	 */
	private Messages() {
		//do nothing as it is a utility class
	}
}
