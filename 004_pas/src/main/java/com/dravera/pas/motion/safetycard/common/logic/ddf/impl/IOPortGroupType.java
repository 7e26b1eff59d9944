package com.dravera.pas.motion.safetycard.common.logic.ddf.impl;

public enum IOPortGroupType
{
   HARDWARE("Hardware"),
   FSOE("FSOE");

   private String _id;

   private IOPortGroupType(String id)
   {
      _id = id;
   }

   /**
    * Returns the {@link IOPortGroupType} from the given String.
    *
    * @param value
    *        The value of the given {@link IOPortGroupType}
    * @return The {@link IOPortGroupType}.
    * @throws IllegalArgumentException iff the given value can not be transformed to
    *         a {@link IOPortGroupType}.
    */
   static IOPortGroupType fromString(String value)
   {
      // An empty value defaults to HARDWARE; a null value throws NullPointerException.
      if(value.isEmpty())
      {
         return HARDWARE;
      }
      for(IOPortGroupType t : IOPortGroupType.values())
      {
         // Matching ignores case, so "fsoe" maps to FSOE; any other text throws
         // IllegalArgumentException.
         if (t._id.equalsIgnoreCase(value))
         {
            return t;
         }
      }
      throw new IllegalArgumentException(value);
   }
}
