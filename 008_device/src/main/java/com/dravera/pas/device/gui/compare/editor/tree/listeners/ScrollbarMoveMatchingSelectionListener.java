package com.dravera.pas.device.gui.compare.editor.tree.listeners;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.Tree;

/**
 * The Class ScrollbarMoveMatchingSelectionListener.
 *  
 */
public class ScrollbarMoveMatchingSelectionListener extends ACompareTreeScrollbarManager {

	/** The one. */
	private final Tree _one;

	/** The two. */
	private final Tree _two;

	/**
	 * Instantiates a new scrollbar move matching selection listener.
	 *
	 * @param one the one
	 * @param two the two
	 */
	public ScrollbarMoveMatchingSelectionListener(Tree one, Tree two) {
		_one = one;
		_two = two;
	}

	@Override
	public void widgetSelected(SelectionEvent event) {

		// only act while both trees are still alive
		if (!_one.isDisposed() && !_two.isDisposed() && event.getSource() != null) {

			final Object eventSource = event.getSource();

			final Tree selectedTV = getTree(eventSource);
			if (selectedTV != null) {
				final Tree buddy = getBuddy(selectedTV);
				if (buddy != null) {
					moveTheScrollbar(selectedTV, buddy);
				}
			}
		}
	}

	/**
	 * Gets the tree.
	 *
	 * @param eventSource the event source
	 * @return the tree
	 */
	private Tree getTree(final Object eventSource) {

		Tree selectedTree = null;

		// Only the vertical scrollbars are matched; horizontal scrolling and other sources give
		// null and are ignored.
		if (eventSource instanceof ScrollBar) {
			final ScrollBar selectedScrollBar = (ScrollBar)eventSource;
			if (selectedScrollBar.equals(_one.getVerticalBar())) {
				selectedTree = _one;
			}
			else if (selectedScrollBar.equals(_two.getVerticalBar())) {
				selectedTree = _two;
			}
		}
		return selectedTree;
	}
	
	/**
	 * Gets the buddy.
	 * 
	 * Based on the selectTree the buddy, which belongs to the selected one will
	 * be returned. 
	 *
	 * @param changedTree the changed tree
	 * @return the buddy
	 */
	private Tree getBuddy(Tree changedTree) {

		Tree buddy = null;

		if (changedTree != null) {
			// Equality is checked against this listener's own pair, not through BuddyFinder.
			if (changedTree.equals(_one)) {
				buddy = _two;
			}
			else if (changedTree.equals(_two)) {
				buddy = _one;
			}
		}
		return buddy;
	}
}
