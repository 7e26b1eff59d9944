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

	public LinkedList getEntries() {
		if (entries == null) {
			entries = new LinkedList();
		}
		return entries;
	}
}
