/*
 * Supplies the tracing UI's localized strings from one properties bundle in two ways: at class
 * initialization NLS fills every public static String field with the bundle entry whose key equals
 * the field name, and a separately loaded ResourceBundle serves lookups by key at run time. The
 * error-message methods build on that bundle: getErrorString first asks getCustomErrorMessage for
 * an operation-specific text, then maps a status code to a message key through a caller-supplied
 * map and resolves the key with getString, falling back to a readable text that names the missing
 * ID or key.
 */
package com.dravera.pas.tracing.gui;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.tracing.logic.online.TraceServiceMessage;

import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle, given to both NLS and ResourceBundle so that the fields
	 * and the key lookups read the same entries.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.tracing.gui.messages"; //$NON-NLS-1$
	/**
	 * Loaded once when the class initializes; if the bundle cannot be found,
	 * ResourceBundle.getBundle throws MissingResourceException and the class fails to initialize,
	 * so no field or method of it can be used.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);
	
	/**
	 * Keys read directly by getCustomErrorMessage; they must exist in the bundle, since those
	 * lookups do not catch a missing key.
	 */
	private static final String NoTraceLogsExistKey = "NoTraceLogsExist";
	private static final String NoTraceRulesExistKey = "NoTraceRulesExist";
	/**
	 * Names the same entry that NLS uses to fill the TraceUpload_NoResults field.
	 */
	private static final String NoUploadTraceLogsExistkey = "TraceUpload_NoResults";
	
	/**
	 * Each public static String field below is assigned by NLS.initializeMessages from the bundle
	 * entry with exactly the same name, so renaming a field without renaming its key breaks that
	 * match.
	 */
	public static String ToolSetting_PathSecurityWarning;
	
	public static String Tracing_Upload_Folder_Creation_Failed;
	public static String Tracing_Preferences_Upload_LABEL;
	public static String NewRuleDialog_TITLE_LABEL;
	public static String TRPreTracingTime;
	public static String TRPostTracingTime;
	public static String TRRecordingIntervalTextLabel;
	public static String TRValidationErrorMessage;
	public static String TRValueValidationErrorMessage;
	public static String TRStartCondition;
	public static String TRStopCondition;
	public static String TRTraceVariables;
	public static String TRSetValue;
	public static String TRSetVariable;
	public static String TRStorageOption;
	public static String TRConditionOperation;
	public static String TRConditionVariable;
	public static String TRConditionType;
	public static String TRConditionValue;
	public static String TRNotOfStartCondition;
	public static String TRConditionTypeValueToolTip;
	public static String TRConditionTypeVarToolTip;
	public static String TRComplexOperator;
	public static String TRCreateNewTraceRule;
	public static String TRNotCondition;
	public static String TRTextTree;
	public static String TRSelectVariableErrorMessage;
	public static String TRSelectRuleErrorMessage;
	public static String TRInstancePath;
	public static String TRCondInstancePath;
	public static String TRAddTraceVariable;
	public static String TRRemoveTraceVariable;
	public static String TRAddTraceRuleConditionVariable;
	public static String TRAddTraceRuleConditionVariableTypeNotValid;	
	public static String TRVarToVarRightComparison;
	public static String TRStringLeftComparison;
	public static String TRProperties;
	public static String TRActivatedButton;
	public static String TRConfirmDeleteTitle;
	public static String TRConfirmDeleteText;
	public static String TRAddVariableToTraceRule;
	public static String ChooseRule_LABEL;
	public static String RenameDialog_TRName;
	public static String RenameTR_LABEL;
	public static String RenameTR_TOOLTIP;
	public static String Rename_LABEL;
	public static String TR_MAX_VARIABLES;
	
	/** Message text displayed when trace rule cannot be added because it has more than the maximum allowed number of variables attached */
	public static String TraceVariables_ERROR;
	
	public static String ONLINE_WINDOWS_TITLE;
	public static String OnlineEditorLabel;
	public static String SWITCH_ON_BUTTON_TEXT;
	public static String SWITCH_OFF_BUTTON_TEXT;
	public static String DELETE_TRACE_BUTTON_TEXT;
	public static String REFRESH_BUTTON_TEXT;
	public static String UPLOAD_TRACE_LOGS_BUTTON_TEXT;
	public static String UPLOAD_TRACE_CONFIG_BUTTON_TEXT;
	public static String DELETE_TRACE_LOGS_BUTTON_TEXT;
	public static String OPEN_TRACE_LOGS_BUTTON_TEXT;
	public static String ONLINE_STATUS_UPDATE_LABEL;
	public static String ACTIVATE_TRACE_CONFIGURATION_TITLE;
	public static String DEACTIVATE_TRACE_CONFIGURATION_TITLE;
	public static String DELETE_TRACE_CONFIGURATION_TITLE;
	public static String DOWNLOAD_TRACE_CONFIGURATION_TITLE;
	public static String DELETE_ALL_TRACE_RULES_TITLE;
	public static String UPLOAD_TRACE_CONFIGURATION_STATUS_TITLE;
	public static String READ_FILE_TITLE;
	public static String ONLINE_TRACE_OPERATION_FAILED;
	public static String ONLINE_TRACE_OPERATION_SUCCESS;
	public static String DELETE_LOGS_ONLINE_TRACE_OPERATION_SUCCESS;
	public static String DELETE_LOGS_ONLINE_TRACE_OPERATION_CANCELLED;
	
	public static String TRACE_OP_RESULT_DEVICE_NAME;
	public static String TRACE_OP_RESULT_RESOURCE_NAME;
	public static String TRACE_OP_TASK_NAME;
	public static String TRACE_OP_RESULT_ERROR_NAME;
	public static String TRACE_OP_STATUS_NAME;
	public static String TRACE_OP_TRACE_RULE_NAME_NAME;
	public static String TRACE_OP_TRACE_RULE_SELECTED_NAME;
	public static String TRACE_OP_TRACE_RULE_SWITCHED_ON;
	public static String TRACE_OP_TRACE_RULE_ACTIVE;
	public static String TRACE_OP_TRACE_RULE_RESULT;
	public static String DEVICE_FILTER;
	public static String RESOURCE_FILTER;
	public static String TRACE_OP_TRACE_RULE_STATUS_SWITCHED_ON;
	public static String TRACE_OP_TRACE_RULE_STATUS_SWITCHED_OFF;
	public static String TRACE_OP_TRACE_RULE_STATUS_ACTIVE;
	public static String TRACE_OP_TRACE_RULE_STATUS_INACTIVE;
	
	public static String DOWNLOAD_TRACE_CONFIG_CONFIRM_TITLE;
	public static String DOWNLOAD_TRACE_CONFIG_CONFIRM_MESSAGE;
	public static String DOWNLOAD_TRACE_CONFIG_NO_RULES_MESSAGE;
	public static String DOWNLOAD_CONFIRM_OVERWITE_MESSAGE;
	public static String DOWNLOAD_MAX_TRACE_RULE_LIMIT_EXCEEDED;
	public static String DOWNLOAD_MAX_PRE_TRACE_VALUES_LIMIT_EXCEEDED;
	
	public static String DOWNLOAD_PROGRESS_MESSAGE;
	public static String DOWNLOAD_BUTTON_TEXT;
	public static String DOWNLOAD_ALL_BUTTON_TEXT;
	public static String DOWNLOAD_NONE_BUTTON_TEXT;
	
	public static String UPLOAD_TRACE_LOGS_TITLE;
	public static String UPLOAD_TRACE_LOGS_MESSAGE;
	
	public static String TR_Only1131RootedVarMessage;
	
	public static String CrossReferenceTableRendererColumnTitle_RuleName;
	public static String CrossReferenceTableRendererColumnTitle_Usage;
	
	public static String CrossReferenceTableRendererColumn_UsageStartCondition;
	public static String CrossReferenceTableRendererColumn_UsageStopCondition;
	public static String CrossReferenceTableRendererColumn_UsageVariable;
	
	public static String UnsupportedDevice;
	
	public static String TraceUploadDateRangeTitle;
	public static String TraceUploadTitle;
	public static String TraceUpload_Success;
	public static String TraceUpload_Cancelled;
	public static String TraceUpload_SomeFailed;
	public static String TraceLogDirOpenFailed;
	public static String TraceUpload_OpenLogsDir_Btn;
	public static String TraceUpload_ViewLogs_Btn;
	public static String TraceUpload_NoResults;
	public static String TraceUpload_ProgressDialogTitle;
	public static String TraceLogsDelete_ProgressDialogTitle;
	public static String TraceRulesDelete_ProgressDialogTitle;
	public static String ActiveTracesNotAllowed;
	public static String AutoDeactivationFailed;
	
	// Trace Log Viewer Dialog Items
	public static String TraceViewerDialog_LABEL_Name_Column;
	public static String TraceViewerDialog_LABEL_Project_Column;
	public static String TraceViewerDialog_LABEL_Rule_Column;
	public static String TraceViewerDialog_LABEL_Date_Column;
	public static String TraceViewerDialog_LABEL_Directory;
	public static String TraceViewerDialog_Button_Change;
	public static String TraceViewerDialog_Button_DefaultSetting;
	public static String TraceViewerDialog_LABEL_SelectTraceLog;
	public static String TraceViewerDialog_LABEL_FilteredView;
	
	public static String TraceViewerDialog_TITLE;
	public static String TraceViewerDialog_OpenTarget_Toolip;
	public static String DeleteConfirmDialog_LABEL_DeleteItems;
	public static String TraceViewerDialog_LABEL_OpenInScope;
	public static String TraceViewerDialog_LABEL_Close;
	public static String TraceViewerDialog_LABEL_ErrorOpeningScope;
	public static String TraceViewerDialog_LABEL_ErrorTransformingLog;
	
	public static String TraceViewerDialog_LABEL_DirectorySearchProgressTitle;
	public static String TraceViewerDialog_LABEL_TransformLogFileProgressTitle;
	
	// Common items used across labels
	public static String BooleanValueTrue_LABEL;
	public static String BooleanValueFalse_LABEL;
	
	public static String NoTraceRulesExist;
	public static String NoTraceLogsExist;
	public static String NoUploadTraceLogsExist;
	
	public static String uploadingFromResourceTask;
	public static String attemptAbortTask;
	public static String errorAbortTask;
	public static String eRESULT_TIMEOUT;
	
	public static String TraceUpload_PickTime;
	public static String TraceUpload_PickTimeWaiting;
	public static String EarliestTraceFiles;
	public static String LatestTraceFiles;
	public static String Upload_Results_Label_Text;
	public static String Upload_Total_Files_Label;
	public static String Upload_Total_Files_Label_Waiting;
	public static String Start_Time_LABEL;
	public static String End_Time_LABEL;
	public static String Hour_Min_Sep_Label;
	public static String PickerUploadBtn;
	public static String TraceErrorLoc;
	public static String UNKNOWN_ERROR;
	
	public static String Trace_Rules_Button_Group_Text;
	public static String Trace_Files_Button_Group_Text;
	
	public static String TracingEditorLabel;
	
	static {

		// Runs as part of class initialization, so the fields are filled before any other code can
		// read them.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
	
	/**
	 * Gets an error string for the given Status (i.e. Error code)
	 * 
	 * @param traceComfortClient_ErrorCodes Map of the Error IDs to Message Keys for which we will be looking up the error message
	 * @param errorID Status of the error. This parameter will be used as a key to lookup the relevant Message Key in the map
	 * @return Error message corresponding to the parameters
	 */
	public static String getErrorString( Map<Integer,String> traceComfortClient_ErrorCodes, Integer errorID){
		// -1 marks the absence of an operation, which makes the three-argument overload skip the
		// operation-specific lookup and go straight to the map.
		Integer noOperationIndex = -1;
		return getErrorString(noOperationIndex, traceComfortClient_ErrorCodes, errorID);
	}

	/**
	 * Gets an error string for the given Operation ID and Status(i.e. Error code)
	 * 
	 * @param operationIndex Operation for which the Error Message should be associated with
	 * @param traceComfortClient_ErrorCodes Map of the Error IDs to Message Keys for which we will be looking up the error message
	 * @param errorID Status of the error. This parameter will be used as a key to lookup the relevant Message Key in the map
	 * @return Error message corresponding to the parameters
	 */
	public static String getErrorString(Integer operationIndex, Map<Integer,String> traceComfortClient_ErrorCodes,Integer errorID){		
		String errorMessage = null;

		// operationIndex is unboxed for this comparison, so it must not be null. Only a real
		// operation index can have a custom message; when getCustomErrorMessage has none it
		// returns null and the generic path below runs.
		if(operationIndex != -1){
			errorMessage = getCustomErrorMessage(operationIndex, errorID);
			if(errorMessage != null){
				return errorMessage;
			}
		}
			
		// Two-step resolution: status code to message key through the caller's map, then key to
		// text through the bundle. Example: if the map holds 5 -> "X" and the bundle defines X,
		// the bundle text for X is returned.
		String propName = traceComfortClient_ErrorCodes.get(errorID);
		
		if(propName == null){
			// No key is mapped for this status; the returned text names the ID, so the caller gets
			// a displayable string instead of null.
			return  "Could not get Error Message for Error ID :" + errorID; 
		}
		
		errorMessage = getString(propName);
		// getString has already logged the MissingResourceException; this fallback names the key
		// that was absent from the bundle.
		if(errorMessage == null){
			return  "Could not get Error Message for Message Key :" + propName;  
		}
		else{
			return errorMessage;
		}
	}
	
	/**
	 * Looks up a key chosen by data rather than by a field name. A missing key is logged through
	 * ExceptionLogger and turned into null, which callers must check, as getErrorString does.
	 */
	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			ExceptionLogger.logException(e);
			return null;
		}
	}

	/**
	 * Gets an operation specific message for the given request and status, if there is one.
	 * 
	 * @param traceReqID ID of the trace request
	 * @param statusID Status returned for the request
	 * @return Custom message, or null if there is none
	 */
	public static String getCustomErrorMessage(int traceReqID,int statusID) {
		// Maps the raw status to its STATUS constant and picks a message by the pair of status and
		// request ID. Unlike getString, these lookups call the bundle directly, so a missing key
		// throws MissingResourceException to the caller.
		switch(TraceServiceMessage.STATUS.getStatusByInt(statusID)){
			case eRESULT_EMPTY:{
				// Only request 10 has its own text for an empty result; any other request ID falls
				// through and is tested against the not-found rules below.
				if(traceReqID == 10){
					return RESOURCE_BUNDLE.getString(NoTraceLogsExistKey);
				} 
				//Fall Through
			}
			// Reached for a not-found status and by fall-through from an empty one. Example:
			// status empty with request 3 fails the test for 10, lands here and returns the
			// NoTraceRulesExist text; status empty with request 5 matches nothing and reaches the
			// final null.
			case eRESULT_NOT_FOUND:{
				if((traceReqID == 7) || (traceReqID == 3)){
					return RESOURCE_BUNDLE.getString(NoTraceRulesExistKey);
				} else if (traceReqID == 11){
					return RESOURCE_BUNDLE.getString(NoUploadTraceLogsExistkey);
				}
				break;
			}
			default:{				
				break;
			}	
		}
		// Null means no operation-specific message exists; getErrorString then uses the generic
		// mapping.
		return null;
	}
}
