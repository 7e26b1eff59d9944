/*
 * Holds the settings of one raw TCP connection in the runtime model. The IP, raw protocol,
 * keep-alive and timing parts are final objects created with the connection, so each connection
 * owns its own set. Every getter returns that same object, and callers configure a part by filling
 * it in place. The flags, id and name are set one by one through the setters, and nothing here
 * checks or derives a value.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.IPConnection;
import com.dravera.pas.modbus.runtime.model.KeepAliveParameters;
import com.dravera.pas.modbus.runtime.model.RAWProtocol;
import com.dravera.pas.modbus.runtime.model.RawTCPConnection;
import com.dravera.pas.modbus.runtime.model.TimingValues;

public class RawTCPConnectionImpl implements RawTCPConnection {

	/**
	 * Created eagerly and never replaced, so getIpConnectionSettings never returns null, and
	 * changes made through the returned object become this connection's own settings.
	 */
	protected final IPConnection ipConnectionSettings = new IPConnectionImpl();
	protected final RAWProtocol rawCommunicationSettings = new RAWProtocolImpl();
	protected final KeepAliveParameters keepAliveParameters = new KeepAliveParametersImpl();
	/**
	 * All flags start false and connectionID starts at 0 until a setter is called; the setters
	 * store any value unchecked.
	 */
	protected boolean isServer;
	protected boolean allowReceiveShort;
	protected boolean receiveInSequence;
	protected boolean sendOnlyIfModified;
	protected int connectionID;
	/**
	 * Null until setName is called; setName stores whatever it is given, including null.
	 */
	protected String name;
	protected boolean autoCalcCycleTimeEnabled;
	protected final TimingValues timingValues = new TimingValuesImpl();

	protected RawTCPConnectionImpl() {
		super();
	}

	@Override
	public IPConnection getIpConnectionSettings() {
		return ipConnectionSettings;
	}

	@Override
	public RAWProtocol getRawCommunicationSettings() {
		return rawCommunicationSettings;
	}

	@Override
	public KeepAliveParameters getKeepAliveParameters() {
		return keepAliveParameters;
	}

	@Override
	public boolean isIsServer() {
		return isServer;
	}

	@Override
	public void setIsServer(boolean value) {
		isServer = value;
	}

	@Override
	public boolean isAllowReceiveShort() {
		return allowReceiveShort;
	}

	@Override
	public void setAllowReceiveShort(boolean value) {
		allowReceiveShort = value;
	}

	@Override
	public boolean isReceiveInSequence() {
		return receiveInSequence;
	}

	@Override
	public void setReceiveInSequence(boolean value) {
		receiveInSequence = value;
	}

	@Override
	public boolean isSendOnlyIfModified() {
		return sendOnlyIfModified;
	}

	@Override
	public void setSendOnlyIfModified(boolean value) {
		sendOnlyIfModified = value;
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

} // RawTCPConnectionImpl
