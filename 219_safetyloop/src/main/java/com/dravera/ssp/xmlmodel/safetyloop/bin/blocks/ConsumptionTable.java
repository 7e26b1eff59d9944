/*
 * Holds one consumption row. readConsumptionTableConfigRow fills the header fields, puts
 * ProductionLink records into elements and ConsumptionElement objects into groups. The size of
 * elements sets the offsets that checkConsumptionExchange expects.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.blocks;

import java.util.ArrayList;

public class ConsumptionTable{
	public ConsumptionTable(ExchangeReader parent) {
		this.parent=parent;
		this.elements=new ArrayList/*<ProductionLink>*/();
		this.groups=new ArrayList/*<ConsumptionElement>*/();
	}
	
	final ExchangeReader parent;
	
	/*** properties ***/
	String name;
	long offset;
	long size;
	long rowCount;
	long baseId;
	ArrayList/*<ProductionLink>*/ elements;
	ArrayList/*<ConsumptionElement>*/ groups;
}
