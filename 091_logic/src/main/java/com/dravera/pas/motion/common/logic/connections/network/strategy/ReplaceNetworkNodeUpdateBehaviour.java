/*
 * Replaces the root device of the comparison node's project network with the discovered device. It
 * reads the discovered device's controller serial number. If the owning project already has a
 * device with that serial number, that device is reused; otherwise the discovered device is added
 * to the project through addDeviceToPMC. The project device's connection settings are then copied
 * onto the chosen device, and that device is set as root of the project network node. Failures
 * either become a NetworkModificationException directly or set replaced to false, so update
 * returns true or throws.
 */
package com.dravera.pas.motion.common.logic.connections.network.strategy;

import com.dravera.pas.motion.common.logic.connections.ConnectionSettingsHelper;
import com.dravera.pas.motion.common.logic.exception.MotionDeviceAlreadyExistsException;
import com.dravera.pas.motion.common.logic.exception.NetworkModificationException;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.MotionDeviceWrapper;
import com.dravera.pas.motion.common.logic.model.NetworkModelWorker;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.logic.network.comparison.INetworkComparisonNode;
import com.dravera.pas.motion.common.logic.terminal.serial.SerialSettings;
import com.dravera.pas.motion.common.logic.terminal.telnet.TelnetSettings;
import com.dravera.pas.motion.common.logic.util.MotionDeviceInspectorUtils;
import com.dravera.pas.motion.common.logic.util.ProjectInspectorUtils;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.io.IOException;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class ReplaceNetworkNodeUpdateBehaviour extends
		ANetworkNodeUpdateBehaviour {

	public ReplaceNetworkNodeUpdateBehaviour(final INetworkComparisonNode cNode) {
		super(cNode);
	}

	@Override
	public boolean update() throws NetworkModificationException {
		boolean replaced = false;
		final INetworkComparisonNode comparisonNode = this.getComparisonNode();
		final NetworkModelWorker worker = new NetworkModelWorker();
		final MotionDevice projectDevice = comparisonNode.getProjectDevice();
		// This may be null and is passed unchecked to getMotionDevice and addDeviceToPMC.
		final MotionProject motionProject = MotionProjectManager.getMotionProject(projectDevice);
		// Reassigned below when the project already holds a device with the same serial number;
		// the final node is what gets the settings and becomes root.
		MotionDevice node = comparisonNode.getDiscoveredNodeDevice();

		try {
			if (node != null) {
				final String controllerSerialno = MotionDeviceInspectorUtils
						.getControllerSerialno(node);
				// With a null or empty serial number there is no lookup and no add, so replaced
				// stays false. The connection settings are still copied onto the discovered device
				// before DeviceCouldNotBeAddedToPMC is thrown.
				if (controllerSerialno != null && !controllerSerialno.isEmpty()) {
					// looking for a similar motion device in the current motion
					// project
					final MotionDevice tempNode = ProjectInspectorUtils
							.getMotionDevice(motionProject, controllerSerialno);
					if (tempNode != null) {
						// For example, if the discovered serial number matches a device already in
						// the project, that existing device becomes the root instead of a second
						// copy being added.
						node = tempNode;
						replaced = true;
					} else {
						// If this throws MotionDeviceAlreadyExistsException, it is mapped to the
						// MotionDeviceAlreadyExists cause below.
						replaced = worker.addDeviceToPMC(motionProject,
								node);
					}
				}
				// Copy the connection Settings
				this.copyConnectionSettings(node, projectDevice);
			}
			
			// A null discovered device also ends here. This throw is not caught by the catch
			// clauses below, so it propagates with DeviceCouldNotBeAddedToPMC.
			if (!replaced) {
				throw new NetworkModificationException(NetworkModificationException.CAUSE.DeviceCouldNotBeAddedToPMC);
			} else {
				// The result of setRootDevice overwrites replaced, and false leads to
				// NetworkDeviceCouldNotBeReplaced below.
				replaced = worker.setRootDevice(comparisonNode
						.getProjectNetworkNode(), node);
			}

		} catch (ExecutionException e) {
			// Any call in the try that throws ExecutionException, not only setRootDevice, is
			// reported as NetworkRootDeviceCouldNotBeSet.
			throw new NetworkModificationException(NetworkModificationException.CAUSE.NetworkRootDeviceCouldNotBeSet);
		} catch (MotionDeviceAlreadyExistsException e) {
			e.printStackTrace();
			throw new NetworkModificationException(NetworkModificationException.CAUSE.MotionDeviceAlreadyExists);
		} catch (InterruptedException e) {
			// Interrupted and IO errors are logged, and the replace then counts as a failure
			// because the root device was not set.
			Thread.currentThread().interrupt();
			replaced = false;
			MotionLogger.getLog().log(new Status(IStatus.WARNING, "com.dravera.pas.motion.common.logic", "Settings could not be replaced"));
		} catch (IOException e) {
			replaced = false;
			MotionLogger.getLog().log(new Status(IStatus.WARNING, "com.dravera.pas.motion.common.logic", "Connection Prefereneces cound not be saved"));
		}
		// This check catches a false from setRootDevice and both logged-only failures above.
		if (!replaced) {
			throw new NetworkModificationException(
					NetworkModificationException.CAUSE.NetworkDeviceCouldNotBeReplaced);
		}
		return replaced;
	}

	/**
	 * Copies the connection settings to the given node
	 */
	private void copyConnectionSettings(MotionDevice node,
			final MotionDevice projectDevice) throws ExecutionException,
			InterruptedException, IOException {
		// The serial and Telnet settings are read from the project device being replaced and
		// written onto node.
		final SerialSettings deviceSerConSet = MotionDeviceInspectorUtils
				.getSerialConnectionSettingsForDevice(projectDevice);
		final TelnetSettings deviceTelnetConSet = MotionDeviceInspectorUtils
				.getTelnetConnectionSettingsForDevice(projectDevice);
		ConnectionSettingsHelper.updateConnectionProperties(node,
				deviceSerConSet);
		ConnectionSettingsHelper.updateConnectionProperties(node,
				deviceTelnetConSet);
		// The in-use flags are read from projectDevice and written back through a wrapper around
		// projectDevice, not onto node.
		final boolean serialPreferenceOn = ConnectionSettingsHelper
				.isSerialPreferenceOn(projectDevice);
		final boolean ethernetPreferenceOn = ConnectionSettingsHelper
				.isEthernetPreferenceOn(projectDevice);
		final MotionDeviceWrapper wrapper = new MotionDeviceWrapper(projectDevice);
		wrapper.setUsersConnectionPreference(
				"ETHERNET_SETTINGS_IN_USE",
				ethernetPreferenceOn);
		wrapper.setUsersConnectionPreference(
				"SERIAL_SETTINGS_IN_USE",
				serialPreferenceOn);

	}


}
