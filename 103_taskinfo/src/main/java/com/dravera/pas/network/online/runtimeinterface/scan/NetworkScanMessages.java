/*
 * Constants of the network scan protocol, shared by the code that sends the request and the code
 * that handles the events. They cover the service ID, the request and its one parameter, the two
 * event IDs, and the JSON keys that each device-found event carries.
 */
package com.dravera.pas.network.online.runtimeinterface.scan;

/**
 * Messages of the runtime's network scan service: the scan request, one event for each device
 * that answers and an event when the scan is over.
 */
public interface NetworkScanMessages {

	/**
	 * The service ID passed to ServiceProvider to obtain the scan service.
	 */
	int ID_SERVICE = 3;

	int MSG_SCAN_REQUEST = 1;
	String PARAM_SCAN_REQUEST_SOURCE_NAME = "para_sourceName"; //$NON-NLS-1$

	/**
	 * Event IDs are matched against the IDs of received messages, so EVENT_DEVICE_FOUND can share
	 * the value 1 with MSG_SCAN_REQUEST without clashing.
	 */
	int EVENT_DEVICE_FOUND = 1;
	int EVENT_SCAN_FINISHED = 2;

	String PARAM_RESP_DEVICE_NAME = "para_resp_deviceName"; //$NON-NLS-1$
	String PARAM_RESP_ORDER_NUMBER = "para_resp_orderNumber"; //$NON-NLS-1$
	String PARAM_RESP_RELEASE_CYCLE_NUMBER = "para_resp_releaseCycleNumber"; //$NON-NLS-1$
	String PARAM_RESP_PRODUCT_TYPE = "para_resp_productType"; //$NON-NLS-1$
	String PARAM_RESP_SERIAL_NUMBER = "para_resp_serialNumber"; //$NON-NLS-1$
	String PARAM_RESP_FIRMWARE_VERSION = "para_resp_firmwareVersion"; //$NON-NLS-1$
	String PARAM_RESP_HARDWARE_VERSION = "para_resp_hardwareVersion"; //$NON-NLS-1$
	String PARAM_RESP_IP_ADDRESS = "para_resp_ipAddress"; //$NON-NLS-1$
	String PARAM_RESP_SUBNET_MASK = "para_resp_subnetMask"; //$NON-NLS-1$
	String PARAM_RESP_STANDARD_GATEWAY = "para_resp_standardGateway"; //$NON-NLS-1$
	String PARAM_RESP_MAC_ADDRESS = "para_resp_macAddress"; //$NON-NLS-1$
	String PARAM_RESP_PROJECT_NAME = "para_resp_projectName"; //$NON-NLS-1$
	/**
	 * toDevice marks a device with status 0, or with no status at all, as one that may be
	 * contacted.
	 */
	String PARAM_RESP_STATUS = "para_resp_status"; //$NON-NLS-1$

	/** How long a scan waits for its end event. */
	long SCAN_TIMEOUT_MS = 10000;
}
