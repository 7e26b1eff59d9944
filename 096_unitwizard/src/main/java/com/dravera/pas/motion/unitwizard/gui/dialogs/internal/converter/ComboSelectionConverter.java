package com.dravera.pas.motion.unitwizard.gui.dialogs.internal.converter;

import org.eclipse.core.databinding.conversion.IConverter;

public class ComboSelectionConverter implements IConverter
{

   @Override
   public Object getFromType()
   {
      return Integer.class;
   }

   @Override
   public Object getToType()
   {
      return Integer.class;

   }

   /**
    * Accepts only Integer input and returns an Integer of the same value; any other input,
    * including null, throws NumberFormatException.
    */
   @Override
   public Object convert(Object fromObject)
   {
      if (fromObject instanceof Integer)
      {
         Integer i;
         i = new Integer(((Integer) fromObject).intValue());
         return i;
      }
      throw new NumberFormatException();
   }
}
