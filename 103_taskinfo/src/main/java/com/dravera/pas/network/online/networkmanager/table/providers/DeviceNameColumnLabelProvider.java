/*
 * Supplies the text and icon of the name column in the network device table, treating only
 * NetworkOnlineDeviceEntry rows specially.
 */
package com.dravera.pas.network.online.networkmanager.table.providers;

import com.dravera.pas.network.online.Activator;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Shows a device of the network by its name, with the device icon.
 */
public class DeviceNameColumnLabelProvider extends ColumnLabelProvider {

	/**
	 * Path inside the plugin bundle, resolved through the Activator's getBundledImage.
	 */
	public static final String DEVICE_ICON = "/icons/device.gif"; //$NON-NLS-1$

	@Override
	public String getText(Object element) {
		if (element instanceof NetworkOnlineDeviceEntry) {
			return ((NetworkOnlineDeviceEntry) element).getDeviceName();
		}
		// Elements of any other type fall back to the base provider's default text.
		return super.getText(element);
	}

	@Override
	public Image getImage(Object element) {
		if (element instanceof NetworkOnlineDeviceEntry) {
			return Activator.getDefault().getBundledImage(DEVICE_ICON);
		}
		// Rows of any other type get no icon.
		return null;
	}
}
