/*
 * Pastes the devices held on the project clipboard into the device container selected in the
 * project view. It runs as an IRunnableWithProgress and shows every dialog through syncExec on the
 * stored Display. run finds the target container, and doPaste splits the clipboard devices into
 * those whose names are free in the target project and those that clash. The free ones are pasted
 * first; for each clash the user chooses to replace, merge under a new name, skip or cancel, and a
 * choice marked "all" is reused. Each accepted device goes through assemblePastedDevice, and run
 * then restores a replaced device's SNTP server role and publishes the collected links.
 */
package com.dravera.pas.device.gui.cnf;

import com.dravera.pas.device.gui.dialog.parts.NewDeviceNamePage;
import com.dravera.pas.device.internal.resources.Messages;
import com.dravera.pas.device.logic.operation.DeviceConfigService;
import com.dravera.pas.device.logic.utils.DeviceProjectUtils;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.container.ContainerPackage;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.OPCServerType;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.dialogs.ICopyPasteDialogCallback;
import com.dravera.pas.platform.gui.internal.dialogs.PAS_CopyPasteResolveDialog;
import com.dravera.pas.platform.gui.util.NamingObjectsUtil;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.platform.model.Utils;
import com.dravera.pas.platform.model.util.FileByExtnCollectorVisitor;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISNTPConfiguration;
import com.dravera.pas.services.core.logic.interfaces.ISntpDevice;
import com.dravera.pas.services.core.logic.interfaces.ISntpDeviceService;
import com.dravera.pas.services.core.model.services.IPasDevice;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;

/**
 * Holds per-paste state, so a new instance is needed for each paste: _sntpDeviceName and _delta
 * are filled by doPaste and read by run afterwards.
 */
public class DevicePasteJob implements IRunnableWithProgress {

	/**
	 * Used for every syncExec call that opens a dialog or runs the delete handler; when it is
	 * null, showCopyPasteResolveDialog opens no dialog.
	 */
	private Display _display;
	/**
	 * Caller-supplied list that receives each pasted device copy, so the caller sees the results;
	 * updateSntpServer also searches it by name.
	 */
	private final List<IPasDevice> _devices;
	/**
	 * Set only by handleReplaceDevice, when the replaced device had its SNTP server enabled (value
	 * 1); stays null otherwise, which makes updateSntpServer do nothing.
	 */
	private String _sntpDeviceName;
	/**
	 * One DEVICE-domain Link per pasted device name, sent in a single notification once pasting
	 * ends.
	 */
	private List<Link> _delta;

	public DevicePasteJob(Display display, List<IPasDevice> devices) {
		_display = display;
		_devices = devices;
		_delta = new ArrayList<>();
	}

