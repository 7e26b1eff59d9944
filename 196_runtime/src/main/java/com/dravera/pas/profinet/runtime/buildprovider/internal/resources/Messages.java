/*
 * Holds the PROFINET build provider's texts: the consistency range name, the cycle time texts and
 * the build markers. NLS fills each public static field from this package's messages bundle, using
 * the field name as the key, when the class initializes.
 */
package com.dravera.pas.profinet.runtime.buildprovider.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Texts of the PROFINET build provider: the markers of the build and the consistency range name.
 */
public class Messages extends NLS {

    private static final String BUNDLE_NAME = "com.dravera.pas.profinet.runtime.buildprovider.internal.resources.messages"; //$NON-NLS-1$

    public static String ProfinetBuilder_ConsistencyRangeName;

    public static String ProfinetBuilder_CycleTime;
    public static String ProfinetBuilder_CycleTime_Build_Max;
    public static String ProfinetBuilder_CycleTime_Build_Min;

    public static String ProfinetBuilder_NoMappings_To_Configuration;
    public static String ProfinetBuilder_SomeMappingsOnly_To_Configuration;

    /**
     * These keys are the _Short_NonParameterized forms of the two mapping texts above. Each is its
     * own key, so the properties file needs an entry for each field.
     */
    public static String ProfinetBuilder_NoMappings_To_Configuration_Short_NonParameterized;
    public static String ProfinetBuilder_SomeMappingsOnly_To_Configuration_Short_NonParameterized;

    /**
     * Two separate texts cover PROFINET not being supported, one of them naming the device.
     */
    public static String ProfinetBuilder_Profinet_Not_Supported;
    public static String ProfinetBuilder_Profinet_Not_Supported_by_device;

    static {
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
    }
}
