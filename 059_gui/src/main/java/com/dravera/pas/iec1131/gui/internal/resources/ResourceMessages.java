/*
 * Supplies this GUI plug-in's localized texts from one properties bundle, in two ways. When the
 * class loads, Eclipse NLS fills each public static String field below with the value whose key
 * equals the field's name. getString looks up any other key at run time through a separately
 * loaded ResourceBundle with the same base name. Both paths need the bundle on the class path. The
 * fields need no calls, while getString turns a missing key into a marked string instead of
 * throwing.
 */
package com.dravera.pas.iec1131.gui.internal.resources;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

/**
 * Extends NLS so that NLS.initializeMessages can set the static fields by reflection. For that
 * assignment to work, every message field must stay public, static, non-final and of type String.
 */
public class ResourceMessages extends NLS {
	/**
	 * This is a base name, not a file path: the dots map to folders, and the loader adds locale
	 * suffixes and the .properties extension. It must match the properties file's package and name
	 * exactly. Both the static block and RESOURCE_BUNDLE read it, so changing it moves both
	 * lookups together.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.iec1131.gui.internal.resources.messages";
	/**
	 * Loaded eagerly during class initialization, using the JVM default locale. If no bundle with
	 * this base name exists, getBundle throws MissingResourceException here. Class initialization
	 * then fails, and every later use of ResourceMessages fails too, the fields as well as
	 * getString.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	/**
	 * From here down, each field's name is its key. NLS matches names exactly and
	 * case-sensitively, so renaming a field without the same rename in the properties file leaves
	 * the field holding NLS's missing-message text. Fields only have values after the static block
	 * below has run; before that they are null.
	 */
	public static String COMMON_MESSAGE_BUTTON_YES;
	public static String COMMON_MESSAGE_BUTTON_NO;
	public static String COMMON_MESSAGE_BUTTON_CANCEL;	
	public static String COMMON_MESSAGE_BUTTON_OK;
	public static String COMMON_ERROR_LABEL;
	public static String COMMON_MESSAGE_MUST_BE_FS_USER;
	public static String DDT_PlaceHolder;
	public static String CompareEditorDialog_TITLE;	
	public static String MSG_Compare_CompareSaveDialog;
	public static String MSG_Compare_Read_Protection_Error;
	public static String MSG_Compare_PouBeingCompared;
	public static String MSG_Compare_DirtyCompareOpen;
	/**
	 * MSG_Compare_POUType_Conflict and MSG_Compare_POU_TYPE_Conflict, two lines below, are
	 * separate keys that differ only in underscores and case. Each needs its own entry in the
	 * bundle, and merging them into one key would leave the other field unfilled.
	 */
	public static String MSG_Compare_POUType_Conflict;
	public static String MSG_Compare_POU_TYPE_SFC;
	public static String MSG_Compare_POU_TYPE_Conflict;
	public static String MSG_Compare_LadderDiagram_Contents;
	public static String MSG_Compare_SfcDiagram_Contents;	
	public static String MSG_Compare_Protected_Contents;
	public static String Compare_SAME;
	public static String Compare_DIFFERENT;
	public static String Compare_LEFT_ONLY;
	public static String Compare_RIGHT_ONLY;
	public static String Compare_RUNGS;
	public static String ConflictingFileEditorInput_Dirty;
	public static String NEWPOUDialog_TITLE_LABEL;
	public static String NEWPOUDialog_NAME_LABEL;
	public static String NEWPOUDialog_PROGRAMMING_LANGUAGE_LABEL;
	public static String NEWPOUDialog_PROGRAMMING_LANGUAGE_IL_LABEL;
	public static String NEWPOUDialog_PROGRAMMING_LANGUAGE_ST_LABEL;
	public static String NEWPOUDialog_PROGRAMMING_LANGUAGE_LD_LABEL;
	public static String NEWPOUDialog_PROGRAMMING_LANGUAGE_SFC_LABEL;
	public static String NEWPOUDialog_POU_TYPE_LABEL;
	public static String NEWPOUDialog_POU_TYPE_PROGRAM_LABEL;
	public static String NEWPOUDialog_POU_TYPE_FUNCTION_LABEL;
	public static String NEWPOUDialog_POU_TYPE_FUNCTIONBLOCK_LABEL;

	public static String NEWDataTypesDialog_TITLE;
	public static String NEWDataTypesDialog_DATATYPE;
	
	/**
	 * NLS stores every value as text. A number or a flag written in the properties file still
	 * arrives in these fields as a String, and any parsing is up to the reader.
	 */
	public static String MSG_POU_COMMENT_GREATER;	

