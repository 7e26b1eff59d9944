/*
 * Stores one expected heartbeat response as plain fields: who sends it (SID and IP address), on
 * which PID, for which heartbeat packet number, and the maximum delay allowed.
 */
package com.dravera.pas.network.runtime.model.networkmanager.impl;

import com.dravera.pas.network.runtime.model.networkmanager.ExpectedResponse;

public class ExpectedResponseImpl implements ExpectedResponse {

	/**
	 * This is the only long field; the other numbers are ints, and all of them start at 0 until
	 * set.
	 */
	protected long maximumDelay;
	protected int responsePid;
	protected int responseSenderSid;
	/**
	 * The address starts null until set, and nothing here checks its format.
	 */
	protected String senderIpAddress;
	protected int shbPacketNumber;

	protected ExpectedResponseImpl() {
		super();
	}

	@Override
	public long getMaximumDelay() {
		return maximumDelay;
	}

	@Override
	public void setMaximumDelay(long value) {
		maximumDelay = value;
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
	public int getResponseSenderSid() {
		return responseSenderSid;
	}

	@Override
	public void setResponseSenderSid(int value) {
		responseSenderSid = value;
	}

	@Override
	public String getSenderIpAddress() {
		return senderIpAddress;
	}

	@Override
	public void setSenderIpAddress(String value) {
		senderIpAddress = value;
	}

	@Override
	public int getShbPacketNumber() {
		return shbPacketNumber;
	}

	@Override
	public void setShbPacketNumber(int value) {
		shbPacketNumber = value;
	}

} // ExpectedResponseImpl
