package com.dravera.pas.iec1131.aparameters.dnd;

import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.swt.dnd.DragSourceAdapter;
import org.eclipse.swt.dnd.DragSourceEvent;

/**
 * This listener provides functionality for moving application parameters within
 * the same tree.
 */
public class ApplicationParametersDragListener extends DragSourceAdapter {

	/**
	 * Viewer whose current selection becomes the drag payload.
	 */
	private StructuredViewer _viewer;

	/**
	 * Creates a listener for a Application Parameters tree.
	 *
	 * @param viewer
	 *            the Application Parameters tree viewer
	 */
	public ApplicationParametersDragListener(StructuredViewer viewer) {

		_viewer = viewer;
	}

	@Override
	public void dragSetData(final DragSourceEvent event) {

		final IStructuredSelection selection = (IStructuredSelection) _viewer.getSelection();
		// The whole selection is passed on; the transfer filters it down to application
		// parameters.
		event.data = selection.toList();
	}

	@Override
	public void dragStart(final DragSourceEvent event) {

		final IStructuredSelection selection = (IStructuredSelection) _viewer.getSelection();
		// A drag only starts if at least one selected element is an application parameter.
		event.doit = selection.toList().stream().anyMatch(e -> e instanceof ApplicationParameter);
	}
}
