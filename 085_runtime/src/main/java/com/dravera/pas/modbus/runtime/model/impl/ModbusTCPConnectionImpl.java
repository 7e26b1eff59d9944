/*
 * Represents one Modbus/TCP connection as four nested settings objects created with it, plus a
 * client flag, an id, a name and an automatic cycle time switch. The nested objects are final, so
 * callers configure them through the getters instead of replacing them.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.ModbusClientSettings;
import com.dravera.pas.modbus.runtime.model.ModbusProtocol;
import com.dravera.pas.modbus.runtime.model.ModbusTCPConnection;
import com.dravera.pas.modbus.runtime.model.TCPIPConnection;
import com.dravera.pas.modbus.runtime.model.TimingValues;

public class ModbusTCPConnectionImpl implements ModbusTCPConnection {

	protected final TCPIPConnection tcpIPConnection = new TCPIPConnectionImpl();
	protected final ModbusProtocol modbusProtocol = new ModbusProtocolImpl();
	protected final ModbusClientSettings clientSettings = new ModbusClientSettingsImpl();
	/**
	 * Separate from the server flag in the TCP settings; setting one does not change the other.
	 */
	protected boolean isClient;
	protected int connectionID;
	/**
	 * Null until set.
	 */
	protected String name;
	/**
	 * Only stored; this class computes no cycle time, and the timing values stay as set whether
	 * the switch is on or off.
	 */
	protected boolean autoCalcCycleTimeEnabled;
	protected final TimingValues timingValues = new TimingValuesImpl();

	protected ModbusTCPConnectionImpl() {
		super();
	}

	@Override
	public TCPIPConnection getTcpIPConnection() {
		return tcpIPConnection;
	}

	@Override
	public ModbusProtocol getModbusProtocol() {
		return modbusProtocol;
	}

	@Override
	public ModbusClientSettings getClientSettings() {
		return clientSettings;
	}

	@Override
	public boolean isIsClient() {
		return isClient;
	}

	@Override
	public void setIsClient(boolean value) {
		isClient = value;
	}

	@Override
	public int getConnectionID() {
		return connectionID;
	}

	@Override
	public void setConnectionID(int value) {
		connectionID = value;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String value) {
		name = value;
	}

	@Override
	public boolean isAutoCalcCycleTimeEnabled() {
		return autoCalcCycleTimeEnabled;
	}

	@Override
	public void setAutoCalcCycleTimeEnabled(boolean value) {
		autoCalcCycleTimeEnabled = value;
	}

	@Override
	public TimingValues getTimingValues() {
		return timingValues;
	}

} // ModbusTCPConnectionImpl