	public static String FindReplace_TITLE;
	public static String FindReplace_Find_LABEL;
	public static String FindReplace_Replace_LABEL;
	public static String FindReplace_Direction_LABEL;
	public static String FindReplace_ForwardRadioButton_LABEL;
	public static String FindReplace_BackwardRadioButton_LABEL;
	public static String FindReplace_Scope_LABEL;
	public static String FindReplace_GlobalRadioButton_LABEL;
	public static String FindReplace_SelectedRangeRadioButton_LABEL;
	public static String FindReplace_Options_LABEL;
	public static String FindReplace_CaseCheckBox_LABEL;
	public static String FindReplace_WrapCheckBox_LABEL;
	public static String FindReplace_WholeWordCheckBox_LABEL;
	public static String FindReplace_IncrementalCheckBox_LABEL;
	public static String FindReplace_RegExCheckbox_LABEL;
	public static String FindReplace_FindNextButton_LABEL;
	public static String FindReplace_ReplaceFindButton_LABEL;
	public static String FindReplace_ReplaceSelectionButton_LABEL;
	public static String FindReplace_ReplaceAllButton_LABEL;
	public static String FindReplace_CloseButton_LABEL;
	/**
	 * MSG_FindReplace_Status_replacement_LABEL and MSG_FindReplace_Status_replacements_LABEL below
	 * differ by a single letter but are two independent keys. Each must be present in the bundle;
	 * one is not derived from the other.
	 */
	public static String MSG_FindReplace_Status_noMatch_LABEL;
	public static String MSG_FindReplace_Status_replacement_LABEL;
	public static String MSG_FindReplace_Status_replacements_LABEL;
	public static String MSG_FindReplace_Status_read_only;
	public static String QUICKFIXDIALOG_DECLARE_VARIABLE_TITLE;
	public static String QUICKFIXDIALOG_AS_A_FUNCTION_BLOCK;
	public static String QUICKFIXDIALOG_AS_A_DDT;
	public static String QUICKFIXDIALOG_VARIABLE_LABEL;
	public static String QUICKFIXDIALOG_VARIABLE_NAME_LABEL;
	public static String QUICKFIXDIALOG_VARIABLE_CLASS_LABEL;
	public static String QUICKFIXDIALOG_VARIABLE_QUALIFIER_LABEL;
	public static String QUICKFIXDIALOG_VARIABLE_TYPE_LABEL;
	public static String QUICKFIXDIALOG_VARIABLE_LOCATE_LABEL;
	public static String QUICKFIXDIALOG_NONE_LABEL;
	public static String QUICKFIXDIALOG_VARIABLE_IS_VALID_LABEL;
	public static String QUICKFIXDIALOG_INITIAL_VALUE_LABEL;
	public static String QUICKFIXDIALOG_PREVIEW_LABEL;
	public static String QUICKFIXDIALOG_VARIABLE_MESSAGE_INVALID_SYNTAX;
	public static String QUICKFIXDIALOG_DECLARE_ALL_VARIABLES;
	public static String QUICKFIXDIALOG_CODE_CHECK_SUPPRESSION;
	/**
	 * The QF_TYPE_ prefix and the QUICKFIXDIALOG_ prefix above are only naming. NLS looks keys up
	 * by the whole field name, so moving a field between these runs, or reordering fields, changes
	 * nothing at run time.
	 */
	public static String QF_TYPE_VARIABLE_TYPES_TITLE;
	public static String QF_TYPE_SELECT_VARIABLE_TYPE_LABEL;
	public static String QF_TYPE_ELEMENTARY_TYPES_LABEL;
	public static String QF_TYPE_DERIVED_TYPES_LABEL;
	public static String QF_TYPE_USER_DEFINED_FB_LABEL;
	public static String QF_TYPE_STANDARD_FB_LABEL;
	public static String QF_TYPE_Arrays;
	public static String QUICKFIX_LIBRARY_POU_MODIFY_ERROR;
	public static String QUICKFIX_LadderAction_Sync_POU;

	public static String RENAME_New_NAME_LABEL;
	public static String RENAME_TITLE;
	public static String MSG_RENAME_READ_WRITE_INSTANCE_PROTECTED;
	public static String MSG_RENAME_OBJECT_INVALID;

	public static String REFACTORED_SOURCE_LABEL;
	public static String ORIGINAL_SOURCE;

