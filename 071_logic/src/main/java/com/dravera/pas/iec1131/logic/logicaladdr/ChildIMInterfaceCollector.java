package com.dravera.pas.iec1131.logic.logicaladdr;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitor;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * This class collects children for the REQUIRED LINK for the PARENT INSTANCE
 * NODE, where the PARENT INSTANCE NODE is templated with the PARENT LINK (
 * eg CTRL.CH[1]
 */
public class ChildIMInterfaceCollector extends ITVisitor {

	IEC1131DomainResolver _resolver = new IEC1131DomainResolver();

	IPasProject _project; // navigate only the current project

	/**
	 * Filled in visit order by caseInstTreeNode; duplicates are not filtered.
	 */
	private ArrayList<IMInterface> _children = new ArrayList<IMInterface>();

	/**
	 * This is the PARENT LINK for the PARENT INSTANCE NODE
	 */
	private Link _parentLink;

	/**
	 * This is the PARENT INSTANCE NODE for the REQUIRED LINK. All the children
	 * of this node are required in the parent REQUIRED LINK
	 */
	private IITNode _parentNode;

	/**
	 * For the PARENT LINK do the following a. navigate to the last ITNode and
	 * collect it for the links which have IMInterfaces any extensions or
	 * variables that are in that IMInterface
	 */
	public ChildIMInterfaceCollector(IPasProject project, IITNode parentNode,
			Link parentsLink, AstController astCtrl) {
		super();
		_project = project;
		_parentLink = parentsLink;
		_parentNode = parentNode;
		// as we are building up on the children of a link, instead of the last
		// element
		// we need to include the array indexes and check for the indexes
		super.setVisitArrayElems(true);
	}
	
	/**
	 * The parent array node is visited once with element visiting switched off, so its own
	 * elements are not expanded again; every other array node turns element visiting back on
	 * before descending.
	 */
	@Override
	public void caseArrayInstTreeNode(ITArrayNode itArrayNode) {
		// see that we do get the parent children correctly
		if(_parentNode == itArrayNode) {
			super.setVisitArrayElems(false);
			super.caseArrayInstTreeNode(itArrayNode);
		} else {
			// When the parent is an array node, the parent link's instance is read as
			// comma-separated integers, e.g. "1,2" gives indices [1, 2], and set on it before
			// descending; a non-integer part throws NumberFormatException.
			if(_parentNode instanceof ITArrayNode) {
				// get the indices and set it in the array node
				List<Integer> indexOfParent = Arrays.
						stream(_parentLink.getInstance().split(",")).
						map(Integer::parseInt).
						collect(Collectors.toList());
				((ITArrayNode)_parentNode).setArrayIndex(indexOfParent);
			}
			super.setVisitArrayElems(true);
			super.caseArrayInstTreeNode(itArrayNode);
		}
	}

	/**
	 * Only the parent node is descended into; every other node reached is resolved against the
	 * parent link and not traversed further.
	 */
	@Override
	public void caseInstTreeNode(IITNode instNode) {
		// the parent node itself is traversed further, every other node is
		// resolved and collected as a child.
		if (_parentNode == instNode) {
			super.caseInstTreeNode(instNode);
		} else {
			Link link = instNode.getLinkFromParentLink(_parentLink);
			LinkResult result = _resolver.getDomainObjectForMatchedNode(
					_project, link, _parentNode, _parentLink, true);
			// Nodes that resolve to no interface are left out, so the child list can be shorter
			// than the visited nodes.
			if (result.getInterface() != null) {
				_children.add(result.getInterface());
			}
		}
	}

	/**
	 * @return the collected child interfaces
	 */
	public List<IMInterface> getChildren() {
		// This returns the live list, so callers see and can change the collector's state.
		return _children;
	}

}
