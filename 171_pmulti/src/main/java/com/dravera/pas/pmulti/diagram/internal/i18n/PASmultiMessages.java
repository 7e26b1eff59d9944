/*
 * Holds the diagram editor's display text in public static String fields, which the Eclipse NLS
 * loader fills once, when the class is first initialized. The static block at the end calls
 * NLS.initializeMessages with BUNDLE_NAME. NLS reads the matching properties files for the default
 * locale and uses reflection to set each field whose name equals a key to that key's value.
 * Callers read the fields directly. The only order the code needs is that the class is initialized
 * before use, and reading any field triggers that. The class has no methods, and all of its state
 * is these shared static fields.
 */
package com.dravera.pas.pmulti.diagram.internal.i18n;

import org.eclipse.osgi.util.NLS;

/**
 * Extending NLS adds no instance behaviour; it lets the class be handed to NLS.initializeMessages.
 * NLS assigns only fields that are public, static and not final, so every message field must keep
 * exactly those modifiers. A final field would need its own initializer and would be skipped by
 * the loader.
 */
public class PASmultiMessages extends NLS {

	/**
	 * Base name of the properties files. NLS turns the dots into slashes, so the files sit beside
	 * this class in its package, and it loads them with the class's class loader. It tries locale
	 * suffixes of the default locale, such as _de_DE and _de, before the base file, and a key
	 * absent from a locale file falls back to the base file's value. If this value stops matching
	 * the resource path, every field ends up holding a missing-message text.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages"; //$NON-NLS-1$

	/** common */
	public static String MultiNotSupported;
    /**
     * Each field name is the key looked up in the properties file, compared case-sensitively.
     * Renaming a field therefore detaches it from its text unless the key is renamed in every
     * file. A field whose key is absent gets NLS's warning text naming the field and the bundle,
     * not null, so callers never see null from a missing entry.
     */
    public static String PAS_CONSTANT_Application;
    public static String PAS_CONSTANT_PASMULTI;
    
    /**
     * These paste messages are stored exactly as read. Any argument substitution into them happens
     * where they are shown, not at load time, so placeholder markers in the file stay in the field
     * unchanged.
     */
    public static String ABORT_PASTE_duplicate_name_msg;
    public static String PASTE_MSG_CANNOT_PASTE_PROTECTED_POUS_AND_ITS_INSTANCES_WITH_NAMECONFLICTS;
    public static String ABORT_PASTE_duplicate_dialog_name;
	
	
	/**
	 * The tabs and trailing whitespace after these declarations do not affect the key; only the
	 * identifier counts.
	 */
	public static String MSG_VALIDATE_UNDERSCORE_AT_START;				
	public static String Parameter_Editing_WarningMessage;				
	/**
	 * ParentMustBeDeployed and the powerflow and device messages that follow are separate keys. An
	 * entry missing from a translated file does not leave the field empty: the base file's value
	 * is used instead.
	 */
	public static String ParentMustBeDeployed;
    public static String ErrorPageCannotBePowerflowed;
    public static String PowerflowDialog_ERROR;
    public static String DEVICE_PROJ_NOT_REACHABLE_MESSAGE;
    public static String EmptyCbtCannotBePowerflowed;  
	
	/**
	 * Each limit message below is an independent key. Fields never share a loaded value, so two
	 * messages with identical wording still need two file entries.
	 */
	public static String Not_Enough_Space_To_Add_Interface;
	public static String MinimumRowsReached;
	public static String MinimumColumnsReached;
	public static String MaximumRowsReached;
	public static String MaximumColumnsReached;
	public static String MaximumRowsOrColumnsReached;
	public static String MaxVariables;
	
	// Rows/Columns Management Message Box (WORKSPACE_BLOCK view)
	public static String PALETTE_MANAGE_ROWS_COLUMNS;
	/**
	 * These dialog labels are read once, at class initialization. Changing the default locale
	 * later does not change them until the JVM restarts and the class loads again.
	 */
	public static String RowsAndColumns_Title;
	public static String Rows_Lbl;
	public static String Columns_Lbl;
	/**
	 * The ManageRowsCols_ suffixes are used as they stand. Each distinct suffix is a distinct key,
	 * and every file must spell each one exactly, including letter case.
	 */
	public static String ManageRowsCols_InsSRL;
	public static String ManageRowsCols_InsSRD;
	public static String ManageRowsCols_InsSCL;
	public static String ManageRowsCols_InsSCD;
	public static String ManageRowsCols_InsML;
	public static String ManageRowsCols_InsMD;
	public static String ManageRowsCols_RemSRL;
	public static String ManageRowsCols_RemSRD;
	public static String ManageRowsCols_RemSCL;
	public static String ManageRowsCols_RemSCD;
	public static String ManageRowsCols_RemMRL;
	public static String ManageRowsCols_RemMRD;
	public static String ManageRowsCols_RemMCL;
	public static String ManageRowsCols_RemMCD;
	public static String ManageRowsCols_BlocksDeleted;
	public static String ManageRowsCols_AboutToDelete;
	public static String ManageRowsCols_RemConBox_TITLE;
	
	
	/**
	 * The numeric suffix is simply part of the key. NLS relates nothing by number, so there need
	 * not be other numbered fields with the same stem.
	 */
	public static String FunctionBlockStartupDataComposite_7;
	
    /*Constants*/
 	public static String PropertiesView_TAB_ParameterPoint_Reset;
    /*Logic Block*/
    public static String LogicBlockSettingPanel_2;
    /**
     * LogicBlockSettingPanel_2 to _5 are four separate keys. There is no _1 field, so a _1 entry
     * in the file would have no field to receive it and would be ignored for assignment.
     */
    public static String LogicBlockSettingPanel_3;
    public static String LogicBlockSettingPanel_4;
    public static String LogicBlockSettingPanel_5;

	
	/**
	 * Field order has no effect on loading, because NLS matches keys by name, not by position; the
	 * grouping exists only for readers.
	 */
	public static String Pf_Quick_Filter;
	public static String Default_PhysicalIO;
    public static String Zoom;
    public static String Num_Rows;
    public static String Num_Columns;
    public static String Num_Blocks;
    public static String Num_Vars;
    public static String Min_Width_Lbl;
    /**
     * Short keys such as NAME and COMMENT work like any other. NLS asks for no prefix or pattern
     * beyond an exact, case-sensitive match with the field name.
     */
    public static String NAME;
    public static String COMMENT;
    public static String InactiveProject;
    
    //Used for Functional Block Width Validation
    public static String Invalid_Width_ErrMsg;
    /**
     * The title and the message above it are independent keys, so each locale file must supply
     * both. If only one is translated, the other falls back to the base file.
     */
    public static String Invalid_Width_MsgBox_Title;
    //Used in Create Block Dialog
    public static String Create_Block_MsgBox_Title;
    
    
    /* HW Point tooltip info */
    public static String InterfacePointTooltip_MappedTo;
    /**
     * Each tooltip fragment here is loaded on its own. If several are combined into one tooltip,
     * any fragment whose key is absent shows its missing-message text inside that tooltip.
     */
    public static String InterfacePointTooltip_DoubleClickComplex;
    public static String InterfacePointTooltip_F8ToActivate;
    public static String InterfacePointTooltip_CTRL_C_To_Copy;
    public static String InterfacePointTooltip_SensorLocationInfo;
    public static String InterfacePointTooltip_InputLocationInfo;
    public static String InterfacePointTooltip_EquipId;
    public static String InterfacePointTooltip_LocationDesc;
    public static String InterfacePointTooltip_Device;
    public static String InterfacePointTooltip_MappingErrors;
    public static String InterfacePointTooltip_TestPulse;
    
    
    /*Used to display Page Name & Number*/
    public static String Page_With_Num;
    
    /*Used to display different actions in undo/redo stacks*/
    public static String Delete_Action ;
    /**
     * As with Delete_Action above, whose space before the semicolon means nothing to the compiler,
     * these undo and redo labels are keyed only by identifier.
     */
    public static String Move_Action;
    public static String Copy_Action;
    public static String Cut_Action;
    public static String Paste_Action;
    
    /* Used in Component Block Name Dialog */
    public static String Compound_Block_Name;
    
    /* Used for Block Create Errorneous messages*/
    public static String Block_Create_Err_Msg;
    
    // Create Connection Error Message
    public static String Create_Connection_Error_Message; 
    /**
     * Each connection-error variant is a distinct key. Adding a variant needs a new field here and
     * a new entry in the base file at least; locales without it fall back to the base text.
     */
    public static String Create_Connection_To_Aspect_Block_Error_Message;
    public static String Create_Connection_To_Aspect_Block_With_Pou_Error_Message;
    public static String Create_Connection_Error_Message_For_SafetyTypes;
    
    // Error Message when Container is not free 
    public static String Container_Not_Free_Err_Msg;
    // Error Message when there is not enough room for the block 
    public static String Not_Enough_Room_For_Block_Err_Msg;
    
    /**Used in Wizard Page*/
    public static String CreateComponentWizard_dialogTitle;
    /**Used in Component Details Page*/
    public static String ComponentDetailsPage_pageTitle; 
    /**
     * The fields are non-final and shared across the JVM, so an assignment to any of them is seen
     * by every later reader in every editor.
     */
    public static String ComponentDetailsPage_nameLabel; 
    public static String ComponentDetailsPage_InstanceLabel;
    public static String ComponentDetailsPage_description;
    public static String ComponentDetailsPage_Instance_description;
    public static String ComponentDetailsPage_authorLabel;
    public static String ComponentDetailsPage_creationDateLabel;
    public static String ComponentDetailsPage_commentLabel;
    /**
     * A value can span several physical lines in the properties file if each line but the last
     * ends with a backslash; the loaded field then holds the joined text.
     */
    public static String ComponentDetailsPage_uniqueNameErrorMessage;
    /**Program Details Page*/
    public static String ProgramDetailsPage_Description;
    /**Used in Component Text Page*/
    public static String ComponentTextPage_description;
    /**
     * Mixed-case keys such as ComponentTextPage_EquipID must match exactly. A file entry spelled
     * with different letter case loads into no field.
     */
    public static String ComponentTextPage_EquipID;
    public static String ComponentTextPage_LocDesc;
    /**Used in Component Input Interface Page*/
    public static String ComponentInputInterfacesPage_pageTitle; 
    /**
     * Page titles and descriptions come in pairs of separate keys. Leaving one out of the base
     * file gives that field the missing-message text, even when its partner is present.
     */
    public static String ComponentInputInterfacesPage_description;
    
    /**Used in Component Output Interface Page*/
    public static String ComponentOutputInterfacesPage_pageTitle; 
    public static String ComponentOutputInterfacesPage_description;
    
