/*
 * Adds no behaviour of its own: the platform's default resolve action does all the work.
 */
package com.dravera.pas.profibus.logic.handlers;

import com.dravera.pas.platform.gui.internal.marker.actions.DefaultResolveMarkerAction;

import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.views.markers.internal.MarkerView;

/**
 * Quick fix of a PROFIBUS marker in the problems view: offers the marker's resolutions in the
 * platform's resolution dialog.
 */
public class ProfibusResolverMarkerAction extends DefaultResolveMarkerAction {

	public ProfibusResolverMarkerAction(MarkerView markerView, ISelectionProvider provider) {
		// Both arguments go unchanged to the default action.
		super(markerView, provider);
	}
}
