/*
 * Runs a blocking network scan. One scan request goes to the scan service with this object as its
 * listener. Device-found events are collected into a list while the caller waits, and the
 * scan-finished event, or the timeout, releases the wait. The collecting list and the latch are
 * shared between the scanning thread and the thread that calls receive, and this object's monitor
 * guards them. However the scan ends, its result is kept as the last scan and handed to the
 * network device list, and the caller's latch is counted down.
 */
package com.dravera.pas.network.online.runtimeinterface.scan;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceList;
import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * Scans the network for controllers through the runtime's network scan service and keeps the
 * devices of the last scan.
 */
public class ScanNetwork implements IListener {

	/**
	 * A lazily created singleton; the protected constructor leaves room for subclasses.
	 */
	private static ScanNetwork _instance;

	private IService _scanService;
	private ArrayList<NetworkOnlineDeviceEntry> _devices = new ArrayList<NetworkOnlineDeviceEntry>();
	/**
	 * Non-null only while a scan runs. receive drops events while it is null, so events that
	 * arrive after a scan has ended change nothing.
	 */
	private ArrayList<NetworkOnlineDeviceEntry> _scanning;
	/**
	 * A fresh latch with a count of 1 is made for every scan, and the finished event counts it
	 * down.
	 */
	private CountDownLatch _scanFinished;

	protected ScanNetwork() {
	}

	public static synchronized ScanNetwork instance() {
		if (_instance == null) {
			_instance = new ScanNetwork();
		}
		return _instance;
	}

	/**
	 * Scans the network and blocks until the scan is over or timed out.
	 *
	 * @param localDeviceName the name of the local runtime that scans
	 * @param scanDone counted down when the scan is over, may be null
	 * @return the devices found, never null
	 */
	public ArrayList<NetworkOnlineDeviceEntry> commenceScanning(String localDeviceName, CountDownLatch scanDone) {
		ArrayList<NetworkOnlineDeviceEntry> found = new ArrayList<NetworkOnlineDeviceEntry>();
		try {
			synchronized (this) {
				_scanning = found;
				_scanFinished = new CountDownLatch(1);
				// The service is fetched on first use and again after releaseService, then kept
				// across scans.
				if (_scanService == null) {
					_scanService = ServiceProvider.getInstance().getService(NetworkScanMessages.ID_SERVICE);
				}
			}
			JSONStringer params = new JSONStringer();
			params.object().key(NetworkScanMessages.PARAM_SCAN_REQUEST_SOURCE_NAME).value(localDeviceName).endObject();
			IMessage answer = _scanService.send(new Message(NetworkScanMessages.MSG_SCAN_REQUEST, params), this);
			// A message ID of 0 from send means the request was accepted. Only then is the
			// finished event awaited, for at most SCAN_TIMEOUT_MS (10000 ms). A scan that times
			// out returns the devices that arrived so far.
			if (answer.getID() == 0) {
				_scanFinished.await(NetworkScanMessages.SCAN_TIMEOUT_MS, TimeUnit.MILLISECONDS);
			} else {
				PlatformCorePlugin.getLogger(ScanNetwork.class).error("Network scan refused: " + answer.getID()); //$NON-NLS-1$
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		} finally {
			// This runs on success, refusal, timeout and exception alike, so the last scan and the
			// device list always reflect this scan, even when it is empty. Clearing _scanning
			// first stops late events from adding to found after it has been published.
			synchronized (this) {
				_scanning = null;
				// A copy is kept, so callers that change the returned list do not change the
				// stored last scan.
				_devices = new ArrayList<NetworkOnlineDeviceEntry>(found);
			}
			NetworkOnlineDeviceList.INSTANCE.setNetworkDevices(found);
			if (scanDone != null) {
				scanDone.countDown();
			}
		}
		return found;
	}

	@Override
	public void receive(IMessage message) {
		synchronized (this) {
			if (_scanning == null) {
				return;
			}
			// A device event whose contents fail to parse is logged and skipped, and the scan goes
			// on.
			if (message.getID() == NetworkScanMessages.EVENT_DEVICE_FOUND) {
				try {
					_scanning.add(toDevice(new JSONObject(message.getContents())));
				} catch (Exception e) {
					ExceptionLogger.logException(e);
				}
			} else if (message.getID() == NetworkScanMessages.EVENT_SCAN_FINISHED) {
				// Counting down wakes commenceScanning before its timeout. A second finished event
				// in the same scan has no further effect.
				_scanFinished.countDown();
			}
		}
	}

	/**
	 * Builds the entry of one device from its scan answer; a device that answers may be contacted.
	 */
	static NetworkOnlineDeviceEntry toDevice(JSONObject answer) {
		NetworkOnlineDeviceEntry device = new NetworkOnlineDeviceEntry();
		// optString gives an empty string and optInt gives 0 for a missing key, so a partial
		// answer still yields an entry.
		device.setDeviceName(answer.optString(NetworkScanMessages.PARAM_RESP_DEVICE_NAME));
		device.setDeviceOrderNumber(answer.optString(NetworkScanMessages.PARAM_RESP_ORDER_NUMBER));
		device.setReleaseCycleNumber(answer.optInt(NetworkScanMessages.PARAM_RESP_RELEASE_CYCLE_NUMBER));
		// The product type fills both the device type and the product information.
		device.setDeviceType(answer.optString(NetworkScanMessages.PARAM_RESP_PRODUCT_TYPE));
		device.getProductInformation().setProductType(answer.optString(NetworkScanMessages.PARAM_RESP_PRODUCT_TYPE));
		device.getProductInformation().setSerialNumber(answer.optString(NetworkScanMessages.PARAM_RESP_SERIAL_NUMBER));
		device.getProductInformation().setFirmwareVersion(answer.optString(NetworkScanMessages.PARAM_RESP_FIRMWARE_VERSION));
		device.getProductInformation().setHardwareVersion(answer.optString(NetworkScanMessages.PARAM_RESP_HARDWARE_VERSION));
		device.getNetworkInformation().getIPV4Address().setDeviceIP(answer.optString(NetworkScanMessages.PARAM_RESP_IP_ADDRESS));
		device.getNetworkInformation().getIPV4Address().setSubnetMask(answer.optString(NetworkScanMessages.PARAM_RESP_SUBNET_MASK));
		device.getNetworkInformation().getIPV4Address()
				.setStandardGateway(answer.optString(NetworkScanMessages.PARAM_RESP_STANDARD_GATEWAY));
		device.getNetworkInformation().setDeviceMACAddress(answer.optString(NetworkScanMessages.PARAM_RESP_MAC_ADDRESS));
		device.getProjectInformation().setProjectName(answer.optString(NetworkScanMessages.PARAM_RESP_PROJECT_NAME));
		// A missing status reads as 0, so such a device is also marked as one that may be
		// contacted.
		device.setCommunicationAllowed(answer.optInt(NetworkScanMessages.PARAM_RESP_STATUS) == 0);
		return device;
	}

	/**
	 * @return the devices of the last scan (a copy)
	 */
	public synchronized ArrayList<NetworkOnlineDeviceEntry> getNetworkDevicesFromLastScan() {
		// Each call returns a new list, so callers may change it freely.
		return new ArrayList<NetworkOnlineDeviceEntry>(_devices);
	}

	/**
	 * Releases the scan service; the next scan gets it again.
	 */
	public synchronized void releaseService() {
		// Releasing while no service is held does nothing.
		if (_scanService != null) {
			_scanService.release();
			_scanService = null;
		}
	}
}
