package com.dravera.pas.platform.uai.gui.view;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;

/**
 * This class is used to sort string columns within a Table.
 */
public class DeviceChooserStringColumnSorter extends ViewerSorter {

    /** The column that has to be sorted. */
    private int _columnIndex;
    
    /**
     * The class constructor, requires the index of the
     * column that has to be sorted.
     * 
     * @param columnIndex Index of the column that has to be sorted.
     */
    public DeviceChooserStringColumnSorter(int columnIndex) {
        super();
        _columnIndex = columnIndex;
    }

    /**
     * Compares the displayed column texts of two entries, ignoring case.
     * @param viewer the corresponding viewer
     * @param e1 First object that have to be compared.
     * @param e2 Second object that have to be compared.
     */
    public int compare(Viewer viewer, Object e1, Object e2) {
        
        NetworkOnlineDeviceEntry deviceEntry1 = (NetworkOnlineDeviceEntry) e1;
        NetworkOnlineDeviceEntry deviceEntry2 = (NetworkOnlineDeviceEntry) e2;
        
        DeviceChooserLabelProvider deviceChooserLabelProvider = 
                    (DeviceChooserLabelProvider)((TableViewer)viewer).getLabelProvider();
        
        String displayValueE1 = deviceChooserLabelProvider.getColumnText((Object)deviceEntry1, _columnIndex);
        String displayValueE2 = deviceChooserLabelProvider.getColumnText((Object)deviceEntry2, _columnIndex);
                
        // Under UP the ordering is reversed, so DOWN sorts A to Z and UP sorts Z to A. A null
        // column text would throw here.
        if (((TableViewer)viewer).getTable().getSortDirection() == SWT.UP) {
            return (-1) * displayValueE1.compareToIgnoreCase(displayValueE2);
        }
        
        return displayValueE1.compareToIgnoreCase(displayValueE2);
    }
}
