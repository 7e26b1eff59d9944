package com.dravera.pas.hal.instancetree.degenerated.visitors;

import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

public class ITVisitorDiagVarLinkCollector extends ITVisitor {

	private ITDiagNodeFilter _filter;
	
	private Set<Link> _diagLeafNodes = new LinkedHashSet<>();
	
	private Set<Link> _diagNonLeafNodes = new LinkedHashSet<>();
	
	private Link _selectedVariableLink;

	private Link _firstLeafMatchingSelectedVariablePart;
	
	private boolean _forceReturnFirstElementaryDescendentOfType;
	
	/**
	 * Constructor
	 * 
	 * @param filter Filters which nodes have diagnostic inlays
	 * @param rootLink Diagnostic root variable
	 * @param selectedVariable Variable which user wants to see the diagnostic results for
	 */
	public ITVisitorDiagVarLinkCollector(ITDiagNodeFilter filter, Link rootLink, Optional<Link> selectedVariable) {
		_filter = filter;
		
		LinkBuilder linkBuilder = new LinkBuilder();
		
		linkBuilder.addDomain(Link.Domain.IEC1131);
		linkBuilder.add("VAR_GLOBAL", "VAR_GLOBAL");
		// The VAR_GLOBAL link is seeded so that links of global variables, whose tail-removed form
		// is this link, count as having a collected parent.
		_diagNonLeafNodes.add(linkBuilder.toLink());
		
		//Always add the root to the non leaf list
		_diagNonLeafNodes.add(rootLink);
		
		_selectedVariableLink = selectedVariable.orElse(null);

		//forced return is set if the selected variable is the diagnostic (root) variable
		_forceReturnFirstElementaryDescendentOfType = rootLink.equals(_selectedVariableLink); 
	}
	
	@Override
	public void caseInstTreeNode(IITNode instTreeNode) {
		// The filter is reset and reapplied per node, so its result describes only this node's
		// AST.
		_filter.reset();
		instTreeNode.getASTNode().apply(_filter);

		//Check whether this node has diagnostic tooltip
		if(!_filter.isFiltered()) {
			List<Link> links = instTreeNode.getLinks();
			
			//Non-leaf nodes are nodes with children and POU nodes
			boolean isLeaf = instTreeNode.getChildren() == null || instTreeNode.getChildren().isEmpty();
			// A POU with no children is still treated as a non-leaf, so its links can act as
			// parents of leaves.
			boolean isFunctionBlock = (Object) instTreeNode.getASTNode() instanceof PPou;
			

			if(isLeaf && !isFunctionBlock) {
				_diagLeafNodes.addAll(links);

				//Check whether a variable is selected and no match was found yet
				if(_selectedVariableLink != null && _firstLeafMatchingSelectedVariablePart == null) {
					//Links whose parent is a collected non-leaf node
					Set<Link> parents = links.stream()
						.filter(this::removeTailAndContains)
						.collect(Collectors.toSet());
				
					for(Link parent : parents) {
						Link linkToConsider = parent;

						//Ignore types when the selected variable link has none
						if (!_selectedVariableLink.hasType()) {
							// Drops tail types so a selected link without types can still match by
							// prefix.
							linkToConsider = linkToConsider.removeTailTypes();
						}
						
						//Treat element as link parts only if names or types match
						if (_forceReturnFirstElementaryDescendentOfType || linkToConsider.startsWith(_selectedVariableLink)) {
							_firstLeafMatchingSelectedVariablePart = parent;
																					
							_stopVisiting = true;
							_stopVisitingArray = true; //for array instance tree nodes only
							
							//Clear collected link information since we have found the actual selected variable
							_diagNonLeafNodes.clear();
							// Both sets are cleared so getLinkforDiags returns only the single
							// match.
							_diagLeafNodes.clear();

							break;
						}
					}
				}
			} else {
				List<Link> matchingLinks = links.stream()
					.filter(this::removeTailAndContains)
					.collect(Collectors.toList());
				
				_diagNonLeafNodes.addAll(matchingLinks);
			}
			
			super.caseInstTreeNode(instTreeNode);
		}
	}
	
	private boolean removeTailAndContains(Link link) {
		// A link counts only if its tail-removed form is already in the non-leaf set, so nesting
		// builds up one level at a time.
		return _diagNonLeafNodes.contains(link.removeTail());
	}
	
	/**
	 * 
	 * Retrieve links for diagnostics
	 * @return If a leaf matching the selected variable was found, only that link.
	 * 			Otherwise all collected leaf links whose parent is a collected
	 * 			non-leaf node.
	 */
	public Collection<Link> getLinkforDiags(){
			
		if(_firstLeafMatchingSelectedVariablePart != null) {
			return Collections.singleton(_firstLeafMatchingSelectedVariablePart);
		} else {
			//Filter out the leaf nodes which have no parent which has a diagnostic inlay.
			return _diagLeafNodes.stream()
					.filter(leaf -> _diagNonLeafNodes.contains(leaf.removeTail()))
					.collect(Collectors.toList());
		}
	}
}
