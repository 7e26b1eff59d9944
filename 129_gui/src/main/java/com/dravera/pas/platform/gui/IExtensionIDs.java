package com.dravera.pas.platform.gui;

/**
 * Holds the extension point IDs and attribute names that must match the declarations in
 * plugin.xml; renaming any value breaks lookup of its contributions.
 */
public class IExtensionIDs {
	/**
	 * Extension Point ID for the property Sheet Provider Extension Point
	 */
	public static  String PROPERTY_SHEET_PROVIDER_EXTENSION_POINT = "com.dravera.pas.platform.gui.propertysource"; //$NON-NLS-1$
	/**
	 * Class ID for the property Sheet Provider Extension Point
	 */
	public static  String PROPERTY_SHEET_PROVIDER_EXTENSION_CLASS = "interface"; //$NON-NLS-1$

	/**
	 * Extension Point ID for adding items in the shortcut bar
	 */
	public static String SHORTCUT_BAR_ITEMS_EXTENSION_POINT = "com.dravera.pas.platform.gui.shortcutBarItems"; //$NON-NLS-1$
	
	/**
	 * Extension point ID attribute for item name
	 */
	public static  String SHORTCUT_BAR_ITEMS_EXTENSION_POINT_ATTRIBUTE_NAME = "itemName"; //$NON-NLS-1$

	/** 
	 * Extension point ID attribute for item icon
	 */
	public static  String SHORTCUT_BAR_ITEMS_EXTENSION_POINT_ATTRIBUTE_ICON = "itemIcon"; //$NON-NLS-1$
	
	/**
	 * Extension point ID attribute for item hotIcon
	 */
	public static  String SHORTCUT_BAR_ITEMS_EXTENSION_POINT_ATTRIBUTE_HOTICON = "hotIcon"; //$NON-NLS-1$
	
	/**
	 * Extension point ID attribute for item class
	 */
	public static  String SHORTCUT_BAR_ITEMS_EXTENSION_POINT_ATTRIBUTE_CLASS = "shortcutClass"; //$NON-NLS-1$
	
	/**
	 * ID for extending status bar with the extension point 
	 */
	public static String ADD_STATUS_BAR_WIDGET_EXTENSION_POINT = "com.dravera.pas.platform.gui.addStatusBarWidget"; //$NON-NLS-1$
	
	/**
	 * Extension point ID attribute for attaching class for which status bar widget has to be added
	 */
	public static  String ADD_STATUS_BAR_WIDGET_EXTENSION_POINT_ATTRIBUTE_CLASS = "class"; //$NON-NLS-1$
	
	/**
	 * Extension Point ID for the SaveAs Dialog contribution Extension Point
	 */
	public static  String SAVEAS_TRANSFER_PASUNITS_EXTENSION_POINT = "com.dravera.pas.platform.gui.addToSaveAsDialog"; //$NON-NLS-1$

	/**
	 * Extension point ID attribute for attaching the SaveAs Dialog contribution class
	 */
	public static  String SAVEAS_TRANSFER_PASUNITS_EXTENSION_POINT_ATTRIBUTE_CLASS = "class"; //$NON-NLS-1$

	// License Bar GUI implementations
	
	/**
	 * Extension Point ID for License Bar Provider
	 */
	public static  String LICENSE_BAR_PROVIDER_EXTENSION_POINT = "com.dravera.pas.platform.gui.licenseBarWidget"; //$NON-NLS-1$
	
	/**
	 * Extension point ID attribute for attaching the License Bar Provider class
	 */
	public static  String LICENSE_BAR_PROVIDER_EXTENSION_POINT_ATTRIBUTE_CLASS = "class"; //$NON-NLS-1$

	/**
	 * Extension Point ID for PAS Notifier
	 */
	public static  String PAS_NOTIFIER_EXTENSION_POINT = "com.dravera.pas.platform.gui.pasNotifier"; //$NON-NLS-1$
	
