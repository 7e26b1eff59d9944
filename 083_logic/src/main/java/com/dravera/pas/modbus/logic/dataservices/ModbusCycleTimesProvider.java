/*
 * Builds one cycle time entry for each Modbus connection in a project. It walks every device of
 * the project model, skips devices without a Modbus configuration, and for each connection records
 * the device name, the localized Modbus configuration type label, the connection name and a cycle
 * time.
 */
package com.dravera.pas.modbus.logic.dataservices;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.provider.ModbusEditPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.cycletimes.CycleTimeInfo;
import com.dravera.pas.services.core.logic.cycletimes.ICycleTimeProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.eclipse.core.runtime.Platform;

/**
 * Model class for Cycle Times Provider
 */
public class ModbusCycleTimesProvider implements ICycleTimeProvider {

	/**
	 * gets cycle time information from modbus configuration
	 * 
	 * @return cycleTimesInfo which includes all the cycle times from modbus
	 *         configuration
	 */
	public Collection<CycleTimeInfo> getCycleTimeInfos(IPasProject project) {
		List<Device> deviceList = DeviceModelUtils.getDevicesFromProject(project.getModel());
		Collection<CycleTimeInfo> cycleTimesInfo = new ArrayList<>();
		for (Device device : deviceList) {

			ModbusConfiguration modbusConfig = (ModbusConfiguration) DeviceServiceUtils
					.getConfigurationOnDevice(device, ModbusConfiguration.class);
			if (Objects.nonNull(modbusConfig)) {
				for (Connection conn : modbusConfig.getConnections()) {
					int cycleTime;
					// If server mode, then its the overall cycle time value
					// for all connections
					if (conn.isServerMode()) {
						// Every server-mode connection reports the server table's update rate, and
						// -1 stands for an automatic rate rather than a fixed value, so two server
						// connections on one device give two entries with the same number.
						cycleTime = modbusConfig.getModbusServerTable().isAutoUpdateRateEnabled() ? -1
								: modbusConfig.getModbusServerTable().getUpdateRateValue();
					} else {
						// Client connections use their own cycle time, where -1 likewise means
						// automatic calculation.
						cycleTime = conn.isAutoCalcCycleTimeEnabled() ? -1 : conn.getConnectionCycleTime();
					}

					CycleTimeInfo cycleTimeinfo = new CycleTimeInfo(project, device.getName(), 
							Platform.getResourceString(ModbusEditPlugin.getPlugin().getBundle(),
									"%_UI_ModbusConfiguration_type"), //$NON-NLS-1$
							conn.getConnectionName(), cycleTime,
							ModbusConfiguration.class);
					cycleTimesInfo.add(cycleTimeinfo);
				}
			}
		}
		// Empty when no device carries a Modbus configuration or no configuration has connections.
		return cycleTimesInfo;
	}

}
