/*
 * Abstract base that adds a connection cycle time and a timeout switch with its value to the
 * inherited production; concrete client productions extend it.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.ClientProduction;
import com.dravera.pas.sspbuildsystem.model.impl.ProductionImpl;

public abstract class ClientProductionImpl extends ProductionImpl implements ClientProduction {

	protected int connectionCycleTime;
	/**
	 * The switch and the value are independent fields; both start false or zero.
	 */
	protected boolean timeoutEnabled;
	protected int timeoutValue;

	/**
	 * Protected, so only subclasses and this package create instances.
	 */
	protected ClientProductionImpl() {
		super();
	}

	@Override
	public int getConnectionCycleTime() {
		return connectionCycleTime;
	}

	@Override
	public void setConnectionCycleTime(int value) {
		connectionCycleTime = value;
	}

	@Override
	public boolean isTimeoutEnabled() {
		return timeoutEnabled;
	}

	@Override
	public void setTimeoutEnabled(boolean value) {
		timeoutEnabled = value;
	}

	@Override
	public int getTimeoutValue() {
		return timeoutValue;
	}

	@Override
	public void setTimeoutValue(int value) {
		timeoutValue = value;
	}

} // ClientProductionImpl