    /**Used in Component Interfaces Page*/
    public static String ComponentInterfacesPage_InterfaceName;
    /**
     * The trailing space after this declaration has no effect on the key name.
     */
    public static String ComponentInterfacesPage_InterfaceType; 
    public static String ComponentInterfacesPage_InterfaceSafety;
    public static String ComponentInterfacesPage_InterfaceDirection;
    public static String ComponentInterfacesPage_InterfaceCategory;
    public static String ComponentInterfacesPage_IPoints_OnSubblock;
    public static String ComponentInterfacesPage_Grouping;
    /**
     * Because NLS reads the file through java.util.Properties from a byte stream, characters
     * outside ISO-8859-1 in these messages must be written as backslash-u escapes or they load
     * garbled.
     */
    public static String ComponentInterfacesPage_MESSAGE_CannotChangeToHardware;
    public static String ComponentInterfacesPage_MESSAGE_NotEnoughSpace;
    public static String ConfigureInterfaces_InterfaceAlreadyMapped;
    
    /**
     * Class initialization runs once, under the JVM's initialization lock, so threads that read
     * fields here at the same time all see the loaded values.
     */
    public static String ComponentTypeInst_TitleWarningDialog;		
	public static String ComponentTypeInst_Editing_WarningMessage;
	public static String ComponentInterfacesPage_Interface_Internally_Connected;

	/**
	 * The blank line and the different indentation before this field have no effect; the field is
	 * assigned in the same single pass as all the others.
	 */
	public static String ComponentInterfacesPage_Interface_Not_Connected;
	public static String TypeInst_BlockInterfaceEditing_WarningMessage;   
    
    
    /**Used in new dialog */
    public static String TypeInstances;
    /**
     * TypeInstances and Type are unrelated keys to the loader. One key being a prefix of another
     * does not link their values.
     */
    public static String Type;
    
    /**Used in diagram validator*/
    public static String IDENTIFIER_DIGIT;
    /**
     * The loader requires only that the key is present. The value is stored as read, apart from
     * the whitespace between separator and value, which the properties format drops.
     */
    public static String IDENTIFIER_CHAR;
    public static String MULTI_UNDERLINE;
    public static String END_UNDERLINE;
    public static String COMPONENT_NAME_GREATER;
    public static String COMPONENT_NAME_FILLED;
    public static String COMPONENT_ALREADY_IN_PROJECT;
    /**
     * Letter case inside an identifier is significant, so the file entry must reproduce this
     * spelling character for character.
     */
    public static String COMPONENT_HAS_GlOBALVARS;
    public static String POU_HAS_RECURSIVE_ERROR;
    
 // when no menu is available
    public static String NO_MENU_AVAILABLE;
    
    
    /**Used in Business model*/
    public static String Create_Block_Tilte;
    /**
     * The three titles are stored as read. Trailing spaces in a value are kept by the properties
     * format, so an accidental space in the file shows up in the title.
     */
    public static String Create_Component_Block_Type_Title;
    public static String Create_Program_Title;
    
    /**Used in NewDialog*/
    public static String NewDialog_Field_Name;
    
    /**Used in Pilz Dialog*/
    public static String PilzTitleAreaDialog_Message_AlreadyExist;
    /**
     * The three dialog messages share a prefix only by naming. Each is looked up and assigned on
     * its own.
     */
    public static String PilzTitleAreaDialog_Message_MustBeFilled;
    public static String PilzTitleAreaDialog_Message_MustNotBeGreaterThan;      
    public static String CBT_CONTAINS_BLOCK_OF_TYPE;     
    
    public static String DeleteAction_Confirm_Title;
    
    /**Used to display Properties action*/
    public static String _UI_ShowPropertiesView_menu_item;
    
    /**Used to display element not allowed to be dropped*/
    public static String Element_Not_Allowed_To_Be_Drop_Error_Message;
    /**Used to display Element not allowed to be dropped*/
    public static String SFC_POU_Not_Allowed_To_Be_Drop_Error_Message;
    
    /** Used to display contains VAR... (multi program)*/
    public static String  Contains_VAR_IN_OUT; 
    /** Used to display No Space Available(cbtype/functional block) */
    public static String Not_Enough_Space;
    
    /**Used in Functional Block Reset*/
     public static String START_UP_TEST;  
     /**
      * Indentation changes across this class mean nothing to the compiler or the loader. Every
      * field, whatever its column, belongs to the same bundle.
      */
     public static String AUTO_RESET;
     public static String MONITORED_RESET;
     public static String INCREMENTAL_ENCODER_MONITORED_RESET;
     public static String Auto_Start;		
     
     /**Used in Functional Block Programming and Test*/
     public static String RESET_TYPES;
     /**
      * These programming-and-test labels load in the same pass as every other field. There is no
      * lazy or per-group loading, so the whole file is parsed on first access to any field.
      */
     public static String SWITCH_TYPE;
     public static String CHAGE_DEFAULT_VAL;
     public static String DELAY_PERIOD;
     
     /**Used in Functional Block Parameters*/
     public static String DELAY_TIME;
     public static String SWITCH_OVER_TIME;
     public static String SIMULTANEITY_TIME;
     public static String MONITOR_SIMULTANEITY;
     
     /**Used in Functional Block Input Settings*/
     public static String NEGATE;
     public static String INPUT;
     public static String NUM_INPUTS;
     public static String BLOCK_TYPE;
     
     /**Used in Deploy*/
     public static String BuildRequired;
     /**
      * DEVICE_PROJ_NOT_REACHABLE_MESSAGE_VER3 is a key separate from
      * DEVICE_PROJ_NOT_REACHABLE_MESSAGE declared earlier. Each needs its own entry, and changing
      * one leaves the other as it was.
      */
     public static String DEVICE_ISNOT_IN_SYNC_MESSAGE_VER3;
     public static String DEVICE_PROJ_NOT_REACHABLE_MESSAGE_VER3;
     
      /**Used in Functional Block Safe Valve*/
      public static String SWITCHOFF_MONITORING;
      /**
       * Each valve monitoring label is its own key. A missing entry shows the missing-message text
       * only for that label.
       */
      public static String SWITCHON_MONITORING;
      public static String VALVE_TYPE;
     
      /**
       * DATA_TYPE and DATATYPE differ by one underscore and so are two distinct keys. Each must be
       * present in the file, and neither falls back to the other.
       */
      public static String DATA_TYPE;
      public static String DATATYPE;
      public static String INTERFACE_TYPE;
      /**Used in functional block*/
      public static String OPTIONS;
      public static String FEEDBACK_LOOP_MONITORING;
      
      /**
       * The three valve labels are siblings only by naming. The loader keeps no set or list of
       * them, so any grouping into a choice happens where they are used.
       */
      public static String DIRECTIONAL_VALVE;
      public static String DOUBLE_VALVE;
      public static String SINGLE_VALVE;
      
      /**Used in Functional Block Validation*/
      public static String CANNOT_REDUCE_INPUTS;
      /**
       * The four CANNOT_ messages are independent. Translating one does not translate the others,
       * and an untranslated one shows the base-file text.
       */
      public static String CANNOT_REDUCE_OUTPUTS;
      public static String CANNOT_INCREASE_INPUTS;
      public static String CANNOT_INCREASE_OUTPUTS;
      
      /**Used in Change OP Mode Action*/
      public static String MESSAGE_TITLE;
      
    /**Used in Rename Button*/
      public static String RenameButton_Label;
      
    /**Used in Dialogs*/
      public static String RenameDialog_TITLE;
      /**
       * RenameDialog_LABEL and RenameDialog_LABEL_EnterNewName are distinct keys, even though one
       * name begins with the other.
       */
      public static String RenameDialog_LABEL;
      public static String RenameDialog_LABEL_EnterNewName;
      
      public static String UpdateInterfaceCategoryFromHWDialog_TITLE; 
      public static String UpdateInterfaceCategoryFromHWToParamDialog_TITLE;
      /**
       * Long keys are allowed; NLS sets no length limit, and the file entry must repeat the whole
       * identifier exactly.
       */
      public static String UpdateInterfaceCategoryFromHWToParamWithConnectsDialog_Message_Warning;
      public static String UpdateInterfaceCategoryFromHWToParamWithMappingsDialog_Message_Warning;
      public static String UpdateInterfaceCategoryFromHWToParamWithConnAndMappingsDialog_Message_Warning;
      

      
      /**Used in Preferences*/
      public static String TITLE_autodeploy;
      /**
       * The preference titles are strings only. Nothing here stores or reads preference values;
       * these fields hold labels.
       */
      public static String TITLE_autodeploy_enabling;
      public static String TITLE_autosave_program;
      public static String TITLE_warning_autosave_type;
      public static String TITLE_cleanup;
      public static String Lbl_Default_action;
      /**Used in Change Edit component*/
      public static String TITLE_EDIT_COMPONENT;
      
      /**Used in MultiUtil*/
      public static String Anonymous_Array;
      /**
       * Any format markers in Default_arrayIndices_format_string are kept as literal text at load
       * time and only take effect if a caller later formats with the value.
       */
      public static String Default_arrayIndices_format_string;
      
      /**Used in PAS Permissions edit dialog*/
      public static String Type_of_permission_evaluation;
      /**
       * Each permission label and comparison text is a separate key, so the three comparison
       * messages can be translated independently.
       */
      public static String Required_Permission;
      public static String Required_permission_value_required;
      public static String Permission_Type;
      public static String Permission_equal_RequiredPermission;
      public static String Permission_less_equal_RequiredPermission;
      public static String Permission_greater_equal_RequiredPermission;
      
      /**ProjectEditorSavePart - Used in Save Required Dialog*/
      public static String SaveRequiredDialog_TITLE;
      
      /**
       * These dialog messages are loaded before any dialog exists, since class initialization
       * happens on first field access rather than when a dialog opens.
       */
      public static String SaveRequiredDialog_MESSAGE_SaveChanges;
      public static String SaveRequiredDialog_MESSAGE_UserSaveChanges;
      public static String SaveRequiredDialog_MESSAGE_UserSaveChangesWiring;
      
     /**PAS_WireConfigutationDialog.accept - Used in the error messages dialog*/      
      public static String WireCongfig_FoundItemInProjectDialogMessage;   
      
      /**Used to display found items*/
       public static String FoundMultiPrograms;
       /**
        * The found-item labels are read at class initialization like everything else. A file
        * changed on disk afterwards is not reread.
        */
       public static String FoundCBTypes;
       public static String FoundMappings;
       public static String FoundVariableWatchLists;
       public static String FoundDeployments; 

