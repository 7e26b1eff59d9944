/*
 * Supplies icons and texts for the firmware manager device table, one NetworkOnlineDeviceEntry per
 * row. Column 0 shows a row number and a severity icon from the error map. Column 1 shows the
 * device name with an icon from DeviceNameColumnLabelProvider, and columns 2 to 5 show firmware
 * version, product type, order number and loaded firmware version. The three message icons are
 * created per instance and freed by dispose, so each instance must be disposed once and not used
 * afterwards.
 */
package com.dravera.pas.network.firmware.manager;

import com.dravera.pas.hal.debug.core.gateway.DDFGatewayProxy;
import com.dravera.pas.network.firmware.FirmwareMessage;
import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.table.providers.DeviceNameColumnLabelProvider;

import java.util.Map;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TableItem;

/**
 * This class is used to provide label information for a TabularViewer.
 */
public class FirmwareManagerTableLabelProvider implements ITableLabelProvider 
{

    /**
     * Classpath resource path, read when an instance is constructed.
     */
    public static final String IMESSAGEERROR_ICON = "/icons/iMessageProviderErrorIcon.png";

    /**
     * Each provider instance loads its own images at construction, and dispose() releases
     * them.
     */
    private Image IMESSAGEERROR_ICON_IMG = new Image(Display.getDefault(), this.getClass().getResourceAsStream(IMESSAGEERROR_ICON));

    public static final String IMESSAGEWARNING_ICON = "/icons/warning.gif";

    private Image IMESSAGEWARNING_ICON_IMG = new Image(Display.getDefault(), this.getClass().getResourceAsStream(IMESSAGEWARNING_ICON));

    public static final String IMESSAGEINFO_ICON = "/icons/info_obj.gif";

    private Image IMESSAGEINFO_ICON_IMG = new Image(Display.getDefault(), this.getClass().getResourceAsStream(IMESSAGEINFO_ICON));

    /** map containing the iMessages per device */
    private Map<NetworkOnlineDeviceEntry, FirmwareMessage> _errorMap;
    
    /**
     * Column 0's row number is taken from this viewer's current table items.
     */
    private TableViewer _tableViewer;
    
    /**
     * Provides tables with columns
     * @param tableViewer
     */
    public FirmwareManagerTableLabelProvider(TableViewer tableViewer){
        this._tableViewer = tableViewer;
    }
    /**
     * 
     * @param element
     * @param columnIndex
     * @return Image
     */
    public Image getColumnImage(Object element, int columnIndex) {

        // In column 0, no map, no message for the device, or a state other than ERROR, WARN or
        // INFO leaves the cell without an icon.
        final NetworkOnlineDeviceEntry syncEntry = (NetworkOnlineDeviceEntry)element;
        FirmwareMessage message;
        switch(columnIndex){
            case 0:
                if (_errorMap != null) {
                    message = _errorMap.get(syncEntry);
                    if (message != null) {
                        if (message.getState().equals(FirmwareMessage.State.ERROR)) {
                            return IMESSAGEERROR_ICON_IMG;
                        } else if (message.getState().equals(FirmwareMessage.State.WARN)) {
                            return IMESSAGEWARNING_ICON_IMG;
                        } else if (message.getState().equals(FirmwareMessage.State.INFO)) {
                            return IMESSAGEINFO_ICON_IMG;
                        }
                    }
                }
            break;
            case 1:
                // A new column label provider is created on every call and asked for the device's
                // image.
                final DeviceNameColumnLabelProvider labelProvider = new DeviceNameColumnLabelProvider();
                return labelProvider.getImage(element);
            default:
                return null;
        }
        return null;
    }
    /**
     * 
     * @param element
     * @param columnIndex
     * @return String
     */
    public String getColumnText(Object element, int columnIndex) 
    {
        final NetworkOnlineDeviceEntry syncEntry = (NetworkOnlineDeviceEntry)element;
        switch (columnIndex) {
            case 0:
                // The row number is the element's position among the table's items plus one, found
                // by a linear scan for each cell; an element not yet in the table also shows 1.
                return String.valueOf(getIndexFromTable(_tableViewer.getTable().getItems(), element) + 1);
            case 1:
                return syncEntry.getDeviceName();
            case 2:
                return syncEntry.getProductInformation().getFirmwareVersion();
            case 3:{
                final NetworkOnlineDeviceEntry device = (NetworkOnlineDeviceEntry)element;
                final String displayName = DDFGatewayProxy.getDDFService().getProductType(device.getDeviceOrderNumber());
                // The service's 'unknownDevice' value is replaced by the localized unknown-device
                // text; any other product type is shown as returned.
                if(displayName.equals("unknownDevice")){
                    return Messages.unknownDevice;
                }
                return displayName;
            }
            case 4:
                return syncEntry.getDeviceOrderNumber();
            case 5:
                // The loaded firmware version comes from FirmwareManagerUtil, looked up by order
                // number.
                return FirmwareManagerUtil.getLoadedFirmwareVersion(syncEntry.getDeviceOrderNumber());
            default:
                break;
        }
        return "";
    }
    /**
     * 
     * @param listener
     */
    public void addListener(ILabelProviderListener listener) 
    {
        // no listener support
    }
    /**
     * 
     */
    public void dispose() 
    {
        IMESSAGEERROR_ICON_IMG.dispose();
        IMESSAGEWARNING_ICON_IMG.dispose();
        IMESSAGEINFO_ICON_IMG.dispose();
    }
    /**
     * 
     * @param element
     * @param property
     * @return boolean
     */
    public boolean isLabelProperty(Object element, String property) 
    {
        // Returning false means a property change never on its own makes the viewer relabel an
        // element.
        return false;
    }
    /**
     * 
     * @param listener
     */
    public void removeListener(ILabelProviderListener listener) 
    {
        // listener not supported
    }
    
    /**
     * Sets error iMessages for given devices
     * 
     * @param errorMap map containing the error iMessages
     */
    public void setErrorMap(Map<NetworkOnlineDeviceEntry, FirmwareMessage> errorMap) {
        // A null map is ignored, so the previous map stays in effect.
        if(errorMap != null)
        {
           _errorMap = errorMap;
        }
    }
    
    /**
     * Compares each item's data with equals and returns 0 when nothing matches, the same index as
     * the first row.
     */
    private int getIndexFromTable(TableItem[] tableitems, Object obj){
        for(int i =0; i< tableitems.length; i++){
            if(obj.equals(tableitems[i].getData())){
                return i;
            }
        }
        return 0;    
    }

}
