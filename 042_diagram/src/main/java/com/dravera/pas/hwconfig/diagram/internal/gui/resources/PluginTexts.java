/*
 * Exposes the plugin's user-interface texts as static string fields, filled once when the class is
 * first initialized, from the properties bundle named plugin. Eclipse NLS pairs each public static
 * String field with the property key of the same name and assigns the localized value by
 * reflection. The same bundle is also kept as a ResourceBundle, so callers can fetch a key whose
 * name is only known at runtime through getString. No setup call is needed: reading any field, or
 * calling getString, triggers the static initializer. After that, the fields and the bundle are
 * shared by all callers.
 */
package com.dravera.pas.hwconfig.diagram.internal.gui.resources;

import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

/**
 * Extending NLS gives access to its static initializeMessages. The class holds no instance state,
 * and the private constructor keeps it from being instantiated.
 */
public class PluginTexts extends NLS{
	/**
	 * Base name used both by NLS and by ResourceBundle.getBundle, so the same plugin.properties
	 * file and its locale variants, such as plugin_de.properties, feed both the fields and
	 * getString. It has no package prefix, so the file is looked up at the root of the class path,
	 * not beside this class.
	 */
	private static final String BUNDLE_NAME = "plugin";
    /**
     * Assigned once in the static block below. It is the bundle for the default locale at
     * class-initialization time, so a later change of Locale.getDefault() does not change what
     * getString returns.
     */
    private static final ResourceBundle bundle;
    
    /**
     * Each field below must keep the exact spelling of a key in the bundle, including case and
     * underscores, because NLS pairs them by name. The fields are public, static and not final
     * because NLS writes them by reflection; declaring one final would stop its value from being
     * set.
     */
    public static String LaunchDeviceConfigurator;
    public static String LaunchDeviceConfigurator_TOOLTIP;
    public static String DeviceConfigurator;
    public static String KFEI_Module_Menu_ConvertKFEItoCV;
    public static String EFAI_Module_Menu_Add_TestValue;
    public static String ChangeHeadModule;
	public static String ChangeCRail;
	public static String ChangeCRail_SUBMENU_WithCRail;
	public static String ChangeCRail_SUBMENU_WithoutCRail;
	public static String BaseModuleTerminalType;
	public static String BaseModuleTerminalType_SUBMENU_CageClamp;
	public static String BaseModuleTerminalType_SUBMENU_ScrewTerminal;
	public static String BaseModules6Connections;
	public static String BaseModules6Connections_SUBMENU_Extended;
	public static String BaseModules6Connections_SUBMENU_NotExtended;
	public static String ProtocolMapping_ModulebusToPIOVars;
	public static String AutoMapMenuItem;
	
	public static String ChangeCompactModuleConnector;
	public static String CompactModuleConnector_Narrow;
	public static String CompactModuleConnector_Wide;
	
	public static String ChangeBaseModule;
	public static String BaseModule_SUBMENU_WithCrail;
	public static String BaseModule_SUBMENU_WithoutCrail;
	public static String BaseModule_SUBMENU_C1WithCrail;
	public static String BaseModule_SUBMENULABEL_NotRecommended;
	
	public static String PropertiesView_LABEL_Properties;
	public static String PropertiesView_LABEL_PSSu;
	public static String PropertiesView_LABEL_PSS67;
	public static String PropertiesView_LABEL_Channel;
	public static String PropertiesView_References_MENU;
	public static String PropertiesView_References_MENU_MENU_TOOLTIP;
	public static String Palette_Entry_TOOLTIP;
	
