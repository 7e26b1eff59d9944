/*
 * Stores the settings for one consumed heartbeat as plain fields with no checks: the producer's
 * address, SID and external flag, the heartbeat's PID and packet number, the PID of the response,
 * and the timeout.
 */
package com.dravera.pas.network.runtime.model.networkmanager.impl;

import com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConsumer;

public class SafeHeartbeatConsumerImpl implements SafeHeartbeatConsumer {

	protected String ipAddress;
	protected boolean isExternal;
	protected int producerSid;
	/**
	 * The response PID and the heartbeat PID are separate fields and neither is derived from the
	 * other, so set both.
	 */
	protected int responsePid;
	protected int shbPacketNumber;
	protected int shbPid;
	/**
	 * The timeout is held as a long while the other numbers are ints, and it starts at 0 until
	 * set.
	 */
	protected long timeout;

	protected SafeHeartbeatConsumerImpl() {
		super();
	}

	@Override
	public String getIpAddress() {
		return ipAddress;
	}

	@Override
	public void setIpAddress(String value) {
		ipAddress = value;
	}

	@Override
	public boolean isIsExternal() {
		return isExternal;
	}

	@Override
	public void setIsExternal(boolean value) {
		isExternal = value;
	}

	@Override
	public int getProducerSid() {
		return producerSid;
	}

	@Override
	public void setProducerSid(int value) {
		producerSid = value;
	}

	@Override
	public int getResponsePid() {
		return responsePid;
	}

	@Override
	public void setResponsePid(int value) {
		responsePid = value;
	}

	@Override
	public int getShbPacketNumber() {
		return shbPacketNumber;
	}

	@Override
	public void setShbPacketNumber(int value) {
		shbPacketNumber = value;
	}

	@Override
	public int getShbPid() {
		return shbPid;
	}

	@Override
	public void setShbPid(int value) {
		shbPid = value;
	}

	@Override
	public long getTimeout() {
		return timeout;
	}

	@Override
	public void setTimeout(long value) {
		timeout = value;
	}

} // SafeHeartbeatConsumerImpl
