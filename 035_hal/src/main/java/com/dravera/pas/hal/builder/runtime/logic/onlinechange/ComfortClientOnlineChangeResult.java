/*
 * Holds the device, resource and result text of one resource's online change answer as an
 * immutable record.
 */
package com.dravera.pas.hal.builder.runtime.logic.onlinechange;

/**
 * The answer of the online change service for one resource whose online change did not succeed.
 */
public class ComfortClientOnlineChangeResult {

	/**
	 * Kept as given; null is not rejected.
	 */
	private final String _deviceName;
	private final String _resourceName;
	private final String _result;

	/**
	 * @param result the text of the resource's result code
	 */
	public ComfortClientOnlineChangeResult(String deviceName, String resourceName, String result) {
		_deviceName = deviceName;
		_resourceName = resourceName;
		_result = result;
	}

	public String getDeviceName() {
		return _deviceName;
	}

	public String getResourceName() {
		return _resourceName;
	}

	public String getResult() {
		return _result;
	}
}
