/*
 * Data-binding converter that turns a Float into its decimal text through Float.toString; any
 * other input, including null, throws NumberFormatException instead of giving a string.
 */
package com.dravera.pas.motion.unitwizard.gui.dialogs.internal.converter;

import org.eclipse.core.databinding.conversion.IConverter;

public class FloatToStringConverter implements IConverter
{
   @Override
   public Object getFromType()
   {
      return Float.class;
   }

   @Override
   public Object getToType()
   {
      return String.class;
   }

   @Override
   public Object convert(Object fromObject)
   {
      if (fromObject instanceof Float)
      {
         Float f;
         f = new Float(((Float) fromObject).floatValue());
         return f.toString();
      }
      throw new NumberFormatException();
   }
}
