/*
 * Declares the text constants used for Project Server document generation. NLS fills them once, on
 * class load, from the properties bundle named by BUNDLE_NAME.
 */
package com.dravera.pas.sspbuildsystem.logic.projectserver.internal;

import org.eclipse.osgi.util.NLS;

/**
 * Loads properties used by ProjectServer concepts
 *
 *
 */
public class ProjectServerProperties extends NLS {

    /**
     * Base name of the bundle. Each non-final String field below is matched to a key of the same
     * name, and this final field is not assigned by NLS.
     */
    public static final String BUNDLE_NAME = "com.dravera.pas.sspbuildsystem.logic.projectserver.internal.projectserver";

    // Document root structure related constants
    public static String PS_CONFIG_DOCUMENT_ROOT_INFO_NAME;
    public static String PS_CONFIG_DOCUMENT_HEADER_BLOCK_INFO;
    public static String PS_CONFIG_DOCUMENT_TYPE;
    public static String PS_CONFIG_DOCUMENT_VERSION;
    public static String PS_CONFIG_DOCUMENT_CONTENT_ROOT_INFO_NAME;
    /**
     * This DEV_APP group mirrors the configuration-document group above and adds one field,
     * ROOT_INFO_BLOCK_VERSION.
     */
    public static String PS_DEV_APP_DOCUMENT_ROOT_INFO_NAME;
    public static String PS_DEV_APP_DOCUMENT_HEADER_BLOCK_INFO;
    public static String PS_DEV_APP_DOCUMENT_TYPE;
    public static String PS_DEV_APP_DOCUMENT_VERSION;
    public static String PS_DEV_APP_DOCUMENT_CONTENT_ROOT_INFO_NAME;
    public static String PS_DEV_APP_DOCUMENT_ROOT_INFO_BLOCK_VERSION;

    public static String DEVICE_APPLICATION_TYPE_ID;
    public static String PROJECT_SERVER_INSTANCE_NAME;
    public static String PS_DEV_APP_DOCUMENT_LICENCE_DOCUMENT_ENDING;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, ProjectServerProperties.class);
    }
}