	/**
	 * Extension point ID attribute for attaching the PAS Notifier class
	 */
	public static  String PAS_NOTIFIER_EXTENSION_POINT_ATTRIBUTE_CLASS = "class"; //$NON-NLS-1$
	
	/**
	 * Variable significant for Name Validation Provider
	 */
	public static String NAME_VALIDATION_PROVIDER = "com.dravera.pas.platform.gui.nameValidationProvider";
	/**
	 * Variable significant for Name Validation Provider
	 */
	public static final String NAME_VALIDATION_PROVIDER_CLASS_NAME = "nameValidationProviderClass";
	
	/**
	 * Variable significant for IEC1131 Name Validation Provider
	 */
	public static String IEC1131_NAME_VALIDATION_PROVIDER_CLASS_NAME = "iec1131syntaxProviderClass"; //$NON-NLS-1$
	/**
	 * Variable significant for IEC1131 Name Validation Provider
	 */
	public static String IEC1131_NAME_VALIDATION_PROVIDER = "com.dravera.pas.platform.gui.1131syntaxprovider"; //$NON-NLS-1$
	/**
	 * Variable significant for Validate Post Paste Provider
	 */
	public static String VALIDATION_POST_PASTE_PROVIDER = "com.dravera.pas.platform.gui.validatePostPasteProvider"; //$NON-NLS-1$
	/**
	 * Variable significant for Validate Post Paste Provider
	 */
	public static final String VALIDATION_POST_PASTE_PROVIDER_CLASS_NAME = "validatePostPasteProviderClass";
	
	/**
	 * Variable significant for Validate Post Rename Provider
	 */
	public static String VALIDATION_POST_RENAME_PROVIDER = "com.dravera.pas.platform.gui.validatePostRenameProvider";
	
	/**
	 * Variable significant for Validate Pre Rename Provider	 */
	public static String VALIDATION_PRE_RENAME_PROVIDER = "com.dravera.pas.platform.gui.validatePreRenameProvider";

	/**
	 * Variable significant for validating post rename	 */
	public static final String VALIDATION_POST_RENAME_PROVIDER_CLASS_NAME = "validatePostRenameProviderClass";
	/**
	 * Variable significant for validating pre rename	 */
	public static final String VALIDATION_PRE_RENAME_PROVIDER_CLASS_NAME = "validatePreRenameProviderClass";
	
	/**
	 * Variable significant for Validate Post Delete Provider
	 */
	public static String VALIDATION_POST_DELETE_PROVIDER = "com.dravera.pas.platform.gui.validatePostDeleteProvider";
	/**
	 * Variable significant for Validate Post Delete Provider
	 */
	public static final String VALIDATION_POST_DELETE_PROVIDER_CLASS_NAME = "validatePostDeleteProviderClass";
	
	/**
	 * Variable significant for Validate Pre Delete Provider
	 */
	public static String VALIDATION_PRE_DELETE_PROVIDER = "com.dravera.pas.platform.gui.validatePreDeleteProvider";
	/**
	 * Variable significant for Validate Pre Delete Provider
	 */
	public static final String VALIDATION_PRE_DELETE_PROVIDER_CLASS_NAME= "validatePreDeleteProviderClass";
	
	/**
	 * Variable significant for Validate Pre Save Provider
	 */
	public static String VALIDATION_PRE_SAVE_PROVIDER = "com.dravera.pas.platform.gui.validatePreSave";
	/**
	 * Variable significant for Validate Pre Save Helper Provider
	 */
	public static String VALIDATION_PRE_SAVE_HELPER_PROVIDER = "com.dravera.pas.platform.gui.validatePreSaveHelper";
	/**
	 * Variable significant for Validate Pre Save Provider
	 */
	public static final String VALIDATION_PRE_SAVE_PROVIDER_CLASS_NAME = "validatePreSaveClass";
	/**
	 * Variable significant for Validate Pre Save Helper Provider
	 */
	public static final String VALIDATION_PRE_SAVE_HELPER_PROVIDER_CLASS_NAME = "validatePreSaveHelperClass";
	
