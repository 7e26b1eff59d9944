/*
 * Gives the state inherited from ClientProductionImpl the UdpClientProduction type, and adds
 * nothing of its own.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.UdpClientProduction;

public class UdpClientProductionImpl extends ClientProductionImpl implements UdpClientProduction {

	protected UdpClientProductionImpl() {
		super();
	}

} // UdpClientProductionImpl
