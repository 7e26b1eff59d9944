package com.dravera.pas.services.core.logic.interfaces;

/**
 * Tells whether a device uses an external protocol that needs a licence.
 */
public interface ISSPDeviceLicenceProtocol {

	/**
	 * @return true if the protocol is used by a mapping of the device
	 */
	public boolean isProtocolUsedViaMapping(ISSPDevice sspDevice, IDDFService.SupportedExternalProtocols protocol);

	/**
	 * @return true if the protocol is used by the configuration of the device
	 */
	public boolean isProtocolUsedViaConfiguration(ISSPDevice sspDevice, IDDFService.SupportedExternalProtocols protocol);
}
