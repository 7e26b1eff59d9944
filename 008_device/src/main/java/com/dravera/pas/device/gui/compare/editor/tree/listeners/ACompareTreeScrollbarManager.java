package com.dravera.pas.device.gui.compare.editor.tree.listeners;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.widgets.Widget;

/**
 * The Class ACompareTreeScrollbarManager.
 */
public abstract class ACompareTreeScrollbarManager extends SelectionAdapter {

	
	/**
	 * Move the scrollbar of the buddy tree.
	 */
	protected void moveTheScrollbar(final Tree selectedTree, final Tree buddyTree) {

		// Both lists run in display order over expanded nodes only, so equal indices mean the same
		// row position in the two trees.
		final List<TreeItem> selectedVisibleItems = getVisibleItems(selectedTree);
		final List<TreeItem> buddyVisibleItems = getVisibleItems(buddyTree);

		// Find the index of the topItem of the active tree in the buddy tree
		// and then set buddy tree also to its topitem
		try {
			final TreeItem topSelectedTreeItem = selectedTree.getTopItem();
			// When the top item cannot be found indexOf returns -1, and get throws; a shorter
			// buddy list also throws. Either way the buddy is left unchanged.
			final TreeItem buddyItemToSelect = buddyVisibleItems.get(selectedVisibleItems.indexOf(topSelectedTreeItem));
			buddyTree.setTopItem(buddyItemToSelect);
		}
		catch (IndexOutOfBoundsException e0) {
			// Ignore - no need to select scrollbar within the other Tree
		}
	}

	/**
	 * Gets the visible items of the tree.
	 *
	 * @param widget the widget
	 * @return the visible items
	 */
	private List<TreeItem> getVisibleItems(final Widget widget) {

		final List<TreeItem> result = new ArrayList<TreeItem>();
		// Recursion goes into expanded items only; collapsed subtrees add nothing.
		for (final TreeItem item : widget instanceof Tree ? ((Tree)widget).getItems() : ((TreeItem)widget).getItems()) {
			result.add(item);
			if (item.getExpanded()) {
				result.addAll(getVisibleItems(item));
			}
		}
		return result;
	}
}
