/*
 * A use-tree visitor that sets a flag and stops the walk once it meets a node whose name matches
 * the checksum function's name, ignoring case.
 */
package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.pouusetree.IPOUUsageNode;

/**
 * Finds out whether the POU use tree below the node it is applied to calls the system function
 * that reads the checksum of the FS project (PssGetChecksumFsProject).
 */
public class POUUsageTreeReadFsCrcCalled extends POUUsageTreeVisitor {

	/** Name of the system function reading the FS project checksum. */
	private static final String READ_FS_CRC_FUNCTION = "PssGetChecksumFsProject"; //$NON-NLS-1$

	private boolean _found = false;

	@Override
	public void inPOUUsageNode(IPOUUsageNode node) {
		// The node the walk starts from is checked too, so a start node with that name also
		// counts.
		if (READ_FS_CRC_FUNCTION.equalsIgnoreCase(node.getNodeName())) {
			_found = true;
			_stopVisiting = true;
		}
	}

	/**
	 * @return true if the function is called in the visited tree
	 */
	public boolean isFound() {
		return _found;
	}
}
