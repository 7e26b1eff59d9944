/*
 * After a device has been deleted, this code removes it permanently from the model and from disk,
 * then saves the project. It acts only on Device instances. It first deletes the device's config
 * container through DeviceConfigService. It then detaches and unloads the device inside an EMF
 * transaction, deletes the device folder and polls for up to 5 seconds until the folder is gone.
 * Removal errors are logged rather than thrown, so the save always runs. Link listeners and the
 * device tree are updated only when no paste operation is in progress.
 */
package com.dravera.pas.device.gui.cnf;

import com.dravera.pas.device.logic.operation.DeviceConfigService;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.validation.IPostDeleteValidation;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.util.PASAbstractEMFOperation;

import java.io.File;
import java.time.Duration;
import java.time.Instant;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class PostDeviceDeleteValidation implements IPostDeleteValidation {

	/**
	 * Project-relative folder that holds one subfolder per device; the separator comes from
	 * File.separator, so it follows the local file system.
	 */
	private static final String DEVICE_PATH = "src" + File.separator + "-HWDEVICES"; //$NON-NLS-1$ //$NON-NLS-2$

	@Override
	public void validatePostDelete(PBaseObject pBaseObjectTobeDeleted) {

		if (pBaseObjectTobeDeleted instanceof Device) {

			Device device = (Device) pBaseObjectTobeDeleted;
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(device);
			// The name is read before any removal so the link delta below is built from it.
			String deviceName = device.getName();
			// Runs before removeDevicePermanently, which still reads
			// device.getDeviceConfigContainer() and its children.
			DeviceConfigService.getInstance().deleteAndRemovePermanently(pasProject, device.getDeviceConfigContainer());

			try {
				removeDevicePermanently(pasProject, device);
			} catch (ExecutionException | CoreException | InterruptedException e) {
				ExceptionLogger.logException(e);
			}

			// Saved even when the permanent removal failed.
			pasProject.save(null);

			// Links are only notified when the delete is not part of a paste operation
			if (!DeviceModelUtils.isPasteOperation()) {
				// The delta holds one Link, made from the deleted device's name in the DEVICE link
				// class.
				List<Link> delta = Collections.singletonList(new Link(deviceName, Link.Domain.DEVICE.getLinkClass()));
				PlatformLinkNotifier.getInstance().notifyObjectsChanged(pasProject, Link.Domain.DEVICE, delta);

				DeviceUiUtils.refreshDeviceTree(pasProject);
			}
		}
	}

	/**
	 * The device folder is "H$" plus the device name under DEVICE_PATH, so a device named D1 maps
	 * to src/-HWDEVICES/H$D1. Throws ExecutionException if that folder still exists after the
	 * wait.
	 */
	private void removeDevicePermanently(IPasProject pasProject, Device device)
			throws ExecutionException, CoreException, InterruptedException {

		TransactionalEditingDomain transactionalEditingDomain = pasProject.getTransactionalEditingDomain();
		IFolder deviceContainerFolder = pasProject.getFolder(DEVICE_PATH);
		IFolder deviceFolder = deviceContainerFolder.getFolder("H$" + device.getName()); //$NON-NLS-1$
		// This cast requires the parent link to be a DeviceContainer; otherwise it fails before
		// anything is changed.
		DeviceContainer deviceContainer = (DeviceContainer) device.getParentLink();

		new PASAbstractEMFOperation(transactionalEditingDomain, "") { //$NON-NLS-1$
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				// The device is detached from its container before its resources are unloaded,
				// inside the same transaction.
				deviceContainer.getChildrenLink().remove(device);

				ResourceSet resourceSet = pasProject.getTransactionalEditingDomain().getResourceSet();

				EList<ChildSideOfReference> deviceConfigChildren = device.getDeviceConfigContainer().getChildrenLink();
				for(ChildSideOfReference child : deviceConfigChildren) {
					// Children whose eResource is null are only unlinked. The others also have
					// their resource unloaded and dropped from the resource set.
					child.setParentLink(null);
					Resource childResource = child.eResource();
					if(childResource != null)
					{
						childResource.unload();
						resourceSet.getResources().remove(childResource);

					}
				}
				Resource deviceResource = device.eResource();
				// Unlike the children, the device resource has no null check here.
				deviceResource.unload();

				resourceSet.getResources().remove(deviceResource);

				return Status.OK_STATUS;
			}
		}.execute(null, null);

		// force=true deletes the folder even if the workspace is out of sync with the file system.
		deviceFolder.delete(true, null);
		deviceContainerFolder.refreshLocal(IResource.DEPTH_INFINITE, null);
		deviceContainerFolder.clearHistory(null);
		Instant startTime = Instant.now();
		Duration maxTimeout = Duration.ofSeconds(5);
		// Checks at least once. While the folder exists, it sleeps 10 ms, refreshes and clears
		// history, then loops. It returns on the first check that finds the folder gone; for
		// example, a folder that disappears after about 30 ms ends the loop after roughly three
		// sleeps.
		do {
			// Check if resource no longer exists
			if (!deviceFolder.exists()) {
				// Refresh the local content
				deviceContainerFolder.refreshLocal(IResource.DEPTH_INFINITE, null);
				// Clear the local history
				deviceContainerFolder.clearHistory(null);
				return;
			}
			else {
				Thread.sleep(10);
				deviceContainerFolder.refreshLocal(IResource.DEPTH_INFINITE, null);
				deviceContainerFolder.clearHistory(null);
			}
		} while (!Instant.now().isAfter(startTime.plus(maxTimeout)));
		// Reached only when the folder still exists once the 5-second limit has passed.
		throw new ExecutionException("The system was unable to remove/refresh the device Folder element from the following path: " + deviceFolder.getFullPath()); //$NON-NLS-1$
	}
}