	public static String Property_Column_Property;
	public static String Property_Column_Value;
	public static String Property_POU_TITLE;
	public static String Property_GV_Prop_TITLE;
	public static String Property_POU_Container_TITLE;
	public static String Property_DataType_Container_TITLE;
	public static String Property_DataType_TITLE;
	public static String PouProtection_Date;
	public static String PouProtection_Protected_By;
	/**
	 * PouProtection_Protected_By and PouProtection_Protected_By2 are two independent keys. The
	 * trailing digit is part of the name, not an index, so each needs its own bundle entry. The
	 * same holds for Certification_Certified_By and Certification_Certified_By2 further down.
	 */
	public static String PouProtection_Protected_By2;
	public static String PouProtection_State;
	public static String PouProtection_Status_None;
	public static String PouProtection_Status_Read;
	public static String PouProtection_Status_Write;
	public static String PouProtection_Status_Read_Certify;
	public static String PouComment;

	public static String BlockIndependence_TITLE;
	public static String BlockIndependence_NOT_POSSIBLE;
	public static String BlockIndependence_NOT_POSSIBLE_TREE_REFERENCES;	
	
	public static String POUProtection_TITLE;
	public static String POUProtection;
	public static String POUProtection_Affected_POUs;
	public static String POUProtection_Protect_READ_SAVE_AND_PROTECT;
	public static String POUProtection_Protect_WRITE_SAVE_AND_PROTECT;
	public static String POUProtection_WriteProtect_CallTree_Description;
	public static String POUProtection_ReadProtect_CallTree_Description;
	public static String POUProtection_Certify_POU_DDT_Hidden;
	public static String POUProtection_ReadProtect_POU_DDT;
	public static String POUProtection_ReadProtect_SFC_POU_PRESENT;
	public static String POUProtection_SFC_POU_Independent_NOT_SUPPORTED;
	public static String BlockIndependence_SAVE;
	public static String POUProtection_Help_Title;
	public static String POUProtection_Help_Message;
	public static String POUProtection_Location;
	public static String POUProtection_Choose_Location;
	public static String POUProtection_Fill_Location;
	
	/**
	 * These fields can only be read by name in source code. A key that is known only at run time,
	 * such as one built from a string, must go through getString below, since these fields cannot
	 * be looked up by a String without reflection.
	 */
	public static String ReadProtectionAction_READ_TITLE;
	public static String WriteProtectionAction_WRITE_TITLE;

	public static String RESTORE_ERROR;
	
	public static String GUI_PermissionsUtils_Cannot_Open;
	public static String Cannot_Open_Certified_Blocks;
	
	public static String BackupPOU_WindowTitle;
	public static String BackupPOU_AffectedPOUs;
	public static String BackupPOU_MainMessage;
	public static String BackupPOU_Warning;

	public static String Certification_Certify_Title;
	public static String Certification_Certified_By;
	public static String Certification_Certified_By2;
	public static String Certification_Company;
	public static String Certification_Date_Certified;
	public static String Certification_Authority;
	public static String Certification_Number;
	public static String Certification_Justification;

	public static String Certification_MESSAGE_NOT_WRITE;
	public static String Certification_MESSAGE_CANNOT_REVERSE;
	public static String Certification_MESSAGE_CERTIFIED_BY_ERROR;
	public static String Certification_MESSAGE_NUMBER_REQUIRED;
	public static String Certification_MESSAGE_CALLTREE;
	/**
	 * This key starts with a lowercase c, unlike its neighbours. Because matching is
	 * case-sensitive, the properties entry must use the same lowercase form, and so must
	 * certification_MESSAGE_FBNotUsedVar two lines below. Changing the case in only one place
	 * breaks the link.
	 */
	public static String certification_MESSAGE_CALLTREE_REFERENCES;
	public static String CallTree_Remove_Message;
	public static String certification_MESSAGE_FBNotUsedVar;
	public static String Certification_MESSAGE_MixPOUSavedAsSafe;
	public static String Certification_MESSAGE_HiddenPOUDuplicated;

	/**
	 * The CallTree and CallerTree fields form near-parallel sets, for example
	 * MSG_CallTree_EmptyPOU and MSG_CallerTree_EmptyPOU. They differ only by "er" but are distinct
	 * keys with distinct entries, so editing one text does not change the other.
	 */
	public static String VIEW_CallTree_TreeForProject_LABEL;	
	public static String VIEW_CallTree_TreeForPOU_LABEL;	
	public static String MSG_CallTree_ErrorInPOU;
	public static String MSG_CallTree_EmptyPOU;
	public static String MSG_CallTree_StalePOU;
	public static String MSG_CallTree_CantGoToInvalidVariable;
	public static String MSG_CallTree_CantOpenReadProtectedPOU;

