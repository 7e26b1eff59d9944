/*
 * Decides whether any node below the given one is named as one of four system functions. The walk
 * stops at the first match. Each query resets the state and walks the tree again, so the answer
 * reflects the tree's current contents.
 */
package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.pouusetree.IPOUUsageNode;

import java.util.Arrays;
import java.util.List;

/**
 * Finds out whether the POU use tree below a node uses one of the UDP system functions
 * (pssCreateUDPSocket, pssReleaseUDPSocket, pssUDPSend, pssUDPReceive).
 */
public class UseTreeUDPUsageVisitor extends POUUsageTreeVisitor {

	private static final List<String> UDP_FUNCTIONS = Arrays.asList("pssCreateUDPSocket", //$NON-NLS-1$
			"pssReleaseUDPSocket", "pssUDPSend", "pssUDPReceive"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	private final IPOUUsageNode _node;

	private boolean _found = false;

	/**
	 * @param node
	 *            the node whose tree is searched
	 */
	public UseTreeUDPUsageVisitor(IPOUUsageNode node) {
		_node = node;
	}

	@Override
	public void inPOUUsageNode(IPOUUsageNode node) {
		for (String function : UDP_FUNCTIONS) {
			// Names match in any case. A null node name never matches.
			if (function.equalsIgnoreCase(node.getNodeName())) {
				_found = true;
				_stopVisiting = true;
				return;
			}
		}
	}

	/**
	 * @return true if a UDP function is used below the node
	 */
	public boolean isUDPFunctionUsed() {
		// Clears the previous answer and the stop flag, so repeated calls each start a fresh walk.
		_found = false;
		reset();
		if (_node != null) {
			_node.apply(this);
		}
		return _found;
	}

	/**
	 * The UDP usage of the tree below the node as the build combines it per task (the values
	 * are flags): 1 when a UDP function is used, 0 when none is.
	 */
	public short getUDPFunctionUsedInBuild() {
		// Example: a tree that calls pssUDPSend gives 1, and a tree without UDP calls gives 0.
		return (short) (isUDPFunctionUsed() ? 1 : 0);
	}
}
