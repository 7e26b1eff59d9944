/*
 * Stands for a device resource whose model object could not be loaded, identified by its folder
 * path and shown with the generic device image.
 */
package com.dravera.pas.device.logic.resourcemapping;

import com.dravera.pas.device.model.provider.ContainerEditPlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.ADeletedPBaseObject;

import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.swt.graphics.Image;

public class DeviceDeletedPBaseObject extends ADeletedPBaseObject
{
    private static final long serialVersionUID = 1L;

    /**
     * Package-private, so only code in this package, such as DeviceModelObjectProvider, creates
     * these placeholders.
     */
    DeviceDeletedPBaseObject(String id)
    {
        super(id);
    }
    
    @Override
    protected Image getImage()
    {
       return ExtendedImageRegistry.getInstance().getImage
        		( ContainerEditPlugin.INSTANCE.getImage
               ("full/device/generic_Device.png"));
    }

}
