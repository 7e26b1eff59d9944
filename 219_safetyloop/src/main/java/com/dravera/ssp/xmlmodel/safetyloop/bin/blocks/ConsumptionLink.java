/*
 * Holds one 12-byte link record of a production row, whose index and offset
 * checkConsumptionExchange validates.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.blocks;

public class ConsumptionLink{
	public ConsumptionLink(ExchangeReader parent) {
		this.parent=parent;
	}
	
	final ExchangeReader parent;
	
	/*** properties ***/
	long index;
	long offset;
}
