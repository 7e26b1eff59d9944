/*
 * Base class for the network update strategies. It keeps the comparison node given at
 * construction, hands it to subclasses, and leaves update to each subclass. It also provides
 * getParentNetwork, which finds the network node that a comparison node's parent belongs to.
 */
package com.dravera.pas.motion.common.logic.connections.network.strategy;

import com.dravera.pas.motion.common.logic.Activator;
import com.dravera.pas.motion.common.logic.exception.NetworkModificationException;
import com.dravera.pas.motion.common.logic.network.comparison.INetworkComparisonNode;
import com.dravera.pas.motion.common.logic.util.NetworkInspectorUtils;
import com.dravera.pas.motion.common.model.NetworkNode;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public abstract class ANetworkNodeUpdateBehaviour implements INetworkNodeUpdateBehaviour {
	
	/**
	 * Set once by the constructor and never reassigned here; every subclass reads it through
	 * getComparisonNode.
	 */
	private INetworkComparisonNode comparisonNode;

	public ANetworkNodeUpdateBehaviour(INetworkComparisonNode cNode) {
		comparisonNode = cNode;
	}
	/**
	 * @return the comparisonNode
	 */
	protected INetworkComparisonNode getComparisonNode() {
		
		return comparisonNode;
	}
	@Override
	public abstract boolean update() throws NetworkModificationException;
	/**
	 * Retrieves the parent network node of the specified comparison node
	 */
	protected NetworkNode getParentNetwork(final INetworkComparisonNode cNode) throws NetworkModificationException {
		NetworkNode node = null;
		// With no parent, the error is only logged and null is returned instead of thrown, so
		// every caller must handle a null parent network.
		if (cNode.getParent() != null) {
			// The parent's own project network node is preferred; the lookup by the parent's
			// project device runs only when that is null.
			node = cNode.getParent().getProjectNetworkNode();
			try {
				if (node == null) {
					node = new NetworkInspectorUtils().getNetworkNode(cNode.getParent().getProjectDevice());
				}
			} catch (ExecutionException e) {
				e.printStackTrace();
				// The stack trace is printed and the lookup failure is rethrown as
				// ErrorRetrievingParentNetworkForDevice.
				throw new NetworkModificationException(NetworkModificationException.CAUSE.ErrorRetrievingParentNetworkForDevice);
			}
		} else {
			Activator.getDefault().getLog().log(new Status(IStatus.ERROR, "com.dravera.pas.motion.common.logic", "Error Retrieving Parent Network For Device",
					new NetworkModificationException(NetworkModificationException.CAUSE.ErrorRetrievingParentNetworkForDevice)));
		}
		return node;
	}

}
