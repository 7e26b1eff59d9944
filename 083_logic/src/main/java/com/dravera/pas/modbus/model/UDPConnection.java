package com.dravera.pas.modbus.model;


/**
 * A representation of the model object '<em><b>UDPConnection</b></em>'.
 * Written from its callers (no model source in the repo); EMF-generated style.
 */
public interface UDPConnection extends RawConnection {
	short getTimeToLive();

	void setTimeToLive(short value);

} // UDPConnection
