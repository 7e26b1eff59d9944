package com.dravera.pas.network.firmware.manager;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;

import java.util.ArrayList;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * This class is responsible for providing the device list content for the
 * device firmware manager page.
 */
public class FirmwareManagerTableContentProvider implements IStructuredContentProvider {
   
    /**
     * 
     * @param inputElement
     * @return Object[]
     */
    public Object[] getElements(Object inputElement) 
    {
        // The input must be an ArrayList of NetworkOnlineDeviceEntry; a List of another type
        // throws ClassCastException.
        final ArrayList<NetworkOnlineDeviceEntry> inputDevices = (ArrayList<NetworkOnlineDeviceEntry>) inputElement;
        return inputDevices.toArray();
    }

    /**
     * {@inheritDoc}
     */
    public void dispose() 
    {
        
    }

    /**
     * {@inheritDoc}
     */
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) 
    {
        
    }

}
