/*
 * Starts a drag from the watch-list tree only when the selection holds at least one variable that
 * sits directly in a watch list. It hands those variables as a list to the in-program variable
 * transfer. The selection is read again in both dragStart and dragSetData, so the data matches the
 * selection at the moment the drop asks for it.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch;

import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.dnd.DragSourceAdapter;
import org.eclipse.swt.dnd.DragSourceEvent;

/**
 * Drags the selected top level variables of the watch list view (to move them within their list
 * or to another list).
 */
public class VariableDragListener extends DragSourceAdapter {

	private final TreeViewer _viewer;

	public VariableDragListener(TreeViewer viewer) {
		_viewer = viewer;
	}

	@Override
	public void dragStart(DragSourceEvent event) {
		// Setting doit to false cancels the drag, so selecting only lists or only elements of
		// structured variables drags nothing.
		event.doit = !getDraggedVariables().isEmpty();
	}

	@Override
	public void dragSetData(DragSourceEvent event) {
		// Data is only supplied for the in-program variable transfer type; any other requested
		// type leaves event.data unset.
		if (VariableInstanceTransfer.getInstance().isSupportedType(event.dataType)) {
			event.data = getDraggedVariables();
		}
	}

	private List<WatchedVariable> getDraggedVariables() {
		// A new list is built on each call, so the transfer never shares a list with a later drag.
		List<WatchedVariable> vars = new ArrayList<WatchedVariable>();
		IStructuredSelection selection = (IStructuredSelection) _viewer.getSelection();
		for (Object element : selection.toList()) {
			// elements of structured variables are not moved alone
			if (element instanceof WatchedVariable && ((WatchedVariable) element).getParent() instanceof WatchList) {
				vars.add((WatchedVariable) element);
			}
		}
		return vars;
	}
}
