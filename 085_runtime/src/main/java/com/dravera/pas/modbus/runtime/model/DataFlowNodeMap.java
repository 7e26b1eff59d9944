/*
 * Maps each production or consumption node of the Modbus/TCP entity to the connection it was built
 * for. It answers lookups in both directions and gives a connection's cycle multiplier through its
 * first node.
 */
package com.dravera.pas.modbus.runtime.model;

import com.dravera.pas.sspbuildsystem.model.DataFlowNode;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Joins the productions and consumptions of the Modbus/TCP entity to the connection they were built for: the
 * documents and the scheduling messages find a node's connection here.
 */
public class DataFlowNodeMap {

	/**
	 * The map is keyed by node and keeps insertion order, which decides which node is a
	 * connection's first one. Adding a node again replaces its connection but keeps its first
	 * position.
	 */
	private final Map<DataFlowNode, IConnection> connectionOfNode = new LinkedHashMap<DataFlowNode, IConnection>();

	/**
	 * @param connection
	 *            the connection the node was built for
	 * @param node
	 *            its production or consumption
	 */
	public void addEntry(IConnection connection, DataFlowNode node) {
		// One connection may be added with several nodes, but each node has only one connection.
		connectionOfNode.put(node, connection);
	}

	/**
	 * @return the connection of the node, null for a node of no connection (the server table's)
	 */
	public IConnection getEntry(DataFlowNode node) {
		return connectionOfNode.get(node);
	}

	/**
	 * @return the first node added for the connection (its production, if it has one), null for a connection
	 *         without nodes
	 */
	public DataFlowNode getEntry(IConnection connection) {
		// This is a linear scan in insertion order, comparing by identity, so only the very object
		// that was added is found.
		for (Map.Entry<DataFlowNode, IConnection> entry : connectionOfNode.entrySet()) {
			if (entry.getValue() == connection) {
				return entry.getKey();
			}
		}
		return null;
	}

	/**
	 * The connection runs at the entity's task cycle times the cycle multiplier the scheduling gave its node (the
	 * one {@link #getEntry(IConnection)} returns, which the documents write).
	 * 
	 * @return the cycle multiplier of the connection, 1 for a connection without nodes
	 */
	public long getCycleMultiplierForConnection(IConnection connection) {
		DataFlowNode node = getEntry(connection);
		// For example, a node scheduled with multiplier 4 gives 4; a connection with no node gives
		// 1, so the connection runs at the bare task cycle.
		return node != null ? node.getCycleMultiplier() : 1;
	}

} // DataFlowNodeMap
