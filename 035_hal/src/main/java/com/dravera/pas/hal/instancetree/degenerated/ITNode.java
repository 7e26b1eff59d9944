package com.dravera.pas.hal.instancetree.degenerated;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;
import com.dravera.pas.hal.instancetree.degenerated.displayer.IITNameDisplayer;
import com.dravera.pas.hal.instancetree.degenerated.displayer.IITTypeDisplayer;
import com.dravera.pas.hal.instancetree.degenerated.displayer.ITDefaultTypeDisplayer;
import com.dravera.pas.hal.instancetree.degenerated.displayer.ITNameDisplayer;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitor;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;

/**
 * handles for every ast node the tree branch direction (parent or child) 
 */
public class ITNode implements IITNode {
	
	// save all subnodes of this node
	protected List<IITNode> _childNodes = null;
	// saves the ast node for this it node
	protected Node _astNode = null;
	// saves the parents of this node
	protected Collection<IITNode> _parents = null;
	// save the data type if already computed
	protected String _dataType = null;
	// save the name if already computed
	protected String _name = null;
	
	/**
	 * traverse down the tree with a visitor for searching subtree. Start point is the converted ast source node. 
	 * 
	 * @param visitor 	visitor instance for the search
	 * 
	 */
	@Override
	public void apply(ITVisitor visitor) {
		visitor.caseInstTreeNode(this);
	}
	
	/**
	 * traverse up the tree with a visitor for searching tree. Start point is a converted ast target  node. 
	 * 
	 * @param visitor 	visitor instance for the search
	 * 
	 */
	@Override
	public void applyUp(ITVisitor visitor) {
		visitor.caseInstTreeNodeTraverseUp(this);
	}
	
	/**
	 * traverse down the tree with a visitor for searching subtree
	 * 
	 * @param ITNodeAnalysisAdapter the adapter to handle the nodes
	 */
	@Override
	public void apply(ITNodeAnalysisAdapter ITNodeAnalysisAdapter) {
		ITNodeAnalysisAdapter.caseInstTreeNode(this);
	}
	
	/**
	 * constructor
	 * 
	 * @param astNode the ast node
	 * @param name the node name
	 */
	public ITNode(Node astNode, String name){
		_astNode = astNode;
		_name = name;
	}
	
	/**
	 * constructor
	 * 
	 * @param astNode the ast node
	 */
	public ITNode(Node astNode){
		_astNode = astNode;
	}
	
	/**
	 * adds an it node to this node as child
	 * 
	 * @param itNode the it node
	 */
	@Override
	public void addChild(IITNode itNode) {
		// Keeps the relation two-way: the child records this node as a parent. A null child is
		// ignored. Adding the same child twice puts it in the child list twice, while the parent
		// set holds it once.
		if(itNode != null){
			if(_childNodes == null){
				_childNodes = new LinkedList<IITNode>();
			}
			_childNodes.add(itNode);
			itNode.addParent(this);
		}
	}
	
	/**
	 * removes a child from children list
	 * 
	 * @param itNode the child it node
	 */
	@Override
	public void removeChild(IITNode itNode) {
		// Precondition: this node has children and itNode has parents. Otherwise the null lists
		// throw a NullPointerException. The list is reset to null when it becomes empty, matching
		// the state of a node that never had children.
		_childNodes.remove(itNode);
		itNode.getParents().remove(this);
		
		if(_childNodes.size() == 0){
			_childNodes = null;
		}
		
	}
	
	/**
	 * adds an it node to this node as parent
	 * 
	 * @param itNode the it node
	 */
	@Override
	public void addParent(IITNode itNode){
		if(itNode != null){
			if(_parents == null){
				// A LinkedHashSet rejects duplicate parents and keeps insertion order, so the
				// order of the resulting links follows the order in which parents were added.
				_parents = new LinkedHashSet<IITNode>();
			}
		_parents.add(itNode);
		}
	}
	
	/**
	 * removes a parent from this node
	 * 
	 * @param itNode the parent it node
	 */
	public void removeParent(IITNode itNode) {
		// Mirror of removeChild. It fails with a NullPointerException if this node has no parents
		// or itNode has no children. An empty set is reset to null, so getLinks treats the node as
		// a root again.
		_parents.remove(itNode);
		itNode.getChildren().remove(this);
		
		if(_parents.size() == 0){
			_parents = null;
		}
		
	}
	
	/**
	 * getter for the node parents
	 * 
	 * @return the node parents
	 */
	@Override
	public Collection<IITNode> getParents(){
		// Returns the live collection, or null when there are no parents. Callers such as
		// removeChild modify it directly.
		return _parents;
	}
	
	/**
	 * getter for child nodes
	 * 
	 * @return the child nodes
	 */
	@Override
	public List<IITNode> getChildren(){
		return _childNodes;
	}
	
