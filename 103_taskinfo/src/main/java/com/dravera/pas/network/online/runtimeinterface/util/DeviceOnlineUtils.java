/*
 * Polls a device with ping requests through the device management call until it answers with
 * status 0 or a deadline passes.
 */
package com.dravera.pas.network.online.runtimeinterface.util;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.runtimeinterface.DeviceManagementCall;
import com.dravera.pas.network.online.runtimeinterface.DeviceManagementMessages;

import org.json.JSONObject;

/**
 * Whether a device on the network answers.
 */
public final class DeviceOnlineUtils {

	private static final DeviceOnlineUtils INSTANCE = new DeviceOnlineUtils();

	/**
	 * Each single ping waits at most this long for an answer.
	 */
	private static final long PING_TIMEOUT_SECONDS = 2;

	private DeviceOnlineUtils() {
	}

	public static DeviceOnlineUtils instance() {
		return INSTANCE;
	}

	/**
	 * Asks the device once a second whether it answers, until it does or the time is over.
	 * 
	 * @param allowCommunication
	 *            true if the device, once back, is to be contacted again at once
	 * @return true if the device answered in time
	 */
	public boolean waitForDeviceToComeOnline(NetworkOnlineDeviceEntry device, long timeoutSeconds, boolean allowCommunication) {
		// The deadline is fixed before the first ping. For example, a timeout of 10 seconds with
		// pings that fail at once gives about ten pings, one second apart.
		long end = System.currentTimeMillis() + timeoutSeconds * 1000;
		// A do-while loop, so at least one ping is sent even when the timeout is 0.
		do {
			Integer status = DeviceManagementCall.call(DeviceManagementMessages.MSG_PING,
					new JSONObject().put(DeviceManagementMessages.PARAM_DEVICE_NAME, device.getDeviceName()), PING_TIMEOUT_SECONDS);
			if (status != null && status.intValue() == 0) {
				// When allowCommunication is false, the entry's flag is left as it was, for
				// example still false after a reset.
				if (allowCommunication) {
					device.setCommunicationAllowed(true);
				}
				return true;
			}
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				// Restores the interrupt flag so the caller can still see it, and gives up at
				// once.
				Thread.currentThread().interrupt();
				return false;
			}
		} while (System.currentTimeMillis() < end);
		return false;
	}
}
