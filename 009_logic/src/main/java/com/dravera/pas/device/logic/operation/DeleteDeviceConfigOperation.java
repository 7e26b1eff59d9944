/*
 * Forwards a device delete to one provider: execute casts it to IDeviceConfigProvider and calls
 * the parent-side deleteAndRemovePermanently overload with the stored project and parent side.
 */
package com.dravera.pas.device.logic.operation;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ParentSideOfReference;

import org.eclipse.gmf.runtime.common.core.service.IProvider;

public class DeleteDeviceConfigOperation extends AbstractDeviceConfigOperation {

	public DeleteDeviceConfigOperation(IPasProject pasProject, ParentSideOfReference subject) {
		super(pasProject, subject);
	}

	@Override
	public Object execute(IProvider provider) {
		return ((IDeviceConfigProvider) provider).deleteAndRemovePermanently(getPasProject(), getParentSide());
	}
}
