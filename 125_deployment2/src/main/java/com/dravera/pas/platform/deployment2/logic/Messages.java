/*
 * Holds localized strings as public static fields that the Eclipse NLS mechanism fills in when the
 * class is first loaded. Each field name is matched against a key in the bundle passed to
 * initializeMessages, so renaming a field means renaming its key as well. Other classes read the
 * fields directly, for example PLCResource for the resource display names and the label of the
 * globals folder.
 */
package com.dravera.pas.platform.deployment2.logic;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.dravera.pas.platform.deployment2.logic.messages"; //$NON-NLS-1$

	/**
	 * NLS assigns these fields by reflection, so each must stay public, static and non-final; a
	 * final field could not be filled in.
	 */
	public static String HARDWARE_CONFIGURATION;

	public static String POUS_FOLDER;

	public static String Deployment_API_INVALID_CYCLE_TIME;
	public static String Deployment_API_CANNOT_FIND_TASK;
	public static String Deployment_API_INVALID_RESOURCE_TYPE;
	public static String Deployment_API_RESOURCE_DOES_NOT_EXIST;

	public static String Deployment_API_INVALID_TASK_PRIORITY_ERROR;
	public static String Deployment_API_INVALID_TASK_TYPE_ERROR;

	public static String Deployment_API_ITEM_NOT_DEPLOYED;
	public static String Deployment_API_NO_ITEMS_DEPLOYED;
	public static String Deployment_API_ASSIGNMENT_DELETED_SUCCESSFULLY;
	public static String Deployment_API_ALL_ASSIGNMENTS_DELETED_SUCCESSFULLY;

	public static String Deployment_API_NO_MAPPING_DEPLOYED;
	public static String Deployment_API_SPECIFIC_MAPPING_DELETED_SUCCESSFULLY;
	public static String Deployment_API_AGREE_MAPPING_DELETED_SUCCESSFULLY;
	public static String Deployment_API_ALL_MAPPING_DELETED_SUCCESSFULLY;

	public static String Deployment_Error_DEPLOYMENT_RENDERED_USELESS;
	public static String Deployment_Error_NOT_VALID_DEPLOYABLE_ITEM;
	public static String Deployment_Error_CANNOT_FIND_DEVICE;
	public static String Deployment_Error_FS_BLOCK_DEPLOYED_TO_ST_RESOURCE_GENERIC_ERROR;
	public static String Deployment_Error_LEAF_DEPLOYMENT_IS_INVALID_ERROR;
	public static String Deployment_Error_NON_LEAF_DEPLOYMENT_IS_INVALID_ERROR;
	public static String Deployment_Error_NO_TASK_SPECIFIED;
	public static String Deployment_Error_DETATCHED_TASK_SPECIFIED;

	public static String Deployment_ERROR_TOO_MANY_TASKS_WITH_SAME_PRIORITY;
	public static String Deployment_ERROR_TOO_MANY_TASKS_WITH_SAME_PRIORITY_ZERO;
	public static String Deployment_ERROR_TASKS_HAVE_SAME_PROPERTIES;
	public static String Deployment_ERROR_TASKS_EXCLUSIVE_HAS_TOO_MANY_DEPLOYMENTS;

	public static String Deployment_RESOURCE_NOT_SUPPORTED;
	public static String DeploymentCycleTimeProvider_SystemPart;

	/**
	 * PLCResource.getName(boolean) returns fsResourceDisplayName when the FS flag is true and
	 * stResourceDisplayName otherwise, and getEditorDisplayName puts the device name and a dot in
	 * front of it.
	 */
	public static String stResourceDisplayName;
	public static String fsResourceDisplayName;

	public static String Task_Type_Periodic;
	public static String Task_Type_Periodic_Exclusive;

	public static String Task_Priority_Low;
	public static String Task_Priority_Medium;
	public static String Task_Priority_High;

	/**
	 * Used as both the label and the name of the folder node built by
	 * PLCResource.createGlobalsFolderNode.
	 */
	public static String GLOBAL_VARIABLES;
	
	public static String TaskProperties_DEFAULT_TASK_NAME;
	public static String TaskProperties_CYCLE_TIME_MUST_BE_VALID_INTEGER;
	public static String TaskProperties_CYCLE_TIME_MUST_BE_WITHIN_RANGE;
	public static String TaskProperties_TASK_NAME_ALREADY_EXISTS;
		
	public static String Task_UDP_DEVICE_NOT_SUPPORTED;
	
	
	static {
		// initialize resource bundle
		NLS.initializeMessages("plugin", Messages.class); //$NON-NLS-1$
	}
}
