/*
 * Index and offset pair owned by a BinaryReader, with the same shape as Link.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.blocks;

public class Span{
	public Span(BinaryReader parent) {
		this.parent=parent;
	}
	
	final BinaryReader parent;
	
	/*** properties ***/
	long index;
	long offset;
}
