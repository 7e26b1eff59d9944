/*
 * Gives the state inherited from ClientConsumptionImpl the RawTCPClientConsumption type, and adds
 * no fields or behaviour of its own.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.RawTCPClientConsumption;

public class RawTCPClientConsumptionImpl extends ClientConsumptionImpl implements RawTCPClientConsumption {

	protected RawTCPClientConsumptionImpl() {
		super();
	}

} // RawTCPClientConsumptionImpl
