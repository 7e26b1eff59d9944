/*
 * Asks one provider whether the parent-side device has the given external protocol configured.
 * execute casts the provider to IDeviceConfigProvider and calls isProtocolUsedViaConfiguration;
 * unlike the other operations the stored project is not passed on.
 */
package com.dravera.pas.device.logic.operation;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import org.eclipse.gmf.runtime.common.core.service.IProvider;

public class IsProtocolConfiguredDeviceConfigOperation extends AbstractDeviceConfigOperation {

	/**
	 * Protocol to look for, handed unchanged to each provider.
	 */
	private IDDFService.SupportedExternalProtocols _protocol;
	
	public IsProtocolConfiguredDeviceConfigOperation(IPasProject pasProject, ParentSideOfReference subject,
			IDDFService.SupportedExternalProtocols protocol) {
		super(pasProject, subject);
		_protocol = protocol;
	}

	@Override
	public Object execute(IProvider provider) {
		return ((IDeviceConfigProvider) provider).isProtocolUsedViaConfiguration(getParentSide(), getSupportedExternalProtocol());
	}
	
	public IDDFService.SupportedExternalProtocols getSupportedExternalProtocol() {
		return _protocol;
	}
}
