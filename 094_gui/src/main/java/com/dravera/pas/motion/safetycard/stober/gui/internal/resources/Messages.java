/*
 * Makes the text for the Stober safety card GUI available as localized strings. The static
 * initializer asks Eclipse NLS to load the properties bundle named by BUNDLE_NAME and copy each
 * value into the public static String field whose name matches its key. Callers then read a field
 * such as Messages.TFSLaunchManager_Warning directly, with no lookup call.
 */
package com.dravera.pas.motion.safetycard.stober.gui.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Accessing ResourceBundle for Stober Safety Cards
 * 
 *
 */
public class Messages
{
    /**
     * Base name of the properties bundle, with no locale suffix or extension; NLS resolves the
     * locale-specific file from it.
     */
    private static final String BUNDLE_NAME = "com.dravera.pas.motion.safetycard.stober.gui.internal.resources.messages"; //$NON-NLS-1$


    /**
     * Runs once, when the class is first loaded, so every field below is filled before any caller
     * can read it.
     */
    static
    {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
    
    /**
     * Private so the class cannot be instantiated; it only carries static fields.
     */
    private Messages()
    {
        
    }

    /**
     * Field names are the bundle keys, so renaming a field without renaming its key leaves the
     * field without its text.
     */
    public static String Terminate_Received_SaveDialog_Message;

    public static String Error_Loading_Stober_Project_Title;

    public static String Error_Loading_Stober_Project_Message;

    public static String Invalid_Ini_File_Data;

    public static String Initialising_Project_Please_Wait_Message;

    public static String Drive_Control_Suite_was_closed_Title;

    public static String Drive_Control_Suite_was_closed_Message;

    public static String Drive_Control_Suite_was_closed_Advice;
    
    /**
     * Fields with the StoberDriveSectionChangeObserver_ prefix hold dialog and log texts about
     * failures while drive sections update a project.
     */
    public static String StoberDriveSectionChangeObserver_CanNotHandleUpdateFromDriveSection_NoDriveID;
    
    public static String StoberDriveSectionChangeObserver_CorrespondingDevicesExcludedFromProject;
    
    public static String StoberDriveSectionChangeObserver_DeviceIDMissingForSection;
    
    public static String StoberDriveSectionChangeObserver_ErrorWhileRemovingNonExistingDrives;
    
    public static String StoberDriveSectionChangeObserver_FailedToRemovedDriveAfterReceivingInvalidData;
    
    public static String StoberDriveSectionChangeObserver_FailedToRemoveDriveAfterUpdateError;
    
    public static String StoberDriveSectionChangeObserver_FailedToUpdatedExistingDrive;
    
    public static String StoberDriveSectionChangeObserver_FatalProjectUpdateError;
    
    public static String StoberDriveSectionChangeObserver_FollowingErrorsDuringProjectUpdate;
    
    public static String StoberDriveSectionChangeObserver_PASmotionWillBeTerminated;
    
    public static String StoberDriveSectionChangeObserver_RemovedDriveAfterReceivingInvalidData;
    
    public static String StoberDriveSectionChangeObserver_RemovedDriveAfterUpdateError;
    
    public static String StoberDriveSectionChangeObserver_Warning;
    
    /**
     * Fields with the TFSLaunchManager_ prefix are the texts TFSLaunchManager shows when project
     * creation fails or reports drive section errors.
     */
    public static String TFSLaunchManager_CorrespondingDevicesExcludedFromProject;
    
    public static String TFSLaunchManager_FatalErrorDuringProjectCreation;
    
    public static String TFSLaunchManager_FollowingErrorsOccurredDuringProjectCreation;
    
    public static String TFSLaunchManager_PASmotionWillBeTerminated;
    
    public static String TFSLaunchManager_Warning;
}
