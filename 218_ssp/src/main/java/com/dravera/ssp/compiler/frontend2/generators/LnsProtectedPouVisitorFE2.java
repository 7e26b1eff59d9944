package com.dravera.ssp.compiler.frontend2.generators;

import com.dravera.ssp.compiler.common.algorithms.lns.ALnsVisitor;
import com.dravera.ssp.compiler.common.model.lns.LnsPouNode;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeData;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.TreeNode;

import java.util.Iterator;

/**
 * Copies the protection state from the matching instance-tree node onto each POU node of the LNS
 * tree.
 */
public class LnsProtectedPouVisitorFE2 extends ALnsVisitor {

	private final TreeNode<InstanceTreeData> rootNode;

	public LnsProtectedPouVisitorFE2(TreeNode<InstanceTreeData> rootNode) {
		this.rootNode = rootNode;
	}
	
	/**
	 * Set the protected values in the LNS nodes in relation to the tree nodes
	 */
	@Override
	public VisitorStateEnum visitPouNodeBegin(LnsPouNode node) {
		TreeNode<InstanceTreeData> foundTreeNode = findInstanceNode(node);
		// POU nodes with no match in the instance tree keep their current protection state.
		if(foundTreeNode != null) {
			node.setProtectionState(foundTreeNode.getNodeData().getProtectionState());
		}

		return VisitorStateEnum.WORKING;
	}

	/**
	 * Find the corresponding tree node to the current pou node
	 * @return tree node which represents the current pou node
	 */
	private TreeNode<InstanceTreeData> findInstanceNode(LnsPouNode node) {
		TreeNode<InstanceTreeData> ret = null;
		
		// The root's direct children are never compared themselves; matching starts at their
		// children, one level further down.
		for (TreeNode<InstanceTreeData> treeNode : rootNode.getNodes()) {
			ret = findInstanceNodeIn(treeNode.getNodes().iterator(), node);
			if(ret != null) {
				break;
			}
		}
		
		return(ret);
	}

	/**
	 * Searching recursive the correct tree node, which matches the current pou node
	 * @param iterator to traverse through the tree
	 * @param node pou node to look for
	 * @return the tree node which matches the search
	 */
	private TreeNode<InstanceTreeData> findInstanceNodeIn(Iterator<TreeNode<InstanceTreeData>> iterator, LnsPouNode node) {
		if(iterator == null) {
			return (null);
		}
		
		while(iterator.hasNext()) {
			TreeNode<InstanceTreeData> treeNode = iterator.next();
			// A node matches when type name and instance name both equal the POU node's, ignoring
			// case; nodes missing either name never match, though their subtrees are still
			// searched. The first match in depth-first order wins, so duplicates further on are
			// ignored.
			if(((treeNode.getNodeData().getTypeName() != null) && (treeNode.getNodeData().getInstanceName() != null))
					&& ((treeNode.getNodeData().getTypeName().equalsIgnoreCase(node.getTypeName())) && (treeNode.getNodeData().getInstanceName().equalsIgnoreCase(node.getName())))) {
				return(treeNode);
			}
			
			TreeNode<InstanceTreeData> ret = findInstanceNodeIn(treeNode.getNodes().iterator(), node);
			if(ret != null) {
				return(ret);
			}
		}
		
		return(null);
	}

}
