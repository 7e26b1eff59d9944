package com.dravera.pas.iec1131.logic.treehierarchy.visitors;

import com.dravera.pas.platform.logic.referencetree.IPITFilter;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;

public class PITVisitorNodeFinderBasedOnLink extends PITLazyLoadBaseVisitor 
{
	private enum VisitState {
		CONTINUE_SEARCH_DOWN,
		STOP_SEARCH_DOWN,
		STOP_SEARCH_ENTIRELY
	}	
	private PlatformInstanceTreeNode _foundNode = null;
	private Link _linkOfInterest = null;
	private boolean _isTypedLink;

	public PITVisitorNodeFinderBasedOnLink(Link link)
	{
		this(link, null);
	}

	/**
	 * @param link - deepest objects who's mixed PIT rep is to be searched
	 * @param filters - (optional) black list to filter PIT objects
	 */
	public PITVisitorNodeFinderBasedOnLink(Link link, List<IPITFilter> filters)
	{
		super(filters);
		_linkOfInterest = link;
		// Untyped links are stored without tail types so each node link can be stripped the same
		// way before comparing.
		_isTypedLink = link.hasType();
		if (!_isTypedLink)
		{
			_linkOfInterest = _linkOfInterest.removeTailTypes();
		}
	}

	@Override
	public void reset() 
	{
		super.reset();
		_foundNode = null;
		_stopVisiting = false;
		// After reset the link is null; visiting again before setPathForFindingNode throws
		// NullPointerException.
		_linkOfInterest = null;
	}
	
	public void setPathForFindingNode(Link link)
	{
		// The typed flag is recomputed here, so a new link is compared the same way as the
		// constructor link.
		_isTypedLink = link.hasType();
		_linkOfInterest = _isTypedLink ? link : link.removeTailTypes();
	}

	private VisitState processVisitState(PlatformInstanceTreeNode instNode) 
	{
		Link nodeLink = instNode.getLink();
		if (nodeLink != null)
		{
			Link domainLinkToCheck = nodeLink;
			if (! _linkOfInterest.isCompound() && domainLinkToCheck.isCompound())
			{
				/*
				 * Split the compound link into super and sub domain and use only one according
				 * to given link (only one of super/sub is configured compoundly, the other
				 * must be non-compound, else this link could not be configured on a symbol)
				 */
				for (Link dLink : nodeLink.splitByDomain())
				{
					if (dLink.getDomain() == _linkOfInterest.getDomain())
					{
						domainLinkToCheck = dLink;
						break;
					}
				}
			}
			if (!_isTypedLink)
			{
				domainLinkToCheck = domainLinkToCheck.removeTailTypes();
			}
			// A node whose link is a prefix of the wanted link lies on the path; an exact match
			// ends the whole search.
			if (_linkOfInterest.startsWith(domainLinkToCheck))
			{
				// Check if we found exactly the link of interest
				return domainLinkToCheck.equals(_linkOfInterest) ? 
						VisitState.STOP_SEARCH_ENTIRELY : 
						VisitState.CONTINUE_SEARCH_DOWN;
			}
			else
			{
				// node's link doesn't lead to link of interest any longer
				return VisitState.STOP_SEARCH_DOWN;
			}
		}
		// there are intermediate nodes without link
		return VisitState.CONTINUE_SEARCH_DOWN;
	}
	
	@Override
	public void visit(PlatformInstanceTreeNode instNode) 
	{
		if (filtered(instNode))
			return;
		VisitState visitState = processVisitState(instNode);
		switch (visitState)
		{
			// A node off the path is not descended into, which prunes its whole subtree.
			case STOP_SEARCH_DOWN:
			{
				break;
			}			
			case STOP_SEARCH_ENTIRELY:
			{
				_stopVisiting = true;
				_foundNode = instNode;
				break;
			}
			default:
			{
				super.visit(instNode);
				break;
			}
		}			
	}
	
	/**
	 *  Returns first instance found while searching for given symbol link.
	 **/
	public PlatformInstanceTreeNode getFoundNode() {
		return _foundNode;
	}

	protected void resetFoundNode()
	{
		_foundNode = null;
		_stopVisiting = false;
	}
}
