package com.dravera.ssp.compiler.constants;

/**
 * The values 0 to 3 are written into the configuration bin file, so they must never change.
 */
public enum EProtectionState
{
   // These values are fixed numbers and are represented in the configuration bin file like this.
   UNPROTECTED(0),
   WRITE_PROTECTED(1),
   READ_WRITE_PROTECTED(2),
   SEALED(3);   
   
   private final short val;
   
   EProtectionState(int value)
   {
      // The value is narrowed to short; all constants here fit easily.
      val = (short)value;
   }
   
   public short getBinValue()
   {
      return val;
   }
}
