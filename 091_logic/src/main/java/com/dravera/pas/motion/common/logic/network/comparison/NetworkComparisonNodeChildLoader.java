package com.dravera.pas.motion.common.logic.network.comparison;

import com.dravera.pas.motion.common.logic.util.MotionDeviceTypeHelper;
import com.dravera.pas.motion.common.logic.util.NetworkInspectorUtils;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.NetworkNode;

import java.util.ArrayList;
import java.util.List;

public class NetworkComparisonNodeChildLoader {

	/**
	 * Load all child {@link NetworkComparisonNode} obtained by comparing the given
	 * discovered network node with the given project node.
	 *
	 * @param networkComparisonNode
	 *            Parent {@link NetworkComparisonNode}.
	 * @param discoveredParentNetworkNode
	 *            {@link NetworkNode} instance of the discovered network.
	 * @param projectParentNetworkNode
	 *            {@link NetworkNode} instance defining the connection in the
	 *            motion project.
	 */
	public static void loadChildComparisonNodes(final INetworkComparisonNode networkComparisonNode,
			final NetworkNode discoveredParentNetworkNode, final NetworkNode projectParentNetworkNode) {
		// Child order in the result is matched pairs, then discovered-only, then project-only
		// nodes.
		final List<INetworkComparisonNode> allNodes = new ArrayList<INetworkComparisonNode>();

		final List<NetworkNode> discoveredChildNodes = getChildNodes(discoveredParentNetworkNode);
		final List<NetworkNode> projectChildNodes = getChildNodes(projectParentNetworkNode);

		final List<INetworkComparisonNode> matchedNodes = new ArrayList<INetworkComparisonNode>();
		final List<INetworkComparisonNode> discoveredOnlyNodes = new ArrayList<INetworkComparisonNode>();
		final List<INetworkComparisonNode> projectOnlyNodes = new ArrayList<INetworkComparisonNode>();

		// Each device may take part in at most one match; the first comparable project child in
		// list order wins.
		final List<MotionDevice> processedProjectDevices = new ArrayList<MotionDevice>();
		final List<MotionDevice> processedDiscoveredDevices = new ArrayList<MotionDevice>();

		for (final NetworkNode discoveredNetworkNode : discoveredChildNodes) {

			final MotionDevice discoveredDevice = discoveredNetworkNode.getDevice();
			// Discovered children without a device never match and fall through to the
			// discovered-only list.
			if (discoveredDevice != null && !processedDiscoveredDevices.contains(discoveredDevice)) {
				for (final NetworkNode projectNetworkNode : projectChildNodes) {
	
					final MotionDevice projectDevice = projectNetworkNode.getDevice();
					if (projectDevice != null && !processedProjectDevices.contains(projectDevice)) {
						/**
						 * If discoveredDevice is comparable with projectDevice.
						 */
						if (isComparable(discoveredNetworkNode, projectNetworkNode)) {
							matchedNodes.add(new NetworkComparisonNode(networkComparisonNode, discoveredNetworkNode, projectNetworkNode));
							processedProjectDevices.add(projectDevice);
							processedDiscoveredDevices.add(discoveredDevice);
							break;
						}
					}
				}
			}
		}

		// Discovered NetworkNode nodes who did not participate in a match.
		for (final NetworkNode discoveredNetworkNode : discoveredChildNodes) {

			final MotionDevice discoveredDevice = discoveredNetworkNode.getDevice();
			// Null-device children are always listed as unmatched rather than dropped.
			if (discoveredDevice == null || !processedDiscoveredDevices.contains(discoveredDevice)) {

				final INetworkComparisonNode discoveredDeviceNode = new NetworkComparisonNode(networkComparisonNode,
						discoveredNetworkNode, null, discoveredNetworkNode.getDevice(), null);
				discoveredOnlyNodes.add(discoveredDeviceNode);
			}
		}

		// Project NetworkNode nodes who did not participate in a match.
		for (final NetworkNode projectNetworkNode : projectChildNodes) {

			final MotionDevice projectDevice = projectNetworkNode.getDevice();
			if (projectDevice == null || !processedProjectDevices.contains(projectDevice)) {

				final INetworkComparisonNode projectDeviceNode = new NetworkComparisonNode(networkComparisonNode, null,
						projectNetworkNode, null, projectNetworkNode.getDevice());
				projectOnlyNodes.add(projectDeviceNode);
			}
		}

		allNodes.addAll(matchedNodes);
		allNodes.addAll(discoveredOnlyNodes);
		allNodes.addAll(projectOnlyNodes);

		// Children are appended, so calling this twice on one node duplicates them.
		networkComparisonNode.getChildren().addAll(allNodes);
	}

	/**
	 * Check if given discoveredNode should be compared with the given projectNode or
	 * not. Either their device type and serial number match, or their child networks
	 * match exactly and neither of them is empty.
	 *
	 * @param discoveredNode
	 *            {@link NetworkNode} discovered during a scan.
	 * @param projectNode
	 *            {@link NetworkNode} defined as part of the project.
	 * @return true if the discoveredNode and the projectNode are comparable with each other.
	 */
	private static boolean isComparable(final NetworkNode discoveredNode, final NetworkNode projectNode) {
		boolean result = false;

		if (discoveredNode != null && projectNode != null) {
			if (projectNode.getDevice() != null && discoveredNode.getDevice() != null) {
				final MotionDevice projectDevice = projectNode.getDevice();
				// Serial match requires both type and serial; the structural alternative needs
				// non-empty child lists so two empty leaves are not paired.
				result = MotionDeviceTypeHelper.isDeviceTypeAndSerialNumberMatch(discoveredNode.getDevice(), projectDevice, true)
						|| (NetworkInspectorUtils.doChildNodesMatchExactly(discoveredNode, projectNode)
								&& !discoveredNode.getChildNetworkNodes().isEmpty() && !projectNode.getChildNetworkNodes().isEmpty());
			}
		}
		return result;
	}

	/**
	 * @param node {@link NetworkNode} instance.
	 * @return The list of Child Network Node's. If the given node is null then return empty list object.
	 */
	private static List<NetworkNode> getChildNodes(final NetworkNode node) {
		// For a non-null node the live child list is returned, not a copy; callers here only read
		// it.
		List<NetworkNode> children = new ArrayList<NetworkNode>();
		if (node != null) {
			children = node.getChildNetworkNodes();
		}
		return children;
	}
}