	/**
	 * Variable significant for Validate Backup File Provider
	 */
	public static String VALIDATION_BACKUP_FILE_PROVIDER= "com.dravera.pas.platform.gui.validateBackupFile";
	/**
	 * Variable significant for Validate Backup File Provider
	 */
	public static final String VALIDATION_BACKUP_FILE_PROVIDER_CLASS_NAME = "validateBackupFileClass";
	
	
	/**
	 * Variable significant for Editor Link Provider
	 */
	public static String EDITOR_LINK_PROVIDER = "com.dravera.pas.platform.gui.editorLinkProvider"; //$NON-NLS-1$

	/**
	 * Variable significant for Editor Link Provider
	 */
	public static final String EDITOR_LINK_PROVIDER_CLASS_NAME = "editorLinkProviderClass";
	
	/**
	 * Variable significant for Problem View Column Provider
	 */
	public static String PROBLEM_VIEW_COLUMN_PROVIDER = "com.dravera.pas.platform.gui.problemViewColumnProvider"; //$NON-NLS-1$

	/**
	 * Variable significant for Problem View Column Class Provider
	 */
	public static final String PROBLEM_VIEW_COLUMN_PROVIDER_CLASS_NAME = "problemViewColumnProviderClass";
	
	/**
	 * Variable significant for Problem View Action Provider
	 */
	public static String PROBLEM_VIEW_ACTION_PROVIDER = "com.dravera.pas.platform.gui.problemViewActionProvider"; //$NON-NLS-1$
	
	/**
	 * Variable significant for Problem View Action Provider
	 */
	public static final String PROBLEM_VIEW_ACTION_PROVIDER_CLASS_NAME = "problemViewActionProviderClass";
	
	   
	/**
	 * Extension Point ID for the Text Search Search Handlers Extension Point
	 */
	public static String TEXT_SEARCH_EXTENSION_POINT = "com.dravera.pas.platform.gui.textSearchHandlers"; //$NON-NLS-1$
	   
	/**
	 * Text Search Extension Point Implementation Class Attribute 
	 */
	public static String TEXT_SEARCH_EXTENSION_ATTRIBUTE_CLASS = "searchHandlerClass"; //$NON-NLS-1$
	 
	/**
	 * Extension Point ID for the Editor Clean Error Handlers Extension Point
	 */
	public static String EDITOR_CLEAN_ERROR_EXTENSION_POINT = "com.dravera.pas.platform.gui.editorCleanErrorHandlers"; //$NON-NLS-1$
	 
	/**
	 * Editor Clean Error Extension Point Implementation Class Attribute 
	 */
	public static String EDITOR_CLEAN_ERROR_EXTENSION_ATTRIBUTE_CLASS = "editorCleanErrorHandlerClass"; //$NON-NLS-1$
	
	
	// Problem View Providers
	/**
	 * Problem View Filter Provider
	 */
	public static String PROBLEM_VIEW_FILTER_PROVIDER = "com.dravera.pas.platform.gui.problemViewFilterProvider"; //$NON-NLS-1$

	/**
	 * Variable significant for Problem View Filter Class Provider
	 */
	public static final String PROBLEM_VIEW_FILTER_PROVIDER_CLASS_NAME = "problemViewFilterProviderClass"; //$NON-NLS-1$
	
	// Reference views
	/**
	 * Instance Tree Populator 
	 */
	public static String INSTANCE_TREE_POPULATOR = "com.dravera.pas.platform.gui.instanceTreePopulator"; //$NON-NLS-1$

	/**
	 * Instance Tree Populator Class Name saved in plugin.xml
	 */
	public static final String INSTANCE_TREE_POPULATOR_CLASS_NAME = "instanceTreePopulatorClass"; //$NON-NLS-1$

	
	/**
	 * Call Tree Populator 
	 */
	public static String CALL_TREE_POPULATOR = "com.dravera.pas.platform.gui.callTreePopulator"; //$NON-NLS-1$

	/**
	 * Call Tree Populator Class Name saved in plugin.xml
	 */
	public static final String CALL_TREE_POPULATOR_CLASS_NAME = "callTreePopulatorClass"; //$NON-NLS-1$

