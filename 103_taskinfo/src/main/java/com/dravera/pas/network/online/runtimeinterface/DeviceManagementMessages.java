/*
 * Constants only: the service number, message numbers and JSON parameter keys shared by
 * DeviceManagementCall and the classes that build its requests.
 */
package com.dravera.pas.network.online.runtimeinterface;

/**
 * The runtime's device management service: what the PC asks a device on the network to do (blink its LEDs, reset,
 * take a name and address, take a device key, answer, set its clock), and the parameters of these messages. Each message is
 * answered by the event of the same number, whose status is 0 when the device did it.
 */
public interface DeviceManagementMessages {

	/**
	 * Passed to ServiceProvider.getService. This is a separate numbering from the message IDs, so
	 * MSG_SET_DEVICE_KEY also being 4 is no clash.
	 */
	int ID_SERVICE = 4;

	int MSG_BLINK = 1;
	int MSG_RESET = 2;
	int MSG_NAME_DEVICE = 3;
	int MSG_SET_DEVICE_KEY = 4;
	int MSG_PING = 5;
	int MSG_SET_DATE_TIME = 6;

	/**
	 * Keys of the JSON object sent as the message contents. A device is addressed by name, and
	 * where given also by serial and order number.
	 */
	String PARAM_DEVICE_NAME = "para_deviceName"; //$NON-NLS-1$
	String PARAM_SERIAL_NUMBER = "para_serialNumber"; //$NON-NLS-1$
	String PARAM_ORDER_NUMBER = "para_orderNumber"; //$NON-NLS-1$
	String PARAM_BLINK_ON = "para_blinkOn"; //$NON-NLS-1$
	String PARAM_RESET_TYPE = "para_resetType"; //$NON-NLS-1$
	String PARAM_PROJECT_NAME = "para_projectName"; //$NON-NLS-1$
	String PARAM_KEEP_DATA = "para_keepData"; //$NON-NLS-1$
	String PARAM_NEW_DEVICE_NAME = "para_newDeviceName"; //$NON-NLS-1$
	String PARAM_IP_ADDRESS = "para_ipAddress"; //$NON-NLS-1$
	String PARAM_SUBNET_MASK = "para_subnetMask"; //$NON-NLS-1$
	String PARAM_STANDARD_GATEWAY = "para_standardGateway"; //$NON-NLS-1$
	String PARAM_DEVICE_KEY = "para_deviceKey"; //$NON-NLS-1$
	String PARAM_DEVICE_KEY_MANDATORY = "para_deviceKeyMandatory"; //$NON-NLS-1$
	/** Milliseconds since 1970-01-01 UTC. */
	String PARAM_DATE_TIME = "para_dateTime"; //$NON-NLS-1$

	/**
	 * Key of the integer status in the answer event, read by DeviceManagementCall and NameDevice.
	 */
	String PARAM_RESP_STATUS = "para_resp_status"; //$NON-NLS-1$

	/**
	 * Wait per request. Each device is asked separately, so a batch over many devices can wait
	 * this long for every one of them.
	 */
	long TIMEOUT_SECONDS = 30;
}
