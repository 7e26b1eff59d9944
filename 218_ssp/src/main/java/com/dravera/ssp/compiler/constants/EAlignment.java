/*
 * Alignment sizes, each holding its byte count: 1, 2, 4 or 8.
 */
package com.dravera.ssp.compiler.constants;

public enum EAlignment
{
   ONE_BYTE_ALIGN(1), TWO_BYTE_ALIGN(2), FOUR_BYTE_ALIGN(4), EIGHT_BYTE_ALIGN(8);
   
   private int align;

 
   EAlignment(int align)
   {
      this.align = align;
   }


   public int getAlign()
   {
      return align;
   }

}
