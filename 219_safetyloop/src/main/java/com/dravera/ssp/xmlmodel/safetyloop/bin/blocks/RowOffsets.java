/*
 * Holds safetyKind, validBit and validMask for a BinaryReader row, with the same shape as
 * ElementOffsets.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.blocks;

public class RowOffsets{
	public RowOffsets(BinaryReader parent) {
		this.parent=parent;
	}
	
	final BinaryReader parent;
	
	long safetyKind;
	long validBit;
	long validMask;
}