	/**
	 * Executes the device paste job in context of the Project View
	 */
	@Override
	public void run(final IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {

		// Marks the model utilities as being inside a paste before any device is copied or added.
		DeviceModelUtils.setPasteOperation(true);
		monitor.beginTask(Messages.Pasting_Device_Progress_START_MESSAGE, IProgressMonitor.UNKNOWN);

		IProjectManager projectManager = PlatformLogicPlugin.getProjectManager();
		Collection<?> clipboard = projectManager.getClipboard();
		// Null when nothing is selected, the clipboard is empty or the first selected element is
		// not a device container; the paste is then skipped and only monitor.done runs.
		DeviceContainer deviceContainer = getPasteDestinationContainer();
		if (deviceContainer != null) {
			IPasProject activePasProject = projectManager.getPasProject(deviceContainer);
			doPaste(monitor, activePasProject, clipboard, deviceContainer);
			// Must run after doPaste, because it looks up the pasted replacement device in
			// _devices by the name recorded during the replace.
			updateSntpServer(_sntpDeviceName, activePasProject);
			// Runs after all devices are assembled, so listeners get every new device name in one
			// batch.
			PlatformLinkNotifier.getInstance().notifyObjectsChanged(activePasProject, Link.Domain.DEVICE, _delta);
			DeviceProjectUtils.refreshFolder(deviceContainer);
		}
		monitor.done();
	}

	/**
	 * do the paste
	 */
	private void doPaste(IProgressMonitor monitor, IPasProject activePasProject, Collection<?> clipboard,
			DeviceContainer deviceContainer) throws InterruptedException {

		Device sourceDeviceCopy = null;
		int currentDeviceIndex = 0;
		ICopyPasteDialogCallback.UserSelection currentPasteDialogChoice = null;
		IStatus commandStatus = Status.OK_STATUS;
		String newDeviceName;
		Device overWrittenDeviceInMemoryCopy = null;

		// Both keys are always present: TRUE maps devices whose names already exist in the target
		// project, FALSE maps the rest, each in clipboard order.
		Map<Boolean, Map<Device, EList<ChildSideOfReference>>> clipboardDeviceMap = getDevicesFromClipboard(clipboard, activePasProject);
		Map<Device, EList<ChildSideOfReference>> clipboardDeviceMapConflict = clipboardDeviceMap.get(Boolean.TRUE);
		Map<Device, EList<ChildSideOfReference>> clipboardDeviceMapNonConflict = clipboardDeviceMap.get(Boolean.FALSE);

		// Devices without a name clash need no dialog; a copy, id, compatibility or
		// head-module-limit failure cancels the monitor and stops the whole paste.
		for (Device sourceDevice : clipboardDeviceMapNonConflict.keySet()) {

			if (monitor.isCanceled()) {
				getLogger().info("User cancelled ");
				return;
			}
			// The counter spans both maps. With 2 free and 3 clashing devices, the subtasks read 1
			// of 5 up to 5 of 5; skipped devices still advance currentDeviceIndex, so the numbers
			// stay aligned.
			monitor.subTask(NLS.bind(Messages.Pasting_Device_Progress_COUNT_MESSAGE, Integer.valueOf(currentDeviceIndex + 1), clipboardDeviceMapNonConflict.size()
					+ clipboardDeviceMapConflict.size()));


			// The copy has no children and gets new ids here; its children are copied separately
			// from the clipboard map in assemblePastedDevice.
			sourceDeviceCopy = emfCopyDevice(sourceDevice, activePasProject);
			commandStatus = updateIds(sourceDeviceCopy, activePasProject);

			// updateIds reports cancellation by returning Status.CANCEL_STATUS, which is compared
			// by identity.
			if (sourceDeviceCopy == null || sourceDeviceCopy.getName() == null || commandStatus == Status.CANCEL_STATUS) {
				getLogger().error("Could not determine device from copied information.");
				monitor.setCanceled(true);
				return;
			}

			// copy the devices that have no name collisions
			if (validateCompatibility(sourceDevice, activePasProject, false) && validateDevicesLimitNumber(activePasProject, sourceDevice)) {
				// No overwritten device is passed, and the copy keeps its original name, since
				// that name is free in the target project.
				assemblePastedDevice(activePasProject, sourceDeviceCopy, deviceContainer, sourceDevice, clipboardDeviceMapNonConflict, null, sourceDeviceCopy.getName());
				currentDeviceIndex++;
			} else {
				monitor.setCanceled(true);
				return;
			}
		}

		// handle the devices that have name clashes
		for (Device sourceDevice : clipboardDeviceMapConflict.keySet()) {

			// Clashing devices are handled after all free ones have been pasted.
			if (monitor.isCanceled()) {
				getLogger().info("User cancelled ");
				monitor.setCanceled(true);
				return;
			}

			monitor.subTask(NLS.bind(Messages.Pasting_Device_Progress_COUNT_MESSAGE, Integer.valueOf(currentDeviceIndex + 1), clipboardDeviceMapNonConflict.size()
					+ clipboardDeviceMapConflict.size()));

			sourceDeviceCopy = emfCopyDevice(sourceDevice, activePasProject);
			commandStatus = updateIds(sourceDeviceCopy, activePasProject);

			if (sourceDeviceCopy == null || sourceDeviceCopy.getName() == null || commandStatus == Status.CANCEL_STATUS) {
				getLogger().error("Could not determine device from copied information.");
				monitor.setCanceled(true);
				return;
			}

			newDeviceName = sourceDeviceCopy.getName();
			overWrittenDeviceInMemoryCopy = null;

			// The last argument is the number of devices still to handle, including this one:
			// total minus currentDeviceIndex, e.g. 5 - 2 = 3 for the third device.
			DevicePasteCallBack deviceCallBack = new DevicePasteCallBack(sourceDeviceCopy.getName(), activePasProject.getModel(), sourceDeviceCopy,
					clipboardDeviceMapConflict.size() + clipboardDeviceMapNonConflict.size() - currentDeviceIndex);

			// After a choice marked "all", the dialog is not shown again and later clashes reuse
			// that choice. When the callback holds no selection, the switch below is skipped and
			// newDeviceName keeps the copy's name.
			if (currentPasteDialogChoice == null || !currentPasteDialogChoice.isAll()) {
				deviceCallBack.setTargetDevice(DeviceServiceUtils.getDevice(activePasProject, sourceDeviceCopy.getName()));
				currentPasteDialogChoice = showCopyPasteResolveDialog(activePasProject, sourceDeviceCopy.getName(), deviceCallBack);
			}

			// resolution based on user choice
			if (currentPasteDialogChoice != null) {
				switch (currentPasteDialogChoice) {
				// Compatibility is checked with the existing same-named device excluded, because
				// handleReplaceDevice deletes it before the copy is added.
				case Copy_Replace:
					if (!validateCompatibility(sourceDevice, activePasProject, true)) {
						monitor.setCanceled(true);
						return;
					} else {
						// The in-memory copy keeps the deleted device's name, so the pasted device
						// takes over that name.
						overWrittenDeviceInMemoryCopy = handleReplaceDevice(sourceDeviceCopy.getName(), activePasProject);
						newDeviceName = overWrittenDeviceInMemoryCopy.getName();
					}
					break;
				// Merge keeps the existing device and adds the copy under another name, so the
				// head-module limit applies to the extra device.
				case Copy_Merge:
					if (!validateCompatibility(sourceDevice, activePasProject, false)) {
						monitor.setCanceled(true);
						return;
					} else if (currentPasteDialogChoice.isAll()) {
						if (!validateDevicesLimitNumber(activePasProject, sourceDevice)) {
							monitor.setCanceled(true);
							return;
						}
						// With "all" there is no per-device naming, so a name is derived from the
						// clashing name and all current device names, capped at 63 characters.
						newDeviceName = NamingObjectsUtil.getNewNameForConflictingNamedObj(sourceDeviceCopy.getName(),
								DeviceModelUtils.getDevicesFromProject(activePasProject.getModel()).stream().map(e -> e.getName()).collect(Collectors.toList()),
								/* Maximum Device Name Length */63);
						// If the newly generated name is already in use we need to increment a counter
						if (!deviceCallBack.validateNewName(newDeviceName).isOK()) {
							// This falls back to the project's next default device name when the
							// callback rejects the derived name.
							newDeviceName = NewDeviceNamePage.getNextDefaultDeviceName(activePasProject);
						}
					} else if (!validateDevicesLimitNumber(activePasProject, sourceDevice)) {
						// When a single merge would exceed the limit, only this device is skipped
						// and the paste goes on with the next one; the "all" branch cancels
						// instead.
						currentDeviceIndex++;
						continue;
					} else {
						// This is the name the user entered in the resolve dialog.
						newDeviceName = deviceCallBack.getNewDeviceName();
					}
					break;
				// Skipping one device goes on with the rest, while "don't copy" for all ends the
				// paste.
				case Dont_copy:
					if (currentPasteDialogChoice.isAll()) {
						monitor.setCanceled(true);
						return;
					}
					currentDeviceIndex++;
					continue;
				// A null newDeviceName below, e.g. when the callback holds no name, also cancels
				// the paste.
				case Cancel:
					monitor.setCanceled(true);
					return;
				default:
					break;
				}
			}

			if (newDeviceName == null) {
				monitor.setCanceled(true);
				return;
			}

			// overWrittenDeviceInMemoryCopy is non-null only after a replace, and it carries the
			// replaced device's children.
			assemblePastedDevice(activePasProject, sourceDeviceCopy, deviceContainer, sourceDevice, clipboardDeviceMapConflict, overWrittenDeviceInMemoryCopy, newDeviceName);
			currentDeviceIndex++;
		}
	}

	/**
	 * Names the copied device, adds it to the container, pastes its children, validates and saves it.
	 */
	private void assemblePastedDevice(IPasProject activePasProject, Device sourceDeviceCopy, ParentSideOfReference deviceContainer, Device sourceDevice,
			Map<Device, EList<ChildSideOfReference>> clipboardDeviceMap, Device overWrittenDeviceInMemoryCopy, String newDeviceName) throws InterruptedException {
		// The name is set before the device is added and serialised, so its resources are created
		// under the final name.
		sourceDeviceCopy.setName(newDeviceName);

		// The order matters: add to the container, create the semantic resource, then paste the
		// children into the device config container.
		DeviceServiceUtils.addChildToParent(activePasProject, sourceDeviceCopy, deviceContainer);
		DeviceServiceUtils.createAndSerialiseSemanticResource(activePasProject, sourceDeviceCopy);
		// Guards the cast made later: the config container must be a ParentSideOfReference to
		// accept the child links.
		Assert.isTrue(FrameworkPackage.eINSTANCE.getParentSideOfReference().isInstance(sourceDeviceCopy.getDeviceConfigContainer()));
		// These are the donor device's own child links, not copies; copyDeviceChildren gives them
		// new ids before they are attached.
		EList<ChildSideOfReference> deviceChildren = clipboardDeviceMap.get(sourceDevice);
		EList<ChildSideOfReference> childrenCopies = copyDeviceChildren(activePasProject, deviceChildren);
		// During a replace, the helper also receives the in-memory copy of the replaced device and
		// its children.
		DeviceCopyAndPasteChildren copyPasteChildren = new DeviceCopyAndPasteChildren(sourceDeviceCopy, childrenCopies, overWrittenDeviceInMemoryCopy);
		copyPasteChildren.pasteDeviceChildren();

		// keep the notational resource loaded during validation
		Map<String, Boolean> notationalMetaMap = Collections.singletonMap("com.dravera.pas.device.logic.DeviceLogicConstants.UnloadNotational", Boolean.FALSE);
		DeviceConfigService.getInstance().validatePasDevice(activePasProject, sourceDeviceCopy.getDeviceConfigContainer(), Optional.of(notationalMetaMap));

		// This releases the notational resource that validation kept loaded, after writing it out.
		saveNotationalResource(sourceDeviceCopy, activePasProject);

		// Its boolean result is not used here; the method only informs the user.
		validationOPC(sourceDeviceCopy, sourceDevice);

		// The device is recorded only after it has been fully assembled, so _devices and _delta
		// list only devices that got this far.
		_devices.add(sourceDeviceCopy);
		_delta.add(new Link(newDeviceName, Link.Domain.DEVICE.getLinkClass()));
	}

	/**
	 * Saves the updated semantic notation file
	 */
	private void saveNotationalResource(Device pastedDevice, IPasProject pasProject) {
		// save the semantic notational resource
		FileByExtnCollectorVisitor notationalFileCollector = new FileByExtnCollectorVisitor(pastedDevice.getFolder(),
				Collections.singleton("hwconfig_notation"), IResource.DEPTH_ONE);
		// Looks only one folder level deep for files with the "hwconfig_notation" extension; when
		// there are several, the first match is used.
		try {
			pastedDevice.getFolder().accept(notationalFileCollector, IResource.NONE);
			List<IFile> matchingFiles = notationalFileCollector.getMatchingFiles();
			// No matching file means there is nothing to save, and nothing is thrown.
			if (!matchingFiles.isEmpty()) {
				IFile notationalFile = matchingFiles.get(0);
				URI resourceURI = URI.createPlatformResourceURI(notationalFile.getFullPath().toOSString(), false);
				// loadOnDemand is false, so only an already-loaded resource is returned; if
				// validation had unloaded it, nothing is saved.
				Resource notationalResource = pasProject.getResourceSet().getResource(resourceURI, false);
				if (notationalResource != null) {
					// The resource is saved as UTF-8, then unloaded and removed from the resource
					// set so the project does not keep holding it.
					notationalResource.save(Collections.singletonMap(XMLResource.OPTION_ENCODING, StandardCharsets.UTF_8.name()));
					notationalResource.unload();
					pasProject.getResourceSet().getResources().remove(notationalResource);
				}
			}
		} catch (CoreException | IOException e) {
			// A save or folder-visit failure is logged and then aborts the paste as a
			// RuntimeException.
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Replaces the existing device named deviceName: it records its SNTP role, builds a detached
	 * copy carrying fresh-id copies of its children, deletes the original and returns the copy for
	 * assemblePastedDevice.
	 */
	private Device handleReplaceDevice(String deviceName, IPasProject activePasProject) {
		// Determine the child containers that are children of the currently existing resource
		Device overwrittenDevice = DeviceServiceUtils.getDevice(deviceName);
		// The name is kept because the pasted replacement gets this same name, letting
		// updateSntpServer find it later.
		if (overwrittenDevice.getSntpConfiguration().getSntpServerEnabled() == 1) {
			_sntpDeviceName = overwrittenDevice.getName();
		}

		// We need to create of copy of the overwritten device, this copy will be used to transfer its child containers to the new device
		Device overWrittenDeviceInMemoryCopy = (Device) EcoreUtil.copy(overwrittenDevice);
		clearChildrenOf(overWrittenDeviceInMemoryCopy); //it contains no children, but now has a separate set of configurations and their related extended properties
		EcoreUtil.getURI(overWrittenDeviceInMemoryCopy);
		// New ids keep the copy from sharing ids with the device that is about to be deleted.
		updateIds(overWrittenDeviceInMemoryCopy, activePasProject);
		// The children are taken from the original device, because clearChildrenOf emptied the
		// copy's list.
		EList<ChildSideOfReference> overwrittenDeviceChildren = overwrittenDevice.getDeviceConfigContainer().getChildrenLink();
		EList<ChildSideOfReference> overwrittenDeviceChildrenInMemoryCopy = copyDeviceChildren(activePasProject, overwrittenDeviceChildren);
		// Both sides of each link are set, so every copied child points back to the copy's config
		// container.
		for (ChildSideOfReference csor : overwrittenDeviceChildrenInMemoryCopy) {
			overWrittenDeviceInMemoryCopy.getDeviceConfigContainer().getChildrenLink().add(csor);
			csor.setParentLink(overWrittenDeviceInMemoryCopy.getDeviceConfigContainer());
		}
		EcoreUtil.getURI(overWrittenDeviceInMemoryCopy);

		// Delete the overwritten device from the project.
		delete(overwrittenDevice);

		// The original device has been deleted through the delete handler by now; only the
		// detached copy remains.
		return overWrittenDeviceInMemoryCopy;
	}

	/**
	 * Makes the pasted replacement of the former SNTP server act as the server: its own IP becomes
	 * its SNTP server IP and the project's local SNTP server.
	 */
	private void updateSntpServer(String sntpDeviceName, IPasProject activePasProject) {

		if (sntpDeviceName != null) {
			// Matches by name against every device in _devices, including any entries the caller
			// added earlier.
			Device device = (Device) _devices.stream().filter(e -> ((Device) e).getName().equals(sntpDeviceName)).findFirst().get();
			if (device != null) {
				ISntpDeviceService sntpService = (ISntpDeviceService) PASServicePlugin.getPASService(ISntpDeviceService.class);
				ISNTPConfiguration sntpConfigService = (ISNTPConfiguration) PASServicePlugin.getPASService(ISNTPConfiguration.class);
				// Devices that cannot be adapted to an SNTP device are left unchanged.
				if (sntpService.isAdaptableToSntpDevice(device)) {
					ISntpDevice sntpDev = sntpService.adapt(device);
					sntpDev.setSNTPServerIP(sntpDev.getDeviceIpAddress());
					sntpConfigService.setLocalSNTPServer(activePasProject, sntpDev.getDeviceIpAddress());
				}
			}
		}
	}

	/*
	 * Shows an error and returns false if the project has reached the maximum number of head modules.
	 */
	private boolean validateDevicesLimitNumber(IPasProject activePasProject, Device originalDevice) {
		// The limit depends on the pasted device's order number; the message shows the maximum and
		// the count the project would have with this device added.
		if (DeviceModelUtils.isMaxLimitOfHeadModules(activePasProject.getModel(), originalDevice.getOrderNo())) {
			// Blocks until the user closes the error, so the paste stops only after the dialog is
			// dismissed.
			_display.syncExec(new Runnable() {
				public void run() {
					MessageDialog.openError(_display.getActiveShell(), Messages.PasteMaxDevicesReached_Title,
							NLS.bind(Messages.PasteMaxDevicesReached_ErrMess, DeviceModelUtils.getMaximumNumberOfHeadModules(),
									DeviceModelUtils.getNumHeadModulesFromProject(activePasProject.getModel()) + 1));
				}
			});
			return false;
		}
		return true;
	}

	/*
	 * Shows an error and returns false if the device's product class is not compatible with the devices of the project.
	 */
	private boolean validateCompatibility(Device originalDevice, IPasProject activePasProject, boolean excludeSelf) {
		// Compares the pasted device's product class against every device currently in the target
		// project.
		List<Device> devices = DeviceModelUtils.getDevicesFromProject(activePasProject.getModel());
		Device currentDevice = null;
		// When excludeSelf is true, the device already named like originalDevice is passed to
		// isCompatible, which is used for replace since that device will be deleted.
		if (excludeSelf) {
			currentDevice = DeviceServiceUtils.getDevice(originalDevice.getName());
		}
		if (DeviceModelUtils.isCompatible(originalDevice.getProductClass(), devices, currentDevice)) {
			return true;
		}
		// The runnable runs on the UI thread, so Display.getCurrent there is that thread's
		// display.
		_display.syncExec(new Runnable() {

			public void run() {
				MessageDialog.openError(Display.getCurrent().getActiveShell(), Messages.INCOMPATIBLE_DEVICE_TITLE, NLS.bind(Messages.INCOMPATIBLE_DEVICE_ERROR, originalDevice.getName()));
			}
		});

		return false;
	}

	/*
	 * OPC validation, if the copied device has OPC disabled and the source device has OPC enabled, the user is informed about the change.
	 */
	private boolean validationOPC(Device deviceCopy, Device originalDevice) {
		// Informs only when the copy's OPC server type is NONE and differs from the source's type;
		// a copy with OPC that differs in another way causes no message.
		if (deviceCopy.getOpcServerType().equals(OPCServerType.NONE) && !deviceCopy.getOpcServerType().equals(originalDevice.getOpcServerType())) {
			_display.syncExec(new Runnable() {

				public void run() {
					MessageDialog.openInformation(_display.getActiveShell(), Messages.OPC_CHANGE_DEVICE_TITLE, NLS.bind(Messages.OPC_CHANGE_DEVICE_ERROR, deviceCopy.getName()));
				}
			});
			return false;
		}
		return true;
	}


	/**
	 * The dialog is modal and opened with syncExec, so the selection has been written into the
	 * callback before it is read on return.
	 */
	private ICopyPasteDialogCallback.UserSelection showCopyPasteResolveDialog(IPasProject activePasProject, String name, DevicePasteCallBack deviceCallBack) {
		if (_display != null) {
			_display.syncExec(new Runnable() {

				public void run() {
					PAS_CopyPasteResolveDialog d = new PAS_CopyPasteResolveDialog(_display.getActiveShell(), name, deviceCallBack, false);
					d.open();
				}
			});
		}
		// If _display is null, no dialog runs and whatever selection the callback already holds is
		// returned.
		return deviceCallBack.getUserSelection();
	}

	/**
	 * Clears the children of the given {@code device} and its entity id to LNS id map.
	 *
	 * @param device
	 *            The device to clear.
	 */
	private static void clearChildrenOf(final Device device) {
		// Runs as an EMF operation in the workspace editing domain because it changes model
		// objects; a missing LNS map is skipped.
		IUndoableOperation emfOperation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "") { //$NON-NLS-1$

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				device.getDeviceConfigContainer().getChildrenLink().clear();
				if(device.getEntityIdToLnsIdMap() != null) {
					device.getEntityIdToLnsIdMap().clear();
				}
				return Status.OK_STATUS;
			}

		};

		try {
			// Failures are only logged, so callers carry on with a device whose children may not
			// have been cleared.
			emfOperation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}

	}


	/**
	 * Gives pObj and its contents new ids inside a transaction in the project's editing domain and
	 * returns the operation's status, which callers compare with CANCEL_STATUS; any exception
	 * aborts the paste as a RuntimeException.
	 */
	private static IStatus updateIds(final PBaseObject pObj, IPasProject activePasProject) throws RuntimeException {

		TransactionalEditingDomain ed = activePasProject.getTransactionalEditingDomain();
		// The transactional domain must be an AdapterFactoryEditingDomain here, or the cast fails.
		AdapterFactoryEditingDomain afed = (AdapterFactoryEditingDomain) ed;
		afed.setResourceToReadOnlyMap(null);

		IUndoableOperation operation = new PASAbstractEMFOperation(ed, "Update Ids") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				Utils.populateNewIDs(pObj);
				return Status.OK_STATUS;
			}

		};

