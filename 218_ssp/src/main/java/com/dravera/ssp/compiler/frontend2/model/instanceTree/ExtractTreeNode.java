package com.dravera.ssp.compiler.frontend2.model.instanceTree;

import java.util.LinkedList;
import java.util.ListIterator;

/**
 * This class walks the tree along an instance path, which has to be set via setInstancePath before the walker is invoked,
 * and remembers the node the path leads to. Optionally the names of parent instances are inserted into the path while walking.
 * 
 */
public class ExtractTreeNode extends ATreeNodeAction {

	/**
	 * Cursor into the path list; each matched node consumes one element.
	 */
	ListIterator<String> pathIterator = null;
        TreeNode<InstanceTreeData> lookupNode = null;
        /**
         * When true, parent instance names are inserted into the caller's path list itself while
         * walking.
         */
        private boolean includeParent = false;
        
	public ExtractTreeNode(final LinkedList<String> pathList, boolean includeParent) {
		pathIterator = pathList.listIterator();
		this.includeParent = includeParent;
	}
	
	/**
	 * This form leaves the iterator null, so setInstancePath must be called before walking.
	 */
	public ExtractTreeNode(boolean includeParent) {
		this.includeParent = includeParent;
	}
	
	public void setInstancePath(final LinkedList<String> pathList) {
            // Clears any result of a previous lookup so a failed search reports null.
            this.lookupNode = null;
		pathIterator = pathList.listIterator();
	}
        
        public TreeNode<InstanceTreeData> getLookupNode() {
            return lookupNode;
        }
	
	/**
	 * If the walker walks to a resource, the method checks if it is the resource, that it looks for and continues descending,
	 * if it is.
	 * If it is not, the method resets the iterator (go backwards into the list) and returns EWalkerControl.SKIP_CHILD_NODES
	 * to make the walker jump over the children.
	 */
	@Override
	public EWalkerControl enterResourceAction(final TreeNode<InstanceTreeData> pNode) {
		// Resources match on type name, not instance name; an exhausted path throws here.
		final String expected = pathIterator.next();
		final InstanceTreeData itData = pNode.getNodeData();
		EWalkerControl walkingState;
		if (expected.equals(itData.getTypeName())) {
			if (pathIterator.hasNext()) {
				walkingState = EWalkerControl.CONTINUE_WALKING;
			} else {
                                // The last path element matched, so the node is recorded and the
                                // walk ends at once.
                                this.lookupNode = pNode;
				walkingState = EWalkerControl.STOP_IMMEDIATELY;
			}
		} else {
			// Steps back so the same path element is tried against the next sibling.
			pathIterator.previous();
			walkingState = EWalkerControl.SKIP_CHILD_NODES;
		}
		return walkingState;
	}
	
	/**
	 * This method does nothing, because in a pseudo POU is no instance which can be part of a instancepath.
	 */
        @Override
	public EWalkerControl enterPseudoPouAction(final TreeNode<InstanceTreeData> pNode) {
		// Consumes no path element, so children are matched against the same element.
		return EWalkerControl.CONTINUE_WALKING;
	}
	
	/**
	 * If the walker walks to a program, the method checks if it is the program, that it looks for and continues descending,
	 * if it is.
	 * If it is not, the method resets the iterator (go backwards into the list) and returns EWalkerControl.SKIP_CHILD_NODES
	 * to make the walker jump over the childs.
	 */
        @Override
    public EWalkerControl enterProgAction(final TreeNode<InstanceTreeData> pNode) {
        final InstanceTreeData itData = pNode.getNodeData();
        // Throws if the path is already exhausted when a program node is entered.
        final String expected = pathIterator.next();

        EWalkerControl walkingState;
        if (itData.getInstanceName().equals(expected)) {
            if (includeParent) {
                // Inserts the parent name before the matched element, then moves past it so the
                // cursor ends just after the match, as without insertion; for path [P, X] with
                // parent R the list becomes [R, P, X].
                pathIterator.previous();
                pathIterator.add(((InstanceTreeData) pNode.getParentNode().getNodeData()).getInstanceName());
                pathIterator.next();
            }
            if (pathIterator.hasNext()) {

                walkingState = EWalkerControl.CONTINUE_WALKING;
            } else {
                this.lookupNode = pNode;
                walkingState = EWalkerControl.STOP_IMMEDIATELY;
            }
        } else {
            // Mismatch: rewind one element and skip this subtree.
            pathIterator.previous();
            walkingState = EWalkerControl.SKIP_CHILD_NODES;
        }
        
        return walkingState;
	}
	
	/**
	 * If the walker reaches a function block, the method checks if it is the function block, that it looks for and continues descending,
	 * if it is.
	 * If it is not, the method resets the iterator (go backwards into the list) and returns EWalkerControl.SKIP_CHILD_NODES
	 * to make the walker jump over the childs.
	 */
        @Override
	public EWalkerControl enterFBAction(final TreeNode<InstanceTreeData> pNode) {
		final InstanceTreeData itData = pNode.getNodeData();
		final String expected = pathIterator.next();
		
		EWalkerControl walkingState;
		// Function blocks match on instance name.
		if (itData.getInstanceName().equals(expected)) {
			if (pathIterator.hasNext()) {
				walkingState = EWalkerControl.CONTINUE_WALKING;
			} else {
                                this.lookupNode = pNode;
				walkingState = EWalkerControl.STOP_IMMEDIATELY;
			}
		} else {
			pathIterator.previous();
			walkingState = EWalkerControl.SKIP_CHILD_NODES;
		}
		return walkingState;
	}
	
	/**
	 * If the walker walks to a diagnostic, the method checks if it is the diagnostic, that it looks for and continues descending,
	 * if it is.
	 * If it is not, the method resets the iterator (go backwards into the list) and returns EWalkerControl.SKIP_CHILD_NODES
	 * to make the walker jump over the children.
	 */
        @Override
	public EWalkerControl enterDiagAction(final TreeNode<InstanceTreeData> pNode) {
		final InstanceTreeData itData = pNode.getNodeData();
		final String expected = pathIterator.next();
		EWalkerControl walkingState;
		if (itData.getInstanceName().equals(expected)) {
			if (includeParent) {
				// Parent name is inserted only when the parent is a pseudo POU, since those nodes
				// consume no path element themselves.
				if (((InstanceTreeData)pNode.getParentNode().getNodeData()).getNodeType() == InstanceTreeNodeEnum.PSEUDO_POU) {
					pathIterator.previous();
					pathIterator.add(((InstanceTreeData)pNode.getParentNode().getNodeData()).getInstanceName());
					pathIterator.next();
				}
			}
			if (pathIterator.hasNext()) {
				walkingState = EWalkerControl.CONTINUE_WALKING;
			} else {
                                this.lookupNode = pNode;
				walkingState = EWalkerControl.STOP_IMMEDIATELY;
			}
		} else {
			// Mismatch: rewind one element and skip this subtree.
			pathIterator.previous();
			walkingState = EWalkerControl.SKIP_CHILD_NODES;
		}
		return walkingState;
	}


}