	/**
	 * Instance Tree Actions Extension Point id  
	 */
	public static String INSTANCE_TREE_ACTIONS = "com.dravera.pas.platform.gui.instanceTreeActions"; //$NON-NLS-1$

	/**
	 * Instance Tree Actions Extension Point Class Name saved in plugin.xml
	 */
	public static final String INSTANCE_TREE_ACTIONS_CLASS_NAME = "instanceTreeActionsClass"; //$NON-NLS-1$
	
	
	/**
	 * View Provider Extension Point 
	 */
	public static String VIEW_PROVIDER = "com.dravera.pas.platform.gui.viewProvider"; //$NON-NLS-1$
	
	/**
	 * View Provider Extension Point Class Name saved in plugin.xml
	 */
	public static final String VIEW_PROVIDER_CLASS_NAME = "viewProviderClass"; //$NON-NLS-1$
	
	/**
	 * Properties Header LabelProvider Extension Point 
	 */
	public static String PROPERTIES_LABEL_HEADER_PROVIDER = "com.dravera.pas.platform.gui.propertiesHeaderProvider"; //$NON-NLS-1$
	
	/**
	 * Properties Header LabelProvider Extension Point Class Name saved in plugin.xml
	 */
	public static final String PROPERTIES_LABEL_HEADER_PROVIDER_CLASS_NAME = "propertiesHeaderProviderClass"; //$NON-NLS-1$
	
	/**
	 * Type Mapper Provider Extension Point
	 */
	public static String TYPE_MAPPER_PROVIDER = "com.dravera.pas.platform.gui.typeMapperProvider"; //$NON-NLS-1$
	
	/**
	 * Type Mapper Provider Extension Point Class Name saved in plugin.xml
	 */
	public static final String TYPE_MAPPER_PROVIDER_CLASS_NAME = "typeMapperProviderClass"; //$NON-NLS-1$
	
	
	/**
	 * Initialise View extension point where Call Tree and Instance Trees can be initialised	
	 */
	public static String INITIALISE_VIEW_PROVIDER = "com.dravera.pas.platform.gui.initialiseViewProvider"; //$NON-NLS-1$
	
	/**
	 * Initialise View extension point where Call Tree and Instance Tree can be initialised for implementation classes
	 */
	public static final String INITIALISE_VIEW_PROVIDER_CLASS_NAME= "initialiseViewProviderClass"; //$NON-NLS-1$

	/**
	 * Transient Views extension point	
	 */
	public static final String TRANSIENT_VIEWS_EXTENSION_POINT = "com.dravera.pas.platform.gui.transientViews";
	
	/**
	 * Transient Views extension point attribute holding the id of the transient view	
	 */
	public static final String TRANSIENT_VIEWS_EXTENSION_POINT_TRANSIENT_VIEWS_VIEW_ID = "transientViewId";
	
	/**
	 * Variable significant for Post Edit Provider
	 */
	public static final String POST_EDIT_PROVIDER = "com.dravera.pas.platform.gui.postEditProvider";
	
	/**
	 * Variable significant for Pre Edit Provider
	 */
	public static final String PRE_EDIT_PROVIDER = "com.dravera.pas.platform.gui.preEditProvider";

	/**
	 * Variable significant for Pre Edit Provider
	 */
	public static final String PRE_EDIT_PROVIDER_CLASS_NAME= "preEditProviderClass"; //$NON-NLS-1$
	
	/**
	 * Variable significant for Post Edit Provider
	 */
	public static final String POST_EDIT_PROVIDER_CLASS_NAME= "postEditProviderClass"; //$NON-NLS-1$
	
	/**
	 * Variable for 'class' used in extension points.
	 */
	public static final String ATTR_CLASS= "class"; //$NON-NLS-1$

	/**
	 * Variable pointing to Units View
	 */
	public static final String UNITS_VIEW_PROVIDER= "com.dravera.pas.platform.gui.views.UnitsView"; //$NON-NLS-1$


}
