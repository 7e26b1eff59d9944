/*
 * Sorts the firmware manager table by the text FirmwareManagerTableLabelProvider shows in one
 * column, ignoring case, and reverses the order while the table's sort direction is UP.
 */
package com.dravera.pas.network.firmware.manager;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;

public class FirmwareManagerTableStringColumnSorter extends ViewerSorter
{
    
    private int _columnIndex;

    /**
     * 
     * @param columnIndex
     */
    public FirmwareManagerTableStringColumnSorter(int columnIndex)
    {
        _columnIndex = columnIndex;
    }

    /**
     * {@inheritDoc}
     */
    public int compare(Viewer viewer, Object e1, Object e2)
    {
        // The elements must be NetworkOnlineDeviceEntry, the viewer a TableViewer and its label
        // provider a FirmwareManagerTableLabelProvider, or the casts fail.
        final NetworkOnlineDeviceEntry taskTableEntry1 = (NetworkOnlineDeviceEntry) e1;
        final NetworkOnlineDeviceEntry taskTableEntry2 = (NetworkOnlineDeviceEntry) e2;
        
        
        final FirmwareManagerTableLabelProvider deviceSyncTableLabelProvider = (FirmwareManagerTableLabelProvider) ((TableViewer) viewer).getLabelProvider();
        final String displayValueE1 = deviceSyncTableLabelProvider.getColumnText(taskTableEntry1, _columnIndex);
        final String displayValueE2 = deviceSyncTableLabelProvider.getColumnText(taskTableEntry2, _columnIndex);
        
        // invert the order when the sort direction is SWT.UP
        if (((TableViewer) viewer).getTable().getSortDirection() == SWT.UP) {
            // For example, 'abc' against 'ABD' compares negative, so under UP the result becomes
            // positive and ABD is placed first.
            return displayValueE1.compareToIgnoreCase(displayValueE2) * -1;
        } else {
            return displayValueE1.compareToIgnoreCase(displayValueE2);
        }
        
    }

}
