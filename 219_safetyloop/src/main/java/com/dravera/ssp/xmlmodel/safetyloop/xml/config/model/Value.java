package com.dravera.ssp.xmlmodel.safetyloop.xml.config.model;

/**
 * A simple model bean: a string key with a numeric value.
 */
public class Value {
	/**
	 * The key is a string, unlike the long keys of BlockItem and Field. The value defaults to 0.
	 */
	private String key;
	private long value;
	
	public void setKey(String key){
		this.key = key;
	}
	public void setValue(long value){
		this.value = value;
	}
	public String getKey(){
		return key;
	}
	public long getValue(){
		return value;
	}

	// A value is one production element of a mapping: the id of the production and the index of the element.

	public String getProductionId(){
		return getKey();
	}

	public String getProducerId(){
		return getKey();
	}

	public long getIndex(){
		return getValue();
	}
}