       /** Force Monitor */
    	public static String ForceMonitorVariableWatchSuffix;
		/**
		 * The fields in this group have a deeper indent than the comment above them; that has no
		 * effect on loading.
		 */
		public static String ForceMonitorSlotNumber;
		public static String createWiringConfigFailed;
		public static String foundItemsDialog_TITLE;
		public static String wireConfigFailedDialog_TITLE;
		public static String BuildDownloadDialog_TITLE;
		/**
		 * Each progress title is a distinct key, so every task name can be changed in the file
		 * without touching code.
		 */
		public static String ForceMonitorProgressDialog_TITLE_TaskName; 
		public static String ForceMonitorProgressDialog_TITLE_DeviceProcessTask;
		public static String ForceMonitorProgressDialog_TITLE_MappingTask;
		public static String ForceMonitorProgressDialog_TITLE_DeploymentTask;
		public static String ForceMonitorProgressDialog_TITLE_VariableWatchTask; 
		public static String FORCE_MONITOR_CANCEL_MESSAGE;
	
        /**Used with I/O Mapping feature*/
        public static String CreateIOMappingDialog_TITLE;
        /**
         * Every mapping-dialog label here is assigned by reflection during the single
         * initializeMessages call; no field is left null unless NLS cannot reach it.
         */
        public static String CreateIOMappingDialog_LABEL_TitlePrefix;
        public static String CreateIOMappingDialog_LABEL_IOPoints;
        public static String CreateIOMappingDialog_LABEL_ModuleBus;
        public static String CreateIOMappingDialog_LABEL_IPConnections;
        /**
         * Spaces before the semicolon on these lines are ignored. ProfiBus, Profinet and
         * EthernetIP are keyed exactly as written.
         */
        public static String CreateIOMappingDialog_LABEL_ProfiBus ;
        public static String CreateIOMappingDialog_LABEL_Profinet ;
        public static String CreateIOMappingDialog_LABEL_EthernetIP ;
        public static String CreateIOMappingDialog_LABEL_PMultiVar;
        public static String CreateIOMappingDialog_LABEL_Iec1131Var;
        
        public static String CreateIOMappingDialog_BUTTON_Map;
        
        /**
         * The filter label and the clear-filter tooltip are separate keys; one missing leaves the
         * other unaffected.
         */
        public static String CreateIOMappingDialog_LABEL_Filter;
        public static String CreateIOMappingDialog_ClearFilter_TOOLTIP;
        public static String CreateIOMappingDialog_LABEL_DataType;
        public static String CreateIOMappingDialog_LABEL_SafetyStatus;
        public static String CreateIOMappingDialog_LABEL_EquipId;
        public static String CreateIOMappingDialog_BUTTON_HideDotData;
        public static String CreateIOMappingDialog_BUTTON_RememberFilter;
        
        /**Used with Hardware Points View*/
        public static String HardwarePointsView_TOOLBAR_ExpandSelection;
        /**
         * Toolbar texts and column headers share a prefix but are looked up one by one by full
         * name.
         */
        public static String HardwarePointsView_TOOLBAR_CollapseSelection;
        public static String HardwarePointsView_TOOLBAR_LinkWithSelection;
        public static String HardwarePointsView_COLUMN_Name;
        public static String HardwarePointsView_COLUMN_IOPoint;
        public static String HardwarePointsView_COLUMN_Direction;
        public static String HardwarePointsView_COLUMN_DataType;
        public static String HardwarePointsView_MESSAGE_NotMapped;
        
        
        /**Used in PMultiVariableDotDataCellEditor*/
        public static String DOTs_LABEL;
        /**
         * These cell-editor labels are independent keys, each assigned once when the class loads.
         */
        public static String ChooseInstancePath_LABEL;
        public static String Add_FROM_LABEL;
        /**Used in ChooseTriggerDialog*/
        public static String ChooseTrigger_LABEL;
        public static String NewTrigger_LABEL;
        public static String SelectList_LABEL;
        
        /**Used in VariableWatch Table*/
        public static String CVariable_LABEL;
        /**
         * Column labels for the watch table are keyed as written. The leading C in several names
         * is part of the key and must appear in the file.
         */
        public static String CType_LABEL;
        public static String CValue_LABEL;
        public static String ControlForceValue_LABEL;
        public static String ForceValue_LABEL;
        public static String ControlForce_ErrorDialog_TITLE;
        public static String Mappings_LABEL;
        
        /**Used with MultiHistoryListener*/
        public static String MultiHistoryListener_AutosaveRequired;
        /**
         * Separate keys for the autosave notice and the save-related-editors message, so either
         * can change without the other.
         */
        public static String MultiHistoryListener_SaveRelatedEditorsMessage;
        
        /**Used for OpenAction*/
        public static String OpenVariableListLog_LABEL;
        
        /**Used for CloseAction*/
        public static String CloseVariableListLog_LABEL;
        
    	/** Used to display add POU dialog */
        public static String ADD_POU_DIALOG_TITLE ;
        /**
         * A space before the semicolon, as on ADD_POU_DIALOG_TITLE and POU_NAME, does not alter
         * the key.
         */
        public static String SAVE_POU_BEFORE_CREATING_AB;
        public static String Not_Enough_Space_Component;
        public static String POU_NAME ;
        public static String ADD_POU_TITLE_DLG;
        
        /** Used to display the quick compile dialog items */
        public static String QuickAdd_ConnectionPoint;
        /**
         * Each quick-add entry label is a separate key, loaded with the rest at first access.
         */
        public static String QuickAdd_HardwarePoint;
        public static String QuickAdd_ParameterPoint;
        
    	/** Used for PropertiesView Function tab */
    	public static String PropertiesView_TAB_pmulti_LABEL_Function;
    	/**
    	 * Operator names below are keys to display strings only. No arithmetic or comparison is
    	 * defined here; the fields hold text.
    	 */
    	public static String ADDITION;
    	public static String SUBTRACTION;
    	public static String MULTIPLICATION;
    	public static String DIVISON;
    	public static String MODULO_DIVISON;
    	public static String MAXIMUM;
    	public static String MINIMUM;
    	public static String GREATER_THAN;
    	public static String LESS_THAN;
    	public static String EQUAL;
    	public static String NOT_EQUAL;
    	public static String GREATER_OR_EQUAL;
    	public static String LESS_OR_EQUAL;
    	public static String FLIP_FLOP_RS;
    	public static String FLIP_FLOP_SR;
    	
    	/**
    	 * The PropertiesView_TAB_pmulti_LABEL_ prefix is shared by naming only. NLS treats each
    	 * full identifier as an independent key.
    	 */
    	public static String PropertiesView_TAB_pmulti_LABEL_BitOperatorL;
    	public static String PropertiesView_TAB_pmulti_LABEL_Comparison;
    	public static String PropertiesView_TAB_pmulti_LABEL_Convert;
    	public static String PropertiesView_TAB_pmulti_LABEL_To;
    	public static String PropertiesView_TAB_pmulti_LABEL_MIN_MAX;
    	public static String PropertiesView_TAB_pmulti_LABEL_FSST;
    	public static String PropertiesView_TAB_pmulti_LABEL_FS;
    	public static String PropertiesView_TAB_pmulti_LABEL_ST;
    	public static String PropertiesView_TAB_pmulti_LABEL_RS_SR;
    	public static String PropertiesView_TAB_pmulti_LABEL_EDGE_DETECTION_Type;
    	public static String PropertiesView_TAB_pmulti_LABEL_R_TRIG;
    	public static String PropertiesView_TAB_pmulti_LABEL_F_TRIG;
    	public static String PropertiesView_TAB_pmulti_LABEL_COUNTER_TYPE;
    	public static String PropertiesView_TAB_pmulti_LABEL_CTU;
    	public static String PropertiesView_TAB_pmulti_LABEL_CTD;
    	public static String PropertiesView_TAB_pmulti_LABEL_CTUD;
    	public static String PropertiesView_TAB_pmulti_LABEL_ParameterPV;
    	/**
    	 * The per-counter variants of ParameterPV are distinct keys from the plain ParameterPV
    	 * above, so each counter type can carry its own wording.
    	 */
    	public static String PropertiesView_TAB_pmulti_LABEL_ParameterPV_CTU;
    	public static String PropertiesView_TAB_pmulti_LABEL_ParameterPV_CTD;
    	public static String PropertiesView_TAB_pmulti_LABEL_ParameterPV_CTUD;
    	public static String PropertiesView_TAB_pmulti_LABEL_Timer_Type;
    	public static String PropertiesView_TAB_pmulti_LABEL_Timer_Delay;
    	public static String PropertiesView_TAB_pmulti_LABEL_Timer_Delay_ON;
    	public static String PropertiesView_TAB_pmulti_LABEL_Timer_Delay_OFF;
    	public static String PropertiesView_TAB_pmulti_LABEL_ConnectionPoint;

    	/**
    	 * This single counter entry follows the same rules: exact name match, assigned once,
    	 * shared across the JVM.
    	 */
    	public static String PropertiesView_TAB_Counter_Show_CV;          
    	
    	public static String PropertiesView_TAB_pmulti_LABEL_ParameterPT;
    	/**
    	 * The per-timer ParameterPT variants are separate from the plain ParameterPT key and must
    	 * each appear in the file.
    	 */
    	public static String PropertiesView_TAB_pmulti_LABEL_ParameterPT_TP;
    	public static String PropertiesView_TAB_pmulti_LABEL_ParameterPT_TON;
    	public static String PropertiesView_TAB_pmulti_LABEL_ParameterPT_TOF;
    	public static String PropertiesView_TAB_pmulti_LABEL_SHOW_CONNECTION_POINT;
    	/**
    	 * An explanatory message stored as plain text. Any line breaks inside it must be written
    	 * as backslash-n escapes in the properties file.
    	 */
    	public static String PropertiesView_TAB_pmulti_MESSAGE_DeleteAllConnectionsToChangeType;
 	
