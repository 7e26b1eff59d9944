/*
 * A mutable record of one scanned controller. It has plain fields for identity and access, three
 * nested information holders created once with the entry and filled in place, and a thread-safe
 * map of LED states. The device IP is not stored here but read from the nested network
 * information. LED states read as LED_STATUS_UNKNOWN until set and can be cleared all at once.
 */
package com.dravera.pas.network.online.model;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One controller found by a network or project scan: its name, order number and release cycle,
 * the product, network and project data it reported, and the LED states its variable watch
 * delivers.
 */
public class NetworkOnlineDeviceEntry {

	/** Value of {@link #getLEDStatus(String)} for an LED whose state is not known. */
	public static final int LED_STATUS_UNKNOWN = -1;

	private String _deviceName = ""; //$NON-NLS-1$
	private String _deviceOrderNumber = ""; //$NON-NLS-1$
	/**
	 * Zero until it is set.
	 */
	private int _releaseCycleNumber;
	private String _deviceType = ""; //$NON-NLS-1$
	private boolean _communicationAllowed;
	private String _deviceKey = ""; //$NON-NLS-1$
	private boolean _deviceKeyMandatory;

	/**
	 * Final, so callers get the same objects every time and change them in place.
	 */
	private final ProductInformation _productInformation = new ProductInformation();
	private final NetworkInformation _networkInformation = new NetworkInformation();
	private final ProjectInformation _projectInformation = new ProjectInformation();

	/**
	 * A ConcurrentHashMap, so LED updates and reads may come from different threads. It rejects
	 * null keys, so a null LED name throws NullPointerException in both get and set.
	 */
	private final Map<String, Integer> _ledStatus = new ConcurrentHashMap<String, Integer>();

	public String getDeviceName() {
		return _deviceName;
	}

	public void setDeviceName(String deviceName) {
		_deviceName = deviceName;
	}

	public String getDeviceOrderNumber() {
		return _deviceOrderNumber;
	}

	public void setDeviceOrderNumber(String deviceOrderNumber) {
		_deviceOrderNumber = deviceOrderNumber;
	}

	public int getReleaseCycleNumber() {
		return _releaseCycleNumber;
	}

	public void setReleaseCycleNumber(int releaseCycleNumber) {
		_releaseCycleNumber = releaseCycleNumber;
	}

	public String getDeviceType() {
		return _deviceType;
	}

	public void setDeviceType(String deviceType) {
		_deviceType = deviceType;
	}

	/**
	 * @return the IPv4 address of the device, as its network information holds it
	 */
	public String getDeviceIP() {
		// Delegates through the network information, so it reflects the last setDeviceIP on that
		// nested IPV4Address.
		return _networkInformation.getIPV4Address().getDeviceIP();
	}

	/**
	 * @return false while the device must not be contacted (not answering, being reset)
	 */
	public boolean isCommunicationAllowed() {
		return _communicationAllowed;
	}

	public void setCommunicationAllowed(boolean communicationAllowed) {
		_communicationAllowed = communicationAllowed;
	}

	public String getDeviceKey() {
		return _deviceKey;
	}

	public void setDeviceKey(String deviceKey) {
		_deviceKey = deviceKey;
	}

	public boolean getDeviceKeyMandatory() {
		return _deviceKeyMandatory;
	}

	public void setDeviceKeyMandatory(boolean deviceKeyMandatory) {
		_deviceKeyMandatory = deviceKeyMandatory;
	}

	public ProductInformation getProductInformation() {
		return _productInformation;
	}

	public NetworkInformation getNetworkInformation() {
		return _networkInformation;
	}

	public ProjectInformation getProjectInformation() {
		return _projectInformation;
	}

	/**
	 * @return the last state delivered for the LED, or {@link #LED_STATUS_UNKNOWN}
	 */
	public int getLEDStatus(String ledName) {
		Integer status = _ledStatus.get(ledName);
		// An absent entry maps to -1, so before any set, getLEDStatus returns -1 for every name.
		return status == null ? LED_STATUS_UNKNOWN : status.intValue();
	}

	public void setLEDStatus(String ledName, int status) {
		// This overwrites any earlier state of the same LED.
		_ledStatus.put(ledName, Integer.valueOf(status));
	}

	/**
	 * @return the known LED states by LED name, read-only
	 */
	public Map<String, Integer> getAllLEDStatus() {
		// A read-only view, not a copy, so later sets and clears show through it.
		return Collections.unmodifiableMap(_ledStatus);
	}

	/** Forgets all LED states, e.g. when the device's variable watch ends. */
	public void clearLEDStatus() {
		_ledStatus.clear();
	}

	@Override
	public String toString() {
		// Returns only the name, so any display that relies on toString shows the device name.
		return _deviceName;
	}
}
