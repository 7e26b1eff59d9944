/*
 * Holds the plug-in's translatable texts as public static String fields that Eclipse's NLS
 * mechanism fills in when the class is first loaded. The static initializer passes the base name
 * "plugin" and this class to NLS.initializeMessages. That call reads the matching properties
 * bundle and assigns each value to the field whose name equals its key. Other classes read the
 * fields directly, as MappingModelItemProvider does with MappingNodeName_ProjectTree, so each key
 * in the bundle must keep the same name as its field here.
 */
package com.dravera.pas.platform.interaspect.mapping.gui;

import org.eclipse.osgi.util.NLS;

/**
 * Extending NLS lets initializeMessages set these fields by reflection, so the fields have to stay
 * static and non-final. If a field is renamed without renaming its key in the bundle, NLS cannot
 * find a value for it and leaves a missing-message placeholder in the field instead of the real
 * text.
 */
public class PluginTexts extends NLS{
	
	public static String MappingNodeName;
	public static String MappingNodeName_SKIP_KEY;
	/**
	 * MappingModelItemProvider removes every '/' from this value once, in a static field
	 * initializer, to build the root node name shown for mapping-file objects in the project tree.
	 * For example, a value of "/Mappings/" would show as "Mappings". Because that copy is taken
	 * when MappingModelItemProvider is first loaded, later changes to this field do not reach the
	 * node name.
	 */
	public static String MappingNodeName_ProjectTree;
	
	public static String ICMMultiEditor_Title;
	public static String ICMMultiEditor_TitleTooltip;
	
	public static String ICMGeneralEditor_GeneralSubEditorTitle;
	public static String ICMGeneralEditor_AgreeSubEditorTitle; 
	public static String ICMGeneralEditor_MappingSection;
	public static String ICMGeneralEditor_GeneralTitle;
	public static String ICMGeneralEditor_AgreeTitle;
	public static String ICMGeneralEditor_ApplyButton;
	public static String ICMGeneralEditor_RemoveAllConfirmMessage;
	public static String ICMGeneralEditor_ConnectionSection;
	public static String ICMGeneralEditor_Selections;
	public static String ICMGeneralEditor_MappingSectionOutOfSyncError;
	public static String ICMGeneralEditor_MappingSectionNoAccessError;
	public static String ICMGeneralEditor_ConnectionSectionOutOfSyncError;
	public static String ICMGeneralEditor_NoDeploymentsError;
	public static String ICMGeneralEditor_TableSelectionError;
	public static String ICMGeneralEditor_InActiveProjectWarning;
	public static String ICMAgreeEditor_StandardLabel;
	public static String ICMAgreeEditor_SafeLabel;
	public static String ICMAgreeEditor_FSOutLabel;
	public static String ICMAgreeEditor_CompleteSelections;
	public static String ICMAgreeEditor_RemoveAllConfirmMessage;
	public static String ICMTreeLabel_Variables;
	public static String ICMTreeLabel_VariablesInput;
	public static String ICMTreeLabel_VariablesOutput;
	public static String ICMTreeLabel_IOs;
	public static String ICMTreeLabel_Modbus;
	public static String ICMTreeLabel_Profibus;
	public static String ICMTreeLabel_Profinet;
	public static String ICMTreeLabel_HideOneElementStructs;
	public static String ICMTreeLabel_Ethip;
	public static String ICMMappingLegend_ShowLegend;
	public static String ICMMappingLegend_LegendTitle;
	public static String ICMMappingLegend_LegendDescription;
	public static String ICMMappingLegend_MappedItem1;
	public static String ICMMappingLegend_MappedItem2;
	public static String ICMMappingLegend_MappableAgainDescription;
	public static String ICMMappingLegend_NotMappableAgainDescription;
	
	public static String Mapping_SourceColumnText;
	public static String Mapping_TargetColumnText;
	public static String Mapping_MappingTypeColumnText;
	public static String Mapping_ValidationResultColumnText;
	
	/**
	 * Validation messages for a mapping whose type, source, target, or both source and target
	 * cannot be resolved. The three extra source variants are kept apart by standard, safe and FS.
	 */
	public static String ValidatedMapping_MappingTypeNotFound;
	public static String ValidatedMapping_SourceNotFound;
	public static String ValidatedMapping_SourceStandardNotFound;
	public static String ValidatedMapping_SourceSafeNotFound;
	public static String ValidatedMapping_SourceFSNotFound;
	public static String ValidatedMapping_TargetNotFound;
	public static String ValidatedMapping_SourceAndTargetNotFound;
	
