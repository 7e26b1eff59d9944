/*
 * Data-binding converter from text to Integer that never throws on bad input. It trims surrounding
 * blanks before parsing, so " 42 " gives 42.
 */
package com.dravera.pas.motion.unitwizard.gui.dialogs.internal.converter;

import org.eclipse.core.databinding.conversion.IConverter;

/**
 * Konvertiert einen String in ein Integer Objekt. Ist der String keine ganze Zahl, dann wird 0 zurückgegeben.
 */
public class StringToIntegerConverter implements IConverter
{

   @Override
   public Object getFromType()
   {
      return String.class;
   }

   @Override
   public Object getToType()
   {
      return Integer.class;
   }

   @Override
   public Object convert(Object fromObject)
   {
      // Null becomes the text "null", which fails to parse and so yields 0 like any other
      // text that is no whole number (including "1.5").
      String s = String.valueOf(fromObject);
      try
      {
         // "2147483648" overflows an int and so also falls back to 0, while " -7 " gives -7.
         return Integer.valueOf(s.trim());
      } catch (NumberFormatException ex)
      {
         // Unparsable input falls back to 0 instead of failing, so bound fields never receive a
         // conversion error.
         return Integer.valueOf(0);
      }
   }
}
