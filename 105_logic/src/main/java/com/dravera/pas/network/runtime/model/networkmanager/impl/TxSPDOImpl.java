/*
 * Adds an SPDO number, read and written through the TxSPDO accessors, to a transmit PDO model
 * object. The protected constructor limits creation to this package and to subclasses.
 */
package com.dravera.pas.network.runtime.model.networkmanager.impl;

import com.dravera.pas.network.runtime.model.networkmanager.TxSPDO;

public class TxSPDOImpl extends TransmitPDOImpl implements TxSPDO {

	protected int spdoNumber;

	protected TxSPDOImpl() {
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

} // TxSPDOImpl