    	/** Used for PropertiesView Inputs tab */
    	public static String PropertiesView_TAB_inputs_LABEL_InputType;
    	/**
    	 * The input-tab labels are many independent keys. A gap in a translated file falls back
    	 * per key to the base file, so a screen can mix languages.
    	 */
    	public static String PropertiesView_TAB_inputs_LABEL_Current;
    	public static String PropertiesView_TAB_inputs_LABEL_Voltage;
    	public static String PropertiesView_TAB_inputs_LABEL_RangeMonitoring;
    	public static String PropertiesView_TAB_inputs_LABEL_LowLimit;
    	public static String PropertiesView_TAB_inputs_LABEL_LowLimitInt;
    	public static String PropertiesView_TAB_inputs_LABEL_HighLimit;
    	public static String PropertiesView_TAB_inputs_LABEL_HighLimitInt;
    	public static String PropertiesView_TAB_inputs_LABEL_RawRangeLowInt;
    	public static String PropertiesView_TAB_inputs_LABEL_RawRangeHighInt;
    	public static String PropertiesView_TAB_inputs_LABEL_Tolerance;
    	public static String PropertiesView_TAB_inputs_LABEL_ToleranceRange;
    	public static String PropertiesView_TAB_inputs_LABEL_ToleranceRangeInt;
    	public static String PropertiesView_TAB_inputs_LABEL_CurrentEquivalent;
    	/**
    	 * Keys that differ only in letter case, such as the Low and HIGH endings here, are matched
    	 * exactly as spelled, so the file must copy each spelling.
    	 */
    	public static String PropertiesView_TAB_inputs_LABEL_FSANALOGUE_RAWRANGE_Low;
    	public static String PropertiesView_TAB_inputs_LABEL_FSANALOGUE_RAWRANGE_HIGH;
    	public static String PropertiesView_TAB_inputs_LABEL_FSANALOGUE_SCALEDRANGE_LOW;
    	public static String PropertiesView_TAB_inputs_LABEL_FSANALOGUE_SCALEDRANGE_HIGH;
    	public static String PropertiesView_TAB_inputs_LABEL_VoltageEquivalent;
    	public static String PropertiesView_TAB_inputs_LABEL_ToleranceDelay;
    	public static String PropertiesView_TAB_inputs_LABEL_Error;
    	public static String PropertiesView_TAB_inputs_LABEL_ValueAtError;
    	public static String PropertiesView_TAB_inputs_LABEL_Override;
    	public static String PropertiesView_TAB_inputs_LABEL_OverrideLable;
    	public static String PropertiesView_TAB_inputs_LABEL_LastOutputValue;
    	public static String PropertiesView_TAB_inputs_LABEL_NonOverridenValue;
    	public static String PropertiesView_TAB_inputs_LABEL_SpecifiedValue;
    	public static String PropertiesView_TAB_inputs_LABEL_OverrideInt;
    	public static String PropertiesView_TAB_inputs_LABEL_MaxDuration;
    	/**
    	 * These validation messages are text only. Any range checks that lead to them happen
    	 * outside this class.
    	 */
    	public static String PropertiesView_TAB_inputs_MESSAGE_ValueOutOfRange;
    	public static String PropertiesView_TAB_inputs_MESSAGE_GreaterThanLowRange;
    	public static String PropertiesView_TAB_inputs_MESSAGE_GreaterThanOrEqualLowRange;
    	public static String PropertiesView_TAB_inputs_MESSAGE_LessThanHighRange;
    	public static String PropertiesView_TAB_inputs_MESSAGE_LessThanorEqualToHighRange;
    	public static String PropertiesView_TAB_inputs_MESSAGE_EqualValuesForHighAndLowRange;
    	
    	/**
    	 * Each raw-range message is its own key; the Editing variants below are separate from
    	 * their plain counterparts.
    	 */
    	public static String Low_RawRange_Value_defaulted_to_min_acceptable_value;
    	public static String High_RawRange_Value_defaulted_to_max_acceptable_value;
    	public static String High_RawRange_Value_Invalid;
    	public static String Low_RawRange_Value_Invalid;
    	public static String Low_RawRange_Value_Invalid_Editing;
    	public static String High_RawRange_Value_Invalid_Editing;
    	
    	/**
    	 * Another independent key. Its position between groups does not affect how or when it
    	 * loads.
    	 */
    	public static String PropertiesView_TAB_inputs_MESSAGE_ValueAtOverrideOutOfRange;
    	public static String POSITION_RANGE_SHOULDBE_POWER_OF_2;
    	public static String PropertiesView_TAB_inputs_LABEL_StatusOutput;
    	public static String PropertiesView_TAB_inputs_LABEL_ResetValue;
    	public static String PropertiesView_TAB_inputs_LABEL_ResetValue_HighRange;
    	public static String PropertiesView_TAB_inputs_LABEL_SetValue;
    	public static String PropertiesView_TAB_inputs_LABEL_SetValue_HighRange;
    	public static String PropertiesView_TAB_inputs_LABEL_MonitoringExceeding;
    	public static String PropertiesView_TAB_inputs_LABEL_MonitorExceedLimit;
    	public static String PropertiesView_TAB_inputs_LABEL_MonitorFallLimit;
    	/**
    	 * ACTIVATE_INPUT belongs to the same flat set of keys; no grouping exists at runtime.
    	 */
    	public static String ACTIVATE_INPUT;
      	
    	/** Used to display as group title for SCALING Group */
    	public static String PropertiesView_TAB_GROUP_LABEL_SCALING;
    	/** Used to display as group title for RESET Group */
    	public static String PropertiesView_TAB_GROUP_LABEL_RESET;
    	
    	/**
    	 * Names with _Version2 endings are distinct keys from the names without them. Both of each
    	 * pair need entries, since neither falls back to the other.
    	 */
    	public static String PropertiesView_TAB_inputs_LABEL_SelectValue2;
    	public static String PropertiesView_TAB_inputs_LABEL_CounterRange;
    	public static String PropertiesView_TAB_inputs_LABEL_SpeedMonitoringAvg;
    	public static String PropertiesView_TAB_inputs_LABEL_Scale;
    	public static String PropertiesView_TAB_inputs_LABEL_Reverse;
    	public static String PropertiesView_TAB_inputs_LABEL_ToleranceRange1000;
    	public static String PropertiesView_TAB_inputs_LABEL_ToleranceRange1000_Version2;
    	public static String PropertiesView_TAB_inputs_LABEL_Time;
    	public static String PropertiesView_TAB_inputs_LABEL_Drive;
    	public static String PropertiesView_TAB_inputs_LABEL_ThresholdStandStill;
    	public static String PropertiesView_TAB_inputs_LABEL_ThresholdStandStill_Version2;
    	public static String PropertiesView_TAB_inputs_LABEL_ThresholdDrive;
    	public static String PropertiesView_TAB_inputs_LABEL_ThresholdDrive_Version2;
    	public static String PropertiesView_TAB_inputs_LABEL_StandStillTime;
    	public static String PropertiesView_TAB_inputs_LABEL_StandStillTime_Version2;
    	public static String PropertiesView_TAB_inputs_LABEL_DriveTime;
    	public static String PropertiesView_TAB_inputs_LABEL_DriveTime_Version2;
    	public static String PropertiesView_TAB_inputs_LABEL_ThresholdDirection; 
    	
    	/**
    	 * A lone label in its own group is handled exactly like the others.
    	 */
    	public static String PropertiesView_TAB_inputs_LABEL_NoDriveMonitoring;
    	
    	/**
    	 * FirstDeleteConnection and FirstDeleteConnections differ by one letter and are two
    	 * separate keys, each needing its own entry.
    	 */
    	public static String PropertiesView_TAB_inputs_MESSAGE_FirstDeleteConnection;
		public static String PropertiesView_TAB_inputs_MESSAGE_FirstDeleteConnections;
		public static String PropertiesView_TAB_inputs_MESSAGE_DeleteConnectionsTOChangeIODataType;
		public static String PropertiesView_TAB_inputs_MESSAGE_ToChangeDatatype;
		public static String PropertiesView_TAB_inputs_MESSAGE_RealAndFS;
		public static String PropertiesView_TAB_inputs_MESSAGE_ToChangeLadderDatatype;
		
		/**
		 * The operating-mode labels and their option texts are separate keys. Option order in any
		 * combo box is set where they are used, not here.
		 */
		public static String PropertiesView_TAB_pmulti_LABEL_OperatingMode;
    	public static String PropertiesView_TAB_pmulti_LABEL_cycleMode;
    	public static String PropertiesView_TAB_pmulti_LABEL_RunupIntervention;		
    	public static String PropertiesView_TAB_pmulti_LABEL_OperMode_Option1;
    	public static String PropertiesView_TAB_pmulti_LABEL_OperMode_Option2;
    	
		/**
		 * The selections-tab operation labels are loaded once. Their values can be reassigned at
		 * runtime, which would change the text seen by every later reader.
		 */
		public static String PropertiesView_TAB_selections_LABEL_DYNAMIC_CAM_OPERATION;
		public static String PropertiesView_TAB_selections_LABEL_Start_Enable_Operation;
		public static String PropertiesView_TAB_selections_LABEL_RunUpCamOperation; 
		public static String PropertiesView_TAB_selections_LABEL_SingleStrokeProtectionOperation;
		public static String PropertiesView_TAB_selections_LABEL_SafetyEnableOperation;
		public static String PropertiesView_TAB_selections_LABEL_Operating_mode_option1;
		public static String PropertiesView_TAB_selections_LABEL_Operating_mode_option2;
		public static String PropertiesView_TAB_selections_LABEL_Operating_mode_option3;
		
		/**
		 * One message key, assigned by reflection like the rest.
		 */
		public static String PropertiesView_TAB_MESSAGE_DeleteConnection_toChangeMode;
		
		
    	public static String PropertiesView_TAB_pmulti_LABEL_PressOperatingMode;
		
		/**
		 * RunUpPoint and RunUpPoint_Version2 are two keys; each must be kept in step with the file
		 * on its own.
		 */
		public static String PropertiesView_TAB_Label_RunUpPoint;
    	public static String PropertiesView_TAB_Label_RunUpPoint_Version2;
    	public static String PropertiesView_TAB_Label_TDC_SwitchOffPoint;
    	public static String PropertiesView_TAB_Label_SwitchOffPoint;
    	public static String PropertiesView_TAB_Label_StopPoint;
    	/**
    	 * Identifiers are matched exactly as spelled, so the file entry must use this field's
    	 * spelling letter for letter.
    	 */
    	public static String PropertiesView_TAB_Label_LowSpped;
    	public static String PropertiesView_TAB_Label_LowSpeed_Version2;
    	
