/*
 * Gives the state inherited from ClientProductionImpl the RawTCPClientProduction type, and adds no
 * fields or behaviour of its own.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.RawTCPClientProduction;

public class RawTCPClientProductionImpl extends ClientProductionImpl implements RawTCPClientProduction {

	protected RawTCPClientProductionImpl() {
		super();
	}

} // RawTCPClientProductionImpl