	public static String HwconfigDiagramEditor_LABEL_DesignTab;
	public static String HwconfigDiagramEditor_LABEL_InputsTab;
	public static String HwconfigDiagramEditor_LABEL_OutputsTab;
	public static String HwconfigDiagramEditor_LABEL_EquipIDTab;
	public static String ModuleInformation_TITLE;
	public static String HwconfigDiagramEditor_TABLABEL_TOOLTIP;
	public static String PowerModulePowerIndicator_TOOLTIP;
	public static String HwconfigDiagramEditor_TABLABEL_Extension;
	public static String HwconfigDiagramEditor_TABLABEL_ExtensionWithContext;
	public static String PSS67_HwconfigDiagramEditor_TABLABEL_ExtensionWithContext;
	public static String ActivateProjectBeforeOpeningEditorError;
	public static String LogInProjectBeforeOpeningEditorError;
	public static String Hwconfig_Label_Resource;
	public static String Hwconfig_Label_Path;
	public static String Hwconfig_Label_Location_WithSlotNumber;
	public static String Hwconfig_Label_Location_WithoutSlotNumber;
	
	public static String Hwconfig_TITLE_Preferences; 
	
	public static String Palette_LABEL_Advanced;
	
	public static String pluginName;
	public static String providerName;
	
	public static String GMFCommand_MOVE;
	public static String GMFCommand_CRAIL_SWITCH;
	public static String GMFCommand_CHANGE_TO;	
	
	public static String editorName;
    public static String newWizardName;
    public static String newWizardDesc;
    
    public static String navigatorContentName;
    public static String domainNavigatorContentName;
    
    public static String OpenUnitWizard_ACTION_Label;
	public static String OpenUnitWizard_ACTION_ToolTip;
    
    public static String Device_Hover_Press_F8_To_Activate;
    public static String Device_Hover_Press_CTRL_C_To_Copy;
    
    //KFEI configurator
    public static String UI_KFEI_CONFIGURATOR_DIALOG_MESSAGE;
    public static String UI_KFEI_CONFIGURATOR_DIALOG_TOOLTIP_RANGE;
    public static String UI_KFEI_CONFIGURATOR_DIALOG_TOOLTIP_OUT_OF_RANGE;
    public static String UI_KFEI_CONFIGURATOR_DIALOG_TOOLTIP_INVALID_CHARACTER;
    public static String UI_KFEI_CONFIGURATOR_DIALOG_TOOLTIP_INVALID_VALUE;
    
    public static String UI_KFEI_CONFIGURATOR_UNITS_HERTZ;
    public static String UI_KFEI_CONFIGURATOR_UNITS_VOLT;
    public static String UI_KFEI_CONFIGURATOR_UNITS_PERCENTAGE;
    public static String UI_KFEI_CONFIGURATOR_UNITS_INCR;
    public static String UI_KFEI_CONFIGURATOR_UNITS_MILLI_HERTZ;
    public static String UI_KFEI_CONFIGURATOR_UNITS_MILLI_SECONDS;
    public static String UI_KFEI_CONFIGURATOR_UNITS_INCREMENTS;
    public static String UI_KFEI_CONFIGURATOR_UNITS_SECONDS;
    public static String UI_KFEI_CONFIGURATOR_UNITS_INCREMENTS_PER_SECOND;
    public static String UI_KFEI_CONFIGURATOR_UNITS_REVOLUTIONS;

    public static String UI_KFEI_CONFIGURATOR_OK_BUTTON;
    public static String UI_KFEI_CONFIGURATOR_CANCEL_BUTTON;
    
    public static String UI_KFEI_CONFIGURATOR_INFO_GROUP;
    
    /*
     * SSM0
     */
    public static String UI_KFEI_CONFIGURATOR_SSM0_TAB;
    /**
     * This and the following section blocks follow one pattern of key names: a TAB key, a GROUP
     * key and, for five of the seven sections, a PARAMETERS_GROUP key, followed by the section's
     * own keys. Adding a text for a new section means adding both a field here and a matching
     * property with the same name.
     */
    public static String UI_KFEI_CONFIGURATOR_SSM0_GROUP;
    public static String UI_KFEI_CONFIGURATOR_SSM0_PARAMETERS_GROUP;
    public static String UI_KFEI_CONFIGURATOR_SSM0_MAXIMUM_SPEED;
    public static String UI_KFEI_CONFIGURATOR_SSM0_ENABLE_TOLERANCE_ZONE;
    public static String UI_KFEI_CONFIGURATOR_SSM0_TOLERANCE_TIME;
    public static String UI_KFEI_CONFIGURATOR_SSM0_TOLERANCE_PERIOD;
    public static String UI_KFEI_CONFIGURATOR_SSM0_TOLERANCE_VALUE;
    
