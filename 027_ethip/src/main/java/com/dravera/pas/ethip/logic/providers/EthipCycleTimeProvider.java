/*
 * Reports one cycle-time entry for each project device whose EthernetIP configuration exists and
 * counts as configured, labelled with the navigator name from the plugin bundle's resources.
 */
package com.dravera.pas.ethip.logic.providers;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.provider.EthipEditPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.cycletimes.CycleTimeInfo;
import com.dravera.pas.services.core.logic.cycletimes.ICycleTimeProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.eclipse.core.runtime.Platform;

public class EthipCycleTimeProvider implements ICycleTimeProvider {

	@Override
	public Collection<CycleTimeInfo> getCycleTimeInfos(IPasProject pasProject) {
		List<Device> devices = DeviceModelUtils.getDevicesFromProject(pasProject.getModel());

		Collection<CycleTimeInfo> cycleTimeInfos = new ArrayList<>();
		/*
		 * go through all devices of the project
		 */
		devices.forEach(device -> {
			// The configuration is found through a name lookup in the project and may be null, in
			// which case the device is skipped by the check below.
			EthipConfiguration ethipConfiguration = EthipModelUtils
																 .getEthipConfiguration(
																						EthipModelUtils
																									   .getDeviceByName(pasProject, device.getName()));

			if (Objects.nonNull(ethipConfiguration) && EthipModelUtils.isEthipConfigured(ethipConfiguration)) {
				// -1 marks automatic calculation; for example, with auto calculation enabled the
				// entry carries -1 whatever value getConfigCycleTime holds.
				int cycleTime = ethipConfiguration.isAutoCalcCycleTimeEnabled() ? -1 : ethipConfiguration.getConfigCycleTime();

				// The "%"-prefixed key is resolved through the bundle's resource strings, so every
				// entry gets the same label.
				cycleTimeInfos.add(new CycleTimeInfo(pasProject, device.getName(),
													 Platform.getResourceString(
																										 EthipEditPlugin
																															.getPlugin()
																															.getBundle(),
																										 "%EthipNavigatorName"),
													 null, cycleTime,
													 EthipConfiguration.class));
			}
		});

		// Empty when no device of the project qualifies.
		return cycleTimeInfos;
	}
}
