/*
 * Holds shared converters for data bindings. BooleanInverter negates a Boolean so that a control
 * can show the opposite of a model flag.
 */
package com.dravera.pas.device.utils.ui;

import org.eclipse.core.databinding.conversion.Converter;
import org.eclipse.core.databinding.conversion.IConverter;

/**
 * Converters for the bindings of the device editors.
 */
public final class ValueConverters
{
   /**
    * Turns true into false and false into true, in both directions of a binding.
    */
   public static final IConverter<Object, Object> BooleanInverter = new Converter<Object, Object>(Boolean.class, Boolean.class)
   {
      @Override
      public Object convert(Object fromObject)
      {
         // Null passes through unchanged, and a value that is not a Boolean throws
         // ClassCastException.
         return fromObject == null ? null : !((Boolean) fromObject);
      }
   };

   private ValueConverters()
   {
   }
}
