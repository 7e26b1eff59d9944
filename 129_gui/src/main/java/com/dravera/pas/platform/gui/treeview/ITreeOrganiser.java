package com.dravera.pas.platform.gui.treeview;

import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import java.util.List;

import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * Supplies the tree, sorter and filters for a controller. A null refreshed tree makes refresh
 * close the instance tree view.
 */
public interface ITreeOrganiser {

	/** 
	 * Method returns the tree, refreshed for the given context.
	 * 
	 * @param context the context of the tree
	 * @return the refreshed Tree
	 */
	public IPlatformInstanceTreeNode getRefreshedTree(Object context);

	/**
	 * Method organiser maybe returns a sorter
	 * 
	 * @param rootNode the root node of the tree.
	 * @return TreeSorter or null if not used.
	 */
	public ViewerSorter getSorter(IPlatformInstanceTreeNode rootNode);
	
	/** 
	 * Method organiser may return a list of filter
	 * 
	 * @param rootNode rootNode of tree.
	 * @param obj the context of the tree.
	 * @return a list of filters or null
	 */
	public List<ViewerFilter> getFilters(IPlatformInstanceTreeNode rootNode, Object obj);

    /**
     * Defaults to null, and the controllers here set their own content provider anyway.
     */
    default IContentProvider getContentProvider() {
        return null;
    }
}
