/*
 * Adds a safe PDO number and the producer's SID to the received-PDO fields.
 */
package com.dravera.pas.network.runtime.model.networkmanager;

/**
 * A safe PDO a device receives, from the producer with the given safety id.
 */
public interface RxSPDO extends ReceivePDO {

	int getSpdoNumber();

	void setSpdoNumber(int value);

	int getProducerSid();

	void setProducerSid(int value);

} // RxSPDO
