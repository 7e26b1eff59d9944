/*
 * Extends Connection with raw-data settings: the communication type, flags for in-sequence
 * reception and for sending only modified data, and separate ModbusDataAccess references for the
 * transmission and reception sides.
 */
package com.dravera.pas.modbus.model;


/**
 * A representation of the model object '<em><b>RawConnection</b></em>'.
 */
public interface RawConnection extends Connection {
	RawCommunicationTypes getCommunicationType();

	void setCommunicationType(RawCommunicationTypes value);

	boolean isReceiveInSequence();

	void setReceiveInSequence(boolean value);

	boolean isSendOnlyIfModified();

	void setSendOnlyIfModified(boolean value);

	ModbusDataAccess getTransmissionDataAccess();

	void setTransmissionDataAccess(ModbusDataAccess value);

	ModbusDataAccess getReceptionDataAccess();

	void setReceptionDataAccess(ModbusDataAccess value);

} // RawConnection
