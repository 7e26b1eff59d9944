/*
 * Gives the property header image and title for a device or for the device container; any other
 * element gets null for both.
 */
package com.dravera.pas.device.gui.internal.provider;

import com.dravera.pas.device.gui.DeviceGUIPlugin;
import com.dravera.pas.device.internal.resources.Messages;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.provider.ContainerEditPlugin;
import com.dravera.pas.platform.gui.property.header.provider.ILabelHeaderProvider;

import org.eclipse.swt.graphics.Image;

/**
 * Label provider for Device
 * 
 * 
 */
public class DevicePropertiesLabelProvider implements ILabelHeaderProvider {
    /**
     * @see org.eclipse.jface.viewers.ILabelProvider#getImage(Object)
     */

    public Image getImage(Object element) {
        if (element instanceof Device) {
            // The device image comes from the edit plug-in for that element, while the container
            // uses a fixed network icon from the plug-in's image registry.
            return ContainerEditPlugin.INSTANCE.getDeviceImage(element);
        } else if (element instanceof DeviceContainer) {
            return DeviceGUIPlugin.getDefault().getImageRegistry().get("icons.16X16.Network.png"); //$NON-NLS-1$
        }
        return null;
    }

    /**
     * @see org.eclipse.jface.viewers.ILabelProvider#getText(Object)
     */
    public String getText(Object element) {
        if (element instanceof Device) {
            final Device device = (Device) element;
            // The title is the device label message, a colon and the device name, with no space
            // between them.
            return Messages.DevicePropertyLabel + ":" + device.getName(); //$NON-NLS-1$
        } else if (element instanceof DeviceContainer) {
            return Messages.DeviceContainerPropertyLabel;
        }
        return null;
    }

}
