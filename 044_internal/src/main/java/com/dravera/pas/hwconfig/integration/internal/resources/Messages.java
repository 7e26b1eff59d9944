/*
 * Holds the localized message texts for the hardware-configuration PASAPI commands in public
 * static String fields. NLS fills these fields from the properties bundle when the class is first
 * initialized, matching each field to the bundle key of the same name. Some texts take arguments,
 * which callers insert with NLS.bind.
 */
package com.dravera.pas.hwconfig.integration.internal.resources;

import org.eclipse.osgi.util.NLS;

public class Messages {
	/**
	 * Base name of the bundle; NLS resolves it to the messages properties files in this package,
	 * including locale variants.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.hwconfig.integration.internal.resources.messages"; //$NON-NLS-1$

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	
       
    public static String PASAPI_CreateDevice_ModuleName;
    
    public static String PASAPI_AddIncompatibleModule;
    
    public static String PASAPI_SetModuleProperties_Invalid_Location_descriptor;
    
    public static String PASAPI_SetModuleProperties_NoInputs;
    
    public static String PASAPI_SetModuleProperties_MustbeLess_than_1000;
    
    public static String PASAPI_SetModuleProperties_MustbeLess_than_256;
    
    public static String PASAPI_SetModuleProperties_Missing_subproperty;
    
    public static String PASAPI_SetModuleProperties_Onlythefollowingvaluesaccepted;
    
    public static String PASAPI_SetModuleProperties_Property_not_settable;
    
    public static String PASAPI_SetModuleProperties_Only_available_to_FailSafe;
    
    public static String PASAPI_SetModuleProperties_No_such_property;
    
    public static String PASAPI_SetModuleProperties_No_outputs;
    
    public static String PASAPI_SetModuleProperties_Subproperty_out_of_bounds;
    
    public static String PASAPI_SetModuleProperties_Only_boolean;
    
    public static String PASAPI_SetModuleProperties_Only_Input_Output;
    
    public static String PASAPI_SetModuleProperties_Not_a_IOModule;
    
    public static String PASAPI_SetModuleProperties_No_such_field;
    
    public static String PASAPI_SetModuleProperties_No_active_project;
    
    /**
     * Takes one argument, which PAS_addTestValueToProcessImage fills with the requested device
     * name.
     */
    public static String PASAPI_SetModuleProperties_Device_not_found;
    
    /**
     * Returned when no module sits at the requested logical position, including when no index was
     * given.
     */
    public static String PASAPI_PhysicalPosition_Doesnotexist;
    
    public static String PASAPI_SetModuleProperties_Not_For_IP67;
    
    public static String PASAPI_Cannot_ModifyConfiguration_IP67;
    
    /**
     * Returned when the module has no metadata or its device ID is not an EFAI ID.
     */
    public static String PASAPI_AddTestValueToProcessImage_Module_Not_EFAI;
}
