/*
 * Exposes the selection of a compare tree viewer as a plain selection of the underlying pas
 * objects. The constructor registers a listener on the viewer. On each selection change, that
 * listener unwraps the selected diff nodes to the left or right side's pas objects, caches the
 * result and re-fires it to the listeners added here. setSelection goes straight to the viewer, so
 * it returns through the same listener.
 */
package com.dravera.pas.platform.gui.compare.internal.project;

import com.dravera.pas.platform.gui.providers.ChecksummedObjectProvider;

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

class ProjectCompareSelectionProvider implements ISelectionProvider {	

	private ISelection selection;
	private TreeViewer viewer;
	private List<ISelectionChangedListener> listeners;

	public ProjectCompareSelectionProvider(TreeViewer leftViewer)
	{
		viewer = leftViewer;
		listeners = new ArrayList<ISelectionChangedListener>();
		viewer.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				// The viewer's "synchronising" data flag picks the side: absent or false means
				// left, any other value means right.
				Object isSync = ((TreeViewer)event.getSelectionProvider()).getData("synchronising");
				boolean isLeft = (isSync == null || isSync.equals(false)) ? true : false;
				selection = unwrapPasObjectsInSelection(event.getSelection(), isLeft);
				SelectionChangedEvent newEv = new SelectionChangedEvent(event.getSelectionProvider(), selection);
				
				for(ISelectionChangedListener listener : listeners)
				{
					listener.selectionChanged(newEv);
				}
			}
			
		});
		
		// Selects the first top-level item without revealing it, so a selection exists from the
		// start. This needs the tree to have at least one item, since getItem(0) fails on an empty
		// tree.
		List<Object> path = new ArrayList<Object>();
		path.add(viewer.getTree().getItem(0).getData());
		viewer.setSelection(new TreeSelection(new TreePath(path.toArray())), false);
	}
	
	@Override
	public void addSelectionChangedListener(ISelectionChangedListener listener) {
		listeners.add(listener);
	}

	@Override
	public ISelection getSelection() {	
		// Before any selection change is seen, an empty selection is returned instead of null.
		return (selection != null) ? selection : new StructuredSelection();
	}
	
	/**
	 * Unwraps the pas objects of all selected diff nodes, taken from the left or right side.
	 */
	private ISelection unwrapPasObjectsInSelection(ISelection selection, boolean isLeft){
		
		// Non-tree or empty selections pass through unchanged.
		if(!(selection instanceof TreeSelection) || selection.isEmpty())
			return selection;
						
		TreeSelection tSel = (TreeSelection)selection;
		List<Object> newSel = new ArrayList<Object>();
		for(Iterator<?> i = tSel.iterator(); i.hasNext();){
			Object obj = i.next();
			// Elements that are not diff nodes are dropped, as are diff nodes lacking the chosen
			// side. Selecting three nodes where one has no right side gives two objects when
			// isLeft is false.
			if(obj instanceof ProjectCompareEditorInput.ComparableDiffNode){
				ProjectCompareEditorInput.ComparableDiffNode cdf  = (ProjectCompareEditorInput.ComparableDiffNode)obj;
				ProjectCompareNode node = null;
				if(isLeft){
					node = (ProjectCompareNode)cdf.getLeft();
				}else{
					node = (ProjectCompareNode)cdf.getRight();
				}
				ChecksummedObjectProvider crcNode = (node != null) ? node.getNode() : null;
				if(crcNode != null) newSel.add(crcNode.getPasObject());
			}
		}
		selection = new StructuredSelection(newSel.toArray(new Object[newSel.size()]));
		return selection;
	}

	@Override
	public void removeSelectionChangedListener(ISelectionChangedListener listener) {
		listeners.remove(listener);
		
	}

	@Override
	public void setSelection(ISelection selection) {
		// The selection is handed to the viewer as given, not converted back to diff nodes.
		viewer.setSelection(selection);
		
	}
}
