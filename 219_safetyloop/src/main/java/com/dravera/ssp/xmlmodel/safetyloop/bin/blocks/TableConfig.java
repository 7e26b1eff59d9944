/*
 * Table record for a BinaryReader, shaped like ConsumptionTable: name, offset, size, rowCount,
 * baseId and untyped elements and groups lists.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.blocks;

import java.util.ArrayList;

public class TableConfig{
	public TableConfig(BinaryReader parent) {
		this.parent=parent;
		this.elements = new ArrayList();
		this.groups = new ArrayList();

	}
	
	final BinaryReader parent;
	
	
	/*** properties ***/
	String name;
	long offset;
	long size;
	long rowCount;
	long baseId;
	ArrayList elements;
	ArrayList groups;
}
