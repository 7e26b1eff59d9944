package com.dravera.ssp.xmlmodel.safetyloop.xml.config.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple model bean: a group, identified by its id, contains 'TypeDef' entries.
 */
public class Group {
	private String id;
	/**
	 * Created on the first add. getEntries never returns null and returns the live list.
	 */
	private ArrayList entries;
	
	public void setId(final String id){
		this.id = id;
	}
	
	/**
	 * Duplicates are kept, and entries stay in the order they were added.
	 */
	public void addEntry(TypeDef entry){
		if (entries == null){
			entries = new ArrayList();
		}
		entries.add(entry);
	}
	public String getId(){
		return id;
	}
	public List getEntries(){
		if (entries == null){
			entries = new ArrayList();
		}
		return entries;
	}

	// A group is the mapping of a consumption: one type definition per mapped consumption element.

	public String getConsumptionId(){
		return getId();
	}

	public String getConsumerId(){
		return getId();
	}

	public List getTypeDefs(){
		return getEntries();
	}

	public List getElements(){
		return getEntries();
	}
}
