/*
 * Gives a base implementation of the problem-view action provider contract, where each runDefault
 * method decides whether the view's own action runs and each run method is an empty hook. As
 * written, the base claims no markers. It leaves the open and resolve actions to the hooks and
 * keeps the view's default properties and remove actions. Subclasses override the flag-and-hook
 * pairs they take over, and can call getSelectedMarker to get the marker behind the view's current
 * selection.
 */
package com.dravera.pas.platform.gui.internal.marker.actions.providers;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.markers.internal.ConcreteMarker;
import org.eclipse.ui.views.markers.internal.MarkerView;

public abstract class AProblemViewActionProvider implements
        IProblemViewActionProvider
{

    @Override
    public boolean isMarkerOurType(final IMarker marker)
    {
        // Returning false means this provider claims no marker until a subclass overrides this
        // check.
        return false;
    }

    @Override
    public boolean runDefaultOpenMarkerAction()
    {
        return false;
    }

    @Override
    public void runOpenMarkerAction(final IWorkbenchPart part,
            final ISelectionProvider selectionProvider)
    {
        // nothing
    }

    @Override
    public boolean runDefaultOpenProblemPropertiesAction()
    {
        // True keeps the view's built-in properties action, unlike the open and resolve flags
        // above and below.
        return true;
    }

    @Override
    public void runOpenProblemPropertiesAction(final IWorkbenchPart part,
            final ISelectionProvider selectionProvider)
    {
        // nothing
    }

    @Override
    public boolean runDefaultRemoveMarkerAction()
    {
        return true;
    }

    @Override
    public void runRemoveMarkerAction(final IWorkbenchPart part,
            final ISelectionProvider selectionProvider, final String id)
    {
        // nothing
    }

    @Override
    public boolean runDefaultResolveMarkerAction()
    {
        return false;
    }

    @Override
    public void runResolveMarkerAction(final MarkerView markerView,
            final ISelectionProvider selectionProvider)
    {
        // nothing
    }

    @Override
    public void runExpandMarkerAction(final IMarker marker)
    {
        // nothing
    }

    /**
     * Reads only the first element of a structured selection and returns the IMarker wrapped by
     * that ConcreteMarker. A non-structured selection, an empty one, or a first element of another
     * type gives null, so a multi-selection yields just one marker.
     */
    protected IMarker getSelectedMarker(
            final ISelectionProvider selectionprovider)
    {
        IMarker selectedMarker = null;
        final ISelection selection = selectionprovider.getSelection();
        if (selection instanceof IStructuredSelection)
        {
            final Object selectedElement = ((IStructuredSelection) selection)
                    .getFirstElement();
            if (selectedElement instanceof ConcreteMarker)
            {
                selectedMarker = ((ConcreteMarker) selectedElement).getMarker();
            }
        }
        return selectedMarker;
    }

}
