/*
 * Groups the multicast reception switch with the group, source and destination addresses, held as
 * strings, and an integer time to live.
 */
package com.dravera.pas.modbus.runtime.model;

/**
 * The multicast reception settings of a connection.
 */
public interface Multicast {
	boolean isMulticastReceptionEnabled();

	void setMulticastReceptionEnabled(boolean value);

	String getGroupIP();

	void setGroupIP(String value);

	String getSourceIP();

	void setSourceIP(String value);

	String getDestIP();

	void setDestIP(String value);

	int getTimeToLive();

	void setTimeToLive(int value);
} // Multicast
