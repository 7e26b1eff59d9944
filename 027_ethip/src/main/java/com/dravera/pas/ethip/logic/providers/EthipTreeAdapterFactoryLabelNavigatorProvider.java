/*
 * Chooses the navigator icon of an EthernetIP configuration, adding overlay 2 when its device does
 * not support the protocol for its order number and release cycle, or when the configuration has
 * mutually exclusive markers. Other objects, configurations without a device, and configurations
 * in an inactive project keep the base image.
 */
package com.dravera.pas.ethip.logic.providers;

import com.dravera.pas.device.logic.validation.DeviceMarkerManager;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.ethip.custom.model.util.EthipDDFUtils;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.platform.interaspect.mapping.gui.Activator;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.swt.graphics.Image;

public class EthipTreeAdapterFactoryLabelNavigatorProvider extends EthipAdapterFactoryLabelProvider {
	@Override
	public Image getImage(Object object) {
		Image image = super.getImage(object);

		if (object != null && object instanceof EthipConfiguration) {
			Device device = EthipModelUtils.getDevice((EthipConfiguration) object);
			if (device != null) {
				IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(device);
				// Inactive projects return before the support and marker checks, so they never get
				// the overlay.
				if (!pasProject.isActive()) {
					return image;
				}

				//check if device supports EthernetIP
				if (!EthipDDFUtils.deviceSupportsEthernetIP(device.getOrderNo(),
															device.getReleaseCycleNumber())) {
					// The base image passes through the EMF image registry before the overlay is
					// applied.
					Image overlayImage = ExtendedImageRegistry.getInstance().getImage(image);
					return Activator.getOverlayedImage(overlayImage, 2);
				}

				//Check availability of markers
				if (!DeviceMarkerManager.getMutuallyExclusiveMarkers((EthipConfiguration) object).isEmpty()) {
					//if yes, apply overlay.
					Image overlayImage = ExtendedImageRegistry.getInstance().getImage(image);
					// Same overlay index as the unsupported-device case, so both conditions look
					// the same in the tree.
					return Activator.getOverlayedImage(overlayImage, 2);
				}
			}
		}
		return image;
	}
}
