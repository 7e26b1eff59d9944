package com.dravera.pas.platform.gui.treeview.actions;

import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.List;

import org.eclipse.jface.viewers.TreeViewer;

/**
 * The interface of all actions of arbitrary implementers in the context of the {@link TreeView}
 */
public interface IInstanceTreeActions
{
	/**
	 * Performs the initial expand of the element the root and view. <br> The implementers normally will restore the state of the tree viewer from the preference store. by expanding the corresponding nodes of the tree.
	 * 
	 * @param viewer
	 *            The viewer
	 * @param root
	 *            The root
	 * @param nodeToExpandTo
	 *            The node to expand to
	 */
	public void setInitialState(TreeViewer viewer,
			IPlatformInstanceTreeNode root, Object nodeToExpandTo);

	/**
	 * Collapses tree of the element revursively
	 * 
	 * @param root
	 *            The root.
	 */
	public void collapseNodes(TreeViewer viewer, IPlatformInstanceTreeNode root);

	/**
	 * Goes to the selected element to display it in the corresponding perspective (e.g. if the selected node points to a POU then the {@link DiagramView} will be displayed and the view will show the current POU.
	 * 
	 * @param obj
	 *            The object to go to
	 * @return <b>true</b> if the action was performed succesfully <br> <b>false</b> otherwise.
	 */
	public boolean goTo(IPlatformInstanceTreeNode obj);

	/**
	 * Checks if the selected element can be selected.<br> E.g. if the object is a POU then returns <b>true</b> if the passed element refer to a POU <br> A variable cannot be selected so returns <b>false</b>
	 * 
	 * @param obj
	 *            The object to tbe selected.
	 * @return <b>true</b> if the element can be selected <br> <b>false</b> otherwise.
	 */
	public boolean canGoTo(IPlatformInstanceTreeNode obj);

	/**
	 * Extracts the instance path from the selected instance tree node. It will be used e.g. for displaying the currently selected instance tree node
	 * 
	 * @param obj
	 *            The node to extract the instance path
	 * @return The extracted instance path
	 */
	public String getInstancePath(IPlatformInstanceTreeNode obj);

	/**
	 * Adds to watch list the selected object.<br> The implementer will select the corresponding {@link WatchListView} and add the corresponding entries to the table of the watch list. It also will enable the corresponding online actions for this {@link WatchListView}.
	 * 
	 * @param obj
	 *            The object to be added to watch list
	 */
	public void addToWatchList(IPlatformInstanceTreeNode obj);

	/**
	 * Checks if the selected object can be added to watch list. <br> E.g. if the selected is the root then the function must return <b>false</b> <br> if any of it's indirect or direct children contains valid references then the function must return <b>true</b>.
	 * 
	 * @param obj
	 *            The element to be selected.
	 * @return <b>true</b> if it contains any reference to a valid child.<br> <b>false</b> otherwise.
	 */
	public boolean canAddToWatchList(IPlatformInstanceTreeNode obj);

	/**
	 * Indicates, if a node can be dragged and moved into another node.
	 * This method is needed to check if a node can be dragged and dropped on another node.
	 * 
	 * @param obj the node we want to move
	 * @return true if this node can be moved somewhere
	 */
	public boolean canDragNode(IPlatformInstanceTreeNode obj);

	/**
	 * Creates a list of {@link PBaseObject}s from a {@link Link}. In the simplest case the list contains one element. But there are cases, where one thing must be separated into more things, e. g. Arrays are represented by one tree item, but the children of this item are also returned by this method. In the case of a structure only the children are returned, and not the structure itself.
	 */
	public List<PBaseObject> createWatchedVariable(Link link);
}
