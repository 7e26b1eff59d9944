package com.dravera.pas.device.gui.compare.editor.tree.listeners;

import org.eclipse.jface.viewers.ITreeViewerListener;
import org.eclipse.jface.viewers.TreeExpansionEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Display;

/**
 * The Class DeviceCompareTreeViewerListener.
 *  
 */
public class DeviceCompareTreeViewerListener extends ACompareTreeScrollbarManager implements ITreeViewerListener {

	/** The buddy finder. */
	private final BuddyFinder _buddyFinder;

	/**
	 * Instantiates a new device compare tree viewer listener.
	 *
	 * @param buddyFinder the buddy finder
	 */
	public DeviceCompareTreeViewerListener(BuddyFinder buddyFinder) {
		super();
		_buddyFinder = buddyFinder;
	}

	/**
	 * Tree collapsed.
	 *
	 * @param event the event
	 */
	@Override
	public void treeCollapsed(TreeExpansionEvent event) {
		reciprocateExpansionInBuddy(event, false);
	}

	/**
	 * Tree expanded.
	 *
	 * @param event the event
	 */
	@Override
	public void treeExpanded(TreeExpansionEvent event) {
		reciprocateExpansionInBuddy(event, true);
	}

	/**
	 * Reciprocate expansion in buddy.
	 *
	 * @param event the event
	 * @param isExpand the is expand
	 */
	private void reciprocateExpansionInBuddy(final TreeExpansionEvent event, final boolean isExpand) {

		final Object expansionSource = event.getSource();

		if (expansionSource instanceof TreeViewer) {

			final TreeViewer expandedTreeViewer = (TreeViewer)expansionSource;
			// getBuddy returns null for a viewer outside the pair, and this code would then throw.
			final TreeViewer buddy = _buddyFinder.getBuddy(expandedTreeViewer);

			// Setting expansion on the buddy may fire its own listener back, but the state is then
			// already matched.
			buddy.setExpandedState(event.getElement(), isExpand);
			buddy.reveal(event.getElement());
			
			// Can be done only asynchronously
			Display.getCurrent().asyncExec(new Runnable() {
				public void run() {
					moveTheScrollbar(expandedTreeViewer.getTree(), buddy.getTree());
				}
			});
		}
	}
}
