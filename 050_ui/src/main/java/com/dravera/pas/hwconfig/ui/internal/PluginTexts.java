package com.dravera.pas.hwconfig.ui.internal;

import org.eclipse.osgi.util.NLS;

/**
 * This Class handles the translatable Strings / Texts of this plugin.
 * 
 */
public class PluginTexts
extends NLS
{
    /**
     * Never instantiated; the texts are read only through the static fields.
     */
    private PluginTexts()
    {
        
    }
    
    /**
     * Field names must match the bundle keys exactly, since NLS binds by name.
     */
    public static String Mapping_Editor_IODataName;

    public static String HwconfigCompareContentProvider_BASE_PART_NO;
    public static String HwconfigCompareContentProvider_BASE_NAME;
    public static String HwconfigCompareContentProvider_BASE_MODULE_LABEL;
    
    // Menus
    public static String Project_MENU_GenerateBOM_SKIP_KEY;
    /**
     * Each menu text sits beside its SKIP_KEY companion; the pair must be kept in step.
     */
    public static String Project_MENU_GenerateBOM;
    public static String Project_MENU_GenerateXML_SKIP_KEY;
    public static String Project_MENU_GenerateXML;
   
    // XML report
    public static String XML_Wizard_Dialog_Title;
    public static String XML_Dialog_LayoutPage_Name_Default;
    public static String XML_Warning;
    public static String XML_Slot_Number;
    public static String XML_Project_name;

    static {
        // NLS binds each public static String field to the key of the same name in the "plugin"
        // bundle, so renaming a field means renaming its key too.
        NLS.initializeMessages("plugin", PluginTexts.class);
    }

    // Bill Of Material report
    /**
     * Dialog title
     */
    public static String PartsList_Wizard_Dialog_Title;

    /**
     * Dialog description
     */
    public static String PartsList_Dialog_LayoutPage_Message_Description;

    /**
     * Error message text
     */
    public static String PartsList_Dialog_LayoutPage_Message_ErrorMessage;

    /**
     * Location of the report field label
     */
    public static String PartsList_Dialog_LayoutPage_Label_Location;

    /**
     * Browse button text
     */
    public static String PartsList_Dialog_LayoutPage_Button_Browse;

    /**
     * Report type label
     */
    public static String PartsList_Dialog_LayoutPage_Label_ReportType;

    /**
     * Default file name
     */
    public static String PartsList_Dialog_LayoutPage_Name_Default;

    /**
     * File name field label
     */
    public static String PartsList_Dialog_LayoutPage_Label_File_Name;

    /**
     * Order Number
     */
    public static String PartsList_OrderNumber_Column_Title;

    /**
     * Part name column title
     */
    public static String PartsList_PartName_Column_Title;

    /**
     * Quantity
     */
    public static String PartsList_Quantity_Column_Title;

    /**
     * This message will be displayed if the parts list generation fails
     */
    public static String PartsList_GenerationFailedDialog_MESSAGE;

    /**
     * Preference page texts for the parts list location.
     */
    public static String Pref_PartList_Location;
    
    public static String Pref_Project_PartList;
    
    /**
     * This message will be displayed on printing of parts list
     */
    public static String Print_PartList;
    
    // XML report    
    public static String Pref_Project_XML;



}
