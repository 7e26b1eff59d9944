/*
 * Immutable pair of a parameter name and the value it must hold. Both are required, and null for
 * either throws IllegalArgumentException.
 */
package com.dravera.pas.motion.safetycard.common.logic.ddf.impl;

public final class ParameterDependence
{
   private final String _paramName;
   private final String _requiredValue;

   ParameterDependence(String paramName, String requiredValue)
   {
      if(paramName == null || requiredValue == null)
      {
         throw new IllegalArgumentException();
      }
      _paramName = paramName;
      _requiredValue = requiredValue;
   }

   String getParamName()
   {
      return _paramName;
   }

   String getRequiredValue()
   {
      return _requiredValue;
   }

   public boolean isSatisfiedBy(String valueToCheck)
   {
      // Case is ignored, and a null valueToCheck yields false rather than an exception.
      return getRequiredValue().equalsIgnoreCase(valueToCheck);
   }

}
