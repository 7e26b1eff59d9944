/*
 * Holds the translated product labels as static strings that Eclipse NLS fills from a properties
 * bundle when the class is first loaded; the price list loader reads them to relabel catalogue
 * items.
 */
package com.dravera.pas.platform.cost.logic.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Message definition class which is used for internationalized messages
 */
public class Messages extends NLS {
    /**
     * Base name of the properties bundle; NLS resolves the locale-specific variant of it.
     */
    private static final String BUNDLE_NAME = "com.dravera.pas.platform.cost.logic.internal.resources.messages";

    public static String PAS_Multi_Editor_LABEL;
    public static String PAS_IL_Editor_LABEL;
    public static String PAS_LD_Editor_LABEL;
    public static String PAS_STL_Editor_LABEL;
    public static String PAS_SFC_Editor_LABEL;
    public static String PAS_Compliance_Editor_LABEL;
    public static String PAS_Version_Control_System_LABEL;
    public static String PAS_ModbusTCP_LABEL;
    public static String PAS_Profibus_DP_Slave_LABEL;
    public static String PAS_Raw_UP_LABEL;
    public static String PAS_Raw_TCP_LABEL;
    public static String PAS_OPC_Server_LABEL;
    public static String PAS_EthernetIP_Adapter_LABEL;
    public static String PAS_Profinet_IO_Device_LABEL;
    public static String PAS_Label_Printing_LABEL;

    static {
        // Fills each public static String field whose name matches a key in the bundle.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
    }
}