	/**
	 * getter for the name of an instance tree node
	 *  
	 * @param nameDisplayer
	 * @return	if is no instance tree node null
	 * 			if is a instance this instance name is return
	 * 			if is no instance tree root node is an array selection : array name plus number(s) is returned
	 */
	public String getNodeName(IITNameDisplayer nameDisplayer) {
		// Not cached, unlike getNodeName(); every call walks the AST with the given displayer.
		_astNode.apply(nameDisplayer);
		return nameDisplayer.getName();
	}
	
	/**
	 * getter for the name of an instance tree node
	 * 
	 * @return	if is no instance tree node null
	 * 			if is a instance this instance name is return
	 * 			if is an array selection array name plus number is returned
	 */
	@Override
	@Deprecated
	public String getNodeName() {
		// Caches the name; a name set in the constructor is never recomputed.
		if(_name == null){
			// use name displayer for traverse ast for name extraction
			ITNameDisplayer itNameDisplayer = new ITNameDisplayer();
			
			// start the name extraction from ast node
			_astNode.apply(itNameDisplayer);
			_name = itNameDisplayer.getName();
		}
		return _name;
	}
	
	/**
	 * getter for the data type of an instance tree node
	 * 
	 * @param typeDisplayer name displayer to use to get the name
	 * @return the name for the instance tree node
	 */
	@Override
	public String getDataType(IITTypeDisplayer typeDisplayer){
		// The first computed type is cached. Later calls ignore the displayer passed in, so a
		// different displayer does not change the result.
		if(_dataType == null){
			_astNode.apply(typeDisplayer);
			_dataType = typeDisplayer.getName();
		}
		return _dataType;
	}
	
	/**
	 * getter for the data type of an instance tree node
	 * 
	 * @return	if is no instance tree node null
	 * 			data type for each part of structTypes is separated by comma; 
	 * 			if is an alias/elementary type the type is returned
	 */
	@Override
	@Deprecated
	public String getDataType(){
		if(_dataType == null){
			ITDefaultTypeDisplayer itTypeDisplayer = new ITDefaultTypeDisplayer();
			_astNode.apply(itTypeDisplayer);
			_dataType  =itTypeDisplayer.getName();
		}
		return _dataType;
	}
	
	/**
	 * getter for the ast node
	 * 
	 * @return the ast node
	 */
	@Override
	public Node getASTNode(){
		return _astNode;
	}
	
	/**
	 * set a new ast node
	 * 
	 * @param astNode the new ast node
	 */
	public void setASTNode(Node astNode){
		_astNode = astNode;
	}
	
	/**
	 * creates an output string for the it node
	 * 
	 * @return the string for the it node
	 */
	@Override
	public String toString() {
		if(_astNode != null){
			if(_childNodes != null){
				return "IT:" + _astNode.toString() + _childNodes.toString();
			} else {
				return "IT:" + _astNode.toString();
			}
		} else {
			return super.toString();
		}
	}
	
	@Override
	/**
	 * Get all logical addresses for this instance tree node by traverse up the tree.
	 * 
	 * Algorithm: 
	 * 1. INIT with current node 
	 * 2. get type and instance of current node and put it into logical address
	 * 3. if no parent is found, logical address is finished and returned
	 * 4. get all parents for current node and start with the first element of this list again with 2.
	 * 5. return parents logical addresses as list of logical addresses
	 * 
	 * @return	the logical address as list of the traverse up direction started with the root of the tree when node has parents;
	 */
	public List<Link> getLinks(){
		// Builds one link per path from a root down to this node, so a node reached through
		// several parents yields several links. Each parent's links are extended with this node's
		// instance and type part. The recursion up the parents has no cycle guard, so the parent
		// graph must stay acyclic.
		List<Link> retLogicalAddresses = new ArrayList<Link>();
		if(_parents != null) {
			for(IITNode itnode : _parents)
			{
				addInstanceAndTypeForLink(retLogicalAddresses, itnode.getLinks());
			}
		}else {
			buildLinkForRoot(retLogicalAddresses);
		}
		return retLogicalAddresses;
	}

	@Override
	public Link getLinkFromParentLink(Link parentLink) {
		LinkBuilder linkBuilder = new LinkBuilder();
		//build link Part from current node
		Link linkPart = buildInstanceTypePartOfLink();
		// When the parent link carries no type, this node's part keeps only its instance, so a
		// typeless parent is never followed by a typed child part.
		if(!parentLink.hasType()) {
			linkPart = new Link(linkPart.getInstance());
		}
		linkBuilder.add(parentLink);
		linkBuilder.add(linkPart);
		return linkBuilder.toLink();
	}
	
