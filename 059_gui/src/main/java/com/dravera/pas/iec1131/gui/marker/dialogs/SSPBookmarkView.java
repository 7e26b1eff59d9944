/*
 * Replaces the bookmark view's open handling: each open event builds a fresh OpenMarkerAction from
 * this view and its viewer and runs it at once.
 */
package com.dravera.pas.iec1131.gui.marker.dialogs;

import com.dravera.pas.iec1131.gui.marker.actions.OpenMarkerAction;

import org.eclipse.jface.viewers.OpenEvent;
import org.eclipse.ui.views.markers.internal.BookmarkView;

public class SSPBookmarkView extends BookmarkView {

    /**
     * Opens the selected marker.
     */
    protected void handleOpenEvent(OpenEvent event) {
        // The event itself is not passed on; the action receives only the view and its viewer.
        OpenMarkerAction openMarkerAction = new OpenMarkerAction(this, getViewer());
        openMarkerAction.run();
    }
}
