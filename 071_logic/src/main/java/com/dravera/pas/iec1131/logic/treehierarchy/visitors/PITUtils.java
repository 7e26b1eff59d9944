package com.dravera.pas.iec1131.logic.treehierarchy.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;
import com.dravera.pas.hal.types.CompositeTypeConstants;
import com.dravera.pas.iec1131.logic.treehierarchy.InstanceTreeUtils;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.logic.referencetree.IPITFilter;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;

/**
 * Static helpers for walking and searching the platform instance tree (PIT) whose nodes wrap IEC
 * 1131 instance-tree nodes.
 */
public class PITUtils {

	public static final int MAX_ARRAY_ELEM_DISPLAYED = 10000;

	/**
	 * Tracks from the start node upward in the parent hierarchy and returns the
	 * last node encountered.
	 * 
	 * @param PITnode
	 *            node on which reversing is to be started upward
	 * @return non-null PIT node which did not have any parent set.
	 */
	public static IPlatformInstanceTreeNode reverseUpToRootNode(IPlatformInstanceTreeNode PITnode) {
		IPlatformInstanceTreeNode result = PITnode;
		while (result.getParent() != null) {
			result = result.getParent();
		}
		return result;
	}
	
	
	/**
	 * Tracks from the start node upward in the parent hierarchy and returns the
	 * top node of IEC1131 branch.
	 * 
	 * @param PITnode
	 *            node on which reversing is to be started upward
	 * @return non-null PIT node which is extended by IEC1131 ITree.
	 */
	public static IPlatformInstanceTreeNode reverseUpToTop1131Node(IPlatformInstanceTreeNode PITnode) {
		IPlatformInstanceTreeNode result = PITnode;
		// Climbs only while the parent still wraps an IEC 1131 node, so the result is the highest
		// node of the IEC 1131 branch rather than the platform root.
		while (result.getParent() != null && result.getParent().getNode() instanceof IITNode) 
		{
			// A parent with no parent of its own is the tree root; it is not taken even if it
			// wraps an IEC 1131 node, so the result stays one level below the root.
			if(result.getParent().getParent() == null)
			{
				break;
			}
			result = result.getParent();
		}
		return result;
	}
	
	
	/**
	 * Reverses up the ancestor tree of the PIT node till PVariable AST Node is
	 * encountered.
	 * 
	 * @param PITnode
	 *            PIT apex with PVariable to be returned
	 * @return PVariable itNode if encountered during upward tracking. null if not
	 *         encountered despite traversing through entire PIT.
	 */
	public static IPlatformInstanceTreeNode reverseUpToPVariableNode(IPlatformInstanceTreeNode PITnode) {
		return reverseUpToPVariableNode(PITnode, false);
	}
	
	
	/**
	 * Reverses up the ancestor tree of the PIT node till PVariable/PExtVar node is
	 * encountered.
	 * 
	 * @param PITnode
	 *            PIT apex with PVariable/PExtVar to be returned
	 * @param getExtVar - set true if PExtVar is also to be accepted
	 * @return PVariable/PExtVar itNode if encountered during upward tracking
	 *         null if not encountered despite traversing through entire PIT.
	 */
	public static IPlatformInstanceTreeNode reverseUpToPVariableNode(IPlatformInstanceTreeNode PITnode, boolean getExtVar) {
		
		// A node that does not wrap an ITNode ends the search with null right away, with no upward
		// walk.
		if (PITnode.getNode() instanceof ITNode) {
			
			Node astNode = ((ITNode) PITnode.getNode()).getASTNode();
			
			if (astNode instanceof PVariable || (getExtVar && astNode instanceof PExternalVariable)) {
				return PITnode;
			}
			
			// The walk stops at the first ancestor outside the IEC 1131 branch, so a variable
			// above that border is never found and null is returned.
			while (PITnode.getParent() != null && PITnode.getParent().getNode() instanceof IITNode) {
				PITnode = PITnode.getParent();
				// The cast assumes every IITNode ancestor is an ITNode; any other IITNode
				// implementation would throw ClassCastException here.
				astNode = ((ITNode) PITnode.getNode()).getASTNode();
				if (astNode instanceof PVariable || (getExtVar && astNode instanceof PExternalVariable)) {
					return PITnode;
				}
			}
		}
		
		return null;
	}

