/*
 * Pairs a name with a list of entries, and offers aliases that read them as a safety entity group
 * id and its entity ids.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.device.model;

import java.util.LinkedList;

public class Module {

	private String moduleName;
	private LinkedList entries;

	public void setModuleName(final String moduleName) {
		this.moduleName = moduleName;
	}

	public String getModuleName() {
		return moduleName;
	}

	/**
	 * Created on first call and then shared, so additions made through getEntityIds show up here.
	 */
	public LinkedList getEntries() {
		if (entries == null) {
			entries = new LinkedList();
		}
		return entries;
	}

	// As safety entity group: the group id is kept as module name, the ids of its entities as the entries.

	public String getSeGroupId() {
		return getModuleName();
	}

	public LinkedList<String> getEntityIds() {
		return getEntries();
	}
}
