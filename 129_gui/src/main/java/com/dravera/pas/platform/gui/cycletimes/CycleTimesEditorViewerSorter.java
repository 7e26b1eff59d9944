/*
 * Orders rows by a list of sort parameters, each holding a column index and a direction. compare
 * reads the table's current sort column and direction on every call and moves that column's
 * parameter to the front of the list. The columns sorted by earlier then break ties, in the order
 * they were last used. When both texts parse as integers they are compared as numbers; otherwise
 * the sorter's string comparator is used.
 */
package com.dravera.pas.platform.gui.cycletimes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;

public class CycleTimesEditorViewerSorter extends ViewerSorter
{
  /**
   * Built on the first compare with one UP parameter per table column, in column order, so columns
   * never sorted by act as the last tie-breakers from left to right.
   */
  private List<SortParameter> _sortParameters;

  @Override
  public int compare(Viewer viewer, Object e1, Object e2)
  {
    if (viewer instanceof TableViewer)
    {
      TableViewer tableViewer = (TableViewer) viewer;

      if (_sortParameters == null)
      {
        int columnCount = tableViewer.getTable().getColumnCount();
        _sortParameters = new ArrayList<SortParameter>(columnCount);
        for (int columnIndex = 0; columnIndex < columnCount; columnIndex++)
          _sortParameters.add(new SortParameter(columnIndex));
      }

      Object labelProvider = tableViewer.getLabelProvider();
      // The sort column's data is the Integer column ordinal set by the editor.
      Object data = tableViewer.getTable().getSortColumn().getData();
      if (labelProvider instanceof ITableLabelProvider && data instanceof Integer)
      {
        // Removing the parameter and reinserting it at index 0 keeps one entry per column. For
        // example, sorting by column 3 and then by column 0 turns 0,1,2,3 into 3,0,1,2 and then
        // into 0,3,1,2.
        SortParameter sortParameter = getSortParameter(((Integer) data).intValue());
        sortParameter._direction = tableViewer.getTable().getSortDirection();
        _sortParameters.add(0, sortParameter);

        return compare((ITableLabelProvider) labelProvider, e1, e2);
      }
    }

    return super.compare(viewer, e1, e2);
  }

  private int compare(ITableLabelProvider labelProvider, Object e1, Object e2)
  {
    for (SortParameter sortParameter : _sortParameters)
    {
      String columnText1 = getColumnText(labelProvider, e1, sortParameter._columnIndex);
      String columnText2 = getColumnText(labelProvider, e2, sortParameter._columnIndex);

      // Numeric texts compare as numbers, so a cycle time of 100 sorts after 20. If either text is
      // empty or the Auto text, both fall back to string comparison.
      Integer int1 = toInteger(columnText1);
      Integer int2 = toInteger(columnText2);
      int result;
      if (int1 != null && int2 != null)
      {
        result = int1.intValue() - int2.intValue();
      }
      else
      {
        result = getComparator().compare(columnText1, columnText2);
      }

      if (result != 0)
      {
        // The first parameter whose texts differ decides the order, and the result is negated when
        // its direction is not UP.
        return sortParameter._direction == SWT.UP ? result : -result;
      }
    }

    return 0;
  }

  private String getColumnText(ITableLabelProvider labelProvider, Object element, int columnIndex)
  {
    // Null becomes "", so the comparator never receives null and toInteger treats the cell as a
    // non-number.
    String columnText = labelProvider.getColumnText(element, columnIndex);
    return columnText == null ? "" : columnText;
  }

  private SortParameter getSortParameter(int columnIndex)
  {
    for (Iterator<SortParameter> i = _sortParameters.iterator(); i.hasNext();)
    {
      SortParameter sortParameter = i.next();
      if (sortParameter._columnIndex == columnIndex)
      {
        i.remove();
        return sortParameter;
      }
    }

    // A new parameter starts with UP; the caller then overwrites its direction with the table's.
    return new SortParameter(columnIndex); // not yet found -> create a new default SortParameter
  }

  /**
   * Returns null for any text that is not a whole number, including "".
   */
  private Integer toInteger(String string)
  {
    try
    {
      return Integer.valueOf(string);
    }
    catch (NumberFormatException e)
    {
      return null; // not an integer
    }
  }

  private class SortParameter
  {
    private final int _columnIndex;
    private int _direction = SWT.UP;

    public SortParameter(int columnIndex)
    {
      _columnIndex = columnIndex;
    }
  }
}
