package com.dravera.ssp.xmlmodel.safetyloop.xml.device.model;

import java.util.LinkedList;

public class Configuration {

	private Parameters parameters;
	private LinkedList modules;
	private LinkedList interfaces;

	public Parameters getParameters() {
		if (parameters == null) {
			parameters = new Parameters();
		}
		return parameters;
	}

	public LinkedList getModules() {
		if (modules == null) {
			modules = new LinkedList();
		}
		return modules;
	}

	public LinkedList getInterfaces() {
		if (interfaces == null) {
			interfaces = new LinkedList();
		}
		return interfaces;
	}
}
