/*
 * Holds the index and offset of one 12-byte record in a consumption row's elements list, checked
 * by checkProductionExchange.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.blocks;

public class ProductionLink{
	public ProductionLink(ExchangeReader parent) {
		this.parent=parent;
	}
	
	final ExchangeReader parent;
	
	/*** properties ***/
	long index;
	long offset;
}
