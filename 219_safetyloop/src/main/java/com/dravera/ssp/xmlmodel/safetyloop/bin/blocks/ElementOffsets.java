/*
 * Holds the three words that readProductionElementOffsets reads, in the order safetyKind,
 * validBit, validMask, for one ProductionElement.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.blocks;

public class ElementOffsets{
	public ElementOffsets(ExchangeReader parent) {
		this.parent=parent;
	}
	
	final ExchangeReader parent;
	
	/*** properties ***/
	long safetyKind;
	long validBit;
	long validMask;
}
