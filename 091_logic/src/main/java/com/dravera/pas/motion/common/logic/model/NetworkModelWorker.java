package com.dravera.pas.motion.common.logic.model;

import com.dravera.pas.motion.common.logic.exception.InvalidNetworkException;
import com.dravera.pas.motion.common.logic.exception.MotionDeviceAlreadyExistsException;
import com.dravera.pas.motion.common.logic.extensionpoints.SafetyManagerInvoker;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.AddDeviceToNetworkModifier;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.AddMotionDeviceToPMCModifier;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.AddNetworkToParentNetworkModifier;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.AddNetworkToProject;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.CANPropertiesCopierModifier;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.CreateProjectRootNetwork;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.DeviceCapabilityCopierModifier;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.FirmwareCopierModifier;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.RemoveDeviceFromPMCModifier;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.RemoveNetworkFromProject;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.SetRootDeviceOnNetworkModifier;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.logic.util.ConnectionUtility;
import com.dravera.pas.motion.common.logic.util.MotionDeviceModuleUtil;
import com.dravera.pas.motion.common.logic.util.MotionDeviceTypeHelper;
import com.dravera.pas.motion.common.logic.util.NetworkInspectorUtils;
import com.dravera.pas.motion.common.logic.util.ProjectInspectorUtils;
import com.dravera.pas.motion.common.model.ControllerMotionCapability;
import com.dravera.pas.motion.common.model.DIS3OnlineData;
import com.dravera.pas.motion.common.model.DriveMotionCapability;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.MotionDeviceModule;
import com.dravera.pas.motion.common.model.NetworkNode;
import com.dravera.pas.motion.common.model.PMC;
import com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Class to hold useful operations needed during the running of Motion Builder.
 * 
 *
 */
public class NetworkModelWorker {

	/**
	 * Method to add a {@link NetworkNode} to the Motion Model
	 * 
	 * @param network
	 *            the network to the model add
	 * @param parentNetwork
	 *            the project network to attach it to. Must not be null
	 * @return true if the network was added correctly.
	 * @throws MotionDeviceAlreadyExistsException
	 * @throws InvalidNetworkException
	 * @throws ExecutionException 
	 */
	public boolean addMetaNetworkNodeToProjectNetwork(NetworkNode network,
			NetworkNode parentNetwork) throws MotionDeviceAlreadyExistsException,
			InvalidNetworkException, ExecutionException {
		
		int CREATE_ROOT_NETWORK = 0;
		
		boolean result = false;
		if (network != null && parentNetwork != null) {
			if (network.getDevice() == null) {
				// Checked before anything is modified, so an invalid network leaves the project
				// unchanged.
				throw new InvalidNetworkException(
						"CAN Network must have valid root device");
			}
			MotionProjectManager projectManager = MotionProjectManager
					.getInstance();

			MotionProject project = MotionProjectManager
					.getMotionProject(parentNetwork);
			
			// first add the root device to the project's PMC
			result = this.addDeviceToPMC(project,
					network.getDevice());
			
			// The network is attached only after its root device has been added to the PMC.
			if (result) { // only if the root device addition was successful, the network is added to the PMC
				result = this.addNetwork(network, parentNetwork);
			}

			// The project is saved even when an addition failed. A null project here throws
			// NullPointerException.
			projectManager.saveResourceOf(project.getModel());
		}else{
			throw new InvalidNetworkException("Network can not be null");
		}
		
		return result;
	}

	/**
	 * Adds the {@link MotionDevice} to the model
	 * 
	 * @param project
	 *            the {@link MotionProject} which to add the
	 * @param device
	 *            the {@link MotionDevice} to add
	 * @return response if successful or not
	 * @throws MotionDeviceAlreadyExistsException
	 * @throws ExecutionException
	 */
	public boolean addDeviceToPMC(MotionProject project, MotionDevice device)
			throws MotionDeviceAlreadyExistsException, ExecutionException {
		String serialNumber;
		boolean result = false;
		MotionDevice inspectedDevice;

		// Devices are unique per project by serial number. A match throws instead of adding a
		// duplicate.
		serialNumber = MotionDeviceTypeHelper.getSerialNumber(device);
		inspectedDevice = ProjectInspectorUtils.getMotionDevice(project,
				serialNumber);

		if (inspectedDevice != null) {
			throw new MotionDeviceAlreadyExistsException(
					"A MotionDevice must be unique in each project");
		} else if (device.eResource() == null) {
			// Device has not been added to the model previously.
			result = EMFResourceModifier
					.modifyWithoutUndoRedoSupport(new AddMotionDeviceToPMCModifier(
							project, device));

			DriveMotionCapability driveCapability = device
					.getDriveMotionCapability();
			
			// The safety manager is notified only after a successful add, and only for DIS3 safety
			// card data.
			if (result
					&& driveCapability != null
					&& driveCapability.getSafetyCardOnlineData() instanceof DIS3OnlineData) {
				// Notify the safety manager about the new device with a DIS3 safety card
				SafetyManagerInvoker.getInstance().onDeviceCreation(device);
			}

		}

		return result;
	}

