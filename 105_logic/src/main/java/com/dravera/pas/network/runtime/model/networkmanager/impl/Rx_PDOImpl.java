/*
 * Extends the received-PDO fields with one int PDO number, which starts at 0 until set.
 */
package com.dravera.pas.network.runtime.model.networkmanager.impl;

import com.dravera.pas.network.runtime.model.networkmanager.Rx_PDO;

public class Rx_PDOImpl extends ReceivePDOImpl implements Rx_PDO {

	protected int pdoNumber;

	protected Rx_PDOImpl() {
		super();
	}

	@Override
	public int getPdoNumber() {
		return pdoNumber;
	}

	@Override
	public void setPdoNumber(int value) {
		pdoNumber = value;
	}

} // Rx_PDOImpl
