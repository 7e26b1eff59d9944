/*
 * Two compiler ids, each fixed to a long number: COMP1 is 1 and COMP2 is 2.
 */
package com.dravera.ssp.compiler.constants;

public enum CompilerID
{
   COMP1(1L), COMP2(2L);
   
   private long compilerID;

 
   CompilerID(long channel)
   {
      this.compilerID = channel;
   }


   public long getChannelNumber()
   {
      return compilerID;
   }

}
