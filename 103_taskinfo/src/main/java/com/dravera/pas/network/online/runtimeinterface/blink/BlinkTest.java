/*
 * Sends the blink message for one device through DeviceManagementCall and keeps the last answered
 * status for later reads.
 */
package com.dravera.pas.network.online.runtimeinterface.blink;

import com.dravera.pas.network.online.runtimeinterface.DeviceManagementCall;
import com.dravera.pas.network.online.runtimeinterface.DeviceManagementMessages;

import org.json.JSONObject;

/**
 * Makes a device on the network blink its LEDs (or stop blinking), so the user can find it.
 */
public final class BlinkTest {

	/**
	 * Created eagerly, so instance() needs no locking.
	 */
	private static final BlinkTest INSTANCE = new BlinkTest();

	/**
	 * Guarded by this object's lock: written in blinkDevice and read in getDeviceResponse.
	 */
	private Integer deviceResponse;

	private BlinkTest() {
	}

	public static BlinkTest instance() {
		return INSTANCE;
	}

	/**
	 * @return true if the device, known by its name, serial and order number, blinks (or stops) as asked
	 */
	public synchronized boolean blinkDevice(String deviceName, String serialNumber, String orderNumber, boolean on) {
		// Because the method is synchronized, a second blink request waits until the first has
		// been answered or has timed out, up to 30 seconds.
		JSONObject parameters = new JSONObject().put(DeviceManagementMessages.PARAM_DEVICE_NAME, deviceName)
				.put(DeviceManagementMessages.PARAM_SERIAL_NUMBER, serialNumber)
				.put(DeviceManagementMessages.PARAM_ORDER_NUMBER, orderNumber)
				.put(DeviceManagementMessages.PARAM_BLINK_ON, on);
		deviceResponse = DeviceManagementCall.call(DeviceManagementMessages.MSG_BLINK, parameters,
				DeviceManagementMessages.TIMEOUT_SECONDS);
		// Only status 0 counts as success. A refused or unanswered request leaves deviceResponse
		// null.
		return deviceResponse != null && deviceResponse.intValue() == 0;
	}

	/**
	 * @return the status the device answered to the last blink request, null if it did not answer
	 */
	public synchronized Integer getDeviceResponse() {
		return deviceResponse;
	}
}
