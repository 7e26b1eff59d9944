/*
 * Runs the quick fix for one selected problem. It reads the first selected entry and asks the IDE
 * marker help registry for that marker's resolutions. If there are none, it shows an information
 * box; otherwise it opens the dialog built by the overridable factory method. run relies on
 * getSelectedMarker returning null for anything that is not a marker entry.
 */
package com.dravera.pas.platform.gui.internal.marker.actions;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.views.markers.internal.ActionResolveMarker;
import org.eclipse.ui.views.markers.internal.ConcreteMarker;
import org.eclipse.ui.views.markers.internal.MarkerMessages;
import org.eclipse.ui.views.markers.internal.MarkerView;

/**
 * Quick fix of the problems view: asks the marker resolution generators for the resolutions of
 * the selected marker and lets the user apply one of them in a
 * {@link DefaultMarkerResolutionDialog}. Domains that need another dialog override
 * {@link #createMarkerResolutionDialog(MarkerView, IMarker, IMarkerResolution[])}.
 */
public class DefaultResolveMarkerAction extends ActionResolveMarker {

	public DefaultResolveMarkerAction(MarkerView markerView, ISelectionProvider provider) {
		super(markerView, provider);
	}

	@Override
	public void run() {
		IMarker marker = getSelectedMarker();
		if (marker == null) {
			return;
		}
		// The registry's answer is checked by its length. With no resolutions, the information box
		// names the marker's message, or uses an empty text when the marker has no message
		// attribute.
		IMarkerResolution[] resolutions = IDE.getMarkerHelpRegistry().getResolutions(marker);
		if (resolutions.length == 0) {
			MessageDialog.openInformation(view.getSite().getShell(), MarkerMessages.resolveMarkerAction_dialogTitle,
					NLS.bind(MarkerMessages.MarkerResolutionDialog_NoResolutionsFound,
							marker.getAttribute(IMarker.MESSAGE, ""))); //$NON-NLS-1$
			return;
		}
		// Goes through the factory method so that subclasses can supply another dialog; it
		// receives the view field inherited from the superclass.
		DefaultMarkerResolutionDialog dialog = createMarkerResolutionDialog(view, marker, resolutions);
		dialog.open();
	}

	/**
	 * Returns the marker of the first selected problem, or null if none is selected.
	 */
	protected IMarker getSelectedMarker() {
		Object first = getStructuredSelection().getFirstElement();
		// Only the first element counts, so a multi-selection resolves just its first problem. Any
		// element that is not a ConcreteMarker yields null, which makes run return at once.
		return first instanceof ConcreteMarker ? ((ConcreteMarker) first).getMarker() : null;
	}

	/**
	 * Creates the dialog that offers the resolutions of the marker.
	 */
	protected DefaultMarkerResolutionDialog createMarkerResolutionDialog(MarkerView markerView, IMarker marker,
			IMarkerResolution[] resolutions) {
		return new DefaultMarkerResolutionDialog(markerView.getSite().getShell(), marker, resolutions, markerView);
	}
}
