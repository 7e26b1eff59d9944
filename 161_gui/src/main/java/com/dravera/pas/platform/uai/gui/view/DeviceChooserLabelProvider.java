/*
 * Gives the text of a device chooser cell by column index, using the index constants of
 * ChooseDevicesDialog so the two stay in step.
 */
package com.dravera.pas.platform.uai.gui.view;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * The columns of the device chooser: device name, IP address and serial number (the row number
 * column has a label provider of its own).
 */
public class DeviceChooserLabelProvider extends LabelProvider implements ITableLabelProvider
{
	public Image getColumnImage(Object element, int columnIndex)
	{
		return null;
	}

	public String getColumnText(Object element, int columnIndex)
	{
		NetworkOnlineDeviceEntry entry = (NetworkOnlineDeviceEntry) element;
		String text = null;
		switch (columnIndex)
		{
			case ChooseDevicesDialog.DEVICE_INDEX:
				text = entry.getDeviceName();
				break;
			case ChooseDevicesDialog.IP_INDEX:
				text = entry.getNetworkInformation().getIPV4Address().getDeviceIP();
				break;
			case ChooseDevicesDialog.SERIAL_NO_INDEX:
				text = entry.getProductInformation().getSerialNumber();
				break;
			// Any other index, such as the row number column, gives an empty cell.
			default:
				break;
		}
		// A null name, address or serial number is shown as an empty cell.
		return text == null ? "" : text; //$NON-NLS-1$
	}
}
