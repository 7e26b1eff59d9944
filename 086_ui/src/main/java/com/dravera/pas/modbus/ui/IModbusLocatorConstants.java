/*
 * String keys for the raw TCP, raw UDP, Modbus TCP client and Modbus TCP server pages.
 */
package com.dravera.pas.modbus.ui;

public interface IModbusLocatorConstants {
	public static final String RAWTCPPAGE = "rawtcppage";
	public static final String RAWUDPPAGE = "rawudppage";
	public static final String MODBUS_TCPCLIENTPAGE = "modbusclientpage";
	public static final String MODBUS_TCPSERVERPAGE = "modbusserverpage";
}
