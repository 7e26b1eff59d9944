/*
 * Stores a raw connection's direction, reception and transmission address-length pairs, and a
 * timeout switch with its value; each field is written and read as given.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.RAWProtocol;
import com.dravera.pas.modbus.runtime.model.RawCommunicationType;

public class RAWProtocolImpl implements RAWProtocol {

	/**
	 * Null until set, since no default direction is assigned; getByName on the enum can also yield
	 * null for an unknown name.
	 */
	protected RawCommunicationType communicationDirection;
	/**
	 * The four integers start at zero, and the pairs are kept whatever the direction, so a
	 * transmission-only connection still carries its reception values.
	 */
	protected int receptionAddress;
	protected int receptionLength;
	protected int transmissionAddress;
	protected int transmissionLength;
	/**
	 * Starts false; the timeout value is stored independently of it.
	 */
	protected boolean timeoutEnabled;
	protected int timeoutValue;

	protected RAWProtocolImpl() {
		super();
	}

	@Override
	public RawCommunicationType getCommunicationDirection() {
		return communicationDirection;
	}

	@Override
	public void setCommunicationDirection(RawCommunicationType value) {
		communicationDirection = value;
	}

	@Override
	public int getReceptionAddress() {
		return receptionAddress;
	}

	@Override
	public void setReceptionAddress(int value) {
		receptionAddress = value;
	}

	@Override
	public int getReceptionLength() {
		return receptionLength;
	}

	@Override
	public void setReceptionLength(int value) {
		receptionLength = value;
	}

	@Override
	public int getTransmissionAddress() {
		return transmissionAddress;
	}

	@Override
	public void setTransmissionAddress(int value) {
		transmissionAddress = value;
	}

	@Override
	public int getTransmissionLength() {
		return transmissionLength;
	}

	@Override
	public void setTransmissionLength(int value) {
		transmissionLength = value;
	}

	@Override
	public boolean isTimeoutEnabled() {
		return timeoutEnabled;
	}

	@Override
	public void setTimeoutEnabled(boolean value) {
		timeoutEnabled = value;
	}

	@Override
	public int getTimeoutValue() {
		return timeoutValue;
	}

	@Override
	public void setTimeoutValue(int value) {
		timeoutValue = value;
	}

} // RAWProtocolImpl
