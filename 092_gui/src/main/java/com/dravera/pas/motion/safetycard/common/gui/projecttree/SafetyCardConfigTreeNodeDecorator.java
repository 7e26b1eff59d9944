/*
 * Decorates SafetyCard nodes with a bottom-right connection overlay and a bottom-left validation
 * overlay. The connection overlay comes from looking up the card's registered project and walking
 * the motion devices of its motion project. It uses the communication mode of an online device
 * whose id equals the card's device id. The validation overlay shows the single most severe marker
 * returned by SafetyCardValidationUtil, using the severity-to-image map built in the static
 * initialiser. Both overlays are always added, with a null descriptor when there is nothing to
 * show, and other element types are left undecorated.
 */
package com.dravera.pas.motion.safetycard.common.gui.projecttree;

import com.dravera.pas.motion.common.gui.Activator;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.model.CommMode;
import com.dravera.pas.motion.common.model.DISOnlineData;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProject;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;
import com.dravera.pas.motion.safetycard.common.logic.validation.util.SafetyCardValidationUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ILightweightLabelDecorator;

/**
 * Decorator for the project explorer.
 * 
 */
public class SafetyCardConfigTreeNodeDecorator implements ILightweightLabelDecorator
{

  /**
   * An overlay that will be placed on the lower right side of an element in the project explorer to indicate if it is connected or not.
   */
  private static ImageDescriptor CONNECTED_OVERLAY = Activator
      .getDefault()
      .getImageRegistry()
      .getDescriptor("images.connectedoverlay16x16");

  /**
   * An overlay that will be placed on the lower right side of an element in the project explorer to indicate that the device is not
   * permitted to connect to the pc.
   */
  private static ImageDescriptor CONNECTION_NOT_PERMITTED = Activator
      .getDefault()
      .getImageRegistry()
      .getDescriptor("images.connectionnotpermittedoverlay16x16");

  /** Mapping between the Marker Severity values and the corresponding image descriptors for the error indication on the bottom left. */
  private static Map<Integer, ImageDescriptor> SEVERITYTODECORATORIMAGE = new HashMap<>();
  
  /**
   * Initialize the mapping Severity-Image of bottom left corner.
   */
  static
  {
    // The map is keyed by IMarker severity constants. Its images come from the safety card GUI
    // plugin's registry, while the connection overlays above use the common GUI plugin's registry.
    SEVERITYTODECORATORIMAGE.put(IMarker.SEVERITY_ERROR,
        com.dravera.pas.motion.safetycard.common.gui.Activator.getDefault().getImageRegistry().getDescriptor("images/status/error_marker.gif"));
    SEVERITYTODECORATORIMAGE.put(IMarker.SEVERITY_WARNING, com.dravera.pas.motion.safetycard.common.gui.Activator.getDefault().getImageRegistry()
        .getDescriptor("images/status/warning_marker.gif"));
    SEVERITYTODECORATORIMAGE.put(IMarker.SEVERITY_INFO,
        com.dravera.pas.motion.safetycard.common.gui.Activator.getDefault().getImageRegistry().getDescriptor("images/status/message_info.gif"));
  }
  
  /** {@inheritDoc} */
  @Override
  public void addListener(ILabelProviderListener aListener)
  {
    // no implementation needed

  }

  /** {@inheritDoc} */
  @Override
  public void dispose()
  {
    // no implementation needed

  }

  /** {@inheritDoc} */
  @Override
  public boolean isLabelProperty(Object aElement, String aProperty)
  {
    // Returning true makes every property change re-decorate the card.
    return true;
  }

  /** {@inheritDoc} */
  @Override
  public void removeListener(ILabelProviderListener aListener)
  {
    // no implementation needed

  }

  /** {@inheritDoc} */
  @Override
  public void decorate(Object element, IDecoration decoration)
  {
    if (element instanceof SafetyCard)
    {
      // img stays null unless an online device assigned to the card is found, and it is passed to
      // addOverlay either way.
      ImageDescriptor img = null;
      SafetyCard sc = (SafetyCard) element;

      // If no project is registered, the failure in the loop below is caught, logged, and img
      // stays null.
      SafetyCardProject cardProject = SafetyCardProjectManager.getInstance().getRegisteredSafetyCardProject(sc);
      try
      {
        // look for the device the safety card is assigned to
        for (MotionDevice md : cardProject.getMotionProject().getModel().getMotionDevices())
        {
          // A card whose device id is null matches no device, because equals returns false for a
          // null argument.
          if (md.getDeviceId().equals(sc.getInformation().getDeviceid())) // card is assigned to this device
          {
            // add overlay if the device is online, otherwise free safety cards would have the same overlay
            DISOnlineData onlineData = md.getDriveMotionCapability().getSafetyCardOnlineData();
            if (onlineData != null) // its an online device
            {
              final CommMode currentMode = md.getCommunicationMode();

              // Here CONNECTED and ROUTED share one overlay, unlike MotionDeviceDecorator; any
              // other mode leaves img null.
              switch (currentMode)
              {
              case CONNECTION_NOT_PERMITTED:
                img = CONNECTION_NOT_PERMITTED;
                break;
              case CONNECTED:
              case ROUTED:
                img = CONNECTED_OVERLAY;
                break;
              default:
                break;
              }
              // The break ends the search at the first matching device with online data; a
              // matching device without online data lets the search continue.
              break;
            } // if card is not online -> nothing is changed
          }
        }
      }
      catch (Exception e)
      {
        MotionLogger.logError("", "com.dravera.pas.motion.safetycard.common.gui", e);
      }
      // Added outside the try so it also runs after a failure, in which case img is null.
      decoration.addOverlay(img, IDecoration.BOTTOM_RIGHT);

      /*
       *         Validation marker overlay: We want only to display the overlay with the highest severity of all markers, although there might be multiple
       *         marker of the same severity.
       */
      Map<Integer, List<IMarker>> markers = SafetyCardValidationUtil.getMarkers(sc);
      int highestSeverity =-1;
      if (!markers.isEmpty())
      {
        // The loop counts down from SEVERITY_ERROR (2) through SEVERITY_WARNING (1) to
        // SEVERITY_INFO (0) and stops at the first key present. For example, keys {0, 1} give 1
        // and the warning image.
        for (int severity = IMarker.SEVERITY_ERROR; severity >= 0; severity--)
        {
          if (markers.containsKey(severity))
          {
            highestSeverity = severity;
            break;
          }
        }
      }
      if (highestSeverity != -1)
      {
        decoration.addOverlay(SEVERITYTODECORATORIMAGE.get(highestSeverity), IDecoration.BOTTOM_LEFT);
      }
      else
      {
        // With no markers, or none of severity 0 to 2, a null overlay is added to the bottom left.
        decoration.addOverlay(null, IDecoration.BOTTOM_LEFT);
      }
    }

  }

}
