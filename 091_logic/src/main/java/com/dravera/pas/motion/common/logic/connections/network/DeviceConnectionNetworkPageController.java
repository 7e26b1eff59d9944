/*
 * Backs a network comparison page: it holds a list with the root comparison node, plus a deep copy
 * of that root's discovered network taken at construction. On finish it walks the comparison tree,
 * applying to each node an update strategy chosen by the node's decided action. It saves the
 * project model when any strategy reports a change. Other methods read the root to find the
 * project's root device, list the project network's devices, or decide whether the networks
 * mismatch.
 */
package com.dravera.pas.motion.common.logic.connections.network;

import com.dravera.pas.motion.common.logic.connections.network.strategy.AddNetworkNodeUpdateBehaviour;
import com.dravera.pas.motion.common.logic.connections.network.strategy.CreateNewNetworkUpdateBehaviour;
import com.dravera.pas.motion.common.logic.connections.network.strategy.INetworkNodeUpdateBehaviour;
import com.dravera.pas.motion.common.logic.connections.network.strategy.MoveNetworkNodeUpdateBehaviour;
import com.dravera.pas.motion.common.logic.connections.network.strategy.NoneNetworkUpdateBehaviour;
import com.dravera.pas.motion.common.logic.connections.network.strategy.RemoveNetworkNodeUpdateBehaviour;
import com.dravera.pas.motion.common.logic.connections.network.strategy.ReplaceNetworkNodeUpdateBehaviour;
import com.dravera.pas.motion.common.logic.exception.InvalidNetworkException;
import com.dravera.pas.motion.common.logic.exception.NetworkModificationException;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.logic.network.comparison.INetworkComparisonNode;
import com.dravera.pas.motion.common.logic.network.comparison.NetworkComparisonNode;
import com.dravera.pas.motion.common.logic.network.comparison.NetworkComparisonNodeInspector;
import com.dravera.pas.motion.common.logic.util.NetworkInspectorUtils;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.NetworkNode;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.util.EcoreUtil;

public class DeviceConnectionNetworkPageController {

	/**
	 * initComparisonTree adds at most one element, the root; readers use only index 0.
	 */
	private List<INetworkComparisonNode> comparisonTree = new ArrayList<INetworkComparisonNode>();
	private NetworkNode discoveredNetworkCopy = null;

	public DeviceConnectionNetworkPageController(
			INetworkComparisonNode comparisonNodeRoot) {
		initComparisonTree(comparisonNodeRoot);
	}

	/**
	 * 
	 * @param comparisonTree
	 * @return True if updated.
	 * @throws NetworkModificationException
	 */
	public boolean performNetworkPageFinish(
			List<INetworkComparisonNode> comparisonTree)
			throws NetworkModificationException {
		boolean changesMade = false;

		if (comparisonTree != null && !comparisonTree.isEmpty()) {
			// The parameter is only checked for being non-empty; the updates start from this
			// controller's own root.
			changesMade = applyUpdateBehaviour(getComparisonNode());

			if (changesMade) {
				// The model to save is found through the project that owns the root project
				// device.
				MotionProjectManager.getInstance().saveResourceOf(
						MotionProjectManager.getMotionProject(
								getRootDeviceOfProjectNetwork()).getModel());
			}
		}

		return changesMade;
	}

	private void copyDiscoveredNetwork(INetworkComparisonNode rootNode) {
		// EcoreUtil.copy makes a deep copy, so later edits to the discovered network do not reach
		// this snapshot.
		discoveredNetworkCopy = (NetworkNode) EcoreUtil.copy(rootNode
				.getDiscoveredNetworkNode());
	}

	public NetworkNode getDiscoveredNetworkCopy() {
		return discoveredNetworkCopy;
	}

	public MotionDevice getRootDeviceOfProjectNetwork() {
		MotionDevice root = null;
		INetworkComparisonNode rootNode = getComparisonNode();
		if (rootNode != null) {
			root = rootNode.getProjectDevice();
		}

		return root;
	}

