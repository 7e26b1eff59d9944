/*
 * Forwards a create request to one provider: execute casts the GMF provider to
 * IDeviceConfigProvider and calls createAndAddChild with the stored project and parent side.
 */
package com.dravera.pas.device.logic.operation;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ParentSideOfReference;

import org.eclipse.gmf.runtime.common.core.service.IProvider;

public class CreateDeviceConfigOperation extends AbstractDeviceConfigOperation {

	public CreateDeviceConfigOperation(IPasProject pasProject, ParentSideOfReference subject) {
		super(pasProject, subject);
	}

	@Override
	public Object execute(IProvider provider) {
		return ((IDeviceConfigProvider) provider).createAndAddChild(getPasProject(), getParentSide());
	}
}