	public static String OpenCallerTreeAction_OpenTree;
	public static String MSG_CallerTree_ErrorInPOU;
	public static String MSG_CallerTree_NotValidForProgramPOU;	
	public static String MSG_CallerTree_EmptyPOU;
	public static String MSG_CallerTree_StalePOU;	
	public static String VIEW_CallerTree_TreeForPOU_LABEL;	

	public static String InstanceTree_AllInstancesOf_LABEL;	
	public static String InstanceTree_AllInstancesOfDataType_LABEL;	
	public static String InstanceTree_AllInstancesInProject_LABEL;	
	public static String InstanceTree_AllInstancesInFolder_LABEL;		
	public static String MSG_InstanceTree_CantGoToInvalidVariable;
	public static String MSG_InstanceTree_ErrorDeletedPOU;
	public static String MSG_TextTree;	
	/**
	 * NLS fills these proposal labels once, when the class loads. Editing the properties file has
	 * no effect on them until the class is loaded again; nothing in this class reloads them.
	 */
	public static String Function_Proposals;
	public static String Key_Word_Proposals;
	public static String Template_Proposals;
	public static String Default_Proposals;
	public static String Variable_Proposals;
	public static String Default_InterfaceVar_Proposals;
	public static String Var_Input_Proposals;
	public static String Var_InOut_Proposals;
	public static String Var_Output_Proposals;	
	public static String ContentAssist_No_Proposals;	

	/**
	 * These are mutable public statics. Any code can reassign one, and the new value is then seen
	 * by every reader for as long as the class stays loaded, because the static block runs only
	 * once.
	 */
	public static String UndeployConfirmDialog_LABEL_UndeployItem;
	public static String UndeployConfirmDialog_LABEL_UndeploySubItems;
	public static String Undeploy_Message_UnSaved;
	public static String POU_Deletion_Error_TITLE;
	public static String MSG_DELETE_SHOW_INSTANCETREE_POU;
	public static String MULTIPLE_MSG_DELETE_SHOW_INSTANCETREE_POU;
	public static String MessageBoxDelete_BUTTON_InstanceTree;
	public static String MSG_CANNOT_DELETE_DDT;
	
	public static String GoToDeclaration_LABEL;
	public static String LIBRARY_DIALOG_SelFromLib;
	public static String LIBRARY_DIALOG_FB_TITLE;
	public static String LIBRARY_DIALOG_FUN_TITLE;
	public static String LIBRARY_DIALOG_POU_TITLE;
	public static String LIBRARY_DIALOG_FUN_LABEL;
	public static String LIBRARY_DIALOG_FB_LABEL;
	public static String LIBRARY_DIALOG_POU_NAME_LABEL;
	public static String LIBRARY_DIALOG_FilterOn_LABEL;
	public static String LIBRARY_DIALOG_Name_LABEL;
	public static String LIBRARY_DIALOG_Category_LABEL;
	public static String LIBRARY_DIALOG_INSTANCE_Name_LABEL;
	public static String LIBRARY_DIALOG_All;
	public static String LIBRARY_DIALOG_Counter;
	public static String LIBRARY_DIALOG_EdgeDetection;
	public static String LIBRARY_DIALOG_FlipFlop;
	public static String LIBRARY_DIALOG_Timer;
	public static String LIBRARY_DIALOG_BitShift;
	public static String LIBRARY_DIALOG_DateandTime;
	public static String LIBRARY_DIALOG_Selection;
	public static String LIBRARY_DIALOG_GeneralCalculation;
	public static String LIBRARY_DIALOG_Trigonometric;
	public static String LIBRARY_DIALOG_Logarithmic;
	public static String LIBRARY_DIALOG_TypeConversion;
	public static String LIBRARY_DIALOG_SimpleArithmetic;
	public static String LIBRARY_DIALOG_UserFunctions;
	public static String LIBRARY_DIALOG_UserFunctionBlocks;

	public static String LIBRARY_DIALOG_Category_R2Lib_FSBlocks;
	public static String LIBRARY_DIALOG_Category_R2Lib_STBlocks;
	public static String LIBRARY_DIALOG_Category_R2Lib_HardwareBlocks;
	public static String LIBRARY_DIALOG_Category_R2Lib_PressBlocks;	
	public static String LIBRARY_DIALOG_Category_R2Lib_UserDefinedBlocks;		
	public static String LIBRARY_DIALOG_Category_R2Lib_BurnerManagementBlocks;		
	
