/*
 * Stand-in for the class of the same name of the Eclipse 3.x IDE marker views (org.eclipse.ui.ide),
 * which later platform releases removed; written from what the callers of this product use.
 */
package org.eclipse.ui.views.markers.internal;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.undo.DeleteMarkersOperation;
import org.eclipse.ui.ide.undo.WorkspaceUndoUtil;

/**
 * Deletes the selected markers, as an operation that can be undone.
 */
public class ActionRemoveMarker extends MarkerSelectionProviderAction {

	private final IWorkbenchPart part;

	private final String markerName;

	public ActionRemoveMarker(IWorkbenchPart part, ISelectionProvider provider, String markerName) {
		super(provider, MarkerMessages.deleteAction_title);
		this.part = part;
		this.markerName = markerName;
		setToolTipText(MarkerMessages.deleteAction_tooltip);
		setEnabled(false);
	}

	@Override
	public void run() {
		IMarker[] markers = getSelectedMarkers();
		if (markers.length == 0) {
			return;
		}
		DeleteMarkersOperation operation = new DeleteMarkersOperation(markers, markerName);
		try {
			PlatformUI.getWorkbench().getOperationSupport().getOperationHistory().execute(operation, null,
					WorkspaceUndoUtil.getUIInfoAdapter(part.getSite().getShell()));
		} catch (ExecutionException e) {
			ErrorDialog.openError(part.getSite().getShell(), MarkerMessages.deleteAction_title, e.getMessage(),
					Util.errorStatus(e));
		}
	}

	@Override
	public void selectionChanged(IStructuredSelection selection) {
		boolean enabled = !selection.isEmpty() && Util.allConcreteSelection(selection);
		if (enabled) {
			for (IMarker marker : getSelectedMarkers()) {
				if (!Util.isEditable(marker)) {
					enabled = false;
					break;
				}
			}
		}
		setEnabled(enabled);
	}
}
