/*
 * Gates the drag on the form's editable state, and after a drag starts puts the viewer's selection
 * into the local selection transfer for the drop side.
 */
package com.dravera.pas.ethip.gui.editor;

import org.eclipse.emf.edit.ui.dnd.ViewerDragAdapter;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.dnd.DragSourceEvent;

/**
 * A drag adapter for the module table items, which only starts a drag while the form is editable;
 * the dragged modules go to the local selection transfer, where the drop adapter reads them.
 */
public class ModuleTableItemDragAdapter extends ViewerDragAdapter {

	private EthipForm _ethipForm;

	public ModuleTableItemDragAdapter(Viewer viewer, EthipForm ethipForm) {
		super(viewer);
		_ethipForm = ethipForm;
	}

	@Override
	public void dragStart(DragSourceEvent event) {
		if (!_ethipForm.isEditable()) {
			// Setting doit to false cancels the drag, so a read-only form never starts one.
			event.doit = false;
		} else {
			super.dragStart(event);
			// The selection is taken after the base start, from the viewer as it is at that
			// moment.
			IStructuredSelection selectionForThisRoot = (IStructuredSelection) viewer.getSelection();
			LocalSelectionTransfer.getTransfer().setSelection(selectionForThisRoot);
		}
	}
}