    	public static String PropertiesView_TAB_Label_LowSpeedOverrun;
    	public static String PropertiesView_TAB_Label_highSpeed;
    	public static String PropertiesView_TAB_Label_highSpeed_Version2;
    	public static String PropertiesView_TAB_Label_highSpeedOverrun;
    	public static String PropertiesView_TAB_Label_highSpeedStoppingDistance;
    	public static String PropertiesView_TAB_Label_maxOverrunTDC;
    	public static String PropertiesView_TAB_Label_maxOverrun;
    	public static String PropertiesView_TAB_Label_stopTolerance;
    	/**
    	 * The cam start and end labels are ten separate keys; NLS derives none of them from a
    	 * pattern or an index.
    	 */
    	public static String PropertiesView_TAB_Label_Cam1Start;
    	public static String PropertiesView_TAB_Label_Cam1End;
    	public static String PropertiesView_TAB_Label_Cam2Start;
    	public static String PropertiesView_TAB_Label_Cam2End;
    	public static String PropertiesView_TAB_Label_Cam3Start;
    	public static String PropertiesView_TAB_Label_Cam3End;
    	public static String PropertiesView_TAB_Label_Cam4Start;
    	public static String PropertiesView_TAB_Label_Cam4End;
    	public static String PropertiesView_TAB_Label_Cam5Start;
    	public static String PropertiesView_TAB_Label_Cam5End;
    	public static String PropertiesView_TAB_Label_variableSpeed;
    	public static String PropertiesView_TAB_Label_enableCalculatedDynamicCam;
    	public static String PropertiesView_TAB_Label_enableCalculatedDynamicCam_Version2;
    	public static String PropertiesView_TAB_Label_responseTime;
    	public static String PropertiesView_TAB_Label_CAM_SETTINGS;
    	public static String PropertiesView_TAB_Label_OVERRUN_MONITORING;
    	public static String PropertiesView_TAB_Label_DYNAMIC_CAM;
    	/**
    	 * Warning labels with a trailing 1 are separate from those without it, and both forms must
    	 * be present.
    	 */
    	public static String PropertiesView_TAB_Label_LowSpeedOverrunWarningLbl1;
    	public static String PropertiesView_TAB_Label_LowSpeedOverrunWarningLbl;
    	public static String PropertiesView_TAB_Label_runUpPointWarningLbl1;
    	public static String PropertiesView_TAB_Label_runUpPointMinWarningLbl1;
    	public static String PropertiesView_TAB_Label_tdcswitchOffWarniongLbl;
    	public static String PropertiesView_TAB_Label_runUpPointWarningLabel;
    	public static String PropertiesView_TAB_Label_maxOverrunTDCWarningLbl;
    	    	
    	/**
    	 * Group titles are plain strings like the labels, stored as read.
    	 */
    	public static String PropertiesView_TAB_GROUP_FUNCTION;
    	public static String PropertiesView_TAB_Label_STOPMONITORING;

    	//Initial Value Text widget value verification
    	public static String PropertiesView_PSS4000_StatusBar_MESSAGE_ValueChanged;
    	
    	//ConfigureBlockInterfaceDialog
    	public static String ConfigureBlockInterfaces_Max_Page_Height_Reached; 
    	/**
    	 * The two Cannot_Grow messages are independent keys for the input and output cases.
    	 */
    	public static String ConfigureBlockInterfaces_Component_Cannot_Grow_Input; 
    	
    	public static String ConfigureBlockInterfaces_Component_Cannot_Grow_Output; 
    	//Data type change message 
    	public static String ConfigureBlockInterfaces_Lost_Connections_Warning;
    	
    	public static String ConfiguringInterfacesInProgress;
    	
    	/**
    	 * The trailing space after this declaration has no effect on the key.
    	 */
    	public static String ConfigureBlockInterface_MESSAGE_LostConnectionOnDataTypeChange; 
   
    	//Filter Items
    	// Filters on Blocks
    	public static String FilterBlock_Label_noFilter;
    	public static String FilterBlock_Label_safeFilter;
    	public static String FilterBlock_Label_standardFilter;
    	public static String FilterBlock_Label_interResourceFilter;
    	public static String FilterBlock_Label_hardwarePointFilter;
    	// Filter options on Interfaces
    	public static String FilterBlock_showHardwarePointFilter;
		/**
		 * FilterBlock_showInterResPointFilter and the Check variant below are two keys; one being
		 * a prefix of the other links nothing.
		 */
		public static String FilterBlock_showConnectionPointFilter;
		public static String FilterBlock_showInterResPointFilter;

		public static String FilterBlock_showInterResPointFilterCheck;
    	
    	// Drop Down Texts
    	public static String Filter_dropDownFilterBlocks;
    	/**
    	 * The two drop-down texts are separate keys, each needing a file entry.
    	 */
    	public static String Filter_dropDownFilterInterfaces;
    	
    	// Diagnostics feature
    	// Section
    	public static String DiagnosticSection_display;
    	/**
    	 * Diagnostic section and menu labels share no state beyond being fields of this one
    	 * bundle.
    	 */
    	public static String DiagnosticSection_diagnostic;
    	// Menu
    	public static String DiagnosticShowMenu_title;
    	
    	/**
    	 * The shift-operator input labels are text only; this class defines no shift behaviour.
    	 */
    	public static String PropertiesView_TAB_inputs_LABEL_BITShift_N;
    	public static String PropertiesView_TAB_inputs_LABEL_SHIFT_RANGE_POSITION;
    	public static String PropertiesView_TAB_inputs_LABEL_SHIFT_RANGE_USINT;
    	
    	/** Used for PropertiesView function tab shift operators */
    	public static String PropertiesView_TAB_pmulti_LABEL_SHL;
     	/**
     	 * The extra space at the start of this line's indentation does not affect the field.
     	 */
     	public static String PropertiesView_TAB_pmulti_LABEL_SHR;
    	public static String PropertiesView_TAB_pmulti_LABEL_ROL;
    	public static String PropertiesView_TAB_pmulti_LABEL_ROR;
   	
    	/** Used for PropertiesView selections tab */
    	public static String PropertiesView_TAB_selections_LABEL_ShowInterfaceOnBlock;
    	
    	/**This string is used when showing powerflow data when 
    	 * it is not deployed */
    	public static String UNDEPLOYED_PF ;
    	
    	/**This string is used to show the powerflow data does not
    	 * have any values when it is navigated to instance. */
    	public static String NO_VALUE_FOUND ;
    	
    	/**This string is used to show the powerflow type is complex 
    	 * Need to open the page to see the value. It is used for Tables 
    	 * type and VarArray types at component block level */
    	public static String POWERFLOW_COMPLEX_TYPE ;
    	
    	/** Used to show attached target */
    	public static String StopPowerflowToolTip;
    	/**
    	 * The start and stop tooltips are independent keys, so translating one does not translate
    	 * the other.
    	 */
    	public static String StartPowerflowToolTip;
    	
    	/** Used to show Open offline editor to edit the datatype */
    	public static String OpenOfflineEditor ;
    	/** Used to show Open online editor to show datatype */
    	public static String OpenOnlineEditor ;
    	
    	/** Used to Change Format of displayed data */
    	public static String ChangeDisplayersFormatButton_ChangeDisplayers_TOOLTIP;
    	
    	/**
    	 * These selections-tab labels are separated by blank lines only for reading; each loads
    	 * independently.
    	 */
    	public static String PropertiesView_TAB_selections_LABEL_Input;
    	
    	public static String PropertiesView_TAB_selections_LABEL_Output;     	
    	
    	public static String PropertiesView_TAB_selections_LABEL_Diag;
    	
    	public static String PropertiesView_TAB_selections_LABEL_Control;
    	   	
		public static String PropertiesView_TAB_selections_LABEL_Kind;
		
		public static String FEED_BACK_LOOP_TIME;
		
		/**
		 * Scaled_low and Scaled_high differ in case and wording from other scaled-range keys, and
		 * each must be spelled as declared.
		 */
		public static String PropertiesView_TAB_selections_LABEL_Scaled_low;

		public static String PropertiesView_TAB_selections_LABEL_Scaled_high;
		
		public static String PropertiesView_TAB_selections_LABEL_Gain;

		public static String PropertiesView_TAB_selections_LABEL_DeadBand;

		public static String PropertiesView_TAB_selections_LABEL_ConstantTI;
		
		public static String PropertiesView_TAB_selections_LABEL_ConstantTD;
		
		public static String PropertiesView_TAB_selections_LABEL_SampleTime;
		
		public static String PropertiesView_TAB_selections_LABEL_Direct;

		public static String PropertiesView_TAB_selections_LABEL_RAW_RANGE;

		public static String PropertiesView_TAB_selections_LABEL_SCALED_RANGE;
		
		public static String PropertiesView_TAB_selections_LABEL_Scaling;
		
		/**
		 * The FS_SCALING_ keys are separate from the similarly worded PropertiesView selections
		 * keys above; changing one set leaves the other as it was.
		 */
		public static String FS_SCALING_SCALED_RANGE_LOW;
		public static String FS_SCALING_SCALED_RANGE_HIGH;
		public static String FS_SCALING_RAW_RANGE_LOW;
		public static String FS_SCALING_RAW_RANGE_High;
		
		/**
		 * The connection labels are text only; no address values are held or checked here.
		 */
		public static String SafeEthernetConnection_localAdd;
		public static String SafeEthernetConnection_remoteAdd;
		public static String SafeEthernetConnection_timeout;
		public static String PropertiesView_TAB_MESSAGE_Local_Remote_address_equal;

				
		/**
		 * Mode option texts are numbered keys. Nothing relates the number to an index, so a
		 * combo's order is set by its user.
		 */
		public static String FSMuting_MutingMode;
		public static String FSMuting_MutingMode_Option1;
		public static String FSMuting_MutingMode_Option2;
		public static String FSMuting_MutingMode_Option3;
		public static String FSMuting_MutingLampCheck;
		public static String mutingEndModeoption1;
		public static String mutingEndModeoption2;		
		
		/**
		 * The muting time labels are individual keys, including a separate variant for muting mode
		 * 1.
		 */
		public static String Muting_InterruptionTime;
		public static String Muting_SimultaneityTime;
		public static String Muting_SimultaneityTime_For_MutingMode_1;
		public static String Muting_MutingTime;
		public static String Muting_SimTime_monitor;
		public static String Muting_MutingTime_monitor;
		public static String Muting_MutingEndMode;
		public static String FS_SAFETY_VALVE;
		/**
		 * Each BMS_ label is an independent key. The large group is loaded in one pass, so its
		 * size affects only how long first access takes, not later reads.
		 */
		public static String BMS_IndirectIgnition;
		public static String BMS_MasterBurner;
		public static String BMS_TightnessControl;
		public static String BMS_CommonFlameMonitoring;
		public static String BMS_VentViaVentingValve;
		public static String BMS_AutomaticRestartAtSafetyChain2;
		public static String BMS_AutomaticRestartAtSafetyChain3;
		public static String BMS_AutomaticRestartAtAirPressureError;
		public static String BMS_AutomaticRestartAtFlameError;
		public static String BMS_SequenceWithCompoundController;
		public static String BMS_DurationStartPosition;
		public static String BMS_SteptimeRunupVentilator;
		public static String BMS_SteptimeToPurgePosition;
		public static String BMS_SteptimePrepurge;
		public static String BMS_SteptimeVenting;
		public static String BMS_SteptimeFilling;
		public static String BMS_SteptimeTestGasPressure;
		public static String BMS_SteptimeTestAirPressure;
		public static String BMS_SteptimeToIgnitionPosition;
		public static String BMS_SteptimePreIgnition;
		public static String BMS_SteptimeFillBetweenValves;
		public static String BMS_SteptimeIgniteIgnitionFlame;
		public static String BMS_SteptimeStabilizeIgnitionFlame;
		public static String BMS_SteptimeIgniteMainFlame;
		public static String BMS_SteptimeStabilizeMainFlame;
		public static String BMS_SteptimeAfterBurn;
		public static String BMS_SteptimePostPurge;
		public static String BMS_SteptimeRundownVentilator;

