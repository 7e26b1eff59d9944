package com.dravera.pas.platform.logic.referencetree.visitors;

import com.dravera.pas.platform.logic.referencetree.IPITFilter;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;

/**
 * Find a node in the tree based on a given link.
 */
public class PITVisitorNodeFinderBasedOnLink extends PlatformInstanceTreeVisitor {

	private PlatformInstanceTreeNode _foundNode = null;

	private Link _linkOfInterest = null;
	private boolean _isTypedLink;

	private enum VisitState {
		CONTINUE_SEARCH_DOWN, STOP_SEARCH_DOWN, STOP_SEARCH_ENTIRELY
	};

	public PITVisitorNodeFinderBasedOnLink(Link link) {
		this(link, null);
	}

	/**
	 * Typedness is taken from the link as given, before tail types are stripped.
	 */
	public PITVisitorNodeFinderBasedOnLink(Link link, List<IPITFilter> filters) {
		super(filters);
		_linkOfInterest = link;
		_isTypedLink= link.hasType();
		// an untyped link is searched for without its tail types
		if (!_isTypedLink)
			_linkOfInterest = _linkOfInterest.removeTailTypes();

	}

	@Override
	public void reset() {
		super.reset();
		_foundNode = null;
		_stopVisiting = false;
		_linkOfInterest = null;
	}

	public void setPathForFindingNode(Link link) {
		_linkOfInterest = link;
		_isTypedLink = link.hasType();
		if (!_isTypedLink)
			_linkOfInterest = _linkOfInterest.removeTailTypes();
	}

	/**
	 * Decides whether the node matches fully, is a prefix to descend through, or lies off the
	 * searched path.
	 */
	private VisitState processVisitState(PlatformInstanceTreeNode node) {
		Link nodeLink = node.getLink();
		if (nodeLink != null) {
			// If link of interest is Qualified, nodeLink can be Compound (e.g. PAS)
			Link domainLinkToCheck = nodeLink;
			// A compound node link is narrowed to the part whose domain matches the sought link;
			// if no domain matches, the whole compound link is compared.
			if (!_linkOfInterest.isCompound() && domainLinkToCheck.isCompound()) {
				// filter out the correct domain from nodeLink
				Link[] domainsLink = nodeLink.splitByDomain();
				// Find the correct qualified link for the calculation (IEC or PAS)
				for (Link dLink : domainsLink) {
					if (dLink.getDomain() == _linkOfInterest.getDomain()) {
						domainLinkToCheck = dLink;
						break;
					}
				}
			}
			// Tail types are stripped on both sides for an untyped search so types never block a
			// match.
			if (!_isTypedLink)
				domainLinkToCheck = domainLinkToCheck.removeTailTypes();
			
			if (_linkOfInterest.startsWith(domainLinkToCheck)) {
				// tokens at the path level match so far.
				// Is the current token also at the end of the path?
				return domainLinkToCheck.equals(_linkOfInterest) ? VisitState.STOP_SEARCH_ENTIRELY
						: VisitState.CONTINUE_SEARCH_DOWN;
			} else {
				// Didn't get this tree. Don't visit children.
				return VisitState.STOP_SEARCH_DOWN;
			}
		}
		// Nodes without a link are passed through so their children are still searched.
		return VisitState.CONTINUE_SEARCH_DOWN;
	}

	@Override
	public void visit(PlatformInstanceTreeNode node) {

		// Filtered nodes and their whole subtrees are skipped.
		if (!filtered(node)) {
			VisitState visitState = processVisitState(node);
			switch (visitState) {
			case CONTINUE_SEARCH_DOWN:
				super.visit(node);
				break;
			case STOP_SEARCH_DOWN:
				break;
			case STOP_SEARCH_ENTIRELY:
				_stopVisiting = true;
				_foundNode = node;
				break;
			}
		}
	}

	public PlatformInstanceTreeNode getFoundNode() {
		return _foundNode;
	}

	protected void resetFoundNode() {
		_foundNode = null;
		_stopVisiting = false;
	}
}
