/*
 * Declares the append operations that write an HTML Modbus report into a shared StringBuilder. It
 * has connection overloads for generic, Modbus, TCP and raw UDP connections, plus the device
 * heading and the server allocation table.
 */
package com.dravera.pas.modbus.report.utils;

import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.TCPConnection;
import com.dravera.pas.modbus.model.UDPConnection;

public interface ModbusReportBuilder {

	void appendConnection(StringBuilder ret, Connection connection);

	void appendConnection(StringBuilder ret, ModbusConnection connection);

	void appendRawUDPConnection(StringBuilder ret, UDPConnection udpConnection);

	void appendConnection(StringBuilder ret, TCPConnection tcpConnection);

	void appendDeviceNameHeading(StringBuilder ret, String deviceName);
	
	void appendServerAllocationTable(StringBuilder ret, ModbusConfiguration modbusConfig, String deviceName);
}
