/*
 * Holds the default of one consumption element: ExchangeReader stores a read word in
 * invalidityReaction and, in some cases, a value that otherwise stays zero.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.blocks;

import java.math.BigInteger;

public class ConsumptionDefault{
	public ConsumptionDefault(ExchangeReader exchangeReader) {
		this.parent=exchangeReader;
		this.value=BigInteger.valueOf(0);
	}
	
	final ExchangeReader parent;
	
	/*** properties ***/
	long invalidityReaction;
	BigInteger value;
}
