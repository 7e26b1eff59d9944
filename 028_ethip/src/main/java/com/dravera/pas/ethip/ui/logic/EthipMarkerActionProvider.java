/*
 * Hooks EtherNet/IP markers into the platform problem view. It claims only markers whose
 * "markerInDomain" attribute is "ETHIP_MARKER". For each marker action it reports whether the
 * default handling should run and supplies its own handling. Open and resolve use
 * EtherNet/IP-specific actions, properties uses the platform dialog action, and removal is left to
 * the default.
 */
package com.dravera.pas.ethip.ui.logic;

import com.dravera.pas.ethip.gui.action.EthipResolverMarkerAction;
import com.dravera.pas.ethip.gui.action.OpenEthipMarkerAction;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.marker.actions.OpenProblemPropertiesAction;
import com.dravera.pas.platform.gui.internal.marker.actions.providers.IProblemViewActionProvider;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.markers.internal.MarkerView;

/**
 * Marker action provider for the ethernet IP marker.
 * 
 */
public class EthipMarkerActionProvider implements IProblemViewActionProvider {

  /**
   * User clicks are written to the platform's user-actions logger.
   */
  private static final Logger LOGGER = PlatformCorePlugin.getUserActionsLogger();

  @Override
  public boolean isMarkerOurType(IMarker marker) {
    try {
      // A deleted marker, or one without the attribute, is rejected; comparing from the constant
      // side also covers a null attribute.
      if (!marker.exists()
          || !"ETHIP_MARKER".equals(marker.getAttribute("markerInDomain"))) {
        return false;
      }

      return true;

    } catch (CoreException e) {
      // A CoreException while reading the marker counts as not ours.
      ExceptionLogger.handledException("Marker does not belong to us, ignoring marker.", e);
      return false;
    }

  }

  @Override
  public boolean runDefaultOpenMarkerAction() {
    // False is returned for open, properties and resolve; only removal returns true.
    return false;
  }

  @Override
  public void runOpenMarkerAction(IWorkbenchPart part, ISelectionProvider provider) {
    // Log4j maps a level name it does not know to DEBUG.
    LOGGER.log(Level.toLevel("USER_ACTION"), "User clicked GOTO on a Ethip error!");
    new OpenEthipMarkerAction(part, provider).run();
  }

  @Override
  public boolean runDefaultOpenProblemPropertiesAction() {
    return false;
  }

  @Override
  public void runOpenProblemPropertiesAction(IWorkbenchPart part, ISelectionProvider provider) {
    new OpenProblemPropertiesAction(part, provider).run();
  }

  @Override
  public boolean runDefaultRemoveMarkerAction() {
    return true;
  }

  /**
   * Left empty because removal uses the default handling.
   */
  @Override
  public void runRemoveMarkerAction(IWorkbenchPart part, ISelectionProvider provider, String markerName) {
  }

  @Override
  public boolean runDefaultResolveMarkerAction() {
    return false;
  }

  @Override
  public void runResolveMarkerAction(MarkerView markerView, ISelectionProvider provider) {
    new EthipResolverMarkerAction(markerView, provider).run();
  }

  /**
   * Expanding an EtherNet/IP marker does nothing.
   */
  @Override
  public void runExpandMarkerAction(IMarker marker) {

  }

}
