/*
 * Holds the localized message strings of the device logic layer, which NLS fills from the messages
 * bundle when the class is first loaded.
 */
package com.dravera.pas.device.logic.internal.resources;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

    /**
     * NLS resolves this base name to properties files and assigns each public static String field
     * the value of the key with the same name.
     */
    private static final String BUNDLE_NAME = "com.dravera.pas.device.logic.internal.resources.messages"; //$NON-NLS-1$

	public static String DeployResource_Progress_Message;

    public static String DeployResource_Progress_Of;

    public static String Device_LinkResolver_UnresolvableAddressError;

    public static String DeviceMarkerManager_INVALID_RAIL_DEVICE;

    public static String DeviceVersionChangeValidator_BuildFailedDeviceFaulty;

    public static String _UI_HardwareDevice_As_Modulebus;

    public static String _UI_ProfibusConfiguration_type;

    public static String EthipNavigatorName;

    public static String ProfinetNavigatorName;

    public static String DeviceErrorMarker_GenericMutualExclusivity;

    public static String DeviceMarkerManager_INVALID_PMI6_DEVICE;

    public static String DeviceMarkerManager_INVALID_OPCUA_DEVICE;
    
    public static String DeviceMarkerManager_INVALID_OPCUA_DEVICE_ARRAY_ACCESS_TYPE;
    
    public static String DeviceMarkerManager_INVALID_OPCUA_DEVICE_FIRMWARE_FOR_READ_ONLY;
    
    public static String DeviceMarkerManager_INVALID_OPC_CLASSIC_DEVICE;

    public static String DeviceErrorMarker_BindToSdCardNotSupported;

    public static String DDF_NOT_SUPPORTED_ERROR;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * The private constructor keeps the class from being instantiated, so callers use only the
     * static fields.
     */
    private Messages() {
    }
}
