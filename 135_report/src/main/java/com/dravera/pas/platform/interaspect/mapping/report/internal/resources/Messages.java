/*
 * Loads the localized strings for the report plug-in through NLS.
 */
package com.dravera.pas.platform.interaspect.mapping.report.internal.resources;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

    private static final String BUNDLE_NAME = "com.dravera.pas.platform.interaspect.mapping.report.internal.resources.messages"; //$NON-NLS-1$

    /**
     * Filled when the class loads, from the key of the same name in the messages bundle.
     */
    public static String IOMappings_Report_Provider_Name;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {}
}