	/**
	 * Reverses up the ancestor tree of the inputNode till PVariable AST Node is
	 * encountered and then checks if this corresponds to a FB instance
	 * 
	 * @param inputNode
	 *            PIT apex with PVariable AST Node to which FB instance should
	 *            be returned.
	 * @return PVariable IT-node of a FB instance , null if not encountered
	 *         during tracking
	 */
	public static IPlatformInstanceTreeNode reverseUpToPVariableFBNode(IPlatformInstanceTreeNode inputNode) {
		
		if (inputNode.getNode() instanceof ITNode) 
		{
			if (((ITNode) inputNode.getNode()).getASTNode() instanceof PVariable) {
				
				PVariable pvar = (PVariable) ((ITNode) inputNode.getNode()).getASTNode();
		
				if (pvar.getType() instanceof AFunctionblockPou) {
					return inputNode;
				}
			}

			// Climbs only through IEC 1131 ancestors; the first function block typed PVariable
			// wins, so nested FB instances return the innermost one.
			while (inputNode.getParent() != null && inputNode.getParent().getNode() instanceof IITNode) {
		
				inputNode = inputNode.getParent();
				
				if (((ITNode) inputNode.getNode()).getASTNode() instanceof PVariable) {
					
					PVariable pvar = (PVariable) ((ITNode) inputNode.getNode()).getASTNode();
					
					if (pvar.getType() instanceof AFunctionblockPou) {
						return inputNode;
					}		
				}
				else if(((ITNode) inputNode.getNode()).getASTNode() instanceof AProgramPou)
				{
					//Base case to avoid searching beyond a program scope
					return inputNode;
				}
			}
		}
		return null;
	}
	
	

	/**
	 * Returns the mapping(s) associated with a PIT node.
	 * 
	 * @param inputNode
	 *            PIT node to be searched for mappings
	 * @return non-null List of mappings (would be empty list if not mappings associated with the PIT node). 
	 */
	public static List<String> getMappingsFor(IEC1131InstanceTreeNode inputNode) 
	{
		// The containing variable is found by walking upward from the input node; a stale result
		// yields the empty list.
		PITContainingVarFinder varFinder = new PITContainingVarFinder(inputNode, false);
		inputNode.applyUp(varFinder);
		TextNode varNode = varFinder.getVar();

		// Starts as an empty list, so callers get an empty list rather than null when nothing
		// applies.
		List<String> fullMappingsList = new ArrayList<String>(0);
		if (!Utilities.isNodeStale(varNode)) 
		{
			VarContextGetter vcg = new VarContextGetter();
			// Get full mappings starting at the parent if the current is an array else
			// at the variable
			if ((((IITNode) inputNode.getNode()) instanceof ITArrayNode && vcg.isLocatedOutputVariable(varNode))
					|| vcg.isLocatedVariable(varNode)) {
				Link fullHQLink = inputNode.getLink();
				if (fullHQLink != null) {
					fullMappingsList = InstanceTreeUtils.getMappings(fullHQLink);
				}
			}
		}
		return fullMappingsList;
	}

	/**
	 * Uses the controller of the given AST node unless that node is stale; then the node's fresh
	 * AST node is used instead, keeping the first controller when no fresh node exists.
	 */
	public static Optional<AstController> getAstControllerForStaleNode(TextNode astNode, IEC1131InstanceTreeNode inputNode) {
		Optional<AstController> astCtrler = Optional.ofNullable((AstController) astNode.getAstControllerFor());
		if (Utilities.isNodeStale(astNode)) {
			TextNode astNodeVar = inputNode.getAstNodeFor(true);
			if (astNodeVar != null) {
				astCtrler = Optional.ofNullable((AstController) astNodeVar.getAstControllerFor());
			}
		}
		return astCtrler;
	}

