/*
 * Lazily created singleton that turns the platform online status manager's per-device status into
 * simple maps keyed by the constants below. It returns one map per device, in the order of the
 * status list.
 */
package com.dravera.pas.network.online.download;

import com.dravera.pas.platform.online.logic.projectsync.IDeviceStatus;
import com.dravera.pas.platform.online.logic.projectsync.IOnlineProjectStatus;
import com.dravera.pas.platform.online.logic.projectsync.IOnlineStatusManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reports the state of the active project's devices after a download: reachable and in sync.
 */
public class DownloadStatusUtils {

	/**
	 * These are the keys of each returned map; callers read the values under these names.
	 */
	public static final String KEY_DEVICE_NAME = "DeviceName"; //$NON-NLS-1$
	public static final String KEY_REACHABLE = "Reachable"; //$NON-NLS-1$
	public static final String KEY_IN_SYNC = "InSync"; //$NON-NLS-1$

	private static DownloadStatusUtils _instance;

	private DownloadStatusUtils() {
	}

	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public static synchronized DownloadStatusUtils getInstance() {
		if (_instance == null) {
			_instance = new DownloadStatusUtils();
		}
		return _instance;
	}

	/**
	 * Reads the online status of the project's devices anew.
	 *
	 * @return one map a device, with its name, whether it was reached and whether its project is in
	 *         sync with the tool's
	 */
	public List<Map<String, Object>> getDevicesDownloadStatus() {
		List<Map<String, Object>> devices = new ArrayList<Map<String, Object>>();
		IOnlineProjectStatus status = IOnlineStatusManager.SingleTon.get().getOnlineProjectStatus();
		// When there is no online status or no device list, the result is an empty list, not null.
		if (status == null || status.getDeviceStatusList() == null) {
			return devices;
		}
		for (IDeviceStatus deviceStatus : status.getDeviceStatusList()) {
			// LinkedHashMap keeps the keys in the order name, reachable, in sync.
			Map<String, Object> device = new LinkedHashMap<String, Object>();
			boolean reachable = !deviceStatus.isUnableToContactDevice();
			device.put(KEY_DEVICE_NAME, deviceStatus.getDeviceName());
			device.put(KEY_REACHABLE, Boolean.valueOf(reachable));
			// A device that could not be contacted counts as not in sync, whatever its status
			// says. For example, unreachable with in sync true gives Reachable false and InSync
			// false.
			device.put(KEY_IN_SYNC, Boolean.valueOf(reachable && deviceStatus.isDeviceInSync()));
			devices.add(device);
		}
		return devices;
	}
}
