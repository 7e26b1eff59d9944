package com.dravera.pas.platform.gui.treeview;

import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The tree Content provider used to manipulate the data to be populated in the
 * tree
 */
public class TreeViewContentProvider implements ITreeContentProvider 
{

	/**
	 * Method taking an object, checks if the instance is an IPlatformInstanceTreeNode type and returns the children
	 * of the respective node, else just returns null
	 * @param elem
	 * @return Object[] -the node children
	 *         null if the node has no children list, or if the input object is not an IPlatformInstanceTreeNode instance
	 */
	public Object[] getChildren(Object elem) 
	{
		Object[] children = null;
		// Non-node elements, such as the message string, get null, which hasChildren treats as
		// having no children.
		if (elem instanceof IPlatformInstanceTreeNode)
		{
			List<IPlatformInstanceTreeNode> nodeChildren = ((IPlatformInstanceTreeNode)elem).getChildren();
			if (nodeChildren != null )
			{
				children = nodeChildren.toArray();
			}
		}
		return children;  	
	}

	/**
	 * Returns the parent for am element
	 * 
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
	 */
	public Object getParent(Object elem) 
	{
		if (elem instanceof IPlatformInstanceTreeNode)
		{
			return ((IPlatformInstanceTreeNode)elem).getParent();
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
	 */
	public boolean hasChildren(Object elem) 
	{
		Object[] obj = getChildren(elem);
		return obj == null ? false : obj.length > 0;
	}

	/**
	 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
	 */
	public Object[] getElements(Object parent) 
	{
		Object[] objs;
		// For a node input, its children are the top-level items, so the root itself is never
		// shown. Any other input, such as a message string or a node without a child list, is
		// shown as a single item.
		if (parent instanceof IPlatformInstanceTreeNode && ((IPlatformInstanceTreeNode)parent).getChildren()!= null)
		{
			objs = ((IPlatformInstanceTreeNode)parent).getChildren().toArray();
		}
		else
		{
			objs = new Object[1];
			objs[0] = parent;
		}
		return objs;
	}

	/**
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	public void dispose() {
	}

	/**
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, Object,Object)
	 */
	public void inputChanged(Viewer arg0, Object arg1, Object arg2) {
	}

}