	public static boolean hasArrayOrStructType(IPlatformInstanceTreeNode iTreeNode) {
		if (iTreeNode.getNode() instanceof IITNode) {
			// The check is for IITNode but the cast is to ITNode, so another IITNode
			// implementation would throw ClassCastException.
			Node astNode = ((ITNode) iTreeNode.getNode()).getASTNode();
			ITNodeTypeGetter typeGetter = new ITNodeTypeGetter(astNode.getAstControllerFor());
			astNode.apply(typeGetter);
			if (typeGetter.getAggregateType() != null) {
				// Type names are compared with == against the constants, so the match depends on
				// reference identity, not string contents.
				if (typeGetter.getAggregateTypeName() == CompositeTypeConstants.ARRAY
						|| typeGetter.getAggregateTypeName() == CompositeTypeConstants.STRUCTURE) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Finds PIT node equivalent to instance of the POU
	 * @param pou - POU as defined in the project
	 * @param project - PAs project on which PIT instance is declared
	 * @param itRoot - Unmixed PIT root
	 * @return Non-null equivalent instance(s) if any is found. Null otherwise. 
	 */
	public static HashSet<IPlatformInstanceTreeNode> findNodesForPOU(Program pou,
			IPasProject project,
			IPlatformInstanceTreeNode itRoot) {

		// Stays null when the POU is not found by name, so callers must check for null as well as
		// for an empty set.
		HashSet<IPlatformInstanceTreeNode> blockInstances = null;
		NamedPouGetter npg = new NamedPouGetter(pou.getName());
		AstController astCtrlr = AstControllerFactory.getInstance().getAstController(project.getModel());
		astCtrlr.apply(npg);
		PElem pouElem = npg.getNamedPouAsElem();
		
		if (pouElem != null) {
			// Collects every matching instance (the false flag disables stopping at the first
			// match); the finder returns null when nothing matched.
			PITVisitorNodeFinderBasedAstNode astNodeFinder = new PITVisitorNodeFinderBasedAstNode(pouElem, false);
			itRoot.apply(astNodeFinder);
			return astNodeFinder.getFoundNodeList();
		}
		return blockInstances;
	}

	/** Finds PIT node based on Link provided as input.
	 * @param iTreeNode - subtree of PIT where search needs to be performed. The root of PIT on which search is to be performed gets derived from this.
	 * @param link - Link which needs to searched specifically under the PIT.
	 * @param filters - (optional) black list to filter PIT objects
	 * @return PIT node for input link if found. Null otherwise.*/
	public static IPlatformInstanceTreeNode findNodeBasedOnLink(IPlatformInstanceTreeNode iTreeNode, Link link,
			List<IPITFilter> filters) {
		if (link != null) {
			com.dravera.pas.platform.logic.referencetree.visitors.PITVisitorNodeFinderBasedOnLink linkFinder = new com.dravera.pas.platform.logic.referencetree.visitors.PITVisitorNodeFinderBasedOnLink(link, filters);
			// The search always starts at the tree root, so the given node only selects the tree,
			// not a subtree.
			IPlatformInstanceTreeNode root = reverseUpToRootNode(iTreeNode);
			root.apply(linkFinder);
			
			IPlatformInstanceTreeNode foundNode = linkFinder.getFoundNode();
			
			return foundNode;
		}
		return null;
	}

	/** Finds PIT node based on Link provided as input.
	 * @param iTreeNode - subtree of PIT where search needs to be performed. The root of PIT on which search is to be performed gets derived from this.
	 * @param link - Link which needs to searched specifically under the PIT.
	 * @return PIT node for input link if found. Null otherwise. */
	public static IPlatformInstanceTreeNode findNodeBasedOnLink(IPlatformInstanceTreeNode iTreeNode, Link link) {
		return findNodeBasedOnLink(iTreeNode, link, null);
	}
	
	/**
	 * Check whether the PIT node has any children. 
	 * If no children are found then tries to lazy-load its immediate child from the ast nodes.
	 * @param pitNode
	 */
	public static void lazyLoadChildren(IPlatformInstanceTreeNode pitNode)
	{
		List<IPlatformInstanceTreeNode> children = pitNode.getChildren();
		// Children are built only when the PIT node has none yet, so repeated calls do not
		// duplicate children.
		if (children == null || children.isEmpty()) {
			Object innerNode = pitNode.getNode();
			if (innerNode instanceof IITNode) {
				List<IITNode> innerNodeChildren = ((IITNode) innerNode).getChildren();
				if (innerNodeChildren != null && !innerNodeChildren.isEmpty())
				{
					Node innerASTNode = ((IITNode) innerNode).getASTNode();
					// Stale AST nodes are skipped, leaving the node without children.
					if (!Utilities.isNodeStale(innerASTNode)) {
						// The cast assumes any PIT node wrapping an IITNode is an
						// IEC1131InstanceTreeNode.
						ITPITreeArrayExtender builder = new ITPITreeArrayExtender((IEC1131InstanceTreeNode) pitNode);
						((IITNode) innerNode).apply(builder);
					}
				}
			}
		}
	}
}
