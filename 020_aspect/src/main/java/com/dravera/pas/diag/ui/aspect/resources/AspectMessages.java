/*
 * Supplies localized UI text for the diagnostic aspect from one properties bundle, in two ways.
 * When the class loads, the static block passes the class to Eclipse NLS. NLS writes into each
 * public static String field the text stored under the key that matches the field's name. A
 * ResourceBundle for the same base name is also loaded once, so getString can resolve keys that
 * have no field. Callers read the fields directly or call getString, and the class cannot be
 * instantiated.
 */
package com.dravera.pas.diag.ui.aspect.resources;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

/**
 * This class is responsible for providing message constants for the UI.
 */
public class AspectMessages
{
	/**
	 * Base name of the properties bundle, in dotted form. Both the NLS field loading and the
	 * ResourceBundle lookup use this constant, so both paths read the same base file and its
	 * locale variants.
	 */
	private static final String	BUNDLE_NAME		= "com.dravera.pas.diag.ui.aspect.resources.messages"; //$NON-NLS-1$

	/**
	 * Loaded during class initialization with the default locale, before the static block runs. If
	 * the bundle cannot be found, getBundle throws MissingResourceException here and class
	 * initialization fails. After that no field and no getString call is usable, and the catch in
	 * getString does not cover this case.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	/**
	 * Unlike the other fields, this one has an initializer. Static initializers run in textual
	 * order, so it runs before the static block below, and NLS then assigns the bundle's text when
	 * the key exists. The static block must stay after these declarations; otherwise this
	 * initializer would run later and replace the loaded text with the literal key.
	 */
	public static String DiagnosticInError_DIALOG_MESSAGE = "DiagnosticInError_DIALOG_MESSAGE";
	/**
	 * Like each field without an initializer, this starts as null and gets its text when the
	 * static block calls NLS. The fields are not final because NLS assigns them by reflection
	 * after they are declared.
	 */
	public static String Diagnostic_SERVER_USED;
	public static String DiagnosticInError_EXPORT_MESSAGE;
	public static String DiagnosticInError_COMPILE;
	public static String DiagnosticInError_NO_VARIABLE;
	public static String DiagnosticInError_VARIABLE_NOT_EXIST;
	public static String DiagnosticInError_GENERAL_PROBLEM;
	public static String DiagnosticInError_RANGE;
	public static String DiagnosticInError_TITLE;
	public static String Diagnostic_Compile_Error;
	public static String Dialog_Title;

	/**
	 * NLS pairs fields and keys by name, so each field name must match its properties key exactly,
	 * including case. Renaming a field without renaming its key breaks the pairing.
	 */
	public static String Copy_Resp_Message;
	public static String Copy_Priority_Message;
	public static String Copy_Scope_Message;
	public static String No_Available_Responsibility;
	public static String NO_Available_Scope;

	public static String Scope_Dialog_Text;
	public static String Responsibility_Dialog_Text;
	public static String Priority_Dialog_Text;

	public static String Diagnostic_Editor_Text_Closed_Project;

	/**
	 * NLS ignores the grouping and the comments between declarations; only the field names decide
	 * which keys are read.
	 */
	public static String PAS_CONSTANT_Application_for_Diag;
	public static String PAS_CONSTANT_IEC61131_for_Diag;
	public static String PAS_CONSTANT_PASMULTI_for_Diag;
	public static String GLOBAL_VARIABLES_for_Diag;
	public static String Remedy_Title;
	public static String DelayTime_Tooltip_Hours;
	public static String DelayTime_Tooltip_Minutes;
	public static String DelayTime_Tooltip_Seconds;
	public static String Move_Remedy_Up;
	public static String Move_Remedy_Down;

	public static String BuildFailureMessageForParameterPlacement;
	public static String ProjectSizes_DiagnosticsNodeName;
	public static String ProjectSizes_NumberOfDiagnostics;
	public static String ProjectSizes_NumberOfDiagnosticInstancesInProject;

	/*
	 * Labels for Diagnostic Form
	 */
	public static String Severity_Label;

