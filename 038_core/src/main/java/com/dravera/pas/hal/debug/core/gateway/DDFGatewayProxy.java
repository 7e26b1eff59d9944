/*
 * Static point of access that looks up the registered IDDFService through PASServicePlugin; it
 * holds no state and cannot be instantiated.
 */
package com.dravera.pas.hal.debug.core.gateway;

import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

/**
 * Gives the online parts access to the device description service (DDF), e.g. to map an order
 * number to its product type.
 */
public class DDFGatewayProxy {

	private DDFGatewayProxy() {
	}

	/**
	 * @return the registered DDF service, or null when no service is registered
	 */
	public static IDDFService getDDFService() {
		// The service is looked up on every call and not cached, so a service registered later is
		// still found.
		return PASServicePlugin.getPASService(IDDFService.class);
	}
}
