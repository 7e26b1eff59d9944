/*
 * Checks one device and keeps the unsupported-device marker on its PROFIBUS configuration in step
 * with the result.
 */
package com.dravera.pas.profibus.logic.validation;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.profibus.logic.internal.resources.Messages;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;

import org.eclipse.core.resources.IMarker;
import org.eclipse.osgi.util.NLS;

/**
 * Checks that a device with a PROFIBUS configuration supports PROFIBUS (after a device version
 * change it may not): an unsupported device gets the marker that offers to delete the
 * configuration, a supported one loses it.
 */
public final class ProfibusSupportedDeviceValidator {

	private ProfibusSupportedDeviceValidator() {
	}

	/**
	 * @return whether the device supports PROFIBUS
	 */
	public static boolean staticValidate(Device device) {
		// Looked up before the support check, since both branches act on the configuration's
		// markers.
		ProfibusConfiguration configuration = ProfibusDomainLogic.getProfibusConfiguration(device);
		if (ProfibusDomainLogic.deviceSupportsProfibus(device)) {
			// A device without a configuration has no markers to clear, yet still counts as
			// supported.
			if (configuration != null) {
				ProfibusMarkerNavigationProvider.removeUnsupportedProfibusMarkers(configuration);
			}
			return true;
		}
		// An unsupported device without a configuration gets no marker but still returns false.
		if (configuration != null) {
			ProfibusMarkerNavigationProvider.createUnsupportedProfibusMarker(device, IMarker.SEVERITY_ERROR,
					NLS.bind(Messages.SupportedDevice_NotSupported, device.getName()), -1, configuration);
		}
		return false;
	}
}
