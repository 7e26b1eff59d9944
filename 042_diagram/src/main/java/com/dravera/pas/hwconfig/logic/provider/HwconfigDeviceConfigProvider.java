/*
 * Creates and deletes the hardware configuration of a device. provides accepts a create operation
 * only for a device that has no configuration yet and whose catalogue data marks it as hardware.
 * It accepts any other non-delete device-configuration operation only when a HardwareDevice
 * already hangs under the device's parent side. createAndAddChild builds the configuration, links
 * it and saves it via saveInDeviceFolder, which the paste provider also calls. Permanent deletion
 * of the parent side drops both configuration resources and files and then unlinks the model.
 * Synchronisation and validation do nothing and report success.
 */
package com.dravera.pas.hwconfig.logic.provider;

import com.dravera.pas.device.logic.DeviceLogicConstants;
import com.dravera.pas.device.logic.operation.AbstractDeviceConfigOperation;
import com.dravera.pas.device.logic.operation.CreateDeviceConfigOperation;
import com.dravera.pas.device.logic.operation.DeleteConfigOperation;
import com.dravera.pas.device.logic.operation.IDeviceConfigProvider;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HeadModule;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.ModuleMetaData;
import com.dravera.pas.hwconfig.utils.HwconfigDDFUtils;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * The hardware configuration's part of a device: a device with a module bus (or an IP67 device)
 * gets a hardware configuration when it is created, a row holding its head module, kept in the
 * file .hwconfig_semantic of the device's folder (the diagram's file .hwconfig_notation beside it
 * is made when the editor first opens it). Deleting the device deletes both files.
 */
public class HwconfigDeviceConfigProvider extends AbstractProvider implements IDeviceConfigProvider {

	@Override
	public Boolean createAndAddChild(IPasProject pasProject, ParentSideOfReference psor) {
		// The cast holds for the operations provides accepts, which requires the parent side's
		// container to be a Device.
		Device device = (Device) psor.eContainer();
		HardwareDevice hardwareDevice = HwconfigFactory.eINSTANCE.createHardwareDevice();
		// Every new element gets a fresh random UUID as its id.
		hardwareDevice.setId(UUID.randomUUID().toString());
		hardwareDevice.setName(device.getName());
		ModuleContainer row = HwconfigFactory.eINSTANCE.createModuleContainer();
		row.setId(UUID.randomUUID().toString());
		HeadModule headModule = HwconfigFactory.eINSTANCE.createHeadModule();
		headModule.setId(UUID.randomUUID().toString());
		headModule.setName(device.getName());
		// The device's order number becomes the head module's product class and is repeated as the
		// order number in its meta data.
		headModule.setProductClass(device.getOrderNo());
		ModuleMetaData metaData = HwconfigFactory.eINSTANCE.createModuleMetaData();
		metaData.setModuleName(device.getDeviceType());
		metaData.setOrderNumber(device.getOrderNo());
		metaData.setModuleImage("HeadModule"); //$NON-NLS-1$
		headModule.setMetaData(metaData);
		row.getModules().add(headModule);
		hardwareDevice.getDeviceParts().add(row);
		// linked to the device before the resource is made: its folder gives the file
		psor.getChildrenLink().add(hardwareDevice);
		hardwareDevice.setParentLink(psor);
		saveInDeviceFolder(pasProject, psor, hardwareDevice);
		return true;
	}

