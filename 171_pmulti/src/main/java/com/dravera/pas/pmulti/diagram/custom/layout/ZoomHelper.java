/*
 * Reads the zoom fresh on every call with nothing cached: a page that is shown gives the live zoom
 * of its viewer, and otherwise the stored preference is parsed.
 */
package com.dravera.pas.pmulti.diagram.custom.layout;

import com.dravera.pas.pmulti.diagram.custom.preferences.PMultiPreferencePage;
import com.dravera.pas.pmulti.diagram.custom.preferences.PagePreferences;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;

import org.eclipse.gef.RootEditPart;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;

/**
 * The zoom level (1.0 = 100%) the multi diagram is shown with: the current page's zoom, or the
 * page preferences' zoom when no page is shown.
 */
public final class ZoomHelper {

	private ZoomHelper() {
	}

	public static double getZoomLevel() {
		PageEditPart current = PageEditPart.getCurrent();
		if (current != null && current.getViewer() != null) {
			RootEditPart root = current.getViewer().getRootEditPart();
			// Only a scalable freeform root has a zoom manager here; any other root kind falls
			// through to the stored preference.
			if (root instanceof ScalableFreeformRootEditPart) {
				return ((ScalableFreeformRootEditPart) root).getZoomManager().getZoom();
			}
		}
		String value = PmultiDiagramEditorPlugin.getInstance().getPreferenceStore().getString(PMultiPreferencePage.ZOOM_VALUE);
		try {
			// An empty or unparsable preference falls back to the page preferences' zoom, for
			// example "100%" (which parseDouble rejects) rather than "1.0".
			return value == null || value.isEmpty() ? PagePreferences.ZOOM : Double.parseDouble(value);
		} catch (NumberFormatException e) {
			return PagePreferences.ZOOM;
		}
	}
}
