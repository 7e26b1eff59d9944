/*
 * Gives, per rung of one POU, an order of its nodes in which each node follows the nodes of the
 * same rung that feed its inputs. analyseLROrderAllRungs walks the POU and fills the map, clearing
 * it first; getLROrderedNodesMap then reads it. The map is live and is emptied again by dispose or
 * the next analysis. Ordering repeatedly picks the first unplaced node, in text order, whose
 * inputs within the rung are all placed.
 */
package com.dravera.pas.hal.astvisitors.ld;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ALDRung;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.PLDRung;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The left-to-right order of the nodes of each rung of an LD POU, the order in which they are
 * evaluated: a node comes after every node connected to its inputs (the graph links the HAL
 * decorates); nodes whose inputs are all placed keep the order of the text among themselves.
 */
public class LRGraphNodeOrderGetter {
	private final PElem _pouElem;
	/**
	 * Linked, so rungs come out in the order the walk meets them.
	 */
	private final Map<PLDRung, List<PLDNode>> _orderedNodes = new LinkedHashMap<PLDRung, List<PLDNode>>();

	public LRGraphNodeOrderGetter(PElem pouElem) {
		_pouElem = pouElem;
	}

	/**
	 * Orders the nodes of every rung of the POU.
	 */
	public void analyseLROrderAllRungs() {
		_orderedNodes.clear();
		_pouElem.apply(new DepthFirstAdapter() {
			@Override
			public void caseALDRung(ALDRung rung) {
				// Each rung is ordered on its own; links to nodes of other rungs play no part.
				_orderedNodes.put(rung, order(rung.getLDNode()));
			}
		});
	}

	/**
	 * The nodes of each rung in left-to-right order, the rungs in the order of the text.
	 */
	public Map<PLDRung, List<PLDNode>> getLROrderedNodesMap() {
		return _orderedNodes;
	}

	public void dispose() {
		_orderedNodes.clear();
	}

	/**
	 * Example: text order [C, A, B] with A feeding B and B feeding C. Pass 1 skips C (B not
	 * placed) and takes A, pass 2 skips C and takes B, pass 3 takes C, giving [A, B, C]. Each pass
	 * rescans the remaining nodes from the start, so the cost is quadratic in the rung size.
	 */
	private static List<PLDNode> order(List<PLDNode> nodes) {
		List<PLDNode> result = new ArrayList<PLDNode>(nodes.size());
		Set<PLDNode> placed = new HashSet<PLDNode>();
		List<PLDNode> remaining = new ArrayList<PLDNode>(nodes);
		while (!remaining.isEmpty()) {
			PLDNode next = null;
			for (PLDNode node : remaining) {
				if (inputsPlaced(node, placed, nodes)) {
					next = node;
					break;
				}
			}
			// Without this, nodes whose inputs form a loop would never be picked and the while
			// loop would not end.
			if (next == null) {
				// a loop through the links: take the first one left, in the order of the text
				next = remaining.get(0);
			}
			remaining.remove(next);
			placed.add(next);
			result.add(next);
		}
		return result;
	}

	private static boolean inputsPlaced(PLDNode node, Set<PLDNode> placed, List<PLDNode> rungNodes) {
		// A node with no input list counts as ready at once.
		if (node.getNodeInputs() == null) {
			return true;
		}
		for (PLDNode input : node.getNodeInputs()) {
			// Inputs outside the rung's list are ignored, so they can never block a node.
			if (rungNodes.contains(input) && !placed.contains(input)) {
				return false;
			}
		}
		return true;
	}
}