	public static String Priority_Renamed_Due_Name_Clash;
	/*
	 * Delete Diagnostic Messages
	 */
	public static String DiagnosticScopeCannotDelete_ERROR_MESSAGE;
	public static String DiagnosticResponsibilityCannotDelete_ERROR_MESSAGE;
	public static String DiagnosticPriorityCannotDelete_ERROR_MESSAGE;
	public static String DiagnosticScopeDelete_MESSAGE;
	public static String DiagnosticResponsibilityDelete_MESSAGE;
	public static String DiagnosticPriorityDelete_MESSAGE;

	/*
	 * Failure messages on instances
	 */
	public static String DiagnosticInError_DEPLOYED_DIAG_CLASH;
	public static String DiagnosticInError_LOCAL_DIAG_CLASH;
	public static String DiagnosticInError_LIBRARY_DIAG_CLASH;

	public static String DiagnsoticAspect;

	public static String DiagnosticItemDetailsPage_responsibility_COMBO_BOX_LABEL;

	public static String DiagnosticItemDetailsPage_scope_COMBO_BOX_LABEL;

	public static String DiagnosticItemDetailsPage_condition_SECTION_TITLE;

	public static String DiagnosticItemDetailsPage_delayTime_LABEL;

	public static String DiagnosticItemDetailsPage_priority_COMBO_BOX_LABEL;

	/**
	 * The lowercase name is still an ordinary key, so the properties entry must be spelled in the
	 * same lowercase form.
	 */
	public static String enabled;

	public static String DiagnosticItemDetailsPage_conditionSection_DESCRIPTION;

	public static String DiagnosticItemDetailsPage_invalidRange_ERROR_MESSAGE;

	public static String DiagnosticItemDetailsPage_Variable_LABEL;

	public static String DiagnosticItemDetailsPage_ConditionType_LABEL;

	public static String DiagnosticName;
	/*
	 * The messages for the Priority Editor page
	 */
	public static String PriorityEditorPage_priorityEditor_SECTION_TITLE;

	public static String PriorityEditorPage_priorityEditor_SECTION_DESCRIPTION;

	public static String Priority_Error;

	public static String Priority_Warning;

	public static String Priority_Status;

	/*
	 * Messages for ScopeEditor Page
	 */
	public static String ScopeEditorPage_SECTION_TITLE;
	/* The messages for the Responsibility Editor page
	 * 
	 */
	public static String ResponsibilityEditorPage_SECTION_TITLE;

	/*
	 * The message for the context menu for the Diagnostic library tree
	 */

	public static String Diagnostics;

	/*
	 * Diagnostic Deletion messages
	 */
	public static String DiagnosticDelete_DIALOG_TITLE;
	public static String DiagnosticDeleteMultiple_DIALOG_TITLE;
	public static String DiagnosticDeleteMultiple_CONFIRMATION_MESSAGE;
	public static String DiagnosticDeleteSingleDelete_CONFIRMATION_MESSAGE;
	public static String DiagnosticDelete_PROTECTED_MESSAGE;
	
	/*
	 * Diagnostic Renaming Messages
	 */
	
	public static String DiagnosticRenameAlphaNumeric_ERROR_MESSAGE;
	public static String DiagnosticRenameBlank_ERROR_MESSAGE;
	public static String DiagnosticRenameUnderscores_ERROR_MESSAGE;
	public static String DiagnosticRenameExistingName_ERROR_MESSAGE;

	/*
	 * Diagnostic condition labels
	 */
	public static String Value_Condition_COMBO_OPTION;
	public static String Range_Condition_COMBO_OPTION;
	public static String Hysteresis_Condition_COMBO_OPTION;
	public static String Code_Condition_COMBO_OPTION;
	public static String Set_Value_LABEL;
	public static String Low_LABEL;
	public static String High_LABEL;
	public static String Set_LABEL;
	public static String InvalidCondition_ERROR_MESSAGE;
	public static String ExpressionInstruction_LABEL;

