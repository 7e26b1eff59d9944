/*
 * Resets the network device named in the request, with the kind of reset chosen by ResetType, and
 * reports whether it worked. The device is looked up first. Where an LED variable-watch process
 * exists, the device's subscription is dropped and its communication disabled. ResetDeviceService
 * then performs the reset. Factory and Original resets wait on a latch for acknowledgement and
 * return from their own branch. The other types pause and wait for the device to come back online.
 * They then re-subscribe it to LED watching and wait for its Diag LED to be polled before
 * reporting.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceList;
import com.dravera.pas.network.online.runtimeinterface.ledstates.util.LedStatesProcessManager;
import com.dravera.pas.network.online.runtimeinterface.ledstates.variwatch.LEDStatesVariableWatchProcess;
import com.dravera.pas.network.online.runtimeinterface.reset.ResetDeviceService;
import com.dravera.pas.network.online.runtimeinterface.util.DeviceOnlineUtils;
import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Command class for performing the pas.server.api.offline.resetDevice Server API command action.
 *
 */
public class PAS_resetDevice extends AbstractDeviceCommand implements IListener {
	
	/**
	 * Logger for this class. 
	 */
	private static Logger _logger = null;
	
	
	/**
	 * Upper bound in seconds for the Factory and Original acknowledgement waits and for the online
	 * wait after the other resets.
	 */
	private static final int RESET_TIMEOUT_SECS = 180;


