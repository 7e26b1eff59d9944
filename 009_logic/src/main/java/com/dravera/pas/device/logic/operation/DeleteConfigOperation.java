/*
 * Forwards a delete of a device config to one provider: execute casts it to IDeviceConfigProvider
 * and calls the child-side deleteAndRemovePermanently overload.
 */
package com.dravera.pas.device.logic.operation;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;

import org.eclipse.gmf.runtime.common.core.service.IProvider;

public class DeleteConfigOperation extends AbstractDeviceConfigOperation {

	public DeleteConfigOperation(IPasProject pasProject, ChildSideOfReference subject) {
		super(pasProject, subject);
	}

	@Override
	public Object execute(IProvider provider) {
		return ((IDeviceConfigProvider) provider).deleteAndRemovePermanently(getPasProject(), getChildSide());
	}
}
