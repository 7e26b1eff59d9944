/*
 * Holds the localized texts for EtherNet/IP build messages as public static strings. Eclipse NLS
 * fills each field from the bundle entry whose key equals the field name. Some texts take {n}
 * placeholders that callers fill with NLS.bind.
 */
package com.dravera.pas.ethip.runtime.buildprovider.internal.resources;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{

   // ----- Constants/Fields ---------------------------------------

   public static String EthipSTInputAssemblyMissingWarning;
   public static String EthipSTOutputAssemblyMissingWarning;
   /**
    * The scheduling strategy binds two arguments into this text: the device name and the cycle
    * time in milliseconds.
    */
   public static String EthipBuilder_CycleTime;
   /**
    * Bound with five arguments, one more than the minimum variant below.
    */
   public static String EthipBuilder_CycleTime_Build_Max;
   public static String EthipBuilder_CycleTime_Build_Min;
   public static String EthipBuilder_ConsistencyRangeName;
   public static String EthipBuilder_Ethip_Not_Supported;
   public static String EthipBuilder_Ethip_Not_Supported_by_device;
   public static String EthipBuilder_NoMappings_To_Configuration;
   public static String EthipBuilder_SomeMappingsOnly_To_Configuration;
   /*
    * The short, parameterless variants.
    */
   public static String EthipSTInputAssemblyMissingWarning_Short_NonParameterized;
   public static String EthipSTOutputAssemblyMissingWarning_Short_NonParameterized;
   public static String EthipBuilder_NoMappings_To_Configuration_Short_NonParameterized;
   public static String EthipBuilder_SomeMappingsOnly_To_Configuration_Short_NonParameterized;

   /**
    * The static block runs on first use of the class, so the fields are filled before any code
    * reads them.
    */
   static
   {
      // initialize resource bundle
      NLS.initializeMessages("com.dravera.pas.ethip.runtime.buildprovider.internal.resources.messages", Messages.class);
   }

}
