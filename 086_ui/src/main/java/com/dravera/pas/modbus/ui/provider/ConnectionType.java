/*
 * Lists four connection kinds: Modbus client or server, raw UDP or TCP.
 */
package com.dravera.pas.modbus.ui.provider;

public enum ConnectionType {
	MODBUS_CLIENT,
	MODBUS_SERVER,
	RAW_UDP,
	RAW_TCP;
}
