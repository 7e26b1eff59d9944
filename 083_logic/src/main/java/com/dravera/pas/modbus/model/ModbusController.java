/*
 * Keeps at most one listener attached to its configuration's adapters.
 */
package com.dravera.pas.modbus.model;

import org.eclipse.emf.common.notify.Adapter;

/**
 * The editor-side controller of a Modbus configuration: holds the listener the editor puts on the
 * configuration (not stored with the model). Setting a listener moves it onto the configuration.
 */
public class ModbusController {

	private final ModbusConfiguration configuration;

	private Adapter listener;

	public ModbusController(ModbusConfiguration configuration) {
		this.configuration = configuration;
	}

	public Adapter getListener() {
		return listener;
	}

	/**
	 * Detaches the old listener before attaching the new one. Passing null detaches it with no
	 * replacement, and passing the current listener removes it and adds it again.
	 */
	public void setListener(Adapter newListener) {
		if (listener != null) {
			configuration.eAdapters().remove(listener);
		}
		listener = newListener;
		if (listener != null) {
			configuration.eAdapters().add(listener);
		}
	}
}
