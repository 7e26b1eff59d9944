/*
 * Declares the settings for one consumed heartbeat: where it comes from, which PIDs carry the
 * heartbeat and the response, and its timeout.
 */
package com.dravera.pas.network.runtime.model.networkmanager;

/**
 * A safe heartbeat of another device that this device consumes and answers.
 */
public interface SafeHeartbeatConsumer {

	String getIpAddress();

	void setIpAddress(String value);

	boolean isIsExternal();

	void setIsExternal(boolean value);

	int getProducerSid();

	void setProducerSid(int value);

	int getResponsePid();

	void setResponsePid(int value);

	int getShbPacketNumber();

	void setShbPacketNumber(int value);

	int getShbPid();

	void setShbPid(int value);

	/**
	 * The timeout is held as a long, unlike the int PIDs and numbers beside it.
	 */
	long getTimeout();

	void setTimeout(long value);

} // SafeHeartbeatConsumer
