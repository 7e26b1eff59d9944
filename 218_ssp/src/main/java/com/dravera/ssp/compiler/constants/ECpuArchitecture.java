/*
 * Lists the target CPU architectures, each fixed at construction to a byte order and an alignment.
 * getByteOrder returns a java.nio ByteOrder, the same type the node methods take as their target
 * byte order. All four targets use four-byte alignment; x86 and ARM are little-endian, and the
 * other two are big-endian.
 */
package com.dravera.ssp.compiler.constants;

import java.nio.ByteOrder;

public enum ECpuArchitecture
{
   /**
    * Each constant passes byte order first, then alignment; for example cf5480_elf is BIG_ENDIAN
    * with FOUR_BYTE_ALIGN, so getAlignment().getAlign() gives 4.
    */
   x86_32_elf(ByteOrder.LITTLE_ENDIAN, EAlignment.FOUR_BYTE_ALIGN), cf5480_elf(ByteOrder.BIG_ENDIAN,
                                                                                EAlignment.FOUR_BYTE_ALIGN), ppc5200B_elf(
                                                                                                                          ByteOrder.BIG_ENDIAN,
                                                                                                                          EAlignment.FOUR_BYTE_ALIGN), arm_32_elf(
                                                                                                                                                                  ByteOrder.LITTLE_ENDIAN,
                                                                                                                                                                  EAlignment.FOUR_BYTE_ALIGN);

   /**
    * Both fields are set only by the constructor, and no method here changes them.
    */
   private ByteOrder byteOrder;
   private EAlignment alignment;


   private ECpuArchitecture(ByteOrder byteOrder, EAlignment alignment)
   {
      this.byteOrder = byteOrder;
      this.alignment = alignment;
   }


   public ByteOrder getByteOrder()
   {
      return byteOrder;
   }


   public EAlignment getAlignment()
   {
      return alignment;
   }
}