    /*
     * SSM1
     */
    
    public static String UI_KFEI_CONFIGURATOR_SSM1_TAB;
    public static String UI_KFEI_CONFIGURATOR_SSM1_GROUP;
    public static String UI_KFEI_CONFIGURATOR_SSM1_PARAMETERS_GROUP;
    
    public static String UI_KFEI_CONFIGURATOR_SSM1_ENABLE_TOLERANCE_ZONE;
    public static String UI_KFEI_CONFIGURATOR_SSM1_TOLERANCE_TIME;
    public static String UI_KFEI_CONFIGURATOR_SSM1_TOLERANCE_PERIOD;
    public static String UI_KFEI_CONFIGURATOR_SSM1_TOLERANCE_VALUE;
    
    
    /**
     * SSM1 and SSR carry a MAXIMUM_SPEED_NOTE key where SSM0 has MAXIMUM_SPEED. Code that builds
     * key names from a section prefix for getString must not assume every section has the same
     * suffixes.
     */
    public static String UI_KFEI_CONFIGURATOR_SSM1_MAXIMUM_SPEED_NOTE;
    
    /*
     * SSR
     */
    public static String UI_KFEI_CONFIGURATOR_SSR_TAB;
    public static String UI_KFEI_CONFIGURATOR_SSR_GROUP;
    public static String UI_KFEI_CONFIGURATOR_SSR_PARAMETERS_GROUP;
    
    public static String UI_KFEI_CONFIGURATOR_SSR_ENABLE_TOLERANCE_ZONE;
    public static String UI_KFEI_CONFIGURATOR_SSR_TOLERANCE_TIME;
    public static String UI_KFEI_CONFIGURATOR_SSR_TOLERANCE_PERIOD;
    public static String UI_KFEI_CONFIGURATOR_SSR_TOLERANCE_VALUE;
    
    
    public static String UI_KFEI_CONFIGURATOR_SSR_MAXIMUM_SPEED_NOTE;
    
    /*
     * SDI
     */
    public static String UI_KFEI_CONFIGURATOR_SDI_TAB;
    public static String UI_KFEI_CONFIGURATOR_SDI_GROUP;
    public static String UI_KFEI_CONFIGURATOR_SDI_PARAMETERS_GROUP;
    
    /**
     * SDI and SOS use positive and negative tolerance keys instead of the tolerance zone, time,
     * period and value set. Only SOS adds a delay-time key.
     */
    public static String UI_KFEI_CONFIGURATOR_SDI_TOLERANCE_POSITIVE_VALUE;
    public static String UI_KFEI_CONFIGURATOR_SDI_TOLERANCE_NEGATIVE_VALUE;

    /*
     * SOS
     */
    public static String UI_KFEI_CONFIGURATOR_SOS_TAB;
    public static String UI_KFEI_CONFIGURATOR_SOS_GROUP;
    public static String UI_KFEI_CONFIGURATOR_SOS_PARAMETERS_GROUP;
    
    public static String UI_KFEI_CONFIGURATOR_SOS_TOLERANCE_POSITIVE_VALUE;
    public static String UI_KFEI_CONFIGURATOR_SOS_TOLERANCE_NEGATIVE_VALUE;
    public static String UI_KFEI_CONFIGURATOR_SOS_TOLERANCE_DELAY_TIME;

