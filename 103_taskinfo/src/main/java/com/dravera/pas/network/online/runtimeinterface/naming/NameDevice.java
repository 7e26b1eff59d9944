/*
 * Two independent requests. nameDevice sends the device management naming message through
 * DeviceManagementCall, addressing the device by its current name, serial and order number.
 * bindIpAddressToRuntime sets the runtime's IpAddress property through the system messages service
 * and waits for the reply in a callback passed to send. Both block for up to TIMEOUT_SECONDS and
 * report anything but status 0 as false.
 */
package com.dravera.pas.network.online.runtimeinterface.naming;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.runtimeinterface.DeviceManagementCall;
import com.dravera.pas.network.online.runtimeinterface.DeviceManagementMessages;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Gives a device on the network its name and address, and binds the runtime of this PC to the address of the
 * network adapter it talks to the devices through.
 */
public final class NameDevice {

	/** The runtime's system messages service and its message setting one of the runtime's properties. */
	private static final int SYSTEM_MESSAGES_SERVICE = 666;
	private static final int MSG_SET_PROPERTY = 2;
	/**
	 * Name of the runtime property that bindIpAddressToRuntime sets.
	 */
	private static final String IP_ADDRESS_PROPERTY = "IpAddress"; //$NON-NLS-1$

	/**
	 * Created eagerly; the class has no fields, so calls from several threads share no state here.
	 */
	private static final NameDevice INSTANCE = new NameDevice();

	private NameDevice() {
	}

	public static NameDevice instance() {
		return INSTANCE;
	}

	/**
	 * @return true if the device, known by its serial and order number, took the name and address
	 */
	public boolean nameDevice(String deviceName, String ipAddress, String subnetMask, String standardGateway,
			NetworkOnlineDeviceEntry device) {
		// The entry supplies the device's current identity, and the parameters supply its new name
		// and address. A null device fails here with a NullPointerException.
		JSONObject parameters = new JSONObject().put(DeviceManagementMessages.PARAM_DEVICE_NAME, device.getDeviceName())
				.put(DeviceManagementMessages.PARAM_SERIAL_NUMBER, device.getProductInformation().getSerialNumber())
				.put(DeviceManagementMessages.PARAM_ORDER_NUMBER, device.getDeviceOrderNumber())
				.put(DeviceManagementMessages.PARAM_NEW_DEVICE_NAME, deviceName)
				.put(DeviceManagementMessages.PARAM_IP_ADDRESS, ipAddress)
				.put(DeviceManagementMessages.PARAM_SUBNET_MASK, subnetMask)
				.put(DeviceManagementMessages.PARAM_STANDARD_GATEWAY, standardGateway);
		Integer status = DeviceManagementCall.call(DeviceManagementMessages.MSG_NAME_DEVICE, parameters,
				DeviceManagementMessages.TIMEOUT_SECONDS);
		// Any status but 0, or no answer at all, means the device was not named.
		return status != null && status.intValue() == 0;
	}

	/**
	 * @return true if the runtime of this PC now talks through the given address
	 */
	public boolean bindIpAddressToRuntime(String ipAddress) {
		final CountDownLatch answered = new CountDownLatch(1);
		// Starts false, so a timeout or a reply to another message leaves the result false.
		final boolean[] bound = { false };
		IService service = null;
		try {
			service = ServiceProvider.getInstance().getService(SYSTEM_MESSAGES_SERVICE);
			JSONObject parameters = new JSONObject().put("para_request_propertyName", IP_ADDRESS_PROPERTY) //$NON-NLS-1$
					.put("para_request_propertyValue", ipAddress); //$NON-NLS-1$
			// The reply handler is passed to send itself rather than added as a service listener.
			// It releases the latch on any message, but only a reply numbered MSG_SET_PROPERTY can
			// set the result.
			IMessage sent = service.send(new Message(MSG_SET_PROPERTY, parameters.toString()), message -> {
				if (message.getID() == MSG_SET_PROPERTY) {
					// A reply without a status counts as failure, through the default of 1.
					bound[0] = new JSONObject(message.getContents()).optInt(DeviceManagementMessages.PARAM_RESP_STATUS, 1) == 0;
				}
				answered.countDown();
			});
			// A returned message with a nonzero ID means the runtime refused the request.
			if (sent != null && sent.getID() != 0) {
				return false;
			}
			// The await result is not checked: after a timeout bound[0] is still false and is
			// returned as it is.
			answered.await(DeviceManagementMessages.TIMEOUT_SECONDS, TimeUnit.SECONDS);
			return bound[0];
		} catch (InterruptedException e) {
			// Restores the interrupt flag for the caller.
			Thread.currentThread().interrupt();
			return false;
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			return false;
		} finally {
			// Runs on every path and is skipped only when getService itself threw.
			if (service != null) {
				service.release();
			}
		}
	}
}
