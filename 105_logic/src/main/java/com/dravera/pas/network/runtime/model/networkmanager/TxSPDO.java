/*
 * Adds only a safe PDO number to the sent-PDO fields.
 */
package com.dravera.pas.network.runtime.model.networkmanager;

/**
 * A safe PDO a device sends.
 */
public interface TxSPDO extends TransmitPDO {

	int getSpdoNumber();

	void setSpdoNumber(int value);

} // TxSPDO
