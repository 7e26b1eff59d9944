/*
 * Sorts table rows by the text shown in one chosen column. The label provider is created on first
 * use for the constructor's project and then reused.
 */
package com.dravera.pas.iec1131.mapping.ui.provider;

import com.dravera.pas.platform.interaspect.mapping.gui.editors.ICMSharedTableViewerSorter;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.Viewer;

public class SharedICMSharedTableViewerSorter extends ICMSharedTableViewerSorter
{

    private ITableLabelProvider labelProvider;
    /**
     * 0, the first column, until setColumn is called.
     */
    private int columnIndex;

    public SharedICMSharedTableViewerSorter(IPasProject pasProject)
    {
        super(pasProject);
    }

    /**
     * Set the column with the given index to be sorted
     * @param column Column to sort
     */
    public void setColumn(int column) {
        columnIndex = column;
    }

    public int compare(Viewer viewer, Object e1, Object e2)
    {
      //Determine which column and do the appropriate sort
        ITableLabelProvider tenp = getLabelProvider();

        String ic1 = tenp.getColumnText(e1,columnIndex);
        String ic2 = tenp.getColumnText(e2,columnIndex);

        // Null column text is treated as empty, so it sorts before any non-empty text.
        if(ic1 == null) ic1 = "";
        if(ic2 == null) ic2 = "";
        // String.compareTo compares char values, so the order is case-sensitive; for example, "Z"
        // sorts before "a".
        int next = ic1.compareTo(ic2);

        return next;
    }

    private ITableLabelProvider getLabelProvider()
    {
        if (labelProvider == null)
        {
            labelProvider = new SharedMappingLabelProvider(getPasProject());
        }
        return labelProvider;
    }

}
