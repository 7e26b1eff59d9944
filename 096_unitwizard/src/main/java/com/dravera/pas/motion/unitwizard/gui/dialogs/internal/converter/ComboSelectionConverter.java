package com.dravera.pas.motion.unitwizard.gui.dialogs.internal.converter;

import com.dravera.pas.motion.unitwizard.model.model.ApplicationTypes;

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
    * Converts the combo's selection index to the application type of that ordinal and an
    * application type back to its index; any other input, including null, throws
    * NumberFormatException.
    */
   @Override
   public Object convert(Object fromObject)
   {
      if (fromObject instanceof Integer)
      {
         return ApplicationTypes.values()[((Integer) fromObject).intValue()];
      }
      if (fromObject instanceof ApplicationTypes)
      {
         return Integer.valueOf(((ApplicationTypes) fromObject).ordinal());
      }
      throw new NumberFormatException();
   }
}
