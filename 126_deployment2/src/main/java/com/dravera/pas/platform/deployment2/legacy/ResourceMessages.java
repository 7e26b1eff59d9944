/*
 * Supplies the localized texts for the deployment and task dialogs as public static String fields.
 * At class initialization, the NLS base class fills each field from the entry with the same key in
 * the properties bundle named below. Callers then read the fields directly, for example
 * ResourceMessages.DeployDialog_TITLE, with no lookup call. Adding a text needs both a field here
 * and a matching key in the bundle.
 */
package com.dravera.pas.platform.deployment2.legacy;

import org.eclipse.osgi.util.NLS;

/**
 * Extends NLS so that initializeMessages can bind the fields of this class by reflection, matching
 * each field name to a bundle key.
 */
public class ResourceMessages extends NLS {
	/**
	 * Base name of the properties bundle, resolved through the class loader; it lies under a
	 * different package path than this class, so the file must exist at that location.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.platform.deployment.gui.internal.resources.messages";

	/**
	 * Message für eine Dialogbox, welche auftaucht, wenn die Taskzeit nicht in
	 * dem MinMax-Bereich liegt.
	 */
	public static String MSG_Task_Interval_Time_Invalid_1;

	/**
	 * Labels, tooltips and titles for the task creation and task property dialogs, in field order
	 * as they appear in the form.
	 */
	public static String CREATE_TASK_TITLE;
	public static String Task_Priority_LABEL;
	public static String Task_Priority_High_LABEL;
	public static String Task_Priority_Medium_LABEL;
	public static String Task_Priority_Low_LABEL;
	public static String Task_Priority_TOOLTIP;
	public static String Task_TYPE_LABEL;
	public static String Task_TYPE_TOOLTIP;
	public static String Task_Value_LABEL;
	public static String Task_Value_TOOLTIP;
	public static String Task_Comment_LABEL;
	public static String Task_Comment_TOOLTIP;
	public static String Task_State_LABEL;
	public static String Task_State_TOOLTIP;
	public static String Task_Name_LABEL;
	public static String Task_Name_TOOLTIP;
	public static String Task_Device_Name_LABEL;
	public static String Task_Device_Name_TOOLTIP;
	public static String Task_Property_TITLE;
	public static String TaskDialog_Error_TITLE;
	public static String MSG_New_TaskDialog_Error;
	public static String PouTasksSection_POU_Update_Task_Comment_LABEL;
	public static String PouTasksSection_POU_Update_Task_Type_LABEL;
	public static String PouTasksSection_POU_Update_Task_Type_Text_LABEL;
	
	/**
	 * Validation texts shown when a field is empty, out of range or not an integer.
	 */
	public static String MSG_Interval_Value_Must_Be_Integer;
	public static String MSG_ADetailsPage_Cannot_Be_Empty;
	public static String MSG_ADetailsPage_In_Range;
	
	/**
	 * Texts for task name and comment checks, covering length limits and duplicate names.
	 */
	public static String MSG_Task_Comment_Greater;
	public static String MSG_TaskDialog_Duplicate_Task_Long;
	public static String MSG_Validate_Task_Name_Greater;
	public static String MSG_Task_Name_Validation;
	public static String MSG_Task_Name_Valication_Duplicate;
	
	/**
	 * Title, description and column headers of the deploy dialog table.
	 */
	public static String DeployDialog_TITLE;
	public static String DeployDialog_DESCRIPTION;
	public static String DeployDialog_TABLE_DESCRIPTION_COLUMN;
	public static String DeployDialog_TABLE_TARGET_COLUMN;
	public static String DeployDialog_TABLE_SOURCE_COLUMN;
	
	public static String MSG_Global_Variable_Rule_Broken;
	public static String MSG_Global_Variable_Conflict;
	
	/**
	 * Shown when a per-priority or total task limit is exceeded.
	 */
	public static String MSG_Max_Number_Of_Tasks_Exceeded;
	public static String MSG_Max_High_Priority_Tasks_Exceeded;
	public static String MSG_Max_Medium_Priority_Tasks_Exceeded;
	public static String MSG_Max_Low_Priority_Tasks_Exceeded;
	
	/**
	 * Texts about moving or undeploying runtime programs and the modifications that follow.
	 */
	public static String MSG_Modifying_and_Undeploying_Pou;
	public static String MSG_Runtime_Program_Moved;
	public static String MSG_Runtime_Program_Cannot_Be_Moved;
	public static String MSG_Undeploying_Runtime_Program;
	
	public static String MSG_Task_Interval_Time_Invalid;
	
	public static String MSG_Task_Interval_Time_Changed;

	public static String MSG_Duplicate_Interval_Own_Task;

	public static String IntervalTask_LABEL;
	public static String IntervalOwnTask_LABEL;

	/**
	 * Once the static block below runs, every field declared above has been assigned by NLS.
	 */
	public static String ClickOKToFinish_LABEL;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, ResourceMessages.class);
	}
	

	
	

}
