/*
 * Checks how ScanNetwork.toDevice turns one JSON scan answer into a device entry: each field given
 * is carried over, status 0 allows contact and status 1 forbids it.
 */
package com.dravera.pas.network.online.runtimeinterface.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;

import org.json.JSONObject;
import org.junit.Test;

public class ScanNetworkTest {

	@Test
	public void answeringDeviceMayBeContacted() {
		JSONObject answer = new JSONObject().put(NetworkScanMessages.PARAM_RESP_DEVICE_NAME, "PLC1")
				.put(NetworkScanMessages.PARAM_RESP_ORDER_NUMBER, "312070")
				.put(NetworkScanMessages.PARAM_RESP_RELEASE_CYCLE_NUMBER, 19)
				.put(NetworkScanMessages.PARAM_RESP_IP_ADDRESS, "192.0.2.5")
				.put(NetworkScanMessages.PARAM_RESP_STATUS, 0);
		NetworkOnlineDeviceEntry device = ScanNetwork.toDevice(answer);
		assertEquals("PLC1", device.getDeviceName());
		assertEquals("312070", device.getDeviceOrderNumber());
		assertEquals(19, device.getReleaseCycleNumber());
		assertEquals("192.0.2.5", device.getDeviceIP());
		assertTrue(device.isCommunicationAllowed());
		// The answer carries no LED states, so asking for any LED gives the unknown value.
		assertEquals(NetworkOnlineDeviceEntry.LED_STATUS_UNKNOWN, device.getLEDStatus("Diag"));
	}

	@Test
	public void deviceWithErrorStatusIsNotContacted() {
		JSONObject answer = new JSONObject().put(NetworkScanMessages.PARAM_RESP_DEVICE_NAME, "PLC2")
				.put(NetworkScanMessages.PARAM_RESP_STATUS, 1);
		NetworkOnlineDeviceEntry device = ScanNetwork.toDevice(answer);
		assertFalse(device.isCommunicationAllowed());
		// An order number missing from the answer is read as an empty string, not null.
		assertEquals("", device.getDeviceOrderNumber());
	}
}
