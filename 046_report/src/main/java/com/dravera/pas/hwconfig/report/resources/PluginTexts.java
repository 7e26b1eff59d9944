package com.dravera.pas.hwconfig.report.resources;

import org.eclipse.osgi.util.NLS;

/** 
 * HINT: The IDE might display these fields as unused.
 * These fields are accessed using the Reflection framework and, therefore, are not really
 * unused.  
 */
@SuppressWarnings("nls")
public final class PluginTexts extends NLS {
    /**
     * Hardware config document texts
     */
    public static String PASReport_Device;
    /**
     * Field names here must match the bundle keys exactly; a field without a key is given a
     * placeholder text saying the message is missing, not null.
     */
    public static String PASReport_IpAddress;
    public static String PASReport_FirmwareVersion;
    public static String PASReport_SerialNumber;
    public static String PASReport_NotApplicable;
    public static String PASReport_DeviceChecksum;
    public static String PASReport_DeviceChecksum_Parameters_Only;
    public static String PASReport_DeviceChecksum_Excluding_Parameter_Values;
    public static String PASReport_I;
    public static String PASReport_O;
    public static String PASReport_HeadModule;
    public static String PASReport_InputClamp;
    public static String PASReport_OutputClamp;
    public static String Hwconfig_Report_Provider_Name;

    /**
     * Extensions (VirtualSlotPlugins) document texts
     */
    public static String PASReport_BindToSD;
    public static String PASReport_BindToSD_Yes;
    public static String PASReport_BindToSD_No;
    public static String PASReport_BindToSDSecureSerialNo;
    public static String PASReport_OPC_ArrayAccessType_IndexBased;
    public static String PASReport_OPC_ArrayAccessType_DataTypeBased;

    /**
     * Extensions (VirtualSlotPlugins) document texts
     */
    public static String PASReport_SNP_Optimisation_Mode;

    /**
     * Leading underscores are part of the key and must stay.
     */
    public static String _UI_device_specific_boolean_true_reduce_receive_version;
    public static String _UI_device_specific_boolean_false_reduce_response_version;

    static {
        // NLS binds each public static String field to the key of the same name in the "plugin"
        // bundle, resolved relative to this class's package, so renaming a field needs a matching
        // key change.
        NLS.initializeMessages("plugin", PluginTexts.class);
    }

    /**
     * Prevent instantiation
     */
    private PluginTexts() {
    }
}
