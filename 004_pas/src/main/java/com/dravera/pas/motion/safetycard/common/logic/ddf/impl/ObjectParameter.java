/*
 * Parameter with no default value: getDefault always returns null, and its text form is just the
 * name.
 */
package com.dravera.pas.motion.safetycard.common.logic.ddf.impl;

/*
 * Parameter class without a default value
 */
public class ObjectParameter extends Parameter
{
   ObjectParameter(String name, String range)
   {
      super(name, range);
   }

   @Override
   protected Object getDefault()
   {
      return null;
   }

   @Override
   public String toString()
   {
      return name;
   }
}
