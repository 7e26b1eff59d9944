/*
 * Stand-in for the class of the same name of the Eclipse 3.x IDE marker views (org.eclipse.ui.ide),
 * which later platform releases removed; written from what the callers of this product use.
 */
package org.eclipse.ui.views.markers.internal;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.ide.IDE;

/**
 * Opens the editor of the selected markers' resources at the markers.
 */
public class ActionOpenMarker extends MarkerSelectionProviderAction {

	protected IWorkbenchPart part;

	public ActionOpenMarker(IWorkbenchPart part, ISelectionProvider provider) {
		super(provider, MarkerMessages.openAction_title);
		this.part = part;
		setEnabled(false);
	}

	@Override
	public void run() {
		IWorkbenchPage page = part.getSite().getPage();
		for (IMarker marker : getSelectedMarkers()) {
			if (marker.getResource().getType() != IResource.FILE) {
				continue;
			}
			try {
				IDE.openEditor(page, marker, true);
			} catch (PartInitException e) {
				ErrorDialog.openError(part.getSite().getShell(), MarkerMessages.OpenMarker_errorTitle,
						e.getMessage(), e.getStatus());
			}
		}
	}

	@Override
	public void selectionChanged(IStructuredSelection selection) {
		setEnabled(Util.allConcreteSelection(selection) && !selection.isEmpty());
	}
}
