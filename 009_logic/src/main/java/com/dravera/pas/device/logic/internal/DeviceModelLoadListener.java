/*
 * Handles project open and activate events by walking the project's device container. For every
 * Device among its children, it runs one NoUndoEMFOperation on the project's editing domain. That
 * operation points the device back at the container and points each entry of the device's config
 * container back at that config container. Children that are not devices are skipped, and other
 * event types are ignored.
 */
package com.dravera.pas.device.logic.internal;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceConfigContainer;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;

/**
 * Sets the parent links of devices and their config container children when a
 * project is opened or activated.
 */
public class DeviceModelLoadListener implements IPasEventListener {

	@Override
	public void handleEvent(IPasEvent event) {
		IPasProject pasProject = event.getProject();
		// Open and activate take the same path, so the links are set again each time a project is
		// activated, not only when it is first opened.
		switch (event.getType()) {
		case "com.dravera.pas.platform.logic.project.open":
			loadDeviceModel(pasProject);
			break;
		case "com.dravera.pas.platform.logic.project.activate":
			loadDeviceModel(pasProject);
			break;
		}
	}

	private void loadDeviceModel(IPasProject pasProject) {
		DeviceContainer deviceContainer = DeviceModelUtils.getDeviceContainerFromProject(pasProject.getModel());
		EList<ChildSideOfReference> children = deviceContainer.getChildrenLink();
		for (ChildSideOfReference child : children) {
			if (child instanceof Device) {
				DeviceConfigContainer deviceConfigContainer = ((Device) child).getDeviceConfigContainer();
				// The config container and its child list are captured for the operation, while
				// the link writes happen only inside it, because changes on a transactional
				// editing domain must be made within a transaction.
				EList<ChildSideOfReference> configChildren = deviceConfigContainer.getChildrenLink();

				final String operationLabel = "Set parent of children for Device: " + ((Device) child).getName();
				IUndoableOperation operation = new NoUndoEMFOperation(pasProject.getTransactionalEditingDomain(),
						operationLabel) {

					@Override
					protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
						child.setParentLink(deviceContainer);
						for (ChildSideOfReference configChild : configChildren) {
							configChild.setParentLink(deviceConfigContainer);
						}
						return Status.OK_STATUS;
					}
				};
				try {
					operation.execute(new NullProgressMonitor(), null);
				} catch (ExecutionException e) {
					ExceptionLogger.logException(e);
					// A failure on one device is rethrown unchecked, which ends the loop, so the
					// remaining devices are not processed.
					throw new RuntimeException(e);
				}
			}
		}
	}
}
