/*
 * Plain holder for a device's name, type, failsafe flag, order number and release cycle number,
 * with getters and setters that neither check nor convert values.
 */
package com.dravera.pas.services.core.model.services;

/**
 * Keeps the identity of a device for the online operations aimed at it. Subclasses add what the
 * operation needs; every value stays unset (null, false, 0) until its setter is called.
 */
public class BasePasDevice implements IBasePasDevice {

	/**
	 * The only field that IBasePasDevice exposes; the others are reachable only through this
	 * class.
	 */
	private String _deviceName;
	private String _deviceType;
	private boolean _failSafe;
	/**
	 * Kept as text, not as a number.
	 */
	private String _deviceOrderNumber;
	private int _releaseCycleNumber;

	public BasePasDevice() {
		super();
	}

	public String getDeviceName() {
		return _deviceName;
	}

	public void setDeviceName(String deviceName) {
		_deviceName = deviceName;
	}

	public String getDeviceType() {
		return _deviceType;
	}

	public void setDeviceType(String deviceType) {
		_deviceType = deviceType;
	}

	public boolean isFailSafe() {
		return _failSafe;
	}

	public void setFailSafe(boolean failSafe) {
		_failSafe = failSafe;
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

}