	/**
	 * Update all of the devices properties that need to be update to keep the
	 * model in synchronisation with the physical topology.
	 * 
	 * @param project
	 *            which to apply the changes to
	 * @param discoveredDevices
	 *            the list of devices which represent the physical topology
	 * @throws ExecutionException
	 */
	public void updateProjectDevicesProperties(MotionProject project,
			List<MotionDevice> discoveredDevices) throws ExecutionException {

		List<MotionDevice> projectDevices = null;
		ConnectionProperties projProperties = null;
		ConnectionProperties discProperties = null;

		projectDevices = ProjectInspectorUtils
				.getAllMotionDevicesFromProject(project);
		for (MotionDevice projDevice : projectDevices) {
			projProperties = projDevice.getConnectionProperties();

			for (MotionDevice disDevice : discoveredDevices) {
				// A project device and a discovered device match when both device type and serial
				// number are equal.
				if (disDevice.getDeviceType() == projDevice.getDeviceType()
						&& MotionDeviceTypeHelper.getSerialNumber(disDevice)
								.equals(MotionDeviceTypeHelper
										.getSerialNumber(projDevice))) {
					discProperties = disDevice.getConnectionProperties();
					// The disconnect check runs before the copy, while the project properties
					// still hold their old values.
					this.disconnectExistingConnection(projDevice,
									discProperties);
					
					// Discovered CAN properties are copied into the project device, then the
					// firmware is copied.
					EMFResourceModifier
							.modifyWithoutUndoRedoSupport(new CANPropertiesCopierModifier(
									discProperties, projProperties));
					EMFResourceModifier
							.modifyWithoutUndoRedoSupport(new FirmwareCopierModifier(
									disDevice, projDevice));
				}
			}
		}
	}

	/**
	 * Convinence method to disconnect existing activate connections based on an
	 * project {@link ConnectionProperties} and configured
	 * {@link ConnectionProperties}.
	 * 
	 * @param projdevice
	 *            the project device with configured connection properties.
	 * @param newProperties
	 *            the new properties to compare
	 */
	protected void disconnectExistingConnection(MotionDevice projdevice,
			ConnectionProperties newProperties) {
		ConnectionProperties projProperties;

		if (ConnectionUtility.isConnected(projdevice)) { // check if device is
															// already connected
			projProperties = projdevice.getConnectionProperties();

			// check if device in the discovered network has
			// different ConnectionProperties after scan
			if (!(new EcoreUtil.EqualityHelper())
					.equals(projProperties, newProperties)) {

				ConnectionUtility.disconnect(projdevice); 
			}
		}
	}

	/**
	 * This method allows the setting of the root device on a selected
	 * {@link NetworkNode}.
	 * 
	 * @param network
	 * @param rootdevice
	 * @throws ExecutionException
	 */
	public boolean setRootDevice(NetworkNode network, MotionDevice rootdevice)
			throws ExecutionException {
		boolean result = false;

		if (network != null && rootdevice != null) {
			result = EMFResourceModifier
					.modifyWithoutUndoRedoSupport(new SetRootDeviceOnNetworkModifier(
							network, rootdevice));
		}
		return result;
	}

	/**
	 * Add the {@link MotionDevice} to the {@link NetworkNode}
	 * 
	 * @param device
	 *            to add
	 * @param network
	 *            to add the device too. Must not be null
	 * @return true if successful
	 * @throws ExecutionException 
	 */
	public boolean addDevice(MotionDevice device, NetworkNode network) throws ExecutionException {

		boolean result = false;
		if (network != null) {
			result = EMFResourceModifier
					.modifyWithoutUndoRedoSupport(new AddDeviceToNetworkModifier(
							network, device));
		}
		return result;
	}

