package com.dravera.pas.network.online.taskinfo.action;

import com.dravera.pas.hal.builder.runtime.logic.onlinechange.OnlineChangeUtils;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;
import com.dravera.pas.platform.online.logic.projectsync.IDeviceStatus;
import com.dravera.pas.platform.online.logic.projectsync.IOnlineProjectStatus;
import com.dravera.pas.platform.online.logic.projectsync.OnlineStatusManager;

import java.util.ArrayList;
import java.util.List;

public class TaskInfoOnlineChangeUtils {

	/**
	 * Checks in sync dialog and returns if user decides to ignore these
	 * out-of-sync devices the return will be true. After user decides to sync,
	 * the return shall also be true.
	 * 
	 * @param deviceNames
	 */

	public static boolean checkDevicesInSync(Iterable<String> deviceNames) {
		// Copied into a list so the online-change devices can be obtained by removing the others.
		List<String> allDevices = new ArrayList<String>();
		for (String d: deviceNames) {
			allDevices.add(d);
		}
		
		List<String> nonOnlineChangeDevices = OnlineChangeUtils
				.getNonOnlineChangeDevices(allDevices);
		allDevices.removeAll(nonOnlineChangeDevices);
		List<String> onlineChangeDevices = allDevices;
		boolean returnStatus = true;
		// Devices without online change take priority; the local runtime sync runs only when all
		// devices support online change.
		if (!nonOnlineChangeDevices.isEmpty()) {
			returnStatus = ProjectSyncUtil.checkDeviceIsInSync(
					nonOnlineChangeDevices, true);
		} else if (!onlineChangeDevices.isEmpty()) {
			returnStatus = ProjectSyncUtil.syncLocalRuntimeIfNecessary(true,
					true, false);
		}
		return returnStatus;
	}

	/**
	 * This method returns non sync pre R13 devices
	 * 
	 * @param allDeviceNames
	 * @return non sync pre R13 devices list
	 */
	public static List<String> findNonSyncPreR13Devices(
			Iterable<String> allDeviceNames) {
		List<String> nonOnlineChangeDevicesNonSync = new ArrayList<String>();
		// Only devices without online change are queried; all other devices are never reported.
		List<String> nonOnlineChangeDevices = OnlineChangeUtils
				.getNonOnlineChangeDevices(allDeviceNames);
		OnlineStatusManager osm = new OnlineStatusManager();

		// Returns lastest project status and also refresh sync status.
		IOnlineProjectStatus onlineProjectStatus = osm
				.getOnlineProjectStatusForDeviceList(nonOnlineChangeDevices,
						true);
		for (IDeviceStatus deviceStatus : onlineProjectStatus
				.getDeviceStatusList()) {
			if (!deviceStatus.isDeviceInSync()) {
				nonOnlineChangeDevicesNonSync.add(deviceStatus.getDeviceName());
			}
		}
		return nonOnlineChangeDevicesNonSync;
	}
}
