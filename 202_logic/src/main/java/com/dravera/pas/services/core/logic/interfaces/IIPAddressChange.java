/*
 * Callback interface whose single method receives the IPasDevice whose IP address changed.
 */
package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.services.core.model.services.IPasDevice;

/**
 * Told when the IP address of a device of a project changed.
 */
public interface IIPAddressChange {

	public void ipAddressChanged(IPasDevice pasDevice);
}
