/*
 * Resolves problems-view markers just as DefaultResolveMarkerAction does, except that the
 * resolution dialog is a MappingMarkerResolutionDialog.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.editors;

import com.dravera.pas.platform.gui.internal.marker.actions.DefaultMarkerResolutionDialog;
import com.dravera.pas.platform.gui.internal.marker.actions.DefaultResolveMarkerAction;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.views.markers.internal.MarkerView;

public class MappingResolveMarkerAction extends DefaultResolveMarkerAction
{

    public MappingResolveMarkerAction(MarkerView markerView, ISelectionProvider provider)
    {
        super(markerView, provider);
    }

    @Override
    protected DefaultMarkerResolutionDialog createMarkerResolutionDialog(MarkerView markerView, IMarker marker, IMarkerResolution[] resolutions)
    {
        // The dialog's parent is the marker view's shell, and it also receives the marker, the
        // offered resolutions and the view itself.
        return new MappingMarkerResolutionDialog(markerView.getSite().getShell(), marker, resolutions, markerView);
    }
}
