/*
 * Moves the project device's network under the comparison node's parent network. It finds the
 * network node for the project device, removes it from where it is, then re-adds that same node
 * under the parent network. If the device has no network node, it adds the device itself instead.
 * Removal happens before the parent network is looked up, so a missing parent network or a failed
 * add leaves the node removed and then throws DeviceCouldNotBeMovedToNetwork.
 */
package com.dravera.pas.motion.common.logic.connections.network.strategy;

import com.dravera.pas.motion.common.logic.exception.NetworkModificationException;
import com.dravera.pas.motion.common.logic.model.NetworkModelWorker;
import com.dravera.pas.motion.common.logic.network.comparison.INetworkComparisonNode;
import com.dravera.pas.motion.common.logic.util.NetworkInspectorUtils;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.NetworkNode;

import org.eclipse.core.commands.ExecutionException;

public class MoveNetworkNodeUpdateBehaviour extends
		ANetworkNodeUpdateBehaviour {

	public MoveNetworkNodeUpdateBehaviour(final INetworkComparisonNode cNode) {
		super(cNode);
	}

	@Override
	public boolean update() throws NetworkModificationException {
		boolean addNetwork = false;
		final INetworkComparisonNode comparisonNode = this.getComparisonNode();
		int counter = 0;
		final NetworkModelWorker worker = new NetworkModelWorker();
		final NetworkInspectorUtils utils = new NetworkInspectorUtils();
		final MotionDevice projectDevice = comparisonNode.getProjectDevice();
		NetworkNode networkNode;
		try {
			// A lookup failure stops the move before anything is removed.
			networkNode = utils.getNetworkNode(projectDevice);
		} catch (ExecutionException e) {
			e.printStackTrace();
			throw new NetworkModificationException(NetworkModificationException.CAUSE.ErrorRetrievingNetworkForDevice);
		}
		// A null node means the device has no network node, so nothing is removed and addDevice is
		// used further down.
		if (networkNode != null) {
			try {
				worker.removeNetwork(networkNode);
			} catch (ExecutionException e) {
				e.printStackTrace();
				throw new NetworkModificationException(NetworkModificationException.CAUSE.ErrorRemovingDeviceNetwork);
			}
		}

		final NetworkNode parentNetwork = this.getParentNetwork(comparisonNode);
		// If there is no parent network, neither branch runs, addNetwork stays false and the throw
		// below fires.
		if (parentNetwork != null) {
			try {
				if (networkNode != null) {
					// The node removed above is the same object that is re-added here.
					addNetwork = worker.addNetwork(networkNode, parentNetwork);
				} else {
					addNetwork = worker.addDevice(projectDevice,
							parentNetwork);
				}
			} catch (ExecutionException e) {
				throw new NetworkModificationException(NetworkModificationException.CAUSE.DeviceCouldNotBeMovedToNetwork);
			}
		}
		if (!addNetwork) {
			throw new NetworkModificationException(
					NetworkModificationException.CAUSE.DeviceCouldNotBeMovedToNetwork);
		}
		return addNetwork;
	}
}
