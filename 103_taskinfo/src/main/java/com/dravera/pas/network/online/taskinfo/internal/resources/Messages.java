/*
 * Exposes the plugin's localized UI texts as public static String fields that the label providers
 * and dialogs read directly. A static initializer has the Eclipse NLS utility fill each field from
 * the properties bundle named by BUNDLE_NAME. It matches each field name to a key of the same
 * name, so the texts are ready as soon as the class is first touched.
 */
package com.dravera.pas.network.online.taskinfo.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Gives access to localized messages used whithin the PAS Online Task Info
 * plugin.
 * 
 * 
 */
public class Messages {

	/**
	 * Base name of the properties bundle; NLS resolves it against the default locale, so
	 * locale-specific variants of the messages file can override the base file.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.network.online.taskinfo.internal.resources.messages"; //$NON-NLS-1$

	/**
	 * Field names are the bundle keys: renaming a field without renaming its key leaves the field
	 * without its text.
	 */
	public static String Online_Task_Dialog_COLUMN_TaskIdentifier;
	public static String Online_Task_Dialog_COLUMN_TaskDevice;
	public static String Online_Task_Dialog_COLUMN_TaskResource;
	public static String Online_Task_Dialog_COLUMN_TaskState;
	public static String Online_Task_Dialog_COLUMN_TaskType;

	public static String Online_Task_Dialog_COLUMN_TaskIntervalTime;
	public static String Online_Task_Dialog_COLUMN_TaskCurrProcessingTime;
	public static String Online_Task_Dialog_COLUMN_TaskMinProcessingTime;
	public static String Online_Task_Dialog_COLUMN_TaskMaxProcessingTime;

	public static String Online_Task_Dialog_COLUMN_MemoryUsed;
	public static String Online_Task_Dialog_COLUMN_MemorySize;

	public static String Online_Task_Dialog_TITLE;
	public static String Online_Task_Dialog_TaskInformationMessage;

	/**
	 * Status texts that OnlineTaskInfoLabelProvider copies into its own fields and picks by
	 * numeric status code.
	 */
	public static String taskRunning;
	public static String taskTerminated;
	public static String taskStopped;
	public static String taskBroken;
	public static String taskUnreachable;
	public static String taskContacting;
	public static String taskSYNCError;
	public static String interval;
	public static String intervalOnly;

	public static String taskInfoRetrievelProgress_PROGRESS_DIALOG_MESSAGE;
	public static String taskInfoRetrievel_ERROR_DIALOG_TITLE;
	public static String taskInfoRetrievel_ERROR_DIALOG_MESSAGE;
	public static String taskInfoRetrievel_ERROR_TITLEAREADIALOG_MESSAGE;
	public static String Online_task_dialog_FS_Resource;
	public static String Online_task_dialog_ST_Resource;
	public static String localProjectNotInSync_MESSAGE_TEXT;
	public static String OnlineActivity_Cannot_Open;
	public static String DEVICE_ISNOT_IN_SYNC_MESSAGE;
	public static String PAS_DEV_PROJ_NOT_REACHABLE;
	public static String DEVICE_PROJ_NOT_REACHABLE_NET_MESSAGE;
	public static String DEVICE_PROJ_NOT_REACHABLE_MESSAGE_TITLEAREADIALOG;

	public static String ONLINE_TASK_INFO_ERROR_MESSAGE;

	public static String ONLINE_TASK_INFO_TASK_SUCCESS_ONCLICK;
	public static String ONLINE_TASK_INFO_TASK_CONTACTING_ONCLICK;
	public static String ONLINE_TASK_INFO_TASK_SECTION;
	public static String ONLINE_TASK_INFO_RESOURCE_SECTION;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * No instances; all access is through the static fields.
	 */
	private Messages() {
	}
}
