package com.dravera.pas.device.gui.compare.editor.tree.listeners;

import org.eclipse.jface.viewers.TreeViewer;

/**
 * {@code BuddyFinder} provides functionality to find the buddy {@code TreeViewer} in a set of two {@code TreeViewer}.
 * 
 *
 */
public final class BuddyFinder {

	final TreeViewer _one;
	final TreeViewer _two;

	/**
	 * {@code BuddyFinder} is initialized with a set of two {@code TreeViewer}, which are observed by this {@code BuddyFinder}.
	 * 
	 * @param one
	 * @param two
	 */
	public BuddyFinder(final TreeViewer one, final TreeViewer two) {
		_one = one;
		_two = two;
	}

	/**
	 * Returns the {@code TreeViewer} which is the buddy {@code TreeViewer} of the given {@code TreeViewer}.
	 * 
	 * @param changedTreeViewer
	 * @return the buddy {@code TreeViewer}, or {@code null} if there is none
	 */
	public TreeViewer getBuddy(TreeViewer changedTreeViewer) {

		TreeViewer buddy = null;

		if (changedTreeViewer != null) {
			// Comparison uses equals, so for viewers this is identity unless equals is overridden.
			if (changedTreeViewer.equals(_one)) {
				buddy = _two;
			}
			else if (changedTreeViewer.equals(_two)) {
				buddy = _one;
			}
		}
		// Null for a null argument or for a viewer that is neither of the pair.
		return buddy;
	}
}
