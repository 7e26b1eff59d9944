/*
 * Describes a device's PROFINET capability to the device service: a fixed aspect id, a display
 * name and marker ids, plus two checks that first look up the device's ProfinetConfiguration. Both
 * isConfigured and getMutualExclusivityInformation treat a device without that configuration as
 * not taking part.
 */
package com.dravera.pas.profinet.ui.provider;

import com.dravera.pas.device.logic.service.MutualExclusivityInfo;
import com.dravera.pas.device.logic.service.subdomain.ICapabilitySpecificInformation;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.profinet.custom.model.util.ProfinetDDFUtils;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.provider.ProfinetEditPlugin;

import org.eclipse.core.runtime.Platform;

public class ProfinetCapabilitySpecificInformation implements ICapabilitySpecificInformation {

	@Override
	public int getAspectId() {
		return 14;
	}

	@Override
	public String getDisplayName() {
		// The name is read from the edit plugin's bundle resources through the %-prefixed key.
		return Platform.getResourceString(ProfinetEditPlugin.getPlugin().getBundle(),
				"%ProfinetNavigatorName"); //$NON-NLS-1$
	}

	@Override
	public String getDomainMaker() {
		return "PROFINET_MARKER";
	}

	/**
	 * True only when a configuration exists, it holds at least one module, and the device's order
	 * number and release cycle support PROFINET. An empty module list counts as unconfigured.
	 */
	@Override
	public boolean isConfigured(final Device device) {

		// first the found ProfinetConfiguration
		ProfinetConfiguration pconfig = (ProfinetConfiguration) DeviceServiceUtils
				.getConfigurationOnDevice(device, ProfinetConfiguration.class);

		if (pconfig == null) {
			return false;
		}

		if (pconfig.getModules().isEmpty()) {
			return false;
		}

		return ProfinetDDFUtils.deviceSupportsProfinet(device.getOrderNo(),
				device.getReleaseCycleNumber());
	}

	@Override
	public MutualExclusivityInfo getMutualExclusivityInformation(final Device device) {
		ProfinetConfiguration profinetConfig = (ProfinetConfiguration) DeviceServiceUtils
				.getConfigurationOnDevice(device, ProfinetConfiguration.class);

		if (profinetConfig != null) {
			int[] myMutualExlusiveList = ProfinetDDFUtils.getMutualExclusivityList(
					device.getOrderNo(), device.getReleaseCycleNumber());
			// Uses the same aspect id 14 as getAspectId, paired with the DDF exclusivity list and
			// the configuration itself.
			return new MutualExclusivityInfo(14, myMutualExlusiveList,
					profinetConfig);
		} else {
			return null;
		}
	}

	@Override
	public String getDomainSubTypeMarker() {
		return "com.dravera.pas.profinet.ui.profinetMutExProblemMarker";
	}

}
