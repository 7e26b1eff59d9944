/*
 * Joins an IP part and a TCP part into one TCP/IP connection. Both parts are final objects created
 * with this one, so each TCP/IP connection owns separate settings, and the TCP part in turn owns
 * its own keep-alive parameters. Callers configure the connection by filling the objects the
 * getters return.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.IPConnection;
import com.dravera.pas.modbus.runtime.model.TCPConnection;
import com.dravera.pas.modbus.runtime.model.TCPIPConnection;

public class TCPIPConnectionImpl implements TCPIPConnection {

	protected final IPConnection ipConnection = new IPConnectionImpl();
	protected final TCPConnection tcpConnection = new TCPConnectionImpl();

	protected TCPIPConnectionImpl() {
		super();
	}

	@Override
	public IPConnection getIpConnection() {
		return ipConnection;
	}

	@Override
	public TCPConnection getTcpConnection() {
		return tcpConnection;
	}

} // TCPIPConnectionImpl
