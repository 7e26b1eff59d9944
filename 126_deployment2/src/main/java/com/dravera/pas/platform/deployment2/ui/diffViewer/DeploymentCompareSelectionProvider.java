/*
 * Republishes a compare tree viewer's selection, with each ComparableDiffNode replaced by the
 * model object wrapped on its left or right side. The class adds one listener to the viewer,
 * caches the converted selection, and sends a new event to its own registered listeners. The
 * viewer's "synchronising" data flag decides which side is read. At construction it selects the
 * tree's first item without revealing it.
 */
package com.dravera.pas.platform.deployment2.ui.diffViewer;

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

class DeploymentCompareSelectionProvider implements ISelectionProvider {

	/**
	 * The last converted selection; null until the viewer first reports a change.
	 */
	private ISelection selection;
	private TreeViewer viewer;
	private List<ISelectionChangedListener> listeners;

	public DeploymentCompareSelectionProvider(TreeViewer leftViewer) {
		viewer = leftViewer;
		listeners = new ArrayList<>();
		viewer.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				// When the flag is unset or false the left side is read; any other value, such as
				// true, reads the right side.
				Object isSync = ((TreeViewer) event.getSelectionProvider()).getData("synchronising");
				boolean isLeft = isSync == null || isSync.equals(false);
				selection = unwrapPasObjectsInSelection(event.getSelection(), isLeft);
				// The forwarded event keeps the viewer as its source but carries the unwrapped
				// objects.
				SelectionChangedEvent newEv = new SelectionChangedEvent(event.getSelectionProvider(), selection);
				for (ISelectionChangedListener listener : listeners) {
					listener.selectionChanged(newEv);
				}
			}
		});

		List<Object> path = new ArrayList<>();
		// The tree must already hold at least one item, since SWT's getItem(0) throws on an empty
		// tree.
		path.add(viewer.getTree().getItem(0).getData());
		viewer.setSelection(new TreeSelection(new TreePath(path.toArray())), false);
	}

	@Override
	public void addSelectionChangedListener(final ISelectionChangedListener listener) {
		listeners.add(listener);
	}

	@Override
	public ISelection getSelection() {
		// Returns an empty selection rather than null before the first change.
		return selection != null ? selection : new StructuredSelection();
	}

	private ISelection unwrapPasObjectsInSelection(ISelection selection, boolean isLeft) {
		// Selections that are not tree selections, and empty ones, pass through unchanged.
		if (selection instanceof TreeSelection && !selection.isEmpty()) {
			TreeSelection tSel = (TreeSelection) selection;

			final List<Object> newSel = new ArrayList<Object>();
			for (Iterator<?> i = tSel.iterator(); i.hasNext();) {
				Object obj = i.next();

				// Other element types are dropped, as are rows missing on the chosen side. For
				// example, two selected rows where one exists only on the left yield one object
				// when the right side is read.
				if (obj instanceof DeploymentCompareEditorInput.ComparableDiffNode) {
					DeploymentCompareEditorInput.ComparableDiffNode cdf = ((DeploymentCompareEditorInput.ComparableDiffNode) obj);

					DeploymentCompareNode node = null;
					if (isLeft) {
						node = (DeploymentCompareNode) cdf.getLeft();
					} else {
						node = (DeploymentCompareNode) cdf.getRight();
					}

					DeploymentCompareObjectProvider crcNode = node != null ? node.getNode() : null;
					if (crcNode != null) {
						newSel.add(crcNode.getPasObject());
					}
				}
			}
			// The result is a plain StructuredSelection, so the tree paths are not kept.
			selection = new StructuredSelection(newSel.toArray(new Object[newSel.size()]));
			return selection;

		}
		return selection;
	}

	@Override
	public void removeSelectionChangedListener(final ISelectionChangedListener listener) {
		this.listeners.remove(listener);
	}

	@Override
	public void setSelection(final ISelection selection) {
		// Passes the selection to the viewer as is, without the unwrapping done on the way out, so
		// it works with the viewer's row elements rather than model objects.
		this.viewer.setSelection(selection);

	}
}
