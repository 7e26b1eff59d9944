/*
 * Drag adapter for the modules table that, besides EMF's default drag start, publishes the
 * viewer's selection through LocalSelectionTransfer so drop targets in the same workbench can read
 * it.
 */
package com.dravera.pas.profibus.model.presentation;

import org.eclipse.emf.edit.ui.dnd.ViewerDragAdapter;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.dnd.DragSourceEvent;

public class ProfibusModulesTableItemDragAdapter extends ViewerDragAdapter {

    public ProfibusModulesTableItemDragAdapter(Viewer viewer) {
	super(viewer);
    }

    @Override
    public void dragStart(DragSourceEvent event) {
	super.dragStart(event);
	// The cast assumes the viewer always supplies a structured selection.
	IStructuredSelection uds = (IStructuredSelection) viewer.getSelection();
	LocalSelectionTransfer.getTransfer().setSelection(uds);
    }
}
