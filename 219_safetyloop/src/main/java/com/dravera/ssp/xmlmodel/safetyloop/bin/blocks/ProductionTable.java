/*
 * Holds one production row. readProductionTableConfigRow fills the header words in stream order
 * and collects ConsumptionLink records in links; size and elementOffset feed the offset checks.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.blocks;

import java.util.ArrayList;

public class ProductionTable{
	public ProductionTable(ExchangeReader parent) {
		this.parent=parent;
		this.links = new ArrayList();
	}
	
	final ExchangeReader parent;
	
	/*** properties ***/
	String name;
	long offset;
	long size;
	long baseId;
	long flags;
	long elementOffset;
	long index;
	ArrayList/*<ConsumptionLink>*/ links;
}
