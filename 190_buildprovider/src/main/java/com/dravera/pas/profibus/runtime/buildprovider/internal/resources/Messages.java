/*
 * Holds localized builder message texts as public static strings, which are filled once, when the
 * class loads, from the properties bundle named below.
 */
package com.dravera.pas.profibus.runtime.buildprovider.internal.resources;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
        
    private static final String BUNDLE_NAME = "com.dravera.pas.profibus.runtime.buildprovider.internal.resources.messages"; //$NON-NLS-1$
    
    public static String ProfiBusBuilder_ConsistencyRangeName;
    
    public static String ProfiBusBuilder_CycleTime;
    public static String ProfiBusBuilder_CycleTime_Build_Max;
    public static String ProfiBusBuilder_CycleTime_Build_Min;
    
    public static String ProfiBusBuilder_NoMappings_To_Configuration; 
    public static String ProfiBusBuilder_SomeMappingsOnly_To_Configuration;

    public static String ProfiBusBuilder_NoMappings_To_Configuration_Short_NonParameterized; 
    public static String ProfiBusBuilder_SomeMappingsOnly_To_Configuration_Short_NonParameterized;
    
    static {
        // Eclipse NLS matches each public static String field name to a key in the bundle, so
        // renaming a field means renaming its key too.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
    
    private Messages() {
    }
}
