/*
 * Holds a numeric index and a string id as plain mutable fields, starting at 0 and null.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.device.model;

public class Identity {

	private long index;
	private String id;

	public long getIndex() {
		return index;
	}

	public void setIndex(long index) {
		this.index = index;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
