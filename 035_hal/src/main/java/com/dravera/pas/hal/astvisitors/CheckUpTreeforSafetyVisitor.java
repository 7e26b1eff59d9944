/*
 * Hands safety status down each path of the POU use tree: entering a node pushes its element, and
 * entering a node without parents walks the path from that node back to the first one pushed, each
 * element combining the status of the element before it. The exit callback pops, so the path
 * always matches the current branch.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.astvisitors.POUSafeDetectionGetter.SAFESTATUS;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.pouusetree.visitors.POUUsageTreeVisitor;

import java.util.ArrayList;
import java.util.List;

/**
 * Walks the POU use tree up from a leaf (a POU using no other) to each root, and on reaching a
 * root hands the safety status down that path again: each POU takes the status of the POU calling
 * it into account ({@link POUSafeDetectionGetter#setStatusOnMapBasedOnInfoSoFar}).
 */
public class CheckUpTreeforSafetyVisitor extends POUUsageTreeVisitor {

	private final POUSafeDetectionGetter _getter;
	/** The POUs from the leaf up to the current node. */
	private final List<PElem> _upPath = new ArrayList<PElem>();

	public CheckUpTreeforSafetyVisitor(POUSafeDetectionGetter getter) {
		_getter = getter;
	}

	@Override
	public void inPOUUsageNode(IPOUUsageNode node) {
		Node astNode = node.getASTNode();
		// A null keeps one entry per entered node so the pop stays aligned; handDownFromRoot skips
		// it.
		_upPath.add(astNode instanceof PElem ? (PElem) astNode : null);
		if (node.getParents() == null || node.getParents().isEmpty()) {
			handDownFromRoot();
		}
	}

	@Override
	public void outPOUUsageNode(IPOUUsageNode node) {
		_upPath.remove(_upPath.size() - 1);
	}

	private void handDownFromRoot() {
		SAFESTATUS callerStatus = null;
		for (int i = _upPath.size() - 1; i >= 0; i--) {
			PElem elem = _upPath.get(i);
			if (elem == null) {
				continue;
			}
			if (callerStatus == null) {
				// the root: its status is its own
				if (_getter.getPOUStatusMap().get(elem) == null) {
					_getter.updateMapWithStatus(elem, _getter.getStandAloneStatus(elem));
				}
			} else {
				_getter.setStatusOnMapBasedOnInfoSoFar(elem, callerStatus);
			}
			// Read back from the map so the next element gets the stored, possibly combined,
			// status.
			callerStatus = _getter.getPOUStatusMap().get(elem);
		}
	}
}
