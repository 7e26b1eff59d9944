/*
 * Declares the connection commands each XML-RPC handler must offer: create, update and remove
 * connections of a device, named by device and connection name, each returning a result map.
 * Switches arrive as integers for convertIntToBoolean, while addresses, function codes,
 * transmission types and directions arrive as text.
 */
package com.dravera.pas.platform.passerver.utils;

import java.util.Map;

/**
 * Base of the XML-RPC handlers that run the PAS API commands: the connection commands of the
 * communication devices (Modbus, UDP and raw TCP) each handler offers.
 */
public abstract class AbstractPasXMLRPCHandler {

	/**
	 * The client's integer flag as a Boolean: 0 is false, any other value true.
	 */
	protected Boolean convertIntToBoolean(int value) {
		return Boolean.valueOf(value != 0);
	}

	/**
	 * Creating takes only the device name; every update below names the connection as well.
	 */
	public abstract Map<String, Object> PAS_createModbusServerConnection(String device_Name);

	public abstract Map<String, Object> PAS_createModbusClientConnection(String device_Name);

	/**
	 * This class checks no range or direction name; address, length and direction reach the
	 * subclass as sent.
	 */
	public abstract Map<String, Object> PAS_updateModbusConnectionDataAccessAddress(String device_Name, String connection_Name, String direction, int address);

	public abstract Map<String, Object> PAS_updateModbusConnectionDataAccessLangth(String device_Name, String connection_Name, String direction, int length);

	public abstract Map<String, Object> PAS_updateModbusClientConnectionFunctionCode(String device_Name, String connection_Name, String function_code);

	public abstract Map<String, Object> PAS_updateConnectionName(String device_Name, String connection_Name, String connection_NewName);

	/**
	 * The partner IP travels as text, and the ports of the next two methods as integers.
	 */
	public abstract Map<String, Object> PAS_updateConnectionPartnerIP(String device_Name, String connection_Name, String ip_address);

	public abstract Map<String, Object> PAS_updateConnectionPartnerPort(String device_Name, String connection_Name, int port);

	public abstract Map<String, Object> PAS_updateConnectionLocalPort(String device_Name, String connection_Name, int port);

	public abstract Map<String, Object> PAS_updateModbusConnectionUnitID(String device_Name, String connection_Name, int unit_id);

	public abstract Map<String, Object> PAS_updateConnectionCycleTime(String device_Name, String connection_Name, int cycle_time);

	/**
	 * keep_alive_enabled and the other enabled flags in this class are integers meant for
	 * convertIntToBoolean: 0 switches off, and 1 or any other value switches on.
	 */
	public abstract Map<String, Object> PAS_updateModbusConnectionKeepAliveEnabled(String device_Name, String connection_Name, int keep_alive_enabled);

	/**
	 * interval and timeout below are plain integers; this class fixes no unit for them.
	 */
	public abstract Map<String, Object> PAS_updateModbusConnectionKeepAliveInterval(String device_Name, String connection_Name, int interval);

	public abstract Map<String, Object> PAS_updateModbusConnectionKeepAliveTimeout(String device_Name, String connection_Name, int timeout);

	public abstract Map<String, Object> PAS_updateConnectionTimeoutEnabled(String device_Name, String connection_Name, int timeout_enabled);

	public abstract Map<String, Object> PAS_updateConnectionTimeoutValue(String device_Name, String connection_Name, int timeout_value);

	public abstract Map<String, Object> PAS_updateModbusClientConnectionMultipleFramesBurstRequestEnabled(String device_Name, String connection_Name, int fb);

	/**
	 * Removal names the device and the connection, like the updates.
	 */
	public abstract Map<String, Object> PAS_removeConnection(String device_Name, String connection_Name);

	/**
	 * UDP connections are made like the Modbus ones, from the device name alone.
	 */
	public abstract Map<String, Object> PAS_createUDPConnection(String device_Name);

	public abstract Map<String, Object> PAS_updateUDPBroadcastReceptionEnabled(String device_Name, String connection_Name, int enabled);

	public abstract Map<String, Object> PAS_updateUDPLoopbackReceptionEnabled(String device_Name, String connection_Name, int enabled);

	public abstract Map<String, Object> PAS_updateUDPMulticastReceptionEnabled(String device_Name, String connection_Name, int enabled);

	/**
	 * The multicast addresses are passed as text and are not parsed here.
	 */
	public abstract Map<String, Object> PAS_updateUDPMulticastDestinationIP(String device_Name, String connection_Name, String ipAddress);

	public abstract Map<String, Object> PAS_updateUDPMulticastSourceIP(String device_Name, String connection_Name, String ipAddress);

	public abstract Map<String, Object> PAS_updateUDPMulticastGroupIP(String device_Name, String connection_Name, String ipAddress);

	public abstract Map<String, Object> PAS_updateUDPReceiveInSequenceEnabled(String device_Name, String connection_Name, int enabled);

	public abstract Map<String, Object> PAS_updateRawTCPReceiveInSequenceEnabled(String device_Name, String connection_Name, int enabled);

	/**
	 * Transmission types for UDP and raw TCP are strings, and this class lists no accepted names.
	 */
	public abstract Map<String, Object> PAS_updateUDPTransmissionType(String device_Name, String connection_Name, String transmission_Type);

	public abstract Map<String, Object> PAS_updateUDPConnectionDataAccessLangth(String device_Name, String connection_Name, String direction, int length);

	/**
	 * The raw TCP methods from here on use camel-case parameter names; they take the same kinds of
	 * value as the other updates.
	 */
	public abstract Map<String, Object> PAS_updateRawTCPTransmissionType(String deviceName, String connectionName, String transmissionType);

	public abstract Map<String, Object> PAS_updateRawTCPConnectionDataAccessLength(String deviceName, String connectionName, String direction, int length);

	/**
	 * timeToLive is an integer passed on as sent.
	 */
	public abstract Map<String, Object> PAS_updateUDPTimeToLive(String deviceName, String connectionName, int timeToLive);
}
