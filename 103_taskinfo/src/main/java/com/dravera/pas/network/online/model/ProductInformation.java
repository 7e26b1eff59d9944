/*
 * A mutable holder of eleven product data strings reported by a device, each with a plain getter
 * and setter. Every field starts as an empty string, so a value the device did not send reads as
 * empty, not null. The setters store whatever string they get, unchecked and untrimmed, and
 * nothing here compares or parses the version fields.
 */
package com.dravera.pas.network.online.model;

/**
 * The product data that a controller reports in a network scan.
 */
public class ProductInformation {

	/**
	 * Version and revision are kept as text exactly as reported; no numeric form is derived from
	 * them here.
	 */
	private String _firmwareVersion = ""; //$NON-NLS-1$
	private String _firmwareRevision = ""; //$NON-NLS-1$
	private String _firmwareUpdate = ""; //$NON-NLS-1$
	private String _hardwareVersion = ""; //$NON-NLS-1$
	private String _serialNumber = ""; //$NON-NLS-1$
	private String _pilzSDSerialNumber = ""; //$NON-NLS-1$
	private String _productType = ""; //$NON-NLS-1$
	private String _vendorID = ""; //$NON-NLS-1$
	private String _buildOption = ""; //$NON-NLS-1$
	private String _buildHost = ""; //$NON-NLS-1$
	private String _subVersionPath = ""; //$NON-NLS-1$

	public String getFirmwareVersion() {
		return _firmwareVersion;
	}

	/**
	 * Replaces the value outright; a null argument makes the getter return null.
	 */
	public void setFirmwareVersion(String value) {
		_firmwareVersion = value;
	}

	public String getFirmwareRevision() {
		return _firmwareRevision;
	}

	public void setFirmwareRevision(String value) {
		_firmwareRevision = value;
	}

	public String getFirmwareUpdate() {
		return _firmwareUpdate;
	}

	public void setFirmwareUpdate(String value) {
		_firmwareUpdate = value;
	}

	public String getHardwareVersion() {
		return _hardwareVersion;
	}

	public void setHardwareVersion(String value) {
		_hardwareVersion = value;
	}

	public String getSerialNumber() {
		return _serialNumber;
	}

	public void setSerialNumber(String value) {
		_serialNumber = value;
	}

	public String getPilzSDSerialNumber() {
		return _pilzSDSerialNumber;
	}

	public void setPilzSDSerialNumber(String value) {
		_pilzSDSerialNumber = value;
	}

	public String getProductType() {
		return _productType;
	}

	public void setProductType(String value) {
		_productType = value;
	}

	public String getVendorID() {
		return _vendorID;
	}

	public void setVendorID(String value) {
		_vendorID = value;
	}

	public String getBuildOption() {
		return _buildOption;
	}

	public void setBuildOption(String value) {
		_buildOption = value;
	}

	public String getBuildHost() {
		return _buildHost;
	}

	public void setBuildHost(String value) {
		_buildHost = value;
	}

	public String getSubVersionPath() {
		return _subVersionPath;
	}

	public void setSubVersionPath(String value) {
		_subVersionPath = value;
	}
}
