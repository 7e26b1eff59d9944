/*
 * Header record for a BinaryReader. The constructor creates its RowOffsets and sets revision to 1;
 * the other numeric fields start at zero.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.blocks;

public class Header{
	public Header(BinaryReader parent) {
		this.parent=parent;
		this.offsets=new RowOffsets(this.parent);
		this.revision = 1;
	}
	
	final BinaryReader parent;
	
	/*** properties ***/
	long index;
	long flags;
	long offset;
	long length;
	long count;
	RowOffsets offsets;
	long revision;
}
