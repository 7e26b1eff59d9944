package com.dravera.pas.motion.unitwizard.gui.dialogs.internal.converter;

import org.eclipse.core.databinding.conversion.IConverter;

/**
 * Konvertiert einen String in ein Float Objekt. Ist der String kein Zahlenformat, dann wird 0.0f zurückgegeben.
 */
public class StringToFloatConverter implements IConverter
{

   @Override
   public Object getFromType()
   {
      return String.class;
   }

   @Override
   public Object getToType()
   {
      return Float.class;
   }

   @Override
   public Object convert(Object fromObject)
   {
      // Null becomes the text "null", which fails to parse and so yields 0.0f like any other
      // non-numeric text.
      String s = String.valueOf(fromObject);
      try
      {
         float f;
         Float res;
         f = Float.valueOf(s).floatValue();
         res = new Float(f);
         return res;
      } catch (NumberFormatException ex)
      {
         // Unparsable input falls back to 0.0f instead of failing, so bound fields never receive a
         // conversion error.
         return new Float(0.0f);
      }

   }
}
