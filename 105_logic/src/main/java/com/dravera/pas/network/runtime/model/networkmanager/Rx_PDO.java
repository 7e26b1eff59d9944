/*
 * Adds only a standard PDO number to the received-PDO fields.
 */
package com.dravera.pas.network.runtime.model.networkmanager;

/**
 * A standard PDO a device receives.
 */
public interface Rx_PDO extends ReceivePDO {

	int getPdoNumber();

	void setPdoNumber(int value);

} // Rx_PDO
