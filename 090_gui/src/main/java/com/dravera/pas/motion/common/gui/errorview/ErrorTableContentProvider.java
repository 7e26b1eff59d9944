/*
 * Turns a List input into the table's rows as an array; any other input, including null, gives an
 * empty array and so an empty table.
 */
package com.dravera.pas.motion.common.gui.errorview;

import com.dravera.pas.motion.common.logic.errorparser.ErrorItem;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;

public class ErrorTableContentProvider extends ArrayContentProvider
{
   @Override
   public Object[] getElements(Object inputElement)
   {
      if (inputElement instanceof List<?>)
      {
         return ((List<?>) inputElement).toArray();
      }
      return new ArrayList<ErrorItem>().toArray();
   }
}
