/*
 * Base for actions that navigate from the row selected in a cross-reference table viewer to one
 * end of that row's link. Subclasses choose which Link of an ICrossReferenceSourceTargetElement to
 * use. Enablement asks CrossReferenceActionService whether the shared goto action ID can be
 * performed on that link in the given project. Running zooms the active page out and then hands
 * the same link and project to the service.
 */
package com.dravera.pas.platform.gui.references.actions;

import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceSourceTargetElement;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.controller.CrossReferenceActionService;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.ui.PlatformUI;

public abstract class AbstractGoToElementAction extends Action {

    StructuredViewer _tableViewer;

    /**
     * Both subclasses use this one ID, so the service decides by the link, not by which end was
     * chosen.
     */
    public static String ACTION_ID = "com.dravera.pas.platform.gui.references.actions.goto"; //$NON-NLS-1$

    IPasProject _project = null;

    public AbstractGoToElementAction(String menuText, String tooltip, ImageDescriptor image,
            StructuredViewer tableViewer, IPasProject project) {
        super(menuText, Action.AS_PUSH_BUTTON);
        setImageDescriptor(image);
        setToolTipText(tooltip);
        _tableViewer = tableViewer;
        _project = project;
    }

    @Override
    public boolean isEnabled() {
        // Only the first selected element counts, and the cast requires the viewer to report a
        // StructuredSelection.
        Object one = ((StructuredSelection) _tableViewer.getSelection()).getFirstElement();
        boolean isEnabled = false;
        if (one instanceof ICrossReferenceSourceTargetElement
                && CrossReferenceActionService.canActionBePerformed(ACTION_ID,
                        getLink((ICrossReferenceSourceTargetElement) one), _project)) {
            isEnabled = true;
        }
        return isEnabled;
    }

    public void run() {
        Object one = ((StructuredSelection) _tableViewer.getSelection()).getFirstElement();
        if (one instanceof ICrossReferenceSourceTargetElement) {
            // Zooming out first restores a maximized part, so the page layout is back to normal
            // before the service navigates.
            PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().zoomOut();
            CrossReferenceActionService.performAction(ACTION_ID, getLink((ICrossReferenceSourceTargetElement) one),
                    _project);
        }
    }

    /**
     * Picks the end of the link to navigate to; isEnabled and run both call it with the same
     * selected element.
     */
    protected abstract Link getLink(ICrossReferenceSourceTargetElement one);
}
