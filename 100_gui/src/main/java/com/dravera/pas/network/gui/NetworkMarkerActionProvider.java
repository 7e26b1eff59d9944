/*
 * Hooks network-domain markers into the problem view's action handling. isMarkerOurType recognises
 * them by their markerInDomain attribute, which NetworkMarkerUtil writes when it creates them.
 * Each runDefault method answers false, and its paired run method holds this provider's own
 * handling. Opening goes through OpenNetworkMarkerAction, properties go through the platform's
 * OpenProblemPropertiesAction, and remove, resolve and expand do nothing here.
 */
package com.dravera.pas.network.gui;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.marker.actions.OpenProblemPropertiesAction;
import com.dravera.pas.platform.gui.internal.marker.actions.providers.IProblemViewActionProvider;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.markers.internal.MarkerView;

/**
 * Class to provide actions for the MarkerView from the NETWORK corporate domain.
 * 
 */
public class NetworkMarkerActionProvider implements IProblemViewActionProvider {

  @Override
  public boolean isMarkerOurType(IMarker marker) {
    try {
      // A marker counts as ours only if it still exists and markerInDomain equals NETWORK;
      // getAttribute returns null for an absent attribute, so equals then yields false.
      if (marker.exists()
          && NetworkMarkerAttributes.NETWORK_MARKER_DOMAIN.equals(marker.getAttribute("markerInDomain"))) { //$NON-NLS-1$
        return true;
      }
    } catch (CoreException e) {
      // A CoreException while reading the attribute is logged as handled, and the marker is then
      // treated as not ours.
      ExceptionLogger.handledException("Marker does not belong to us, ignoring marker.", e);
    }
    return false;
  }

  @Override
  public boolean runDefaultOpenMarkerAction() {
    return false;
  }

  @Override
  public void runOpenMarkerAction(IWorkbenchPart workbenchPart, ISelectionProvider treeAdapter) {
    // Delegates to OpenNetworkMarkerAction, which looks up the device named in the marker and
    // selects it in the project tree.
    new OpenNetworkMarkerAction(workbenchPart, treeAdapter).run();
  }

  @Override
  public boolean runDefaultOpenProblemPropertiesAction() {
    return false;
  }

  @Override
  public void runOpenProblemPropertiesAction(IWorkbenchPart workbenchPart, ISelectionProvider treeAdapter) {
    new OpenProblemPropertiesAction(workbenchPart, treeAdapter).run();
  }

  @Override
  public boolean runDefaultRemoveMarkerAction() {
    return false;
  }

  /**
   * The body is empty, so nothing is removed through this call; these markers are cleared by
   * NetworkMarkerUtil.removeUnsupportedMarkers when the device is revalidated.
   */
  @Override
  public void runRemoveMarkerAction(IWorkbenchPart workbenchPart, ISelectionProvider treeAdapter, String projectViewId) {
  }

  @Override
  public boolean runDefaultResolveMarkerAction() {
    return false;
  }

  @Override
  public void runResolveMarkerAction(MarkerView markerView, ISelectionProvider treeAdapter) {
  }

  @Override
  public void runExpandMarkerAction(IMarker marker) {
  }

}
