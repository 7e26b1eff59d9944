/*
 * Handles the scan-network server command. It stops any running LED-state watch and checks that
 * the PC address still matches the one last used for scanning. It then runs a network scan and
 * waits on a latch until the scan completes. Next it either reconfigures the local runtime with
 * every found device or narrows the list to devices named in the active project. A new LED watch
 * process is started over the chosen devices, and the command sleeps fifteen seconds so their
 * states can be read. The result map carries MethodResult, MethodMessage and a DeviceDetails list
 * built by populateDeviceDetails.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.integration.Activator;
import com.dravera.pas.network.logic.adapter.NetworkAdapterPreferences;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.runtimeinterface.ledstates.util.LedStatesProcessManager;
import com.dravera.pas.network.online.runtimeinterface.ledstates.variwatch.LEDStatesVariableWatchProcess;
import com.dravera.pas.network.online.runtimeinterface.scan.ScanNetwork;
import com.dravera.pas.network.online.util.LocalRuntimeSystemReconfigManager;
import com.dravera.pas.network.online.util.NetworkOnlineUtil;
import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.INetworkAdapterService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class PAS_scanNetwork extends AbstractDeviceCommand {
	/**
	 * Public and static, so it is shared across command instances. It is cleared at the start of
	 * each run and replaced by the scan result. Without local reconfigure it is replaced again by
	 * the project-filtered list.
	 */
	public static ArrayList<NetworkOnlineDeviceEntry> _devices = new ArrayList<NetworkOnlineDeviceEntry>();

	@Override
	public Map<String, Object> startCommand() {

		Activator.getLogger()
				.debug("Start PAS_scanNetwork :: startCommand () method.");
		// PerformLocalReconfig must be present as an Integer, because unboxing a missing value
		// throws. Only the value 1 selects the local reconfigure branch; any other value filters
		// by the active project.
		int performReconfig = (Integer) getParamData().get(
				"PerformLocalReconfig");
		_devices.clear();
		ArrayList<NetworkOnlineDeviceEntry> scannedProjectDevices = new ArrayList<NetworkOnlineDeviceEntry>();
		List<Map<String, Object>> deviceInformation = new ArrayList<Map<String, Object>>();
		Map<String, Object> methodResult = new HashMap<String, Object>();
		// Any LED watch left from an earlier scan drops its subscriptions here, since a new
		// process is created for the new device list further down.
		LEDStatesVariableWatchProcess ledVariWatchProcess = LedStatesProcessManager
				.instance().getCurrentLEDVariWatchProcess();
		if (ledVariWatchProcess != null) {
			ledVariWatchProcess.unsubscribeAll();
		}

		INetworkAdapterService networkAdapterService = (INetworkAdapterService) PASServicePlugin
				.getPASService(INetworkAdapterService.class.getName());
		String lastIpUsedForScan = NetworkAdapterPreferences.getInstance()
				.getLastIpAddressUsedForScan();
		String ipAddress = networkAdapterService.getPASPCIPAddress();
		// An empty stored address skips the check. Otherwise a current PC address that differs
		// from it ends the command before any scan, with MethodResult false.
		if (!lastIpUsedForScan.isEmpty() && !lastIpUsedForScan.equals(ipAddress)) {
			String failureMessage = "The IP address " + ipAddress
					+ " is invalid.\n"
					+ "Please select a new programming interface.";
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", failureMessage);
			return methodResult;
		}
		// The scan receives this latch with a count of one, and await below blocks until the
		// scanner counts it down, so the device list is complete before it is read.
		CountDownLatch _threadLatch = new CountDownLatch(1);
		RuntimeUtils.getLocalDeviceName();
		try {
			// Pauses two seconds before scanning. If the pause is interrupted, the exception is
			// logged and the scan still starts.
			Thread.sleep(2000);
		} catch (InterruptedException e1) {
			ExceptionLogger.logException(e1);
			PlatformCorePlugin.getLogger(PAS_scanNetwork.class).error(
					e1.getMessage(), e1);
		}
		_devices = ScanNetwork.instance().commenceScanning(
				RuntimeUtils.getLocalDeviceName(), _threadLatch);
		try {
			_threadLatch.await();
			_devices.trimToSize();
			if (_devices.size() == 0) {
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", "Network scan found no devices");
			}
			for (NetworkOnlineDeviceEntry device : _devices) {
				deviceInformation.add(populateDeviceDetails(device));
			}
			// Only the reconfigure branch uses this latch. reconfigureLocalRT counts it down when
			// done, and the same latch is then handed to the new LED watch process.
			CountDownLatch localReconfigureDone = new CountDownLatch(1);
			if (performReconfig == 1) { // Perform Local Reconfigure
				LocalRuntimeSystemReconfigManager localReconfigMgr = new LocalRuntimeSystemReconfigManager(
						_devices);
				localReconfigMgr.reconfigureLocalRT(false, localReconfigureDone);
				localReconfigureDone.await();
				ledVariWatchProcess = LedStatesProcessManager.instance()
						.createLEDVariableWatchProcess(_devices,
								localReconfigureDone);
				ledVariWatchProcess.setSubscibeForExtraDeviceInfo(true);
			} else { // No local reconfigure requested

				if (PlatformLogicPlugin.getProjectManager()
						.getActivePasProject() ==null) {
					methodResult.put("MethodResult", Boolean.FALSE);
					methodResult.put("MethodMessage", "There is no active project");
					return methodResult;
				}
				List<ISSPDevice> projectDevices = NetworkOnlineUtil
						.getPasDevices(PlatformLogicPlugin.getProjectManager()
								.getActivePasProject());
				// A scanned device is kept when a project device has the same name. The inner loop
				// does not stop at a match, so two project devices named 'A' add the scanned 'A'
				// twice.
				for (NetworkOnlineDeviceEntry currScannedDevice : _devices) {
					for (ISSPDevice currProjectDevice : projectDevices) {
						if (currProjectDevice.getName().equals(
								currScannedDevice.getDeviceName()))
							scannedProjectDevices.add(currScannedDevice);
					}
				}
				// The details gathered from all scanned devices are dropped and rebuilt from the
				// filtered list, so in this branch DeviceDetails reports only devices that appear
				// in the project.
				deviceInformation.clear();
				for (NetworkOnlineDeviceEntry device : scannedProjectDevices) {
					deviceInformation.add(populateDeviceDetails(device));
				}

				ProjectSyncUtil.syncLocalRuntimeIfNecessary();

				ledVariWatchProcess = LedStatesProcessManager.instance()
						.createLEDVariableWatchProcess(scannedProjectDevices);
				ledVariWatchProcess.setSubscibeForExtraDeviceInfo(true);
				// From here on the shared list holds only the filtered devices.
				_devices = scannedProjectDevices;
			}
			ledVariWatchProcess.start();
			try { // Allowing server to wait while LED variables of all the
					// devices are read for netscan
				PlatformCorePlugin.getLogger(PAS_scanNetwork.class).debug(
						"PAS_ScanNetwork: Sleep while waiting for netscan to pick up all the LED states");
				// Fifteen seconds is the window the watch process gets to read LED states. An
				// interruption here is logged, and the result is still reported as success.
				Thread.sleep(15000);
				PlatformCorePlugin.getLogger(PAS_scanNetwork.class).debug(
						"PAS_ScanNetwork: Sleep Over");
			} catch (Exception ex) {
				PlatformCorePlugin.getLogger(PAS_scanNetwork.class).error(
						ex.getMessage(), ex);
			}
			methodResult.put("MethodResult", Boolean.TRUE);
			methodResult.put("MethodMessage", "Scan Network succeeded");
			methodResult.put("DeviceDetails", deviceInformation);
		} catch (InterruptedException e) {
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(PAS_scanNetwork.class).error(
					e.getMessage(), e);
		} catch (Exception exp) {
			PlatformCorePlugin.getLogger(PAS_scanNetwork.class).error(
					exp.getMessage(), exp);
			ExceptionLogger.logException(exp);
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "Network scan failed");
		}
		setCommandExecuted(true);
		Activator.getLogger()
				.debug("End PAS_scanNetwork :: startCommand () method.");
		return methodResult;
	}

	/**
	 * Flattens one scanned entry into a string-keyed map. It reads the entry's nested network,
	 * product and project information, so each of these must be present on the entry.
	 */
	private Map<String, Object> populateDeviceDetails(
			NetworkOnlineDeviceEntry device) {
		Map<String, Object> deviceDetails = new HashMap<String, Object>();
		deviceDetails.put("DeviceName", device.getDeviceName());
		deviceDetails.put("DeviceType", device.getDeviceType());
		deviceDetails.put("DeviceIp", device.getDeviceIP());
		deviceDetails.put("DeviceSubnetMask", device.getNetworkInformation()
				.getIPV4Address().getSubnetMask());
		deviceDetails.put("DeviceStandardGateway", device
				.getNetworkInformation().getIPV4Address().getStandardGateway());
		deviceDetails.put("DeviceMacAddress", device.getNetworkInformation()
				.getDeviceMACAddress());
		deviceDetails.put("DeviceSerialNumber", device.getProductInformation()
				.getSerialNumber());
		deviceDetails.put("DeviceOrderNumber",
				device.getDeviceOrderNumber());
		deviceDetails.put("DeviceProjectName", device.getProjectInformation()
				.getProjectName());
		deviceDetails.put("Checksum", device.getProjectInformation()
				.getChecksum());
		deviceDetails.put("ChecksumAppParams", device.getProjectInformation().getChecksumAppParams());
		deviceDetails.put("ChecksumWithoutAppParams", device.getProjectInformation().getChecksumWithoutAppParams());
		deviceDetails.put("Timestamp", device.getNetworkInformation()
				.getRealTimeClock());
		deviceDetails.put("ProjectVersion", device.getProjectInformation()
				.getProjectVersion());
		deviceDetails.put("DnsServer1", device.getNetworkInformation()
				.getIPV4Address().getDnsServer1());
		deviceDetails.put("DnsServer2", device.getNetworkInformation()
				.getIPV4Address().getDnsServer2());
		deviceDetails.put("ReleaseCycleNumber", device.getReleaseCycleNumber());

		return deviceDetails;
	}

	/**
	 * Inspect and stop have no effect for this command and return null.
	 */
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> paramDataMap) {
		return null;

	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> paramDataMap) {
		return null;
	}

	/**
	 * Namespace under which the server routes this command.
	 */
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.scannetwork";
	}
}
