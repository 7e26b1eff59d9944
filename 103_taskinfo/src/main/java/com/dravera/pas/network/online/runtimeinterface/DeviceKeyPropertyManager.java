/*
 * Sends the set-device-key message to each device in the map, one after the other, and collects
 * one DeviceKeyProperty per device from the status it answered.
 */
package com.dravera.pas.network.online.runtimeinterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Sets the device key (binding devices to a pool) on devices of the network: on each the key, and where the device
 * supports it whether the key is mandatory.
 */
public class DeviceKeyPropertyManager {

	/**
	 * @return per device whether it took the key
	 */
	public Collection<DeviceKeyProperty> setKeyOnDevices(Map<String, DeviceKeyUtil.DevicePropOp> deviceToOperation,
			String deviceKey, Boolean mandatory) {
		List<DeviceKeyProperty> results = new ArrayList<DeviceKeyProperty>();
		// Devices are handled one at a time and each call can block up to TIMEOUT_SECONDS, so ten
		// silent devices can take about five minutes. Results follow the map's iteration order.
		for (Map.Entry<String, DeviceKeyUtil.DevicePropOp> entry : deviceToOperation.entrySet()) {
			JSONObject parameters = new JSONObject().put(DeviceManagementMessages.PARAM_DEVICE_NAME, entry.getKey())
					.put(DeviceManagementMessages.PARAM_DEVICE_KEY, deviceKey);
			// Only devices mapped to SET_KEY_AND_MANDATORY get the mandatory flag, and a null
			// mandatory is sent as false.
			if (entry.getValue() == DeviceKeyUtil.DevicePropOp.SET_KEY_AND_MANDATORY) {
				parameters.put(DeviceManagementMessages.PARAM_DEVICE_KEY_MANDATORY, Boolean.TRUE.equals(mandatory));
			}
			Integer status = DeviceManagementCall.call(DeviceManagementMessages.MSG_SET_DEVICE_KEY, parameters,
					DeviceManagementMessages.TIMEOUT_SECONDS);
			// Example: a null status gives NoResponse, 0 gives Success and 3 gives Failed.
			DeviceKeyProperty.Status result = status == null ? DeviceKeyProperty.Status.NoResponse
					: status.intValue() == 0 ? DeviceKeyProperty.Status.Success : DeviceKeyProperty.Status.Failed;
			results.add(new DeviceKeyProperty(entry.getKey(), result));
		}
		return results;
	}
}
