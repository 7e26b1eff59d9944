/*
 * Holds one 40-byte production element read by readProductionElement. The constructor creates its
 * ElementOffsets and sets revision to 1, which readProductionElement leaves unchanged.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.blocks;

public class ProductionElement{
	public ProductionElement(ExchangeReader parent) {
		this.parent=parent;
		this.offsets=new ElementOffsets(this.parent);
		this.revision = 1;
	}
	
	final ExchangeReader parent;
	
	/*** properties ***/
	long revision;
	long index;
	long offset;
	long typeInfo;
	long length;
	long flags;
	ElementOffsets offsets;
	long elementIndex;
}
