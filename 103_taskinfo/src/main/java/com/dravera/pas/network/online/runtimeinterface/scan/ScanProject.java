/*
 * Narrows a full network scan down to the devices of the active project. It runs the blocking
 * ScanNetwork scan and keeps each found device whose name matches the name of any device of the
 * active project, ignoring case. The result is stored as this class's own last scan, separate from
 * ScanNetwork's.
 */
package com.dravera.pas.network.online.runtimeinterface.scan;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.util.NetworkOnlineUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Scans the network for the devices of the active project: the devices found whose names are
 * devices of the project.
 */
public class ScanProject {

	private static ScanProject _instance;

	private ArrayList<NetworkOnlineDeviceEntry> _devices = new ArrayList<NetworkOnlineDeviceEntry>();

	protected ScanProject() {
	}

	public static synchronized ScanProject instance() {
		if (_instance == null) {
			_instance = new ScanProject();
		}
		return _instance;
	}

	/**
	 * Scans the network and keeps the devices of the active project.
	 *
	 * @return the project devices found, never null
	 */
	public ArrayList<NetworkOnlineDeviceEntry> commenceScanning(String localDeviceName, CountDownLatch scanDone) {
		ArrayList<NetworkOnlineDeviceEntry> projectDevices = new ArrayList<NetworkOnlineDeviceEntry>();
		try {
			// The project's devices are fetched before the scan, so the scan is matched against
			// the project as it stood when scanning began.
			List<ISSPDevice> devices = NetworkOnlineUtil
					.getPasDevices(PlatformLogicPlugin.getProjectManager().getActivePasProject());
			// No latch is passed on, because this method counts down the caller's latch itself
			// once the filtering is done.
			for (NetworkOnlineDeviceEntry found : ScanNetwork.instance().commenceScanning(localDeviceName, null)) {
				for (ISSPDevice device : devices) {
					if (device.getName().equalsIgnoreCase(found.getDeviceName())) {
						projectDevices.add(found);
						// The break adds a found device at most once, even if several project
						// devices share its name. The result keeps the order of the scan.
						break;
					}
				}
			}
		} finally {
			// This runs even when getting the project or the scan throws. The last scan then
			// becomes the devices matched so far and the caller's latch is still counted down,
			// while the exception goes on to the caller.
			synchronized (this) {
				_devices = new ArrayList<NetworkOnlineDeviceEntry>(projectDevices);
			}
			if (scanDone != null) {
				scanDone.countDown();
			}
		}
		return projectDevices;
	}

	/**
	 * @return the project devices of the last scan (a copy)
	 */
	public synchronized ArrayList<NetworkOnlineDeviceEntry> getNetworkDevicesFromLastScan() {
		return new ArrayList<NetworkOnlineDeviceEntry>(_devices);
	}
}
