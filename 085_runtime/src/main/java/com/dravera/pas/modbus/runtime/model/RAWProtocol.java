/*
 * Holds a raw connection's direction, separate reception and transmission address-length pairs,
 * and a timeout flag with its value.
 */
package com.dravera.pas.modbus.runtime.model;

/**
 * The raw protocol settings of a raw TCP or UDP connection: direction, reception and transmission areas, timeout.
 */
public interface RAWProtocol {
	RawCommunicationType getCommunicationDirection();

	void setCommunicationDirection(RawCommunicationType value);

	int getReceptionAddress();

	void setReceptionAddress(int value);

	int getReceptionLength();

	void setReceptionLength(int value);

	int getTransmissionAddress();

	void setTransmissionAddress(int value);

	int getTransmissionLength();

	void setTransmissionLength(int value);

	/**
	 * Flag and value are stored independently, so a value may be set while timeouts stay disabled.
	 */
	boolean isTimeoutEnabled();

	void setTimeoutEnabled(boolean value);

	int getTimeoutValue();

	void setTimeoutValue(int value);
} // RAWProtocol
