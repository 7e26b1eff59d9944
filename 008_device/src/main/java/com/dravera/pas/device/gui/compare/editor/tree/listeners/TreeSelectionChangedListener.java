/*
 * Mirrors a selection made in one tree viewer onto its partner viewer, found by BuddyFinder, then
 * aligns the partner's scroll position using the inherited scrollbar helper.
 */
package com.dravera.pas.device.gui.compare.editor.tree.listeners;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;

public class TreeSelectionChangedListener extends ACompareTreeScrollbarManager implements ISelectionChangedListener {

    private final BuddyFinder _buddyFinder;

    public TreeSelectionChangedListener(final BuddyFinder buddyFinder) {
        _buddyFinder = buddyFinder;
    }

    @Override
    public void selectionChanged(final SelectionChangedEvent event) {

        final TreeViewer selectedTreeViewer = getTreeViewer(event);

        if(selectedTreeViewer !=  null) {
            final TreeViewer buddy = _buddyFinder.getBuddy(selectedTreeViewer);
            if(buddy != null) {
                // The listener is detached while the buddy's selection is set, so the buddy's own
                // change event does not call back into this method and echo the selection. It is
                // attached again afterwards.
                buddy.removeSelectionChangedListener(this);
                buddy.setSelection(event.getSelection());
                moveTheScrollbar(selectedTreeViewer.getTree(), buddy.getTree());
                buddy.addSelectionChangedListener(this);
            }
        }
    }

    /**
     * Events whose source is not a TreeViewer yield null and are ignored.
     */
    private TreeViewer getTreeViewer(final SelectionChangedEvent event) {
        TreeViewer selectedTreeViewer = null;
        if(event.getSource() != null) {
            final Object selection = event.getSource();
            if(selection instanceof TreeViewer) {
                selectedTreeViewer = (TreeViewer)selection;
            }
        }
        return selectedTreeViewer;
    }
}
