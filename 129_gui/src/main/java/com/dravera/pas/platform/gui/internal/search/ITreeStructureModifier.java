package com.dravera.pas.platform.gui.internal.search;

/**
 * Lets a search handler place the nodes of its results into the results tree. A handler links each
 * node to its parent, from the result up to the project; a node that is never given a parent
 * stands at the top of the tree.
 */
public interface ITreeStructureModifier {

	/**
	 * Puts the child below the parent in the results tree. Linking the same pair again changes
	 * nothing.
	 * 
	 * @param parent the node above the child
	 * @param child the node to place
	 */
	public void insertChildIntoTree(Object parent, Object child);
}
