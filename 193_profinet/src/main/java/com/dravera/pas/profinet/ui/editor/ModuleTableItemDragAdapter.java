package com.dravera.pas.profinet.ui.editor;

import org.eclipse.emf.edit.ui.dnd.ViewerDragAdapter;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.dnd.DragSourceEvent;

/**
 * 
 * A drag adapter for the module table items, which only starts a drag while the form is editable
 * 
 */
public class ModuleTableItemDragAdapter extends ViewerDragAdapter {

	private ProfinetForm _profinetForm;

	/**
	 * Constructor
	 * 
	 * @param viewer       {@link Viewer} the main viewer
	 * @param profinetForm the {@link ProfinetForm} holding the module table
	 * 
	 */
	public ModuleTableItemDragAdapter(Viewer viewer, ProfinetForm profinetForm) {
		super(viewer);
		_profinetForm = profinetForm;

	}

	@Override
	public void dragStart(DragSourceEvent event) {
		
		// Dragging is only possible while the form is editable; otherwise the drag is cancelled.
		if(!_profinetForm.isEditable()) {
			event.doit = false;
		} else {
			// The selection is stored in LocalSelectionTransfer because the drop adapter reads it
			// from there rather than from the transfer data.
			super.dragStart(event);
			/* Get the selection for this viewer */
	        IStructuredSelection selectionForThisRoot = (IStructuredSelection) viewer.getSelection();
	        /* save it off */
	        LocalSelectionTransfer.getTransfer().setSelection(selectionForThisRoot);
		}
	}
	
}
