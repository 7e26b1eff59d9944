/*
 * Holds one TCP connection's settings: the server flag, plus a keep-alive part that is created
 * with the object and never replaced, so getKeepAliveParameters always returns the same live
 * object for callers to fill.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.KeepAliveParameters;
import com.dravera.pas.modbus.runtime.model.TCPConnection;

public class TCPConnectionImpl implements TCPConnection {

	protected final KeepAliveParameters keepAliveParameters = new KeepAliveParametersImpl();
	/**
	 * False until setIsServer(true) is called.
	 */
	protected boolean isServer;

	protected TCPConnectionImpl() {
		super();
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

} // TCPConnectionImpl