		try {
			// A fresh NullProgressMonitor is passed, so the job's own monitor cannot cancel this
			// step.
			return operation.execute(new NullProgressMonitor(), null);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}

	}

	/**
	 * True when the target project already has a device of that exact name; this decides which map
	 * a clipboard device goes into.
	 */
	private static boolean isRenameRequired(String deviceName, IPasProject pasProject) {
		if (DeviceServiceUtils.getDevice(pasProject, deviceName) != null) {
			return true;
		}
		return false;
	}

	/**
	 * Get the device container selected in the project view as paste target. Returns null if nothing is selected, if the selected element is not a
	 * device container, or if the clipboard is empty.
	 *
	 * @return Returns a device container or null
	 */
	private DeviceContainer getPasteDestinationContainer() {
		DeviceContainer deviceContainer = null;
		// Only the first selected element is used; the selection is logged as a user action before
		// any checks.
		IStructuredSelection selection = (IStructuredSelection)ProjectViewManager.getCommonViewer().getSelection();
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), new StringBuilder("Pasting Device: ").append(selection).toString()); //$NON-NLS-1$
		if (selection == null || selection.size() == 0) {
			getLogger().warn("no object selected for paste, exit");
			return null;
		}
		IProjectManager projectManager = PlatformLogicPlugin.getProjectManager();
		Collection<?> clipboard = projectManager.getClipboard();
		// Returning null on an empty clipboard keeps run from starting a paste that has nothing to
		// do.
		if (clipboard != null && !clipboard.isEmpty()) {
			PObject parentToPasteInto = (PObject) selection.getFirstElement();
			if (ContainerPackage.eINSTANCE.getDeviceContainer().isInstance(parentToPasteInto)) {
				deviceContainer = (DeviceContainer) parentToPasteInto;
				return deviceContainer;
			}
			else {
				getLogger().error("Could not determine parent to paste into.");
			}
		}
		return deviceContainer;
	}


	/**
	 * Copies each child link and gives it new ids. commandStatus holds the status of the last
	 * child copied, and when that is CANCEL_STATUS the whole list is emptied; empty input gives an
	 * empty list.
	 */
	private EList<ChildSideOfReference> copyDeviceChildren(IPasProject activePasProject, EList<ChildSideOfReference> deviceChildren) {
		EList<ChildSideOfReference> childrenCopies = new BasicEList<>();
		ChildSideOfReference csorCopy = null;
		IStatus commandStatus = Status.OK_STATUS;

		for (ChildSideOfReference deviceChild : deviceChildren) {
			csorCopy = (ChildSideOfReference) EcoreUtil.copy(deviceChild);
			commandStatus = updateIds(csorCopy, activePasProject);
			childrenCopies.add(csorCopy);
		}
		// An empty result means assemblePastedDevice pastes the device with no children.
		if (commandStatus == Status.CANCEL_STATUS) {
			childrenCopies.clear();
		}
		return childrenCopies;
	}


	/**
	 * Returns a new list holding the donor device's own child links, not copies; a null device
	 * gives an empty list.
	 */
	private EList<ChildSideOfReference> getChildernOfCopiedDevice(Device clipboardDevice) {
		EList<ChildSideOfReference> childrenCopies = new BasicEList<>();

		if (clipboardDevice != null) {
			// do this separate not in the EMF copy, otherwise the device is also copied
			childrenCopies.addAll(clipboardDevice.getDeviceConfigContainer().getChildrenLink());
		}
		return childrenCopies;
	}


	/**
	 * Looks up each DeviceCopyPasteBean's donor project by name and finds the device whose name
	 * plus id equals the bean's name plus UUID, ignoring case. For example, with "PLC1" and "PLC2"
	 * on the clipboard and "PLC1" already in the target, TRUE maps PLC1 and FALSE maps PLC2.
	 */
	private Map<Boolean, Map<Device, EList<ChildSideOfReference>>> getDevicesFromClipboard(Collection<?> clipboard, IPasProject activePasProject) {

		Map<Boolean, Map<Device, EList<ChildSideOfReference>>> deviceMapAllOrdered = new HashMap<>();

		// devices to copy that have no collisions
		Map<Device, EList<ChildSideOfReference>> deviceMapNonColliding = new LinkedHashMap<>();
		// devices that have name collisions
		Map<Device, EList<ChildSideOfReference>> deviceMapCollissions = new LinkedHashMap<>();


		// Other clipboard entries and beans whose donor project is not open are ignored.
		for (Object obj : clipboard) {
			if (obj instanceof DeviceCopyPasteBean) {
				DeviceCopyPasteBean deviceCopyPasteBean = (DeviceCopyPasteBean) obj;

				IPasProject donorProject = PlatformLogicPlugin.getProjectManager().getProjectByName(deviceCopyPasteBean.getProjectName());
				if (donorProject != null) {

					List<Device> donorProjectDevices = DeviceModelUtils.getDevicesFromProject(donorProject.getModel());
					for (Device donorDevice : donorProjectDevices) {

						// Name and id are joined, so a device only matches if both parts match;
						// the same donor device listed twice maps to a single key.
						if ((donorDevice.getName() + donorDevice.getId()).equalsIgnoreCase((deviceCopyPasteBean.getDeviceName() + deviceCopyPasteBean.getDeviceUUID()))) {
							EList<ChildSideOfReference> clipboardChildren = getChildernOfCopiedDevice(donorDevice);

							// Clashes are judged against the target project as it stands now,
							// before any device is pasted.
							if (isRenameRequired(donorDevice.getName(), activePasProject)) {
								deviceMapCollissions.put(donorDevice, clipboardChildren);
							} else {
								deviceMapNonColliding.put(donorDevice, clipboardChildren);
							}
						}
					}
				}
			}
		}
		// Both maps are put in, even when they are empty, so doPaste can iterate them without null
		// checks.
		deviceMapAllOrdered.put(Boolean.FALSE, deviceMapNonColliding);
		deviceMapAllOrdered.put(Boolean.TRUE, deviceMapCollissions);

		return deviceMapAllOrdered;
	}


	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(DevicePasteJob.class);
	}

	/**
	 * Deletes through the regular device delete handler, with a selection holding only this
	 * device.
	 */
	private void delete(final Device device) {
		List<PBaseObject> selectedNodes = new ArrayList<>();
		selectedNodes.add(device);

		final DeviceDeleteHandler deleteDeviceHandler = new DeviceDeleteHandler();
		// Without this, the handler would ask for confirmation in the middle of a replace.
		deleteDeviceHandler.setIgnoreConfirmation(true);
		StructuredSelection selection = new StructuredSelection(selectedNodes);
		deleteDeviceHandler.setSelection(selection);
		final ExecutionEvent event = new ExecutionEvent();
		// The handler runs on the UI thread and blocks the job until the device is gone, so the
		// replacement is added only afterwards.
		_display.syncExec(new Runnable() {

			@Override
			public void run() {
				try {
					deleteDeviceHandler.executeWithNoDeleteConfirmation(event);
				} catch (ExecutionException e) {
					ExceptionLogger.logException(e);
					throw new RuntimeException(e);
				}
			}
		});

	}

	/**
	 * Makes a deep EMF copy of the donor device and empties its child links, since the children
	 * are copied and attached separately.
	 */
	private Device emfCopyDevice(Device sourceDevice, IPasProject activePasProject) {
		Device sourceDeviceCopy;
		sourceDeviceCopy = (Device) EcoreUtil.copy(sourceDevice); // just copy, because children are redone below
		// This also clears the copy's entity-id-to-LNS map inside a workspace editing-domain
		// operation.
		clearChildrenOf(sourceDeviceCopy);

		EcoreUtil.getURI(sourceDevice);
		return sourceDeviceCopy;
	}

}
