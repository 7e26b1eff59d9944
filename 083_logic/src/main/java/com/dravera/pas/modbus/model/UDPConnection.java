/*
 * Adds a time-to-live setting, held as a Java short, to RawConnection.
 */
package com.dravera.pas.modbus.model;


/**
 * A representation of the model object '<em><b>UDPConnection</b></em>'.
 */
public interface UDPConnection extends RawConnection {
	short getTimeToLive();

	void setTimeToLive(short value);

} // UDPConnection
