/*
 * Sits on one compare tree viewer, turns each of its selections into the model objects behind the
 * selected nodes, stores the result and passes it on to this provider's own listeners. The
 * "synchronising" data flag on the viewer that fires the event decides whether the left or the
 * right node of each ComparableDiffNode is unwrapped. setSelection goes straight to the viewer,
 * and the viewer's own event then refreshes the stored selection. The constructor selects the root
 * entry, so the tree must already have at least one top-level item.
 */
package com.dravera.pas.network.gui.pasconnectinterface.diffviewer;

import com.dravera.pas.network.gui.pasconnectinterface.diffviewer.PasconnectInterfaceCompareEditorInput.ComparableDiffNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;

/**
 * The selection provider which unwraps the PAS objects of the compare nodes selected in the tree viewer and forwards
 * them to its own listeners.
 *
 */
class PasconnectInterfaceCompareSelectionProvider implements ISelectionProvider {

	/**
	 * Last unwrapped selection; null until the viewer first reports a selection.
	 */
	private ISelection selection;
	private TreeViewer viewer;
	/**
	 * Receivers of the unwrapped selections.
	 */
	private List<ISelectionChangedListener> listeners;

	/**
	 * The constructor.
	 * @param leftViewer
	 *            the tree viewer whose selection is provided
	 */
	public PasconnectInterfaceCompareSelectionProvider(TreeViewer leftViewer) {
		this.viewer = leftViewer;
		this.listeners = new ArrayList<>();

		final ISelectionChangedListener listener = new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				// A missing flag or Boolean false selects the left side; any other value selects
				// the right side.
				final Object isSync = ((TreeViewer) event.getSelectionProvider()).getData("synchronising"); //$NON-NLS-1$
				final boolean isLeft = (isSync == null) || isSync.equals(Boolean.valueOf(false));

				selection = unwrapPasObjectsInSelection(event.getSelection(), isLeft);
				// The new event keeps the viewer as its source but carries the model objects.
				final SelectionChangedEvent newEv = new SelectionChangedEvent(event.getSelectionProvider(), selection);
				for (final ISelectionChangedListener listener : listeners) {
					listener.selectionChanged(newEv);
				}
			}
		};

		// The listener is added before the default selection is set, so that selection is
		// unwrapped and stored too.
		this.viewer.addSelectionChangedListener(listener);
		// We consider the root as the default selected item
		final List<Object> path = new ArrayList<>();
		// getItem(0) needs at least one top-level item in the tree.
		path.add(leftViewer.getTree().getItem(0).getData());
		// The false argument selects the root without scrolling to reveal it.
		this.viewer.setSelection(new TreeSelection(new TreePath(path.toArray())), false);
	}

	@Override
	public void addSelectionChangedListener(ISelectionChangedListener listener) {
		this.listeners.add(listener);
	}

	@Override
	public ISelection getSelection() {
		// An empty selection is returned instead of null.
		return (selection != null) ? selection : new StructuredSelection();
	}

	private ISelection unwrapPasObjectsInSelection(ISelection selection, boolean isLeft) {
		// Selections that are not tree selections, and empty ones, are returned unchanged.
		if (selection instanceof TreeSelection && !selection.isEmpty()) {
			final TreeSelection tSel = (TreeSelection) selection;
			final List<Object> newSel = new ArrayList<>();
			@SuppressWarnings("rawtypes") final Iterator i = tSel.iterator();
			while (i.hasNext()) {
				Object obj = i.next();
				// Entries that are not ComparableDiffNodes are dropped, as are entries with no
				// node on the chosen side; selecting two nodes of which one exists only on the
				// left gives one object when the right side is used.
				if (obj instanceof ComparableDiffNode) {
					final ComparableDiffNode cdf = (ComparableDiffNode) obj;

					PasconnectInterfaceCompareNode node = null;
					if (isLeft) {
						node = (PasconnectInterfaceCompareNode) cdf.getLeft();
					} else {
						node = (PasconnectInterfaceCompareNode) cdf.getRight();
					}

					PasconnectInterfaceCompareObjectProvider crcNode = (node != null) ? node.getNode() : null;
					if (crcNode != null) {
						newSel.add(crcNode.getPasObject());
					}
				}
			}
			selection = new StructuredSelection(newSel.toArray(new Object[newSel.size()]));
			return selection;
		}
		return selection;
	}

	@Override
	public void removeSelectionChangedListener(ISelectionChangedListener listener) {
		this.listeners.remove(listener);
	}

	@Override
	public void setSelection(ISelection selection) {
		// The selection is passed to the viewer unchanged, so it must hold tree elements rather
		// than unwrapped model objects.
		this.viewer.setSelection(selection);
	}

}
