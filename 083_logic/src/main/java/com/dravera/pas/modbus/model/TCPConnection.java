/*
 * Adds one flag, allowReceiveShort, to everything RawConnection carries.
 */
package com.dravera.pas.modbus.model;


/**
 * A representation of the model object '<em><b>TCPConnection</b></em>'.
 */
public interface TCPConnection extends RawConnection {
	boolean isAllowReceiveShort();

	void setAllowReceiveShort(boolean value);

} // TCPConnection
