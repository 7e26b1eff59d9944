/*
 * Shared helpers for device commands: name lookups over lists of online device entries, a blocking
 * resync of the local runtime, and a device lookup that prefers scan results over the active
 * project. localRuntimeSynced asks isReconfigNeeded and, when told to, waits for a local runtime
 * reconfiguration to finish before returning. getDeviceFromProjectOrScan reads the device list
 * kept statically by PAS_scanNetwork, but only once the scan command reports that it has run.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.util.LocalRuntimeSystemReconfigManager;
import com.dravera.pas.network.online.util.NetworkOnlineUtil;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.online.logic.projectsync.IOnlineStatusManager;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public abstract class AbstractDeviceCommand extends BasePASAPICommand {

	/**
	 * Case-sensitive exact match on the device name; the loop does not stop at the first hit, so
	 * the whole list is always scanned.
	 */
	protected boolean deviceExists(String name, ArrayList<NetworkOnlineDeviceEntry> devices) {
		boolean deviceFound = false;
		for (NetworkOnlineDeviceEntry device : devices) {
			if (device.getDeviceName().contentEquals(name)) {
				deviceFound = true;
			}
		}
		return deviceFound;
	}

	/**
	 * Same exact match as deviceExists; with duplicate names the last matching entry wins, and
	 * null comes back when none matches.
	 */
	protected NetworkOnlineDeviceEntry findDevice(String name, ArrayList<NetworkOnlineDeviceEntry> devices) {
		NetworkOnlineDeviceEntry deviceFound = null;
		for (NetworkOnlineDeviceEntry device : devices) {
			if (device.getDeviceName().contentEquals(name)) {
				deviceFound = device;
			}
		}
		return deviceFound;
	}

	protected boolean localRuntimeSynced(ArrayList<NetworkOnlineDeviceEntry> devices) {

		// Reconfigure local runtime if needed
		boolean localRTisSynced = true;
		if (isReconfigNeeded(devices)) {

			LocalRuntimeSystemReconfigManager localReconfigMgr = new LocalRuntimeSystemReconfigManager(devices);
			// The latch starts at one, so await below blocks this thread until the reconfiguration
			// counts it down.
			final CountDownLatch localReconfigFinishedLatch = new CountDownLatch(1);
			localReconfigMgr.reconfigureLocalRT(false, localReconfigFinishedLatch);
			try {
				localReconfigFinishedLatch.await();
			} catch (Exception exp) {
				ExceptionLogger.logException(exp);
				localRTisSynced = false;
			}
		}
		return localRTisSynced;
	}

	private boolean isReconfigNeeded(ArrayList<NetworkOnlineDeviceEntry> devices) {
		
		IOnlineStatusManager onlineManager = IOnlineStatusManager.SingleTon.get();
		// Starts as true and turns false only when a project is active, it is out of sync with the
		// local runtime, and some given device name exactly matches an online device name, e.g.
		// devices A and B with online device B gives false.
		boolean reconfigNeeded = true;
		IProjectManager projectManager = PlatformLogicPlugin.getProjectManager();
		Project activeProject = projectManager.getActiveProject();
		if(activeProject != null){
			if (!onlineManager.isProjectInSyncWithLocalRuntime()) {
				Iterable<String> onlineDevices = onlineManager.getAllDevices();
				for (NetworkOnlineDeviceEntry device : devices) {
					for (String onlineDeviceName : onlineDevices) {
						if (onlineDeviceName.contentEquals(device.getDeviceName())) {
							reconfigNeeded = false;
						}
					}
				}
			}
		}

		return reconfigNeeded;
	}

	protected NetworkOnlineDeviceEntry getDeviceFromProjectOrScan(String deviceName) {
		ArrayList<NetworkOnlineDeviceEntry> scanNetDevices = PAS_scanNetwork._devices;
		NetworkOnlineDeviceEntry foundDevice = null;
		// The static scan list is used only after the scan command has executed; before that the
		// lookup goes straight to the project.
		IPASAPICommand scanNetworkCommand = this.getPASAPIManager().findCommand("pas.server.api.offline.scannetwork");
		if(scanNetworkCommand.hasCommandBeenExecuted()) {
			for(NetworkOnlineDeviceEntry device : scanNetDevices) {
				// Case-insensitive here, unlike deviceExists, so "dev1" finds "DEV1"; the last
				// match wins.
				if(device.getDeviceName().equalsIgnoreCase(deviceName)) {
					foundDevice = device;
				}
			}
		}
		if(foundDevice==null) {
			IProjectManager projectManager = PlatformLogicPlugin.getProjectManager();
			List<ISSPDevice> activeProjectDevices = NetworkOnlineUtil.getPasDevices(projectManager.getActivePasProject());
			for(ISSPDevice currentDevice : activeProjectDevices) {
				if(currentDevice.getName().equalsIgnoreCase(deviceName)) {
					// A project device yields a fresh entry holding only its name, with no LED or
					// network data; null is returned when neither source knows the name.
					NetworkOnlineDeviceEntry formattedDevice = new NetworkOnlineDeviceEntry();
					formattedDevice.setDeviceName(currentDevice.getName());
					foundDevice = formattedDevice;
				}
			}
			return foundDevice;
		}else {
			return foundDevice;
		}
	}

}
