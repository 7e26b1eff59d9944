/*
 * Adds an overlay to the navigator image of a Profinet configuration node when its device's order
 * number and release cycle do not support Profinet. It also adds the overlay when the
 * configuration has mutually exclusive markers. Other objects, configurations without a device,
 * and configurations in inactive projects keep the parent provider's image.
 */
package com.dravera.pas.profinet.logic.providers;

import com.dravera.pas.device.logic.validation.DeviceMarkerManager;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.interaspect.mapping.gui.Activator;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profinet.custom.model.util.ProfinetDDFUtils;
import com.dravera.pas.profinet.custom.model.util.ProfinetModelUtils;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetPackage;

import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.swt.graphics.Image;

public class ProfinetTreeAdapterFactoryLabelNavigatorProvider extends ProfinetAdapterFactoryLabelProvider {

    @Override
    public Image getImage(Object object) {
        Image image = super.getImage(object);

        if (ProfinetPackage.eINSTANCE.getProfinetConfiguration().isInstance(object)) {
            Device device = ProfinetModelUtils.getDevice((ProfinetConfiguration) object);
            if (device != null) {
                IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(device);

                // Inactive projects return before the support and marker checks run.
                if (!pasProject.isActive()) {
                    return image;
                }

                if (!ProfinetDDFUtils.deviceSupportsProfinet(device.getOrderNo(), device.getReleaseCycleNumber())) {
                    // The EMF image is turned into an SWT Image through the registry before
                    // overlay 2 is applied. Both failing cases use this same overlay.
                    Image eimg = ExtendedImageRegistry.getInstance().getImage(image);
                    return Activator.getOverlayedImage(eimg, 2);
                } else {
                    if (!DeviceMarkerManager.getMutuallyExclusiveMarkers((ProfinetConfiguration) object).isEmpty()) {
                        Image eimg = ExtendedImageRegistry.getInstance().getImage(image);
                        return Activator.getOverlayedImage(eimg, 2);
                    }
                }
            }
        }
        return image;
    }

}
