/*
 * Data-binding converter that declares Integer as its source and String as its target, and turns
 * Integer values into their decimal text.
 */
package com.dravera.pas.motion.unitwizard.gui.dialogs.internal.converter;

import org.eclipse.core.databinding.conversion.IConverter;

public class IntegerToStringConverter implements IConverter
{
   @Override
   public Object getFromType()
   {
      return Integer.class;
   }

   @Override
   public Object getToType()
   {
      return String.class;
   }

   @Override
   public Object convert(Object fromObject)
   {
      // Only an Integer is turned into text via Integer.toString, e.g. 12 gives "12"; null or
      // other types throw NumberFormatException.
      if (fromObject instanceof Integer)
      {
         return Integer.toString(((Integer) fromObject).intValue());
      }
      throw new NumberFormatException();
   }
}
