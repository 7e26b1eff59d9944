/*
 * Adds the discovered network node under the parent's network through NetworkModelWorker. Each
 * checked failure from the worker becomes a NetworkModificationException with a matching cause. A
 * false result is thrown as well, so update only ever returns true.
 */
package com.dravera.pas.motion.common.logic.connections.network.strategy;

import com.dravera.pas.motion.common.logic.exception.InvalidNetworkException;
import com.dravera.pas.motion.common.logic.exception.MotionDeviceAlreadyExistsException;
import com.dravera.pas.motion.common.logic.exception.NetworkModificationException;
import com.dravera.pas.motion.common.logic.model.NetworkModelWorker;
import com.dravera.pas.motion.common.logic.network.comparison.INetworkComparisonNode;
import com.dravera.pas.motion.common.model.NetworkNode;

import org.eclipse.core.commands.ExecutionException;

public class AddNetworkNodeUpdateBehaviour extends ANetworkNodeUpdateBehaviour {

	public AddNetworkNodeUpdateBehaviour(final INetworkComparisonNode cNode) {
		super(cNode);
	}

	@Override
	public boolean update() throws NetworkModificationException {
		boolean addMetaNetworkNodeToProjectNetwork = false;
		final INetworkComparisonNode comparisonNode = this.getComparisonNode();
		int counter = 0;
		final NetworkModelWorker worker = new NetworkModelWorker();
		final NetworkNode discoveredNetworkNode = comparisonNode.getDiscoveredNetworkNode();
		// This may be null when the comparison node has no parent, because getParentNetwork then
		// logs and returns null; the value is passed to the worker unchecked.
		final NetworkNode parentNetwork = this.getParentNetwork(comparisonNode);
		try {
			addMetaNetworkNodeToProjectNetwork =
					worker.addMetaNetworkNodeToProjectNetwork(discoveredNetworkNode, parentNetwork);
		} catch (ExecutionException e) {
			// This uses the same cause as a false result below, so callers cannot tell a worker
			// exception from a refused add.
			throw new NetworkModificationException(NetworkModificationException.CAUSE.DeviceCouldNotBeAddedToNetwork);
		} catch (MotionDeviceAlreadyExistsException e) {
			e.printStackTrace();
			throw new NetworkModificationException(NetworkModificationException.CAUSE.MotionDeviceAlreadyExists);
		} catch (InvalidNetworkException e) {
			e.printStackTrace();
			throw new NetworkModificationException(NetworkModificationException.CAUSE.InvalidNetwork);
		}
		// A worker that reports false without throwing is still treated as a failed add.
		if (!addMetaNetworkNodeToProjectNetwork) {
			throw new NetworkModificationException(NetworkModificationException.CAUSE.DeviceCouldNotBeAddedToNetwork);
		}
		return addMetaNetworkNodeToProjectNetwork;
	}
}