	/**
	 * if current node has no parents a link part is added to the logical address.
	 * This link part is one element of the logical address!
	 * 
	 * @param retLinks	list of already existing logical addresses. becomes updated with the logical address for the current node.
	 */
	private void buildLinkForRoot(List<Link> retLinks) {
		LinkBuilder linkBuilder = new LinkBuilder();
		linkBuilder.addDomain(Link.Domain.IEC1131);
		//aspect nodes get no link here
		if(!(getASTNode() instanceof AAspect)) {
			// A root declared directly inside a global variable block gets a leading VAR_GLOBAL
			// part before its own instance and type part.
			if(getASTNode().parent() instanceof AGlobalVariables) {
				linkBuilder.add("VAR_GLOBAL","VAR_GLOBAL");
			}
			linkBuilder.add(buildInstanceTypePartOfLink());
			retLinks.add(linkBuilder.toLink());
		}
	}

	@Override
	public Link buildInstanceTypePartOfLink() {
		LinkBuilder link = new LinkBuilder();
		Node node = getASTNode();
		
		if(node instanceof AGlobalVariables) {
			link.add("VAR_GLOBAL","VAR_GLOBAL");
		}else {
			// get type for current node
			ITNodeTypeGetter typeGetter = new ITNodeTypeGetter();
			node.apply(typeGetter);
			IType itype = typeGetter.getIType();
			// if current tree node is an array, the array type must be used instead of the instance type
			if(this instanceof ITArrayNode){
				itype = typeGetter.getNonElementaryType(); 
			}
			IType baseElementaryITYpe = typeGetter.getElementaryIType();
			// build only typepart of logical address if type is not null
			if(null != itype){
				String logicalAddressTypePart = Utilities.buildTypePartOfLink(node, itype, baseElementaryITYpe);
				// Uses the deprecated cached getNodeName(), so a name passed to the constructor
				// takes precedence over the AST-derived name.
				String instance = getNodeName();
				link.add(instance, logicalAddressTypePart);
			}else {
				// logical address part without type
				link.add(getNodeName(), null);
			}
		}
		return link.toLink();
	}

	@Override
	public List<Link> getLinks(Optional<Link> linkToFilter) {
		List<Link> retLinks = new ArrayList<Link>();
		List<Link> linkListTemp = new ArrayList<Link>();
		
		// Filtered variant: the instance at the tail of linkToFilter must match a parent's name
		// before that parent is followed, and the tail is removed at each step up. An absent
		// filter follows every parent, like getLinks().
		if(_parents != null) {
			// traverse parents only if logical address has still some link
			if(linkToFilter.isPresent()){
				for(IITNode itnode : _parents)
				{
					String linkInstanceNextNode = linkToFilter.get().getInstance();
					// getLinks from parent only if logicalAddressInstanceNextNode is identical to current node
					// array nodes must be handled different because only the array name is in logical address. but the ITArrayNode instance has array name plus index
					if( itnode instanceof ITArrayNode){
						String[] instancePartOfArrayNode = linkInstanceNextNode.split(",");
						String[] baseNodeArraySplitted = itnode.getNodeName().split(",");
						if(instancePartOfArrayNode.length == baseNodeArraySplitted.length){
							linkListTemp.addAll(itnode.getLinks(Optional.of(linkToFilter.get().removeTail())));
						}
					}else if( linkInstanceNextNode.equalsIgnoreCase(itnode.getNodeName())){
						linkListTemp.addAll(itnode.getLinks(Optional.of(linkToFilter.get().removeTail())));
					}
				}
				// If no parent matched, linkListTemp stays empty and addInstanceAndTypeForLink
				// falls back to a root link for this node. Such a node is then treated as a root
				// rather than being dropped.
				addInstanceAndTypeForLink(retLinks, linkListTemp);
			}else {
				_parents.stream().map(itnode -> itnode.getLinks(Optional.ofNullable(null))).forEach(logaddresses -> linkListTemp.addAll(logaddresses));
				addInstanceAndTypeForLink(retLinks, linkListTemp);
			}
		}else {
			buildLinkForRoot(retLinks);
		}
		return retLinks;
	}

	/**
	 * this function adds for all logical addresses from linkList the instance and type part for current node.
	 * when no parent exists the logical address for this node is created by buildlinkForRoot.
	 * 
	 * @param retLink		the addresses where current node logical address part is added.
	 * @param linkList 			the already computed parent logical addresses where instances for current node has to be added.
	 */
	private void addInstanceAndTypeForLink(List<Link> retLink, List<Link> linkList) {
		// Start for construct all logical addresses.
		if(linkList.isEmpty() == false){
			for(Link tempLink : linkList){
				//link for current node
				LinkBuilder linkForThisNode = new LinkBuilder();
				Link partForThisNode = buildInstanceTypePartOfLink();
				linkForThisNode.add(tempLink);
				linkForThisNode.add(partForThisNode);
				retLink.add(linkForThisNode.toLink());
			}
		}else {
			// An empty parent result yields a root link for this node instead of an empty list.
			// This also happens when parents exist but none produced a link.
			buildLinkForRoot(retLink);
		}
	}
}