	public INetworkComparisonNode getComparisonNode() {
		NetworkComparisonNode root = null;
		if (comparisonTree != null && !comparisonTree.isEmpty()) {
			// Throws ClassCastException if the root is another INetworkComparisonNode
			// implementation.
			root = (NetworkComparisonNode) comparisonTree.get(0);
		}
		return root;
	}
	public List<MotionDevice> getProjectNetworkDevices() throws Exception{
		
		List<MotionDevice> devices = new ArrayList<MotionDevice>();
		NetworkInspectorUtils networkInspectorUtils = new NetworkInspectorUtils();
		MotionDevice rootDeviceOfProjectNetwork = getRootDeviceOfProjectNetwork();
		if (rootDeviceOfProjectNetwork != null) {
			NetworkNode projectNetwork = networkInspectorUtils
					.getNetworkNode(rootDeviceOfProjectNetwork);
			if (projectNetwork != null) {
				devices = NetworkInspectorUtils
						.getAllDevicesAsList(projectNetwork);
			} else {
				// With no network node for the root device, the list holds just that root.
				devices.add(rootDeviceOfProjectNetwork);
			}
		} else {
			// Reached when there is no comparison root or it has no project device.
			throw new InvalidNetworkException(
					"CAN Network must have valid root device");
		}
		return devices;
	}

	private boolean applyUpdateBehaviour(INetworkComparisonNode node)
			throws NetworkModificationException {
		boolean updatePerformed = false;
		INetworkNodeUpdateBehaviour nodeUpdater = null;
		// Each action maps to one strategy; an action without a case leaves nodeUpdater null, so
		// the node itself is skipped but its children are still visited.
		switch (node.getDecidedAction()) {
		case NONE:
			nodeUpdater = new NoneNetworkUpdateBehaviour(node);
			break;
		case ADD:
			nodeUpdater = new AddNetworkNodeUpdateBehaviour(node);
			break;
		case REPLACE:
			nodeUpdater = new ReplaceNetworkNodeUpdateBehaviour(node);
			break;
		case REMOVE:
			nodeUpdater = new RemoveNetworkNodeUpdateBehaviour(node);
			break;
		case MOVE:
			nodeUpdater = new MoveNetworkNodeUpdateBehaviour(node);
			break;
		case CREATE_NETWORK:
			nodeUpdater = new CreateNewNetworkUpdateBehaviour(node);
			break;
		default:
			break;

		}

		if (nodeUpdater != null) {

			if (nodeUpdater.update()) {
				// we know it was updated, so we don't care about further
				// updates
				updatePerformed = true;
			}
		}

		// Apply updates to all children, keeping any earlier update
		for (INetworkComparisonNode child : node.getChildren()) {
			// The recursive call comes first so the short-circuit OR never skips a child once an
			// update has been seen; parents are updated before their children.
			updatePerformed = applyUpdateBehaviour(child) || updatePerformed;
		}

		return updatePerformed;
	}

	private void initComparisonTree(INetworkComparisonNode rootNode) {
		comparisonTree = new ArrayList<INetworkComparisonNode>();

		if (rootNode != null) {
			comparisonTree.add(rootNode);
			copyDiscoveredNetwork(rootNode);
		}
	}

	public List<INetworkComparisonNode> getComparisonTreeInput() {
		return comparisonTree;
	}

	public boolean isNetworkComparisonAvailable() {
		return comparisonTree != null && comparisonTree.size() > 0;
	}

	public boolean isNetworkMismatch() {
		boolean isMismatch = false;
		INetworkComparisonNode rootNode = getComparisonNode();

		if (rootNode != null) {
			// A mismatch needs a mismatched root, unless the root has children that all match.
			// Example: a mismatched root with no children gives true; a mismatched root whose
			// children all match gives false.
			isMismatch = NetworkComparisonNodeInspector
					.isMismatchedRoot(rootNode)
					&& !(rootNode.hasChildren() && NetworkComparisonNodeInspector
							.doAllChildrenMatch(rootNode));
		}
		return isMismatch;
	}

}
