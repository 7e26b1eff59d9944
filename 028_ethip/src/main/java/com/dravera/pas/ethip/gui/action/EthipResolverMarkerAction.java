/*
 * Only hands the marker view and selection provider to the platform's default resolve action,
 * adding no behaviour of its own.
 */
package com.dravera.pas.ethip.gui.action;

import com.dravera.pas.platform.gui.internal.marker.actions.DefaultResolveMarkerAction;

import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.views.markers.internal.MarkerView;

/**
 * Quick fix of an EtherNet/IP marker in the problems view: offers the marker's resolutions in the
 * platform's resolution dialog.
 */
public class EthipResolverMarkerAction extends DefaultResolveMarkerAction {

	public EthipResolverMarkerAction(MarkerView markerView, ISelectionProvider provider) {
		super(markerView, provider);
	}
}
