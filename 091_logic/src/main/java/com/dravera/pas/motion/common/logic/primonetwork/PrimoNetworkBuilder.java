package com.dravera.pas.motion.common.logic.primonetwork;

import com.dravera.pas.motion.common.logic.network.NetworkNodeCreator;
import com.dravera.pas.motion.common.logic.util.NetworkInspectorUtils;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.NetworkNode;
import com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties;

import java.util.List;

/**
 * Builds a two-level network tree: the virtual node device with node "0" and channel "1" as root,
 * the other virtual nodes as children, and pool devices below the node with the same CAN node
 * number.
 */
public class PrimoNetworkBuilder {

	/**
	 * Builds a Primo Network according to the given 'virtuallNodeDevices', their cannodeID and the remaining devices in the
	 * devicePool.
	 * Algorithm works as follows:
	 * 1) iterate over all VirtualNodeDevices, set the device with node 0 / channel 1 as root and create a NetworkNode for the others
	 * 2) iterate over all devices and search for an entry with the same can node number in the other list
	 * 3) set that virtual node device as parent in the network (or create it)
	 * @param virtuallNodeDevices
	 * @param devicePool
	 * @return null if not all devices where assigned to a virtual node
	 */
	public NetworkNode buildPrimoNetwork(List<MotionDevice> virtuallNodeDevices, List<MotionDevice> devicePool) {
		NetworkNode primoNetwork = NetworkNodeCreator.createNetworkNode();
		
		// Counter for written MotionDevices
		int numberOfDevices = 0;
		
		// Add root and child nodes to primo network
		for (MotionDevice node : virtuallNodeDevices) {
			ConnectionProperties connProps = node.getConnectionProperties();
			if (connProps != null) {
				// equals is called on the node number, so a virtual node with connection
				// properties but a null node number throws here.
				if (connProps.getCannodenumber().equals("0")) {
					// A node "0" device on any channel other than "1" is neither root nor child
					// and is skipped.
					if (connProps.getCanchannelnumber().equals("1")) {
						primoNetwork.setDevice(node);
					}
				} else {
					NetworkNodeCreator.createNetworkNode(node, primoNetwork);
				}
			}
		}
		
		// Without a root no pool device is attached, so the count stays 0 and null is returned
		// unless the pool is empty.
		if (primoNetwork.getDevice() != null) {
			// In case the root device has been set iterate over all devices
			// and attach each one to its virtual node device
			for (MotionDevice secondLevelDevice : devicePool) {
				MotionDevice parent = null;
				ConnectionProperties secondLvDevConnProp = secondLevelDevice.getConnectionProperties();
				if (secondLvDevConnProp != null) {
					for (MotionDevice parentCandidate : virtuallNodeDevices) {
						ConnectionProperties parCanConnProp = parentCandidate.getConnectionProperties();
						if (parCanConnProp != null) {
							// The first virtual node with a matching node number wins; later
							// duplicates are ignored.
							if (secondLvDevConnProp.getCannodenumber().equals(parCanConnProp.getCannodenumber())){
								parent = parentCandidate;
								break;
							}
						}
					}
				}
				
				if (parent != null) {
					//if the parent is the root
					if (parent.equals(primoNetwork.getDevice())) {
						NetworkNodeCreator.createNetworkNode(secondLevelDevice, primoNetwork);
					}
					else {
						NetworkNode parentNetworkNode = NetworkInspectorUtils.getDirectChildDevice(parent, primoNetwork);
						// Creates the virtual node's NetworkNode when the first loop did not
						// produce one as a direct child of the root.
						if (parentNetworkNode == null) {
							parentNetworkNode = NetworkNodeCreator.createNetworkNode(parent, primoNetwork);
						}
						NetworkNodeCreator.createNetworkNode(secondLevelDevice, parentNetworkNode);
					}
					numberOfDevices++;
				}
			}
		}

		// Network should only be returned if all MotionDevices were written to it
		if (numberOfDevices == devicePool.size()) {
			return primoNetwork;
		}
		else {
			return null;
		}
	}
}
