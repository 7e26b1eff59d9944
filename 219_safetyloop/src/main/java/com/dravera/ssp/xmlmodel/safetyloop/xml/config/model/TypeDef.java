package com.dravera.ssp.xmlmodel.safetyloop.xml.config.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple model bean: a key with a list of {@link Value} items.
 */
public class TypeDef {
	private long key;
	/**
	 * Created on the first add. getItems returns the live list, never null.
	 */
	private ArrayList items;
	
	/**
	 * The key can be set only here. There is no setter.
	 */
	public TypeDef(long key){
		this.key = key;
	}
	public void addItem(Value value){
		if (items == null){
			items = new ArrayList();
		}
		items.add(value);
	}
	public List getItems(){
		if (items == null){
			items = new ArrayList();
		}
		return items;
	}
	
	public long getKey(){
		return key;
	}

	// A type definition maps one consumption element, given by its index, to production elements.

	public long getIndex(){
		return getKey();
	}

	public List getValues(){
		return getItems();
	}

	public List getProductionElements(){
		return getItems();
	}
}
