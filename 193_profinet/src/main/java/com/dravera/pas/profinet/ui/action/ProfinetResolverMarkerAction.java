/*
 * Resolves problem markers the same way as the default resolve action, except that the resolution
 * dialog it shows is a Profinet-specific one.
 */
package com.dravera.pas.profinet.ui.action;

import com.dravera.pas.platform.gui.internal.marker.actions.DefaultMarkerResolutionDialog;
import com.dravera.pas.platform.gui.internal.marker.actions.DefaultResolveMarkerAction;
import com.dravera.pas.profinet.ui.editor.ProfinetMarkerResolutionDialog;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.views.markers.internal.MarkerView;

public class ProfinetResolverMarkerAction extends DefaultResolveMarkerAction
{
	/**
	 * @param markerView
	 * @param provider
	 */
	public ProfinetResolverMarkerAction(MarkerView markerView, ISelectionProvider provider)
	{
		super(markerView, provider);
	}

	/*
	 * (non-Javadoc) @see
	 * com.dravera.pas.platform.gui.internal.marker.actions.DefaultResolveMarkerAction
	 * #createMarkerResolutionDialog
	 * (org.eclipse.ui.views.markers.internal.MarkerView, org.eclipse.core.resources.IMarker,
	 * org.eclipse.ui.IMarkerResolution[])
	 */
	@Override
	protected DefaultMarkerResolutionDialog createMarkerResolutionDialog(MarkerView view,	IMarker marker,	IMarkerResolution[] newResolutions)
	{
		// The dialog is parented on the shell of the marker view's site, and it receives the
		// marker, the candidate resolutions and the view itself.
		return new ProfinetMarkerResolutionDialog(view.getSite().getShell(), marker, newResolutions, view);
	}
}
