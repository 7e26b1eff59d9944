/*
 * Stores the multicast reception switch, group, source and destination addresses and the time to
 * live for one IP settings object, which creates it.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.Multicast;

public class MulticastImpl implements Multicast {

	protected boolean multicastReceptionEnabled;
	/**
	 * The three addresses are plain strings, null until set and not parsed or checked here.
	 */
	protected String groupIP;
	protected String sourceIP;
	protected String destIP;
	/**
	 * Zero until set; no range is enforced.
	 */
	protected int timeToLive;

	protected MulticastImpl() {
		super();
	}

	@Override
	public boolean isMulticastReceptionEnabled() {
		return multicastReceptionEnabled;
	}

	@Override
	public void setMulticastReceptionEnabled(boolean value) {
		multicastReceptionEnabled = value;
	}

	@Override
	public String getGroupIP() {
		return groupIP;
	}

	@Override
	public void setGroupIP(String value) {
		groupIP = value;
	}

	@Override
	public String getSourceIP() {
		return sourceIP;
	}

	@Override
	public void setSourceIP(String value) {
		sourceIP = value;
	}

	@Override
	public String getDestIP() {
		return destIP;
	}

	@Override
	public void setDestIP(String value) {
		destIP = value;
	}

	@Override
	public int getTimeToLive() {
		return timeToLive;
	}

	@Override
	public void setTimeToLive(int value) {
		timeToLive = value;
	}

} // MulticastImpl
