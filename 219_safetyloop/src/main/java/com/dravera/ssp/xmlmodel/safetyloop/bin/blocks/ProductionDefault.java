/*
 * Default value holder for BinaryReader records: value starts as BigInteger zero and
 * invalidityReaction as zero.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.blocks;

import java.math.BigInteger;

public class ProductionDefault{
	public ProductionDefault(BinaryReader parent) {
		this.parent=parent;
		this.value = BigInteger.valueOf(0);
	}
	
	final BinaryReader parent;
	
	/*** properties ***/
	long invalidityReaction;
	BigInteger value;
}
