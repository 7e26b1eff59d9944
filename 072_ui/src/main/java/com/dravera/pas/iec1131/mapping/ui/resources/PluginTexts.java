/*
 * Holds the plugin's localized UI strings. The static initializer has NLS fill each public static
 * String field from the "plugin" message bundle, matching keys to field names, so a field must
 * keep the exact name of its key.
 */
package com.dravera.pas.iec1131.mapping.ui.resources;

import org.eclipse.osgi.util.NLS;

public class PluginTexts extends NLS  {
	
	static{
		//- initialize resource bundle
		NLS.initializeMessages("plugin", PluginTexts.class);		
	}
	
	/**
	 * Private, so the class is used only through its static fields.
	 */
	private PluginTexts(){}
	
	//- column texts
	public static String ConnectionSection_VAR_COLUMN_Container ;
	public static String ConnectionSection_VAR_COLUMN_DataType ;
	public static String ConnectionSection_VAR_COLUMN_Direction ;
	public static String ConnectionSection_VAR_COLUMN_Variable ;
	
	//- editor tree fixed nodes
	public static String MappingEditorTree_FIXED_NODE_Application ;
	public static String MappingEditorTree_FIXED_NODE_POUs ;
	public static String MappingEditorTree_FIXED_NODE_MULTI;

	//-------------------- Label provider texts --------------------
	public static String LabelProvider_ICMERROR ;
	public static String LabelProvider_GLOBAL ;
	
	//- error/control messages 
	public static String IEC1131MappableLinkValidator_AddressNotRootedInProgramError;
}
