/*
 * Adds only a standard PDO number to the sent-PDO fields.
 */
package com.dravera.pas.network.runtime.model.networkmanager;

/**
 * A standard PDO a device sends.
 */
public interface Tx_PDO extends TransmitPDO {

	int getPdoNumber();

	void setPdoNumber(int value);

} // Tx_PDO