	public static String PilzFunctions;
	public static String PilzFunctionBlocks;

	public static String MSG_NoMatchingPOUS;
	public static String MSG_DifferentInstanceAndType;

	public static String TOGGLE_COMMENTS;
	public static String CHOOSE_RESOLUTION;
	public static String RUNG;
	public static String SFC_ELEMENT_LINE;
	public static String DONT_SHOW_MESSAGE;
	public static String Text_Editor_Preference_POUComments;

	public static String GlobalVariableNotMapped;
	public static String LocalVariableNotMapped;
	public static String HugeNumberOfExpression;
	
	/**
	 * From here on, the compliance fields use several prefixes: ComplianceEditor_,
	 * ComplianceRulesPage_, ComplianceChecklist... and Compliance_. NLS treats each full field
	 * name as one flat key, with no grouping or nesting, so a prefix cannot be used to fetch a set
	 * of texts.
	 */
	public static String ComplianceTitle;
	public static String ComplianceHeader;
	public static String ComplianceEditor_PartName;
	public static String ComplianceEditor_ComboIgnore;
	public static String ComplianceEditor_ComboWarning;
	public static String ComplianceEditor_ComboError;
	public static String ComplianceEditor_UserCannotModifyEditorWarning;
	public static String ComplianceEditor_Signoff_Error_Message;
	public static String ComplianceEditor_UpdateCycleTimes_Error_Message;
	public static String ComplianceEditor_GlobalWrittenToInFBRuleName;
	public static String ComplianceEditor_GlobalWrittenToInFBRuleDescription;
	public static String ComplianceEditor_PouMaxOverallLinesRuleName;
	public static String ComplianceEditor_PouMaxOverallLinesRuleDescription;
	public static String ComplianceEditor_PouMaxOverallLinesRuleAttributeLabel;
	public static String ComplianceEditor_HeaderCommentRuleName;
	public static String ComplianceEditor_HeaderCommentRuleDescription;
	public static String ComplianceEditor_LocatedOutputWrittenToOnceRuleName;
	public static String ComplianceEditor_LocatedOutputWrittenToOnceRuleDescription;
	public static String ComplianceEditor_LdPouMaxDiagramSizeRuleName;
	public static String ComplianceEditor_LdPouMaxDiagramSizeRuleDescription;
	public static String ComplianceEditor_LdPouMaxDiagramSizeRuleRungsLabel;
	public static String ComplianceEditor_LdPouMaxDiagramSizeRuleRungElementsLabel;
	public static String ComplianceEditor_MultiMaxPageSizeRuleName;
	public static String ComplianceEditor_MultiMaxPageSizeRuleDescription;
	public static String ComplianceEditor_MultiMaxPageSizeRuleRowsLabel;
	public static String ComplianceEditor_MultiMaxPageSizeRuleColumnsLabel;
	public static String ComplianceRulesPage_Name;
	public static String ComplianceRulesPage_Description;
	public static String ComplianceChecklistsPage_Name;
	/**
	 * The _0, _1 and _2 suffixes make three separate keys. NLS does not treat them as an array, so
	 * a reader wanting all three must read each field, and a missing middle entry leaves only that
	 * field with the missing-message text.
	 */
	public static String ComplianceChecklistsPage_Description_0;
	public static String ComplianceChecklistsPage_Description_1;
	public static String ComplianceChecklistsPage_Description_2;
	public static String ComplianceChecklistSignoffDetailsTitle;
	public static String ComplianceEditor_LocatedVariableCommentRuleName;
	public static String ComplianceEditor_LocatedVariableCommentRuleDescription;
	public static String ComplianceEditor_GlobalVariableCommentRuleName;
	public static String ComplianceEditor_GlobalVariableCommentRuleDescription;
	public static String ComplianceChecklistSubsection_DesignationColumn;
	public static String ComplianceChecklistSubsection_DescriptionColumn;
	public static String ComplianceChecklistSubsection_CharacteristicsColumn;
	public static String ComplianceChecklistSubsection_OkColumn;
	public static String ComplianceChecklistSubsection_NokColumn;
	public static String ComplianceChecklistSubsection_NrColumn;
	public static String ComplianceChecklistSubsection_Notes;
	public static String ComplianceChecklistSection_GeneralTitle;
	public static String ComplianceChecklistSection_GeneralDescription;
	public static String ComplianceChecklistSubsection_ProjectDocumentationAssessment;
	public static String ComplianceChecklistItem_DangerPointsAnalysis;
	public static String ComplianceChecklistItem_UserRequirementManual;
	public static String ComplianceChecklistItem_SystemSpecificationExists;
	public static String ComplianceChecklistItem_ModuleSpecificationExists;
	public static String ComplianceChecklistItem_SpecificationDocumentsAvailable;
	public static String ComplianceChecklistItem_SpecificationDocumentsContent;
	public static String ComplianceChecklistItem_ConfigurationManagement;
	public static String ComplianceChecklistSubsection_VerificationAndValidation;
	public static String ComplianceChecklistItem_IndividualSpecificationPhases;
	public static String ComplianceChecklistItem_ModuleSpecificationVerified;
	public static String ComplianceChecklistItem_SystemSpecificationVerified;
	public static String ComplianceChecklistItem_SystemValidationExists;
	public static String ComplianceChecklistItem_SystemValidationPerformed;
	public static String ComplianceChecklistItem_TestPlanExists;
	public static String ComplianceChecklistSubsection_SuitableDevelopmentActivities;
	public static String ComplianceChecklistItem_VersionManagementExists;
	public static String ComplianceChecklistItem_ImpactsOfModifications;
	public static String ComplianceChecklistSubsection_RequirementsAndInfluences;
	public static String ComplianceChecklistSubsection_RequirementsAndInfluencesDescription;
	public static String ComplianceChecklistItem_CycleTime;
	public static String ComplianceChecklistItem_CycleTimeMs;
	public static String ComplianceChecklistItem_CycleTimeUpdate;
	public static String ComplianceChecklistItem_CycleTimeUpdateToolTip;
	public static String ComplianceChecklistItem_JumpsConditionalCalls;
	public static String ComplianceChecklistItem_RequiredReactionTime;
	public static String ComplianceChecklistItem_NormalOperationReaction;
	public static String ComplianceChecklistItem_FaultReaction;
	public static String ComplianceChecklistSubsection_ExternalFailures;
	public static String ComplianceChecklistItem_ExternalFailures;
	public static String ComplianceChecklistSubsection_DevelopmentTool;
	public static String ComplianceChecklistItem_ProjectBuiltWithPAS4000Version;
	public static String ComplianceChecklistItem_RefreshBuildVersionToolTip;
	public static String ComplianceChecklistItem_ToolSuitability;
	public static String ComplianceChecklistItem_ToolErrorRecognition;
	public static String ComplianceChecklistItem_SemanticErrorsDiscovery;
	public static String ComplianceChecklistItem_CompilationRuntimeTests;
	public static String ComplianceChecklistItem_LanguageSubsetsObservance;
	public static String ComplianceChecklistItem_SpecificRecognition;
	public static String ComplianceChecklistItem_ValidatedLibrariesProvision;
	public static String ComplianceChecklistItem_ProgrammingLanguagesProvision;
	public static String ComplianceChecklistSection_VisualInspectionTitle;
	public static String ComplianceChecklistSection_VisualInspectionDescription;
	public static String ComplianceChecklistSubsection_ReadableCode;
	public static String ComplianceChecklistItem_ReadableCode;
	public static String ComplianceChecklistSubsection_VariablesDeclarations;
	public static String ComplianceChecklistItem_VariablesDeclarations;
	public static String ComplianceChecklistSubsection_ProgramDesign;
	public static String ComplianceChecklistItem_ProgramDesign;
	public static String ComplianceChecklistItem_ComplexStructures;
	public static String ComplianceChecklistSubsection_DefensiveProgramming;
	public static String ComplianceChecklistItem_DefensiveProgramming;
	public static String ComplianceChecklistSubsection_TrickProgramming;
	public static String ComplianceChecklistItem_TrickProgramming;
	public static String ComplianceChecklistSubsection_LibrariesUse;
	public static String ComplianceChecklistItem_LogicFunctions;
	public static String ComplianceChecklistItem_BlockHeaders;
	public static String ComplianceChecklistSubsection_ChronologicalSequence;
	public static String ComplianceChecklistItem_ChronologicalSequence;
	public static String ComplianceChecklistSubsection_SetReset;
	public static String ComplianceChecklistItem_SetReset;
	public static String ComplianceChecklistSubsection_Enables;
	public static String ComplianceChecklistItem_Enables;
	public static String ComplianceChecklistSubsection_Parameterisation;
	/**
	 * These items come as numbered sets, ending in 1 here and in 2 in the next subsection. Each
	 * name-and-description field is its own key. The set ending in 2 has no ParameterisationTool
	 * entry, so the two sets cannot be matched by swapping the suffix alone.
	 */
	public static String ComplianceChecklistItem_RangeMonitoring1;
	public static String ComplianceChecklistItem_RangeMonitoringDescription1;
	public static String ComplianceChecklistItem_Plausibility1;
	public static String ComplianceChecklistItem_PlausibilityDescription1;
	public static String ComplianceChecklistItem_DataCorruption1;
	public static String ComplianceChecklistItem_DataCorruptionDescription1;
	public static String ComplianceChecklistItem_ParameterDeviations1;
	public static String ComplianceChecklistItem_ParameterDeviationsDescription1;
	public static String ComplianceChecklistItem_UnauthorisedModification1;
	public static String ComplianceChecklistItem_UnauthorisedModificationDescription1;
	public static String ComplianceChecklistItem_HardwareSoftwareFailure1;
	public static String ComplianceChecklistItem_HardwareSoftwareFailureDescription1;
	public static String ComplianceChecklistItem_ParameterisationTool1;
	public static String ComplianceChecklistItem_ParameterisationToolDescription1;
	public static String ComplianceChecklistItem_SafetyFunctions1;
	public static String ComplianceChecklistItem_SafetyFunctionsDescription1;
	public static String ComplianceChecklistItem_DataIntegrity1;
	public static String ComplianceChecklistItem_DataIntegrityDescription1;
	public static String ComplianceChecklistSubsection_CommunicationsLinks;
	public static String ComplianceChecklistItem_RangeMonitoring2;
	public static String ComplianceChecklistItem_RangeMonitoringDescription2;
	public static String ComplianceChecklistItem_Plausibility2;
	public static String ComplianceChecklistItem_PlausibilityDescription2;
	public static String ComplianceChecklistItem_DataCorruption2;
	public static String ComplianceChecklistItem_DataCorruptionDescription2;
	public static String ComplianceChecklistItem_ParameterDeviations2;
	public static String ComplianceChecklistItem_ParameterDeviationsDescription2;
	public static String ComplianceChecklistItem_UnauthorisedModification2;
	public static String ComplianceChecklistItem_UnauthorisedModificationDescription2;
	public static String ComplianceChecklistItem_HardwareSoftwareFailure2;
	public static String ComplianceChecklistItem_HardwareSoftwareFailureDescription2;
	public static String ComplianceChecklistItem_SafetyFunctions2;
	public static String ComplianceChecklistItem_SafetyFunctionsDescription2;
	public static String ComplianceChecklistItem_DataIntegrity2;
	public static String ComplianceChecklistItem_DataIntegrityDescription2;
	public static String ComplianceChecklistSubsection_SafeStandardCombination;
	public static String ComplianceChecklistItem_DataInterface;
	public static String ComplianceChecklistItem_DataInterfaceDescription;
	public static String ComplianceChecklistItem_SafetyNotUndermined;
	public static String ComplianceChecklistItem_SafetyNotUnderminedDescription;
	public static String ComplianceChecklistItem_ControlDataFlow;
	public static String ComplianceChecklistItem_ControlDataFlowDescription;
	/**
	 * Section, subsection and item fields are independent keys. Any order in which checklist
	 * entries appear on screen comes from the code that reads these fields, not from their order
	 * here, because NLS assigns them by name.
	 */
	public static String ComplianceChecklistSection_TestCriteriaTitle;
	public static String ComplianceChecklistSubsection_General;
	public static String ComplianceChecklistItem_WorkingCopy;
	public static String ComplianceChecklistItem_DateCrc;
	public static String ComplianceChecklistItem_ProgramIdentical;
	public static String ComplianceChecklistSubsection_HardwareConfiguration;
	public static String ComplianceChecklistItem_CPU;
	public static String ComplianceChecklistItem_InputOutput;
	public static String ComplianceChecklistItem_ModulesConfigured;
	public static String ComplianceChecklistSubsection_Mapping;
	public static String ComplianceChecklistItem_InputSignals;
	public static String ComplianceChecklistItem_FsOutputs;
	public static String ComplianceChecklistSubsection_Libraries;
	public static String ComplianceChecklistItem_Blocks;
	public static String ComplianceChecklistSubsection_Linking;
	public static String ComplianceChecklistItem_LinkingMessages;
	public static String ComplianceChecklistSubsection_ProgramProcessing;
	public static String ComplianceChecklistItem_TaskConfiguration;
	public static String ComplianceChecklistItem_CyclicalProcessing;
	public static String ComplianceChecklistItem_EnablingSignals;
	public static String ComplianceChecklistItem_LocalVariables;
	public static String ComplianceChecklistItem_ContinuousLoops;
	public static String ComplianceChecklistItem_DivisionByZero;
	public static String ComplianceChecklistSection_SystemTestTitle;
	public static String ComplianceChecklistSubsection_SpecificationCompleteness;
	public static String ComplianceChecklistItem_EngineeringRules;
	public static String ComplianceChecklistItem_ErrorHandling;
	public static String ComplianceChecklistItem_ImportantDirectives;
	public static String ComplianceChecklistItem_Availability;
	public static String ComplianceChecklistItem_DataStorage;
	public static String ComplianceChecklistSubsection_SafetyFunctions;
	public static String ComplianceChecklistItem_Responsibilities;
	public static String ComplianceChecklistItem_SafetyFunctionsListed;
	public static String ComplianceChecklistItem_SafetyFunctionsImplemented;
	public static String ComplianceChecklistItem_OperatingModes;
	public static String ComplianceChecklistItem_OperatingModesSafety;
	public static String ComplianceChecklistItem_MajorImpacts;	
	public static String ComplianceEditor_VariableNameFormatRuleName;
	public static String ComplianceEditor_VariableNameFormatRuleDescription;
	public static String ComplianceEditor_VariableNameFormatRuleAttributeLabel;
	public static String ComplianceEditor_VariableNameFormatRuleResetButtonLabel;
	public static String ComplianceEditor_VariableNameFormatRule_RegularExpressionMessage;
	public static String ComplianceEditor_CodeReviewRuleName;
	public static String ComplianceEditor_CodeReviewRuleDescription;
	public static String ComplianceEditor_PouMaxInputAndOutputOnceRuleName;
	public static String ComplianceEditor_PouMaxInputAndOutputOnceRuleDescription;
	public static String ComplianceEditor_PouMaxInputAndOutputOnceRuleAttributeLabel;
	public static String ComplianceEditor_PouMaxLocalsRuleName;
	public static String ComplianceEditor_PouMaxLocalsRuleDescription;
	public static String ComplianceEditor_PouMaxLocalsRuleAttributeLabel;
	public static String Compliance_SignOff_Author_Name;
	public static String Compliance_SignOff_Timestamp;
	public static String Compliance_SignOff_Project_FS_Checksum;
	public static String Compliance_Cost_Warning;
	public static String Review_Dialog_save1131EditorMessage;

	
	/**
	 * These keys are written in capital letters with no separators. Their properties entries must
	 * use exactly the same capitals, since a key in any other case does not match and leaves the
	 * field with the missing-message text.
	 */
	public static String ASTEPSFCNODE;
	public static String AVARIABLESFCACTION;
	public static String AFUNCTIONCALLSFCACTION;
	public static String ATRANSITIONSFCNODE;
	public static String EMPTY_STEP_NAME;
	public static String AJUMPSFCNODE;
	public static String ADIVERGENTSFCNODE;
	public static String ACONVERGENTSFCNODE;
	
