/*
 * Removes the comparison node's project network node through NetworkModelWorker. If the parent is
 * marked REMOVE and its device is already gone from the project network, the removal counts as
 * done and the worker is not called. A missing project network node or a false result from the
 * worker throws ErrorRemovingDeviceNetwork.
 */
package com.dravera.pas.motion.common.logic.connections.network.strategy;

import com.dravera.pas.motion.common.logic.exception.NetworkModificationException;
import com.dravera.pas.motion.common.logic.model.NetworkModelWorker;
import com.dravera.pas.motion.common.logic.network.comparison.INetworkComparisonNode;
import com.dravera.pas.motion.common.logic.util.NetworkInspectorUtils;

import org.eclipse.core.commands.ExecutionException;

public class RemoveNetworkNodeUpdateBehaviour extends ANetworkNodeUpdateBehaviour {

	public RemoveNetworkNodeUpdateBehaviour(final INetworkComparisonNode cNode) {
		super(cNode);
	}

	@Override
	public boolean update() throws NetworkModificationException {
		boolean removeNetworkNode = false;
		final INetworkComparisonNode comparisonNode = this.getComparisonNode();
		final NetworkModelWorker worker = new NetworkModelWorker();
		// With no project network node, removeNetworkNode stays false and the method throws below.
		if (comparisonNode.getProjectNetworkNode() != null) {
			try {

				// If this is true, the node is taken as already removed together with its parent,
				// so no second removal is attempted.
				removeNetworkNode = this.isParentRemovedFromProject();
				if (!removeNetworkNode) {
					removeNetworkNode = worker.removeNetwork(comparisonNode
							.getProjectNetworkNode());
				}
			} catch (ExecutionException e) {
				e.printStackTrace();
				throw new NetworkModificationException(
						NetworkModificationException.CAUSE.ErrorRemovingDeviceNetwork);
			}
		}
		// This is reached with false either when there was no project network node or when
		// removeNetwork returned false.
		if (!removeNetworkNode) {
			throw new NetworkModificationException(NetworkModificationException.CAUSE.ErrorRemovingDeviceNetwork);
		}
		return removeNetworkNode;
	}

	/**
	 * True if the parent is marked for removal and its device is no longer in the project network
	 */
	private boolean isParentRemovedFromProject() throws ExecutionException {
		boolean isParentRemoved = false;
		final INetworkComparisonNode parent = this.getComparisonNode().getParent();
		// A parent with a different action or no project device gives false, so the child's own
		// removal runs.
		if (parent != null) {
			if (parent.getDecidedAction().equals(INetworkComparisonNode.ACTION.REMOVE)) {
				if (parent.getProjectDevice() != null) {
					final NetworkInspectorUtils utils = new NetworkInspectorUtils();
					// existsInProjectNetwork is negated, so the parent counts as removed only once
					// its device is absent; its ExecutionException is mapped to
					// ErrorRemovingDeviceNetwork in update.
					isParentRemoved = !utils.existsInProjectNetwork(parent
							.getProjectDevice());

				}
			}
		}
		return isParentRemoved;
	}

}
