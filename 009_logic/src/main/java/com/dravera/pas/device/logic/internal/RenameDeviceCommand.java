/*
 * Renames a device as a GMF transactional command on the workspace editing domain. It updates the
 * device's name, display name and interface name. It then moves the device's folder on disk to a
 * name built from the new device name and saves the device's resource. The command returns an OK
 * result after a successful move and save. It returns an error result when
 * FileUtils.renameFolderOnDisk reports failure, in which case nothing is saved.
 */
package com.dravera.pas.device.logic.internal;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.util.FileByExtnCollectorVisitor;
import com.dravera.pas.platform.model.util.FileUtils;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class RenameDeviceCommand extends AbstractTransactionalCommand {

	private Device _device;
	private final String deviceName;

	public RenameDeviceCommand(Device device, String deviceName) {
		super(
				TransactionalEditingDomain.Registry.INSTANCE.getEditingDomain(
						PlatformTransactionUtils.WORKSPACE_EDITING_DOMAIN_ID),
				"Rename Device", null);
		this._device = device;
		this.deviceName = deviceName;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		_device.setName(deviceName);
		_device.setDisplayName(_device.getName());
		_device.setInterfaceName(_device.getName());
		// For example, a device name of PLC1 gives the folder name H$PLC1.
		String newFolderName = "H$" + deviceName; // H$<deviceName>

		// now rename the folder and the hwconfig file inside the folder
		Set<PBaseObject> affectedObjects = new LinkedHashSet<>();
		// The LinkedHashSet keeps the device first, then its configuration children in list order,
		// and drops duplicates; these are the objects passed to renameFolderOnDisk.
		affectedObjects.add(_device);
		List<ChildSideOfReference> children = _device.getDeviceConfigContainer().getChildrenLink();
		affectedObjects.addAll(children);
		// each configuration's link to the device is resolved while the device's file is still at
		// the place the link names (after the folder move it would name a file that is gone)
		children.forEach(ChildSideOfReference::getParentLink);

		// The project supplies the resource set from which the notation resource is removed.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_device);

		// drop the loaded notation resource before the device folder is renamed
		removeNotationalFile(pasProject);
		boolean result = FileUtils.renameFolderOnDisk(_device, newFolderName, affectedObjects, null);
		if (result) {
			// The device's resource is saved only after the folder move has succeeded.
			PlatformLogicPlugin.getProjectManager().saveResourceOf(_device);
			return CommandResult.newOKCommandResult();
		} else {
			return CommandResult.newErrorCommandResult("Rename Failure");
		}

	}

	/**
	 * Removes the device's notation file resource from the project's resource set.
	 * 
	 * @param pasProject
	 */
	private void removeNotationalFile(IPasProject pasProject) {
		// Collects files with the hwconfig_notation extension in the device folder. Only the first
		// match is considered, and getResource with loadOnDemand false returns the resource only
		// if it is already loaded, so nothing is loaded just to be removed.
		try {
			final FileByExtnCollectorVisitor notationalFileCollector = new FileByExtnCollectorVisitor(
					_device.getFolder(), Collections.singleton("hwconfig_notation"),
					IResource.FILE);
			_device.getFolder().accept(notationalFileCollector, IResource.NONE);
			final List<IFile> matchingFiles = notationalFileCollector.getMatchingFiles();
			if (!matchingFiles.isEmpty()) {
				final IFile notationalFile = matchingFiles.get(0);
				// The URI is built from the file's workspace full path without encoding.
				final URI resourceURI = URI.createPlatformResourceURI(notationalFile.getFullPath().toOSString(), false);
				final Resource resource = pasProject.getResourceSet().getResource(resourceURI, false);
				if (resource != null) {
					pasProject.getResourceSet().getResources().remove(resource);
				}
			}
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			// A CoreException from visiting the folder is rethrown unchecked, which stops
			// doExecuteWithResult before the folder is moved.
			throw new RuntimeException(e);
		}

	}

}
