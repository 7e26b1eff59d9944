/*
 * Base for parameter definitions, holding a name, range type, optional unit category, read-only
 * and user-set flags, and the dependences of the parameter. Subclasses supply the default value
 * and the text form.
 */
package com.dravera.pas.motion.safetycard.common.logic.ddf.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/*
 * Abstract class for all Parameter
 */
public abstract class Parameter
{
   final String name;
   String unitCategory;
   final String rangesType;
   boolean userSet = false;
   boolean readOnly = false;
   Collection<ParameterDependence> _dependences = new ArrayList<ParameterDependence>();

   Parameter(String name, String rangesType)
   {
      this.name = name;
      this.rangesType = rangesType;
   }

   protected void setUnitCategory(String unitCategory)
   {
      this.unitCategory = unitCategory;
   }

   public void setReadOnly(String readOnlyStr)
   {
      // Only a non-null string that Boolean.valueOf reads as true, ignoring case, sets the flag.
      // Any other input leaves it unchanged, so a call here never clears readOnly once set.
      if(readOnlyStr != null && Boolean.valueOf(readOnlyStr))
      {
         readOnly = true;
      }
   }

   public boolean isReadOnly()
   {
      return readOnly;
   }

   protected abstract Object getDefault();

   @Override
   public abstract String toString();

   public boolean isUserSet()
   {
      return userSet;
   }

   public void setUserSet(boolean userSet)
   {
      this.userSet = userSet;
   }

   void setDependences(Collection<ParameterDependence> dependences)
   {
      _dependences = dependences;
   }
   
   public Collection<ParameterDependence> getDependences()
   {
      // Callers get a read-only view and cannot change the stored collection through it.
      return Collections.unmodifiableCollection(_dependences);
   }
}
