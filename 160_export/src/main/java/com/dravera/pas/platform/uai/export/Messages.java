/*
 * Holds the localized texts shown by the export commands and their dialogs. The static block loads
 * the messages bundle of this package through NLS, which gives each public static String field the
 * value of the key with exactly the same name. Renaming a field therefore means renaming its key
 * in the bundle too. The fields are filled when the class is first loaded, before any code can
 * read them.
 */
package com.dravera.pas.platform.uai.export;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
    /**
     * Bundle base name, resolved as messages.properties (plus any locale variants) in this
     * package.
     */
    private static final String BUNDLE_NAME = "com.dravera.pas.platform.uai.export.messages";//$NON-NLS-1$

    public static String UAIExportHandler_UAI_Export_Title;

    public static String UAIExportHandler_UAI_Export_Desc;

    public static String UAIExportHandler_UAI_Active_Project_Export_Title;

    public static String UAIExportHandler_UAI_Active_Project_Export_Desc;

    public static String UAIExportHandler_Directory_Choose;

    public static String UAIExportHandler_Scanning_Network_Progress_Info;
    public static String UAIExportHandler_Scanning_MYPC_Progress_Info;

    public static String UAIExportHandler_Reconfigure_And_Download_Progress_Info;

    public static String UAIExportHandler_Building_Data_Progress_Info;

    public static String UAIExportHandler_Exporting_Files_Progress_Info;

    public static String UAIExportHandler_Retrieving_Diagnostics_Progress_Info;
    
    public static String UAIExportHandler_UAI_Blocked_Online_Open;

    public static String UAIExportHandler_UAI_Export_Problem_Initialising;

    public static String UAIExportHandler_Active_Project_Files_Exported_Successfully;

    public static String UAIExportHandler_UAI_Active_Project_Export_Problem_Initialising;

    public static String UAIExportHandler_Files_Exported_Successfully;

    public static String UAIExportHandler_UAI_NetworkScan_Failled;

    public static String UAIExportHandler_UAI_NetworkScan_NoDevices;

    public static String UAIExportHandler_UAI_Active_Project_NoDevices;

    public static String UAIExportHandler_UAI_Export_Save_All;

    public static String UAIExport_Choose_Device_Dialog_Message;

    /**
     * Texts for the duplicate-device dialog: its title, the explanation, the four buttons and the
     * four table column headings.
     */
    public static String Duplicate_Device_Dialog_Title;

    public static String Duplicate_Device_Dialog_Duplicates_Exist_EXPORT;

    public static String Duplicate_Device_Dialog_SelectAll_Button;

    public static String Duplicate_Device_Dialog_DeSelectAll_Button;

    public static String Duplicate_Device_Dialog_Ok_Button;

    public static String Duplicate_Device_Dialog_Cancel_Button;

    public static String Duplicate_Device_Dialog_DeviceSelect_TableColumn;

    public static String Duplicate_Device_Dialog_DeviceIP_TableColumn;

    public static String Duplicate_Device_Dialog_DeviceName_TableColumn;

    public static String Duplicate_Device_Dialog_DeviceSerialNo_TableColumn;

    public static String Duplicate_Device_Dialog_Localhost;

    static
    {
        // Runs once at class load; it assigns every field above from the bundle, matching each
        // field to its key by name.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

}
