/*
 * During an instance tree walk, compares the element resolved for each node with the POU element
 * set beforehand and keeps the matches in a set that keeps insertion order.
 */
package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;
import com.dravera.pas.hal.iec1131parsers.node.PElem;

import java.util.HashSet;
import java.util.LinkedHashSet;

/**
 * Collects the instance tree nodes that are instances of one POU (a program or function block
 * element): the nodes whose type is that POU. The walk goes on below a match, so nested
 * instances are found too. Results keep visiting order.
 */
public class ITVisitorNodeFinderForPOUNodes extends ITVisitor {
	private final AstController _astController;
	/**
	 * Must be set before the walk; while it is null nothing is found.
	 */
	private PElem _pouElem;
	private final LinkedHashSet<IITNode> _foundNodeList = new LinkedHashSet<IITNode>();

	public ITVisitorNodeFinderForPOUNodes(AstController astController) {
		_astController = astController;
	}

	/**
	 * The element of the POU whose instances are looked for.
	 */
	public void setPathForFindingNode(PElem pouElem) {
		_pouElem = pouElem;
	}

	@Override
	public void reset() {
		super.reset();
		_foundNodeList.clear();
	}

	@Override
	public void caseInstTreeNode(IITNode node) {
		// The element is compared by identity, so it must be the very PElem the controller
		// resolves, not an equal copy.
		if (_pouElem != null && node.getASTNode() != null
				&& ITUtils.getElemForITNode(node, _astController) == _pouElem) {
			_foundNodeList.add(node);
		}
		// The match is recorded before descending, so an instance comes before the instances
		// nested in it.
		super.caseInstTreeNode(node);
	}

	/**
	 * Returns the live set, not a copy; reset clears it.
	 */
	public HashSet<IITNode> getFoundNodeList() {
		return _foundNodeList;
	}
}