	public static String RangeOutOfRange_ERROR_MESSAGE;
	public static String RangeLowIsBlank_ERROR_MESSAGE;
	public static String RangeHighIsBlank_ERROR_MESSAGE;
	public static String RangeLowInError_ERROR_MESSAGE;
	public static String RangeHighInError_ERROR_MESSAGE;
	public static String HysteresisOutOfRange_ERROR_MESSAGE;
	public static String HysteresisLowIsBlank_ERROR_MESSAGE;
	public static String HysteresisHighIsBlank_ERROR_MESSAGE;
	public static String HysteresisLowInError_ERROR_MESSAGE;
	public static String HysteresisHighInError_ERROR_MESSAGE;
	public static String Activate_when_high_COMBO_OPTION;
	public static String Activate_when_low_COMBO_OPTION;

	/**
	 * Context menu *
	 */
	public static String Delete_Diagnostic_MENU_OPTION;

	/*
	 * Table columns labels
	 */
	public static String Diagnostic_Column_TITLE;
	public static String DiagnosticID_Column_TITLE;
	public static String Priority_Number_COLUMN_TITLE;
	public static String Priority_Name_COLUMN_TITLE;
	public static String Responsibility_Number_Table_COLUMN_TITLE;
	public static String Responsibility_COLUMN_TITLE;
	public static String Scope_Number_Table_COLUMN_TITLE;
	public static String Scope_COLUMN_TITLE;
	
	public static String Priority_COLUMN_TITLE;
	public static String Severity_COLUMN_TITLE;
	
	public static String Confirm_Delete_Diagnostic_Config_DIALOG_TITLE;
	public static String Confirm_Delete_Diagnostic_Config_ERROR_MESSAGE;
	public static String diagnosticText_LABEL;
	public static String comment_LABEL;
	public static String Priority_DIALOG_TITLE;
	public static String Priority_DIALOG_MESSAGE;

	public static String DiagnosticPriortyIsUniqueNotUnique_DIALOG_TITLE;
	public static String DiagnosticPriortyIsUniqueNotUnique_ERROR_MESSAGE;
	public static String DiagnosticPriorityMustNotBeBlank_ERROR_MESSAGE;

	public static String Scope_DIALOG_TITLE;
	public static String Scope_DIALOG_MESSAGE;

	public static String Scope_Name_Table_COLUMN_TITLE;
	
	public static String Scope_SECTION_PILZ;
	public static String Scope_SECTION_USER;

	public static String DiagnosticScopeNotUnique_DIALOG_TITLE;
	public static String DiagnosticScopeNotUnique_ERROR_MESSAGE;

	public static String DiagnosticScopeMustNotBeBlank_ERROR_MESSAGE;

	public static String Responsibility_DIALOG_TITLE;
	public static String Responsibility_DIALOG_MESSAGE;

	
	public static String Responsibility_Name_Table_COLUMN_TITLE;
	
	public static String Responsibility_SECTION_PILZ;
	public static String Responsibility_SECTION_USER;

	public static String DiagnosticResponsibilityNotUnique_DIALOG_TITLE;
	public static String DiagnosticResponsibilityNotUnique_ERROR_MESSAGE;

	public static String DiagnosticResponsibilityMustNotBeBlank_ERROR_MESSAGE;

	public static String Diag_Info_SECTION_TITLE;

	public static String Creation_Information_SECTION_TITLE;
	public static String Creation_Date_LABEL;
	public static String Last_Modified_Date_LABEL;
	public static String Author_LABEL;

	public static String Type_Filter_Text_Here_LABEL;

	public static String Diagnostic_Rename_Length_Exceeded_ERROR_MESSAGE;
	
	public static String ClickToEdit_LABEL;
	public static String Blank_LABEL;
	
	public static String Add_Remedy_Button_LABEL;
	public static String RemedyText_LABEL;
	public static String BlankRemedy_LABEL;
	
	/**
	 * The single and the many variants are separate keys that NLS resolves independently. A
	 * missing entry for one does not fall back to the other.
	 */
	public static String CopyDiagnostics_DIALOG_TITLE;
	public static String CopyDiagnostics_MESSAGE;
	public static String CopyDiagnostics_MESSAGE_MANY;

	public static String CopyDiagnosticsDDTError_MESSAGE;

