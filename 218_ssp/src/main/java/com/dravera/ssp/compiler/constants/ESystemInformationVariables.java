/*
 * Fixed pairs of a name and an offset. The offsets rise in steps of 4, from 0 to 16, so the five
 * 32 bit values lie back to back with no gaps, and the area they cover is 16 + 4 = 20 bytes long.
 */
package com.dravera.ssp.compiler.constants;

/**
 * The system information variables the runtime keeps per task (state, processing times) and per
 * POU type (online change CRC). The name is the lower-case LNS node name of the variable, the
 * value its offset in the system information area; every variable is a 32 bit value.
 */
public enum ESystemInformationVariables
{
   TASK_STATE("state", 0),
   TASK_PROCESSING_TIME_MINIMUM("minimum", 4),
   TASK_PROCESSING_TIME_MAXIMUM("maximum", 8),
   TASK_PROCESSING_TIME_CURRENT("current", 12),
   NON_PERSISTENT_ONLINE_CHANGE_CRC("crc", 16);

   /**
    * getName returns this lower-case field, for example state, while the inherited Enum.name()
    * still returns the constant identifier, such as TASK_STATE. Do not mix the two up.
    */
   private final String name;

   private final int value;


   ESystemInformationVariables(String name, int value)
   {
      this.name = name;
      this.value = value;
   }


   /**
    * @return the name of the LNS node of this variable
    */
   public String getName()
   {
      return name;
   }


   /**
    * @return the offset of this variable
    */
   public int getValue()
   {
      return value;
   }

}
