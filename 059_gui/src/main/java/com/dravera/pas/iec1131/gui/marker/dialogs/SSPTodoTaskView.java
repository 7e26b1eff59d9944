/*
 * Replaces the task view's open handling: each open event creates a new OpenMarkerAction from this
 * view and its viewer and runs it immediately.
 */
package com.dravera.pas.iec1131.gui.marker.dialogs;

import com.dravera.pas.iec1131.gui.marker.actions.OpenMarkerAction;

import org.eclipse.jface.viewers.OpenEvent;
import org.eclipse.ui.views.markers.internal.TaskView;

public class SSPTodoTaskView extends TaskView {

    /**
     * Opens the selected marker.
     */
    protected void handleOpenEvent(OpenEvent event) {
        // The action receives the view and its viewer, not the event.
        OpenMarkerAction openMarkerAction = new OpenMarkerAction(this, getViewer()); 
        openMarkerAction.run();
       
    }
}
