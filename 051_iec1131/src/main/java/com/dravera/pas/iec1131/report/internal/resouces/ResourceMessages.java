/*
 * Holds the localized strings of the report plugin. When the class loads, NLS.initializeMessages
 * assigns each public static String field from the entry of the messages bundle whose key matches
 * the field name. A separate ResourceBundle over the same bundle name serves lookups by key at run
 * time through getString.
 */
package com.dravera.pas.iec1131.report.internal.resouces;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

public class ResourceMessages extends NLS
{
    private static final String BUNDLE_NAME = "com.dravera.pas.iec1131.report.internal.resouces.messages"; //$NON-NLS-1$

    /**
     * The bundle is loaded during static initialization; if it cannot be found, getBundle throws
     * MissingResourceException and the class fails to initialize.
     */
    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);
       
    public static String PouProtection_Status_None;
    public static String PouProtection_Status_Read;
    public static String PouProtection_Status_Write;
    public static String PouProtection_Status_Read_Certify;
    public static String IEC61131_Report_Provider_Name;
    public static String Compliance_Rules_Report_Provider_Name;
    public static String Compliance_Checklist_Report_Provider_Name;
    public static String PouTaskDetails_Undeployed;
    public static String SafetyType_Standard;
    public static String SafetyType_Safe;
    public static String SafetyType_SafeAndStandard;
    public static String LD_Notes_ProjectReportColumn1;
    public static String LD_Notes_ProjectReportColumn2;
    public static String LD_Notes_ProjectReportColumn3;
    public static String LD_Notes_Table_Title;
    public static String SFC_Code_Section_Not_Printed;
    
    public static String ComplianceReport_RuleStatus_Passed;
    public static String ComplianceReport_RuleStatus_Failed;
    public static String ComplianceReport_RuleStatus_Disabled;
    public static String ComplianceChecklistSubsection_Notes;
    public static String ComplianceChecklistNoSelection;
    public static String ComplianceReport_ViolationStatus;
    public static String ComplianceReport_ViolationStatus_Suppressed;
    public static String ComplianceReport_ViolationStatus_Not_Suppressed;
 
    static {
        // Field names must match the bundle keys exactly, because NLS binds them by reflection on
        // the field names.
        NLS.initializeMessages(BUNDLE_NAME, ResourceMessages.class);
    }
    

    public static ResourceBundle getResourceBundle()
    {
        return RESOURCE_BUNDLE;
    }

    
    /**
     *Returns the Resource string for the given key.
     * @param key
     * @return String - The String resource value with the given key,'!'+key+'!' - If the key not found
     */
    public static String getString(String key)
    {
        try
        {
            return RESOURCE_BUNDLE.getString(key);
        }
        catch (MissingResourceException e)
        {
            ExceptionLogger.handledException(BUNDLE_NAME+": Missing Resource : with Key "+key,e); //$NON-NLS-1$
            // A missing key is logged and then returned wrapped in exclamation marks, so key "Foo"
            // yields "!Foo!" and the gap shows up in the report text instead of stopping
            // rendering.
            return '!' + key + '!';
        }
    }
}
