/*
 * Declares the contract between the problem view and a provider that takes over marker actions.
 * isMarkerOurType picks the provider for a marker. Each runDefault flag says whether the view's
 * built-in open, properties, remove or resolve action is used, and the run method paired with it
 * carries the provider's own version. runExpandMarkerAction has no flag and acts on one marker.
 */
package com.dravera.pas.platform.gui.internal.marker.actions.providers;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.markers.internal.MarkerView;

public interface IProblemViewActionProvider
{

    public abstract boolean isMarkerOurType(final IMarker marker);

    public abstract boolean runDefaultOpenMarkerAction();

    public abstract void runOpenMarkerAction(final IWorkbenchPart part,
            final ISelectionProvider selectionProvider);

    public abstract boolean runDefaultOpenProblemPropertiesAction();

    public abstract void runOpenProblemPropertiesAction(
            final IWorkbenchPart part,
            final ISelectionProvider selectionProvider);

    public abstract boolean runDefaultRemoveMarkerAction();

    public abstract void runRemoveMarkerAction(final IWorkbenchPart part,
            final ISelectionProvider selectionProvider,
            final String elementId);

    public abstract boolean runDefaultResolveMarkerAction();

    public abstract void runResolveMarkerAction(final MarkerView markerView,
            final ISelectionProvider selectionProvider);

    public abstract void runExpandMarkerAction(final IMarker marker);

}
