/*
 * Holds the translated user-interface texts for the device-scan, device-information,
 * diagnostic-log, command and export screens as public static String fields. The static
 * initializer hands the class to Eclipse NLS, which reads the properties bundle named by
 * BUNDLE_NAME and assigns each value to the field whose name equals the key. Other classes read
 * the fields directly, for example Messages.Duplicate_Device_Dialog_Title, after the class has
 * loaded.
 */
package com.dravera.pas.platform.uai.gui;

import org.eclipse.osgi.util.NLS;

/**
 * NLS fills the fields by reflection, matching field names to keys exactly. Renaming a field
 * without renaming its key in the properties file loses that text, and NLS then puts a
 * missing-message notice in the field rather than leaving it null.
 */
public class Messages extends NLS {
	/**
	 * This is a base name, not a file path. NLS resolves it on the class path to the
	 * locale-specific properties files of this package, so the texts follow the running locale.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.platform.uai.gui.messages"; //$NON-NLS-1$
	public static String MultiPageEditor_DeviceInfo;
	public static String MultiPageEditor_Device_Info_Title;
	public static String MultiPageEditor_Device_Info_Unavailable;
	/**
	 * Keys are used exactly as spelled here, so any reference or properties entry must repeat the
	 * spelling, triple m included.
	 */
	public static String MultiPageEditor_Device_ContextMenu_Custom_Commmand;
	public static String MultiPageEditor_Device_ContextMenu_Export_Commmand;
	public static String MultiPageEditor_View_As_Table;
	public static String MultiPageEditor_Close;
	public static String MultiPageEditor_Diag_Log;
	public static String MultiPageEditor_Log_Info_Unavailable;
	public static String MultiPageEditor_Diag_Log_Title;
	public static String MultiPageEditor_Diag_Log_Refresh_Button;
	public static String RunCommandDialog_Title;
	public static String RunCommandDialog_Run_Button;
	public static String RunCommandDialog_Cancel_Button;
	public static String RunCommandDialog_commandName_label;
	public static String RunCommandDialog_commandId_label;
	public static String RunCommandDialog_commandParams_label;
	public static String RunCommandDialog_commandDestination_label;
	public static String RunCommandDialog_active_label;
	public static String CustomCommandDialog_Title;
	public static String CustomCommandDialog_Add_Button;
	public static String CustomCommandDialog_Run_Button;
	public static String CustomCommandDialog_Cancel_Button;
	public static String CustomCommandDialog_commandName_label;
	public static String CustomCommandDialog_commandId_label;
	public static String CustomCommandDialog_commandParams_label;
	public static String CustomCommandDialog_commandDestination_label;
	public static String CustomCommandDialog_active_label;
	/**
	 * These validation texts are shown when a required command field is empty or the active value
	 * is invalid, as their names state.
	 */
	public static String CustomCommandDialog_CommandName_Missing;
	public static String CustomCommandDialog_CommandId_Missing;
	public static String CustomCommandDialog_CommandEntity_Missing;
	public static String CustomCommandDialog_Command_added;
	public static String CustomCommandDialog_CommandActive_Invalid;
	public static String UAIOnline_Choose_Device_Dialog_Message;
	/**
	 * The dialog texts from here to the Localhost entry are used by ChooseDevicesDialog for its
	 * buttons, message area and table headers.
	 */
	public static String Duplicate_Device_Dialog_SelectAll_Button;
	public static String Duplicate_Device_Dialog_DeSelectAll_Button;
	public static String Duplicate_Device_Dialog_Title;
	public static String Duplicate_Device_Dialog_Duplicates_Exist;
	public static String Duplicate_Device_Dialog_Ok_Button;
	public static String Duplicate_Device_Dialog_Cancel_Button;
	public static String Duplicate_Device_Dialog_DeviceSelect_TableColumn;
	public static String Duplicate_Device_Dialog_DeviceIP_TableColumn;
	public static String Duplicate_Device_Dialog_DeviceName_TableColumn;
	public static String Duplicate_Device_Dialog_DeviceSerialNo_TableColumn;
	public static String Duplicate_Device_Dialog_Localhost;
	public static String UAIOfflineHandler_Directory_Choose;
	public static String UAIOfflineHandler_UAI_Offline_Title;
	public static String UAIOfflineHandler_UAI_Offline_Desc;
	public static String UAIOfflineHandler_Cannot_Parse_Files;
	public static String UAIOnlineHandler_UAI_Online_Title;
	public static String UAIOnlineHandler_UAI_Online_Desc;
	public static String UAIOnlineHandler_UAI_Online_Problem_Initialising;
	public static String UAIOnlineHandler_Scanning_Network_Progress_Info;
	public static String UAIOnlineHandler_Scanning_MYPC_Progress_Info;
	public static String UAIOnlineHandler_Reconfigure_And_Download_Progress_Info;
	public static String UAIOnlineHandler_Duplicates_Network_Scan;
	public static String UAIOnlineHandler_UAI_NetworkScan_NoDevices;
	public static String UAIOnlineHandler_UAI_Online_Save_All;
	public static String UAIOnlineHandler_Retrieving_Diagnostics_Progress_Info;
	/**
	 * The export texts come in a neutral, a success and a failure form.
	 */
	public static String UAI_Export_Group;
	public static String UAI_Export_Group_Success;
	public static String UAI_Export_Group_Failed;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
