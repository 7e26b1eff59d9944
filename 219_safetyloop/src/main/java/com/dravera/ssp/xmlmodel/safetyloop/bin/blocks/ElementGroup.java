/*
 * Group record tied to a BinaryReader. It carries header words, a ProductionDefault starting at
 * zero and an untyped children list.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.blocks;

import java.util.ArrayList;

public class ElementGroup{
	public ElementGroup(BinaryReader parent) {
		this.parent=parent;
		this.defaultValue=new ProductionDefault(this.parent);
		this.children=new ArrayList();
	}
	
	final BinaryReader parent;
	
	/*** properties ***/
	long index;
	long offset;
	long kind;
	long length;
	long count;
	ProductionDefault defaultValue;
	ArrayList children;
}
