/*
 * Loads the NetworkSSPIDUtils properties bundle into public static strings through NLS when the
 * class is first accessed. NetworkSSPIDUtils copies several of these strings into its own static
 * final constants, so those constants keep whatever text was loaded at that moment.
 */
package com.dravera.pas.network.runtime.logic.buildProvider.utils;

import org.eclipse.osgi.util.NLS;

public class NetworkSSPIDUtilsMessages extends NLS {
    /**
     * This base name points to a properties file separate from the build messages bundle, and its
     * keys must match the field names below.
     */
    private static final String BUNDLE_NAME = "com.dravera.pas.network.runtime.logic.buildProvider.utils.NetworkSSPIDUtils"; //$NON-NLS-1$
    public static String NetworkSSPIDUtils_PSS4000_NET_PREFIX;
    public static String NetworkSSPIDUtils_PRJ;
    public static String NetworkSSPIDUtils_CONFIG_DOC_RTS;
    public static String NetworkSSPIDUtils_EVENT_BROKER_ID_SUFFIX;
    public static String NetworkSSPIDUtils_INSTANCE_CONFIGURATION;
    public static String NetworkSSPIDUtils_DEVICE_APPLICATION;
    public static String NetworkSSPIDUtils_ENTITY;
    public static String NetworkSSPIDUtils_FS_CONNECTION_NAME;
    public static String NetworkSSPIDUtils_ST_CONNECTION_NAME;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, NetworkSSPIDUtilsMessages.class);
    }

    private NetworkSSPIDUtilsMessages() {
    }
}
