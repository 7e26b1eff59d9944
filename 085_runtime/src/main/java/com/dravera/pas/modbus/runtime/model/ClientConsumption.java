/*
 * Declares the runtime data a client connection sends to its partner, with the connection's cycle
 * time added to the build system's consumption.
 */
package com.dravera.pas.modbus.runtime.model;

import com.dravera.pas.sspbuildsystem.model.Consumption;

/**
 * The consumption of a client connection: the data the controller sends to the partner.
 */
public interface ClientConsumption extends Consumption {
	/**
	 * This is a setting of the connection itself, kept on its consumption node.
	 */
	int getConnectionCycleTime();

	void setConnectionCycleTime(int value);
} // ClientConsumption