    /*
     * Outputs
     */
    public static String UI_KFEI_CONFIGURATOR_OUTPUTS_TAB;
    public static String UI_KFEI_CONFIGURATOR_OUTPUTS_GROUP;
    
    public static String UI_KFEI_CONFIGURATOR_OUTPUTS_O0;
    /**
     * O0 has only a logic-operation list key, while O1 and O2 also have STO delay-time and
     * activation keys. As with the speed keys, the output blocks do not share one set of suffixes.
     */
    public static String UI_KFEI_CONFIGURATOR_OUTPUTS_O0_LIST_LOGIC_OP;
    
    public static String UI_KFEI_CONFIGURATOR_OUTPUTS_O1;
    public static String UI_KFEI_CONFIGURATOR_OUTPUTS_O1_TOLERANCE_DELAY_TIME_STO;
    public static String UI_KFEI_CONFIGURATOR_OUTPUTS_O1_LIST_LOGIC_OP;
    public static String UI_KFEI_CONFIGURATOR_OUTPUTS_O1_ACTIVATE_STO;
    
    public static String UI_KFEI_CONFIGURATOR_OUTPUTS_O2;
    public static String UI_KFEI_CONFIGURATOR_OUTPUTS_O2_TOLERANCE_DELAY_TIME_STO;
    public static String UI_KFEI_CONFIGURATOR_OUTPUTS_O2_LIST_LOGIC_OP;
    public static String UI_KFEI_CONFIGURATOR_OUTPUTS_O2_ACTIVATE_STO;
    
    public static String UI_KFEI_CONFIGURATOR_OUTPUTS_SS1M;
    public static String UI_KFEI_CONFIGURATOR_OUTPUTS_SS1M_STANDSTILL_LIMIT_AUTO_STO;

    
    /*
     * UDU
     */
    
    public static String UI_KFEI_CONFIGURATOR_UDU_TAB;
    public static String UI_KFEI_CONFIGURATOR_UDU_GROUP;
    
    public static String UI_KFEI_CONFIGURATOR_UDU_MECHANICAL_CONVERSION_GROUP;
    public static String UI_KFEI_CONFIGURATOR_UDU_MECHANICAL_CONVERSION_RESOLUTION;
    
    public static String UI_KFEI_CONFIGURATOR_UDU_TIME_CONVERSION_GROUP;
    public static String UI_KFEI_CONFIGURATOR_UDU_TIME_CONVERSION_TIME;
    
    public static String UI_KFEI_CONFIGURATOR_UDU_UNITS_GROUP;
    public static String UI_KFEI_CONFIGURATOR_UDU_UNITS_POSITION;
    public static String UI_KFEI_CONFIGURATOR_UDU_UNITS_SPEED;
    
    public static String UI_KFEI_CONFIGURATOR_UDU_INFORMATION_GROUP;
    public static String UI_KFEI_CONFIGURATOR_UDU_MECHANICAL_NUMERATOR;
    public static String UI_KFEI_CONFIGURATOR_UDU_MECHANICAL_DENOMINATOR;
    public static String UI_KFEI_CONFIGURATOR_UDU_MECHANICAL_UNIT;
    public static String UI_KFEI_CONFIGURATOR_UDU_TIME_NUMERATOR;
    public static String UI_KFEI_CONFIGURATOR_UDU_TIME_DENOMINATOR;
    public static String UI_KFEI_CONFIGURATOR_UDU_TIME_UNIT;
    public static String UI_KFEI_CONFIGURATOR_UDU_INFORMATION_MAX_POSITION;
    public static String UI_KFEI_CONFIGURATOR_UDU_INFORMATION_MIN_STEP_POSITION;
    public static String UI_KFEI_CONFIGURATOR_UDU_INFORMATION_MAX_SPEED;
    public static String UI_KFEI_CONFIGURATOR_UDU_INFORMATION_MIN_STEP_SPEED;
    public static String UI_KFEI_CONFIGURATOR_UDU_INFORMATION_RESOLUTION;
    
