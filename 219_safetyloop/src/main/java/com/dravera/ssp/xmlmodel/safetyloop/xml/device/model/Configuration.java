/*
 * Groups parameters, modules and interfaces, each created on first access, and exposes them under
 * data manager names through alias getters that return the very same objects.
 */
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

	public LinkedList<Module> getModules() {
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

	// As configuration of a data manager: the common configuration is kept as the parameters, the safety entity
	// groups as the modules and the ids of the safety entity config documents as the interfaces.

	public Parameters getCommonConfig() {
		return getParameters();
	}

	public LinkedList<Module> getSeGroups() {
		return getModules();
	}

	/**
	 * Returns the same raw list as getInterfaces, typed as strings; nothing checks element types,
	 * so only strings should be added through either accessor.
	 */
	public LinkedList<String> getSeConfigDocIds() {
		return getInterfaces();
	}
}