	public static String AllMappingsView_ContentDescription;
	public static String AllMappingsView_DirtyEditorsWarning;
	public static String AllMappingsView_ClipboardContentsWarning;
	/**
	 * Labels for the filter choices of the all-mappings view, one for each kind of mapping it can
	 * show. A new filter needs both a field here and a key with the same name in the bundle.
	 */
	public static String AllMappingsView_FilterAll;
	public static String AllMappingsView_Filter1131;
	public static String AllMappingsView_FilterMulti;
	public static String AllMappingsView_FilterDevice;
	public static String AllMappingsView_FilterModbus;
	public static String AllMappingsView_FilterProfibus;
	public static String AllMappingsView_FilterProfinet;	
	public static String AllMappingsView_FilterEthip;	
	
	public static String FindMappingsProgressDialog_TaskName;
	public static String FindMappingsProgressDialog_SubTaskName;
	public static String CreateMappingsProgressDialog_TaskName;
	public static String CreateMappingsProgressDialog_SubTaskName;
	
	public static String MappingResultsDialog_Title;
	public static String MappingResultsDialog_OkButtonLabel;
	public static String MappingResultsDialog_Success;
	public static String MappingResultsDialog_Repaired;
	
	public static String MappingsCompare_Title;
	public static String MappingsCompare_Label;
	
	public static String AutoMap_TITLE;
	
	public static String AllMappingsView_Filters_MENU;
	
	public static String AllMappingsView_TITLE;
	
	public static String MappingEditor_GotoCommandName;
	public static String MappingEditor_GotoSourceCommandName;
	public static String MappingEditor_GotoTargetCommandName;
	public static String MappingEditor_GotoInstanceCommandName;
	public static String MappingEditor_SetRepairFilterCommandName;
	
	public static String Menu_CleanUpErrors;
	
	public static String AllMappingsView_Paste_TOOLBAR_TOOLTIP;
	
	public static String LaunchCommandName;
	
	public static String AllMappingsView_Copy_TOOLBAR_TOOLTIP;
	
	public static String ChangeTypeMarkerResolution_MapLabel;
	
	public static String DeleteMappingMarkerResolution_Label;
	
	public static String LinkResolver_AddressNotLocatedError;
	
	public static String Cross_Ref_Column_Referenced_Object;
	public static String Cross_Ref_Column_Other_Side;
	public static String Cross_Ref_Column_Device;
	public static String Cross_Ref_Column_EquipID;
	public static String Cross_Ref_Column_Address;
	public static String Cross_Ref_Column_LocDesc;
	
	public static String AutoMapWizard_WindowTitle;

	public static String AutoMappingListWizardPage_Title;

	public static String AutoMappingListWizardPage_Description;

	public static String AutoMappingListWizardPage_SourceColumnText;

	public static String AutoMappingListWizardPage_TargetColumnText;
	
	public static String MatchedAutoMappingListWizardPage_Title;

	public static String MatchedAutoMappingListWizardPage_Description;

	public static String MatchedAutoMappingListWizardPage_SourceColumnText;

	public static String MatchedAutoMappingListWizardPage_TargetColumnText;

	public static String MatchedAutoMappingListWizardPage_MatchColumnText;

	public static String MatchedAutoMappingListWizardPage_NoMatchText;
	
	public static String MatchedAutoMappingListWizardPage_WaringIconToolTipText;
	
	public static String AutoMapWizard_UnsavedChangedDialog_WindowTitle;
	
	public static String MappingEditorSlowdownDetected;
	
	/**
	 * Names for the two mapping directions, data sink and data source. The Activator keeps
	 * separate small icons for these two directions.
	 */
	public static String MappingDirection_DataSink;  
	public static String MappingDirection_DataSource;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages("plugin", PluginTexts.class); //$NON-NLS-1$
	}
	/**
	 * A private constructor keeps the class from being instantiated, because it only holds static
	 * fields. The static block above runs the first time any of these fields is read, so every
	 * field is set before a caller can see it.
	 */
	private PluginTexts() {}
		
}
