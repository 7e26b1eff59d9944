/*
 * Opens the platform's default marker resolution dialog for a PROFINET marker and adds no
 * behaviour of its own.
 */
package com.dravera.pas.profinet.ui.editor;

import com.dravera.pas.platform.gui.internal.marker.actions.DefaultMarkerResolutionDialog;

import org.eclipse.core.resources.IMarker;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.views.markers.internal.MarkerView;

/**
 * The resolutions of a PROFINET marker in the problems view, in the platform's resolution dialog.
 */
@SuppressWarnings("restriction")
public class ProfinetMarkerResolutionDialog extends DefaultMarkerResolutionDialog {

	public ProfinetMarkerResolutionDialog(Shell shell, IMarker marker, IMarkerResolution[] resolutions, MarkerView markerView) {
		// Marker, resolutions and marker view go to the superclass unchanged.
		super(shell, marker, resolutions, markerView);
	}
}
