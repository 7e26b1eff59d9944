/*
 * Declares the runtime data a client connection receives from its partner, with the connection's
 * cycle time and a reception timeout added to the build system's production.
 */
package com.dravera.pas.modbus.runtime.model;

import com.dravera.pas.sspbuildsystem.model.Production;

/**
 * The production of a client connection: the data the controller receives from the partner.
 */
public interface ClientProduction extends Production {
	int getConnectionCycleTime();

	void setConnectionCycleTime(int value);

	/**
	 * The timeout value belongs to this flag and is read together with it.
	 */
	boolean isTimeoutEnabled();

	void setTimeoutEnabled(boolean value);

	int getTimeoutValue();

	void setTimeoutValue(int value);
} // ClientProduction
