package com.dravera.pas.iec1131.gui.treehierarchy;

import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.InstanceTreeUtils;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * This class defines the filter for the Reference Tree. Nodes whose instance path is neither
 * an ancestor nor a descendant of the selected node are hidden.
 */
public class ReferenceTreeFilter extends ViewerFilter {
	
	private IPlatformInstanceTreeNode _node = null;
	private IPlatformInstanceTreeNode _root = null;
	
	/**
	 * The setNode method sets the node that is filtered against.
	 * @param node
	 */
	public void setNode(IPlatformInstanceTreeNode node){
		_node = node;
	}
	
	/**
	 * Sets the root node of the tree.
	 * @param root
	 */
	public void setRoot(IPlatformInstanceTreeNode root){
		_root = root;
	}
	
	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		// Until both the node and the root are set, nothing is filtered.
		if(_node == null || _root == null)
			return true;
		
		InstanceTreeUtils itu = InstanceTreeUtils.getInstance();
		// The element is assumed to be an IPlatformInstanceTreeNode; any other type throws a
		// ClassCastException.
		String iPathCurrent = itu.getInstancePath((IPlatformInstanceTreeNode) element); 
		String iPathSelected = itu.getInstancePath(_node);
		
		IPlatformInstanceTreeNode node = ((IPlatformInstanceTreeNode)element);
		// Only nodes wrapping an instance tree node are filtered; all others are always shown.
		if(node.getNode() != null && node.getNode() instanceof IInstanceTreeNode){
			
			// A plain prefix test keeps ancestors and descendants, so with "a.b" selected, "a" and
			// "a.b.c" remain visible and "c" is hidden; a sibling such as "a.bc" also passes the
			// test.
			if(!iPathCurrent.startsWith(iPathSelected) && !iPathSelected.startsWith(iPathCurrent))
				return false;
		}
		return true;
	}
	

}
