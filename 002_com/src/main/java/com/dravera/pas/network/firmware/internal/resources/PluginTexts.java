/*
 * Holds the translatable texts of the firmware plugin as public static strings. Eclipse NLS fills
 * each field from the properties bundle as soon as the class loads. Callers read the fields
 * directly, such as PluginTexts.FirmwareMgr_Title, and any placeholders in a text are filled in by
 * the caller, for example with NLS.bind.
 */
package com.dravera.pas.network.firmware.internal.resources;

import org.eclipse.osgi.util.NLS;

public class PluginTexts extends NLS {

	/**
	 * A name without dots maps to plugin.properties, looked up through this class's loader at the
	 * class-path root rather than beside this class. Locale variants such as plugin_de.properties
	 * are tried before the base file.
	 */
	private static final String	BUNDLE_NAME	= "plugin";

	
	/**
	 * NLS matches each field to the property key with exactly the same name. If a field is renamed
	 * without renaming its key, the field gets an "NLS missing message" placeholder text instead
	 * of its message, and a key with no matching field is reported as unused.
	 */
	public static String FirmwareUpdateManager_Error_Dialog_TITLE;
	public static String FirmwareUpdateManager_Warning_Dialog_TITLE;
	public static String FirmwareUpdateManager_Info_Dialog_TITLE;
	public static String FirmwareUpdateManager_Load_Dialog_TITLE;
	public static String FirmwareUpdateManager_View_Dialog_TITLE;
	public static String FirmwareUpdateManager_Button_StartUpdate;
	public static String FirmwareUpdateManager_INFO_FilesExtracted;
	public static String FirmwareUpdateManager_INFO_Success;
	public static String FirmwareUpdateManager_INFO_FirmwareLoadContinue;
	public static String FirmwareUpdateManager_ERROR_Store_Init;
	public static String FirmwareUpdateManager_INFO_FirmwareUpgradrePreToPostR15;
	public static String FirmwareUpdateManager_INFO_FirmwareUpgradrePreToPostR15_INFO;
	public static String FirmwareUpdateManager_INFO_FirmwareUpgradrePreToPostR15_1;
	public static String FirmwareUpdateManager_INFO_FirmwareUpgradrePreToPostR15_2;
	public static String FirmwareUpdateManager_ERROR_NoFileFound;
	public static String FirmwareUpdateManager_ERROR_ZIPExtractionError;
	public static String FirmwareUpdateManager_ERROR_FileDeletion;
	public static String FirmwareUpdateManager_ERROR_FileFailure;
	public static String FirmwareViewChangeLogAction_ERROR_NoChangeLogPresent;
	public static String FirmwareUpdateManager_ERROR_UnsupportedFWUpdate;
	public static String FirmwareUpdateManager_WARNING_CANNOT_CONTACT_DEVICE;
	public static String FirmwareUpdateManager_ERROR_UnsupportedFWUpdateFile;
	public static String  LoadingFirmwareProgress_Message;
	
	/**
	 * Column headings and the job name for the progress view; these follow the same same-name key
	 * rule as every other field.
	 */
	public static String ProgressView_col_device;
	public static String ProgressView_col_status;
	public static String ProgressView_col_response;
	public static String ProgressView_firmwareJob;
	
	public static String firmwareUpdating_MESSAGE_TEXT;
	
	public static String FirmwareMgr_Title;
	public static String FirmwareMgr_Information_Msg;
	public static String FirmwareMgr_Errors_Msg;
	public static String FirmwareMgr_FilterText;
	
	public static String FirmwareMgr_Column_FirmwareVersion;
	public static String FirmwareMgr_Column_OrderNumber;
	public static String FirmwareMgr_Column_AvailableFirmware;
	
	public static String FirmwareMgr_BUTTON_LoadFirmware;
	public static String FirmwareMgr_BUTTON_ProductModification;
	
	public static String FirmwareMgt_WarningBeforeUpdate;
	
	public static String FirmwareMgr_ValidationError_InvalidFirmware;
	public static String FirmwareMgr_ValidationError_VersionUndetermined;
	
	
	/**
	 * Texts for the detailed result of a single device. The mapping from result codes to these
	 * fields is not made in this class.
	 */
	public static String	FirmwareUpdate_detailedResponse_InitDownloadFailed;
	public static String	FirmwareUpdate_detailedResponse_RebootRequestFailed;
	public static String	FirmwareUpdate_detailedResponse_RebootResponseError;
	public static String	FirmwareUpdate_detailedResponse_TimerError;
	public static String	FirmwareUpdate_detailedResponse_DownloadRequestFailed;
	public static String	FirmwareUpdate_detailedResponse_DownloadRequestTimeout;
	public static String	FirmwareUpdate_detailedResponse_DownloadResponseError;
	public static String	FirmwareUpdate_detailedResponse_FirmwareUpdateRequestFailed;
	public static String	FirmwareUpdate_detailedResponse_FirmwareUpdateResponseError;
	public static String	FirmwareUpdate_detailedResponse_VerificationRequestFailed;
	public static String	FirmwareUpdate_detailedResponse_VerificationVersionFailed;
	public static String	FirmwareUpdate_detailedResponse_VerificationTimeFailed;
	public static String	FirmwareUpdate_detailedResponse_VerificationRequestTimeout;
	public static String	FirmwareUpdate_detailedResponse_WrongUsageOfMessages;


	/**
	 * Texts for the overall per-device result. Each one is a plain field, so a new result kind
	 * needs both a field here and a key in the properties file.
	 */
	public static String	FirmwareUpdate_Response_OK;
	public static String	FirmwareUpdate_Response_Error;
	public static String	FirmwareUpdate_Response_Timeout;
	public static String	FirmwareUpdate_Response_Pending;
	
	public static String	FirmwareUpdate_phase_reboot;
	public static String	FirmwareUpdate_phase_download;
	public static String	FirmwareUpdate_phase_firmwareUpdate;
	public static String	FirmwareUpdate_phase_verify;
	public static String	FirmwareUpdate_phase_unknown;
	
	public static String Show_FirmwareUpdate_View;
	public static String FirmwareUpdate_View;
	public static String FirmwareUpdate_last_update;
	public static String FirmwareUpdate_last_update_not_available;
	
	
	static {
		// This runs once when the class is first loaded, so every field already holds its text, or
		// the missing-message placeholder, before any caller can read it.
		initializeMessages( BUNDLE_NAME, PluginTexts.class );
	}

	/**
	 * The class is never instantiated; only its static fields are used.
	 */
	private PluginTexts() {}

}
