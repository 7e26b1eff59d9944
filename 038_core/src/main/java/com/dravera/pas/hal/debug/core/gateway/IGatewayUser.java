package com.dravera.pas.hal.debug.core.gateway;

/**
 * A user of a gateway whose simultaneous accesses are limited by the {@link GatewaysKeeper}; it
 * holds a slot of the gateway queue from canAccess until passed.
 */
public interface IGatewayUser {

}
