/*
 * Holds the deployment UI's user-visible strings in public static fields that Eclipse NLS fills
 * from a properties bundle. Each field receives the value of the key with exactly its name, so
 * renaming a field means renaming its key too; NLS gives a field with no matching key a
 * missing-message text instead of null. Other classes read the fields directly, as
 * DeploymentModelItemProvider and DeploymentUIPlugin do.
 */
package com.dravera.pas.platform.deployment2.ui;

import org.eclipse.osgi.util.NLS;

/**
 * Externalized strings for plugin.
 */
public class Messages extends NLS
{
    /**
     * Resolved through this class's loader, so the strings come from plugin.properties at the root
     * of the plug-in classpath, with locale variants such as plugin_de.properties preferred where
     * present.
     */
    private static final String BUNDLE_NAME = "plugin"; //$NON-NLS-1$

    /**
     * One label used by DeploymentModelItemProvider for both the container object and the
     * deployment model resource path, so the two routes show the same text.
     */
    public static String Deployment_Editor_PROJECT_TREE_LABEL;
    
    public static String LaunchCommandName_MENU;

    public static String Launch_DeploymentEditor_TOOLS_MENU;
    
    /**
     * Also the title of the question dialog in DeploymentUIPlugin.handleOldDeploymentError.
     */
    public static String DeploymentEditor_TITLE;
    
    public static String Show_Properties_MENU;

    public static String Create_Task_MENU;
    
    public static String Task_Tab;
    
    public static String Delete_Deployment_MENU;
    
    public static String Delete_MENU;
    
    public static String DeploymentEditor_Delete_Context_MENU_LABEL;

    public static String Show_In_Other_Views_MENU;
    
    public static String Open_Object_Editor_MENU;
    
    public static String Menu_CleanUpErrorsAssign;
    
    public static String Deployment_Editor_CREATE_DEPLOYMENT_TOOLBAR_TOOLTIP;
    
    public static String Deployment_Editor_COLLAPSED_SECTION_CONTAINS_WARNINGS_TOOLTIP;
    
    public static String Deployment_Editor_COLLAPSED_SECTION_CONTAINS_ERRORS_TOOLTIP;
    
    public static String Deployment_Summary_CLEANUP_ERRORS_TOOLTIP;
    
    public static String Deployment_Summary_SECTION_TITLE;
    
    public static String Deployment_Summary_EXCLUDED_TAG;
    
    public static String Deployable_Targets_SECTION_TITLE;
    
    public static String Deployable_Targets_CREATE_TASK_MENU_LABEL;
    
    public static String Deployable_Items_SECTION_TITLE;
    
    public static String DeployableItems_SELECTION_HAS_NON_DEPLOYABLE_ITEMS_ERROR;
    
    public static String DeployableItems_SELECTION_HAD_CHILDREN_AND_PARENTS_ERROR;
    
    public static String DeployableItems_SELECTION_HAS_DISABLED_ITEMS_ERROR;
    
    public static String DeployableItems_CANNOT_REDEPLOY_PROGRAMS_OR_CBS;
    
    public static String DeploymentEditor_MAIN_SECTION_ERROR;

    public static String DeploymentEditor_MAIN_SECTION_INACTIVE_WARNING;

    public static String DeploymentEditor_MAIN_SECTION_INSUFFICIENT_ACCESS_WARNING;
    
    public static String DeploymentEditor_MAIN_SECTION_WARNING;     

	public static String DeploymentEditor_FEEDBACK_MULTIPLE_ITEMS_SELECTED;

	public static String DeploymentEditor_FEEDBACK_ITEM_SELECTED_LABEL;

	public static String DeploymentEditor_FEEDBACK_DEPLOYMENT_FOR_SELECTED_LABEL;
	
    public static String DeploymentEditor_FEEDBACK_DEPLOY_ITEM_TO_TARGET;
    
    public static String DeploymentEditor_FEEDBACK_DEPLOY_ITEMS_TO_TARGET;

    public static String DeploymentEditor_SELECT_VALID_DEPLOYMENT_TARGET;
       
    public static String DeploymentEditor_DEPLOYMENT_TARGET_DELETED_LABEL;
    
    public static String DeploymentEditor_COLLAPSE_ALL_TOOLBAR_TOOLTIP;
    
    public static String DeploymentEditor_EXPAND_ALL_TOOLBAR_TOOLTIP;
    
    /**
     * Question asked by handleOldDeploymentError; answering yes calls launchDeploymentEditor for
     * the project.
     */
    public static String DeploymentEditor_CANNOT_DEPLOY_IN_PROJECT_TREE_WARNING;
    
    public static String DeploymentProperties_DEPLOYMENT_INHERITED_FROM_LABEL;
    
    public static String DeploymentProperties_HOW_TO_DEPLOY_LABEL;
    
    public static String Task_Type_LABEL;
    
    public static String Task_Value_LABEL;
    
    public static String Task_Priority_LABEL;
    
    public static String MSG_Interval_Value_Must_Be_Integer;
    
    public static String Task_Name_LABEL;
    
    public static String Task_Device_Name_LABEL;
    
    public static String TaskProperties_SECTION_TITLE;
    
    public static String TaskProperties_FS_SECTION_TITLE;
    
    public static String TaskProperties_ST_SECTION_TITLE;
    
    public static String TaskProperties_PROPERTIES_OK_LABEL;
    
    public static String DeploymentProperties_DEPLOYMENT_OK_LABEL;

    public static String DeploymentProperties_NO_DEPLOYMENTS_AVAILABLE_SHORT_LABEL;
    
    public static String DeploymentProperties_NO_DEPLOYMENTS_AVAILABLE_LABEL;
    
    public static String DeploymentProperties_NO_PROPERTIES_AVAILABLE_LABEL;
    
    public static String DeploymentProperties_DEPLOYMENT_DETAILS_FOR_LABEL;

    public static String Disable_MENU;

    public static String Enable_MENU;
    
    public static String DeploymentReport_TASKNAME_LABEL;
    
    public static String DeploymentReport_DEPLOYED_ITEMS_LABEL;
    
    public static String Cross_Reference_Column_Deployed_Object;
    
    public static String Cross_Reference_Column_Device;
    
    public static String Cross_Reference_Column_Resource;
    
    public static String Cross_Reference_Column_Task;
    
    public static String DeploymentReport_Tree_Checkbox_LABEL;
    
    public static String Task_UDP_TITLE;
    
    public static String Task_UDP_SECTION_TITLE;
    
    public static String Task_UDP_SENDBUFFER_LABEL;
    
    public static String Task_UDP_RECEIVEBUFFER_LABEL;
    
    public static String Task_UDP_INFORMATION_LABEL;
    
    public static String Task_UDP_VALID_RANGE_LABEL;
    
    public static String Task_UDP_USED_LABEL;
    
    public static String Task_UDP_NOT_USED_LABEL;
    
    public static String Task_UDP_DEVICE_NOT_SUPPORTED;
    
    public static String Task_UDP_INACTIVE_PROJECT;
    
    

    /**
     * Runs once, on first use of Messages, before any field is read; fields must keep no
     * initializer of their own, because one written after this block would overwrite the loaded
     * text.
     */
    static
    {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
}
