package com.dravera.pas.iec1131.logic.treehierarchy.visitors;

import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.platform.logic.referencetree.IPITFilter;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;
import java.util.Set;

/**
 * Collects Links which are matched against the PIT provided. PIT is searched by {@link Link} provided. 
 * Links are removed once they are matched
 */
public class PITVisitorMissingLinkCollector extends PITLazyLoadBaseVisitor
{	
	
	/**
	 * Shared with the caller, not copied: matched links are removed from the caller's set.
	 */
	private Set<Link> _linksOfInterest;


	public PITVisitorMissingLinkCollector(Set<Link> links)
	{
		this(links, null);
	}
	
	
	/**
	 * @param links - set of link which needs to be scanned through PIT
	 * @param filters - (optional) black list to filter PIT objects
	 */
	public PITVisitorMissingLinkCollector(Set<Link> links, List<IPITFilter> filters)
	{
		super(filters);
		_linksOfInterest = links;
	}
	
	@Override
	public void reset() 
	{
		super.reset();
		_stopVisiting = false;
		// After reset the set is null, so visiting again without a new set throws
		// NullPointerException.
		_linksOfInterest = null;
		_stopVisiting = false;
	}
	
	
	private Link isCurrentNodeEqualCurrentToken(PlatformInstanceTreeNode instNode) 
	{		
	    if(instNode.getLink() != null) 
	    {
	    	Link domainLinkToCheck = instNode.getLink();
	    	boolean matchFound = false;
	    	for(Link linkOfInterest : _linksOfInterest )
	    	{
		    	domainLinkToCheck = instNode.getLink();
		    	// Only a compound node link is split against a plain link of interest; if no part
		    	// has the wanted domain, the whole compound link is compared.
		    	if (!linkOfInterest.isCompound() && domainLinkToCheck.isCompound()) 
		    	{
		    		/*Split the compound link into super and sub domain and use only one according to given link
		    		* (only one of super/sub is configured compoundly, the other must be non-compound, else this 
		    		* link could not be configured on a symbol) */
		    		for ( Link dLink : instNode.getLink().splitByDomain())
		    		{
		    			if (dLink.getDomain() == linkOfInterest.getDomain()) 
		    			{
		    				domainLinkToCheck = dLink;
		    				break;
		    			}
		    		}
		    	}
		    	// A link of interest without type is compared with tail types removed on both
		    	// sides.
		    	if (linkOfInterest.hasType())
		    	{
		    		matchFound = domainLinkToCheck.equals(linkOfInterest);
		    	}
		    	else
		    	{
		    		matchFound = domainLinkToCheck.removeTailTypes().equals(linkOfInterest.removeTailTypes());
		    	}
		    	if (matchFound )
		    	{
		    		PlatformInstanceTreeNode targetNode = instNode;
		    		// Array nodes are filtered at their variable node; if none is found the filter
		    		// receives null.
		    		if (instNode.getNode() instanceof ITArrayNode) {
						targetNode = (PlatformInstanceTreeNode)PITUtils.reverseUpToPVariableNode(instNode);
					}
		    		//Filter only at highest possible instTreeNode
		    		if (!filtered(targetNode)) {
		    			// Only the first matching link is returned, so one node removes at most
		    			// one link from the set.
		    			return linkOfInterest;
		    		}
		    	}
	    	}
	    	return null;
	    }
	    return null;
	}
	
	@Override
	public void visit(PlatformInstanceTreeNode instNode) 
	{		
		// Match link found and remove them from the search list, once search list is empty that means all links are found/matched
		Link linkMatched = isCurrentNodeEqualCurrentToken(instNode);
		if (linkMatched != null) {
			_linksOfInterest.remove(linkMatched);
			if (_linksOfInterest.isEmpty())
				_stopVisiting = true;
		}
		// Once every link is matched, the subtree below is not visited.
		if (!_linksOfInterest.isEmpty())
			super.visit(instNode);
	}

	
	/**
	 * @return set of link which were not found under PIT. 
	 */
	public Set<Link> getUnMatchedNodes()
	{
		return _linksOfInterest;
	}
}