	@Override
	public String getCommandNamespace(){
		return "pas.server.api.offline.resetDevice";
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand#inspectCommand()
	 */
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> capabilityConfigurationSupportObj) {
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {
		boolean isAnOriginalOrFactoryReset = false;
		
		getLogger().debug("Start PAS_resetDevice :: startCommand () method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();

		
		ArrayList<NetworkOnlineDeviceEntry> foundDevice = new ArrayList<NetworkOnlineDeviceEntry>();
		boolean typeFound = false;

		String deviceName = (String) getParamData().get("DeviceName");
		String projectName = (String) getParamData().get("ProjectName");
		String resetType = (String) getParamData().get("ResetType");
		
		// The list receives the lookup result and then drops it if it was null. An unknown device
		// therefore leaves the list empty and is reported just below.
		foundDevice.add(getDeviceFromProjectOrScan(deviceName));
		foundDevice.remove(null);
		
		
		if (foundDevice.isEmpty()) {
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "Failed to find the device specified " + deviceName);
			return methodResult;
		}
		
		NetworkOnlineDeviceEntry onlineDevice = foundDevice.get(0);
		// ResetType is matched case-insensitively, so "boot" and "BOOT" select the same branch.
		// Each matched type unsubscribes the device from LED watching before resetting it.
		if (resetType.equalsIgnoreCase("Boot")) {
			typeFound = true;
			unsubscribeFromDeviceVariableWatch(deviceName);
			ResetDeviceService.instance().performBootReset(onlineDevice, null);
		} else if (resetType.equalsIgnoreCase("Cold")) {
			// The latch handed to the cold reset is awaited for at most 10 seconds. Anything put
			// into the result here is overwritten by the reboot check further down, and a timeout
			// puts nothing.
			CountDownLatch latch = new CountDownLatch(1);
			typeFound = true;
			// An empty ProjectName fails before the device is unsubscribed, so the device's watch
			// state is left unchanged.
			if (projectName.contentEquals("")) {
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", "Project name not provided");
				return methodResult;
			}
			unsubscribeFromDeviceVariableWatch(deviceName);
			ResetDeviceService.instance().performColdReset(onlineDevice, projectName, latch);
			try {
				boolean success = latch.await(10, TimeUnit.SECONDS);
				if(success) {
					methodResult.put("MethodResult", Boolean.TRUE);
					methodResult.put("MethodMessage", "");
				} 
			} catch (InterruptedException intEx) {
				getLogger().error(intEx.getMessage());
			}
		} else if (resetType.equalsIgnoreCase("Download")) {
			typeFound = true;
			unsubscribeFromDeviceVariableWatch(deviceName);
			ResetDeviceService.instance().performDownloadReset(onlineDevice);
		} else if (resetType.equalsIgnoreCase("Factory")) {
			isAnOriginalOrFactoryReset  = true;
			CountDownLatch latch = new CountDownLatch(1);
			typeFound = true;
			unsubscribeFromDeviceVariableWatch(deviceName);
			ResetDeviceService.instance().performFactoryReset(onlineDevice, latch);
			try {
				// Waits up to RESET_TIMEOUT_SECS, 180 seconds, for the latch. A timeout and an
				// interrupt both give a false result, each with its own message.
				boolean successful = latch.await(RESET_TIMEOUT_SECS, TimeUnit.SECONDS);
				if(successful) {
					methodResult.put("MethodResult", Boolean.TRUE);
					methodResult.put("MethodMessage", "Factory Reset command successfully received by device");
				} else {
					methodResult.put("MethodResult", Boolean.FALSE);
					methodResult.put("MethodMessage", "Factory Reset command not received by device");

				}
			} catch (InterruptedException e) {
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", "Factory Reset command not acknowledged by device");
			}
			// Returns here, so the online wait, LED re-subscription and re-enabling of
			// communication below do not run for a factory reset.
			return methodResult;
		} else if (resetType.equalsIgnoreCase("Original")) {
			isAnOriginalOrFactoryReset  = true;
			CountDownLatch latch = new CountDownLatch(1);
			typeFound = true;
			unsubscribeFromDeviceVariableWatch(deviceName);
			ResetDeviceService.instance().performOriginalReset(onlineDevice, latch);
			try {
				boolean successful = latch.await(RESET_TIMEOUT_SECS, TimeUnit.SECONDS);
				if(successful) {
					methodResult.put("MethodResult", Boolean.TRUE);
					methodResult.put("MethodMessage", "Original Reset command successfully received by device");
				} else {
					methodResult.put("MethodResult", Boolean.FALSE);
					methodResult.put("MethodMessage", "Original Reset command not received by device");

				}
			} catch (InterruptedException e) {
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", "Original Reset command not acknowledged by device");
			}
			// Same early return as the factory branch, skipping the online wait and
			// re-subscription.
			return methodResult;
		} else if (resetType.equalsIgnoreCase("PhaseOne")) {
			typeFound = true;
			unsubscribeFromDeviceVariableWatch(deviceName);
			ResetDeviceService.instance().performPhaseOneReset(foundDevice.get(0));
		} else if (resetType.equalsIgnoreCase("RemoveProject")) {
			typeFound = true;
			unsubscribeFromDeviceVariableWatch(deviceName);
			ResetDeviceService.instance().performRemoveProjectReset(onlineDevice);
		} else if (resetType.equalsIgnoreCase("Warm")) {
			typeFound = true;
			if (projectName.contentEquals("")) {
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", "Project name not provided");
				return methodResult;
			}
			unsubscribeFromDeviceVariableWatch(deviceName);
			ResetDeviceService.instance().performWarmReset(onlineDevice, projectName, false);
		}

		// An unknown ResetType leaves the device untouched, because each branch unsubscribes only
		// after its type has matched.
		if (!typeFound) {
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", "Reset type " + resetType + " not found ");
			return methodResult;
		}
		
		// Reached only by Boot, Cold, Download, PhaseOne, RemoveProject and Warm resets, because
		// Factory and Original have already returned.
		if(!isAnOriginalOrFactoryReset){
			try {
				// A fixed 10-second pause comes before the online check. An interrupt here is
				// logged and the check goes ahead.
				Thread.sleep(10000);
			} catch (InterruptedException e) {
				PlatformCorePlugin.getLogger(PAS_resetDevice.class).error(e.getMessage(), e);
			}
			
			// Waits up to 180 seconds for the device to come back online.
			boolean deviceRebooted = DeviceOnlineUtils.instance().waitForDeviceToComeOnline(onlineDevice,RESET_TIMEOUT_SECS,false);
		
			LEDStatesVariableWatchProcess ledVWProcess = LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess();
			boolean pollingStarted = false;
			// Polling is resumed and communication re-enabled only when the device is back and an
			// LED watch process exists; without a process there is no polling to wait for.
			if (ledVWProcess == null) {
				pollingStarted = true;
			}
			if (deviceRebooted && ledVWProcess != null){
				onlineDevice.setCommunicationAllowed(true);
				ledVWProcess.subscribeForDevice(onlineDevice.getDeviceName(), onlineDevice.getDeviceOrderNumber(), onlineDevice.getReleaseCycleNumber());
				// Gives the re-subscribed device 10 seconds for its Diag LED to be polled.
				pollingStarted = waitForPollingToStart(onlineDevice.getDeviceName(), 10);
			}
			
			// A device that stayed offline takes precedence over a missing subscription in the
			// reported message.
			if (deviceRebooted == false) {
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", "Reset failed. Device not responding after reset");
			} else if (pollingStarted == false) {
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", "VW subscription not re-established after performing reset.");
			} else {
				methodResult.put("MethodResult", Boolean.TRUE);
				methodResult.put("MethodMessage", "Reset successful");
			}
		}


		// Reached after any matched type that did not return early, including resets that failed.
		setCommandExecuted(true);

		getLogger().debug("End PAS_resetDevice command :: startCommand () method.");
		return methodResult;
	}

	/**
	 * Waits until the device's "Diag" LED state is polled again, or the timeout expires.
	 * 
	 * @param deviceName
	 * @param timeoutInSeconds
	 * @return true if polling is started, false otherwise
	 */
	private boolean waitForPollingToStart(String deviceName, int timeoutInSeconds){
		boolean pollingStarted = false;
		
		// A device missing from the online list gives false at once, without waiting.
		NetworkOnlineDeviceEntry onlineNetworkDevice = NetworkOnlineDeviceList.INSTANCE.getNetworkDevice(deviceName);
		if (onlineNetworkDevice != null) {
			long startTime = System.currentTimeMillis();
			// Checks every 100 ms until the Diag LED status is zero or higher. With
			// timeoutInSeconds 10 the limit is 10000 ms, about 100 checks. An interrupt is logged
			// and polling continues.
			while(!pollingStarted && ((System.currentTimeMillis()-startTime) < (timeoutInSeconds * 1000))){
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					ExceptionLogger.logException(e);
					PlatformCorePlugin.getLogger(PAS_resetDevice.class).error(e.getMessage(), e);
				}
				pollingStarted = onlineNetworkDevice.getLEDStatus("Diag")>= 0;
			}
		}
		return pollingStarted;
	}

	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand#stopCommand(java.util.Map)
	 */
	@Override
	public Map<String, Object> stopCommand(Map<String, Object> arg0) {
		return null;
	}
	
	

	

	
	@Override
	public void receive(IMessage message) {
		// Every incoming message is logged at error level, whatever its ID.
		getLogger().error("RESET RESPONSE");

		try {
			// Only ID 4 is parsed as JSON and its para_resp_status value read. Malformed contents
			// or a missing key raise JSONException, which is logged and not rethrown.
			if (message.getID() == 4) {
				JSONObject jobj = new JSONObject(message.getContents());
				jobj.get("para_resp_status");

			}
		} catch (JSONException jsEx) {
			ExceptionLogger.logException(jsEx);
		}
	}

	/**
	 * 
	 * @return the Logger for this class
	 */
	public static Logger getLogger() {
		// Fetches the logger on the first call and reuses it afterwards; the field is static, so
		// all instances share one logger.
		if (_logger == null) {
			_logger = PlatformCorePlugin.getLogger(PAS_resetDevice.class);
		}
		return _logger;
	}

	/**
	 * Drops the LED watch subscription for the named device and disables its communication. This
	 * happens only when a watch process exists and the device is in the online list; otherwise
	 * nothing changes.
	 */
	private void unsubscribeFromDeviceVariableWatch(String device) {
		LEDStatesVariableWatchProcess ledVWProcess = LedStatesProcessManager.instance()
				.getCurrentLEDVariWatchProcess();
		if (ledVWProcess != null) { 
			NetworkOnlineDeviceEntry onlineNetworkDevice = NetworkOnlineDeviceList.INSTANCE.getNetworkDevice(device);
			if (onlineNetworkDevice != null) {
				ledVWProcess.unsubscribeForDevice(onlineNetworkDevice);
				// Skipped if the device is not in the online list.
				onlineNetworkDevice.setCommunicationAllowed(false);
			}
		}
	}
}
