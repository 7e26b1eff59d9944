package com.dravera.pas.iec1131.logic.treehierarchy;

import com.dravera.pas.hal.astvisitors.PouFromCallGetter;
import com.dravera.pas.hal.astvisitors.ld.LRGraphNodeOrderGetter;
import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.PLDRung;
import com.dravera.pas.hal.internal.calltree.CallTreeNode;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * Sorts nodes of the call tree and graph lang call blocks based on
 * Left-to Right position in rungs.
 *
 */
public class CallTreeNodeSorter extends ViewerSorter {

	/** Map of the left-to-right ordered graph call nodes for each instance node with graph call children. */
	private Map<PlatformInstanceTreeNode, List<PLDNode>> _graphNodeOrderMap = new HashMap<>();

	
	/**
	 * Constructor.
	 * @param rootNode the root instance tree node performing parsing for.
	 */
	public CallTreeNodeSorter(IPlatformInstanceTreeNode rootNode) {
		// The order map is built once here, so the sorter reflects the tree as it was at
		// construction; a changed tree needs a new sorter.
		populateSortingMaps(rootNode);
	}

	/**
	 * Populates maps used for sorting. Runs through the instance tree to collect this information.
	 * @param rootNode root node to start parsing from.
	 */
	private void populateSortingMaps(IPlatformInstanceTreeNode rootNode) {
		GraphSortOrderBuilder b = new GraphSortOrderBuilder(_graphNodeOrderMap);
		rootNode.apply(b);
	}
	
	/**
	 * Compares 2 Call tree nodes based on left to right position of the graph nodes in the graph lang
	 * program.
	 * @return positive integer if e2 is to the left of e1, negative integer if  e1 is to the left of e2,
	 * zero if they are at the same position. 
	 */
	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		if (e1 instanceof PlatformInstanceTreeNode && e2 instanceof PlatformInstanceTreeNode) {
			PlatformInstanceTreeNode p1 = (PlatformInstanceTreeNode) e1;
			PlatformInstanceTreeNode p2 = (PlatformInstanceTreeNode) e2;
			
			//Check whether the parent has ordering information
			if (_graphNodeOrderMap.containsKey(p1.getParent())) {
				List<PLDNode> orderedNodes = _graphNodeOrderMap.get(p1.getParent());
				
				//Get the call asts for each, and check whether they have order in graph lang, if not
				//assume they are the same (at same AST level).
				// If both call Asts are not in the ordered list then keep unsorted
				if (!(p1.getNode() instanceof ICallTreeNode) || !(p2.getNode() instanceof ICallTreeNode)) {
					return 0;
				}
				Node astNode1 = ((ICallTreeNode) p1.getNode()).getASTNode();
				Node astNode2 = ((ICallTreeNode) p2.getNode()).getASTNode();
				
				// Only pairs where both calls appear in the parent's ordered list are sorted; any
				// other pair compares equal and keeps its existing order.
				if (orderedNodes.contains(astNode1) && orderedNodes.contains(astNode2)) {
					//children to sort and are in the graph lang order list, sort on this
					Integer index1 = orderedNodes.indexOf(astNode1);
					Integer index2 = orderedNodes.indexOf(astNode2);
					// Positions are list indices, so a call earlier in the rung list sorts first,
					// e.g. indices 2 and 5 give a negative result.
					return index1.compareTo(index2);
				}
			}
		}
		return 0;
	}
	
	/**
	 * Visitor used to parse through the whole instance tree looking for graph guages (FBD, LD, CFC and SFC)
	 * program rungs and maps the left to right position in the diagram of the call ast nodes to an order.
	 *
	 */
	private class GraphSortOrderBuilder extends PlatformInstanceTreeVisitor {
		private Map<PlatformInstanceTreeNode, List<PLDNode>> _graphNodeOrderMap;
		
		private PouFromCallGetter _pouGetter = new PouFromCallGetter();
		
		private LRGraphNodeOrderGetter _lrGetter;
		/**
		 * Constructor
		 * @param graphNodeOrderMap  reference to map where ordering is populated
		 */
		public GraphSortOrderBuilder(Map<PlatformInstanceTreeNode, List<PLDNode>> graphNodeOrderMap) {
			_graphNodeOrderMap = graphNodeOrderMap;
		}
		
		/**
		 * Override to parse any instance node with children and store left-to-right order information for ast nodes
		 * that are call nodes.
		 */
		@Override
		public void visit(PlatformInstanceTreeNode node) {
			// Only call tree nodes with children can yield an order entry; everything else is just
			// traversed.
			if (node.getNode() instanceof ICallTreeNode && node.getChildren() != null) {
				//If there are 2 or more children that are in a graph guage then store order information
				List<Node> childGraphAstNodes = new ArrayList<Node>();
				for (IPlatformInstanceTreeNode child : node.getChildren()) {
					if (child.getNode() instanceof ICallTreeNode) {
						Node astNode = ((ICallTreeNode) child.getNode()).getASTNode();
						if (astNode instanceof AFuncLDNode || astNode instanceof ACalLDNode) {
							childGraphAstNodes.add(astNode);
						}
					}
				}
				
				// With fewer than two graph call children there is nothing to order, so the costly
				// rung analysis is skipped.
				if (childGraphAstNodes.size() >= 2) {
					PElem pouElem = getElemForCallNode((ICallTreeNode)node.getNode());
					if (pouElem != null) {
						_lrGetter = new LRGraphNodeOrderGetter(pouElem);
						//fill the order map in graph lang nodes, then reduce to call nodes only, and store.
						_lrGetter.analyseLROrderAllRungs();
						Map<PLDRung, List<PLDNode>> orderedNodes = _lrGetter.getLROrderedNodesMap();
						List<PLDNode> allNodes = new ArrayList<PLDNode>();
						// Rung lists are concatenated in the map's iteration order, so the
						// relative order of nodes from different rungs depends on that map's
						// iteration order.
						for (List<PLDNode> l : orderedNodes.values()) {
							allNodes.addAll(l);
						}
						
						// The getter is released before filtering; the collected node lists are
						// kept in local lists before this point.
						_lrGetter.dispose();
						
						List<PLDNode> filteredNodes = new ArrayList<PLDNode>();
						for (PLDNode n : allNodes) {
							// Only function and call nodes are kept, matching the child types
							// collected above, so indices compare call blocks only.
							if (n instanceof AFuncLDNode || n instanceof ACalLDNode) {
								filteredNodes.add(n);
							}
						}
						allNodes.clear();
						allNodes = null;
						_graphNodeOrderMap.put(node, filteredNodes);
					}
				}
			}
			// Always recurse so nested instances get their own ordering entries.
			super.visit(node);
		}
		
		/**
		 * Gets the Pou or program/FB decl node for the containing elem/rung/pou for a call tree node's ast node so that order
		 * information for the nodes can be gathered.
		 * @param callTreeNode call tree node to get decl node from
		 * @return decl node in PITree corresponding to passed call node.
		 */
		private PElem getElemForCallNode(ICallTreeNode callTreeNode) {
			PElem pouElem = null;
			if (callTreeNode.getASTNode() instanceof PElem) {
				pouElem = (PElem) callTreeNode.getASTNode();
			} else {
				// The shared getter keeps state between calls and must be reset before each use.
				_pouGetter.reset();
				callTreeNode.getASTNode().apply(_pouGetter);
				// A null or non-PElem result leaves the node without ordering information.
				if (_pouGetter.getPou() != null && _pouGetter.getPou() instanceof PElem) {
					pouElem = _pouGetter.getPou();
				}
			}
			return pouElem;
		}
	}
	
}
