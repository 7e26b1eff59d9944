package com.dravera.pas.modbus.model;


/**
 * A representation of the model object '<em><b>TCPConnection</b></em>'.
 * Written from its callers (no model source in the repo); EMF-generated style.
 */
public interface TCPConnection extends RawConnection {
	boolean isAllowReceiveShort();

	void setAllowReceiveShort(boolean value);

} // TCPConnection
