package com.dravera.pas.platform.gui.treeview.actions;

import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.List;

import org.eclipse.jface.viewers.TreeViewer;

/**
 * Empty default implementation of {@link IInstanceTreeActions}.
 */
public class InstanceTreeActionsAdapter implements IInstanceTreeActions
{
	/**
	 * @see IInstanceTreeActions#collapseNodes(TreeViewer, IPlatformInstanceTreeNode)
	 */
	public void collapseNodes(TreeViewer viewer, IPlatformInstanceTreeNode root)
	{
		// nothing to do
	}

	/**
	 * @see IInstanceTreeActions#setInitialState(TreeViewer, IPlatformInstanceTreeNode, Object)
	 */
	public void setInitialState(TreeViewer viewer,
			IPlatformInstanceTreeNode root, Object nodeToExpandTo)
	{
		// nothing to do
	}

	/**
	 * @see IInstanceTreeActions#goTo(IPlatformInstanceTreeNode)
	 */
	public boolean goTo(IPlatformInstanceTreeNode obj)
	{
		// nothing to do
		return false;
	}

	/**
	 * @see IInstanceTreeActions#canGoTo(IPlatformInstanceTreeNode)
	 */
	public boolean canGoTo(IPlatformInstanceTreeNode obj)
	{
		// nothing to do
		return false;
	}

	/**
	 * @see IInstanceTreeActions#getInstancePath(IPlatformInstanceTreeNode)
	 */
	public String getInstancePath(IPlatformInstanceTreeNode obj)
	{
		// nothing to do
		return null;
	}

	/**
	 * @see IInstanceTreeActions#addToWatchList(IPlatformInstanceTreeNode)
	 */
	public void addToWatchList(IPlatformInstanceTreeNode obj)
	{
		// nothing to do
	}

	/**
	 * @see IInstanceTreeActions#canAddToWatchList(IPlatformInstanceTreeNode)
	 */
	public boolean canAddToWatchList(IPlatformInstanceTreeNode obj)
	{
		// nothing to do
		return false;
	}

	/**
	 * @see IInstanceTreeActions#canDragNode(IPlatformInstanceTreeNode)
	 */
	public boolean canDragNode(IPlatformInstanceTreeNode obj)
	{
		// By default no node can be dragged.
		return false;
	}

  /**
   * @see com.dravera.pas.platform.gui.treeview.actions.IInstanceTreeActions#createWatchedVariable(com.dravera.pas.platform.logicaladdress.model.Link)
   */
  public List<PBaseObject> createWatchedVariable(Link link)
  {
    // Returns null, not an empty list, so callers must check for null before iterating.
    return null;
  }
}
