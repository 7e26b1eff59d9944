/*
 * Leaves out the image for rows whose wrapped object is a plain String; every other element gets
 * the image the general label provider gives it.
 */
package com.dravera.pas.device.gui.internal.provider;

import com.dravera.pas.platform.gui.providers.GeneralLabelProvider;
import com.dravera.pas.platform.gui.providers.IPasObjectProvider;

import org.eclipse.swt.graphics.Image;

/**
 * InternalPlugin: Device
 * 
 */
public class DeviceChecksumsLabelProvider extends GeneralLabelProvider {
    /**
     * @see org.eclipse.jface.viewers.ILabelProvider#getImage(Object)
     */
    @Override
    public Image getImage(Object object) {
        // Only IPasObjectProvider wrappers are unwrapped, so a bare String passed in still goes to
        // the superclass.
        if (object instanceof IPasObjectProvider && ((IPasObjectProvider) object).getPasObject() instanceof String) {
            return null;
        }
        return super.getImage(object);
    }
}
