/*
 * Labels the rows of the error table: column 0 shows the error text, every other column shows the
 * time, and no column has an image.
 */
package com.dravera.pas.motion.common.gui.errorview;

import com.dravera.pas.motion.common.logic.errorparser.ErrorItem;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Labels of the error view's table: the error text in the first column, its time in the second.
 */
public class ErrorTableLabelProvider extends LabelProvider implements ITableLabelProvider
{
   @Override
   public Image getColumnImage(Object element, int columnIndex)
   {
      return null;
   }

   @Override
   public String getColumnText(Object element, int columnIndex)
   {
      // A row that is not an ErrorItem shows an empty cell.
      String text = ""; //$NON-NLS-1$
      if (element instanceof ErrorItem)
      {
         ErrorItem item = (ErrorItem) element;
         // Any index other than 0 gets the time, so a third column would repeat it.
         text = columnIndex == 0 ? item.getErrorText() : item.getTime();
      }
      return text;
   }
}
