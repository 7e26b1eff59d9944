/*
 * Holds the localized texts of the diagnostics UI. At class initialization NLS fills each public
 * static String field from the properties bundle named by BUNDLE_NAME, matching each field to the
 * key of the same name. getString instead looks keys up at run time through a ResourceBundle
 * loaded from the same base name.
 */
package com.dravera.pas.diag.ui.common.resources;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

/**
 * Message access class for eclipse.messages file.
 */
public class Messages {
	/**
	 * NLS and ResourceBundle both use this base name, so the messages properties file must sit at
	 * this package path on the class path.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.diag.ui.common.resources.messages";

    /**
     * NLS fills a field only from a key spelled exactly like it, so renaming a field means
     * renaming its key in the properties file as well.
     */
    public static String BrowseIOVariables_CAPTION;
    
    public static String SelectPIVariable_CAPTION;
    public static String SelectPIVariable_MESSAGE;
    public static String SelectPIVariable_NoVariablesFound_MESSAGE;
    public static String NoInstancesForDiagnosticFound_MESSAGE;
    public static String VariableNotDeployed_MESSAGE;
    
    public static String Diag_Import_Starting;
    public static String Diag_Import_updating_Diag_Text;
    public static String Diag_Import_updating_Remedy_Text;
    public static String Diag_Import_removing_Remedy_Text;
    public static String Diag_Import_Complete;
    public static String Diag_Import_remedy_text_too_long;
    public static String Diag_Import_diag_text_too_long;
    public static String Diag_Import_BDI_Not_Found;

	public static String Common_Message_Button_OK;	 
	
	//----- Table Column Support -----
	
    public static String description_COLUMN_TITLE;
    public static String equipmentId_COLUMN_TITLE;
    public static String diagnosticIdentifier_COLUMN_TITLE;
    public static String priority_COLUMN_TITLE;
    public static String severity_COLUMN_TITLE;
    public static String scope_COLUMN_TITLE;
    public static String deviceName_COLUMN_TITLE;
    public static String locnDesc_COLUMN_TITLE;
    public static String physLocn_COLUMN_TITLE;
    public static String hexDump_COLUMN_TITLE;
    
    public static String eventLabelText_LABEL;
    public static String scopeLabelText_LABEL;
    public static String responsibilityLabelText_LABEL;
    
	/** Select location information type dialog. */
    public static String locationInformationType_LABEL;
	public static String IOVariable_LABEL;       
	public static String SecondaryPIVariable_LABEL;        
	public static String Location_Mapping_LABEL;        
	
	/** Location types */
	public static String sensorActuatorLocationType_DROP_DOWN_OPTION;
	public static String moduleClampLocationType_DROP_DOWN_OPTION;
	public static String pouInstanceLocationType_DROP_DOWN_OPTION;
	public static String userDefinedLocationType_DROP_DOWN_OPTION;
	
	/** Diagnostics export column headers. */
    public static String Diag_Export_Name;
    public static String Diag_Export_InstancePath;
    public static String Diag_Export_ScopeNo;
    public static String Diag_Export_Rem_Text;
    public static String Diag_Export_RespNo;
    
	/**
	 * Loaded for the default locale during class initialization; if the bundle cannot be found,
	 * getBundle throws and Messages fails to initialize.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle( BUNDLE_NAME );

    static {
		NLS.initializeMessages( BUNDLE_NAME, Messages.class );
	}    
    
	/**
	 * Private, so the class is used only through its static fields and getString.
	 */
	private Messages() {}

	/**
	 * Returns the message for the given message key.
	 * 
	 * @param key message key
	 * @return the localized message
	 */
	public static String getString( final String key ) {
		try {
			return Messages.RESOURCE_BUNDLE.getString( key );
		} catch( MissingResourceException e ) {
		    // A missing key is logged and returned between exclamation marks, so key "abc" gives
		    // "!abc!" and the gap shows in the UI instead of an exception.
		    ExceptionLogger.logException(e);
		    return new StringBuilder().append('!')
		                              .append(key)
		                              .append('!')
		                              .toString();
		}
	}
}
