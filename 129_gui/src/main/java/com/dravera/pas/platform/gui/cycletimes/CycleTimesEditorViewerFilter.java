/*
 * Keeps a row when the filter text appears in the label text of any column, ignoring case. The
 * text comes from the viewer's own label provider, so filtering matches what the table shows.
 */
package com.dravera.pas.platform.gui.cycletimes;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.widgets.Text;

public class CycleTimesEditorViewerFilter extends ViewerFilter
{
  private final Text _filterText;

  public CycleTimesEditorViewerFilter(Text filterText)
  {
    _filterText = filterText;
  }

  @Override
  public boolean select(Viewer viewer, Object parentElement, Object element)
  {
    // Rows are kept whenever filtering cannot apply: the text widget is disposed, the filter is
    // empty, the viewer is not a table, or the label provider has no column text.
    if (_filterText.isDisposed())
      return true;

    String filterString = _filterText.getText().toLowerCase();
    if (filterString.isEmpty())
      return true;

    if (!(viewer instanceof TableViewer))
      return true;

    TableViewer tableViewer = (TableViewer) viewer;
    Object labelProvider = tableViewer.getLabelProvider();
    if (!(labelProvider instanceof ITableLabelProvider))
      return true;

    ITableLabelProvider tableLabelProvider = (ITableLabelProvider) labelProvider;

    // For example, the filter "au" keeps a row whose cycle time cell shows an Auto text containing
    // "au", even if no other cell matches.
    int columnCount = tableViewer.getTable().getColumnCount();
    for (int columnIndex = 0; columnIndex < columnCount; columnIndex++)
    {
      String columnText = tableLabelProvider.getColumnText(element, columnIndex);
      if (columnText != null && columnText.toLowerCase().contains(filterString))
        return true;
    }

    return false;
  }
}
