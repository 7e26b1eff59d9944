/*
 * Supplies localized text for the tech info provider as static strings that Eclipse NLS fills from
 * a properties bundle when the class loads.
 */
package com.dravera.pas.hal.techinfo;

import org.eclipse.osgi.util.NLS;

public class PASMessages extends NLS 
{
    /**
     * Base name that NLS resolves per locale to find the properties file.
     */
    private static final String BUNDLE_NAME = "com.dravera.pas.hal.techinfo.messages";//$NON-NLS-1$

    /**
     * Field names must match bundle keys and stay public, static and non-final so NLS can assign
     * them.
     */
    public static String TechInfoProvider_MESSAGE_Version;
    public static String TechInfoProvider_MESSAGE_URL;
    public static String TechInfoProvider_BuildSystem;
    public static String TechInfoProvider_PASCompilerA;
    public static String TechInfoProvider_APIInterfaces;
    public static String TechInfoProvider_GCC_PC_Version;
    public static String TechInfoProvider_GCC_coldfire_Version;
    public static String TechInfoProvider_NotInstalled;
    public static String TechInfoProvider_PASXMLToBin;
    public static String TechInfoProvider_PASXSDToJava;
    public static String TechInfoProvider_PASSafeBase;
    public static String TechInfoProvider_LOCAL_SSP_Runtime;
    public static String TechInfoProvider_MESSAGE_UnableToFindDLL;
    public static String TechInfoProvider_IL_TO_C;
    public static String TechInfoProvider_Library;
    public static String TechInfoProvider_GCC_Cortex_Version;
    public static String TechInfoProvider_clang_Version;
    public static String TechInfoProvider_MESSAGE_Bundle;
    /**
     * Runs on first use of the class, before any field is read.
     */
    static 
    {
        // initialize resource bundle
        NLS.initializeMessages( BUNDLE_NAME, PASMessages.class );
    }


}