	/**
	 * Puts the hardware configuration into the file .hwconfig_semantic of its device's folder and saves it.
	 */
	static void saveInDeviceFolder(IPasProject pasProject, ParentSideOfReference psor, HardwareDevice hardwareDevice) {
		URI uri = getResourceUri(psor, DeviceLogicConstants.HWCONFIG_SEMANTIC_RESOURCE_FILE_EXTENSION);
		ResourceSet resourceSet = pasProject.getTransactionalEditingDomain().getResourceSet();
		// A resource already in the set for this URI is reused, and none is loaded on demand, so
		// the set never holds two resources for the same file.
		Resource resource = resourceSet.getResource(uri, false);
		if (resource == null) {
			resource = resourceSet.createResource(uri);
		}
		// The HardwareDevice becomes a root object of this resource.
		resource.getContents().add(hardwareDevice);
		try {
			resource.save(Collections.singletonMap(XMLResource.OPTION_ENCODING, StandardCharsets.UTF_8.name()));
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			// The failure is rethrown unchecked after logging, so the caller learns that the file
			// was not written.
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/**
	 * @return the URI of the device's hardware configuration file of the extension
	 */
	private static URI getResourceUri(ParentSideOfReference psor, String extension) {
		IFolder folder = psor.getFolder();
		// The file is named by the extension alone, for example <device folder>/.E for extension
		// E.
		IFile file = folder.getFile("." + extension); //$NON-NLS-1$
		return URI.createPlatformResourceURI(file.getFullPath().toString(), true);
	}

	@Override
	public Boolean deleteAndRemovePermanently(IPasProject pasProject, ChildSideOfReference csor) {
		// Removing only the configuration side is refused with an exception.
		throw new RuntimeException("A hardware configuration is only deleted with its device"); //$NON-NLS-1$
	}

	@Override
	public Boolean deleteAndRemovePermanently(IPasProject pasProject, final ParentSideOfReference psor) {
		// A device without a configuration needs no cleanup and counts as success.
		final HardwareDevice hardwareDevice = getHardwareDevice(psor);
		if (hardwareDevice == null) {
			return true;
		}
		ResourceSet resourceSet = pasProject.getTransactionalEditingDomain().getResourceSet();
		for (String extension : new String[] { DeviceLogicConstants.HWCONFIG_SEMANTIC_RESOURCE_FILE_EXTENSION,
				DeviceLogicConstants.HWCONFIG_NOTATIONAL_RESOURCE_FILE_EXTENSION }) {
			URI uri = getResourceUri(psor, extension);
			IFile file = psor.getFolder().getFile("." + extension); //$NON-NLS-1$
			// The resource is removed from the set without being unloaded, so no resource in the
			// set points to the file deleted below.
			Resource resource = resourceSet.getResource(uri, false);
			if (resource != null) {
				resourceSet.getResources().remove(resource);
			}
			try {
				// The notation file may never have been created, so a missing file is skipped.
				if (file.exists()) {
					// force set to true deletes the file even when the workspace is out of sync
					// with the file system.
					file.delete(true, null);
				}
			} catch (CoreException e) {
				// A file that cannot be deleted is logged, and the loop still handles the other
				// extension.
				ExceptionLogger.logException(e);
			}
		}
		try {
			// Unlinking changes the model, so it runs as a write operation on the transactional
			// editing domain.
			new PASAbstractEMFOperation(pasProject.getTransactionalEditingDomain(), "") { //$NON-NLS-1$
				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
					psor.getChildrenLink().remove(hardwareDevice);
					hardwareDevice.setParentLink(null);
					return Status.OK_STATUS;
				}
			}.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
		return true;
	}

	/**
	 * Returns the first child that is a HardwareDevice and ignores any other children; gives null
	 * when there is none.
	 */
	private static HardwareDevice getHardwareDevice(ParentSideOfReference psor) {
		for (ChildSideOfReference child : psor.getChildrenLink()) {
			if (child instanceof HardwareDevice) {
				return (HardwareDevice) child;
			}
		}
		return null;
	}

	@Override
	public boolean synchPasDevice(IPasProject pasProject, ParentSideOfReference psor) {
		return true;
	}

	@Override
	public Boolean validatePasDevice(IPasProject pasProject, ParentSideOfReference psor,
			Optional<Map<String, Boolean>> requestMetadata) {
		return true;
	}

	@Override
	public Boolean isProtocolUsedViaConfiguration(ParentSideOfReference psor, IDDFService.SupportedExternalProtocols protocol) {
		return false;
	}

	@Override
	public boolean provides(IOperation operation) {
		// Delete-config operations and operations that are not device-configuration operations are
		// never handled here.
		if (operation instanceof DeleteConfigOperation || !(operation instanceof AbstractDeviceConfigOperation)) {
			return false;
		}
		ParentSideOfReference psor = ((AbstractDeviceConfigOperation) operation).getParentSide();
		// The parent side must belong to a Device; otherwise there is nothing to configure.
		if (psor == null || !DevicePackage.eINSTANCE.getDevice().isInstance(psor.eContainer())) {
			return false;
		}
		Device device = (Device) psor.eContainer();
		boolean hasConfiguration = getHardwareDevice(psor) != null;
		if (operation instanceof CreateDeviceConfigOperation) {
			// a device gets one hardware configuration, if its description offers a module bus
			return !hasConfiguration && HwconfigDDFUtils.isHardwareDevice(device.getOrderNo(), device.getReleaseCycleNumber());
		}
		// Every other accepted operation applies only when the device already has a configuration.
		return hasConfiguration;
	}
}
