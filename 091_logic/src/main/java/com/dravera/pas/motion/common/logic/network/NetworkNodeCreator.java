/*
 * Creates NetworkNode objects through the model factory, with each overload building on the one
 * before: a bare node, then a node holding a device, then a node also linked under a parent.
 */
package com.dravera.pas.motion.common.logic.network;

import com.dravera.pas.motion.common.model.ConfigurationModelFactory;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.NetworkNode;

public class NetworkNodeCreator {

	public static NetworkNode createNetworkNode() {
		final NetworkNode node = ConfigurationModelFactory.eINSTANCE.createNetworkNode();
		return node;
	}
	
	public static NetworkNode createNetworkNode(final MotionDevice device) {
		NetworkNode node = createNetworkNode();
		node.setDevice(device);
		return node;
	}
	
	public static NetworkNode createNetworkNode(final MotionDevice device, final NetworkNode parentNetwork) {
		NetworkNode node = createNetworkNode(device);
		node.setParent(parentNetwork);
		// With a null parent the node stays a root; otherwise it is also added to the parent's
		// child list, so the parent can reach the node as well as the node reaching its parent.
		if (parentNetwork != null) {
			parentNetwork.getChildNetworkNodes().add(node);
		}
		return node;
	}
}
