/*
 * Converts the firmware manager's device list into DeviceStatusInfo rows for the progress table,
 * one row per device in list order; an empty list gives an empty array.
 */
package com.dravera.pas.network.firmware.manager;

import com.dravera.pas.network.firmware.service.FirmwareUpdateDevice;
import com.dravera.pas.network.firmware.service.FirmwareUpdateManager;
import com.dravera.pas.network.firmware.service.FirmwareUpdateResult;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class CustomProgressViewContentProvider implements IStructuredContentProvider 
{   
    /**
     * 
     * @param inputElement
     * @return Object[]
     */
    @SuppressWarnings("unchecked")
    public Object[] getElements(final Object inputElement) {
        // The viewer input must be a List of FirmwareUpdateDevice; CustomProgressView passes the
        // manager's device list.
        final List<FirmwareUpdateDevice> list = (List<FirmwareUpdateDevice>) inputElement;
        // After an internal timeout or internal error, the manager's overall result hides every
        // device's response: each row keeps only the device name and gets empty status and failure
        // texts.
        if( FirmwareUpdateManager.getInstance().firmwareUpdateResult()== FirmwareUpdateResult.InternalTimeout ||
            FirmwareUpdateManager.getInstance().firmwareUpdateResult() == FirmwareUpdateResult.InternalError){
            // show no response on an internal timeout or internal error
            return IntStream.range(0, list.size()).mapToObj(i->{
                final FirmwareUpdateDevice device = list.get(i);
                return new DeviceStatusInfo(device.getDeviceName(), "", "");        
            }).collect(Collectors.toList()).toArray();

        }
        else
        {
            // show the response of each device
            return IntStream.range(0, list.size()).mapToObj(i->{
                final FirmwareUpdateDevice device = list.get(i);
                // Status comes from the device's response message and the failure column from its
                // detailed response message.
                return new DeviceStatusInfo(device.getDeviceName(), device.getResponse().getMessage(), device.getDetailedResponse().getDetailedMessage());        
            }).collect(Collectors.toList()).toArray();
        }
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
