/*
 * Names the runtime properties a caller can ask for, each paired with the exact name the runtime
 * uses for it.
 */
package com.dravera.pas.platform.communication.service;

/**
 * The properties that the local runtime's system messages service reports.
 */
public enum RuntimeProperty {

	/**
	 * The name of the local device.
	 */
	Name("Name");

	private final String _property;

	private RuntimeProperty(String property) {
		_property = property;
	}

	/**
	 * The property name as the runtime knows it.
	 */
	public String getProperty() {
		return _property;
	}
}
