package com.dravera.ssp.xmlmodel.safetyloop.xml.config.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple model bean: a reference, identified by its id, contains string values.
 */
public class Reference {
	private String id;
	/**
	 * Unlike the other beans, this list is not created on read. It stays null until addValue is
	 * called.
	 */
	private ArrayList values;
	
	public void setId(final String id){
		this.id = id;
	}
	
	/**
	 * Duplicate values are kept, and values stay in the order they were added.
	 */
	public void addValue(String value){
		if (values == null){
			values = new ArrayList();
		}
		values.add(value);
	}
	public String getId(){
		return id;
	}
	/**
	 * return the values, or null if none were added.
	 */
	public List getValues(){
		return values;
	}

	// A reference is the dependency of a consumption on productions.

	public String getConsumptionId(){
		return getId();
	}

	public String getConsumerId(){
		return getId();
	}

	public List getProductionIds(){
		return getValues();
	}

	public List getProducerIds(){
		return getValues();
	}
}
