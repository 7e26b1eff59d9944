/*
 * Holds one row of the active online changes table as six immutable strings and formats it as one
 * comma-separated line in the table's column order.
 */
package com.dravera.pas.hal.builder.runtime.logic.onlinechange;

/**
 * One row of the active online changes: a POU type changed online on a resource with its offline
 * and online checksums, or a resource's result (or an error) with "--" in the POU columns.
 */
public class PouTypeActiveOnlineChangeInfo {

	private final String _deviceName;
	private final String _resourceName;
	private final String _resultMessage;
	private final String _pouTypeName;
	private final String _offlineCheckSum;
	private final String _onlineCheckSum;

	/**
	 * The result message comes third here but last in getFormatedInfo.
	 */
	public PouTypeActiveOnlineChangeInfo(String deviceName, String resourceName, String resultMessage,
			String pouTypeName, String offlineCheckSum, String onlineCheckSum) {
		_deviceName = deviceName;
		_resourceName = resourceName;
		_resultMessage = resultMessage;
		_pouTypeName = pouTypeName;
		_offlineCheckSum = offlineCheckSum;
		_onlineCheckSum = onlineCheckSum;
	}

	public String getDeviceName() {
		return _deviceName;
	}

	public String getResourceName() {
		return _resourceName;
	}

	public String getResultMessage() {
		return _resultMessage;
	}

	public String getPouTypeName() {
		return _pouTypeName;
	}

	public String getOfflineCheckSum() {
		return _offlineCheckSum;
	}

	public String getOnlineCheckSum() {
		return _onlineCheckSum;
	}

	/**
	 * @return the row as one line, in the columns of the active online changes table: device,
	 *         resource, POU type, offline checksum, online checksum, result
	 */
	public String getFormatedInfo() {
		// Example: ("D1", "R1", "OK", "P", "12", "34") gives "D1, R1, P, 12, 34, OK"; a null value
		// shows as "null", both through String.valueOf and through append.
		return new StringBuilder(String.valueOf(_deviceName)).append(", ").append(_resourceName).append(", ")
				.append(_pouTypeName).append(", ").append(_offlineCheckSum).append(", ").append(_onlineCheckSum)
				.append(", ").append(_resultMessage).toString();
	}
}
