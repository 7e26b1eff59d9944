/*
 * Holds one device's network identity: name, IP address, serial and order numbers, subnet mask,
 * gateway, DHCP flag, two DNS servers and product type. All ten values come in through the
 * constructor. The first six can be changed later through setters, while DHCP, DNS and product
 * type can only be read once the object is built.
 */
package com.dravera.pas.platform.online.naming.model;

public class OfflineDevice {

	/**
	 * Each field starts null and is overwritten by the constructor, which stores nulls as given.
	 */
	private String _deviceName = null;
	private String _ipAddress = null;
	private String _serialNo = null;
	private String _orderNo = null;
	private String _subnetMask = null;
	private String _gateway = null;
	/**
	 * A boxed Boolean that stays null if null is passed in; unboxing a null result of
	 * getDevicedhcp throws NullPointerException.
	 */
	private Boolean _devicedhcp = null;
	private String _devicedns1 = null;
	private String _devicedns2 = null;
	private String _producttype = null;
	
	public OfflineDevice(String deviceName, String ipAddress, String serialNo, 
			String orderNo, String subnetMask, String gateway, Boolean devicedhcp,
			String devicedns1, String devicedns2, String productType) {
		_deviceName = deviceName;
		_ipAddress = ipAddress;
		_serialNo = serialNo;
		_orderNo = orderNo;
		_subnetMask = subnetMask;
		_gateway = gateway;
		_devicedhcp = devicedhcp;
		_devicedns1 = devicedns1;
		_devicedns2 = devicedns2;
		_producttype = productType;
	}
	
	public String getDeviceName() {
		return _deviceName;
	}
	public void setDeviceName(String name) {
		_deviceName = name;
	}
	public String getIpAddress() {
		return _ipAddress;
	}
	public void setIpAddress(String address) {
		_ipAddress = address;

	}
	public String getSerialNo() {
		return _serialNo;
	}
	public void setSerialNo(String no) {
		_serialNo = no;

	}
	public String getOrderNo() {
		return _orderNo;
	}
	public void setOrderNo(String no) {
		_orderNo = no;
	}
	
	public String getSubnetMask() {
		return _subnetMask;
	}
	public void setSubnetMask(String snetMsk) {
		_subnetMask = snetMsk;
	}

	public String getGateway() {
		return _gateway;
	}
	public void setGateway(String gtway) {
		_gateway = gtway;
	}

	public Boolean getDevicedhcp() {
		return _devicedhcp;
	}

	public String getDevicedns1() {
		return _devicedns1;
	}

	public String getDevicedns2() {
		return _devicedns2;
	}

	public String getProducttype() {
		return _producttype;
	}
}
