/*
 * Holds one parsed consumption element. readConsumptionElement fills its header words, then its
 * default through defaultValue, and adds each linked ProductionElement to the untyped children
 * list.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.blocks;

import java.util.ArrayList;

public class ConsumptionElement{
	public ConsumptionElement(ExchangeReader parent) {
		this.parent=parent;
		this.defaultValue=new ConsumptionDefault(this.parent);
		this.children=new ArrayList/*<ProductionElement>*/();

	}
	
	final ExchangeReader parent;
	
	/*** properties ***/
	long kind;
	long typeInfo;
	long length;
	long offset;
	long elementIndex;
	ConsumptionDefault defaultValue;
	ArrayList/*<ProductionElement>*/ children;
}