		/**
		 * The execution-order messages are independent keys. Trailing whitespace on these Java
		 * lines does not reach the key.
		 */
		public static String ExecutionOrder_Title;
		public static String ExecutionOrderUnsavedchanges_Text;
		public static String ExecutionOrder_Hide_Title;
		public static String ExecutionOrder_Project_Must_Be_Active;
		public static String ExecutionOrder_Project_Run_from_instance;		
		public static String ExecutionOrder_Project_In_Error; 
		public static String NESTED_BLOCKS_NOT_COPIED; 
		
		/**
		 * PositionRange and its _Version2 form are both required keys, with no fallback between
		 * them.
		 */
		public static String PropertiesView_TAB_selections_LABEL_PositionRange;
		public static String PropertiesView_TAB_selections_LABEL_PositionRange_Version2;
		public static String PropertiesView_TAB_selections_LABEL_MountingEncoderOffset;
		
		public static String PropertiesView_TAB_selections_LABEL_MaxStrokeLengthOffset;
		public static String PropertiesView_TAB_selections_LABEL_TDC;
		public static String PropertiesView_TAB_selections_LABEL_BDC;
		public static String PropertiesView_TAB_selections_GROUP_LABEL_Referencing;
				
		/**
		 * One more message key, loaded with all the others at first access.
		 */
		public static String PropertiesView_TAB_inputs_MESSAGE_MountingEncoderOffsetOutOfRange;
		
		/**Used in Remove Override Dialog**/
		public static String  IODATA_TYPE  ;
		
		public static String IODATATYPE_VALID ;
		
		public static String OUTPUTDATATYPE_VALID ;
		
		public static String NUM_OPMODE;
		
		/** Properties view message when inactive project Instance is selected - Diagram Editor */
		public static String Diagram_MESSAGE_NoIOMappingWhenNoInstance;
		
		/** Properties view voting block */
		public static String  FS_VOTING_DELAY_TIME; 
		/**
		 * The voting-block labels have extra spaces after String, which the compiler ignores.
		 */
		public static String  FS_VOTING_TIME;
		public static String  FS_VOTING_2OO3_AUTO_RESET; 
		
		//PowerFlow graph tooltips
		public static String PowerFlow; //Tooltip of Powerflow  
		public static String Input_Connection_point; //Tooltip of Input connection point used in powerflow
		public static String Output_Connection_point; //Tooltip of Output connection point used in powerflow
		public static String Input_PI_point; //Tooltip of Input PI point used in powerflow 
		public static String Output_PI_point; //Tooltip of Output PI point used in powerflow
		public static String Input_Parameter_point; //Tooltip of Input Parameter point used in powerflow
		/**
		 * The library upgrade title and description are a pair of separate keys.
		 */
		public static String LibraryUpgradeRequiredTitle;
		public static String LibraryUpgradeRequiredDescription;
		public static String ComponentOverRideChildTasks;
		
		//DiagramSelectionPage
		public static String WIRE_AS_HARDWARE_POINTS;
		/**
		 * These three wiring choices are labels only; the choice itself is handled where they are
		 * used.
		 */
		public static String WIRE_AS_CONNECTION_POINTS;
		public static String WIRE_NOTHING;
		
		//NewVersionWizardPage
		public static String SHOW_PREFERENCES;

        //Constants - Part of User Safety CRC 
        public static String PropertiesView_TAB_pmulti_LABEL_FS_CRC;
        /**
         * The CRC label keys hold display text only; this class computes no checksum.
         */
        public static String PropertiesView_TAB_pmulti_LABEL_FS_CRC_2;
        public static String PObject_name_feature;
        public static String PObject_creationDate_feature;
        public static String PObject_lastModificationDate_feature;
        public static String PVersionObject_author_feature;
        public static String PVersionObject_comment_feature;
        public static String POU_HeirarchialCRC_feature;
        
        /**
         * Each speed and point warning label is its own key, needed in the base file to avoid the
         * missing-message text.
         */
        public static String PropertiesView_TAB_Label_LowSpeedWarningLbl1;
    	public static String PropertiesView_TAB_Label_highSpeedWarningLbl1;
    	public static String PropertiesView_TAB_Label_StoppingDistWarningLabel;
    	public static String PropertiesView_TAB_Label_RunupPtWarningLabel;
    	public static String PropertiesView_TAB_Label_SwitchoffPtLowerthanRunupptWarningLabel;
    	public static String PropertiesView_TAB_Label_SwitchoffPtGreaterthanStopPtWarningLabel;
    	
    	/**
    	 * The dialog title and the two deletion messages are independent and can be translated
    	 * separately.
    	 */
    	public static String DeletingMultipleCBTypes_DialogTitle;
    	public static String DeletingMultipleCBTypes_Message;
    	public static String DeletingTopLevelNestedCBTypes_Message;
    	

    	// Message dialog that shows reopening of multi program to change the order of replaced COP's
    	public static String ReOpenPage_For_COPs_order;
    	// Message dialog that asks user to save open relative editors  
    	public static String RenameDialog_SaveRelatedEditorsMessage;
    	
    	/**
    	 * Column headers for the parameter section begin with a lower-case letter, and the key in
    	 * the file must too.
    	 */
    	public static String propertiesView_ParameterSection_InterfaceName;
    	public static String propertiesView_ParameterSection_Data_Type;
    	public static String propertiesView_ParameterSection_Value;
    	
  	    
        /**
         * The space before the semicolon is ignored by both the compiler and the loader.
         */
        public static String propertiesView_RepairPapValues_ToolTip ;
   
        /**
         * These column labels are keyed by full identifier and are independent of the similar
         * labels elsewhere.
         */
        public static String Column_Variable;
        public static String Column_ConfiguredValue;
        public static String Column_ActualValues;
        
        public static String ConfigureInterfaceDialog_Heading;
        public static String ConfigureInterfaceDialog_Button_Add;
        public static String ConfigureInterfaceDialog_Button_Remove;
  
        /**
         * CannotChangeInactiveProject is a distinct key from InactiveProject declared earlier.
         */
        public static String CannotChangeInactiveProject;
        public static String PRJ_Change_With_new_LibraryElement;
        public static String PRJ_With_unavailable_LibraryElement;
        public static String THB_EnableDeactivationInput;
        public static String Encoder_inverse;
        
        public static String TRIG_RADIANS;
        
        
  	    /**
  	     * The irregular indentation in this region has no effect; every field here is still
  	     * assigned by the one initializeMessages call.
  	     */
  	    public static String PropertiesView_TAB_pmulti_InvalidBlock; 
    
  	    public static String Cannot_instantiate_CBtype_With_Errors_In_Blocks_below;
  	    public static String Type_cannot_be_dropped_inside_of_the_same_type;
  	    
  	    // Safty 
  	    public static String PropertiesView_TAB_PSEN_PARAMS_NumberOfActuators;
  	    /**
  	     * The actuator-count labels are three separate keys, and none is derived from a count.
  	     */
  	    public static String PropertiesView_TAB_PSEN_PARAMS_OneActuator;
  	    public static String PropertiesView_TAB_PSEN_PARAMS_TwoActuators;
  	    public static String PropertiesView_TAB_PSEN_PARAMS_ThreeActuators;
  	    
  	    public static String PropertiesView_TAB_PSEN_PARAMS_MonitoringTimes;
  	    public static String PropertiesView_TAB_PSEN_PARAMS_MonitoringTimesLabel1;
  	    public static String PropertiesView_TAB_PSEN_PARAMS_MonitoringTimesLabel2;
  	    public static String PropertiesView_TAB_PSEN_PARAMS_MonitoringTimesLabel3;
  	    
  	    /**
  	     * The cam parameter labels are separate from the numbered cam start and end labels
  	     * declared earlier.
  	     */
  	    public static String PropertiesView_TAB_CAM_StartEnd_CheckBox;
  	    public static String PropertiesView_TAB_CAM_PARAMS_CamStart;
  	    public static String PropertiesView_TAB_CAM_PARAMS_CamEnd;
  	    
  	    public static String PropertiesView_TAB_CAM_CamStartEndNotAllowedEqual;
  	    
  	    
  	    /** Used to show SelectWatchList Dialog */
  		public static String Select_Watch_List;

  	    /** Watch constants STARTS */
  		public static String Powerflow_HEX_Format;
  		/**
  		 * The display-format names are text only. They are not format patterns applied by this
  		 * class.
  		 */
  		public static String Powerflow_BIN_Format;
  		public static String Powerflow_DEC_Format;
  		public static String Powerflow_OCT_Format;
  		public static String Powerflow_BOOL_Format;
  		public static String Powerflow_DATE_Format;
  		public static String Powerflow_DATEANDTIME_Format;
  		public static String Powerflow_TIME_Format;
  		public static String Powerflow_TIMEOFDAY_Format;
  		public static String Powerflow_DEFAULT_Format;
  		/** Watch constants ENDS */
  		
  		/** Message Dialog to STARTS */
  		public static String Wire_Block_To_Ladder_Warning;
  		/** Message Dialog ENDS */
  		
        /** Used for cross-reference view access related columns */
  		public static String CROSS_REFERENCE_ACCESS_READ;
  		/**
  		 * Access-kind and column labels for the cross-reference view are independent keys.
  		 */
  		public static String CROSS_REFERENCE_ACCESS_WRITE;
  		public static String CROSS_REFERENCE_ACCESS_DECL;

  		/** Used for cross-reference view columns */
  		public static String CROSS_REFERENCE_COLUMN_REFERENCE;
  		public static String CROSS_REFERENCE_COLUMN_LOCATION;
  		public static String CROSS_REFERENCE_COLUMN_ACCESS;
  		/**
  		 * The rail labels sit in the same flat key space as every other field of the bundle.
  		 */
  		public static String CROSS_REFERENCE_LEFT_RAIL;
  		public static String CROSS_REFERENCE_RIGHT_RAIL;
  		
