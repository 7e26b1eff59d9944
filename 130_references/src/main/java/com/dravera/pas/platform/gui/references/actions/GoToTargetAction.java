/*
 * Go-to action that navigates to the target end of the selected cross-reference element. The
 * go-to-target label serves as both text and tooltip, with the shared go-to icon.
 */
package com.dravera.pas.platform.gui.references.actions;

import com.dravera.pas.platform.gui.references.ReferencesPlugin;
import com.dravera.pas.platform.gui.references.internal.Messages;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceSourceTargetElement;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.jface.viewers.StructuredViewer;

public class GoToTargetAction extends AbstractGoToElementAction {
    public GoToTargetAction(StructuredViewer tableViewer, IPasProject project) {
        super(Messages.GoToTarget_MENU, Messages.GoToTarget_MENU, ReferencesPlugin
                .getImageDescriptor("icons/goto.gif"), tableViewer, project); //$NON-NLS-1$
    }

    @Override
    protected Link getLink(ICrossReferenceSourceTargetElement result) {
        // This target link is what the base class checks for enablement and passes to the service
        // when the action runs.
        return result.getTarget();
    }
}
