/*
 * Collects cycle time entries for those project devices that carry a configured Profinet
 * configuration. For each device in the project model, it looks up the matching SSP device by name
 * and reads its Profinet configuration. It then adds one CycleTimeInfo labelled with the localized
 * Profinet navigator name. Devices with no configuration, or whose configuration is not
 * configured, produce no entry.
 */
package com.dravera.pas.profinet.logic.providers;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profinet.custom.model.util.ProfinetModelUtils;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.provider.ProfinetEditPlugin;
import com.dravera.pas.services.core.logic.cycletimes.CycleTimeInfo;
import com.dravera.pas.services.core.logic.cycletimes.ICycleTimeProvider;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.eclipse.core.runtime.Platform;

public class ProfinetCycleTimeProvider implements ICycleTimeProvider {

    @Override
    public Collection<CycleTimeInfo> getCycleTimeInfos(IPasProject pasProject) {
        List<Device> devices = DeviceModelUtils.getDevicesFromProject(pasProject.getModel());

        Collection<CycleTimeInfo> cycleTimeInfos = new ArrayList<>();

        devices.forEach(device -> {
            // The result is dereferenced without a null check, so every device name in the project
            // model must resolve to an SSP device.
            ISSPDevice sspDevice = ProfinetModelUtils.getDeviceByName(pasProject, device.getName());
            ProfinetConfiguration profinetConfig =
                    (ProfinetConfiguration) sspDevice.getConfigurationOnDevice(ProfinetConfiguration.class);

            // A manual cycle time is parsed from its stored string, so "4" gives 4, and a
            // non-numeric string throws NumberFormatException.
            if (Objects.nonNull(profinetConfig) && ProfinetModelUtils.isProfinetConfigured(profinetConfig)) {
                // -1 marks an automatically calculated cycle time
                int cycleTime = profinetConfig.isCycleTimeAutoCalculated() ? -1
                        : Integer.valueOf(profinetConfig.getCycletime());

                cycleTimeInfos.add(new CycleTimeInfo(pasProject, device.getName(), Platform.getResourceString(
                        ProfinetEditPlugin.getPlugin().getBundle(), "%ProfinetNavigatorName"), null, cycleTime,
                        ProfinetConfiguration.class));
            }
        });

        return cycleTimeInfos;

    }

}
