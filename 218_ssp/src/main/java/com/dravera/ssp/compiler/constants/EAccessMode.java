/*
 * Lists access modes, each fixed to an int identifier from 0 for INVALID up to 5 for FORCE_FS, and
 * implements IAccessInfo with the identifier and the constant name.
 */
package com.dravera.ssp.compiler.constants;

public enum EAccessMode implements IAccessInfo
{
   INVALID(0),
   READ_ONLY(1),
   CONTROL_ST(2),
   CONTROL_FS(3),
   FORCE_ST(4),
   FORCE_FS(5);
   
   private int identifier;

 
   EAccessMode(int identifier)
   {
      this.identifier = identifier;
   }


   public int getIdentifier()
   {
      return identifier;
   }


   public String getName()
   {
      return name();
   }
   
}