	static{
		// Static initializers run in textual order, so this block runs after RESOURCE_BUNDLE is
		// set and after every field declaration above. It assigns each field whose name has a
		// matching key. An initializer on a field declared before this block would be overwritten
		// here. One declared after it would replace the loaded text.
		NLS.initializeMessages(BUNDLE_NAME, ResourceMessages.class);
	}

	/**
	 * Reads RESOURCE_BUNDLE directly rather than the NLS fields, so a key missing from the bundle
	 * is handled here and never gets NLS's placeholder. A null key is not caught:
	 * ResourceBundle.getString throws NullPointerException for it, which reaches the caller.
	 */
	public static String getString(String key) {
		try{
			// ResourceBundle.getString searches the bundle for the default locale and then its
			// parent bundles. It throws MissingResourceException only when no bundle in that chain
			// has the key.
			return RESOURCE_BUNDLE.getString(key);
		}catch(MissingResourceException mr){
			// The logged message holds the bundle base name and the key, so the missing entry can
			// be located. The exception is passed along, and the method then returns a value
			// instead of rethrowing.
			ExceptionLogger.handledException("com.dravera.pas.iec1131.gui.internal.resources.messages: Missing Resource : with Key "+key,mr);
			// '!' + key is string concatenation, since key is a String. For a missing key
			// "Dialog_X" the caller gets "!Dialog_X!". The marks keep the label from being empty
			// and make missing entries visible on screen, so the result must not be taken for a
			// real translated text.
			return '!' + key  + '!';
		}
	}
	

}
