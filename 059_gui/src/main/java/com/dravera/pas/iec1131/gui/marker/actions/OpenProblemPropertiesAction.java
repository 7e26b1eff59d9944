package com.dravera.pas.iec1131.gui.marker.actions;

import com.dravera.pas.iec1131.gui.marker.dialogs.MarkerPropertiesDialog;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.markers.internal.ActionProblemProperties;
import org.eclipse.ui.views.markers.internal.ConcreteMarker;

/**
 * This action uses methods from ActionProblemProperties to retrieve the selected marker.
 * 
 * 
 */
public class OpenProblemPropertiesAction extends ActionProblemProperties {

    /**
     * Kept so the dialog can be parented to this part's site shell.
     */
    private IWorkbenchPart part;

    public OpenProblemPropertiesAction(IWorkbenchPart part, ISelectionProvider provider) {
        super(part, provider);
        this.part = part;
    }

    /**
     * Performs this action by opening a problem dialogue with the selected marker.
     * 
     */
    public void run() {
        IMarker marker = getSelectedMarker();
        // The dialog opens with whatever marker the selection yields.
        MarkerPropertiesDialog problemDialog = new MarkerPropertiesDialog(part.getSite().getShell());
        problemDialog.setMarker(marker);
        problemDialog.open();
    }

    /**
     * Retrieves an IMarker selected in the Problems View.
     * 
     * @return an IMarker
     */
    IMarker getSelectedMarker() {
        // Only the first selected element is used, and it must be a ConcreteMarker, or the cast
        // fails.
        ConcreteMarker marker = (ConcreteMarker) getStructuredSelection().getFirstElement();
        return marker.getMarker();
    }
}
