package com.dravera.pas.motion.common.logic.network.comparison;

import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.logic.util.MotionDeviceTypeHelper;
import com.dravera.pas.motion.common.logic.util.NetworkInspectorUtils;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.NetworkNode;

import org.eclipse.core.commands.ExecutionException;

/**
 * Builds the root of a comparison tree between a project device and a discovered network; the
 * constructors below build the child levels recursively.
 */
public class NetworkComparisonBuilder {

	
	/**
	 * Compares the contents (hierarchy of devices) between a project device/network and the discovered network hierarchy.
	 *
	 * @param projectDevice
	 *            Device defined in the project(s) that matches the root of the discovered network.
	 * @param discoveredNetwork
	 *            {@link NetworkNode} instance that represents a network on the PAS system.
	 * @return {@link NetworkComparisonNode} instance with a full comparison tree attached from left(project) and right(discovered
	 *         network).
	 * @throws ExecutionException
	 */
	public static INetworkComparisonNode compare(final MotionDevice projectDevice, final NetworkNode discoveredNetwork)
			throws ExecutionException {

		// A missing input yields no comparison at all, so callers must handle a null result.
		if (projectDevice == null || discoveredNetwork == null) {
			return null;
		}

		NetworkInspectorUtils networkUtil = new NetworkInspectorUtils();
		final NetworkNode projectNetwork = networkUtil.getNetworkNode(projectDevice);
		// The instance is fetched first, presumably so the manager exists before the static lookup
		// below.
		MotionProjectManager.getInstance();
		final MotionProject motionProject = MotionProjectManager.getMotionProject(projectDevice);

		// Check if the project/device is already part of a network on the project
		final boolean isNetworkDefinedInProject = (projectNetwork != null);

		NetworkNode matchingProjectNetworkNode = null;
		boolean doesNetworkExistInProjectGivenSerialNumberOfNetworkRootOfDiscoveredNetwork = false;

		final boolean discoveredNetworkRootHasSameIdentificationInformationAsProjectDevice =
				NetworkInspectorUtils.deviceHasSameIdentificationInformationAsNetworkRoot(projectDevice, discoveredNetwork);

		// Only when the discovered root is not the project device itself is the project searched
		// for another network whose root has the discovered root's type and serial number.
		if (!discoveredNetworkRootHasSameIdentificationInformationAsProjectDevice) {
			matchingProjectNetworkNode = networkUtil.getNetworkNodeBySerialNumberAndDeviceType(
					motionProject, discoveredNetwork.getDevice().getDeviceType(),
					MotionDeviceTypeHelper.getSerialNumber(discoveredNetwork.getDevice()));

			// That network is used only if it also contains the project device, so an unrelated
			// network with the same root serial is ignored.
			if (matchingProjectNetworkNode != null) {
				doesNetworkExistInProjectGivenSerialNumberOfNetworkRootOfDiscoveredNetwork =
						networkUtil.doesNetworkContainMotionDevice(matchingProjectNetworkNode, projectDevice);
			}
		}
		INetworkComparisonNode compNode = null;
		// Choice of root pairing: same device with a project network compares both trees; same
		// device without one compares the discovered tree against the bare device; a containing
		// network found by serial compares against that network.
		if (discoveredNetworkRootHasSameIdentificationInformationAsProjectDevice) {
			if (isNetworkDefinedInProject) {
				compNode = new NetworkComparisonNode(null, discoveredNetwork, projectNetwork);
			} else {
				compNode = new NetworkComparisonNode(discoveredNetwork, projectDevice);
			}
		} else if (doesNetworkExistInProjectGivenSerialNumberOfNetworkRootOfDiscoveredNetwork) {
			compNode = new NetworkComparisonNode(null, discoveredNetwork, matchingProjectNetworkNode);
		} else {
			// Fallback: if the children match exactly the trees are still compared; otherwise only
			// the two root devices are compared, with no children loaded.
			if (NetworkInspectorUtils.doChildNodesMatchExactly(discoveredNetwork, projectNetwork)) {
				compNode = new NetworkComparisonNode(null, discoveredNetwork, projectNetwork);
			} else {
				compNode = new NetworkComparisonNode(discoveredNetwork.getDevice(), projectDevice);
			}
		}
		return compNode;
	}
}
