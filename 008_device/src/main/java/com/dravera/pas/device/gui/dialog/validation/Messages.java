/*
 * When the class loads, the static block fills each public static String field from the properties
 * bundle named by BUNDLE_NAME, matched by field name; the private constructor prevents instances.
 */
package com.dravera.pas.device.gui.dialog.validation;

import org.eclipse.osgi.util.NLS;

/**
 * Messages via Eclipse NLS.
 *
 */

@SuppressWarnings("javadoc")
public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.dravera.pas.device.gui.dialog.validation.messages"; //$NON-NLS-1$

    public static String UpdateDeviceResourceNamesCommand_1;
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
    }
}
