package com.dravera.pas.device.logic.controller;

import com.dravera.pas.device.logic.DeviceLogicConstants;
import com.dravera.pas.device.logic.command.PASRenameDeviceCommand;
import com.dravera.pas.device.logic.utils.DeviceMutExValidationUtil;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.logic.utils.SLIDToIndexCache;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.container.impl.ContainerFactoryImpl;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.gui.internal.control.IPasDeviceRenameService;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.PasEvent;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.PlatformModelLogicUtil;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.util.FileUtils;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ISNTPConfiguration;
import com.dravera.pas.services.core.logic.interfaces.ISntpDevice;
import com.dravera.pas.services.core.logic.interfaces.ISntpDeviceService;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * This major controller class manages all operations causing the change to
 * Device list
 * 
 *
 */
public class DeviceController {
	/**
	 * Static helpers only; instances are never created.
	 */
	private DeviceController() {
		// no need to instantiate.
	}

	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(DeviceController.class);
	}


	/**
	 * String arguments must not be null, since each is compared with "". An empty name becomes
	 * "unknown" and an empty address a default; an empty gateway or mask leaves the model value
	 * unset.
	 */
	public static Device	createDevice(final String deviceName, final String deviceAddress, final String serialNo,
														final String orderNo, final int rtCycleNo,
														final String gatewayAddress,
														final String subnetMask){

		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());

		// The DDF service and order number are required to derive the cycle number and safety type
		// below.
		Assert.isNotNull(ddfService);
		Assert.isNotNull(orderNo);

		Device device = DeviceFactory.eINSTANCE.createDevice();
		device.setAspectID(2);
		device.setDeviceConfigContainer(DeviceFactory.eINSTANCE.createDeviceConfigContainer());
		device.setSntpConfiguration(DeviceFactory.eINSTANCE.createSntpConfiguration());
		// a new platform object gets its id, by which a copy of the device finds it again
		com.dravera.pas.platform.model.Utils.populateNewIDs(device);

		if (deviceName.compareToIgnoreCase("") == 0) {
			device.setName("unknown"); //$NON-NLS-1$
			device.setInterfaceName("unknown"); //$NON-NLS-1$
			device.setDisplayName("unknown"); //$NON-NLS-1$
		} else {
			device.setName(deviceName);
			device.setInterfaceName(deviceName);
			device.setDisplayName(deviceName);
		}

		if (deviceAddress.compareToIgnoreCase("") == 0) {
			device.setIpAddress("1.2.3.4"); //$NON-NLS-1$
		} else {
			device.setIpAddress(deviceAddress);
		}

		if (gatewayAddress.compareToIgnoreCase("") != 0)
			device.setGatewayAddress(gatewayAddress);

		if (subnetMask.compareToIgnoreCase("") != 0)
			device.setSubnetMask(subnetMask);

		device.setSerialNo(DeviceModelUtils.padSerialNumber(serialNo));
		device.setOrderNo(orderNo);

		// set specific version, or simply latest
		int localCycleNo = rtCycleNo;
		// Zero means no explicit release cycle, so the latest cycle for the order number is used.
		if (localCycleNo == 0) {
			localCycleNo = ddfService.getLatestReleaseCycleNumber(orderNo);
		}
		device.setReleaseCycleNumber(localCycleNo);

		// get type based on devices "mb"-Channel. If there are more than 1 channels, it is safe.
		String entityName = ddfService.getEntityName(IDDFService.SupportedCapabilities.MODULEBUS_CAPABILITY);

		// Must run after the order and cycle numbers are set; more than one module bus channel
		// marks the device SAFE, otherwise STANDARD.
		if (ddfService.getNumberChannelsOnEntity(device.getOrderNo(), device.getReleaseCycleNumber(),
																						 entityName) > 1) {
			device.setSafetytype(Safetytype.SAFE);
		} else {
			device.setSafetytype(Safetytype.STANDARD);
		}

		//set SNTP client/server defaults
		device.getSntpConfiguration().setSntpClientEnabled(0);
		// Both SNTP roles start disabled, with the client on port 123 and the device's address as
		// client address.
		device.getSntpConfiguration().setSntpServerEnabled(0);
		device.getSntpConfiguration().setSntpClientPort(123);
		// Reads back the resolved address, so a defaulted address is used too.
		device.getSntpConfiguration().setSntpClientIpv4Address(device.getIpAddress());

		return device;
	}

	/**
	 * Creates the Device container for a project.
	 */
	public static void createDeviceContainer(final Project project) throws PASException {

		// Creates the folder, metadata file and container resource, then attaches the container
		// and saves it.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);

		DeviceContainer container = ContainerFactoryImpl.eINSTANCE.createDeviceContainer();
		//set a title for DeviceConfigContainer
		container.setName(DeviceLogicConstants.DEVICE);

		IFolder srcLocation = pasProject.getFolder("src");
		// The folder goes under the project's src folder.
		IFolder folderLocation = FileUtils.createFolder(srcLocation, DeviceLogicConstants.DEVICE_CONTAINER_FOLDER);

		PlatformModelLogicUtil.createMetadataFile(folderLocation, true, project.getId());

		//add resource for HardwareConfigContainer
		URI hwConfigContainerURI = null;
		// The file name is only the extension after a dot, ".hwcontainerxmi".
		IFile hwConfigXMI = folderLocation.getFile(String.format("%s%s", //$NON-NLS-1$
																														 DeviceLogicConstants.DOT,
																														 DeviceLogicConstants.DEVICE_CONTAINER_FILE_EXT));

		hwConfigContainerURI = URI.createPlatformResourceURI(hwConfigXMI.getFullPath().toOSString(), false);

		TransactionalEditingDomain transactionalEditingDomain = pasProject.getTransactionalEditingDomain();
		ResourceSet resourceSet = transactionalEditingDomain.getResourceSet();
		final Resource semanticIMResource = resourceSet.createResource(hwConfigContainerURI);

		// Model changes must run inside a transaction on the project's editing domain; this
		// operation records no undo.
		IUndoableOperation emfOperation = new NoUndoEMFOperation(transactionalEditingDomain, "Add folder contents to folder using href") { //$NON-NLS-1$

			@Override
			protected IStatus doExecute(final IProgressMonitor monitor, final IAdaptable info)
			throws ExecutionException {

				semanticIMResource.getContents().add(container);
				project.getChildren().add(container);

				return Status.OK_STATUS;
			}
		};

		try {

			PlatformTransactionUtils.getWorkspaceOperationHistory().execute(emfOperation, null, null);
		} catch (ExecutionException e) {

			// The cause is not kept in the thrown exception.
			throw new PASException("Could not Add Device Container Folder to the project"); //$NON-NLS-1$
		}

		// Saving happens only after the container has joined the resource and the project.
		PlatformLogicPlugin.getProjectManager().saveResourceOf(container);
	}



	/**
	 * Change Device to a new Device specified by orderNum +cycleNum + serialNum.
	 * 
	 * @param currentDevice
	 *            Device to be changed
	 * @param newOrderNumber
	 *            The new attributes that are to change
	 * @param newReleaseCycleNumber
	 * @param newDeviceName
	 * @param newIPAddress
	 * @param newSerialNumber
	 * @param isDeviceVersionChange
	 * @param isDeviceTypeChange
	 * @param newGatewayAddress
	 * @param newSubnetMask
	 */
	public static void changeDeviceUtil(final Device currentDevice, final String newOrderNumber,
			final int newReleaseCycleNumber, final String newDeviceName, final String newIPAddress,
			final String newSerialNumber, final boolean isDeviceVersionChange, final boolean isDeviceTypeChange,
			final String newGatewayAddress, final String newSubnetMask) {



		// find out whether this has been a rename and invoke any registered extension point accordingly
		boolean isRename = currentDevice.getName().compareTo(newDeviceName) != 0;
		// Must be computed before the operation overwrites the IP address.
		boolean isIpChange = currentDevice.getIpAddress().compareTo(newIPAddress) != 0;

		// The rename runs first and separately, so it and its contributed operations are not part
		// of the data-change undo step.
		if (isRename) {

			try {
				/* remember the old device name for cache invalidation */
				String oldDeviceName = currentDevice.getName();
				new PASRenameDeviceCommand(currentDevice, newDeviceName, true).execute(new NullProgressMonitor(), null);
				
				/* invalidate SLID to DeviceIndex cache for old and new name */
				String pasProjectName = PlatformLogicPlugin.getProjectManager().getPasProject(currentDevice).getName();
				// Both names are invalidated, so entries under neither the old nor the new name
				// stay stale.
				SLIDToIndexCache.getInstance().invalidateCache(pasProjectName, oldDeviceName);
				SLIDToIndexCache.getInstance().invalidateCache(pasProjectName, newDeviceName);                        
				
			} catch (ExecutionException e) {
				// A failed rename is only logged; the remaining changes still proceed.
				ExceptionLogger.logException(e);
			}
		}

		final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(currentDevice);

		TransactionalEditingDomain ted = pasProject.getTransactionalEditingDomain();

		//create new operation to modify device configuration
		PASAbstractEMFOperation changeDeviceDataOp = new PASAbstractEMFOperation(ted, "CHANGE_DEVICE_OPERATION_ID") {
			@Override
			protected IStatus doExecute(final IProgressMonitor monitor, final IAdaptable info) throws ExecutionException {

				//change order number
				currentDevice.setOrderNo(newOrderNumber);

				//change release cycle number
				currentDevice.setReleaseCycleNumber(newReleaseCycleNumber);

				//change device IP address
				currentDevice.setIpAddress(newIPAddress);

				currentDevice.setSerialNo(DeviceModelUtils.padSerialNumber(newSerialNumber));


				currentDevice.setGatewayAddress(newGatewayAddress);
				
				currentDevice.setSubnetMask(newSubnetMask);

				setResult(currentDevice);

				return org.eclipse.core.runtime.Status.OK_STATUS;
			}
		};

		// trigger the operation
		try {
			PlatformLogicPlugin.getProjectManager().getOperationHistory()
					.execute(changeDeviceDataOp, new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			// Failure of the data change is rethrown unchecked after logging.
			throw new RuntimeException(e);
		}

		/*
		 * adjust device configuration, but only if it is actually needed
		 */
		if (isDeviceTypeChange || isDeviceVersionChange) {
			getLogger().trace(String.format("Device '%s' is changing its device type!?", currentDevice.getName())); //$NON-NLS-1$
			DeviceServiceUtils.createMissingDeviceConfigurations(pasProject, currentDevice);
			DeviceMutExValidationUtil.validateMutualExclusivityAcross(currentDevice);
		}

		//finally, store this new device in a file
		PlatformLogicPlugin.getProjectManager().saveResourceOf(currentDevice);

		//if needs be, update sntp-server
		if(isIpChange){
			// Runs after saving, and only when the address differs from the previous one.
			updateSNTPServerIfNeccessary(currentDevice);
		}

		PasNotifier.getInstance().sendEvent(new PasEvent("CHANGE_DEVICE_OPERATION_ID", pasProject));
	}

	/**
	 * Rename handlers refresh only on rename; version-change responders are always notified.
	 */
	public static void refreshGUIPostDeviceChange(final Device currentDevice, final boolean isRename ) {

		if (isRename) {
			refreshGUIpostDeviceRename(currentDevice);
		}
		sendDeviceVersionChangeNotification(currentDevice);
	}

	/**
	 * invoke the extension point after a rename of the device happened.
	 *
	 * @param currentDevice
	 */
	public static void refreshGUIpostDeviceRename(final Device currentDevice) {

		String extensionPointName = "com.dravera.pas.platform.gui.deviceRenameService";
		List<IPasDeviceRenameService> renameHandlers = new ExtensionHelper(extensionPointName).getList();

		for (IPasDeviceRenameService handler : renameHandlers) {

			handler.refreshGUI(currentDevice);
		}
	}


	/**
	 * Updates the local SNTP server address of the project if the device acts as SNTP server.
	 * @param device
	 */
	private static void updateSNTPServerIfNeccessary(final Device device) {

		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(device);

		// update any active Sntp-services
		ISntpDeviceService sntpService = (ISntpDeviceService) PASServicePlugin
				.getPASService(ISntpDeviceService.class);
		ISNTPConfiguration sntpConfigService = (ISNTPConfiguration) PASServicePlugin
				.getPASService(ISNTPConfiguration.class);

		if (sntpConfigService.isSNTPEnabled(pasProject)
				&& sntpService.isAdaptableToSntpDevice(device)) {

			ISntpDevice sntpDev = sntpService.adapt(device);
			if (sntpDev.isSNTPServer()) {

				// Both the device's server address and the project's local server take the
				// device's current address.
				sntpDev.setSNTPServerIP(sntpDev.getDeviceIpAddress());
				sntpConfigService.setLocalSNTPServer(pasProject, sntpDev.getDeviceIpAddress());
			}

		}
	}

	/**
	 * Creates every responder contributed to deviceVersionChange and lets it validate the device;
	 * validate results are ignored.
	 */
	public static void sendDeviceVersionChangeNotification(final Device currentDevice) {
		try {

			IExtensionRegistry registry = Platform.getExtensionRegistry();

			// No registry means nothing can respond, so the call returns quietly.
			if (registry == null) {
				return;
			}

			// Find out what extenders determine to be response-worthy to
			// change in version of the device
			IExtensionPoint extensionPoint = registry
					.getExtensionPoint("com.dravera.pas.device.logic.deviceVersionChange");

			IConfigurationElement[] deviceVersionChangeResponders = extensionPoint
					.getConfigurationElements();
			// respond to extension point by invoking any validator
			for (int i = 0; i < deviceVersionChangeResponders.length; i++) {
				IChangeDeviceVersionValidator deviceVersionChangeResponder = (IChangeDeviceVersionValidator) deviceVersionChangeResponders[i]
						.createExecutableExtension("class");
				deviceVersionChangeResponder.validate(currentDevice);
			}
		} catch (CoreException coreEx) {
			// A responder that fails to load ends the loop; later responders are skipped.
			ExceptionLogger.logException(coreEx);
		}


	}
}
