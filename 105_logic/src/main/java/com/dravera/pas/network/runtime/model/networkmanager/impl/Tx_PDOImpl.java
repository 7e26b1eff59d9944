/*
 * Adds a PDO number, read and written through the Tx_PDO accessors, to a transmit PDO model
 * object. The protected constructor limits creation to this package and to subclasses.
 */
package com.dravera.pas.network.runtime.model.networkmanager.impl;

import com.dravera.pas.network.runtime.model.networkmanager.Tx_PDO;

public class Tx_PDOImpl extends TransmitPDOImpl implements Tx_PDO {

	protected int pdoNumber;

	protected Tx_PDOImpl() {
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

} // Tx_PDOImpl