  		/** Comment Related statements */
  		public static String CommentError_Dialog_Title;
  	    /**
  	     * The comment-error title and the two messages are separate keys, each needing an entry.
  	     */
  	    public static String CommentSavingError;
  	    public static String CommentReadingError;
  	  
  	    /** Resolve Fault Related section */
	       public static String RESOLVE_REMOVE_VALUE_IN_ERROR;
  	    /**
  	     * The resolve labels are plain text; they trigger no action on their own.
  	     */
  	    public static String RESOLVE_REMOVE_TYPELESS_BLOCK;
  	    public static String RESOLVE_REMOVE_INVALID_WIRE;
  	  
  	    /** Used for Clean up feature */		
	       public static String CleanUpDialog_Title;
  	    /**
  	     * Title and label of the clean-up dialog are two keys, each loaded once.
  	     */
  	    public static String CleanUpDialog_Label;
  	  
  	    /** Used for Wiring Config Step section */
	       public static String WiringConfigDialog_Title;
  	    public static String WiringConfigDialog_Title_Message;
  	    /**
  	     * The three wiring-step texts are independent keys with no fallback to one another.
  	     */
  	    public static String WiringConfigDialog_Label;
  	    
  	    /** Used for toggle button images */		
	       public static String warning_ToggleButton;


  	    public static String FS_FBL_MONITORING_TIME;
  	    /**
  	     * The SWITCH_ON and SWITCH_OFF variants are distinct keys from the plain
  	     * FS_FBL_MONITORING_TIME.
  	     */
  	    public static String FS_FBL_MONITORING_TIME_SWITCH_ON;
  	    public static String FS_FBL_MONITORING_TIME_SWITCH_OFF;

  	    public static String FS_FBL_MONITORING_STATIC;  	    
  	    /**
  	     * The two static-monitoring labels differ only in their endings and are separate keys.
  	     */
  	    public static String FS_FBL_MONITORING_DISABLE_MONITORINGSTATIC_ON;
    	public static String FS_FBL_MONITORING_DISABLE_MONITORINGSTATIC_OFF;

    	public static String FS_FBL_MONITORING_TIME_RANGE;  	   
    	
    	
  	    //Message when page has COP's and PAPs, should group
  	  
  	    public static String PropertiesView_USE_PAPS_INSTEADOF_COPS;
  	    public static String PropertiesView_USE_PAP_INSTEADOF_COP;
  	    
  	  
  	  public static String PropertiesView_group_PosDirMonitoring;
  	    
  	/**
  	 * Column position in the source has no effect; this field loads like its neighbours.
  	 */
  	public static String PropertiesView_group_NegDirMonitoring;
  	    
  	    public static String PropertiesView_group_SafeSpeedMonitoring;
  	  
  	  /**
  	   * The speed monitoring group titles are individual keys with no shared value.
  	   */
  	  public static String PropertiesView_group_SpeedMonitoring;
	  
  	    
  	    public static String PropertiesView_group_SafeSpeedRangeMonitoring;
  	    
  	  
  	  
  	  /**
  	   * Short suffixes such as SSM0 and SOSM are used as they stand and must appear exactly in the
  	   * file.
  	   */
  	  public static String PropertiesView_group_SSM0;
	  
  	  
  	  public static String PropertiesView_group_SOSM;
	  
  	  
  	  /**
  	   * The maximum and minimum speed labels are two keys, each looked up by full name.
  	   */
  	  public static String PropertiesView_Maximum_Speed;
  	  
  	  
  	  public static String PropertiesView_Minimum_Speed;
	  
  	  
  	  /**
  	   * The Deactivate labels are separate keys even where they share a suffix such as SS1m.
  	   */
  	  public static String PropertiesView_Deactivate_SS1m; 
  	  
  	  public static String PropertiesView_Deactivate_SOSM;
  	  
  	  public static String PropertiesView_PosDeactivate_SS1m;
  	  
  	  public static String PropertiesView_NegDeactivate_SS1m;
  	  
  	  public static String PropertiesView_SafespeedmonitoringDeactivate_SS1m;
  	    
  	  public static String PropertiesView_SafeSpeedRangeDeactivate_SS1m;
  	  
  	    /**
  	     * This message key loads with the rest; the blank lines around it are only layout.
  	     */
  	    public static String MSG_InstanceTree_CantGoToInvalidVariable;
  	    
  	    
  	    public static String CB_SHUTDOWN_TITLE;
  	  
  	  
  	    /**
  	     * Title and message are two keys, so the file must supply both for the dialog to show
  	     * localized text.
  	     */
  	    public static String CB_SHUTDOWN_MESSAGE; 	
  	    public static String Clear_Error_Wirings_To_Create_Block;
	  
		/** Used for tooltip for inter resource connection points */
	    public static String	Incoming_Connections;
	    /**
	     * The incoming and outgoing tooltip keys are separate, with no count formatting applied at
	     * load.
	     */
	    public static String Outgoing_Connections;
		
		/** Used for truncation of text in block headers, interface points and anywhere else text truncation happens */		
		public static String TruncationAtStart;
		/**
		 * The three truncation labels are independent keys. The class holds only their text, not
		 * any truncation setting.
		 */
		public static String TruncationAtCenter;
		public static String TruncationAtEnd;
		
		/** Used to show value on tooltip */
		public static String Tooltip_Online_Value;
		
		// All the data types	
		public static String FS_I_DI_Abbreviation;
		/**
		 * Each abbreviation below is its own key, and the list is in no order that loading depends
		 * on. A data type without a matching field here has no abbreviation text in this class.
		 */
		public static String ST_O_DO_Abbreviation;
		public static String BOOL_Abbreviation;
		public static String REAL_Abbreviation;
		public static String TIME_Abbreviation;
		public static String ST_I_SER_Abbreviation;
		public static String SAFEBOOL_Abbreviation;
		public static String FS_O_FAU_Abbreviation;
		public static String DATE_AND_TIME_Abbreviation;
		public static String FS_I_INC_Abbreviation;
		public static String WORD_Abbreviation;
		public static String SAFEULINT_Abbreviation;
		public static String FS_O_DO_Abbreviation;
		public static String SAFEWORD_Abbreviation;
		public static String FS_I_EI_SPEED_Abbreviation;
		public static String FS_I_FAU_PROTECTION_FIELD_SIZE_Abbreviation;
		public static String ST_O_INC_24V_Abbreviation;
		public static String FS_I_FAU_SENSOR_INFO_Abbreviation;
		public static String DWORD_Abbreviation;
		public static String ANY_SAFENUM_Abbreviation;
		public static String SAFEUSINT_Abbreviation;
		public static String UDINT_Abbreviation;
		public static String SAFELWORD_Abbreviation;
		public static String ST_I_AI_Abbreviation;
		public static String DINT_Abbreviation;
		public static String FS_O_PVM_Abbreviation;
		public static String ANY_REAL_Abbreviation;
		public static String FS_I_ABS_SSI_Abbreviation;
		public static String FS_O_EI_REFPOS_Abbreviation;
		public static String SAFEDINT_Abbreviation;
		public static String FS_I_FAU_SIGNALS_Abbreviation;
		public static String FS_I_AI_Abbreviation;
		public static String ST_O_AO_Abbreviation;
		public static String SAFEINT_Abbreviation;
		public static String ANY_ELEMENTARY_Abbreviation;
		public static String ULINT_Abbreviation;
		public static String ANY_SAFEINT_Abbreviation;
		public static String TIME_OF_DAY_Abbreviation;
		public static String LINT_Abbreviation;
		public static String ANY_SAFEBIT_Abbreviation;
		public static String INT_Abbreviation;
		public static String ANY_SAFEELEMENTARY_Abbreviation;
		public static String SAFELINT_Abbreviation;
		/**
		 * Long identifiers are matched in full, so the file entry must repeat this whole name.
		 */
		public static String FS_I_FAU_FAST_SHUTDOWN_TRIGGERED_Abbreviation;
		public static String ANY_NUM_Abbreviation;
		public static String LREAL_Abbreviation;
		public static String ST_I_THERMO_Abbreviation;
		public static String DATE_Abbreviation;
		public static String FS_O_FCU_Abbreviation;
		public static String USINT_Abbreviation;
		public static String SINT_Abbreviation;
		public static String ANY_SAFE_Abbreviation;
		public static String LWORD_Abbreviation;
		public static String SAFESINT_Abbreviation;
		public static String UINT_Abbreviation;
		public static String ANY_Abbreviation;
		public static String ST_O_INC_Abbreviation;
		public static String FS_I_EI_PARA_Abbreviation;
		public static String SAFEUINT_Abbreviation;
		public static String SAFEDWORD_Abbreviation;
		public static String FS_I_FCU_Abbreviation;
		public static String FS_I_PVM_MEASUREMENT_Abbreviation;
		public static String ST_I_ABS_SSI_Abbreviation;
		public static String ST_I_DI_Abbreviation;
		public static String ST_O_SER_Abbreviation;
		public static String SAFEUDINT_Abbreviation;
		public static String FS_O_EI_SSR_PARA_Abbreviation;
		public static String FS_O_EI_CONTROL_Abbreviation;
		public static String BYTE_Abbreviation;
		public static String ANY_INT_Abbreviation;
		public static String FS_O_INC_Abbreviation;
		public static String SAFEBYTE_Abbreviation;
		public static String ANY_BIT_Abbreviation;
		public static String ST_I_INC_Abbreviation;
		public static String FS_I_EI_STATE_Abbreviation;
		public static String FS_I_FAU_SENSOR_STATE_Abbreviation;
		public static String FS_I_PVM_CURRENT_DATA_Abbreviation;
		public static String FS_I_PVM_MEASUREMENT_DATA_Abbreviation;
		public static String FS_O_PVM_OUTPUT_DATA_Abbreviation;
		public static String UDP_DATAGRAM_Abbreviation;
		public static String FS_I_EI_CV_Abbreviation;
		public static String SFC_STEP_Abbreviation;
		
		/**
		 * The fixed-point abbreviations follow the same rule as the list above: one key per field,
		 * matched exactly.
		 */
		public static String FIXED_Abbreviation;
		public static String SAFEFIXED_Abbreviation;
		public static String LFIXED_Abbreviation;
		public static String SAFELFIXED_Abbreviation;
		public static String ANY_FIXEDPOINT_Abbreviation;
		public static String ANY_SAFE_FIXEDPOINT_Abbreviation;
		
