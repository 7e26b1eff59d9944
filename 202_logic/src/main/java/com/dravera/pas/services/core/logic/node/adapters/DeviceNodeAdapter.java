/*
 * Marks device nodes with type "device", the vertex name and the domain being walked, and can
 * insert the extra device type node between a device and its successor. addDeviceTypeNode works on
 * the writer's node list, node counter and edges, the same state the writer uses for every other
 * node.
 */
package com.dravera.pas.services.core.logic.node.adapters;

import com.dravera.pas.services.core.logic.graph.model.INode;
import com.dravera.pas.services.core.logic.graph.model.Node;
import com.dravera.pas.services.core.logic.graph.traversal.DumpNodeData;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSDeviceVertex;
import com.dravera.pas.services.core.logic.interfaces.ILnsGraphConstants;

/**
 * Fills the node of a device vertex. Between a device and what hangs below it (its resources,
 * its network variables) the visualisation graph holds a "devicetype" node named "Device", as
 * the namespaces below a device run through the device part ("...dev.Device...").
 */
public class DeviceNodeAdapter extends AbstractNodeAdapter {

	private static final String NODE_TYPE = "device";
	private static final String DEVICE_TYPE_NODE_TYPE = "devicetype";

	private final DumpNodeData _dumpNodeData;

	/**
	 * @param dumpNodeData the writer of the visualisation graph the node belongs to
	 */
	public DeviceNodeAdapter(DumpNodeData dumpNodeData) {
		super(NODE_TYPE);
		_dumpNodeData = dumpNodeData;
	}

	@Override
	public void adapt(INSVertex v, INode createNode) {
		super.adapt(v, createNode);
		// When no domain is being walked, the node is left without a domain type instead of
		// failing.
		if (_dumpNodeData.getCurrentDomain() != null) {
			createNode.setDomainType(_dumpNodeData.getCurrentDomain().name());
		}
	}

	/**
	 * Adds a device type node to the graph and writes the edges device to device type and device
	 * type to the successor.
	 *
	 * @param v the device vertex
	 * @param s its successor
	 * @param sourceNode the node of the device
	 * @param targetNode the node of the successor
	 */
	public void addDeviceTypeNode(NSDeviceVertex v, INSVertex s, INode sourceNode, INode targetNode) {
		INode deviceTypeNode = new Node();
		deviceTypeNode.setName(ILnsGraphConstants.DEVICE);
		deviceTypeNode.setNodeType(DEVICE_TYPE_NODE_TYPE);
		if (_dumpNodeData.getCurrentDomain() != null) {
			deviceTypeNode.setDomainType(_dumpNodeData.getCurrentDomain().name());
		}
		// Takes the writer's next index and advances the counter, so no other node gets the same
		// one. For example, a counter of 7 gives this node 7 and leaves 8 for the next node.
		long index = _dumpNodeData.getNodeIndex();
		deviceTypeNode.setNodeIndex(index);
		_dumpNodeData.setNodeIndex(index + 1);
		// The node joins the node list before its edges are written, and the two edges route the
		// device to its successor through this node.
		_dumpNodeData.getNodeList().add(deviceTypeNode);
		_dumpNodeData.addEdge(sourceNode, deviceTypeNode);
		_dumpNodeData.addEdge(deviceTypeNode, targetNode);
	}
}
