/*
 * Holds the application's user-visible strings as public static fields that are filled from a
 * properties bundle when the class loads. The static initializer hands the bundle's base name and
 * this class to Eclipse NLS, which assigns each field the value of the bundle key with the same
 * name.
 */
package com.dravera.pas.motion.common.application.internal.resources;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
    /**
     * Base name of the properties bundle, looked up through this class's class loader.
     */
    private static final String BUNDLE_NAME = "com.dravera.pas.motion.common.application.internal.resources.messages"; //$NON-NLS-1$

    /**
     * Field names must match bundle keys exactly, because NLS assigns values by name.
     */
    public static String ProjectWizard_Author_Label;
    public static String ProjectWizard_Version_Label;
    public static String ProjectWizard_Comment_Label;
    public static String ProjectWizard_CreateNewProject_Label;
    public static String ProjectWizard_Title;
    public static String ProjectWizard_Window_Title;
    public static String ProjectWizard_Date;
    public static String ProjectWizard_DateFormatString;
    public static String ProjectWizard_AlreadyOnlineMessage;
    public static String ProjectWizardScanNetworkCheckButton;
    public static String ProjectWizardConnectToDevice;
    public static String ProjectWizardError;
    public static String ProjectWizard_ProjectNameNotMatchingFolderName;
    public static String Application_Startup_Error_OneInstance_Title;
    public static String Application_Startup_Error_OneInstance_Message;
    public static String ApplicationInstanceManager_ErrorMessage;
    public static String OpenView_Initialization_Error;
    public static String Error_No_Project_Selected;
    public static String Error_Application;
    public static String ConnectionSettingsOptionsPage_PAGE_TITLE;
    public static String Splash_Version;
    public static String Default_Proj_Location;
    public static String About_open_log;
    public static String Application_Title;
    public static String Application_Status_Line_Label;
    public static String About;
    public static String OpenSource_Button;
    
    /**
     * Runs once on first use of the class, so the fields hold their texts before any of them is
     * read.
     */
    static
    {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }


    private Messages()
    {
    }
}
