/*
 * Instance template kinds, each with an int identifier and two flags that say whether it is a
 * production or a consumption; UNDEFINED is neither, and no kind is both.
 */
package com.dravera.ssp.compiler.constants;

public enum EInstanceTemplateType
{
   UNDEFINED(0, false, false), 
   STANDARD_PRODUCTION(1, true, false),
   STANDARD_CONSUMPTION(2, false, true), 
   UDP_PRODUCTION(3, true, false), 
   UDP_CONSUMPTION(4, false, true);

   /**
    * Public and final, so it is read directly without a getter; for example
    * UDP_CONSUMPTION.identifier is 4.
    */
   public final int identifier;
   private final boolean isProduction;
   private final boolean isConsumption;

   
   EInstanceTemplateType(int identifier, boolean isProduction, boolean isConsumption)
   {
      this.identifier = identifier;
      this.isProduction = isProduction;
      this.isConsumption = isConsumption;
   }


   public boolean isProduction()
   {
      return isProduction;
   }


   public boolean isConsumption()
   {
      return isConsumption;
   }
}
