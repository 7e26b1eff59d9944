/*
 * Index and offset pair owned by a BinaryReader; both start at zero.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.blocks;

public class Link{
	public Link(BinaryReader parent) {
		this.parent=parent;
	}
	
	final BinaryReader parent;
	
	/*** properties ***/
	long index;
	long offset;
}
