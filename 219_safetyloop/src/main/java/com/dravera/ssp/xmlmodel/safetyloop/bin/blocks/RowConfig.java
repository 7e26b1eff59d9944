/*
 * Row record for a BinaryReader with the same fields as ProductionTable: name, offsets, sizes,
 * flags, ids and an untyped links list.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.blocks;

import java.util.ArrayList;

public class RowConfig{
	public RowConfig(BinaryReader parent) {
		this.parent=parent;
		this.links= new ArrayList();
	}
	
	final BinaryReader parent;
	
	/*** properties ***/
	String name;
	long offset;
	long size;
	long baseId;
	long flags;
	long elementOffset;
	long index;
	ArrayList links;
}
