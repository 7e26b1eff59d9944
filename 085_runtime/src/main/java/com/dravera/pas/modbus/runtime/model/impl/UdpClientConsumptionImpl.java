/*
 * Gives the state inherited from ClientConsumptionImpl the UdpClientConsumption type, and adds
 * nothing of its own.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.UdpClientConsumption;

public class UdpClientConsumptionImpl extends ClientConsumptionImpl implements UdpClientConsumption {

	protected UdpClientConsumptionImpl() {
		super();
	}

} // UdpClientConsumptionImpl