	/**
	 * Attach a network to the parent network with a parent child relationship.
	 * 
	 * @param network
	 *            the new child network.
	 * @param parentNetwork
	 *            the parent network to attach it to
	 * @return true if has been added properly to the parent network.
	 * @throws ExecutionException 
	 */
	public boolean addNetwork(NetworkNode network, NetworkNode parentNetwork) throws ExecutionException {
		boolean result = false;
		if (network != null && parentNetwork != null) {
			result = EMFResourceModifier
					.modifyWithoutUndoRedoSupport(new AddNetworkToParentNetworkModifier(
							network, parentNetwork));
		}
		return result;
	}

	/**
	 * Create the root network for a project.
	 * 
	 * @param rootDevice
	 *            rootDevice of the root network
	 * @param project
	 *            the project to add the network too.
	 * @return true if added correctly.
	 * @throws InvalidNetworkException 
	 * @throws ExecutionException 
	 */
	public boolean createRootNetwork(MotionDevice rootDevice,
			MotionProject project) throws ExecutionException, InvalidNetworkException {

		if (rootDevice != null) {
			return EMFResourceModifier
					.modifyWithoutUndoRedoSupport(new CreateProjectRootNetwork(
							rootDevice, project));
		}
		// A null root device always throws. The project argument is not checked.
		throw new InvalidNetworkException("Cannot create network with null root device");
		
	}

	/**
	 * Removes a {@link NetworkNode} from the motion project tree.
	 * 
	 * @param network
	 *            to be removed, child to project
	 * @return true on success
	 * @throws ExecutionException 
	 */
	public boolean removeNetwork(NetworkNode network) throws ExecutionException {
		return EMFResourceModifier
				.modifyWithoutUndoRedoSupport(new RemoveNetworkFromProject(
						network));
	}

	/**
	 * Copies only controller configuration part from source motion device to
	 * destination motion device.
	 * 
	 * @param sourceDevice
	 *            source motion device
	 * @param destinationDevice
	 *            destination motion device
	 * @throws ExecutionException
	 *             if an error occurs
	 */
	private void copyControllerCapability(MotionDevice sourceDevice,
			MotionDevice destinationDevice) throws ExecutionException {
		ControllerMotionCapability source = sourceDevice
				.getControllerMotionCapability();
		ControllerMotionCapability destination = destinationDevice
				.getControllerMotionCapability();
		EMFResourceModifier
				.modifyWithoutUndoRedoSupport(new DeviceCapabilityCopierModifier(
						source, destination, destinationDevice));
	}

	/**
	 * Copies only drive configuration part from source motion device to
	 * destination motion device.
	 * 
	 * @param sourceDevice
	 *            source motion device
	 * @param destinationDevice
	 *            destination motion device
	 * @throws ExecutionException
	 *             if an error occurs
	 */
	private void copyDriveCapability(MotionDevice sourceDevice,
			MotionDevice destinationDevice) throws ExecutionException {
		DriveMotionCapability source = sourceDevice
				.getDriveMotionCapability();
		DriveMotionCapability destination = destinationDevice
				.getDriveMotionCapability();
		EMFResourceModifier
				.modifyWithoutUndoRedoSupport(new DeviceCapabilityCopierModifier(
						source, destination, destinationDevice));
	}

	/**
	 * Copies configuration from source motion device to destination motion
	 * device.
	 * 
	 * @param sourceDevice
	 *            source motion device
	 * @param destinationDevice
	 *            destination motion device
	 * @throws ExecutionException
	 *             if an error occurs
	 */
	public void copyMotionDeviceConfiguration(MotionDevice sourceDevice,
			MotionDevice destinationDevice) throws ExecutionException {
		// Controller capability is copied before drive capability, and each copy is a separate
		// modification.
		this.copyControllerCapability(sourceDevice, destinationDevice);
		this.copyDriveCapability(sourceDevice, destinationDevice);
	}

