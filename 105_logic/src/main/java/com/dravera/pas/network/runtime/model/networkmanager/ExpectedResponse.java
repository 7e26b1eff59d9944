/*
 * Holds the values of one expected response as plain get and set pairs: who sends it, the ids and
 * packet number it carries, and how late it may come.
 */
package com.dravera.pas.network.runtime.model.networkmanager;

/**
 * A response to the device's safe heartbeat that a consumer sends back.
 */
public interface ExpectedResponse {

	long getMaximumDelay();

	void setMaximumDelay(long value);

	int getResponsePid();

	void setResponsePid(int value);

	int getResponseSenderSid();

	void setResponseSenderSid(int value);

	String getSenderIpAddress();

	void setSenderIpAddress(String value);

	int getShbPacketNumber();

	void setShbPacketNumber(int value);

} // ExpectedResponse
