package com.dravera.pas.motion.common.logic.network.comparison;

import com.dravera.pas.motion.common.logic.util.MotionDeviceTypeHelper;
import com.dravera.pas.motion.common.logic.util.NetworkInspectorUtils;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.NetworkNode;

import java.util.ArrayList;
import java.util.List;

public class NetworkComparisonNodeInspector {

	/**
	 * @param modelDevice
	 *            {@link MotionDevice} instance from a UI element.
	 * @param allNodes
	 *            List of {@link INetworkComparisonNode} to search for the device in.
	 * @return whether or not the modelDevice exists as part of any of the {@link INetworkComparisonNode}'s in given allNodes list object.
	 */
	public static boolean deviceExistsInNodeList(final MotionDevice modelDevice, final List<INetworkComparisonNode> allNodes) {
		boolean result = false;
		final String serialNumber = MotionDeviceTypeHelper.getSerialNumber(modelDevice);
		for (final INetworkComparisonNode node : allNodes) {
			if (hasSerialNumber(node, serialNumber)) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * @param networkComparisonNode
	 *            {@link INetworkComparisonNode} with a discovered network device to query.
	 * @return List of {@link MotionDevice} instances that exist in the discovered network under the parent network device of given networkComparisonNode {@link INetworkComparisonNode} object if known otherwise returns the {@link MotionDevice} of this {@link INetworkComparisonNode}.
	 */
	public static List<MotionDevice> getDiscoveredNetworkDevices(final INetworkComparisonNode networkComparisonNode) {
		List<MotionDevice> modelDevices = new ArrayList<MotionDevice>();

		if (networkComparisonNode != null) {
			if (networkComparisonNode.getDiscoveredNetworkNode() != null) {
				modelDevices = NetworkInspectorUtils.getAllDevicesAsList(networkComparisonNode.getDiscoveredNetworkNode());
			} else {
				modelDevices.add(networkComparisonNode.getDiscoveredNodeDevice());
			}
		}
		return modelDevices;
	}
	
	/**
	 * Find the {@link INetworkComparisonNode} relating to the given modelDevice {@link MotionDevice} inside the given compNode {@link INetworkComparisonNode}.
	 *
	 * @param modelDevice
	 *            The {@link MotionDevice} to be located in the compNode TreeViewer comparison.
	 * @param compNode
	 *            The root {@link INetworkComparisonNode} with child Nodes.
	 * @return Found {@link INetworkComparisonNode} containing the modelDevice as a discovered or project device. Else returns null indiciating no dependency for the given modelDevice exists.
	 */
	public static INetworkComparisonNode getNodeContainingDevice(final MotionDevice modelDevice, final INetworkComparisonNode compNode) {
		// Assumes modelDevice and compNode are non-null; matching requires both type and serial,
		// using the node's preferred serial.
		INetworkComparisonNode result = null;

		final String serialNumber = MotionDeviceTypeHelper.getSerialNumber(modelDevice);
		final boolean thisNodeHasDevice = modelDevice.getDeviceType().equals(compNode.getType()) 
				&& hasSerialNumber(compNode, serialNumber); 
		// Also check for this node as well
		if (thisNodeHasDevice) {
			result = compNode;
		} else {
			// If this node's INetworkComparisonNode instance does not the given modelDevice device then check its immediate children. If these also fail then recursively call this method on those children until the modelDevice exists in an INetworkComparisonNode or no match found.
			for (final INetworkComparisonNode childComp : compNode.getChildren()) {
				// Once a deeper search finds a match the remaining siblings are skipped; this is
				// depth-first, first match wins.
				if (result == null) {
					if (modelDevice.getDeviceType().equals(childComp.getType()) && hasSerialNumber(childComp, serialNumber)) {
						result = childComp;
						break;
					} else if (childComp.hasChildren()) {
						result = getNodeContainingDevice(modelDevice, childComp);
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * @param networkComparisonNode
	 * @param serialNumber
	 * @return true if the given serial number matches the discovered device in the given {@link INetworkComparisonNode} or the {@link MotionDevice} found in the project tree.
	 */
	private static boolean hasSerialNumber(final INetworkComparisonNode networkComparisonNode, final String serialNumber) {
		boolean result = false;
		if (serialNumber != null && networkComparisonNode != null) {
			result = (serialNumber != null) && serialNumber.equals(networkComparisonNode.getSerialNumber());
		}
		return result;
	}

	/**
	 * @param comparisonNode
	 *            {@link INetworkComparisonNode} instance to evaluate.
	 * @return true if the given {@link INetworkComparisonNode} has a MATCH comparison result and the MotionDevice is a drive type.
	 */
	public static boolean isAMatchingDriveNode(final INetworkComparisonNode comparisonNode) {
		boolean result = false;

		if (comparisonNode != null && comparisonNode.getProjectDevice() != null) {
			final MotionDevice motDevice = comparisonNode.getProjectDevice();
			if (INetworkComparisonNode.COMPARISON_RESULT.MATCH.equals(comparisonNode.getComparisonResult())) {
				result = MotionDeviceTypeHelper.isDeviceDrive(motDevice, false);
			}
		}
		return result;
	}

	/**
	 * @param discoveredNetwork
	 *            {@link NetworkNode} of the connected hardware network.
	 * @param projectNetwork
	 *            {@link NetworkNode} instance of the project device/network.
	 * @return true if all children of the discoveredNetwork and projectNetwork NetworkNodes match each other.
	 */
	public static boolean doAllChildrenMatch(final NetworkNode discoveredNetwork, final NetworkNode projectNetwork) {
		// Builds a throwaway comparison tree only to inspect it; both network nodes must be
		// non-null.
		final INetworkComparisonNode comparisonNode = new NetworkComparisonNode(null, discoveredNetwork, projectNetwork);

		return doAllChildrenMatch(comparisonNode);
	}

	/**
	 * @param comparisonNode
	 *            INetworkComparisonNode instance to get all children of.
	 * @return true if all given comparisonNode children have a MATCH comparison result or false if not.
	 */
	public static boolean doAllChildrenMatch(final INetworkComparisonNode comparisonNode) {
		// Checks every descendant, not just direct children; a node with no children counts as all
		// matching.
		boolean result = true;

		for (final INetworkComparisonNode child : getAllChildNodesNodes(comparisonNode)) {
			if (!isMatch(child)) {
				result = false;
				break;
			}
		}
		return result;
	}
	
	/**
	 * @param comparisonNode
	 *            INetworkComparisonNode instance.
	 * @return true if the given comparisonNode has a MATCH and all the children of it also have a MATCH.
	 */
	public static boolean doNodesAtAllLevelsMatch(final INetworkComparisonNode comparisonNode) {
		// Null input gives false; the node itself must match before its descendants are checked.
		boolean result = comparisonNode != null
				&& INetworkComparisonNode.COMPARISON_RESULT.MATCH.equals(comparisonNode.getComparisonResult());
		
		if (result) {
			result = doAllChildrenMatch(comparisonNode);
		}
		return result;
	}

	/**
	 * @param child
	 *            INetworkComparisonNode instance to evaluate.
	 * @return true if given child {@link INetworkComparisonNode} has a COMPARISON_RESULT of match. 
	 */
	private static boolean isMatch(final INetworkComparisonNode child) {
		return child != null && INetworkComparisonNode.COMPARISON_RESULT.MATCH.equals(child.getComparisonResult());
	}

	/**
	 * @param comparisonNode
	 *            {@link INetworkComparisonNode} to search for a result of mismatching.
	 * @return true of this {@link INetworkComparisonNode} shows a mismatch and has no children, else false.
	 */
	public static boolean isMismatchedRootWithoutChildren(final INetworkComparisonNode comparisonNode) {
		boolean result = false;

		if (comparisonNode != null) {
			// Children here means all descendants, so any descendant makes the result false.
			final List<INetworkComparisonNode> children = getAllChildNodesNodes(comparisonNode);

			result = INetworkComparisonNode.COMPARISON_RESULT.MISMATCHED_ROOT.equals(comparisonNode.getComparisonResult())
					&& children.isEmpty();
		}
		return result;
	}

	/**
	 * @param comparisonNode
	 *            {@link INetworkComparisonNode} to search for a result of mismatching.
	 * @return true if this {@link INetworkComparisonNode} shows a mismatch.
	 */
	public static boolean isMismatchedRoot(final INetworkComparisonNode comparisonNode) {
		boolean result = false;

		if (comparisonNode != null) {
			result = INetworkComparisonNode.COMPARISON_RESULT.MISMATCHED_ROOT.equals(comparisonNode.getComparisonResult());
		}
		return result;
	}

	/**
	 * If given comparisonNode has child's then walk through them via recursion and gather all {@link INetworkComparisonNode} child's for a full list of them.
	 *
	 * @param comparisonNode
	 *            {@link INetworkComparisonNode} to get all INetworkComparisonNode children of.
	 * @return List of child {@link INetworkComparisonNode} instances.
	 */
	public static List<INetworkComparisonNode> getAllChildNodesNodes(final INetworkComparisonNode comparisonNode) {
		// Depth-first pre-order: each child precedes its own descendants; the argument must be
		// non-null.
		final List<INetworkComparisonNode> allChildNodes = new ArrayList<INetworkComparisonNode>();

		if (comparisonNode.hasChildren()) {
			for (final INetworkComparisonNode childNode : comparisonNode.getChildren()) {
				allChildNodes.add(childNode);
				if (childNode.hasChildren()) {
					allChildNodes.addAll(getAllChildNodesNodes(childNode));
				}
			}
		}
		return allChildNodes;
	}
}
