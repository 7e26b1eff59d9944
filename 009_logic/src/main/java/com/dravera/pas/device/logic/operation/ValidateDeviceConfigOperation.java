/*
 * Forwards a validation request to one provider: execute casts it to IDeviceConfigProvider and
 * calls validatePasDevice with the stored project, parent side and request metadata.
 */
package com.dravera.pas.device.logic.operation;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ParentSideOfReference;

import java.util.Map;
import java.util.Optional;

import org.eclipse.gmf.runtime.common.core.service.IProvider;

public class ValidateDeviceConfigOperation extends AbstractDeviceConfigOperation {

	/**
	 * Passed through unchanged to each provider, which may receive an empty Optional.
	 */
	private Optional<Map<String, Boolean>> _requestMetadata;
	
	public ValidateDeviceConfigOperation(IPasProject pasProject, ParentSideOfReference subject, Optional<Map<String, Boolean>> requestMetadata) {
		super(pasProject, subject);
		_requestMetadata = requestMetadata;
	}

	@Override
	public Object execute(IProvider provider) {
		return ((IDeviceConfigProvider) provider).validatePasDevice(getPasProject(), getParentSide(), _requestMetadata);
	}
}