	public static String DID_Label;
	public static String KindC_LABEL;
	public static String KindP_LABEL;
	public static String ClassBlank_ERROR_MESSAGE;
	public static String NumberBlank_ERROR_MESSAGE;
	public static String DIDNotUnique_ERROR_MESSAGE;
	public static String DIDRange_ERROR_MESSAGE;
	public static String DIDDownloaded_WARNING;
	public static String DIDDownloadedReassignment_WARNING;
	public static String  Paste_DIALOG_TITLE;
	public static String InvalidPaste_ERROR_MESSAGE;
	public static String RangeVariableValue;
	public static String OrLabel;
	public static String DiagnosticDeleteProtectedDiagnostic_DIALOG_TITLE;
	
	public static String DiagnosticDeleteProtectedDiagnostic_DIALOG_MESSAGE;
	
	public static String DiagnosticConditionTypeMismatch_PROBLEM_WINDOW_MESSAGE;
	
	public static String turnOnFilterFromTreeSelectionDiagnostics;
	public static String ScopeNameChangeWarning_MESSAGE_TEXT;
	public static String RespNameChangeWarning_MESSAGE_TEXT;
	public static String PrioNameChangeWarning_MESSAGE_TEXT;
	public static String Remedy_PROPERTY_SHEET_TITLE;
	public static String Diagnostic_LABEL;
	public static String Diagnostic_Instance_LABEL;
	public static String DiagnosticVariableNotExist_ERROR;
	public static String RemedyProperties_DeleteButton;
	
	public static String RemedyLocn_Title;

	public static String Cross_Reference_Column_Block;
	public static String Cross_Reference_Column_Variable;
	public static String Cross_Reference_Column_Name;
	public static String Cross_Reference_Secondary_Var;

	public static String Diagnostic_Language;
	public static String DuplicateDiagConditionId_Title;
	public static String DuplicateDiagConditionId_Message;

	public static String Diagnostic_Instance_FBParent;
	/**
	 * The export and import texts are fixed when the class initializes, like every field here.
	 * Editing the properties file changes them only after the class is loaded again.
	 */
	public static String Export_Progress_Message;
	public static String Export_Cant_Create;
	public static String Import_Cant_Write_DIR;
	public static String Export_Cant_Write;
	public static String Export_Cant_Write_DIR;
	public static String Import_Diagnostic;
	public static String Import_Diagnostic_Warning;
	public static String Import_Diagnostic_ERROR;
	public static String Diagnostic_Variable_Selection_Title;
	public static String Diagnostic_Choose_Elementary_Variable;
	public static String Diagnostic_Variable_Selection_LabelAboveTree;
	public static String Diagnostic_Variable_Selection_OK;
	public static String Diagnostic_VariableButton_Select_Variable;
	/**
	 * Runs once, after every static field initializer above, because static initializers execute
	 * in textual order. From this point on, field reads return whatever NLS assigned.
	 */
	static
	{
		NLS.initializeMessages(BUNDLE_NAME, AspectMessages.class);
	}

	/**
	 * Private and empty because every member is static; the class is used only through its fields
	 * and getString.
	 */
	private AspectMessages()
	{
		// Prevent instantiation
	}

	/**
	 * Resolves a key at run time against RESOURCE_BUNDLE, for keys that are not declared as
	 * fields. If the key is missing, the exception is logged and the key is returned between
	 * exclamation marks, so the gap shows in the UI instead of throwing. For example,
	 * getString("Foo") with no Foo entry returns "!Foo!". A null key is not caught here, because
	 * ResourceBundle.getString throws NullPointerException for it.
	 */
	public static String getString(String key)
	{
		try
		{
			// Searches the bundle chosen for the default locale at class load, including its
			// parent chain. Later changes to the default locale do not affect this bundle object.
			return RESOURCE_BUNDLE.getString(key);
		}
		catch (MissingResourceException e)
		{
			// Logging comes before the fallback return, so each failed lookup leaves a record. A
			// repeated call for the same missing key logs again.
			ExceptionLogger.logException(e);
			// A char plus a String concatenates, so '!' + key + '!' builds text rather than adding
			// numbers.
			return '!' + key + '!';
		}
	}
}
