/*
 * Extends the received-PDO fields with a safe PDO number and the producer's SID, both plain ints
 * that start at 0.
 */
package com.dravera.pas.network.runtime.model.networkmanager.impl;

import com.dravera.pas.network.runtime.model.networkmanager.RxSPDO;

public class RxSPDOImpl extends ReceivePDOImpl implements RxSPDO {

	protected int spdoNumber;
	protected int producerSid;

	/**
	 * Instances are made through the factory's createRxSPDO.
	 */
	protected RxSPDOImpl() {
		super();
	}

	@Override
	public int getSpdoNumber() {
		return spdoNumber;
	}

	@Override
	public void setSpdoNumber(int value) {
		spdoNumber = value;
	}

	@Override
	public int getProducerSid() {
		return producerSid;
	}

	@Override
	public void setProducerSid(int value) {
		producerSid = value;
	}

} // RxSPDOImpl