		public static String ANY_POINT_Abbreviation;

		/**
		 * The workspace-size warnings come in separate rows, columns and rows-and-columns
		 * variants, each a key of its own.
		 */
		public static String InputSelectionWarning;
		public static String WIRING_Workspace_does_not_contain_enough_rows;
		public static String WIRING_Workspace_does_not_contain_enough_columns;
		public static String WIRING_Workspace_does_not_contain_enough_rows_and_columns;
		  /** Used for Preference Pages section */
		public static String PREFERENCES_Default_settings_for_new_blocks;
		/**
		 * The preference labels are text only; the preference values are stored elsewhere, not in
		 * these fields.
		 */
		public static String PREFERENCES_Position_of_ellipses;
		public static String PREFERENCES_When_names_on_blocks_cannot_be_displayed_completely;
		public static String PREFERENCES_Position_of_ellipses_in_block_names;
		public static String PREFERENCES_Position_of_ellipses_in_interface_names;
		public static String PREFERENCES_Position_of_ellipses_in_interface_types;
		
		//Watch List
		public static String ComplexVariableWatchSuffix;
		/** Used for Annotation Section */
	   	public static String Annotation_edit;
  	    /**
  	     * The edit and delete labels are independent keys with no shared value.
  	     */
  	    public static String Annotation_delete;
  	    
  	    /** Used in the difference viewer */
  	  	public static String Multi_Diff_Viewer_Compare_Tab_Title;
  	    /**
  	     * The difference-viewer labels are keyed individually; none is built from another.
  	     */
  	    public static String Multi_Diff_Viewer_Add;
  	    public static String Multi_Diff_Viewer_Delete;
  	    public static String Multi_Diff_Viewer_Move;
  	    public static String Multi_Diff_Viewer_Change;
  	    public static String Multi_Diff_Viewer_Set;
  	    public static String Multi_Diff_Viewer_Unset;
  	    public static String Multi_Diff_Viewer_Open_Multi_Editor_context_menu;
  	    /* Used in paste dialog */
  	  	public static String ObjectsBeingPasted_CBTYPES;
  	  	/**
  	  	 * Progress and paste texts are stored as read; placeholders for counts stay literal until
  	  	 * a caller fills them.
  	  	 */
  	  	public static String ObjectsBeingPasted_MULTI_PROGRAMS;
  	  	public static String Pasting_n_of_total;
  	  	public static String Refreshing_Project;
  	   	public static String Resolving_conflict_for;
  	      
  	   	/* used to show erorrs after past of objects */
  	   	public static String ErrorPasting_DialogTitle;
  	   	/**
  	   	 * The object-type labels are separate keys from the NameConflict labels further down, even
  	   	 * where the wording may match.
  	   	 */
  	   	public static String ObjectType_CBTYPE;
  	   	public static String ObjectType_MULTI_PROGRAM;
  	   	public static String Type_cannot_be_pasted;
     /* Review dialog */
  	   	public static String Review_Dialog_saveMultiEditorMessage;
  	   	
   /* Backup Section */
  	   	public static String MultiBackup_Location;
  	   	/**
  	   	 * The backup dialog texts load once, at class initialization, like everything else in the
  	   	 * bundle.
  	   	 */
  	   	public static String BackupMulti_MainMessage;
  	   	public static String BackupMulti_AffectedPages;
  	   	public static String BackupMulti_WindowTitle;
  	   	public static String BackupMulti_PageInError;
  	   	public static String BackupMulti_Warning;
  	    	
  /* Restore Section */
  	   	public static String RestoreMulti_NameConflict;
  	   	/**
  	   	 * Each restore failure message is its own key, so every failure case can be worded
  	   	 * separately.
  	   	 */
  	   	public static String RestoreMulti_FILE_INVALID;
  	   	public static String RestoreMulti_INCOMPATIBLE_FILE_VERSION;
  	   	public static String RestoreMulti_CORRUPTED_FILE_VERSION;
  	   	public static String RestoreMulti_ErrorRestoringObject;
  	   	public static String NameConflict_Component_Block_Type;
  	   	public static String NameConflict_Multi_Program;
  	   	public static String RestoreMulti_diffBlkVersionsMess;
  	   	public static String RestoreMulti_BlkVersions_BlockType;
  	   	public static String RestoreMulti_diffBlkVersion_BackupVersion;
  	   	public static String RestoreMulti_diffBlkVersions_RetoreVersion;
  	   	public static String RestoreMulti_diffBlkVersions_NoTypeFound;
  	    	
  /* Protect Section */
  	   	public static String  ProtectMulti_State;
  	    /**
  	     * The protection state labels are plain strings; no protection state is held in this
  	     * class.
  	     */
  	    public static String ProtectMulti_Status_None;
  	    public static String ProtectMulti_Write;
  	    public static String ProtectMulti_Write_Read;
  	    public static String ProtectMulti_Write_Read_Status;
  	    public static String ProtectMulti_Read_TITLE;
  	    public static String ProtectMulti_Status_Write;
		public static String ProtectMulti_Write_TITLE; 
		public static String ProtectMulti_Protect_WRITE_SAVE_AND_PROTECT;
		public static String ProtectMulti_Protect_READ_WRITE_PROTECT;
		public static String ProtectMulti_Affected_Pages;
		public static String ProtectMulti_Performed_By;
		public static String ProtectMulti_Protected_By;
		public static String ProtectMulti_Independence_TITLE;
		public static String ProtectMulti_Independence_PROGRESS;
		public static String ProtectMulti_Independence;
		public static String ProtectMulti_Already_Independence;
		public static String ProtectMulti_ReadWrite_Independence;
  	   	
		/**
		 * Property_Column_Property and PropertiesView_TAB_ProtectMulti_Column_Property are
		 * separate keys, so each must have its own entry even if the text is the same.
		 */
		public static String Property_Column_Property;
		public static String Property_Column_Value;
		public static String PropertiesView_TAB_ProtectMulti_Column_Property;
		public static String PropertiesView_TAB_ProtectMulti_Column_Value;
  	   	
		/**
		 * A lone message key, loaded in the same pass as the rest.
		 */
		public static String CANNOT_PASTE_EXISTING_PAGE;
		
		/* Used in ProgressMonitor */
		public static String RestoreMulti_ProgressMonitor_Task_String;
		/**
		 * The progress-monitor strings are three independent keys for the task, page and
		 * validation steps.
		 */
		public static String RestoreMulti_ProgressMonitor_MultiPage_String;
		public static String RestoreMulti_ProgressMonitor_Validation_String;
		
        /**
         * The space before the semicolon on this line is ignored.
         */
        public static String ProtectMulti_CBTypes_Delete_Warning ;
        public static String ProtectMulti_Blocks_Delete_Error;
        public static String ProtectMulti_ComponentTypeInst_Editing_WarningMessage;
        
        /**
         * The two cannot-open and cannot-compare messages are independent keys.
         */
        public static String GUI_PermissionsUtils_Cannot_Open;
        public static String GUI_PermissionsUtils_Cannot_Compare;
        
        /* Used in No Multi and Team Warning Dialog */
        public static String NoMultiAndTeamWarning_MESSAGE;
        
        public static String PropertiesView_PPoints_MSO_Selection_Group;
        /**
         * The key-removal and MSO labels below are individual keys; numbered endings such as MSO2
         * to MSO8 carry no meaning for the loader.
         */
        public static String PropertiesView_PPoints_LABEL_No_Of_MSO;
        public static String PropertiesView_PPoints_LABEL_EnableMSO;      
        public static String PropertiesView_PPoints_LABEL_serviceMSO;
        public static String PropertiesView_PPoints_LABEL_startWithStoredMSO; 
       
        public static String PropertiesView_PPoints_KeyRemoval_Group;        
        public static String PropertiesView_PPoints_LABEL_msoAtKeyRemoval;
        public static String PropertiesView_PPoints_LABEL_msoAtKeyRemoval_Keep;
        public static String PropertiesView_PPoints_LABEL_msoAtKeyRemoval_FallBack;
        public static String PropertiesView_PPoints_LABEL_msoAtKeyRemoval_FallBack_Opmode;
        public static String PropertiesView_PPoints_LABEL_FallbackDelayTime;
        public static String PropertiesView_PPoints_LABEL_acknowlegde;
        public static String PropertiesView_PPoints_LABEL_lock;
        public static String PropertiesView_PPoints_LABEL_workingArea; 
        
        /**
         * Seven numbered selection labels, each requiring its own entry; none is generated from a
         * pattern.
         */
        public static String PropertiesView_PPoints_LABEL_enalbleSelectionOfMSO2;
        public static String PropertiesView_PPoints_LABEL_enalbleSelectionOfMSO3;
        public static String PropertiesView_PPoints_LABEL_enalbleSelectionOfMSO4;
        public static String PropertiesView_PPoints_LABEL_enalbleSelectionOfMSO5;
        public static String PropertiesView_PPoints_LABEL_enalbleSelectionOfMSO6;
        public static String PropertiesView_PPoints_LABEL_enalbleSelectionOfMSO7;
        public static String PropertiesView_PPoints_LABEL_enalbleSelectionOfMSO8;
        public static String PropertiesView_PPoints_LABEL_enableServiceMSO;
        public static String PropertiesView_PPoints_LABEL_firstServiceMSOComboLabel;
        public static String PropertiesView_PPoints_LABEL_storedMSO_AtStartup;
        public static String PropertiesView_PPoints_LABEL_warningMsoRemoved;
        public static String PropertiesView_PPoints_LABEL_warningNoEnabledMSO;
        /** Title of the group of the time settings of a block (delay times). */
        public static String PropertiesView_PPoints_Time_Configuration;
	/**
	 * The fields from here on use a shallower indentation, which has no effect on loading.
	 */
	public static String BlockIndependence_Protected;
	public static String BlockIndependence_NameTaken;
	public static String CrossReference_Column_Page;
	public static String CrossReference_Column_Block;
	public static String CrossReference_Column_Access;
	public static String PropertiesView_PPoints_LABEL_BrakeTestMon_PreWarning;
	public static String PropertiesView_PPoints_LABEL_BrakeTestMon_MaxTime;
	public static String PropertiesView_PPoints_LABEL_BrakeTestMon_MaxTimeTempMovement;
	/**
	 * The static initializer after this field loads every field declared above. Give no field an
	 * initializer: one written before the block is overwritten when its key is loaded, and one
	 * written after the block would run after loading and replace the localized text.
	 */
	public static String PropertiesView_PPoints_LABEL_Robotics_DelayTime;
        
        
                
		
		static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, PASmultiMessages.class);
	}


}
