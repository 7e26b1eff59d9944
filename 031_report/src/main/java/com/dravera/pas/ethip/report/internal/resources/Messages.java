/*
 * Loads localized report strings from the bundle into static fields when the class loads, so
 * callers read them directly.
 */
package com.dravera.pas.ethip.report.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Message Resource Bundle.
 */
public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.dravera.pas.ethip.report.internal.resources.messages"; //$NON-NLS-1$

    /**
     * NLS fills each public static String from the bundle key with the same name.
     */
    public static String Ethip_Report_Provider_Name;
    public static String Ethip_Report_ModuleName;
    public static String Ethip_Report_ModuleSize;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
    }
}
