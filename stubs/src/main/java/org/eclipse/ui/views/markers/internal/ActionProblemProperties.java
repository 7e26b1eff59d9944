/*
 * Stand-in for the class of the same name of the Eclipse 3.x IDE marker views (org.eclipse.ui.ide),
 * which later platform releases removed; written from what the callers of this product use.
 */
package org.eclipse.ui.views.markers.internal;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Shows the properties of the selected problem in a dialog.
 */
public class ActionProblemProperties extends MarkerSelectionProviderAction {

	private final IWorkbenchPart part;

	public ActionProblemProperties(IWorkbenchPart part, ISelectionProvider provider) {
		super(provider, MarkerMessages.propertiesAction_title);
		this.part = part;
		setEnabled(false);
	}

	@Override
	public void run() {
		IMarker marker = getSelectedMarker();
		if (marker == null) {
			return;
		}
		DialogMarkerProperties dialog = new DialogMarkerProperties(part.getSite().getShell(),
				MarkerMessages.propertiesDialog_title);
		dialog.setMarker(marker);
		dialog.open();
	}

	@Override
	public void selectionChanged(IStructuredSelection selection) {
		setEnabled(Util.isSingleConcreteSelection(selection));
	}
}
