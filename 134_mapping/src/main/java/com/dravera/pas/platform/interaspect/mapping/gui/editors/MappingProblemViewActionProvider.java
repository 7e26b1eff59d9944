/*
 * Adds mapping-specific handling to the problems view for markers that MappingMarkerUtil
 * recognizes as mapping markers. Opening a marker takes the selected marker and looks up its
 * project and then its mapping. It then opens that mapping in the workbench page of the calling
 * part. Resolving is passed to MappingResolveMarkerAction. The properties and removal actions do
 * nothing of their own, and their runDefault flags return true.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.editors;

import com.dravera.pas.platform.gui.internal.marker.actions.providers.IProblemViewActionProvider;
import com.dravera.pas.platform.interaspect.mapping.gui.utils.MappingUtilities;
import com.dravera.pas.platform.interaspect.services.util.MappingMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.markers.internal.ConcreteMarker;
import org.eclipse.ui.views.markers.internal.MarkerView;

public class MappingProblemViewActionProvider implements IProblemViewActionProvider
{

    @Override
    public boolean isMarkerOurType(IMarker marker)
    {
        return MappingMarkerUtil.isMappingMarker(marker);
    }

    @Override
    public boolean runDefaultOpenMarkerAction()
    {
        // Returns false, paired with runOpenMarkerAction below, which provides the open behaviour
        // itself.
        return false;
    }

    @Override
    public void runOpenMarkerAction(IWorkbenchPart part, ISelectionProvider provider)
    {
        // Only the first element of a structured selection is used; see getSelectedMarker.
        IMarker marker = getSelectedMarker(provider);
        IWorkbenchPage page = part.getSite().getPage();

        // The project is looked up first because the mapping is then resolved within that project.
        IPasProject project = MappingMarkerUtil.getProject(marker);
        BaseMapping baseMapping = MappingMarkerUtil.getMapping(project, marker);
        MappingUtilities.openMapping(page, project, baseMapping);
    }

    @Override
    public boolean runDefaultOpenProblemPropertiesAction()
    {
        // Returns true while runOpenProblemPropertiesAction is left empty; marker removal uses the
        // same pairing.
        return true;
    }

    @Override
    public void runOpenProblemPropertiesAction(IWorkbenchPart part, ISelectionProvider provider)
    {
        /*
         * no action
         */
    }

    @Override
    public boolean runDefaultRemoveMarkerAction()
    {
        return true;
    }

    @Override
    public void runRemoveMarkerAction(IWorkbenchPart part, ISelectionProvider provider, String markerKey)
    {
        /*
         * no action
         */
    }

    @Override
    public boolean runDefaultResolveMarkerAction()
    {
        // Returns false, and resolution is handled instead by MappingResolveMarkerAction in
        // runResolveMarkerAction.
        return false;
    }

    @Override
    public void runResolveMarkerAction(MarkerView markerView, ISelectionProvider provider)
    {
        new MappingResolveMarkerAction(markerView, provider).run();
    }

    @Override
    public void runExpandMarkerAction(IMarker marker)
    {

    }

    /**
     * Yields null when the selection is not structured, is empty, or its first element is not a
     * ConcreteMarker; any further selected elements are ignored.
     */
    private IMarker getSelectedMarker(ISelectionProvider provider)
    {
        IMarker marker = null;
        ISelection selection = provider.getSelection();
        if (selection instanceof IStructuredSelection)
        {
            Object firstElement = ((IStructuredSelection) selection).getFirstElement();
            if (firstElement instanceof ConcreteMarker)
            {
                marker = ((ConcreteMarker) firstElement).getMarker();
            }
        }
        return marker;
    }
}