	/**
	 * Delete a {@link MotionDevice} from the model. The deletion will also
	 * remove any physical links within the model, i.e {@link NetworkNode}, and
	 * MotionDeviceModule.
	 * 
	 * @param motionDevice
	 *            {@link MotionDevice} to remove.
	 * @throws ExecutionException 
	 */
	public void deleteMotionDeviceFromModel(MotionDevice motionDevice) throws ExecutionException {

		if (motionDevice != null) {
			MotionProjectManager projectManager = MotionProjectManager
					.getInstance();
			MotionProject project = MotionProjectManager
					.getMotionProject(motionDevice);

			// A device that belongs to no project causes a NullPointerException here.
			PMC pmc = project.getModel();

			NetworkInspectorUtils networkInspector = new NetworkInspectorUtils();
			NetworkNode network = networkInspector
					.getNetworkNode(motionDevice);
			// The device's network is removed before the device is taken out of the module and the
			// PMC.
			if (network != null) {
				EMFResourceModifier
						.modifyWithoutUndoRedoSupport(new RemoveNetworkFromProject(
								network));
			}

			MotionDeviceModule module = MotionDeviceModuleUtil
					.findMotionDeviceModule(motionDevice);
			if (module != null) {
				// This removal runs directly on the module list, outside EMFResourceModifier.
				module.getDevices().remove(motionDevice);
			}

			EMFResourceModifier
					.modifyWithoutUndoRedoSupport(new RemoveDeviceFromPMCModifier(
							pmc, motionDevice));

			projectManager.saveResourceOf(pmc);
		}
	}

	/**
	 * Add all of the given {@link MotionDevice}s to the model.
	 * 
	 * @param devices
	 *            to add
	 * @param project
	 *            represented using a {@link MotionProject}
	 * @return <code>true</code> if all of the devices were added. Otherwise
	 *         <code>false</code>.
	 * @throws Exception
	 */
	public boolean addNetworkDevicesToPMC(MotionDevice[] devices,
			MotionProject project) throws Exception {
		// An empty array returns false. Devices added before a failure stay in the model.
		boolean result = false;

		// Stop at the first device that could not be added
		for (MotionDevice device : devices) {

			result = this.addDeviceToPMC(project, device);
			// A duplicate serial number throws here instead of returning false.
			if (result == false) {
				break;
			}
		}

		return result;
	}

	/**
	 * Method to add a {@link NetworkNode} to the Motion Model
	 * 
	 * @param network
	 *            the network to the model add
	 * @param project
	 *            the project to add the network to
	 * @return true if the network was added correctly.
	 * @throws ExecutionException 
	 */
	public boolean addNetworkToProject(NetworkNode network,
			MotionProject project) throws ExecutionException {
		boolean result = false;

		if (network != null && network.getDevice() != null) {
			result = EMFResourceModifier
					.modifyWithoutUndoRedoSupport(new AddNetworkToProject(
							network, project));

			// Save the resource
			PMC pmc = project.getModel();
			MotionProjectManager projectManager = MotionProjectManager
					.getInstance();
			projectManager.saveResourceOf(pmc);
		}
		return result;
	}

	/**
	 * <p>
	 * This methods works by checking the current {@link MotionProject} for all
	 * names that match the new device. If the name already exists then a new
	 * name is set for the network provided.
	 * </p>
	 * 
	 * @param discoveredNetwork
	 *            the newly discovered network to compare with the model.
	 * @param project
	 *            the current project to compare device names to.
	 */
	public static void ensureAllNetworkDeviceNamesAreUnique(NetworkNode discoveredNetwork,
			MotionProject project) {

		if (discoveredNetwork != null) {

			// Discovered devices are compared against each other as well as against project
			// devices.
			List<MotionDevice> comparisonList = new ArrayList<MotionDevice>();

			List<MotionDevice> discoveredDevices = NetworkInspectorUtils
					.getAllDevicesAsList(discoveredNetwork);

			List<MotionDevice> projectDevices = ProjectInspectorUtils
					.getAllMotionDevicesFromProject(project);

			comparisonList.addAll(discoveredDevices);
			comparisonList.addAll(projectDevices);

			String nodeName;
			for (MotionDevice device : discoveredDevices) {

				nodeName = device.getName();
				if (MotionDeviceTypeHelper.doesDeviceNameAlreadyExist(nodeName,
						comparisonList, device)) {
					// Name already exists, set a new one
					device.setName(MotionDeviceTypeHelper.findUniqueDeviceName(
							nodeName, project));
				}
			}
		}
	}
}
