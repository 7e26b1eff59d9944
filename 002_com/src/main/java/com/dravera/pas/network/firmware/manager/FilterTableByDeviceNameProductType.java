/*
 * Filters the firmware manager device table to rows where a case-insensitive substring appears in
 * either the device name or the product type looked up from the device's order number.
 */
package com.dravera.pas.network.firmware.manager;

import com.dravera.pas.hal.debug.core.gateway.DDFGatewayProxy;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;

import java.util.regex.Pattern;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class FilterTableByDeviceNameProductType extends ViewerFilter
{

    private String searchString;
    
    /**
     * Set the searched device name as filter
     * 
     * @param s
     */
    public void setSearchText(String s) {
        // First we modify string so it can be used in regular expression
        this.searchString = "(?i).*"+Pattern.quote(s.toLowerCase())+".*";
    }
    
    /**
     * {@inheritDoc}
     */
    public boolean select(Viewer viewer, Object parentElement, Object element)
    {
        // Until setSearchText is called every device passes; an empty search string still produces
        // a quoted pattern that matches everything.
        if (searchString == null || searchString.length() == 0) 
        {
            return true;
        }

        final NetworkOnlineDeviceEntry device = (NetworkOnlineDeviceEntry)element;
        // The product type is looked up for each row on every filter pass, before the name is
        // checked.
        final String productType = DDFGatewayProxy.getDDFService().getProductType(device.getDeviceOrderNumber());

        if (device.getDeviceName().toLowerCase().matches(searchString))
        {
            return true;
        } 
        // For example, searching 'mod' keeps a device whose name lacks it when its product type
        // contains 'Mod'.
        if(productType.toLowerCase().matches(searchString)){           
            return true;
        }
            return false;  
    }
}
