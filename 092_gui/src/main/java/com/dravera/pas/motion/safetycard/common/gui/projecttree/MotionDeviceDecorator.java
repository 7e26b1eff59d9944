/*
 * Adds up to two overlays to motion devices in the project explorer, whether the tree shows the
 * device itself or a NetworkNode holding it. The bottom-left overlay marks a PMCPROTEGOD device
 * with an installed safety card, or otherwise any device that is not a drive. The bottom-right
 * overlay reflects the device's communication mode. The overlay descriptors are fetched once, at
 * class initialisation, from the common GUI plugin's image registry, so its default instance and
 * registry must exist by then. The decorator keeps no listeners and holds no resources.
 */
package com.dravera.pas.motion.safetycard.common.gui.projecttree;

import com.dravera.pas.motion.common.gui.Activator;
import com.dravera.pas.motion.common.logic.model.MotionDeviceWrapper;
import com.dravera.pas.motion.common.model.CommMode;
import com.dravera.pas.motion.common.model.DeviceType;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.NetworkNode;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ILightweightLabelDecorator;

/**
 * Decorator for the project explorer.
 * 
 */
public class MotionDeviceDecorator implements ILightweightLabelDecorator
{

  /**
   * An overlay that will be placed on the lower right side of an element in the project explorer to indicate if it is connected or not.
   */
  private static ImageDescriptor CONNECTED_OVERLAY = Activator
      .getDefault()
      .getImageRegistry()
      .getDescriptor("images.connectedoverlay16x16");

  /**
   * An overlay that will be placed on the lower left side of an element in the project explorer to indicate that a safety card is
   * assigned to this device in this configuration.
   */
  private static ImageDescriptor SAFETYCARD_OVERLAY = Activator
      .getDefault()
      .getImageRegistry()
      .getDescriptor("images.safetycardoverlay16x16");

  /**
   * An overlay that will be placed on the lower left side of devices that are not drives.
   */
  private static ImageDescriptor PRIMO_OVERLAY = Activator
      .getDefault()
      .getImageRegistry()
      .getDescriptor("images.primooverlay16x16");

  /**
   * An overlay that will be placed on the lower right side of an element in the project explorer to indicate if the root of the
   * hardware tree is connected or not.
   */
  private static ImageDescriptor CONNECTED_ROOT = Activator
      .getDefault()
      .getImageRegistry()
      .getDescriptor("images.connectedrootoverlay16x16");

  /**
   * An overlay that will be placed on the lower right side of an element in the project explorer to indicate that the device is not
   * permitted to connect to the pc.
   */
  private static ImageDescriptor CONNECTION_NOT_PERMITTED = Activator
      .getDefault()
      .getImageRegistry()
      .getDescriptor("images.connectionnotpermittedoverlay16x16");

  /**
   * {@inheritDoc}
   */
  @Override
  public void decorate(Object element, IDecoration decoration)
  {
    // Any element that is neither a device nor a network node leaves device null and gets no
    // decoration.
    MotionDevice device = null;
    if (element instanceof MotionDevice)
    {
      device = (MotionDevice) element;
    }
    else if (element instanceof NetworkNode)
    {
      NetworkNode networkNode = (NetworkNode) element;
      // A NetworkNode is decorated from the device it holds; a node without a device gets no
      // overlay.
      device = networkNode.getDevice();
    }
    if (device != null)
    {
      // The wrapper answers the safety-card and drive questions used for the bottom-left overlay.
      final MotionDeviceWrapper wrapper = new MotionDeviceWrapper(device);
      // The two bottom-left cases exclude each other. A PMCPROTEGOD device with a card gets only
      // the safety card overlay, while one without a card falls through to the drive check. A
      // drive without a card gets no bottom-left overlay at all.
      if (device.getDeviceType() == DeviceType.PMCPROTEGOD && wrapper.isSafetyCardInstalled())
      {
        decoration.addOverlay(SAFETYCARD_OVERLAY, IDecoration.BOTTOM_LEFT);
      }
      else if (!wrapper.isDrive(false))
      {
        decoration.addOverlay(PRIMO_OVERLAY, IDecoration.BOTTOM_LEFT);
      }
      final CommMode currentMode = device.getCommunicationMode();

      ImageDescriptor overlay = null;
      // CONNECTED maps to the root overlay and ROUTED to the plain connected overlay, so the two
      // modes show different icons; any other mode leaves overlay null.
      switch (currentMode)
      {
      case CONNECTION_NOT_PERMITTED:
        overlay = CONNECTION_NOT_PERMITTED;
        break;
      case CONNECTED:
        overlay = CONNECTED_ROOT;
        break;
      case ROUTED:
        overlay = CONNECTED_OVERLAY;
        break;
      }
      // Only a mapped communication mode adds a bottom-right overlay.
      if (overlay != null)
      {
        decoration.addOverlay(overlay, IDecoration.BOTTOM_RIGHT);
      }
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void addListener(ILabelProviderListener listener)
  {
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void dispose()
  {
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isLabelProperty(Object element, String property)
  {
    // Returning true tells the viewer that a change to any property may alter the decoration, so
    // the element is re-decorated on every property update.
    return true;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void removeListener(ILabelProviderListener listener)
  {
  }

}
