/*
 * Abstract base that adds a settable connection cycle time to the inherited consumption; concrete
 * client consumptions extend it.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.ClientConsumption;
import com.dravera.pas.sspbuildsystem.model.impl.ConsumptionImpl;

public abstract class ClientConsumptionImpl extends ConsumptionImpl implements ClientConsumption {

	/**
	 * Starts at zero until a builder sets it; no unit conversion happens here.
	 */
	protected int connectionCycleTime;

	protected ClientConsumptionImpl() {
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

} // ClientConsumptionImpl