    public static String UI_KFEI_CONFIGURATOR_UDU_IMAGE_MOTOR;
    public static String UI_KFEI_CONFIGURATOR_UDU_IMAGE_GEARING;
    public static String UI_KFEI_CONFIGURATOR_UDU_IMAGE_MACHINE;
    public static String UI_KFEI_CONFIGURATOR_UDU_IMAGE_EXTERNAL_BRAKE;
    public static String UI_KFEI_CONFIGURATOR_UDU_IMAGE_EXTERNAL_ENCODER;
    public static String UI_KFEI_CONFIGURATOR_UDU_IMAGE_MOTOR_BRAKE;
    public static String UI_KFEI_CONFIGURATOR_UDU_IMAGE_MOTOR_FEEDBACK;
    public static String UI_KFEI_CONFIGURATOR_UDU_IMAGE_SBC;
    public static String UI_KFEI_CONFIGURATOR_UDU_IMAGE_UNIT_WIZARD;


    public static String UI_KFEI_CONFIGURATOR_VALIDATION_RULE_ERROR_REQUIRED_FIELD;
    public static String UI_KFEI_CONFIGURATOR_VALIDATION_RULE_ERROR_CONTAINS_SPACES;
    public static String UI_KFEI_CONFIGURATOR_VALIDATION_RULE_ERROR_OUT_OF_RANGE;
    public static String UI_KFEI_CONFIGURATOR_VALIDATION_RULE_ERROR_OUT_OF_RANGE_ONLY_ONE_VALUE;
    public static String UI_KFEI_CONFIGURATOR_VALIDATION_RULE_ERROR_GREATER_THAN;
    public static String UI_KFEI_CONFIGURATOR_VALIDATION_RULE_ERROR_GREATER_EQUAL_THAN;
    public static String UI_KFEI_CONFIGURATOR_VALIDATION_RULE_ERROR_LENGTH_EXCEEDED;
    public static String UI_KFEI_CONFIGURATOR_VALIDATION_RULE_ERROR_UNIT_WIZARD_INVALID;
    
	public static String HwconfigDiagramEditor_DIALOG_ConvertKFEI_Confirmation_Title;
	public static String HwconfigDiagramEditor_DIALOG_ConvertKFEI_SaveAll_Message;
	public static String HwconfigDiagramEditor_DIALOG_ConvertKFEI_Confirmation_Message;
	
	/**
	 * EFAI module
	 */
	public static String HwconfigDiagramEditor_DIALOG_TestValueEFAI_Confirmation_Title;
	public static String HwconfigDiagramEditor_DIALOG_TestValueEFAI_SaveAll_Message;
	public static String HwconfigDiagramEditor_DIALOG_TestValueEFAI_Confirmation_Message;
	static {
		// Reads the bundle through this class's class loader and assigns every field that has a
		// matching key. A field whose key is absent gets NLS's missing-message text instead of
		// null, so a missing key shows up as a visible placeholder rather than a
		// NullPointerException.
		NLS.initializeMessages(BUNDLE_NAME, PluginTexts.class);
		// Uses the default locale and this class's class loader to open the same plugin bundle NLS
		// just read. If no such bundle exists, this throws MissingResourceException.
		bundle = ResourceBundle.getBundle(BUNDLE_NAME);
	}

	/**
	 * Private, so the class serves only as a holder for static texts.
	 */
	private PluginTexts() {
	}

	/**
	 * Looks up a key named at runtime directly in the cached bundle. Unlike the fields, an absent
	 * key here throws MissingResourceException and a null key throws NullPointerException, so
	 * callers must pass only keys present in the file. For example, getString("ChangeBaseModule")
	 * returns the same text NLS put into the ChangeBaseModule field, as long as both lookups
	 * resolve to the same locale.
	 */
	public static String getString(String key) {
		return bundle.getString(key);
	}
}
